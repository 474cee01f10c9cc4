/*
 * A full-screen dialog lists the user's groups for the current publish type, ten per page, and
 * lets the user pick, create or edit one. onViewCreated runs in a set order: it builds the adapter
 * and titles, requests page 1, and then attaches the click listeners. A picked group goes to the
 * GroupSelectListener supplied through setListener, and the dialog then closes. Creating or
 * editing a group reads a channel id from the shared PublishConfigCenter config, submits the
 * request and reloads page 1 on success. pageNum holds the next page the server reports and drives
 * load-more.
 */
package cn.daltefen.ipshanghai.ui.publish.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentManager

import api2.VideoApi

import app.net.callback.ApiObserver
import app.request.JsonRequests

import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.PublishSelectGroupDialogBinding
import cn.bratetia.android.utils.ScreenUtils2 as DensityUtils
import cn.daltefen.android.base.widget.CustomDecoration
import cn.daltefen.ipshanghai.data.GroupBody
import cn.daltefen.ipshanghai.data.UploadConfigBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.ui.publish.PublishConfigCenter
import cn.daltefen.ipshanghai.ui.publish.adapter.SelectGroupAdapter
import cn.daltefen.ipshanghai.ui.publish.cell.MaterialPublishCellContract
import cn.daltefen.ipshanghai.utils.TextViewUtils
import cn.daltefen.ipshanghai.utils.ToastHelper

import com.gyf.immersionbar.ImmersionBar

class SelectGroupDialogFragment : BaseDialogFragment() {
    private lateinit var binding: PublishSelectGroupDialogBinding

    private var adapter: SelectGroupAdapter? = null
    /**
     * The next page to request when load-more fires; every successful response overwrites it with
     * the server's nextPageNum, or 1 if that is missing.
     */
    private var pageNum = 1
    /**
     * The listener is cleared in onDismiss, so a dismissed dialog no longer holds the caller's
     * listener.
     */
    private var listener: GroupSelectListener? = null

    private fun initViews() {
        setupList()
        updateTitles()
    }

    private fun bindListeners() {
        binding.cancelText.setOnClickListener {
            dismiss()
        }
        binding.addGroupText.setOnClickListener {
            // 新建合集，获取接口并刷新
            val title =
                if (MaterialPublishCellContract.helper.isUploading()) "新建图片合辑" else "新建视频合辑"
            NewGroupDialogFragment.newInstance(title)
                .setListener(object : NewGroupDialogFragment.NewGroupConfirmListener {
                    override fun onConfirm(content: String, desc: String) {
                        createGroup(content, desc)
                    }

                })
                .showDialog(childFragmentManager)
        }
        // The adapter is attached with a safe call, so this works only because setupList already
        // ran in initViews; calling bindListeners first would silently attach nothing.
        adapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as GroupBody
            // 选择合集，返回结果
            listener?.onGroupSelected(item)
            dismiss()
        }
        // A child-view click edits the group: it prefills the dialog with the item's title and
        // abstractInfo and passes the item's groupId along with the new values.
        adapter?.setOnItemChildClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as GroupBody
            // 编辑合集，获取接口并刷新
            val title =
                if (MaterialPublishCellContract.helper.isUploading()) "编辑图片合辑" else "编辑视频合辑"
            NewGroupDialogFragment.newInstance(title, item.title, item.abstractInfo)
                .setListener(object : NewGroupDialogFragment.NewGroupConfirmListener {
                    override fun onConfirm(content: String, desc: String) {
                        editGroup(content, item.groupId, desc)
                    }

                })
                .showDialog(childFragmentManager)
        }
    }

    /**
     * This builds the same body as createGroup plus groupId and sends it through submitVideoDetail
     * rather than submitVideo. A successful reply reloads page 1, which also resets pageNum and
     * the load-more state from that response.
     */
    private fun editGroup(name: String, groupId: Int, desc: String) {
        val configCenter = PublishConfigCenter.instance
        val config = configCenter[UploadConfigBody::class.java]
        // Without an UploadConfigBody in the config center no channel id can be chosen, so the
        // user is told and no request is sent.
        if (config == null) {
            ToastHelper.showShortToast("获取配置失败")
            return
        }

        // The channel comes from the config by publish type, so image and video groups go to
        // different channels.
        val channelId = config.getChannelIdBy(publishType())

        val body =
            JsonRequests.JsonParamsBuilder().put("title", name)
                .put("type", publishType())
                .put("channelId", channelId!!)
                .put("abstractInfo", desc)
                .put("groupId", groupId)
                .build()
        // The subscription is handed to addDisposable from the base class rather than kept here.
        addDisposable(VideoApi.submitVideoDetail(body).subscribeWith(
            object : ApiObserver<String>() {
                override fun onFailure(throwable: Throwable, netWorkError: Boolean) {
                    ToastHelper.showShortToast(throwable.message ?: "编辑失败请重试")
                }

                override fun onSuccess(data: String?) {
                    loadPage(1)
                }
            }
        ))
    }

    private fun createGroup(name: String, desc: String) {
        val configCenter = PublishConfigCenter.instance
        val config = configCenter[UploadConfigBody::class.java]
        if (config == null) {
            ToastHelper.showShortToast("获取配置失败")
            return
        }
        val channelId = config.getChannelIdBy(publishType())

        val body =
            JsonRequests.JsonParamsBuilder().put("abstractInfo", desc)
                .put("title", name)
                .put("type", publishType())
                .put("channelId", channelId!!).build()

        addDisposable(VideoApi.submitVideo(body).subscribeWith(
            object : ApiObserver<String>() {
                override fun onFailure(throwable: Throwable, netWorkError: Boolean) {
                    ToastHelper.showShortToast(throwable.message ?: "添加失败请重试")
                }

                override fun onSuccess(data: String?) {
                    loadPage(1)
                }
            }
        ))
    }

    /**
     * Maps the helper's state to the "type" sent with every list, create and edit request: 2 while
     * isUploading() is true and 1 otherwise. This keeps the listed groups and new groups of the
     * same kind.
     */
    private fun publishType(): Int {
        return if (MaterialPublishCellContract.helper.isUploading()) {
            2
        } else {
            1
        }
    }

    /**
     * The icon font is applied before the text is set, so the string resources render in that
     * font. If the helper is neither uploading nor upload-pending, both texts keep their layout
     * defaults.
     */
    private fun updateTitles() {
        TextViewUtils.applyIconFont(binding.addGroupText)
        val helper = MaterialPublishCellContract.helper
        if (helper.isUploading()) {
            binding.titleText.text = "所属图片合辑"

            binding.addGroupText.text = requireContext().getString(R.string.add_picture_group)
        } else if (helper.isUploadPending()) {
            binding.titleText.text = "所属视频合辑"

            binding.addGroupText.text = requireContext().getString(R.string.add_video_group)
        }
    }

    private fun setupList() {
        // With no arguments, or no stored key, the id is 0.
        val selectGroupId = (arguments?.getInt("selectGroupId") ?: 0)
        adapter = SelectGroupAdapter(selectGroupId)
        binding.recyclerView.addItemDecoration(
            CustomDecoration(
                context,
                1,
                R.drawable.group_list_divider,
                DensityUtils.dp2px(15f),
                true
            )
        )
        adapter?.let {
            binding.recyclerView.adapter = it
            // The empty view is shown by the adapter whenever the list has no items, including
            // after page 1 returns nothing.
            val emptyView = LayoutInflater.from(context).inflate(
                R.layout.group_empty_view,
                null
            )
            it.setEmptyView(emptyView)
            // Load-more starts off and is enabled only when a response reports hasNext, so no
            // second page is requested before page 1 arrives.
            it.loadMoreModule.isEnableLoadMore = false
            it.loadMoreModule.setOnLoadMoreListener {
                // This requests whatever pageNum the last successful response set.
                loadPage(pageNum)
            }
        }
    }

    private fun loadFirstPage() {
        loadPage(1)
    }

    /**
     * For example, page 1 returns three groups while the upload has not succeeded. A blank
     * GroupBody is prepended, four items replace the list, and with nextPageNum 2 and hasNext
     * true, load-more is enabled. Scrolling then calls loadPage(2), which appends its items and
     * marks load-more complete.
     */
    private fun loadPage(page: Int) {
        val body =
            JsonRequests.JsonParamsBuilder().put("pageSize", 10)
                .put("pageNum", page)
                .put("type", publishType())
                .build()
        addDisposable(VideoApi.getGroups(body).subscribeWith(
            object : ApiObserver<PageBody<GroupBody>>() {
                override fun onSuccess(data: PageBody<GroupBody>?) {
                    if (page == 1) {
                        // 列表不为空且未上传成功时，在最前面插入一个空合集项
                        if ((data?.list?.size ?: 0) > 0 && !MaterialPublishCellContract.helper.isUploadSuccess()) {
                            data?.list?.add(0, GroupBody())
                        }
                        adapter?.setNewData(data?.list)
                    } else {
                        data?.list?.let {
                            adapter?.addData(it)
                        }
                        adapter?.loadMoreModule?.loadMoreComplete()
                    }

                    pageNum = data?.nextPageNum ?: 1
                    adapter?.loadMoreModule?.isEnableLoadMore = data?.hasNext ?: false
                }

                override fun onFailure(throwable: Throwable, netWorkError: Boolean) {
                    ToastHelper.showShortToast(throwable.message ?: "请求失败，请重试")
                    // On page 1 a failure only shows a toast. On later pages it also marks
                    // load-more as failed, so the adapter leaves its loading state.
                    if (page != 1) {
                        adapter?.loadMoreModule?.loadMoreFail()
                    }
                }
            }
        ))
    }

    /**
     * This returns the fragment, so a call can chain
     * newInstance(id).setListener(l).showDialog(fm).
     */
    fun setListener(l: GroupSelectListener): SelectGroupDialogFragment {
        listener = l
        return this
    }

    fun showDialog(manager: FragmentManager) {
        // showNow commits the transaction at once, tagged with the class's simple name.
        super.showNow(manager, SelectGroupDialogFragment::class.java.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PublishSelectGroupDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener = null
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // The dialog window exists only once the dialog starts, so it is stretched to full screen
        // here rather than in onCreate.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            barColor(R.color.bar_background)
        }.init()
        // The adapter must exist before loadFirstPage and bindListeners, because both reach it
        // through safe calls.
        initViews()
        loadFirstPage()
        bindListeners()
    }

    interface GroupSelectListener {
        fun onGroupSelected(group: GroupBody)
    }

    companion object {
        /**
         * The id is stored in the arguments and read back by setupList when the view is created.
         */
        fun newInstance(selectGroupId: Int): SelectGroupDialogFragment {
            val args = Bundle()
            args.putInt("selectGroupId", selectGroupId)
            val fragment = SelectGroupDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
