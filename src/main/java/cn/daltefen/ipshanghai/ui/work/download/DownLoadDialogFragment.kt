/*
 * Shows a non-cancelable dialog that downloads one URL into the app's download directory and then
 * copies the file into a MediaStore collection chosen by download type. show() packs the options
 * into arguments, and onViewCreated reads them and builds a file name when none was given. It then
 * starts the task at once in the loading state. DownloadProgressListener reports progress to the
 * progress views and, on completion, calls insertMedia. It then either toasts and dismisses, or
 * switches to a retry state that re-enqueues the same task.
 */
package cn.daltefen.ipshanghai.ui.work.download

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.util.runOnMainThread
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.DialogWorksDetailDownloadBinding
import cn.bratetia.android.utils.LogUtils
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.android.base.fragment.DialogFragment
import cn.daltefen.ipshanghai.utils.FileHelper
import cn.daltefen.ipshanghai.utils.MediaSaver
import cn.daltefen.ipshanghai.utils.PercentUtils
import cn.daltefen.ipshanghai.utils.ToastHelper
import com.gyf.immersionbar.ImmersionBar
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import java.io.File
import java.util.UUID

/**
 * Fragment holding one DownloadTask and one shared listener; task is null until initDownLoader
 * runs, and copyFailed carries the copy result from insertMedia to the completion UI.
 */
@Keep
class DownLoadDialogFragment : DialogFragment() {

    companion object {

        const val DOWNLOAD_URL = "download_url"
        const val SUFFIX = "suffix"

        private const val FILE_NAME = "file_name"

        private const val DOWNLOAD_TYPE = "download_type"

        private const val TIPS_NAME = "tips_name"

        //文件类型
        private const val TYPE_FILE_TYPE = "fileType"

        //文件类型 0是其他 1是图片 2是视频 3是语音
        const val TYPE_OTHER = 0

        const val TYPE_IMAGE = 1

        const val TYPE_VIDEO = 2

        const val TYPE_AUDIO = 3

        /**
         * Only non-null file and tips names are stored, so a missing key later reads back as null
         * and triggers the fallbacks in onViewCreated. fileType only feeds the generated name,
         * while downloadType picks the media collection.
         */
        fun show(manager: FragmentManager, downloadUrl: String, suffix: String? = null, downloadType: Int = TYPE_OTHER, fileName: String? = null, tipsName: String? = null ,fileType : Int = TYPE_VIDEO) {
            val dialogFragment = DownLoadDialogFragment()
            val arguments = Bundle().apply {
                putString(DOWNLOAD_URL, downloadUrl)
                putString(SUFFIX, suffix)
                putInt(DOWNLOAD_TYPE, downloadType)
                putInt(TYPE_FILE_TYPE , fileType)
                fileName?.apply {
                    putString(FILE_NAME, this)
                }
                tipsName?.apply {
                    putString(TIPS_NAME, this)
                }
            }
            dialogFragment.arguments = arguments
            dialogFragment.show(manager)
        }
    }

    var downloadUrl: String? = null
    var suffix: String? = null
    var downloadType: Int = 0 // 0是其他 1是图片 2是视频 3是语音
    var fileName: String? = null
    var fileNameTips: String? = null
    private lateinit var binding: DialogWorksDetailDownloadBinding
    var task: DownloadTask? = null
    var downLoadListener: DownloadProgressListener = DownloadProgressListener()
    /**
     * Reset at the start of each insertMedia call, so a retry starts clean.
     */
    private var copyFailed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.o)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogWorksDetailDownloadBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Stops the transfer when the view goes away, because the listener's callbacks write to
     * binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        task?.cancel()
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        val screenWidth = ScreenUtils2.getDisplayWidth(requireContext())
        // The dimension is doubled to leave the same margin on both sides; with a 1080 px display
        // and a 48 px margin the window is 984 px wide.
        val horizontalMargin = requireContext().resources.getDimensionPixelOffset(R.dimen.a) * 2
        dialog?.window?.setLayout(screenWidth - horizontalMargin, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog can only be closed by the negative button or by a completed, successfully
        // copied download.
        isCancelable = false
        ImmersionBar.with(this).init()
        downloadUrl = requireArguments().getString(DOWNLOAD_URL)
        suffix = requireArguments().getString(SUFFIX)
        downloadType = requireArguments().getInt(DOWNLOAD_TYPE)
        fileName = requireArguments().getString(FILE_NAME)
        fileNameTips = requireArguments().getString(TIPS_NAME)
        val fileType = requireArguments().getInt(TYPE_FILE_TYPE)
        // This runs before a name is generated, so when neither name was passed the tips stay null
        // and the generic toast is shown.
        if (fileNameTips.isNullOrEmpty()){
            fileNameTips = fileName
        }
        if (downloadType == TYPE_IMAGE && suffix.isNullOrEmpty()) {
            suffix = "jpg"
        }

        // The generated name takes the form millis_fileType_1_last six UUID characters plus the
        // extension. For example, fileType 2 with suffix "mp4" gives "<millis>_2_1_a1b2c3.mp4".
        if (fileName.isNullOrEmpty()) {
            var uuid = UUID.randomUUID().toString().replace("-", "")
            if (uuid.length < 6) {
                uuid = "0123456$uuid"
            }
            // This local shadows the property, which is why the extension below is read through
            // this.suffix.
            val suffix = uuid.substring(uuid.length - 6)
            // A null or empty suffix adds no dot, so the name has no extension.
            fileName = "${System.currentTimeMillis()}_${fileType}_1_$suffix" + (this.suffix.takeUnless { it.isNullOrEmpty() }?.let { ".$it" } ?: "")
        }
        initDownLoader(downloadUrl)
        binding.negativeButton.setOnClickListener {
            task?.cancel()
            dismiss()
        }
        // Retry path: re-enqueues the same task that ended with an error or a failed copy.
        binding.positiveButton.setOnClickListener {
            changeViewState(true)
            task?.enqueue(downLoadListener)
        }
        // Puts the view into the loading state, because initDownLoader has already enqueued the
        // task.
        changeViewState(true)
    }

    /**
     * true shows the download animation and loading text and hides the retry button, divider and
     * icon; false does the reverse and uses the other text and colour.
     */
    private fun changeViewState(isLoading: Boolean) {
        binding.positiveButton.isVisible = !isLoading
        binding.divider.isVisible = !isLoading
        binding.iconView.isVisible = !isLoading
        binding.downloadAnimation.isVisible = isLoading
        binding.messageText.setTextColor(ContextCompat.getColor(requireContext(), if (isLoading) R.color.S else R.color.w))
        binding.messageText.text = getString(if (isLoading) R.string.g0 else R.string.Z)
    }

    private fun initDownLoader(downloadUrl: String?) {
        // Without a URL there is nothing to download, so the dialog closes and task stays null,
        // which makes the buttons' task calls no-ops.
        if (downloadUrl == null) {
            dismiss()
            return
        }
        val downloadDir = FileHelper.downloadDirectory
        LogUtils.debug("initDownLoader , downloadUrl:$downloadUrl , downloadDir ${downloadDir.path}")
        // A single connection means one block, progress callbacks come at most every 20 ms, and a
        // file already completed under this name is downloaded again instead of ending at once.
        task = DownloadTask.Builder(downloadUrl, downloadDir)
            .setFilename(fileName)
            .setConnectionCount(1)
            .setMinIntervalMillisCallbackProcess(20)
            .setPassIfAlreadyCompleted(false)
            .build()
        task?.enqueue(downLoadListener)
    }

    /**
     * downloadType selects the media collection. Any exception is logged and swallowed. If the copy
     * throws, the inserted entry is deleted and null is returned.
     */
    private fun insertMedia(file: File): Uri? {
        // fileName is non-null here because onViewCreated generates one before the download
        // starts.
        var uri: Uri? = null
        // copyFailed becomes true only when an entry was inserted and a later step threw. An
        // exception during the insert itself returns null with copyFailed left false.
        copyFailed = false
        try {
            if (downloadType == TYPE_IMAGE) {
                uri = MediaSaver.insertImageUri(requireContext(), fileName!!)
            } else if (downloadType == TYPE_VIDEO) {
                uri = MediaSaver.insertVideoUri(requireContext(), fileName!!)
            } else if (downloadType == TYPE_AUDIO) {
                uri = MediaSaver.insertAudioUri(requireContext(), fileName!!)
            } else {
                uri = MediaSaver.insertDownloadUri(requireContext(), fileName!!)
            }
            if (uri != null) {
                FileHelper.copyFileToUri(file, uri)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.error("insertMedia " + e.message)
            val inserted = uri
            if (inserted != null) {
                runCatching { requireContext().contentResolver.delete(inserted, null, null) }
                uri = null
                copyFailed = true
            }
        }
        return uri
    }

    inner class DownloadProgressListener : DownloadListener4WithSpeed() {

        /**
         * Total size from infoReady. It stays 0 until that callback arrives and is the base for
         * each progress percentage.
         */
        var totalLength = 0L

        override fun taskStart(task: DownloadTask) {
            LogUtils.debug("taskStart")
        }

        override fun connectStart(
            task: DownloadTask,
            blockIndex: Int,
            requestHeaderFields: MutableMap<String, MutableList<String>>
        ) {
            LogUtils.debug("connectStart")
        }

        override fun connectEnd(
            task: DownloadTask,
            blockIndex: Int,
            responseCode: Int,
            responseHeaderFields: MutableMap<String, MutableList<String>>
        ) {
            LogUtils.debug("connectEnd")
        }

        override fun infoReady(
            task: DownloadTask,
            info: BreakpointInfo,
            fromBreakpoint: Boolean,
            model: Listener4SpeedAssistExtend.Listener4SpeedModel
        ) {
            totalLength = info.totalLength
            LogUtils.debug("infoReady, totalLength:$totalLength")
        }

        override fun progressBlock(
            task: DownloadTask,
            blockIndex: Int,
            currentBlockOffset: Long,
            blockSpeed: SpeedCalculator
        ) {
            LogUtils.debug("progressBlock, currentBlockOffset:$currentBlockOffset")
        }

        override fun progress(
            task: DownloadTask,
            currentOffset: Long,
            taskSpeed: SpeedCalculator
        ) {
            // The views are updated inside runOnMainThread because progress callbacks touch
            // binding.
            runOnMainThread {
                // The percentage is truncated to an Int for both the text and the bar, so 42.9
                // shows as 42%.
                val percent = PercentUtils.toPercent(totalLength, currentOffset).toInt()
                LogUtils.debug("progress, currentOffset:$currentOffset , percent:$percent")
                binding.progressNumText.text = "${percent}%"
                binding.progressBar.progress = percent
            }
        }

        override fun blockEnd(
            task: DownloadTask,
            blockIndex: Int,
            info: BlockInfo?,
            blockSpeed: SpeedCalculator
        ) {
            LogUtils.debug("blockEnd")
        }

        override fun taskEnd(
            task: DownloadTask,
            cause: EndCause,
            realCause: Exception?,
            taskSpeed: SpeedCalculator
        ) {
            LogUtils.debug("taskEnd, cause:$cause , realCause:${realCause?.message}")
            when (cause) {
                EndCause.COMPLETED -> {
                    // The downloaded file is copied by insertMedia before any UI work is posted.
                    // copyFailed is therefore already set when the block below reads it.
                    LogUtils.debug("taskEnd completed   task.file!!.absolutePath:" + task.file!!.absolutePath)
                    val uri = insertMedia(task.file!!)
                    runOnMainThread {
                        // A null uri, from a failed copy or a failed insert, skips marking the
                        // entry as written.
                        if (uri != null) {
                            MediaSaver.markMediaWritten(requireContext(), uri)
                            LogUtils.debug("finishPending")
                        }
                    }
                    runOnMainThread {
                        val fileNameTips = fileNameTips
                        // A failed copy keeps the dialog open in the retry state. Otherwise the
                        // custom tips toast is shown when a name is available, else the string
                        // toast, and the dialog closes.
                        if (copyFailed) {
                            changeViewState(false)
                        } else if (!fileNameTips.isNullOrEmpty()) {
                            ToastHelper.showCustomLayoutMessageToast(R.layout.X3, fileNameTips)
                        } else {
                            ToastHelper.showLongResToast(R.string.S1)
                        }
                        if (!copyFailed) dismiss()
                    }
                }
                // Download errors switch to the retry state and leave the dialog open. Other end
                // causes, such as a cancel, change nothing.
                EndCause.ERROR -> {
                    runOnMainThread {
                        changeViewState(false)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * The fragment's simple class name is used as the tag, and the fragment is returned so the
     * caller can keep a reference.
     */
    fun show(manager: FragmentManager): DownLoadDialogFragment {
        super.show(manager, DownLoadDialogFragment::class.java.simpleName)
        return this
    }


}
