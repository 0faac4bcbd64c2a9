package com.tencent.im.helper;

import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

/**
 * The chat kit's settings for TUIKit.init.
 */
public class ConfigHelper {

    public TUIKitConfigs getConfigs() {
        return TUIKitConfigs.getConfigs();
    }
}
