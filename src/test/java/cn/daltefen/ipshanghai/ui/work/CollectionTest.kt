/*
 * Signs in, opens image work 5001's detail page and follows its collection section's more button
 * to the collection screen. It checks that the screen requested group 401, titles its toolbar with
 * the group and lists cards for works 5001 and 5002. It then taps the toolbar's collect button and
 * checks the favourite request, which sends the group's id as materialId with cardType 2. The
 * GroupDetailBody held in the adapter must turn its hasFavorite flag on.
 */
package cn.daltefen.ipshanghai.ui.work

import cn.daltefen.ipshanghai.ui.tap
import android.view.ViewGroup
import cn.com.evderio.ningbo.databinding.ActivityImageCollectionBinding
import cn.com.evderio.ningbo.databinding.ActivityImageWorksDetailBinding
import cn.daltefen.ipshanghai.data.CollectionCardBody
import cn.daltefen.ipshanghai.data.GroupDetailBody
import cn.daltefen.ipshanghai.ui.closeScreens
import cn.daltefen.ipshanghai.ui.initRouter
import cn.daltefen.ipshanghai.ui.launch
import cn.daltefen.ipshanghai.ui.nextStarted
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.work.WorksTestSupport.sent
import cn.daltefen.ipshanghai.ui.work.collection.adpater.base.BaseCollectionAdapter
import cn.daltefen.ipshanghai.ui.work.collection.image.ImageCollectionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import router.RouterUtils

/** A work's collection, opened from its detail page, favourited. */
@RunWith(RobolectricTestRunner::class)
class CollectionTest {

    @Before
    fun setUp() {
        WorksTestSupport.init()
        initRouter()
    }

    @After
    fun close() = closeScreens()

    @Test
    fun aWorksCollectionListsItsWorksAndIsFavourited() {
        WorksTestSupport.signIn("13900002501")
        RouterUtils.route(RouterUtils.FORWARD_IMAGE, mapOf("contId" to 5001L))
        val detail = launch(ImageWorksDetailActivity::class.java, nextStarted())
        val d = ActivityImageWorksDetailBinding.bind(detail.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The more button is tapped only after the collection list has an adapter, that is, after
        // the detail page has built that section.
        awaitMain { d.collection.collectionList.adapter != null }
        d.collection.more.tap()

        val screen = launch(ImageCollectionActivity::class.java, nextStarted())
        val b = ActivityImageCollectionBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        awaitMain { b.recyclerView.adapter != null }
        // The cast at the next step requires the first item to be the GroupDetailBody header. The
        // card check uses filterIsInstance and containsAll, so it does not depend on where cards
        // sit or how many other items there are.
        val items = (b.recyclerView.adapter as BaseCollectionAdapter).items
        assertEquals(401L, sent("group/groupDetail").getLong("groupId"))
        val group = items[0] as GroupDetailBody
        assertEquals(group.title, b.toolbar.title.text.toString())
        assertTrue(items.filterIsInstance<CollectionCardBody>().map { it.materialId }.containsAll(listOf(5001L, 5002L)))

        assertFalse(group.hasFavorite)
        b.toolbar.collectButton.tap()
        // The wait reads hasFavorite on the same GroupDetailBody object taken from the adapter's
        // items, so the flag must change on that object and not on a newly loaded copy.
        awaitMain { group.hasFavorite }
        val sent = sent("favorite/materialFavoriteV2")
        assertEquals(401L, sent.getLong("materialId"))
        assertEquals(2, sent.getInt("cardType"))
    }
}
