/*
 * Adds one CustomerFragment with setHasTitle(false) into fl_content on first creation. The @Route
 * path lets the activity be opened through ARouter.
 */
package com.dordaria.app.ui.customer;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.fragment.CustomerFragment;

/**
 * All the user's customers, as the customers tab shows them, under a title bar with a way back.
 */
@Route(path = "/activity/CustomerA")
public class CustomerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer);
        setTitle((TextView) findViewById(R.id.tv_title), "客户");
        onBack(findViewById(R.id.ll_left));
        // After recreation the FragmentManager restores the fragment itself, so adding it only
        // when there is no saved state avoids a second copy.
        if (savedInstanceState == null) {
            CustomerFragment fragment = new CustomerFragment();
            fragment.setHasTitle(false);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
        }
    }
}
