package cn.daltefen.ipshanghai.ui.work.widget.web

import androidx.annotation.Keep

/**
 * What a tap in a page's web content reports through its "media" bridge (JSON): the kind of
 * element ([type] 2 media, 3 image), its [index] among the page's media or images, and where it
 * stands on the page (pos_*, scaled to view pixels before it is posted on EventBus).
 */
@Keep
class NewsClickedBean {
    var type = 0
    var index = 0
    var pos_x = 0
    var pos_y = 0
    var pos_w = 0
    var pos_h = 0
}
