/*
 * Runs a full-screen dialog where the user builds a list of up to 10 text tags by typing one,
 * tapping a recommended tag, or picking a server suggestion for the typed text. The selected list
 * and the filtered recommended list come in through the arguments Bundle, are edited in place by
 * every click handler, and feed both tag flow layouts. After each change, the selected layout is
 * rebuilt and the recommended layout's highlighted positions are recomputed from the list. Create
 * it with newInstance, since loadArguments assumes both keys are present. The listener receives
 * the final list on dismiss.
 */
package cn.daltefen.ipshanghai.ui.publish.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentManager
import api2.VideoApi
import app.net.callback.ApiObserver
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.PublishAddTagDialogBinding
import cn.bratetia.android.utils.KeyboardUtils
import cn.daltefen.ipshanghai.ui.publish.adapter.TagConnectAdapter
import cn.daltefen.ipshanghai.utils.TextViewUtils
import cn.daltefen.ipshanghai.utils.ToastHelper
import com.gyf.immersionbar.ImmersionBar
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import io.reactivex.disposables.Disposable

/**
 * Set the listener before the dialog closes, because onDismiss reads it only once and then clears
 * it.
 */
class AddTagDialogFragment : BaseDialogFragment() {

    private lateinit var binding: PublishAddTagDialogBinding

    private var listener: TagSelectedListener? = null

    private var selectedTagAdapter: TagAdapter<String>? = null

    private var recommendTagAdapter: TagAdapter<String>? = null

    /** 已选标签 **/
    private var selectedTags: ArrayList<String> = ArrayList()

    /** 推荐标签 **/
    private var recommendTags: List<String> = emptyList()

    private var connectAdapter: TagConnectAdapter? = null

    private var searchDisposable: Disposable? = null

    /**
     * Maps each recommended tag already in the selected list to its index, e.g. recommended [a, b,
     * c] with selected [c] gives {2}.
     */
    private fun getSelectedRecommendPositions(): HashSet<Int> {
        val selectedPositions = HashSet<Int>()
        recommendTags.forEachIndexed { index, s -> if (selectedTags.contains(s)) selectedPositions.add(index) }
        return selectedPositions
    }

    /**
     * Allows at most 10 tags: with 9 selected it returns true so a tenth can be added, and with 10
     * selected the check 10 > 9 shows a toast and returns false.
     */
    private fun canAddMoreTags(): Boolean {
        if (selectedTags.size > 9) {
            ToastHelper.showShortToast("最多只能添加10个标签")
            return false
        }
        return true
    }

    private fun loadArguments() {
        // Both keys must be present (newInstance always puts them), otherwise the non-null
        // assertions throw.
        selectedTags = requireArguments().getStringArrayList("selectedTags")!!
        // Tags that are already selected are dropped from the recommendations, and at most 30 are
        // kept, so indices in recommendTags refer to this filtered list.
        recommendTags = requireArguments().getStringArrayList("recommendTags")!!.filter { !selectedTags.contains(it) }
            .take(30)
    }

    private fun bindClickListeners() {
        binding.cancelButton.setOnClickListener {
            KeyboardUtils.hideSoftInput(binding.inputEdit)
            dismiss()
        }
        binding.confirmButton.setOnClickListener {
            KeyboardUtils.hideSoftInput(binding.inputEdit)
            // Typed text that has not been added yet is committed on confirm, unless the limit is
            // reached, in which case the dialog stays open after the toast.
            if (binding.inputEdit.text.toString().isNotEmpty()) {
                if (canAddMoreTags()) {
                    if (!selectedTags.contains(binding.inputEdit.text.toString())) {
                        selectedTags.add(binding.inputEdit.text.toString())
                    }
                    dismiss()
                }
            } else {
                dismiss()
            }
        }
        // The button is enabled only while the input has text (updateInputState), so this normally
        // adds a non-empty tag; a duplicate is not added again, but the field is still cleared.
        binding.addButton.setOnClickListener {
            if (!canAddMoreTags()) {
                return@setOnClickListener
            }
            if (!selectedTags.contains(binding.inputEdit.text.toString())) {
                selectedTags.add(binding.inputEdit.text.toString())
                syncRecommendSelection()
            }
            binding.inputEdit.setText("")
            refreshSelectedTags()
        }
        // This needs connectAdapter to exist already, which is why onViewCreated calls initViews
        // before bindClickListeners; in the other order the safe call would skip attaching the
        // listener.
        connectAdapter?.setOnItemClickListener { adapter, _, position ->
            if (!canAddMoreTags()) {
                return@setOnItemClickListener
            }
            if (!selectedTags.contains(adapter.getItem(position))) {
                selectedTags.add(adapter.getItem(position).toString())
                syncRecommendSelection()
            }
            binding.inputEdit.setText("")
            refreshSelectedTags()
        }
    }

    /**
     * Starts with no suggestions; searchTags fills it and toggles the recycler's visibility.
     */
    private fun setupConnectAdapter() {
        connectAdapter = TagConnectAdapter().also {
            binding.connectRecycler.adapter = it
            it.setNewData(null)
        }
    }

    /**
     * The counter receives the current length and the fixed maximum 20, the same cap as the
     * LengthFilter in setupInput.
     */
    private fun updateInputState() {
        binding.addButton.isEnabled = binding.inputEdit.text.isNotEmpty()
        binding.counterText.text =
            context?.getString(R.string.D1, binding.inputEdit.text.toString().length, 20)
    }

    private fun setupInput() {
        // The length filter rejects input past 20 characters, so the counter never goes above 20.
        binding.inputEdit.filters = arrayOf(
            InputFilter.LengthFilter(20),
            SpecialCharInputFilter()
        )
        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit updates the button and counter and starts a new suggestion search for the
            // whole current text.
            override fun afterTextChanged(s: Editable?) {
                updateInputState()
                searchTags(s.toString())
            }
        })
        binding.inputEdit.isFocusable = true
        // Focus is requested first so that the keyboard shown 300 ms later attaches to this field.
        binding.inputEdit.requestFocus()
        binding.inputEdit.postDelayed({ KeyboardUtils.showSoftInput(binding.inputEdit) }, 300L)
        TextViewUtils.applyIconFont(binding.addButton)
    }

    private fun setupRecommendTags() {
        // The recommendations section is hidden when every recommended tag was already selected or
        // none were given.
        binding.recommendRoot.visibility = if (recommendTags.isEmpty()) View.GONE else View.VISIBLE
        recommendTagAdapter = object : TagAdapter<String>(recommendTags) {
            override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                val tagView = View.inflate(context, R.layout.N3, null)
                val textView = tagView.findViewById<TextView>(R.id.h8)
                textView.text = t

                val layoutParams = MarginLayoutParams(
                    MarginLayoutParams.WRAP_CONTENT,
                    MarginLayoutParams.WRAP_CONTENT
                )
                textView.setCompoundDrawables(null, null, null, null)
                tagView.layoutParams = layoutParams

                return tagView
            }

            // Highlighting is applied only when the tag really is in the selected list, so a
            // position the flow layout marks does not get restyled on its own.
            override fun onSelected(position: Int, view: View?) {
                if (selectedTags.contains(recommendTags[position])) {
                    val textView = view?.findViewById<TextView>(R.id.h8)!!
                    textView.setBackgroundResource(R.drawable.n4)
                    textView.setTextColor(-0x1)
                }
            }

            // The default style is restored only when the tag is no longer selected.
            override fun unSelected(position: Int, view: View?) {
                if (!selectedTags.contains(recommendTags[position])) {
                    val textView = view?.findViewById<TextView>(R.id.h8)!!
                    textView.setBackgroundResource(R.drawable.m4)
                    textView.setTextColor(Color.parseColor("#ff666666"))
                }
            }
        }
        binding.recommendTagLayout.adapter = recommendTagAdapter
        // Every branch returns true, so the layout treats the click as consumed; taps on tags
        // already selected are ignored rather than toggling them off.
        binding.recommendTagLayout.setOnTagClickListener { view, position, _ ->
            if (getSelectedRecommendPositions().contains(position)) {
                return@setOnTagClickListener true
            }
            if (!canAddMoreTags()) {
                return@setOnTagClickListener true
            }
            updateInputState()
            if (!selectedTags.contains(recommendTags[position])) {
                selectedTags.add(recommendTags[position])
                refreshSelectedTags()
            }
            // This re-runs even when nothing was added so that the adapter's highlighted set
            // always matches selectedTags.
            syncRecommendSelection()
            return@setOnTagClickListener true
        }
    }

    /**
     * Rebuilds the adapter from scratch on each change instead of notifying it, so positions in
     * the click handler always match the current list.
     */
    private fun refreshSelectedTags() {
        binding.selectedTagRoot.visibility = if (selectedTags.size > 0) View.VISIBLE else View.GONE
        // This shows how many slots remain, e.g. 3 selected gives 10 - 3 = 7.
        binding.stillHaveText.text = context?.getString(R.string.C1, 10 - selectedTags.size)
        selectedTagAdapter = object : TagAdapter<String>(selectedTags) {
            override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                val tagView = View.inflate(context, R.layout.N3, null)
                val textView = tagView.findViewById<TextView>(R.id.h8)
                textView.text = t

                val layoutParams = MarginLayoutParams(
                    MarginLayoutParams.WRAP_CONTENT,
                    MarginLayoutParams.WRAP_CONTENT
                )
                tagView.layoutParams = layoutParams

                return tagView
            }
        }
        binding.selectedTagLayout.adapter = selectedTagAdapter
        // Tapping a selected tag removes it, then the list is redrawn and recommendations are
        // resynced so a removed recommended tag loses its highlight.
        binding.selectedTagLayout.setOnTagClickListener { view, position, parent ->
            updateInputState()
            selectedTags.removeAt(position)
            refreshSelectedTags()
            syncRecommendSelection()
            return@setOnTagClickListener true
        }
    }

    private fun initViews() {
        // loadArguments must run first because every later step reads selectedTags or
        // recommendTags.
        loadArguments()
        updateInputState()
        setupInput()
        refreshSelectedTags()
        setupRecommendTags()
        setupConnectAdapter()
    }

    /**
     * Any earlier request is disposed first so that a slower reply for older text cannot overwrite
     * suggestions for the current text; empty text clears and hides the suggestions without a
     * request.
     */
    private fun searchTags(s: String) {
        searchDisposable?.dispose()
        if (s.isNotEmpty()) {
            // The current selection is sent along with the keyword.
            searchDisposable =
                VideoApi.searchWords(s, selectedTags)
                    .subscribeWith(object : ApiObserver<ArrayList<String>>() {
                        override fun onFailure(throwable: Throwable, isNetWork: Boolean) {
                            connectAdapter?.setNewData(null)
                            binding.connectRecycler.visibility = View.GONE
                        }

                        override fun onSuccess(data: ArrayList<String>?) {
                            // The keyword is set before the data so that the adapter can use it
                            // when the new rows bind.
                            connectAdapter?.setKeyword(s)
                            connectAdapter?.setNewData(data)
                            binding.connectRecycler.visibility =
                                if (data.isNullOrEmpty()) View.GONE else View.VISIBLE
                        }
                    })
        } else {
            connectAdapter?.setNewData(null)
            binding.connectRecycler.visibility = View.GONE
        }
    }

    /**
     * Uses the same index rule as getSelectedRecommendPositions and pushes it into the recommend
     * adapter, which then redraws through onSelected and unSelected.
     */
    private fun syncRecommendSelection() {
        val set = HashSet<Int>()
        recommendTags.forEachIndexed { index, s -> if (selectedTags.contains(s)) set.add(index) }
        recommendTagAdapter?.setSelectedList(set)
        recommendTagAdapter?.notifyDataChanged()
    }

    interface TagSelectedListener {
        fun onTagsSelected(tags: ArrayList<String>)
    }

    companion object {
        fun newInstance(
            selectedTags: ArrayList<String>,
            recommendTags: ArrayList<String>
        ): AddTagDialogFragment {
            val args = Bundle()
            args.putStringArrayList("selectedTags", selectedTags)
            args.putStringArrayList("recommendTags", recommendTags)
            val fragment = AddTagDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    fun setOnTagSelectedListener(listener: TagSelectedListener): AddTagDialogFragment {
        this.listener = listener
        return this
    }

    fun show(fragmentManager: FragmentManager) {
        // showNow commits the transaction at once instead of scheduling it.
        super.showNow(fragmentManager, AddTagDialogFragment::class.java.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.o)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PublishAddTagDialogBinding.inflate(inflater)
        return binding.root
    }

    /**
     * The pending search is disposed and the same selectedTags list, edited in place, is handed to
     * the listener; clearing the listener means the result is delivered once.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        searchDisposable?.dispose()
        listener?.onTagsSelected(selectedTags)
        listener = null
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // Both dimensions use -1, which is ViewGroup.LayoutParams.MATCH_PARENT, so the dialog
        // window fills the screen.
        dialog?.window?.setLayout(-1, -1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .barColor(R.color.X).init()
        // The views must be set up before the click listeners are bound (see the connectAdapter
        // listener).
        initViews()
        bindClickListeners()
    }
}
