/*
 * Stand-in for the AppBrain ad SDK, an ad service that is not rebuilt here: it holds only the members
 * that this app calls and reaches no network.
 */
package com.appbrain;

import android.content.Context;

public class AppBrain {
    public static void init(Context context) {
    }
}
