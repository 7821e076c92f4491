/*
 * Assigns MyReleaseActivity's annotated fields from its layout and its string array, and clears
 * the view fields again on unbind.
 */
package com.cydevex.estates.view.ui.myreleaselist;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MyReleaseActivity_ViewBinding implements Unbinder {
    private MyReleaseActivity target;

    public MyReleaseActivity_ViewBinding( MyReleaseActivity target ) {
        // Binds against the activity's window decor view.
        this( target, target.getWindow().getDecorView() );
    }

    public MyReleaseActivity_ViewBinding( MyReleaseActivity target, View source ) {
        this.target = target;

        // Each lookup throws at once if the view is missing or of another type.
        target.mainLayout = Utils.findRequiredViewAsType( source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class );
        target.headView = Utils.findRequiredViewAsType( source, R.id.my_head_view, "field 'headView'", BaseHeadView.class );
        target.tableLayout = Utils.findRequiredViewAsType( source, R.id.my_release_table_layout, "field 'tableLayout'", SmartTabLayout.class );
        target.viewPager = Utils.findRequiredViewAsType( source, R.id.my_release_view_pager, "field 'viewPager'", ViewPager.class );
        Context context = source.getContext();
        // The array is loaded from resources at bind time and is not cleared by unbind.
        target.releaseStrs = context.getResources().getStringArray( R.array.str_arr_my_release );
    }

    @Override
    public void unbind() {
        MyReleaseActivity target = this.target;
        // A second unbind throws, because the first call nulls target.
        if ( target == null )
            throw new IllegalStateException( "Bindings already cleared." );
        this.target = null;

        target.mainLayout = null;
        target.headView = null;
        target.tableLayout = null;
        target.viewPager = null;
    }
}
