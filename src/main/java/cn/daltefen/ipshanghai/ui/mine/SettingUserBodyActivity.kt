/*
 * Shows the user's nickname, signature, contact text and avatar from UserBodyDataStore, and lets
 * the user edit each of them. Each text field opens a dialog fragment that is given
 * refreshCallback, so a successful edit makes the screen re-read the store through loadUserBody.
 * The avatar runs a longer path: the photo dialog reports through onCancel, a camera permission is
 * requested, and a photo is taken. The photo then goes through a square UCrop session, and
 * onActivityResult hands the cropped file to UserProfileController for upload, which ends in the
 * same refresh. A shared rotation animator lets a failed avatar load spin a placeholder, and
 * onDestroy stops it.
 */
package cn.daltefen.ipshanghai.ui.mine

import immersion.ImmersionBarProxy as ActionBarProxy
import actionbar.SingleButtonActionBarProxy
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import callback.SuccessCallback
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivitySettingUserBodyBinding
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.base.ImmersionBarIPShanghaiBaseActivity
import cn.daltefen.ipshanghai.ui.mine.controller.UserProfileController
import cn.daltefen.ipshanghai.ui.mine.dialog.DialogContactFragment
import cn.daltefen.ipshanghai.ui.mine.dialog.DialogNikeNameFragment
import cn.daltefen.ipshanghai.ui.mine.dialog.DialogProfileFragment
import cn.daltefen.ipshanghai.ui.mine.dialog.DialogSelectPhotoFragment
import cn.daltefen.ipshanghai.utils.FileHelper
import cn.daltefen.ipshanghai.utils.ImageLoader
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.utils.applyImmersionBar
import cn.daltefen.ipshanghai.utils.imageloader.CallbackImageViewTarget
import cn.daltefen.ipshanghai.utils.requestPermissions
import com.alibaba.android.arouter.facade.annotation.Route
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import com.yanzhenjie.album.Album
import imageutil.BitmapSizeUtil
import cn.bratetia.android.utils.PathUtils as FilePathUtil
import java.io.File
import app.util.postDelayed

@Route(path = "/mine/setting_user_body_activity")
class SettingUserBodyActivity : ImmersionBarIPShanghaiBaseActivity(),
    DialogSelectPhotoFragment.CancelListener {
    /**
     * Created on first use and used here only to upload the avatar.
     */
    private val controller by lazy {
        UserProfileController()

    }

    /**
     * One callback is shared by every edit dialog and by the upload. It ignores the UserBody it
     * receives and reloads from the store, so the screen shows whatever the store now holds.
     */
    private val refreshCallback: SuccessCallback<UserBody> by lazy {
        SuccessCallback { loadUserBody() }
    }


    /**
     * Assigned in createContentView; every method that touches views depends on that having run
     * first.
     */
    private lateinit var binding: ActivitySettingUserBodyBinding

    /**
     * Holds the animator started when the avatar fails to load, so that a later failure or
     * onDestroy can cancel it. It is null until the first failure.
     */
    private var rotationAnimator: ObjectAnimator? = null

    override fun createBarProxy(): ActionBarProxy {
        val barProxy = SingleButtonActionBarProxy(baseBinding.actionBarContainerInclude)
        barProxy.setTitle(resources.getString(R.string.t3))
        barProxy.setOnBackClick {
            onBackClick(it)
        }
        barProxy.setShowBack(true);
        return barProxy;
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    /**
     * Inserts an empty MediaStore image row and returns its content Uri for the camera to write
     * into. The external volume is used when it is mounted, otherwise the internal one. The insert
     * can return null, which launchCamera checks.
     */
    private fun createImageUri(): Uri? {
        val status = Environment.getExternalStorageState();
        // 判断是否有SD卡,优先使用SD卡存储,当没有SD卡时使用手机存储
        return if (status == Environment.MEDIA_MOUNTED) {
            contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                ContentValues()
            )
        } else {
            contentResolver.insert(
                MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                ContentValues()
            )
        }
    }


    //点击头像
    private fun onAvatarClick(view: View) {
        // The dialog is shown first and then given this activity as its listener; the user's
        // choice comes back through onCancel.
        DialogSelectPhotoFragment.newInstance().apply {
            show(supportFragmentManager, FRAGMENT_TAG)
            listener = this@SettingUserBodyActivity
        }

    }
    //点击昵称
    private fun onNicknameClick(view: View) {
        // The dialog starts from the text on screen, which loadUserBody has already parsed from
        // HTML, so it gets rendered text rather than stored markup.
        val value = binding.nickNameText.text.toString()
        val frag = DialogNikeNameFragment.newInstance(value).withConsumer(refreshCallback)
        frag.show(supportFragmentManager, FRAGMENT_TAG)
    }
    //点击个性签名
    private fun onProfileClick(view: View) {
        val ses = binding.profileText.text.toString()
        val dialogProfileFragment = DialogProfileFragment.newInstance(ses).setCallback(refreshCallback)
        dialogProfileFragment.show(supportFragmentManager, FRAGMENT_TAG)
    }

    //点击联系方式
    private fun onContactClick(view: View) {
        val contact = binding.phoneDescText.text.toString()
        val frag = DialogContactFragment.newInstance(contact).withConsumer(refreshCallback)
        frag.show(supportFragmentManager, FRAGMENT_TAG)
    }

    /**
     * Read from the PUBLISH_ACTIVITY extra and 0 when that extra is absent. A value of 1 makes
     * init open the contact dialog by itself.
     */
    private var publishSource: Int = 0

    private fun processBundleIntent() {
        intent?.run {
            publishSource = getIntExtra("PUBLISH_ACTIVITY", 0)
        }
    }
    /**
     * Firing the contact field's own listener makes the automatic open follow exactly the same
     * path as a tap.
     */
    private fun clickContactField() {
        binding.phoneDescText.callOnClick()
    }

    //list 选择器点击回调
    override fun onCancel() {
        //request cam
        // for the use of photograph
        requestCameraPermission()
    }

    /**
     * The MediaStore Uri the camera writes to on API 29 and above. The capture result does not
     * carry it, so request 5001 reads it back from here; it is null until launchCamera sets it.
     */
    var photoUri: Uri? = null

    private fun requestCameraPermission() {

        requestPermissions(this, "2") {
            onCameraPermissionResult(it)
        }
    }

    /**
     * On API 29 (Q) and above the system camera is launched with a MediaStore output Uri. Below
     * that, the Album library takes the photo and returns a file path. Both routes end in
     * startCrop, and a refusal only shows a toast.
     */
    private fun onCameraPermissionResult(hasFinished: Boolean) {
        if (hasFinished) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                launchCamera()
            } else {
                Album.camera(this).image().onResult {
                    onImagePicked(it)
                }.start()
            }

        } else {

            ToastHelper.showShortToast("请前往APP设置开启相机访问权限")
        }
    }

    //handle the camera result
    private fun onImagePicked(result: String) {
        // Album gives a plain file path, so it is wrapped as a file Uri before it is handed to
        // UCrop.
        val uri = Uri.fromFile(File(result))
        startCrop(uri)
    }

    /**
     * If no app can handle the capture intent, or the MediaStore insert returns null, the method
     * returns quietly and nothing is shown to the user.
     */
    private fun launchCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // 使用隐式Intent,让其他的应用程序能够接收到我们的拍照Intent
        // 判断是否有相机存在.
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            photoUri = createImageUri()
            if (photoUri != null) {
                // 指定图片输出地址
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                // The camera app needs write access to the MediaStore row in order to save the
                // photo into it.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                //启动相机
                startActivityForResult(takePictureIntent, 5001)
            }

        }

    }


    /**
     * A successful upload result goes straight into refreshCallback, which reloads the screen from
     * the store. On failure a toast is shown only when the message is non-null.
     */
    private fun uploadImage(output: Uri?) {
        controller.uploadHeadImage(output, {
            refreshCallback.accept(it)
        }) { message, flag ->
            if (message != null) {
                ToastHelper.showShortToast(message)
            }
        }
    }

    /**
     * Sets up UCrop for a square avatar: the bottom controls are hidden, the crop frame is not
     * shown and free-style cropping is off. Output is JPEG at quality 100, with the bitmap size
     * capped at half of BitmapSizeUtil.getMaxSize(). The result file is named from the current
     * time in milliseconds, so a time of 123456 gives 123456.jpg in the crop directory. The result
     * returns under UCrop.REQUEST_CROP.
     */
    fun startCrop(uri: Uri) {
        val options = UCrop.Options()
        options.apply {
            setToolbarColor(
                ContextCompat.getColor(
                    this@SettingUserBodyActivity,
                    R.color.M
                )
            )
            setStatusBarColor(
                ContextCompat.getColor(
                    this@SettingUserBodyActivity,
                    R.color.M
                )
            )
            setToolbarWidgetColor(
                ContextCompat.getColor(
                    this@SettingUserBodyActivity,
                    R.color.X
                )
            )
            setHideBottomControls(true)
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
            setCompressionQuality(100)
            setMaxScaleMultiplier(100f)
            setFreeStyleCropEnabled(false)
            setShowCropFrame(false)
            setMaxBitmapSize(BitmapSizeUtil.getMaxSize() / 2)
            setAllowedGestures(UCropActivity.NONE, UCropActivity.NONE, UCropActivity.ALL)
        }
        val destinationUri =
            Uri.fromFile(File(FileHelper.getCropDirectory(), System.currentTimeMillis().toString() + ".jpg"))
        val ucrop = UCrop.of(uri, destinationUri)
        ucrop.withAspectRatio(1f, 1f).withOptions(options).start(this)

    }

    /**
     * Does nothing when the store has no UserBody. A null field is shown as an empty string, and
     * every text is parsed as HTML in legacy mode.
     */
    fun loadUserBody() {
        val data = UserBodyDataStore.getUserBody()
        if (data != null) {
            binding.nickNameText.text = HtmlCompat.fromHtml(data.nickName ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.profileText.text = HtmlCompat.fromHtml(data.profile ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.phoneDescText.text = HtmlCompat.fromHtml(data.contactInfo ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            val ds = data.headImg
            val acountPhoto = binding.accountPhoto
            ImageLoader.loadImageWithCallback(
                ds,
                acountPhoto,
                object : CallbackImageViewTarget.Callback {
                    // Hides the failure placeholder while a new load is in progress.
                    override fun onLoadStarted() {
                        binding.rotationImage.visibility = View.GONE
                        binding.backgroundText.visibility = View.GONE
                    }

                    // Any running animator is cancelled before a new one is made, so only one
                    // spins at a time. The new one turns the image 0 to 360 degrees every 500 ms
                    // and repeats until it is cancelled.
                    override fun onLoadFailed() {
                        rotationAnimator?.cancel()
                        val o = ObjectAnimator.ofFloat(binding.rotationImage, "rotation", 0.0f, 360.0f)
                        rotationAnimator = o
                        val interpolator = AccelerateInterpolator()
                        o.apply {
                            setInterpolator(interpolator)
                            duration = 500
                            repeatCount = ValueAnimator.INFINITE
                            start()
                        }
                        binding.rotationImage.visibility = View.VISIBLE
                        binding.backgroundText.visibility = View.VISIBLE
                    }

                    override fun onResourceReady() {
                        binding.rotationImage.visibility = View.GONE
                        binding.backgroundText.visibility = View.GONE
                    }

                })
        }

    }

    /**
     * The intent extras are read first because publishSource decides the automatic open. The
     * listeners are attached before that open, and the 500 ms delay gives the first load time to
     * fill the contact text.
     */
    override fun init() {
        processBundleIntent()
        binding.apply {
            photoContainer.setOnClickListener { onAvatarClick(it) }
            nickNameText.setOnClickListener { onNicknameClick(it) }
            profileText.setOnClickListener { onProfileClick(it) }
            phoneDescText.setOnClickListener { onContactClick(it) }

        }
        loadUserBody()
        if (publishSource == 1) {
            postDelayed({ clickContactField() }, 500)
        }
    }

    override fun initImmersionBar() {
        val root = baseBinding.actionBarContainerInclude.root
        applyImmersionBar(root)
    }

    /**
     * Any result other than RESULT_OK is ignored, including a cancelled crop. For code 2, the
     * picked content Uri goes straight to the cropper on Q and above. Below Q it is first resolved
     * to a file path and skipped if that path is empty. For 5001, the method returns when photoUri
     * is null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 结果码不是成功时直接返回
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        when (requestCode) {
            2 -> {

                data?.data?.apply {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        startCrop(this)
                    } else {
                        val path = FilePathUtil.getPath(this@SettingUserBodyActivity, this)
                        if (!TextUtils.isEmpty(path)) {
                            val uri = Uri.fromFile(File(path))
                            startCrop(uri)
                        }
                    }


                }
            }

            5001 ->
                startCrop(photoUri ?: return )

            UCrop.REQUEST_CROP -> {
                data?.apply {
                    // UCrop.getOutput can return null, and that null is passed to the upload
                    // unchanged.
                    val resultUri = UCrop.getOutput(this)
                    uploadImage(resultUri)
                }

            }

        }


    }

    /**
     * The animator is stopped before teardown so an infinite animation is not left running on a
     * destroyed view.
     */
    override fun onDestroy() {
        rotationAnimator?.cancel()
        rotationAnimator = null
        super.onDestroy()
    }

    /**
     * Inflating the binding here makes it available to init and every click handler.
     */
    override fun createContentView(savedInstanceState: Bundle?): View {
        binding = ActivitySettingUserBodyBinding.inflate(layoutInflater)
        return binding.root
    }


    companion object {
        /**
         * Every dialog on this screen is shown under this one tag.
         */
        const val FRAGMENT_TAG = "SettingUserBodyActivity"
    }

}
