/*
 * Runs a feedback screen where the user types text and picks up to 9 images in a three-column
 * grid, then submits both through FeedbackUploadController. The grid's data mixes image paths with
 * one R.drawable.v0 entry, and clicking that entry opens the picker. selectedImages is the shared
 * state: the grid, preview, submit, retry and progress code all read it, and the picker callback
 * replaces it. Submitting creates a SubmitDialogFragment and starts the upload. The controller
 * reports progress, success or failure through this activity. When the dialog is dismissed, the
 * controller is reset and the dialog reference is dropped.
 */
package cn.daltefen.ipshanghai.ui.mine

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityFeedBackBinding
import cn.com.evderio.ningbo.databinding.DialogLayoutNoticeBinding
import cn.bratetia.android.utils.KeyboardUtils
import cn.daltefen.ipshanghai.data.ImageBody
import cn.daltefen.ipshanghai.ui.base.BaseCompatActivity
import cn.daltefen.ipshanghai.ui.dialog.SubmitDialogFragment
import cn.daltefen.ipshanghai.ui.dialog.base.NegativeDialogFragment
import cn.daltefen.ipshanghai.ui.home.activity.adapter.FeedbackAdapter
import cn.daltefen.ipshanghai.ui.mine.controller.FeedbackUploadController
import cn.daltefen.ipshanghai.ui.mine.dialog.SelectPicDialogFragment
import cn.daltefen.ipshanghai.ui.publish.dialog.PhotoPreviewDialogFragment
import cn.daltefen.ipshanghai.utils.applyImmersionBar as setupImmersionBar
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.paper.lib.mediapicker.bean.ImageItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter

@Route(path = "/mine/feed_back_activity")
class FeedbackActivity : BaseCompatActivity(),
    SelectPicDialogFragment.OnPicSelectedListener,
    FeedbackUploadController.UploadCallback,
    SubmitDialogFragment.SubmitCallback {

    private lateinit var binding: ActivityFeedBackBinding

    private val adapter = FeedbackAdapter()
    
    /**
     * Stays null until the picker first returns. Its order matches the image entries at the front
     * of the grid, so a grid position doubles as an index here.
     */
    private var selectedImages: ArrayList<ImageItem>? = null
    
    /**
     * Built lazily on first use with the activity lifecycle. onCreate touches it before any
     * listener is set up.
     */
    private val uploadController: FeedbackUploadController by lazy {
        FeedbackUploadController(lifecycle)
    }
    
    // 提交弹窗（懒创建，仅提交时弹出）
    private var submitDialog: SubmitDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedBackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Defaults are feedbackType 1 and material id 0 when the extras are absent.
        uploadController.feedbackType = intent.getIntExtra("feedbackType", 1)
        uploadController.materialId = intent.getLongExtra("contId", 0L)

        setupStatusBar()
        setupViews()
        bindListeners()
    }

    private fun setupStatusBar() {
        setupImmersionBar(binding.viewBar)
    }

    private fun setupViews() {
        // A feedbackType of exactly 2 picks R.string.O1 as the title; any other value picks
        // R.string.o0.
        binding.tvTitle.text = getString(
            if (2 == uploadController.feedbackType) R.string.O1 else R.string.o0
        )

        binding.recycleView.layoutManager = GridLayoutManager(this, 3)
        binding.recycleView.adapter = adapter
        // Clears the grid and seeds it with only the R.drawable.v0 entry, so an empty form shows
        // just that one cell.
        adapter.setNewData(null)
        adapter.addData(R.drawable.v0)
        
        uploadController.setCallback(this)
    }

    private fun bindListeners() {
        // Adapter 事件
        adapter.setOnItemClickListener { adapter, _, position ->
            handleItemClick(adapter, position)
        }

        adapter.setOnItemChildClickListener { adapter, _, position ->
            handleItemChildClick(this.adapter, position)
        }

        // 输入框监听
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Rechecked after every edit, so clearing the text disables submit unless images
                // are still selected.
                binding.right.isEnabled = hasContent()
            }
        })

        binding.left.setOnClickListener { handleBackClick(it) }

        binding.right.setOnClickListener { handleSubmitClick(it) }

        binding.input.isFocusable = true
        binding.input.requestFocus()
        binding.input.postDelayed({ KeyboardUtils.showKeyboard(binding.input) }, 300)
    }

    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        // The R.drawable.v0 entry always sits after the images, so any other position is a valid
        // index into selectedImages.
        val item = adapter.getItem(position)
        if (item == R.drawable.v0) {
            openImagePicker()
        } else {
            val previewImages = ArrayList<ImageBody>()
            selectedImages?.forEach { image ->
                previewImages.add(ImageBody().apply { src = image.path ?: "" })
            }
            PhotoPreviewDialogFragment.newInstance().apply {
                setImages(previewImages, position)
            }.showPreview(supportFragmentManager)
        }
    }

    private fun handleItemChildClick(adapter: BaseQuickAdapter<Any, *>, position: Int) {
        // The same position is removed from both lists so the picker items and the grid stay in
        // step.
        selectedImages?.removeAt(position)
        adapter.remove(position)

        // Restores the picker entry once there is room again; for example, removing one of 9
        // images leaves 8 images plus the entry.
        if (adapter.data.contains(R.drawable.v0).not()) {
            adapter.addData(R.drawable.v0)
        }

        binding.right.isEnabled = hasContent()
    }

    private fun openImagePicker() {
        // Passes the current selection so the picker can start from it, with a cap of 9 images.
        SelectPicDialogFragment.newInstance(9, selectedImages)
            .setListener(this)
            .show(supportFragmentManager)
    }

    private fun handleBackClick(view: View) {
        KeyboardUtils.hideKeyboard(binding.input)
        if (hasUnsavedContent()) {
            showDiscardDialog()
        } else {
            finish()
        }
    }

    private fun handleSubmitClick(view: View) {
        KeyboardUtils.hideKeyboard(binding.input)

        val paths = arrayListOf<String>()
        var size = 0L
        selectedImages?.forEach { image ->
            image.path?.let { paths.add(it) }
            // Sizes are summed for every image, including one whose path is null and is therefore
            // left out of paths.
            size += image.size
        }

        submitDialog = SubmitDialogFragment.newInstance().apply {
            setListener(this@FeedbackActivity)
        }
        // Shown synchronously before the upload starts, so submitDialog exists when the first
        // progress or failure callback arrives.
        submitDialog?.showNowIn(supportFragmentManager)

        uploadController.startUpload(binding.input.text.toString(), paths, size)
    }

    private fun showDiscardDialog() {
        val dialogBinding = DialogLayoutNoticeBinding.inflate(LayoutInflater.from(this))
        val dialog = NegativeDialogFragment.create()
        dialogBinding.titleText.text = "确认放弃反馈吗?"
        dialogBinding.noticeText.visibility = View.GONE
        dialog.addButton("确定") {
            dialog.dismiss()
            superOnBackPressed()
        }
        dialog.addAction("取消") { dialog.dismiss() }
        dialog.registerView(dialogBinding.root)
        dialog.show(supportFragmentManager, "FeedbackActivity")
    }

    private fun hasContent(): Boolean = !selectedImages.isNullOrEmpty() || binding.input.length() > 0

    private fun hasUnsavedContent(): Boolean = binding.input.text.toString().isNotEmpty() || !selectedImages.isNullOrEmpty()
    
    override fun onImagesSelected(images: ArrayList<ImageItem>) {
        selectedImages = images
        val urls = mutableListOf<String>()
        images.forEach { img -> img.path?.let { urls.add(it) } }
        // Replaces the whole grid with the new paths. The picker entry is appended only when there
        // is room: 9 images gives no entry, 8 gives one.
        adapter.replaceData(urls)

        if (images.size < 9) adapter.addData(R.drawable.v0)
        binding.right.isEnabled = hasContent()
    }
    
    override fun onProgress(indxe: Int) {
        // Multiplication happens before integer division, so the last step reaches exactly 100:
        // with 3 images the final call gives 100 * 3 / 3 = 100.
        val progress = 100 * (indxe + 1) / selectedImages!!.size
        submitDialog?.updateProgress(progress)
    }

    override fun onSubmitSuccess() {
        ToastHelper.showShortToast("已提交，感谢反馈")
        finish()
    }

    override fun onSubmitFailure() {
        // Keeps the dialog open on failure so the user can retry or dismiss it.
        submitDialog?.showFailure()
    }
    
    override fun onRetry() {
        // Rebuilds the paths and total size from the current selection, the same way
        // handleSubmitClick does.
        val paths = arrayListOf<String>()
        var size = 0L
        selectedImages?.forEach { image ->
            image.path?.let { paths.add(it) }
            size += image.size
        }
        submitDialog?.showSubmitting()
        uploadController.startUploadTask(binding.input.text.toString(), paths, size)
    }

    override fun onDismissed() {
        uploadController.reset()
        // Dropping the reference makes the next submit create a fresh dialog.
        submitDialog = null
    }
    
    private fun superOnBackPressed() {
        // Calls the base back handling directly so that confirming discard does not re-enter the
        // override and show the dialog again.
        super.onBackPressed()
    }

    override fun onBackPressed() {
        // The system back gesture goes through the same discard check as the on-screen left
        // button.
        if (hasUnsavedContent()) {
            showDiscardDialog()
        } else {
            super.onBackPressed()
        }
    }
}
