/*
 * Shows the signed-in user's collected books in a three-column grid with pull-to-refresh and
 * paging, above a row of three recommended books that a button swaps for the next batch.
 * Collection pages arrive through userGetMyCollect into shelfCollectAdapter, and after each load
 * its list ends with a footer entry. initView wires the clicks, spring() wires refresh and
 * load-more, and onResume reloads page 1 when a user token is stored. type_flag switches between
 * browsing, where a click opens the book's details, and editing, where clicks tick books into
 * id_list for removeBook. All three requests share the inherited net_map and the views bound in
 * onCreateView, which turn null after onDestroyView, so the network callbacks check them before
 * touching the UI.
 */
package com.sc.karcher.banana_android.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.MainActivity;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.min.FictionAndComicDetailsActivity;
import com.sc.karcher.banana_android.adapter.BookShelfCollectAdapter;
import com.sc.karcher.banana_android.adapter.BookShelfRmdAdapter;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.base.BaseFragment;
import com.sc.karcher.banana_android.entitty.GeneralPurposeData;
import com.sc.karcher.banana_android.entitty.ShelfRmdData;
import com.sc.karcher.banana_android.entitty.UserGetMyCollectData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.view.GetDialog;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class BookShelfCollectFragment extends BaseFragment {


    /**
     * Cache read by newInstance; it is a per-object field, so the cached fragment belongs to
     * whichever object newInstance is called on.
     */
    public BookShelfCollectFragment instance;

    /**
     * Returns the fragment held in instance, creating it on the first call; later calls on the
     * same object return that same fragment rather than a new one.
     */
    public BookShelfCollectFragment newInstance() {
        if (instance==null)instance=new BookShelfCollectFragment();
        return instance;
    }

    /**
     * Switches between edit mode (1), which shows the bottom delete bar and draws entries in
     * delete style, and browse mode (2), which hides the bar and unticks every entry; any other
     * value changes nothing. Both modes empty id_list and set the manager label's text.
     */
    public void setType_flag(int type_flag) {

        // Edit mode needs more than one entry because the last entry is the footer, so a shelf
        // holding only the footer has no book to delete; it gets a toast instead and type_flag
        // stays unchanged.
        if (type_flag == 1) {
            //编辑
            if (shelfCollectAdapter.getDataList() != null && shelfCollectAdapter.getDataList().size() > 1){
                relativeBookShelfBottom.setVisibility(View.VISIBLE);
                shelfCollectAdapter.setIs_delete(1);
                shelfCollectAdapter.notifyDataSetChanged();
                // Selections never carry across a mode switch; leaving edit mode unticks the items.
                id_list.clear();
                this.type_flag = 1;
                manager_text_view.setText("完成");
            }else {
                DialogUtils.showToast(getActivity(), "没有可以删除的书籍哦");
            }
        } else if(type_flag == 2) {
            relativeBookShelfBottom.setVisibility(View.GONE);
            // Clears each entry's tick so the redraw below shows nothing selected, matching the
            // emptied id_list.
            for (UserGetMyCollectData.DataBean dataBean : shelfCollectAdapter.getDataList()) dataBean.setFlag_select(2);
            shelfCollectAdapter.setIs_delete(2);
            shelfCollectAdapter.notifyDataSetChanged();
            id_list.clear();
            this.type_flag = 2;
            manager_text_view.setText("管理");
        }
    }


    /**
     * Current mode: 1 editing, 2 browsing. It starts in browse mode, and the click handlers read
     * it to choose between ticking and opening details.
     */
    private int type_flag = 2;


    @Override
    public View createViewByInflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout parameters from the XML are not applied
        // against the container.
        return inflater.inflate(R.layout.fragment_bookshelf_collect, null);
    }

    /**
     * The views below are assigned by the binding in onCreateView and set to null by unbind in
     * onDestroyView, which is why the callbacks test some of them for null.
     */
    MyRecyclerView recyclerBookshelfCollect;
    TextView manager_text_view;
    ImageView imagesSelectBookShelfAll;
    LinearLayout linearSelectBookShelfAll;
    TextView textSelectBookShelfDeleteNum;
    LinearLayout linearSelectBookShelfDelete;
    RelativeLayout relativeBookShelfBottom;
    SpringView springBookshelfCollect;
    LinearLayout linearContent;

    private BookShelfCollectAdapter shelfCollectAdapter;

    /**
     * Book ids of the entries ticked in edit mode, in ticking order. removeBook sends them, and
     * the select-all icon is chosen by comparing their count with the entry count.
     */
    private List<String> id_list;

    /**
     * Builds both grids and attaches every click handler. The request callbacks use
     * shelfCollectAdapter, mShelfCollectRecommendAdapter and id_list, which are created here, so
     * this has to run before those callbacks fire.
     */
    @Override
    public void initView() {
        id_list = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerBookshelfCollect.setLayoutManager(gridLayoutManager);
        shelfCollectAdapter = new BookShelfCollectAdapter();
        // The add-more entry's action casts the host to MainActivity, so in any other activity the
        // cast throws ClassCastException.
        shelfCollectAdapter.setToAddMore(new Runnable() {
            @Override
            public void run() {
                ((MainActivity)getActivity()).chooseHostTab();
            }
        });
        recyclerBookshelfCollect.setAdapter(shelfCollectAdapter);
        shelfCollectAdapter.setOnItemClickListener((adapter, view, position) -> {

            // In edit mode a click toggles the entry's tick: flag_select 1 means ticked, 2 means
            // unticked.
            if (type_flag == 1) {
                if (shelfCollectAdapter.getDataList().get(position).getFlag_select() == 1) {
                    shelfCollectAdapter.getDataList().get(position).setFlag_select(2);
                    shelfCollectAdapter.notifyItemChanged(position);
                    if (id_list != null && id_list.size() >= 1){
                        // Walks backwards so that a removal cannot shift an index not yet visited,
                        // and removes every copy of the book id, not just the first.
                        for (int index = id_list.size()-1;index>=0;index--){
                            if (shelfCollectAdapter.getDataList().get(position).getBook_id().equals(id_list.get(index))){
                                id_list.remove(index);
                            }
                        }
                    }
                    // The all-ticked image shows only when the ticked count equals the entry
                    // count; any other count shows the not-all image.
                    if (id_list.size() == shelfCollectAdapter.getDataList().size()) {
                        imagesSelectBookShelfAll.setBackgroundResource(R.mipmap.icon_is_moren);
                    } else {
                        imagesSelectBookShelfAll.setBackgroundResource(R.drawable.icon_is_more_select);
                    }
                } else {
                    shelfCollectAdapter.getDataList().get(position).setFlag_select(1);
                    shelfCollectAdapter.notifyItemChanged(position);
                    id_list.add(shelfCollectAdapter.getDataList().get(position).getBook_id());

                    if (id_list.size() == shelfCollectAdapter.getDataList().size()) {
                        imagesSelectBookShelfAll.setBackgroundResource(R.mipmap.icon_is_moren);
                    } else {
                        imagesSelectBookShelfAll.setBackgroundResource(R.drawable.icon_is_more_select);
                    }
                }
            } else {
                // In browse mode the click opens the book's details, passing its type as a string.
                FictionAndComicDetailsActivity.skipToThe(getActivity(),shelfCollectAdapter.getDataList().get(position).getBook_id(),shelfCollectAdapter.getDataList().get(position).getType()+"");
            }
        });

        spring();

        linearSelectBookShelfAll.setOnClickListener(v -> {

            DebugModel.eLog("id_list.size()", id_list.size() + "");
            // A count one below the entry count means every book but the footer is ticked, so this
            // click unticks all entries. For example, 4 books plus the footer make 5 entries, and
            // 4 ticked ids clear the selection.
            if (id_list.size() == shelfCollectAdapter.getDataList().size() - 1) {
                //全选选中状态
                //刷新UI  id_list 重新赋值
                DebugModel.eLog("zlzlzl", "111111111111111");
                id_list.clear();
                for (int index = 0; index < shelfCollectAdapter.getDataList().size(); index++) {
                    shelfCollectAdapter.getDataList().get(index).setFlag_select(2);
                }
                shelfCollectAdapter.notifyDataSetChanged();
                imagesSelectBookShelfAll.setBackgroundResource(R.drawable.icon_is_more_select);
            } else if (id_list.size() == 0 || id_list.size() < shelfCollectAdapter.getDataList().size()) {
                DebugModel.eLog("zlzlzl", "22222222222222");
                // Otherwise the selection is rebuilt from scratch, so ids ticked earlier are not
                // added twice.
                id_list.clear();
                for (int index = 0; index < shelfCollectAdapter.getDataList().size(); index++) {
                    UserGetMyCollectData.DataBean dataBean = shelfCollectAdapter.getDataList().get(index);
                    // Entries with item_type 1 are neither ticked nor counted. When exactly one
                    // entry has that type, id_list ends one short of the entry count, so the next
                    // click takes the untick branch above.
                    if (dataBean.item_type == 1){
                        continue;
                    }
                    dataBean.setFlag_select(1);
                    id_list.add(dataBean.getBook_id());
                }
                shelfCollectAdapter.notifyDataSetChanged();
                imagesSelectBookShelfAll.setBackgroundResource(R.mipmap.icon_is_moren);
            }
        });



        linearSelectBookShelfDelete.setOnClickListener(v -> {
           // Deleting needs at least one ticked book, and removeBook runs only after the user
           // confirms in the dialog.
           if (id_list != null && id_list.size() >= 1){
               GetDialog.getRemoveDialog(getActivity(), new Runnable() {
                   @Override
                   public void run() {
                       removeBook();
                   }
               }).show();
           }else {
               DialogUtils.showToast(getActivity(),"请选择您要删除的书籍");
           }

        });

        manager_text_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The manager label flips the mode; setType_flag can refuse edit mode when the
                // shelf has no books.
                if (type_flag == 1){
                    setType_flag(2);
                }else if (type_flag == 2){
                    setType_flag(1);
                }
            }
        });

        mShelfCollectRecommendAdapter = new BookShelfRmdAdapter();
        mShelfCollectRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShelfRmdData.DataBean item = mShelfCollectRecommendAdapter.getItem(position);
                // Opens the recommended book's details with its own id and type.
                FictionAndComicDetailsActivity.skipToThe(getActivity(), item.getId(), item.getType());
            }
        });
        mRecyclerBookshelfRecommend.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRecyclerBookshelfRecommend.setAdapter(mShelfCollectRecommendAdapter);
        // Each click fetches the next batch of three, because rmdPage moves on after every
        // successful answer.
        mChangeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userGetShelfRmd();
            }
        });
    }


    @Override
    public void initData() {
        // Only recommendations load here; the collection loads in onResume, behind the token
        // check.
        userGetShelfRmd();
    }

    /**
     * page is the next collection page to request; reloads reset it to 1. rmdPage only ever
     * increases, so each recommendation request moves forward.
     */
    private int page = 1;
    private int rmdPage = 1;

    @Override
    public void onResume() {
        super.onResume();
        // Without a stored user token nothing is requested and the shelf keeps what it showed;
        // with a token, every resume reloads from page 1.
        if (BaseApplication.getSharedHelper().getUsertoken() != null && !TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken())){
            recyclerBookshelfCollect.setVisibility(View.VISIBLE);
            page = 1;
            userGetMyCollect();
        }
    }

    //删除书籍
    final void removeBook(){
        // Asks the server to drop the ticked books, then trims or reloads the grid, empties the
        // selection and flips the mode. It is called only from the delete dialog, after id_list
        // was checked to be non-empty.
        LoadingManager.getInstance().loadingDialogShow(getActivity());
        // net_map is shared with the fetch methods, so it is cleared to send only this request's keys.
        net_map.clear();
        net_map.put("flag", "2");
        // Joins the ids with commas, so ids a, b and c give a,b,c. ids stays null for an empty
        // id_list, which the delete button's check rules out.
        String ids = null;
        for (int index = 0;index<id_list.size();index++){
            if (index == 0){
                ids = id_list.get(index);
            }else {
                ids += "," + id_list.get(index);
            }
        }
        net_map.put("book_ids", ids);

        RxRequestManager.getInstance().postUserDoRemoveBook(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("移除书籍",response);
                GeneralPurposeData generalPurposeData = JSON.parseObject(response,GeneralPurposeData.class);
                // Success needs code 1 and message ok. Code 3 goes to nologin, and any other
                // answer leaves the shelf and the selection as they were.
                if (generalPurposeData.getCode() == 1 && generalPurposeData.getMsg().equals("ok")){
                    DialogUtils.showToast(getActivity(), "移除书籍成功");
                    // An answer that comes after the page's views were unbound fills nothing.
                    if (imagesSelectBookShelfAll == null) return;
                    // When fewer ids than entries are ticked, the removed books are dropped from
                    // the local list. Otherwise the list is cleared and a fresh page 1, ending
                    // with its footer entry, replaces it.
                    if (shelfCollectAdapter.getDataList().size() != id_list.size()){

                        for (int index = 0; index < shelfCollectAdapter.getDataList().size(); index++){
                            for (int s_index = 0; s_index < id_list.size();s_index++){
                                String book_id = shelfCollectAdapter.getDataList().get(index).getBook_id();
                                // Entries without a book id never match, so they stay; after a
                                // removal, the break restarts the id search at the same index.
                                if (book_id !=null && book_id.equals(id_list.get(s_index))){
                                    shelfCollectAdapter.getDataList().remove(index);
                                    shelfCollectAdapter.notifyDataSetChanged();
                                    // the next item has shifted into this index
                                    index--;
                                    break;
                                }
                            }
                        }
                    }else {
                        shelfCollectAdapter.clearData();
                        page = 1;
                        userGetMyCollect();
                    }


                    // Runs after either branch. switchTypeFlag flips the mode, and since deleting
                    // starts in edit mode, this goes back to browsing.
                    id_list.clear();
                    imagesSelectBookShelfAll.setBackgroundResource(R.drawable.icon_is_more_select);
                    switchTypeFlag();
                }else if (generalPurposeData.getCode() == 3) {
                    nologin(null);
                }
            }
        });


    }


    /**
     * Sets up pull-to-refresh and pull-to-load on the collection list. Every path ends the spring
     * animation, either here or in the request callbacks.
     */
    private void spring() {
        springBookshelfCollect.setHeader(new DefaultHeader(getActivity()));
        springBookshelfCollect.setFooter(new DefaultFooter(getActivity()));

        springBookshelfCollect.setType(SpringView.Type.FOLLOW);
        springBookshelfCollect.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {

                // A refresh reloads collection page 1 and also fetches the next recommendation
                // batch.
                if (isNetWork()) {
                    page = 1;
                    userGetMyCollect();
                    userGetShelfRmd();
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
                    // Another page is requested only while the books, the entries less the footer
                    // entry that ends the list, are a non-zero multiple of 10. For example, 20 books
                    // (21 entries) trigger a load, while 23 books show the no-more-data toast.
                    if (shelfCollectAdapter.getDataList().size() > 1 && shelfCollectAdapter.getDataList().size() % 10 == 1) {
                        userGetMyCollect();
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


    //获取收藏
    private void userGetMyCollect() {
        // Posts the page number and, on success, replaces or extends the list. Any refresh or
        // load-more animation ends as soon as an answer is parsed, whatever its code.
        LoadingManager.getInstance().loadingDialogShow(getActivity());
        // Cleared so that keys the other requests left in the shared map are not sent.
        net_map.clear();
        net_map.put("page", page + "");
        RxRequestManager.getInstance().postUserGetMyCollect(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("获取我的收藏数据", response);
                UserGetMyCollectData userGetMyCollectData = JSON.parseObject(response, UserGetMyCollectData.class);
                if (springBookshelfCollect != null)
                    springBookshelfCollect.onFinishFreshAndLoad();
                if (userGetMyCollectData.getCode() == 1 && userGetMyCollectData.getMsg().equals("ok")) {
                    // An answer that comes after the page's views were unbound fills nothing.
                    if (recyclerBookshelfCollect == null) return;

                    List<UserGetMyCollectData.DataBean> mList = userGetMyCollectData.getData();
                    if (mList != null && mList.size() >= 1) {
                        recyclerBookshelfCollect.setVisibility(View.VISIBLE);
                        // Page 1 replaces the list, and the footer entry is moved to the end after
                        // each page. page advances only when a non-empty page arrives.
                        if (page == 1) shelfCollectAdapter.clearData();
                        // Every load returns to browse mode, so the entries, drawn in non-delete
                        // style, and the mode and selection agree.
                        setType_flag(2);
                        shelfCollectAdapter.addData(mList);
                        shelfCollectAdapter.addFooterBean();
                        // Because page only moves here, a load-more that fails or returns nothing
                        // asks for the same page next time.
                        page++;
                    } else {
                        // An empty first page leaves only the footer entry; an empty later page
                        // only shows a toast.
                        if (page == 1) {
                            shelfCollectAdapter.clearData();
                            shelfCollectAdapter.addFooterBean();
                        } else {
                            DialogUtils.showToast(getActivity(), "没有更多的阅读历史啦");
                        }

                    }

                }
            }
        });
    }

    TextView mMyRecommend;
    TextView mChangeTextView;
    MyRecyclerView mRecyclerBookshelfRecommend;
    TextView mMyLevel;

    /**
     * Holds the current recommendation batch; replaceData swaps the whole batch rather than
     * appending to it.
     */
    private BookShelfRmdAdapter mShelfCollectRecommendAdapter;

    private void userGetShelfRmd() {
        // Requests page rmdPage with a limit of 3. net_map is shared with the other requests, so
        // it is cleared first.
        LoadingManager.getInstance().loadingDialogShow(getActivity());
        net_map.clear();
        net_map.put("page", String.valueOf(rmdPage));
        net_map.put("limit", "3");
        RxRequestManager.getInstance().getUserGetShelfRmd(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("获取书架推荐", response);
                // Finishes the spring animation here too, because a refresh starts both requests.
                if (springBookshelfCollect != null)
                    springBookshelfCollect.onFinishFreshAndLoad();
                ShelfRmdData shelfRmdData = JSON.parseObject(response, ShelfRmdData.class);
                if (shelfRmdData.getCode() == 1 && shelfRmdData.getMsg().equals("ok")) {
                    // rmdPage moves on for any successful answer, even an empty one, in which case
                    // the earlier batch stays on screen.
                    rmdPage++;
                    List<ShelfRmdData.DataBean> mList = shelfRmdData.getData();
                    // An answer that comes after the page's views were unbound fills nothing.
                    if (mList != null && mList.size() >= 1 && mRecyclerBookshelfRecommend != null) {
                        mRecyclerBookshelfRecommend.setVisibility(View.VISIBLE);
                        mShelfCollectRecommendAdapter.replaceData(mList);
                    }

                }
            }
        });
    }

    /**
     * Returned by ButterKnife.bind in onCreateView and used once in onDestroyView; a second unbind
     * throws.
     */
    Unbinder unbinder;


    /**
     * Flips between the two modes. removeBook calls it after a deletion to leave edit mode.
     */
    private void switchTypeFlag() {
        if (type_flag == 1) {
            setType_flag(2);
        } else if (type_flag == 2) {
            setType_flag(1);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields to the root that the base class builds, so they are non-null from here
        // until onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields. Callbacks still in flight then see null views and skip their UI
        // work.
        unbinder.unbind();
    }
}
