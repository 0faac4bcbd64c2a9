/*
 * Shows a full-screen ViewPager of four guide images with a matching row of dot indicators, and
 * stores the guide-seen flag that App reads on the next start. onCreate must call initViewPager
 * before initPoint, because the dot count comes from viewList. onPageSelected keeps currentItem
 * and the dots in step with the pager, and shows the bottom button only on the last page. Tapping
 * that button routes to the splash screen and closes this activity.
 */
package com.dordaria.app;

import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.adapter.GuidePageAdapter;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.PreferencesUtil;
import com.dordaria.app.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greendao.user.User;

@Route(path = "/activity/guideA")
public class GuidePageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    public static final String TAG = "GuidePageActivity";
    private LinearLayout ll_guide_bottom;
    private ImageView[] ivPointArray;
    private ImageView iv_point;
    private LinearLayout vg;
    private List<View> viewList;
    private int currentItem;
    private ViewPager vp;
    private int[] imageIdArray = {R.drawable.ic_guide_1, R.drawable.ic_guide_2, R.drawable.ic_guide_3, R.drawable.ic_guide_4};

    @Override
    protected void onCreate(Bundle bundle) {
        // 1024 is FLAG_FULLSCREEN, set before the content view is attached.
        getWindow().addFlags(1024);
        super.onCreate(bundle);
        setContentView(R.layout.activity_guidepage);
        // Saved as soon as the screen opens, so the guide counts as seen even if the user leaves
        // before the last page.
        PreferencesUtil.put(this.mContext, AppConstants.GUIDE, true);
        initViewPager();
        initPoint();
    }

    private void initViewPager() {
        this.vp = (ViewPager) findViewById(R.id.guide_vp);
        // Records where a touch goes down (action 0) and up (action 1), and reads the screen width
        // on release. Returning false lets the ViewPager still handle the swipe.
        this.vp.setOnTouchListener(new View.OnTouchListener() {
            float startX;
            float endX;
            float startY;
            float endY;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                if (action == 0) {
                    startX = event.getX();
                    startY = event.getY();
                } else if (action == 1) {
                    endX = event.getX();
                    endY = event.getY();
                    WindowManager windowManager = (WindowManager) GuidePageActivity.this.getApplicationContext().getSystemService("window");
                    Point point = new Point();
                    windowManager.getDefaultDisplay().getSize(point);
                    int x = point.x;
                    if (GuidePageActivity.this.currentItem == GuidePageActivity.this.imageIdArray.length - 1) {
                        int quarter = x / 4;
                    }
                }
                return false;
            }
        });
        this.viewList = new ArrayList<>();
        for (int i = 0; i < this.imageIdArray.length; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_guide_item, null);
            this.viewList.add(view);
            ((ImageView) view.findViewById(R.id.guide_iv)).setImageResource(this.imageIdArray[i]);
            // Only the last page's view holds the bottom button, and ll_guide_bottom keeps that
            // view for onPageSelected to show or hide.
            if (i == this.imageIdArray.length - 1) {
                this.ll_guide_bottom = (LinearLayout) view.findViewById(R.id.ll_guide_bottom);
                this.ll_guide_bottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        User user = GuidePageActivity.this.user;
                        ARouter.getInstance().build("/activity/splashA").navigation();
                        GuidePageActivity.this.finish();
                    }
                });
            }
        }
        this.vp.setAdapter(new GuidePageAdapter(this.viewList));
        this.vp.setOnPageChangeListener(this);
    }

    private void initPoint() {
        this.vg = (LinearLayout) findViewById(R.id.guide_ll_point);
        this.ivPointArray = new ImageView[this.viewList.size()];
        for (int i = 0; i < this.viewList.size(); i++) {
            this.iv_point = new ImageView(this);
            // Each dot is a 6dp square, but the margins are raw pixels, not dp.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Utils.dip2px(this.mContext, 6.0f), Utils.dip2px(this.mContext, 6.0f));
            layoutParams.setMargins(10, 0, 10, 10);
            this.iv_point.setLayoutParams(layoutParams);
            this.ivPointArray[i] = this.iv_point;
            // Only dot 0 starts lit, because onPageSelected does not fire for the first page
            // shown.
            if (i == 0) {
                this.ivPointArray[i].setBackgroundResource(R.drawable.ic_point_on);
            } else {
                this.ivPointArray[i].setBackgroundResource(R.drawable.ic_point_off);
            }
            this.vg.addView(this.ivPointArray[i]);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        this.currentItem = position;
        // For position 2 of 4, each pass relights dot 2 and turns off whichever other dot i points
        // to, leaving dots 0, 1 and 3 off.
        for (int i = 0; i < this.imageIdArray.length; i++) {
            this.ivPointArray[position].setBackgroundResource(R.drawable.ic_point_on);
            if (position != i) {
                this.ivPointArray[i].setBackgroundResource(R.drawable.ic_point_off);
            }
        }
        // 0 is VISIBLE and 8 is GONE, so the button shows only on page 3 of pages 0 to 3.
        if (position == this.imageIdArray.length - 1) {
            this.ll_guide_bottom.setVisibility(0);
        } else {
            this.ll_guide_bottom.setVisibility(8);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
