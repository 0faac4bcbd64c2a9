package com.sdk.manager;

import android.content.Context;

/**
 * Common life cycle of the SDK managers: init once with the application context, destroy on
 * shutdown.
 */
public interface BaseManager {

    void init(Context context);

    void destroy();
}
