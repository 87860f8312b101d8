/*
 * Builds a new OkHttpClient on every call. The client has a disk cache under the jxhl/responses
 * folder of external storage, retries on connection failure, and has fixed connect, read and write
 * timeouts. It adds the shared interceptor and the SSL socket factory only when their helpers
 * return non-null.
 */
package com.velbenia.jxedu.common.net.okhttp;

import android.os.Environment;

import com.velbenia.jxedu.common.utils.LogUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class OkHttpClientUtils {


    public static OkHttpClient getOkHttpClient() {
        // 缓存设置,10m
        Cache cache = null;
        try {
            File rootFile = new File(Environment.getExternalStorageDirectory() + "/jxhl/");
            File cacheFile = new File(rootFile,"responses");
            // 1024 * 1024 * 10 = 10,485,760 bytes; if this throws, cache stays null and the client
            // is built without a response cache.
            cache = new Cache(cacheFile, 1024 * 1024 * 10);
        } catch (Exception e) {
            LogUtils.e("OKHttp", "Could not create http cache" + e.getMessage());
        }
        Interceptor interceptor = InterceptorUtils.getInterceptor();
        SSLContext ssl = SSLUtils.getSSLContext();
        OkHttpClient mOkClient = new OkHttpClient();
        OkHttpClient.Builder clientBuilder = mOkClient.newBuilder();
        clientBuilder
                .retryOnConnectionFailure(true)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .cache(cache);
        // The interceptor and the SSL context are each optional, so a null from either helper just
        // leaves that feature out.
        if (interceptor != null) {
            clientBuilder.addInterceptor(interceptor);
        }
        if (ssl != null) {
            clientBuilder.sslSocketFactory(ssl.getSocketFactory());
        }
        return clientBuilder.build();
    }

}
