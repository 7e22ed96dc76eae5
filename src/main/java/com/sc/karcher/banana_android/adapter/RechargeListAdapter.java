/*
 * Fills recharge list rows from ChargeListData.DataBean items, one coin pack or membership plan
 * per row. When vip_type is present, each bind picks the three label texts from it; otherwise it
 * picks them from the money value. It then sets the row's selected look from is_check and shows
 * the recommend flag from is_hot. Holders are recycled, so each bind first clears the price
 * label's icon. Any view state that a branch does not set is kept from the item the holder showed
 * before.
 */
package com.sc.karcher.banana_android.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.entitty.ChargeListData;

public class RechargeListAdapter extends BaseItemClickAdapter<ChargeListData.DataBean> {
    /**
     * Stays -1 until the first bind of an item whose is_check is "1", then holds that position;
     * later binds leave it unchanged.
     */
    private int defaultChecked = -1;
    private Drawable mDrawable;

    public RechargeListAdapter(Context context) {
        super(context);
        // Loaded once here and shared by every row that shows the yearly plan icon.
        mDrawable = context.getResources().getDrawable(R.drawable.masonry);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are
        // fixed to its intrinsic size before case "5" and the money "365" branch use it.
        mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
    }


    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new RechargeInterfaceHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RechargeInterfaceHolder holder = (RechargeInterfaceHolder) viewHolder;

        // TextUtils.isEmpty also treats null as empty, so a null or "" vip_type goes to the
        // money-based branch below.
        if (dataList.get(position).getVip_type() != null && !TextUtils.isEmpty(dataList.get(position).getVip_type())) {
            holder.textGoldRmbNum.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // Codes "1" to "6" are membership plans, and their middle label shows the price. "0"
            // is a coin pack: money "30", coin "300" and send_coin "30" give "30元", "300金币" and
            // "送30金币". Any other code leaves the three labels as the recycled holder had them.
            switch (dataList.get(position).getVip_type()) {
                case "0":
                    holder.textGoldRmbNum.setText(dataList.get(position).getMoney() + "元");
                    holder.textGoldNum.setText(dataList.get(position).getCoin() + "金币");
                    holder.textGoldSendNum.setText("送" + dataList.get(position).getSend_coin() + "金币");
                    break;
                case "1":
                    holder.textGoldRmbNum.setText("日会员");
                    holder.textGoldNum.setText(dataList.get(position).getMoney() + "元");
                    holder.textGoldSendNum.setText("24小时免费看");
                    break;
                case "2":
                    holder.textGoldRmbNum.setText("月会员");
                    holder.textGoldNum.setText(dataList.get(position).getMoney() + "元");
                    holder.textGoldSendNum.setText("一个月免费看");
                    break;
                case "3":
                    holder.textGoldRmbNum.setText("季度会员");
                    holder.textGoldNum.setText(dataList.get(position).getMoney() + "元");
                    holder.textGoldSendNum.setText("三个月免费看");
                    break;
                case "4":
                    holder.textGoldRmbNum.setText("半年度会员");
                    holder.textGoldNum.setText(dataList.get(position).getMoney() + "元");
                    holder.textGoldSendNum.setText("半年内免费看");
                    break;
                case "5":
                    holder.textGoldRmbNum.setText("年度会员");
                    // Only this plan gets the icon; the clearing call above removes it when the
                    // holder is rebound to a different plan.
                    holder.textGoldRmbNum.setCompoundDrawables(mDrawable, null, null, null);
                    holder.textGoldNum.setText(dataList.get(position).getMoney() + "元");
                    holder.textGoldSendNum.setText("一年内免费看");
                    break;
                case "6":
                    holder.textGoldRmbNum.setText("终身会员");
                    holder.textGoldNum.setText(dataList.get(position).getMoney() + "元");
                    holder.textGoldSendNum.setText("终身免费看");
                    break;
                default:
                    break;
            }
        } else {
            // Clear any icon left over from a recycled item
            holder.textGoldRmbNum.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // Without a vip_type, the plan is inferred from the price string, which must match
            // exactly. "180" and "365" are shown as plans, and anything else as a coin pack.
            if (dataList.get(position).getMoney().equals("180")) {
                holder.textGoldRmbNum.setText("季度会员");
                holder.textGoldNum.setText(dataList.get(position).getMoney() + "元");
                holder.textGoldSendNum.setText("三个月免费看");
            } else if (dataList.get(position).getMoney().equals("365")) {
                holder.textGoldRmbNum.setText("年度会员");
                holder.textGoldRmbNum.setCompoundDrawables(mDrawable, null, null, null);
                holder.textGoldNum.setText(dataList.get(position).getMoney() + "元");
                holder.textGoldSendNum.setText("一年内免费看");
            } else {
                holder.textGoldRmbNum.setText(dataList.get(position).getMoney() + "元");
                holder.textGoldNum.setText(dataList.get(position).getCoin() + "金币");
                holder.textGoldSendNum.setText("送" + dataList.get(position).getSend_coin() + "金币");
            }
            // Runs after the chain above and overrides its labels. Money "0.01" with send_coin "0"
            // becomes the day plan, and its middle label reads "0.01金币".
            if (dataList.get(position).getMoney().equals("0.01") &&dataList.get(position).getSend_coin().equals("0")) {
                holder.textGoldRmbNum.setText("日会员");
                holder.textGoldNum.setText(dataList.get(position).getMoney() + "金币");
                holder.textGoldSendNum.setText("24小时免费看");
            }
        }

        // Only "1" and "2" change the look; any other is_check value keeps the background and
        // selected state from the holder's previous item.
        if (dataList.get(position).getIs_check().equals("1")) {
            if (defaultChecked == -1) {
                defaultChecked = position;
            }
            holder.linearBg.setBackgroundResource(R.drawable.linear_confirm_recharge_select);
            holder.textGoldSendNum.setSelected(true);
            holder.textGoldRmbNum.setSelected(true);
            holder.textGoldNum.setSelected(true);
        } else if (dataList.get(position).getIs_check().equals("2")) {
            holder.linearBg.setBackgroundResource(R.drawable.linear_confirm_recharge);
            holder.textGoldSendNum.setSelected(false);
            holder.textGoldRmbNum.setSelected(false);
            holder.textGoldNum.setSelected(false);
        }

        // Calling equals on the constant means a null is_hot hides the flag instead of throwing.
        if ("1".equals(dataList.get(position).getIs_hot())) {
            holder.recommendFlag.setVisibility(View.VISIBLE);
        } else {
            holder.recommendFlag.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_recharge_interface_adapter;
    }

    /**
     * Fields are package-private so the generated ViewBinding class in this package can assign
     * them.
     */
    class RechargeInterfaceHolder extends BaseItemHolder {

        TextView textGoldRmbNum;
        TextView textGoldNum;
        TextView textGoldSendNum;
        TextView recommendFlag;
        LinearLayout linearBg;


        RechargeInterfaceHolder(View view) {
            super(view);
            // 使用开源项目butterknife,在编译期动态生成xxxHolder_ViewBinding类,在这里得到的就是xxxHolder_ViewBinding类的对象
             ButterKnife.bind(this, view);
        }
    }

}
