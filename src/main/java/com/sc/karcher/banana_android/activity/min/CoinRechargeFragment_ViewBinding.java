/*
 * Connects CoinRechargeFragment's view fields to the views in its layout, and clears them again.
 * The constructor looks each view up by id under the given root and assigns it to the
 * package-visible field, and unbind sets those same fields to null.
 */
package com.sc.karcher.banana_android.activity.min;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class CoinRechargeFragment_ViewBinding<T extends CoinRechargeFragment> implements Unbinder {
  protected T target;

  public CoinRechargeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and uses
    // the given text to name the field in the error.
    target.recyclerConsumeHistory = Utils.findRequiredViewAsType(source, R.id.recycler_consume, "field 'recyclerConsumeHistory'", MyRecyclerView.class);
    target.springBookshelfCollect = Utils.findRequiredViewAsType(source, R.id.spring_bookshelf_collect, "field 'springBookshelfCollect'", SpringView.class);
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linearContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerConsumeHistory = null;
    target.springBookshelfCollect = null;
    target.linearContent = null;

    this.target = null;
  }
}
