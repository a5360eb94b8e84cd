/*
 * Stand-in for the StartApp ad SDK, an ad service that is not rebuilt here: it holds only the members
 * that this app calls and reaches no network.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    public static void initParams(Context context, String appId) {
    }
}
