/*
 * Replacement for RxHttp (rxhttp), which no registry serves: the members the app calls, written
 * from those callers over OkHttp, Gson and RxJava 3.
 */
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;

/**
 * A form POST. asClass posts it on an io thread and parses the body with Gson; under
 * REQUEST_NETWORK_FAILED_READ_CACHE a failed request is answered from the cache.
 */
public class RxHttpFormParam extends RxHttp {

    RxHttpFormParam(String url) {
        super(url);
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(execute(), type)).subscribeOn(Schedulers.io());
    }

    private String execute() throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            form.add(field.getKey(), field.getValue());
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        log("POST " + url + " " + fields);
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                // A non-2xx status fails here as a plain IOException, unlike RxHttp, which throws
                // its HttpStatusCodeException.
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            String body = response.body().string();
            log("<- " + body);
            RxHttpPlugins.writeCache(url, fields, body);
            return body;
        } catch (IOException e) {
            String cached = RxHttpPlugins.readCache(url, fields);
            if (cached == null) {
                throw e;
            }
            log("<- cache " + cached);
            return cached;
        }
    }
}
