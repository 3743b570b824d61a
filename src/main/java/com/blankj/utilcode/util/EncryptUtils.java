/*
 * Computes message digests of strings as lowercase hex and makes random UUIDs. digestToHex does
 * the hashing and bytes2Hex, which FileUtils also calls, does the formatting.
 */
package com.blankj.utilcode.util;

import java.security.MessageDigest;
import java.util.UUID;

/**
 * Description: 加密（摘要）相关
 */
public class EncryptUtils {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * 随机 UUID
     */
    public static String getRandomUUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * MD5，小写十六进制
     */
    public static String encryptMD5ToString(String data) {
        return digestToHex("MD5", data);
    }

    /**
     * 按算法（MD5、SHA-1 ...）求摘要，小写十六进制；出错时为 ""
     */
    public static String digestToHex(String algorithm, String data) {
        // Null input and any failure, such as an unknown algorithm name, both return "", while the
        // empty string still gets a real digest.
        if (data == null) {
            return "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            return bytes2Hex(md.digest(data.getBytes("UTF-8")));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    static String bytes2Hex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Each byte yields two characters, high nibble first. The mask undoes sign extension:
            // for byte 0xAB (-85), -85 >> 4 is -6 and & 0x0F gives 10, so "a"; then 0x0B gives
            // "b".
            out[i * 2] = HEX_DIGITS[(bytes[i] >> 4) & 0x0F];
            out[i * 2 + 1] = HEX_DIGITS[bytes[i] & 0x0F];
        }
        return new String(out);
    }
}
