/*
 * Replacement for pickmedialib (com.quexin.pickmedialib), which no registry serves: the members the
 * app calls, written from those callers over the system picker (ACTION_GET_CONTENT).
 */
package com.quexin.pickmedialib;

public class PickMediaRequest {
    String mimeType = "image/*";
    int maxCount = 1;
    int requestCode;

    public PickMediaRequest image() {
        mimeType = "image/*";
        return this;
    }

    public PickMediaRequest video() {
        mimeType = "video/*";
        return this;
    }

    public PickMediaRequest audio() {
        mimeType = "audio/*";
        return this;
    }

    public PickMediaRequest setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public PickMediaRequest setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
