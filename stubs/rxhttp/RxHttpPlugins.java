/*
 * Replacement for RxHttp (rxhttp), which no registry serves: the members the app calls, written
 * from those callers over OkHttp, Gson and RxJava 3.
 */
package rxhttp;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import rxhttp.wrapper.cahce.CacheMode;

/**
 * Response cache: a good body is stored under a key made of the url and the form fields less the
 * excluded keys, and read back when the request fails.
 */
public class RxHttpPlugins {
    private static File cacheDir;
    private static long maxSize;
    private static CacheMode cacheMode;
    private static final Set<String> excludeKeys = new HashSet<>();

    public static void setCache(File dir, long maxSize, CacheMode mode) {
        cacheDir = dir;
        RxHttpPlugins.maxSize = maxSize;
        cacheMode = mode;
    }

    public static void setExcludeCacheKeys(String... keys) {
        excludeKeys.clear();
        excludeKeys.addAll(Arrays.asList(keys));
    }

    private static File cacheFile(String url, Map<String, String> fields) {
        StringBuilder key = new StringBuilder(url);
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (!excludeKeys.contains(field.getKey())) {
                key.append('&').append(field.getKey()).append('=').append(field.getValue());
            }
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(key.toString().getBytes(StandardCharsets.UTF_8));
            return new File(cacheDir, String.format("%032x", new BigInteger(1, md5)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void writeCache(String url, Map<String, String> fields, String body) {
        // Every other mode caches nothing here, unlike RxHttp, where other modes also write or
        // read the cache.
        if (cacheMode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE) {
            return;
        }
        try {
            cacheDir.mkdirs();
            Files.write(cacheFile(url, fields).toPath(), body.getBytes(StandardCharsets.UTF_8));
            // The oldest entries go first once the folder is past maxSize.
            File[] files = cacheDir.listFiles();
            Arrays.sort(files, Comparator.comparingLong(File::lastModified));
            long total = 0;
            for (File file : files) {
                total += file.length();
            }
            for (int i = 0; total > maxSize && i < files.length - 1; i++) {
                total -= files[i].length();
                files[i].delete();
            }
        } catch (IOException e) {
            // a body that cannot be stored is only not cached
        }
    }

    public static String readCache(String url, Map<String, String> fields) {
        if (cacheMode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE) {
            return null;
        }
        File file = cacheFile(url, fields);
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }
}
