/*
 * Stand-in for the unserved library com.ywp.addresspicker: the address picker panel. The app only
 * shows and hides it, so it is a plain vertical container.
 */
package com.ywp.addresspicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AddressPickerView extends LinearLayout {

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
