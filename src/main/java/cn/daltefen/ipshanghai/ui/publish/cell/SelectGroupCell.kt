/*
 * Lets the user attach the material to a group and reports the choice as isGroup and groupId on
 * submit, with a selectedGroupId of 0 meaning no group. The group row opens
 * SelectGroupDialogFragment seeded with the current id. Its callback, onGroupSelected, updates the
 * name label, stores the id and posts GroupSelected, and onMaterialLoaded reuses that same path.
 * As a ConfigObserver of GroupConfig, registered in onHide and removed in onDetach, it shows or
 * hides the row, and hiding also drops any selection.
 */
package cn.daltefen.ipshanghai.ui.publish.cell

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import androidx.core.view.isVisible
import cn.com.evderio.ningbo.databinding.ActivityPublishBinding
import cn.daltefen.ipshanghai.data.GroupBody
import cn.daltefen.ipshanghai.data.MaterialBody
import cn.daltefen.ipshanghai.ui.publish.PublishConfigCenter
import cn.daltefen.ipshanghai.ui.publish.dialog.SelectGroupDialogFragment
import cn.daltefen.ipshanghai.ui.publish.pattern.ConfigObserver
import config.GroupConfig
import event.PublishEvent

class SelectGroupCell(
    rootView: ActivityPublishBinding
) :
    MaterialPublishCellContract,
    ConfigObserver<GroupConfig>,
    SelectGroupDialogFragment.GroupSelectListener {

    private val binding = rootView
    private val context by lazy { binding.root.context }
    /**
     * 0 stands for no group; any other value is sent as groupId.
     */
    private var selectedGroupId: Int = 0


    override fun init() {
        bindClick()
    }

    private fun bindClick() {
        // 显示群组圈选择列表
        binding.groupRoot.setOnClickListener(::onSelectClick)
    }

    private fun onSelectClick(view: View) {
        // 显示群组圈选择列表
        SelectGroupDialogFragment.newInstance(selectedGroupId)
            .setListener(this)
            .showDialog((context as AppCompatActivity).supportFragmentManager)
    }

    private fun register() {
        PublishConfigCenter.getInstance().observable(GroupConfig::class.java).addObserver(this)
    }

    private fun unregister() {
        PublishConfigCenter.getInstance().observable(GroupConfig::class.java).removeObserver(this)
    }


    override fun onMaterialLoaded(data: MaterialBody) {
        onGroupSelected(
            GroupBody(
                groupId = data.groupId ?: 0,
                title = data.groupTitle ?: "不选择"
            )
        )
    }

    /**
     * Blocks publishing only while a group is required and none is chosen (id 0).
     */
    override fun isAgreementTextChecked(): Boolean =
        !isNeedGroup() || selectedGroupId != 0

    /** A picture set is published into a group (its group list offers no "none"). */
    private fun isNeedGroup() = MaterialPublishCellContract.helper.isUploadSuccess()

    override fun onHide() {
        register()
    }

    override fun onReceiveEvent(event: PublishEvent) {}

    override fun onChanged(config: GroupConfig?) {
        if (config != null && config.isGroupEnabled()) {
            binding.groupRoot.visibility = View.VISIBLE
            binding.groupLeftIcon.isVisible = config.isGroupIconVisible()
        } else {
            // When groups are off, the selection is cleared so submit sends isGroup = 0; no
            // GroupSelected event is posted for this reset.
            binding.groupRoot.visibility = View.GONE
            binding.groupName.text = ""
            selectedGroupId = 0
        }
    }

    override fun onDetach() {
        unregister()
    }

    override fun onGroupSelected(groupInfo: GroupBody) {
        binding.groupName.text = groupInfo.title
        selectedGroupId = groupInfo.groupId
        postEvent(PublishEvent.GroupSelected)
    }

    override fun submit(param: ArrayMap<String, Any?>) {
        if (selectedGroupId == 0) {
            param["isGroup"] = 0
        } else {
            param["isGroup"] = 1
            param["groupId"] = selectedGroupId
        }
    }
}
