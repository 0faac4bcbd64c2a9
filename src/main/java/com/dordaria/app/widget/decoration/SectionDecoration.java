/*
 * Reserves a band above each row whose section name differs from the row before it, and paints
 * that band with the name in onDraw, under the rows. When sticky is set, onDrawOver paints the top
 * visible row's section band over the list. The callback is asked for names by adapter position
 * and must return a non-null name for every shown row and the row before it, because startsSection
 * compares them with equals.
 */
package com.dordaria.app.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dordaria.app.R;

/**
 * Section headers of a list: a band of the given height (10dp unless given) with the section's
 * name above the first row of each section (the callback names the section of a row); without
 * showFirst the list's first row gets none. With sticky set, the section of the top row also
 * stays drawn at the top of the list.
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {

    public interface DecorationCallback {
        String getData(int position);
    }

    private final DecorationCallback callback;
    private final int height;
    private final boolean sticky;
    private final boolean showFirst;
    private final Paint band = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SectionDecoration(Context context, boolean showFirst, boolean sticky, DecorationCallback callback) {
        this(context, (int) (10 * context.getResources().getDisplayMetrics().density), sticky, callback, showFirst);
    }

    public SectionDecoration(Context context, int height, boolean sticky, DecorationCallback callback) {
        this(context, height, sticky, callback, true);
    }

    private SectionDecoration(Context context, int height, boolean sticky, DecorationCallback callback, boolean showFirst) {
        // Doubled here, while the text size below uses the value passed in: height 30px gives 60px
        // bands and 42px text.
        this.height = height * 2;
        this.sticky = sticky;
        this.showFirst = showFirst;
        this.callback = callback;
        band.setColor(context.getResources().getColor(R.color.page_bg));
        text.setColor(context.getResources().getColor(R.color.text_gray));
        text.setTextSize(height * 1.4f);
    }

    private boolean startsSection(int position) {
        // Position 0 has no row before it, so showFirst alone decides whether the list opens with
        // a header.
        return position == 0 ? showFirst : !callback.getData(position).equals(callback.getData(position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view without an adapter position gets no band, and onDraw skips it the same way.
        outRect.top = position != RecyclerView.NO_POSITION && startsSection(position) ? height : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && startsSection(position)) {
                // The band fills exactly the offset reserved in getItemOffsets, ending at the
                // child's top edge.
                drawHeader(c, parent, callback.getData(position), child.getTop() - height);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (sticky && parent.getChildCount() > 0) {
            int position = parent.getChildAdapterPosition(parent.getChildAt(0));
            if (position != RecyclerView.NO_POSITION) {
                // Always drawn at y 0, on top of the rows, so it covers any scrolling header
                // beneath it; it is not pushed up when the next section arrives.
                drawHeader(c, parent, callback.getData(position), 0);
            }
        }
    }

    private void drawHeader(Canvas c, RecyclerView parent, String name, int top) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height, band);
        // The text starts half a band in from the left padding, with its baseline at 70% of the
        // band's height.
        c.drawText(name, parent.getPaddingLeft() + height / 2f, top + height * 0.7f, text);
    }
}
