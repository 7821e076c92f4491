/*
 * Connects a search-list activity to the views of its layout. Each required view is looked up by
 * id in a source view, cast to the type of the matching activity field, and stored in that field.
 * Six of these views also get a click listener that forwards to the activity's onMultiClick. Views
 * with listeners are also held in fields of this class, so unbind can detach the listeners later.
 * The constructor must run before the activity reads these fields, and unbind, which can be called
 * once, clears every field it set and removes every listener.
 */
package com.cydevex.estates.view.base.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.EmptyLinearLayout;
import com.cydevex.estates.widget.dwidget.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseSearchListActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    private BaseSearchListActivity target;

    /**
     * Views that carry a click listener, held only so unbind can remove those listeners. The view
     * for rel_search is held here even though no activity field receives it.
     */
    private View view7f0900d3;
    private View view7f09025d;
    private View view7f090821;
    private View view7f0900d4;
    private View view7f0900d6;
    private View view7f0907bd;

    public BaseSearchListActivity_ViewBinding(BaseSearchListActivity target) {
        // Searches from the window's decor view, so a view anywhere in the activity's window can
        // be found by id.
        this(target, target.getWindow().getDecorView());
    }

    public BaseSearchListActivity_ViewBinding(final BaseSearchListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, with this description in its message, if the id is absent from
        // the source. castView throws if the view is not the field's type. Either way a layout
        // mismatch fails at binding time rather than on first use.
        view = Utils.findRequiredView(source, R.id.base_search_back, "field 'baseSearchBack' and method 'onMultiClick'");
        target.baseSearchBack = Utils.castView(view, R.id.base_search_back, "field 'baseSearchBack'", ImageView.class);
        view7f0900d3 = view;
        // The debouncing listener suppresses rapid repeat clicks before calling doClick. Every
        // listener here sends the clicked view to the same onMultiClick, which must tell the views
        // apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.base_search_map_img, "field 'searchMapImg' and method 'onMultiClick'");
        target.searchMapImg = Utils.castView(view, R.id.base_search_map_img, "field 'searchMapImg'", ImageView.class);
        view7f0900d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_flipper, "field 'search_flipper' and method 'onMultiClick'");
        target.search_flipper = Utils.castView(view, R.id.search_flipper, "field 'search_flipper'", ViewFlipper.class);
        view7f090821 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        // Views without a listener are found and cast in one call, and this class keeps no
        // reference to them.
        target.lin_search = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'lin_search'", LinearLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.base_house_list_empty_layout, "field 'emptyLayout'", EmptyLinearLayout.class);
        target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.type_recycler_view, "field 'typeRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.base_sort_img, "field 'baseSortImg' and method 'onMultiClick'");
        target.baseSortImg = Utils.castView(view, R.id.base_sort_img, "field 'baseSortImg'", ImageView.class);
        view7f0900d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        target.baseListRecycler = Utils.findRequiredViewAsType(source, R.id.base_list_recycler, "field 'baseListRecycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.base_search_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.hint_msg_text, "field 'searchText' and method 'onMultiClick'");
        target.searchText = Utils.castView(view, R.id.hint_msg_text, "field 'searchText'", RoundTextView.class);
        view7f09025d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        target.linAdv = Utils.findRequiredViewAsType(source, R.id.lin_adv, "field 'linAdv'", LinearLayout.class);
        target.hsc_house_label = Utils.findRequiredViewAsType(source, R.id.hsc_house_label, "field 'hsc_house_label'", HorizontalScrollView.class);
        target.houseLabelLayout = Utils.findRequiredViewAsType(source, R.id.house_label_layout, "field 'houseLabelLayout'", LinearLayout.class);
        // shadowView is bound as a plain View, so no cast is needed.
        target.shadowView = Utils.findRequiredView(source, R.id.shadow_view, "field 'shadowView'");
        target.ivFind = Utils.findRequiredViewAsType(source, R.id.iv_find, "field 'ivFind'", ImageView.class);
        // Only a listener is bound here; the activity gets no field for this view.
        view = Utils.findRequiredView(source, R.id.rel_search, "method 'onMultiClick'");
        view7f0907bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BaseSearchListActivity target = this.target;
        // A second unbind finds target already null and throws, because the first call has already
        // cleared the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the other steps means that, even if a later step throws, this
        // binding is still marked as used.
        this.target = null;

        // Nulling the activity's fields drops its references to the bound views, so the views can
        // be released while the activity lives on.
        target.baseSearchBack = null;
        target.searchMapImg = null;
        target.search_flipper = null;
        target.lin_search = null;
        target.emptyLayout = null;
        target.typeRecyclerView = null;
        target.baseSortImg = null;
        target.baseListRecycler = null;
        target.refreshLayout = null;
        target.searchText = null;
        target.linAdv = null;
        target.hsc_house_label = null;
        target.houseLabelLayout = null;
        target.shadowView = null;
        target.ivFind = null;

        // Each listener captures target, so it holds a reference to the activity. Detaching it
        // stops the view from keeping the activity reachable, and nulling the field afterwards
        // releases the view from this object as well.
        view7f0900d3.setOnClickListener(null);
        view7f0900d3 = null;
        view7f0900d4.setOnClickListener(null);
        view7f0900d4 = null;
        view7f090821.setOnClickListener(null);
        view7f090821 = null;
        view7f0900d6.setOnClickListener(null);
        view7f0900d6 = null;
        view7f09025d.setOnClickListener(null);
        view7f09025d = null;
        view7f0907bd.setOnClickListener(null);
        view7f0907bd = null;
    }
}
