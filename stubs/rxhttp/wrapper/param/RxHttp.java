/*
 * Replacement for RxHttp (rxhttp), which no registry serves: the members the app calls, written
 * from those callers over OkHttp, Gson and RxJava 3.
 */
package rxhttp.wrapper.param;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import tai.problem.solving.entity.ApiConfig;

/**
 * Stands in for the class RxHttp's annotation processor generates from the app's domain: relative
 * urls are resolved against the system property api.baseUrl, such as the config server stand-in
 * on this machine, else against ApiConfig.baseUrl.
 */
public class RxHttp {
    static OkHttpClient client = new OkHttpClient();
    static boolean debug;

    final String url;
    final Map<String, String> fields = new LinkedHashMap<>();

    RxHttp(String url) {
        this.url = url;
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setDebug(boolean debug, boolean segmentPrint) {
        // segmentPrint is ignored here, while RxHttp uses it to print long log output in segments.
        RxHttp.debug = debug;
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url.startsWith("http") ? url : System.getProperty("api.baseUrl", ApiConfig.baseUrl) + url);
    }

    public RxHttp add(String key, Object value) {
        fields.put(key, String.valueOf(value));
        return this;
    }

    static void log(String msg) {
        if (debug) {
            Log.d("RxHttp", msg);
        }
    }
}
