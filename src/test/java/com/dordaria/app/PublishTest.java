/*
 * Tests the resources tab's publish buttons by driving the app through a Host that taps views by
 * id or text, types into fields and reads the records its server stores. Each test first submits
 * an empty form and checks the refusal toast. It then fills the form, submits it and checks the
 * screen reached, the stored record and any uploaded picture file. Finally it goes back to the
 * matching list and refreshes it to see the new item.
 */
package com.dordaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordaria.app.ui.poster.PosterPreviewActivity;
import com.dordaria.app.ui.release.ReleaseLinkActivity;
import com.dordaria.app.ui.release.ReleasePosterActivity;
import com.dordaria.app.ui.release.ReleaseProductActivity;
import com.dordaria.app.ui.resource.ProductClassifyActivity;
import com.dordaria.app.ui.resource.ResourceDetailActivity;
import com.dordaria.host.Host;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The resources tab's publish menu: a poster image, an article from a link, and a product (edited
 * later from its detail).
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    /**
     * A new Host per test, built in setUp and closed in tearDown, so one test's taps and stored
     * records do not carry into the next.
     */
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.launchAgreed();
    }

    /** The resources tab of the user of this mobile. */
    private void resources(String mobile) {
        // The password is the same for every account these tests use; permissions are granted
        // straight after login so the main screen is reached before the tab is tapped.
        host.logIn(mobile, "123456").answerPermissions(true);
        host.tap("tab_resource");
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aPosterImageIsPublishedAndAPosterWithoutOneIsRefused() throws Exception {
        resources("13800000002");
        host.tap("fab_poster");
        assertTrue(host.current() instanceof ReleasePosterActivity);
        // Submitting before any picture is added must only raise the toast and stay on the poster
        // form.
        host.tap("btn_ok");
        assertEquals("未添加海报图片，请添加", ShadowToast.getTextOfLatestToast());

        // Each chained call returns the Host, so the picture is picked and the text typed on the
        // same form before the second submit.
        host.tap("ll_edit").tap("手机相册").pickPicture().type("et_share_content", "新年新气象").tap("btn_ok");
        assertTrue(host.current() instanceof PosterPreviewActivity);
        // The share text typed above is what finds the new poster among the stored posters.
        JsonObject poster = host.server().store().first("posters", "recommendTxt", "新年新气象");
        assertEquals(203, poster.get("cardId").getAsLong());
        String picture = poster.get("posterImage").getAsString();
        // The path is the assertion message, so a failure shows which uploaded file the server
        // lacks.
        assertTrue(picture, host.server().fileAt(picture) != null);
        // Back from the preview, into the poster library, then a refresh so the list reloads with
        // the new poster.
        host.back().tap("海报").pull(true);
        // ResourcesTest counts two posters in this list on a fresh Host, so three shows the new
        // one is listed.
        assertEquals("the company's posters show it", 3, ((RecyclerView) host.find("rv_list")).getAdapter().getItemCount());
    }

    @Test
    public void anArticleIsPublishedFromALinkAndAnEmptyLinkIsRefused() {
        resources("13800000002");
        host.tap("fab_link");
        assertTrue(host.current() instanceof ReleaseLinkActivity);
        // An empty link is refused before any request, with a toast asking for a link.
        host.tap("btn_ok");
        assertEquals("请输入链接", ShadowToast.getTextOfLatestToast());

        host.type("et_link", "https://mp.example.com/s/abc123").tap("btn_ok");
        assertTrue(host.current() instanceof ResourceDetailActivity);
        // The detail's WebView must have loaded exactly the link that was typed.
        assertEquals("https://mp.example.com/s/abc123", shadowOf((WebView) host.find("webView")).getLastLoadedUrl());
        host.back().tap("图文").pull(true);
        // find by text returns null when no view shows that text, so non-null means the list holds
        // the new article.
        assertTrue("the articles list it", host.find("mp.example.com/s/abc123") != null);
    }

    @Test
    public void aProductIsPublishedUnderAChosenClassifyAndEditedLater() throws Exception {
        // Edits the account record in the server's store before logging in, so the login answer
        // carries the changed lastCompanyId.
        host.server().store().first("accounts", "mobile", "13800000001").addProperty("lastCompanyId", 2);
        resources("13800000001");
        host.tap("fab_product");
        assertTrue(host.current() instanceof ReleaseProductActivity);
        host.tap("btn_ok");
        assertEquals("请输入产品名称描述", ShadowToast.getTextOfLatestToast());
        host.type("et_title_content", "竹编收纳篮").type("et_price", "59.9").type("et_cost_price", "89").tap("btn_ok");
        // Checks run in order: with the name and prices filled, the next refusal is for the
        // missing cover, so the name check has passed.
        assertEquals("请选择封面图片", ShadowToast.getTextOfLatestToast());

        // The classify screen lists the company's product classifies from the server.
        host.tap("ll_classify");
        assertTrue(host.current() instanceof ProductClassifyActivity);
        // Picking a classify returns to the form, where the cover is then picked and the form
        // submitted.
        host.tap("生活好物").tap("ll_cover").tap("手机相册").pickPicture().tap("btn_ok");
        assertTrue(host.current() instanceof ResourceDetailActivity);
        JsonObject product = host.server().store().first("products", "productName", "竹编收纳篮");
        assertEquals(1402, product.get("productClassifyId").getAsLong());
        // Prices are stored in hundredths: 59.9 typed becomes 5990 and 89 becomes 8900.
        assertEquals(5990, product.get("price").getAsLong());
        assertEquals(8900, product.get("ordinaryPrice").getAsLong());
        String cover = product.get("mainPic").getAsString();
        assertTrue(cover, host.server().fileAt(cover) != null);

        // Edited from its detail: the form shows it, and the new name is saved to the same product.
        host.tap("tv_right").tap("编辑");
        assertEquals("竹编收纳篮", ((TextView) host.find("et_title_content")).getText().toString());
        host.type("et_title_content", "竹编收纳篮(大号)").tap("btn_ok");
        // Reading by the first record's id shows the edit updated that record rather than storing
        // a second product.
        JsonObject edited = host.server().store().get("products", product.get("id").getAsLong());
        assertEquals("竹编收纳篮(大号)", edited.get("productName").getAsString());
        assertEquals("the edit keeps its classify", 1402, edited.get("productClassifyId").getAsLong());
        // Two backs leave the edit and the detail; the product list is then refreshed and scrolled
        // until the renamed item is on screen.
        host.back().back().tap("商品").swipe(true).pull(true).scrollTo("竹编收纳篮(大号)");
        assertTrue("its classify's list shows the new name", host.find("竹编收纳篮(大号)") != null);
    }
}
