/*
 * Search screen for books. A keyword can come from the text field, a hot-search tag, a history tag
 * or the keyboard's search key, and every search path ends in doSearch(), which sends the page and
 * keyword and fills the results list. initData() wires the adapters and listeners, and the text
 * watcher switches between the hot/history panel (empty field) and the results (non-empty field).
 * page and ed_search are shared by all paths: a new search resets page to 1 and each non-empty
 * response advances it, so SpringView refresh and load-more reuse the last keyword. Searches that
 * pass through the cancel/search button are also saved to the history store.
 */
package com.sc.karcher.banana_android.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.min.FictionAndComicDetailsActivity;
import com.sc.karcher.banana_android.adapter.HotSearchAdapter;
import com.sc.karcher.banana_android.adapter.SearchBookListAdapter;
import com.sc.karcher.banana_android.adapter.SearchHistoryAdapter;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.db.searchdb.SearchHistorysDao;
import com.sc.karcher.banana_android.entitty.DoSearchData;
import com.sc.karcher.banana_android.entitty.HotSearch;
import com.sc.karcher.banana_android.entitty.SearchHistorysBean;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.utils.SoftKeyboardUtil;
import com.sc.karcher.banana_android.view.CustomLinearLayoutManager;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;

import java.util.ArrayList;
import java.util.Objects;

public class SearchForBookActivity extends BaseActivity {

    EditText editInputTitle;
    TextView textCancelClick;
    RelativeLayout imagesSearchHomePageEmpty;
    MyRecyclerView historyRecyclerView;
    LinearLayout linearNoHaveMessage;
    MyRecyclerView searchedResultRecyclerView;
    SpringView springSearch;
    MyRecyclerView mHotRecyclerView;
    ViewGroup mHotHistoryContainer;

    /**
     * Next page to request. A new search resets it to 1, and doSearch() increments it only after a
     * response that returned books.
     */
    private int page = 1;
    private SearchHistoryAdapter historyAdapter;
    private SearchBookListAdapter bookListAdapter;
    /**
     * Keyword of the current search. doSearch() sends it and calls length() on it; until a first
     * search has set it, a pull (refresh or load-more) only closes again.
     */
    private String ed_search;
    private SearchHistorysDao historysDao;
    private ArrayList<SearchHistorysBean> historywordsList;
    private HotSearchAdapter mHotSearchAdapter;
    /**
     * Read from the starting intent's "type" extra and passed unchanged to the details screen when
     * a result is tapped.
     */
    private String type;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_search_for_book;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Click handler for the back arrow and the cancel/search button, attached by the view binding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image_view:
                finish();
                break;
            case R.id.text_cancel_click:
                // The same button cancels or searches, depending on whether the field is empty
                // when it is pressed.
                ed_search = editInputTitle.getText().toString();
                cancelOrSearch();
                break;
        }
    }

    /**
     * 取消/搜索点击事件：输入为空则关闭页面，否则记录历史并搜索
     */
    private void cancelOrSearch() {
        if (TextUtils.isEmpty(ed_search)) {
            finish();
        } else {
            historysDao.addOrUpdate(ed_search);
            historywordsList.clear();
            historywordsList.addAll(historysDao.findAll());
            // The adapter's list is emptied and refilled from the store, so the panel matches the
            // stored history after the add or update.
            historyAdapter.getDataList().clear();
            historyAdapter.addData(historywordsList);
            // A new keyword starts from the first page, and page 1 makes doSearch() clear the old
            // results before adding new ones.
            page = 1;
            doSearch();
            closeKeyboard();
        }
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        historysDao = new SearchHistorysDao(this);
        // This is the list the history panel is filled with.
        historywordsList = historysDao.findAll();
        //热门搜索
        FlexboxLayoutManager mFlexboxLayoutManager = new FlexboxLayoutManager(this);
        mFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        mFlexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mHotRecyclerView.setLayoutManager(mFlexboxLayoutManager);

        mHotSearchAdapter = new HotSearchAdapter(this);
        mHotRecyclerView.setAdapter(mHotSearchAdapter);
        mHotSearchAdapter.setOnItemClickListener(new BaseItemClickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                editInputTitle.setText(mHotSearchAdapter.getDataList().get(position));
                editInputTitle.setSelection(mHotSearchAdapter.getDataList().get(position).length());
                // Clicking the button sends a hot tag through onViewClicked and cancelOrSearch(),
                // so it is saved to history like a typed keyword.
                textCancelClick.performClick();
            }
        });
        hotSearchTag();


        //搜索历史记录
        FlexboxLayoutManager mFlexboxLayoutManager2 = new FlexboxLayoutManager(this);
        mFlexboxLayoutManager2.setFlexDirection(FlexDirection.ROW);
        mFlexboxLayoutManager2.setJustifyContent(JustifyContent.FLEX_START);
        historyRecyclerView.setLayoutManager(mFlexboxLayoutManager2);
        historyAdapter = new SearchHistoryAdapter(this);
        historyRecyclerView.setAdapter(historyAdapter);
        historyAdapter.addData(historywordsList);
        // A history tag searches directly through doSearch(), skipping cancelOrSearch(), so the
        // history store is not updated.
        historyAdapter.setOnItemClickListener((position, view) -> {
            page = 1;
            ed_search = historyAdapter.getDataList().get(position).toString();
            doSearch();
            closeKeyboard();
        });
        CustomLinearLayoutManager linearLayoutManager2 = new CustomLinearLayoutManager(this);
        // The results list does not scroll on its own. Paging is driven by the SpringView pull
        // listeners set in spring().
        linearLayoutManager2.setScrollEnabled(false);
        searchedResultRecyclerView.setLayoutManager(linearLayoutManager2);
        bookListAdapter = new SearchBookListAdapter(this);
        searchedResultRecyclerView.setAdapter(bookListAdapter);
        bookListAdapter.setOnItemClickListener((position, view) -> {
            FictionAndComicDetailsActivity.skipToThe(this, bookListAdapter.getDataList().get(position).getId(), type);
        });


        //搜索内容改变
        editInputTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field brings back the hot/history panel and hides both the results
                // and the no-result message. Any text turns the button into "搜索" and hides the
                // panel.
                if (TextUtils.isEmpty(editable)) {
                    textCancelClick.setText("取消");
                    mHotHistoryContainer.setVisibility(View.VISIBLE);
                    linearNoHaveMessage.setVisibility(View.GONE);
                    searchedResultRecyclerView.setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(editable)) {
                    textCancelClick.setText("搜索");
                    mHotHistoryContainer.setVisibility(View.GONE);
                }
            }
        });

        spring();

        // Clearing history empties the store, the shared list and the adapter's list, then redraws
        // the panel.
        imagesSearchHomePageEmpty.setOnClickListener(view -> {
            historysDao.deleteAll();
            historywordsList.clear();
            historyAdapter.getDataList().clear();
            historyAdapter.notifyDataSetChanged();
            DialogUtils.showToastShort(this, "清除历史记录成功");
        });

        editInputTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard's search key behaves like the search button and returns true to
                    // consume the action. Other actions fall through to the default handling.
                    findViewById(R.id.text_cancel_click).performClick();
                    SoftKeyboardUtil.hideSoftKeyboard(SearchForBookActivity.this);
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Loads the hot-search keywords into the hot tag list once, during initData().
     */
    private void hotSearchTag() {
        net_map.clear();
        RxRequestManager.getInstance().getHotSearch(this, net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String s) {
                HotSearch data = JSON.parseObject(s, HotSearch.class);
                // The tags are replaced only when the response code is 1. Any other code leaves
                // the current tags as they are.
                if (data.getCode() == 1) {
                    mHotSearchAdapter.clearData();
                    mHotSearchAdapter.addData(data.getData());
                }
            }
        });
    }

    private void spring() {
        springSearch.setHeader(new DefaultHeader(SearchForBookActivity.this));
        springSearch.setFooter(new DefaultFooter(SearchForBookActivity.this));
        springSearch.setType(SpringView.Type.FOLLOW);
        springSearch.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh repeats the last search from page 1. Without a network connection, the
                // pull animation is closed and a toast is shown.
                if (isNetWork()) {
                    page = 1;
                    doSearch();
                } else {
                    if (springSearch != null) {
                        springSearch.onFinishFreshAndLoad();
                        DialogUtils.showToast(SearchForBookActivity.this, getString(R.string.no_net_msg));
                    }
                }
            }

            @Override
            public void onLoadmore() {

                if (isNetWork()) {
                    // Load-more assumes full pages of 10 results. For example, 20 shown results
                    // request the next page, while 23 shows "no more data". An empty list (0 % 10
                    // == 0) also calls doSearch().
                    if (bookListAdapter.getDataList().size() % 10 == 0) {
                        doSearch();
                    } else {
                        if (springSearch != null) {
                            springSearch.onFinishFreshAndLoad();
                            DialogUtils.showToast(SearchForBookActivity.this, getString(R.string.no_hve_data));
                        }
                    }
                } else {
                    if (springSearch != null) {
                        springSearch.onFinishFreshAndLoad();
                        DialogUtils.showToast(SearchForBookActivity.this, getString(R.string.no_net_msg));
                    }
                }

            }
        });
    }

    /**
     * 请求网络开始搜索列表
     */
    public void doSearch() {
        // With no keyword yet, a pull only closes the SpringView animation. Nothing is requested.
        if (TextUtils.isEmpty(ed_search)) {
            springSearch.onFinishFreshAndLoad();
            return;
        }
        LoadingManager.getInstance().loadingDialogShow(this);
        // net_map is shared with other requests, so it is cleared before page and keyword are put
        // in.
        net_map.clear();
        net_map.put("page", page + "");
        net_map.put("keyword", ed_search);
        // Writing the keyword back into the field fires the text watcher. For history-tag
        // searches, this shows the keyword and hides the hot/history panel.
        editInputTitle.setText(ed_search);
        editInputTitle.setSelection(ed_search.length());
        RxRequestManager.getInstance().getBookDoSearch(this, net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String s) {
                DebugModel.eLog("搜索书籍", s);
                DoSearchData data = JSON.parseObject(s, DoSearchData.class);
                // springSearch is null once the bindings are cleared, so a late response skips
                // closing the animation.
                if (springSearch != null) {
                    springSearch.onFinishFreshAndLoad();
                }
                if (data.getData() != null && data.getData().size() >= 1) {
                    searchedResultRecyclerView.setVisibility(View.VISIBLE);
                    linearNoHaveMessage.setVisibility(View.GONE);
                    // Page 1 replaces the results. Later pages append to them.
                    if (page == 1) {
                        bookListAdapter.clearData();
                    }
                    bookListAdapter.addData(data.getData());
                    page++;
                } else {
                    // An empty first page shows the no-result panel. An empty later page only
                    // shows a toast.
                    if (page == 1) {
                        searchedResultRecyclerView.setVisibility(View.GONE);
                        linearNoHaveMessage.setVisibility(View.VISIBLE);
                    } else {
                        DialogUtils.showToast(SearchForBookActivity.this, "没有更多的书籍啦~");
                    }
                }
            }
        });
    }


}
