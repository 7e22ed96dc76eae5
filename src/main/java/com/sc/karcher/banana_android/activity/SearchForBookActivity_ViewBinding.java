/*
 * Connects SearchForBookActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields and attaches debouncing click listeners that forward to
 * onViewClicked. unbind() undoes this by nulling the fields and detaching the listeners. The two
 * clickable views are also kept in this object so their listeners can be removed later.
 */
package com.sc.karcher.banana_android.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class SearchForBookActivity_ViewBinding<T extends SearchForBookActivity> implements Unbinder {
  protected T target;

  private View view2131231490;

  private View view2131230828;

  /**
   * Must run after the layout is set on source. Utils.findRequiredView fails if an id is missing,
   * and the quoted strings name the field or method in that failure.
   */
  public SearchForBookActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.editInputTitle = Utils.findRequiredViewAsType(source, R.id.edit_input_title, "field 'editInputTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_cancel_click, "field 'textCancelClick' and method 'onViewClicked'");
    target.textCancelClick = Utils.castView(view, R.id.text_cancel_click, "field 'textCancelClick'", TextView.class);
    view2131231490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imagesSearchHomePageEmpty = Utils.findRequiredViewAsType(source, R.id.images_search_home_page_empty, "field 'imagesSearchHomePageEmpty'", RelativeLayout.class);
    target.historyRecyclerView = Utils.findRequiredViewAsType(source, R.id.lists_search_home_page, "field 'historyRecyclerView'", MyRecyclerView.class);
    target.linearNoHaveMessage = Utils.findRequiredViewAsType(source, R.id.linear_no_have_message, "field 'linearNoHaveMessage'", LinearLayout.class);
    target.searchedResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_search_list, "field 'searchedResultRecyclerView'", MyRecyclerView.class);
    target.springSearch = Utils.findRequiredViewAsType(source, R.id.spring_search, "field 'springSearch'", SpringView.class);
    target.mHotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_recycler_view, "field 'mHotRecyclerView'", MyRecyclerView.class);
    target.mHotHistoryContainer = Utils.findRequiredViewAsType(source, R.id.hot_history_container, "field 'mHotHistoryContainer'", ViewGroup.class);
    // The back arrow gets only a click handler and no activity field, so it is held here alone.
    view = Utils.findRequiredView(source, R.id.back_image_view, "method 'onViewClicked'");
    view2131230828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind() can run once. A second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the activity's view fields are null, and the springSearch null checks in its
    // callbacks allow for that.
    target.editInputTitle = null;
    target.textCancelClick = null;
    target.imagesSearchHomePageEmpty = null;
    target.historyRecyclerView = null;
    target.linearNoHaveMessage = null;
    target.searchedResultRecyclerView = null;
    target.springSearch = null;
    target.mHotRecyclerView = null;
    target.mHotHistoryContainer = null;

    view2131231490.setOnClickListener(null);
    view2131231490 = null;
    view2131230828.setOnClickListener(null);
    view2131230828 = null;

    this.target = null;
  }
}
