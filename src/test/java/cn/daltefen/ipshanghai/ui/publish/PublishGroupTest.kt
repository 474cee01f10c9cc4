/*
 * A Robolectric test of the publish form's group picker. It creates a group from the select
 * dialog's nested new-group dialog, renames it, picks it and publishes, checking each request body
 * with lastBody on the shared BackendServer. publishSetUp and publishTearDown bracket the test.
 * openPublish and pickPhoto give the form a picture before the group row is used.
 */
package cn.daltefen.ipshanghai.ui.publish

import android.graphics.Color
import android.view.View
import backend.BackendServer
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.PublishNewGroupDialogBinding
import cn.com.evderio.ningbo.databinding.PublishSelectGroupDialogBinding
import cn.daltefen.ipshanghai.data.GroupBody
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.browse.binding
import cn.daltefen.ipshanghai.ui.browse.rowWith
import cn.daltefen.ipshanghai.ui.browse.signInByCode
import cn.daltefen.ipshanghai.ui.lastBody
import cn.daltefen.ipshanghai.ui.tap
import cn.daltefen.ipshanghai.ui.publish.dialog.NewGroupDialogFragment
import cn.daltefen.ipshanghai.ui.publish.dialog.SelectGroupDialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Creating and editing a collection (group) while publishing, and publishing into it. */
@RunWith(RobolectricTestRunner::class)
class PublishGroupTest {

    /**
     * lastBody reads from this one shared server the latest body recorded for a path.
     */
    private val backend = BackendServer.shared()

    @Before
    fun initApp() = publishSetUp()

    @After
    fun close() = publishTearDown()

    @Test
    fun aPictureGroupIsCreatedRenamedAndChosenForThePhoto() {
        signInByCode("13900000431")
        TestGallery.addPicture("pier.png", 48, 32, Color.GRAY)
        val (publish, form) = openPublish("{}")
        pickPhoto(form)

        // A photo goes into a picture group; this new user has none yet.
        form.groupRoot.tap()
        // The dialog is found by its tag; the cast fails the test if no such fragment was shown.
        val select = publish.supportFragmentManager.findFragmentByTag("SelectGroupDialogFragment") as SelectGroupDialogFragment
        val list = select.binding<PublishSelectGroupDialogBinding>()
        // The unchecked cast gives direct access to the adapter's data list for the size and title
        // checks.
        @Suppress("UNCHECKED_CAST") val groups = list.recyclerView.adapter as BaseQuickAdapter<GroupBody, *>
        // Looks the dialog up on each call, so the later call finds the one the edit button opens
        // rather than the creating one.
        fun groupDialog() = select.childFragmentManager.findFragmentByTag("NewGroupDialogFragment") as NewGroupDialogFragment
        list.addGroupText.tap()
        var input = groupDialog().binding<PublishNewGroupDialogBinding>()
        assertEquals("新建图片合辑", input.titleText.text.toString())
        input.inputEdit.setText("外滩步行")
        input.descInput.setText("沿江的清晨")
        input.confirmText.tap()
        // The list reloads: "none" first, then the new group.
        awaitMain { groups.data.size == 2 }
        // The addGroup body must carry type 2.
        assertEquals(2, lastBody(backend, "upload/addGroup")!!.getInt("type"))
        assertEquals("外滩步行", groups.data[1].title)

        // Its row's edit button opens the dialog filled in; the renamed group shows after the reload.
        awaitMain { runCatching { list.recyclerView.rowWith("外滩步行") }.isSuccess }
        // C0 is the row's edit button; tapping it reopens the dialog with the group's fields
        // filled.
        list.recyclerView.rowWith("外滩步行").findViewById<View>(R.id.C0).tap()
        input = groupDialog().binding()
        assertEquals("外滩步行" to "沿江的清晨", input.inputEdit.text.toString() to input.descInput.text.toString())
        input.inputEdit.setText("外滩晨跑")
        input.confirmText.tap()
        awaitMain { groups.data[1].title == "外滩晨跑" }
        // Read after the rename, this id is checked against both the editGroup body and the final
        // upload.
        val groupId = groups.data[1].groupId
        assertEquals(groupId, lastBody(backend, "upload/editGroup")!!.getInt("groupId"))

        // Choosing the row puts the group's name on the form.
        tapRow(list.recyclerView, "外滩晨跑")
        assertEquals("外滩晨跑", form.groupName.text.toString())
        form.permissionIcon.tap()
        awaitMain { form.submit.isEnabled }
        form.submit.tap()
        awaitMain { publish.isFinishing }
        val sent = lastBody(backend, "upload/uploadMaterial")!!
        // Both fields are compared as one pair, so a mismatch reports isGroup and groupId
        // together.
        assertEquals(1 to groupId, sent.getInt("isGroup") to sent.getInt("groupId"))
    }
}
