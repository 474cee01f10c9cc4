/*
 * Shows a paged message list in a RecyclerView inside a pull-to-refresh layout, reachable through
 * the route path given on the class. createContentView inflates the binding first. init then wires
 * the refresh and load-more gestures to the controller and also requests the first page directly.
 * Results come back through lazily built callbacks: the first-page callback replaces the adapter's
 * list, the next-page callback appends to it, and both switch load-more on or off from the hasMore
 * flag. Every callback ends any running refresh or load-more animation, and failures appear as a
 * short toast.
 */
package cn.daltefen.ipshanghai.ui.mine

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityMessageBinding
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.android.base.widget.state.TransparentDecoration
import cn.daltefen.ipshanghai.data.MessageBody
import cn.daltefen.ipshanghai.ui.base.ImmersionBarIPShanghaiBaseActivity
import cn.daltefen.ipshanghai.ui.base.StatePageHelper
import cn.daltefen.ipshanghai.ui.mine.adapter.MineMessageAdapter
import cn.daltefen.ipshanghai.ui.mine.controller.MineMessageController
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.utils.applyImmersionBar
import com.alibaba.android.arouter.facade.annotation.Route
import java.util.ArrayList
import actionbar.SingleButtonActionBarProxy as ActionBarBuilder
import actionbar.SingleButtonActionBarProxy as ActionBarProxy
import callback.ResultCallback
import callback.ErrorConsumer
import com.scwang.smart.refresh.layout.api.RefreshLayout

@Route(path = "/mine/message_activity")
class MineMessageActivity : ImmersionBarIPShanghaiBaseActivity() {
    /**
     * Assigned in createContentView; stateHelper and the callbacks read it, so none of them may
     * run before that call.
     */
    private lateinit var binding: ActivityMessageBinding
    private val controller by lazy {
        MineMessageController()
    }
    private val adapter by lazy {
        MineMessageAdapter(arrayListOf())
    }
    /**
     * Reads binding.stateView, so it must not be touched before createContentView assigns binding.
     * Retry reloads the first page with the same callbacks as pull-to-refresh.
     */
    private val stateHelper: StatePageHelper by lazy {
        StatePageHelper(this, binding.stateView).apply {
            setRetryListener { controller.loadFirstPage(refreshCallback, errorCallback) }
        }
    }
    /**
     * Handles a first-page result from init, pull-to-refresh or retry, so the list replaces what
     * the adapter holds rather than adding to it.
     */
    private val refreshCallback by lazy {
        object : ErrorConsumer<ArrayList<MessageBody>, Boolean, Int> {
            override fun accept(messages: ArrayList<MessageBody>?, hasMore: Boolean?, code: Int?) {
                stopRefreshing()
                // Only a null or empty list together with code 1 leads to the error state; an
                // empty list with any other code still shows content, leaving an empty page rather
                // than an error.
                if (messages.isNullOrEmpty() && code == 1) {
                    stateHelper.setErrorMessage(1)
                } else {
                    stateHelper.showContent()
                    adapter.setMessages(messages, hasMore)
                    // A null hasMore does not equal false, so it falls to the else branch and
                    // keeps load-more enabled; only an explicit false turns it off.
                    if (hasMore == false) {
                        binding.smartRefresh.setEnableLoadMore(false)
                    } else {
                        binding.smartRefresh.setEnableLoadMore(true)
                    }
                }
            }
        }
    }
    /**
     * Handles a next-page result; unlike the first-page path it never calls showContent, and its
     * data is appended to the adapter.
     */
    private val loadMoreCallback by lazy {
        object : ErrorConsumer<ArrayList<MessageBody>, Boolean, Int> {
            override fun accept(messages: ArrayList<MessageBody>?, hasMore: Boolean?, code: Int?) {
                stopRefreshing()
                if (messages.isNullOrEmpty() && code == 1) {
                    stateHelper.setErrorMessage(0)
                } else {
                    adapter.appendMessages(messages, hasMore)
                    if (hasMore == false) {
                        binding.smartRefresh.setEnableLoadMore(false)
                    } else {
                        binding.smartRefresh.setEnableLoadMore(true)
                    }
                }
            }
        }
    }
    /**
     * Shared by both load paths; a null message is replaced by an empty string before the toast,
     * and the flag argument is not read.
     */
    private val errorCallback by lazy {
        object : ResultCallback<String?, Boolean?> {
            override fun onResult(message: String?, flag: Boolean?) {
                ToastHelper.showShortToast(message ?: "")
                stopRefreshing()
            }
        }
    }

    override fun createBarProxy(): ActionBarProxy {
        val actionBar = ActionBarBuilder(baseBinding.actionBarContainerInclude)
        actionBar.setTitle(getString(R.string.Z2))
        actionBar.setOnLeftClick { finish() }
        actionBar.setShowLeft(true)
        return actionBar
    }

    override fun init() {
        binding.smartRefresh.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                controller.loadFirstPage(refreshCallback, errorCallback)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                controller.loadNextPage(loadMoreCallback, errorCallback)
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(
            TransparentDecoration(
                this,
                1,
                ScreenUtils2.dpToPx(this, 8F)
            )
        )
        binding.recyclerView.adapter = adapter
        // Starts the first load directly, without a pull gesture, after the adapter is attached so
        // the result has a list to fill.
        controller.loadFirstPage(refreshCallback, errorCallback)
    }

    override fun initImmersionBar() {
        applyImmersionBar(baseBinding.actionBarContainerInclude.root)
    }

    override fun createContentView(savedInstanceState: Bundle?): View {
        binding = ActivityMessageBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Checks each state before finishing it, so one helper can end whichever gesture started the
     * request, or do nothing when neither is running.
     */
    private fun stopRefreshing() {
        if (binding.smartRefresh.isRefreshing) {
            binding.smartRefresh.finishRefresh()
        }
        if (binding.smartRefresh.isLoading) {
            binding.smartRefresh.finishLoadMore()
        }
    }
}
