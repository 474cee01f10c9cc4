package cn.daltefen.ipshanghai.utils

import android.content.pm.PackageManager
import android.os.Looper
import androidx.activity.ComponentActivity
import cn.bratetia.android.utils.ActivityUtils
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.DialogPermissionBinding
import cn.daltefen.ipshanghai.database.AppDatabaseHolder
import cn.daltefen.ipshanghai.database.PermissionLogHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.concurrent.thread

/**
 * A screen asks for a permission group by its type code: the tip shows over the screen while the
 * system asks, the answer reaches the caller, and the group is logged so that the tip is not shown
 * again.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionRequestTest {

    @Test
    fun theTipShowsOnceWhileTheSystemAsksAndTheAnswerReachesTheCaller() {
        ActivityUtils.init(RuntimeEnvironment.getApplication())
        // the database outlives a test: start with no group asked for before
        thread { AppDatabaseHolder.database.clearAllTables() }.join()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val answers = mutableListOf<Boolean>()

        // storage ("3") is the three media permissions on this Android version
        requestPermissions(activity, "3") { answers += it }
        val tip = activity.findViewById<android.view.View>(R.id.l8)
        assertNotNull(tip)
        assertEquals("存储空间使用说明", DialogPermissionBinding.bind(tip).titleText.text.toString())
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(MEDIA_PERMISSIONS.toList(), asked.requestedPermissions.toList())

        // one of the three granted: the caller hears a refusal
        val denied = PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, denied, denied))
        assertEquals(listOf(false), answers)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(activity.findViewById(R.id.l8))
        val end = System.currentTimeMillis() + 10_000
        while (!PermissionLogHelper.hasPermissions(MEDIA_PERMISSIONS.joinToString("")) &&
            System.currentTimeMillis() < end) Thread.sleep(10)

        // asked before and no rationale due: the next screen's request goes without the tip
        val next = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        requestPermissions(next, "3") { answers += it }
        assertNull(next.findViewById(R.id.l8))
        val again = shadowOf(next).lastRequestedPermission
        shadowOf(next.application).grantPermissions(*MEDIA_PERMISSIONS)
        next.onRequestPermissionsResult(again.requestCode, again.requestedPermissions,
            IntArray(3) { PackageManager.PERMISSION_GRANTED })
        assertEquals(listOf(false, true), answers)
    }
}
