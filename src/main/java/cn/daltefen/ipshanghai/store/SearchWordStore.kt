/*
 * Gives every Context a DataStore of WordList saved to search_word.db through
 * SearchWordSerializer.
 */
package cn.daltefen.ipshanghai.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import cn.daltefen.ipshanghai.proto3.WordList

val Context.searchWordDataStore: DataStore<WordList> by dataStore(
    fileName = "search_word.db",
    serializer = SearchWordSerializer
)
