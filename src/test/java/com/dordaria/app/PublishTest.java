package com.dordaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.dordaria.app.ui.poster.PosterPreviewActivity;
import com.dordaria.app.ui.release.ReleaseLinkActivity;
import com.dordaria.app.ui.release.ReleasePosterActivity;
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
 * The resources tab's publish menu: a poster image, and an article from a link.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.launchAgreed();
        host.logIn("13800000002", "123456").answerPermissions(true);
        host.tap("tab_resource");
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aPosterImageIsPublishedAndAPosterWithoutOneIsRefused() throws Exception {
        host.tap("fab_poster");
        assertTrue(host.current() instanceof ReleasePosterActivity);
        host.tap("btn_ok");
        assertEquals("未添加海报图片，请添加", ShadowToast.getTextOfLatestToast());

        host.tap("ll_edit").tap("手机相册").pickPicture().type("et_share_content", "新年新气象").tap("btn_ok");
        assertTrue(host.current() instanceof PosterPreviewActivity);
        JsonObject poster = host.server().store().first("posters", "recommendTxt", "新年新气象");
        assertEquals(203, poster.get("cardId").getAsLong());
        String picture = poster.get("posterImage").getAsString();
        assertTrue(picture, host.server().file(picture.substring(picture.indexOf("/files/") + 7)) != null);
    }

    @Test
    public void anArticleIsPublishedFromALinkAndAnEmptyLinkIsRefused() {
        host.tap("fab_link");
        assertTrue(host.current() instanceof ReleaseLinkActivity);
        host.tap("btn_ok");
        assertEquals("请输入链接", ShadowToast.getTextOfLatestToast());

        host.type("et_link", "https://mp.example.com/s/abc123").tap("btn_ok");
        assertTrue(host.current() instanceof ResourceDetailActivity);
        assertEquals("https://mp.example.com/s/abc123", shadowOf((WebView) host.find("webView")).getLastLoadedUrl());
        host.back().tap("图文").pull(true);
        assertTrue("the articles list it", host.find("mp.example.com/s/abc123") != null);
    }
}
