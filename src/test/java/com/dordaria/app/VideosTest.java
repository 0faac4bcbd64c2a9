/*
 * Tests the video list under the resource tab: listing and opening a video, sharing one from its
 * row, and publishing a new one from the phone's gallery with a cover. Each test starts from a new
 * Host that has agreed to privacy, logged in, allowed permissions and opened tab_resource. Results
 * are checked on screen, in the recorded shares, and in the fake server's resources store and
 * uploaded files.
 */
package com.dordaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordaria.app.activity.ReleaseVideoActivity;
import com.dordaria.app.activity.ResourceVideoActivity;
import com.dordaria.app.ui.resource.ResourceDetailActivity;
import com.dordaria.host.Host;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The company's videos: their list, one playing in its detail page, and a new one published from
 * the phone's videos.
 */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {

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
    public void theVideosAreListedAndOneOpensItsPage() {
        // The list is refreshed before counting, so the seed's two videos must come from the
        // server.
        host.tap("视频").pull(true);
        assertTrue(host.current() instanceof ResourceVideoActivity);
        assertEquals(2, ((RecyclerView) host.find("rv_list")).getAdapter().getItemCount());
        host.tap("智能名片三分钟上手");
        assertTrue(host.current() instanceof ResourceDetailActivity);
        // The detail page is a WebView, and the last URL it loaded must be resource 1151's page.
        String page = shadowOf((WebView) host.find("webView")).getLastLoadedUrl();
        assertTrue(page, page.contains("/h5/resource.html?id=1151"));
    }

    @Test
    public void aVideoIsSharedToWeChatFromItsRow() {
        // Taking the size first lets get(before) read the share this row's button adds.
        int before = ShareAction.shared().size();
        host.tap("视频").pull(true).tapNear("智能名片三分钟上手", "ll_share").tap("ll_weichat");
        String shared = ShareAction.shared().get(before);
        assertTrue(shared, shared.matches("WEIXIN http://127\\.0\\.0\\.1:\\d+/h5/resource\\.html\\?id=1151&card=203 .*"));
    }

    @Test
    public void aVideoOfThePhoneIsPublishedWithItsTitleAndCover() throws Exception {
        host.tap("视频").tap("tv_right");
        assertTrue(host.current() instanceof ReleaseVideoActivity);
        // Publishing with no title is refused before anything is chosen or uploaded.
        host.tap("tv_right_text");
        assertEquals("请上传视频标题", ShadowToast.getTextOfLatestToast());

        // The phone's videos by folder, then the camera's video, used whole.
        host.type("et_title_content", "新品开箱").tap("tv_icon").tap("手机相册").tap("Camera").tap("image_iv").tap("使用");
        // The cover is also picked from the gallery, and tv_right_text then publishes and opens
        // the new resource's page.
        host.tap("ll_upload_cover").tap("手机相册").pickPicture().tap("tv_right_text");
        assertTrue(host.current() instanceof ResourceDetailActivity);
        JsonObject video = host.server().store().first("resources", "name", "新品开箱");
        // The stored record must carry resourceType 9, and the uploaded file must be 64 * 1024 =
        // 65,536 bytes, so that the whole camera video was sent.
        assertEquals(9, video.get("resourceType").getAsInt());
        String file = video.get("videoUrl").getAsString();
        assertEquals(64 * 1024, host.server().fileAt(file).length);

        // After going back and refreshing, the list must hold three videos: the seed's two plus
        // this one.
        host.back().pull(true);
        assertEquals(3, ((RecyclerView) host.find("rv_list")).getAdapter().getItemCount());
        // Listed under the user's name.
        View row = (View) host.find("新品开箱").getParent();
        // The row is reached through the title's parent, which holds tv_publish_type.
        assertEquals("李娜发布", ((TextView) row.findViewById(R.id.tv_publish_type)).getText().toString());
    }
}
