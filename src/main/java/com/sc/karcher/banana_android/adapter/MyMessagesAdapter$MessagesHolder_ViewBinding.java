/*
 * Wires a MyMessagesAdapter row holder to its type, date, title and content text views. Each view
 * is looked up by id under the row view on construction and cleared on unbind, after which target
 * is null and any further unbind throws.
 */
package com.sc.karcher.banana_android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

public class MyMessagesAdapter$MessagesHolder_ViewBinding<T extends MyMessagesAdapter.MessagesHolder> implements Unbinder {
  protected T target;

  public MyMessagesAdapter$MessagesHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent from the row or the view is not a TextView, and
    // names the field in the error.
    target.textMessagesType = Utils.findRequiredViewAsType(source, R.id.text_messages_type, "field 'textMessagesType'", TextView.class);
    target.textMessagesDate = Utils.findRequiredViewAsType(source, R.id.text_messages_date, "field 'textMessagesDate'", TextView.class);
    target.textMessagesTitle = Utils.findRequiredViewAsType(source, R.id.text_messages_title, "field 'textMessagesTitle'", TextView.class);
    target.textMessagesContent = Utils.findRequiredViewAsType(source, R.id.text_messages_content, "field 'textMessagesContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textMessagesType = null;
    target.textMessagesDate = null;
    target.textMessagesTitle = null;
    target.textMessagesContent = null;

    this.target = null;
  }
}
