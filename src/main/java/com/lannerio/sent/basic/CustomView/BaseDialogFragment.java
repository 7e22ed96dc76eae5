/*
 * Base for dialog fragments: onCreateView hides the title bar, then asks the subclass for its
 * content view and passes that view to init; onStart then lets the subclass place and size the
 * window.
 */
package com.lannerio.sent.basic.CustomView;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 对话框Fragment基类：子类提供内容布局、初始化和窗口尺寸
 */
public abstract class BaseDialogFragment extends DialogFragment {

	public BaseDialogFragment() {
		super();
	}

	/** 创建内容布局 */
	public abstract View createInflateContentView(LayoutInflater layoutInflater);

	/** 初始化内容布局中的控件 */
	public abstract void init(View v);

	/** 设置对话框窗口的位置和大小，对话框已创建时调用 */
	public abstract void setLayoutMargin();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (getDialog() != null) {
			getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		View view = createInflateContentView(inflater);
		init(view);
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		// This runs after super.onStart, when the dialog's window exists. It is skipped when
		// getDialog is null, which happens when the fragment is not shown as a dialog.
		if (getDialog() != null) {
			setLayoutMargin();
		}
	}
}
