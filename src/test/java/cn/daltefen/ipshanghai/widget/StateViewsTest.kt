package cn.daltefen.ipshanghai.widget

import cn.daltefen.ipshanghai.ui.tap
import android.app.Activity
import android.view.View
import app.state.NormalStateViewHelper
import cn.bratetia.android.net.response.ApiException
import cn.daltefen.ipshanghai.ui.base.StatePageHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The state page over a screen's content: loading, empty, error or none (the content shows).
 */
@RunWith(RobolectricTestRunner::class)
class StateViewsTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** A state view on screen over one content child, as the screens' layouts hold it. */
    private fun stateOnScreen(): Pair<IPShanghaiState, View> {
        val state = IPShanghaiState(activity)
        val content = View(activity)
        state.addView(content)
        activity.setContentView(state)
        return state to content
    }

    /** The children shown over the content: [content] alone when no state view is shown. */
    private fun IPShanghaiState.shown() = (0 until childCount).map { getChildAt(it) }

    @Test
    fun theHelperShowsTheStateEachOfItsMethodsNames() {
        val (state, content) = stateOnScreen()
        val helper = NormalStateViewHelper()
        helper.bind(state) {}
        val views = listOf(state.viewFromError, state.viewFromEmpty, state.viewFromLoading)
        val (error, empty, loading) = views

        helper.showLoading()
        assertEquals(listOf(content, loading), state.shown())
        helper.showEmpty()
        assertEquals(listOf(content, empty), state.shown())
        helper.showError(ApiException(1002))
        assertEquals(listOf(content, error), state.shown())
        assertEquals("网络异常，点击重试", helper.errorBinding!!.errorMessageText.text.toString())
        helper.showContent()
        assertEquals(listOf(content), state.shown())

        // 10312 shows the not-found page registered as state 4 instead of the error page
        helper.showError(ApiException(10312))
        assertEquals(2, state.childCount)
        assertEquals(false, state.getChildAt(1) in views)
    }

    @Test
    fun aStateViewNotYetOnScreenShowsOneStateAtATime() {
        val state = IPShanghaiState(activity)
        val content = View(activity)
        state.addView(content) // as a screen's onCreate has it, before the window
        val helper = NormalStateViewHelper()
        helper.bind(state) {}

        helper.showLoading()
        helper.showEmpty()
        assertEquals(listOf(content, state.viewFromEmpty), state.shown())
        helper.showLoading()
        helper.showContent()
        assertEquals(listOf(content), state.shown())
    }

    @Test
    fun aPageHelperSwitchesByStateCodeAndTheErrorViewRetries() {
        val (state, content) = stateOnScreen()
        val page = StatePageHelper(activity, state)
        var retries = 0
        page.setRetryListener { retries++ }

        page.setErrorMessage(2)
        val loading = state.getChildAt(1)
        page.setErrorMessage(0)
        val error = state.getChildAt(1)
        assertEquals(2, state.childCount)
        error.tap()
        assertEquals(1, retries)
        page.setEmptyMessage(1)
        assertEquals(2, state.childCount)
        assertEquals(false, state.getChildAt(1) === loading || state.getChildAt(1) === error)
        page.showContent()
        assertEquals(listOf(content), state.shown())
    }
}
