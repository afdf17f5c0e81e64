// Stand-in for Google Mobile Ads (play-services-ads is not served): an error of an ad load.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
