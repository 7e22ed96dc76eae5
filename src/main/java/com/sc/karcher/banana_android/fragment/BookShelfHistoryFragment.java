/*
 * Shows the signed-in user's reading history as a paged list and lets the user tick entries and
 * remove them from the server. onResume checks the stored user token, then either shows the empty
 * panel or resets page to 1 and calls userGetMyHistory, which adds each non-empty page to the
 * adapter. Pull gestures on the SpringView refresh or load more through the same method. The
 * shared mode type_flag (1 managing, 2 read-only), the adapter rows' flag_select and id_list must
 * agree: taps, select-all and setType_flag change all three together. removeBook sends id_list,
 * then trims the rows or reloads, and leaves managing mode.
 */
package com.sc.karcher.banana_android.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.MainActivity;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.ComicReadContentActivity;
import com.sc.karcher.banana_android.activity.FictionReadContentActivity;
import com.sc.karcher.banana_android.adapter.BookShelfHistoryAdapter;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.base.BaseFragment;
import com.sc.karcher.banana_android.entitty.GeneralPurposeData;
import com.sc.karcher.banana_android.entitty.ReadHistoryData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.view.CustomLinearLayoutManager;
import com.sc.karcher.banana_android.view.GetDialog;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Views are bound in onCreateView and set to null in onDestroyView, so network callbacks check a
 * bound field before touching the screen.
 */
public class BookShelfHistoryFragment extends BaseFragment {

    @BindView(R.id.linear_book_shelf_no_have)
    LinearLayout linearBookShelfNoHave;
    @BindView(R.id.recycler_bookshelf_collect)
    MyRecyclerView recyclerBookshelfCollect;
    @BindView(R.id.images_select_book_shelf_all)
    ImageView imagesSelectBookShelfAll;
    @BindView(R.id.linear_select_book_shelf_all)
    LinearLayout linearSelectBookShelfAll;
    @BindView(R.id.text_select_book_shelf_delete_num)
    TextView textSelectBookShelfDeleteNum;
    @BindView(R.id.linear_select_book_shelf_delete)
    LinearLayout linearSelectBookShelfDelete;
    @BindView(R.id.relative_book_shelf_bottom)
    RelativeLayout relativeBookShelfBottom;
    @BindView(R.id.spring_bookshelf_collect)
    SpringView springBookshelfCollect;
    @BindView(R.id.text_tips)
    TextView textTips;
    @BindView(R.id.linear_content)
    LinearLayout linearContent;
    @BindView(R.id.manager_text_view)
    TextView manager_text_view;
    @BindView(R.id.title_container)
    ViewGroup title_container;

    /**
     * Holds the rows. Its list is read and changed in place by the tap, select-all and remove
     * handlers.
     */
    private BookShelfHistoryAdapter shelfHistoryAdapter;
    Unbinder unbinder;
    /**
     * Book ids of the ticked rows, in tick order. It is created in initView, so every handler that
     * uses it needs initView to have run first.
     */
    private List<String> id_list;
    public  BookShelfHistoryFragment instance;
    /**
     * Next page to request: reset to 1 by resume, refresh and a full removal, and raised by one
     * after each non-empty page.
     */
    private int page = 1;

    /**
     * Creates a fragment on the first call and returns that same object on later calls, from this
     * object's instance field.
     */
    public BookShelfHistoryFragment newInstance() {
        if (instance == null) {
            instance = new BookShelfHistoryFragment();
        }
        return instance;
    }

    /**
     * Only the values 1 and 2 are handled; any other value makes switchTypeFlag and setType_flag
     * do nothing.
     */
    private int type_flag = 2;//1 当前状态为管理状态

    /**
     * Flips between managing (1) and read-only (2) through setType_flag, so the screen and the
     * selection change with the mode.
     */
    private void switchTypeFlag() {
        if (type_flag == 1) {
            setType_flag(2);
        } else if (type_flag == 2) {
            setType_flag(1);
        }
    }

    /**
     * Mode 1 is entered only when the adapter has at least one row; with no rows it shows a toast
     * and type_flag keeps its old value. Mode 2 always applies, even on an empty list.
     */
    public void setType_flag(int type_flag) {
        switch (type_flag) {
            case 1:
                if (shelfHistoryAdapter.getDataList() != null && shelfHistoryAdapter.getDataList().size() >= 1) {
                    relativeBookShelfBottom.setVisibility(View.VISIBLE);
                    // setIs_delete takes the same 1/2 values as type_flag; the full refresh
                    // redraws every row in the new mode.
                    shelfHistoryAdapter.setIs_delete(1);
                    shelfHistoryAdapter.notifyDataSetChanged();
                    // Clearing the ids here makes the selection start empty, in step with the rows
                    // that mode 2 unticked.
                    id_list.clear();
                    this.type_flag = 1;
                    manager_text_view.setText("完成");
                } else {
                    DialogUtils.showToast(getActivity(), "没有可以删除的书籍哦");
                }
                break;
            case 2:
                // 隐藏底部设置  刷新列表变成只读 清空list
                manager_text_view.setText("管理");
                relativeBookShelfBottom.setVisibility(View.GONE);
                // The rows are unticked with the ids, so the next manage session starts with none.
                for (ReadHistoryData.DataBean dataBean : shelfHistoryAdapter.getDataList()) dataBean.setFlag_select(2);
                shelfHistoryAdapter.setIs_delete(2);
                shelfHistoryAdapter.notifyDataSetChanged();
                id_list.clear();
                this.type_flag = 2;
                break;
        }
    }

    @Override
    public View createViewByInflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so it is not attached here.
        return inflater.inflate(R.layout.fragment_bookshelf_history, null);
    }

    @Override
    public void initView() {
        id_list = new ArrayList<>();
        CustomLinearLayoutManager npLinearLayoutManager = new CustomLinearLayoutManager(getActivity());
        npLinearLayoutManager.setScrollEnabled(false);
        recyclerBookshelfCollect.setLayoutManager(npLinearLayoutManager);
        // The adapter is made before any listener or setType_flag call, since they all read its
        // data list.
        shelfHistoryAdapter = new BookShelfHistoryAdapter(getActivity());
        recyclerBookshelfCollect.setAdapter(shelfHistoryAdapter);

        // In managing mode a tap toggles the row's tick and its id in id_list; in read-only mode
        // it opens a reader for the row.
        shelfHistoryAdapter.setOnItemClickListener((pos, v) -> {
            if (type_flag == 1) {
                if (shelfHistoryAdapter.getDataList().get(pos).getFlag_select() == 1) {
                    shelfHistoryAdapter.getDataList().get(pos).setFlag_select(2);
                    shelfHistoryAdapter.notifyItemChanged(pos);
                    if (id_list != null && id_list.size() >= 1) {
                        // Walking backwards lets remove(i) drop every copy of the id without
                        // skipping the next one.
                        for (int i = id_list.size() - 1; i >= 0; i--) {
                            if (shelfHistoryAdapter.getDataList().get(pos).getBook_id().equals(id_list.get(i))) {
                                id_list.remove(i);
                            }
                        }
                    }
                    // The select-all icon shows icon_is_moren only when every row is ticked: with
                    // 3 rows, unticking one of 3 leaves 2 of 3, so icon_is_more_select is shown.
                    if (id_list.size() == shelfHistoryAdapter.getDataList().size()) {
                        imagesSelectBookShelfAll.setBackgroundResource(R.mipmap.icon_is_moren);
                    } else {
                        imagesSelectBookShelfAll.setBackgroundResource(R.drawable.icon_is_more_select);
                    }
                } else {
                    shelfHistoryAdapter.getDataList().get(pos).setFlag_select(1);
                    shelfHistoryAdapter.notifyItemChanged(pos);
                    // The id is added at the end, so id_list keeps tick order, not row order.
                    id_list.add(shelfHistoryAdapter.getDataList().get(pos).getBook_id());
                    if (id_list.size() == shelfHistoryAdapter.getDataList().size()) {
                        imagesSelectBookShelfAll.setBackgroundResource(R.mipmap.icon_is_moren);
                    } else {
                        imagesSelectBookShelfAll.setBackgroundResource(R.drawable.icon_is_more_select);
                    }
                }

            } else {
                // Type 2 opens the comic reader with book_id and number. Type 1 opens the fiction
                // reader, which also gets book_name and last=true. Any other type does nothing.
                if (shelfHistoryAdapter.getDataList().get(pos).getType() == 2) {
                    intent_map.clear();
                    intent_map.put("book_id", shelfHistoryAdapter.getDataList().get(pos).getBook_id());
                    // The number is passed as a string by adding it to an empty string.
                    intent_map.put("number", shelfHistoryAdapter.getDataList().get(pos).getNumber() + "");
                    DialogUtils.switchTo(getActivity(), ComicReadContentActivity.class, intent_map);
                } else if (shelfHistoryAdapter.getDataList().get(pos).getType() == 1) {
                    intent_map.clear();
                    intent_map.put("book_id", shelfHistoryAdapter.getDataList().get(pos).getBook_id());
                    intent_map.put("book_name", shelfHistoryAdapter.getDataList().get(pos).getName());
                    intent_map.put("number", shelfHistoryAdapter.getDataList().get(pos).getNumber() + "");
                    intent_map.put("last", true);
                    DialogUtils.switchTo(getActivity(), FictionReadContentActivity.class, intent_map);
                }
            }
        });
        spring();
        // Tapping the empty panel casts the host activity to MainActivity and switches it to tab
        // 4.
        linearBookShelfNoHave.setOnClickListener((View view1) -> {
            ((MainActivity) getActivity()).currTabhost(4);
        });
        //全选按钮
        linearSelectBookShelfAll.setOnClickListener((View view2) -> {
            // When every row is ticked, a tap unticks them all and empties id_list. Otherwise it
            // ticks every row and rebuilds id_list in row order: with 5 rows and 2 ticked, it
            // clears the 2 and adds all 5 ids.
            if (id_list.size() == shelfHistoryAdapter.getDataList().size()) {//全部选中  则取消全选
                id_list.clear();
                for (int i = 0; i < shelfHistoryAdapter.getDataList().size(); i++) {
                    shelfHistoryAdapter.getDataList().get(i).setFlag_select(2);
                }
                shelfHistoryAdapter.notifyDataSetChanged();
                imagesSelectBookShelfAll.setBackgroundResource(R.drawable.icon_is_more_select);
            } else if (id_list.size() == 0 || id_list.size() < shelfHistoryAdapter.getDataList().size()) {
                id_list.clear();
                for (int i = 0; i < shelfHistoryAdapter.getDataList().size(); i++) {
                    shelfHistoryAdapter.getDataList().get(i).setFlag_select(1);
                    id_list.add(shelfHistoryAdapter.getDataList().get(i).getBook_id());
                }
                shelfHistoryAdapter.notifyDataSetChanged();
                imagesSelectBookShelfAll.setBackgroundResource(R.mipmap.icon_is_moren);
            }
        });
        //删除按钮
        linearSelectBookShelfDelete.setOnClickListener((View view3) -> {
            // With nothing ticked, only a toast is shown, so removeBook never runs with an empty
            // id_list.
            if (id_list == null || id_list.size() < 1) {
                DialogUtils.showToast(getActivity(), "请选择您要删除的书籍");
                return;
            }
            // removeBook runs only after the user confirms in the removal dialog.
            GetDialog.getRemoveDialog(getActivity(), new Runnable() {
                @Override
                public void run() {
                    removeBook();
                }
            }).show();
        });
        // The manage label switches the mode; its text is set to 完成 or 管理 by setType_flag.
        manager_text_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTypeFlag();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (BaseApplication.getSharedHelper().getUsertoken() == null || TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken())) {
            linearBookShelfNoHave.setVisibility(View.VISIBLE);
            recyclerBookshelfCollect.setVisibility(View.GONE);
            title_container.setVisibility(View.GONE);
            return;
        } else {
            linearBookShelfNoHave.setVisibility(View.GONE);
            recyclerBookshelfCollect.setVisibility(View.VISIBLE);
            title_container.setVisibility(View.VISIBLE);
            page = 1;
            userGetMyHistory();
        }
    }

    /**
     * Shows the loading dialog and posts flag=1 with the ticked ids joined by commas. On success
     * it updates the list locally or reloads it, then clears the selection and toggles the mode.
     */
    final void removeBook() {
        LoadingManager.getInstance().loadingDialogShow(getActivity());
        // net_map is shared with the history fetch, so it is cleared to send only this request's keys.
        net_map.clear();
        net_map.put("flag","1");
        String remove_ids = null;
        // The ids are joined in id_list order: ["7","9"] becomes "7,9". The first id is assigned,
        // not appended, so the string has no leading comma.
        for (int i = 0; i < id_list.size(); i++) {
            if (i == 0) {
                remove_ids = id_list.get(i);
            } else {
                remove_ids += "," + id_list.get(i);
            }
        }
        net_map.put("book_ids", remove_ids);
        RxRequestManager.getInstance().postUserDoRemoveBook(getActivity(), net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String data) {
                DebugModel.eLog("移除书籍", data);
                GeneralPurposeData generalPurposeData = JSON.parseObject(data, GeneralPurposeData.class);
                // Success needs code 1 and the message "ok". Code 3 goes to nologin, and any other
                // answer changes nothing on screen.
                if (generalPurposeData.getCode() == 1 && generalPurposeData.getMsg().equals("ok")) {
                    DialogUtils.showToast(getActivity(), "移除书籍成功");
                    // An answer that comes after the page's views were unbound fills nothing.
                    if (imagesSelectBookShelfAll == null) return;
                    // When only some rows were removed, the matching rows are dropped in place.
                    // When all were removed, the list is cleared and page 1 is fetched again, so
                    // the empty panel or any rows the server still has are shown.
                    if (shelfHistoryAdapter.getDataList().size() != id_list.size()) {
                        for (int i = 0; i < shelfHistoryAdapter.getDataList().size(); i++) {
                            for (int j = 0; j < id_list.size(); j++) {
                                // Each row is compared with every removed id. With rows [A,B,C]
                                // and ids [A,B], A is dropped at i=0, i returns to 0 for B, B is
                                // dropped, and C stays.
                                if (shelfHistoryAdapter.getDataList().get(i).getBook_id().equals(id_list.get(j))) {
                                    shelfHistoryAdapter.getDataList().remove(i);
                                    shelfHistoryAdapter.notifyDataSetChanged();
                                    // the next item has moved into index i, check it again
                                    i--;
                                    break;
                                }
                            }
                        }
                    } else {
                        shelfHistoryAdapter.clearData();
                        page = 1;
                        userGetMyHistory();
                    }
                    // The selection and icon are reset before leaving managing mode. type_flag is
                    // still 1 here, so switchTypeFlag sets mode 2 and unticks any remaining rows.
                    id_list.clear();
                    imagesSelectBookShelfAll.setBackgroundResource(R.drawable.icon_is_more_select);
                    switchTypeFlag();
                } else if (generalPurposeData.getCode() == 3) {
                    nologin(null);
                }
            }
        });
    }

    /**
     * 初始化上拉加载
     */
    private void spring() {
        // Sets the default pull-down header and pull-up footer. The FOLLOW type is passed to
        // SpringView.
        springBookshelfCollect.setHeader(new DefaultHeader(getActivity()));
        springBookshelfCollect.setFooter(new DefaultFooter(getActivity()));
        springBookshelfCollect.setType(SpringView.Type.FOLLOW);
        springBookshelfCollect.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again from page 1. Without a network it ends the pull animation
                // and shows the no-network toast.
                if (isNetWork()) {
                    page = 1;
                    userGetMyHistory();
                } else {
                    if (springBookshelfCollect != null) {
                        springBookshelfCollect.onFinishFreshAndLoad();
                        DialogUtils.showToast(getActivity(), getString(R.string.no_net_msg));
                    }
                }
            }

            @Override
            public void onLoadmore() {
                if (isNetWork()) {
                    // More is requested only when the row count is a multiple of 10, taken here as
                    // a sign that the last page was full. With 20 rows, page 3 is fetched. With 15
                    // rows, the no-more toast is shown. With 0 rows, the fetch runs.
                    if (shelfHistoryAdapter.getDataList().size() % 10 == 0) {
                        userGetMyHistory();
                    } else {
                        if (springBookshelfCollect != null) {
                            springBookshelfCollect.onFinishFreshAndLoad();
                            DialogUtils.showToast(getActivity(), getString(R.string.no_hve_data));
                        }
                    }
                } else {
                    if (springBookshelfCollect != null) {
                        springBookshelfCollect.onFinishFreshAndLoad();
                        DialogUtils.showToast(getActivity(), getString(R.string.no_net_msg));
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    /**
     * 获取浏览历史
     */
    private void userGetMyHistory() {
        // The loading dialog is shown before the request; closing it is left to the request layer.
        LoadingManager.getInstance().loadingDialogShow(getActivity());
        // page always holds the next page to request. It grows only after a non-empty result. The
        // shared map is cleared so that a removal's keys are not sent with it.
        net_map.clear();
        net_map.put("page", page + "");
        RxRequestManager.getInstance().postUserGetMyHistory(getActivity(), net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String data) {
                DebugModel.eLog("获取我的阅读历史", data);
                ReadHistoryData readHistoryData = JSON.parseObject(data, ReadHistoryData.class);
                // The pull animation ends on any parsed answer, before the result code is checked,
                // so a failed answer also releases the gesture.
                if (springBookshelfCollect != null) {
                    springBookshelfCollect.onFinishFreshAndLoad();
                }
                if (readHistoryData.getCode() == 1 && readHistoryData.getMsg().equals("ok")) {
                    // An answer that comes after the page's views were unbound fills nothing.
                    if (linearBookShelfNoHave == null) return;
                    if (readHistoryData.getData() != null && readHistoryData.getData().size() >= 1) {
                        linearBookShelfNoHave.setVisibility(View.GONE);
                        recyclerBookshelfCollect.setVisibility(View.VISIBLE);
                        title_container.setVisibility(View.VISIBLE);
                        // Page 1 replaces the rows; later pages are added to the end.
                        if (page == 1) {
                            shelfHistoryAdapter.clearData();
                        }
                        // New rows always arrive in read-only display, and the mode and selection
                        // follow it.
                        setType_flag(2);
                        shelfHistoryAdapter.addData(readHistoryData.getData());
                        page++;
                    } else {
                        // An empty first page shows the no-history tip and hides the list and
                        // title. An empty later page only shows a toast, and page is not raised.
                        if (page == 1) {
                            textTips.setText("您还没有历史记录哟！");
                            linearBookShelfNoHave.setVisibility(View.VISIBLE);
                            recyclerBookshelfCollect.setVisibility(View.GONE);
                            title_container.setVisibility(View.GONE);
                        } else {
                            DialogUtils.showToast(getActivity(), "没有更多的阅读历史啦");
                        }
                    }

                } else if (readHistoryData.getCode() == 3) {
                    nologin(null);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife binds the fields to the view that the base class returns. The unbinder is
        // kept so onDestroyView can clear them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);//绑定framgent
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null; the network callbacks check those nulls for
        // answers that arrive later.
        unbinder.unbind();
    }
}
