/*
 * Two checks of image work 5001's detail page. The first waits until the related-works list has an
 * adapter, then reads the title, tag count, collection section, comment section, comment count and
 * the related-works request. The second stores a visit count of 3, so that this open raises it to
 * 4 and shows the rating dialog. Its positive button must then start a market intent for the app's
 * package.
 */
package cn.daltefen.ipshanghai.ui.work

import cn.daltefen.ipshanghai.ui.tap
import android.view.ViewGroup
import androidx.core.view.isVisible
import cn.com.evderio.ningbo.databinding.ActivityImageWorksDetailBinding
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.work.WorksTestSupport.open
import cn.daltefen.ipshanghai.ui.dialog.RatingDialogFragment
import cn.daltefen.ipshanghai.utils.EnterWorksStore
import cn.daltefen.ipshanghai.utils.PrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Only the second test writes the image visit counter, and it sets the counter back to 0 at its
 * end, so the count does not carry into other tests' opens.
 */
@RunWith(RobolectricTestRunner::class)
class ImageWorksDetailTest {

    @Before
    fun setUp() = WorksTestSupport.init()

    private fun binding(activity: ImageWorksDetailActivity) =
        ActivityImageWorksDetailBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    @Test
    fun anImageWorkShowsItsDetailCollectionCommentsAndRelatedWorks() {
        WorksTestSupport.backend.reset() // the work's collection and comments as seeded: other tests add to them
        val activity = open(ImageWorksDetailActivity::class.java, "contId" to 5001L, "isComment" to false).get()
        val b = binding(activity)
        awaitMain { b.relatedSuggestion.suggestionList.adapter != null }

        assertEquals("外滩的黄昏", b.topContent.title.text.toString())
        assertEquals(2, b.topContent.rvTag.adapter!!.itemCount)
        assertTrue(b.collection.collectionContainer.isVisible)
        assertEquals(2, b.collection.collectionList.adapter!!.itemCount)
        assertTrue(b.comment.llCommentList.isVisible)
        assertEquals("2", b.bottom.tvSwitchComment.text.toString())
        // The related-works request is made for the work shown: its materialId is 5001.
        assertEquals(5001L, WorksTestSupport.sent("recommend/recommendList").getLong("materialId"))
    }

    @Test
    fun theFourthImageWorkVisitAsksForARatingWhichOpensTheMarket() {
        // With 3 stored, this open brings the counter to 4, the value checked after the market
        // intent.
        PrefsUtils.putInt2(EnterWorksStore.KEY_IMAGE_TIMES, 3) // three visits before
        val activity = open(ImageWorksDetailActivity::class.java, "contId" to 5001L, "isComment" to false).get()
        awaitMain { activity.supportFragmentManager.fragments.any { it is RatingDialogFragment } }
        val rating = activity.supportFragmentManager.fragments.first { it is RatingDialogFragment } as RatingDialogFragment
        rating.binding.positiveButton.tap()
        val market = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("market://details?id=cn.com.evderio.ningbo", market.dataString)
        // The count is read after the rating flow to confirm that this open was counted exactly
        // once.
        assertEquals(4, PrefsUtils.getInt2(EnterWorksStore.KEY_IMAGE_TIMES, 0))
        PrefsUtils.putInt2(EnterWorksStore.KEY_IMAGE_TIMES, 0)
    }
}
