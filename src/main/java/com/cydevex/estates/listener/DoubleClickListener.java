/*
 * Single-method callback that receives the int position of a click.
 */
package com.cydevex.estates.listener;

public interface DoubleClickListener {
    void onClick(int position);
}
