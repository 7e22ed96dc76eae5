/*
 * Binds SplashActivity's two views: the constructor looks up each id in the source view, casts it
 * and fails through findRequiredViewAsType if one is missing. unbind clears both fields and the
 * target, and throws if it is called a second time.
 */
package com.sc.karcher.banana_android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
    protected T target;

    public SplashActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.simpleSplashImages = Utils.findRequiredViewAsType(source, R.id.simple_splash_images, "field 'simpleSplashImages'", ImageView.class);
        target.mAdSplashContent = Utils.findRequiredViewAsType(source, R.id.ad_splash_content, "field 'mAdSplashContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.simpleSplashImages = null;
        target.mAdSplashContent = null;

        this.target = null;
    }
}
