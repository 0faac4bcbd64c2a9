/* Stand-in for the Tencent IM UI kit, which needs the IM SDK's native code and a cloud: its settings, of which the in-process store needs none. */
package com.tencent.qcloud.tim.uikit.config;

public class TUIKitConfigs {
    private static final TUIKitConfigs CONFIGS = new TUIKitConfigs();

    public static TUIKitConfigs getConfigs() {
        return CONFIGS;
    }
}
