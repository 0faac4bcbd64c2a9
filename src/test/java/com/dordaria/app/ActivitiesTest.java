/*
 * Robolectric tests that log in as 13800000002 and walk from the resources tab into company
 * activities and promotions, comparing the list, detail, sign-up, participation and browse-data
 * screens with fixture data in the Host's server store. Views are found by resource id or by
 * visible text, and the text helper reads a TextView's content for exact comparisons.
 */
package com.dordaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordaria.app.activity.ActivityActivity;
import com.dordaria.app.activity.ActivityDetailActivity;
import com.dordaria.app.activity.PromotionActionListActivity;
import com.dordaria.app.activity.PromotionDetailActivity;
import com.dordaria.app.activity.PromotionFormDetailActivity;
import com.dordaria.app.activity.SignUpActivity;
import com.dordaria.app.activity.SignUpDetailActivity;
import com.dordaria.app.ui.common.BrowseDetailActivity;
import com.dordaria.host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The activities and promotions of company 1, from the resources tab, as 13800000002 sees them.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.launchAgreed();
        // Login lands on the home tab, whose permission request is allowed at once so each test
        // starts from the home screen.
        host.logIn("13800000002", "123456").answerPermissions(true);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void anActivityOfTheListOpensWithItsSignUps() {
        host.tap("tab_resource").tap("活动");
        assertTrue(host.current() instanceof ActivityActivity);
        assertTrue(host.find("客户答谢会").isShown());
        host.tap("新品发布会");
        assertTrue(host.current() instanceof ActivityDetailActivity);
        assertEquals("新品发布会", text("tv_subject"));
        assertEquals("活动地点: 北京市朝阳区示例路1号", text("tv_address"));
        // The count of two matches the fixture sign-ups that the sign-up list and the browse data
        // show later.
        assertEquals("已有2人报名", text("tv_signup"));
        // Who signed up, the latest first, and what one filled in.
        host.tap("ll_sign_up");
        assertTrue(host.current() instanceof SignUpActivity);
        host.tap("陈晨");
        assertTrue(host.current() instanceof SignUpDetailActivity);
        assertTrue(host.find("人数").isShown());
        // Finds the field label and its filled-in value in the selected sign-up's details.
        assertTrue(host.find("2").isShown());

        // Its browse data counts the same sign-ups and lists them on their tab.
        host.back().back().tap("tv_right").tap("浏览数据").tap("rb_signup");
        assertTrue(host.current() instanceof BrowseDetailActivity);
        // After going back twice to the activity detail and opening its browse data from the
        // title-bar menu, the sign-up tab's label holds the label and the count on two lines.
        assertEquals("报名数\n2", text("rb_signup"));
        assertTrue(host.find("赵敏") != null);
        host.scrollTo("陈晨");
    }

    @Test
    public void aPromotionOfTheListOpensWithWhoTookPartAndWhoLikedTheirShare() {
        // Before the promotion is opened, its images property in the store is set to one file on
        // the test server, so the detail's picture list has exactly one item.
        host.server().store().get("promotions", 3501).addProperty("images", host.server().base() + "files/poster.png");
        host.tap("tab_resource").tap("裂变活动").tap("集赞送好礼");
        assertTrue(host.current() instanceof PromotionDetailActivity);
        assertEquals("集满20个赞即可到店领取礼品。", text("tv_content"));
        // Its one picture.
        assertEquals(1, ((RecyclerView) host.find("rv_list")).getAdapter().getItemCount());
        // The two likes are the fixture participant's share being liked twice.
        assertEquals("已有2人点赞", text("tv_signup"));
        // Who took part: 孙丽, whose share 陈晨 and 赵敏 liked.
        host.tap("ll_sign_up").tap("rb_participate");
        // The participation tab lists the one fixture participant.
        assertEquals("孙丽", text("tv_customer"));
        // The participant's row shows the same two likes as "+2".
        assertEquals("+2", text("tv_praise_count"));
        host.tap("ll_view");
        assertTrue(host.current() instanceof PromotionActionListActivity);
        assertTrue(host.find("陈晨").isShown());
        assertTrue(host.find("赵敏").isShown());
    }

    @Test
    public void aFormPromotionsEntryShowsWhatTheCustomerFilledIn() {
        host.tap("tab_resource").tap("裂变活动").tap("报名领取试用装");
        // For this form promotion, the entry opened from the rb_praise tab leads to the form
        // details rather than to a like list.
        host.tap("ll_sign_up").tap("rb_praise").tap("ll_view");
        assertTrue(host.current() instanceof PromotionFormDetailActivity);
        // The phone number the customer entered in the form is shown.
        assertTrue(host.find("13900000702").isShown());
    }

    /**
     * Casts the found view, so an id that is absent or is not a TextView fails the test with an
     * exception rather than an assertion message.
     */
    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
