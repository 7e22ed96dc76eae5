/*
 * Connects the three views of a sign-in reward item to the fields of MySignCourtesyHolder and
 * clears them again. The constructor finds each view by ID in the item view and writes it into the
 * holder's package-private field. unbind nulls those fields and drops the holder.
 */
package com.sc.karcher.banana_android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

public class MySignCourtesyAdapter$MySignCourtesyHolder_ViewBinding<T extends MySignCourtesyAdapter.MySignCourtesyHolder> implements Unbinder {
    protected T target;
    public MySignCourtesyAdapter$MySignCourtesyHolder_ViewBinding(T target, View view) {
        this.target = target;
        target.imagesSignCourtesy = Utils.findRequiredViewAsType(view, R.id.images_sign_courtesy, "field 'imagesSignCourtesy'", ImageView.class);
        target.textSignCourtesyGold = Utils.findRequiredViewAsType(view, R.id.text_sign_courtesy_gold, "field 'textSignCourtesyGold'", TextView.class);
        target.textMySignDay = Utils.findRequiredViewAsType(view, R.id.text_my_sign_day, "field 'textMySignDay'", TextView.class);
    }
    @Override public void unbind(){
        T target = this.target;
        // A second unbind finds target already null and fails here rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.imagesSignCourtesy = null;
        target.textSignCourtesyGold = null;
        target.textMySignDay = null;
        this.target = null;
    }
}
