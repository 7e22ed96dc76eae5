/*
 * Binds the web page screen's title bar views and its BridgeWebView into the target activity, and
 * wires only the left title item to the no-argument onViewClicked through a debouncing listener.
 * unbind() nulls those fields, detaches the listener through the kept view reference and clears
 * target; a second call throws IllegalStateException.
 */
package com.sc.karcher.banana_android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.view.webviewjs.BridgeWebView;

public class ContentWebActivity_ViewBinding<T extends ContentWebActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind() can detach the listener after target.linearMainTitleLeft has been
     * nulled.
     */
    private View viewLinearMainTitleLeft;

    public ContentWebActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
        target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
        viewLinearMainTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
        target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
        target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
        // The web view must be a BridgeWebView or a subclass; otherwise this typed lookup fails
        // during construction.
        target.detailsWebView = Utils.findRequiredViewAsType(source, R.id.details_web_view, "field 'detailsWebView'", BridgeWebView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.linearMainTitleLeft = null;
        target.textMainTitleCenter = null;
        target.textMainTitleRight = null;
        target.linearMainTitleRight = null;
        target.detailsWebView = null;

        viewLinearMainTitleLeft.setOnClickListener(null);
        viewLinearMainTitleLeft = null;

        this.target = null;
    }
}
