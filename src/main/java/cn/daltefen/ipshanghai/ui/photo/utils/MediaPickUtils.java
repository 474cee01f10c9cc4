package cn.daltefen.ipshanghai.ui.photo.utils;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Tells the gallery about pictures and videos the app took or saved, so other apps see them.
 */
public final class MediaPickUtils {

    private MediaPickUtils() {
    }

    /** A file the camera wrote at this path. */
    public static void savePath(Context context, String path) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }

    /** A MediaStore entry or a file the camera wrote. */
    public static void saveUri(Context context, Uri uri) {
        scanFile(context, uri);
    }

    public static void refreshGallery(Context context, Uri uri) {
        scanFile(context, uri);
    }

    public static void scanFile(Context context, Uri uri) {
        if (uri == null) return;
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }
}
