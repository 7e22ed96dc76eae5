/*
 * Static helpers over java.io: read a whole file as UTF-8 text, extract a zip archive into a
 * directory, and delete or measure a file tree recursively. Read and extract failures are logged
 * through ExceptionUtil and turned into an empty string or false rather than thrown. Reading and
 * extracting both copy through an 8 KB buffer. delete and sizeOf walk directories depth-first
 * through listFiles, which returns null for plain files.
 */
package com.sc.karcher.banana_android.utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 文件读写、解压、删除、大小
 */
public class FileUtils {

    /**
     * 以 UTF-8 读出整个文件；读不到时返回 ""
     */
    public static String readFileToString(String path) {
        // Any IOException, including a missing file, ends up as an empty string, so callers cannot
        // tell a missing file from an empty one.
        try (InputStream in = new FileInputStream(path)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            ExceptionUtil.logException(e);
            return "";
        }
    }

    /**
     * 把 zip 解压到 destDir（不存在则创建），返回是否成功。指向 destDir 以外的条目被跳过。
     */
    public static boolean unZip(File zip, String destDir) {
        File dest = new File(destDir);
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            // The trailing separator makes the prefix test below accept only paths strictly inside
            // dest. For example, dest /a/dest gives root /a/dest/, so /a/dest2/x does not match.
            String root = dest.getCanonicalPath() + File.separator;
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                // The canonical path resolves .. and symbolic links. An entry named ../x resolves
                // outside root and is skipped without failing the extraction.
                if (!out.getCanonicalPath().startsWith(root)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parent directories are created here because a zip may list a file before its
                // directory entry, or have no directory entry at all.
                out.getParentFile().mkdirs();
                try (OutputStream os = new BufferedOutputStream(new FileOutputStream(out))) {
                    byte[] buf = new byte[8192];
                    int n;
                    // ZipInputStream.read returns only the current entry's bytes and gives -1 at
                    // that entry's end, which stops this copy before the next getNextEntry.
                    while ((n = in.read(buf)) > 0) {
                        os.write(buf, 0, n);
                    }
                }
            }
            // Skipped entries still count as success. Only an IOException reports false, and files
            // already written stay on disk.
            return true;
        } catch (IOException e) {
            ExceptionUtil.logException(e);
            return false;
        }
    }

    /**
     * 删除文件或整个目录（递归）
     */
    public static boolean deleteFile(String path) {
        return delete(new File(path));
    }

    /**
     * 文件或目录（递归）的字节数；不存在为 0
     */
    public static long getFileOrFolderSize(String path) throws Exception {
        return sizeOf(new File(path));
    }

    /**
     * Children go first because File.delete fails on a non-empty directory. Only the top-level
     * delete's result is returned, so a child that could not be removed shows up as false here.
     */
    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /**
     * A path that does not exist is neither a file nor listable, so it sums to 0.
     */
    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Buffers the whole stream in memory, so the size of the text read is limited by the heap.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }
}
