package com.lannerio.sent.basic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sc.karcher.banana_android.AppTest;
import com.sc.karcher.banana_android.base.BaseApplication;

import org.junit.After;
import org.junit.Test;

import java.lang.reflect.Field;

/** Issue 4: the readers' "your coins are low" tip on a paid chapter is told once a day (isTodayTipsCZ). */
public class ObtainSharedDataTest extends AppTest {

    @Test
    public void paidChapterTipIsToldOnceADay() throws Exception {
        // The process starts with nothing told; the last tip was on another day.
        Field told = ObtainSharedData.class.getDeclaredField("todayTipsCZ");
        told.setAccessible(true);
        told.set(null, false);
        String today = StringUtils.getDateTime("yyyy-MM-dd");
        BaseApplication.getSharedHelper().setValue("today_tips_cz", today.equals("01") ? "02" : "01");
        assertFalse(ObtainSharedData.isTodayTipsCZ());
        assertEquals(today, BaseApplication.getSharedHelper().getValue("today_tips_cz"));
        assertTrue(ObtainSharedData.isTodayTipsCZ());
        // Started again later the same day, the app still knows it has told today.
        told.set(null, false);
        assertTrue(ObtainSharedData.isTodayTipsCZ());
    }
}
