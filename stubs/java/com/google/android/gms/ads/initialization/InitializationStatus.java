// Stand-in for Google Mobile Ads (play-services-ads is not served): the status handed to the initialization callback.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
