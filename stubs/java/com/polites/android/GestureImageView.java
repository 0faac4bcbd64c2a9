/*
 * Stand-in for the unserved library com.polites.android: an ImageView that zooms with a pinch and
 * pans with a drag; reset() shows the image unscaled again.
 */
package com.polites.android;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class GestureImageView extends ImageView {

    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector panDetector;
    private final ScaleType initialScaleType;

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialScaleType = getScaleType();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                startZooming();
                // Unlike the library, which keeps the scale between its min-scale and max-scale
                // settings, this stub applies each pinch factor to the matrix with no limit.
                zoom.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(zoom);
                return true;
            }
        });
        panDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScaleType() != ScaleType.MATRIX) {
                    return false;
                }
                zoom.postTranslate(-distanceX, -distanceY);
                setImageMatrix(zoom);
                return true;
            }
        });
    }

    /** Switches to matrix scaling, starting from how the image is shown now. */
    private void startZooming() {
        if (getScaleType() != ScaleType.MATRIX) {
            zoom.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
    }

    public void reset() {
        zoom.reset();
        setScaleType(initialScaleType);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        panDetector.onTouchEvent(event);
        return super.onTouchEvent(event) || isClickable() || getDrawable() != null;
    }
}
