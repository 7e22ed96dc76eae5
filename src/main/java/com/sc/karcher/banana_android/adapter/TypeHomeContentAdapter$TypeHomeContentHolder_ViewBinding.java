/*
 * Attaches the eleven views of a category content row to a TypeHomeContentHolder and detaches them
 * again. The constructor resolves every view by its resource ID under the row's root and casts it
 * to the field's declared type. It fails if any ID is missing or has the wrong type. unbind sets
 * each field back to null and then drops the holder reference, so the holder no longer keeps the
 * row's views once unbound.
 */
package com.sc.karcher.banana_android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;

// Generated code from Butter Knife. Do not modify!
public class TypeHomeContentAdapter$TypeHomeContentHolder_ViewBinding<T extends TypeHomeContentAdapter.TypeHomeContentHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  protected T target;

  public TypeHomeContentAdapter$TypeHomeContentHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.simpleBookShelfImages = Utils.findRequiredViewAsType(source, R.id.simple_book_shelf_images, "field 'simpleBookShelfImages'", SimpleDraweeView.class);
    target.textBookShelfTitle = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_title, "field 'textBookShelfTitle'", TextView.class);
    target.textBookShelfContent = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_content, "field 'textBookShelfContent'", TextView.class);
    target.textBookShelfTagsOne = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_tags_one, "field 'textBookShelfTagsOne'", TextView.class);
    target.textBookShelfTypeTags = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_type_tags, "field 'textBookShelfTypeTags'", TextView.class);
    // Every one of the eleven lookups is required, so the row layout must contain all of these IDs
    // for construction to succeed.
    target.imagesBookShelfSelect = Utils.findRequiredViewAsType(source, R.id.images_book_shelf_select, "field 'imagesBookShelfSelect'", ImageView.class);
    target.textBookShelfCollectNum = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_collect_num, "field 'textBookShelfCollectNum'", TextView.class);
    target.linearBookShelfCollect = Utils.findRequiredViewAsType(source, R.id.linear_book_shelf_collect, "field 'linearBookShelfCollect'", LinearLayout.class);
    target.imagesBookShelfSetNum = Utils.findRequiredViewAsType(source, R.id.images_book_shelf_set_num, "field 'imagesBookShelfSetNum'", ImageView.class);
    target.textBookShelfSetNum = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_set_num, "field 'textBookShelfSetNum'", TextView.class);
    target.linearBookShelfSetNum = Utils.findRequiredViewAsType(source, R.id.linear_book_shelf_set_num, "field 'linearBookShelfSetNum'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reached on a second unbind, after target was set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleBookShelfImages = null;
    target.textBookShelfTitle = null;
    target.textBookShelfContent = null;
    target.textBookShelfTagsOne = null;
    target.textBookShelfTypeTags = null;
    target.imagesBookShelfSelect = null;
    target.textBookShelfCollectNum = null;
    target.linearBookShelfCollect = null;
    target.imagesBookShelfSetNum = null;
    target.textBookShelfSetNum = null;
    target.linearBookShelfSetNum = null;

    // Cleared last, after the fields, so that a later unbind hits the check above.
    this.target = null;
  }
}
