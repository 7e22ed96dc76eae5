// Working replacement of SpringView's BaseHeader (header/footer of a SpringView), written from the app's calls.
package com.liaoinstan.springview.container;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseHeader {
    /** Builds the view; it may attach it to viewGroup itself. */
    public abstract View getView(LayoutInflater inflater, ViewGroup viewGroup);

    /** A drag starts. */
    public abstract void onPreDrag(View rootView);

    /** The drag moved; dy is the distance shown. */
    public abstract void onDropAnim(View rootView, int dy);

    /** The drag crossed the limit: true past it (release runs the listener), false back below. */
    public abstract void onLimitDes(View rootView, boolean upORdown);

    /** Refresh or load-more started. */
    public abstract void onStartAnim();

    /** Refresh or load-more ended. */
    public abstract void onFinishAnim();
}
