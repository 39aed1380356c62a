/*
 * Replacement for pickmedialib (com.quexin.pickmedialib), which no registry serves: the members the
 * app calls, written from those callers over the system picker (ACTION_GET_CONTENT).
 */
package com.quexin.pickmedialib;

import android.net.Uri;

public class MediaItem {
    private final Uri uri;

    MediaItem(Uri uri) {
        this.uri = uri;
    }

    /**
     * The picked item's address as the picker gave it.
     */
    public String getPath() {
        return uri.toString();
    }
}
