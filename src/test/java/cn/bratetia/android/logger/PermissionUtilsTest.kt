package cn.bratetia.android.logger

import android.Manifest
import android.app.Activity
import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * When the screens offer the settings page after a refused permission.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionUtilsTest {
    private val camera = Manifest.permission.CAMERA
    private val audio = Manifest.permission.RECORD_AUDIO

    @Test
    fun refusedPermissionsAreTold() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val app = shadowOf(activity.application)
        app.grantPermissions(camera)
        app.denyPermissions(audio)
        assertTrue(PermissionUtils.hasPermissions(activity, camera))
        assertFalse(PermissionUtils.hasPermissions(activity, camera, audio))
        assertTrue(PermissionUtils.isPermissionDenied(activity, camera, audio))

        // Refused once: the system still explains, so this is no permanent refusal.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(audio, true)
        assertTrue(PermissionUtils.shouldShowRationale(activity, audio))
        assertFalse(PermissionUtils.isPermanentlyDenied(activity, audio))

        // "Don't ask again": no explanation any more, only the settings page helps.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(audio, false)
        assertFalse(PermissionUtils.shouldShowRationale(activity, audio))
        assertTrue(PermissionUtils.isDeniedPermanently(activity, camera, audio))
        assertFalse(PermissionUtils.isPermanentlyDenied(activity, camera))

        // Without an activity the system can't be asked, so nothing counts as permanent.
        assertFalse(PermissionUtils.isPermanentlyDenied(activity.application, audio))
    }
}
