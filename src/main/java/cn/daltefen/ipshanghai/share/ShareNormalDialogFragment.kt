/*
 * Shows share options in a bottom sheet that is as tall as its content, held fully open and not
 * draggable. A ShareBuilder arrives through create or setBuilder. The ShareProxy getters then read
 * its body fields, returning null while no builder is set. ShareMenuController is built in
 * onViewCreated over the share menu, with this fragment as its proxy, and reads what to share
 * through those getters. Its callback and the cancel button both dismiss the sheet, and onStart
 * finds and configures the sheet's behavior once layout has run.
 */
package cn.daltefen.ipshanghai.share

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import cn.com.evderio.ningbo.databinding.DialogFragmentShareNoramlBinding
import cn.bratetia.android.utils.LogUtils
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.ipshanghai.ui.base.ImmersionIPShanghaiBottomSheetDialogFragment
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import sharedata.ImageShareData
import sharedata.LinkData
import sharedata.ShareImage
import sharedata.WebShareData
import callback.ShareCallback

class ShareNormalDialogFragment : ImmersionIPShanghaiBottomSheetDialogFragment(), ShareProxy {

    companion object {

        /**
         * The builder is stored only in the instance field, not in the fragment's arguments
         * Bundle.
         */
        fun create(shareBuilder: ShareBuilder): ShareNormalDialogFragment {
            return ShareNormalDialogFragment().apply {
                builder = shareBuilder
            }
        }
    }

    private lateinit var binding: DialogFragmentShareNoramlBinding
    private var behavior: BottomSheetBehavior<View>? = null

    private var builder: ShareBuilder? = null

    private var menuController: ShareMenuController? = null


    /**
     * Dragging is switched off in onStart, so this only guards: a drag that starts snaps back to
     * collapsed, which is full height because peekHeight is the screen height, and a hidden state
     * closes the fragment; the log runs on every state change.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING/*开始拖动*/ -> {
                    // This callback is registered only after behavior was assigned non-null, so
                    // the assertion holds here.
                    behavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                }

                BottomSheetBehavior.STATE_HIDDEN/*隐藏，消失*/ -> dismiss()
            }
            LogUtils.debug("BottomSheetBehavior.STATE_DRAGGING：1")
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            LogUtils.debug("slideOffset：" + slideOffset)
        }
    }


    override fun getShareContent(): ShareImage? {
        return builder?.saveBody
    }

    override fun getShareImage(): ImageShareData? {
        return builder?.sinaBody
    }


    override fun setBuilder(builder: ShareBuilder) {
        this.builder = builder
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogFragmentShareNoramlBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     *  fragment中的dialog的宽高设置
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // WRAP_CONTENT sizes the sheet container to the inflated layout instead of its default
            // height.
            dialog.findViewById<View>(R.id.design_bottom_sheet).layoutParams.height =
                ViewGroup.LayoutParams.WRAP_CONTENT
        }

        //可获取控件高度，需要获取的是contentView的父亲，因为在BottomSheetDialog拿它的父亲就是bottomSheetInternal
        val view = view!!
        // The post defers this until the view sits inside the sheet container, so its parent and
        // that parent's CoordinatorLayout params exist.
        view.post {
            val parent = view.parent as View
            val lp =
                parent.layoutParams as CoordinatorLayout.LayoutParams
            // The nullable cast leaves behavior null when the parent has no BottomSheetBehavior,
            // and the block below is then skipped.
            behavior = lp.behavior as BottomSheetBehavior<View>?
            if (behavior != null) {
                behavior!!.setBottomSheetCallback(bottomSheetCallback)
                //可以禁止用户拖动bottomSheet，那就是根据设置的状态来进行判断bottomSheet状态
                behavior!!.isDraggable = false
                //默认的高度
                behavior!!.peekHeight = ScreenUtils2.getScreenHeight()
            }
            // Clearing the container's background leaves only the inflated layout's own background
            // visible.
            parent.setBackgroundColor(Color.TRANSPARENT)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Whenever the controller invokes this callback, the sheet closes.
        menuController = ShareMenuController(binding.shareMenu, this, object : ShareCallback {
            override fun invoke() {
                dismiss()
            }
        })

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

    }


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
