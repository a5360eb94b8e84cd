/*
 * Stand-in for the StartApp ad SDK's interstitial, an ad service that is not rebuilt here: an ad loads at
 * once, with no network, and showing it writes a line to the log under the tag StartAppAd.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    private boolean loaded;

    public StartAppAd(Context context) {
    }

    public void loadAd() {
        loaded = true;
    }

    /** Shows a loaded ad, once; false when none is loaded. */
    public boolean showAd() {
        if (!loaded) return false;
        loaded = false;
        Log.i("StartAppAd", "ad shown");
        return true;
    }
}
