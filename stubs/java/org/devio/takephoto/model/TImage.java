/*
 * Stand-in for the unserved library org.devio.takephoto: one image file that was taken or picked.
 */
package org.devio.takephoto.model;

public class TImage {

    private final String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
