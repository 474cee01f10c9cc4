/*
 * Shows the detail page for one activity, identified by the "contId" intent extra. onCreate reads
 * the id, wires the listeners and the state view, then requestData asks the controller for the
 * body and shows loading, empty, error or content. renderBody stores the body in activityDetail
 * and fills the cover, texts, deadline row and upload button, then builds the tabs through
 * initTabs. The share and upload clicks read activityDetail, so they do nothing until a body has
 * loaded. The ViewPager adapter is created once; later loads, such as a retry, only pass the new
 * body to it.
 */
package cn.daltefen.ipshanghai.ui.act

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.get
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityActDetailBinding
import cn.bratetia.android.utils.DateUtils
import cn.bratetia.android.utils.GsonUtils
import cn.bratetia.android.utils.LogUtils
import cn.daltefen.ipshanghai.data.ActivityDetailBody
import cn.daltefen.ipshanghai.data.TabBody
import cn.daltefen.ipshanghai.ui.act.adpater.ActDetailAdapter
import cn.daltefen.ipshanghai.ui.act.controller.ActDetailController
import cn.daltefen.ipshanghai.ui.act.helper.ActShareHelper
import cn.daltefen.ipshanghai.ui.base.BaseImmersionActivity
import cn.daltefen.ipshanghai.ui.mine.helper.LoginHelper
import cn.daltefen.ipshanghai.ui.work.helper.StateViewHelper
import cn.daltefen.ipshanghai.utils.AdUtils
import cn.daltefen.ipshanghai.utils.ImageLoader
import cn.daltefen.ipshanghai.utils.applyImmersionBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import router.RouterUtils
import tracker.EventTracker

/**
 * Registers the screen with ARouter under this path.
 */
@Route(path = "/activity/ActDetailActivity")
class ActDetailActivity : BaseImmersionActivity() {

    private var adapter: ActDetailAdapter? = null

    /**
     * Zero means no id was passed, and onCreate closes the page in that case.
     */
    private var contId: Long = 0

    /**
     * Last rendered body; it stays null until the first load succeeds.
     */
    private var activityDetail: ActivityDetailBody? = null

    private lateinit var binding: ActivityActDetailBinding

    private val controller by lazy { ActDetailController() }

    private val stateHelper = StateViewHelper()

    private val shareHelper by lazy { ActShareHelper() }

    private fun isBodyNull(body: ActivityDetailBody?) = body == null

    // Scrollable when there are more than four tabs, or four tabs with a title longer than four characters
    private fun getTabMode(tabList: ArrayList<TabBody>?) = run {
        if (tabList == null) {
            return@run TabLayout.MODE_FIXED
        }
        if (tabList.size > 4) {
            return@run TabLayout.MODE_SCROLLABLE
        }
        // Example: titles "A", "BC", "DEFGH", "I" give scrollable, since "DEFGH" has five
        // characters; four titles of at most four characters, or null titles, stay fixed.
        if (tabList.size == 4) {
            val hasLongTitle = tabList.any { body ->
                val tabTitle = body.tabTitle ?: return@any false
                tabTitle.length > 4
            }
            if (hasLongTitle) {
                return@run TabLayout.MODE_SCROLLABLE
            } else {
                return@run TabLayout.MODE_FIXED
            }
        }
        return@run TabLayout.MODE_FIXED
    }

    private fun initAdapter(body: ActivityDetailBody) {
        adapter = ActDetailAdapter(body, supportFragmentManager)
    }

    /**
     * A null body on success is shown as the empty state, not as an error.
     */
    private fun requestData() {
        stateHelper.showLoading()
        controller.loadDetail(contId, { body ->
            if (isBodyNull(body)) {
                stateHelper.showEmpty()
            } else {
                // Non-null here because of the check above.
                renderBody(body!!)
                stateHelper.showContent()
            }
        }, { error ->
            stateHelper.showError(error)
            // The error may be null, so the message is read with a safe call.
            LogUtils.debug("accept, e" + error?.message)
        })
    }

    private fun initStateView() {
        // Back closes the page; retry runs the whole load again, starting from the loading state.
        stateHelper.bind(binding.stateView, back = {
            finish()
        }, retry = {
            requestData()
        })
    }

    private fun initListeners() {
        binding.includedToolbar.ivBack.setOnClickListener { finish() }
        // Nothing happens until a body with shareInfo has loaded.
        binding.includedToolbar.ivShare.setOnClickListener {
            activityDetail?.shareInfo?.let { info ->
                shareHelper.share(info, supportFragmentManager)
            }
        }
        binding.includedBottom.btUpload.setOnClickListener {
            activityDetail?.let {
                // Packs the activity id and title as JSON for the publish route; a null or empty
                // result stops the click here.
                val json = GsonUtils.toJson(hashMapOf("activityId" to it.activityId, "activityName" to it.activityTitle))
                if (json.isNullOrEmpty()) return@setOnClickListener
                // The publish screen opens only through the login check's callback.
                LoginHelper.instance.checkLogin { RouterUtils.openPublish(json) }
            }
        }
        initStateView()
    }

    private fun initTabs(body: ActivityDetailBody) {
        // On select, the first TextView inside the tab view turns bold, and it turns normal on
        // unselect; the break limits the change to that one child.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.view?.apply {
                    for (i in 0 until childCount) {
                        if (this[i] is TextView) {
                            val textView = this[i] as TextView
                            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                            break
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.view?.apply {
                    for (i in 0 until childCount) {
                        if (this[i] is TextView) {
                            val textView = this[i] as TextView
                            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                            break
                        }
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // setupWithViewPager builds the tabs from the adapter, so the tab mode is decided from the
        // first body only; later bodies go through updateBody and keep that mode.
        if (adapter == null) {
            initAdapter(body)
            binding.viewPager.adapter = adapter
            binding.tabLayout.setupWithViewPager(binding.viewPager)
            binding.tabLayout.tabMode = getTabMode(body.tabList)
        } else {
            adapter?.updateBody(body)
        }

        // Consume long presses on the tabs
        for (i in 0 until binding.tabLayout.tabCount) {
            // This runs after the tab views exist; returning true marks the long press as handled.
            binding.tabLayout.getTabAt(i)?.view?.setOnLongClickListener {
                true
            }
        }
    }

    private fun renderBody(body: ActivityDetailBody) {
        // Stored first so the click listeners act on the newest body.
        activityDetail = body
        ImageLoader.loadImageWithPlaceholders(
            body.activityCover,
            binding.ivCover,
            R.drawable.z3,
            R.drawable.y3
        )
        binding.tvTitle.text = body.activityTitle
        binding.tvDesc.text = body.activitySubTitle
        binding.tvDesc.visibility = if (body.activitySubTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The deadline row is shown only when AdUtils.isShow accepts showDeadLine; its label then
        // depends on activityEnd.
        if (AdUtils.isShow(body.showDeadLine)) {
            binding.includedBottom.llDeadline.visibility = View.VISIBLE
            binding.includedBottom.tvDeadlineTime.text = DateUtils.formatSlashDay(body.deadLineTime)
            binding.includedBottom.tvDeadlineText.text = getString(if (!body.activityEnd) R.string.j0 else R.string.k0)
        } else {
            binding.includedBottom.llDeadline.visibility = View.GONE
        }
        // The upload bar's visibility follows openUpload. Once the activity has ended, the button
        // stays visible but gets the other background and text colour.
        binding.includedBottom.llBottomContainer.visibility = if (AdUtils.isShow(body.openUpload)) View.VISIBLE else View.GONE
        // This runs after initListeners has set the click listener, so it overrides the clickable
        // flag that setOnClickListener turned on.
        binding.includedBottom.btUpload.isClickable = !body.activityEnd
        binding.includedBottom.btUpload.setBackgroundResource(if (!body.activityEnd) R.drawable.e else R.color.s)
        binding.includedBottom.btUpload.setTextColor(
            ContextCompat.getColor(
                this,
                if (!body.activityEnd) R.color.X else R.color.T
            )
        )
        // With a null tabList, no adapter is set and no tabs are built.
        body.tabList?.let {
            initTabs(body)
        }
    }

    override fun initImmersionBar() {
        applyImmersionBar(binding.includedToolbar.clTopBar)
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        // binding is lateinit, and every view access in the class goes through it.
        binding = ActivityActDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra defaults to 0, which closes the page before any request is made.
        contId = intent.getLongExtra("contId", 0)
        if (contId == 0L) {
            finish()
            return
        }
        initListeners()
        requestData()
    }

    override fun onResume() {
        super.onResume()
        // Reports a page-show event on every resume, including returns from other screens.
        EventTracker.onPageShow("17")
    }

}
