/*
 * Connects a BookShelfCollectHolder to the five views of a spending-record row. The cover image,
 * title, coin amount, summary and time views are found by id in the source view and stored in the
 * holder. unbind nulls those five fields and then the held target.
 */
package com.sc.karcher.banana_android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;

public class ConsumeHistoryAdapter$BookShelfCollectHolder_ViewBinding<T extends ConsumeHistoryAdapter.BookShelfCollectHolder> implements Unbinder {
    protected T target;

    public ConsumeHistoryAdapter$BookShelfCollectHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view has another type, and the quoted
        // name identifies the field in that error. The holder's fields must keep these exact
        // names, including the two with underscores.
        target.simpleBookShelfImages = Utils.findRequiredViewAsType(source, R.id.simple_book_shelf_images, "field 'simpleBookShelfImages'", SimpleDraweeView.class);
        target.textBookShelfTitle = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_title, "field 'textBookShelfTitle'", TextView.class);
        target.consumedCoinsTextView = Utils.findRequiredViewAsType(source, R.id.consumed_coins, "field 'consumedCoinsTextView'", TextView.class);
        target.text_book_shelf_content = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_content, "field 'text_book_shelf_content'", TextView.class);
        target.text_book_shelf_time = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_time, "field 'text_book_shelf_time'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind again throws here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.simpleBookShelfImages = null;
        target.textBookShelfTitle = null;
        target.consumedCoinsTextView = null;
        target.text_book_shelf_content = null;
        target.text_book_shelf_time = null;

        this.target = null;
    }
}
