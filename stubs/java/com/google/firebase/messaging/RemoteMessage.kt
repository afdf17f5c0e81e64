// Stand-in for Firebase Cloud Messaging (firebase-messaging is not served): a received message, built from
// the bundle it came in.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(val bundle: Bundle)
