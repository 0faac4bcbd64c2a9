package com.dordaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dordaria.app.ui.netdisk.NetDiskActivity;
import com.dordaria.app.ui.netdisk.NetDiskHomeActivity;
import com.dordaria.app.ui.netdisk.NetFileSearchActivity;
import com.dordaria.host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
    public void theFoldersShowTheNewestFilesOpenAFolderAndFindAFileByName() {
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
    }
}
