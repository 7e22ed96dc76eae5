/*
 * Drives the app under Robolectric through downloading the book with id 2 from its reader, then
 * reading it offline and deleting it in the download manager. Each test checks the backend's coin
 * balance and the files left under the app's files directory. Each test logs in its own phone
 * number, and some credit coins before calling download. download opens the reader, confirms the
 * price dialog and waits until the reader's button reads 成功. userDir builds the per-user folder
 * from the backend's user id, so it only works once the login has created that user.
 */
package com.sc.karcher.banana_android;

import static com.sc.karcher.banana_android.RechargeJobsTest.click;
import static com.sc.karcher.banana_android.RechargeJobsTest.dialogWith;
import static com.sc.karcher.banana_android.RechargeJobsTest.loggedIn;
import static com.sc.karcher.banana_android.RechargeJobsTest.myTab;
import static com.sc.karcher.banana_android.RechargeJobsTest.nextC;
import static com.sc.karcher.banana_android.RechargeJobsTest.openReader;
import static com.sc.karcher.banana_android.RechargeJobsTest.text;
import static com.sc.karcher.banana_android.RechargeJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.sc.karcher.banana_android.activity.min.DownManagerCenterActivity;
import com.sc.karcher.banana_android.activity.min.RechargeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Issue 22: downloading a novel from the reader (J24) and reading and managing it offline (J25). */
public class DownloadJobsTest extends AppTest {

    @Before
    public void downloadStorage() {
        RechargeJobsTest.freshAppProcess();
    }

    @Test
    public void j24_downloadsANovelForOfflineReading() throws Exception {
        String phone = "13970000201";
        MainActivity main = loggedIn(this, phone);
        // 100 coins cover the 40 the download costs, so the price dialog leads to the download
        // rather than to recharge; 100 - 40 leaves the 60 asserted below.
        server.creditCoins(phone, 100);
        Activity reader = download(main);
        // 40 coins for chapters 4 and 5; the zip unpacked in the user's folder, with the chapter list.
        assertEquals(60, server.user(phone).get("money"));
        File dir = userDir(phone);
        // The unpacked folder is named by the book id 2 and holds one html file per chapter, 1 to
        // 5, plus the chapter list. Sorting makes the comparison independent of the order
        // File.list returns.
        String[] files = new File(dir, "2").list();
        Arrays.sort(files);
        assertEquals(Arrays.asList("1.html", "2.html", "3.html", "4.html", "5.html", "book_directory_info"), Arrays.asList(files));
        assertTrue(new String(Files.readAllBytes(new File(dir, "2/book_directory_info").toPath()), "UTF-8").contains("第五章 尘埃落定"));
        assertTrue(new File(dir, "2.zip").isFile() && new File(dir, "downed_books_info").isFile());
        // The dialog that download leaves open leads on to the download centre, which must be the
        // next activity started from the reader.
        dialogWith(R.id.to_down_center).performClick();
        assertTrue(nextC(reader).get() instanceof DownManagerCenterActivity);
    }

    @Test
    public void j24_tooFewCoinsLeadsToRecharge() {
        String phone = "13970000202";
        // No coins are credited here, so the balance stays 0 and the price check fails with the
        // tip asserted below.
        Activity reader = openReader(myTab(loggedIn(this, phone)), "都市鉴宝师").get();
        reader.findViewById(R.id.down_novel_text_view).performClick();
        dialogWith(R.id.down).performClick();
        dialogWith(R.id.to_charge);
        assertEquals("书币不足，下载本书需要40书币，当前余额0书币", ((TextView) dialogWith(R.id.tips_text_view)).getText().toString());
        dialogWith(R.id.to_charge).performClick();
        ActivityController<RechargeActivity> recharge = nextC(reader);
        // The recharge screen receives the book id as the string extra book_id.
        assertEquals("2", recharge.get().getIntent().getStringExtra("book_id"));
        // A failed price check must leave nothing unpacked in the user's folder.
        assertFalse(new File(userDir(phone), "2/1.html").exists());
    }

    @Test
    public void j25_readsADownloadedBookOfflineThenDeletesIt() {
        String phone = "13970000203";
        MainActivity main = loggedIn(this, phone);
        server.creditCoins(phone, 100);
        download(main);
        myTab(main).findViewById(R.id.linear_my_home_down).performClick();
        ActivityController<DownManagerCenterActivity> manager = nextC(main);
        DownManagerCenterActivity m = manager.get();
        assertTrue(texts(m).containsAll(Arrays.asList("下载管理", "都市鉴宝师", "第一章 旧货街")));
        // Offline, the reader takes the stored chapters, up to the last one.
        shadowOf((ConnectivityManager) m.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(m, "都市鉴宝师");
        ActivityController<Activity> reader = nextC(m);
        // The manager is paused and stopped, as it is behind the reader, so its later restart goes
        // through the resume path that refreshes its list.
        manager.pause().stop();
        for (int n = 1; n <= 5; n++) {
            // Chapter 1 opens directly; each later chapter needs a tap on 下一章.
            if (n > 1) reader.get().findViewById(R.id.linear_next_chapter).performClick();
            File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "2/第" + n + "章.txt");
            waitUntil(f::isFile);
        }
        // Past chapter 5, the last stored one, 下一章 only shows a toast.
        reader.get().findViewById(R.id.linear_next_chapter).performClick();
        waitUntil(() -> "没有下一章啦~".equals(lastToast()));
        reader.pause().stop().destroy();
        manager.restart().start().resume();
        // After resuming, the list shows the last chapter read, 第五章, where it showed 第一章 before.
        waitUntil(() -> texts(m).contains("第五章 尘埃落定"));
        // 管理, choose the book, delete, confirm.
        m.findViewById(R.id.manager_text_view).performClick();
        settle(100);
        click(m, "都市鉴宝师");
        m.findViewById(R.id.linear_select_book_shelf_delete).performClick();
        dialogWith(R.id.dialog_btn_confirm).performClick();
        settle(200);
        assertFalse(texts(m).contains("都市鉴宝师"));
        // Deleting removes both the unpacked folder and the zip.
        assertFalse(new File(userDir(phone), "2").exists() || new File(userDir(phone), "2.zip").exists());
    }

    @Test
    public void j25_nothingToDeleteOrNothingChosen() {
        String phone = "13970000204";
        MainActivity main = loggedIn(this, phone);
        myTab(main).findViewById(R.id.linear_my_home_down).performClick();
        // With nothing downloaded, 管理 only toasts and does not enter choosing mode.
        DownManagerCenterActivity empty = next(main);
        empty.findViewById(R.id.manager_text_view).performClick();
        assertEquals("没有可以删除的书籍哦", lastToast());
        server.creditCoins(phone, 100);
        download(main);
        myTab(main).findViewById(R.id.linear_my_home_down).performClick();
        DownManagerCenterActivity m = next(main);
        m.findViewById(R.id.manager_text_view).performClick();
        // With a book present, 管理 enters choosing mode and its label becomes 完成; delete with
        // nothing chosen only toasts.
        assertEquals("完成", text(m, R.id.manager_text_view));
        m.findViewById(R.id.linear_select_book_shelf_delete).performClick();
        assertEquals("请选择您要删除的书籍", lastToast());
        // A choice left with 完成 is gone at the next 管理: a tap chooses the book again.
        settle(100);
        click(m, "都市鉴宝师");
        // Two presses leave choosing mode and enter it again, which drops the earlier choice. The
        // book must be tapped again before delete reaches the confirm dialog.
        m.findViewById(R.id.manager_text_view).performClick();
        m.findViewById(R.id.manager_text_view).performClick();
        settle(100);
        click(m, "都市鉴宝师");
        m.findViewById(R.id.linear_select_book_shelf_delete).performClick();
        dialogWith(R.id.dialog_btn_confirm);
    }

    /** Straight after the login, the reader of 都市鉴宝师, 下载 and its price dialog; the reader once its button reads 成功. */
    private Activity download(MainActivity main) {
        Activity reader = openReader(main, "都市鉴宝师").get();
        TextView button = reader.findViewById(R.id.down_novel_text_view);
        List<String> shown = new ArrayList<>();
        // Every label the button shows is recorded, because the progress text is replaced by 成功
        // and can no longer be read once the wait below ends.
        button.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
            public void onTextChanged(CharSequence s, int a, int b, int c) { shown.add(s.toString()); }
            public void afterTextChanged(android.text.Editable s) {}
        });
        button.performClick();
        assertEquals("下载本书需要扣除40书币", ((TextView) dialogWith(R.id.tip_text_view)).getText().toString());
        dialogWith(R.id.down).performClick();
        waitUntil(() -> "成功".equals(button.getText().toString()));
        // The failure message lists every label seen, which shows how far the progress got.
        assertTrue(shown.toString(), shown.contains("100%"));
        dialogWith(R.id.to_down_center);
        return reader;
    }

    /**
     * Path of the user's download folder under the files directory, keyed by the backend's id for
     * that phone, for example downloaded_file/userId_<id>.
     */
    private File userDir(String phone) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "downloaded_file/userId_" + server.user(phone).get("id"));
    }
}
