/*
 * For each of the three clickable views, the constructor finds the view, casts it into the target
 * field, keeps the raw view in a private field and attaches a debouncing listener that passes the
 * clicked view to onViewClicked. The other views are only looked up and cast. unbind() nulls the
 * target's fields, detaches the three listeners through the kept references and clears target, so
 * it can be called only once.
 */
package com.sc.karcher.banana_android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

/**
 * Binds the feedback screen's views and routes the back button, the 我的反馈 title text and the
 * submit text to onViewClicked.
 */
public class CommintFeedBackActivity_ViewBinding<T extends CommintFeedBackActivity> implements Unbinder {
    protected T target;

    /**
     * Kept separately from the target's fields so that unbind() can still remove the listeners
     * after those fields have been nulled.
     */
    private View viewLinearMainTitleLeft;
    private View viewTextFeedBackEdit;
    private View viewLinearMainTitleRight;

    /**
     * target is final because the anonymous listeners capture it; they keep calling onViewClicked
     * on this activity instance until unbind() detaches them.
     */
    public CommintFeedBackActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming both the field and onViewClicked when the id
        // is missing, and castView throws if the view is not of the requested class.
        view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
        target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
        viewLinearMainTitleLeft = view;
        // The debouncing listener drops clicks that arrive before handling of the previous click
        // has finished and the listener is re-enabled, so very rapid repeat taps reach
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
        target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_main_title_right, "field 'linearMainTitleRight' and method 'onViewClicked'");
        target.linearMainTitleRight = Utils.castView(view, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
        viewLinearMainTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.editFeedBackMessage = Utils.findRequiredViewAsType(source, R.id.edit_feed_back_message, "field 'editFeedBackMessage'", EditText.class);
        target.editFeedPhone = Utils.findRequiredViewAsType(source, R.id.edit_feed_phone, "field 'editFeedPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.text_feed_back_edit, "field 'textFeedBackEdit' and method 'onViewClicked'");
        target.textFeedBackEdit = Utils.castView(view, R.id.text_feed_back_edit, "field 'textFeedBackEdit'", TextView.class);
        viewTextFeedBackEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The counter view is looked up last; initData writes the n/100 text into it.
        target.mTextNumTipTextView = Utils.findRequiredViewAsType(source, R.id.text_num_tip_text_view, "field 'mTextNumTipTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.linearMainTitleLeft = null;
        target.textMainTitleCenter = null;
        target.textMainTitleRight = null;
        target.linearMainTitleRight = null;
        target.editFeedBackMessage = null;
        target.editFeedPhone = null;
        target.textFeedBackEdit = null;
        target.mTextNumTipTextView = null;

        // Detaching the listeners stops clicks from reaching onViewClicked on an activity whose
        // view fields are already null.
        viewLinearMainTitleLeft.setOnClickListener(null);
        viewLinearMainTitleLeft = null;
        viewTextFeedBackEdit.setOnClickListener(null);
        viewTextFeedBackEdit = null;
        viewLinearMainTitleRight.setOnClickListener(null);
        viewLinearMainTitleRight = null;

        this.target = null;
    }
}
