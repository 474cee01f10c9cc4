/*
 * Shows the community list in a RecyclerView inside a pull-to-refresh layout, fed by a controller
 * whose results come back through three callback objects. A full load goes through
 * controller.refresh, which reports to ListCallback, and paging goes through controller.loadMore,
 * which reports to WaterfallCallback. Both kinds of request report errors to PageCallback. Each
 * callback stops the refresh or load-more animation and turns load-more on or off from a Boolean
 * flag. Login and sign-out events only set a flag, which the next onResume turns into an automatic
 * refresh.
 */
package cn.daltefen.ipshanghai.ui.home.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.FragmentCommunityBinding
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.android.base.fragment.BaseFragment
import cn.daltefen.android.base.widget.state.TransparentDecoration
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.event.LoginEvent
import cn.daltefen.ipshanghai.event.SignOutEvent
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.ui.base.StatePageHelper
import cn.daltefen.ipshanghai.ui.home.activity.adapter.CommunityAdapter
import cn.daltefen.ipshanghai.ui.home.activity.controller.CommunityController
import cn.daltefen.ipshanghai.ui.home.helper.WaterfallShareHelper
import tracker.EventTracker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import listener.ItemClickListener
import callback.ResultCallback
import callback.ErrorConsumer
import callback.ResultConsumer
import java.util.HashMap

/**
 * 首页，社区列表
 *
 */
class CommunityFragment : BaseFragment(), HomeActivityMarker {

    private lateinit var binding: FragmentCommunityBinding
    /**
     * Used only to share a card when a view with id M5 is clicked in the list.
     */
    private val helper by lazy { WaterfallShareHelper() }
    /**
     * The lazy block reads binding.statePage, so it must first be used after onCreateView has set
     * binding. Retry goes through loadData(false), the same path as the first load.
     */
    private val stateHelper by lazy {
        StatePageHelper(requireActivity(), binding.statePage).apply {
            setRetryListener { loadData(false) }
        }
    }

    private val controller by lazy { CommunityController() }
    private val adapter by lazy { CommunityAdapter() }

    /**
     * Each callback is created once per fragment and reused for every request, so it holds this
     * fragment for its whole life.
     */
    private val listCallback by lazy { ListCallback(this) }

    // 瀑布流数据获取回调
    private val waterfallCallback by lazy { WaterfallCallback(this) }

    /**
     * Written by the EventBus handlers and read and cleared in onResume, all on the main thread.
     */
    private var needsRefresh = false

    // 瀑布流 page获取错误回调
    private val pageCallback by lazy { PageCallback(this) }

    /**
     * Only marks the list as stale, so the reload waits until the fragment is next resumed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginEvent) {
        needsRefresh = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SignOutEvent) {
        needsRefresh = true
    }

    private class ListCallback(private val fragment: CommunityFragment) :
        ResultConsumer<ArrayList<OrganizationBody>, ArrayList<OrganizationBody>, ArrayList<WaterfallFlowCardBody>, Boolean?> {

        /**
         * Empty data means all three lists are null or empty. For example, t1 empty, t2 null and
         * t3 empty gives setErrorMessage(1) and a return, which leaves the adapter and the
         * load-more setting as they were.
         */
        override fun accept(
            t1: ArrayList<OrganizationBody>?,
            t2: ArrayList<OrganizationBody>?,
            t3: ArrayList<WaterfallFlowCardBody>?,
            t4: Boolean?
        ) {
            fragment.apply {
                finishRefresh()
                if (t1.isNullOrEmpty() && t2.isNullOrEmpty() && t3.isNullOrEmpty()) {
                    // 无
                    stateHelper.setErrorMessage(1)
                    return
                }
                stateHelper.showContent()
                // Null lists are passed through unchanged, and the adapter's contents are replaced
                // rather than extended.
                adapter.replaceCardsWithOrganizations(t1, t2, t3, t4)
                // Only an explicit false turns load-more off. Both null and true turn it on.
                if (t4 == false) {
                    binding.smartRefresh.setEnableLoadMore(false)
                    return
                }
                binding.smartRefresh.setEnableLoadMore(true)
            }
        }
    }

    // 瀑布流数据获取回调
    private class WaterfallCallback(private val fragment: CommunityFragment) :
        ResultCallback<ArrayList<WaterfallFlowCardBody>, Boolean?> {
        override fun onResult(body: ArrayList<WaterfallFlowCardBody>?, result: Boolean?) {
            fragment.apply {
                // Cards are appended to the existing list. The load-more rule is the same as in
                // ListCallback: false turns it off, and null or true turns it on.
                adapter.appendCards(body, result)
                finishRefresh()
                if (result == false) {
                    binding.smartRefresh.setEnableLoadMore(false)
                    return
                }
                binding.smartRefresh.setEnableLoadMore(true)
            }
        }

    }

    // 瀑布流 page获取错误回调
    private class PageCallback(private val fragment: CommunityFragment) : ErrorConsumer<String, Boolean?, Int?> {

        /**
         * When t3 is 1, the state page gets setErrorMessage(0) and load-more is left alone. Any
         * other t3, null included, only updates load-more from t2: false turns it off, and true or
         * null turns it on.
         */
        override fun accept(t1: String?, t2: Boolean?, t3: Int?) {
            fragment.apply {
                finishRefresh()
                if (t3 != 1) {
                    if (t2 == false) {
                        binding.smartRefresh.setEnableLoadMore(false)
                        return
                    }
                    binding.smartRefresh.setEnableLoadMore(true)
                    return
                }
                stateHelper.setErrorMessage(0)
            }
        }

    }

    /**
     * The two checks are independent, so whichever animation is running is stopped, and if both
     * are running, both are stopped.
     */
    private fun finishRefresh() {
        if (binding.smartRefresh.isRefreshing()) {
            binding.smartRefresh.finishRefresh()
        }

        if (binding.smartRefresh.isLoading) {
            binding.smartRefresh.finishLoadMore()
        }

    }

    /**
     * The first load and retry pass false, which puts the state page into setErrorMessage(2)
     * before the request. Pull-to-refresh passes true and keeps the current content visible.
     */
    private fun loadData(refresh: Boolean) {
        if (!refresh) {
            stateHelper.setErrorMessage(2)
        }
        controller.refresh(listCallback, pageCallback)
    }

    /**
     * Scrolls to the top first, then starts the refresh animation, which fires the onRefresh
     * listener and so calls loadData(true).
     */
    fun refreshToTop() {
        binding.recommendedRecycler.scrollToPosition(0)
        binding.smartRefresh.autoRefresh()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration happens in onAttach, but unregistration happens in onDestroyView behind an
        // isRegistered check, so it only runs while this fragment is registered.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCommunityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // The refresh runs on the first resume after a login or sign-out event.
        if (needsRefresh) {
            binding.smartRefresh.autoRefresh()
            needsRefresh = false
        }
        // A tracking event with the "tab" key is sent on every resume, whether or not a refresh
        // happens.
        val map = HashMap<String, String>()
        map["tab"] = "社区tab页"
        EventTracker.trackEvent("12", map)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager, 8dp spacing decoration, adapter and click callback are all set
        // before the first load, so results can be bound as soon as they arrive.
        binding.recommendedRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recommendedRecycler.addItemDecoration(
            TransparentDecoration(
                requireContext(),
                RecyclerView.VERTICAL,
                ScreenUtils2.dp2px(requireContext(), 8f)
            )
        )
        binding.recommendedRecycler.adapter = adapter
        adapter.setCallback(object : ItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                if (v.id == R.id.M5) {
                    helper.shareWaterfallCard(adapter.getCard(position), childFragmentManager)
                }
            }
        })
        // The first load starts before the refresh listener is attached. It does not depend on the
        // listener, because loadData calls the controller directly.
        loadData(false)
        binding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                loadData(true)
            }

            // 加载更多
            override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                // Paging reports success to waterfallCallback but shares pageCallback with the
                // full refresh for errors.
                controller.loadMore(waterfallCallback, pageCallback)

            }
        })
    }

    companion object {
        /**
         * Takes no arguments and sets none, so every instance starts with the same state.
         */
        fun create(): CommunityFragment {
            return CommunityFragment()
        }
    }
}
