/*
 * Robolectric tests of the card owner's screens, logged in as 13800000001, whose card is row 201
 * of the server store's cards. Each test edits something through the UI, checks the saved result
 * in that row or in its cardDetail object, and often reopens the card page to see that it shows
 * the stored value. Uploaded files are checked with server().fileAt, which gives null when nothing
 * is stored at a URL. Pictures come from pickPicture, recordings from holding a button for a given
 * number of milliseconds, and outgoing intents from host.outside().
 */
package com.dordaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.widget.TextView;

import com.dordaria.app.activity.CommentActivity;
import com.dordaria.app.activity.EditCardLabelActivity;
import com.dordaria.app.activity.EditStoreDescActivity;
import com.dordaria.app.fragment.QRCodeStyle5Fragment;
import com.dordaria.app.ui.card.MyQrcodePreviewActivity;
import com.dordaria.app.ui.card.MyStoreActivity;
import com.dordaria.app.ui.edit.EditStoreAudioActivity;
import com.dordaria.app.ui.edit.EditStoreBaseActivity;
import com.dordaria.app.ui.edit.EditStorePhotoActivity;
import com.dordaria.app.ui.edit.EditStoreVideoActivity;
import com.dordaria.app.ui.media.NewPicActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.Utils;
import com.dordaria.host.Host;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/**
 * The user's card page: the card as the server holds it, with its completion degree; the profile
 * editor; the introduction; the album; the voice introduction; the video; the comments; the QR code and what a shared one shows; the share and welcome words; the labels.
 */
@RunWith(RobolectricTestRunner.class)
public class CardTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.launchAgreed();
        // Each test starts on the home screen of this account, whose card and cardDetail the
        // assertions read.
        host.logIn("13800000001", "123456").answerPermissions(true);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void theCardPageShowsTheCardAsTheServerHoldsIt() {
        // The dashboard's title bar opens the card page.
        host.tap("iv_right");
        // The name and address come from the fixture cardDetail of card 201.
        assertTrue(host.current() instanceof MyStoreActivity);
        assertEquals("张伟", text("tv_name"));
        assertEquals("北京市朝阳区示例路1号", text("tv_address"));
        // Eight of the nine profile fields are filled; the logo is not.
        assertEquals("资料完成度:88%", text("tv_progress"));
        // The existing labels appear lower on the card page, so it is scrolled first.
        assertTrue(host.scrollTo("专业").find("诚信") != null);

        // Giving the stored card a logo fills the ninth field, and reopening the page loads the
        // card again from the server.
        cardDetail().addProperty("logo", "poster.png");
        host.back().tap("iv_right");
        // find returns null for a view that is not on screen, so this asserts the row is gone at
        // 100%.
        assertNull("a complete card shows no completion row", host.find("tv_progress"));
    }

    @Test
    public void theProfileIsEditedWithAWeChatCodeAndTheCardPageShowsIt() throws Exception {
        host.tap("iv_right").tap("tv_edit_base");
        assertTrue(host.current() instanceof EditStoreBaseActivity);
        assertEquals("销售经理", text("et_position"));
        // tv_right_text saves the form, uploading the picked picture as the WeChat code together
        // with the typed fields.
        host.type("et_position", "销售总监").type("et_address", "北京市海淀区示例路8号")
                .tap("rl_qrcode").tap("从手机相册选择").pickPicture().tap("tv_right_text");
        JsonObject detail = cardDetail();
        assertEquals("销售总监", detail.get("position").getAsString());
        // weixin_qrcode holds the path of the uploaded picture, and the assertion message shows
        // that path if no file is stored there.
        String code = detail.get("weixin_qrcode").getAsString();
        assertTrue(code, host.server().fileAt(code) != null);
        assertTrue(host.current() instanceof MyStoreActivity);
        // The card page is reopened so the new address comes from a fresh load.
        host.back().tap("iv_right");
        assertEquals("北京市海淀区示例路8号", text("tv_address"));
    }

    @Test
    public void theShareWordsAndTheWelcomeWordsAreEditedAndSaved() {
        // The first iv_right, on the home screen, opens the card page; the second, on the card
        // page, leads to the screen that holds rl_edit_share and rl_edit_welcome.
        host.tap("iv_right").tap("iv_right").tap("rl_edit_share");
        // The editor opens prefilled with the stored share words.
        assertEquals("您好,这是我的名片,请惠存。", text("et_content"));
        host.type("et_content", "您好,欢迎了解我们的服务。").tap("tv_right_text");
        host.tap("rl_edit_welcome");
        assertEquals("欢迎光临我的名片!", text("et_content"));
        host.type("et_content", "欢迎光临,有事随时联系我。").tap("tv_right_text");
        JsonObject detail = cardDetail();
        assertEquals("您好,欢迎了解我们的服务。", detail.get("shareMsg").getAsString());
        assertEquals("欢迎光临,有事随时联系我。", detail.get("welcomeMsg").getAsString());
        // The settings screen passes the saved words to the editor next time.
        host.tap("rl_edit_share");
        // After the save, the same row opens the editor with the new words rather than the fixture
        // ones.
        assertEquals("您好,欢迎了解我们的服务。", text("et_content"));
    }

    @Test
    public void labelsAreChosenFromTheDefaultsAndWrittenAndTheCardShowsThem() {
        // tapNear taps the ll_edit_more view next to the labels heading, since several sections
        // share that id.
        host.tap("iv_right").tapNear("标签", "ll_edit_more");
        assertTrue(host.current() instanceof EditCardLabelActivity);
        // A default label from the server, and one of the user's own.
        host.tap("高效").tap("tv_add").type("et_content", "准时").tap("tv_right_text");
        // The first tv_right_text confirmed the typed label; this second one saves the whole label
        // set.
        host.tap("tv_right_text");
        assertTrue(host.current() instanceof MyStoreActivity);
        // Labels are stored as an array of label objects in order: the two fixture labels, then
        // the chosen default, then the user's own label.
        assertEquals("[{\"label\":\"专业\"},{\"label\":\"诚信\"},{\"label\":\"高效\"},{\"label\":\"准时\"}]",
                host.server().store().get("cards", 201).get("labels").toString());
        assertTrue("the card shows the new labels", host.scrollTo("高效").find("准时") != null);
    }

    @Test
    public void theIntroductionIsEditedAndTheCardPageShowsIt() {
        host.tap("iv_right").tapNear("简介", "ll_edit_more");
        assertTrue(host.current() instanceof EditStoreDescActivity);
        host.type("et_content", "十年行业经验,专注企业服务。").tap("tv_right_text");
        // The introduction is saved as intro in cardDetail and shown in tv_desc without reopening
        // the page.
        assertEquals("十年行业经验,专注企业服务。", cardDetail().get("intro").getAsString());
        assertTrue(host.current() instanceof MyStoreActivity);
        assertEquals("十年行业经验,专注企业服务。", text("tv_desc"));
    }

    @Test
    public void theAlbumGetsAPictureFromTheGalleryOpensItInTheViewerAndLosesIt() throws Exception {
        host.tap("iv_right").scrollTo("相册").tapNear("相册", "ll_edit_more");
        assertTrue(host.current() instanceof EditStorePhotoActivity);
        host.tap("添加图片").tap("手机相册").pickPicture().tap("tv_right_text");
        // The album lives in the card row's pics array, not in cardDetail.
        JsonArray pics = host.server().store().get("cards", 201).getAsJsonArray("pics");
        assertEquals(1, pics.size());
        assertTrue(pics.toString(), host.server().fileAt(pics.get(0).getAsString()) != null);
        assertTrue(host.current() instanceof MyStoreActivity);

        // The picture is tapped in the album editor and opens the full-screen viewer.
        host.scrollTo("相册").tapNear("相册", "ll_edit_more").tap("sdv");
        assertTrue(host.current() instanceof NewPicActivity);
        // A long press on the picture asks before it leaves the album.
        host.back().hold("sdv", 1000).tap("确定").tap("tv_right_text");
        // After the long press is confirmed and the editor saved, the stored album is empty again.
        assertEquals(0, host.server().store().get("cards", 201).getAsJsonArray("pics").size());
    }

    @Test
    public void aVoiceIntroductionIsRecordedPlayedSavedAndDeleted() {
        host.tap("iv_right").scrollTo("音频").tapNear("音频", "ll_edit_more").answerPermissions(true);
        assertTrue(host.current() instanceof EditStoreAudioActivity);
        // Half a second is refused as too short, and no play control appears.
        host.hold("holdPressBtn", 500);
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
        assertNull("nothing was recorded", host.find("tv_play"));

        host.hold("holdPressBtn", 3000);
        // The three-second hold gives a recording shown as position over length.
        assertEquals("00:00/00:03", text("tv_duration1"));
        host.tap("tv_play");
        // While playing, the play control shows the stop sign.
        assertEquals("■", text("tv_play"));
        host.tap("tv_right_text");
        JsonObject detail = cardDetail();
        assertTrue(detail.toString(), host.server().fileAt(detail.get("audioUrl").getAsString()) != null);
        // audioTime is stored in whole seconds.
        assertEquals(3, detail.get("audioTime").getAsInt());
        assertTrue(host.current() instanceof MyStoreActivity);
        host.scrollTo("tv_duration");
        assertEquals("00:00/00:03", text("tv_duration"));

        host.scrollTo("音频").tapNear("音频", "ll_edit_more").tap("iv_delete").tap("tv_right_text");
        // This assertion reads the detail object fetched before the delete, so it relies on the
        // server changing that same JsonObject in place.
        assertEquals("", detail.get("audioUrl").getAsString());
    }

    /**
     * The duration of 95000 ms is registered for the exact path of the phone's video, so the app
     * reads 95 s when it picks that file.
     */
    @Test
    public void aVideoOfThePhoneIsAttachedWithItsCoverAndRemoved() throws Exception {
        // The phone's video lasts 95 s.
        ShadowMediaMetadataRetriever.addMetadata(new File(Utils.getTakePhonePath(), "VID_20261201_100000.mp4").getAbsolutePath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "95000");
        host.tap("iv_right").scrollTo("个人视频").tapNear("个人视频", "ll_edit_more");
        assertTrue(host.current() instanceof EditStoreVideoActivity);
        // The picker is walked through its gallery entry, the Camera folder, the video's thumbnail
        // and the confirm button.
        host.tap("tv_icon").tap("手机相册").tap("Camera").tap("image_iv").tap("使用");
        // A video goes out only with its cover.
        host.tap("tv_right_text");
        // Saving with a video but no cover is refused with a toast, and nothing is stored.
        assertEquals("请上传视频封面", ShadowToast.getTextOfLatestToast());
        host.tap("ll_upload_cover").tap("手机相册").pickPicture().tap("tv_right_text");
        JsonObject detail = cardDetail();
        // The stored video is 64 * 1024 long, and the message shows the card detail if the check
        // fails.
        assertTrue(detail.toString(), host.server().fileAt(detail.get("videoUrl").getAsString()).length == 64 * 1024);
        assertTrue(detail.toString(), host.server().fileAt(detail.get("videoCoverUrl").getAsString()) != null);
        // 95000 ms of metadata is stored as 95 seconds.
        assertEquals(95, detail.get("videoTime").getAsInt());
        assertTrue(host.current() instanceof MyStoreActivity);
        // Saved again unchanged, it keeps its length.
        host.scrollTo("个人视频").tapNear("个人视频", "ll_edit_more").tap("tv_right_text");
        // Saving the untouched editor keeps 95 and does not reset the length.
        assertEquals(95, detail.get("videoTime").getAsInt());

        host.scrollTo("个人视频").tapNear("个人视频", "ll_edit_more").tap("iv_delete").tap("tv_right_text");
        assertEquals("", detail.get("videoUrl").getAsString());
        // Removing the video clears its URL and sets its length to 0.
        assertEquals(0, detail.get("videoTime").getAsInt());
    }

    @Test
    public void commentsAreWrittenRecommendedUnrecommendedAndDeleted() {
        host.tap("iv_right").scrollTo("评价").tapNear("评价", "ll_edit_more");
        assertTrue(host.current() instanceof CommentActivity);
        // A pull to refresh loads the card's comments from the server.
        host.pull(true);
        // The comment on the card offers to take it off.
        assertTrue(host.find("取消推荐") != null);
        host.tapNear("服务很周到,推荐!", "tv_recommend");
        // Tapping recommend on a recommended comment sets its recommend flag in the store to 0.
        assertEquals(0, host.server().store().get("comments", 1001).get("recommend").getAsInt());
        host.tapNear("回复及时,很专业。", "tv_recommend");
        // Tapping recommend on one that is not recommended sets its flag to 1.
        assertEquals(1, host.server().store().get("comments", 1002).get("recommend").getAsInt());

        // A comment is refused without its words.
        host.tap("tv_right").type("et_nickname", "李雷").tap("tv_right_text");
        // The server's message about the missing content is shown as a toast, and the editor stays
        // open.
        assertEquals("缺少参数content", ShadowToast.getTextOfLatestToast());
        host.type("et_content", "合作愉快,期待下次。").tap("tv_right_text");
        assertTrue(host.current() instanceof CommentActivity);
        // After a successful post, the list shows the new comment.
        assertTrue(host.find("合作愉快,期待下次。") != null);

        host.tapNear("服务很周到,推荐!", "tv_delete");
        // Deleting removes row 1001 from the store and the comment from the list.
        assertNull(host.server().store().get("comments", 1001));
        assertNull(host.find("服务很周到,推荐!"));
    }

    @Test
    public void theQrCodeIsShownInAChosenStyleSavedSharedAndGetsANewAvatar() throws Exception {
        // The dashboard's title bar opens the card's code, which the server drew for the card.
        host.tap("iv_right1");
        assertTrue(host.current() instanceof MyQrcodePreviewActivity);
        assertEquals("张伟", text("tv_name"));
        // qrcodeUrl in cardDetail points at a file the server stored.
        assertTrue(host.server().fileAt(cardDetail().get("qrcodeUrl").getAsString()) != null);

        host.tap("rb_2");
        // rb_2 places a QRCodeStyle5Fragment in fl_content.
        assertTrue(((MyQrcodePreviewActivity) host.current()).getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof QRCodeStyle5Fragment);
        host.tap("ll_save");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("图片已保存到"));
        // Saving writes exactly one file whose name starts with 二维码_ into the pictures folder.
        assertEquals(1, new File(AppConstants.FILE_PICTURES_TANKER).listFiles((dir, name) -> name.startsWith("二维码_")).length);
        host.tap("ll_wechat");
        // The target is read from EXTRA_INTENT of the outgoing intent, where a chooser carries it,
        // and must name the share component in the assertion.
        Intent share = host.outside().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", share.getComponent().getClassName());

        // Back on the card page, tv_right offers a new avatar from the album, and the picked
        // picture is uploaded as the card's logo.
        host.back().tap("tv_right").tap("从相册选择头像").pickPicture();
        String logo = cardDetail().get("logo").getAsString();
        assertTrue(logo, host.server().fileAt(logo) != null);
    }

    @Test
    public void theSharedQrCodeShowsThePhoneNumberAndTheMiniProgramCodeAsSet() {
        // The share screen is reached from a success case on the resources tab, after a refresh
        // loads the list.
        host.tap("tab_resource").tap("成功案例").pull(true).tap("某制造企业数字化名片落地").tap("btn_share");
        JsonObject account = host.server().store().get("accounts", 101);
        // The mini-program code block is absent until cb_miniapp is checked.
        assertNull("no mini-program code until it is chosen", host.find("rl_card"));
        host.tap("cb_miniapp");
        // Checking the box stores showMiniApp on account 101 at once.
        assertTrue(account.get("showMiniApp").getAsBoolean());
        // While hidden, the mobile shows as 11 asterisks, one for each digit of 13800000001.
        assertEquals("***********", text("tv_mobile"));
        host.tap("tv_show");
        assertTrue(account.get("showMobile").getAsBoolean());
        assertEquals("13800000001", text("tv_mobile"));
        // Once the number is shown, tv_show switches to the label for hiding it again.
        assertEquals("[不展示]", text("tv_show"));
    }

    /** The profile of the user's card as the server holds it. */
    private JsonObject cardDetail() {
        // Fetched afresh from card 201 on every call, so each call sees the store's current
        // cardDetail.
        return host.server().store().get("cards", 201).getAsJsonObject("cardDetail");
    }

    /**
     * Fails with an exception if the id is absent or is not a TextView.
     */
    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
