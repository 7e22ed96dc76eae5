/*
 * Connects the detail activity's fields and click handling to its inflated layout. The constructor
 * looks up each required view by id, casts those that have fields to their types, and attaches
 * debouncing listeners to the back, collect, reward, read and voice views, all forwarding to
 * onViewClicked. Those clickable views are also kept in private fields so unbind can remove their
 * listeners after nulling the activity's fields. unbind can run once and throws if repeated.
 */
package com.sc.karcher.banana_android.activity.min;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

public class FictionAndComicDetailsActivity_ViewBinding<T extends FictionAndComicDetailsActivity> implements Unbinder {
    protected T target;
    
    /**
     * Kept only so unbind can clear this view's click listener.
     */
    private View view2131231129;
    
    private View view2131231110;
    
    private View view2131231113;
    
    private View view2131231112;
    
    private View view2131231115;
    
    public FictionAndComicDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;
        
        View view;
        // findRequiredView throws when the id is missing, with a description naming both the field
        // and the method that need it; castView then checks the type separately.
        view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
        target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
        view2131231129 = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // current one, so a rapid second tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
        target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
        target.imagesComicCollect = Utils.findRequiredViewAsType(source, R.id.images_comic_collect, "field 'imagesComicCollect'", ImageView.class);
        target.textComicCollect = Utils.findRequiredViewAsType(source, R.id.text_comic_collect, "field 'textComicCollect'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_comic_collect, "field 'linearComicCollect' and method 'onViewClicked'");
        target.linearComicCollect = Utils.castView(view, R.id.linear_comic_collect, "field 'linearComicCollect'", LinearLayout.class);
        view2131231110 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imagesComicReward = Utils.findRequiredViewAsType(source, R.id.images_comic_reward, "field 'imagesComicReward'", ImageView.class);
        target.textComicReward = Utils.findRequiredViewAsType(source, R.id.text_comic_reward, "field 'textComicReward'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_comic_reward, "field 'linearComicReward' and method 'onViewClicked'");
        target.linearComicReward = Utils.castView(view, R.id.linear_comic_reward, "field 'linearComicReward'", LinearLayout.class);
        view2131231113 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_comic_read, "field 'linearComicRead' and method 'onViewClicked'");
        target.linearComicRead = Utils.castView(view, R.id.linear_comic_read, "field 'linearComicRead'", LinearLayout.class);
        view2131231112 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The voice view has no field in the activity, so it is looked up only to attach the click
        // listener.
        view = Utils.findRequiredView(source, R.id.linear_comic_voice, "method 'onViewClicked'");
        view2131231115 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }
    
    @Override
    public void unbind() {
        T target = this.target;
        // The target is cleared at the end of this method, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        
        // Nulling the fields leaves the activity holding no views after unbind; the voice view has
        // no field to clear.
        target.linearMainTitleLeft = null;
        target.textMainTitleCenter = null;
        target.linearMainTitleRight = null;
        target.imagesComicCollect = null;
        target.textComicCollect = null;
        target.linearComicCollect = null;
        target.imagesComicReward = null;
        target.textComicReward = null;
        target.linearComicReward = null;
        target.linearComicRead = null;
        
        // Removing each listener means the anonymous listener, which holds the activity, can no
        // longer be reached through the view.
        view2131231129.setOnClickListener(null);
        view2131231129 = null;
        view2131231110.setOnClickListener(null);
        view2131231110 = null;
        view2131231113.setOnClickListener(null);
        view2131231113 = null;
        view2131231112.setOnClickListener(null);
        view2131231112 = null;
        view2131231115.setOnClickListener(null);
        view2131231115 = null;
        
        this.target = null;
    }
}
