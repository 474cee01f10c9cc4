/*
 * Shows and edits the material's day on the publish screen as yyyy/MM/dd text in binding.date, and
 * that label is the only store of the chosen value. The text starts at the current time and is
 * replaced by materialTime when a material loads. It is overwritten when the user picks a day in
 * the wheel picker opened from dateRoot. submit parses the same text back with the same format, so
 * only the day, not the time of day, reaches the materialTime parameter.
 */
package cn.daltefen.ipshanghai.ui.publish.cell

import android.graphics.Color
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityPublishBinding
import cn.daltefen.ipshanghai.data.MaterialBody
import cn.bratetia.android.utils.DateUtils
import event.PublishEvent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.bigkoo.pickerview.view.TimePickerView
import com.bigkoo.pickerview.builder.TimePickerBuilder

class PublishTimeCell(rootView: ActivityPublishBinding) :
    MaterialPublishCellContract {

    private val binding = rootView
    private val context by lazy { binding.root.context }
    /**
     * Shared by showTime, onDateSelected and submit, so display and parsing stay in step; submit
     * can only read back what was shown in this pattern.
     */
    private val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
    /**
     * Rebuilt on every click of dateRoot; only the newest picker is held, and the confirm and
     * cancel buttons act on it.
     */
    private var picker: TimePickerView? = null


    override fun init() {
        initTime()
        bindClick()
    }

    private fun initTime() {
        showTime(System.currentTimeMillis())
    }

    private fun showTime(time: Long) {
        val date = DateUtils.formatDate(time, dateFormat)
        binding.date.text = date
    }

    private fun bindClick() {
        binding.dateRoot.setOnClickListener { onTimeClick(it) }
    }

    private fun onTimeClick(view: View) {
        showPicker()
    }

    override fun onHide() {}

    /**
     * The date always has a value, so this cell never blocks publishing.
     */
    override fun isAgreementTextChecked(): Boolean = true

    override fun onMaterialLoaded(data: MaterialBody) {
        // A material with no time shows the current day instead of leaving the field empty.
        val time = data.materialTime ?: System.currentTimeMillis()
        showTime(time)
    }

    override fun submit(param: ArrayMap<String, Any?>) {
        // Reads the day back from the label, so whatever init, onMaterialLoaded or the picker last
        // wrote is what gets submitted.
        param.params()["materialTime"] =
            DateUtils.parseDate(binding.date.text.toString(), dateFormat)
    }

    //region date picker
    private fun showPicker() {
        val currentDate = Calendar.getInstance()
        val maxDate = Calendar.getInstance()
        // Re-setting year, month and day to today's values leaves the hour and minute at now, so
        // the picker's upper bound is the present moment and no future day can be chosen.
        maxDate.set(
            maxDate.get(Calendar.YEAR),
            maxDate.get(Calendar.MONTH),
            maxDate.get(Calendar.DAY_OF_MONTH)
        )
        picker = TimePickerBuilder(context, ::onDateSelected)
            .setDate(currentDate)
            .setRangDate(null, maxDate)
            .setLayoutRes(R.layout.v3, ::bindPickerButtons)
            .setContentTextSize(18)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setDividerColor(ContextCompat.getColor(context, R.color.m))
            .setLineSpacingMultiplier(3f)
            .setTextColorCenter(Color.BLACK)
            .setTextColorOut(ContextCompat.getColor(context, R.color.T))
            .setTextXOffset(0, 0, 0, 0, 0, 0)
            .isCenterLabel(false)
            .build()
        picker?.show()
    }

    private fun onDateSelected(date: Date, v: View) {
        notifyUpdate()
        binding.date.text = dateFormat.format(date)
    }

    private fun bindPickerButtons(v: View) {
        val confirm = v.findViewById<View>(R.id.La)
        val cancel = v.findViewById<View>(R.id.r2)
        confirm.setOnClickListener { onConfirmClick(it) }
        cancel.setOnClickListener { onCancelClick(it) }
        v.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
    }

    private fun onConfirmClick(view: View) {
        // returnData hands the wheels' current date to onDateSelected, which updates the label;
        // dismiss then closes the picker.
        picker?.returnData()
        picker?.dismiss()
    }

    private fun onCancelClick(view: View) {
        picker?.dismiss()
    }
    //endregion

    override fun onReceiveEvent(event: PublishEvent) {}

    override fun onDetach() {}
}
