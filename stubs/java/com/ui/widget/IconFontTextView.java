/*
 * Stand-in for the unserved library com.ui.widget: a TextView for icon-font glyphs. It draws with
 * the font assets/iconfont.ttf when the app ships one, and with the default face otherwise.
 */
package com.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class IconFontTextView extends TextView {

    private static Typeface iconFont;
    private static boolean fontLookedUp;

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface font = iconFont(context);
        if (font != null) {
            setTypeface(font);
        }
    }

    private static synchronized Typeface iconFont(Context context) {
        if (!fontLookedUp) {
            fontLookedUp = true;
            try {
                iconFont = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
            } catch (RuntimeException missing) {
                iconFont = null;
            }
        }
        return iconFont;
    }
}
