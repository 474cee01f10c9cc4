/*
 * Shows the content of one activity tab. It reads a TabBody from its arguments, fetches the tab's
 * detail through ActDetailContController, and renders it in a RecyclerView adapter, with a state
 * view for loading, empty and error states. A load starts on resume only while no detail is held.
 * Reloads from VoteManager, which reaches this fragment as a ContentRefreshListener, refresh
 * without touching the state view. EventBus is registered only between onResume and onPause, and
 * its click events open either videos in the media view or an image preview.
 */
package cn.daltefen.ipshanghai.ui.act.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.evderio.ningbo.databinding.FragmentActDetailBinding
import cn.daltefen.android.base.activity.BaseActivity
import cn.daltefen.android.base.fragment.BaseFragment
import cn.daltefen.ipshanghai.data.ActDetailContBody
import cn.daltefen.ipshanghai.data.AttachBody
import cn.daltefen.ipshanghai.data.ImageBody
import cn.daltefen.ipshanghai.data.TabBody
import cn.daltefen.ipshanghai.ui.act.content.adapter.ActDetailContentAdapter
import cn.daltefen.ipshanghai.ui.act.content.controller.ActDetailContController
import cn.daltefen.ipshanghai.ui.act.helper.ContentRefreshListener
import cn.daltefen.ipshanghai.ui.act.helper.VoteManager
import cn.daltefen.ipshanghai.ui.preview.ImagePreviewDialogFragment
import cn.daltefen.ipshanghai.ui.work.controller.DownLoadController
import cn.daltefen.ipshanghai.ui.work.helper.DownloadHelper
import cn.daltefen.ipshanghai.ui.work.helper.StateViewHelper
import cn.daltefen.ipshanghai.ui.work.widget.web.NewsClickedBean
import cn.daltefen.ipshanghai.ui.work.widget.web.WebChangeListener
import cn.daltefen.ipshanghai.utils.AdUtils
import listener.AttachListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ActDetailContFragment : BaseFragment(), NestedScrollView.OnScrollChangeListener, ContentRefreshListener {

    lateinit var binding: FragmentActDetailBinding

    /**
     * Filled from arguments in onViewCreated; if it is null, tab id 0 is requested.
     */
    var tabBody: TabBody? = null
    /**
     * Kept across view recreation; while it is non-null, onResume skips loading and onViewCreated
     * redisplays it.
     */
    var detailBody: ActDetailContBody? = null
    /**
     * Created on the first showContent call; later calls reuse it through updateItems.
     */
    var contentAdapter: ActDetailContentAdapter? = null

    val controller: ActDetailContController by lazy {
        ActDetailContController()
    }

    /**
     * Lazy, so the cast to BaseActivity happens only on the first attachment click.
     */
    val downloadHelper by lazy {
        DownloadHelper(activity as BaseActivity, DownLoadController(lifecycle))
    }

    private val stateHelper = StateViewHelper()

    /**
     * The id is ignored; a refresh neither shows loading nor reports errors.
     */
    override fun onReload(id: Long) {
        loadContent(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentActDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addListener in onViewCreated, so reloads stop once the view is gone.
        VoteManager.removeListener(this)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with register in onResume, so click events arrive only while the fragment is
        // resumed.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)

        // A failed load leaves detailBody null, so the next resume tries again.
        if (detailBody == null) loadContent()

    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Forwards the vertical offset so the media view can react to scrolling.
        binding.mediaView.onScrolled(scrollY)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tabBody = arguments?.getParcelable(ARG_DATA)

        initViews()

        // 复用已加载的内容
        detailBody?.let { data ->
            binding.stateView.showLoading()

            // Hidden parts are stripped again before the held body is redisplayed.
            clearHiddenContent(data)

            // The empty check runs after stripping, so a tab that has only hidden content shows
            // the empty state.
            if (isContentEmpty(data)) stateHelper.showEmpty() else showContent(data)
        }

        VoteManager.addListener(this)

    }

    /**
     * 强制清除隐藏内容
     */
    private fun clearHiddenContent(body: ActDetailContBody?) {
        body?.run {
            // The body is mutated in place, so detailBody stays stripped; nodeList is kept even
            // when content is hidden.
            if (!AdUtils.isTrue(showContent)) {
                tabContent = null
                attachList = null
            }
        }
    }

    /**
     * A null body counts as empty. For example, tabContent null, attachList empty and nodeList
     * with one item gives false.
     */
    private fun isContentEmpty(body: ActDetailContBody?) =
            body?.run { tabContent == null && attachList.isNullOrEmpty() && nodeList.isNullOrEmpty() } ?: true

    private fun setupAdapter(body: ActDetailContBody) {
        // When the web content changes, the state view's states are reset.
        ActDetailContentAdapter(body, object : WebChangeListener {
            override fun onChange() {
                binding.stateView.resetStates()
            }
        }).apply {

            // Assigned inside apply so that showContent can attach this adapter to the
            // RecyclerView.
            contentAdapter = this

            // 附件点击
            appendixListener = object : AttachListener {
                override fun onAttachClick(attach: AttachBody) {
                    downloadHelper.downloadAttach(attach)
                }
            }

        }
    }

    private fun loadContent(refresh: Boolean = false) {

        // A refresh keeps the current state view instead of showing loading.
        if (!refresh) stateHelper.showLoading()

        val tabId = tabBody?.tabId ?: 0L

        controller.loadTabContent(tabId,

            success = {

                detailBody = it
                clearHiddenContent(detailBody)

                if (!refresh) {
                    // On a normal load, a result that is empty after stripping shows the empty
                    // state.
                    if (isContentEmpty(it)) {
                        stateHelper.showEmpty()
                    } else {
                        // isContentEmpty returns true for null, so `it` is non-null here.
                        showContent(it!!)

                        stateHelper.showContent()
                    }
                } else {
                    // On a refresh, an empty result leaves the old items on screen, although
                    // detailBody has already been replaced.
                    if (!isContentEmpty(it)) {
                        showContent(it!!)
                    }
                }
            },
            failure = {
                if (!refresh) stateHelper.showError(it)
            }
        )
    }

    private fun initViews() {

        binding.mediaView.setScrollView(binding.scrollView)
        binding.scrollView.setOnScrollChangeListener(this)

        // Back does nothing; retry runs a normal load, which shows loading again.
        stateHelper.bind(binding.stateView, showToolbar = false, back = {}, retry = {
            loadContent()
        })
    }

    fun showContent(body: ActDetailContBody) {

        // The adapter outlives the view, so after the view is recreated it is updated and then
        // reattached to the new RecyclerView.
        if (contentAdapter == null) {
            setupAdapter(body)

            binding.recyclerView.adapter = contentAdapter
            binding.recyclerView.layoutManager = LinearLayoutManager(context)

        } else {

            contentAdapter!!.updateItems(body)

            if (binding.recyclerView.adapter !== contentAdapter) {
                binding.recyclerView.adapter = contentAdapter
                binding.recyclerView.layoutManager = LinearLayoutManager(context)
            }

        }
    }

    // 点击图文(含视频)内容
    @Subscribe
    fun handleNewsClickedBean(clickedBean: NewsClickedBean) {

        // Type 2 opens the detail's videos in the media view, type 3 previews images, and other
        // types are ignored.
        when (clickedBean.type) {
            2 -> {

                val videos = detailBody?.videos
                videos?.let { binding.mediaView.showVideoAt(clickedBean, it) }

            }
            3 -> {

                // Used as the preview's starting index into the converted list.
                val position = clickedBean.index
                val images = detailBody?.run {

                    this.images

                }

                if (images.isNullOrEmpty()) {
                    return
                }

                // Each image becomes an ImageBody whose src is copied only when url is non-null;
                // every entry is kept, so positions still match the index.
                val list = mutableListOf<ImageBody>()
                images.forEach {
                    ImageBody().also { image ->

                        it.url?.let { url -> image.src = url }

                        list.add(image)

                    }
                }

                ImagePreviewDialogFragment().setData(list, position).showDialog(childFragmentManager)
            }
            else -> {

            }
        }

    }

    companion object {
        private const val ARG_DATA = "data"

        fun newInstance(data: TabBody) =
            ActDetailContFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_DATA, data)
                }
            }
    }

}
