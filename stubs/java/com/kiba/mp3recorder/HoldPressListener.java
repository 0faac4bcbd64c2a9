/*
 * Stand-in for the unserved library com.kiba.mp3recorder: hears a hold-to-record button.
 */
package com.kiba.mp3recorder;

public interface HoldPressListener {

    void onStartPress();

    /** Released over the button after a long enough hold. */
    void onFinishPress();

    /** The finger moved onto (true) or off (false) the button while holding. */
    void onHoldButtonStateChanged(boolean inside);

    /** Released off the button (code 0) or too soon (code 1). */
    void onCancel(int code);
}
