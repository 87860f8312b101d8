/*
 * Central static settings for the app: server addresses, the preference keys under which login
 * data is stored, storage folders on external storage, and window flags that BaseActivity reads in
 * onCreate. The key strings are final and shared with PrefUtils lookups in BaseActivity and
 * BaseFragment. The URLs, flags and paths are plain mutable statics, so a later assignment changes
 * them for every reader. The paths are computed once, when the class is first loaded.
 */
package com.velbenia.jxedu.common;

import android.os.Environment;

public class Config {
    /**
     * 服务器域名地址
     */
    public static String API_BASE_URL = "https://www.service.example/jianzhumobile/mobile/";
     /**
      * Unlike API_BASE_URL, this value has no trailing slash.
      */
     public static String API_PIC_URL = "https://www.service.example/jianzhuUpload";

    /**
     * 关键字
     */
    public static final String TOKEN = "YOUR_APP_TOKEN";

    /**
     * 视图固定旋转方向：true竖屏/false横屏
     */
    public static boolean PORTRAIT = true;
    /**
     * Passed to setFinishOnTouchOutside in BaseActivity; false means a touch outside the window
     * does not finish the activity.
     */
    public static boolean OUTSIDE = false;


    /**
     * Each folder path ends with a slash, so a file name can be appended directly.
     */
    public static String AppRootPath = Environment.getExternalStorageDirectory() + "/jxhl/";  /*应用根目录*/
    public static String CameraImgPath = Environment.getExternalStorageDirectory()+ "/jxhl/image/";/*相机照片*/
    public static String FilePath = Environment.getExternalStorageDirectory()+ "/jxhl/file/";//文件目录
    /**
     * These strings are preference keys, not values; renaming one means data stored under the old
     * key is no longer found.
     */
    public static final String LOGINSUCCESS = "LOGINSUCCESS";  /*是否登录成功*/
    public static final String AccessToken = "AccessToken";/*登录返回的token*/
    public static final String USERID = "userid";/*登录userid*/
    public static final String USERNAME = "USERNAME";/*登录用户名*/
    public static final String USERPHONE = "USERPHONE";/*登录手机号*/
    public static final String USERHEAD = "USERHEAD";/*登录的头像*/
    public static final String SOURCESIZE = "SOURCESIZE";/*获取到资源分页总数*/

    //注册协议
    public static String REGISTERAGREE = "http://www.service.example/portalhtml/terms/agreement.html";
    //关于我们
    public static String ABOUT = "http://www.service.example/portalhtml/aboutus/aboutus.html";

//拍照保存目录
public static String CameraPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();

    public static String ImagePath = Environment.getExternalStorageDirectory() + "/jxhl/imageCache/";  /*图片缓存*/


}
