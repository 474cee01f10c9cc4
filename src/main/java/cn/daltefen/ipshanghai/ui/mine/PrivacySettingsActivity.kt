/*
 * Shows whether the storage, camera and audio permission sets are granted, as one of two strings
 * on each row, and lets a tap on a row act on that state. init checks each set once with
 * PermissionUtils and writes agreeText or disagreeText; the three click handlers then read the
 * row's text back as the state. A row showing agreeText sends the user to the app's settings. Any
 * other text starts a permission request through the requestPermissions helper, whose boolean
 * result either updates the row or, after a permanent denial, also leads to settings.
 */
package cn.daltefen.ipshanghai.ui.mine

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityPrivacySettingsBinding
import cn.bratetia.android.utils.AppPackageHelper
import cn.bratetia.android.logger.PermissionUtils
import cn.daltefen.ipshanghai.ui.base.ImmersionBarIPShanghaiBaseActivity
import cn.daltefen.ipshanghai.utils.AUDIO_PERMISSIONS
import cn.daltefen.ipshanghai.utils.CAMERA_PERMISSIONS
import cn.daltefen.ipshanghai.utils.applyImmersionBar
import cn.daltefen.ipshanghai.utils.getStoragePermissions
import cn.daltefen.ipshanghai.utils.requestPermissions
import com.alibaba.android.arouter.facade.annotation.Route
import router.RouterUtils
import immersion.ImmersionBarProxy as BarProxy
import actionbar.SingleButtonActionBarProxy as BarProxyBuilder

@Route(path = "/mine/privacy_settings_activity")
class PrivacySettingsActivity : ImmersionBarIPShanghaiBaseActivity() {
    private var _binding: ActivityPrivacySettingsBinding? = null
    /**
     * Throws if read before createContentView assigns _binding; the click handlers rely on it
     * being set by the time a row can be tapped.
     */
    private val binding get() = _binding!!

    override fun createBarProxy(): BarProxy {
        return BarProxyBuilder(baseBinding.actionBarContainerInclude).apply {
            setTitleText(getString(R.string.k3))
            setBackClickListener { onBackClick() }
            setButtonVisible(true)
        }
    }

    override fun createContentView(savedInstanceState: Bundle?): View {
        _binding = ActivityPrivacySettingsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun init() {
        val activity = this
        _binding?.apply {
            privacyPolicyButton.setOnClickListener {
                RouterUtils.openPrivacyPolicy()
            }
            val agreeText = resources.getString(R.string.i3)
            val disagreeText = resources.getString(R.string.j3)
            // The spread passes each array element as a separate vararg; the row shows agreeText
            // only when hasPermissions returns true for the whole set, and every other result
            // shows disagreeText.
            photoSetting.text = if (PermissionUtils.hasPermissions(activity, *getStoragePermissions())) {
                agreeText
            } else {
                disagreeText
            }
            cameraSetting.text = if (PermissionUtils.hasPermissions(activity, *CAMERA_PERMISSIONS)) {
                agreeText
            } else {
                disagreeText
            }
            audioSetting.text = if (PermissionUtils.hasPermissions(activity, *AUDIO_PERMISSIONS)) {
                agreeText
            } else {
                disagreeText
            }

            photoContainer.setOnClickListener {
                onFirstItemClick(activity, agreeText)
            }
            cameraContainer.setOnClickListener {
                onSecondItemClick(activity, agreeText)
            }
            audioContainer.setOnClickListener {
                onThirdItemClick(activity, agreeText)
            }
        }
    }

    override fun initImmersionBar() {
        applyImmersionBar(baseBinding.actionBarContainerInclude.root)
    }

    private fun onBackClick() {
        finish()
    }

    private fun onFirstItemClick(activity: PrivacySettingsActivity, agreeText: String) {
        // The label is the only state kept: TextUtils.equals compares the text content, so a row
        // set to agreeText in init or by a granted request counts as agreed. For example, storage
        // granted at startup makes this tap open settings, while a row still showing disagreeText
        // starts a request.
        val isAgreed: Boolean = TextUtils.equals(binding.photoSetting.text, agreeText)
        if (isAgreed) {
            AppPackageHelper.openAppSettings(AppPackageHelper.getAppPackageName())
        } else {
            val requestCode = "3"
            // The string code is passed to the requestPermissions helper, which decides what to
            // request from it; the permanent-denial check below names the storage set directly,
            // apart from this code.
            requestPermissions(activity, requestCode) { allowed ->
                if (allowed) {
                    binding.photoSetting.text = agreeText
                } else {
                    // A plain denial leaves the text as it was, so the next tap asks again; a
                    // permanent denial sends the user to settings instead of repeating the
                    // request.
                    if (PermissionUtils.isPermanentlyDenied(activity, *getStoragePermissions())) {
                        AppPackageHelper.openAppSettings(AppPackageHelper.getAppPackageName())
                    }
                }
            }
        }
    }

    private fun onSecondItemClick(activity: PrivacySettingsActivity, agreeText: String) {
        val isAgreed: Boolean = TextUtils.equals(binding.cameraSetting.text, agreeText)
        if (isAgreed) {
            AppPackageHelper.openAppSettings(AppPackageHelper.getAppPackageName())
        } else {
            val requestCode = "2"
            requestPermissions(activity, requestCode) { allowed ->
                if (allowed) {
                    binding.cameraSetting.text = agreeText
                } else {
                    if (PermissionUtils.isPermanentlyDenied(activity, *CAMERA_PERMISSIONS)) {
                        AppPackageHelper.openAppSettings(AppPackageHelper.getAppPackageName())
                    }
                }
            }
        }
    }

    private fun onThirdItemClick(activity: PrivacySettingsActivity, agreeText: String) {
        val isAgreed: Boolean = TextUtils.equals(binding.audioSetting.text, agreeText)
        if (isAgreed) {
            AppPackageHelper.openAppSettings(AppPackageHelper.getAppPackageName())
        } else {
            // Same flow as the two rows above with code "4", checked against AUDIO_PERMISSIONS on
            // denial; the result arrives as the implicit it.
            requestPermissions(activity, "4") {
                if (it) {
                    binding.audioSetting.text = agreeText
                } else {
                    if (PermissionUtils.isPermanentlyDenied(activity, *AUDIO_PERMISSIONS)) {
                        AppPackageHelper.openAppSettings(AppPackageHelper.getAppPackageName())
                    }
                }
            }
        }
    }
}
