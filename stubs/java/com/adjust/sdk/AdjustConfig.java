// Stand-in for the Adjust SDK v4 (adjust-android is not served): the start config, kept as given.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";
    public static final String AD_REVENUE_ADMOB = "admob_sdk";

    public final Context context;
    public final String appToken;
    public final String environment;
    public OnAttributionChangedListener onAttributionChangedListener;
    public Double delayStart;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }
}
