/*
 * Construction sends the config's aiGcKey to App.setH5Channel only when the config is non-null and
 * the key is non-empty.
 */
package cn.daltefen.ipshanghai.ui.splash.helper

import cn.daltefen.ipshanghai.App
import cn.daltefen.ipshanghai.data.LoadConfigBody

class AiGcKeyInitializer(config: LoadConfigBody?) {

    init {
        config?.aiGcKey?.let {
            if (it.isNotEmpty()) {
                App.setH5Channel(it)
            }
        }
    }
}
