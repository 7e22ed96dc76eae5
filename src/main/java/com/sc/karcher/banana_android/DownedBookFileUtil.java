/*
 * Builds and clears per-user download paths. Everything sits under the app files directory in
 * downloaded_file/userId_<id>, which holds an info file, a <book>.zip and an unpacked <book>
 * folder with its own directory-info file. The user id is read again on every call, so the paths
 * follow whoever is logged in at that moment.
 */
package com.sc.karcher.banana_android;

import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.utils.ExceptionUtil;
import com.sc.karcher.banana_android.utils.FileUtils;
import com.lannerio.sent.basic.utils.ObtainSharedData;

import java.io.File;

/**
 * 每个用户下面都有已下载书籍
 */
public class DownedBookFileUtil {
    /**
     * Computed once when the class loads, so BaseApplication must already have its instance the
     * first time this class is touched.
     */
    private static String root_dir = BaseApplication.getInstance().getFilesDir().toString();
    public static final String DOWNLOADED_FILE = root_dir + File.separator + "downloaded_file";

    public static File downFileInfoLocation() {
        return new File(getUserDirectory() + File.separator + "downed_books_info");
    }

    private static String getUserDirectory() {
        BaseApplication.getSharedHelper();
        return DOWNLOADED_FILE + File.separator + "userId_" + ObtainSharedData.getUserId();
    }

    public static File bookZipFile(String bookName) {
        return new File(getUserDirectory() + File.separator + bookName + ".zip");
    }

    public static File getBookFileDir(String bookName) {
        return new File(getUserDirectory() + File.separator + bookName);
    }

    public static boolean bookFileDirIsExist(String bookName) {
        boolean exist = getBookFileDir(bookName).exists();
        if (exist) {
            // Needs more than two entries: a folder holding 3 files counts as downloaded, one
            // holding 2 does not.
            exist = getBookFileDir(bookName).listFiles().length > 2; // 可能只有一个txt文档, 也可能有目录，txt, htm等证明下载完成
        }
        return exist;
    }

    public static File downFileDirectoryInfoLocation(String bookName) {
        return new File(getBookFileDir(bookName), "book_directory_info");
    }


    public static void removeBook(String bookName) {
        try {
            File[] files = getBookFileDir(bookName).listFiles();
            if (files != null) {
                // File.delete removes a directory only when it is empty, so the files inside are
                // deleted first.
                for (File file : files) file.delete(); // 先删除目录中的文件
            }
            bookZipFile(bookName).delete(); // 再删除压缩包和目录
            getBookFileDir(bookName).delete();
        } catch (Exception e) {
            ExceptionUtil.logException(e);
        }
    }

    /**
     * 清空当前用户下所有已经下载的书籍的信息
     */
    public static void clearAllBookForUser() {
        FileUtils.deleteFile(getUserDirectory());
    }

    public static long getAllBookSize() {
        try {
            return FileUtils.getFileOrFolderSize(getUserDirectory());
        } catch (Exception e) {
            ExceptionUtil.logException(e);
            // Any failure while sizing the folder reports 0 bytes instead of throwing.
            return 0;
        }
    }

}
