/*
 * Stores and restores one object per file with Java serialization, so the object graph must be
 * Serializable. Read failures return null, and write failures are only logged. A caller learns of
 * a failed write only when a later read returns null.
 */
package com.sc.karcher.banana_android.utils.file;

import com.sc.karcher.banana_android.utils.ExceptionUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Java 序列化读写文件
 */
public class SerializationUtil {

    /**
     * 读不到（文件不存在或内容无效）时返回 null
     */
    public static Object readObject(String path) {
        File file = new File(path);
        // A missing path or a directory returns null at once, with no stream opened and nothing
        // logged.
        if (!file.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // The caller must cast the result. A class that changed incompatibly since the write
            // throws here, and that case is logged and returned as null.
            return in.readObject();
        } catch (Exception e) {
            ExceptionUtil.logException(e);
            return null;
        }
    }

    /**
     * 覆盖写入；上级目录不存在时先创建
     */
    public static void writeObject(Object object, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            // The result of mkdirs is not checked. If the directory still cannot be made, opening
            // the stream throws and the error is logged.
            parent.mkdirs();
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(object);
        } catch (Exception e) {
            ExceptionUtil.logException(e);
        }
    }
}
