package com.sc.karcher.banana_android.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名：时间戳与参数签名
 * */
public class AboutNetWork {
    /** Unix seconds. */
    public int dateStamp()
    {
        return (int) (System.currentTimeMillis() / 1000L);
    }

    /**
     * Lowercase hex MD5 (UTF-8) of the entries sorted by key, joined as "k1=v1&k2=v2"; a null
     * value counts as "". The map itself is not changed.
     * */
    public String signatureMap(Map<String, String> map)
    {
        StringBuilder plain = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(map).entrySet())
        {
            if (plain.length() > 0) plain.append('&');
            plain.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
        }
        try
        {
            byte[] digest = MessageDigest.getInstance("MD5").digest(plain.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
