/*
 * Fills the reward dialog holder's six view fields from an inflated dialog view, and clears them
 * again on unbind. The constructor looks up each view by id and checks its type, so a layout
 * missing any of them fails when the holder is built. unbind nulls the same fields and then drops
 * the target, so a second unbind throws.
 */
package com.sc.karcher.banana_android.activity.min;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class FictionAndComicDetailsActivity$ComicRewardHolder_ViewBinding<T extends FictionAndComicDetailsActivity.ComicRewardHolder> implements Unbinder {
    protected T target;
    
    /**
     * Reached through ButterKnife.bind in the holder's constructor. Each description string names
     * the field in the error raised when its id is absent or the view has another type.
     */
    public FictionAndComicDetailsActivity$ComicRewardHolder_ViewBinding(T target, View source) {
        this.target = target;
        
        target.imagesComicReward = Utils.findRequiredViewAsType(source, R.id.images_comic_reward, "field 'imagesComicReward'", ImageView.class);
        target.textComicReward = Utils.findRequiredViewAsType(source, R.id.text_comic_reward, "field 'textComicReward'", TextView.class);
        target.linearComicReward = Utils.findRequiredViewAsType(source, R.id.linear_comic_reward, "field 'linearComicReward'", LinearLayout.class);
        target.recyclerComicReward = Utils.findRequiredViewAsType(source, R.id.recycler_comic_reward, "field 'recyclerComicReward'", MyRecyclerView.class);
        target.btnComicRewardCancel = Utils.findRequiredViewAsType(source, R.id.btn_comic_reward_cancel, "field 'btnComicRewardCancel'", TextView.class);
        target.btnComicReward = Utils.findRequiredViewAsType(source, R.id.btn_comic_reward, "field 'btnComicReward'", TextView.class);
    }
    
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        
        target.imagesComicReward = null;
        target.textComicReward = null;
        target.linearComicReward = null;
        target.recyclerComicReward = null;
        target.btnComicRewardCancel = null;
        target.btnComicReward = null;
        
        this.target = null;
    }
}
