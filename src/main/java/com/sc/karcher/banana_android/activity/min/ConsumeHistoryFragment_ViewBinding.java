/*
 * Connects ConsumeHistoryFragment's list, SpringView and content fields to views found by id in
 * its layout, and clears them in unbind. A lookup throws if its view is absent or has the wrong
 * type, and unbind can run only once per binding.
 */
package com.sc.karcher.banana_android.activity.min;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class ConsumeHistoryFragment_ViewBinding<T extends ConsumeHistoryFragment> implements Unbinder {
  protected T target;

  public ConsumeHistoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Uses the same ids as CoinRechargeFragment's binding, since both fragments inflate
    // fragment_consume_history.
    target.recyclerConsumeHistory = Utils.findRequiredViewAsType(source, R.id.recycler_consume, "field 'recyclerConsumeHistory'", MyRecyclerView.class);
    target.springBookshelfCollect = Utils.findRequiredViewAsType(source, R.id.spring_bookshelf_collect, "field 'springBookshelfCollect'", SpringView.class);
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linearContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null after the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerConsumeHistory = null;
    target.springBookshelfCollect = null;
    target.linearContent = null;

    this.target = null;
  }
}
