/*
 * Connects FictionReadContentActivity's view fields to views found under a source view, and sends
 * every tap on a clickable one to the activity's single onViewClicked method. The constructor
 * resolves each id and casts the view to the field's declared type before storing it on the
 * target. For clickable ids it also keeps the raw view privately and attaches a debouncing
 * listener. unbind() reverses this: it nulls each target field, detaches each listener, drops the
 * private references and clears target, so it may run only once after construction. Because every
 * listener forwards to one method, the activity must tell taps apart by the view's id.
 */
package com.sc.karcher.banana_android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import book_reader.view.PageWidget;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.view.CustomLinearLayout;

public class FictionReadContentActivity_ViewBinding<T extends FictionReadContentActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind() sets it to null at the very end, and that is how
   * a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each ...ClickView field holds the view that got a click listener, so unbind() can detach it
   * later. For toCz and adPopupClose, it is the only reference kept at all, because the activity
   * has no field for those views.
   */
  private View linearMainTitleLeftClickView;

  private View linearMainTitleRightClickView;

  private View textFontIncreaseClickView;

  private View textFontReductionClickView;

  private View downNovelTextViewClickView;

  private View fictionReadBottomClickView;

  private View textVideoAdButtonClickView;

  private View linearChasingReportClickView;

  private View imagesTopWhiteTagsClickView;

  private View imagesTopBbcaTagsClickView;

  private View imagesTopDedbTagsClickView;

  private View imagesTopCcacTagsClickView;

  private View imagesTopBfcbfTagsClickView;

  private View imagesTop4cafTagsClickView;

  private View imagesTopBlackTagsClickView;

  private View linearPreviousChapterClickView;

  private View linearTableOfContentsClickView;

  private View linearNextChapterClickView;

  private View toCzClickView;

  private View adPopupCloseClickView;

  /**
   * Each lookup throws if the id is missing under source or, for typed lookups, if the view is not
   * of the requested class. The quoted string names the field or method and appears in that error
   * message. The single local 'view' is reused for each clickable id because it must be both cast
   * into a field and remembered for unbind().
   */
  public FictionReadContentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable pattern, repeated below: find once, cast into the target field, remember the raw
    // view, then attach the listener. For example, a tap on linear_main_title_left reaches
    // target.onViewClicked(v) with v being this same LinearLayout.
    view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
    target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    linearMainTitleLeftClickView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier debounced click is still
    // being handled on the main thread, so a quick double tap reaches onViewClicked once. doClick
    // only forwards the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain lookups with no listener; findRequiredViewAsType does the find and the cast in one
    // step.
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_main_title_right, "field 'linearMainTitleRight' and method 'onViewClicked'");
    target.linearMainTitleRight = Utils.castView(view, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    linearMainTitleRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both font buttons are TextViews that share the common handler. onViewClicked has to compare
    // v's id against text_font_increase and text_font_reduction to choose a direction.
    view = Utils.findRequiredView(source, R.id.text_font_increase, "field 'textFontIncrease' and method 'onViewClicked'");
    target.textFontIncrease = Utils.castView(view, R.id.text_font_increase, "field 'textFontIncrease'", TextView.class);
    textFontIncreaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_font_reduction, "field 'textFontReduction' and method 'onViewClicked'");
    target.textFontReduction = Utils.castView(view, R.id.text_font_reduction, "field 'textFontReduction'", TextView.class);
    textFontReductionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linearTopSet = Utils.findRequiredViewAsType(source, R.id.linear_top_set, "field 'linearTopSet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.down_novel_text_view, "field 'downNovelTextView' and method 'onViewClicked'");
    target.downNovelTextView = Utils.castView(view, R.id.down_novel_text_view, "field 'downNovelTextView'", TextView.class);
    downNovelTextViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fiction_read_bottom, "field 'fictionReadBottom' and method 'onViewClicked'");
    target.fictionReadBottom = Utils.castView(view, R.id.fiction_read_bottom, "field 'fictionReadBottom'", LinearLayout.class);
    fictionReadBottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textPreviousChapter = Utils.findRequiredViewAsType(source, R.id.text_previous_chapter, "field 'textPreviousChapter'", TextView.class);
    target.textNextChapter = Utils.findRequiredViewAsType(source, R.id.text_next_chapter, "field 'textNextChapter'", TextView.class);
    // The id and the field name differ here (tt_video_ad_button vs textVideoAdBtn). The error text
    // uses the field name, while the id decides which view is found.
    view = Utils.findRequiredView(source, R.id.tt_video_ad_button, "field 'textVideoAdBtn' and method 'onViewClicked'");
    target.textVideoAdBtn = Utils.castView(view, R.id.tt_video_ad_button, "field 'textVideoAdBtn'", TextView.class);
    textVideoAdButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linearTopTitleTwo = Utils.findRequiredViewAsType(source, R.id.linear_top_title_two, "field 'linearTopTitleTwo'", LinearLayout.class);
    // mPageWidget is cast to PageWidget from book_reader.view, so the page_widget entry in the
    // layout must be that class or a subclass, otherwise the cast throws during construction.
    target.mPageWidget = Utils.findRequiredViewAsType(source, R.id.page_widget, "field 'mPageWidget'", PageWidget.class);
    target.mTextTableOfContents = Utils.findRequiredViewAsType(source, R.id.text_table_of_contents, "field 'mTextTableOfContents'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_chasing_report, "field 'mLinearChasingReport' and method 'onViewClicked'");
    target.mLinearChasingReport = Utils.castView(view, R.id.linear_chasing_report, "field 'mLinearChasingReport'", LinearLayout.class);
    linearChasingReportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Seven images_top_*_tags image views follow, each clickable and each sharing onViewClicked,
    // so the handler must switch on their ids to tell them apart.
    view = Utils.findRequiredView(source, R.id.images_top_white_tags, "field 'mImagesTopWhiteTags' and method 'onViewClicked'");
    target.mImagesTopWhiteTags = Utils.castView(view, R.id.images_top_white_tags, "field 'mImagesTopWhiteTags'", ImageView.class);
    imagesTopWhiteTagsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.images_top_bbca_tags, "field 'mImagesTopBbcaTags' and method 'onViewClicked'");
    target.mImagesTopBbcaTags = Utils.castView(view, R.id.images_top_bbca_tags, "field 'mImagesTopBbcaTags'", ImageView.class);
    imagesTopBbcaTagsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.images_top_dedb_tags, "field 'mImagesTopDedbTags' and method 'onViewClicked'");
    target.mImagesTopDedbTags = Utils.castView(view, R.id.images_top_dedb_tags, "field 'mImagesTopDedbTags'", ImageView.class);
    imagesTopDedbTagsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.images_top_ccac_tags, "field 'mImagesTopCcacTags' and method 'onViewClicked'");
    target.mImagesTopCcacTags = Utils.castView(view, R.id.images_top_ccac_tags, "field 'mImagesTopCcacTags'", ImageView.class);
    imagesTopCcacTagsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.images_top_bfcbf_tags, "field 'mImagesTopBfcbfTags' and method 'onViewClicked'");
    target.mImagesTopBfcbfTags = Utils.castView(view, R.id.images_top_bfcbf_tags, "field 'mImagesTopBfcbfTags'", ImageView.class);
    imagesTopBfcbfTagsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.images_top_4caf_tags, "field 'mImagesTop4cafTags' and method 'onViewClicked'");
    target.mImagesTop4cafTags = Utils.castView(view, R.id.images_top_4caf_tags, "field 'mImagesTop4cafTags'", ImageView.class);
    imagesTop4cafTagsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.images_top_black_tags, "field 'mImagesTopBlackTags' and method 'onViewClicked'");
    target.mImagesTopBlackTags = Utils.castView(view, R.id.images_top_black_tags, "field 'mImagesTopBlackTags'", ImageView.class);
    imagesTopBlackTagsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Taps on the chapter navigation rows are reported with the linear_* ids. The
    // text_previous_chapter and text_next_chapter TextViews bound earlier carry no listener of
    // their own in this binding.
    view = Utils.findRequiredView(source, R.id.linear_previous_chapter, "field 'mLinearPreviousChapter' and method 'onViewClicked'");
    target.mLinearPreviousChapter = Utils.castView(view, R.id.linear_previous_chapter, "field 'mLinearPreviousChapter'", LinearLayout.class);
    linearPreviousChapterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_table_of_contents, "field 'mLinearTableOfContents' and method 'onViewClicked'");
    target.mLinearTableOfContents = Utils.castView(view, R.id.linear_table_of_contents, "field 'mLinearTableOfContents'", LinearLayout.class);
    linearTableOfContentsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_next_chapter, "field 'mLinearNextChapter' and method 'onViewClicked'");
    target.mLinearNextChapter = Utils.castView(view, R.id.linear_next_chapter, "field 'mLinearNextChapter'", LinearLayout.class);
    linearNextChapterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field names differ from the ids ad_buttom_content, ad_pupup_content and ad_pupup_ll, so
    // search by the id spelling when tracing these views in the layout.
    target.mAdBottomContent = Utils.findRequiredViewAsType(source, R.id.ad_buttom_content, "field 'mAdBottomContent'", LinearLayout.class);
    target.adPopupContent = Utils.findRequiredViewAsType(source, R.id.ad_pupup_content, "field 'adPopupContent'", LinearLayout.class);
    target.adPopupLL = Utils.findRequiredViewAsType(source, R.id.ad_pupup_ll, "field 'adPopupLL'", LinearLayout.class);
    target.mFeedBackTextView = Utils.findRequiredViewAsType(source, R.id.feed_back_text_view, "field 'mFeedBackTextView'", TextView.class);
    // mTopContainer and mTipContainer use the untyped lookup, so any View class in the layout fits
    // these fields.
    target.mTopContainer = Utils.findRequiredView(source, R.id.top_container, "field 'mTopContainer'");
    target.mTipContainer = Utils.findRequiredView(source, R.id.tip_container, "field 'mTipContainer'");
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", CustomLinearLayout.class);
    // to_cz is looked up only for its listener; no target field is assigned, so the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.to_cz, "method 'onViewClicked'");
    toCzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_pupup_close, "method 'onViewClicked'");
    adPopupCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must run once, after the constructor. The null check comes before any click view is touched,
   * so a second call fails with IllegalStateException rather than a NullPointerException on the
   * already cleared references.
   */
  @Override
  public void unbind() {
    // Local copy so the fields can be cleared through it while this.target itself is nulled only
    // at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each activity field means the activity no longer holds references to these views.
    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.textMainTitleRight = null;
    target.linearMainTitleRight = null;
    target.textFontIncrease = null;
    target.textFontReduction = null;
    target.linearTopSet = null;
    target.downNovelTextView = null;
    target.fictionReadBottom = null;
    target.textPreviousChapter = null;
    target.textNextChapter = null;
    target.textVideoAdBtn = null;
    target.linearTopTitleTwo = null;
    target.mPageWidget = null;
    target.mTextTableOfContents = null;
    target.mLinearChasingReport = null;
    target.mImagesTopWhiteTags = null;
    target.mImagesTopBbcaTags = null;
    target.mImagesTopDedbTags = null;
    target.mImagesTopCcacTags = null;
    target.mImagesTopBfcbfTags = null;
    target.mImagesTop4cafTags = null;
    target.mImagesTopBlackTags = null;
    target.mLinearPreviousChapter = null;
    target.mLinearTableOfContents = null;
    target.mLinearNextChapter = null;
    target.mAdBottomContent = null;
    target.adPopupContent = null;
    target.adPopupLL = null;
    target.mFeedBackTextView = null;
    target.mTopContainer = null;
    target.mTipContainer = null;
    target.mRootView = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // target, so leaving them attached would keep the activity reachable from the views.
    linearMainTitleLeftClickView.setOnClickListener(null);
    linearMainTitleLeftClickView = null;
    linearMainTitleRightClickView.setOnClickListener(null);
    linearMainTitleRightClickView = null;
    textFontIncreaseClickView.setOnClickListener(null);
    textFontIncreaseClickView = null;
    textFontReductionClickView.setOnClickListener(null);
    textFontReductionClickView = null;
    downNovelTextViewClickView.setOnClickListener(null);
    downNovelTextViewClickView = null;
    fictionReadBottomClickView.setOnClickListener(null);
    fictionReadBottomClickView = null;
    textVideoAdButtonClickView.setOnClickListener(null);
    textVideoAdButtonClickView = null;
    linearChasingReportClickView.setOnClickListener(null);
    linearChasingReportClickView = null;
    imagesTopWhiteTagsClickView.setOnClickListener(null);
    imagesTopWhiteTagsClickView = null;
    imagesTopBbcaTagsClickView.setOnClickListener(null);
    imagesTopBbcaTagsClickView = null;
    imagesTopDedbTagsClickView.setOnClickListener(null);
    imagesTopDedbTagsClickView = null;
    imagesTopCcacTagsClickView.setOnClickListener(null);
    imagesTopCcacTagsClickView = null;
    imagesTopBfcbfTagsClickView.setOnClickListener(null);
    imagesTopBfcbfTagsClickView = null;
    imagesTop4cafTagsClickView.setOnClickListener(null);
    imagesTop4cafTagsClickView = null;
    imagesTopBlackTagsClickView.setOnClickListener(null);
    imagesTopBlackTagsClickView = null;
    linearPreviousChapterClickView.setOnClickListener(null);
    linearPreviousChapterClickView = null;
    linearTableOfContentsClickView.setOnClickListener(null);
    linearTableOfContentsClickView = null;
    linearNextChapterClickView.setOnClickListener(null);
    linearNextChapterClickView = null;
    toCzClickView.setOnClickListener(null);
    toCzClickView = null;
    adPopupCloseClickView.setOnClickListener(null);
    adPopupCloseClickView = null;

    // Cleared last; this is the value the guard at the top of unbind() reads.
    this.target = null;
  }
}
