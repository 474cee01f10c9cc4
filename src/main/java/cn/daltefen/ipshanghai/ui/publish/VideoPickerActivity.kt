/*
 * Hosts a video picker fragment. When next is tapped, the first selected item is sent as a
 * VideoPathEvent on EventBus and the screen closes. Unlike the image picker, it creates and
 * replaces a new fragment on every onCreate.
 */
package cn.daltefen.ipshanghai.ui.publish

import android.os.Bundle
import android.view.View
import cn.com.evderio.ningbo.R
import cn.daltefen.ipshanghai.data.VideoPathEvent
import cn.daltefen.ipshanghai.ui.base.BaseCompatActivity
import cn.daltefen.ipshanghai.ui.photo.VideoPickerFragment
import org.greenrobot.eventbus.EventBus

class VideoPickerActivity : BaseCompatActivity() {

    private var pickerFragment: VideoPickerFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_video_picker)

        pickerFragment = VideoPickerFragment.newInstance()

        // replace swaps out any fragment already in the container for the new instance.
        supportFragmentManager.beginTransaction().replace(R.id.fl_video_container, pickerFragment!!)
            .commitAllowingStateLoss()

        findViewById<View>(R.id.fl_video_container).post {
            findViewById<View>(R.id.iv_back).setOnClickListener {
                finish()
            }

            findViewById<View>(R.id.tv_next).setOnClickListener {
                val selectItems = pickerFragment?.adapter?.selectedItems
                // An empty selection leaves the screen open.
                if (selectItems?.size == 0) return@setOnClickListener
                val videoPath = selectItems!![0]
                // Posted before finish, so subscribers receive the path while this screen closes.
                EventBus.getDefault().post(VideoPathEvent(videoPath))
                finish()
            }
        }
    }
}
