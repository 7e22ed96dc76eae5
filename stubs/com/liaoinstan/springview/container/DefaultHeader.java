// Working replacement of SpringView's DefaultHeader (a text pull-down header), written from the app's calls.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class DefaultHeader extends BaseHeader {
    private final Context context;
    private final String idle, release, working;
    private TextView text;

    public DefaultHeader(Context context) {
        this(context, "下拉刷新", "松开刷新", "正在刷新");
    }

    DefaultHeader(Context context, String idle, String release, String working) {
        this.context = context;
        this.idle = idle;
        this.release = release;
        this.working = working;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        // The view is a single centred TextView built in code, without the arrow and progress
        // indicator of SpringView's own header.
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(0, pad, 0, pad);
        text.setText(idle);
        return text;
    }

    @Override
    public void onPreDrag(View rootView) {
        text.setText(idle);
    }

    @Override
    public void onDropAnim(View rootView, int dy) {
    }

    @Override
    public void onLimitDes(View rootView, boolean upORdown) {
        text.setText(upORdown ? release : idle);
    }

    @Override
    public void onStartAnim() {
        text.setText(working);
    }

    @Override
    public void onFinishAnim() {
        text.setText(idle);
    }
}
