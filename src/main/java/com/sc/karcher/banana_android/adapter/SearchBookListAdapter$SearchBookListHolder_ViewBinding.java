/*
 * Connects the four views of a search result row to a SearchBookListHolder. The constructor finds
 * each required view by ID in the row and stores it in the holder. unbind clears the same fields
 * and releases the holder. A second unbind throws IllegalStateException because target is already
 * null.
 */
package com.sc.karcher.banana_android.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;

// Generated code from Butter Knife. Do not modify!
public class SearchBookListAdapter$SearchBookListHolder_ViewBinding<T extends SearchBookListAdapter.SearchBookListHolder> implements Unbinder {
  protected T target;

  public SearchBookListAdapter$SearchBookListHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.simpleBookShelfImages = Utils.findRequiredViewAsType(source, R.id.simple_book_shelf_images, "field 'simpleBookShelfImages'", SimpleDraweeView.class);
    target.textBookShelfTitle = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_title, "field 'textBookShelfTitle'", TextView.class);
    target.textBookShelfContent = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_content, "field 'textBookShelfContent'", TextView.class);
    // The view with ID tag_container goes into the field named tagContainers; the two names
    // differ.
    target.tagContainers = Utils.findRequiredViewAsType(source, R.id.tag_container, "field 'tagContainers'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleBookShelfImages = null;
    target.textBookShelfTitle = null;
    target.textBookShelfContent = null;
    target.tagContainers = null;

    this.target = null;
  }
}
