/*
 * Shows a bottom sheet for picking one of four environments (0 to 3), marks the stored one as
 * current, and performs the switch. Each environment button compares its number with the stored
 * environment. If they match it shows a toast. Otherwise it calls `switchFlavor` with the stored
 * flavor, so only the environment changes. `switchFlavor` is also the exit path for the channel
 * dialog. It stores the environment and flavor, resets the user id, token and user body store,
 * deletes the cache directories, and then finishes every activity.
 */
package cn.daltefen.ipshanghai.debug

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.evderio.ningbo.databinding.DebugDialogLayoutFragmentSwitchFlavorBinding
import cn.bratetia.android.utils.ActivityUtils
import cn.bratetia.android.utils.FileSizes
import cn.daltefen.android.base.fragment.immersion.ImmersionBottomSheetDialogFragment
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.utils.ToastHelper

/**
 * 切换环境
 *
 */
class SwitchFlavorDialogFragment : ImmersionBottomSheetDialogFragment() {

    /**
     * `switchFlavor` lives in the companion so the channel dialog can call it without an instance
     * of this fragment.
     */
    companion object {
        fun newInstance() = SwitchFlavorDialogFragment()

        /**
         * 切换环境与渠道
         *
         * @param evn     需要切换后的目标环境
         * @param channel 需要切换后的目标渠道
         * @param mActivity 当前的Activity
         *
         */
        fun switchFlavor(evn: Int, channel: String, mActivity: Activity) {
            // The target environment and channel are written before anything is cleared, so they
            // persist through the exit at the end.
            AppSettingsDataStore.updateEvn(evn)
            AppSettingsDataStore.putFlavor(channel)
            // The user id, the token and the user body store are all reset together with the
            // environment.
            AppSettingsDataStore.updateUserId(0)
            AppSettingsDataStore.updateToken("")
            UserBodyDataStore.update(null)
            FileSizes.deleteDir(mActivity.cacheDir)
            // The external cache is deleted only when storage reports `MEDIA_MOUNTED`. Otherwise
            // `externalCacheDir` may not be available.
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                FileSizes.deleteDir(mActivity.externalCacheDir)
            }
            // This runs last, after every write and deletion has been issued.
            ActivityUtils.finishAllActivitiesAndExit()
        }
    }

    private lateinit var binding: DebugDialogLayoutFragmentSwitchFlavorBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DebugDialogLayoutFragmentSwitchFlavorBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancel.setOnClickListener { onCloseClick(it) }
        // 当前环境默认显示[当前]字眼（0 开发，1 测试，2 预览，3 生产）
        when (AppSettingsDataStore.getEvn()) {
            0 -> {
                binding.dev.text = "${binding.dev.text}  [当前]"
            }
            1 -> {
                binding.test.text = "${binding.test.text}  [当前]"
            }
            2 -> {
                binding.pre.text = "${binding.pre.text}  [当前]"
            }
            3 -> {
                binding.prod.text = "${binding.prod.text}  [当前]"
            }
            else -> {}
        }
        binding.dev.setOnClickListener { onDevClick(it) }
        binding.test.setOnClickListener { onTestClick(it) }
        binding.pre.setOnClickListener { onPreviewClick(it) }
        binding.prod.setOnClickListener { onProductionClick(it) }
        // This replaces the cancel listener set above. Both handlers only call `dismiss()`.
        binding.cancel.setOnClickListener { onCancelClick(it) }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCloseClick(view: View?) {
        dismiss()
    }

    /**
     * For example, if the stored environment is 3, tapping the dev button calls `switchFlavor(0,
     * storedFlavor, activity)`. If it is already 0, the user only gets a toast.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onDevClick(view: View?) {
        if (AppSettingsDataStore.getEvn() == 0) {
            // 无需切换
            ToastHelper.showShortToast("当前为开发环境，无需切换")
            return
        }

        // 开始切换
        val channel = AppSettingsDataStore.getFlavor()
        switchFlavor(0, channel, requireActivity())
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onTestClick(view: View?) {
        if (AppSettingsDataStore.getEvn() == 1) {
            // 无需切换
            ToastHelper.showShortToast("当前为测试环境，无需切换")
            return
        }

        // 开始切换
        val channel = AppSettingsDataStore.getFlavor()
        switchFlavor(1, channel, requireActivity())
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onPreviewClick(view: View?) {
        if (AppSettingsDataStore.getEvn() == 2) {
            // 无需切换
            ToastHelper.showShortToast("当前为预览环境，无需切换")
            return
        }

        // 开始切换
        val channel = AppSettingsDataStore.getFlavor()
        switchFlavor(2, channel, requireActivity())
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onProductionClick(view: View?) {
        if (AppSettingsDataStore.getEvn() == 3) {
            // 无需切换
            ToastHelper.showShortToast("当前为生产环境，无需切换")
            return
        }

        // 开始切换
        val channel = AppSettingsDataStore.getFlavor()
        switchFlavor(3, channel, requireActivity())
    }

    /**
     * The view is unused. It is kept so the method fits the click-listener lambda.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onCancelClick(view: View) {
        dismiss()
    }
}
