/*
 * Connects the fields of an account home fragment to the views of an already inflated layout, and
 * routes taps on fourteen row views to that fragment's single onViewClicked handler. The
 * constructor looks each view up by resource id in the source view, casts it to the field's
 * declared type and stores it on the fragment. For clickable rows it also keeps the raw view here
 * and attaches a debouncing click listener. unbind may be called once, after construction; it
 * clears the fragment's view fields, detaches every listener it attached and drops the fragment
 * reference.
 */
package com.sc.karcher.banana_android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;

/**
 * Holds just enough state to undo its own bindings: the fragment, plus the clickable views whose
 * listeners it set.
 */
public class AccountHomeFragment_ViewBinding<T extends AccountHomeFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind, which treats null here as the sign that bindings
     * were already cleared.
     */
    protected T target;

    /**
     * Each of these fourteen views got a click listener in the constructor, and they are kept so
     * unbind can remove those listeners after the fragment's own fields are nulled. The last one
     * has no fragment field at all, so this is the only reference to it.
     */
    private View linearMyHomeMoneyView;
    private View linearMyHomeAnnualFeeView;
    private View linearMyHomeFillMoneyView;
    private View linearMySignInCourtesyView;
    private View linearMyHomeRecordView;
    private View linearMyHomeBindPhoneView;
    private View linearMyHomeFeedbackView;
    private View linearMyHomeMessagesView;
    private View mLinearMyHomeConsumeView;
    private View mLinearMyHomeHistoryView;
    private View mLinearMyHomeShareCodeView;
    private View mLinearMyHomeFillShareCodeView;
    private View mLinearMyHomeSettingView;
    private View linearMyHomeDownView;

    /**
     * Binds in one pass. A required id absent from source, or a view of the wrong class, makes the
     * lookup throw, so construction fails and no binder is returned, although fragment fields
     * assigned before the failure stay set.
     */
    public AccountHomeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for every clickable lookup, so its value only means something until the next
        // findRequiredView.
        View view;
        // The quoted text names the field for the exception message thrown when the id is missing
        // or the view cannot be cast. It does not affect the binding itself.
        target.simpleMyHomeHead = Utils.findRequiredViewAsType(source, R.id.simple_mu_home_head, "field 'simpleMyHomeHead'", SimpleDraweeView.class);
        target.textMyHomeHeadName = Utils.findRequiredViewAsType(source, R.id.text_my_home_head_name, "field 'textMyHomeHeadName'", TextView.class);
        target.textMyHomeHeadId = Utils.findRequiredViewAsType(source, R.id.text_my_home_head_id, "field 'textMyHomeHeadId'", TextView.class);
        target.textMyHomeMoneyNum = Utils.findRequiredViewAsType(source, R.id.text_my_home_money_num, "field 'textMyHomeMoneyNum'", TextView.class);
        // Clickable rows are fetched as a plain View first, so the same instance can be cast for
        // the fragment field and also kept for listener removal. The message names both the field
        // and the method because a missing id breaks both.
        view = Utils.findRequiredView(source, R.id.linear_my_home_money, "field 'linearMyHomeMoney' and method 'onViewClicked'");
        // castView checks the found view against LinearLayout and throws, with the shorter
        // field-only description, if it is some other type.
        target.linearMyHomeMoney = Utils.castView(view, R.id.linear_my_home_money, "field 'linearMyHomeMoney'", LinearLayout.class);
        linearMyHomeMoneyView = view;
        // Every listener forwards the tapped view itself, so onViewClicked must tell rows apart by
        // that view's id. The debouncing base class shares one enabled flag across all its
        // instances. A second tap on any bound row is dropped if it lands before the main thread
        // runs the re-enable step posted by the first tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the constructor parameter captured by this inner class, not this.target.
                // Nulling the field in unbind alone would therefore not stop these calls; removing
                // the listener does.
                target.onViewClicked(p0);
            }
        });
        target.textMyHomeMoneyAnnualFee = Utils.findRequiredViewAsType(source, R.id.text_my_home_money_annual_fee, "field 'textMyHomeMoneyAnnualFee'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_my_home_annual_fee, "field 'linearMyHomeAnnualFee' and method 'onViewClicked'");
        target.linearMyHomeAnnualFee = Utils.castView(view, R.id.linear_my_home_annual_fee, "field 'linearMyHomeAnnualFee'", LinearLayout.class);
        linearMyHomeAnnualFeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound for display only: unlike its neighbours it gets no listener and no entry among the
        // kept views.
        target.linearMyHomeAnnualVip = Utils.findRequiredViewAsType(source, R.id.linear_my_home_annual_vip, "field 'linearMyHomeAnnualVip'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.linear_my_home_fill_money, "field 'linearMyHomeFillMoney' and method 'onViewClicked'");
        target.linearMyHomeFillMoney = Utils.castView(view, R.id.linear_my_home_fill_money, "field 'linearMyHomeFillMoney'", LinearLayout.class);
        linearMyHomeFillMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_my_sign_in_courtesy, "field 'linearMySignInCourtesy' and method 'onViewClicked'");
        target.linearMySignInCourtesy = Utils.castView(view, R.id.linear_my_sign_in_courtesy, "field 'linearMySignInCourtesy'", LinearLayout.class);
        linearMySignInCourtesyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_my_home_record, "field 'linearMyHomeRecord' and method 'onViewClicked'");
        target.linearMyHomeRecord = Utils.castView(view, R.id.linear_my_home_record, "field 'linearMyHomeRecord'", LinearLayout.class);
        linearMyHomeRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_my_home_bind_phone, "field 'linearMyHomeBindPhone' and method 'onViewClicked'");
        target.linearMyHomeBindPhone = Utils.castView(view, R.id.linear_my_home_bind_phone, "field 'linearMyHomeBindPhone'", LinearLayout.class);
        linearMyHomeBindPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_my_home_feedback, "field 'linearMyHomeFeedback' and method 'onViewClicked'");
        target.linearMyHomeFeedback = Utils.castView(view, R.id.linear_my_home_feedback, "field 'linearMyHomeFeedback'", LinearLayout.class);
        linearMyHomeFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_my_home_messages, "field 'linearMyHomeMessages' and method 'onViewClicked'");
        target.linearMyHomeMessages = Utils.castView(view, R.id.linear_my_home_messages, "field 'linearMyHomeMessages'", LinearLayout.class);
        linearMyHomeMessagesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four lookups are for the fragment to fill in with content; nothing here attaches
        // behaviour to them.
        target.btnLoginBottom = Utils.findRequiredViewAsType(source, R.id.btn_login_bottom, "field 'btnLoginBottom'", TextView.class);
        target.isVipTextView = Utils.findRequiredViewAsType(source, R.id.is_vip_text_view, "field 'isVipTextView'", TextView.class);
        target.accountPropertyDesc = Utils.findRequiredViewAsType(source, R.id.account_property_desc, "field 'accountPropertyDesc'", TextView.class);
        target.vipIcon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'vipIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.linear_my_home_consume, "field 'mLinearMyHomeConsume' and method 'onViewClicked'");
        target.mLinearMyHomeConsume = Utils.castView(view, R.id.linear_my_home_consume, "field 'mLinearMyHomeConsume'", LinearLayout.class);
        mLinearMyHomeConsumeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_my_home_history, "field 'mLinearMyHomeHistory' and method 'onViewClicked'");
        target.mLinearMyHomeHistory = Utils.castView(view, R.id.linear_my_home_history, "field 'mLinearMyHomeHistory'", LinearLayout.class);
        mLinearMyHomeHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRightIconC = Utils.findRequiredViewAsType(source, R.id.right_icon_c, "field 'mRightIconC'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.linear_my_home_share_code, "field 'mLinearMyHomeShareCode' and method 'onViewClicked'");
        target.mLinearMyHomeShareCode = Utils.castView(view, R.id.linear_my_home_share_code, "field 'mLinearMyHomeShareCode'", LinearLayout.class);
        mLinearMyHomeShareCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'mRightIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.linear_my_home_fill_share_code, "field 'mLinearMyHomeFillShareCode' and method 'onViewClicked'");
        target.mLinearMyHomeFillShareCode = Utils.castView(view, R.id.linear_my_home_fill_share_code, "field 'mLinearMyHomeFillShareCode'", LinearLayout.class);
        mLinearMyHomeFillShareCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRightIcon4 = Utils.findRequiredViewAsType(source, R.id.right_icon_4, "field 'mRightIcon4'", ImageView.class);
        target.mRightIcon3 = Utils.findRequiredViewAsType(source, R.id.right_icon_3, "field 'mRightIcon3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.linear_my_home_setting, "field 'mLinearMyHomeSetting' and method 'onViewClicked'");
        target.mLinearMyHomeSetting = Utils.castView(view, R.id.linear_my_home_setting, "field 'mLinearMyHomeSetting'", LinearLayout.class);
        mLinearMyHomeSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Like the icons above, these text views are for display and carry no listener.
        target.mFeedBackTips = Utils.findRequiredViewAsType(source, R.id.feedBack_tips, "field 'mFeedBackTips'", TextView.class);
        target.mCustomerServiceTextView = Utils.findRequiredViewAsType(source, R.id.customer_service_text_view, "field 'mCustomerServiceTextView'", TextView.class);
        // This row is bound only for its click. The fragment has no field for it, so unbind clears
        // its listener but has no matching field to null.
        view = Utils.findRequiredView(source, R.id.linear_my_home_down, "method 'onViewClicked'");
        linearMyHomeDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Reverses what the constructor did; after it returns, this binder cannot be used again.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A second call, or any call after the reference was cleared, fails fast instead of
        // touching views that may already be gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls all twenty-nine view fields the constructor assigned, so the fragment stops
        // holding views from this layout. Any later access to them in the fragment sees null.
        target.simpleMyHomeHead = null;
        target.textMyHomeHeadName = null;
        target.textMyHomeHeadId = null;
        target.textMyHomeMoneyNum = null;
        target.linearMyHomeMoney = null;
        target.textMyHomeMoneyAnnualFee = null;
        target.linearMyHomeAnnualFee = null;
        target.linearMyHomeAnnualVip = null;
        target.linearMyHomeFillMoney = null;
        target.linearMySignInCourtesy = null;
        target.linearMyHomeRecord = null;
        target.linearMyHomeBindPhone = null;
        target.linearMyHomeFeedback = null;
        target.linearMyHomeMessages = null;
        target.btnLoginBottom = null;
        target.isVipTextView = null;
        target.accountPropertyDesc = null;
        target.vipIcon = null;
        target.mLinearMyHomeConsume = null;
        target.mLinearMyHomeHistory = null;
        target.mRightIconC = null;
        target.mLinearMyHomeShareCode = null;
        target.mRightIcon = null;
        target.mLinearMyHomeFillShareCode = null;
        target.mRightIcon4 = null;
        target.mRightIcon3 = null;
        target.mLinearMyHomeSetting = null;
        target.mFeedBackTips = null;
        target.mCustomerServiceTextView = null;

        // Listeners are removed through the views kept here, because the fragment's fields were
        // just nulled. Without this step each view would keep an inner-class listener that still
        // refers to the fragment.
        linearMyHomeMoneyView.setOnClickListener(null);
        linearMyHomeMoneyView = null;
        linearMyHomeAnnualFeeView.setOnClickListener(null);
        linearMyHomeAnnualFeeView = null;
        linearMyHomeFillMoneyView.setOnClickListener(null);
        linearMyHomeFillMoneyView = null;
        linearMySignInCourtesyView.setOnClickListener(null);
        linearMySignInCourtesyView = null;
        linearMyHomeRecordView.setOnClickListener(null);
        linearMyHomeRecordView = null;
        linearMyHomeBindPhoneView.setOnClickListener(null);
        linearMyHomeBindPhoneView = null;
        linearMyHomeFeedbackView.setOnClickListener(null);
        linearMyHomeFeedbackView = null;
        linearMyHomeMessagesView.setOnClickListener(null);
        linearMyHomeMessagesView = null;
        mLinearMyHomeConsumeView.setOnClickListener(null);
        mLinearMyHomeConsumeView = null;
        mLinearMyHomeHistoryView.setOnClickListener(null);
        mLinearMyHomeHistoryView = null;
        mLinearMyHomeShareCodeView.setOnClickListener(null);
        mLinearMyHomeShareCodeView = null;
        mLinearMyHomeFillShareCodeView.setOnClickListener(null);
        mLinearMyHomeFillShareCodeView = null;
        mLinearMyHomeSettingView.setOnClickListener(null);
        mLinearMyHomeSettingView = null;
        linearMyHomeDownView.setOnClickListener(null);
        linearMyHomeDownView = null;

        // Done last, so the null check at the top catches any repeated unbind.
        this.target = null;
    }
}
