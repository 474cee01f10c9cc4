/*
 * Shows a debug dialog anchored to the bottom of the screen that lists a fixed set of channel
 * codes and switches the app to the one tapped. The `binding` is set in `onCreateView` and then
 * used by `onViewCreated` to wire the cancel button and the list. The adapter reads the stored
 * flavor once and marks the matching row. A tap on that same row only shows a toast. A tap on any
 * other row stores the new code and hands off to `SwitchFlavorDialogFragment.switchFlavor`, which
 * keeps the current environment, clears the stored user state and caches, and closes every
 * activity.
 */
package cn.daltefen.ipshanghai.debug

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.DebugDialogLayoutFragmentSwitchChannelBinding
import cn.bratetia.android.utils.ScreenUtils2 as DensityUtils
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.android.base.fragment.BaseDialogFragment
import cn.daltefen.android.base.widget.CustomDecoration
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.utils.ToastHelper

/**
 * 切换渠道
 *
 */
class SwitchChannelDialogFragment : BaseDialogFragment() {

    companion object {
        fun newInstance() = SwitchChannelDialogFragment()

        /**
         * Each pair holds a channel code and its display label. The code (`first`) is compared
         * with the stored flavor and persisted, and the label (`second`) is what the list shows.
         * List order fixes the row positions the adapter indexes by. The list sits in the
         * companion, so it is built once per process on first access and shared by every adapter.
         */
        val channels by lazy {
            arrayListOf(
                Pair("ipshanghai", "官网"),
                Pair("OP01", "OPPO"),
                Pair("VO01", "VIVO"),
                Pair("XM01", "小米应用商店"),
                Pair("HW01", "华为应用"),
                Pair("3601", "360手机助手"),
                Pair("TX01", "应用宝"),
                Pair("BD01", "百度手机助手"),
                Pair("MZ01", "魅族"),
                Pair("LX01", "联想乐商店"),
                Pair("CZ01", "锤子商店"),
                Pair("SX01", "三星"),
                Pair("UC01", "豌豆荚"),
            )
        }
    }

    /**
     * Assigned in `onCreateView`. Reading it before that throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var binding: DebugDialogLayoutFragmentSwitchChannelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in `onCreate` because `setStyle` only takes effect before the dialog
        // itself is created.
        setStyle(STYLE_NORMAL, R.style.c)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DebugDialogLayoutFragmentSwitchChannelBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The window is sized in `onStart`, once the dialog window exists. If `dialog` or its window
     * is null, nothing happens.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.window?.let {
            val layoutParams = it.attributes
            layoutParams.gravity = Gravity.BOTTOM
            // The dialog is half the screen height and the full width. For example, a screen 2400
            // px tall gives a 1200 px dialog.
            layoutParams.height = ScreenUtils2.getScreenHeight() / 2
            layoutParams.width = ScreenUtils2.getScreenWidth()
            it.attributes = layoutParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancel.setOnClickListener { onCloseClick(it) }
        binding.recycler.layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding.recycler.addItemDecoration(
            CustomDecoration(
                context, 1, R.drawable.i4,
                DensityUtils.dp2px(15f), true
            )
        )
        // The adapter gets the activity because `switchFlavor` needs it for the cache directories
        // and the exit call.
        binding.recycler.adapter = Adapter(requireActivity())
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * `text1` is the only view in the `simple_list_item_1` layout inflated by
         * `onCreateViewHolder`.
         */
        val textView: TextView = itemView.findViewById<TextView>(android.R.id.text1).apply {
            gravity = Gravity.CENTER
            // 设置字体颜色
            setTextColor(ResourcesCompat.getColor(itemView.resources, R.color.l, null))
        }
    }

    class Adapter(val mActivity: Activity) :
        RecyclerView.Adapter<Holder>() {

        /**
         * Read once when the adapter is built, so the row marks reflect the flavor stored when the
         * dialog opened.
         */
        val currentChannel = AppSettingsDataStore.getFlavor()

        private fun onItemClick(position: Int, view: View) {
            // If the code matches, the user gets a toast naming the channel's label and nothing is
            // stored or reset.
            if (currentChannel == channels[position].first) {
                // 无需切换
                ToastHelper.showShortToast("当前渠道与切换的渠道【${channels[position].second}】一致，无需切换")
                return
            }

            // 切换渠道
            AppSettingsDataStore.putFlavor(channels[position].first)
            SwitchFlavorDialogFragment.switchFlavor(
                AppSettingsDataStore.getEvn(),
                channels[position].first,
                mActivity
            )
        }

        override fun getItemCount() = channels.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // For example, if the stored flavor is "TX01", row 6 shows its label followed by "
            // [当前]" and every other row shows only its label.
            val isCurrent = currentChannel == channels[position].first
            holder.textView.text = if (isCurrent) {
                "${channels[position].second} [当前]"
            } else {
                channels[position].second
            }
            // The listener is replaced on every bind, so it always captures the position currently
            // bound to this holder.
            holder.textView.setOnClickListener {
                onItemClick(position, it)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(
                LayoutInflater.from(parent.context)
                    .inflate(android.R.layout.simple_list_item_1, parent, false)
            )
    }

    /**
     * The view parameter is accepted only to match the click-listener lambda.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onCloseClick(view: View?) {
        dismiss()
    }

}
