/*
 * Connects the fifteen views of a ranking-list row to the fields of RankingListHolder and clears
 * them again. The views are a rank number, a cover image, a title and a summary, two tag texts,
 * and three groups of icon, count and container. The constructor finds each view by ID within the
 * row view and assigns it to the holder's package-private field, which RankingListAdapter reads on
 * every bind. unbind nulls every field and the stored holder, and works only once.
 */
package com.sc.karcher.banana_android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;

/**
 * The class name must be the holder's binary name plus _ViewBinding, because that is how
 * ButterKnife.bind finds it.
 */
public class RankingListAdapter$RankingListHolder_ViewBinding<T extends RankingListAdapter.RankingListHolder> implements Unbinder {
    protected T target;
    /**
     * ButterKnife.bind runs this constructor from inside RankingListHolder's constructor, so the
     * fields are set before the holder is returned.
     */
    public RankingListAdapter$RankingListHolder_ViewBinding(T target, View view) {
        this.target = target;
        // Each lookup throws IllegalStateException if the ID is absent or the view has another
        // type, naming the quoted field in the message.
        target.textOtherSort = Utils.findRequiredViewAsType(view, R.id.text_other_sort, "field 'textOtherSort'", TextView.class);
        // The cover is a Fresco SimpleDraweeView, so the adapter loads its image through
        // FrescoUtils.
        target.simpleBookShelfImages = Utils.findRequiredViewAsType(view, R.id.simple_book_shelf_images, "field 'simpleBookShelfImages'", SimpleDraweeView.class);
        target.textBookShelfTitle = Utils.findRequiredViewAsType(view, R.id.text_book_shelf_title, "field 'textBookShelfTitle'", TextView.class);
        target.textBookShelfContent = Utils.findRequiredViewAsType(view, R.id.text_book_shelf_content, "field 'textBookShelfContent'", TextView.class);
        target.textBookShelfTagsOne = Utils.findRequiredViewAsType(view, R.id.text_book_shelf_tags_one, "field 'textBookShelfTagsOne'", TextView.class);
        target.textBookShelfTypeTags = Utils.findRequiredViewAsType(view, R.id.text_book_shelf_type_tags, "field 'textBookShelfTypeTags'", TextView.class);
        target.imagesBookShelfHot = Utils.findRequiredViewAsType(view, R.id.images_book_shelf_hot, "field 'imagesBookShelfHot'", ImageView.class);
        target.textBookShelfHotNum = Utils.findRequiredViewAsType(view, R.id.text_book_shelf_hot_num, "field 'textBookShelfHotNum'", TextView.class);
        target.linearBookShelfHot = Utils.findRequiredViewAsType(view, R.id.linear_book_shelf_hot, "field 'linearBookShelfHot'", LinearLayout.class);
        target.imagesBookShelfSelect = Utils.findRequiredViewAsType(view, R.id.images_book_shelf_select, "field 'imagesBookShelfSelect'", ImageView.class);
        target.textBookShelfCollectNum = Utils.findRequiredViewAsType(view, R.id.text_book_shelf_collect_num, "field 'textBookShelfCollectNum'", TextView.class);
        target.linearBookShelfCollect = Utils.findRequiredViewAsType(view, R.id.linear_book_shelf_collect, "field 'linearBookShelfCollect'", LinearLayout.class);
        target.imagesBookShelfSetNum = Utils.findRequiredViewAsType(view, R.id.images_book_shelf_set_num, "field 'imagesBookShelfSetNum'", ImageView.class);
        target.textBookShelfSetNum = Utils.findRequiredViewAsType(view, R.id.text_book_shelf_set_num, "field 'textBookShelfSetNum'", TextView.class);
        target.linearBookShelfSetNum = Utils.findRequiredViewAsType(view, R.id.linear_book_shelf_set_num, "field 'linearBookShelfSetNum'", LinearLayout.class);
    }
    @Override public void unbind(){
        T target = this.target;
        // The null check turns a second unbind into an exception rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.textOtherSort = null;
        target.simpleBookShelfImages = null;
        target.textBookShelfTitle = null;
        target.textBookShelfContent = null;
        target.textBookShelfTagsOne = null;
        target.textBookShelfTypeTags = null;
        target.imagesBookShelfHot = null;
        target.textBookShelfHotNum = null;
        target.linearBookShelfHot = null;
        target.imagesBookShelfSelect = null;
        target.textBookShelfCollectNum = null;
        target.linearBookShelfCollect = null;
        target.imagesBookShelfSetNum = null;
        target.textBookShelfSetNum = null;
        target.linearBookShelfSetNum = null;
        // Dropping the holder reference last is what makes the check above fail on a repeat call.
        this.target = null;
    }
}
