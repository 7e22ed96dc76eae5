/*
 * Shows one row per sign-in day, built from the DayDataBean items in the inherited dataList.
 * getViewHolder wraps an item view in MySignCourtesyHolder, whose constructor binds its views
 * through ButterKnife. onBindViewHolder fills those views from the bean at the given position: the
 * reward amount, a signed or unsigned icon, and either a signed label or the day number.
 * getItemLayoutId names the row layout.
 */
package com.sc.karcher.banana_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.entitty.DayDataBean;

public class MySignCourtesyAdapter extends BaseItemClickAdapter<DayDataBean> {

    public MySignCourtesyAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new MySignCourtesyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MySignCourtesyHolder mySignCourtesyHolder = (MySignCourtesyHolder) holder;
        // The amount is joined with the book-coin suffix, so a money value of 10 shows as 10书币.
        mySignCourtesyHolder.textSignCourtesyGold.setText(dataList.get(position).getMoney() + "书币");

        // Only the exact strings yes and no change the icon; any other value leaves whatever icon
        // this recycled holder showed before.
        if (dataList.get(position).getIs_sign().equals("yes")) {
            mySignCourtesyHolder.imagesSignCourtesy.setImageResource(R.drawable.welfare_signed);
        } else if (dataList.get(position).getIs_sign().equals("no")) {
            mySignCourtesyHolder.imagesSignCourtesy.setImageResource(R.drawable.welfare_unsigned);
        }
        // Signed days read 已签到 (signed in); unsigned days show their number, so day 3 gives 第3天.
        switch (dataList.get(position).getIs_sign()) {
            case "yes":

                mySignCourtesyHolder.textMySignDay.setText("已签到");
                break;
            case "no":
                // Only days 1 to 7 have a label; other values leave the text as it was.
                switch (dataList.get(position).getDay()) {
                    case 1:
                        mySignCourtesyHolder.textMySignDay.setText("第1天");
                        break;
                    case 2:
                        mySignCourtesyHolder.textMySignDay.setText("第2天");
                        break;
                    case 3:
                        mySignCourtesyHolder.textMySignDay.setText("第3天");
                        break;
                    case 4:
                        mySignCourtesyHolder.textMySignDay.setText("第4天");
                        break;
                    case 5:
                        mySignCourtesyHolder.textMySignDay.setText("第5天");
                        break;
                    case 6:
                        mySignCourtesyHolder.textMySignDay.setText("第6天");
                        break;
                    case 7:
                        mySignCourtesyHolder.textMySignDay.setText("第7天");
                        break;
                }
                break;
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_my_sign_courtesy;
    }

    class MySignCourtesyHolder extends BaseItemHolder {
        ImageView imagesSignCourtesy;
        TextView textSignCourtesyGold;
        TextView textMySignDay;

        /**
         * ButterKnife.bind finds the matching _ViewBinding class by this holder's class name and
         * fills the three fields from itemView.
         */
        MySignCourtesyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
