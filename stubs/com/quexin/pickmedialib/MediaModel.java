// Stand-in for the media picker's picked item: wraps the chosen Uri.
package com.quexin.pickmedialib;

import android.net.Uri;

public class MediaModel {
    private final Uri uri;

    public MediaModel(Uri uri) { this.uri = uri; }
    public String getPath() { return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString(); }
}
