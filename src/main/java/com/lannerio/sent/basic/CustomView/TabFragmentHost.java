/*
 * A TabHost whose tabs show empty placeholder views, while each tab's real content is a fragment
 * in the container passed to setup. mTabs keeps each tab's TabInfo in the order the tabs were
 * added, and that order is the index used by getFragmentByIndex. doTabChanged switches tabs by
 * detaching the last tab's fragment and then attaching or adding the new tab's fragment.
 * Transactions run only while mAttached is true. setup must come before addTab, since addTab
 * relies on the stored context and manager.
 */
package com.lannerio.sent.basic.CustomView;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;

/**
 * 用Fragment作为每个标签内容的TabHost（同support库的FragmentTabHost），
 * 另外可以按下标取得标签的Fragment
 */
public class TabFragmentHost extends TabHost implements TabHost.OnTabChangeListener {
	private final ArrayList<TabInfo> mTabs = new ArrayList<>();
	private Context mContext;
	private FragmentManager mFragmentManager;
	private int mContainerId;
	private OnTabChangeListener mOnTabChangeListener;
	private TabInfo mLastTab;
	private boolean mAttached;

	static final class TabInfo {
		final String tag;
		final Class<?> clss;
		final Bundle args;
		Fragment fragment;
		/**
		 * True once the FragmentManager knows the fragment, either found by its tag or added by
		 * doTabChanged. This flag decides between attach and add.
		 */
		boolean added;

		TabInfo(String tag, Class<?> clss, Bundle args) {
			this.tag = tag;
			this.clss = clss;
			this.args = args;
		}
	}

	public TabFragmentHost(Context context) {
		this(context, null);
	}

	public TabFragmentHost(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The host registers itself through super, so the override below stores an outside
		// listener without replacing this one; onTabChanged forwards every change to that
		// listener.
		super.setOnTabChangedListener(this);
	}

	/**
	 * containerId：放Fragment的容器id（在Activity布局中）
	 */
	public void setup(Context context, FragmentManager manager, int containerId) {
		super.setup();
		mContext = context;
		mFragmentManager = manager;
		mContainerId = containerId;
		if (getId() == View.NO_ID) {
			setId(android.R.id.tabhost);
		}
	}

	@Override
	public void setOnTabChangedListener(OnTabChangeListener l) {
		mOnTabChangeListener = l;
	}

	public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
		tabSpec.setContent(tag -> {
			View v = new View(mContext);
			v.setMinimumWidth(0);
			v.setMinimumHeight(0);
			return v;
		});
		TabInfo info = new TabInfo(tabSpec.getTag(), clss, args);
		// Once the host is attached, a fragment already registered under this tag is detached, so
		// it does not show on top of the current tab's fragment.
		if (mAttached) {
			findExisting(info);
			if (info.fragment != null && !info.fragment.isDetached()) {
				mFragmentManager.beginTransaction().detach(info.fragment).commit();
			}
		}
		mTabs.add(info);
		addTab(tabSpec);
	}

	/**
	 * 取得第index个标签的Fragment；还没创建时先创建，显示该标签时再加入
	 */
	public Fragment getFragmentByIndex(int index) {
		if (index < 0 || index >= mTabs.size()) {
			return null;
		}
		TabInfo info = mTabs.get(index);
		// The FragmentManager is checked before a new fragment is created. A fragment created here
		// is not added yet (added stays false); doTabChanged adds it under the tab's tag when its
		// tab is selected. An index outside 0..size-1 returns null.
		if (info.fragment == null) {
			findExisting(info);
		}
		if (info.fragment == null) {
			info.fragment = Fragment.instantiate(mContext, info.clss.getName(), info.args);
		}
		return info.fragment;
	}

	private void findExisting(TabInfo info) {
		Fragment f = mFragmentManager.findFragmentByTag(info.tag);
		if (f != null) {
			info.fragment = f;
			info.added = true;
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		String currentTag = getCurrentTabTag();
		FragmentTransaction ft = null;
		for (TabInfo tab : mTabs) {
			// Looks up fragments that the FragmentManager restored after recreation. A fragment
			// created by getFragmentByIndex but not yet added is kept as is.
			if (tab.fragment == null || tab.added) {
				findExisting(tab);
			}
			if (tab.fragment != null && tab.added && !tab.fragment.isDetached()) {
				if (tab.tag.equals(currentTag)) {
					mLastTab = tab;
				} else {
					if (ft == null) {
						ft = mFragmentManager.beginTransaction();
					}
					ft.detach(tab.fragment);
				}
			}
		}
		// mAttached is set before doTabChanged, so the current tab's attach or add goes into the
		// same transaction as the detaches above; executePendingTransactions then applies that
		// transaction at once.
		mAttached = true;
		ft = doTabChanged(currentTag, ft);
		if (ft != null) {
			ft.commit();
			mFragmentManager.executePendingTransactions();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		mAttached = false;
	}

	@Override
	public void onTabChanged(String tabId) {
		if (mAttached) {
			FragmentTransaction ft = doTabChanged(tabId, null);
			if (ft != null) {
				ft.commit();
			}
		}
		if (mOnTabChangeListener != null) {
			mOnTabChangeListener.onTabChanged(tabId);
		}
	}

	private FragmentTransaction doTabChanged(String tag, FragmentTransaction ft) {
		TabInfo newTab = null;
		for (TabInfo tab : mTabs) {
			// The loop has no break, so when tags repeat the last matching tab wins. An unknown
			// tag leaves newTab null, and then the only step is detaching the last tab.
			if (tab.tag.equals(tag)) {
				newTab = tab;
			}
		}
		if (mLastTab != newTab) {
			if (ft == null) {
				ft = mFragmentManager.beginTransaction();
			}
			if (mLastTab != null && mLastTab.fragment != null && mLastTab.added) {
				ft.detach(mLastTab.fragment);
			}
			if (newTab != null) {
				if (newTab.fragment == null) {
					newTab.fragment = Fragment.instantiate(mContext, newTab.clss.getName(), newTab.args);
				}
				if (newTab.added) {
					ft.attach(newTab.fragment);
				} else {
					ft.add(mContainerId, newTab.fragment, newTab.tag);
					newTab.added = true;
				}
			}
			mLastTab = newTab;
		}
		return ft;
	}
}
