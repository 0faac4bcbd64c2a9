package com.dordaria.app.util;

import android.content.Context;

/**
 * Looks up a resource id by its type and name, 0 when there is none.
 */
public class MResource {

    public static int getIdByName(Context context, String className, String name) {
        return context.getResources().getIdentifier(name, className, context.getPackageName());
    }
}
