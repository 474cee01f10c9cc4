/*
 * Defines an off/on string pair, "0" and "1", read without instantiating the class.
 */
package cn.daltefen.ipshanghai.paper.common

class CommonConstants {
    companion object {
        //关
        const val VALUE_OFF = "0"
        //开
        const val VALUE_ON = "1"
    }
}
