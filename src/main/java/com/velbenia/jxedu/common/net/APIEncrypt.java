/*
 * Builds a dotted method name from URL path segments, used for logging.
 */
package com.velbenia.jxedu.common.net;

import java.util.List;

/**
 * 接口方法名，用于日志
 */
public class APIEncrypt {

    /**
     * 由路径段得到方法名，如 [jianzhumobile, mobile, eduExam, appExamList.do] → eduExam.appExamList
     *
     * @param withSuffix 是否保留 ".do" 后缀
     */
    public static String getMetod(List<String> pathSegments, boolean withSuffix) {
        StringBuilder metod = new StringBuilder();
        // If "mobile" is absent, indexOf gives -1 and start becomes 0, so every segment is joined;
        // [a, b.do] with withSuffix false gives "a.b".
        int start = pathSegments.indexOf("mobile") + 1;
        for (int i = start; i < pathSegments.size(); i++) {
            String segment = pathSegments.get(i);
            // The ".do" trim applies to any segment ending in it, not only the last one.
            if (!withSuffix && segment.endsWith(".do")) {
                segment = segment.substring(0, segment.length() - 3);
            }
            // A separator is added only once something has been written, so the result never
            // starts with a dot.
            metod.append(metod.length() == 0 ? "" : ".").append(segment);
        }
        return metod.toString();
    }
}
