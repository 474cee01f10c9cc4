/*
 * Hosts the home headline carousel: it opens the tapped card and starts or stops auto-scroll in
 * response to ScrollBannerEvent posts and user drags. The constructor builds the adapter,
 * indicator and drag listener and registers with the default EventBus. setData only swaps the
 * carousel's items.
 */
package cn.daltefen.ipshanghai.ui.home.adapter.holder

import cn.com.evderio.ningbo.databinding.ItemHomeHeadlinesHolderBinding
import cn.bratetia.android.utils.LogUtils
import cn.daltefen.android.banner.indicator.RectangleIndicator
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.event.ScrollBannerEvent
import cn.daltefen.ipshanghai.ui.home.adapter.HeadlineAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.RouterUtils
import tracker.EventTracker

/**
 * 类描述: 首页头条轮播图
 */
class HeadlineBannerViewHolder(binding: ItemHomeHeadlinesHolderBinding) :
    ViewBindingViewHolder<ItemHomeHeadlinesHolderBinding>(binding) {

    /**
     * Set by the first forward drag and cleared only by event code 1. While it is set, codes 3 and
     * 4 stop the carousel instead of restarting it.
     */
    private var userDragged = false

    init {
        val adapter = HeadlineAdapter(ArrayList())
        adapter.setOnBannerListener { data, _ ->
            onBannerClick(data)
        }
        binding.homeBanner.setAdapter(adapter)
        binding.homeBanner.setIndicator(RectangleIndicator(itemView.context))
        // Registering lets onEvent below receive posts on the main thread.
        EventBus.getDefault().register(this)

        // Auto-loop is turned off once per drag, on the first pager callback where the drag rate
        // grows.
        binding.homeBanner.setOnPageDragListener { dragRate, _, isViewPager, lastDragRate ->
            LogUtils.debug("isViewPager:$isViewPager, ${dragRate > lastDragRate}, isDrag:$userDragged")
            if (isViewPager && dragRate > lastDragRate && !userDragged) {
                userDragged = true
                binding.homeBanner.setAutoLoop(false)
            }
        }

    }

    private fun onBannerClick(data: WaterfallFlowCardBody?) {
        data?.let {
            RouterUtils.openWaterfallCard(it)
            EventTracker.track("2")
        }
    }

    fun setData(
        dataSet: ArrayList<WaterfallFlowCardBody>,
        position: Int
    ) {
        binding.homeBanner.setDatas(dataSet)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ScrollBannerEvent) {
        // Codes 1, 3 and 4 start looping, and code 1 also clears the drag flag. Codes 2 and 5, any
        // other value, and 3 or 4 after a drag all stop it.
        if (event.event == 1) {
            binding.homeBanner.setAutoLoop(true)
            binding.homeBanner.start()
            userDragged = false
        } else if (event.event == 2) {
            binding.homeBanner.setAutoLoop(false)
            binding.homeBanner.stop()
        } else if (event.event == 4 && !userDragged) {
            binding.homeBanner.setAutoLoop(true)
            binding.homeBanner.start()
        } else if (event.event == 5) {
            binding.homeBanner.setAutoLoop(false)
            binding.homeBanner.stop()
        } else if (event.event == 3 && !userDragged) {
            binding.homeBanner.setAutoLoop(true)
            binding.homeBanner.start()
        } else {
            binding.homeBanner.setAutoLoop(false)
            binding.homeBanner.stop()
        }
    }

}
