package com.cydevex.estates.view.ui;

/**
 * Map search opened from the development list whose price filter travels in min_price/max_price.
 * It takes the same "map serializable" MapSearchParams and shows the same screen as
 * ActivityMapsBaiduNew; its views are bound by ActivityMapsBaiduNew2_ViewBinding.
 */
public class ActivityMapsBaiduNew2 extends ActivityMapsBaiduNew {
}
