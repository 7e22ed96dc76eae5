/*
 * Wires the reading-history row holder's five views from its item view by resource id, and
 * releases them all on unbind. ButterKnife.bind in the holder's constructor finds this class by
 * the holder's binary name with "_ViewBinding" appended.
 */
package com.sc.karcher.banana_android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;

public class BookShelfHistoryAdapter$BookShelfHistoryHolder_ViewBinding<T extends BookShelfHistoryAdapter.BookShelfHistoryHolder> implements Unbinder {
  protected T target;

  public BookShelfHistoryAdapter$BookShelfHistoryHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has a different type, and the
    // quoted field name appears in the message.
    target.imagesSelectBookShelf = Utils.findRequiredViewAsType(source, R.id.images_select_book_shelf, "field 'imagesSelectBookShelf'", ImageView.class);
    target.simpleBookShelfImages = Utils.findRequiredViewAsType(source, R.id.simple_book_shelf_images, "field 'simpleBookShelfImages'", SimpleDraweeView.class);
    target.textBookShelfTitle = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_title, "field 'textBookShelfTitle'", TextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_content, "field 'contentTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_time, "field 'timeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imagesSelectBookShelf = null;
    target.simpleBookShelfImages = null;
    target.textBookShelfTitle = null;
    target.contentTextView = null;
    target.timeTextView = null;

    this.target = null;
  }
}
