/*
 * Serializable listener that receives camera-shot files and the paths of images selected or
 * unselected.
 */
package com.cydevex.estates.common;

import java.io.File;
import java.io.Serializable;

public interface Callback extends Serializable {

    void onCameraShot(File imageFile);

    void onImageSelected(String path);

    void onSingleImageSelected(String path);

    void onImageUnselected(String path);

}
