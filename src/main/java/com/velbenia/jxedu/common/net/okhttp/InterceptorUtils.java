/*
 * Supplies an OkHttp interceptor that sends the request through ResponseUtils.setRequest before
 * sending it on, then passes the response to ResponseUtils.getResponseBody and returns that same
 * response object.
 */
package com.velbenia.jxedu.common.net.okhttp;

import com.velbenia.jxedu.common.net.retrofit.ResponseUtils;

import okhttp3.Interceptor;
import okhttp3.Response;

public class InterceptorUtils {

    /**
     * 请求前经 ResponseUtils 处理请求，返回后记录响应体
     */
    public static Interceptor getInterceptor() {
        return chain -> {
            Response response = chain.proceed(ResponseUtils.setRequest(chain.request()));
            ResponseUtils.getResponseBody(response);
            return response;
        };
    }
}
