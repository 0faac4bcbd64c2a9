/*
 * Hosts an EmployeeFragment in rl_main and collects the selection it reports. The launching intent
 * supplies the user and department id sets, which are passed to the fragment as arguments. The
 * fragment reports back through the DataListener callbacks, which add ids to these sets. Tapping
 * done returns both sets as the result.
 */
package com.dordaria.app.ui.department;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.sdk.bean.department.Department;
import com.ui.widget.IconFontTextView;

import java.util.HashMap;
import java.util.HashSet;

public class EmployeeActivity extends BaseActivity implements EmployeeFragment.DataListener {
    /**
     * This request code is public so that other screens can use it when launching this one.
     */
    public static final int REQUEST_ADD_EMPLOYEE = 532;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    private HashSet<Long> userIds = new HashSet<>();
    private HashSet<Long> deptIds = new HashSet<>();
    private Department department;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_select_employee);
        ButterKnife.bind(this);
        setTitle(tvTitle, "选择员工");
        onNext(llRight, tvRightText, R.string.done);
        onBack(llLeft);
        userIds = (HashSet<Long>) getIntent().getSerializableExtra("userIds");
        deptIds = (HashSet<Long>) getIntent().getSerializableExtra("deptIds");
        // The fragment is added only on first creation. After a recreation the fragment manager
        // restores the existing fragment, and adding another would stack a second one in rl_main.
        if (savedInstanceState == null) {
            refresh();
        }
    }

    @Override
    public void onclickNext() {
        super.onclickNext();
        Intent intent = new Intent();
        intent.putExtra("userIds", userIds);
        intent.putExtra("deptIds", deptIds);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void refresh() {
        EmployeeFragment employeeFragment = new EmployeeFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle args = new Bundle();
        // department is not assigned in this class, so curDept and root are passed as null, and
        // topMap starts empty.
        args.putSerializable("curDept", department);
        args.putSerializable("topMap", new HashMap<Integer, Department>());
        args.putSerializable("root", department);
        args.putSerializable("userIds", userIds);
        args.putSerializable("deptIds", deptIds);
        employeeFragment.setArguments(args);
        transaction.add(R.id.rl_main, employeeFragment);
        transaction.commit();
    }

    @Override
    public void sendUserIds(HashSet<Long> datas) {
        // Ids are only added here. Nothing in this class removes an id from either set.
        userIds.addAll(datas);
    }

    @Override
    public void sendDeptIds(HashSet<Long> datas) {
        deptIds.addAll(datas);
    }
}
