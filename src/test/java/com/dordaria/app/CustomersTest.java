package com.dordaria.app;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordaria.host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The customers tab: today's figures and the customers of the user's card, in the chosen order.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomersTest {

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
    public void theCustomersTabShowsTodaysFiguresAndTheCustomersInTheChosenOrder() {
        host.tap("tab_customer");
        // Today: one new customer, one view, one question, one order.
        assertEquals("1|1|1|1", text("tv_data0_value") + "|" + text("tv_data1_value") + "|" + text("tv_data2_value") + "|" + text("tv_data3_value"));
        assertEquals("共3名客户", text("tv_customer_count"));
        host.tap("ll_date").tap("成交率");
        assertEquals("赵敏|陈晨|孙丽|", names());
        assertEquals("预计成交率:80%", text("tv_time"));
        host.tap("ll_date").tap("跟进时间");
        assertEquals("孙丽", names().split("\\|")[0]);
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** The names on the shown rows of the list, in order. */
    private String names() {
        StringBuilder sb = new StringBuilder();
        ViewGroup list = (ViewGroup) host.find("rv_list");
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) {
                sb.append(((TextView) name).getText()).append('|');
            }
        }
        return sb.toString();
    }
}
