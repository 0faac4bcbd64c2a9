/*
 * Stand-in for the unserved library org.devio.takephoto: the output size and aspect ratio of a crop.
 */
package org.devio.takephoto.model;

import java.io.Serializable;

public class CropOptions implements Serializable {

    int outputX;
    int outputY;
    int aspectX;
    int aspectY;
    boolean withOwnCrop;

    public int getOutputX() {
        return outputX;
    }

    public int getOutputY() {
        return outputY;
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setOutputX(int outputX) {
            options.outputX = outputX;
            return this;
        }

        public Builder setOutputY(int outputY) {
            options.outputY = outputY;
            return this;
        }

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        /** Whether the library's own crop screen is used; this stand-in always uses the system's. */
        public Builder setWithOwnCrop(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
