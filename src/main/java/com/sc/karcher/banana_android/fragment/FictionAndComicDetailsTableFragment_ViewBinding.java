/*
 * Looks up each view of the chapter-list layout by id and stores it in the matching field of a
 * FictionAndComicDetailsTableFragment, which then uses them to set up its lists and range overlay.
 * unbind nulls those same fields and then the target, and a second call throws. No click listeners
 * are attached here; the fragment sets its own in initView.
 */
package com.sc.karcher.banana_android.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

public class FictionAndComicDetailsTableFragment_ViewBinding<T extends FictionAndComicDetailsTableFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the given class,
   * naming the field in the message; tvCurrentContainer is stored as a plain View with no cast.
   */
  public FictionAndComicDetailsTableFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.tvCurrentContainer = Utils.findRequiredView(source, R.id.tv_current_container, "field 'tvCurrentContainer'");
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.mRvDirectionChoose = Utils.findRequiredViewAsType(source, R.id.rv_direction_choose, "field 'mRvDirectionChoose'", RecyclerView.class);
    target.mRvDirectionChooseContainer = Utils.findRequiredViewAsType(source, R.id.rv_direction_choose_container, "field 'mRvDirectionChooseContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this check stops a second call from running.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.linearMainTitleRight = null;
    target.llTitle = null;
    target.tvCount = null;
    target.tvCurrent = null;
    target.tvCurrentContainer = null;
    target.ivArrow = null;
    target.rvContent = null;
    target.mRvDirectionChoose = null;
    target.mRvDirectionChooseContainer = null;

    this.target = null;
  }
}
