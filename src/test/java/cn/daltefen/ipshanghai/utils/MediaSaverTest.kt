/*
 * The tests register MediaRows under MediaStore's authority, so that every insert and update made
 * by MediaSaver and FileHelper lands in in-memory lists. The first test checks the collection URI,
 * relative folder, display name and pending flag of each inserted row, and that marking a row
 * written clears the flag on that same URI. The second test also routes the output stream for the
 * expected row into a byte buffer, which shows that the file's bytes reach the row. It then checks
 * that a missing source leaves a row inserted but never updated.
 */
package cn.daltefen.ipshanghai.utils

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import java.io.File
import cn.bratetia.android.utils.ActivityUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Where a saved download goes: each media type's collection and folder, pending until written.
 */
@RunWith(RobolectricTestRunner::class)
class MediaSaverTest {

    /** Android's media provider, which the test host lacks: keeps each row it is given. */
    class MediaRows : ContentProvider() {
        /**
         * Each entry pairs the target URI with a copy of the values, so later changes by the
         * caller do not alter what was recorded.
         */
        val inserted = mutableListOf<Pair<Uri, ContentValues>>()
        val updated = mutableListOf<Pair<Uri, ContentValues>>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            inserted += uri to ContentValues(values)
            // Appends the running count of inserts: the first row in any collection comes back as
            // collection/1, which is the URI the second test predicts.
            return Uri.withAppendedPath(uri, inserted.size.toString())
        }
        /**
         * Records the values and reports one changed row, whatever the selection.
         */
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?): Int {
            updated += uri to ContentValues(values)
            return 1
        }
        /**
         * Queries return no cursor, types are unknown and deletes remove nothing; the tests do not
         * use these.
         */
        override fun query(u: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun eachMediaTypeGoesToItsCollectionAndFolderAndStaysPendingUntilWritten() {
        // Creates a new provider instance for each test, so both lists start empty.
        val media = Robolectric.setupContentProvider(MediaRows::class.java, MediaStore.AUTHORITY)
        val context = RuntimeEnvironment.getApplication()

        MediaSaver.insertImageUri(context, "a.jpg")
        MediaSaver.insertVideoUri(context, "b.mp4")
        // Only this URI is kept, for the update checked below; !! fails the test if the insert
        // returned null.
        val audio = MediaSaver.insertAudioUri(context, "c.mp3")!!
        // With path set to null, the row's folder is the bare Music directory, with no subfolder.
        MediaSaver.insertAudioUri(context, "d.mp3", path = null)

        fun row(i: Int, column: String) = media.inserted[i].second.getAsString(column)
        assertEquals(
            listOf(
                MediaStore.Images.Media.getContentUri("external_primary"),
                MediaStore.Video.Media.getContentUri("external_primary"),
                MediaStore.Audio.Media.getContentUri("external_primary"),
                MediaStore.Audio.Media.getContentUri("external_primary")
            ),
            media.inserted.map { it.first }
        )
        // Images go under Pictures, video under DCIM and audio under Music, each in a mediaapp
        // subfolder unless the path is null.
        assertEquals(
            listOf("Pictures/mediaapp", "DCIM/mediaapp", "Music/mediaapp", "Music"),
            (0..3).map { row(it, MediaStore.MediaColumns.RELATIVE_PATH) }
        )
        assertEquals(listOf("a.jpg", "b.mp4", "c.mp3", "d.mp3"), (0..3).map { row(it, MediaStore.MediaColumns.DISPLAY_NAME) })
        // IS_PENDING is read as text, so each row holds "1" until it is marked written.
        assertEquals(listOf("1", "1", "1", "1"), (0..3).map { row(it, MediaStore.MediaColumns.IS_PENDING) })

        // Must be given the URI that insert returned, since the update is matched against it.
        MediaSaver.markMediaWritten(context, audio)
        assertEquals(audio, media.updated.single().first)
        assertEquals(0, media.updated.single().second.getAsInteger(MediaStore.MediaColumns.IS_PENDING))
    }

    @Test
    fun aSavedImageHoldsTheFilesBytesAndIsShownOnlyOnceWritten() {
        val media = Robolectric.setupContentProvider(MediaRows::class.java, MediaStore.AUTHORITY)
        val context = RuntimeEnvironment.getApplication()
        // the files are copied through the application that App.onCreate hands to ActivityUtils
        ActivityUtils.init(context)
        // The first insert into the Images collection, so MediaRows numbers it 1.
        val row = Uri.withAppendedPath(MediaStore.Images.Media.getContentUri("external_primary"), "1")
        val written = ByteArrayOutputStream()
        // Opening this row for writing now goes into the buffer, so its contents can be compared.
        shadowOf(context.contentResolver).registerOutputStream(row, written)
        // 10,000 bytes that cycle through 0 to 255, because toByte wraps; index 300, for example,
        // holds 44.
        val source = File(context.cacheDir, "poster.png").apply { writeBytes(ByteArray(10_000) { it.toByte() }) }

        assertEquals(row, FileHelper.saveImageToGallery(source, "poster.png", "image/png"))
        assertArrayEquals(source.readBytes(), written.toByteArray())
        assertEquals("image/png", media.inserted.single().second.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertEquals(row, media.updated.single().first)

        // a source file that is gone: the new row is never marked written
        assertThrows(Exception::class.java) {
            // Called without a MIME type argument.
            FileHelper.saveImageToGallery(File(context.cacheDir, "gone.png"), "gone.png")
        }
        // The insert still happened even though the copy failed, while the update count stays at
        // one.
        assertEquals(2, media.inserted.size)
        assertEquals(1, media.updated.size)
    }
}
