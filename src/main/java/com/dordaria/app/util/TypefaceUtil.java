package com.dordaria.app.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

/**
 * The fonts a poster template may name (its widgets' font class), each a file in the app's
 * assets (fonts/NAME.ttf), in the order of getFonts. The first is the default font.
 */
public class TypefaceUtil {
    public static final String[] FONTS = {"PingHeiBold", "方正卡通简体", "方正流行体简体", "方正胖头鱼", "华文行楷", "华文新魏", "ZCOOL-Kuaile"};

    public static List<Typeface> getFonts(Context context) {
        List<Typeface> fonts = new ArrayList<>();
        for (String font : FONTS) {
            fonts.add(Typeface.createFromAsset(context.getAssets(), "fonts/" + font + ".ttf"));
        }
        return fonts;
    }

    public static Typeface defaultFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/" + FONTS[0] + ".ttf");
    }
}
