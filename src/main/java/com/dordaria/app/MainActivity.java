package com.dordaria.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.fragment.ConversationFragment;
import com.dordaria.app.fragment.CustomerFragment;
import com.dordaria.app.fragment.DashboardFragment;
import com.dordaria.app.fragment.My2Fragment;
import com.dordaria.app.fragment.ResourceFragment;
import com.dordaria.app.fragment.mall.FrontFragment;
import com.dordaria.app.util.AppManager;
import com.sdk.event.system.MenuEvent;
import com.sdk.event.user.LoginEvent;
import com.sdk.type.Menu;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: a bottom bar of five tabs (home, messages, customers, resources, my) over
 * the selected tab's content. The "index" extra picks the tab (0 when absent). The home tab is the
 * dashboard for a company whose menu is SERVICE and the mall front page for a PRODUCT menu. Opening it after a
 * login loads the session's context: the companies and company menu, and the IM signature that
 * logs the user in to chat (BaseActivity's handlers take the answers). A logout closes the app's
 * screens and opens the login screen.
 */
@Route(path = "/activity/mainA")
public class MainActivity extends BaseActivity {

    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_msg, R.id.tab_customer, R.id.tab_resource, R.id.tab_mine};

    private int index;
    /** Each tab's content, made the first time the tab is shown. */
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int tab = i;
            fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            findViewById(TAB_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(tab);
                }
            });
        }
        selectTab(getIntent().getIntExtra("index", 0));
        getCompanies();
        getUserSign();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(intent.getIntExtra("index", index));
    }

    public void selectTab(int index) {
        this.index = index;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
            if (fragments[i] != null && i != index) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[index] != null) {
            transaction.show(fragments[index]);
        } else if ((fragments[index] = newTab(index)) != null) {
            transaction.add(R.id.fl_content, fragments[index], "tab" + index);
        }
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(LoginEvent event) {
        super.onDataSynEvent(event);
        if (event.getEvent() == LoginEvent.EventType.LOGOUT) {
            AppManager.getInstance().finishAllActivity();
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    /** The home tab follows the company menu when it arrives. */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MenuEvent event) {
        super.onDataSynEvent(event);
        if (fragments[0] != null && fragments[0] instanceof FrontFragment != isProductMenu()) {
            getSupportFragmentManager().beginTransaction().remove(fragments[0]).commitNowAllowingStateLoss();
            fragments[0] = null;
            if (index == 0) {
                selectTab(0);
            }
        }
    }

    private static boolean isProductMenu() {
        return App.getInstance().getAppMenu() == Menu.PRODUCT.getType();
    }

    private static Fragment newTab(int index) {
        switch (index) {
            case 0:
                return isProductMenu() ? new FrontFragment() : new DashboardFragment();
            case 1:
                return new ConversationFragment();
            case 2:
                return new CustomerFragment();
            case 3:
                return new ResourceFragment();
            case 4:
                return new My2Fragment();
            default:
                return null;
        }
    }
}
