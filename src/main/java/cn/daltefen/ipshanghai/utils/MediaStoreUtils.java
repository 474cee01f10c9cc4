/*
 * Moves bytes between local files, streams and content URIs through the application's
 * ContentResolver, and creates MediaStore entries for images and videos. A save can insert an
 * entry with insertImage or insertVideo and then write into the returned URI with copyFileToUri or
 * copyStreamToUri. saveUriToFile goes the other way, copying a content URI into the cache temp
 * directory under its display name. The write helpers report failure as false and print the
 * exception, while saveUriToFile throws IOException.
 */
package cn.daltefen.ipshanghai.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import cn.bratetia.android.utils.ActivityUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MediaStoreUtils {

    private static final int EOF = -1;
    private static final int BUFFER_SIZE = 1024 * 4;
    private static final String SCHEME_CONTENT = "content";


    /**
     * Counts in a long, so totals past the int range are kept; neither stream is closed here.
     */
    private static long copyStream(InputStream input, OutputStream output) throws IOException {
        long count = 0;
        int n;
        byte[] buffer = new byte[BUFFER_SIZE];
        while (EOF != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    /**
     * Returns false when the URI is null, the resolver gives no output stream, the file does not
     * exist or any exception occurs; it returns true only after copyStreamFlushing has copied the
     * whole file.
     */
    public static boolean copyFileToUri(final String filePath, final Uri insertUri) {
        if (insertUri == null) {
            return false;
        }
        ContentResolver contentResolver = ActivityUtils.getApplication().getContentResolver();
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            outputStream = contentResolver.openOutputStream(insertUri);
            if (outputStream == null) {
                return false;
            }
            File file = new File(filePath);
            if (file.exists()) {
                inputStream = new FileInputStream(file);
                // copyStreamFlushing closes both streams before returning; the finally block below
                // then closes them again.
                return copyStreamFlushing(outputStream, inputStream);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;

    }

    /**
     * Flushes after every chunk and closes both streams whether or not the copy succeeded, so
     * callers must not reuse them; returns false for a null stream or an IOException while
     * copying.
     */
    private static boolean copyStreamFlushing(final OutputStream os, final InputStream is) {
        if (os != null && is != null) {
            try {
                int length;
                byte[] buffer = new byte[BUFFER_SIZE];
                while ((length = is.read(buffer)) != -1) {
                    os.write(buffer, 0, length);
                    os.flush();
                }
                return true;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    os.close();
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Closes inputStream on every path past the null URI check, including when no output stream
     * opens, so the caller hands over that stream.
     */
    public static boolean copyStreamToUri(final InputStream inputStream, final Uri insertUri) {
        if (insertUri == null) {
            return false;
        }
        ContentResolver contentResolver = ActivityUtils.getApplication().getContentResolver();
        OutputStream outputStream = null;
        try {
            outputStream = contentResolver.openOutputStream(insertUri);
            if (outputStream == null) {
                return false;
            }

            if (inputStream != null) {
                return copyStreamFlushing(outputStream, inputStream);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;

    }

    /**
     * Returns the existing file when one with the same name is already in the cache temp
     * directory, without comparing contents, so two URIs with the same display name map to one
     * file.
     */
    public static File saveUriToFile(Context context, Uri uri) throws IOException {
        ContentResolver contentResolver = context.getContentResolver();
        InputStream inputStream = contentResolver.openInputStream(uri);
        // Keeping only the last path segment and rejecting empty, "." and ".." names makes the
        // target a direct child of the cache temp directory; for example, a display name "a/b.jpg"
        // becomes "b.jpg".
        String name = new File(getDisplayName(context, uri)).getName();
        if (name.isEmpty() || ".".equals(name) || "..".equals(name)) {
            if (inputStream != null) {
                inputStream.close();
            }
            throw new IOException("Invalid file name: " + name);
        }
        File file = new File(FileHelper.getCacheTempDirectory(), name);
        if (file.exists()) {
            if (inputStream != null) {
                inputStream.close();
            }
            return file;
        }

        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // With no file to copy into, the input is closed and the caller gets the failure.
            if (inputStream != null) {
                inputStream.close();
            }
            throw e;
        }
        try {
            // A null input stream from the resolver leaves an empty file, which is still returned.
            if (inputStream != null) {
                copyStream(inputStream, outputStream);
            }
        } catch (IOException e) {
            // A partial copy is not kept, so a later call copies again instead of returning it.
            file.delete();
            throw e;
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        }
        return file;
    }

    /**
     * For content URIs, prefers the DISPLAY_NAME column of the first row; otherwise, or when the
     * query fails, has no rows or gives null, it falls back to the text after the last separator
     * of the URI path, so /x/y.png gives y.png.
     */
    private static String getDisplayName(Context context, Uri uri) {
        String displayName = null;
        if (SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME);
                    displayName = cursor.getString(nameIndex);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (displayName == null) {
            String fileName = uri.getPath();
            displayName = fileName;
            int cut = fileName.lastIndexOf(File.separator);
            if (cut != -1) {
                displayName = fileName.substring(cut + 1);
            }
        }
        return displayName;
    }

    /**
     * Returns null without inserting when directoryPath is empty; otherwise it returns the
     * resolver's insert result, the URI to write the content into, with RELATIVE_PATH placing the
     * entry under that directory.
     */
    public static Uri insertImage(Context context, String fileName, String directoryPath) {
        if (TextUtils.isEmpty(directoryPath)) {
            return null;
        }
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.DESCRIPTION, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, directoryPath);
        return contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }


    /**
     * Mirrors insertImage with a video MIME type, inserting into the external video collection.
     */
    public static Uri insertVideo(Context context, String fileName, String directoryPath) {
        if (TextUtils.isEmpty(directoryPath)) {
            return null;
        }
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.DESCRIPTION, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "video/*");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, directoryPath);
        return contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }


}
