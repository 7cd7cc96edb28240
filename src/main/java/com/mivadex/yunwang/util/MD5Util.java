/*
 * Hashes UTF-8 text with MD5 and hex-encodes the digest.
 */
package com.mivadex.yunwang.util;

import java.security.MessageDigest;

public class MD5Util {
    /**
     * 32 位小写十六进制 MD5
     */
    public static String encrypt(String str) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking turns byte -1 into 255, written as "ff", and %02x pads 5 to "05", so 16
                // bytes always give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
