/*
 * Request and response helpers built on OkHttp types. setRequest prints the URL, the request, the
 * method name from APIEncrypt and device details to standard output, then returns a rebuilt
 * request that must come from cache when there is no network. getResponseBody reads an unencoded
 * response body fully into the source's buffer and prints a copy as text. It then parses that text
 * as a BaseBean. isPlaintext and bodyEncoded are small tests on a body prefix and on the
 * Content-Encoding header.
 */
package com.velbenia.jxedu.common.net.retrofit;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.IOUtils;
import com.velbenia.jxedu.common.bean.BaseBean;
import com.velbenia.jxedu.common.net.APIEncrypt;
import com.velbenia.jxedu.common.net.NetStateUtils;
import com.velbenia.jxedu.common.utils.StringUtils;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

public class ResponseUtils {

    private static final String TAG = "ResponseUtils";

    public static Request setRequest(Request request) {
        String url = request.url().toString();
        String metod = APIEncrypt.getMetod(request.url().pathSegments(), false);
        System.out.println("ResponseUtils--url--" + url);
        System.out.println("ResponseUtils--request--" + request.toString());
        System.out.println("ResponseUtils--metod--" + metod);
        System.out.println("ResponseUtils--systemVersion--" + android.os.Build.VERSION.RELEASE);
        System.out.println("ResponseUtils--mobileModel--" + android.os.Build.MODEL);
        // With FORCE_CACHE OkHttp answers from the cache only, returning a 504 response when
        // nothing is cached.
        if (!NetStateUtils.hasNetwork()) {
            //没网强制从缓存读取
            return request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        } else {
            return request.newBuilder().build();
        }
    }

    public static void getResponseBody(Response response) {
        try {
            ResponseBody responseBody = response.body();
            long contentLength = responseBody.contentLength();
            // Skips bodiless responses and compressed ones such as gzip, whose raw bytes would not
            // read as text.
            if (HttpHeaders.hasBody(response) && !bodyEncoded(response.headers())) {
                BufferedSource source = responseBody.source();
                // Loads the whole body into the source's own buffer, so whoever reads the body
                // later still gets all of it.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();

                Charset charset = IOUtils.UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    try {
                        // Falls back to UTF-8 when the content type has no charset; an unsupported
                        // charset also leaves UTF-8 in place.
                        charset = contentType.charset(IOUtils.UTF8);
                    } catch (UnsupportedCharsetException e) {

                    }
                }

                // contentLength is -1 when the length is unknown, as with chunked bodies, so only
                // a body declared empty is skipped here.
                if (contentLength != 0) {
                    // Reads from a clone so the original buffer keeps its bytes for the real
                    // consumer of the response.
                    String result = buffer.clone().readString(charset);
                    System.out.println("ResponseUtils--url--" + response.request().url() + "\n" + "  --result.body--" + result);
                    if (!StringUtils.isEmpty(result)) {
                        BaseBean baseBean = JSON.parseObject(result, BaseBean.class);
                        if (baseBean != null) {
                            baseBean.getErrorCode();
                        }
                    }
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Inspects at most the first 64 bytes and 16 code points; a 10-byte body copies all 10
            // bytes.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // Control characters other than whitespace, such as NUL, mark the data as binary.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            e.printStackTrace();
            return false; // Truncated UTF-8 sequence.
        }
    }

    private static boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        // A missing header or identity means unencoded; gzip or any other value means encoded.
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }
}
