/*
 * Shows a privacy statement read from the app asset named "隐私政策" as UTF-8 text in a TextView.
 * initData reads the whole file into memory in one go. If an I/O error occurs, the stack trace is
 * printed and the TextView keeps its layout text.
 */
package com.sc.karcher.banana_android.activity.min;

import android.os.Bundle;
import android.widget.TextView;

import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseActivity;

import java.io.IOException;
import java.io.InputStream;

import butterknife.BindView;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.privacyTextView)
    TextView mPrivacyTextView;
    @Override
    protected int getContentViewResId() {
        mCustomTitle = "隐私声明";
        return R.layout.activity_privacy;
    }

    @Override
    protected void initData() {
        // try-with-resources closes the asset stream on both the success path and the error path.
        try (InputStream in = getAssets().open("隐私政策")) {   //这里是文件名
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            String content = new String(buffer, "utf8");
            mPrivacyTextView.setText(content);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
