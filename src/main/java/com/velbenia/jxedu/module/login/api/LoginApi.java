/*
 * Declares the Retrofit endpoints for logout, login, SMS code sending, registration and password
 * reset. Each method posts its arguments as form-encoded fields to a path relative to the base URL
 * of the Retrofit instance that builds the interface, and each call sends a token field alongside
 * its own fields. Every call returns an RxJava Observable carrying the parsed response body, so
 * nothing is sent until that Observable is subscribed.
 */
package com.velbenia.jxedu.module.login.api;

import com.velbenia.jxedu.common.bean.BaseBean;
import com.velbenia.jxedu.common.bean.ExListBean;
import com.velbenia.jxedu.module.login.bean.LoginBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * <pre>
 *     desc   : 登录注册的api
 * </pre>
 */
public interface LoginApi {
    @FormUrlEncoded
    @POST("logout.do")
    Observable<BaseBean> logout(@Field("accessToken") String accessToken,
                                @Field("refreshToken") String refreshToken,
                                @Field("token") String token);

    /**
     * Unlike the other calls, the reply is parsed as an ExListBean of LoginBean, so the login data
     * arrives wrapped in that list type rather than as a plain BaseBean.
     */
    @FormUrlEncoded
    @POST("login.do")
    Observable<ExListBean<LoginBean>> logins(@Field("userName") String userName,
                                             @Field("password") String password,
                                             @Field("token") String token);

    @FormUrlEncoded
    @POST("sms/sendMsmCode.do")
    Observable<BaseBean> sendMsmCode(@Field("phone") String phone,
                                     @Field("actionCode") String actionCode,
                                     @Field("token") String token);

    @FormUrlEncoded
    @POST("register.do")
    Observable<BaseBean> register(@Field("userName") String userName,
                                     @Field("password") String password,
                                     @Field("smsCode") String smsCode,
                                     @Field("name") String name,
                                     @Field("token") String token);

    @FormUrlEncoded
    @POST("findPwd.do")
    Observable<BaseBean> findPwd(@Field("phone") String phone,
                                 @Field("smsCode") String smsCode,
                                 @Field("password") String password,
                                 @Field("token") String token);
}
