/*
 * Connects PersonalInformationActivity's view fields to the views in its layout and sends clicks
 * from five of them to onViewClicked. The constructor finds each view by id and casts it to the
 * field's type; Butter Knife's required lookups throw if a view is missing. Each click listener is
 * a DebouncingOnClickListener, which drops rapid repeat clicks. unbind clears the fields and
 * detaches the listeners, and a second call throws.
 */
package com.sc.karcher.banana_android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;

public class PersonalInformationActivity_ViewBinding<T extends PersonalInformationActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; the null check in unbind uses it to detect a
     * second call.
     */
    protected T target;

    /**
     * These fields hold the five clickable views so unbind can remove their listeners after the
     * activity's fields are cleared.
     */
    private View view2131231129;
    private View view2131231414;
    private View view2131231154;
    private View view2131231153;
    private View view2131231150;

    /**
     * Each clickable view is found as a plain View, cast into its field, stored for unbind, and
     * given a listener that calls target.onViewClicked with the clicked view.
     */
    public PersonalInformationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
        target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
        view2131231129 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title text and right title area have no click handler, so they are only found and
        // cast.
        target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
        target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.simple_personal_information_head, "field 'simplePersonalInformationHead' and method 'onViewClicked'");
        target.simplePersonalInformationHead = Utils.castView(view, R.id.simple_personal_information_head, "field 'simplePersonalInformationHead'", SimpleDraweeView.class);
        view2131231414 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editInputNickname = Utils.findRequiredViewAsType(source, R.id.edit_input_nickname, "field 'editInputNickname'", EditText.class);
        target.imagesSelectMale = Utils.findRequiredViewAsType(source, R.id.images_select_male, "field 'imagesSelectMale'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.linear_select_male, "field 'linearSelectMale' and method 'onViewClicked'");
        target.linearSelectMale = Utils.castView(view, R.id.linear_select_male, "field 'linearSelectMale'", LinearLayout.class);
        view2131231154 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imagesSelectFemale = Utils.findRequiredViewAsType(source, R.id.images_select_female, "field 'imagesSelectFemale'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.linear_select_female, "field 'linearSelectFemale' and method 'onViewClicked'");
        target.linearSelectFemale = Utils.castView(view, R.id.linear_select_female, "field 'linearSelectFemale'", LinearLayout.class);
        view2131231153 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_resigster_next, "field 'linearRegisterNext' and method 'onViewClicked'");
        // This view is a TextView despite its field name; castView checks the type against that
        // class.
        target.linearRegisterNext = Utils.castView(view, R.id.linear_resigster_next, "field 'linearRegisterNext'", TextView.class);
        view2131231150 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, and running it again would act on views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.linearMainTitleLeft = null;
        target.textMainTitleCenter = null;
        target.linearMainTitleRight = null;
        target.simplePersonalInformationHead = null;
        target.editInputNickname = null;
        target.imagesSelectMale = null;
        target.linearSelectMale = null;
        target.imagesSelectFemale = null;
        target.linearSelectFemale = null;
        target.linearRegisterNext = null;

        // Removing the listeners drops the anonymous classes that reference target, so the views
        // no longer keep the activity reachable.
        view2131231129.setOnClickListener(null);
        view2131231129 = null;
        view2131231414.setOnClickListener(null);
        view2131231414 = null;
        view2131231154.setOnClickListener(null);
        view2131231154 = null;
        view2131231153.setOnClickListener(null);
        view2131231153 = null;
        view2131231150.setOnClickListener(null);
        view2131231150 = null;

        this.target = null;
    }
}
