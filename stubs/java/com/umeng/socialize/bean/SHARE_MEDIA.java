/* Stand-in for the Umeng share SDK, which needs the platforms' apps: the places to share to. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    SMS,
    MORE
}
