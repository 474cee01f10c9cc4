/*
 * Full-screen dialog for choosing a video cover: a snapping list shows the current cover plus
 * frames sampled from the source video, and the user can also pick an image from the gallery.
 * Frames are read on the io scheduler through one shared MediaMetadataRetriever and added to
 * SnapListAdapter on the main thread, while onSnap tracks the chosen index. Confirm writes the
 * chosen bitmap to MediaStore and opens UCrop, whose result reaches onActivityResult and goes to
 * CoverCropListener before dismissal. Dismissal disposes extraction and releases the retriever
 * under the same lock that extraction holds.
 */
package cn.daltefen.ipshanghai.ui.publish.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.PublishChangeCoverDialogBinding
import cn.bratetia.android.utils.ActivityUtils
import cn.bratetia.android.utils.ScreenUtils2 as DeviceUtils
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.android.base.fragment.DialogFragment
import cn.daltefen.ipshanghai.data.CoverListData
import com.yalantis.ucrop.UCrop
import cn.daltefen.ipshanghai.ui.publish.adapter.SnapListAdapter
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.utils.requestPermissions
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList
import java.util.HashMap

class ChangeCoverDialogFragment :
    DialogFragment(),
    GravitySnapHelper.SnapListener {
    /**
     * newInstance stores both strings in the arguments bundle, which loadCover reads back, so they
     * survive fragment recreation.
     */
    companion object FACTORY {
        const val REQUEST_PICK_IMAGE = 12345
        fun newInstance(
            source: String,
            cover: String,
        ): ChangeCoverDialogFragment {
            val fragment = ChangeCoverDialogFragment()
            val args = Bundle()
            args.putString("source", source)
            args.putString("cover", cover)
            fragment.arguments = args
            return fragment
        }
    }
    private var listener: CoverCropListener? = null
    /**
     * Index of the snapped item; it stays 0 until the first onSnap, so confirming without
     * scrolling uses the first bitmap.
     */
    private var selectedPosition = 0
    private lateinit var binding: PublishChangeCoverDialogBinding
    private val disposables = CompositeDisposable()
    private val adapter = SnapListAdapter()
    private fun addDisposable(disposable: Disposable): Disposable {
        disposables.add(disposable)
        return disposable
    }
    /**
     * insertImage returns the new entry's content URI as a string, which is parsed and handed to
     * UCrop as the crop source.
     */
    private fun saveBitmap(bitmap: Bitmap) {
        val uri =
            Uri.parse(
                MediaStore.Images.Media.insertImage(
                    requireActivity().contentResolver,
                    bitmap,
                    "${System.currentTimeMillis()}_ipshanghai",
                    null,
                ),
            )
        startCrop(uri!!)
    }
    private fun pickImage() {
        // The block receives the permission result; only true opens the system content picker,
        // whose reply arrives in onActivityResult under REQUEST_PICK_IMAGE.
        requestPermissions(requireActivity(), "3") {
            if (it!!) {
                val intent =
                    Intent().apply {
                        type = "image/*"
                        action = Intent.ACTION_GET_CONTENT
                    }
                startActivityForResult(intent, REQUEST_PICK_IMAGE)
            }
        }
    }
    private fun setupClickListeners() {
        binding.confirm.setOnClickListener {
            // Any exception from getBitmap, the MediaStore insert or startCrop is swallowed, so
            // confirm then does nothing visible.
            try {
                saveBitmap(adapter.getBitmap(selectedPosition))
            } catch (_: Exception) {
            }
        }
        binding.ivBack.setOnClickListener {
            dismiss()
        }
        binding.album.setOnClickListener {
            pickImage()
        }
    }
    private fun loadCover() {
        val cover = arguments?.getString("cover")
        // Glide loads the cover asynchronously, so it can arrive after some frames; it is passed
        // to the adapter at index 0, while frames go through addBitmap.
        if (!cover.isNullOrEmpty()) {
            Glide
                .with(requireContext())
                .asBitmap()
                .load(cover)
                .into(
                    object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?,
                        ) {
                            binding.cover.setImageBitmap(resource)
                            adapter.addBitmapAt(0, resource)
                        }
                    },
                )
        }
        val source = arguments?.getString("source")
        if (source != null) {
            extractFrames(source)
        }
    }
    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(
                context,
            )
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.enableSnapping(false)
        // The list starts as a single CoverListData holding an empty ArrayList and layout A3;
        // bitmaps are added through the adapter afterwards.
        val list =
            listOf(CoverListData(ArrayList(), R.layout.A3))
        adapter.setCovers(list)
        adapter.setSnapListener(this@ChangeCoverDialogFragment)
        binding.recyclerView.adapter = adapter
    }
    /**
     * Shared by the io thread that extracts frames and the release in onDismiss; both hold its
     * monitor, so release waits until extraction finishes.
     */
    private val retriever = MediaMetadataRetriever()
    /**
     * Returns null when the retriever throws, so a failing timestamp is skipped instead of ending
     * the stream with an error.
     */
    private fun extractFrame(timeUs: Long): Bitmap? {
        try {
            return retriever.getFrameAtTime(timeUs)
        } catch (e: Exception) {
        }
        return null
    }
    private fun extractFrames(source: String) {
        addDisposable(
            Observable
                .create<Bitmap> { emitter ->
                    synchronized(retriever) { if (!emitter.isDisposed) emitFrames(source, emitter) }
                }.subscribeOn(
                    Schedulers.io(),
                ).observeOn(
                    AndroidSchedulers.mainThread(),
                ).subscribe({
                    if (it != null) {
                        adapter.addBitmap(it)
                    }
                }, IgnoreErrorHandler),
        )
    }
    /**
     * Swallows any stream error, such as setDataSource failing on an unreachable source, so the
     * list simply gets no frames and nothing is reported.
     */
    private object IgnoreErrorHandler : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
        }
    }
    private fun emitFrames(
        source: String,
        emitter: ObservableEmitter<Bitmap>,
    ) {
        val headers: MutableMap<String, String> = HashMap()
        headers["User-Agent"] = "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1"
        retriever.setDataSource(
            source,
            headers,
        )
        // A missing duration becomes 0, which puts every sample at time 0.
        val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
        // Duration is in ms; frame times are in µs, spread over sixths of the video
        val interval = duration * 1000 / 6
        // For a 60000 ms video, interval is 10,000,000 µs, so frames are taken at 20, 30, 40, 50
        // and 60 s; the first sixth is skipped and the last sample sits at the reported end.
        extractFrame(2 * interval)?.let { emitter.onNext(it) }
        extractFrame(3 * interval)?.let { emitter.onNext(it) }
        extractFrame(4 * interval)?.let { emitter.onNext(it) }
        extractFrame(5 * interval)?.let { emitter.onNext(it) }
        extractFrame(interval * 6)?.let { emitter.onNext(it) }
        emitter.onComplete()
    }
    private fun startCrop(uri: Uri) {
        val options = UCrop.Options()
        val itemColor = resources.getColor(R.color.l)
        options.setToolbarColor(itemColor)
        options.setStatusBarColor(itemColor)
        options.setHideBottomControls(true)
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setCompressionQuality(100)
        options.setMaxScaleMultiplier(100f)
        options.setFreeStyleCropEnabled(false)
        options.setShowCropGrid(false)
        options.setAllowedGestures(0, 0, 3)
        // The crop output goes to a timestamped JPEG in the app cache dir, capped at screen width
        // by 211 dp converted to pixels.
        val outputUri = Uri.fromFile(File(ActivityUtils.getApp().cacheDir, "${System.currentTimeMillis()}.jpg"))
        // Starting with this fragment routes the result back to its onActivityResult under
        // UCrop.REQUEST_CROP.
        UCrop
            .of(
                uri,
                outputUri,
            ).withMaxResultSize(DeviceUtils.getScreenWidth(), ScreenUtils2.dp2px(requireContext(), 211.0f))
            .withOptions(options)
            .start(requireContext(), this)
    }
    /**
     * Returns this so the call chains after newInstance; with no listener set, a finished crop
     * only dismisses the dialog.
     */
    fun setOnCoverCropListener(l: CoverCropListener): ChangeCoverDialogFragment {
        this.listener = l
        return this
    }
    fun showDialog(manager: FragmentManager) {
        val tag = ChangeCoverDialogFragment::class.java.simpleName
        // showNow commits the transaction synchronously, so the dialog is attached when this
        // returns.
        super.showNow(manager, tag)
    }
    /**
     * Called by the adapter's snap listener; keeps the large preview and the confirm target in
     * step with the snapped item.
     */
    override fun onSnap(position: Int) {
        selectedPosition = position
        binding.cover.setImageBitmap(adapter.getBitmap(position))
    }
    interface CoverCropListener {
        fun onCoverCropped(
            uri: Uri,
            width: Int,
            height: Int,
        )
    }
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A crop error closes the dialog; any other result besides RESULT_OK is ignored and the
        // dialog stays open.
        when (resultCode) {
            // A picked image goes straight to UCrop; a finished crop reports its output uri and
            // pixel size to the listener.
            Activity.RESULT_OK -> {
                when (requestCode) {
                    REQUEST_PICK_IMAGE -> {
                        data?.data?.let {
                            startCrop(it)
                        }
                    }
                    // Crop finished
                    UCrop.REQUEST_CROP -> {
                        val resultUri = data?.let { UCrop.getOutput(it) }
                        // Past this check data is non-null, which the data.let calls below rely
                        // on, and resultUri is non-null because its path is non-empty.
                        if (data == null || resultUri?.path.isNullOrEmpty()) {
                            ToastHelper.showShortToast("剪裁失败")
                            dismiss()
                            return
                        }
                        val imageWidth: Int = data.let { UCrop.getOutputImageWidth(it) }
                        val imageHeight: Int = data.let { UCrop.getOutputImageHeight(it) }
                        listener?.onCoverCropped(resultUri!!, imageWidth, imageHeight)
                        dismiss()
                    }
                    // Crop failed
                    96 -> {
                        ToastHelper.showShortToast("剪裁失败")
                        dismiss()
                    }
                }
            }
            UCrop.RESULT_ERROR -> {
                if (requestCode == UCrop.REQUEST_CROP) {
                    ToastHelper.showShortToast("剪裁失败")
                    dismiss()
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.o)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = PublishChangeCoverDialogBinding
        .inflate(
            inflater,
        ).also {
            this.binding = it
        }.root
    /**
     * setupRecyclerView runs first so the adapter holds its initial list before loadCover starts
     * adding bitmaps.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        loadCover()
        setupClickListeners()
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        disposables.clear()
        // Release runs on the io scheduler because it waits for the retriever lock, which a
        // running extraction may hold; waiting here would block the main thread.
        Schedulers.io().scheduleDirect {
            synchronized(retriever) { retriever.release() }
        }
    }
    @CallSuper
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // Set in onStart, once the dialog window exists, so the window fills the screen in
            // both directions.
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window?.setLayout(width, height)
        }
    }
}
