package com.dordaria.app.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Creates a tag of the user's own from a customer's tag editor: the same screen as the tag list's
 * AddCustomTagActivity under the path that the editor builds.
 */
@Route(path = "/activity/AddCustomerLabelA")
public class AddCustomerLabelActivity extends AddCustomTagActivity {
}
