/*
 * Keeps the tags the user attached and shows them as removable chips in a FlowLayout. Tags are
 * picked in AddTagDialogFragment, which receives the current tags and loadedTagNames.
 * loadedTagNames is a list that PublishApi fetches whenever a TagListEvent arrives. The dialog
 * callback replaces the list, rebuilds the adapter and refreshes the count text. Tapping a chip
 * removes that tag, and submit sends the current list under "tagNames". onDetach cancels pending
 * fetches, empties the list and drops the adapter.
 */
package cn.daltefen.ipshanghai.ui.publish.cell

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import api.PublishApi
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityPublishBinding
import cn.daltefen.ipshanghai.data.MaterialBody
import cn.daltefen.ipshanghai.ui.publish.dialog.AddTagDialogFragment
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import event.PublishEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.net.callback.ApiObserver

class SelectTagCell(var rootView: ActivityPublishBinding) :
    MaterialPublishCellContract, AddTagDialogFragment.TagSelectedListener {

    /**
     * Rebuilt on every selection. It is null after onDetach, so the ?. call in the click listener
     * then does nothing.
     */
    private var tagAdapter: TagAdapter<String>? = null
    /**
     * The adapter wraps this same list, so removals made here show up once notifyDataChanged runs.
     */
    private var tagNames = ArrayList<String>()
    /**
     * Empty until a fetch succeeds. A failed fetch or an empty result resets it to a new empty
     * list.
     */
    private var loadedTagNames = ArrayList<String>()
    private val disposables = CompositeDisposable()
    private val context: Context by lazy { rootView.root.context }

    /**
     * Records the subscription so that onDetach can cancel it.
     */
    private fun Disposable.addToDisposable(): Disposable {
        disposables.add(this)
        return this
    }

    private fun setupAddTagClick() {
        rootView.tagRoot.setOnClickListener {
            onAddTagClick(it)
        }
    }

    private fun onAddTagClick(root: View) {
        val act = context as AppCompatActivity
        AddTagDialogFragment.newInstance(tagNames, loadedTagNames)
            .setOnTagSelectedListener(this)
            .show(act.supportFragmentManager)
    }

    private fun setupTagFlow() {
        tagAdapter = object : TagAdapter<String>(tagNames) {
            override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                val flowView: View = View.inflate(context, R.layout.item_publish_tag, null)
                val tv = flowView.findViewById<TextView>(R.id.tag_tv)
                tv.text = t
                // -2 is WRAP_CONTENT for both width and height.
                flowView.layoutParams = ViewGroup.MarginLayoutParams(-2, -2)
                return flowView
            }
        }
        rootView.tag.adapter = tagAdapter
        // position indexes tagNames, and returning true marks the click as handled. For example,
        // with 3 tags, removing one leaves 2, and publish_tag_left is formatted with 10 - 2 = 8.
        rootView.tag.setOnTagClickListener { view, position, parent ->
            tagNames.removeAt(position)
            if (tagNames.isEmpty()) {
                rootView.tagCount.text = "添加标签获得更多曝光"
            } else {
                rootView.tagCount.text = context.getString(R.string.publish_tag_left, 10 - tagNames.size)
            }
            tagAdapter?.notifyDataChanged()
            true
        }
    }

    private fun loadTags(tags: List<String>) {
        PublishApi.fetchTags(tags)
            .subscribeWith(object : ApiObserver<ArrayList<String>>() {
                override fun onSuccess(t: ArrayList<String>?) {
                    // Null and empty results both become a fresh list, so loadedTagNames is never
                    // null.
                    loadedTagNames = if (t.isNullOrEmpty()) {
                        ArrayList()
                    } else {
                        t
                    }
                }

                override fun onFailure(error: Throwable, isNetError: Boolean) {
                    loadedTagNames = ArrayList()
                }
            }).addToDisposable()
    }

    override fun onTagsSelected(tags: ArrayList<String>) {
        // Uses the dialog's list as it is, without copying it. A new adapter is built because the
        // old one still wraps the previous list.
        tagNames = tags
        setupTagFlow()
        if (tagNames.isEmpty()) {
            rootView.tagCount.text = "添加标签获得更多曝光"
        } else {
            rootView.tagCount.text = context.getString(R.string.publish_tag_left, 10 - tagNames.size)
        }
    }

    override fun isAgreementTextChecked(): Boolean {
        return true
    }

    override fun onHide() {
    }

    override fun init() {
        setupTagFlow()
        setupAddTagClick()
    }

    override fun submit(params: ArrayMap<String, Any?>) {
        MaterialPublishCellContract.paramMap(params).put("tagNames", tagNames)
    }

    override fun onMaterialLoaded(material: MaterialBody) {
        material.tagsItems?.let { list ->
            val tagNames = list.map { it.tagName ?: "" }
            // Null tag names become empty-string chips. The mapped list is cast to ArrayList to
            // match onTagsSelected.
            onTagsSelected(tagNames as ArrayList<String>)
        }
    }

    override fun onDetach() {
        // 取消网络请求
        disposables.clear()
        // Clearing the list also empties what submit would send afterwards.
        tagNames.clear()
        tagAdapter = null
    }

    override fun onReceiveEvent(event: PublishEvent) {
        if (event is PublishEvent.TagListEvent) {
            // Each event starts a new fetch, and whichever fetch finishes last sets
            // loadedTagNames.
            loadTags(event.items)
        }
    }
}
