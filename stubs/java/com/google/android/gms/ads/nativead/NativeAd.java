// Stand-in for Google Mobile Ads (play-services-ads is not served): a native ad, made by the AdLoader stand-in.
// It carries no creative (no headline, body, call to action or icon: the SDK may leave each null) and media
// without video. Shown in a NativeAdView it reports one impression to the loader's AdListener and its paid event
// (PaidEventStandIn), and a tap on its call-to-action view a click, on the main looper.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.PaidEventStandIn;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandInLooper;

public final class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();
    }

    private final String adUnitId;
    private final AdListener adListener;
    private final ResponseInfo responseInfo = new ResponseInfo();
    private final MediaContent mediaContent = () -> false;
    private OnPaidEventListener onPaidEventListener;
    private boolean impressed;
    private boolean destroyed;

    public NativeAd(String adUnitId, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
    }

    public String getHeadline() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    public void destroy() {
        destroyed = true;
    }

    void shown() {
        if (impressed || destroyed) return;
        impressed = true;
        if (adListener != null) StandInLooper.post(adListener::onAdImpression);
        PaidEventStandIn.report(() -> onPaidEventListener);
    }

    void clicked() {
        if (adListener != null && !destroyed) StandInLooper.post(adListener::onAdClicked);
    }
}
