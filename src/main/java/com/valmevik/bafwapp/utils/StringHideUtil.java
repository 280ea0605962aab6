package com.valmevik.bafwapp.utils;

/**
 * 隐藏字符串中间部分，如身份证号
 */
public final class StringHideUtil {

    private StringHideUtil() {
    }

    /**
     * 保留前 head 位和后 tail 位，中间用*代替
     */
    public static String getEncryptCode(String str, int head, int tail) {
        if (str == null || str.length() <= head + tail) {
            return str;
        }
        StringBuilder sb = new StringBuilder(str.substring(0, head));
        for (int i = head; i < str.length() - tail; i++) {
            sb.append('*');
        }
        return sb.append(str.substring(str.length() - tail)).toString();
    }
}
