/*
 * Read access to the word list shared by WordList and its Builder, so callers can read either one
 * without knowing which they hold.
 */
package cn.daltefen.ipshanghai.proto3;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface WordListOrBuilder extends MessageOrBuilder {
    List<String> getWordList();

    ByteString getWordBytes(int index);

    String getWord(int index);

    int getWordCount();
}
