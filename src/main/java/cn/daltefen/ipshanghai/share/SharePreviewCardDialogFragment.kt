/*
 * Shows a full-height share sheet with a preview of the builder's image above a share menu. The
 * image loads in setBuilder when a builder arrives after the view exists, or in onViewCreated when
 * create already supplied one with a non-empty URL; each path hides the loading spinner. Taps on
 * cancel, the preview and each surrounding view all route through the cancel button, as does the
 * share menu's callback. Each of these hands the event to the optional ShareListener2, or
 * dismisses when there is none. The listener's onDismiss fires from onDestroy.
 */
package cn.daltefen.ipshanghai.share

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import cn.com.evderio.ningbo.databinding.DialogFragmentSharePreviewCardBinding
import cn.bratetia.android.utils.LogUtils
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.ipshanghai.share.listener.ShareListener2
import cn.daltefen.ipshanghai.ui.base.ImmersionIPShanghaiBottomSheetDialogFragment
import cn.daltefen.ipshanghai.utils.ImageLoader
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import sharedata.ImageShareData
import sharedata.LinkData
import sharedata.ShareImage
import sharedata.WebShareData
import callback.ShareCallback

class SharePreviewCardDialogFragment : ImmersionIPShanghaiBottomSheetDialogFragment(), ShareProxy {

    /**
     * When set, this receives cancel and menu taps in place of the default dismiss, and it is told
     * when the fragment is destroyed.
     */
    var listener: ShareListener2? = null
    private lateinit var binding: DialogFragmentSharePreviewCardBinding
    private var behavior: BottomSheetBehavior<View>? = null
    private var builder: ShareBuilder? = null
    private var menuController: ShareMenuController? = null

    companion object {

        fun create(shareBuilder: ShareBuilder): SharePreviewCardDialogFragment {
            return SharePreviewCardDialogFragment().apply {
                // Setting the field directly skips setBuilder, whose binding access would fail
                // before the view exists; onViewCreated loads the image instead.
                builder = shareBuilder
            }
        }
    }


    /**
     * Dragging is disabled in onStart, so a drag that starts is forced back to collapsed (full
     * height, given the peekHeight below), and a hidden state dismisses.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            LogUtils.debug("slideOffset：" + slideOffset)
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING/*开始拖动*/ -> {
                    behavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                }

                BottomSheetBehavior.STATE_HIDDEN/*隐藏，消失*/ -> dismiss()
            }
            LogUtils.debug("BottomSheetBehavior.STATE_DRAGGING：1")
        }

    }

    override fun getShareContent(): ShareImage? {
        return builder?.saveBody
    }

    override fun getShareImage(): ImageShareData? {
        return builder?.sinaBody
    }


    /**
     * This reads the lateinit binding, so it must run after onCreateView; a builder without a URL
     * loads an empty string.
     */
    override fun setBuilder(builder: ShareBuilder) {
        this.builder = builder
        ImageLoader.loadImageWithPlaceholders(
            builder.getImageUrl() ?: "",
            binding.previewImage,
            cacheFlag = 1
        )
        binding.loadingProgress.visibility = View.GONE
    }

    /**
     * 创建视图
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogFragmentSharePreviewCardBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * The listener is notified when the fragment is destroyed, not when the dialog is merely
     * dismissed.
     */
    override fun onDestroy() {
        super.onDestroy()
        listener?.onDismiss()
    }


    /**
     *  fragment中的dialog的宽高设置
     * 在 onStart() 中设置 Dialog 属性
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // MATCH_PARENT makes the sheet container fill the dialog so the preview card can cover
            // the screen.
            dialog.findViewById<View>(R.id.design_bottom_sheet).layoutParams.height =
                ViewGroup.LayoutParams.MATCH_PARENT
        }

        val view = view!!
        // Posting waits until the view is attached inside the sheet container, so its parent and
        // CoordinatorLayout params are available.
        view.post {
            val parent = view.parent as View
            val lp =
                parent.layoutParams as CoordinatorLayout.LayoutParams
            // The nullable cast skips configuration when the parent carries no
            // BottomSheetBehavior.
            behavior = lp.behavior as BottomSheetBehavior<View>?
            if (behavior != null) {
                behavior!!.setBottomSheetCallback(bottomSheetCallback)
                //可以禁止用户拖动bottomSheet，那就是根据设置的状态来进行判断bottomSheet状态
                behavior!!.isDraggable = false
                //默认的高度
                behavior!!.peekHeight = ScreenUtils2.getScreenHeight()
            }
            // Clearing the container's background lets the layout's own backdrop and card show
            // through.
            parent.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * 初始化视图组件
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With a listener present, onItemClick gets this fragment and the cancel button and
        // decides what happens; when listener is null the sheet is dismissed.
        binding.cancelButton.setOnClickListener {
            listener?.run {
                onItemClick(this@SharePreviewCardDialogFragment, binding.cancelButton)
            } ?: dismiss()
        }

        // Each tap target from here down forwards through callOnClick, so taps on the backdrop,
        // edges or preview behave exactly like cancel.
        binding.layoutContainer.setOnClickListener {
            binding.cancelButton.callOnClick()
        }
        binding.bottomView.setOnClickListener {
            binding.cancelButton.callOnClick()
        }
        binding.topView.setOnClickListener {
            binding.cancelButton.callOnClick()
        }
        binding.startView.setOnClickListener {
            binding.cancelButton.callOnClick()
        }
        binding.endView.setOnClickListener {
            binding.cancelButton.callOnClick()
        }
        binding.container.setOnClickListener {
            binding.cancelButton.callOnClick()
        }
        binding.previewImage.setOnClickListener {
            binding.cancelButton.callOnClick()
        }

        // This loads only when create supplied a builder with a non-empty URL; otherwise the
        // spinner stays until setBuilder loads the image.
        if (builder?.getImageUrl().isNullOrEmpty().not()) {
            ImageLoader.loadImageWithPlaceholders(
                builder?.getImageUrl() ?: "",
                binding.previewImage,
                cacheFlag = 1
            )
            binding.loadingProgress.visibility = View.GONE
        }

        // The menu's frame layout is passed as the clicked view, so a listener can tell a
        // completed menu action from a cancel tap.
        menuController = ShareMenuController(binding.shareMenu, this, object : ShareCallback {
            override fun invoke() {
                listener?.run {
                    onItemClick(this@SharePreviewCardDialogFragment, binding.shareMenu.frameLayout)
                } ?: dismiss()
            }
        })
    }


    /**
     * Each getter below returns null while no builder has been set.
     */
    override fun getBuilder(): ShareBuilder? {
        return builder
    }

    override fun getShareTarget(): WebShareData? {
        return builder?.wechatBody
    }

    override fun getShareAction(): LinkData? {
        return builder?.likeBody
    }
}
