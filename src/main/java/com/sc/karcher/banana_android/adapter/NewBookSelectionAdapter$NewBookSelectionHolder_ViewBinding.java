/*
 * Connects the eleven views of a ranked book row to the fields of NewBookSelectionHolder and
 * clears them again. The constructor finds each view by ID within the row view, checks its type,
 * and assigns it to the holder's package-private field of the same name. NewBookSelectionAdapter
 * then reads those fields on every bind. unbind sets every field and the stored holder to null, so
 * it can succeed only once.
 */
package com.sc.karcher.banana_android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;

/**
 * ButterKnife finds this class by appending _ViewBinding to the holder's binary class name, which
 * is why the name keeps the dollar sign.
 */
public class NewBookSelectionAdapter$NewBookSelectionHolder_ViewBinding<T extends NewBookSelectionAdapter.NewBookSelectionHolder> implements Unbinder {
    protected T target;
    public NewBookSelectionAdapter$NewBookSelectionHolder_ViewBinding(T target, View view) {
        this.target = target;
        // Each lookup throws if the ID is missing from the layout or the view is not of the
        // expected type; the quoted field name is used in that error message.
        target.itemFictionHotChampion = Utils.findRequiredViewAsType(view, R.id.item_fiction_hot_champion, "field 'itemFictionHotChampion'", ImageView.class);
        target.textFictionHotChampion = Utils.findRequiredViewAsType(view, R.id.text_fiction_hot_champion, "field 'textFictionHotChampion'", TextView.class);
        target.relativeLeft = Utils.findRequiredViewAsType(view, R.id.relative_left, "field 'relativeLeft'", RelativeLayout.class);
        target.simpleFictionHotBoutiqueImages = Utils.findRequiredViewAsType(view, R.id.simple_fiction_hot_boutique_images, "field 'simpleFictionHotBoutiqueImages'", SimpleDraweeView.class);
        target.textFictionHotBoutiqueTitle = Utils.findRequiredViewAsType(view, R.id.text_fiction_hot_boutique_title, "field 'textFictionHotBoutiqueTitle'", TextView.class);
        target.textFictionHotBoutiqueContent = Utils.findRequiredViewAsType(view, R.id.text_fiction_hot_boutique_content, "field 'textFictionHotBoutiqueContent'", TextView.class);
        target.textHotBoutiqueTagsType = Utils.findRequiredViewAsType(view, R.id.text_hot_boutique_tags_type, "field 'textHotBoutiqueTagsType'", TextView.class);
        target.textHotBoutiqueBooksType = Utils.findRequiredViewAsType(view, R.id.text_hot_boutique_books_type, "field 'textHotBoutiqueBooksType'", TextView.class);
        target.textHotBoutiqueBooksRead = Utils.findRequiredViewAsType(view, R.id.text_hot_boutique_books_read, "field 'textHotBoutiqueBooksRead'", TextView.class);
        target.textComicDetailsSetNum = Utils.findRequiredViewAsType(view, R.id.text_comic_details_set_num, "field 'textComicDetailsSetNum'", TextView.class);
        target.linearDetailsNum = Utils.findRequiredViewAsType(view, R.id.linear_details_num, "field 'linearDetailsNum'", LinearLayout.class);
    }
    @Override public void unbind(){
        T target = this.target;
        // Calling unbind twice reaches this throw, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.itemFictionHotChampion = null;
        target.textFictionHotChampion = null;
        target.relativeLeft = null;
        target.simpleFictionHotBoutiqueImages = null;
        target.textFictionHotBoutiqueTitle = null;
        target.textFictionHotBoutiqueContent = null;
        target.textHotBoutiqueTagsType = null;
        target.textHotBoutiqueBooksType = null;
        target.textHotBoutiqueBooksRead = null;
        target.textComicDetailsSetNum = null;
        target.linearDetailsNum = null;
        this.target = null;
    }
}
