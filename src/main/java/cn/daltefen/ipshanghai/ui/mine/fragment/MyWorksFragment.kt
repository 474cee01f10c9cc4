/*
 * Shows one tab of the user's works as a two-column staggered grid, loaded page by page through
 * MyWorksController. onViewCreated copies the tab into the controller and starts the first load.
 * Each result goes through updateWorks, which builds the adapter once and replaces its cards after
 * that. Pull-to-refresh and load-more on smartRefresh call loadWorks(true) and loadMoreWorks, and
 * notifyRefreshFinished turns both gestures back on afterwards. Tapping a card opens a popup, and
 * tapping an item opens the card or a status dialog; tab 0 edits single materials while other tabs
 * edit entries through NewGroupDialogFragment.
 */
package cn.daltefen.ipshanghai.ui.mine.fragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import api2.MessageApi
import callback.ResultCallback
import callback.SuccessCallback
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.FragmentMyWorksBinding
import cn.bratetia.android.utils.GsonUtils
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.android.base.fragment.BaseFragment
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.event.RefreshNumEvent
import cn.daltefen.ipshanghai.ui.dialog.MessageDialogFragment
import cn.daltefen.ipshanghai.ui.mine.MineWorksActivity
import cn.daltefen.ipshanghai.ui.mine.adapter.MyWorksContAdapter
import cn.daltefen.ipshanghai.ui.mine.controller.MyWorksController
import cn.daltefen.ipshanghai.ui.mine.helper.LoginHelper
import cn.daltefen.ipshanghai.ui.publish.dialog.NewGroupDialogFragment
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.widget.GridItemDecoration
import listener.ItemClickListener as OnItemClickListener
import org.greenrobot.eventbus.EventBus
import app.ui.popup.MyWorksPopupWindow
import app.request.JsonRequests
import router.RouterUtils
import app.state.NormalStateViewHelper

class MyWorksFragment : BaseFragment() {
    companion object {

        /**
         * Key under which newInstance stores the tab in the arguments Bundle and onViewCreated
         * reads it back.
         */
        private const val tabKey = "tab"

        /**
         * Passes the tab through arguments rather than a constructor, so the Fragment framework
         * restores it when it recreates the fragment.
         */
        fun newInstance(tab: Int): MyWorksFragment {
            val args = Bundle()
            args.putInt(tabKey, tab)
            val fragment = MyWorksFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Tab 0 selects the single-work texts and actions in every click handler; any other value
     * selects the group editing path. The value also goes to updateTabCount and RefreshNumEvent.
     */
    var tab = 0
    lateinit var binding: FragmentMyWorksBinding
    /**
     * Stays null until the first result reaches updateWorks; listeners and loadMoreWorks reach it
     * through this field.
     */
    var adapter: MyWorksContAdapter? = null
    /**
     * Bound to stateView in initData; it shows the loading, empty, error and content states only
     * for non-refresh loads.
     */
    val loadState = NormalStateViewHelper()
    /**
     * Holds the paging position; hasNextPage is read after every load to set the adapter footer
     * and the load-more switch.
     */
    val controller = MyWorksController()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // binding is assigned before the root is returned, so onViewCreated and every later
        // callback can use it.
        return FragmentMyWorksBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // tab
        tab = arguments?.getInt(tabKey) ?: 0
        // Must be set before the first loadWorks call so the first request already targets this
        // tab.
        controller.sourceType = tab

        // view
        initData()

        // 首次数据
        loadWorks(false)
    }

    /**
     * Creates the adapter from the first page, wires both click listeners and sets the layout
     * manager and decoration. updateWorks calls it when either the field or the RecyclerView's
     * adapter is null, so a recreated view gets a fresh setup while an existing one is only
     * refilled.
     */
    private fun setupAdapter(datas: ArrayList<WaterfallFlowCardBody>) {
        adapter = MyWorksContAdapter(datas, controller.hasNextPage())
        adapter!!.cardClickListener = (object : MyWorksContAdapter.OnCardClickListener {
            override fun onClick(v: View, data: WaterfallFlowCardBody) {
                // The screen positions of the grid and of the tapped card are both handed to the
                // popup, together with the card view it is shown at.
                val location = IntArray(2)
                binding.recycler.getLocationOnScreen(location)

                // Sharing is offered only for auditStatus 2, the same status that item clicks
                // treat as directly openable.
                val canShare = data.auditStatus == 2
                val cardLocation = IntArray(2)
                v.getLocationOnScreen(cardLocation)
                MyWorksPopupWindow(requireContext(), canShare, location, cardLocation,)
                    .apply {
                        listener = (object : MyWorksPopupWindow.MyWorksListener {
                            // Delete path: a confirmation dialog whose title is empty on tab 0,
                            // and only its positive button calls deleteWork.
                            override fun onSecondaryAction() {
                                val title =
                                    if (tab == 0) "" else requireContext().getString(R.string.f)
                                val contentRes =
                                    if (tab == 0) R.string.e else R.string.T3
                                AlertDialog.Builder(requireContext())
                                    .setTitle(title)
                                    .setMessage(contentRes)
                                    .setPositiveButton(
                                        R.string.M,
                                        DialogInterface.OnClickListener { dialog, _ ->
                                            dialog.dismiss()
                                            // The dialog is dismissed first, so the delete request
                                            // starts after it is gone.
                                            deleteWork(data)
                                        },
                                    )
                                    .setNegativeButton(
                                        R.string.v,
                                        DialogInterface.OnClickListener { dialog, _ ->
                                            dialog.dismiss()
                                        },
                                    )
                                    .show()
                            }

                            // Tab 0 goes to the material-specific dialog; other tabs open the
                            // group editor filled with the card's current title and abstract.
                            override fun onPrimaryAction() {
                                if (tab == 0) {
                                    showMaterialDialog(data)
                                } else {
                                    // materialType 1 picks the video heading, and every other type
                                    // picks the image heading.
                                    val title = if (data.materialType == 1) {
                                        "编辑视频合辑"
                                    } else {
                                        "编辑图片合辑"
                                    }
                                    NewGroupDialogFragment.newInstance(
                                        title,
                                        data.title,
                                        data.abstractInfo
                                    )
                                        .setListener(object :
                                            NewGroupDialogFragment.NewGroupConfirmListener {
                                            override fun onConfirm(
                                                title: String,
                                                content: String
                                            ) {
                                                // The card is changed in place before the request is
                                                // sent, so the grid shows the new text at once. If
                                                // updateWorkInfo fails, only a toast appears and the
                                                // local edit remains.
                                                data.title = title
                                                data.abstractInfo = content
                                                updateWorkInfo(title, data.materialId, content)
                                                adapter?.notifyDataSetChanged()
                                            }

                                        })
                                        .showDialog(childFragmentManager)
                                }
                            }
                        })
                    }
                    .showAt(
                        v,
                    )
            }
        })
        adapter!!.itemClickListener = (object : OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                // The cast assumes the adapter's cards are WaterfallFlowCardBody; position is the
                // adapter position passed by MyWorksContAdapter.
                val data = adapter!!.cards[position] as WaterfallFlowCardBody

                if (data.auditStatus == 2) {
                    // 审核已通过，直接打开
                    RouterUtils.openWaterfallCard(data)
                    return
                }
                // Declared before the builder chain so the button lambdas can dismiss the dialog.
                // They run on a later click, after showWithTag's result has been assigned, and the
                // null-safe call covers the case where it is unset.
                var messageDialogFragment: MessageDialogFragment? = null
                if (tab == 0) {
                    // Status 3 picks W3; every other non-2 status picks V3. For example, status 1
                    // gives V3.
                    val confirmRes = if (data.auditStatus == 3) {
                        R.string.W3
                    } else {
                        R.string.V3
                    }
                    messageDialogFragment = MessageDialogFragment(requireContext())
                        .apply {
                            setNegativeTextRes(confirmRes)
                        }
                        .addButton(getString(R.string.i0)) {
                            showMaterialDialog(data)
                            messageDialogFragment?.dismiss()
                        }
                        .addAction(getString(R.string.v)) {
                            messageDialogFragment?.dismiss()
                        }
                        .showWithTag(childFragmentManager)
                } else {
                    // Same split as tab 0: status 3 gives the rejected text, and every other non-2
                    // status gives the pending text.
                    val contentRes =
                        if (data.auditStatus == 3) "合辑审核不通过" else "合辑待审核"
                    messageDialogFragment = MessageDialogFragment(requireContext())
                        .apply {
                            setNegativeText(contentRes)
                        }
                        .addButton("编辑合辑") {
                            val title = if (data.materialType == 1) {
                                "编辑视频合辑"
                            } else {
                                "编辑图片合辑"
                            }
                            NewGroupDialogFragment.newInstance(
                                title,
                                data.title,
                                data.abstractInfo
                            )
                                .setListener(object :
                                    NewGroupDialogFragment.NewGroupConfirmListener {
                                    override fun onConfirm(
                                        title: String,
                                        content: String
                                    ) {
                                        data.title = title
                                        data.abstractInfo = content
                                        updateWorkInfo(title, data.materialId, content)
                                        adapter?.notifyDataSetChanged()
                                    }

                                })
                                .showDialog(childFragmentManager)
                            // The editor is shown before the message dialog is dismissed; both are
                            // attached to childFragmentManager.
                            messageDialogFragment?.dismiss()
                        }
                        .addAction(getString(R.string.v), null)
                        .showWithTag(childFragmentManager)
                }
            }
        })
        // Two vertical columns; the decoration's spacing is converted from dp to pixels for the
        // current screen density.
        binding.recycler.layoutManager = StaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL
        )
        binding.recycler.addItemDecoration(
            GridItemDecoration(
                requireContext(),
                2,
                ScreenUtils2.dpToPx(requireContext(), 8f),
                ScreenUtils2.dpToPx(requireContext(), 8f),
                ScreenUtils2.dpToPx(requireContext(), 15f),
                true,
            )
        )
        binding.recycler.adapter = adapter
    }

    /**
     * refresh chooses which indicator to close, and success is passed through to it. Refresh is
     * always enabled again because the load-more listener turns it off, while load-more is enabled
     * only if the controller reports another page. For example, after the last page load-more
     * stays off.
     */
    private fun notifyRefreshFinished(refresh: Boolean, success: Boolean) {
        if (refresh) {
            binding.smartRefresh.finishRefresh(success)
        } else {
            binding.smartRefresh.finishLoadMore(success)
        }
        binding.smartRefresh.setEnableRefresh(true)
        binding.smartRefresh.setEnableLoadMore(controller.hasNextPage())
    }

    private fun updateWorks(datas: ArrayList<WaterfallFlowCardBody>) {
        if (adapter == null || binding.recycler.adapter == null) {
            setupAdapter(datas)
        } else {
            // Replaces the whole list and updates whether the adapter offers a further page.
            adapter!!.replaceCards(datas, controller.hasNextPage())
        }
    }

    /**
     * isRefresh false covers the first load and the state view's retry: it shows loading and ends
     * in the empty, error or content state. isRefresh true comes from pull-to-refresh, keeps what
     * is on screen and reports errors by toast.
     */
    private fun loadWorks(isRefresh: Boolean) {
        if (!isRefresh) {
            loadState.showLoading()
        }

        controller.loadFirstPage(
            object : ResultCallback<ArrayList<WaterfallFlowCardBody>?, Long?> {
                override fun onResult(result: ArrayList<WaterfallFlowCardBody>?, count: Long?) {
                    // The tab badge is updated only when the host is MineWorksActivity; a null
                    // count is sent as 0.
                    if (activity is MineWorksActivity) {
                        (activity as MineWorksActivity).updateTabCount(tab, count ?: 0L)
                    }

                    if (!isRefresh) {
                        // A null or empty first page shows the empty state and leaves the adapter
                        // untouched.
                        if (result.isNullOrEmpty()) {
                            loadState.showEmpty()
                        } else {
                            updateWorks(result)
                            loadState.showContent()
                        }
                    } else {
                        // On refresh a non-null result replaces the cards even when it is empty,
                        // so the grid can be cleared. The state view switches to content only when
                        // items arrived.
                        if (result != null) {
                            updateWorks(result)
                            if (result.isNotEmpty()) {
                                loadState.showContent()
                            }
                        }
                    }
                    // Runs after both kinds of load; after the first page, this call is what turns
                    // load-more on when a next page exists.
                    notifyRefreshFinished(true, true)
                }
            },
            object : ResultCallback<Throwable, Boolean> {
                override fun onResult(result: Throwable?, flag: Boolean?) {
                    // A failed first load shows the error state and skips notifyRefreshFinished,
                    // so load-more stays off as initRefreshLayout left it.
                    if (!isRefresh) {
                        loadState.showError(result)
                    } else {
                        result?.message?.let { ToastHelper.showShortToast(it) }
                        notifyRefreshFinished(true, false)
                    }
                }
            },
        )
    }

    /**
     * Appends the next page to the existing adapter. A null result adds nothing but still closes
     * the load-more indicator and re-enables refresh.
     */
    private fun loadMoreWorks() {
        controller.loadNextPage(
            object : ResultCallback<ArrayList<WaterfallFlowCardBody>?, Long?> {
                override fun onResult(result: ArrayList<WaterfallFlowCardBody>?, count: Long?) {
                    if (result != null) {
                        adapter!!.addCards(result, controller.hasNextPage())
                    }
                    notifyRefreshFinished(false, true)
                }
            },
            object : ResultCallback<Throwable, Boolean> {
                // The failure is reported by toast when it has a message; closing the indicator as
                // failed also re-enables refresh.
                override fun onResult(result: Throwable?, flag: Boolean?) {
                    result?.message?.let { ToastHelper.showShortToast(it) }
                    notifyRefreshFinished(false, false)
                }
            },
        )
    }

    private fun initData() {
        // The state view's retry re-runs the first-page load with the loading state.
        loadState.bind(binding.stateView) { loadWorks(false) }
        initRefreshLayout()
    }

    private fun initRefreshLayout() {
        binding.smartRefresh.apply {
            // Stays off until a successful load shows that a next page exists.
            setEnableLoadMore(false)
            // Each gesture turns the other off while it runs and notifyRefreshFinished turns both
            // back on, so refresh and load-more never overlap.
            setOnRefreshListener {
                loadWorks(true)
                setEnableLoadMore(false)
            }
            setOnLoadMoreListener {
                setEnableRefresh(false)
                loadMoreWorks()
            }
        }
    }

    /**
     * Deletes through the controller. On success the card is removed locally, RefreshNumEvent
     * carries this tab to EventBus subscribers, and a long toast follows. On failure only a toast
     * appears and the card stays.
     */
    private fun deleteWork(data: WaterfallFlowCardBody) {
        controller.loadWorks(
            data.materialId,
            object : SuccessCallback<Any> {
                override fun accept(t: Any?) {
                    adapter?.removeCard(data)
                    EventBus.getDefault().post(RefreshNumEvent(tab))
                    ToastHelper.showLongResToast(R.string.W)
                }
            },
            object : ResultCallback<Throwable, Boolean> {
                override fun onResult(result: Throwable?, flag: Boolean?) {
                    result?.message?.let { ToastHelper.showShortToast(it) }
                }
            },
        )
    }

    /**
     * materialType 1 or 2 opens the publish route for the material; 3 and 5 show a single-button
     * notice that differs only in its message. Any other type does nothing.
     */
    private fun showMaterialDialog(data: WaterfallFlowCardBody) {
        var messageDialogFragment: MessageDialogFragment? = null
        when (data.materialType) {
            1, 2 -> {
                // For materialId 42 the payload is {"materialId":42}.
                val cardToJsonString = GsonUtils.toJson(
                    HashMap<String, Any?>().apply {
                        put("materialId", data.materialId)
                    }
                )
                // If serialization yields nothing, no route is opened.
                if (cardToJsonString.isNullOrEmpty()) {
                    return
                }

                // The route is opened from inside the callback passed to LoginHelper.checkLogin,
                // not directly.
                LoginHelper.instance.checkLogin {
                    // 打开作品
                    RouterUtils.openPublish(cardToJsonString)
                }
            }

            3 -> {
                messageDialogFragment = MessageDialogFragment(requireContext())
                    .apply {
                        setNegativeTextRes(R.string.o1)
                        setSingleButton()
                        setMessageRes(R.string.j)
                    }
                    .addButton(getString(R.string.I0)) {
                        messageDialogFragment?.dismiss()
                    }
                    .showWithTag(childFragmentManager)
            }

            5 -> {
                messageDialogFragment = MessageDialogFragment(requireContext())
                    .apply {
                        setNegativeTextRes(R.string.o1)
                        setSingleButton()
                        setMessageRes(R.string.h)
                    }
                    .addButton(getString(R.string.I0)) {
                        messageDialogFragment?.dismiss()
                    }
                    .showWithTag(childFragmentManager)
            }
        }
    }

    /**
     * The suppression covers the Disposable returned by subscribe, which is dropped. The request
     * sends title, abstractInfo and the materialId as groupId. Success is ignored, and an error is
     * shown as a toast when it has a message.
     */
    @SuppressLint("CheckResult")
    private fun updateWorkInfo(title: String, materialId: Long, content: String) {
        MessageApi.postLike(
            JsonRequests.JsonParamsBuilder().put("title", title).put("abstractInfo", content)
                .put("groupId", materialId).build()
        )
            .subscribe({}, { error -> error.message?.let { ToastHelper.showShortToast(it) } })
    }
}
