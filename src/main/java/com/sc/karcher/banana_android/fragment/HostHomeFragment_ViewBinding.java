/*
 * Connects HostHomeFragment's view fields to views in the inflated layout by id, and routes clicks
 * on nine of those views to its onViewClicked. The constructor looks up each required view, casts
 * it to the field's type and stores it in the target. For clickable views it also keeps the view
 * and sets a DebouncingOnClickListener on it. ButterKnife.bind in the fragment's onCreateView
 * creates this object, and unbind, called from onDestroyView, reverses every step and then refuses
 * a second call.
 */
package com.sc.karcher.banana_android.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.youth.banner.Banner;

public class HostHomeFragment_ViewBinding<T extends HostHomeFragment> implements Unbinder {
  /**
   * The fragment being bound. It stays set until unbind, and null afterwards marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * Each clickable view is kept in its own field so unbind can detach its listener later, even for
   * linear_hot_more, which has no target field.
   */
  private View boyChannelClickView;

  private View girlChannelClickView;

  private View libraryBookClickView;

  private View listBookClickView;

  private View publishBookClickView;

  private View relativeTopSearchClickView;

  private View activityContainerClickView;

  private View limitFreeClickView;

  private View linearHotMoreClickView;

  /**
   * source is the fragment's root view. Each required lookup throws an exception naming the field
   * when the id is missing or the view has another type, so a layout change that drops one of
   * these ids fails here at bind time.
   */
  public HostHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.editFictionSearch = Utils.findRequiredViewAsType(source, R.id.edit_fiction_search, "field 'editFictionSearch'", TextView.class);
    target.bannerFictionSearchTop = Utils.findRequiredViewAsType(source, R.id.banner_fiction_search_top, "field 'bannerFictionSearchTop'", Banner.class);
    target.recyclerMainTwoFictionType = Utils.findRequiredViewAsType(source, R.id.recycler_main_two_fiction_type, "field 'recyclerMainTwoFictionType'", MyRecyclerView.class);
    target.recyclerFictionHotBoutique = Utils.findRequiredViewAsType(source, R.id.recycler_fiction_hot_boutique, "field 'recyclerFictionHotBoutique'", MyRecyclerView.class);
    target.simpleTwoHomeBottomCode = Utils.findRequiredViewAsType(source, R.id.simple_two_home_bottom_code, "field 'simpleTwoHomeBottomCode'", SimpleDraweeView.class);
    target.springMainTwoHome = Utils.findRequiredViewAsType(source, R.id.spring_main_two_home, "field 'springMainTwoHome'", SpringView.class);
    // For clickable views, findRequiredView and castView are split so the same view serves as the
    // field value and the click source. The description string names both the field and
    // onViewClicked for the error message.
    view = Utils.findRequiredView(source, R.id.boy_channel, "field 'mBoyChannel' and method 'onViewClicked'");
    target.mBoyChannel = Utils.castView(view, R.id.boy_channel, "field 'mBoyChannel'", TextView.class);
    boyChannelClickView = view;
    // DebouncingOnClickListener drops further debounced clicks until the main thread re-enables
    // them, so a quick double tap runs onViewClicked once. The tapped view is passed through, and
    // the fragment switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.girl_channel, "field 'mGirlChannel' and method 'onViewClicked'");
    target.mGirlChannel = Utils.castView(view, R.id.girl_channel, "field 'mGirlChannel'", TextView.class);
    girlChannelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.library_book, "field 'mLibraryBook' and method 'onViewClicked'");
    target.mLibraryBook = Utils.castView(view, R.id.library_book, "field 'mLibraryBook'", LinearLayout.class);
    libraryBookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_book, "field 'mListBook' and method 'onViewClicked'");
    target.mListBook = Utils.castView(view, R.id.list_book, "field 'mListBook'", LinearLayout.class);
    listBookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_book, "field 'mPublishBook' and method 'onViewClicked'");
    target.mPublishBook = Utils.castView(view, R.id.publish_book, "field 'mPublishBook'", LinearLayout.class);
    publishBookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // mMoreRecommend is bound as a field only and gets no click listener.
    target.mMoreRecommend = Utils.findRequiredViewAsType(source, R.id.more_recommend, "field 'mMoreRecommend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_top_search, "field 'mRelativeTopSearch' and method 'onViewClicked'");
    target.mRelativeTopSearch = Utils.castView(view, R.id.relative_top_search, "field 'mRelativeTopSearch'", RelativeLayout.class);
    relativeTopSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_container, "field 'mActivityContainer' and method 'onViewClicked'");
    target.mActivityContainer = Utils.castView(view, R.id.activity_container, "field 'mActivityContainer'", LinearLayout.class);
    activityContainerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.limit_free, "field 'mLimitFree' and method 'onViewClicked'");
    target.mLimitFree = Utils.castView(view, R.id.limit_free, "field 'mLimitFree'", LinearLayout.class);
    limitFreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // mChoicenessTextview receives the channel-specific header text from updateChoicenessText.
    target.mChoicenessTextview = Utils.findRequiredViewAsType(source, R.id.choiceness_textview, "field 'mChoicenessTextview'", TextView.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", LinearLayout.class);
    // linear_hot_more gets a click listener but is stored in no target field, so the fragment
    // reaches it only through onViewClicked.
    view = Utils.findRequiredView(source, R.id.linear_hot_more, "method 'onViewClicked'");
    linearHotMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // touching views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting the fields to null is what the fragment's callbacks test for, so a response that
    // arrives after the view is destroyed skips the UI work.
    target.editFictionSearch = null;
    target.bannerFictionSearchTop = null;
    target.recyclerMainTwoFictionType = null;
    target.recyclerFictionHotBoutique = null;
    target.simpleTwoHomeBottomCode = null;
    target.springMainTwoHome = null;
    target.mBoyChannel = null;
    target.mGirlChannel = null;
    target.mLibraryBook = null;
    target.mListBook = null;
    target.mPublishBook = null;
    target.mMoreRecommend = null;
    target.mRelativeTopSearch = null;
    target.mActivityContainer = null;
    target.mLimitFree = null;
    target.mChoicenessTextview = null;
    target.mExpressContainer = null;

    // Removing the listeners means the views no longer hold a path back to the target through
    // these click handlers.
    boyChannelClickView.setOnClickListener(null);
    boyChannelClickView = null;
    girlChannelClickView.setOnClickListener(null);
    girlChannelClickView = null;
    libraryBookClickView.setOnClickListener(null);
    libraryBookClickView = null;
    listBookClickView.setOnClickListener(null);
    listBookClickView = null;
    publishBookClickView.setOnClickListener(null);
    publishBookClickView = null;
    relativeTopSearchClickView.setOnClickListener(null);
    relativeTopSearchClickView = null;
    activityContainerClickView.setOnClickListener(null);
    activityContainerClickView = null;
    limitFreeClickView.setOnClickListener(null);
    limitFreeClickView = null;
    linearHotMoreClickView.setOnClickListener(null);
    linearHotMoreClickView = null;

    // Clearing target last makes the guard at the top reject any further unbind call.
    this.target = null;
  }
}
