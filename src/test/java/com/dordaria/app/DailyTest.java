/*
 * Follows the news daily from the resources tab, through Host, for two companies. Company 1's
 * daily opens in NewsDailyPreview2Activity with paged template styles. Company 2's is edited in
 * NewsDailyEditActivity and then shown in NewsDailyPreviewActivity. Sharing is checked through the
 * intent that leaves the app and the seller activity the server stores for the resource.
 * fragment() reads which style fragment the preview is showing.
 */
package com.dordaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordaria.app.ui.daily.NewsDailyEditActivity;
import com.dordaria.app.ui.daily.NewsDailyPreview2Activity;
import com.dordaria.app.ui.daily.NewsDailyPreviewActivity;
import com.dordaria.app.ui.daily.NewsDailyStyle1Fragment;
import com.dordaria.app.ui.daily.NewsDailyStyle2Fragment;
import com.dordaria.app.ui.daily.NewsDailyStyle3Fragment;
import com.dordaria.host.Host;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The news daily from the resources tab: company 1's on its template pages, company 2's (no
 * template) with the user's card, edited and previewed in the three styles.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // Each test logs in itself, because one first moves the account to company 2 in the store.
        host.launchAgreed();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void todaysDailyShowsItsTemplatePagesAndIsSharedAndSaved() throws Exception {
        host.logIn("13800000002", "123456").answerPermissions(true);
        host.tap("tab_resource").tap("每日早报");
        // Company 1's daily opens in the template preview, with its style tabs shown.
        assertTrue(host.current() instanceof NewsDailyPreview2Activity);
        assertTrue(host.find("简约").isShown());
        assertTrue(host.find("商务").isShown());
        // The sections as numbered lines, their numbers drawn apart.
        assertEquals("行业动态：数字名片用户规模持续增长。", ((TextView) host.find("tv_content_item")).getText().toString());
        host.tap("ll_wechat");
        // The share leaves the app as a chooser-wrapped intent aimed at the image share screen.
        Intent share = host.outside().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", share.getComponent().getClassName());
        // The share is logged as a seller activity for resource 3701, with type 11.
        List<JsonObject> shared = host.server().store().where("sellerActivities", "resourceId", 3701);
        assertEquals(11, shared.get(0).get("type").getAsInt());
        // Swiping to the next template page and saving writes the image, and the toast reports
        // where it went.
        host.swipe(true).tap("ll_save");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("图片已保存到"));
    }

    @Test
    public void aDailyWithTheUsersCardIsEditedAndPreviewedInEachStyle() throws Exception {
        host.server().store().first("accounts", "mobile", "13800000001").addProperty("lastCompanyId", 2);
        host.logIn("13800000001", "123456").answerPermissions(true);
        host.tap("tab_resource").tap("每日早报");
        assertEquals("示例商贸每日早报", text("tv_news_title"));
        assertEquals("张伟", text("tv_name"));
        assertTrue(host.find("渠道消息").isShown());
        host.tap("ll_edit");
        assertTrue(host.current() instanceof NewsDailyEditActivity);
        host.type("et_news_title", "年末早报");
        // The first section is deleted once the user confirms.
        host.tap("ll_delete").tap("确定");
        // After the deletion one section stays in ll_content, and the new title carries over into
        // the preview.
        host.tap("下一步");
        assertTrue(host.current() instanceof NewsDailyPreviewActivity);
        assertTrue(fragment() instanceof NewsDailyStyle2Fragment);
        assertEquals("年末早报", text("tv_news_title"));
        assertTrue(host.find("渠道消息").isShown());
        assertEquals(1, ((LinearLayout) host.find("ll_content")).getChildCount());
        // The preview opens on Style2; rb_2 shows Style1 and rb_3 shows Style3, so the button
        // numbers do not match the fragment numbers.
        host.tap("rb_2");
        assertTrue(fragment() instanceof NewsDailyStyle1Fragment);
        assertEquals("年末早报", text("tv_news_title"));
        host.tap("rb_3");
        assertTrue(fragment() instanceof NewsDailyStyle3Fragment);
        host.tap("ll_circle");
        Intent share = host.outside().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", share.getComponent().getClassName());
        // Exactly one activity is logged for this resource, the one from the share just made.
        assertEquals(1, host.server().store().where("sellerActivities", "resourceId", 3702).size());
    }

    private Object fragment() {
        // The cast holds only while the preview is the current activity, and the style shown is
        // the fragment in fl_content.
        return ((NewsDailyPreviewActivity) host.current()).getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
