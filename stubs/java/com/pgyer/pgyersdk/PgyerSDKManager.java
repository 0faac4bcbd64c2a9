/*
 * Stand-in for the Pgyer update/analytics SDK, whose service can't be reached: it can be set up,
 * and then does nothing, as no update check can reach the service.
 */
package com.pgyer.pgyersdk;

import android.content.Context;

import com.pgyer.pgyersdk.pgyerenum.FeatureEnum;

public class PgyerSDKManager {
    public static class InitSdk {
        public InitSdk setContext(Context context) {
            return this;
        }

        public InitSdk enable(FeatureEnum feature) {
            return this;
        }

        public void build() {
        }
    }
}
