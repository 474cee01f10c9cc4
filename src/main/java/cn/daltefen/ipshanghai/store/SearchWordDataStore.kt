/*
 * Keeps a list of recent search words in the application's WordList DataStore and reads and writes
 * it synchronously, blocking the calling thread with runBlocking. A write reads the current list,
 * drops earlier copies of the word, calls DataUtils' removeFirst once ten or more remain, appends
 * the word, then empties the store and writes the list back.
 */
package cn.daltefen.ipshanghai.store

import android.text.TextUtils
import cn.bratetia.android.utils.ActivityUtils
import cn.daltefen.ipshanghai.proto3.WordList
import cn.daltefen.ipshanghai.utils.DataUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

object SearchWordDataStore {

    /**
     * The words come from the store's first emission, and toList copies them so later writes leave
     * the result unchanged.
     */
    fun getSearchWord(): List<String>? = runBlocking {
        ActivityUtils.getApplication()
            .searchWordDataStore
            .data
            .first()
            .wordList
    }.toList()

    fun putSearchWord(searchWord: String) {
        runBlocking {
            val wordList: MutableList<String> = ActivityUtils.getApplication()
                .searchWordDataStore
                .data
                .first()
                .wordList.toMutableList()
                .apply {
                    // 去重，只保留同一个搜索词的最后一次记录
                    removeAll { TextUtils.equals(it, searchWord) }
                    if (size >= 10) {
                        // 最多保存10条记录
                        with(DataUtils) { removeFirst() }
                    }
                    add(searchWord)
                }
            // 先清空已有记录，再写入新的列表
            removeAll()
            ActivityUtils.getApplication()
                .searchWordDataStore
                .updateData { it.toBuilder().addAllWord(wordList).build() }
        }
    }

    /**
     * Replaces the stored value with an empty WordList.
     */
    fun removeAll() {
        runBlocking {
            ActivityUtils.getApplication()
                .searchWordDataStore
                .updateData { WordList.newBuilder().build() }
        }
    }
}
