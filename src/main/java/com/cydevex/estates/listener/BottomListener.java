/*
 * Single-method callback for reacting to a scroll that reaches the bottom.
 */
package com.cydevex.estates.listener;

public interface BottomListener {
    void onScrollToBottom();
}
