/*
 * Connects a TableCommentsHolder to the four views of a comment row. The constructor finds the
 * avatar, nickname, date and content views by id in the source view and assigns them to the
 * holder. unbind nulls all four fields and then drops the held target.
 */
package com.sc.karcher.banana_android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;

public class ComicTablecCommentsAdapter$TableCommentsHolder_ViewBinding<T extends ComicTablecCommentsAdapter.TableCommentsHolder> implements Unbinder {
    protected T target;

    public ComicTablecCommentsAdapter$TableCommentsHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not the requested type, and the
        // thrown message names the field.
        target.simpleCommentsHead = Utils.findRequiredViewAsType(source, R.id.simple_comments_head, "field 'simpleCommentsHead'", SimpleDraweeView.class);
        target.textCommentsName = Utils.findRequiredViewAsType(source, R.id.text_comments_name, "field 'textCommentsName'", TextView.class);
        target.textCommentsDate = Utils.findRequiredViewAsType(source, R.id.text_comments_date, "field 'textCommentsDate'", TextView.class);
        target.textCommentsContent = Utils.findRequiredViewAsType(source, R.id.text_comments_content, "field 'textCommentsContent'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice, because the first call clears target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.simpleCommentsHead = null;
        target.textCommentsName = null;
        target.textCommentsDate = null;
        target.textCommentsContent = null;

        this.target = null;
    }
}
