/*
 * Describes one downloaded book and stores the list of all of them as one serialized file at
 * DownedBookFileUtil.downFileInfoLocation(). Callers read the list with readStoreInfo, change it
 * and save it back whole with writeStoreInfo. Equality and hash use book_id alone, so list lookups
 * such as contains, indexOf or remove match any record with the same id, whatever its other fields
 * hold.
 */
package com.sc.karcher.banana_android.entitty;

import com.sc.karcher.banana_android.DownedBookFileUtil;
import com.sc.karcher.banana_android.utils.file.SerializationUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class DownloadedBookInfo implements Serializable {
    // The value computed for this class before hashCode was declared, so stored lists still read.
    private static final long serialVersionUID = -8110438812315898914L;

    private String name;
    private String cover;
    private int number;
    private String book_id;//书本id
    private String create_time;
    private String chapter_name;

    public DownloadedBookInfo(String name, String cover, int number, String book_id, String create_time, String chapter_name) {
        this.name = name;
        this.cover = cover;
        this.number = number;
        this.book_id = book_id;
        this.create_time = create_time;
        this.chapter_name = chapter_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    /**
     * Not set by the constructor, so it is 0 until setFlag_select is called; as an ordinary field
     * it is written to the file with the rest.
     */
    private int flag_select = 0;

    public int getFlag_select() {
        return flag_select;
    }

    public void setFlag_select(int flag_select) {
        this.flag_select = flag_select;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DownloadedBookInfo)) {
            return false;
        }
        DownloadedBookInfo downloadedBookInfo = (DownloadedBookInfo) obj;
        String bookId = this.book_id;
        // A record with no book_id equals nothing, itself included, so it can never be found in a
        // list through equals.
        if (null == bookId) {
            return false;
        }
        // A null book_id on the other record gives false as well.
        return bookId.equals(downloadedBookInfo.book_id);
    }

    @Override
    public int hashCode() {
        // Like equals, only book_id counts.
        return null == book_id ? 0 : book_id.hashCode();
    }

    /**
     * 读取之前的存储数据
     */
    public static ArrayList<DownloadedBookInfo> readStoreInfo() {
        ArrayList<DownloadedBookInfo> bookInfoList = (ArrayList<DownloadedBookInfo>)
                SerializationUtil.readObject(DownedBookFileUtil.downFileInfoLocation().getAbsolutePath());
        // A null read, for example when no file exists yet, is answered by writing an empty list
        // and reading it back, so a first call creates the file and normally returns an empty
        // list.
        if (null == bookInfoList) {
            ArrayList<DownloadedBookInfo> arrayList = new ArrayList();
            SerializationUtil.writeObject(arrayList, DownedBookFileUtil.downFileInfoLocation().getAbsolutePath());
            bookInfoList = (ArrayList<DownloadedBookInfo>)
                    SerializationUtil.readObject(DownedBookFileUtil.downFileInfoLocation().getAbsolutePath());
        }
        return bookInfoList;
    }

    /**
     * 存储下载的存档信息
     */
    public static void writeStoreInfo(ArrayList<DownloadedBookInfo> arrayList) {
        // Replaces the whole file with the given list; records left out of it are gone.
        SerializationUtil.writeObject(arrayList, DownedBookFileUtil.downFileInfoLocation().getAbsolutePath());
    }
}
