/*
 * Shows a scrolling home list: the view is inflated into a binding, a vertical RecyclerView gets a
 * SearchAdapter, and SearchController is asked for data on first display, on pull-to-refresh and
 * on retry. The controller answers through two lazily built callbacks. One ends the refresh, shows
 * content and passes channels, the first card's child list and sign data to the adapter. The other
 * ends the refresh and sets state message 0. A scroll listener swaps header backgrounds once the
 * list is more than 50 px from its start, and binding must be set in onCreateView before any lazy
 * helper or callback runs.
 */
package cn.daltefen.ipshanghai.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.ErrorConsumer
import callback.ResultCallback
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.FragmentHomeSearchBinding
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.android.base.fragment.immersion.ImmersionFragmentFragment
import cn.daltefen.ipshanghai.data.ChannelBody
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.base.StatePageHelper
import cn.daltefen.ipshanghai.ui.home.adapter.SearchAdapter
import cn.daltefen.ipshanghai.ui.home.controller.SearchController
import cn.daltefen.ipshanghai.utils.applyImmersionBar
import router.RouterUtils
import tracker.EventTracker
import java.util.ArrayList

/**
 * Built through create(); scrollToTopAndRefresh touches binding, so callers must use it only while
 * the view exists.
 */
class SearchFragment : ImmersionFragmentFragment() {

    /**
     * Reading this before onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHomeSearchBinding

    private val controller by lazy { SearchController() }

    /**
     * Evaluated once per fragment instance on first access in initViews, so mode keeps the screen
     * width from that moment even if the width changes later.
     */
    private val adapter by lazy {
        SearchAdapter().apply {
            val padding = requireActivity().resources.getDimensionPixelSize(R.dimen.g)
            val betweenSpace = requireActivity().resources.getDimensionPixelSize(R.dimen.h)
            // width left for the items of one row
            val totalWidth = ScreenUtils2.getScreenWidth() - 2 * padding - (betweenSpace * (SPAN_COUNT - 1))
            // Integer division drops the remainder, e.g. screen 1080, padding 30, betweenSpace 10:
            // 1080 - 60 - 20 = 1000, and 1000 / 3 = 333.
            mode = totalWidth / SPAN_COUNT
        }
    }

    private val stateHelper by lazy {
        // Reads binding.stateView, so it must not be touched before onCreateView sets binding.
        StatePageHelper(requireActivity(), binding.stateView).apply {
            setRetryListener { requestData(false) }
        }
    }

    /**
     * Built once and reused for every request, so each load reports into the same adapter and
     * state page.
     */
    private val loadCallback by lazy {
        object : ErrorConsumer<ArrayList<ChannelBody>, ArrayList<WaterfallFlowCardBody>, DailySignBody> {
            override fun accept(
                t: ArrayList<ChannelBody>?,
                u: ArrayList<WaterfallFlowCardBody>?,
                v: DailySignBody?
            ) {
                finishRefresh()
                stateHelper.showContent()
                // A null or empty card list gives the adapter null for its middle data; otherwise
                // only the first card's childList is used and any later cards are ignored.
                if (u.isNullOrEmpty()) {
                    adapter.updateData(t, null, v)
                } else {
                    adapter.updateData(t, u[0].childList, v)
                }
            }
        }
    }

    private val keywordCallback by lazy {
        object : ResultCallback<String, Boolean> {
            override fun onResult(t: String?, u: Boolean?) {
                finishRefresh()
                stateHelper.setErrorMessage(0)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * The check lets the callbacks call this after loads that were not started by a pull gesture.
     */
    private fun finishRefresh() {
        if (binding.smartRefresh.isRefreshing) {
            binding.smartRefresh.finishRefresh()
        }
    }

    /**
     * A pull already shows its own indicator, so state message 2 is set only for the initial load
     * and for retries.
     */
    private fun requestData(onRefresh: Boolean) {
        if (!onRefresh) {
            stateHelper.setErrorMessage(2)
        }
        controller.loadSearchData(loadCallback, keywordCallback)
    }

    private fun initViews() {
        binding.linearLayout.setOnClickListener {
            RouterUtils.toSearchPage()
            EventTracker.onEvent("8")
        }
        binding.recycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recycler.adapter = adapter
        // Runs after the adapter is attached, so the first result has a list to fill.
        requestData(false)
        binding.smartRefresh.setEnableLoadMore(false)
        // Pulls pass true, which skips the state page message.
        binding.smartRefresh.setOnRefreshListener { requestData(true) }
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // distance scrolled since the list was attached
            var totalDy = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: scrolling down 30 then 30 gives 60, above 50, so the alternate
                // backgrounds apply; scrolling back up 20 leaves 40 and restores the defaults.
                totalDy += dy
                if (!recyclerView.canScrollVertically(-1)) {
                    totalDy = 0
                }
                // totalDy resets once the list is back at its start, so the backgrounds switch
                // back there or once the list returns within 50 px of its start.
                if (totalDy > 50) {
                    binding.frameLayout.background = ResourcesCompat.getDrawable(resources, R.color.X, null)
                    binding.viewBar.background = ResourcesCompat.getDrawable(resources, R.color.X, null)
                    binding.editSearchWord.background = ResourcesCompat.getDrawable(resources, R.drawable.H, null)
                } else {
                    binding.frameLayout.background = ResourcesCompat.getDrawable(resources, R.color.b, null)
                    binding.viewBar.background = ResourcesCompat.getDrawable(resources, R.color.b, null)
                    binding.editSearchWord.background = ResourcesCompat.getDrawable(resources, R.drawable.p, null)
                }
            }
        })
    }

    /**
     * Any running refresh is closed first, then the list jumps to position 0, and autoRefresh
     * starts a new refresh that reaches requestData(true) through the listener set in initViews.
     */
    fun scrollToTopAndRefresh() {
        finishRefresh()
        binding.recycler.scrollToPosition(0)
        binding.smartRefresh.autoRefresh()
    }

    /**
     * Reads binding, so it only works after onCreateView has run.
     */
    override fun initImmersionBar() {
        applyImmersionBar(binding.viewBar)
    }

    companion object {

        /**
         * Splits the row width in the adapter setup, so changing it changes mode for every item.
         */
        const val SPAN_COUNT = 3

        fun create() = SearchFragment()
    }
}
