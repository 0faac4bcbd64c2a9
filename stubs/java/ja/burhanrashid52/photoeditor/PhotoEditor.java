/*
 * Stand-in for PhotoEditor (the served 3.0.2 lacks the placed addImage/addText the app calls):
 * lays pictures and texts at given places on a PhotoEditorView and saves what it shows as a PNG.
 */
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Added pictures and texts here are plain views held at fixed margins, and touch cannot move,
 * scale or delete them, unlike the library, whose added views take drag and pinch gestures.
 * setPinchTextScalable is accepted and ignored.
 */
public class PhotoEditor {

    public interface OnSaveListener {
        void onSuccess(String imagePath);

        void onFailure(Exception exception);
    }

    private final Context context;
    private final PhotoEditorView parentView;
    private final Typeface defaultTypeface;
    private final List<View> addedViews = new ArrayList<>();

    private PhotoEditor(Builder builder) {
        context = builder.context;
        parentView = builder.parentView;
        defaultTypeface = builder.defaultTypeface;
    }

    /** A picture with its margins (left, top, right, bottom) and size; a size of 0 wraps it. */
    public void addImage(Bitmap image, int left, int top, int right, int bottom, int width, int height) {
        ImageView view = new ImageView(context);
        view.setImageBitmap(image);
        add(view, left, top, right, bottom, width, height);
    }

    /** A text in a style, placed as addImage places a picture. */
    public void addText(String text, TextStyleBuilder style, int left, int top, int right, int bottom, int width, int height) {
        TextView view = new TextView(context);
        view.setText(text);
        if (defaultTypeface != null) {
            view.setTypeface(defaultTypeface);
        }
        style.applyStyle(view);
        add(view, left, top, right, bottom, width, height);
    }

    private void add(View view, int left, int top, int right, int bottom, int width, int height) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT, height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(left, top, right, bottom);
        parentView.addView(view, params);
        addedViews.add(view);
    }

    public void clearAllViews() {
        for (View view : addedViews) {
            parentView.removeView(view);
        }
        addedViews.clear();
    }

    /** Draws what the editor shows into a PNG at imagePath. */
    public void saveAsFile(String imagePath, SaveSettings settings, OnSaveListener listener) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, parentView.getWidth()), Math.max(1, parentView.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (!settings.transparency) {
            canvas.drawColor(Color.WHITE);
        }
        parentView.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(imagePath)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            listener.onFailure(e);
            return;
        }
        if (settings.clearViews) {
            clearAllViews();
        }
        listener.onSuccess(imagePath);
    }

    public static class Builder {
        private final Context context;
        private final PhotoEditorView parentView;
        private Typeface defaultTypeface;

        public Builder(Context context, PhotoEditorView parentView) {
            this.context = context;
            this.parentView = parentView;
        }

        public Builder setPinchTextScalable(boolean scalable) {
            return this;
        }

        public Builder setDefaultTextTypeface(Typeface typeface) {
            defaultTypeface = typeface;
            return this;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }
}
