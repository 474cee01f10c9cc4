/*
 * Shows the user's followed organizations in a vertical list with pull-to-refresh and load-more.
 * The controller fetches pages and reports back through two shared callbacks, one for lists and
 * one for error strings, and each callback first stops any running refresh or load-more animation.
 * When a callback's third value is 1, the result replaces the list or, if it is empty or failed,
 * drives the state page; other values append items or show a toast. The state helper and the
 * callbacks read binding, so they must not be used before createContentView inflates it.
 */
package cn.daltefen.ipshanghai.ui.home.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import callback.ErrorConsumer

import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityFollowCollectionBinding
import cn.bratetia.android.utils.dp2px
import cn.daltefen.android.base.widget.CustomDecoration
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.ui.base.ImmersionBarIPShanghaiBaseActivity
import cn.daltefen.ipshanghai.ui.base.StatePageHelper
import cn.daltefen.ipshanghai.ui.home.activity.adapter.FollowCollectionAdapter
import cn.daltefen.ipshanghai.ui.home.activity.controller.FollowCollectionController
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.utils.applyImmersionBar

import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import java.util.ArrayList

import immersion.ImmersionBarProxy as BarProxy
import actionbar.SingleButtonActionBarProxy as TitleBarBuilder

@Route(path = "/home/follow_collection_activity")
class FollowCollectionActivity : ImmersionBarIPShanghaiBaseActivity() {

  private lateinit var binding: ActivityFollowCollectionBinding

  private val controller by lazy { FollowCollectionController() }

  /**
   * Created on first use because it reads binding; its retry action reruns the non-pull load.
   */
  private val state by lazy {
    StatePageHelper(this, binding.state).apply { setRetryListener { loadData(false) } }
  }
  private val adapter by lazy { FollowCollectionAdapter() }

  override fun createBarProxy(): BarProxy {
    return TitleBarBuilder(baseBinding.actionBarContainerInclude).apply {
      setTitle("我的关注")
      setOnBackClickListener { onBackClick(it) }
      setStatusBarDarkFont(true)
    }
  }

  private fun onBackClick(view: View) {
    finish()
  }

  override fun init() {
    binding.followRecycler.layoutManager = LinearLayoutManager(this).apply {
      orientation = LinearLayoutManager.VERTICAL
    }
    binding.followRecycler.addItemDecoration(
      CustomDecoration(this, 1, R.drawable.i4, dp2px(15.0f), true)
    )
    binding.followRecycler.adapter = adapter
    // Pull-to-refresh and the initial load both go through controller.refresh, while only
    // load-more calls controller.loadMore.
    binding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
      override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(true)
      }

      override fun onLoadMore(refreshLayout: RefreshLayout) {
        controller.loadMore(orgCallback, errorCallback)
      }
    })
    loadData(false)
  }

  override fun initImmersionBar() {
    applyImmersionBar(baseBinding.actionBarContainerInclude.root)
  }

  override fun createContentView(savedInstanceState: Bundle?): View {
    binding = ActivityFollowCollectionBinding.inflate(layoutInflater)
    return binding.root
  }

  private val orgCallback by lazy {
    // A null or empty result with a third value of 1 ends at the state page; otherwise load-more
    // stays enabled only when the second value is exactly true.
    ErrorConsumer<ArrayList<OrganizationBody>, Boolean?, Int?> { s, t, int ->
      doEndRefreshAndLoad()
      if ((s.isNullOrEmpty()) && int == 1) {
        state.setErrorMessage(1)
        return@ErrorConsumer
      }
      binding.smartRefresh.setEnableLoadMore(t == true)
      state.showContent()
      if (int == 1) {
        adapter.replaceItems(s, t)
      } else {
        adapter.appendItems(s, t)
      }
    }
  }

  private val errorCallback by lazy {
    // The message string is shown only as a toast for calls whose third value is not 1, and a null
    // message becomes empty text.
    ErrorConsumer<String, Boolean?, Int?> { s, _, int ->
      doEndRefreshAndLoad()
      if (int == 1) {
        state.setErrorMessage(0)
      } else {
        ToastHelper.showShortToast(s.orEmpty())
      }
    }
  }

  /**
   * Both callbacks call this, so whichever indicator is running stops on success and on failure
   * alike.
   */
  private fun doEndRefreshAndLoad() {
    if (binding.smartRefresh.isRefreshing) {
      binding.smartRefresh.finishRefresh()
    }
    if (binding.smartRefresh.isLoading) {
      binding.smartRefresh.finishLoadMore()
    }
  }

  private fun loadData(isRefresh: Boolean) {
    // A pull-to-refresh skips the state page update, leaving the current list visible while the
    // pull indicator runs.
    if (isRefresh.not()) {
      state.setErrorMessage(2)
    }
    controller.refresh(orgCallback, errorCallback)
  }

}
