/*
 * Binds a LimitFreeBookActivity's list and SpringView from its root view into the activity's
 * fields, and fails if either id is missing or has the wrong type. unbind sets both fields and the
 * target to null, and a second call throws. The activity checks springFeaturedMore for null so
 * that callbacks arriving after unbind do no harm.
 */
package com.sc.karcher.banana_android.activity.min;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class LimitFreeBookActivity_ViewBinding<T extends LimitFreeBookActivity> implements Unbinder {
    protected T target;

    public LimitFreeBookActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerPublishMore = Utils.findRequiredViewAsType(source, R.id.recycler_publish_more, "field 'recyclerPublishMore'", MyRecyclerView.class);
        target.springFeaturedMore = Utils.findRequiredViewAsType(source, R.id.spring_featured_more, "field 'springFeaturedMore'", SpringView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.recyclerPublishMore = null;
        target.springFeaturedMore = null;

        this.target = null;
    }
}
