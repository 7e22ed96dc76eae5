/*
 * A SpringView footer that shows a "loading next chapter" message. getView inflates the layout and
 * keeps its text view, and onLimitDes writes the message into it, so getView must run before any
 * onLimitDes call.
 */
package com.sc.karcher.banana_android.utils.header;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liaoinstan.springview.container.BaseHeader;
import com.sc.karcher.banana_android.R;

public class MySpringFootHeader extends BaseHeader {

    private TextView textView;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        // With attachToRoot set to true, inflate returns viewGroup itself, so the lookup below
        // searches the whole container.
        View view = inflater.inflate(R.layout.my_spring_footheader, viewGroup, true);
        textView = view.findViewById(R.id.text_spring_foot_header);
        return view;
    }

    @Override
    public void onPreDrag(View rootView) {
    }

    @Override
    public void onDropAnim(View rootView, int dy) {
    }

    @Override
    public void onLimitDes(View rootView, boolean isUpEnable) {
        textView.setText("正在加载下一章，请稍后....");
    }

    @Override
    public void onStartAnim() {
    }

    @Override
    public void onFinishAnim() {
    }

}
