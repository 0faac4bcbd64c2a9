/*
 * Shows one level of a department tree as a checkable list of sub-departments followed by
 * employees, and tracks which department and employee ids the user has picked. With no current
 * department it asks the department manager for the whole tree; otherwise it uses the department
 * passed in its arguments and fetches that department's employees only if none are cached on it
 * yet. Results come back through onDataSynEvent, which fills the list and, for the full tree,
 * builds a breadcrumb path for every department. Opening a sub-department pushes a new instance of
 * this fragment onto the back stack, handing it the same selection sets and breadcrumb map. Each
 * change to the selection is reported to the host activity through DataListener.
 */
package com.dordaria.app.ui.department;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideCircleTransform;
import com.dordaria.app.widget.LinearLayoutSpacesItemDecoration;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sdk.bean.department.Department;
import com.sdk.bean.department.Employee;
import com.sdk.event.department.DepartmentEvent;
import com.sdk.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmployeeFragment extends BaseFragment {

    /**
     * Mixed list adapter: its items are Department and Employee objects, and each is bound by type
     * in CustomerAdapter.convert.
     */
    private BaseQuickAdapter mAdapter;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.cb_select_customer)
    CheckBox cbSelectCustomer;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.rv_parts)
    RecyclerView rvParts;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;
    /**
     * root is the top of the department tree and curDept the department this instance shows;
     * curDept is null only for the first level, which loads the tree itself.
     */
    private Department root, curDept;
    private Unbinder unbinder;
    /**
     * Maps a department id to its breadcrumb path from listParents; it is filled on the first
     * level and read by deeper levels to show their path.
     */
    private HashMap<Long, List<Department>> topMap = new HashMap<>();
    private BaseQuickAdapter topAdapter;
    /**
     * Every department in the tree in depth-first order, filled by listAllDepts and read by
     * listParentDepts.
     */
    List<Department> allDepts = new ArrayList<>();
    /**
     * Department lookup by id, used to walk up the parent chain when building paths or clearing
     * ancestor selections.
     */
    Map<Long, Department> allDeptMaps = new HashMap<>();
    /**
     * Ids of checked employees; a drill-down receives this set through its arguments.
     */
    private HashSet<Long> userIds = new HashSet<>();
    /**
     * Ids of checked departments; a drill-down receives this set through its arguments.
     */
    private HashSet<Long> deptIds = new HashSet<>();
    private DataListener dataListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement DataListener, or this cast throws ClassCastException on
        // attach.
        dataListener = (DataListener) getActivity();
    }

    /**
     * Callback to the host activity, which gets the whole current id set after each change rather
     * than a single added or removed id.
     */
    public interface DataListener {

        void sendDeptIds(HashSet<Long> deptIds);

        void sendUserIds(HashSet<Long> userIds);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_employee, container, false);
        // The returned Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fragment opened by a department row gets its state here; the first level has no
        // arguments and keeps its empty defaults with a null curDept.
        if (getArguments() != null) {
            topMap = (HashMap<Long, List<Department>>) getArguments().getSerializable("topMap");
            curDept = (Department) getArguments().getSerializable("curDept");
            root = (Department) getArguments().getSerializable("root");
            userIds = (HashSet<Long>) getArguments().getSerializable("userIds");
            deptIds = (HashSet<Long>) getArguments().getSerializable("deptIds");
        }
        // The breadcrumb row is set up only for a department whose path was recorded in topMap.
        if (curDept != null && topMap.get(curDept.id) != null) {
            topAdapter = new AddressCompanyTopAdapter(R.layout.item_adress_company_organi_top, topMap.get(curDept.id));
            setTopAdapter(topAdapter);
            topAdapter.setNewData(topMap.get(curDept.id));
            topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    String name = ((Department) adapter.getItem(i)).name;
                    jumpTopFragment(i, name);
                }
            });
        }

        // The dialog is dismissed either by the cached branch of refresh or by onDataSynEvent once
        // the requested data arrives.
        showProgressDialog(getActivity(), "", true, null);
        refresh();

    }

    /**
     * Breadcrumb adapter: a department that has sub-departments is drawn in the skin colour and
     * one without them in black.
     */
    class AddressCompanyTopAdapter extends BaseQuickAdapter<Department, BaseViewHolder> {

        public AddressCompanyTopAdapter(int layoutResId, List<Department> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, Department item) {
            helper.setText(R.id.tv_name, item.name);
            if (CollectionUtil.isEmpty(item.subDepartments)) {
                helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.black));
            } else {
                helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.skin_color));
            }

        }
    }

    /**
     * The list never offers pull to refresh or load more, since each level is loaded once by
     * refresh or by an event.
     */
    private void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.addItemDecoration(new LinearLayoutSpacesItemDecoration(Utils.dip2px(getActivity(), 1.0F)));
        mAdapter = new CustomerAdapter();
        mAdapter.openLoadAnimation(1);
        rvList.setAdapter(mAdapter);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // The header box checks or unchecks every row now in the list; the listener is sent the
        // updated set once for each department or employee it visits, not once per toggle.
        cbSelectCustomer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                List<Object> objects = mAdapter.getData();
                for (Object object : objects) {
                    if (object instanceof Department) {
                        if (isChecked) {
                            deptIds.add(((Department) object).id);
                        } else {
                            deptIds.remove(((Department) object).id);
                        }
                        dataListener.sendDeptIds(deptIds);
                    }
                    if (object instanceof Employee) {
                        if (isChecked) {
                            userIds.add(((Employee) object).id);
                        } else {
                            userIds.remove(((Employee) object).id);
                        }
                        dataListener.sendUserIds(userIds);
                    }
                }
                // Rows are rebound so each row checkbox reads the new state of deptIds and
                // userIds.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Pops back stack entries until the tapped breadcrumb level is on top, popping count minus
     * position minus one of them; with 3 entries and position 0 it pops 2.
     */
    public void jumpTopFragment(int posititon, String groupname) {
        Log.v("jumpTopFragment:", groupname);
        int count = getActivity().getSupportFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < count - posititon - 1; i++) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Shows the breadcrumb as a horizontal row in rvParts.
     */
    public void setTopAdapter(BaseQuickAdapter adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvParts.setAdapter(adapter);
        rvParts.setLayoutManager(layoutManager);
    }

    /**
     * Departments with cached employees are shown at once with no request; otherwise the request's
     * result arrives later through onDataSynEvent.
     */
    private void refresh() {
        if (curDept != null) {
            //有员工的数据标记该部门以下同步过
            if (!CollectionUtil.isEmpty(curDept.employees)) {
                disProgressDialog();
                if (!CollectionUtil.isEmpty(curDept.subDepartments)) {
                    List<Object> list = new ArrayList<>();
                    list.addAll(curDept.subDepartments);
                    list.addAll(curDept.employees);
                    setData(true, list);
                } else {
                    setData(true, curDept.employees);
                }

                // If the current department itself is already selected, the header box is checked
                // as well; that fires its listener and adds every shown row to the selection.
                if (curDept != null && deptIds.contains(curDept.id)) {
                    cbSelectCustomer.setChecked(true);
                }
            } else {
                // Employees of this department are requested and handled by the
                // FETCH_EMPLOYEE_SUCCESS case.
                getService().getDepartmentManager().employees(curDept.id, "");
            }
        } else {
            // Passing null asks for the department tree, handled by the
            // FETCH_DEPARTMENT_LIST_SUCCESS case.
            getService().getDepartmentManager().departments(null);
        }

    }

    /**
     * A refresh replaces the adapter data even when data is null or empty, while an append adds
     * only a non-empty list.
     */
    private void setData(boolean isRefresh, List data) {
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // The item view cache is sized to the current item count, so every row bound so far can be
        // kept instead of recycled.
        rvList.setItemViewCacheSize(mAdapter.getItemCount());
    }

    /**
     * Runs on the main thread for every DepartmentEvent, so it may touch views; the dialog and any
     * refresh or load-more state are ended before the event type is checked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final DepartmentEvent event) {
        disProgressDialog();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        switch (event.getEvent()) {
            // Ids picked elsewhere are merged into the selection even when this level is not
            // active, so a later return shows them checked.
            case FETCH_SEARCH_EMPLOYEE_SUCCESS:
                userIds.addAll(event.getUserIds());
                mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }

        //如果还在当前界面则刷新界面
        if (isActive) {
            switch (event.getEvent()) {
                case FETCH_DEPARTMENT_LIST_SUCCESS:
                    // A single top department is taken as the root: its sub-departments are listed
                    // and its own employees fetched.
                    if (event.getDepartments().size() == 1) {
                        root = (Department) event.getDepartments().get(0);
                        setData(true, root.subDepartments);
                        getService().getDepartmentManager().employees(root.id, "");
                        listAllDepts(root);
                        listParentDepts();
                    } else {
                        setData(true, event.getDepartments());
                        getService().getDepartmentManager().employees(0L, "");
                        root = new Department();
                        root.id = 1L;
                        root.subDepartments = event.getDepartments();
                        // Every department is flattened into allDepts and allDeptMaps, then a
                        // breadcrumb path is stored for each one.
                        listAllDepts(root);
                        listParentDepts();
                    }
                    llNodata.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    break;
                case FETCH_DEPARTMENT_LIST_FAILED:
                    showToast(event.getMsg());
                    break;
                case FETCH_EMPLOYEE_SUCCESS:
                    // Employees for another department are ignored on a drill-down level; they are
                    // stored on curDept so refresh can skip the request next time.
                    if (curDept != null && curDept.id == event.getDepartmentId()) {
                        curDept.employees = event.getEmployees();
                    } else if (curDept != null) {
                        break;
                    }

                    // On the first level the root's sub-departments come first and the fetched
                    // employees follow them.
                    if (curDept == null) {
                        List<Object> list = new ArrayList<>();
                        list.addAll(root.subDepartments);
                        list.addAll(event.getEmployees());
                        setData(true, list);
                    } else if (curDept != null && !CollectionUtil.isEmpty(curDept.subDepartments)) {
                        List<Object> list = new ArrayList<>();
                        list.addAll(curDept.subDepartments);
                        list.addAll(event.getEmployees());
                        setData(true, list);
                    } else {
                        setData(true, event.getEmployees());
                    }
                    if (curDept != null && deptIds.contains(curDept.id)) {
                        cbSelectCustomer.setChecked(true);
                    }
                    break;
                case FETCH_EMPLOYEE_FAILED:
                    showToast(event.getMsg());
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Walks the tree depth first, adding each department to both the list and the id map;
     * recursion stops at a department with no sub-departments.
     */
    public void listAllDepts(Department root) {
        allDepts.add(root);
        allDeptMaps.put(root.id, root);
        if (CollectionUtil.isEmpty(root.subDepartments)) {
            return;
        }
        for (Department subdept : root.subDepartments) {
            listAllDepts(subdept);
        }
    }

    /**
     * Stores, for every department in allDepts, its path keyed by its own id.
     */
    public void listParentDepts() {
        for (Department department : allDepts) {
            topMap.put(department.id, listParents(department));
        }
    }

    /**
     * Builds the path by walking parent ids upward through allDeptMaps and inserting each level at
     * the front, so the result runs from top to bottom.
     */
    public List<Department> listParents(Department department) {
        Log.v("pathList:id:", "" + department.id);
        List<Department> pathList = new ArrayList<>();
        if (department != null) {
            // 从本部门向上逐级加入路径，直到顶层部门
            Department current = department;
            // The walk stops at a department whose parent is 0 or less, or whose parent is not in
            // the map, and that department is left out; for A (parent 0) above B above C, the path
            // of C is B then C.
            while (current != null && current.parent > 0L) {
                pathList.add(0, current);
                current = allDeptMaps.get(current.parent);
            }
        }
        for (Department department1 : pathList) {
            Log.v("pathList:", department1.name);
        }
        return pathList;
    }


    /**
     * Releasing the bound views means view fields must not be used after this point.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ll_search, R.id.tv_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens employee search with the current set of selected employee ids.
            case R.id.ll_search:
                Intent intent = new Intent(mContext, EmployeeSearchActivity.class);
                intent.putExtra("userIds", userIds);
                startActivity(intent);
                break;
            case R.id.tv_contact:
                // Pops every back stack entry, so each drill-down level added by a department row
                // is closed.
                int count = getActivity().getSupportFragmentManager().getBackStackEntryCount();
                for (int i = 0; i < count; i++) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
                break;
        }
    }

    /**
     * Binds either a Department or an Employee row onto the same item layout, sharing one
     * checkbox, name field and image.
     */
    class CustomerAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

        public CustomerAdapter() {
            super(R.layout.item_select_customer, null);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final Object item) {
            if (item instanceof Department) {
                Department department = (Department) item;
                helper.setText(R.id.tv_name, department.name);
                ((CheckBox) helper.getView(R.id.check_user)).setOnCheckedChangeListener(null);
                if (deptIds.contains(department.id)) {
                    ((CheckBox) helper.getView(R.id.check_user)).setChecked(true);
                    ((CheckBox) helper.getView(R.id.check_user)).setBackgroundResource(R.drawable.setting_check_box_blue_checked);
                } else {
                    ((CheckBox) helper.getView(R.id.check_user)).setChecked(false);
                    ((CheckBox) helper.getView(R.id.check_user)).setBackgroundResource(R.drawable.setting_check_box_normal);
                }
                ((CheckBox) helper.getView(R.id.check_user)).setOnCheckedChangeListener(
                        new CheckBox.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView,
                                                         boolean isChecked) {
                                // Unchecking a department removes it, its direct sub-departments
                                // and its cached employees from the selection; deeper
                                // sub-departments are not visited.
                                if (!isChecked) {
                                    deptIds.remove(department.id);
                                    buttonView.setBackgroundResource(R.drawable.setting_check_box_normal);
                                    if (!CollectionUtil.isEmpty(department.subDepartments)) {
                                        for (Department department : department.subDepartments) {
                                            deptIds.remove(department.id);
                                        }
                                    }
                                    if (!CollectionUtil.isEmpty(department.employees)) {
                                        for (Employee employee : department.employees) {
                                            userIds.remove(employee.id);
                                        }
                                    }
                                    // Each ancestor found through allDeptMaps is deselected too,
                                    // since a parent can no longer count as fully chosen; the walk
                                    // ends at a parent id of 0 or at an id not in the map.
                                    Long parent = department.parent;
                                    while (parent != null && parent.intValue() > 0) {
                                        deptIds.remove(parent);
                                        Department parentDept = allDeptMaps.get(parent);
                                        if (parentDept == null) {
                                            break;
                                        }
                                        parent = parentDept.parent;
                                    }
                                } else {
                                    deptIds.add(department.id);
                                    buttonView.setBackgroundResource(R.drawable.setting_check_box_blue_checked);

                                }
                                dataListener.sendDeptIds(deptIds);
                            }
                        });

                // Tapping a department row opens the next level in R.id.rl_main and adds it to the
                // back stack, so jumpTopFragment and the contact header can pop back to it.
                helper.getView(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        EmployeeFragment employeeFragment = new EmployeeFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("curDept", department);
                        bundle.putSerializable("topMap", topMap);
                        bundle.putSerializable("root", root);
                        bundle.putSerializable("userIds", userIds);
                        bundle.putSerializable("deptIds", deptIds);
                        employeeFragment.setArguments(bundle);
                        transaction.replace(R.id.rl_main, employeeFragment, department.name);
                        transaction.addToBackStack("company");
                        transaction.commit();
                    }
                });

                // The image is loaded only while the activity is not finishing, and mContext must
                // be an Activity for this cast to work.
                if (!((Activity) mContext).isFinishing()) {
                    Glide.with((Context) mContext).load("")
                            .transform(new GlideCircleTransform(mContext))
                            .placeholder(R.drawable.ic_res_promotion)//加载占位图
                            .into((ImageView) helper.getView(R.id.iv_product));
                }
            }
            if (item instanceof Employee) {
                Employee employee = (Employee) item;
                helper.setText(R.id.tv_name, employee.name);
                ((CheckBox) helper.getView(R.id.check_user)).setOnCheckedChangeListener(null);
                if (userIds.contains(employee.id)) {
                    ((CheckBox) helper.getView(R.id.check_user)).setChecked(true);
                    ((CheckBox) helper.getView(R.id.check_user)).setBackgroundResource(R.drawable.setting_check_box_blue_checked);
                } else {
                    ((CheckBox) helper.getView(R.id.check_user)).setChecked(false);
                    ((CheckBox) helper.getView(R.id.check_user)).setBackgroundResource(R.drawable.setting_check_box_normal);
                }
                ((CheckBox) helper.getView(R.id.check_user)).setOnCheckedChangeListener(
                        new CheckBox.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView,
                                                         boolean isChecked) {
                                // Unchecking an employee also deselects its department and every
                                // ancestor found through allDeptMaps.
                                if (!isChecked) {
                                    userIds.remove(employee.id);
                                    buttonView.setBackgroundResource(R.drawable.setting_check_box_normal);

                                    Long parent = employee.departmentId;
                                    while (parent != null && parent.intValue() > 0) {
                                        deptIds.remove(parent);
                                        Department parentDept = allDeptMaps.get(parent);
                                        if (parentDept == null) {
                                            break;
                                        }
                                        parent = parentDept.parent;
                                    }
                                } else {
                                    userIds.add(employee.id);
                                    buttonView.setBackgroundResource(R.drawable.setting_check_box_blue_checked);

                                }
                                dataListener.sendUserIds(userIds);
                            }
                        });

                // A tap anywhere on an employee row flips its checkbox, which runs the listener
                // above.
                helper.getView(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((CheckBox) helper.getView(R.id.check_user)).setChecked(!((CheckBox) helper.getView(R.id.check_user)).isChecked());
                    }
                });

                if (!((Activity) mContext).isFinishing()) {
                    Glide.with((Context) mContext).load(employee.logo)
                            .transform(new GlideCircleTransform(mContext))
                            .placeholder(R.drawable.default_my_avatar)//加载占位图
                            .into((ImageView) helper.getView(R.id.iv_product));
                }
            }
        }

    }
}
