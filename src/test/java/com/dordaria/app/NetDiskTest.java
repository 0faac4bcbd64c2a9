/*
 * Robolectric tests of the folder screens opened from the resources tab: the summary of recent
 * uploads, a folder's files, search by name, and the copy-link and share actions. Each test logs
 * in through the Host that setUp builds and navigates from the main screen. The share test
 * compares the copied link with the entry recorded by ShareAction, so both actions must build the
 * same URL.
 */
package com.dordaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordaria.app.ui.netdisk.NetDiskActivity;
import com.dordaria.app.ui.netdisk.NetDiskHomeActivity;
import com.dordaria.app.ui.netdisk.NetFileSearchActivity;
import com.dordaria.app.ui.resource.ResourceWebDetailActivity;
import com.dordaria.host.Host;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The sales folders of company 1, from the resources tab, as 13800000002 (card 203) sees them.
 */
@RunWith(RobolectricTestRunner.class)
public class NetDiskTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.launchAgreed();
        host.logIn("13800000002", "123456").answerPermissions(true);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void theFoldersShowTheNewestFilesOpenAFolderAndAFileFoundByName() {
        host.tap("tab_resource").tap("文件夹");
        assertTrue(host.current() instanceof NetDiskHomeActivity);
        // Uploaded this week: the company's 产品手册.pdf and the user's own 拜访记录.doc.
        assertEquals("最近上传了2个文件", ((TextView) host.find("tv_recently")).getText().toString());
        assertTrue(host.find("拜访记录.doc").isShown());
        host.tap("产品资料");
        assertTrue(host.current() instanceof NetDiskActivity);
        assertTrue(host.find("产品手册.pdf").isShown());
        host.back().tap("ll_search").type("et_search", "报价");
        assertTrue(host.current() instanceof NetFileSearchActivity);
        assertTrue(host.find("报价单.xls").isShown());
        // Searched in the company's files and in the user's own: listed once.
        assertEquals(1, ((RecyclerView) host.find("rv_list")).getAdapter().getItemCount());
        host.tap("报价单.xls");
        assertTrue(host.current() instanceof ResourceWebDetailActivity);
    }

    @Test
    public void aFilesLinkIsCopiedOrSharedToWeChat() {
        // The first share button on the screen is tapped, so whichever file is listed first is the
        // one copied and shared.
        host.tap("tab_resource").tap("文件夹").tap("分享").tap("复制链接");
        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The link must point at the loopback server's netfile page with an id of 360 followed by
        // one digit.
        assertTrue(link, link.matches("http://127\\.0\\.0\\.1:\\d+/h5/netfile\\.html\\?id=360\\d"));
        // ShareAction.shared() is read as a growing list; noting its size first lets the test read
        // only the entry this tap adds.
        int before = ShareAction.shared().size();
        host.tap("分享").tap("ll_weichat");
        String shared = ShareAction.shared().get(before);
        // The entry must start with the platform name and the copied link, which ties both actions
        // to the same file.
        assertTrue(shared, shared.startsWith("WEIXIN " + link));
    }
}
