package cn.daltefen.ipshanghai.ui.mine.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.FeedbackSelectPicDialogBinding
import cn.daltefen.android.base.fragment.DialogFragment
import cn.daltefen.paper.lib.mediapicker.bean.ImageItem
import cn.daltefen.paper.lib.mediapicker.ui.ImagePickerFragment

/**
 * Picks up to a number of gallery pictures in the image picker, starting from those already
 * chosen (locked unless they may be edited); its confirm hands the whole choice to the listener.
 */
class SelectPicDialogFragment : DialogFragment() {

    fun interface OnPicSelectedListener {
        fun onImagesSelected(images: ArrayList<ImageItem>)
    }

    private lateinit var binding: FeedbackSelectPicDialogBinding
    private var listener: OnPicSelectedListener? = null

    fun setListener(listener: OnPicSelectedListener): SelectPicDialogFragment {
        this.listener = listener
        return this
    }

    fun showDialog(manager: FragmentManager) {
        showNow(manager, SelectPicDialogFragment::class.java.simpleName)
    }

    /** The feedback screen's name for [showDialog]. */
    fun show(manager: FragmentManager) = showDialog(manager)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.o)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FeedbackSelectPicDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated dialog keeps its restored picker, so a camera result still reaches it.
        val picker = childFragmentManager.findFragmentById(binding.container.id) as? ImagePickerFragment
            ?: ImagePickerFragment.newInstance(requireArguments()).also {
                childFragmentManager.beginTransaction().replace(binding.container.id, it).commitNow()
            }
        // The picker makes its view only after this one's: its buttons are joined once it exists.
        picker.viewLifecycleOwnerLiveData.observe(viewLifecycleOwner) {
            it ?: return@observe
            picker.requireView().findViewById<View>(R.id.K0).setOnClickListener { dismiss() }
            picker.requireView().findViewById<View>(R.id.S0).setOnClickListener {
                listener?.onImagesSelected(ArrayList(picker.imageAdapter.selectedImages))
                dismiss()
            }
        }
    }

    companion object {
        fun newInstance(limit: Int, selected: ArrayList<ImageItem>?, canEdit: Boolean = true) =
            SelectPicDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ImagePickerFragment.limitKey, limit)
                    putParcelableArrayList(ImagePickerFragment.alreadyKey, selected)
                    putBoolean(ImagePickerFragment.canEditKey, canEdit)
                }
            }
    }
}
