/*
 * Robolectric tests that reach the data help screen by navigating its ARouter route directly after
 * a logged-in launch, then check where its three buttons lead and that a group text goes only to
 * the chosen customers. Each test starts from the fresh Host that setUp builds, logs in, grants
 * permissions and routes to the screen, and tearDown closes it. The sending test reads the sent
 * text back from the IM SDK's one-to-one history through lastText, which unwraps a JSON message
 * body.
 */
package com.dordaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.fragment.ResourceFragment;
import com.dordaria.app.ui.common.DataHelpActivity;
import com.dordaria.app.ui.common.SendGroupMsgActivity;
import com.dordaria.app.ui.resource.ResourceAllActivity;
import com.dordaria.host.Host;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The data help page and the group message it leads to. Nothing in the app links to the data
 * help page (its route is opened here as a link would), and it is the only built way to the group
 * message screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DataHelpTest {

    /**
     * Rebuilt for every test, and each step of a test drives this one instance, so its current
     * activity carries over from call to call.
     */
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.launchAgreed();
        host.logIn("13800000002", "123456").answerPermissions(true);
        ARouter.getInstance().build("/activity/DataHelpA").navigation();
        host.settle();
        // Every test body depends on this check: if the route stops resolving to DataHelpActivity,
        // setUp fails before any test runs.
        assertTrue(host.current() instanceof DataHelpActivity);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void itsButtonsOpenTheResourcesTabAllResourcesAndGroupMessaging() {
        // The tab is checked in two ways, by the fragment tagged tab3 and by the selected state of
        // the tab_resource view, so showing the page without updating the tab indicator also
        // fails.
        host.tap("tv_forward");
        MainActivity main = (MainActivity) host.current();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab3") instanceof ResourceFragment);
        assertTrue(host.find("tab_resource").isSelected());

        // The route is opened again because the first tap left the help screen; back() then
        // returns from the all-resources list to this same instance for the third button.
        ARouter.getInstance().build("/activity/DataHelpA").navigation();
        host.settle().tap("tv_forward2");
        assertTrue(host.current() instanceof ResourceAllActivity);
        host.back().tap("tv_sendmsg");
        assertTrue(host.current() instanceof SendGroupMsgActivity);
    }

    @Test
    public void aTextGoesToEachChosenCustomerThatCanChat() {
        // The checks run in this order: with no content the content toast shows even though no
        // receiver is chosen either, and the receiver toast shows only once text is typed.
        host.tap("tv_sendmsg").tap("btn_ok");
        assertEquals("请输入发送内容！", ShadowToast.getTextOfLatestToast());
        host.type("et_content", "新品上市,欢迎咨询").tap("btn_ok");
        assertEquals("请选择接收人！", ShadowToast.getTextOfLatestToast());

        // Two customers are picked by their row text and confirmed with tv_right_text, so the
        // count label must report 2.
        host.tap("iv_add_user").tap("陈晨").tap("孙丽").tap("tv_right_text");
        assertEquals("选择接收人(已选2人)", ((android.widget.TextView) host.find("tv_user_count")).getText().toString());
        host.tap("btn_ok");
        assertEquals("已发送", ShadowToast.getTextOfLatestToast());
        // One IM id is expected to hold the text, and a customer who was not picked is expected to
        // have no history at all.
        assertEquals("新品上市,欢迎咨询", lastText("20001"));
        assertEquals(null, lastText("20003"));
    }

    /** The text of the last message the user sent to this IM id, or null. */
    private static String lastText(String imId) {
        // The list is read as soon as the call returns, so a result counts only if the callback
        // has already run; if onError fires or the answer comes later, found stays empty and the
        // method returns null.
        List<V2TIMMessage> found = new ArrayList<>();
        // A count of 1 with a null last message asks for only the newest message of the
        // conversation.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(imId, 1, null, new com.tencent.imsdk.v2.V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                found.addAll(messages);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        if (found.isEmpty()) {
            return null;
        }
        // The text element holds JSON, and the sent words are the first entry of msg.context, so a
        // message of any other shape throws here instead of returning null.
        String body = found.get(0).getText();
        return com.google.gson.JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("msg").getAsJsonArray("context").get(0).getAsString();
    }
}
