/*
 * Connects the fragment's view fields to the views in its inflated layout and disconnects them
 * again, through ButterKnife's Unbinder. The constructor fills each field by looking up its id in
 * the source view and checking the type. unbind sets those fields and the stored target to null.
 * The fields are package-private in the fragment, so this class has to sit in the same package.
 */
package com.sc.karcher.banana_android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class BookShelfCollectFragment_ViewBinding<T extends BookShelfCollectFragment> implements Unbinder {
  /**
   * The bound fragment. It turns null once unbind has run, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Each lookup throws when the id is absent from the layout or the view has another type, and it
   * names the field in the message. A layout that loses a view therefore fails at bind time rather
   * than later.
   */
  public BookShelfCollectFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerBookshelfCollect = Utils.findRequiredViewAsType(source, R.id.recycler_bookshelf_collect, "field 'recyclerBookshelfCollect'", MyRecyclerView.class);
    target.imagesSelectBookShelfAll = Utils.findRequiredViewAsType(source, R.id.images_select_book_shelf_all, "field 'imagesSelectBookShelfAll'", ImageView.class);
    target.linearSelectBookShelfAll = Utils.findRequiredViewAsType(source, R.id.linear_select_book_shelf_all, "field 'linearSelectBookShelfAll'", LinearLayout.class);
    target.textSelectBookShelfDeleteNum = Utils.findRequiredViewAsType(source, R.id.text_select_book_shelf_delete_num, "field 'textSelectBookShelfDeleteNum'", TextView.class);
    target.linearSelectBookShelfDelete = Utils.findRequiredViewAsType(source, R.id.linear_select_book_shelf_delete, "field 'linearSelectBookShelfDelete'", LinearLayout.class);
    target.relativeBookShelfBottom = Utils.findRequiredViewAsType(source, R.id.relative_book_shelf_bottom, "field 'relativeBookShelfBottom'", RelativeLayout.class);
    target.springBookshelfCollect = Utils.findRequiredViewAsType(source, R.id.spring_bookshelf_collect, "field 'springBookshelfCollect'", SpringView.class);
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linearContent'", LinearLayout.class);
    target.manager_text_view = Utils.findRequiredViewAsType(source, R.id.manager_text_view, "field 'manager_text_view'", TextView.class);
    target.mMyRecommend = Utils.findRequiredViewAsType(source, R.id.my_recommend, "field 'mMyRecommend'", TextView.class);
    target.mChangeTextView = Utils.findRequiredViewAsType(source, R.id.change_text_view, "field 'mChangeTextView'", TextView.class);
    target.mRecyclerBookshelfRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_bookshelf_recommend, "field 'mRecyclerBookshelfRecommend'", MyRecyclerView.class);
    target.mMyLevel = Utils.findRequiredViewAsType(source, R.id.my_level, "field 'mMyLevel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the fragment's references to the destroyed views. The fragment's callbacks test these
    // fields for null before using them.
    target.recyclerBookshelfCollect = null;
    target.imagesSelectBookShelfAll = null;
    target.linearSelectBookShelfAll = null;
    target.textSelectBookShelfDeleteNum = null;
    target.linearSelectBookShelfDelete = null;
    target.relativeBookShelfBottom = null;
    target.springBookshelfCollect = null;
    target.linearContent = null;
    target.manager_text_view = null;
    target.mMyRecommend = null;
    target.mChangeTextView = null;
    target.mRecyclerBookshelfRecommend = null;
    target.mMyLevel = null;

    // Clearing the target releases the fragment and arms the guard above.
    this.target = null;
  }
}
