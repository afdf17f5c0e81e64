// Stand-in for Google Mobile Ads (play-services-ads is not served): the response of a load. The stand-in
// answers loads itself, so no mediation adapter served the ad and its class name is null.
package com.google.android.gms.ads;

public final class ResponseInfo {
    public String getMediationAdapterClassName() {
        return null;
    }
}
