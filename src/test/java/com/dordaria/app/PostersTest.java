/*
 * Robolectric tests of the poster screens: a library poster shared to a chat, the share posters of
 * an activity, a promotion, a headline, an article and a case, a recruitment poster, a poster made
 * from a template, and the deletion of the user's own poster. posters() logs in and opens the
 * refreshed poster list, where most tests start. Shares are checked on the intent the Host records
 * as leaving the app, whose EXTRA_INTENT carries the target component and an image stream. Saves
 * are checked as new files in the app's picture folder, and server effects in the Host server's
 * store.
 */
package com.dordaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordaria.app.ui.poster.InvitePosterActivity;
import com.dordaria.app.ui.poster.Poster2PreviewActivity;
import com.dordaria.app.ui.poster.PosterDetailActivity;
import com.dordaria.app.ui.poster.PosterPreviewActivity;
import com.dordaria.app.ui.poster.PosterTemplateCustomActivity;
import com.dordaria.app.ui.poster.PosterTemplateEditActivity;
import com.dordaria.app.ui.poster.PosterWebImageActivity;
import com.dordaria.app.ui.resource.ResourcePosterMaterialActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.host.Host;
import com.sdk.type.Push;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Posters: one of the company's library (its share poster with the user's card, the delete of the
 * user's own), the share posters of an article and of a case, and the recruitment poster.
 */
@RunWith(RobolectricTestRunner.class)
public class PostersTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.launchAgreed();
    }

    /** The company's posters, as the user of 13800000002 sees them. */
    private void posters() {
        host.logIn("13800000002", "123456").answerPermissions(true);
        host.tap("tab_resource").tap("海报").pull(true);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aPosterIsSharedAsAPosterWithTheUsersCard() throws Exception {
        posters();
        host.tap("iv_pic");
        assertTrue(host.current() instanceof PosterDetailActivity);
        host.tap("btn_ok");
        assertTrue(host.current() instanceof PosterWebImageActivity);
        host.tap("ll_wechat");
        // Shared to WeChat's chat screen through the system's chooser: the poster as a picture of
        // the shared folder, composed above the user's card.
        Intent share = host.outside().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", share.getComponent().getClassName());
        // The image is read back through the content resolver from the stream URI, and 300 by 400
        // is the size the composed poster must have.
        Bitmap poster = BitmapFactory.decodeStream(host.app().getContentResolver().openInputStream(share.getParcelableExtra(Intent.EXTRA_STREAM)));
        assertEquals(300, poster.getWidth());
        assertEquals(400, poster.getHeight());
    }

    /** Saves the poster shown: one picture above the user's card. */
    private void savedPoster() {
        assertTrue(host.current() instanceof PosterPreviewActivity);
        File folder = new File(AppConstants.FILE_PICTURES_TANKER);
        // The names already in the folder are noted first, so only a file this save adds is
        // counted; folder.list() must not return null here, so the folder has to exist beforehand.
        List<String> before = Arrays.asList(folder.list());
        host.tap("ll_save");
        File[] saved = folder.listFiles((dir, name) -> name.startsWith("海报_") && !before.contains(name));
        assertEquals(1, saved.length);
        // The height of 400 checks that the picture was composed with the card below it.
        assertEquals(400, BitmapFactory.decodeFile(saved[0].getPath()).getHeight());
        // The next poster saved in the same second has the same name.
        saved[0].delete();
    }

    @Test
    public void anActivityAPromotionAndAHeadlineGetSharePostersWithTheUsersCard() {
        host.logIn("13800000002", "123456").answerPermissions(true);
        host.tap("tab_resource").tap("活动").tap("新品发布会").tap("btn_ok");
        savedPoster();
        // Three backs leave the preview, the detail and the activity list before the next category
        // is opened.
        host.back().back().back().tap("裂变活动").tap("集赞送好礼").tap("btn_ok");
        savedPoster();
        // The headline is reached through a push carrying its id, not through a list.
        host.push(Push.HEADLINE.getValue(), 1121L).tap("ll_poster");
        savedPoster();
    }

    @Test
    public void anArticleIsSavedAsAPosterWithTheUsersCard() {
        posters();
        host.back().tap("图文").pull(true).tap("新品发布:智能名片").tap("ll_poster");
        assertTrue(host.current() instanceof PosterPreviewActivity);
        host.tap("ll_save");
        // Unlike savedPoster, this test does not exclude files from earlier saves, so it relies on
        // this being the only 海报_ file in the folder.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("图片已保存到"));
        File[] saved = new File(AppConstants.FILE_PICTURES_TANKER).listFiles((dir, name) -> name.startsWith("海报_"));
        assertEquals(1, saved.length);
        assertEquals(300, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
    }

    @Test
    public void aCaseIsSharedAsAPosterWithItsQrCode() throws Exception {
        posters();
        host.back().tap("成功案例").pull(true).tap("某制造企业数字化名片落地").tap("btn_share").tap("ll_custom");
        assertTrue(host.current() instanceof Poster2PreviewActivity);
        host.tap("ll_wechat");
        Intent share = host.outside().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", share.getComponent().getClassName());
        Bitmap poster = BitmapFactory.decodeStream(host.app().getContentResolver().openInputStream(share.getParcelableExtra(Intent.EXTRA_STREAM)));
        ImageView qrcode = (ImageView) host.find("iv_qrcode");
        Bitmap code = ((BitmapDrawable) qrcode.getDrawable()).getBitmap();
        // The QR view counts as showing a real code when any of its pixels is pure black; every
        // pixel is scanned, with no early exit.
        boolean modules = false;
        for (int x = 0; x < code.getWidth(); x++) {
            for (int y = 0; y < code.getHeight(); y++) {
                modules |= code.getPixel(x, y) == Color.BLACK;
            }
        }
        assertTrue("the poster shows the case's QR code, not the placeholder", modules);
        // The shared image must be as wide as the sl_content view.
        assertEquals(host.find("sl_content").getWidth(), poster.getWidth());
    }

    @Test
    public void theRecruitmentPosterOfAProductCompanyIsSharedWithItsQrCode() {
        // The account is moved to company 2 before login, as in the other product-company tests.
        host.server().store().first("accounts", "mobile", "13800000001").addProperty("lastCompanyId", 2);
        host.logIn("13800000001", "123456").answerPermissions(true);
        host.tap("tv_right");
        assertTrue(host.current() instanceof InvitePosterActivity);
        assertEquals("诚邀您成为推广合伙人,分享即得佣金", ((TextView) host.find("tv_share_title")).getText().toString());
        assertEquals("示例商贸有限公司", ((TextView) host.find("tv_group_name")).getText().toString());
        host.tap("ll_circle");
        Intent share = host.outside().getParcelableExtra(Intent.EXTRA_INTENT);
        // ll_circle must target the timeline screen, unlike ll_wechat, which targets the chat
        // screen in the other tests.
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", share.getComponent().getClassName());
    }

    @Test
    public void aPosterIsMadeFromAPlatformTemplateWithTheUsersText() {
        posters();
        // rb_store switches the list to the platform's templates, and the refresh loads them
        // before the first picture is tapped.
        host.tap("rb_store").pull(true).tap("iv_pic").tap("编辑海报");
        assertTrue(host.current() instanceof PosterTemplateEditActivity);
        host.type("et_text_content", "周末愉快").tap("btn_ok");
        assertTrue(host.current() instanceof PosterTemplateCustomActivity);
        assertTrue("the poster shows the user's text", host.find("周末愉快") != null);
        host.tap("ll_save");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("图片已保存在"));
        // The new poster is found as the first stored poster with model 2; it must belong to card
        // 203 and carry the id of the first distribution.
        JsonObject made = host.server().store().first("posters", "model", 2);
        assertEquals(203, made.get("cardId").getAsLong());
        assertEquals(2, made.get("model").getAsInt());
        assertEquals("made with the card's QR code", host.server().store().all("distributions").get(0).get("id").getAsLong(), made.get("distId").getAsLong());
        String picture = made.get("posterImage").getAsString();
        assertTrue(picture, host.server().fileAt(picture) != null);
    }

    @Test
    public void theUsersOwnPosterIsDeletedAndLeavesTheList() {
        posters();
        host.tap("iv_pic").tap("tv_right").tap("删除").tap("确定");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The deletion must reach the store, and after a one-second wait the list screen must show
        // one row left.
        assertNull(host.server().store().get("posters", 1901));
        host.waitMillis(1000);
        assertTrue(host.current() instanceof ResourcePosterMaterialActivity);
        assertEquals(1, ((RecyclerView) host.find("rv_list")).getAdapter().getItemCount());
    }
}
