// Stand-in for the Adjust SDK v4 (adjust-android is not served): an attribution (its listener's argument type).
package com.adjust.sdk;

public class AdjustAttribution {
    public String network;
}
