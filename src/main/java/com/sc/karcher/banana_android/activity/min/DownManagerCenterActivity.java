/*
 * Lists the books recorded by DownloadedBookInfo and switches between two modes held in type_flag.
 * In mode 2 a tap opens the reader for that book; in mode 1 a tap toggles the item's flag_select
 * and keeps chosenBookInfoIds in step. The delete bar confirms with a dialog and then calls
 * removeBook, which deletes the files, rewrites the store and reloads it. The manage text toggles
 * the mode through switchTypeFlag and setType_flag, and onResume reloads the list from the store.
 */
package com.sc.karcher.banana_android.activity.min;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sc.karcher.banana_android.DownedBookFileUtil;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.FictionReadContentActivity;
import com.sc.karcher.banana_android.adapter.BookDownAdapter;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.entitty.DownloadedBookInfo;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.view.GetDialog;
import com.lannerio.sent.basic.CustomView.LoadingManager;

import java.util.ArrayList;

public class DownManagerCenterActivity extends BaseActivity {

    /**
     * Mode flag where 1 is select-for-delete and 2 is browse; it starts in browse, and
     * switchTypeFlag moves only between these two values.
     */
    private int type_flag = 2;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.images_select_book_shelf_all)
    ImageView imagesSelectBookShelfAll;
    @BindView(R.id.manager_text_view)
    TextView manager_text_view;
    @BindView(R.id.relative_book_shelf_bottom)
    RelativeLayout relativeBookShelfBottom;
    private BookDownAdapter shelfCollectAdapter;
    @BindView(R.id.linear_select_book_shelf_delete)
    LinearLayout mLinearSelectBookShelfDelete;
    /**
     * Book ids marked for deletion, matched by flag_select 1 on the items; every call to
     * setType_flag clears it, and so does removeBook.
     */
    private ArrayList<String> chosenBookInfoIds = new ArrayList<>();


    /**
     * Working copy of the stored download records, refilled from readStoreInfo in initData,
     * onResume and removeBook.
     */
    private ArrayList<DownloadedBookInfo> mBookInfoArrayListReadFromFile = new ArrayList<>();

    @Override
    protected int getContentViewResId() {
        mCustomTitle = "下载管理";
        mShowTitleHomeIcon = false;
        return R.layout.activity_down_manager_center;
    }


    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        shelfCollectAdapter = new BookDownAdapter(this);
        mRecyclerView.setAdapter(shelfCollectAdapter);
        //获取下载好的数据
        mBookInfoArrayListReadFromFile.addAll(DownloadedBookInfo.readStoreInfo());
        shelfCollectAdapter.setData(mBookInfoArrayListReadFromFile);
        // The same item click is read by mode: in mode 1 it toggles selection, and in any other
        // mode it opens the book.
        shelfCollectAdapter.setOnItemClickListener((position, view ) -> {
            if (type_flag == 1) {
                if (shelfCollectAdapter.getDataList().get(position).getFlag_select() == 1) {//已选择
                    shelfCollectAdapter.getDataList().get(position).setFlag_select(2);
                    shelfCollectAdapter.notifyItemChanged(position);
                    if (chosenBookInfoIds != null && chosenBookInfoIds.size() >= 1) {
                        // Walks backwards so removing at i never shifts an index still to be
                        // checked, and every copy of the id is dropped.
                        for (int i = chosenBookInfoIds.size() - 1; i >= 0; i--) {
                            if (shelfCollectAdapter.getDataList().get(position).getBook_id().equals(chosenBookInfoIds.get(i))) {
                                chosenBookInfoIds.remove(i);
                            }
                        }
                    }
                    //判断选择是否等于全部
                    if (chosenBookInfoIds.size() == shelfCollectAdapter.getDataList().size()) {
                        imagesSelectBookShelfAll.setBackgroundResource(R.mipmap.icon_is_moren);
                    } else {
                        imagesSelectBookShelfAll.setBackgroundResource(R.drawable.icon_is_more_select);
                    }
                } else {//未选择
                    shelfCollectAdapter.getDataList().get(position).setFlag_select(1);
                    shelfCollectAdapter.notifyItemChanged(position);
                    chosenBookInfoIds.add(shelfCollectAdapter.getDataList().get(position).getBook_id());
                    if (chosenBookInfoIds.size() == shelfCollectAdapter.getDataList().size()) {
                        imagesSelectBookShelfAll.setBackgroundResource(R.mipmap.icon_is_moren);
                    } else {
                        imagesSelectBookShelfAll.setBackgroundResource(R.drawable.icon_is_more_select);
                    }
                }
            } else {
                // intent_map is cleared first so keys from an earlier tap don't reach the reader;
                // the chapter number is sent as a string.
                intent_map.clear();
                intent_map.put("book_id", shelfCollectAdapter.getDataList().get(position).getBook_id());
                intent_map.put("book_name", shelfCollectAdapter.getDataList().get(position).getName());
                intent_map.put("number", shelfCollectAdapter.getDataList().get(position).getNumber() + "");
                DialogUtils.switchTo(this, FictionReadContentActivity.class, intent_map);
            }
        });
        mLinearSelectBookShelfDelete.setOnClickListener((v -> {
            //    删除
            if (chosenBookInfoIds != null && chosenBookInfoIds.size() >= 1) {
                GetDialog.getRemoveDialog(this, new Runnable() {
                    @Override
                    public void run() {
                        removeBook();
                    }
                }).show();
            } else {
                DialogUtils.showToast(this, "请选择您要删除的书籍");
            }
        }));


        manager_text_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTypeFlag();
            }
        });
    }

    /**
     * 删除选中的书籍
     */
    final void removeBook() {
        LoadingManager.getInstance().loadingDialogShow(this);
            // After a removal i is stepped back so the element shifted into slot i is checked; for
            // list A,B,C with A and B chosen, A is removed at 0, B then sits at 0 and is removed,
            // and C is kept.
            for (int i = 0; i < mBookInfoArrayListReadFromFile.size(); i++) {
                String book_id = mBookInfoArrayListReadFromFile.get(i).getBook_id();
                if (chosenBookInfoIds.contains(book_id)) {
                    mBookInfoArrayListReadFromFile.remove(i);
                    i--;
                    //删除本地文件
                    DownedBookFileUtil.removeBook(book_id);
                }
            }
            // The remaining records are saved and then read back, so the list shows what was
            // stored.
            DownloadedBookInfo.writeStoreInfo(mBookInfoArrayListReadFromFile);
            mBookInfoArrayListReadFromFile.clear();
            mBookInfoArrayListReadFromFile.addAll(DownloadedBookInfo.readStoreInfo());
            shelfCollectAdapter.notifyDataSetChanged();
        // Only the chosen ids are reset here; the mode stays 1 and the delete bar stays visible.
        chosenBookInfoIds.clear();
        LoadingManager.getInstance().loadingDialogDismiss();

    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取下载好的数据
        mBookInfoArrayListReadFromFile.clear();
        mBookInfoArrayListReadFromFile.addAll(DownloadedBookInfo.readStoreInfo());
        shelfCollectAdapter.notifyDataSetChanged();
    }

    /**
     * 切换管理
     */
    private void switchTypeFlag() {
        if (type_flag == 1) {
            setType_flag(2);
        } else if (type_flag == 2) {
            setType_flag(1);
        }
    }

    public void setType_flag(int type_flag) {
        switch (type_flag) {
            case 1:
                // Manage mode is entered only when the list has at least one book; otherwise a
                // toast appears and the mode stays 2.
                if (shelfCollectAdapter.getDataList() != null && shelfCollectAdapter.getDataList().size() >= 1) {
                    relativeBookShelfBottom.setVisibility(View.VISIBLE);
                    shelfCollectAdapter.setIs_delete(1);
                    // The marks start cleared too, in step with the ids cleared below.
                    for (DownloadedBookInfo info : shelfCollectAdapter.getDataList()) {
                        // Every item is unmarked on entry, because leaving mode 1 clears the ids
                        // but not the item marks.
                        info.setFlag_select(2);
                    }
                    imagesSelectBookShelfAll.setBackgroundResource(R.drawable.icon_is_more_select);
                    shelfCollectAdapter.notifyDataSetChanged();
                    chosenBookInfoIds.clear();
                    this.type_flag = 1;
                    manager_text_view.setText("完成");
                } else {
                    DialogUtils.showToast(this, "没有可以删除的书籍哦");
                }
                break;
            case 2:
                // Leaving manage mode hides the delete bar, tells the adapter is_delete 2 and
                // drops the chosen ids.
                manager_text_view.setText("管理");
                relativeBookShelfBottom.setVisibility(View.GONE);
                shelfCollectAdapter.setIs_delete(2);
                shelfCollectAdapter.notifyDataSetChanged();
                chosenBookInfoIds.clear();
                this.type_flag = 2;
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only delegates to the base class; views and listeners are set up in initData.
        super.onCreate(savedInstanceState);
    }


}
