/*
 * Replacement for RxHttp (rxhttp), which no registry serves: the members the app calls, written
 * from those callers over OkHttp, Gson and RxJava 3.
 */
package rxhttp.wrapper.cahce;

/**
 * This enum has one mode, while RxHttp's CacheMode has more, such as ONLY_NETWORK.
 */
public enum CacheMode {
    /** Network first; a failed request reads the cache. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
