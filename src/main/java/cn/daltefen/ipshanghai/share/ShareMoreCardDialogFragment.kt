/*
 * Shows a bottom sheet with a horizontally scrolling, scaled gallery of share card images taken
 * from a ShareBuilder. As a ShareProxy, the fragment's getters hand out the builder's bodies,
 * which both ShareMenuController and the card tap read. Tapping a card builds a new ShareBuilder
 * whose image bodies all point at that card's image URL, shows the fragment it creates and
 * dismisses this one.
 */
package cn.daltefen.ipshanghai.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.databinding.DialogFragmentShareMoreCardBinding
import cn.bratetia.android.utils.LogUtils
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.android.base.widget.gallery.effect.CardGalleryScaler
import cn.daltefen.android.base.widget.state.TransparentDecoration
import cn.daltefen.ipshanghai.share.adapter.ShareAdapter
import cn.daltefen.ipshanghai.ui.base.ImmersionIPShanghaiBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import sharedata.ImageShareData
import sharedata.LinkData
import sharedata.ShareImage
import sharedata.WebShareData

class ShareMoreCardDialogFragment : ImmersionIPShanghaiBottomSheetDialogFragment(), ShareProxy {
    private lateinit var binding: DialogFragmentShareMoreCardBinding

    /**
     * Null until createInstance or bindBuilder sets it; until then, every getter returns null.
     */
    private var shareBuilder: ShareBuilder? = null

    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    private lateinit var shareMenuHelper: ShareMenuController

    private var galleryEffect: CardGalleryScaler? = null

    override fun getWeiboContent(): ShareImage? {
        return shareBuilder?.saveBody
    }

    override fun getQrContent(): ImageShareData? {
        return shareBuilder?.sinaBody
    }

    override fun getBuilder(): ShareBuilder? {
        return shareBuilder
    }

    override fun getLinkContent(): WebShareData? {
        return shareBuilder?.wechatBody
    }

    override fun getImageContent(): LinkData? {
        return shareBuilder?.likeBody
    }

    /**
     * Also forces the lazy adapter into existence, replacing its items with the builder's
     * imagePaths or an empty list.
     */
    override fun bindBuilder(builder: ShareBuilder) {
        shareBuilder = builder
        adapter.updateData(shareBuilder?.imagePaths ?: arrayListOf())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogFragmentShareMoreCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.shareCancelButton.setOnClickListener { dismiss() }
        // The controller receives this fragment as its ShareProxy, plus a callback that dismisses
        // the sheet.
        shareMenuHelper = ShareMenuController(binding.shareMenu, this) { dismiss() }
        // Both sizes are given in dp and converted to pixels before reaching the scaler.
        galleryEffect = CardGalleryScaler(ScreenUtils2.dpToPx(requireContext(), 15f), ScreenUtils2.dpToPx(requireContext(), 345f))
        binding.shareRecycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.shareRecycler.addItemDecoration(
            TransparentDecoration(requireContext(), RecyclerView.HORIZONTAL, ScreenUtils2.dpToPx(requireContext(), 8f))
        )
        binding.shareRecycler.adapter = adapter
        galleryEffect?.attachToRecyclerView(binding.shareRecycler)
    }

    /**
     * Created on first use with shareType empty strings as placeholders; for example, shareType 3
     * gives ["", "", ""], and a null builder gives an empty list.
     */
    private val adapter: ShareAdapter by lazy {
        // body is the tapped card's image URL. Each apply below sets imageUrl on the object its
        // getter returns, or on a fresh body when the getter yields null, while the like body is
        // passed on unchanged.
        ShareAdapter(ArrayList(List(shareBuilder?.shareType ?: 0) { "" })) { body ->
            // 以选中的卡片新建分享内容并打开分享面板
            ShareBuilder().withImageUrl(body)
                .withLikeBody(getImageContent() ?: LinkData())
                .withSaveBody(
                    getWeiboContent()?.apply { imageUrl = body } ?: ShareImage().apply { imageUrl = body }
                )
                .withWechatBody(
                    getLinkContent()?.apply { imageUrl = body } ?: WebShareData().apply { imageUrl = body }
                )
                .withSinaBody(
                    getQrContent()?.apply { imageUrl = body } ?: ImageShareData().apply { imageUrl = body }
                )
                .createFragment(2)
                .show(parentFragmentManager, "")
            // Closes this sheet after the new share fragment has been shown, so only that one
            // stays open.
            dismiss()
        }
    }

    /**
     * Stops the sheet from being dragged: a drag is answered by forcing the collapsed state, and a
     * hidden sheet dismisses the fragment.
     */
    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING -> {
                    bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                }

                BottomSheetBehavior.STATE_HIDDEN -> {
                    dismiss()
                }

                else -> {
                }
            }
            LogUtils.debug("BottomSheetBehavior.STATE_DRAGGING：1")
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            LogUtils.debug("slideOffset：$slideOffset")
        }
    }

    companion object {
        fun createInstance(
            shareBuilder: ShareBuilder
        ): ShareMoreCardDialogFragment {
            val fragment = ShareMoreCardDialogFragment()
            // Set before the view exists, so the lazy adapter later sizes its placeholders from
            // this builder's shareType.
            fragment.shareBuilder = shareBuilder
            return fragment
        }
    }

    /**
     * Single-method callback taking a string, so it can be written as a lambda.
     */
    fun interface ShareActionListener {
        fun onShare(s: String)
    }
}
