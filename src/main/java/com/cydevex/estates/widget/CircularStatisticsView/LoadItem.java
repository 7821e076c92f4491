/*
 * Lets an object supply its DataItem through getItemData.
 */
package com.cydevex.estates.widget.CircularStatisticsView;

public interface LoadItem {
    DataItem getItemData();
}
