package com.dordaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.dordaria.app.activity.MyOrderDetailActivity;
import com.dordaria.app.activity.PintuanDetailActivity;
import com.dordaria.app.ui.common.MyOrderActivity;
import com.dordaria.backend.BackendServer;
import com.dordaria.host.Host;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The orders of 13800000002 (card 203, a SERVICE company): 赵敏's direct one today, 孙丽's through
 * the sharer 陈晨 45 days ago; and the card's group buying.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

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
    public void myOrdersByKindArePagedAndAnOrderOpensItsSections() {
        // Ten more direct orders, of today: 孙丽's goes to the second page of all.
        for (int i = 0; i < 10; i++) {
            JsonObject order = host.server().store().get("orders", 901).deepCopy();
            order.remove("id");
            order.addProperty("createOn", System.currentTimeMillis() - (i + 1) * 60_000L);
            host.server().store().add("orders", order);
        }
        host.tap("tab_mine").tap("rl_my_order");
        assertEquals("我的表单", text("tv_title"));
        host.pull(false).scrollTo("客户:孙丽");
        // Through a sharer: only 孙丽's.
        host.swipe(true).swipe(true);
        assertEquals(1, rows(2).getChildCount());
        assertEquals("客户:孙丽", ((TextView) rows(2).getChildAt(0).findViewById(R.id.tv_customer)).getText().toString());
        host.tap("客户:孙丽");
        assertTrue(host.current() instanceof MyOrderDetailActivity);
        assertEquals("已完成", text("tv_order_status"));
        assertEquals("陈晨", text("tv_shareman"));
        assertEquals("SF1001", text("tv_express_no"));
        assertTrue(host.find("名片夹").isShown());
        host.scrollTo("tv_receiver_address");
        assertEquals("北京市海淀区示例路3号", text("tv_receiver_address"));
    }

    @Test
    public void groupsByStateOneCompletedAndOpenedWithItsMembers() {
        host.tap("tab_mine").tap("rl_pintuan");
        // The first tab asks for its groups when shown, before it subscribes to the answer, so a
        // loopback server can answer too soon (seen once here); a pull asks again.
        host.pull(true);
        // Open: 陈晨's group with 赵敏, two of three.
        assertEquals("进度: 2/3", text("tv_left_count"));
        host.tap("btn_complete");
        assertEquals(3, host.server().store().get("groups", 3401).get("status").getAsInt());
        assertTrue(host.find("tv_nodata").isShown());
        host.swipe(true).tap("陈晨");
        assertTrue(host.current() instanceof PintuanDetailActivity);
        assertEquals("拼团成功", text("tv_deal"));
        assertEquals("成员(2/3)", text("tv_members_count"));
        assertTrue(host.find("团长").isShown());
        assertTrue(host.find("赵敏").isShown());

        // A list the server refuses keeps its rows and says why.
        host.back();
        host.server().on("app/card_product_group.do", call -> {
            throw new BackendServer.Failure("系统繁忙");
        });
        host.pull(true);
        assertEquals("系统繁忙", ShadowToast.getTextOfLatestToast());
        assertTrue(host.find("陈晨").isShown());
    }

    /** The list of a tab (0 all, 1 direct, 2 through a sharer). */
    private ViewGroup rows(int tab) {
        return ((MyOrderActivity) host.current()).getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.rv_list);
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
