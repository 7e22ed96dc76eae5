package com.sc.karcher.banana_android.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.karcher.banana_android.R;
import com.yancy.gallerypick.utils.ScreenUtils;

/**
 * One comic page per item. The item string is the image source handed to Glide.
 */
public class ComicContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;
    private RequestOptions options;
    private String TAG = "ComicContentAdapter";

    /**
     * mContext must be an Activity, because convert casts it for the lifecycle check. The error
     * image and the placeholder are the same waiting image. Pages load at their original size.
     */
    public ComicContentAdapter(Context mContext) {
        super(R.layout.comic_content_item_layout);
        this.mContext = mContext;
        options = new RequestOptions()
                .error(R.mipmap.icon_rea_content_comic_wait)
                .placeholder(R.mipmap.icon_rea_content_comic_wait)
                .override(Target.SIZE_ORIGINAL);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // indexOf scans the whole list, so if an address appears twice the log shows its first
        // index.
        Log.i(TAG, "load " + getData().indexOf(item));
        ImageView imageView = helper.getView(R.id.image_view);
        // Reset to the waiting image at half the screen height before loading. This keeps a
        // recycled view from showing the previous page or keeping its size until the new bitmap
        // arrives.
        imageView.setImageResource(R.mipmap.icon_rea_content_comic_wait);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) imageView.getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenHeight(mContext)/2;
        imageView.setLayoutParams(layoutParams);

        // Glide.with throws for a destroyed Activity, so loading is skipped once the Activity is
        // finishing or destroyed.
        if (isDestroy((Activity) mContext)) {
            return;
        }
        // The target keeps its request on the view, so binding a recycled view cancels the load of
        // its earlier page.
        Glide.with(mContext).asBitmap().apply(options).load(item).into(new ViewTarget<ImageView, Bitmap>(imageView) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Scale the page to the screen width, keeping the bitmap's aspect ratio
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) imageView.getLayoutParams();
                layoutParams.width = ScreenUtils.getScreenWidth(mContext);
                // Example: a 1080-wide screen and an 800x1200 bitmap give a height of 1080 * 1200
                // / 800 = 1620.
                layoutParams.height = (int) (ScreenUtils.getScreenWidth(mContext) * resource.getHeight() / (float) resource.getWidth());
                imageView.setLayoutParams(layoutParams);
                imageView.setImageBitmap(resource);
            }
        });
    }


    private boolean isDestroy(Activity mActivity) {
        // isDestroyed exists only from API 17, so older versions rely on isFinishing alone. A null
        // Activity counts as destroyed.
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }
}
