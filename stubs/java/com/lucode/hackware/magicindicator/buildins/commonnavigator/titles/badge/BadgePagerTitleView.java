/*
 * Stand-in for com.lucode.hackware.magicindicator (a repackaged copy of MagicIndicator that no
 * registry serves): a tab title with a badge view over its top right corner; selecting the tab can drop the badge.
 */
package com.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {

    private IPagerTitleView inner;
    private View badge;
    private boolean autoCancelBadge = true;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public void setInnerPagerTitleView(IPagerTitleView inner) {
        if (this.inner != null) {
            removeView((View) this.inner);
        }
        this.inner = inner;
        addView((View) inner, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBadgeView(View badge) {
        if (this.badge != null) {
            removeView(this.badge);
        }
        this.badge = badge;
        if (badge != null) {
            addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
    }

    public View getBadgeView() {
        return badge;
    }

    /**
     * Both rules are ignored here and the badge stays at the top end corner; the library places
     * the badge from each rule's anchor and offset.
     */
    public void setXBadgeRule(BadgeRule rule) {
    }

    public void setYBadgeRule(BadgeRule rule) {
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        this.autoCancelBadge = autoCancelBadge;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (inner != null) {
            inner.onSelected(index, totalCount);
        }
        if (autoCancelBadge) {
            setBadgeView(null);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (inner != null) {
            inner.onDeselected(index, totalCount);
        }
    }
}
