/*
 * Shows search results for one search type in a two-column staggered grid with pull-to-refresh and
 * load-more. New search terms arrive through search(); while the fragment is not visible, the
 * request is held back by needsReload and sent from onResume. The controller answers through two
 * callbacks: waterfallCallback replaces or appends adapter items, and searchCallback reports
 * failures. Both callbacks first stop any running refresh or load animation. A third callback
 * value of 1 marks a first-page result, which either replaces the list or shows the full-page
 * error state.
 */
package cn.daltefen.ipshanghai.ui.home.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import cn.com.evderio.ningbo.databinding.FragmentSearchResultBinding
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.android.base.fragment.BaseFragment
import cn.daltefen.android.base.widget.TransparentStaggeredDecoration
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.base.StatePageHelper
import cn.daltefen.ipshanghai.ui.home.activity.adapter.SearchResultAdapter
import cn.daltefen.ipshanghai.ui.home.activity.controller.SearchResultController
import cn.daltefen.ipshanghai.utils.ToastHelper
import callback.ErrorConsumer
import com.scwang.smart.refresh.layout.api.RefreshLayout

class SearchResultFragment : BaseFragment() {
    private var searchType = 0
    private lateinit var binding: FragmentSearchResultBinding
    private var empowerTypes: ArrayList<String>? = null
    private var needsReload = false
    private var searchWord = ""
    /**
     * Created lazily on first use, so it must not be touched before onCreateView assigns binding,
     * since it reads binding.stateView.
     */
    private val pageState by lazy {
        StatePageHelper(requireActivity(), binding.stateView).apply {
            setRetryListener { onRetryClick(it) }
        }
    }
    private val controller by lazy { SearchResultController() }
    private val adapter by lazy { SearchResultAdapter() }
    private val waterfallCallback by lazy {
        // Callback values are the items, a flag for more pages, and a page value. A false flag
        // turns load-more off, while true or null leaves it on.
        ErrorConsumer<ArrayList<WaterfallFlowCardBody>?, Boolean?, Int?> { t1, t2, t3 ->
            finishLoading()
            if (t2 == false) {
                binding.smartRefresh.setEnableLoadMore(false)
            } else {
                binding.smartRefresh.setEnableLoadMore(true)
            }
            // An empty or null first page shows error state 1 instead of an empty grid. An empty
            // later page still goes to appendItems.
            if ((t1 == null || t1.isEmpty()) && t3 != null && t3 == 1) {
                pageState.setErrorMessage(1)
            } else {
                pageState.showContent()
                if (t3 != null && t3 == 1) {
                    adapter.setItems(t1, t2)
                } else {
                    adapter.appendItems(t1, t2)
                }
            }
        }
    }
    private val searchCallback by lazy {
        // A failure on page 1 replaces the page with error state 0. Other failures only show a
        // toast with the message, or an empty string when the message is null.
        ErrorConsumer<String?, Boolean?, Int?> { t1, t2, t3 ->
            finishLoading()
            if (t3 != null && t3 == 1) {
                pageState.setErrorMessage(0)
            } else {
                ToastHelper.showShortToast(t1 ?: "")
            }
        }
    }

    /**
     * Only ends the indicator that is actually running, so a result cannot leave the layout
     * spinning.
     */
    private fun finishLoading() {
        if (binding.smartRefresh.isRefreshing()) {
            binding.smartRefresh.finishRefresh()
        }
        if (binding.smartRefresh.isLoading) {
            binding.smartRefresh.finishLoadMore()
        }
    }

    /**
     * Repeats the last stored word and types as a fresh refresh.
     */
    private fun onRetryClick(view: View) {
        search(searchWord, true, empowerTypes)
    }

    companion object {
        /**
         * The index is stored under SEARCH_TYPE and read back in onAttach, where it defaults to 0
         * when missing.
         */
        fun newInstance(index: Int): SearchResultFragment {
            val searchResultFragment = SearchResultFragment()
            searchResultFragment.arguments = Bundle().apply {
                putInt("SEARCH_TYPE", index)
            }
            return searchResultFragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        searchType = arguments?.getInt("SEARCH_TYPE", 0) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchResultBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    fun search(searchWord: String, onRefresh: Boolean, empowerTypes: ArrayList<String>?) {
        // A refresh runs at once, skips the duplicate and visibility checks, and leaves the stored
        // fields unchanged. It passes the given word but the stored empowerTypes.
        if (onRefresh) {
            controller.searchRefresh(
                searchWord, searchType, this.empowerTypes, waterfallCallback, searchCallback
            )
            return
        }
        // Repeating the same word with an equal list is ignored. Here == compares list contents,
        // and two nulls count as equal.
        if (TextUtils.equals(searchWord, this.searchWord) && this.empowerTypes == empowerTypes) {
            return
        }
        this.empowerTypes = empowerTypes
        this.searchWord = searchWord
        needsReload = true
        // When the fragment is hidden, needsReload stays true, and onResume runs the search once
        // it becomes visible.
        if (!isVisible) return
        needsReload = false
        controller.searchRefresh(
            this.searchWord, searchType, this.empowerTypes, waterfallCallback, searchCallback
        )
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the request, so a later resume does not repeat the same
        // search.
        if (isVisible && needsReload) {
            needsReload = false
            controller.searchRefresh(
                searchWord, searchType, empowerTypes, waterfallCallback, searchCallback
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        // The spacing values of 11dp and 10dp are converted to pixels for the two-column
        // decoration.
        binding.recycler.addItemDecoration(
            TransparentStaggeredDecoration(
                requireContext(),
                2,
                ScreenUtils2.dpToPx(requireContext(), 11F),
                ScreenUtils2.dpToPx(requireContext(), 10F)
            )
        )
        binding.recycler.adapter = adapter
        binding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more calls controller.search rather than searchRefresh, using the stored
                // word and types.
                controller.search(
                    searchWord, searchType, empowerTypes, waterfallCallback, searchCallback
                )
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh goes through search with onRefresh set to true, so it bypasses
                // the duplicate check.
                search(searchWord, true, empowerTypes)
            }
        })
    }
}
