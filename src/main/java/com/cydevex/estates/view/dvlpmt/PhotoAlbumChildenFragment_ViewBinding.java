/*
 * Connects PhotoAlbumChildenFragment's recyclerview_img field to the matching view in the inflated
 * layout, and clears that field again when unbind is called.
 */
package com.cydevex.estates.view.dvlpmt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;

public class PhotoAlbumChildenFragment_ViewBinding implements Unbinder {
	private PhotoAlbumChildenFragment target;

	public PhotoAlbumChildenFragment_ViewBinding(PhotoAlbumChildenFragment target, View source) {
		this.target = target;

		target.recyclerview_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerview_img'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		PhotoAlbumChildenFragment target = this.target;
		// Because target is cleared on the first call, a second unbind throws instead of running
		// again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerview_img = null;
	}
}
