/*
 * Connects an AlsoLikeHolder to its row views. The constructor looks up the cover image and the
 * name text by id in the given view and stores them in the holder's fields. unbind clears those
 * fields and the stored holder.
 */
package com.sc.karcher.banana_android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;

public class ComicMayAlsoLikeyAdapter$AlsoLikeHolder_ViewBinding<T extends ComicMayAlsoLikeyAdapter.AlsoLikeHolder> implements Unbinder {
    protected T target;

    public ComicMayAlsoLikeyAdapter$AlsoLikeHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted field name goes into that error.
        target.simpleAlsoLike = Utils.findRequiredViewAsType(source, R.id.simple_also_like, "field 'simpleAlsoLike'", SimpleDraweeView.class);
        target.textAlsoLikeName = Utils.findRequiredViewAsType(source, R.id.text_also_like_name, "field 'textAlsoLikeName'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call fails here because the first call nulls target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.simpleAlsoLike = null;
        target.textAlsoLikeName = null;

        this.target = null;
    }
}
