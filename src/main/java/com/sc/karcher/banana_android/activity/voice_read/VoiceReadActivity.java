/*
 * Reads an online book chapter aloud with the SpeechSynthesizer and shows the book's first
 * comments. initData takes the book id, name, cover and chapter number from the intent, may swap
 * the number for the one on the LitePal shelf row, and requests the comments. The first play press
 * with no text calls onLineRequestContent. A good response turns the chapter HTML into plain text,
 * resets speakIndex and calls startSpeaking. That speaks 100-character slices, and each error-free
 * onCompleted starts the next slice until the text runs out. number, book_content, speakIndex and
 * isPause are shared by the click handler, the network callback and the synthesizer listener.
 */
package com.sc.karcher.banana_android.activity.voice_read;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import book_reader.db.BookList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.alertview.AlertView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.FictionReadContentActivity;
import com.sc.karcher.banana_android.adapter.CommentAdapter;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.entitty.FictionDoReadData;
import com.sc.karcher.banana_android.entitty.NewCommentDatas;
import com.sc.karcher.banana_android.network.BaserxManager;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.view.CustomLinearLayoutManager;
import com.lannerio.sent.basic.utils.DebugModel;
import com.lannerio.sent.basic.utils.ObtainSharedData;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.litepal.LitePal;

public class VoiceReadActivity extends BaseActivity implements InitListener {

    /**
     * The view fields are package-private so VoiceReadActivity_ViewBinding can assign them, and
     * they stay null until that binding has run.
     */
    TextView textMainTitleCenter, title, chapterName, tvCommentNum;
    ImageView playerBtn;
    SimpleDraweeView simpleComicCover;
    LinearLayout llComment;
    RecyclerView rvComment;

    private String book_id;
    private String book_name;
    private String book_cover;
    /**
     * The current chapter number. It starts from the "number" extra, may be replaced by the shelf
     * row, is stepped by next() and previous() before their request, and is set to numberType when
     * a chapter loads.
     */
    private int number;

    /**
     * Plain text of the loaded chapter. It stays null until a response that is not charged
     * arrives, and playing() treats null as "fetch the chapter first".
     */
    private String book_content;
    /**
     * Set to the requested chapter number when the first button of the pay or login dialog is
     * chosen.
     */
    private int select_type_number;
    private CommentAdapter commentsAdapter;
    /**
     * Synthesizer parameters that startSpeaking applies before every slice, so an entry added here
     * lasts for the rest of the chapter.
     */
    private HashMap<String, String> params = new HashMap<>();
    /**
     * 语音合成对象
     */
    SpeechSynthesizer speechSynthesizer;
    SpeechUtility speechUtility;
    boolean isSpeaking = false;
    /**
     * Slice length in characters. For 250 characters of text, the slices are 0-100, 100-200 and
     * 200-250, and then speakIndex becomes 300, which is past the end, so the chain stops.
     */
    final int SPEAK_SIZE = 100;
    /**
     * Start offset of the next slice in book_content. It grows by SPEAK_SIZE even after a short
     * final slice, so it can end up greater than the text length.
     */
    int speakIndex = 0;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_voice;
    }

    @Override
    protected void initData() {
        book_id = getIntent().getStringExtra("book_id");
        book_name = getIntent().getStringExtra("book_name");
        book_cover = getIntent().getStringExtra("book_cover");
        // The "number" extra must be a decimal string, because parseInt throws on a missing or
        // non-numeric value.
        number = Integer.parseInt(getIntent().getStringExtra("number"));

        if (!TextUtils.isEmpty(book_cover)) {
            simpleComicCover.setImageURI(book_cover);
        }
        title.setText(book_name);
        textMainTitleCenter.setText("听书");

        // 书架书籍
        BookList bookList;
        // The shelf row is looked up only when the "last" extra is true. If a row is found, its
        // stored chapter replaces the intent's number; otherwise the intent's number stands.
        boolean isReadLast = getIntent().getBooleanExtra("last", false);
        bookList = null;
        if (isReadLast) {
            bookList = LitePal.where("bookId=?", book_id).findFirst(BookList.class);
        }
        if (bookList != null) {
            number = bookList.getBookNumber();
        }

        // Scrolling is turned off for the comment list, which holds at most three items, as set in
        // loadCommentList.
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(this);
        manager.setScrollEnabled(false);
        rvComment.setLayoutManager(manager);
        commentsAdapter = new CommentAdapter(new ArrayList<>());
        rvComment.setAdapter(commentsAdapter);
        commentsAdapter.setActivity(this);
        commentsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        loadCommentList();
    }

    /**
     * Receives clicks from the seven views wired by VoiceReadActivity_ViewBinding. The speed and
     * tone cases do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.audio_previous:// 上一章
                previous();
                break;
            case R.id.audio_player:// 播放
                playing();
                break;
            case R.id.audio_next:// 下一章
                next();
                break;
            case R.id.audio_speech_chapter_ll:
                // The value is only stored here. It takes effect when startSpeaking next applies
                // params, at the start of the next chunk.
                params.put("voice_name", "50");
                break;
            case R.id.audio_speech_original_ll:// 查看原文
                // intent_map is a reused field, so it is cleared first to keep earlier entries
                // from being passed to the reading screen.
                intent_map.clear();
                intent_map.put("book_id", book_id);
                intent_map.put("number", "1");
                intent_map.put("book_name", book_name);
                intent_map.put("last", true);
                DialogUtils.switchTo(this, FictionReadContentActivity.class, intent_map);
                break;

            case R.id.audio_speech_speed_ll:

                break;
            case R.id.audio_speech_tone_ll:

                break;
        }
    }

    /**
     * Gets the init result of a synthesizer created in startSpeaking, where this activity is
     * passed as the InitListener. The code is not acted on.
     */
    @Override
    public void onInit(int code) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getUtility returns the instance already made in this process. A new one is created only
        // when none exists, from the "appid=" parameter string.
        speechUtility = SpeechUtility.getUtility();
        if (speechUtility == null) {
            // 设置你申请的应用appid
            speechUtility = SpeechUtility.createUtility(VoiceReadActivity.this, "appid=" + "YOUR_APP_ID");
        }

    }

    /**
     * 读取章节内容
     */
    private void doRead(int status, int numberType) {
        // Passes status through as the request state.
        onLineRequestContent(status, numberType);
    }

    /**
     * 请求在线小说内容
     */
    private void onLineRequestContent(final int state, final int numberType) {
        // net_map is a reused field and is cleared before each request. Every caller in this class
        // passes state 1, so none of them adds is_sure.
        net_map.clear();
        net_map.put("book_id", book_id);
        net_map.put("number", numberType + "");
        if (state == 4) {
            net_map.put("is_sure", "1");
        }

        // AbstractNetCallBack is an inner class of RxRequestManager, so it is created from an
        // outer instance, which requireNonNull checks first.
        RxRequestManager.getInstance().getBookDoRead(VoiceReadActivity.this, net_map, Objects.requireNonNull(
                RxRequestManager.getInstance()).new AbstractNetCallBack() {

            @Override
            public void onSuccessResponse(String data) {
                DebugModel.eLog("朗读章节内容", data);
                FictionDoReadData bookDoRead = JSON.parseObject(data, FictionDoReadData.class);
                int code = bookDoRead.getCode();
                // A chapter counts as loaded only when code is 1, msg is "ok" and data is present.
                // Codes 2 and 3 are handled below, and any other code does nothing.
                if (code == 1 && bookDoRead.getMsg().equals("ok") && bookDoRead.getData() != null) {
                    chapterName.setText(bookDoRead.getData().getChapter_title());

                    // A charged chapter is not read aloud and book_content keeps its old value.
                    // When the dialog is dismissed, the screen closes only if no chapter text has
                    // ever been loaded.
                    if ("1".equals(bookDoRead.getData().getIs_charge())) {
                        String[] strings = {"充值VIP会员"};
                        new AlertView("提示", "你的书币不足！\n是否充值书币或开通VIP免广告?", "继续免费阅读", strings, null, VoiceReadActivity.this, AlertView.Style.Alert, (o, position) -> {

                        }).setCancelable(true).setOnDismissListener(o -> {
                            if (book_content == null || TextUtils.isEmpty(book_content)) {
                                finish();
                            }
                        }).show();
                    } else {
                        // The is_pay dialog is shown at most once a day as decided by
                        // isTodayTipsCZ, and it does not block loading: the text below is still
                        // read whatever the user picks.
                        if ("1".equals(bookDoRead.getData().getIs_pay()) && !ObtainSharedData.isTodayTipsCZ()) {
                            String[] strings = {"充值VIP会员"};
                            new AlertView("提示", "你的书币不足！\n是否充值书币或开通VIP免广告?", "继续免费阅读", strings, null, VoiceReadActivity.this, AlertView.Style.Alert, (o, position) -> {
                                if (position == 0) {
                                    select_type_number = numberType;
                                }
                            }).setCancelable(true).setOnDismissListener(o -> {

                            }).show();
                        }
                        book_content = bookDoRead.getData().getContent();
                        // Html.fromHtml strips the markup so the synthesizer gets plain text, and
                        // all slice offsets refer to this text.
                        book_content = Html.fromHtml(book_content).toString();
                        number = numberType;
                        // 新章节从头开始朗读
                        speakIndex = 0;
                        // If the synthesizer is busy, startSpeaking only stops it and returns.
                        // next() and previous() stop speech before their request so that the new
                        // chapter starts from here.
                        startSpeaking();
                    }

                    // Saved after every code-1 response, including charged ones. chapterName was
                    // set above, so the stored title is the title of the chapter just requested.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("name", book_name == null ? "" : book_name);
                    jsonObject.put("chapterName", chapterName.getText());
                    jsonObject.put("number", number);
                    jsonObject.put("book_id", book_id);
                    BaseApplication.getSharedHelper().setValue("lastBookPage", jsonObject.toJSONString());

                } else if (code == 2) {
                    ToastUtils.getInstance().showToast(bookDoRead.getMsg());
                } else if (code == 3) {
                    // Login prompt for code 3. Choosing the first button only records the
                    // requested chapter number.
                    String[] list = {"确定"};
                    new AlertView("提示", "你还尚未登录哦，是否前往登录?", "取消", list, null, VoiceReadActivity.this, AlertView.Style.Alert, (o, position) -> {
                        if (position == 0) {
                            select_type_number = numberType;
                        }
                    }).setCancelable(true).setOnDismissListener(o -> {
                    }).show();
                }
            }
        });
    }


    /**
     * 下一章
     */
    private void next() {
        // Speech is stopped before the request so that the reply's startSpeaking is not cut short
        // by a synthesizer that is still busy.
        speechSynthesizer = SpeechSynthesizer.getSynthesizer();
        if (speechSynthesizer != null) {
            speechSynthesizer.stopSpeaking();
        }
        // ++number changes the field before the request is sent, so it already holds the target
        // chapter when the reply arrives.
        onLineRequestContent(1, ++number);
    }

    /**
     * 上一章
     */
    private void previous() {
        speechSynthesizer = SpeechSynthesizer.getSynthesizer();
        if (speechSynthesizer != null) {
            speechSynthesizer.stopSpeaking();
        }
        // --number lowers the field before the request, in the same way next() raises it.
        onLineRequestContent(1, --number);
    }

    /**
     * 开始合成
     */
    private void startSpeaking() {
        // getSynthesizer returns the shared instance. A new one is created only when none exists,
        // with this activity as its InitListener.
        speechSynthesizer = SpeechSynthesizer.getSynthesizer();
        if (speechSynthesizer == null) {
            speechSynthesizer = SpeechSynthesizer.createSynthesizer(this, this);
        }

        // Called from onCompleted, the previous slice has finished, so this branch only applies
        // when the synthesizer is still busy.
        if (speechSynthesizer.isSpeaking()) {
            speechSynthesizer.stopSpeaking();
            return;
        }
        int length = book_content.length();
        // The chain ends here once the text is used up. Empty text speaks nothing and leaves the
        // play icon unchanged.
        if (speakIndex >= length) return;
        // The end is clamped to the text length. With 250 characters and speakIndex 200, endIndex
        // goes from 300 to 250, the slice is [200, 250) and speakIndex becomes 300.
        int endIndex = speakIndex + SPEAK_SIZE;
        if (length < endIndex) {
            endIndex = length;
        }
        Log.e("Length", speakIndex + " - " + endIndex);
        String speakText = book_content.substring(speakIndex, endIndex);
        speakIndex = speakIndex + SPEAK_SIZE;

        // Starting a slice counts as playing, so the pause icon is shown and isPause is cleared.
        playerBtn.setImageResource(R.mipmap.audio_pause);
        isPause = false;

        // All stored parameters are applied again before every slice, so a value added mid-chapter
        // takes effect from the next slice.
        for (String key : params.keySet()) {
            speechSynthesizer.setParameter(key, params.get(key));
        }

        speechSynthesizer.startSpeaking(speakText, new SynthesizerListener() {

            @Override
            public void onSpeakBegin() {
                Log.e("onSpeakBegin", "onSpeakBegin");
            }

            @Override
            public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
                Log.e("onBufferProgress", percent + " " + beginPos + " " + endPos + " " + info);
            }

            @Override
            public void onSpeakPaused() {
                playerBtn.setImageResource(R.mipmap.audio_player);
                Log.e("onSpeakPaused", "onSpeakPaused");
            }

            @Override
            public void onSpeakResumed() {
                Log.e("onSpeakResumed", "onSpeakResumed");
                playerBtn.setImageResource(R.mipmap.audio_pause);
            }

            @Override
            public void onSpeakProgress(int percent, int beginPos, int endPos) {
                Log.e("onSpeakProgress", percent + " " + beginPos + " " + endPos + " ");
            }

            @Override
            public void onCompleted(SpeechError speechError) {
                // Only an error-free finish starts the next slice. After an error the chain stops,
                // and speakIndex already points past the failed slice.
                if (speechError == null) {
                    Log.e("onSpeakProgress", "播放完成 ");
                    startSpeaking();
                }
                Log.e("onSpeakProgress", "onCompleted " + speechError);

            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {
                Log.e("onEvent", i + " " + i1 + " " + i2 + " " + bundle);
            }

        });

    }

    /**
     * 播放控制
     */
    private void playing() {
        // With no text loaded, play fetches the current chapter, and the reply starts speech.
        if (book_content == null) {
            doRead(1, number);
            return;
        }
        speechSynthesizer = SpeechSynthesizer.getSynthesizer();
        if (speechSynthesizer != null) {
            // Pauses only when speech is running and not already paused. In every other case it
            // resumes and clears isPause.
            if (speechSynthesizer.isSpeaking() && !isPause) {
                speechSynthesizer.pauseSpeaking();
                isPause = true;
            } else {
                isPause = false;
                speechSynthesizer.resumeSpeaking();
            }
        }

    }

    /**
     * 停止合成
     */
    private void stop() {
        // Stops the shared synthesizer without releasing it.
        speechSynthesizer = SpeechSynthesizer.getSynthesizer();
        if (speechSynthesizer != null) {
            speechSynthesizer.stopSpeaking();
        }
    }

    /**
     * Set by playing(); cleared there on resume and by startSpeaking when speech starts anew.
     */
    private boolean isPause = false;

    @Override
    protected void onDestroy() {
        // Reading ends with the screen: no further chunk is chained to its views, and the
        // synthesizer is released.
        stop();
        // destroy runs after stop on the instance that stop just fetched.
        if (speechSynthesizer != null) {
            speechSynthesizer.destroy();
        }
        super.onDestroy();
    }

    /**
     * 获取评论列表, 前3条
     */
    private void loadCommentList() {
        Map<String, String> map = new HashMap<>(2);
        map.put("book_id", book_id);
        map.put("page", "1");
        RxRequestManager.getInstance().getNetData(this, "Book/getComments", map, new BaserxManager.INetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                NewCommentDatas commentDatas = JSON.parseObject(body, NewCommentDatas.class);
                if (commentDatas.getCode() == 1) {
                    // A null or empty list shows the empty view and "(0)". Any code other than 1
                    // leaves the list and label untouched.
                    if (commentDatas.getData() == null || commentDatas.getData().size() == 0) {
                        commentsAdapter.setEmptyView(R.layout.empty_view, rvComment);
                        tvCommentNum.setText("(0)");
                    } else {
                        tvCommentNum.setText("(" + commentDatas.getData().size() + ")");

                        if (commentDatas.getData().size() > 3) {
                            // subList keeps the first three entries of the returned list.
                            commentsAdapter.setNewData(commentDatas.getData().subList(0, 3));
                        } else {
                            commentsAdapter.setNewData(commentDatas.getData());
                        }
                    }

                }
            }

            @Override
            public void onFinallyMethod() {

            }

            @Override
            public void onFailed(String errorMsg) {

            }

            @Override
            public void onProgress(final int progress, String msg) {

            }

            @Override
            public void onNetError() {

            }
        });
    }

}
