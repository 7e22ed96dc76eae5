/*
 * Assigns the report-reason holder's text view and right icon from its item view by id, and nulls
 * both on unbind.
 */
package com.sc.karcher.banana_android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

public class BookReportAdapter$BookReportHolder_ViewBinding<T extends BookReportAdapter.BookReportHolder> implements Unbinder {
  protected T target;

  public BookReportAdapter$BookReportHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textBookReportSelectType = Utils.findRequiredViewAsType(source, R.id.text_book_report_select_type, "field 'textBookReportSelectType'", TextView.class);
    // The icon is looked up as a plain View, so any view type at that id is accepted, though a
    // missing id still throws.
    target.right_icon = Utils.findRequiredView(source, R.id.right_icon, "field 'right_icon'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textBookReportSelectType = null;
    target.right_icon = null;

    this.target = null;
  }
}
