/*
 * Builds the publish screen: an action bar with a title and back button, a view binding for the
 * content, and a PublishConfigCenter presenter that drives the form. The bar's left button and the
 * system back key both check presenter.isChanged(). If it returns true, a confirmation dialog
 * appears before leaving; otherwise the screen closes at once. The presenter is released in
 * onDestroy, and a tracking event is sent on every resume.
 */
package cn.daltefen.ipshanghai.ui.publish

import actionbar.SingleButtonActionBarProxy as ActionBarImmersion
import immersion.ImmersionBarProxy
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import cn.com.evderio.ningbo.databinding.ActivityPublishBinding
import cn.daltefen.ipshanghai.ui.base.ImmersionBarIPShanghaiBaseActivity
import cn.daltefen.ipshanghai.utils.applyImmersionBar
import com.alibaba.android.arouter.facade.annotation.Route
import tracker.EventTracker

@Route(path = "/publish/PublishActivity")
class PublishActivity : ImmersionBarIPShanghaiBaseActivity() {


    /**
     * lateinit, so any read before createContentView assigns it throws, and init depends on that
     * order.
     */
    private lateinit var rootView: ActivityPublishBinding

    private var presenter: PublishConfigCenter? = null


    override fun createBarProxy(): ImmersionBarProxy {
        val actionBarView = baseBinding.actionBarContainerInclude
        return ActionBarImmersion(actionBarView).apply {
            setTitle("发布作品")
            setLeftClickListener {
                // A null presenter gives null here, not true, so the screen closes without asking.
                if (presenter?.isChanged() == true) {
                    AlertDialog.Builder(it.context)
                        .setMessage("确认退出发布吗？")
                        .setPositiveButton("确认") { _, _ -> finish() }
                        .setNegativeButton("取消", null)
                        .show()
                } else {
                    finish()
                }
            }

            setBackEnabled(true)
        }
    }

    override fun createContentView(savedInstanceState: Bundle?): View {
        rootView = ActivityPublishBinding.inflate(layoutInflater)
        return rootView.root
    }

    override fun init() {
        val configCenter = PublishConfigCenter.defaults
        // The presenter gets the binding, so rootView must already be inflated.
        presenter = PublishConfigCenter(rootView)
        presenter!!.init()

    }

    override fun initImmersionBar() {
        val actionBarView = baseBinding.actionBarContainerInclude.root
        applyImmersionBar(actionBarView)
    }

    override fun onBackPressed() {
        if (presenter?.isChanged() == true) {
            AlertDialog.Builder(this)
                .setMessage("确认退出发布吗？")
                .setPositiveButton("确认") { _, _ -> super.onBackPressed() }
                .setNegativeButton("取消", null)
                .show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter free what it holds once the activity is destroyed.
        presenter?.release()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including returns from other screens, not just first open.
        EventTracker.track("7")
    }
}
