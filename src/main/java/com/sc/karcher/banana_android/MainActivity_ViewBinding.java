/*
 * Binds MainActivity's view fields from the inflated layout and clears them again. The constructor
 * looks up each view by id, and each one must exist with the given type; the quoted field name
 * only feeds the error message. unbind nulls every field and then the stored target, so a second
 * unbind throws. The fields are package-private in MainActivity, which lets this class in the same
 * package assign them.
 */
package com.sc.karcher.banana_android;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannerio.sent.basic.CustomView.TabFragmentHost;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    /**
     * Held until unbind; null marks the binding as released.
     */
    protected T target;

    public MainActivity_ViewBinding(T target, View source) {
        this.target = target;

        // framelayout_mian is also the container that initTabHost hands to the tab host.
        target.framelayoutMain = Utils.findRequiredViewAsType(source, R.id.framelayout_mian, "field 'framelayoutMain'", FrameLayout.class);
        target.tabcontent = Utils.findRequiredViewAsType(source, android.R.id.tabcontent, "field 'tabcontent'", FrameLayout.class);
        // The tab host and its content frame use the platform's fixed tabhost and tabcontent ids,
        // which TabHost setup looks for.
        target.mTabHost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'mTabHost'", TabFragmentHost.class);
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", RelativeLayout.class);
        target.bookName = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'bookName'", TextView.class);
        target.bookNumber = Utils.findRequiredViewAsType(source, R.id.book_number, "field 'bookNumber'", TextView.class);
        target.toReadBtn = Utils.findRequiredViewAsType(source, R.id.book_toread, "field 'toReadBtn'", Button.class);
        target.cancelAction = Utils.findRequiredViewAsType(source, R.id.cancel_action, "field 'cancelAction'", ImageView.class);
        target.lastBookLL = Utils.findRequiredViewAsType(source, R.id.last_book_ll, "field 'lastBookLL'", LinearLayout.class);
        target.bookImg = Utils.findRequiredViewAsType(source, R.id.book_caret, "field 'bookImg'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.framelayoutMain = null;
        target.tabcontent = null;
        target.mTabHost = null;
        target.mainContent = null;
        target.bookName = null;
        target.bookNumber = null;
        target.toReadBtn = null;
        target.cancelAction = null;
        target.lastBookLL = null;
        target.bookImg = null;

        // Cleared last, after the fields, so the guard above rejects any later unbind.
        this.target = null;
    }
}
