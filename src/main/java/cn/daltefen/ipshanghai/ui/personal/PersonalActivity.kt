/*
 * Shows a user's profile in a two-column staggered grid, loading it through PersonalController for
 * the id in the USER_ID extra. The first load drives loading, empty, error and content states
 * through PersonalStateViewHelper, while a later pull-to-refresh reports failure only by toast.
 * Refresh and load-more exclude each other: each disables the other while it runs, and
 * updateRefreshState re-enables refresh and sets load-more from controller.hasMore(). The adapter
 * is built from the first successful body and updated afterwards. onResume overlays the stored
 * user body when the page shows the logged-in user.
 */
package cn.daltefen.ipshanghai.ui.personal

import android.os.Bundle
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.com.evderio.ningbo.databinding.ActivityPersonalBinding
import cn.daltefen.ipshanghai.data.PersonalBody
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.base.BaseImmersionActivity
import cn.daltefen.ipshanghai.ui.home.helper.UserShareHelper
import cn.daltefen.ipshanghai.ui.personal.adpater.PersonalAdapter
import cn.daltefen.ipshanghai.ui.personal.controller.PersonalController
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.utils.applyImmersionBar
import com.alibaba.android.arouter.facade.annotation.Route
import tracker.EventTracker

@Route(path = "/mine/personal_activity")
class PersonalActivity : BaseImmersionActivity() {

    private lateinit var binding: ActivityPersonalBinding
    private val controller by lazy { PersonalController(lifecycle) }
    private var personalBody: PersonalBody? = null
    private var adapter: PersonalAdapter? = null
    private var ipPlace: String? = null
    private val loadingState by lazy { PersonalStateViewHelper() }
    private val shareHelper by lazy { UserShareHelper() }
    /**
     * -1 marks that no user id was passed in.
     */
    private var userId = -1L

    override fun initContentView(savedInstanceState: Bundle?) {
        binding = ActivityPersonalBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initImmersionBar() {
        applyImmersionBar(this, binding.toolbarBinding.vStatus)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null intent or a missing extra both leave userId at -1.
        userId = intent?.getLongExtra("USER_ID", -1) ?: -1
        bindClickListeners()
        loadPersonalInfo(true)
    }

    private fun bindClickListeners() {
        binding.toolbarBinding.btnBack.setOnClickListener {
            finish()
        }

        binding.toolbarBinding.btnShare.setOnClickListener {
            // Does nothing until a body has loaded, or when that body has no shareInfo.
            personalBody?.let { body ->
                shareHelper.shareUser(body.shareInfo ?: return@let, supportFragmentManager)
            }
        }

        setupRefresh()
        setupStateView()
    }

    private fun setupRefresh() {
        binding.smartRefresh.apply {
            setOnRefreshListener {
                loadPersonalInfo(false)
                // Load-more stays off while a refresh runs; updateRefreshState turns it back on.
                setEnableLoadMore(false)
            }

            setOnLoadMoreListener {
                // Refresh stays off while the next page loads.
                setEnableRefresh(false)
                loadMoreContent()
            }
        }
    }

    private fun setupStateView() {
        val stateView = binding.stateView
        loadingState.bindStateViews(
            stateView = stateView,
            back = { finish() },
            retry = { loadPersonalInfo(true) }
        )
    }

    /**
     * isFirstTime true makes the state view show loading, empty or error. False leaves the current
     * content in place and reports errors only by toast.
     */
    private fun loadPersonalInfo(isFirstTime: Boolean) {
        if (isFirstTime) {
            loadingState.showLoading()
        }

        controller.loadUser(
            userId = userId,
            success = {
                if (it.isUserInfoMissing()) {
                    if (isFirstTime) {
                        loadingState.showEmpty()
                    }
                } else {
                    if (isFirstTime) {
                        loadingState.showContent()
                    }
                    // Non-null here, because isUserInfoMissing returned false.
                    bindBody(it!!)
                }
                ipPlace = it?.userInfo?.ipPlace
                updateRefreshState(true, true)
            },
            error = {
                // 刷新失败，根据是否是首次加载决定显示方式
                if (isFirstTime) {
                    // 首次加载失败，显示错误状态
                    loadingState.showError(it)
                } else {
                    // 下拉刷新失败，显示Toast提示
                    it?.message?.let { message ->
                        ToastHelper.showShortToast(message)
                    }
                }
                updateRefreshState(true, false)
            }
        )
    }

    /**
     * Appends the next page to the existing adapter. A null page leaves the list unchanged but
     * still finishes load-more as a success.
     */
    private fun loadMoreContent() {
        controller.loadNextPage(
            success = {
                it?.let { body ->
                    adapter!!.appendBody(body)
                }
                updateRefreshState(false, true)
            },
            error = {
                it?.let { throwable ->
                    throwable.message?.let { message ->
                        ToastHelper.showShortToast(message)
                    }
                }
                updateRefreshState(false, false)
            }
        )
    }

    /**
     * Example: a failed load-more calls finishLoadMore(false), then re-enables refresh and enables
     * load-more only if the controller has more pages.
     */
    private fun updateRefreshState(isRefresh: Boolean, success: Boolean) {
        if (isRefresh) binding.smartRefresh.finishRefresh(success) else binding.smartRefresh.finishLoadMore(
            success
        )
        binding.smartRefresh.setEnableRefresh(true)
        binding.smartRefresh.setEnableLoadMore(controller.hasMore())
    }

    private fun bindBody(body: PersonalBody) {
        personalBody = body
        // The first body builds the adapter and grid; later bodies replace the adapter's data.
        adapter.let {
            if (it == null) setupAdapter(body) else it.setBody(body)
        }
    }

    private fun setupAdapter(body: PersonalBody) {
        adapter = PersonalAdapter(body)
        binding.recyclerView.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Declared on a nullable receiver so the success callback can pass a null body directly.
     */
    private fun PersonalBody?.isUserInfoMissing() = this?.userInfo == null

    override fun onResume() {
        super.onResume()
        // Runs only when the page belongs to the logged-in user, on every resume.
        if (AppSettingsDataStore.isLoggedIn() && AppSettingsDataStore.isUser(userId)) {
            val userBody = UserBodyDataStore.getUserBody()
            // Writes this page's ip place into the stored body object before handing it to the
            // adapter.
            userBody?.ipPlace = ipPlace
            adapter?.updateUserInfo(userBody)
        }
        EventTracker.track("6")
    }
}
