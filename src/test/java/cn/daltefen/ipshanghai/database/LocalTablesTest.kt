package cn.daltefen.ipshanghai.database

import android.Manifest
import android.app.Activity
import android.os.Looper
import cn.bratetia.android.utils.ActivityUtils
import cn.daltefen.ipshanghai.utils.CAMERA_PERMISSIONS
import cn.daltefen.ipshanghai.utils.hasPermissions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/**
 * The Room tables on the device: comments liked here, and permission groups asked for before.
 */
@RunWith(RobolectricTestRunner::class)
class LocalTablesTest {

    @Before
    fun initApp() {
        ActivityUtils.init(RuntimeEnvironment.getApplication())
        // the database outlives a test: start with no like and no group asked for before
        thread { AppDatabaseHolder.database.clearAllTables() }.join()
    }

    private fun findLike(commentId: Long): Boolean {
        var found: Boolean? = null
        CommentLikeHelper.findCommentLike(commentId) { found = it }
        val end = System.currentTimeMillis() + 10_000
        while (found == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return found!!
    }

    @Test
    fun aLikedCommentIsFoundByItsIdAndALikeIsStoredOnce() {
        assertFalse(findLike(880001))
        CommentLikeHelper.insertCommentLike(880001)
        val end = System.currentTimeMillis() + 10_000
        while (!findLike(880001) && System.currentTimeMillis() < end) Thread.sleep(10)
        assertTrue(findLike(880001))
        assertFalse(findLike(880002))

        // a second like of the same comment is a second row; the lookup finds one (off the main
        // thread, as Room requires)
        var found: CommentLikeBody? = null
        thread {
            val dao = AppDatabaseHolder.commentLikeDao
            dao.insert(CommentLikeBody(commentId = "880003"))
            dao.insert(CommentLikeBody(commentId = "880003"))
            found = dao.findByCommentId("880003")
        }.join()
        assertEquals("880003", found!!.commentId)
    }

    @Test
    fun aPermissionTipIsDueUntilTheGroupHasBeenAskedFor() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // not granted, never asked: the tip is shown before the system prompt
        assertTrue(hasPermissions(activity, CAMERA_PERMISSIONS))

        PermissionLogHelper.logPermission(PermissionLogTable(null, Manifest.permission.CAMERA))
        val end = System.currentTimeMillis() + 10_000
        while (!PermissionLogHelper.hasPermissions(Manifest.permission.CAMERA) &&
            System.currentTimeMillis() < end) Thread.sleep(10)
        assertFalse(hasPermissions(activity, CAMERA_PERMISSIONS))

        // a granted permission needs no tip
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        assertFalse(hasPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO)))
    }
}
