/*
 * Carries a book's chapter list, each chapter with a number, name and price, and keeps it per book
 * on disk as JSON. All three static methods find the file through
 * DownedBookFileUtil.downFileDirectoryInfoLocation for the same book_id. isDirectoryExist tests
 * for the file, readStoreInfo decodes it and writeStoreInfo replaces it. The two file methods log
 * failures through ExceptionUtil instead of throwing.
 */
package com.sc.karcher.banana_android.entitty;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.sc.karcher.banana_android.DownedBookFileUtil;
import com.sc.karcher.banana_android.utils.ExceptionUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Answer of api/Book/getChapter: the chapter list. A downloaded book keeps it as JSON in its
 * book_directory_info file.
 */
public class BookGetChapterListData {
    private ArrayList<ListBean> data;

    public ArrayList<ListBean> getData() {
        return data;
    }

    public void setData(ArrayList<ListBean> data) {
        this.data = data;
    }

    /**
     * True only when the path exists as a regular file, so a folder at that path counts as absent.
     */
    public static boolean isDirectoryExist(String book_id) {
        return DownedBookFileUtil.downFileDirectoryInfoLocation(book_id).isFile();
    }

    /** The stored chapter list of the book, or an empty list when none can be read. */
    public static ArrayList<ListBean> readStoreInfo(String book_id) {
        ArrayList<ListBean> list = null;
        try (InputStream in = new FileInputStream(DownedBookFileUtil.downFileDirectoryInfoLocation(book_id))) {
            // The anonymous TypeReference keeps the element type, so entries decode as ListBean
            // rather than as generic maps.
            list = JSON.parseObject(in, new TypeReference<ArrayList<ListBean>>() {
            }.getType());
        } catch (Exception e) {
            ExceptionUtil.logException(e);
        }
        // A missing, unreadable or malformed file, and a file holding JSON null, all end here as a
        // new empty list, so callers never get null.
        return list == null ? new ArrayList<>() : list;
    }

    /** Replaces the stored chapter list of the book, creating its folder when needed. */
    public static void writeStoreInfo(ArrayList<ListBean> list, String book_id) {
        File file = DownedBookFileUtil.downFileDirectoryInfoLocation(book_id);
        // Creates any missing parent folders first. If the folder is still missing, opening the
        // stream fails, the error is only logged and nothing is written.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            JSON.writeJSONString(out, list);
        } catch (Exception e) {
            ExceptionUtil.logException(e);
        }
    }

    public static class ListBean {
        private int number;
        private String name;
        private float money;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public float getMoney() {
            return money;
        }

        public void setMoney(float money) {
            this.money = money;
        }
    }
}
