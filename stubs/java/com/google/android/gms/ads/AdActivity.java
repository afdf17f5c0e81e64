// Stand-in for Google Mobile Ads (play-services-ads is not served): the SDK's full-screen activity. The stand-in
// full-screen ads show without it; the app only checks for it.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
