package cn.daltefen.ipshanghai.ui.browse

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api2.UserApi
import app.request.JsonRequests
import backend.BackendServer
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.launch
import cn.daltefen.ipshanghai.ui.nextStarted
import cn.daltefen.ipshanghai.ui.tap
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf

// Shared by the browse tests, beside the screens' helpers in ../EventsTesting.kt.

/** The screen the app last started (through RouterUtils and ARouter), created and shown. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> started(): T {
    val intent = nextStarted()
    assertNotNull("no screen started", intent)
    return launch(Class.forName(intent!!.component!!.className) as Class<T>, intent)
}

/** A screen's or fragment's view binding, kept in its private field "binding". */
@Suppress("UNCHECKED_CAST")
fun <B> Any.binding(): B = javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(this) as B

/** Signs in by an SMS code (a new number makes a new user), kept as the app's login keeps it. */
fun signInByCode(mobile: String) {
    val backend = BackendServer.shared()
    fun body(verCode: String?) = JsonRequests.JsonParamsBuilder().put("mobile", mobile).put("verType", 6)
        .apply { verCode?.let { put("verCode", it) } }.build()
    val sent = UserApi.getCaptcha(body(null)).test()
    awaitMain { sent.valueCount() + sent.errorCount() > 0 }
    val login = UserApi.updateAvatar(body(backend.sentCode(mobile))).test()
    awaitMain { login.valueCount() + login.errorCount() > 0 }
    UserBodyDataStore.loginUpdate(login.values()[0].userInfo)
}

/** The texts a view shows (a list: the rows it has laid out). */
fun View.texts(): List<String> {
    val out = ArrayList<String>()
    fun collect(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
    }
    collect(this)
    return out
}

/** The texts of every row, the list scrolled through from the top (it stays at the bottom). */
fun RecyclerView.allTexts(): Set<String> {
    scrollToPosition(0)
    val out = LinkedHashSet<String>()
    var offset = -1
    while (offset != computeVerticalScrollOffset()) {
        offset = computeVerticalScrollOffset()
        shadowOf(Looper.getMainLooper()).idle()
        out.addAll(texts())
        scrollBy(0, height)
    }
    return out
}

/** The laid-out row that shows [text]. */
fun RecyclerView.rowWith(text: String): View {
    for (i in 0 until childCount) {
        val found = ArrayList<View>()
        getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        if (found.isNotEmpty()) return getChildAt(i)
    }
    throw AssertionError("no row shows $text: ${texts()}")
}

/** Taps what shows exactly [text] (or the nearest view above it that takes taps). */
fun View.tap(text: String) {
    val found = ArrayList<View>()
    findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
    var v: View = found.firstOrNull { (it as TextView).text.toString() == text } ?: throw AssertionError("no $text")
    while (!v.hasOnClickListeners()) v = v.parent as View
    v.tap()
}
