/*
 * Binds RankingListFragment's single recycler field from the inflated root and clears it on
 * unbind.
 */
package com.sc.karcher.banana_android.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class RankingListFragment_ViewBinding<T extends RankingListFragment> implements Unbinder {
  protected T target;

  public RankingListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent from the layout or the view is not a MyRecyclerView.
    target.recyclerRankingListOrder = Utils.findRequiredViewAsType(source, R.id.recycler_ranking_list_order, "field 'recyclerRankingListOrder'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.recyclerRankingListOrder = null;

    this.target = null;
  }
}
