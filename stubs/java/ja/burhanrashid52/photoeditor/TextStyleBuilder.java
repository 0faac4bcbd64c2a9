/*
 * Stand-in for PhotoEditor's TextStyleBuilder (the served 3.0.2 lacks line and letter spacing):
 * the style a text added to the editor gets.
 */
package ja.burhanrashid52.photoeditor;

import android.graphics.Typeface;
import android.widget.TextView;

public class TextStyleBuilder {
    private Integer color;
    private Float size;
    private Typeface font;
    private Integer gravity;
    private Float lineSpacing;
    private Float letterSpacing;

    public void withTextColor(int color) {
        this.color = color;
    }

    public void withTextSize(float size) {
        this.size = size;
    }

    public void withTextFont(Typeface font) {
        this.font = font;
    }

    public void withGravity(int gravity) {
        this.gravity = gravity;
    }

    /** Extra space between lines, in pixels. */
    public void withLinespacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    /** Space between letters, in ems. */
    public void withLetterspacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    void applyStyle(TextView text) {
        if (color != null) {
            text.setTextColor(color);
        }
        if (size != null) {
            text.setTextSize(size);
        }
        if (font != null) {
            text.setTypeface(font);
        }
        if (gravity != null) {
            text.setGravity(gravity);
        }
        if (lineSpacing != null) {
            text.setLineSpacing(lineSpacing, 1f);
        }
        if (letterSpacing != null) {
            text.setLetterSpacing(letterSpacing);
        }
    }
}
