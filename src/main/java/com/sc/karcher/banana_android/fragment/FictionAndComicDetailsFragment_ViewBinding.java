/*
 * Connects each widget of the comic and fiction detail layout to a field of a
 * FictionAndComicDetailsFragment, and routes clicks on five of them to that fragment's
 * onViewClicked. The constructor looks up every view by id in the given root, casts it to the
 * field's type and stores it. For the five clickable views it also keeps the view in a private
 * field and attaches a listener. unbind reverses this: it nulls every field it set on the
 * fragment, detaches the five listeners and drops the fragment, so it can run only once after
 * construction.
 */
package com.sc.karcher.banana_android.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;

/**
 * T lets the same binder serve the fragment class or a subclass; target stays set from the
 * constructor until unbind clears it, and unbind treats a null target as a second call.
 */
public class FictionAndComicDetailsFragment_ViewBinding<T extends FictionAndComicDetailsFragment> implements Unbinder {
  protected T target;

  /**
   * Each ...ClickView field keeps the exact view that got a listener, so unbind can remove that
   * listener without looking the view up again.
   */
  private View goContentsClickView;

  private View llBountyClickView;

  private View llCommentClickView;

  private View llMoreClickView;

  private View llBountyHisClickView;

  /**
   * source must be the fragment's inflated root; a missing id or a view of the wrong class makes
   * the lookup throw with the quoted field text in the message, so the layout ids and this code
   * must stay in step.
   */
  public FictionAndComicDetailsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.simpleComicCover = Utils.findRequiredViewAsType(source, R.id.simple_comic_cover, "field 'simpleComicCover'", SimpleDraweeView.class);
    target.textComicTitleName = Utils.findRequiredViewAsType(source, R.id.text_comic_title_name, "field 'textComicTitleName'", TextView.class);
    target.tvAuthorname = Utils.findRequiredViewAsType(source, R.id.tv_authorname, "field 'tvAuthorname'", TextView.class);
    target.textComicStatus = Utils.findRequiredViewAsType(source, R.id.text_comic_status, "field 'textComicStatus'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.viewbounty = Utils.findRequiredView(source, R.id.view_bounty, "field 'viewbounty'");
    // For a clickable view the lookup takes the plain view first and then casts it, because the
    // same view object is needed both for the typed field and for the listener.
    view = Utils.findRequiredView(source, R.id.go_contents, "field 'goContents' and method 'onViewClicked'");
    target.goContents = Utils.castView(view, R.id.go_contents, "field 'goContents'", TextView.class);
    goContentsClickView = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until the main thread has
    // run the reset it posts after the first click, so near-simultaneous taps reach onViewClicked
    // once; each listener passes the clicked view, so one method serves all five.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRecent = Utils.findRequiredViewAsType(source, R.id.tv_recent, "field 'tvRecent'", TextView.class);
    target.rlRecent = Utils.findRequiredViewAsType(source, R.id.rl_recent, "field 'rlRecent'", RelativeLayout.class);
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
    target.rlFirst = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rlFirst'", RelativeLayout.class);
    target.tvBounty = Utils.findRequiredViewAsType(source, R.id.tv_bounty, "field 'tvBounty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bounty, "field 'llBounty' and method 'onViewClicked'");
    target.llBounty = Utils.castView(view, R.id.ll_bounty, "field 'llBounty'", LinearLayout.class);
    llBountyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBounty = Utils.findRequiredViewAsType(source, R.id.rv_bounty, "field 'rvBounty'", RecyclerView.class);
    target.clBounty = Utils.findRequiredViewAsType(source, R.id.cl_bounty, "field 'clBounty'", ConstraintLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    llCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    llMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clComment = Utils.findRequiredViewAsType(source, R.id.cl_comment, "field 'clComment'", ConstraintLayout.class);
    target.tvhismore = Utils.findRequiredViewAsType(source, R.id.tv_his_more, "field 'tvhismore'", TextView.class);
    target.tvBountyHis = Utils.findRequiredViewAsType(source, R.id.tv_bounty_his, "field 'tvBountyHis'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bounty_his, "field 'llBountyHis' and method 'onViewClicked'");
    target.llBountyHis = Utils.castView(view, R.id.ll_bounty_his, "field 'llBountyHis'", LinearLayout.class);
    llBountyHisClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBountyHis = Utils.findRequiredViewAsType(source, R.id.rv_bounty_his, "field 'rvBountyHis'", RecyclerView.class);
    // viewBountyHis, like viewbounty, is bound as a plain View with no cast.
    target.viewBountyHis = Utils.findRequiredView(source, R.id.view_bounty_his, "field 'viewBountyHis'");
    target.clBountyHis = Utils.findRequiredViewAsType(source, R.id.cl_bounty_his, "field 'clBountyHis'", ConstraintLayout.class);
    target.mAllGetCoins = Utils.findRequiredViewAsType(source, R.id.all_get_coins, "field 'mAllGetCoins'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of nulling fields again, since this.target is cleared at
    // the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleComicCover = null;
    target.textComicTitleName = null;
    target.tvAuthorname = null;
    target.textComicStatus = null;
    target.tvDes = null;
    target.viewbounty = null;
    target.goContents = null;
    target.tvRecent = null;
    target.rlRecent = null;
    target.tvFirst = null;
    target.rlFirst = null;
    target.tvBounty = null;
    target.llBounty = null;
    target.rvBounty = null;
    target.clBounty = null;
    target.tvComment = null;
    target.tvCommentNum = null;
    target.llComment = null;
    target.rvComment = null;
    target.llMore = null;
    target.clComment = null;
    target.tvhismore = null;
    target.tvBountyHis = null;
    target.llBountyHis = null;
    target.rvBountyHis = null;
    target.viewBountyHis = null;
    target.clBountyHis = null;
    target.mAllGetCoins = null;

    // Listeners are removed as well as the fields, so the views no longer reference the anonymous
    // listeners that hold the fragment.
    goContentsClickView.setOnClickListener(null);
    goContentsClickView = null;
    llBountyClickView.setOnClickListener(null);
    llBountyClickView = null;
    llCommentClickView.setOnClickListener(null);
    llCommentClickView = null;
    llMoreClickView.setOnClickListener(null);
    llMoreClickView = null;
    llBountyHisClickView.setOnClickListener(null);
    llBountyHisClickView = null;

    this.target = null;
  }
}
