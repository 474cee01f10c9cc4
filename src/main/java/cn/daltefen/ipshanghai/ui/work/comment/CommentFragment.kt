/*
 * Shows a content item's comments in a bottom sheet hosted by this fragment, which a caller adds
 * to a container and which removes itself when closed or swiped hidden. create stores the content
 * id in the arguments; onViewCreated reads it, builds the adapter, wires the sheet, refresh layout
 * and state page, then asks CommentController for the first page. Load-more requests go through
 * the same controller and append to the adapter. The sheet callback and EventBus subscription set
 * up in onViewCreated are released in onDestroyView, and setCommentState only affects loads that
 * start after it is called.
 */
package cn.daltefen.ipshanghai.ui.work.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.evderio.ningbo.databinding.FragmentCommentBinding
import cn.bratetia.android.utils.LogUtils
import cn.daltefen.android.base.fragment.immersion.ImmersionFragmentFragment
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.event.LoginEvent
import cn.daltefen.ipshanghai.ui.comment.CommentController
import cn.daltefen.ipshanghai.ui.comment.CommentStateViewHelper
import cn.daltefen.ipshanghai.ui.comment.PendingCommentText
import cn.daltefen.ipshanghai.ui.comment.adapter.NormalCommentAdapter
import cn.daltefen.ipshanghai.ui.comment.viewholder.CommentContentViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.postDelayed

class CommentFragment : ImmersionFragmentFragment() {

    /**
     * Set in onCreateView; most accesses use ?. so they do nothing while no view is inflated.
     */
    private var binding: FragmentCommentBinding? = null
    private lateinit var adapter: NormalCommentAdapter
    /**
     * Read from the arguments in onViewCreated; 0 when the arguments hold no id.
     */
    private var contId = 0L
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Both are set only by setCommentState and read only in loadComments.
     */
    private var commentMode = false
    private var replyTarget: CommentBody? = null

    private val controller by lazy { CommentController(this.lifecycle) }
    private val adapterCallback = PendingCommentText()
    private val presenter by lazy { CommentStateViewHelper() }
    /**
     * Defaults to true; loadComments only hides the adapter's loading row while it is true and
     * commentMode is off.
     */
    var hasMore = true

    fun onLazyLoad() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The sheet's behaviour needs a CoordinatorLayout parent: the fragment's view holds the sheet.
        val sheetParent = CoordinatorLayout(inflater.context)
        // attachToParent is true, so the inflated layout becomes a child of sheetParent rather
        // than the returned root.
        binding = FragmentCommentBinding.inflate(inflater, sheetParent, true)
        return sheetParent
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtils.debug("initView ,onDestroyView")
        // Undoes the registrations made in initView and onViewCreated, so the callback and login
        // events stop reaching this fragment after its view is gone.
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        // Rebinds every row after a login event.
        adapter.notifyDataSetChanged()
    }

    override fun onStart() {
        super.onStart()
        // Returning to the started state re-expands a sheet left hidden or collapsed; any other
        // state is kept.
        if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN || bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtils.debug("initView ,onViewCreated")
        contId = arguments?.getLong("contId") ?: 0L
        adapter = NormalCommentAdapter(
            null, true,
            contId, 0
        )
        adapter.inputModel = adapterCallback
        initView()
        loadComments()
        EventBus.getDefault().register(this)
    }

    private fun updateRefreshState() {
        binding?.smartRefresh?.run {
            finishLoadMore()
            setEnableLoadMore(controller.hasNextPage())
            bottomSheetBehavior?.setDraggable(true)
        }
    }

    private fun loadComments() {
        presenter.showLoading()
        // Passes the reply target's comment id, or 0 when there is no target, with a success and
        // an error callback.
        controller.loadComments(contId,replyTarget?.commentId?:0L,{
            presenter.showContent()
            var hasSetLike = false
            val item=replyTarget
            val list = it.list
            // Carry the reply target's like state over to the first loaded comment
            if(!list.isNullOrEmpty()&&item!=null&&item.commentId == list[0].commentId){
                list[0].hasLike = item.hasLike
                hasSetLike = true

            }
            adapter.setComments(it.list, it.hasNext)
            updateRefreshState()
            // In comment mode, a first comment matching the target gets its reply UI opened;
            // otherwise the adapter shows its loading row. Example: replyTarget.commentId 42 and
            // list[0].commentId 42 set hasSetLike, so row 0's holder gets notifyReply.
            if (commentMode) {
                if (hasSetLike) {
                    // post waits until the new rows are laid out so getChildAt(0) can return them;
                    // a missing child or a different holder type is skipped.
                    binding?.recyclerView?.post {
                        val child = binding!!.recyclerView.getChildAt(0)
                        if (child != null) {
                            binding!!.recyclerView.getChildViewHolder(child)?.let { holder ->
                                (holder as? CommentContentViewHolder)?.notifyReply()
                            }
                        }
                    }
                }else{
                    adapter.showLoading()
                }
            }
            if (!commentMode && hasMore) {
                // Outside comment mode the loading row is hidden 50 ms after the list is set.
                postDelayed({
                    adapter.hideLoading()
                }, 50L)
            }

        },{p0, _ ->
            presenter.showError(p0)
        })
    }

    private fun initView() {
        LogUtils.debug("initView ,initView")
        binding?.run {
            ivClose.setOnClickListener {
                dismiss()
            }
            // Hideable so that dragging the sheet fully down reaches STATE_HIDDEN, which the
            // callback turns into dismiss.
            bottomSheetBehavior = BottomSheetBehavior.from<View>(bottomSheet).apply {
                isHideable = true
                isDraggable = true
                setBottomSheetCallback(bottomSheetCallback)
                state = BottomSheetBehavior.STATE_EXPANDED
            }
            // Peek height equals the full measured height, so the collapsed state shows the whole
            // sheet.
            bottomSheet.post {
                // 1. 获取 bottomSheet 的实际高度
                val sheetHeight = bottomSheet.height
                // 2. 设置 peekHeight（收起时显示的高度）
                bottomSheetBehavior?.peekHeight = sheetHeight
            }
            tvComment.setOnClickListener { adapter.showLoading() }
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            // Refresh is always off and load-more starts off until updateRefreshState sees a next
            // page.
            smartRefresh.run {
                setNestedScrollingEnabled(false)
                setEnableRefresh(false)
                setEnableLoadMore(false)
                setOnLoadMoreListener {
                    // Sheet dragging stays off while a page loads and is restored by
                    // updateRefreshState on success or failure.
                    bottomSheetBehavior?.setDraggable(false)
                    loadMoreComments()
                }
            }
            statePage.run {
                // The retry action shows loading again and reloads the first page.
                presenter.bindStateView(this) {
                    presenter.showLoading()
                    loadComments()
                }
            }
        }
    }

    private fun loadMoreComments() {
        controller.loadNextPage({
            adapter.appendComments(it.list, it.hasNext)
            updateRefreshState()
        },{p0, _ ->
            updateRefreshState()
        })
    }

    /**
     * Stores the mode and reply target without reloading.
     */
    fun setCommentState(comment: Boolean, commentBody: CommentBody?) {
        this.commentMode = comment
        this.replyTarget = commentBody

    }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            LogUtils.debug("onStateChanged, newState：$newState")
            // Hiding the sheet by drag removes the fragment.
            if(newState== BottomSheetBehavior.STATE_HIDDEN){
                dismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            LogUtils.debug("slideOffset：$slideOffset")
        }


    }

    /**
     * Does nothing when already added; otherwise adds the fragment with an asynchronous commit.
     */
    fun show(fragmentManger: FragmentManager, containerViewId: Int) {
        if(isAdded){
            return
        }
        fragmentManger.beginTransaction().add(containerViewId, this)
            .commit()
    }
    /**
     * Does nothing when not added; otherwise removes the fragment through the manager that holds
     * it.
     */
    fun dismiss() {
        if (!isAdded) {
            return
        }
        parentFragmentManager.beginTransaction().remove(this)
            .commit()
    }

    companion object {
        /**
         * The id is stored under "contId", the key onViewCreated reads.
         */
        fun create(contId: Long): CommentFragment = CommentFragment().apply {
            arguments = Bundle().apply {
                putLong("contId", contId)
            }
        }
    }
}
