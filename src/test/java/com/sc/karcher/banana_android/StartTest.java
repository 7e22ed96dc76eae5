package com.sc.karcher.banana_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sc.karcher.banana_android.base.BaseApplication;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void firstRunPassesThePrivacyDialogToTheBookHome() {
        Activity main = AppStart.launch(this);
        assertTrue(main instanceof MainActivity);
        assertEquals("1", BaseApplication.getSharedHelper().getValue("showedPrivacy"));
        // The 书屋 tab lists the backend's novels.
        assertTrue(AppStart.visibleTexts(main).contains("星河剑主"));
    }
}
