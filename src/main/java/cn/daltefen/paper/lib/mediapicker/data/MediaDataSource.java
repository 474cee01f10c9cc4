/*
 * Turns MediaStore rows into picker models and groups the images by folder. load() and
 * loadVideos() run queryFolders() and queryVideos() through RxJava on the io scheduler and hand
 * the list to the callback on the main thread, or an empty list on an error, unless release()
 * disposes the query first. The static helpers build models for media the camera has just
 * produced, first from MediaStore and then from the file itself. They also read a video's rotation
 * and first-frame thumbnail with MediaMetadataRetriever, releasing each retriever in finally.
 */
package cn.daltefen.paper.lib.mediapicker.data;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.ui.photo.module.VideoModule;
import cn.daltefen.paper.lib.mediapicker.bean.ImageFolder;
import cn.daltefen.paper.lib.mediapicker.bean.ImageItem;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Reads the device's gallery through MediaStore: the images, newest first, in folders (the first
 * one, "/", holds them all), and the videos. Queries run on the io scheduler and results arrive on
 * the main thread; release() drops a query still running.
 */
public class MediaDataSource {

    public interface LoadCallback {
        void onFoldersLoaded(ArrayList<ImageFolder> folders);

        void onDataReset();
    }

    public interface VideoDataListener {
        void onVideosLoaded(ArrayList<VideoModule> videos);
    }

    /**
     * imageItem() reads these columns by position, _ID at 0 through DATE_ADDED at 7, so reordering
     * them breaks every item built from a query, including those from imageItemFromUri.
     */
    private static final String[] IMAGE_COLUMNS = {
            MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
    };
    /**
     * queryVideos() reads these by position, _ID at 0 through DURATION at 8; the order here must
     * stay in step with its getters.
     */
    private static final String[] VIDEO_COLUMNS = {
            MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.SIZE, MediaStore.Video.Media.WIDTH, MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.MIME_TYPE, MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.DURATION,
    };

    private final Context context;
    /**
     * Holds every running query so that release() can drop them together; clear() keeps the
     * container usable for later loads.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public MediaDataSource(Context context) {
        // The application context is kept, so a query still running doesn't hold on to the screen
        // that started it.
        this.context = context.getApplicationContext();
    }

    public void load(LoadCallback callback) {
        // fromCallable runs queryFolders on an io thread once subscribed. An exception from the
        // query, such as a SecurityException without the read permission, reaches the callback as
        // an empty folder list on the main thread.
        disposables.add(Observable.fromCallable(this::queryFolders)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onFoldersLoaded, e -> callback.onFoldersLoaded(new ArrayList<>())));
    }

    public void loadVideos(VideoDataListener listener) {
        disposables.add(Observable.fromCallable(() -> queryVideos(context, null, null))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onVideosLoaded, e -> listener.onVideosLoaded(new ArrayList<>())));
    }

    public void release() {
        disposables.clear();
    }

    private ArrayList<ImageFolder> queryFolders() {
        ArrayList<ImageItem> images = new ArrayList<>();
        // Newest first (DATE_ADDED DESC), so each folder's first image, which becomes its cover
        // below, is its newest.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                IMAGE_COLUMNS, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor yields no images, and so an empty folder list.
            while (cursor != null && cursor.moveToNext()) {
                images.add(imageItem(cursor));
            }
        }
        ArrayList<ImageFolder> folders = new ArrayList<>();
        // With no images there is no all-images folder either, which keeps the cover step below
        // from reading an empty list.
        if (images.isEmpty()) return folders;
        // The all-images folder comes first with path "/", and every image goes into it.
        ImageFolder all = folder(context.getString(R.string.O0), "/");
        folders.add(all);
        // Keyed by parent directory path. LinkedHashMap keeps folders in the order their newest
        // image was met, so the folders with the most recent images come first.
        Map<String, ImageFolder> byPath = new LinkedHashMap<>();
        for (ImageItem image : images) {
            all.images.add(image);
            // Images without a path, or whose path has no parent, appear only in the all-images
            // folder. Example: /sdcard/DCIM/Camera/a.jpg goes into a folder named "Camera" under
            // the key /sdcard/DCIM/Camera.
            File parent = image.path == null ? null : new File(image.path).getParentFile();
            if (parent == null) continue;
            ImageFolder folder = byPath.get(parent.getPath());
            if (folder == null) {
                folder = folder(parent.getName(), parent.getPath());
                byPath.put(parent.getPath(), folder);
            }
            folder.images.add(image);
        }
        folders.addAll(byPath.values());
        // Every folder here holds at least one image: the all-images folder because the list isn't
        // empty, and the others because each is created only when an image is added to it.
        for (ImageFolder folder : folders) folder.cover = folder.images.get(0);
        return folders;
    }

    private static ImageFolder folder(String name, String path) {
        ImageFolder folder = new ImageFolder();
        folder.name = name;
        folder.path = path;
        return folder;
    }

    private static ImageItem imageItem(Cursor cursor) {
        ImageItem item = new ImageItem();
        // The Uri is built from the row id, so two queries of the same row give equal items.
        item.uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
        item.name = cursor.getString(1);
        item.path = cursor.getString(2);
        item.size = cursor.getLong(3);
        item.width = cursor.getInt(4);
        item.height = cursor.getInt(5);
        item.mimeType = cursor.getString(6);
        item.addTime = cursor.getLong(7);
        return item;
    }

    /** A picture the camera saved at this path. */
    public static ImageItem imageItemFromPath(String path) {
        File file = new File(path);
        ImageItem item = new ImageItem();
        item.uri = Uri.fromFile(file);
        item.path = path;
        item.name = file.getName();
        item.size = file.length();
        // lastModified is in milliseconds and DATE_ADDED in seconds; dividing by 1000 puts both in
        // seconds, so 12345 ms becomes 12.
        item.addTime = file.lastModified() / 1000;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the header is decoded: no bitmap is allocated, and just outWidth, outHeight and
        // outMimeType are filled.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // A file that can't be decoded leaves the sizes at -1; max() turns that into 0.
        item.width = Math.max(bounds.outWidth, 0);
        item.height = Math.max(bounds.outHeight, 0);
        item.mimeType = bounds.outMimeType;
        return item;
    }

    /** A picture the camera wrote into this MediaStore entry. */
    public static ImageItem imageItemFromUri(Uri uri) {
        // No context is passed in, so the resolver comes from the application.
        ContentResolver resolver = cn.bratetia.android.utils.ActivityUtils.getApplication().getContentResolver();
        try (Cursor cursor = resolver.query(uri, IMAGE_COLUMNS, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                ImageItem item = imageItem(cursor);
                // The caller's Uri replaces the one imageItem() built from the row id.
                item.uri = uri;
                return item;
            }
        }
        // There is no row for this Uri: the item carries only the Uri, its name and path stay null
        // and its sizes 0.
        ImageItem item = new ImageItem();
        item.uri = uri;
        return item;
    }

    /**
     * selection and args narrow the query: fromPath passes DATA=? with the file path, and
     * loadVideos passes nulls to get every video, newest first.
     */
    private static ArrayList<VideoModule> queryVideos(Context context, @Nullable String selection, @Nullable String[] args) {
        ArrayList<VideoModule> videos = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                VIDEO_COLUMNS, selection, args, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                VideoModule video = new VideoModule();
                video.setId(cursor.getLong(0));
                video.setUri(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video.getId()));
                video.setName(cursor.getString(1));
                video.setPath(cursor.getString(2));
                video.setSize(cursor.getLong(3));
                video.setWidth(cursor.getInt(4));
                video.setHeight(cursor.getInt(5));
                video.setMimeType(cursor.getString(6));
                video.setAddTime(cursor.getLong(7));
                video.setDuration(cursor.getLong(8));
                videos.add(video);
            }
        }
        return videos;
    }

    /** The gallery's entry for a video the camera recorded at this path and Uri. */
    public static VideoModule fromUri(Context context, String path, Uri uri) {
        VideoModule video = fromPath(context, path);
        if (video.getUri() == null) video.setUri(uri);
        return video;
    }

    /** The gallery's entry for the video at this path, or one read from the file itself. */
    public static VideoModule fromPath(Context context, String path) {
        // The query matches the stored file path exactly. A file that MediaStore hasn't scanned
        // yet falls through to reading the file itself.
        List<VideoModule> found = queryVideos(context, MediaStore.Video.Media.DATA + "=?", new String[]{path});
        if (!found.isEmpty()) return found.get(0);
        File file = new File(path);
        VideoModule video = new VideoModule();
        video.setPath(path);
        video.setUri(Uri.fromFile(file));
        video.setName(file.getName());
        video.setSize(file.length());
        // Seconds, matching DATE_ADDED from the query.
        video.setAddTime(file.lastModified() / 1000);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // Metadata comes as text; parse() turns a missing or non-numeric value into 0.
            video.setDuration(parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
            video.setWidth((int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
            video.setHeight((int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
            video.setMimeType(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE));
        } catch (RuntimeException ignored) {
            // not a readable video: its sizes stay 0
        } finally {
            // Released in finally whether or not the file could be read.
            release(retriever);
        }
        return video;
    }

    /** The video's rotation in degrees (0 when unknown). */
    public static int readRotation(Context context, VideoModule video) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // setSource picks the resolver for a content Uri and the file path otherwise.
            setSource(retriever, context, video.getUri(), video.getPath());
            // Rotation comes as text in degrees, so "90" gives 90 and a missing value gives 0.
            return (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        } catch (RuntimeException e) {
            return 0;
        } finally {
            release(retriever);
        }
    }

    /**
     * Writes the video's first frame as a JPEG into the cache and returns its path ("" when no frame
     * can be read).
     */
    public static String createVideoThumb(Context context, VideoModule video) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            setSource(retriever, context, video.getUri(), video.getPath());
            // Asks for the frame at time 0 µs; with the default option this is the nearest sync
            // frame.
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null) return "";
            File dir = new File(context.getCacheDir(), "video_thumbs");
            dir.mkdirs();
            // The name is the hash of the Uri text, or of the path when there is no Uri, so the
            // same video maps to the same file and a later call overwrites it.
            File file = new File(dir, Math.abs(String.valueOf(video.getUri() != null ? video.getUri() : video.getPath()).hashCode()) + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                // try-with-resources closes the stream before the path is returned; a failed write
                // is caught below.
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file.getPath();
        } catch (Exception e) {
            return "";
        } finally {
            release(retriever);
        }
    }

    private static void setSource(MediaMetadataRetriever retriever, Context context, Uri uri, String path) {
        // A content Uri, or any other non-file scheme, needs the Context overload so that the
        // resolver opens it. File Uris and a null Uri go by path.
        if (uri != null && !"file".equals(uri.getScheme())) {
            retriever.setDataSource(context, uri);
        } else {
            retriever.setDataSource(TextUtils.isEmpty(path) && uri != null ? uri.getPath() : path);
        }
    }

    private static long parse(String value) {
        try {
            // The value is parsed as a double and truncated, so "1234.9" becomes 1234; null or
            // unparsable text gives 0.
            return value == null ? 0 : (long) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            // Swallowing an exception here keeps a throw from the finally blocks above from
            // replacing those methods' results.
            retriever.release();
        } catch (Exception ignored) {
            // already released
        }
    }
}
