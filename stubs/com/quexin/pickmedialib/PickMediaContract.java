/*
 * Replacement for pickmedialib (com.quexin.pickmedialib), which no registry serves: the members the
 * app calls, written from those callers over the system picker (ACTION_GET_CONTENT).
 */
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

public class PickMediaContract extends ActivityResultContract<PickMediaRequest, PickMediaResult> {
    private int requestCode;
    private int maxCount;

    @Override
    public Intent createIntent(Context context, PickMediaRequest request) {
        requestCode = request.requestCode;
        maxCount = request.maxCount;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(request.mimeType)
                .addCategory(Intent.CATEGORY_OPENABLE);
        if (request.maxCount > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    @Override
    public PickMediaResult parseResult(int resultCode, Intent data) {
        List<MediaItem> items = new ArrayList<>();
        boolean success = resultCode == Activity.RESULT_OK && data != null;
        if (success) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && items.size() < maxCount; i++) {
                    items.add(new MediaItem(clip.getItemAt(i).getUri()));
                }
            } else if (data.getData() != null) {
                items.add(new MediaItem(data.getData()));
            }
        }
        return new PickMediaResult(success, requestCode, items);
    }
}
