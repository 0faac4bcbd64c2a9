/*
 * Drives the chat screens through Host against a seeded backend and the IM SDK's stored history.
 * JUnit runs setUp before each test, so every test starts with its own Host, signed in with
 * permissions granted, and tearDown closes it afterwards. Customer messages are injected with
 * customerWrites and customerSendsFile, and UI steps go through Host calls that chain. What was
 * really sent is read back with stored() and decoded with content(). Absence on screen is asserted
 * through find returning null.
 */
package com.dordaria.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dordaria.app.chat.activity.Chat2Activity;
import com.dordaria.app.chat.activity.ShowFileActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.backend.BackendServer;
import com.dordaria.host.Host;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Chat: the conversations tab and the chat with a customer, as the user of 13800000002 (IM id
 * 10002) has them with the customer 陈晨 (IM id 20001).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // Logging in is followed by granting the permission prompt it raises, so each test starts
        // signed in with permissions granted.
        host.launchAgreed();
        host.logIn("13800000002", "123456").answerPermissions(true);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** The messages stored between the user and the customer, newest first. */
    private List<V2TIMMessage> stored() {
        // Defaults to the customer IM id that most tests write to.
        return stored("20001");
    }

    /** The messages stored between the user and the customer of this IM id, newest first. */
    private List<V2TIMMessage> stored(String imId) {
        List<V2TIMMessage> found = new ArrayList<>();
        // A null last message asks for history from the newest end, and 20 caps how many come
        // back, so index 0 is the latest message, which the tests read after each send.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(imId, 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                found.addAll(messages);
            }

            @Override
            public void onError(int code, String desc) {
                // A failed lookup fails the test instead of leaving an empty list that would read
                // as no messages.
                throw new AssertionError(desc);
            }
        });
        // Returned as soon as the call returns, so the list holds only what the callback added by
        // then.
        return found;
    }

    @Test
    public void aConversationShowsItsLastMessageAndOpeningItClearsTheUnreadMark() throws Exception {
        host.customerWrites("20001", "请问名片怎么收费?");
        host.tap("tab_msg");
        // The conversation row previews the customer's latest text, and the unread badge is
        // visible before the chat is opened.
        assertEquals("请问名片怎么收费?", ((TextView) host.find("last_message")).getText().toString());
        assertEquals(View.VISIBLE, host.find("iv_unread_num").getVisibility());
        host.tap("陈晨");
        assertTrue(host.current() instanceof Chat2Activity);
        // After going back the preview is still there but find returns null for the badge, so
        // opening the chat cleared it.
        host.back();
        assertNotNull(host.find("请问名片怎么收费?"));
        assertNull("the unread mark is hidden", host.find("iv_unread_num"));
    }

    @Test
    public void aTextIsSentToTheCustomerAndTheReplyAppears() throws Exception {
        host.customerWrites("20001", "在吗");
        host.tap("tab_msg").tap("陈晨");
        assertNotNull(host.find("在吗"));
        host.type("input", "您好,在的").tap("btn_send");
        assertNotNull(host.find("您好,在的"));
        // A sent message's text is JSON whose msg field is itself a JSON string, so it is parsed
        // twice to reach the typed content.
        JSONObject sent = new JSONObject(stored().get(0).getText());
        assertEquals("您好,在的", new JSONObject(sent.getString("msg")).getString("context"));
        // The sender is the user's own IM id, which confirms the newest stored message is the one
        // just sent and not the customer's.
        assertEquals("10002", stored().get(0).getSender());
        host.customerWrites("20001", "好的,谢谢");
        assertNotNull(host.find("好的,谢谢"));
        // Another customer's message stays out of this conversation.
        host.customerWrites("20002", "我想订购");
        assertNull(host.find("我想订购"));
    }

    /** The type of a stored message and what it carries, as the customer's side reads them. */
    private static JSONObject content(V2TIMMessage message) throws Exception {
        // The same two-step parse as in the text test: first the outer JSON, then the string in
        // msg, giving the object with type and context.
        return new JSONObject(new JSONObject(message.getText()).getString("msg"));
    }

    @Test
    public void anEmoticonAPictureAVoiceMessageAndAFileAreSent() throws Exception {
        host.customerWrites("20001", "在吗");
        host.tap("tab_msg").tap("陈晨");
        // The third cell of the emoticon panel (index 2) is sent, and its code lands as the data
        // of the first element of an array-valued context.
        host.tap("btnEmoticon").tapCell("emoticonPanel", 2).tap("btn_send");
        assertNotNull(host.find("[撇嘴]"));
        assertEquals("[撇嘴]", content(stored().get(0)).getJSONArray("context").getJSONObject(0).getString("data"));

        // The picked picture is confirmed with tv_right_text, and the stored context starts with
        // http rather than with a local path.
        host.tap("btn_add").tap("btn_image").pickPicture().tap("tv_right_text");
        assertEquals(1, content(stored().get(0)).getInt("type"));
        assertTrue(content(stored().get(0)).getString("context").startsWith("http"));

        // The first tap on btn_voice raises the permission prompt, so after the grant the button
        // is tapped again to switch to voice input. A 1500 ms hold on btnAudio is expected to show
        // as 2 seconds.
        host.tap("btn_voice").answerPermissions(true).tap("btn_voice").hold("btnAudio", 1500);
        assertEquals(30, content(stored().get(0)).getInt("type"));
        assertNotNull(host.find("2\""));

        // btn_keyboard leaves voice input before the add panel is opened for a file. The stored
        // type differs for each kind (1, 30 and 20 here), and a file also carries its name.
        host.tap("btn_keyboard").tap("btn_add").tap("btn_file").pickDocument();
        assertEquals(20, content(stored().get(0)).getInt("type"));
        assertEquals("报价单.pdf", content(stored().get(0)).getString("fileName"));
        assertNotNull(host.find("报价单.pdf"));
    }

    @Test
    public void aFileFromTheCustomerIsDownloadedThenOpened() throws Exception {
        // Deleting the local copy first means the byte comparison below can pass only if this run
        // downloaded the file.
        File local = new File(AppConstants.FILE_DIR_TEMP + "poster.png");
        local.delete();
        host.customerSendsFile("20001", "poster.png");
        host.tap("tab_msg").tap("陈晨").tap("poster.png");
        assertTrue(host.current() instanceof ShowFileActivity);
        assertEquals("打开文件", ((TextView) host.find("tv_open")).getText().toString());
        Path served = Paths.get(BackendServer.class.getResource("/backend/files/poster.png").toURI());
        assertArrayEquals(Files.readAllBytes(served), Files.readAllBytes(local.toPath()));
        host.tap("tv_open");
        // The launched intent wraps the view intent under EXTRA_INTENT, as a chooser does, and its
        // type shows the file opens as a PNG image.
        Intent view = host.outside().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", view.getType());
    }

    @Test
    public void aMessageIsCopiedAndDeletedFromItsMenu() throws Exception {
        host.customerWrites("20001", "在吗");
        host.tap("tab_msg").tap("陈晨");
        // An 800 ms hold opens the message menu, and its copy item puts the text on the system
        // clipboard.
        host.hold("在吗", 800).tap("复制");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("在吗", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        host.hold("在吗", 800).tap("删除");
        assertNull(host.find("在吗"));
        // Deleting also removes the message from the stored history, and since it was the only
        // one, the history is empty.
        assertTrue(stored().isEmpty());
    }

    @Test
    public void aQuickReplyIsSentAddedAndDeleted() throws Exception {
        host.customerWrites("20001", "在吗");
        // tv_usefull opens the quick replies, and rb_company picks the company's list.
        host.tap("tab_msg").tap("陈晨").tap("tv_usefull").tap("rb_company");
        host.tap("产品资料已发您,请查收").tap("btn_send");
        assertEquals("产品资料已发您,请查收", content(stored().get(0)).getString("context"));
        // Sending a quick reply also records it in the server store among account 102's recent
        // replies, with reply id 1112.
        assertEquals(1112, host.server().store().first("quickReplyRecents", "accountId", 102).get("replyId").getAsLong());

        // Saving a new reply with no content fails with the server's message and stays in the
        // editor. Typing content and saving again returns to the chat.
        host.tap("rb_custom").tap("+ 新建常用语").tap("tv_right_text");
        assertEquals("缺少参数content", ShadowToast.getTextOfLatestToast());
        host.type("et_content", "稍后给您回电").tap("tv_right_text");
        assertTrue(host.current() instanceof Chat2Activity);
        assertNotNull(host.find("稍后给您回电"));
        assertNotNull(host.server().store().first("quickReplies", "content", "稍后给您回电"));

        // In the reply settings, the delete control next to the entry removes it from both the
        // list and the server store.
        host.tap("tv_usefull_setting").tapNear("稍后给您回电", "tv_delete");
        assertNull(host.find("稍后给您回电"));
        assertNull(host.server().store().first("quickReplies", "content", "稍后给您回电"));
    }

    @Test
    public void aContactIsFoundAndOpensTheChat() throws Exception {
        host.tap("tab_msg").tap("通讯录");
        assertNotNull(host.find("陈晨"));
        // A customer who can't be written to opens with the tip that says so.
        host.tap("孙丽");
        assertNotNull(host.find("对方暂时无法接收消息"));
        host.back();
        // A search for 赵 keeps only the matching contacts, so the other customer drops out.
        host.tap("tv_search").type("et_search", "赵").tap("tv_right_text");
        assertNull(host.find("陈晨"));
        host.tap("赵敏");
        assertTrue(host.current() instanceof Chat2Activity);
        assertEquals("赵敏", ((TextView) host.find("tv_title")).getText().toString());
        assertNull(host.find("对方暂时无法接收消息"));
        host.type("input", "赵女士您好").tap("btn_send");
        // The message goes to the found customer's IM id, which is checked through that
        // conversation's history.
        assertEquals("20002", stored("20002").get(0).getReceiver());
    }
}
