/*
 * Hashes text with MD5 over its UTF-8 bytes and renders the 16-byte digest as hex.
 */
package com.cydevex.estates.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，用于请求的 checkCode 与密码。
 */
public class MD5Utils {

    /**
     * UTF-8 字节的 MD5，32 位小写十六进制。
     */
    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps negative bytes from printing sign-extended; each byte
                // gives exactly two digits, so the result is always 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
