/*
 * Lets the user type an author name in an input dialog and adds it to the publish request. init
 * wires the click on authorRoot, and the dialog's confirm callback stores the text and shows it in
 * the author view. onMaterialLoaded uses the same callback to show an existing material's author.
 * submit reads the text from the view, not from the field.
 */
package cn.daltefen.ipshanghai.ui.publish.cell

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import cn.com.evderio.ningbo.databinding.ActivityPublishBinding
import cn.daltefen.ipshanghai.data.MaterialBody
import cn.daltefen.ipshanghai.ui.publish.dialog.InputDialogFragment
import event.PublishEvent

/**
 * 输入作者名称
 */
class AuthorInputCell(private val rootView: ActivityPublishBinding) :
    MaterialPublishCellContract, InputDialogFragment.InputConfirmListener {

    private val context: Context by lazy { rootView.root.context }
    /**
     * Last confirmed name, passed back to the dialog as its starting text. It stays empty until a
     * confirm or a loaded material sets it.
     */
    private var author: String = ""

    private fun setupAuthorClick() {
        rootView.authorRoot.setOnClickListener {
            onAuthorClick(it)
        }
    }

    private fun onAuthorClick(root: View) {
        MaterialPublishCellContract.onCellClick()
        // The root view's context must be an AppCompatActivity, because the dialog is shown on its
        // supportFragmentManager.
        val act = context as AppCompatActivity
        InputDialogFragment.newInstance("输入作者", "输入作者", 20, author)
            .setListener(this)
            .showDialog(act.supportFragmentManager)
    }

    override fun onConfirm(content: String) {
        author = content
        rootView.author.setText(content)
    }

    override fun isAgreementTextChecked(): Boolean {
        return true
    }

    override fun onHide() {
    }

    override fun init() {
        setupAuthorClick()
    }

    override fun submit(params: ArrayMap<String, Any?>) {
        // Writes into the map that paramMap returns for params, not into params itself. An empty
        // view submits an empty string.
        MaterialPublishCellContract.paramMap(params).put("authorName", rootView.author.text.toString())
    }

    /**
     * A null materialAuthor clears the view and submits an empty name.
     */
    override fun onMaterialLoaded(material: MaterialBody) {
        // 编辑状态，回显作者
        onConfirm(material.materialAuthor ?: "")
    }

    override fun onDetach() {
    }

    override fun onReceiveEvent(event: PublishEvent) {
    }
}
