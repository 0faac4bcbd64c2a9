/*
 * Read-only holder for one business card's profile: identity, contact details, media links with
 * their durations, and the share and welcome texts. The class assigns none of its fields itself,
 * so each getter returns whatever was stored in the field, or the Java default (null, 0 or false)
 * when nothing was.
 */
package com.sdk.bean.card;

import java.io.Serializable;

/**
 * 名片基本信息
 */
public class CardDetail implements Serializable {

    private String name;
    private String customName;
    private String logo;
    private String qrcodeUrl;
    private String position;
    private String departmentName;
    /**
     * An int, not an enum: any other value, including the default 0 when the field was never set,
     * is returned by getSex unchanged.
     */
    private int sex; // 1男 2女
    private String mobile;
    private String card_show_phone;
    /**
     * Only the value 1 is documented, so a check such as hidePhone == 1 treats 0 and every other
     * value as not hidden.
     */
    private int hidePhone; // 1隐藏手机号
    private String tel;
    private String email;
    private String weixinid;
    private String weixin_qrcode;
    private String detailed_address;
    private String intro;
    private String audioUrl;
    /**
     * A boxed Integer, unlike videoTime below: it can be null, and unboxing getAudioTime() into an
     * int then throws NullPointerException.
     */
    private Integer audioTime; // 语音时长（秒）
    private String videoUrl;
    private String videoCoverUrl;
    private int videoTime; // 视频时长（秒）
    private String shareMsg;
    private String welcomeMsg;
    private boolean distributeOpenStatus;

    public String getName() {
        return name;
    }

    public String getCustomName() {
        return customName;
    }

    public String getLogo() {
        return logo;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public String getPosition() {
        return position;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public int getSex() {
        return sex;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCard_show_phone() {
        return card_show_phone;
    }

    public int getHidePhone() {
        return hidePhone;
    }

    public String getTel() {
        return tel;
    }

    public String getEmail() {
        return email;
    }

    public String getWeixinid() {
        return weixinid;
    }

    public String getWeixin_qrcode() {
        return weixin_qrcode;
    }

    public String getDetailed_address() {
        return detailed_address;
    }

    public String getIntro() {
        return intro;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public Integer getAudioTime() {
        return audioTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public String getShareMsg() {
        return shareMsg;
    }

    public String getWelcomeMsg() {
        return welcomeMsg;
    }

    public boolean isDistributeOpenStatus() {
        return distributeOpenStatus;
    }
}
