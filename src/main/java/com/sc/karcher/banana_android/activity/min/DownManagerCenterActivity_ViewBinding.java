/*
 * Binds five views of DownManagerCenterActivity by id from a root view, and unbind sets those
 * fields back to null. Calling unbind a second time throws, because the target is cleared the
 * first time.
 */
package com.sc.karcher.banana_android.activity.min;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

public class DownManagerCenterActivity_ViewBinding<T extends DownManagerCenterActivity> implements Unbinder {
  protected T target;

  public DownManagerCenterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup needs a view with that id and type; the quoted field name is used in the error
    // thrown when either is wrong.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.imagesSelectBookShelfAll = Utils.findRequiredViewAsType(source, R.id.images_select_book_shelf_all, "field 'imagesSelectBookShelfAll'", ImageView.class);
    target.manager_text_view = Utils.findRequiredViewAsType(source, R.id.manager_text_view, "field 'manager_text_view'", TextView.class);
    target.relativeBookShelfBottom = Utils.findRequiredViewAsType(source, R.id.relative_book_shelf_bottom, "field 'relativeBookShelfBottom'", RelativeLayout.class);
    target.mLinearSelectBookShelfDelete = Utils.findRequiredViewAsType(source, R.id.linear_select_book_shelf_delete, "field 'mLinearSelectBookShelfDelete'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.imagesSelectBookShelfAll = null;
    target.manager_text_view = null;
    target.relativeBookShelfBottom = null;
    target.mLinearSelectBookShelfDelete = null;

    // Dropping the target reference arms the guard above for any later unbind call.
    this.target = null;
  }
}
