/*
 * Wraps one Object in adView whose type the constructor picks: a new AppLovinAdView, an empty
 * Bundle, or the caller's object. As a file callback it treats that object as a PendingLogStore;
 * get returns it unchanged.
 */
package app.logging;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import supplier.ObjectSupplier;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

import java.io.File;

public final class AdViewHolder implements FileCallback, ObjectSupplier, provider.ObjectProvider {

    public Object adView;

    public AdViewHolder(Object o) {
        adView = o;
    }

    @Override
    public final void onPendingFile(File file, int i) {
        // Throws ClassCastException unless adView holds a PendingLogStore.
        PendingLogStore pendingLogStore = (PendingLogStore) adView;
        // Acts only when i reaches maxPending and a marker named file name plus "_pending" exists
        // in pendingDir; it then reloads pendingDir and runs the store's FetchTask, if adHolder is
        // set.
        if (i >= pendingLogStore.maxPending && pendingLogStore.hasPending(pendingLogStore.pendingDir, file.getName() + "_pending")) {
            pendingLogStore.pendingDir = pendingLogStore.getPendingDir();
            if (pendingLogStore.adHolder != null) {
                FetchTask fetchTask = (FetchTask) pendingLogStore.adHolder.adView;
                String tag = FetchTask.TAG;
                fetchTask.execute();
            }
        }
    }

    public AdViewHolder(AppLovinSdk appLovinSdk, AppLovinAdSize appLovinAdSize, Context context) {
        adView = new AppLovinAdView(appLovinSdk, appLovinAdSize, context);
    }

    // Any value other than 1 starts with an empty Bundle.
    public AdViewHolder(int i) {
        // With 1, adView stays null.
        if (i != 1) {
            adView = new Bundle();
            return;
        }
    }

    public AdViewHolder() {
    }

    @Override
    public final void onFailure() {
        int i = PendingLogStore.LOG_FAILURE_CODE;
        Log.e("cqcccccqqcqweqwqewccqweq", "Failed to write sdk logs.");
    }

    @Override
    public Object get() {
        return adView;
    }
}
