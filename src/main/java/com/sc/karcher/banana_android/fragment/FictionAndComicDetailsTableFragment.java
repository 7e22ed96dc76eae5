/*
 * Shows a book's chapter list in one RecyclerView plus a grid of 50-chapter range cells that jump
 * within it, and opens a chapter's reading page when a row is tapped. initData loads the chapters
 * either from the locally stored directory or from the server, and showDirectories fills both
 * adapters from that one list. A tapped row opens at once when the directory is stored locally or
 * the chapter's price is zero; otherwise doRead asks the server and may prompt for login. The
 * fields is_login and chapterAdapter_position carry a pending chapter across the login screen, and
 * onResume reads them, along with the is_book_money setting, to open that chapter on return.
 * book_id and infoData are read in initData, so their setters need to run before it.
 */
package com.sc.karcher.banana_android.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bigkoo.alertview.AlertView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.FictionReadContentActivity;
import com.sc.karcher.banana_android.activity.LoginActivity;
import com.sc.karcher.banana_android.activity.min.RechargeActivity;
import com.sc.karcher.banana_android.adapter.FictionAndComicChapterAdapter;
import com.sc.karcher.banana_android.adapter.FictionDirectionChooseAdapter;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.base.BaseFragment;
import com.sc.karcher.banana_android.entitty.BookGetChapterListData;
import com.sc.karcher.banana_android.entitty.ComicBookReadData;
import com.sc.karcher.banana_android.entitty.DirectionShowedBean;
import com.sc.karcher.banana_android.entitty.NewBookInfoData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.utils.DebugModel;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FictionAndComicDetailsTableFragment extends BaseFragment {

    LinearLayout linearMainTitleLeft;
    /**
     * Cache for newInstance; it is set only on the object newInstance is called on.
     */
    private FictionAndComicDetailsTableFragment instance;
    TextView textMainTitleCenter;
    LinearLayout linearMainTitleRight;
    LinearLayout llTitle;
    TextView tvCount;
    TextView tvCurrent;
    View tvCurrentContainer;
    ImageView ivArrow;
    Unbinder unbinder;
    RecyclerView rvContent;
    RecyclerView mRvDirectionChoose;
    FrameLayout mRvDirectionChooseContainer;
    private NewBookInfoData infoData;
    private String book_id;
    private String type;
    // 《 漫画、小说 》 目录 Adapter
    private FictionAndComicChapterAdapter chapterAdapter;
    /**
     * Chapter row saved when the login prompt is confirmed; onResume uses it both to retry doRead
     * and to open the chapter when is_book_money is 1.
     */
    private int chapterAdapter_position;
    /**
     * 1 means nothing is waiting; 2 means the user left for login from doRead and the same chapter
     * check should be retried in onResume.
     */
    private int is_login = 1;
    private FictionDirectionChooseAdapter mFictionDirectionChooseAdapter;

    /**
     * Calling it again on the same object returns the same fragment rather than a new one.
     */
    public FictionAndComicDetailsTableFragment newInstance() {
        if (instance == null) {
            instance = new FictionAndComicDetailsTableFragment();
        }
        return instance;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public View createViewByInflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_details_fiction, null);
    }

    @Override
    public void initView() {
        // Tapping the current-range label shows the range grid overlay, and tapping the overlay
        // itself hides it again.
        tvCurrentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRvDirectionChooseContainer.setVisibility(View.VISIBLE);
            }
        });
        mRvDirectionChooseContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRvDirectionChooseContainer.setVisibility(View.GONE);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvContent.setLayoutManager(manager);
        chapterAdapter = new FictionAndComicChapterAdapter(new ArrayList<BookGetChapterListData.ListBean>());
        rvContent.setAdapter(chapterAdapter);
        chapterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A locally stored directory skips the server check even for paid chapters;
                // otherwise only chapters priced exactly 0 open directly, and the rest go through
                // doRead in mode 1.
                if (BookGetChapterListData.isDirectoryExist(book_id)) {
                    skipToContent(position);
                } else {
                    if (chapterAdapter.getData().get(position).getMoney() == 0f) {
                        skipToContent(position);
                    } else {
                        doRead(1, position);
                    }
                }
            }
        });

        GridLayoutManager gridManager = new GridLayoutManager(getActivity(), 4);
        mRvDirectionChoose.setLayoutManager(gridManager);
        mFictionDirectionChooseAdapter = new FictionDirectionChooseAdapter(new ArrayList<DirectionShowedBean>());
        mFictionDirectionChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped cell is marked selected at once, then every item's flag is reset and
                // only this one set, and notifyDataSetChanged redraws all cells from those flags.
                TextView chapterRangeTextView = view.findViewById(R.id.chapter_range_text_view);
                chapterRangeTextView.setSelected(true);
                DirectionShowedBean item = (DirectionShowedBean) adapter.getItem(position);
                // For an item whose text is 50~100 the label becomes 选章(50-100).
                tvCurrent.setText(("选章(" + item.getShowedContent() + ")").replace("~", "-"));
                for (DirectionShowedBean directionShowedBean : (List<DirectionShowedBean>) adapter.getData()) {
                    directionShowedBean.setSelected(false);
                }
                ((DirectionShowedBean) adapter.getItem(position)).setSelected(true);
                adapter.notifyDataSetChanged();
                mRvDirectionChooseContainer.setVisibility(View.GONE);
                // Ranges hold 50 chapters each, so grid position 2 scrolls the chapter list to row
                // 100, the first chapter of that range.
                rvContent.scrollToPosition(position * 50);
            }
        });
        mRvDirectionChoose.setAdapter(mFictionDirectionChooseAdapter);
    }

    /**
     * mode 4 adds is_sure=1, and this class only passes 1. Code 1 with msg "ok" opens the
     * chapter, 2 shows the server message and 3 offers login. Any other code does nothing here.
     */
    private void doRead(int mode, int position) {
        LoadingManager.getInstance().loadingDialogShow(getActivity());
        // net_map is shared with other requests, so clearing it keeps earlier keys such as is_sure
        // from being sent again.
        net_map.clear();
        net_map.put("book_id", book_id);
        net_map.put("number", chapterAdapter.getData().get(position).getNumber() + "");
        if (mode == 4) {
            net_map.put("is_sure", "1");
        }
        RxRequestManager.getInstance().getBookCheckRead(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("阅读漫画章节内容", response);
                // The response is read twice: fastjson gives the object whose msg is shown for
                // code 2, while Gson reads code and msg for the checks below.
                ComicBookReadData data = JSON.parseObject(response, ComicBookReadData.class);
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                JsonElement code = jsonObject.get("code");
                JsonElement msg = jsonObject.get("msg");
                int scode = code.getAsInt();
                String smsg = msg.getAsString();
                if (scode == 1 && smsg.equals("ok")) {
                    skipToContent(position);
                } else if (scode == 2) {
                    ToastUtils.getInstance().showToast(data.getMsg());
                } else if (scode == 3) {
                    // Index 0 is the single confirm button; on it the chapter position is saved
                    // and is_login set to 2 before leaving, so onResume can repeat this request
                    // after login.
                    new AlertView("提示", "您尚未登录，是否前往登录？", "取消", new String[]{"确定"}, null, getActivity(), AlertView.Style.Alert, (o, position1) -> {
                        if (position1 == 0) {
                            is_login = 2;
                            chapterAdapter_position = position;
                            DialogUtils.switchTo(getActivity(), LoginActivity.class);
                        }
                    }).setCancelable(true).setOnDismissListener(o -> {
                    }).show();
                }
            }
        });
    }

    private void skipToContent(int position) {
        // The chapter number is sent as a string built from the row's getNumber, with type and
        // book_id passed unchanged.
        DialogUtils.switchToFictionOrComicContent(getActivity(), type, book_id, chapterAdapter.getData().get(position).getNumber() + "");
    }

    /**
     * Asks whether to recharge; confirming opens RechargeActivity with this book_id in intent_map.
     */
    public void money() {
        new AlertView("提示", "您的书币不足，是否前往充值？", "取消", new String[]{"确定"}, null, getActivity(), AlertView.Style.Alert, (o, position) -> {
            if (position == 0) {
                intent_map.clear();
                intent_map.put("book_id", book_id);
                DialogUtils.switchTo(getActivity(), RechargeActivity.class, intent_map);
            }
        }).setCancelable(true).setOnDismissListener(o -> {
        }).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The retry runs only with a non-empty user token, and is_login goes back to 1 so it
        // happens once per login prompt.
        if (BaseApplication.getSharedHelper().getUsertoken() != null && !TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken())) {
            if (is_login == 2) {
                doRead(1, chapterAdapter_position);
                is_login = 1;
            }
        }

        // 标记为 "1" 时打开当前章节的阅读页
        if (BaseApplication.getSharedHelper().getValue("is_book_money") != null && !TextUtils.isEmpty(BaseApplication.getSharedHelper().getValue("is_book_money"))) {
            // Setting the value to 2 after opening stops later resumes from opening the chapter
            // again; chapterAdapter_position must still point at a row of the loaded list.
            if (BaseApplication.getSharedHelper().getValue("is_book_money").equals("1")) {
                intent_map.clear();
                intent_map.put("book_name", chapterAdapter.getData().get(chapterAdapter_position).getName());
                intent_map.put("book_id", book_id);
                intent_map.put("number", chapterAdapter.getData().get(chapterAdapter_position).getNumber() + "");
                DialogUtils.switchTo(getActivity(), FictionReadContentActivity.class, intent_map);
                BaseApplication.getSharedHelper().setValue("is_book_money", "2");
            }
        }

    }

    @Override
    public void initData() {
        // Without infoData the count and title keep whatever the layout shows.
        if (infoData != null) {
            tvCount.setText("共" + infoData.getData().getChapter().getNum() + "章");
            textMainTitleCenter.setText(infoData.getData().getName());
        }
        linearMainTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        chapterList();
    }

    /* 《 漫画、小说 》 目录 */
    private void chapterList() {
        if (BookGetChapterListData.isDirectoryExist(book_id)) {
            showDirectories(BookGetChapterListData.readStoreInfo(book_id));
        } else {
            LoadingManager.getInstance().loadingDialogShow(getActivity());
            net_map.clear();
            net_map.put("book_id", book_id);
            RxRequestManager.getInstance().getBookGetChapterList(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
                @Override
                public void onSuccessResponse(String response) {
                    // The server result goes through the same showDirectories path as the stored
                    // directory.
                    BookGetChapterListData data = JSON.parseObject(response, BookGetChapterListData.class);
                    DebugModel.eLog("获取小说章节列表", response);
                    ArrayList<BookGetChapterListData.ListBean> list = data.getData();
                    showDirectories(list);
                }
            });
        }
    }

    private void showDirectories(ArrayList<BookGetChapterListData.ListBean> list) {
        // A null list leaves both adapters unchanged.
        if (list == null) {
            return;
        }
        // replaceData swaps the chapter rows, while the range grid only appends through addData,
        // so each call adds another set of range cells.
        chapterAdapter.replaceData(list);
        // 每50个为一组分布
        int size = list.size();
        // 最后面剩余那组的数量
        int excess = size % 50;
        // Each full group becomes a range i*50~(i+1)*50, with only the first one marked selected.
        for (int i = 0; i < size / 50; i++) {
            mFictionDirectionChooseAdapter.addData(new DirectionShowedBean(i * 50 + "~" + ((i + 1) * 50), i == 0));
        }
        // The trailing range covers the remainder and is selected only when there is no full
        // group; with 120 chapters the cells are 0~50 (selected), 50~100 and 100~120, with 30 only
        // 0~30 (selected), and with 100 the last cell reads 100~100.
        mFictionDirectionChooseAdapter.addData(new DirectionShowedBean((size / 50) * 50 + "~" + ((size / 50) * 50 + excess), (size / 50) == 0));
    }

    public void setInfoData(NewBookInfoData infoData) {
        this.infoData = infoData;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view returned by the base class; unbinder keeps the result for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; unbind throws if it runs twice for the same binding.
        unbinder.unbind();
    }
}
