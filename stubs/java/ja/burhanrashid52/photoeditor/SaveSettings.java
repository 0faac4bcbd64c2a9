/*
 * Stand-in for PhotoEditor's SaveSettings: whether a save clears the added views afterwards and
 * keeps transparency.
 */
package ja.burhanrashid52.photoeditor;

public class SaveSettings {
    final boolean clearViews;
    final boolean transparency;

    private SaveSettings(Builder builder) {
        clearViews = builder.clearViews;
        transparency = builder.transparency;
    }

    public static class Builder {
        private boolean clearViews = true;
        /**
         * Transparency defaults to off in this stub, while PhotoEditor's own builder starts with
         * both transparency and view clearing on.
         */
        private boolean transparency;

        public Builder setClearViewsEnabled(boolean clearViews) {
            this.clearViews = clearViews;
            return this;
        }

        public Builder setTransparencyEnabled(boolean transparency) {
            this.transparency = transparency;
            return this;
        }

        public SaveSettings build() {
            return new SaveSettings(this);
        }
    }
}
