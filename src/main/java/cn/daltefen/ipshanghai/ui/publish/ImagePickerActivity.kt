/*
 * Hosts an image picker fragment limited to one selection. When next is tapped, the first selected
 * path is sent as a PhotoPathEvent on EventBus and the screen closes. The buttons are wired inside
 * a post on the container, so their listeners are set only after the current layout pass.
 */
package cn.daltefen.ipshanghai.ui.publish

import android.os.Bundle
import android.view.View
import cn.com.evderio.ningbo.R
import cn.daltefen.ipshanghai.data.PhotoPathEvent
import cn.daltefen.ipshanghai.ui.base.BaseCompatActivity
import cn.daltefen.ipshanghai.utils.applyImmersionBar
import cn.daltefen.paper.lib.mediapicker.ui.ImagePickerFragment
import org.greenrobot.eventbus.EventBus

class ImagePickerActivity : BaseCompatActivity() {

    private var pickerFragment: ImagePickerFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_image_picker)

        val actionBarView = findViewById<View>(R.id.action_bar_container)

        applyImmersionBar(actionBarView)

        val bundle = Bundle()
        // A limit of 1 lets the picker keep only one image selected.
        bundle.putInt(ImagePickerFragment.limitKey, 1)
        // A recreated screen keeps its restored picker, so a camera result still reaches it.
        pickerFragment = supportFragmentManager.findFragmentById(R.id.fl_container) as? ImagePickerFragment
        if (pickerFragment == null) {
            pickerFragment = ImagePickerFragment.newInstance(bundle)
            // commitAllowingStateLoss lets the transaction go through even if state has already
            // been saved.
            supportFragmentManager.beginTransaction().replace(R.id.fl_container, pickerFragment!!)
                .commitAllowingStateLoss()
        }

        findViewById<View>(R.id.fl_container).post {
            findViewById<View>(R.id.iv_back).setOnClickListener {
                finish()
            }

            findViewById<View>(R.id.tv_next).setOnClickListener {
                val selectItems = pickerFragment!!.imageAdapter!!.selectedImages
                // With nothing selected, the tap is ignored and the screen stays open.
                val imagePath = selectItems.firstOrNull() ?: return@setOnClickListener
                // The path is posted before finish, so subscribers get it while this screen
                // closes.
                EventBus.getDefault().post(PhotoPathEvent(imagePath))
                finish()
            }
        }
    }
}
