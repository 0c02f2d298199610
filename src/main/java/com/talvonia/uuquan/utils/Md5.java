/*
 * Computes MD5 digests of strings as lowercase hex text. The two-argument form hashes Key followed
 * by Mobile, and the one-argument form hashes the key as given. Each char is cut to its low 8 bits
 * before hashing, so text outside Latin-1 hashes differently from its UTF-8 bytes. An empty string
 * is returned if MD5 cannot be loaded.
 */
package com.talvonia.uuquan.utils;

import java.security.MessageDigest;

public class Md5 {

    public static String KeyMD5(String Key,String Mobile) {
        MessageDigest md5;
        // Plain concatenation, so a null Mobile adds the text "null" to the input.
        String key = Key+Mobile;
        try {
            md5 = MessageDigest.getInstance("MD5");

        } catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
            return "";
        }
        char[] charArray = key.toCharArray();
        byte[] byteArray = new byte[charArray.length];
        for (int i = 0; i < charArray.length; i++) {
            // The cast keeps only the low byte: 'a' (0x61) stays 0x61, while U+4E2D becomes 0x2D.
            byteArray[i] = (byte) charArray[i];
        }
        byte[] md5Bytes = md5.digest(byteArray);

        // 把每个byte做一次 0xff 与运算
        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++) {
            // Masking turns signed bytes into 0 to 255, for example byte -1 becomes 255 and prints
            // as "ff".
            int val = ((int) md5Bytes[i]) & 0xff;
            // toHexString gives a single digit for values below 16, so a zero is added in front:
            // 10 becomes "0a", which keeps the result at 32 characters.
            if (val < 16) {

                hexValue.append("0");

            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }


    /**
     * Same digest without concatenation; a null key throws NullPointerException at toCharArray.
     */
    public static String KeyMD5(String key){
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");

        } catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
            return "";
        }
        char[] charArray = key.toCharArray();
        byte[] byteArray = new byte[charArray.length];
        for (int i = 0; i < charArray.length; i++) {
            byteArray[i] = (byte) charArray[i];
        }
        byte[] md5Bytes = md5.digest(byteArray);

        // 把每个byte做一次 0xff 与运算
        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++) {
            int val = ((int) md5Bytes[i]) & 0xff;
            if (val < 16) {

                hexValue.append("0");

            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }
}
