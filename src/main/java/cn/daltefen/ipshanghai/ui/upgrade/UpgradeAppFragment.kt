/*
 * Shows an upgrade prompt dialog in one of three modes chosen by the "upgradeType" argument.
 * create packs the mode, URL, description and version name into the arguments Bundle, and
 * onPreCreate reads the mode back. initView binds the layout, fills the texts and visibility for
 * that mode, and wires the buttons. Download hands the URL to DownloadService; close may record
 * the current config version as skipped and notifies the listener. The dialog cannot be cancelled,
 * and the window width is fixed.
 */
package cn.daltefen.ipshanghai.ui.upgrade

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.core.view.isVisible
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.FragmentUpgradeAppBinding
import cn.daltefen.ipshanghai.store.ProtoLoadConfigDataStore
import cn.daltefen.ipshanghai.ui.dialog.CommonDialogFragment
import cn.daltefen.ipshanghai.utils.TextViewUtils
import cn.daltefen.ipshanghai.utils.ToastHelper
import app.util.roundToInt

/**
 * Returned by getLayoutResId; the binding in initView expects this layout's views.
 */
class UpgradeAppFragment(
    private val layoutId: Int = R.layout.fragment_upgrade_app
) : CommonDialogFragment() {

    companion object {

        /**
         * The Bundle keys written here must match the ones read in onPreCreate, bindListeners and
         * updateContentView. Null arguments are stored as null strings.
         */
        fun create(
            @UpgradeMode upgradeType: Int,
            downloadUrl: String? = "",
            info: String? = "",
            versionName: String? = "",
        ) = UpgradeAppFragment()
            .apply {
                val args = Bundle()
                args.putInt("upgradeType", upgradeType)
                args.putString("downloadUrl", downloadUrl)
                args.putString("versionName", versionName)
                args.putString("info", info)
                this.arguments = args
            }

    }

    private lateinit var binding: FragmentUpgradeAppBinding

    /**
     * Replaced in onPreCreate by the argument value.
     */
    private var upgradeType: Int = 1

    private var listener: UpgradeListener? = null

    private fun bindListeners() = with(binding) {
        // The checkbox label swaps between two strings so the text itself shows the state.
        checkboxAgreePrivacyPolicy.setOnCheckedChangeListener { _, isChecked ->
            checkboxAgreePrivacyPolicy.text = getString(
                if (isChecked) R.string.checkbox_checked else R.string.checkbox_unchecked
            )
        }
        imgBtnClose.setOnClickListener {
            dismiss()
        }
        btnDownloadApk.setOnClickListener {
            ToastHelper.showShortToast("开始下载，下载后请根据引导完成安装")
            // A missing argument becomes an empty string rather than null.
            val url = arguments?.getString("downloadUrl").orEmpty()
            DownloadService.startDownload(url)
            // Only mode 2 closes after starting the download; in modes 0 and 1 the dialog stays
            // open.
            if (upgradeType == 2) {
                dismiss()
            }
        }
        // Replaces the close listener set above: also remembers the skipped version when checked
        imgBtnClose.setOnClickListener {
            if (checkboxAgreePrivacyPolicy.isChecked) {
                // The skipped version comes from the stored config, not from the "versionName"
                // argument.
                val androidVersion2 = ProtoLoadConfigDataStore.androidVersion
                ProtoLoadConfigDataStore.setLeaveVersion(androidVersion2.versionName)
            }
            listener?.onUpgradeConfirmed()
            dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateContentView(): Unit = with(binding) {
        TextViewUtils.applyIconFont(checkboxAgreePrivacyPolicy)
        // Mode 0 hides the close button and llContainer with fixed texts, mode 1 shows both and
        // uses the arguments, and mode 2 keeps close visible with fixed texts. Any other value
        // leaves the layout's defaults.
        when (upgradeType) {
            0 -> {
                txtVersionName.text = "APP版本过低"
                txtVersionDesc.text = "当前无法继续使用APP，\n需立即升级。"
                txtVersionDesc.gravity = Gravity.CENTER
                llContainer.isVisible = false
                imgBtnClose.isVisible = false
            }

            1 -> {
                arguments?.getString("info")?.let { info ->
                    txtVersionDesc.text = info
                }
                // For versionName "2.3.0" the title becomes "发现新版本 2.3.0". The inner lambda
                // parameter shadows the outer one and holds the full title.
                arguments?.getString("versionName")?.let { versionName ->
                    "发现新版本 $versionName".also { versionName ->
                        binding.txtVersionName.text = versionName
                    }
                }
                llContainer.isVisible = true
                imgBtnClose.isVisible = true
            }

            2 -> {
                llContainer.isVisible = false
                imgBtnClose.isVisible = true
                txtVersionName.text = "APP版本过低"
                txtVersionDesc.text = "当前功能无法使用，立即升级体验最新功能。"
                txtVersionDesc.gravity = Gravity.CENTER
            }
        }
    }

    /**
     * Returns this fragment, so it can be chained after create.
     */
    fun setUpgradeListener(listener: UpgradeListener) = apply {
        this.listener = listener
    }

    interface UpgradeListener {
        fun onUpgradeConfirmed()
    }

    override fun getLayoutResId() = layoutId

    override fun onPreCreate() {
        // A missing argument or Bundle gives 0, the mode without a close button.
        upgradeType = arguments?.getInt("upgradeType") ?: 0
    }

    override fun initView(view: View) {
        binding = FragmentUpgradeAppBinding.bind(view)
        updateContentView()
        bindListeners()
    }

    override fun configureDialog(dialog: Dialog?) {
        super.configureDialog(dialog)
        // Blocks cancelling by outside touch or back; the key listener below also swallows the
        // back key itself.
        dialog?.setCancelable(false)
        // Consume the back key so the dialog cannot be closed with it
        dialog?.setOnKeyListener { dialogInterface, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    override fun configureWindow(window: Window?) {
        super.configureWindow(window)
        window?.let {
            val layoutParams = it.attributes
            // Only the width is overridden; every other attribute keeps what super.configureWindow
            // set.
            layoutParams.width = 271.roundToInt()
            it.attributes = layoutParams
        }
    }

}
