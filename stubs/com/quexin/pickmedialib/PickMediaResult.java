/*
 * Replacement for pickmedialib (com.quexin.pickmedialib), which no registry serves: the members the
 * app calls, written from those callers over the system picker (ACTION_GET_CONTENT).
 */
package com.quexin.pickmedialib;

import java.util.List;

public class PickMediaResult {
    private final boolean success;
    private final int requestCode;
    private final List<MediaItem> resultData;

    PickMediaResult(boolean success, int requestCode, List<MediaItem> resultData) {
        this.success = success;
        this.requestCode = requestCode;
        this.resultData = resultData;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public List<MediaItem> getResultData() {
        return resultData;
    }
}
