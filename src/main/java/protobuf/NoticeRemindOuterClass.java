/*
 * Defines the NoticeRemind message, which holds a required nested notice item, two repeated string
 * lists (targets and confirmers) and an optional int remind-after value, along with its wire
 * parsing, size computation, serialization and a mutable Builder. Incoming bytes go through PARSER
 * into the private parsing constructor, which reads tags until the input ends and then freezes the
 * lists. A Builder gathers field values, and buildPartial copies them into an immutable instance.
 * Field presence is kept in bitField0_ masks, and the mask layout differs between the message and
 * the builder. The outer static block must finish building the descriptor and accessor table
 * before any reflective access or getDescriptor call.
 */
package protobuf;

import com.rendabex.rc.pb.NoticePB;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.InputStream;

public final class NoticeRemindOuterClass {

    /**
     * Set from inside the assigner callback in the static block, not at its declaration, which is
     * why it is not final.
     */
    private static Descriptors.FileDescriptor descriptor;
    /**
     * Assigned once in the static block to the file's first message type, and read by both
     * NoticeRemind.getDescriptor and Builder.getDescriptorForType.
     */
    private static final Descriptors.Descriptor internal_static_protobuf_NoticeRemind_descriptor;

    private NoticeRemindOuterClass() {}

    /**
     * Does nothing, because this file declares no extensions to add to the registry.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
    }

    /**
     * Read-only view shared by the message and its Builder, so callers can read fields from either
     * one through the same type.
     */
    public interface NoticeRemindOrBuilder extends MessageOrBuilder {

        /**
         * Presence is tracked apart from the value, because getNotice returns a default item
         * rather than null when the field is absent.
         */
        boolean hasNotice();

        NoticePB.Notice.ListItem getNotice();

        NoticePB.Notice.ListItemOrBuilder getNoticeOrBuilder();
        ProtocolStringList getTargetsList();

        int getTargetsCount();

        String getTargets(int index);

        ByteString getTargetsBytes(int index);
        ProtocolStringList getConfirmersList();

        int getConfirmersCount();

        String getConfirmers(int index);

        ByteString getConfirmersBytes(int index);

        boolean hasRemindAfter();

        int getRemindAfter();
    }

    public static final class NoticeRemind extends GeneratedMessage
            implements NoticeRemindOrBuilder {
        /**
         * Used by buildPartial, which fills in the fields afterwards; only the unknown fields are
         * taken from the builder here.
         */
        private NoticeRemind(
                GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only to make the default instance; its fields are filled by initFields in the
         * static block below.
         */
        private NoticeRemind(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Shared empty instance, used as the identity to compare against in Builder.mergeFrom and
         * as the starting value for parsing.
         */
        private static final NoticeRemind defaultInstance;

        public static NoticeRemind getDefaultInstance() {
            return defaultInstance;
        }

        public NoticeRemind getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parsing constructor that reads tag after tag until readTag returns 0 at the end of
         * input. Every parse path, including a failed one, ends with the lists frozen and the
         * unknown fields built.
         */
        private NoticeRemind(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Defaults are set first so that fields missing from the input end up as the default
            // notice, empty lists and 0.
            initFields();
            // Local mask that records which list got its own mutable copy during this parse: 0x02
            // for targets and 0x04 for confirmers. It is unrelated to the presence bits in
            // bitField0_.
            int mutable_bitField0_ = 0;
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Placing default before the other cases does not change which case
                        // matches in Java. Unrecognised tags are kept in unknownFields, and a
                        // false return (an end-group tag) stops the loop.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2, since (1 << 3) | 2 = 10.
                        case 10: {
                            NoticePB.Notice.ListItem.Builder subBuilder = null;
                            // If the notice has already appeared, the new occurrence is merged
                            // into the earlier one instead of replacing it, so a second occurrence
                            // that sets only some fields keeps the others.
                            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                subBuilder = notice_.toBuilder();
                            }
                            notice_ = input.readMessage(NoticePB.Notice.ListItem.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(notice_);
                                notice_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        // Tag 18 is field 2, length-delimited; each occurrence adds exactly one
                        // element.
                        case 18: {
                            ByteString bs = input.readBytes();
                            // The first element swaps the shared EMPTY list for this message's own
                            // mutable list, and later elements are appended to that list.
                            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                                targets_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            // Raw bytes are stored as they are, and LazyStringArrayList decodes an
                            // element to a String only when get is called.
                            targets_.add(bs);
                            break;
                        }
                        case 26: {
                            ByteString bs = input.readBytes();
                            if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                                confirmers_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 0x00000004;
                            }
                            confirmers_.add(bs);
                            break;
                        }
                        // Tag 40 is field 5 as a varint, since (5 << 3) | 0 = 40; if it repeats,
                        // the last value wins.
                        case 40: {
                            // In the message, bit 0x02 means remindAfter is present; the builder
                            // uses 0x08 for the same thing.
                            bitField0_ |= 0x00000002;
                            remindAfter_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // The partly read message is attached so that Builder.mergeFrom can still merge
                // whatever was read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // This runs on failure too, so an unfinished message never exposes a list that can
                // be changed.
                if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                    targets_ = targets_.getUnmodifiableView();
                }
                if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                    confirmers_ = confirmers_.getUnmodifiableView();
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return NoticeRemindOuterClass.internal_static_protobuf_NoticeRemind_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // The accessor table is resolved lazily on first use, against the message and builder
            // classes, for reflective field access.
            return NoticeRemindOuterClass.internal_static_protobuf_NoticeRemind_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            NoticeRemind.class, Builder.class);
        }

        /**
         * parsePartialFrom does not check the required notice; the parseFrom methods that
         * AbstractParser inherits do check and throw when it is missing.
         */
        public static Parser<NoticeRemind> PARSER =
                new AbstractParser<NoticeRemind>() {
                    public NoticeRemind parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new NoticeRemind(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<NoticeRemind> getParserForType() {
            return PARSER;
        }

        /**
         * Presence bits: 0x01 means the notice is set and 0x02 means remindAfter is set.
         */
        private int bitField0_;
        public static final int NOTICE_FIELD_NUMBER = 1;
        private NoticePB.Notice.ListItem notice_;

        public boolean hasNotice() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Returns the default item rather than null when the notice is absent; check hasNotice to
         * tell the two apart.
         */
        public NoticePB.Notice.ListItem getNotice() {
            return notice_;
        }

        public NoticePB.Notice.ListItemOrBuilder getNoticeOrBuilder() {
            return notice_;
        }
        public static final int TARGETS_FIELD_NUMBER = 2;
        private LazyStringList targets_;
        /**
         * Returns the stored list itself, which after parsing or building is either the shared
         * EMPTY list or an unmodifiable one.
         */
        public ProtocolStringList
        getTargetsList() {
            return targets_;
        }

        public int getTargetsCount() {
            return targets_.size();
        }

        /**
         * An index outside 0 to count-1 throws from the list.
         */
        public String getTargets(int index) {
            return targets_.get(index);
        }

        public ByteString
        getTargetsBytes(int index) {
            return targets_.getByteString(index);
        }
        public static final int CONFIRMERS_FIELD_NUMBER = 3;
        private LazyStringList confirmers_;
        public ProtocolStringList
        getConfirmersList() {
            return confirmers_;
        }

        public int getConfirmersCount() {
            return confirmers_.size();
        }

        public String getConfirmers(int index) {
            return confirmers_.get(index);
        }

        public ByteString
        getConfirmersBytes(int index) {
            return confirmers_.getByteString(index);
        }

        public static final int REMIND_AFTER_FIELD_NUMBER = 5;
        private int remindAfter_;

        public boolean hasRemindAfter() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public int getRemindAfter() {
            return remindAfter_;
        }

        /**
         * Resets every field to its default; the bits in bitField0_ are left as they are, so the
         * fields still read as absent.
         */
        private void initFields() {
            notice_ = NoticePB.Notice.ListItem.getDefaultInstance();
            targets_ = LazyStringArrayList.EMPTY;
            confirmers_ = LazyStringArrayList.EMPTY;
            remindAfter_ = 0;
        }

        /**
         * Caches the result of isInitialized: -1 means not yet computed, 0 means false and 1 means
         * true. The cache is valid because the message cannot change.
         */
        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // The notice is the only required field here, so empty lists or a missing remindAfter
            // never make the message incomplete.
            if (!hasNotice()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // The nested item's own required fields are checked as well, so an incomplete item
            // makes this message incomplete too.
            if (!getNotice().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Computing the size first fills the memoized sizes that writeMessage uses for nested
            // length prefixes.
            getSerializedSize();
            // Fields are written in field-number order: 1, 2, 3, then 5.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, notice_);
            }
            // Each element is written as its own tag, length and bytes, not as one packed block.
            for (int i = 0; i < targets_.size(); i++) {
                output.writeBytes(2, targets_.getByteString(i));
            }
            for (int i = 0; i < confirmers_.size(); i++) {
                output.writeBytes(3, confirmers_.getByteString(i));
            }
            // Written only when present, so an explicitly set 0 is sent on the wire while an unset
            // value is not.
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt32(5, remindAfter_);
            }
            // Unknown fields go last, so fields read from a newer schema survive a
            // parse-then-write round trip.
            getUnknownFields().writeTo(output);
        }

        /**
         * Memo of the full encoded length, where -1 means not yet computed; caching is valid
         * because the message cannot change.
         */
        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeMessageSize(1, notice_);
            }
            {
                // Worked example: targets ["ab", "c"] gives dataSize = (1 + 2) + (1 + 1) = 5, that
                // is, a length prefix plus the bytes for each element.
                int dataSize = 0;
                for (int i = 0; i < targets_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeBytesSizeNoTag(targets_.getByteString(i));
                }
                size += dataSize;
                // Adds one tag byte per element, because tag 18 is below 128 and fits in a single
                // varint byte; the example above totals 5 + 2 = 7.
                size += 1 * getTargetsList().size();
            }
            {
                int dataSize = 0;
                for (int i = 0; i < confirmers_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeBytesSizeNoTag(confirmers_.getByteString(i));
                }
                size += dataSize;
                size += 1 * getConfirmersList().size();
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // Includes the one-byte tag; for example, remindAfter 300 needs a 2-byte varint,
                // giving 3 bytes, while a negative value takes a 10-byte varint.
                size += CodedOutputStream
                        .computeInt32Size(5, remindAfter_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Java serialization is routed through the superclass's replacement form, which stores the
         * encoded bytes rather than the object's fields.
         */
        @Override
        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Every parseFrom overload hands off to PARSER and throws when the required notice is
         * missing.
         */
        public static NoticeRemind parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NoticeRemind parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NoticeRemind parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NoticeRemind parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NoticeRemind parseFrom(InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static NoticeRemind parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * be read one after another from one stream.
         */
        public static NoticeRemind parseDelimitedFrom(InputStream input)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static NoticeRemind parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static NoticeRemind parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static NoticeRemind parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() { return Builder.create(); }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts from an empty builder and merges the prototype into it, with the same
         * list-sharing rules as mergeFrom.
         */
        public static Builder newBuilder(NoticeRemind prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Makes a builder with a parent, so edits to it are reported to an enclosing builder.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Builder mask layout: 0x01 means the notice is present, 0x02 and 0x04 mean the targets
         * and confirmers lists are owned and mutable, and 0x08 means remindAfter is present.
         * buildPartial maps 0x08 to the message's 0x02.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements NoticeRemindOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return NoticeRemindOuterClass.internal_static_protobuf_NoticeRemind_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return NoticeRemindOuterClass.internal_static_protobuf_NoticeRemind_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                NoticeRemind.class, NoticeRemind.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * When the library's global flag is set, the nested notice builder is created up front
             * rather than on first use.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getNoticeFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                if (noticeBuilder_ == null) {
                    notice_ = NoticePB.Notice.ListItem.getDefaultInstance();
                } else {
                    noticeBuilder_.clear();
                }
                // Clearing 0x02 and 0x04 after the reset to EMPTY marks the lists as shared, so
                // the next add makes a private copy instead of changing EMPTY.
                bitField0_ = (bitField0_ & ~0x00000001);
                targets_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000002);
                confirmers_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000004);
                remindAfter_ = 0;
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }

            /**
             * Goes through buildPartial, so the clone starts with the same frozen lists, and each
             * side copies a list before its next edit.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return NoticeRemindOuterClass.internal_static_protobuf_NoticeRemind_descriptor;
            }

            public NoticeRemind getDefaultInstanceForType() {
                return NoticeRemind.getDefaultInstance();
            }

            /**
             * Throws an uninitialized-message exception when the notice is missing or incomplete;
             * use buildPartial to skip that check.
             */
            public NoticeRemind build() {
                NoticeRemind result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the builder state into a new message without checking required fields, and
             * remaps the presence bits into the message's layout.
             */
            public NoticeRemind buildPartial() {
                NoticeRemind result = new NoticeRemind(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // The notice is stored either in notice_ or in noticeBuilder_, depending on
                // whether a nested builder has been created.
                if (noticeBuilder_ == null) {
                    result.notice_ = notice_;
                } else {
                    result.notice_ = noticeBuilder_.build();
                }
                // The list is frozen and the owned bit cleared, so the message and the builder
                // share one unmodifiable list; a later edit through the builder copies it first
                // and leaves the built message unchanged.
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    targets_ = targets_.getUnmodifiableView();
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                result.targets_ = targets_;
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    confirmers_ = confirmers_.getUnmodifiableView();
                    bitField0_ = (bitField0_ & ~0x00000004);
                }
                result.confirmers_ = confirmers_;
                // The builder's remindAfter bit 0x08 becomes the message's bit 0x02.
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.remindAfter_ = remindAfter_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * Messages of another type go to the superclass's descriptor-based merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof NoticeRemind) {
                    return mergeFrom((NoticeRemind)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(NoticeRemind other) {
                // An identity check against the default instance skips a merge that would change
                // nothing.
                if (other == NoticeRemind.getDefaultInstance()) return this;
                // The notice is merged field by field rather than replaced.
                if (other.hasNotice()) {
                    mergeNotice(other.getNotice());
                }
                // Lists are joined: this ["a"] merged with other ["b", "c"] gives ["a", "b", "c"].
                if (!other.targets_.isEmpty()) {
                    if (targets_.isEmpty()) {
                        // When this list is empty, the other message's frozen list is shared
                        // rather than copied, and it is marked as not owned so that the next edit
                        // copies it first.
                        targets_ = other.targets_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        ensureTargetsIsMutable();
                        targets_.addAll(other.targets_);
                    }
                    onChanged();
                }
                if (!other.confirmers_.isEmpty()) {
                    if (confirmers_.isEmpty()) {
                        confirmers_ = other.confirmers_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                    } else {
                        ensureConfirmersIsMutable();
                        confirmers_.addAll(other.confirmers_);
                    }
                    onChanged();
                }
                // A scalar field is overwritten only when the other message has it set.
                if (other.hasRemindAfter()) {
                    setRemindAfter(other.getRemindAfter());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Applies the same rule as the message's isInitialized but is not cached, because the
             * builder can change.
             */
            public final boolean isInitialized() {
                if (!hasNotice()) {
                    return false;
                }
                if (!getNotice().isInitialized()) {
                    return false;
                }
                return true;
            }

            /**
             * If parsing fails, the partly read message is still merged before the exception is
             * rethrown, so fields read before the error stay in the builder.
             */
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                NoticeRemind parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (NoticeRemind) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            private int bitField0_;

            /**
             * Holds the notice until getNoticeFieldBuilder switches to noticeBuilder_ and sets
             * this field to null.
             */
            private NoticePB.Notice.ListItem notice_ = NoticePB.Notice.ListItem.getDefaultInstance();
            private SingleFieldBuilder<
                    NoticePB.Notice.ListItem, NoticePB.Notice.ListItem.Builder, NoticePB.Notice.ListItemOrBuilder> noticeBuilder_;

            public boolean hasNotice() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public NoticePB.Notice.ListItem getNotice() {
                if (noticeBuilder_ == null) {
                    return notice_;
                } else {
                    return noticeBuilder_.getMessage();
                }
            }

            /**
             * Rejects null; in nested-builder mode the value goes to the field builder instead.
             */
            public Builder setNotice(NoticePB.Notice.ListItem value) {
                if (noticeBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    notice_ = value;
                    onChanged();
                } else {
                    noticeBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * The passed builder is built right away, so later changes to it do not reach this
             * one.
             */
            public Builder setNotice(
                    NoticePB.Notice.ListItem.Builder builderForValue) {
                if (noticeBuilder_ == null) {
                    notice_ = builderForValue.build();
                    onChanged();
                } else {
                    noticeBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            public Builder mergeNotice(NoticePB.Notice.ListItem value) {
                if (noticeBuilder_ == null) {
                    // Merges only into a notice that is present and not the default instance;
                    // otherwise the value is taken as it is, because merging into an empty default
                    // gives the same result.
                    if (((bitField0_ & 0x00000001) == 0x00000001) &&
                            notice_ != NoticePB.Notice.ListItem.getDefaultInstance()) {
                        notice_ =
                                NoticePB.Notice.ListItem.newBuilder(notice_).mergeFrom(value).buildPartial();
                    } else {
                        notice_ = value;
                    }
                    onChanged();
                } else {
                    noticeBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * Resets the notice to the default item and clears its presence bit.
             */
            public Builder clearNotice() {
                if (noticeBuilder_ == null) {
                    notice_ = NoticePB.Notice.ListItem.getDefaultInstance();
                    onChanged();
                } else {
                    noticeBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            /**
             * Marks the notice present even before anything is set on it, and switches the builder
             * to nested-builder mode for good.
             */
            public NoticePB.Notice.ListItem.Builder getNoticeBuilder() {
                bitField0_ |= 0x00000001;
                onChanged();
                return getNoticeFieldBuilder().getBuilder();
            }

            public NoticePB.Notice.ListItemOrBuilder getNoticeOrBuilder() {
                if (noticeBuilder_ != null) {
                    return noticeBuilder_.getMessageOrBuilder();
                } else {
                    return notice_;
                }
            }

            private SingleFieldBuilder<
                    NoticePB.Notice.ListItem, NoticePB.Notice.ListItem.Builder, NoticePB.Notice.ListItemOrBuilder>
            getNoticeFieldBuilder() {
                // Created lazily from the current notice, with this builder as the parent to be
                // notified of changes.
                if (noticeBuilder_ == null) {
                    noticeBuilder_ = new SingleFieldBuilder<
                            NoticePB.Notice.ListItem, NoticePB.Notice.ListItem.Builder, NoticePB.Notice.ListItemOrBuilder>(
                            getNotice(),
                            getParentForChildren(),
                            isClean());
                    // Dropping notice_ leaves noticeBuilder_ as the only holder of the notice from
                    // here on.
                    notice_ = null;
                }
                return noticeBuilder_;
            }
            /**
             * Starts as the shared EMPTY list with bit 0x02 clear, which means it is not owned.
             */
            private LazyStringList targets_ = LazyStringArrayList.EMPTY;
            /**
             * Copy-on-write: the list is copied into a private mutable one before the first
             * change, so shared and frozen lists are never changed in place.
             */
            private void ensureTargetsIsMutable() {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    targets_ = new LazyStringArrayList(targets_);
                    bitField0_ |= 0x00000002;
                }
            }
            public ProtocolStringList
            getTargetsList() {
                // Returns an unmodifiable view, so callers cannot change the builder's list
                // through it.
                return targets_.getUnmodifiableView();
            }

            public int getTargetsCount() {
                return targets_.size();
            }

            public String getTargets(int index) {
                return targets_.get(index);
            }

            public ByteString
            getTargetsBytes(int index) {
                return targets_.getByteString(index);
            }

            /**
             * An index outside 0 to count-1 throws from the list.
             */
            public Builder setTargets(
                    int index, String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTargetsIsMutable();
                targets_.set(index, value);
                onChanged();
                return this;
            }

            public Builder addTargets(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTargetsIsMutable();
                targets_.add(value);
                onChanged();
                return this;
            }

            /**
             * Appends the values in iteration order after making sure the list is privately owned.
             */
            public Builder addAllTargets(
                    Iterable<String> values) {
                ensureTargetsIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, targets_);
                onChanged();
                return this;
            }

            /**
             * Switches back to the shared EMPTY list rather than clearing it in place, which may
             * belong to a built message.
             */
            public Builder clearTargets() {
                targets_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
                return this;
            }

            /**
             * Stores the bytes as they are; they are decoded to a String only when read, and no
             * UTF-8 check is made here.
             */
            public Builder addTargetsBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTargetsIsMutable();
                targets_.add(value);
                onChanged();
                return this;
            }
            /**
             * Uses the same ownership scheme as targets_, but with bit 0x04.
             */
            private LazyStringList confirmers_ = LazyStringArrayList.EMPTY;
            private void ensureConfirmersIsMutable() {
                if (!((bitField0_ & 0x00000004) == 0x00000004)) {
                    confirmers_ = new LazyStringArrayList(confirmers_);
                    bitField0_ |= 0x00000004;
                }
            }
            public ProtocolStringList
            getConfirmersList() {
                return confirmers_.getUnmodifiableView();
            }

            public int getConfirmersCount() {
                return confirmers_.size();
            }

            public String getConfirmers(int index) {
                return confirmers_.get(index);
            }

            public ByteString
            getConfirmersBytes(int index) {
                return confirmers_.getByteString(index);
            }

            /**
             * An index outside 0 to count-1 throws from the list.
             */
            public Builder setConfirmers(
                    int index, String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureConfirmersIsMutable();
                confirmers_.set(index, value);
                onChanged();
                return this;
            }

            public Builder addConfirmers(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureConfirmersIsMutable();
                confirmers_.add(value);
                onChanged();
                return this;
            }

            /**
             * Appends the values in iteration order after making sure the list is privately owned.
             */
            public Builder addAllConfirmers(
                    Iterable<String> values) {
                ensureConfirmersIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, confirmers_);
                onChanged();
                return this;
            }

            /**
             * Switches back to the shared EMPTY list rather than clearing in place.
             */
            public Builder clearConfirmers() {
                confirmers_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
                return this;
            }

            /**
             * Stores the bytes as they are, with decoding put off until they are read.
             */
            public Builder addConfirmersBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureConfirmersIsMutable();
                confirmers_.add(value);
                onChanged();
                return this;
            }

            /**
             * Presence is kept in builder bit 0x08, not in the value, so 0 can still count as set.
             */
            private int remindAfter_ ;

            public boolean hasRemindAfter() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            public int getRemindAfter() {
                return remindAfter_;
            }

            /**
             * Setting 0 still marks the field present, so buildPartial carries it and writeTo
             * sends it.
             */
            public Builder setRemindAfter(int value) {
                bitField0_ |= 0x00000008;
                remindAfter_ = value;
                onChanged();
                return this;
            }

            public Builder clearRemindAfter() {
                bitField0_ = (bitField0_ & ~0x00000008);
                remindAfter_ = 0;
                onChanged();
                return this;
            }
        }

        static {
            // Built with the no-init constructor and then filled with defaults, giving a complete
            // instance with no presence bits set.
            defaultInstance = new NoticeRemind(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Assigned in the static block below and read through internalGetFieldAccessorTable by both
     * the message and the builder.
     */
    private static GeneratedMessage.FieldAccessorTable
            internal_static_protobuf_NoticeRemind_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    static {
        // The serialized schema for this file, parsed by the protobuf library when the class
        // loads; its field numbers and names must match the constants and accessors in this class.
        String[] descriptorData = {
                "\n\023notice_remind.proto\022\010protobuf\032\014notice.p" +
                        "roto\"w\n\014NoticeRemind\022)\n\006notice\030\001 \002(\0132\031.pr" +
                        "otobuf.Notice.ListItem\022\017\n\007targets\030\002 \003(\t\022" +
                        "\022\n\nconfirmers\030\003 \003(\t\022\027\n\014remind_after\030\005 \001(" +
                        "\005:\0010"
        };
        // The callback stores the built root descriptor and returns null, because there are no
        // extensions to register.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // NoticePB's descriptor is passed as a dependency because the notice field's type is
        // defined there.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                                NoticePB.getDescriptor(),
                        }, assigner);
        // NoticeRemind is the first message type in this file's descriptor.
        internal_static_protobuf_NoticeRemind_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names must follow field order and match the accessor method names, for example
        // getNotice and getTargetsList, which are looked up reflectively.
        internal_static_protobuf_NoticeRemind_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_protobuf_NoticeRemind_descriptor,
                new String[] { "Notice", "Targets", "Confirmers", "RemindAfter", });
        // Makes sure NoticePB's descriptor has been initialised when this class finishes loading.
        NoticePB.getDescriptor();
    }
}
