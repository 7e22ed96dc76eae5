/*
 * Shows a hint dialog with an image, a message, a confirm button and a close button, centered at
 * full width on a transparent background. init binds the inflated view through HintDialogContent
 * and sends both button clicks to onClick, which forwards them to the AhintcommenClickMethod set
 * by setAbOnClickListener. That listener also receives the content views in init and a call on
 * every onResume. Set the listener before init runs, or its setContentview hook is skipped. The
 * null-checked setters do nothing until init has built the content.
 */
package com.sc.karcher.banana_android.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.karcher.banana_android.R;
import com.lannerio.sent.basic.CustomView.BaseDialogFragment;

/**
 * description: 提示框 提示图片 -  提示内容  - 确定按钮
 */
public class CommenDialogFragment extends BaseDialogFragment implements View.OnClickListener{

    private AhintcommenClickMethod mClickMethod;
    private HintDialogContent m_contentview;

    public CommenDialogFragment() {
        super();

    }

    @Override
    public View createInflateContentView(LayoutInflater layoutInflater) {
        // A null parent means the layout root's own layout params are not applied, so the window
        // size comes from setLayoutMargin instead.
        return layoutInflater.inflate(R.layout.dialog_hintcommon_layout, null);
    }

    @Override
    public void init(View v) {
        m_contentview = new HintDialogContent(v);
        m_contentview.hintdialogPositive.setOnClickListener(this);
        m_contentview.hintdialogNegative.setOnClickListener(this);
        if(null !=m_contentview && null != mClickMethod)
            mClickMethod.setContentview(m_contentview);
    }

    @Override
    public void setLayoutMargin() {

        // getDialog must already return a dialog here, otherwise getWindow is called on null.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowparams = window.getAttributes();
        windowparams.gravity = Gravity.CENTER;
        windowparams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowparams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置透明背景
    }


    @Override
    public void onResume() {
        super.onResume();
        // With no listener there is nothing to notify, so resuming does only the base work.
        if(null == mClickMethod) return;
        mClickMethod.onResumeTodo(this);
    }



    /**设置提示*/
    public void setContent(CharSequence hintInfo){

        if(null != m_contentview)
            m_contentview.contentTv.setText(hintInfo);
    }
    
    /**设置内容对齐方式*/
    public void setContenttvGravity(int gravity){
        m_contentview.contentTv.setGravity(gravity);
    }

    /**设置提示图片*/
    public void setImageResource(int resid){

        if(null != m_contentview)
            m_contentview.contentImg.setImageResource(resid);
    }

    /**设置提示图片的显示方式*/
    public void setImageVisibility(int visibility){

        if(null != m_contentview)
            m_contentview.contentImg.setVisibility(visibility);
    }

    /**设置确定按钮的提示信息*/
    public void setPositiveHint(CharSequence positiveHint){

        if(null != m_contentview)
            m_contentview.hintdialogPositive.setText(positiveHint);
    }

    /**
     * Dispatches by view id for the two buttons registered in init. With no listener set, a click
     * does nothing and the dialog stays open.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.hintdialog_positive:

                if(null != mClickMethod)mClickMethod.onClickPositive();

                break;
            case R.id.hintdialog_nagative:

                if(null != mClickMethod)mClickMethod.onClickNegative();

                break;
        }

    }

    /**
     * Replaces any earlier listener, so only the latest one receives clicks and resume calls.
     */
    public void setAbOnClickListener(AhintcommenClickMethod method){

        mClickMethod = method;
    }

    /**
     * ButterKnife.bind fills the annotated fields from the given view, so they are set once the
     * constructor returns.
     */
    static class HintDialogContent {

        @BindView(R.id.content_img)
        ImageView contentImg;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.hintdialog_positive)
        Button hintdialogPositive;
        @BindView(R.id.content_layout)
        LinearLayout contentLayout;
        @BindView(R.id.hintdialog_nagative)
        ImageButton hintdialogNegative;

        HintDialogContent(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * This is a non-static inner class, so instances are created through an existing fragment, and
     * the default dismiss calls close that fragment. Subclasses override only the hooks they need.
     */
    public abstract class AhintcommenClickMethod{

        public void  setContentview(HintDialogContent contentview){

        }
        public void onClickPositive(){
            dismiss();
        }

        public void onClickNegative(){

            dismiss();
        }

        /**
         * Receives the fragment itself on every resume, so a subclass can update its content
         * there.
         */
        public void onResumeTodo(CommenDialogFragment dialogFragment){}
    }
}
