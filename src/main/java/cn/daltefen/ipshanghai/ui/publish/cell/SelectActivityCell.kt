/*
 * Manages which activity a post joins. activityId starts at -1, meaning nothing is chosen. init
 * reads a preset id and name from the intent's "ext" JSON, and a click opens a selection dialog
 * whose callback stores the id, shows the name and posts StateChanged. The cell observes
 * UploadConfigBody from PublishConfigCenter: it registers in onHide and unregisters in onDetach.
 * Each config change shows or hides the row and, when "ext" holds AIPictureInfo, fills in the
 * AI-configured activity. Editing an existing material locks the row in grey.
 */
package cn.daltefen.ipshanghai.ui.publish.cell

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import cn.com.evderio.ningbo.databinding.ActivityPublishBinding
import cn.daltefen.ipshanghai.data.ActivityBody
import cn.daltefen.ipshanghai.data.MaterialBody
import cn.daltefen.ipshanghai.data.UploadConfigBody
import cn.daltefen.ipshanghai.ui.publish.PublishConfigCenter
import cn.daltefen.ipshanghai.ui.publish.dialog.SelectActDialogFragment
import cn.daltefen.ipshanghai.ui.publish.pattern.ConfigObserver
import event.PublishEvent
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class SelectActivityCell(private val rootView: ActivityPublishBinding) :
    MaterialPublishCellContract, ConfigObserver<UploadConfigBody>,
    SelectActDialogFragment.ActivitySelectListener {

    private val context: Context by lazy { rootView.root.context }
    /**
     * -1 means no pick yet. A value of 0 comes from a missing intent key or a null material or AI
     * id, and submit leaves 0 out.
     */
    private var activityId: Long = -1L

    /**
     * True only when the intent carries an "ext" JSON string that contains an "AIPictureInfo"
     * object. JSONObject throws if ext is not valid JSON.
     */
    private fun hasAiPictureInfo(): Boolean {
        val activity = rootView.root.context as? AppCompatActivity
        val ext = activity?.intent?.getStringExtra("ext")
        return ext?.let { JSONObject(it) }?.optJSONObject("AIPictureInfo") != null
    }

    private fun setupSelectClick() {
        rootView.actRoot.setOnClickListener {
            onSelectClick(it)
        }
    }

    private fun onSelectClick(root: View) {
        MaterialPublishCellContract.onCellClick()
        val act = context as AppCompatActivity
        SelectActDialogFragment.newInstance(activityId)
            .withListener(this)
            .show(act.supportFragmentManager)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivitySelected(body: ActivityBody) {
        activityId = body.activityId
        rootView.activityName.text = body.activityShowName
        EventBus.getDefault().post(PublishEvent.StateChanged)
    }

    override fun isAgreementTextChecked(): Boolean {
        // If no config has loaded yet, this check always passes.
        val body = (PublishConfigCenter.getInstance().getConfig(UploadConfigBody::class.java)) ?: return true
        // 投稿必须选活动
        return body.openUploadSelectActivity != true || activityId != -1L
    }

    /**
     * Config updates reach onChanged only after this call has registered the observer.
     */
    override fun onHide() {
        PublishConfigCenter.getInstance().getObservable(UploadConfigBody::class.java).addObserver(this)
    }

    private fun readActivityFromIntent() {
        val act = context as Activity
        val ext = act.intent?.getStringExtra("ext")
        ext?.let { JSONObject(it) }?.apply {
            // Once ext parses, the id is overwritten even when the key is absent. The fallback 0
            // then counts as chosen for isAgreementTextChecked, and submit leaves it out.
            activityId = optLong("activityId", 0)
        }?.let {
            // 更换文案
            it.optString("activityName").takeIf { name -> name.isNotEmpty() }?.let { name -> rootView.activityName.text = name }
        }
    }

    override fun init() {
        readActivityFromIntent()
        setupSelectClick()
    }

    override fun submit(params: ArrayMap<String, Any?>) {
        // Skips only 0. It writes straight into params rather than going through paramMap.
        if (activityId != 0L) {
            params["activityId"] = activityId
        }
    }

    override fun onMaterialLoaded(material: MaterialBody) {
        // With AI info present, the activity set by onChanged is kept and the row stays editable.
        if (hasAiPictureInfo()) {
            return
        }
        // 编辑状态，回显-活动特色
        val activityBody = ActivityBody(
            material.activityId ?: 0L, material.activityTitle ?: "不参加"
        )
        // Goes through the selection callback so the id, the name and the StateChanged event match
        // a user pick. Afterwards the click is removed and the row is greyed out so it cannot be
        // changed.
        onActivitySelected(activityBody)
        rootView.actRoot.setOnClickListener(null)
        rootView.actTitle.setTextColor(Color.parseColor("#999999"))
        rootView.activityName.setTextColor(Color.parseColor("#999999"))
        rootView.actLeftIcon.setColorFilter(Color.parseColor("#999999"))
        rootView.actRightIcon.setColorFilter(Color.parseColor("#999999"))
    }

    override fun onDetach() {
        PublishConfigCenter.getInstance().getObservable(UploadConfigBody::class.java).removeObserver(this)
    }

    override fun onChanged(value: UploadConfigBody?) {
        // A null config hides the row.
        if (value?.openUploadSelectActivity == true) {
            rootView.actRoot.visibility = View.VISIBLE
        } else {
            rootView.actRoot.visibility = View.GONE
        }
        // 自动填充AI配置的活动
        if (hasAiPictureInfo()) {
            onActivitySelected(
                ActivityBody(
                    value?.aiActivityId ?: 0L,
                    value?.aiActivityName ?: "不参加"
                )
            )
        }
        // Posted after every config change, so listeners recheck state even when nothing was
        // picked. With AI info present, two StateChanged events are posted.
        EventBus.getDefault().post(PublishEvent.StateChanged)
    }

    override fun onReceiveEvent(event: PublishEvent) {
    }
}
