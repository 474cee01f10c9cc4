/*
 * Maps a permission type code to a group of Android permissions, requests that group through
 * RxPermissions, and passes the grant result either to a Consumer or to a
 * PermissionRequestCallback. When the request subscribes, hasPermissions decides whether an
 * explanation tip should show. The tip is shown, dismissed or forwarded to the proxy accordingly.
 * Every completed request is written to the permission log under the joined permission key, and
 * hasPermissions reads that log later. A group's first request therefore shows the tip, while
 * later ones depend on the platform's rationale flag.
 */
@file:JvmName("PermissionsKt")

package cn.daltefen.ipshanghai.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import cn.bratetia.android.logger.AppLogger
import cn.daltefen.ipshanghai.database.PermissionLogHelper
import cn.daltefen.ipshanghai.database.PermissionLogTable
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable


    @JvmField
    val LOCATION_PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    @JvmField
    val STORAGE_PERMISSIONS = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Selected by getStoragePermissions on Tiramisu and later, in place of STORAGE_PERMISSIONS.
     */
    @JvmField
    val MEDIA_PERMISSIONS = arrayOf(
        "android.permission.READ_MEDIA_IMAGES",
        "android.permission.READ_MEDIA_AUDIO",
        "android.permission.READ_MEDIA_VIDEO"
    )

    @JvmField
    val CAMERA_PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
    )

    @JvmField
    val AUDIO_PERMISSIONS = arrayOf(
        Manifest.permission.RECORD_AUDIO,
    )

    @JvmField
    val PHONE_STATE_PERMISSIONS = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
    )

    /**
     * Concatenates with no separator, so the location group becomes
     * "android.permission.ACCESS_COARSE_LOCATIONandroid.permission.ACCESS_FINE_LOCATION". The same
     * array always yields the same key, and that key is used both to write and to look up the
     * permission log.
     */
    private fun joinPermissions(permissions: Array<String>): String {
        val stringBuilder = StringBuilder()
        for (permission in permissions) {
            stringBuilder.append(permission)
        }
        return stringBuilder.toString()
    }

    /**
     * Returns the shared arrays themselves. They are mutable, so changing an element alters every
     * later request for the group.
     */
    fun getStoragePermissions(): Array<String> {
        return if (SdkVersionUtils.isAtLeastTiramisu()) {
            MEDIA_PERMISSIONS
        } else {
            STORAGE_PERMISSIONS
        }
    }

    /**
     * 按类型申请权限，结果通过 consumer 回调
     */
    fun requestPermissions(
        activity: Activity?,
        @ValueType type: String,
        consumer: Consumer<Boolean>
    ) {
        // A null activity returns before any callback, so the consumer never receives a result.
        if (activity == null) {
            return
        }
        // An unknown type code falls to an empty array. The return below then exits silently,
        // again without calling the consumer.
        val permissionArray = when (type) {
            // 定位权限
            "1" -> {
                LOCATION_PERMISSIONS
            }

            // 存储权限
            "3" -> {
                getStoragePermissions()
            }

            // 相机权限
            "2" -> {
                CAMERA_PERMISSIONS
            }

            // 录音权限
            "4" -> {
                AUDIO_PERMISSIONS
            }

            // 电话权限
            "5" -> {
                PHONE_STATE_PERMISSIONS
            }

            else -> {
                arrayOf()
            }
        }
        if (permissionArray.isEmpty()) {
            return
        }

        val rxPermission = RxPermissions(activity)
        rxPermission
            .request(*permissionArray)
            .subscribe(object : SimpleObserver<Boolean>() {
                // Runs before the system dialog answers. The tip shows only when hasPermissions
                // reports that an explanation is needed.
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    if (hasPermissions(activity, permissionArray)) {
                        PermissionTipHelper.showPermissionDialog(activity, type)
                    }
                }

                // RxPermissions emits one combined value for the whole array, true only if every
                // permission in it was granted.
                override fun onNext(isGranted: Boolean) {
                    super.onNext(isGranted)
                    consumer.accept(isGranted)
                }

                // Logging the group here is what makes hasPermissions treat the next request for
                // it as a repeat. The error path below writes no log entry.
                override fun onComplete() {
                    super.onComplete()
                    PermissionLogHelper.logPermission(
                        PermissionLogTable(
                            null,
                            joinPermissions(permissionArray)
                        )
                    )
                    PermissionTipHelper.dismissPermissionDialog(activity)
                }

                // The consumer still gets a result on failure, false, so callers see exactly one
                // answer.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    consumer.accept(false)
                    PermissionTipHelper.dismissPermissionDialog(activity)
                }
            })
    }

    /**
     * 按类型申请权限，结果通过 proxy 回调
     */
    fun requestPermissionsWithProxy(
        proxy: PermissionRequestCallback,
        @ValueType type: String
    ) {
        // This mapping duplicates the one in requestPermissions, and both must stay in step for
        // the same type codes.
        val permissionArray = when (type) {
            // 定位权限
            "1" -> {
                LOCATION_PERMISSIONS
            }

            // 存储权限
            "3" -> {
                getStoragePermissions()
            }

            // 相机权限
            "2" -> {
                CAMERA_PERMISSIONS
            }

            // 录音权限
            "4" -> {
                AUDIO_PERMISSIONS
            }

            // 电话权限
            "5" -> {
                PHONE_STATE_PERMISSIONS
            }

            else -> {
                arrayOf()
            }
        }
        if (permissionArray.isEmpty()) {
            return
        }

        // The activity comes from the proxy, and the tip and dialog are the proxy's job through
        // onShowTip and onFinish.
        val activity = proxy.getHostActivity()
        val rxPermission = RxPermissions(activity)
        rxPermission
            .request(*permissionArray)
            .subscribe(object : SimpleObserver<Boolean>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    if (hasPermissions(activity, permissionArray)) {
                        proxy.onShowTip()
                    }
                }

                override fun onNext(isGranted: Boolean) {
                    super.onNext(isGranted)
                    proxy.onResult(isGranted)
                }

                // onFinish is the last call on both the success and the error paths. On success it
                // comes after the log write, and on error after onResult(false).
                override fun onComplete() {
                    super.onComplete()
                    PermissionLogHelper.logPermission(
                        PermissionLogTable(
                            null,
                            joinPermissions(permissionArray)
                        )
                    )
                    proxy.onFinish()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    proxy.onResult(false)
                    proxy.onFinish()
                }
            })
    }

    /**
     * 返回 true 时需要展示权限说明提示
     */
    fun hasPermissions(
        activity: Activity?,
        permissions: Array<String>?
    ): Boolean {
        // A null activity or a null or empty array means no tip.
        if (activity == null) {
            return false
        }
        if (permissions.isNullOrEmpty()) {
            return false
        }
        var hasPermissions = false
        // Already granted permissions leave the flag unchanged. The loop stops at the first
        // permission that asks for a tip.
        for (permission in permissions) {
            // true 没有授予权限,false 授予过权限
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    hasPermissions = true
                    AppLogger.log("用户从未拒绝过权限请求，或者勾选了“不再询问”选项, $permission")
                } else {
                    // The lookup uses the whole array's joined key, not the single permission.
                    // Take camera, not granted, with no rationale: with no log entry it returns
                    // true, and once onComplete has logged the group it returns false.
                    val dbHasPermissions = PermissionLogHelper.hasPermissions(
                        joinPermissions(
                            permissions = permissions
                        )
                    )
                    AppLogger.log("用户曾经拒绝过权限请求, 在这里处理拒绝权限后的逻辑,hasPermissions:hasPermissions, $permission")
                    hasPermissions = !dbHasPermissions
                }
            } else {
                AppLogger.log("权限已经被授予, $permission")
            }
            if (hasPermissions) break
        }
        return hasPermissions
    }
