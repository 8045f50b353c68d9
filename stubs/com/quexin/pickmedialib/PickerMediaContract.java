// Stand-in for the media picker's activity-result contract: asks the system picker (ACTION_GET_CONTENT).
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;

public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResult> {
    private int requestCode;
    private int max = 1;

    @Override
    public Intent createIntent(Context context, PickerMediaParameter p) {
        requestCode = p.requestCode;
        max = Math.max(1, p.max);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(p.type).addCategory(Intent.CATEGORY_OPENABLE);
        if (max > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    @Override
    public PickerMediaResult parseResult(int resultCode, Intent intent) {
        ArrayList<MediaModel> list = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && list.size() < max; i++) {
                    Uri uri = clip.getItemAt(i).getUri();
                    if (uri != null) {
                        list.add(new MediaModel(uri));
                    }
                }
            }
            if (list.isEmpty() && intent.getData() != null) {
                list.add(new MediaModel(intent.getData()));
            }
        }
        return new PickerMediaResult(!list.isEmpty(), requestCode, list);
    }
}
