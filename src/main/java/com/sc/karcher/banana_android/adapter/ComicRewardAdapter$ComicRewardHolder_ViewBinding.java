/*
 * The constructor finds text_comic_reward_money in the row view and stores it in the holder's
 * textComicRewardMoney. It throws if that view is absent or not a TextView. unbind first checks
 * its stored target, then nulls the holder field and the target, which is why a repeat call throws
 * IllegalStateException.
 */
package com.sc.karcher.banana_android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

/**
 * Binds the amount text of a reward row. unbind clears it and may run only once.
 */
public class ComicRewardAdapter$ComicRewardHolder_ViewBinding<T extends ComicRewardAdapter.ComicRewardHolder> implements Unbinder {
  protected T target;

  public ComicRewardAdapter$ComicRewardHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textComicRewardMoney = Utils.findRequiredViewAsType(source, R.id.text_comic_reward_money, "field 'textComicRewardMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textComicRewardMoney = null;

    this.target = null;
  }
}
