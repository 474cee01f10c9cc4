/*
 * Checks the stores directly, with no network. UserBodyDataStore keeps the signed-in user,
 * AppSettingsDataStore the token, and ProtoLoadConfigDataStore the loaded config. Each test first
 * gives ActivityUtils the app context. Login writes the user and the token together, and a null
 * login clears both. A config update leaves an already accepted agreement in place.
 */
package cn.daltefen.ipshanghai.store

import cn.bratetia.android.utils.ActivityUtils
import cn.daltefen.ipshanghai.data.AndroidVersionBody
import cn.daltefen.ipshanghai.data.LoadConfigBody
import cn.daltefen.ipshanghai.data.UserBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The signed-in user and the loaded config, kept in the app's proto DataStores. */
@RunWith(RobolectricTestRunner::class)
class LocalStoreTest {

    @Before
    fun initApp() {
        ActivityUtils.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun loginKeepsTheUserAndTokenUntilLogout() {
        // A login with a user also stores that user's token, which is read back through
        // AppSettingsDataStore.
        UserBodyDataStore.loginUpdate(
            UserBody(userId = 7, token = "tk", nickName = "Nick", realName = "Real", integral = 2.5, ipPlace = "上海")
        )

        val user = UserBodyDataStore.getUserBody()!!
        assertEquals(7L, user.userId)
        assertEquals("Nick", user.nickName)
        assertEquals("Real", user.realName)
        // integral is a Double, compared with zero tolerance.
        assertEquals(2.5, user.integral!!, 0.0)
        assertEquals("上海", user.ipPlace)
        assertEquals("tk", AppSettingsDataStore.getUserToken())
        assertTrue(AppSettingsDataStore.isUser(7))

        // A null login is a logout: the user is gone, and isUser is false for the old id.
        UserBodyDataStore.loginUpdate(null)
        assertNull(UserBodyDataStore.getUserBody())
        assertFalse(AppSettingsDataStore.isUser(7))
    }

    @Test
    fun configUpdateKeepsTheAgreementAndStoresTheVersion() {
        // The agreement is accepted before the update, so the check below shows that update keeps
        // it.
        ProtoLoadConfigDataStore.acceptAgreement()
        ProtoLoadConfigDataStore.update(LoadConfigBody().apply {
            bootAdUrl = "http://127.0.0.1/ad"
            empowerTypeList = "1,2"
            blackAndWhiteMode = 2
            androidVersion = AndroidVersionBody().apply { updateVersion = "12"; versionName = "1.2" }
        })

        assertTrue(ProtoLoadConfigDataStore.isAcceptAgreement)
        assertEquals("1.2", ProtoLoadConfigDataStore.androidVersion.versionName)
        assertEquals(2, ProtoLoadConfigDataStore.blackAndWhiteMode)
        assertEquals("1,2", ProtoLoadConfigDataStore.empowerTypeList)
    }
}
