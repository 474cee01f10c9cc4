/*
 * A protobuf message with one repeated string field, number 1, kept as an ordered list of words,
 * together with static parse helpers, wire serialization and a Builder. Every parse goes through
 * PARSER, which feeds the input into a fresh Builder's mergeFrom and returns buildPartial.
 * buildPartial hands the builder's list to the new message after freezing it, and any later
 * builder edit copies the list first, so a built message does not change. Descriptors and
 * reflection accessors come from AppProto's wordList pair. Size and hash are cached after their
 * first computation.
 */
package cn.daltefen.ipshanghai.proto3;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class WordList extends GeneratedMessageV3 implements WordListOrBuilder {

    /**
     * Field 1 with the length-delimited wire type produces tag 10, that is (1 << 3) | 2. mergeFrom
     * matches that tag, and hashCode mixes in this number.
     */
    public static final int WORD_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty instance. toBuilder checks identity against it to skip merging, and
     * getDefaultInstance and getDefaultInstanceForType return it.
     */
    private static final WordList DEFAULT_INSTANCE = new WordList();
    /**
     * On any failure the partly filled message is attached to the thrown exception, so callers can
     * inspect what was read before the error. A plain IOException is wrapped in
     * InvalidProtocolBufferException.
     */
    private static final Parser<WordList> PARSER =
            new AbstractParser<WordList>() {
                @Override
                public WordList parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    Builder builder = newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (java.io.IOException e) {
                        throw new InvalidProtocolBufferException(e)
                                .setUnfinishedMessage(builder.buildPartial());
                    }
                    // buildPartial skips the initialization check. This message has no required
                    // fields, so nothing is lost by skipping it.
                    return builder.buildPartial();
                }
            };
    /**
     * A LazyStringArrayList entry may hold either a String or its UTF-8 ByteString and converts on
     * the first read in the other form. This lets writeTo emit parsed bytes without re-encoding
     * them.
     */
    private LazyStringArrayList word_ =
            LazyStringArrayList.emptyList();
    /**
     * Caches the isInitialized result: -1 means not yet computed, 1 means initialized and 0 means
     * not initialized.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Used by Builder.buildPartial. word_ keeps its empty initial list unless copyWordsTo replaces
     * it.
     */
    private WordList(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Used only for DEFAULT_INSTANCE and newInstance, so these instances start with the shared
     * empty list.
     */
    private WordList() {
        word_ = LazyStringArrayList.emptyList();
    }

    /**
     * The stream overloads go through parseWithIOException, so I/O failures surface as IOException
     * rather than as a protocol error.
     */
    public static WordList parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static WordList parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static WordList parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static WordList parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * The byte-based overloads report malformed input, including words that are not valid UTF-8,
     * as InvalidProtocolBufferException.
     */
    public static WordList parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static WordList parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static WordList parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static WordList parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Parser<WordList> parser() {
        return PARSER;
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return AppProto.wordListDescriptor;
    }

    public static WordList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * DEFAULT_INSTANCE.toBuilder takes its identity branch, so this returns a plain empty Builder
     * without merging anything.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from an empty builder and copies in the prototype's words and unknown fields through
     * mergeFrom.
     */
    public static Builder newBuilder(WordList prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes as one message, so several
     * messages can follow each other in one stream.
     */
    public static WordList parseDelimitedFrom(
            InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static WordList parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static WordList parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static WordList parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Writes each word as its own field-1 record, in list order. getRaw passes entries already
     * held as bytes straight through. Unknown fields kept from parsing are written last, and an
     * empty list writes nothing for field 1.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        for (int i = 0; i < word_.size(); i++) {
            GeneratedMessageV3.writeString(output, 1, word_.getRaw(i));
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * On the first call the shared table is bound to this class's and Builder's accessor methods;
     * later calls reuse that binding.
     */
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return AppProto.wordListFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        WordList.class, Builder.class);
    }

    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    public Parser<WordList> getParserForType() {
        return PARSER;
    }

    @SuppressWarnings("hiding")
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new WordList();
    }

    public ByteString getWordBytes(int index) {
        return word_.getByteString(index);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof WordList)) {
            return super.equals(obj);
        }
        WordList other = (WordList) obj;
        if (!getWordList()
                .equals(other.getWordList())) {
            return false;
        }
        if (!getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    public String getWord(int index) {
        return word_.get(index);
    }

    @Override
    public int hashCode() {
        int memoizedHashCode = this.memoizedHashCode;
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 779 + getDescriptor().hashCode();
        if (getWordCount() > 0) {
            hash = (37 * hash) + WORD_FIELD_NUMBER;
            hash = (53 * hash) + getWordList().hashCode();
        }
        hash = (29 * hash) + getUnknownFields()
                .hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * Only the value 1 is ever stored in the cache. The first call sets it and every call returns
     * true.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    public int getWordCount() {
        return word_.size();
    }

    public WordList getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public ProtocolStringList getWordList() {
        return word_;
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    protected Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    /**
     * Each word costs its length prefix and UTF-8 bytes, plus one tag byte, because tag 10 fits in
     * a single varint byte; that is why the list size is added once. For example, the words "ab"
     * and "c" cost 3 and 2 bytes plus 2 tag bytes, which makes 7 before unknown fields. The result
     * is cached in memoizedSize, where -1 means not yet computed.
     */
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        {
            int dataSize = 0;
            for (int i = 0; i < word_.size(); i++) {
                dataSize += GeneratedMessageV3.computeStringSizeNoTag(word_.getRaw(i));
            }
            size += dataSize;
            size += getWordList()
                    .size();
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Mutable counterpart that collects words before build. It follows the same list rules as the
     * message and adds copy-on-write handling.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements WordListOrBuilder {

        /**
         * Bit 0x1 is set once word_ has been written. It tells buildPartial to hand the list to
         * the result and is cleared by clear and clearWord.
         */
        private int bitField0_;
        private LazyStringArrayList word_ =
                LazyStringArrayList.emptyList();

        private Builder() {
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
        }

        /**
         * Freezes the list and shares it with the result instead of copying it. A later edit on
         * this builder goes through ensureWordIsMutable, which copies the list first, so the built
         * message keeps its contents.
         */
        private void copyWordsTo(WordList result) {
            if ((bitField0_ & 0x00000001) != 0) {
                word_.makeImmutable();
                result.word_ = word_;
            }
        }

        /**
         * Copy-on-write: a frozen list, or the shared empty list, is replaced by a modifiable copy
         * before any edit. The flag bit is set because the builder now owns a list that
         * buildPartial must pass on.
         */
        private void ensureWordIsMutable() {
            if (!word_.isModifiable()) {
                word_ = new LazyStringArrayList(word_);
            }
            bitField0_ |= 0x00000001;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return AppProto.wordListDescriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return AppProto.wordListFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            WordList.class, Builder.class);
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return AppProto.wordListDescriptor;
        }

        /**
         * Appends the values in iteration order after any existing words. Calling
         * ensureWordIsMutable first ensures the appends never touch a list already handed to a
         * built message.
         */
        public Builder addAllWord(
                Iterable<String> values) {
            ensureWordIsMutable();
            com.google.protobuf.AbstractMessageLite.Builder.addAll(
                    values, word_);
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        public ByteString getWordBytes(int index) {
            return word_.getByteString(index);
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(
                    field, value);
        }

        /**
         * A null value is rejected up front because a repeated string field cannot hold a missing
         * entry. The empty string is accepted.
         */
        public Builder addWord(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureWordIsMutable();
            word_.add(value);
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        public String getWord(int index) {
            return word_.get(index);
        }

        /**
         * The bytes are checked for valid UTF-8 before they are stored, so invalid input fails
         * here rather than when the message is later read as strings.
         */
        public Builder addWordBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            ensureWordIsMutable();
            word_.add(value);
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * The isInitialized check always passes for this type, so build returns the same result as
         * buildPartial.
         */
        public WordList build() {
            WordList result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * When no word was ever set, the copy step is skipped and the message keeps its own empty
         * list.
         */
        public WordList buildPartial() {
            WordList result = new WordList(this);
            if (bitField0_ != 0) {
                copyWordsTo(result);
            }
            onBuilt();
            return result;
        }

        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder clear() {
            super.clear();
            bitField0_ = 0;
            word_ = LazyStringArrayList.emptyList();
            return this;
        }

        public int getWordCount() {
            return word_.size();
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        /**
         * Drops the list rather than emptying it in place, because the old list may be shared with
         * a built message.
         */
        public Builder clearWord() {
            word_ = LazyStringArrayList.emptyList();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        public WordList getDefaultInstanceForType() {
            return WordList.getDefaultInstance();
        }

        /**
         * Freezes the list before returning it, so the caller cannot modify it. The builder's next
         * add then copies the list through ensureWordIsMutable.
         */
        public ProtocolStringList getWordList() {
            word_.makeImmutable();
            return word_;
        }

        /**
         * Appends the other message's words after this builder's own; for example ["a"] merged
         * with ["b","c"] gives ["a","b","c"]. When this builder is empty it takes the other list
         * without copying, and later edits copy it first. The other message's unknown fields
         * replace this builder's through setUnknownFields.
         */
        public Builder mergeFrom(WordList other) {
            if (other == WordList.getDefaultInstance()) {
                return this;
            }
            if (!other.word_.isEmpty()) {
                if (word_.isEmpty()) {
                    word_ = other.word_;
                    bitField0_ |= 0x00000001;
                } else {
                    ensureWordIsMutable();
                    word_.addAll(other.word_);
                }
                onChanged();
            }
            setUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry is rejected before reading, so no bytes are consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                // The loop reads until end of input, where readTag returns 0, or until
                // parseUnknownField declines a tag. Tag 10 is read as a UTF-8-checked string and
                // appended. Any other tag is kept as an unknown field.
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            String s = input.readStringRequireUtf8();
                            ensureWordIsMutable();
                            word_.add(s);
                            break;
                        }
                        default: {
                            if (!super.parseUnknownField(
                                    input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                // When the protocol error wraps an underlying IOException, that IOException is
                // rethrown instead.
                throw e.unwrapIOException();
            }
            finally {
                // Runs even when parsing fails partway, so listeners still see the words appended
                // before the error.
                onChanged();
            }
            return this;
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A WordList takes the typed merge path; any other Message falls back to the
            // superclass merge.
            if (other instanceof WordList) {
                return mergeFrom((WordList) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        /**
         * Replaces the word at the given index. An index outside 0 to size-1 makes the list's set
         * throw, and a null value throws before the list is copied.
         */
        public Builder setWord(int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureWordIsMutable();
            word_.set(index, value);
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }
    }
}
