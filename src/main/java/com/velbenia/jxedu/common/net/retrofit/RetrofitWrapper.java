/*
 * Lazily created singleton holding one Retrofit built with the configured base URL, the OkHttp
 * client from OkHttpClientUtils, a FastJson converter and an RxJava call adapter; create turns
 * service interfaces into callable instances.
 */
package com.velbenia.jxedu.common.net.retrofit;

import com.velbenia.jxedu.common.Config;
import com.velbenia.jxedu.common.net.okhttp.OkHttpClientUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

/**
 * 创建Retrofit的封装
 */
public class RetrofitWrapper {

    /**
     * volatile keeps the double-checked lock from publishing a partly built instance to another
     * thread.
     */
    private static volatile RetrofitWrapper instance;

    private Retrofit retrofit;

    private RetrofitWrapper() {
        retrofit = new Retrofit.Builder().baseUrl(Config.API_BASE_URL)
                .client(OkHttpClientUtils.getOkHttpClient())
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
    }

    public static RetrofitWrapper getInstance() {
        // The first check skips the lock once built; the second, inside the lock, stops two racing
        // threads from both building one.
        if (instance == null) {
            synchronized (RetrofitWrapper.class) {
                if (instance == null) {
                    instance = new RetrofitWrapper();
                }
            }
        }
        return instance;
    }

    public <T> T create(Class<T> serviceClass) {
        return retrofit.create(serviceClass);
    }
}
