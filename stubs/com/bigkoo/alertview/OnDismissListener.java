// Working replacement of AlertView's OnDismissListener, written from the app's calls.
package com.bigkoo.alertview;

public interface OnDismissListener {
    void onDismiss(Object o);
}
