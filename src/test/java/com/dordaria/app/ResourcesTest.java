/*
 * Tests the resources tab: its module tiles and sections, per-category lists loaded by pages, item
 * details with their share, recommend, delete and browse-data actions, and the brochure, case,
 * solution, poster and product screens. setUp logs in and opens the tab, so each test starts there
 * on a new Host. Most tests tap into a list, pull it once so the first page loads, open an item
 * and check what the screen shows. They also check what the server store holds after an action and
 * what ShareAction recorded. text reads a TextView's text by id.
 */
package com.dordaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import com.dordaria.app.fragment.ResourceFragment;
import com.dordaria.app.ui.common.BrowseDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordaria.app.ui.resource.BrochureActivity;
import com.dordaria.app.ui.resource.ResourceAllActivity;
import com.dordaria.app.ui.resource.ResourceDetailActivity;
import com.dordaria.app.ui.resource.ResourcePosterMaterialActivity;
import com.dordaria.app.ui.resource.ResourceWebDetailActivity;
import com.dordaria.host.Host;
import com.google.gson.JsonObject;
import com.sdk.bean.resource.Brochure;
import com.umeng.socialize.ShareAction;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The resources tab: its module tiles and sections, a list of one type by category (paged), and
 * an item's detail, where the card that published it deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /**
     * A new Host per test; tearDown closes it.
     */
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.launchAgreed();
        // Every test here begins logged in as this account on the resources tab.
        host.logIn("13800000002", "123456").answerPermissions(true);
        host.tap("tab_resource");
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void theTabShowsTheModulesAndTheNewestArticleAndATileOpensItsList() {
        MainActivity main = (MainActivity) host.current();
        // MainActivity holds the resources tab's fragment under the tag tab3.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab3") instanceof ResourceFragment);
        assertTrue(host.find("朋友圈素材") != null && host.find("宣传手册") != null);
        assertTrue(host.find("精选图文") != null);
        assertTrue(host.find("新品发布:智能名片") != null);

        host.tap("图文");
        assertTrue(host.current() instanceof ResourceAllActivity);
        assertTrue(host.find("公司动态") != null && host.find("行业资讯") != null);
    }

    @Test
    public void aCategoryIsListedByPagesAndItsOwnArticleIsDeleted() {
        // A list on a pager's page can get its first page before the page is resumed, which drops
        // it; the tests pull such a list once, as a user would.
        host.tap("图文").pull(true);
        RecyclerView list = (RecyclerView) host.find("rv_list");
        // The first page holds ten articles.
        assertEquals(10, list.getAdapter().getItemCount());
        host.pull(false);
        // Loading the next page adds one more, so the category holds eleven articles in all.
        assertEquals(11, list.getAdapter().getItemCount());

        host.scrollTo("团队早会分享").tap("团队早会分享");
        assertTrue(host.current() instanceof ResourceDetailActivity);
        host.tap("tv_right").tap("删除").tap("确定");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The tapped article is stored as resource 1114, and after the delete the store no longer
        // holds it.
        assertNull(host.server().store().get("resources", 1114));
        // The detail needs this wait before the list is back on top.
        host.waitMillis(1000);
        assertTrue(host.current() instanceof ResourceAllActivity);
        // The reloaded list is back to one full page of ten after the eleventh article was
        // removed.
        assertEquals(10, ((RecyclerView) host.find("rv_list")).getAdapter().getItemCount());
    }

    @Test
    public void anArticleIsSharedToWeChatAndTheShareIsRecorded() {
        // ShareAction.shared() keeps a growing record of shares, so the entry at index before is
        // the one this test makes.
        int before = ShareAction.shared().size();
        // The count of seller activities taken before sharing is likewise the index of the record
        // this share adds.
        long activities = host.server().store().all("sellerActivities").size();
        host.tap("图文").pull(true).tap("新品发布:智能名片").tap("ll_wechat");
        assertEquals(" 分享成功啦", ShadowToast.getTextOfLatestToast());
        List<String> shared = ShareAction.shared();
        assertEquals(before + 1, shared.size());
        // The recorded share names the platform, then a link on the local test server, and ends
        // with the article title.
        assertTrue(shared.get(before), shared.get(before).startsWith("WEIXIN http://127.0.0.1:") && shared.get(before).endsWith("新品发布:智能名片"));
        JsonObject activity = host.server().store().all("sellerActivities").get((int) activities);
        assertEquals(1101, activity.get("resourceId").getAsLong());
        // The share is recorded against resource 1101 with type 3.
        assertEquals(3, activity.get("type").getAsInt());
    }

    @Test
    public void brochuresAreListedNewestFirstAndOneOpensInTheWebDetail() {
        host.tap("宣传手册");
        assertTrue(host.current() instanceof BrochureActivity);
        RecyclerView list = (RecyclerView) host.find("rv_list");
        // With brochures newest first, the first adapter item is read directly rather than by its
        // text on screen.
        assertEquals("企业服务方案集", ((Brochure) ((BaseQuickAdapter) list.getAdapter()).getItem(0)).name);
        host.tap("2026产品手册");
        assertTrue(host.current() instanceof ResourceWebDetailActivity);
        // The web detail gets the brochure as a JSON string extra, which must hold the tapped
        // brochure's id.
        assertTrue(host.current().getIntent().getStringExtra("brochure").contains("\"id\":1601"));
    }

    @Test
    public void aCaseAndASolutionOpenInTheWebDetail() {
        host.tap("成功案例").pull(true).tap("某制造企业数字化名片落地");
        assertTrue(host.current() instanceof ResourceWebDetailActivity);
        assertTrue(host.current().getIntent().getStringExtra("cases").contains("\"id\":1701"));
        // Two backs leave the web detail and the cases list, returning to the tab to open
        // solutions.
        host.back().back().tap("解决方案").pull(true).tap("连锁门店获客方案");
        assertTrue(host.current().getIntent().getStringExtra("solution").contains("\"id\":1702"));
    }

    @Test
    public void anArticleIsRecommendedFromTheCardPageAndTheRecommendationTakenBack() {
        // The recommended articles section sits low on the card page, so it is scrolled into view
        // and its edit button is found by its nearness to the section title.
        host.tap("tab_home").tap("iv_right").scrollTo("推荐图文").tapNear("推荐图文", "ll_edit_more");
        assertTrue(host.current() instanceof ResourceAllActivity);
        host.pull(true).tapNear("客户拜访的五个要点", "推荐").tap("确定");
        // Confirming the recommendation stores one recommends record targeting article 1111.
        assertEquals(1, host.server().store().where("recommends", "targetId", 1111).size());
        // The same row's cancel button, once confirmed, removes that record again.
        host.tapNear("客户拜访的五个要点", "取消").tap("确定");
        assertTrue(host.server().store().where("recommends", "targetId", 1111).isEmpty());
    }

    @Test
    public void articlesPickedForAnArticleShowBelowIt() {
        host.tap("图文").pull(true).tap("新品发布:智能名片").tap("cb_resource").tap("ll_edit_resource");
        assertTrue(host.current() instanceof ResourceAllActivity);
        host.pull(true).tap("客户拜访的五个要点").tap("tv_right_text");
        assertTrue(host.current() instanceof ResourceDetailActivity);
        // Picked ids are stored as one string with a comma after each, so a single pick of 1111
        // gives "1111,".
        assertEquals("1111,", host.server().store().get("resources", 1101).get("resourceIds").getAsString());
        RecyclerView related = (RecyclerView) host.find("rv_resource");
        // The related list under the article shows the one picked article.
        assertEquals(1, related.getAdapter().getItemCount());
    }

    @Test
    public void aProductPickedForAnArticleShowsBelowIt() {
        host.tap("图文").pull(true).tap("新品发布:智能名片").tap("cb_product").tap("ll_edit_product");
        assertTrue(host.current() instanceof ResourceAllActivity);
        // tapNear picks the row's content view beside the product name, which selects the product
        // rather than opening it.
        host.pull(true).tapNear("智能名片企业版", "rl_content").tap("tv_right_text");
        assertTrue(host.current() instanceof ResourceDetailActivity);
        assertEquals(1, ((RecyclerView) host.find("rv_product")).getAdapter().getItemCount());
    }

    @Test
    public void theBrowseDataOfAnArticleShowsWhoViewedAndWhoForwardedIt() {
        host.tap("图文").pull(true).tap("新品发布:智能名片").tap("tv_right").tap("浏览数据");
        assertTrue(host.current() instanceof BrowseDetailActivity);
        // Each tab label holds its name, a line break, then the count: two views and one forward.
        assertEquals("查看数\n2", text("rb_view"));
        assertEquals("转发数\n1", text("rb_forward"));
        assertEquals("陈晨", text("tv_customer"));
        host.tap("rb_forward");
        // Switching to the forward tab replaces the customer shown with the one who forwarded.
        assertEquals("赵敏", text("tv_customer"));
    }

    @Test
    public void theCompanysLibraryListsItsPostersWithABadgeForNewOnesAndItsMaterials() {
        host.tap("海报");
        assertTrue(host.current() instanceof ResourcePosterMaterialActivity);
        // The company's library is the tab selected on opening.
        assertTrue(((android.widget.RadioButton) host.find("rb_company")).isChecked());
        // The first page can answer before the pager's page is resumed, which drops it; a pull
        // loads it again.
        host.pull(true);
        RecyclerView posters = (RecyclerView) host.find("rv_list");
        assertEquals(2, posters.getAdapter().getItemCount());
        // The badge shows because at least one company poster is recent enough to count as new.
        assertTrue("a poster of the last days is new", host.find("iv_company_counter").getVisibility() == android.view.View.VISIBLE);

        host.back().tap("朋友圈素材").pull(true);
        assertTrue(host.find("新品到店,欢迎预约体验。") != null);
    }

    @Test
    public void aProductOpensItsDetailAndIsShared() {
        host.tap("产品").pull(true).tap("智能名片企业版");
        assertTrue(host.current() instanceof ResourceDetailActivity);
        assertEquals("长按识别小程序码咨询", text("tv_desc"));
        int before = ShareAction.shared().size();
        host.tap("ll_wechat");
        // The shared link points at the product page with the product's id 1350.
        assertTrue(ShareAction.shared().get(before).contains("/h5/product.html?id=1350"));
    }

    @Test
    public void theBrowseDataOfAProductCountsAndListsTheCardsOrdersOfIt() {
        host.tap("产品").pull(true).tap("智能名片企业版").tap("tv_right").tap("浏览数据");
        assertTrue(host.current() instanceof BrowseDetailActivity);
        // The collected-info tab counts two orders for this product.
        assertEquals("收集信息\n2", text("rb_order"));
        host.tap("rb_order");
        assertTrue(host.find("客户:赵敏") != null);
        // Scrolling to the last order makes sure every row has been laid out before counting.
        host.scrollTo("客户:孙丽");
        assertEquals("the header and two orders: 陈晨's holds only a card case", 3, ((RecyclerView) host.find("rv_list")).getAdapter().getItemCount());
    }

    /**
     * Reads the text of the view with this id; the view must be a TextView.
     */
    private String text(String id) {
        return ((android.widget.TextView) host.find(id)).getText().toString();
    }

    @Test
    public void onlyThePublishingCardMayDeleteAnArticle() {
        host.tap("图文").pull(true).tap("新品发布:智能名片");
        host.tap("tv_right");
        // The menu opened from tv_right has no delete entry for this article, so find by that text
        // returns null.
        assertNull("no delete for an article the company published", host.find("删除"));
    }
}
