/*
 * Finds each of the fragment's twelve bound views by id in the given root, with its type checked,
 * and stores them in the fragment's fields. unbind sets those same fields back to null. Each
 * binding object can be unbound once.
 */
package com.sc.karcher.banana_android.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

/**
 * T may be the fragment or a subclass of it, so the same field assignments serve both.
 */
public class BookShelfHistoryFragment_ViewBinding<T extends BookShelfHistoryFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each lookup uses ButterKnife's required-view helper. Its description string names the field in
   * the error that the helper raises when an id is missing or has another type.
   */
  public BookShelfHistoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.linearBookShelfNoHave = Utils.findRequiredViewAsType(source, R.id.linear_book_shelf_no_have, "field 'linearBookShelfNoHave'", LinearLayout.class);
    target.recyclerBookshelfCollect = Utils.findRequiredViewAsType(source, R.id.recycler_bookshelf_collect, "field 'recyclerBookshelfCollect'", MyRecyclerView.class);
    target.imagesSelectBookShelfAll = Utils.findRequiredViewAsType(source, R.id.images_select_book_shelf_all, "field 'imagesSelectBookShelfAll'", ImageView.class);
    target.linearSelectBookShelfAll = Utils.findRequiredViewAsType(source, R.id.linear_select_book_shelf_all, "field 'linearSelectBookShelfAll'", LinearLayout.class);
    target.textSelectBookShelfDeleteNum = Utils.findRequiredViewAsType(source, R.id.text_select_book_shelf_delete_num, "field 'textSelectBookShelfDeleteNum'", TextView.class);
    target.linearSelectBookShelfDelete = Utils.findRequiredViewAsType(source, R.id.linear_select_book_shelf_delete, "field 'linearSelectBookShelfDelete'", LinearLayout.class);
    target.relativeBookShelfBottom = Utils.findRequiredViewAsType(source, R.id.relative_book_shelf_bottom, "field 'relativeBookShelfBottom'", RelativeLayout.class);
    target.springBookshelfCollect = Utils.findRequiredViewAsType(source, R.id.spring_bookshelf_collect, "field 'springBookshelfCollect'", SpringView.class);
    target.textTips = Utils.findRequiredViewAsType(source, R.id.text_tips, "field 'textTips'", TextView.class);
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linearContent'", LinearLayout.class);
    target.manager_text_view = Utils.findRequiredViewAsType(source, R.id.manager_text_view, "field 'manager_text_view'", TextView.class);
    target.title_container = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'title_container'", ViewGroup.class);
  }

  /**
   * Clears every field the constructor set, so the fragment's null checks see that its views are
   * gone.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearBookShelfNoHave = null;
    target.recyclerBookshelfCollect = null;
    target.imagesSelectBookShelfAll = null;
    target.linearSelectBookShelfAll = null;
    target.textSelectBookShelfDeleteNum = null;
    target.linearSelectBookShelfDelete = null;
    target.relativeBookShelfBottom = null;
    target.springBookshelfCollect = null;
    target.textTips = null;
    target.linearContent = null;
    target.manager_text_view = null;
    target.title_container = null;

    // Dropping the target ends this object's link to the fragment, and later calls fail the check
    // above.
    this.target = null;
  }
}
