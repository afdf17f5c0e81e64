// Stand-in for the Adjust SDK v4 (adjust-android is not served): the attribution listener. With no network
// there is no attribution, so the stand-in never calls it.
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
