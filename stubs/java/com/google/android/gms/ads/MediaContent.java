// Stand-in for Google Mobile Ads (play-services-ads is not served): a native ad's media. The stand-in ads carry
// no image or video.
package com.google.android.gms.ads;

public interface MediaContent {
    boolean hasVideoContent();
}
