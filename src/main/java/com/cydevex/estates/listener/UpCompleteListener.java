/*
 * Reports that an operation has finished, with a success flag and a JSON string.
 */
package com.cydevex.estates.listener;

public interface UpCompleteListener {
    void onComplete(boolean success, String json);
}
