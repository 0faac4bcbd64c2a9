/*
 * Holds string constants, each a path of the form "/activity/<Name>", that identify screens for
 * routing. Nothing here resolves or validates them. The constants are grouped by blank lines, and
 * the value, not the field name, is what callers pass along.
 */
package com.dordaria.app.util;

/**
 * Every field is a compile-time String constant, which Java inlines into the code that uses it, so
 * changing a value requires recompiling its callers.
 */
public class RouterUrl {
    /**
     * The segment after "/activity/" does not follow one casing: splashA keeps a lower-case start
     * while myStoreA maps to "MyStoreA". Always use the constant rather than retyping the text.
     */
    public static final String splashA = "/activity/splashA";
    public static final String guideA = "/activity/guideA";
    public static final String contactUsA = "/activity/contactUsA";
    public static final String PromotionFormDetailA = "/activity/PromotionFormDetailA";
    public static final String TaskA = "/activity/TaskA";
    public static final String ReleaseTaskA = "/activity/ReleaseTaskA";
    public static final String TaskDetailA = "/activity/TaskDetailA";
    public static final String myCustomerDetailA = "/activity/myCustomerDetailA";
    public static final String forgetPasswordA = "/activity/forgetPasswordA";
    public static final String NewsDailyEditA = "/activity/NewsDailyEditA";
    public static final String NewsDailyPreviewA = "/activity/NewsDailyPreviewA";
    public static final String NewsDailyPreview2A = "/activity/NewsDailyPreview2A";
    public static final String SharePreviewA = "/activity/SharePreviewA";
    public static final String SharePreview2A = "/activity/SharePreview2A";

    /**
     * In this group some values keep the field's lower-case start (editStoreBaseA) and others
     * capitalise it (editStorePhotoA to "EditStorePhotoA").
     */
    public static final String myStoreA = "/activity/MyStoreA";
    public static final String editStoreBaseA = "/activity/editStoreBaseA";
    public static final String editStoreDescA = "/activity/editStoreDescA";
    public static final String editStoreAudioA = "/activity/editStoreAudioA";
    public static final String editStorePhotoA = "/activity/EditStorePhotoA";
    public static final String productClassifyA = "/activity/ProductClassifyA";
    public static final String editStoreVideoA = "/activity/EditStoreVideoA";
    public static final String editStoreWelcomewordsA = "/activity/EditStoreWelcomewordsA";
    public static final String editStoreSharewordsA = "/activity/EditStoreSharewordsA";
    public static final String releaseProductA = "/activity/releaseProductA";
    public static final String ReleaseVideoA = "/activity/ReleaseVideoA";
    public static final String releasePosterA = "/activity/releasePosterA";
    public static final String ResourceVideoA = "/activity/ResourceVideoA";
    public static final String posterDetailA = "/activity/PosterDetailA";
    public static final String posterPreviewA = "/activity/PosterPreviewA";
    public static final String posterWebImageA = "/activity/PosterWebImageA";
    public static final String Poster2PreviewA = "/activity/Poster2PreviewA";
    public static final String PosterTemplateCustomA = "/activity/PosterTemplateCustomA";
    public static final String PosterTemplateDetailA = "/activity/PosterTemplateDetailA";
    public static final String PosterTemplateEditA = "/activity/PosterTemplateEditA";

    /**
     * releaseLinkA keeps lower case, while tagCustomerA and resourceDetailA are capitalised in
     * their values.
     */
    public static final String tagCustomerA = "/activity/TagCustomerA";
    public static final String tagCustomerEditA = "/activity/TagCustomerEditA";
    public static final String releaseLinkA = "/activity/releaseLinkA";
    public static final String ResourceWebDetailA = "/activity/ResourceWebDetailA";
    public static final String resourceDetailA = "/activity/ResourceDetailA";
    public static final String loginA = "/activity/loginA";
    public static final String smsLoginA = "/activity/SmsLoginA";
    public static final String openCompanyA = "/activity/openCompanyA";
    public static final String openCompanySubmitA = "/activity/OpenCompanySubmitA";
    public static final String InvitePosterA = "/activity/InvitePosterA";


    /**
     * Not every value ends in "A": messageListA maps to "/activity/messageList" and myOrder to
     * "/activity/myOrder".
     */
    public static final String mainA = "/activity/mainA";
    public static final String customerA = "/activity/CustomerA";
    public static final String messageListA = "/activity/messageList";
    public static final String messageDetailA = "/activity/messageDetailA";
    public static final String bossBoardA = "/activity/BossBoardA";
    public static final String myAIBoardA = "/activity/myAIBoardA";
    public static final String myOrder = "/activity/myOrder";
    public static final String TianyanA = "/activity/TianyanA";
    public static final String myWalletA = "/activity/myWalletA";
    public static final String withdrawA = "/activity/WithdrawA";
    public static final String withdrawSettingA = "/activity/WithdrawSettingA";
    public static final String walletItemA = "/activity/walletItemA";
    public static final String pushSettingA = "/activity/PushSettingA";
    public static final String settingA = "/activity/settingA";
    public static final String cardSettingA = "/activity/CardSettingA";
    public static final String HomePageA = "/activity/HomePageA";
    public static final String NetDiskHomeA = "/activity/NetDiskHomeA";
    public static final String contactSearchA = "/activity/ContactSearchA";
    public static final String customerSearchA = "/activity/CustomerSearchA";
    public static final String NetFileSearchA = "/activity/NetFileSearchA";
    /**
     * NetDiskA and NetDiskHomeA differ in casing as well as in name: "netDiskA" against
     * "NetDiskHomeA".
     */
    public static final String NetDiskA = "/activity/netDiskA";
    public static final String feedbackA = "/activity/FeedbackA";
    public static final String addQuickMsgA = "/activity/AddQuickMsgA";
    public static final String myQRcodeA = "/activity/MyQRcodeA";
    public static final String myActiveRateA = "/activity/MyActiveRateA";
    public static final String activityDetailA = "/activity/ActivityDetailA";
    public static final String signUpDetailA = "/activity/SignUpDetailA";
    public static final String myActivityDetailA = "/activity/MyActivityDetailA";

    /**
     * Each field in this group has the same text as its path segment, apart from myOrderDetailA,
     * whose value keeps its lower-case start.
     */
    public static final String MaterialDetailA = "/activity/MaterialDetailA";
    public static final String ResourceAllTabA = "/activity/ResourceAllTabA";
    public static final String ReleaseMaterialA = "/activity/ReleaseMaterialA";
    public static final String myOrderDetailA = "/activity/myOrderDetailA";

    /**
     * Each value here capitalises the field name's first letter, for example promotionDetailA to
     * "PromotionDetailA".
     */
    public static final String promotionActionListA = "/activity/PromotionActionListA";
    public static final String promotionDetailA = "/activity/PromotionDetailA";
    public static final String signUpA = "/activity/SignUpA";
    public static final String myReleaseA = "/activity/MyReleaseA";
    public static final String myActivityA = "/activity/MyActivityA";
    public static final String myCustomerIMA = "/activity/MyCustomerIMA";

    /**
     * activityA keeps a lower-case value, while the other fields in this group map to capitalised
     * segments.
     */
    public static final String DataHelpA = "/activity/DataHelpA";
    public static final String activityA = "/activity/activityA";
    public static final String editCustomerInfoA = "/activity/EditCustomerInfoA";
    public static final String addCustomerTrackA = "/activity/AddCustomerTrackA";
    public static final String timeLineA = "/activity/TimeLineA";

    public static final String addCommentA = "/activity/AddCommentA";
    public static final String commentA = "/activity/CommentA";
    public static final String browseDetailA = "/activity/BrowseDetailA";
    /**
     * MyQrcodePreviewA spells "Qrcode", whereas myQRcodeA maps to "MyQRcodeA", so the two values
     * differ in more than the "Preview" part.
     */
    public static final String MyQrcodePreviewA = "/activity/MyQrcodePreviewA";

    public static final String pintuanA = "/activity/PintuanA";
    public static final String pintuanDetailA = "/activity/PintuanDetailA";
    public static final String OperationDailyA = "/activity/OperationDailyA";
    public static final String OperationDailyCommonA = "/activity/OperationDailyCommonA";
    public static final String BrochureA = "/activity/BrochureA";

    /**
     * InputMethodSetting is the one value in this group without a trailing "A".
     */
    public static final String addCardLabelA = "/activity/AddCardLabelA";
    public static final String editCardLabelA = "/activity/EditCardLabelA";
    public static final String addCustomTagA = "/activity/AddCustomTagA";
    public static final String InputMethodSetting = "/activity/InputMethodSetting";
    public static final String addCustomUsefullTextA = "/activity/AddCustomUsefullTextA";
    public static final String addCustomerLabelA = "/activity/AddCustomerLabelA";
    public static final String editCustomerTagA = "/activity/EditCustomerTagA";
    public static final String SendGroupMsgA = "/activity/SendGroupMsgA";
    /**
     * This value is preceded by two spaces after the equals sign; only the string itself matters.
     */
    public static final String MarketingRankA =  "/activity/MarketingRankA";

    public static final String bossBoardAIDetailA = "/activity/BossBoardAIDetailA";

    /**
     * These two values keep the field's lower-case start: "changeMobileA" and "changePasswordA".
     */
    public static final String changeMobileA = "/activity/changeMobileA";
    public static final String changePasswordA = "/activity/changePasswordA";

    /**
     * resourceAllA maps to "resourceAllA", which differs from ResourceAllTabA's "ResourceAllTabA"
     * in both name and casing.
     */
    public static final String resourceAllA = "/activity/resourceAllA";

}
