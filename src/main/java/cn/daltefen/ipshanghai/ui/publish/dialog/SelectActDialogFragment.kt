/*
 * Shows a full-screen list of activities loaded from VideoApi, so the user can pick one. The
 * picked one goes to the listener and the dialog closes. newInstance stores the already-selected
 * id in the arguments, and setupRecyclerView hands it to SelectActAdapter. onViewCreated then
 * starts the request and wires the clicks. Each successful response gets an empty ActivityBody put
 * at index 0 before it reaches the adapter. The listener is dropped on dismiss.
 */
package cn.daltefen.ipshanghai.ui.publish.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import api2.VideoApi
import app.net.callback.ApiObserver
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.PublishSelectActDialogBinding
import cn.bratetia.android.utils.ScreenUtils2 as DensityUtil
import cn.daltefen.android.base.widget.CustomDecoration
import cn.daltefen.ipshanghai.data.ActivityBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.ui.publish.adapter.SelectActAdapter
import cn.daltefen.ipshanghai.utils.ToastHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar

class SelectActDialogFragment : BaseDialogFragment() {

    private lateinit var binding: PublishSelectActDialogBinding
    private var listener: ActivitySelectListener? = null
    private var adapter: SelectActAdapter? = null

    fun interface ActivitySelectListener {
        fun onActivitySelected(activity: ActivityBody)
    }

    private fun initListeners() {
        binding.cancelText.setOnClickListener(::onCloseClick)
        // The adapter must already exist here. That is why onViewCreated calls initRecyclerView
        // first; otherwise this call would be skipped silently.
        adapter?.setOnItemClickListener(::onItemClick)
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Position 0 holds the placeholder inserted in onSuccess, so picking the first row passes
        // an empty ActivityBody.
        listener?.onActivitySelected(adapter.getItem(position) as ActivityBody)
        dismiss()
    }


    private fun requestData() {
        fetchActivities()
    }

    private fun setupRecyclerView() {
        // If the argument is missing, the id defaults to 0L.
        val id = arguments?.getLong("selectActivityId") ?: 0L
        adapter = SelectActAdapter(id)
        // Adds a vertical decoration built from a drawable and a 15dp value converted to pixels.
        binding.recyclerView.addItemDecoration(
            CustomDecoration(
                context,
                RecyclerView.VERTICAL,
                R.drawable.i4,
                DensityUtil.dp2px(15f), true
            )
        )
        binding.recyclerView.adapter = adapter
    }

    private fun initRecyclerView() {
        setupRecyclerView()
    }

    private fun fetchActivities() {
        // The subscription is given to the base class's addDisposable.
        VideoApi.getActivities().subscribeWith(object : ApiObserver<PageBody<ActivityBody>>() {

            override fun onFailure(e: Throwable, showError: Boolean) {
                // Shows the exception's message, or a fixed Chinese retry prompt if it has none.
                // The list is left as it was.
                ToastHelper.showShortToast(e.message ?: "请求失败，请重试")
            }

            override fun onSuccess(result: PageBody<ActivityBody>?) {
                // the first entry stands for "no activity"
                result?.list?.add(0, ActivityBody())
                adapter?.setNewData(result?.list)
            }
        }).let(::addDisposable)
    }

    fun withListener(listener: ActivitySelectListener): SelectActDialogFragment {
        this.listener = listener
        return this
    }

    fun show(fragmentManager: FragmentManager) {
        // showNow adds the fragment at once, tagged with the class's simple name.
        super.showNow(fragmentManager, SelectActDialogFragment::class.java.simpleName)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.o)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PublishSelectActDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the listener on dismiss means a new one must be set before showing again.
        this.listener = null
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // Makes the dialog window fill the screen once it exists.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true)
            .barColor(R.color.X).init()
        initRecyclerView()
        // The request starts before initListeners runs. Its result arrives later, through the
        // observer.
        requestData()
        initListeners()
    }

    companion object {

        fun newInstance(id: Long): SelectActDialogFragment {
            val args = Bundle()
            // The id is stored so setupRecyclerView can read it back as the current selection.
            args.putLong("selectActivityId", id)
            val fragment = SelectActDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
