/*
 * Binds AllCommentsActivity's title-bar views and comment list to a view hierarchy. The title-left
 * bar is stored and given a debouncing listener that forwards to onViewClicked, and the other four
 * views are only stored, after a typed lookup. unbind nulls the five fields, removes the listener
 * and clears target, and throws IllegalStateException if called again.
 */
package com.sc.karcher.banana_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

public class AllCommentsActivity_ViewBinding<T extends AllCommentsActivity> implements Unbinder {
    protected T target;
    private View view2131231129;

    @UiThread
    public AllCommentsActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // Found untyped first so the same view can be cast into the field and given the click
        // listener.
        view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
        target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
        view2131231129 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
        target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
        target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
        // The rv_comment view is stored in recyclerCommentsList, and the lookup fails if that id
        // does not hold a RecyclerView.
        target.recyclerCommentsList = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'recyclerCommentsList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Stops a second unbind, since target is nulled at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.linearMainTitleLeft = null;
        target.textMainTitleCenter = null;
        target.textMainTitleRight = null;
        target.linearMainTitleRight = null;
        target.recyclerCommentsList = null;
        // The listener is removed through the kept view field, releasing the anonymous class that
        // captured target.
        view2131231129.setOnClickListener(null);
        view2131231129 = null;
        this.target = null;
    }
}
