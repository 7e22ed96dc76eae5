// Working replacement of TDialog's OnBindViewListener, written from the app's calls.
package com.timmy.tdialog.listener;

import com.timmy.tdialog.base.BindViewHolder;

public interface OnBindViewListener {
    /** Runs once the dialog's layout exists, before any click. */
    void bindView(BindViewHolder viewHolder);
}
