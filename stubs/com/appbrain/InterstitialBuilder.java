/*
 * Stand-in for the AppBrain ad SDK's interstitial, an ad service that is not rebuilt here: an ad preloads
 * at once, with no network; showing it writes a line to the log under the tag AppBrain, and as the ad is
 * then done at once, the done callback runs.
 */
package com.appbrain;

import android.content.Context;
import android.util.Log;

public class InterstitialBuilder {
    private boolean loaded;
    private Runnable onDone;

    public static InterstitialBuilder create() {
        return new InterstitialBuilder();
    }

    public InterstitialBuilder setAdId(AdId adId) {
        return this;
    }

    public InterstitialBuilder setOnDoneCallback(Runnable onDone) {
        this.onDone = onDone;
        return this;
    }

    public InterstitialBuilder preload(Context context) {
        loaded = true;
        return this;
    }

    /** Shows a preloaded ad, once; false when none is preloaded. */
    public boolean show(Context context) {
        if (!loaded) return false;
        loaded = false;
        Log.i("AppBrain", "interstitial shown");
        if (onDone != null) onDone.run();
        return true;
    }
}
