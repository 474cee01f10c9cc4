package cn.daltefen.ipshanghai.ui.publish

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import backend.BackendServer
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.utils.ActivityUtils
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityPublishBinding
import cn.daltefen.ipshanghai.data.UploadConfigBody
import cn.daltefen.ipshanghai.database.AppDatabaseHolder
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.closeScreens
import cn.daltefen.ipshanghai.ui.initRouter
import cn.daltefen.ipshanghai.ui.launch
import cn.daltefen.ipshanghai.ui.nextStarted
import cn.daltefen.ipshanghai.ui.browse.rowWith
import cn.daltefen.ipshanghai.ui.tap
import cn.daltefen.ipshanghai.ui.mine.dialog.SelectPicDialogFragment
import cn.daltefen.ipshanghai.utils.click.ClickUtils
import org.junit.Assert.assertEquals
import cn.daltefen.paper.lib.mediapicker.ui.ImagePickerFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import router.RouterUtils
import java.io.File
import kotlin.concurrent.thread

// Shared by the tests of the publish screens.

/** Before each test: no one signed in, the media permissions granted, an empty gallery, no recent tap. */
fun publishSetUp() {
    ActivityUtils.init(RuntimeEnvironment.getApplication())
    initRouter()
    UserBodyDataStore.loginUpdate(null)
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
    )
    TestGallery.install()
    // The tap filter outlives tests: another test's last tap is forgotten.
    ClickUtils.isFastClick(Any())
}

/** After each test: the screens closed; the storage permission asked for (kept in the app's database) forgotten. */
fun publishTearDown() {
    closeScreens()
    thread { AppDatabaseHolder.database.clearAllTables() }.join()
}

/** The publish screen as RouterUtils opens it with [ext], once its upload config has loaded, and its form. */
fun openPublish(ext: String): Pair<PublishActivity, ActivityPublishBinding> {
    RouterUtils.openPublish(ext)
    return startedPublish()
}

/** The publish screen the app has just started, once its upload config has loaded, and its form. */
fun startedPublish(): Pair<PublishActivity, ActivityPublishBinding> {
    val publish = launch(PublishActivity::class.java, nextStarted())
    awaitMain { PublishConfigCenter.instance[UploadConfigBody::class.java] != null }
    return publish to PublishActivity::class.java.getDeclaredField("rootView").apply { isAccessible = true }.get(publish) as ActivityPublishBinding
}

/**
 * Picks the gallery's newest photo for [form] through the image picker, as a user does, and waits
 * for its upload: then its key asks the server for tags to suggest.
 */
fun pickPhoto(form: ActivityPublishBinding) {
    val asked = { BackendServer.shared().lastRequest("/client/ip/app/label/recommend") }
    val before = asked()
    form.pic.tap()
    val picker = launch(ImagePickerActivity::class.java, nextStarted())
    val fragment = picker.supportFragmentManager.findFragmentById(R.id.fl_container) as ImagePickerFragment
    awaitMain { fragment.imageAdapter.itemCount > 1 }
    tapFirstItem(fragment.imageRecycler)
    picker.findViewById<View>(R.id.tv_next).tap()
    awaitMain { asked() != before }
}

/** Taps the first [count] items of a gallery picker's grid (after its camera cell) once their thumbnails show. */
fun tapFirstItem(grid: RecyclerView, count: Int = 1) {
    fun cell(position: Int) = grid.findViewHolderForAdapterPosition(position)?.itemView
    for (position in 1..count) {
        awaitMain { cell(position)?.findViewById<ImageView>(R.id.L1)?.drawable != null }
        cell(position)!!.tap()
    }
}

/** Taps the row of [list] that shows [text], once it is laid out. */
fun tapRow(list: RecyclerView, text: String) {
    awaitMain { runCatching { list.rowWith(text) }.isSuccess }
    list.rowWith(text).tap()
}

/** Picks the gallery's [count] newest photos in the picture picker dialog [screen] shows, and confirms. */
fun pickInDialog(screen: FragmentManager, count: Int) {
    val dialog = screen.findFragmentByTag("SelectPicDialogFragment") as SelectPicDialogFragment
    val picker = dialog.childFragmentManager.fragments.single() as ImagePickerFragment
    awaitMain { picker.imageAdapter.itemCount > count }
    tapFirstItem(picker.imageRecycler, count)
    assertEquals(count, picker.imageAdapter.selectedImages.size)
    picker.countText.tap()
}

/**
 * The device's gallery, Android's media provider, which the test host lacks: the rows and files of
 * pictures and videos, as the camera leaves them or an app inserts them.
 */
class TestGallery : ContentProvider() {
    private val columns = mapOf(
        "_display_name" to "TEXT", "_data" to "TEXT", "_size" to "INTEGER", "width" to "INTEGER",
        "height" to "INTEGER", "mime_type" to "TEXT", "date_added" to "INTEGER",
        "bucket_display_name" to "TEXT", "duration" to "INTEGER", "title" to "TEXT", "is_pending" to "INTEGER",
    )
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE media (_id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT, " +
            columns.entries.joinToString { "${it.key} ${it.value}" } + ")")
        return true
    }

    private fun where(uri: Uri, selection: String?, args: Array<out String>?): Pair<String, Array<String>> {
        val clauses = mutableListOf("kind=?")
        val values = mutableListOf(uri.pathSegments[1])
        if (uri.pathSegments.size > 3) clauses += "_id=${ContentUris.parseId(uri)}"
        if (selection != null) clauses += "($selection)"
        args?.let { values += it }
        return clauses.joinToString(" AND ") to values.toTypedArray()
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues()
        values?.keySet()?.filter { it in columns }?.forEach { row.put(it, values.getAsString(it)) }
        row.put("kind", uri.pathSegments[1])
        val id = db.insert("media", null, row)
        if (row.getAsString("_data") == null) {
            val file = File(context!!.cacheDir, "gallery/$id").apply { parentFile!!.mkdirs() }
            db.execSQL("UPDATE media SET _data=? WHERE _id=?", arrayOf(file.path, id))
        }
        return ContentUris.withAppendedId(Uri.parse(uri.toString().substringBeforeLast("/media") + "/media"), id)
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        // Glide asks for a ready thumbnail first; the test gallery keeps none, so it reads the file.
        if (uri.pathSegments[2] != "media") return android.database.MatrixCursor(projection ?: arrayOf())
        val (clause, values) = where(uri, selection, args)
        return db.query("media", projection?.map { it }?.toTypedArray(), clause, values, null, null, sort)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        val row = ContentValues()
        values?.keySet()?.filter { it in columns }?.forEach { row.put(it, values.getAsString(it)) }
        val (clause, whereArgs) = where(uri, selection, args)
        return if (row.size() == 0) 0 else db.update("media", row, clause, whereArgs)
    }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        val (clause, values) = where(uri, selection, args)
        return db.delete("media", clause, values)
    }

    override fun getType(uri: Uri): String? = query(uri, arrayOf("mime_type"), null, null, null)
        .use { if (it.moveToFirst()) it.getString(0) else null }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val path = query(uri, arrayOf("_data"), null, null, null).use { it.moveToFirst(); it.getString(0) }
        return ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.parseMode(mode))
    }

    companion object {
        /** An empty gallery, as the media provider of the app under test. */
        fun install(): TestGallery = Robolectric.setupContentProvider(TestGallery::class.java, MediaStore.AUTHORITY)

        /** A photo the camera took: a PNG of one colour in DCIM/Camera, and its row. */
        fun addPicture(name: String, width: Int, height: Int, color: Int): Uri {
            val context = RuntimeEnvironment.getApplication()
            val file = File(context.cacheDir, "DCIM/Camera/$name").apply { parentFile!!.mkdirs() }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put("_display_name", name); put("_data", file.path); put("_size", file.length())
                put("width", width); put("height", height); put("mime_type", "image/png")
                put("date_added", System.currentTimeMillis() / 1000); put("bucket_display_name", "Camera")
            })!!
        }

        /**
         * A clip the camera recorded (the backend's 2-second one) in DCIM/Camera, and its row; the
         * test host decodes no video, so its first frame is given to the platform's frame reader.
         */
        fun addVideo(name: String, frame: Bitmap): Uri {
            val context = RuntimeEnvironment.getApplication()
            val file = File(context.cacheDir, "DCIM/Camera/$name").apply { parentFile!!.mkdirs() }
            File("stubs/server/media/clip.mp4").copyTo(file, true)
            val uri = context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put("_display_name", name); put("_data", file.path); put("_size", file.length())
                put("width", frame.width); put("height", frame.height); put("mime_type", "video/mp4"); put("duration", 2000)
                put("date_added", System.currentTimeMillis() / 1000); put("bucket_display_name", "Camera")
            })!!
            for (time in 0L..1L) ShadowMediaMetadataRetriever.addFrame(context, uri, time, frame)
            return uri
        }
    }
}
