// Working replacement of AlertView (a centred alert shown over the activity's content), written from the app's calls.
package com.bigkoo.alertview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Buttons are laid out cancel first, then the destructive and the other titles. A button reports
 * its position (cancel -1, the rest 0..n) and then dismisses the alert; the dismiss listener runs
 * on every dismissal. A cancelable alert is also dismissed by a tap outside its box.
 */
public class AlertView {
    /**
     * Only the centred alert exists here; the library's Style also offers an action sheet.
     */
    public enum Style {Alert}

    private final Activity activity;
    private final FrameLayout overlay;
    private final OnItemClickListener onItemClickListener;
    private OnDismissListener onDismissListener;
    private boolean cancelable;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.activity = (Activity) context;
        this.onItemClickListener = onItemClickListener;
        float dp = context.getResources().getDisplayMetrics().density;
        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x60000000);
        overlay.setClickable(true);
        overlay.setOnClickListener(v -> {
            if (cancelable) {
                dismiss();
            }
        });
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setClickable(true);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * dp);
        box.setBackground(bg);
        int pad = (int) (16 * dp);
        box.setPadding(pad, pad, pad, pad / 2);
        addText(box, title, Color.BLACK, 18, pad / 2);
        addText(box, msg, Color.DKGRAY, 15, pad / 2);
        List<String> titles = new ArrayList<>();
        if (destructive != null) {
            titles.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            titles.addAll(Arrays.asList(others));
        }
        LinearLayout buttons = new LinearLayout(context);
        boolean vertical = titles.size() + (cancel != null ? 1 : 0) > 2;
        buttons.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        if (cancel != null) {
            addButton(buttons, cancel, -1, vertical);
        }
        for (int i = 0; i < titles.size(); i++) {
            addButton(buttons, titles.get(i), i, vertical);
        }
        box.addView(buttons);
        overlay.addView(box, new FrameLayout.LayoutParams((int) (280 * dp), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private static void addText(LinearLayout box, String text, int color, int sizeSp, int bottom) {
        if (text != null) {
            TextView view = new TextView(box.getContext());
            view.setText(text);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(color);
            view.setTextSize(sizeSp);
            view.setPadding(0, 0, 0, bottom);
            box.addView(view);
        }
    }

    private void addButton(LinearLayout buttons, String text, int position, boolean vertical) {
        Button button = new Button(activity);
        button.setText(text);
        button.setTextColor(position == -1 ? Color.GRAY : 0xFF007AFF);
        button.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(this, position);
            }
            dismiss();
        });
        buttons.addView(button, vertical ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public AlertView setCancelable(boolean isCancelable) {
        cancelable = isCancelable;
        return this;
    }

    public AlertView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    private boolean isShowing() {
        return overlay.getParent() != null;
    }

    /**
     * The overlay is added at once, without the entry animation the library plays.
     */
    public void show() {
        if (isShowing()) {
            return;
        }
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        content.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Private here, while the library makes dismiss() and isShowing() public, so the alert closes
     * only through a button or, when cancelable, a tap outside; it is removed at once, with no
     * exit animation.
     */
    private void dismiss() {
        if (!isShowing()) {
            return;
        }
        ((ViewGroup) overlay.getParent()).removeView(overlay);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }
}
