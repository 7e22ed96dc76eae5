// Working replacement of AlertView's OnItemClickListener, written from the app's calls.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    /** position: -1 for the cancel button, then 0.. for the destructive and the other buttons. */
    void onItemClick(Object o, int position);
}
