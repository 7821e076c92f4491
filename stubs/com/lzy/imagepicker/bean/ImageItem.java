// Replacement for imagepicker's ImageItem bean, written for this project.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String name;
    public String path;
    public long size;
    public int width;
    public int height;
    public String mimeType;
    public long addTime;

    @Override
    public boolean equals(Object o) {
        // Ignores addTime, which imagepicker's equals also compares.
        return o instanceof ImageItem && path != null && path.equalsIgnoreCase(((ImageItem) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.toLowerCase().hashCode();
    }
}
