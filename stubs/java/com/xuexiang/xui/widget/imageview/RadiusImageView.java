/*
 * Stand-in for the unserved library com.xuexiang.xui: an ImageView clipped to rounded corners.
 */
package com.xuexiang.xui.widget.imageview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * The corner radius is fixed at 4 dp, whereas the library reads it from XML attributes.
 */
public class RadiusImageView extends ImageView {

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float radius = 4 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
