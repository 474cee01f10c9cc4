/*
 * A full-screen dialog plays one video, whose source is passed to newInstance and stored in the
 * arguments, and offers a close button. When the view is created, the player is reset, given the
 * source and started, and a click on close dismisses the dialog. onDismiss releases the player, so
 * setup and release are tied to the dialog's own lifecycle.
 */
package cn.daltefen.ipshanghai.ui.publish.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentManager

import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.PublishVideoPreviewBinding
import cn.daltefen.android.base.fragment.DialogFragment

import com.gyf.immersionbar.ImmersionBar

class VideoPreviewDialogFragment : DialogFragment() {
    private lateinit var binding: PublishVideoPreviewBinding

    private fun setupPlayer() {
        // The player is reset before the source is set, so setUp always starts from a reset
        // player, even if the view was created again.
        binding.videoView.reset()
        // If no source argument exists, an empty string is passed rather than null.
        binding.videoView.setUp(arguments?.getString("source") ?: "")
        binding.videoView.play()
    }

    private fun bindListeners() {
        binding.close.setOnClickListener {
            dismiss()
        }
    }

    fun showDialog(manager: FragmentManager) {
        super.showNow(manager, VideoPreviewDialogFragment::class.java.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PublishVideoPreviewBinding.inflate(inflater)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        binding.videoView.release()
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // The dialog window exists only from onStart on, so it is sized to fill the screen here.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            barColor(R.color.bar_background)
        }.init()
        setupPlayer()
        bindListeners()
    }

    companion object {
        /**
         * The source string is kept in the arguments under "source", where setupPlayer reads it.
         */
        fun newInstance(src: String): VideoPreviewDialogFragment {
            val args = Bundle()
            args.putString("source", src)
            val fragment = VideoPreviewDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
