/*
 * Tests the task screens opened from the My tab, each with a new Host that has agreed to privacy,
 * logged in and allowed permissions. Tests seed or inspect the fake server's "tasks" store, move
 * through the app by view id or shown text, and then check rows, labels, toasts and stored fields.
 * Three helpers support them. first reads the title and label of a tab's first row. newest takes
 * the last stored task, which the publishing tests treat as the one just created. text reads a
 * TextView found by id.
 */
package com.dordaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordaria.app.activity.TaskDetailActivity;
import com.dordaria.app.ui.common.BrowseDetailActivity;
import com.dordaria.app.ui.resource.ResourceDetailActivity;
import com.dordaria.app.ui.resource.SharePreviewActivity;
import com.dordaria.app.ui.task.TaskActivity;
import com.dordaria.host.Host;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;

import java.time.LocalDate;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The tasks of company 1, as 13800000002 (card 203) sees them from the My tab.
 */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {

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
    public void myTasksAndTheCompanysArePagedFromTheServer() {
        // Ten more open tasks for the card: with the seed's two, a second page.
        for (int i = 1; i <= 10; i++) {
            // Each copy clones seeded task 1001 without its id and ends 31 to 40 days ahead; for i
            // = 10 that is 40 * 24 * 3600 * 1000 = 3,456,000,000 ms, which is past the int range,
            // hence the 24L.
            JsonObject task = host.server().store().get("tasks", 1001).deepCopy();
            task.remove("id");
            task.addProperty("name", "任务" + i);
            task.addProperty("endTime", System.currentTimeMillis() + (30 + i) * 24L * 3600 * 1000);
            host.server().store().add("tasks", task);
        }
        host.tap("tab_mine").tap("rl_task");
        // Mine: the one nearest its end first, with what the card has done and how far it is.
        assertEquals("[必推素材] 新品到店,欢迎预约体验。 完成", first(0));
        // 任务8 must be reachable before any extra page is loaded, while 任务10 only appears after
        // pull(false) fetches the second page.
        host.scrollTo("[获客文章] 任务8");
        assertTrue(host.find("[获客文章] 转发新品介绍").isShown());
        host.pull(false).scrollTo("[获客文章] 任务10");
        // The company's, the newest first, each with its receivers by state: the oldest on the
        // second page.
        host.swipe(true);
        // The index 1 reads the company tab's fragment; the trailing space shows that this list's
        // tv_label is empty, since first always joins title and label with a space.
        assertEquals("[获客文章] 转发新品介绍 ", first(1));
        assertTrue(host.find("已完成：0    进行中：1    待办：1").isShown());
        host.pull(false).scrollTo("已完成：1    进行中：0    待办：0");
    }

    @Test
    public void myTaskOpensItsTargetToShareWithItsState() {
        // A copy of 1001 given type 3 and target 3201 is listed under the [活动报名] prefix, and its
        // page shows the task name in tv_subject.
        JsonObject activityTask = host.server().store().get("tasks", 1001).deepCopy();
        activityTask.remove("id");
        activityTask.addProperty("type", 3);
        activityTask.addProperty("targetId", 3201);
        activityTask.addProperty("name", "新品发布会");
        host.server().store().add("tasks", activityTask);
        host.tap("tab_mine").tap("rl_task").tap("[获客文章] 转发新品介绍");
        assertTrue(host.current() instanceof ResourceDetailActivity);
        // Each back returns to the list so the next row can be tapped; the three rows open three
        // different screens, one per task type.
        host.back().tap("[活动报名] 新品发布会");
        assertEquals("新品发布会", text("tv_subject"));
        host.back().tap("[必推素材] 新品到店,欢迎预约体验。");
        assertTrue(host.current() instanceof SharePreviewActivity);
        assertEquals("完成", text("tv_title"));
        assertEquals("新品到店,欢迎预约体验。", text("tv_content"));
        assertTrue(host.find("转发").isShown());
    }

    @Test
    public void myTaskIsSharedFromItsRowAndItsDataShowsTheCardsProgress() {
        // Taking the size first lets get(before) read the entry this share adds, whatever earlier
        // tests recorded.
        int before = ShareAction.shared().size();
        host.tap("tab_mine").tap("rl_task").tapNear("[获客文章] 转发新品介绍", "iv_share").tap("ll_weichat");
        String shared = ShareAction.shared().get(before);
        // The entry must name WeChat and then link to resource 1101's page on the local fake
        // server, tagged with card 203; the port varies between runs, hence \d+.
        assertTrue(shared, shared.matches("WEIXIN http://127\\.0\\.0\\.1:\\d+/h5/resource\\.html\\?id=1101&card=203 .*"));
        host.tapNear("[获客文章] 转发新品介绍", "iv_line_chart");
        assertTrue(host.current() instanceof BrowseDetailActivity);
        assertEquals("目标:  浏览人数20 客户转发次数5", text("tv_subject"));
        // Each radio button's text holds its label and count on two lines, so joining both texts
        // with | checks them in one assertion.
        assertEquals("查看数\n8|转发数\n2", text("rb_view") + "|" + text("rb_forward"));
        // Who viewed the article through the card: 陈晨 and 赵敏.
        assertNotNull(host.scrollTo("陈晨").find("陈晨"));
        assertNotNull(host.scrollTo("赵敏").find("赵敏"));
    }

    @Test
    public void aTaskDetailShowsEachReceiversProgress() {
        // The company tab's row is opened by tapping its counts text.
        host.tap("tab_mine").tap("rl_task").tap("公司任务").tap("已完成：0    进行中：1    待办：1");
        assertTrue(host.current() instanceof TaskDetailActivity);
        assertEquals("目标:  浏览人数20 客户转发次数5", text("tv_aim"));
        // Only the first seven characters are compared because the publish time follows them.
        assertEquals("王强 发布于：", text("tv_author").substring(0, 7));
        // The done tab shows first and has no one, so tv_nodata is visible; rb_doing and
        // rb_unstart switch to the in-progress and to-do receivers.
        assertTrue(host.find("tv_nodata").isShown());
        host.tap("rb_doing");
        assertEquals("李娜", text("tv_name"));
        assertEquals("8", text("tv_view_rate"));
        assertEquals("2", text("tv_forward_rate"));
        host.tap("rb_unstart");
        assertEquals("张伟", text("tv_name"));
    }

    @Test
    public void aTaskPublishedToADepartmentReachesItsEmployees() {
        host.tap("tab_mine").tap("rl_task").tap("发布任务");
        host.tap("tv_resource").tap("客户拜访的五个要点");
        // Checking a department rather than people gives a count line of one department and zero
        // people, yet the stored task lists cards 201 and 203 as receivers.
        host.tap("iv_add_user").tapNear("销售部", "check_user").tap("ll_right");
        assertEquals("已选部门数:1,已选人数:0", text("tv_user_count"));
        host.type("et_view_count", "10").tap("btn_ok");
        assertEquals("创建任务成功！", ShadowToast.getTextOfLatestToast());
        JsonObject task = newest();
        assertEquals("客户拜访的五个要点", task.get("name").getAsString());
        assertEquals("[201,203]", task.get("receivers").toString());
        assertEquals(10, task.get("viewAimCnt").getAsLong());
        // The user is in 销售部: the task is among hers, and the company's.
        assertEquals("[获客文章] 客户拜访的五个要点 待办", first(0));
        assertTrue(host.find("已完成：0    进行中：0    待办：2").isShown());
    }

    @Test
    public void aTaskIsRefusedWithoutTargetReceiverFigureOrWithAPastDeadline() {
        host.tap("tab_mine").tap("rl_task").tap("发布任务");
        // Each tap of btn_ok below is refused for the next missing field in turn: target,
        // employees, a figure, then a deadline that is not already past. Each refusal is read from
        // the latest toast.
        host.tap("ll_classify").tap("精选产品");
        host.tap("btn_ok");
        assertEquals("请选择指定内容", ShadowToast.getTextOfLatestToast());
        host.tap("tv_resource").tap("智能名片企业版");
        host.tap("btn_ok");
        assertEquals("请选择参与员工", ShadowToast.getTextOfLatestToast());
        // An employee found by name.
        host.tap("iv_add_user").tap("ll_search").type("et_search", "王").tapNear("王强", "check_user").tap("ll_right");
        // A second ll_right is needed before tv_user_count shows the one searched employee.
        host.tap("ll_right");
        assertEquals("已选部门数:0,已选人数:1", text("tv_user_count"));
        host.tap("btn_ok");
        assertEquals("任务指标必须至少填写一项", ShadowToast.getTextOfLatestToast());
        host.type("et_order_count", "2");
        // Midnight today is earlier than the current time on any run after it, so this deadline is
        // refused.
        host.tap("tv_deadline_date").choose(LocalDate.now().toString()).tap("tv_deadline_time").choose("00:00");
        host.tap("btn_ok");
        assertEquals("截止时间不得早于当前时间", ShadowToast.getTextOfLatestToast());
        int tasks = host.server().store().all("tasks").size();
        // The refusals must have stored nothing, so the store still holds only the seed's two
        // tasks.
        assertEquals(2, tasks);
        // 23:59 today passes the check, and the task goes to card 204 alone with its order figure
        // of 2.
        host.tap("tv_deadline_time").choose("23:59").tap("btn_ok");
        JsonObject task = newest();
        assertEquals("[204]", task.get("receivers").toString());
        assertEquals(2, task.get("orderAimCnt").getAsLong());
    }

    private JsonObject newest() {
        List<JsonObject> tasks = host.server().store().all("tasks");
        // Relies on the store listing tasks in the order they were added.
        return tasks.get(tasks.size() - 1);
    }

    /** The title and the state of the first row of a tab's list (0 mine, 1 the company's). */
    private String first(int tab) {
        // The tab's fragment is picked by index, and only the first child row is read, so the list
        // must already be laid out.
        RecyclerView list = ((TaskActivity) host.current()).getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.rv_list);
        View row = list.getChildAt(0);
        return ((TextView) row.findViewById(R.id.tv_title)).getText() + " " + ((TextView) row.findViewById(R.id.tv_label)).getText();
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
