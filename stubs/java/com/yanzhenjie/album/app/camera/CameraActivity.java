// Stand-in for com.yanzhenjie.album.app.camera.CameraActivity (Album 2.1.3, see Album.java): an invisible
// screen that hands the capture to the device's camera app, into a new MediaStore entry, and reports the
// entry's file path (or, for a video the camera saved itself, the path of the entry it returns).
package com.yanzhenjie.album.app.camera;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.yanzhenjie.album.Action;

public class CameraActivity extends Activity {
    public static final String KEY_ACTION = "com.yanzhenjie.album.CaptureAction";
    public static Action<String> sResult;
    public static Action<String> sCancel;
    private static final int REQUEST_CAPTURE = 1;
    private Uri output;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String action = getIntent().getStringExtra(KEY_ACTION);
        // Unlike the library, this stub puts no video quality, duration or size limit on the
        // capture intent, while the library's video wrapper can set them.
        Intent capture = new Intent(action);
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(action)) {
            output = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            capture.putExtra(MediaStore.EXTRA_OUTPUT, output).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        if (capture.resolveActivity(getPackageManager()) == null) {
            finishWith(null);
            return;
        }
        startActivityForResult(capture, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri taken = output != null ? output : data == null ? null : data.getData();
        finishWith(resultCode == RESULT_OK && taken != null ? pathOf(taken) : null);
    }

    private String pathOf(Uri uri) {
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    private void finishWith(String path) {
        Action<String> callback = path != null ? sResult : sCancel;
        sResult = null;
        sCancel = null;
        if (callback != null) callback.onAction(path != null ? path : "");
        finish();
    }
}
