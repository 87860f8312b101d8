// Stand-in for the desugar runtime's ThrowableExtension, written from this app's calls.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    /** 打印异常堆栈 */
    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
