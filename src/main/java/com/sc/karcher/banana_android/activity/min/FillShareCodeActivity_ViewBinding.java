/*
 * Wires a FillShareCodeActivity's title-bar views and its commit view from a root view into the
 * activity's fields, and sends taps on the commit view to the activity's onViewClicked. The
 * constructor looks up each view by id and fails at once if one is missing or has the wrong type.
 * unbind releases the fields and the listener and may run only once: a second call finds target
 * null and throws.
 */
package com.sc.karcher.banana_android.activity.min;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

public class FillShareCodeActivity_ViewBinding<T extends FillShareCodeActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the commit view so unbind can still detach its listener after the activity's mCommit
     * field has been nulled.
     */
    private View commitView;

    public FillShareCodeActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mLinearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'mLinearMainTitleLeft'", LinearLayout.class);
        target.mTextMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'mTextMainTitleCenter'", TextView.class);
        target.mTextMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'mTextMainTitleRight'", TextView.class);
        target.mLinearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'mLinearMainTitleRight'", LinearLayout.class);

        // One lookup serves both the field cast and the listener, so the error description names
        // both the field and the method.
        View view = Utils.findRequiredView(source, R.id.commit, "field 'mCommit' and method 'onViewClicked'");
        target.mCommit = Utils.castView(view, R.id.commit, "field 'mCommit'", TextView.class);
        commitView = view;
        // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so a fast
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mLinearMainTitleLeft = null;
        target.mTextMainTitleCenter = null;
        target.mTextMainTitleRight = null;
        target.mLinearMainTitleRight = null;
        target.mCommit = null;

        // The listener is removed before the reference is dropped, so the view no longer holds a
        // reference back to the activity.
        commitView.setOnClickListener(null);
        commitView = null;
        this.target = null;
    }
}
