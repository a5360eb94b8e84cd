/*
 * Stand-in for the AppBrain ad SDK's ad placement ids, an ad service that is not rebuilt here.
 */
package com.appbrain;

public enum AdId {
    DEFAULT
}
