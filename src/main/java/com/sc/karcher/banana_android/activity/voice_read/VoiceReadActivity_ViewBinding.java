/*
 * Connects VoiceReadActivity's layout to its fields and click handler. The constructor finds each
 * required view in source by id and stores it on target. It also gives seven views a
 * DebouncingOnClickListener that forwards to target.onViewClicked, and keeps those seven views in
 * private fields. unbind clears the target's view fields, detaches those listeners and drops
 * target, so a second call throws.
 */
package com.sc.karcher.banana_android.activity.voice_read;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;

public class VoiceReadActivity_ViewBinding<T extends VoiceReadActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind, where null marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener. The other six view fields below serve the
   * same purpose.
   */
  private View viewAudioPlayer;

  private View viewAudioPrevious;

  private View viewAudioNext;

  private View viewSpeechChapter;

  private View viewSpeechOriginal;

  private View viewSpeechSpeed;

  private View viewSpeechTone;

  public VoiceReadActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found in source or the view has the wrong
    // type, and the quoted text names the field in that error.
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.chapterName = Utils.findRequiredViewAsType(source, R.id.chapter_name, "field 'chapterName'", TextView.class);
    // The play button is both a field and a click source, so it is found once, cast to ImageView
    // for the field, and then given the listener.
    View btnPlayer = Utils.findRequiredView(source, R.id.audio_player, "field 'playerBtn' and method 'onViewClicked'");
    target.playerBtn = Utils.castView(btnPlayer, R.id.audio_player, "field 'playerBtn'", ImageView.class);
    viewAudioPlayer = btnPlayer;
    // DebouncingOnClickListener lets through only the first of several clicks arriving in quick
    // succession, so a double tap triggers one onViewClicked.
    btnPlayer.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.simpleComicCover = Utils.findRequiredViewAsType(source, R.id.simple_comic_cover, "field 'simpleComicCover'", SimpleDraweeView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    // The previous and next buttons have no activity field, so their views are held here only for
    // unbind.
    View previous = Utils.findRequiredView(source, R.id.audio_previous, "method 'onViewClicked'");
    viewAudioPrevious = previous;
    previous.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    View next = Utils.findRequiredView(source, R.id.audio_next, "method 'onViewClicked'");
    viewAudioNext = next;
    next.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    View speechChapter = Utils.findRequiredView(source, R.id.audio_speech_chapter_ll, "method 'onViewClicked'");
    viewSpeechChapter = speechChapter;
    speechChapter.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    View speechOriginal = Utils.findRequiredView(source, R.id.audio_speech_original_ll, "method 'onViewClicked'");
    viewSpeechOriginal = speechOriginal;
    speechOriginal.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The speed and tone views are routed to onViewClicked like the other five.
    View speechSpeed = Utils.findRequiredView(source, R.id.audio_speech_speed_ll, "method 'onViewClicked'");
    viewSpeechSpeed = speechSpeed;
    speechSpeed.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    View speechTone = Utils.findRequiredView(source, R.id.audio_speech_tone_ll, "method 'onViewClicked'");
    viewSpeechTone = speechTone;
    speechTone.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // These are the same eight fields the constructor assigned.
    target.textMainTitleCenter = null;
    target.title = null;
    target.chapterName = null;
    target.playerBtn = null;
    target.simpleComicCover = null;
    target.llComment = null;
    target.rvComment = null;
    target.tvCommentNum = null;

    // Each listener refers to target, so it is detached before the view reference is dropped,
    // which stops clicks from reaching the activity after unbinding.
    viewAudioPlayer.setOnClickListener(null);
    viewAudioPlayer = null;
    viewAudioPrevious.setOnClickListener(null);
    viewAudioPrevious = null;
    viewAudioNext.setOnClickListener(null);
    viewAudioNext = null;
    viewSpeechChapter.setOnClickListener(null);
    viewSpeechChapter = null;
    viewSpeechOriginal.setOnClickListener(null);
    viewSpeechOriginal = null;
    viewSpeechSpeed.setOnClickListener(null);
    viewSpeechSpeed = null;
    viewSpeechTone.setOnClickListener(null);
    viewSpeechTone = null;

    // Nulled last, which makes any later unbind call fail the check above.
    this.target = null;
  }
}
