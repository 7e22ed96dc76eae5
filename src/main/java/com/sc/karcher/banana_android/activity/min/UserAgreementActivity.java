package com.sc.karcher.banana_android.activity.min;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseActivity;

import java.io.IOException;
import java.io.InputStream;

public class UserAgreementActivity extends BaseActivity {
    @BindView(R.id.user_agreement_text_view)
    TextView mUserAgreementTextView;

    @Override
    protected int getContentViewResId() {
        // The title is assigned here, next to the layout id, as a field of the base class.
        mCustomTitle = "用户协议";
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void initData() {
        try (InputStream inputStream = getAssets().open("软件许可")) {
            // Reads the whole asset as UTF-8 text. On IOException the text view keeps whatever the
            // layout gave it.
            // The buffer is sized from available() and filled by a single read.
            int size = inputStream.available();
            byte[] bytes = new byte[size];
            inputStream.read(bytes);
            String content = new String(bytes, "utf8");
            mUserAgreementTextView.setText(content);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
