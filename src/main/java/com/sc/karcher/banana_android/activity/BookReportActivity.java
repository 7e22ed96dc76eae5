/*
 * Builds a report screen. initData reads the book id and chapter number from the launching intent,
 * fills a single-choice list from REASONS, keeps a character counter in step with the content box,
 * and wires the submit button. submit collects the reason whose flag is 1, the typed text and, if
 * given, the phone into the reused net_map, then posts them through
 * RxRequestManager.getBookDoComplaint. The reply is parsed as GeneralPurposeData: code 1 with msg
 * "ok" clears the text and shows the success dialog, code 3 goes to nologin, and any other reply
 * shows the server's message as a toast.
 */
package com.sc.karcher.banana_android.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.adapter.BookReportAdapter;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.entitty.BookReportData;
import com.sc.karcher.banana_android.entitty.GeneralPurposeData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.view.GetDialog;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 举报页面：选择原因、填写内容和可选的手机号，提交 Book/doComplaint
 */
public class BookReportActivity extends BaseActivity {

    /**
     * Filled by BookReportActivity_ViewBinding.
     */
    LinearLayout linearMainTitleLeft;
    TextView textMainTitleCenter;
    TextView textMainTitleRight;
    LinearLayout linearMainTitleRight;
    MyRecyclerView recyclerBookReport;
    ImageView mIcTitleHome;
    EditText mEditFeedContent;
    TextView mNumOfContent;
    EditText mEditFeedPhone;
    TextView mSubmit;

    /**
     * Array order is display order, and index 0 is the reason selected at start. The chosen string
     * itself is what submit sends as "reason".
     */
    private static final String[] REASONS = {"章节内容错乱", "章节缺失或重复", "错别字过多", "色情低俗", "政治敏感", "侵权抄袭", "其他问题"};
    private String book_id, number;
    private BookReportAdapter reportAdapter;

    @Override
    protected int getContentViewResId() {
        mCustomTitle = "举报";
        mShowTitleHomeIcon = true;
        return R.layout.activity_book_report;
    }

    @Override
    protected void initData() {
        // Both extras come from the reader: the book and the number of the chapter shown.
        book_id = getIntent().getStringExtra("book_id");
        number = getIntent().getStringExtra("number");
        // A plain LinearLayoutManager stacks the reasons in one vertical column.
        recyclerBookReport.setLayoutManager(new LinearLayoutManager(this));
        reportAdapter = new BookReportAdapter(this);
        recyclerBookReport.setAdapter(reportAdapter);
        // Flag 1 is the selected reason, 2 an unselected one; the first reason starts selected.
        List<BookReportData> reasons = new ArrayList<>();
        for (int i = 0; i < REASONS.length; i++) {
            BookReportData data = new BookReportData();
            data.setName(REASONS[i]);
            data.setFlag(i == 0 ? 1 : 2);
            reasons.add(data);
        }
        reportAdapter.addData(reasons);
        // Single selection: the tapped reason becomes the only one marked 1.
        reportAdapter.setOnItemClickListener((position, view) -> {
            // A negative position, or a tap on the reason already marked 1, returns at once, so
            // nothing is redrawn.
            if (position < 0 || reportAdapter.getDataList().get(position).getFlag() == 1) {
                return;
            }
            // Each row still marked 1 is reset to 2 and redrawn on its own, so only changed rows
            // rebind, not the whole list.
            for (int i = 0; i < reportAdapter.getDataList().size(); i++) {
                if (reportAdapter.getDataList().get(i).getFlag() == 1) {
                    reportAdapter.getDataList().get(i).setFlag(2);
                    reportAdapter.notifyItemChanged(i);
                }
            }
            reportAdapter.getDataList().get(position).setFlag(1);
            reportAdapter.notifyItemChanged(position);
        });
        mEditFeedContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is rebuilt from the whole text after each edit, e.g. 23 characters
                // show "23/100".
                mNumOfContent.setText(s.length() + "/100");
            }
        });
        mSubmit.setOnClickListener(v -> submit());
    }

    /**
     * Back button, wired by the view binding.
     */
    public void onViewClicked() {
        finish();
    }

    private void submit() {
        // Only an empty box is refused. TextUtils.isEmpty checks length, so text made only of
        // spaces passes and is sent.
        String content = mEditFeedContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            DialogUtils.showToast(BookReportActivity.this, "请输入您的举报内容");
            return;
        }
        // The click handler always leaves exactly one row at 1, so this loop finds that row.
        // reason stays "" only if no row carries flag 1.
        String reason = "";
        for (BookReportData data : reportAdapter.getDataList()) {
            if (data.getFlag() == 1) {
                reason = data.getName();
            }
        }
        // net_map is a field reused across requests, so it is cleared first. Otherwise a phone
        // left from an earlier submit would remain after the box was emptied.
        net_map.clear();
        net_map.put("book_id", book_id);
        net_map.put("number", number);
        net_map.put("reason", reason);
        net_map.put("content", content);
        // The phone number is optional and is sent only when its box is non-empty.
        if (!TextUtils.isEmpty(mEditFeedPhone.getText().toString())) {
            net_map.put("phone", mEditFeedPhone.getText().toString());
        }
        closeKeyboard();
        LoadingManager.getInstance().loadingDialogShow(BookReportActivity.this);
        // AbstractNetCallBack is an inner class of RxRequestManager, so it must be created on an
        // instance, hence the qualified new. requireNonNull makes a null singleton fail here with
        // an exception.
        RxRequestManager.getInstance().getBookDoComplaint(BookReportActivity.this, net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String result) {
                DebugModel.eLog("举报", result);
                GeneralPurposeData data = JSON.parseObject(result, GeneralPurposeData.class);
                // Success needs both code 1 and msg equal to "ok". Code 1 with any other msg falls
                // through to the toast branch.
                if (data.getCode() == 1 && data.getMsg().equals("ok")) {
                    // Only the content box is cleared. The selected reason and the phone box keep
                    // their values for another report.
                    mEditFeedContent.getText().clear();
                    GetDialog.getFeedBackSuccessDialog(BookReportActivity.this);
                } else if (data.getCode() == 3) {
                    // Code 3 is passed to nologin with a null argument instead of showing the
                    // message.
                    nologin(null);
                } else {
                    DialogUtils.showToast(BookReportActivity.this, data.getMsg());
                }
            }
        });
    }
}
