/*
 * Binds the fragment's status-bar view and message RecyclerView from the inflated layout, failing
 * at once if either id is missing, and clears both references on unbind.
 */
package com.cydevex.estates.view.menu.msg;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;

public class MsgNewFragment_ViewBinding implements Unbinder {
    private MsgNewFragment target;

    public MsgNewFragment_ViewBinding(MsgNewFragment target, View source) {
        this.target = target;

        target.fakeBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeBar'");
        target.homeMsgRecycler = Utils.findRequiredViewAsType(source, R.id.home_msg_recycler, "field 'homeMsgRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MsgNewFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind throw instead of passing silently.
        this.target = null;

        target.fakeBar = null;
        target.homeMsgRecycler = null;
    }
}
