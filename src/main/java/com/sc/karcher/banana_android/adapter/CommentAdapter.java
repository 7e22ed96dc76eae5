/*
 * Shows comments with a like icon, and a tap on a row likes that comment. convert binds the
 * avatar, nickname, time, like count and text, picks the liked or plain icon from is_zan, and sets
 * a click listener that calls praiseComment. praiseComment posts the comment id to
 * Book/doCommentsZan through RxRequestManager. On code 1 it marks the item liked, raises its count
 * and redraws the list; on code 3 it offers the login screen. The activity stored through
 * setActivity is the context for both the request and that dialog.
 */
package com.sc.karcher.banana_android.adapter;

import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.bigkoo.alertview.AlertView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.LoginActivity;
import com.sc.karcher.banana_android.entitty.BaseResp;
import com.sc.karcher.banana_android.entitty.NewCommentDatas;
import com.sc.karcher.banana_android.network.BaserxManager;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentAdapter extends BaseQuickAdapter<NewCommentDatas.DataBean, BaseViewHolder> {
    public FragmentActivity getActivity() {
        return activity;
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    private FragmentActivity activity;

    public CommentAdapter(List<NewCommentDatas.DataBean> data) {
        super(R.layout.item_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewCommentDatas.DataBean item) {
        ((SimpleDraweeView) helper.getView(R.id.sdv_head)).setImageURI(item.getHeadimgurl());
        helper.setText(R.id.tv_nickname, item.getNickname());
        helper.setText(R.id.tv_time, item.getCreate_time());
        helper.setText(R.id.tv_praise_num, item.getZan_num());
        helper.setText(R.id.tv_comment, item.getContent());
        ((SimpleDraweeView) helper.getView(R.id.sdv_praise)).setActualImageResource(item.getIs_zan() == 1 ? R.drawable.icon_praised : R.drawable.icon_praise);
        // The listener is replaced on every bind, so a recycled row likes the item it currently
        // shows. A tap sends the request whatever is_zan is, and the response code decides the
        // outcome.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                praiseComment(item);
            }
        });
    }

    private void praiseComment(NewCommentDatas.DataBean item) {
        Map<String, String> params = new HashMap<>();
        params.put("cid", item.getId());
        RxRequestManager.getInstance().getNetData(activity, "Book/doCommentsZan", params, new BaserxManager.INetCallBack() {
            @Override
            public void onProgress(int byteRead, String progress) {

            }

            @Override
            public void onSuccessResponse(String data) {
                // Only the response code is read from the parsed BaseResp.
                BaseResp baseResp = JSON.parseObject(data, BaseResp.class);
                if (baseResp.getCode() == 1) {
                    item.setIs_zan(1);
                    try {
                        // zan_num is held as a string, so it is parsed, incremented and turned
                        // back into text: "12" becomes "13". A count that is not numeric stays as
                        // it was, but is_zan is still set to 1.
                        item.setZan_num((Integer.parseInt(item.getZan_num()) + 1) + "");
                    } catch (NumberFormatException e) {

                    }
                    // Redrawing every row picks up this item's new icon and count.
                    notifyDataSetChanged();
                    ToastUtils.getInstance().showToast("点赞成功");
                } else if (baseResp.getCode() == 3) {
                    // Not logged in: offer to open the login screen
                    new AlertView("提示", "您尚未登录，是否前往登录？",
                            "取消",
                            new String[]{"确定"},
                            null,
                            activity,
                            AlertView.Style.Alert,
                            (o, position) -> {
                                // Position 0 is the only entry in the others array (确定), so only
                                // that button opens LoginActivity.
                                if (position == 0) {
                                    DialogUtils.switchTo(activity, LoginActivity.class);
                                }
                            })
                            .setCancelable(true)
                            .setOnDismissListener(o -> {
                                // Dismissing the dialog only writes a log line.
                                Log.e("cancle", "取消");
                            }).show();
                }
            }

            @Override
            public void onFinallyMethod() {

            }

            // Failures and network errors leave the item unchanged and show nothing.
            @Override
            public void onFailed(String error) {
            }

            @Override
            public void onNetError() {

            }
        });
    }
}
