package cn.daltefen.ipshanghai.ui.work

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import api2.UserApi
import app.request.JsonRequests
import backend.BackendServer
import cn.bratetia.android.utils.ActivityUtils
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.awaitMain
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** The works part's test helpers: the server, sign-in, screens, waiting on the main looper. */
object WorksTestSupport {
    val backend = BackendServer.shared()

    fun init() {
        ActivityUtils.init(RuntimeEnvironment.getApplication())
        AppSettingsDataStore.updateToken("")
    }

    private fun body(vararg f: Pair<String, Any>) =
        JsonRequests.JsonParamsBuilder().apply { f.forEach { put(it.first, it.second) } }.build()

    /** Signs [mobile] in by SMS code through the app's api and stores, as a login screen does. */
    fun signIn(mobile: String): Long {
        var user: UserBody? = null
        UserApi.getCaptcha(body("mobile" to mobile, "verType" to 6)).subscribe({
            UserApi.updateAvatar(body("mobile" to mobile, "verType" to 6, "verCode" to backend.sentCode(mobile)))
                .subscribe({ user = it.userInfo }, {})
        }, {})
        awaitMain { user != null }
        AppSettingsDataStore.updateToken(user!!.token)
        AppSettingsDataStore.updateUserId(user!!.userId)
        UserBodyDataStore.update(user)
        return user!!.userId ?: 0L
    }

    /** Starts [cls] with the extras the router gives it. */
    fun <T : Activity> open(cls: Class<T>, vararg extras: Pair<String, Any>): ActivityController<T> {
        val intent = Intent(RuntimeEnvironment.getApplication(), cls)
        extras.forEach { (k, v) -> if (v is Long) intent.putExtra(k, v) else intent.putExtra(k, v as Boolean) }
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** The JSON body of the last request on the app's [path]. */
    fun sent(path: String) = JSONObject(JSONObject(backend.lastRequest("/client/ip/app/$path")).getString("body"))

    /** Lays [list] out in a real size, so its holders bind. */
    fun layout(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
    }
}
