/*
 * Runs the search screen: a text box, a list of past search words, optional filter tags and five
 * result pages in a swipeable pager with tabs. A search comes from the keyboard's search key, a
 * history tag or a filter change. performSearch saves the word, sends the same keyword and
 * selected filter types to every result page, and swaps the history list for the results. Focusing
 * the text box again hides the results and rebuilds the history list. The filter list and the
 * result pages are built lazily on first use, so both rely on the layout already being inflated.
 */
package cn.daltefen.ipshanghai.ui.home.activity

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivitySearchBinding
import cn.com.evderio.ningbo.databinding.LayoutFlexBoxTagBinding
import cn.bratetia.android.utils.KeyboardUtils
import cn.daltefen.ipshanghai.data.EmpowerTypeBody
import cn.daltefen.ipshanghai.store.SearchWordDataStore
import cn.daltefen.ipshanghai.ui.base.BaseImmersionActivity
import cn.daltefen.ipshanghai.utils.DataUtils
import cn.daltefen.ipshanghai.utils.applyImmersionBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

@Route(path = "/mine/search_activity")
class SearchActivity : BaseImmersionActivity() {
  companion object {
    const val TYPE_ALL = 0
    const val TYPE_VIDEO = 2
    const val TYPE_PICTURE = 1
    const val TYPE_AUDIO = 3
    const val TYPE_ESSAY = 5
  }

  private lateinit var binding: ActivitySearchBinding
  private val tags: ArrayList<EmpowerTypeBody> by lazy {
    DataUtils.parseEmpowerTypes()
  }

  /**
   * The list's order sets each page's position in the pager, and list.size gives positions 0 to 4
   * in turn.
   */
  private val resultFragments: ArrayList<SearchResultFragment> by lazy {
    val list = ArrayList<SearchResultFragment>()
    list.add(restoredOrNew(list.size, TYPE_ALL))
    list.add(restoredOrNew(list.size, TYPE_VIDEO))
    list.add(restoredOrNew(list.size, TYPE_PICTURE))
    list.add(restoredOrNew(list.size, TYPE_AUDIO))
    list.add(restoredOrNew(list.size, TYPE_ESSAY))
    list
  }

  /**
   * FragmentStateAdapter tags its pages "f" plus the item id, which is the position by default.
   * Reusing a page it restored after recreation means later search calls reach the instances
   * actually on screen rather than new, unattached copies.
   */
  private fun restoredOrNew(position: Int, type: Int): SearchResultFragment =
    supportFragmentManager.findFragmentByTag("f$position") as? SearchResultFragment
      ?: SearchResultFragment.newInstance(type)

  /**
   * Shows saved words as tappable tags, or hides the history area and its delete button when there
   * are none.
   */
  private fun refreshHistory() {
    val words = SearchWordDataStore.getSearchWord()
    if (!words.isNullOrEmpty()) {
      binding.flexBoxContainer.visibility = View.VISIBLE
      binding.deleteImage.visibility = View.VISIBLE
      // Old tags are removed first, so calling this again after each focus or delete does not add
      // duplicates.
      if (binding.flexBox.childCount > 0) {
        binding.flexBox.removeAllViews()
      }
      words.toList().forEach { word ->
        val holder = LayoutFlexBoxTagBinding.inflate(layoutInflater)
        holder.tagText.text = word
        holder.tagText.setOnClickListener {
          binding.searchInput.text = SpannableStringBuilder(word)
          performSearch()
        }
        // A tap anywhere on the tag's frame is passed on to the text, so both run the same search.
        holder.root.setOnClickListener {
          holder.tagText.callOnClick()
        }
        binding.flexBox.addView(holder.root)
      }
    } else {
      binding.flexBoxContainer.visibility = View.INVISIBLE
      binding.deleteImage.visibility = View.INVISIBLE
    }
  }

  /**
   * With no filter types the filter button is hidden and the flow layout never gets an adapter.
   */
  private fun setupFilterTags() {
    if (tags.isEmpty()) {
      binding.screeningIcon.visibility = View.GONE
      return
    }

    val tagAdapter = object : TagAdapter<EmpowerTypeBody>(tags) {
      override fun getView(layout: FlowLayout?, position: Int, body: EmpowerTypeBody?): View {
        val view = View.inflate(
          this@SearchActivity,
          R.layout.R3,
          null
        )
        val titleText = view.findViewById<TextView>(R.id.U9)
        titleText.text = body?.title
        titleText.setTextColor(
          getColor(
            if (body?.select == true) R.color.M else R.color.h
          )
        )
        titleText.setBackgroundResource(if (body?.select == true) R.color.N else R.color.c)
        view.layoutParams = ViewGroup.MarginLayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
      }
    }

    binding.tagFlowLayout.adapter = tagAdapter
    // Toggling a tag redraws the list, updates the button icon and searches again. performSearch
    // returns at once if the box is blank. Returning true consumes the click.
    binding.tagFlowLayout.setOnTagClickListener { view, position, _ ->
      val body = tags[position]
      body.select = !body.select
      tagAdapter.notifyDataChanged()
      updateFilterIcon()
      performSearch()
      true
    }
    updateFilterIcon()
  }

  private fun updateFilterIcon() {
    // One icon is used when at least one filter is selected, the other when none are.
    val iconRes = if (tags.any { it.select }) R.drawable.m1 else R.drawable.l1
    binding.screeningIcon.setImageResource(iconRes)
  }

  private fun performSearch() {
    val keyword = binding.searchInput.text ?: ""
    // Empty or whitespace-only input does nothing: nothing is saved or searched.
    if (keyword.isBlank()) return

    // The keyboard is hidden after a 300 ms delay rather than at once.
    binding.searchInput.postDelayed({
      hideKeyboard()
    }, 300)

    // The history keeps the trimmed word, so "  cat " is stored as "cat".
    SearchWordDataStore.putSearchWord(keyword.toString().trim())

    resultFragments.forEach {
      it.search(keyword.toString(), onRefresh = false, DataUtils.getSelectedTypes(tags))
    }

    binding.searchResultContainer.visibility = View.VISIBLE
    binding.flexBoxContainer.visibility = View.GONE
    // Dropping focus lets the next tap on the box fire the focus listener, which brings the
    // history back.
    binding.searchInput.clearFocus()
    binding.clearImage.visibility = View.INVISIBLE
  }

  private fun setupListeners() {
    val fontListener = TabFontListener()
    binding.tabLayout.addOnTabSelectedListener(fontListener)
    // The mediator selected the first tab before this listener existed, so it is made bold here.
    fontListener.onTabSelected(binding.tabLayout.getTabAt(binding.tabLayout.selectedTabPosition))
    // The search action, or any key-down event such as a hardware Enter, starts a search. Key-up
    // events are skipped so one press searches once. The listener always returns true, so the
    // editor does no default handling.
    binding.searchInput.setOnEditorActionListener { _, actionId, eventOrNull ->
      val event = eventOrNull?.takeIf { it.action == KeyEvent.ACTION_DOWN }
      if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null) {
        performSearch()
      }
      true
    }

    // Losing focus changes nothing here; only regaining it hides the results.
    binding.searchInput.setOnFocusChangeListener { _, hasFocus ->
      if (hasFocus) {
        if (binding.searchInput.text?.isNotEmpty() == true) {
          binding.clearImage.visibility = View.VISIBLE
        }
        binding.searchResultContainer.visibility = View.GONE
        refreshHistory()
      }
    }
  }

  /**
   * Order matters: the mediator must attach before setupListeners reads the selected tab, and the
   * tabs only exist after the attach.
   */
  private fun init() {
    val titles = arrayOf("全部", "图片", "视频", "声音", "美文")

    binding.cancelText.setOnClickListener {
      hideKeyboard()
      finish()
    }

    binding.searchInput.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(str: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(str: CharSequence?, start: Int, count: Int, after: Int) {}

      // Keeps the clear button in step with the text, including after the clear button empties it.
      override fun afterTextChanged(editable: Editable?) {
        val len = editable?.length ?: 0
        binding.clearImage.visibility = if (len > 0) View.VISIBLE else View.INVISIBLE
      }
    })

    binding.clearImage.setOnClickListener {
      binding.searchInput.text = SpannableStringBuilder("")
    }

    binding.screeningIcon.setOnClickListener {
      binding.screeningLayout.visibility =
        if (binding.screeningLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    // A tap on this view closes the filter panel.
    binding.screeningView.setOnClickListener {
      binding.screeningLayout.visibility = View.GONE
    }

    binding.viewPager.adapter = object : FragmentStateAdapter(this) {
      override fun createFragment(position: Int) = resultFragments[position]
      override fun getItemCount() = resultFragments.size
    }

    // Tab titles come from titles by position, so the array needs at least as many entries as
    // there are result pages.
    TabLayoutMediator(binding.tabLayout, binding.viewPager, true, true) { tab, position ->
      tab.text = titles[position]
    }.attach()

    binding.deleteImage.setOnClickListener {
      SearchWordDataStore.removeAll()
      refreshHistory()
    }

    setupListeners()

    refreshHistory()
    setupFilterTags()

    binding.searchInput.postDelayed({
      showKeyboard()
    }, 300)

    // Each tab's long click is consumed, so a long press does nothing.
    for (index in 0 until binding.tabLayout.getTabCount()) {
      val tab = binding.tabLayout.getTabAt(index)
      tab?.view?.setOnLongClickListener {
        return@setOnLongClickListener true
      }
    }
  }

  override fun initImmersionBar() {
    applyImmersionBar(binding.viewBar)
  }

  override fun initContentView(savedInstanceState: Bundle?) {
    // binding must be set before init, since everything in init reads it.
    binding = ActivitySearchBinding.inflate(layoutInflater)
    setContentView(
      binding.root
    )

    init()
  }

  private fun hideKeyboard() {
    KeyboardUtils.hideSoftInput(binding.searchInput)
  }

  private fun showKeyboard() {
    KeyboardUtils.showSoftInput(binding.searchInput)
  }

  /**
   * The keyboard is put away whenever the screen stops.
   */
  override fun onStop() {
    super.onStop()
    hideKeyboard()
  }
}
