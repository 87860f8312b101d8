// Stand-in for Luban's OnCompressListener (top.zibin.luban), written from this app's calls.
package top.zibin.luban;

import java.io.File;

/** 压缩回调，均在主线程调用 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
