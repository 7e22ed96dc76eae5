// Working replacement of TDialog's TListDialog; the app uses its Builder as a plain layout dialog, written from the app's calls.
package com.timmy.tdialog.list;

import android.support.v4.app.FragmentManager;

import com.timmy.tdialog.TDialog;

public class TListDialog {
    public static class Builder extends TDialog.Builder {
        public Builder(FragmentManager fragmentManager) {
            super(fragmentManager);
        }
    }
}
