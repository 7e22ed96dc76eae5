// Working replacement of TDialog's BindViewHolder (the dialog's root view), written from the app's calls.
package com.timmy.tdialog.base;

import android.view.View;
import android.widget.TextView;

public class BindViewHolder {
    public final View itemView;

    public BindViewHolder(View view) {
        itemView = view;
    }

    public BindViewHolder setText(int viewId, CharSequence value) {
        TextView view = itemView.findViewById(viewId);
        view.setText(value);
        return this;
    }
}
