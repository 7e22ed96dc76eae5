// Stand-in for the iFlytek text-to-speech synthesizer: "speaks" silently, reporting begin, progress and completion on the main looper after a few ms per character; not the real SDK.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class SpeechSynthesizer {
    private static final long MS_PER_CHAR = 5;
    private static final long MAX_MS = 1000;
    private static SpeechSynthesizer instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SynthesizerListener listener;
    private Runnable completion;
    private boolean speaking;
    private boolean paused;
    private long dueAt;
    private long remaining;

    public static synchronized SpeechSynthesizer createSynthesizer(Context context, InitListener initListener) {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        if (initListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> initListener.onInit(0));
        }
        return instance;
    }

    public static SpeechSynthesizer getSynthesizer() {
        return instance;
    }

    /**
     * Every key and value is ignored and accepted here, unlike the SDK, which applies settings
     * such as voice and speed.
     */
    public boolean setParameter(String key, String value) {
        return true;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public int startSpeaking(String text, SynthesizerListener l) {
        stopSpeaking();
        final int len = text == null ? 0 : text.length();
        listener = l;
        speaking = true;
        completion = () -> {
            completion = null;
            l.onSpeakProgress(100, 0, len);
            speaking = false;
            l.onCompleted(null);
        };
        handler.post(() -> {
            l.onSpeakBegin();
            l.onSpeakProgress(0, 0, len);
        });
        // Completion comes after 5 ms per character, at most 1 s, and onBufferProgress is never
        // called, unlike the SDK, which reports buffering as it synthesizes.
        schedule(Math.min(len * MS_PER_CHAR, MAX_MS));
        return 0;
    }

    private void schedule(long delay) {
        dueAt = SystemClock.uptimeMillis() + delay;
        handler.postDelayed(completion, delay);
    }

    public void stopSpeaking() {
        handler.removeCallbacksAndMessages(null);
        completion = null;
        speaking = false;
        paused = false;
    }

    /** Stops speaking and releases the synthesizer: getSynthesizer answers null until one is created again. */
    public boolean destroy() {
        stopSpeaking();
        synchronized (SpeechSynthesizer.class) {
            if (instance == this) {
                instance = null;
            }
        }
        return true;
    }

    public void pauseSpeaking() {
        if (!speaking || paused || completion == null) {
            return;
        }
        paused = true;
        remaining = Math.max(0, dueAt - SystemClock.uptimeMillis());
        handler.removeCallbacks(completion);
        handler.post(listener::onSpeakPaused);
    }

    public void resumeSpeaking() {
        if (!speaking || !paused || completion == null) {
            return;
        }
        paused = false;
        handler.post(listener::onSpeakResumed);
        schedule(remaining);
    }
}
