/*
 * Reflection-based request dispatcher. getObservable makes a Retrofit service through
 * RetrofitWrapper, finds the named method by the runtime classes of the arguments and invokes it
 * to get an Observable. post subscribes on the io scheduler, delivers on the main thread, and
 * reads errorCode and resultMsg from each response by reflection. It then calls postSuccess or
 * postFail on the callback object. The callback's class must itself declare those methods with
 * parameters exactly (Integer, Object), (Integer, Object, Object) and (Integer, Integer, String).
 */
package com.velbenia.jxedu.common.net.retrofit;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Post {

    /**
     * Used only as a switch label; the default branch shares its body, so every url ends up on
     * RetrofitWrapper and its configured base URL.
     */
    public final static String DEFAULT = "http://www.app-server.example/jianzhumobile/mobile/";


    /**
     * 根据url选择对应的Retrofit创建接口实例（其余url都走RetrofitWrapper），再反射调用methodName方法
     */
    private static <T, V> Observable<T> getObservable(String url, Class<V> className, String methodName, Object... params) {
        V serverFactory = null;
        switch (url){
            case DEFAULT:
            default: {
                serverFactory = RetrofitWrapper.getInstance().create(className);
            }break;
        }
        return reflect(serverFactory, methodName, params);
    }

    /**
     * 反射调用接口对象上的方法，参数为null时按String类型匹配
     */
    private static <T> Observable<T> reflect(Object reflect, String methodName, Object... params) {
        if (reflect == null) {
            throw new NullPointerException("空指针异常");
        }
        Observable<T> object = null;
        // 反射拿到类
        Class<?> aClass = reflect.getClass();
        try {
            // Retrofit's create returns a dynamic proxy, and a proxy class declares the interface
            // methods itself, which is why getDeclaredMethod can find them.
            Class<?>[] classParams = null;
            if (params != null) {
                classParams = new Class[params.length];
                for (int i = 0; i < params.length; i++) {
                    // A null argument is matched as String, so the lookup fails when a null is
                    // passed for a parameter of another type.
                    if (params[i] == null) {
                        classParams[i] = String.class;
                    } else {
                        // Runtime classes are used, so boxed numbers match only wrapper types;
                        // params (5, "a") look up (Integer, String) and will not find a method
                        // declared with int. A failed lookup or invocation is caught and yields
                        // null.
                        classParams[i] = params[i].getClass();
                    }
                }
            }
            Method method = aClass.getDeclaredMethod(methodName, classParams);
            method.setAccessible(true);
            object = (Observable) method.invoke(reflect, params);
        } catch (Exception e) {
            e.printStackTrace();
            object = null;
        }
        return object;
    }

    public static Result getResult(Object obj) {
        Result result = new Result();
        try {
            Class<?> resultClass = obj.getClass();
            // 拿到父类
            if (resultClass.getSuperclass() != Object.class) {
                resultClass = resultClass.getSuperclass();
            }
            Field errorCode = resultClass.getDeclaredField("errorCode");
            errorCode.setAccessible(true);
            // getInt needs an int-compatible field; any missing field or type mismatch gives code
            // -1 with the exception message.
            result.setCode(errorCode.getInt(obj));
            Field resultMsg = resultClass.getDeclaredField("resultMsg");
            resultMsg.setAccessible(true);
            result.setMessage((String) resultMsg.get(obj));

        } catch (Exception e) {
            result.setCode(-1);
            result.setMessage(e.getMessage());
            e.printStackTrace();
        }
        return result;
    }


    public static <T, V> void post(final int postCode, String baseUrl, Class<V> className, String methodName, final Object obj, Object... params) {
        Observable<T> observable = getObservable(baseUrl, className, methodName, params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Transport errors are reported to postFail as code 0.
                        invokeFail(obj, postCode, 0, "网络连接出错", null);
                    }

                    @Override
                    public void onNext(T result) {
                        // A null emission ends without any callback.
                        if (result == null) {
                            return;
                        }
                        Result j = getResult(result);
                        // Only code 1 counts as success; every other code, including -1 from a
                        // failed field read, goes to postFail with the server's message.
                        if (j.getCode() == 1) {
                            invokeSuccess(obj, postCode, result);
                        } else {
                            invokeFail(obj, postCode, j.getCode(), j.getMessage(), result);
                        }
                    }
                });
    }

    /**
     * 把一个参数带出去
     */
    public static <T, V> void post(final int postCode, final Object args, String baseUrl, Class<V> className, String methodName, final Object obj, Object... params) {
        Observable<T> observable = getObservable(baseUrl, className, methodName, params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        invokeFail(obj, postCode, 0, "网络连接出错", null);
                    }

                    @Override
                    public void onNext(T result) {
                        if (result == null) {
                            return;
                        }
                        Result j = getResult(result);
                        if (j.getCode() == 1) {
                            invokeSuccess(obj, postCode, args,result);
                        } else {
                            invokeFail(obj, postCode, j.getCode(), j.getMessage(), result);
                        }
                    }
                });
    }

    /**
     * 成功后执行的方法，需要在调用post方法去实现postSuccess()方法
     */
    private static void invokeSuccess(Object obj, int postCode, Object resultData) {
        Class<?> callClass = obj.getClass();
        try {
            // getDeclaredMethod finds only methods declared on the callback's exact class, not
            // inherited ones; lookup or invocation errors are printed and swallowed, so the result
            // is then silently dropped.
            Method success = callClass.getDeclaredMethod("postSuccess", Integer.class, Object.class);
            success.setAccessible(true);
            success.invoke(obj, postCode, resultData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 成功后执行的方法，需要在调用post方法去实现postSuccess()方法
     */
    private static void invokeSuccess(Object obj, int postCode, Object args,Object resultData) {
        Class<?> callClass = obj.getClass();
        try {
            Method success = callClass.getDeclaredMethod("postSuccess", Integer.class, Object.class, Object.class);
            success.setAccessible(true);
            success.invoke(obj, postCode, args,resultData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 失败后执行的方法，需要在调用post方法去实现postFail()方法
     */
    private static void invokeFail(Object obj, int postCode, int code, Object message, Object resultData) {
        Class<?> callClass = obj.getClass();
        try {
            // message is matched against a String parameter, and resultData is not passed to
            // postFail.
            Method fail = callClass.getDeclaredMethod("postFail", Integer.class, Integer.class, String.class);
            fail.setAccessible(true);
            fail.invoke(obj, postCode, code, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
