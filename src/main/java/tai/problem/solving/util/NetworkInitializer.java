/*
 * Configures RxHttp at startup. It uses an OkHttp client with cookies persisted under the external
 * cache dir and 10-second connect, read and write timeouts, turns on debug logging, and sets a
 * response cache that is read when the network request fails.
 */
package tai.problem.solving.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

import okhttp3.OkHttpClient;

public class NetworkInitializer {

    public static void initNetwork(Application application) {
        File cookieStore = new File(application.getExternalCacheDir(), "RxHttpCookie");
        // -----okHttp配置-----------------------------------------
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cookieStore))//持久缓存cookie到本地
                .connectTimeout(10, TimeUnit.SECONDS)//设置请求超时
                .readTimeout(10, TimeUnit.SECONDS)//设置读取超时
                .writeTimeout(10, TimeUnit.SECONDS)//设置写入超时
                .build();
        // -----RxHttp配置-----------------------------------------
        RxHttp.init(okHttpClient);//设置自定义okHttpClient
        RxHttp.setDebug(true, true);


        //缓存
        RxHttpPlugins.setCache(new File(application.getExternalCacheDir(), "RxHttpCache"), 100000,
                CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // Requests that differ only in the "time" parameter share one cache key, so a changing
        // timestamp does not prevent cache hits.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
