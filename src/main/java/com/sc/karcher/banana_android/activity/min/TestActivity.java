/*
 * Starts a stand-alone page reader: it loads the reader config, sets the background and page mode
 * on a PageWidget, and opens a fixed book through PageFactory. The first touch listener, which
 * always answers true, is replaced later in onCreate. Both calls run on the UI thread before any
 * touch can arrive, so only the second listener ever handles a touch. That listener turns pages in
 * pageFactory and reports whether the reader reached the first or last page.
 */
package com.sc.karcher.banana_android.activity.min;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import book_reader.config.Config;
import book_reader.db.BookList;
import book_reader.util.PageFactory;
import book_reader.view.PageWidget;

import com.google.gson.Gson;
import com.sc.karcher.banana_android.R;

import java.io.IOException;

public class TestActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        PageWidget mPageWidget = findViewById(R.id.page_widget);
        // The config is created from this context before getInstance is asked for it.
        Config.createConfig(this);
        Config config = Config.getInstance();
        config.setBookBg(1);
        mPageWidget.setPageMode(config.getPageMode());
        mPageWidget.setTouchListener(new PageWidget.TouchListener() {
            @Override
            public Boolean prePage() {
                return true;
            }

            @Override
            public Boolean nextPage() {
                return true;
            }

            @Override
            public void cancel() {
            }

            @Override
            public void center() {
            }
        });
        PageFactory pageFactory = PageFactory.createPageFactory(this);
        pageFactory.setPageWidget(mPageWidget);
        try {
            // The book record is built by Gson from a fixed JSON literal with start offset 0, a
            // UTF-8 charset and a file path on external storage. If openBook throws IOException,
            // only the stack trace is printed.
            BookList bookList = new Gson().fromJson("{\"begin\":0,\"bookname\":\"test4\",\"bookpath\":\"/storage/emulated/0/test4.txt\",\"charset\":\"UTF-8\",\"id\":1,\"baseObjId\":0}", BookList.class);
            pageFactory.openBook(bookList);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mPageWidget.setTouchListener(new PageWidget.TouchListener() {
            @Override
            public Boolean prePage() {
                // The page is turned before the check, so the answer describes the page just moved
                // to: false once it is the first page.
                pageFactory.prePage();
                if (pageFactory.isFirstPage()) {
                    return false;
                }
                return true;
            }

            @Override
            public Boolean nextPage() {
                Log.e("setTouchListener", "nextPage");
                // Same order as prePage: the page is turned first, and false is returned once the
                // new page is the last one.
                pageFactory.nextPage();
                if (pageFactory.isLastPage()) {
                    return false;
                }
                return true;
            }

            @Override
            public void cancel() {
                pageFactory.cancelPage();
            }

            @Override
            public void center() {
            }
        });

    }
}
