/*
 * Connects AboutActivity's view fields and click handler to a view hierarchy, and later
 * disconnects them. The constructor looks up each required view by id, checks its type and stores
 * it in the matching target field. It then attaches a debouncing click listener to five rows; each
 * listener forwards to onViewClicked, and each row is kept in its own field. unbind nulls the
 * target fields, removes those listeners and clears target, so it works once per binding; a second
 * call throws IllegalStateException.
 */
package com.sc.karcher.banana_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it as its already-cleared marker.
     */
    protected T target;
    /**
     * These five fields hold the rows that received click listeners, so unbind can detach the
     * listeners from the same view objects.
     */
    private View view2131231129;
    private View view2131231340;
    private View view2131231337;
    private View view2131231343;
    private View view2131231342;

    @UiThread
    public AboutActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // Each lookup throws an exception that includes the quoted description when the id is
        // absent from source or the view has another type, so layout and field types must agree.
        target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
        target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
        target.mTvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'mTvMark'", TextView.class);
        target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
        target.mTvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'mTvUrl'", TextView.class);
        View view;
        // Click-only rows are looked up without a cast, since no field of the activity stores
        // them.
        view = Utils.findRequiredView(source, R.id.linear_main_title_left, "method 'onViewClicked'");
        view2131231129 = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // processed, so a quick double tap on a row runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_agrement, "method 'onViewClicked'");
        view2131231337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pinfen, "method 'onViewClicked'");
        view2131231343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onViewClicked'");
        view2131231342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_email, "method 'onViewClicked'");
        view2131231340 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Stops a second unbind, because every field below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.textMainTitleCenter = null;
        target.textMainTitleRight = null;
        target.ivLogo = null;
        target.tvVersion = null;
        target.tvPhone = null;
        target.mTvAgreement = null;
        target.mTvMark = null;
        target.mTvEmail = null;
        target.mTvUrl = null;
        // Removing the listeners drops the anonymous classes that capture target, so these views
        // no longer keep the activity reachable through them.
        view2131231129.setOnClickListener(null);
        view2131231129 = null;
        view2131231337.setOnClickListener(null);
        view2131231337 = null;
        view2131231343.setOnClickListener(null);
        view2131231343 = null;
        view2131231342.setOnClickListener(null);
        view2131231342 = null;
        view2131231340.setOnClickListener(null);
        view2131231340 = null;
        // Cleared last, after every field and listener has been released.
        this.target = null;
    }
}
