// Stand-in for the media picker's result: success flag, request code and picked items.
package com.quexin.pickmedialib;

import java.util.ArrayList;

public class PickerMediaResult {
    private final boolean success;
    private final int requestCode;
    private final ArrayList<MediaModel> data;

    public PickerMediaResult(boolean success, int requestCode, ArrayList<MediaModel> data) {
        this.success = success;
        this.requestCode = requestCode;
        this.data = data;
    }

    public boolean isSuccess() { return success; }
    public int getRequestCode() { return requestCode; }
    public ArrayList<MediaModel> getResultData() { return data; }
}
