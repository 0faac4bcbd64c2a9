/*
 * Robolectric tests of the materials list reached from the resources tab: opening a material,
 * viewing its pictures, forwarding it with new text, and creating a new one. setUp logs in, opens
 * the list and refreshes it, so each test starts on that list. Results are checked in the Host
 * server's store, on the clipboard and in the app's picture folder.
 */
package com.dordaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dordaria.app.ui.media.NewPicActivity;
import com.dordaria.app.ui.release.ReleaseMaterialActivity;
import com.dordaria.app.ui.resource.MaterialDetailActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.host.Host;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Marketing materials of the company's library: one with its pictures, forwarded with the
 * user's own text, and a new one published.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialsTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.launchAgreed();
        host.logIn("13800000002", "123456").answerPermissions(true);
        // pull(true) refreshes the list so the seeded material rows are present before a test taps
        // one by its text.
        host.tap("tab_resource").tap("朋友圈素材").pull(true);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aMaterialShowsItsPicturesAndIsForwardedWithTheUsersText() {
        host.tap("新品到店,欢迎预约体验。");
        assertTrue(host.current() instanceof MaterialDetailActivity);
        assertEquals(2, ((RecyclerView) host.find("rcv_img")).getAdapter().getItemCount());
        host.tap("sdv");
        assertTrue(host.current() instanceof NewPicActivity);
        host.back().tap("btn_ok");
        assertTrue(host.current() instanceof ReleaseMaterialActivity);
        host.type("et_content", "新品到店,本周预约有礼。").tap("btn_ok");
        // Exactly one forward must be stored, carrying the edited text and both pictures of the
        // material.
        List<JsonObject> forwards = host.server().store().all("materialForwards");
        assertEquals(1, forwards.size());
        assertEquals("新品到店,本周预约有礼。", forwards.get(0).get("content").getAsString());
        assertEquals(2, forwards.get(0).getAsJsonArray("images").size());
        // The user's text is on the clipboard and the pictures are saved with the card's QR code,
        // to post in WeChat.
        ClipboardManager clipboard = (ClipboardManager) host.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("新品到店,本周预约有礼。", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Three files are expected: the material's two pictures and one more image, so the count
        // fails if either picture or the extra image is not written.
        assertEquals(3, new File(AppConstants.FILE_PICTURES_TANKER).list((dir, name) -> name.startsWith("素材_")).length);
        // After the prompt is tapped, the detail screen must still be the current one.
        host.tap("立即打开微信");
        assertTrue(host.current() instanceof MaterialDetailActivity);
    }

    @Test
    public void aNewMaterialIsPublishedAndAnEmptyOneIsRefused() throws Exception {
        // tv_right opens the new-material form, and submitting it empty must be refused with the
        // toast before text and a picture are added.
        host.tap("tv_right").tap("btn_ok");
        assertEquals("请输入素材内容或添加图片", ShadowToast.getTextOfLatestToast());
        host.type("et_content", "年终答谢,到店有礼。").tap("选择图片").tap("手机相册").pickPicture().tap("btn_ok");
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        // Index 2 is the third stored material, so the new one is expected after the two seeded
        // ones, with its text and a categoryId of 1508.
        JsonObject material = host.server().store().all("materials").get(2);
        assertEquals("年终答谢,到店有礼。", material.get("content").getAsString());
        assertEquals(1508, material.get("categoryId").getAsLong());
        String picture = material.getAsJsonArray("images").get(0).getAsString();
        // The stored image path must resolve to a file uploaded to the Host server.
        assertTrue(picture, host.server().fileAt(picture) != null);
        assertTrue("the library shows it", host.find("年终答谢,到店有礼。") != null);
    }
}
