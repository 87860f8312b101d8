/*
 * Creates a TLS SSLContext; passing null to init uses the platform's default key managers, trust
 * managers and random source.
 */
package com.velbenia.jxedu.common.net.okhttp;

import javax.net.ssl.SSLContext;

public class SSLUtils {

    /**
     * 系统默认的 TLS 上下文，取不到时返回 null
     */
    public static SSLContext getSSLContext() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, null, null);
            return context;
        } catch (Exception e) {
            // Any failure yields null, so callers must handle a null context.
            return null;
        }
    }
}
