package com.cydevex.estates.util;

import android.util.SparseArray;
import android.view.View;

/**
 * ViewHolder优化类
 */
public class ViewHolderUtil {
	
	/**
	 * ViewHolder Listview优化
	 * Finds a child view by id and caches it in a SparseArray stored as the view's tag,
	 * so repeated lookups in ListView or GridView items avoid findViewById.
	 * @param view
	 * @param id the id of the child view, such as R.id.tv_name
	 * @return View
	 */
	public static <T extends View> T get( View view, int id) {
	    // The view's tag must be unset or a SparseArray; any other tag throws ClassCastException.
	    SparseArray<View> holder = (SparseArray<View>)view.getTag();
	    if(holder==null){
	    	holder = new SparseArray<View>();
	    	view.setTag(holder);
	    }
	    
	    View childView = holder.get(id);
	    if( childView == null ) {
	      childView = view.findViewById(id);
	      holder.put(id, childView);
	    }
	    // Unchecked cast: asking for the wrong T throws ClassCastException at the caller.
	    return (T)childView;

	}
}
