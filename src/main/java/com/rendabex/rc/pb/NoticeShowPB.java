/*
 * Defines the NoticeShow message: one Notice.ListItem, an optional NoticeStamps, two repeated
 * string lists named targets and confirmers, and an optional int remindAfter. It also holds the
 * message's binary parsing, size computation, writing, and a mutable Builder. Bytes reach the
 * message through PARSER, whose private constructor reads tags until the input ends. Values set in
 * code go through Builder, and its buildPartial copies the fields and translates its presence bits
 * into the message's bitField0_. A built message does not change, which lets isInitialized and
 * getSerializedSize cache their answers. The static block at the end builds the descriptor that
 * the reflection accessors depend on, with the NoticePB and NoticeStampsPB descriptors as
 * dependencies.
 */
package com.rendabex.rc.pb;

/**
 * Holder for the NoticeShow message type and its file descriptor; it is never instantiated.
 */
public final class NoticeShowPB {
    /**
     * Private, so the holder has no instances.
     */
    private NoticeShowPB() {

    }

    /**
     * Leaves the registry unchanged, because the body is empty.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {

    }

    /**
     * Read-only view of every NoticeShow field, implemented by both the built message and its
     * Builder, so code can read either one the same way. For each singular field, has* reports
     * presence, and get* returns the value or its default when the field is absent.
     */
    public interface NoticeShowOrBuilder extends com.google.protobuf.MessageOrBuilder {
        boolean hasNotice();

        NoticePB.Notice.ListItem getNotice();

        NoticePB.Notice.ListItemOrBuilder getNoticeOrBuilder();

        boolean hasStamps();

        NoticeStampsPB.NoticeStamps getStamps();

        NoticeStampsPB.NoticeStampsOrBuilder getStampsOrBuilder();

        /**
         * For repeated strings, the list getter returns all elements, the indexed getter returns
         * one element as a String, and the Bytes variant returns the same element as a ByteString
         * without decoding it.
         */
        com.google.protobuf.ProtocolStringList getTargetsList();

        int getTargetsCount();

        String getTargets(int index);

        com.google.protobuf.ByteString getTargetsBytes(int index);

        com.google.protobuf.ProtocolStringList getConfirmersList();

        int getConfirmersCount();

        String getConfirmers(int index);

        com.google.protobuf.ByteString getConfirmersBytes(int index);

        boolean hasRemindAfter();

        int getRemindAfter();
    }

    /**
     * Built message; instances come from Builder.build or buildPartial, from PARSER, or from the
     * shared default instance.
     */
    public static final class NoticeShow extends
            com.google.protobuf.GeneratedMessage implements NoticeShowOrBuilder {
        // Use NoticeShow.newBuilder() to construct.
        private NoticeShow(Builder builder) {
            super(builder);
            // Keeps the unknown fields collected by the builder, so writeTo emits them again.
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only for the default instance in the static block; its fields are filled afterwards
         * by initFields, and it has no unknown fields.
         */
        private NoticeShow(boolean noInit) {
            this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
        }


        /**
         * Shared empty message with no presence bits set; since notice is absent, its
         * isInitialized returns false.
         */
        private static final NoticeShow defaultInstance;

        public static NoticeShow getDefaultInstance() {
            return defaultInstance;
        }

        public NoticeShow getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final com.google.protobuf.UnknownFieldSet unknownFields;

        @Override
        public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parses one message from the stream. Every field starts at its default, then tags are
         * read until tag 0 (end of input) or until parseUnknownField refuses a tag. Each tag is
         * the field number shifted left three bits plus the wire type. So 10, 18, 26 and 34 are
         * fields 1 to 4 as length-delimited data, and 40 is field 5 as a varint (5<<3|0). Unlisted
         * tags are kept in unknownFields rather than dropped.
         */
        private NoticeShow(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            initFields();
            // Records which repeated lists this parse has already replaced with a fresh list. Its
            // bits 0x4 and 0x8 are separate from bitField0_, where 0x4 means remindAfter.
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
                        // Catches any tag not matched by a case below, wherever default sits in
                        // the switch; a false return from parseUnknownField ends this message.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            // If field 1 appears more than once, the later copy is merged into the
                            // earlier one instead of replacing it. For example, a first copy that
                            // sets one subfield and a second that sets another yields both.
                            NoticePB.Notice.ListItem.Builder subBuilder = null;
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
                        case 18: {
                            // Same merge rule for repeated occurrences of stamps.
                            NoticeStampsPB.NoticeStamps.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                                subBuilder = stamps_.toBuilder();
                            }
                            stamps_ = input.readMessage(NoticeStampsPB.NoticeStamps.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(stamps_);
                                stamps_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000002;
                            break;
                        }
                        case 26: {
                            // Elements are stored as raw bytes and decoded only when read through
                            // getTargets.
                            com.google.protobuf.ByteString bs = input.readBytes();
                            // The first element replaces the shared EMPTY list assigned by
                            // initFields with a new list, so EMPTY is never appended to; later
                            // elements are added to that list.
                            if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                                targets_ = new com.google.protobuf.LazyStringArrayList();
                                mutable_bitField0_ |= 0x00000004;
                            }
                            targets_.add(bs);
                            break;
                        }
                        case 34: {
                            com.google.protobuf.ByteString bs = input.readBytes();
                            // Same first-element rule for confirmers, with its own mutable bit
                            // 0x8.
                            if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                                confirmers_ = new com.google.protobuf.LazyStringArrayList();
                                mutable_bitField0_ |= 0x00000008;
                            }
                            confirmers_.add(bs);
                            break;
                        }
                        case 40: {
                            // remindAfter is read as a varint int32, and a later occurrence
                            // overwrites an earlier one.
                            bitField0_ |= 0x00000004;
                            remindAfter_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception, so Builder.mergeFrom can
                // still merge what was read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Any other I/O error is rewrapped as an InvalidProtocolBufferException carrying
                // the partial message.
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure. Lists built during this parse are frozen to
                // unmodifiable views so no caller can change the message through getTargetsList,
                // and the unknown fields are built.
                if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                    targets_ = targets_.getUnmodifiableView();
                }
                if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                    confirmers_ = confirmers_.getUnmodifiableView();
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            // Descriptor taken from the outer class, which assigns it in its static block.
            return NoticeShowPB.internal_static_protobuf_NoticeShow_descriptor;
        }

        /**
         * Reflection table that maps field names to accessor methods;
         * ensureFieldAccessorsInitialized binds it to these classes on first use.
         */
        protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return NoticeShowPB.internal_static_protobuf_NoticeShow_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            NoticeShow.class, NoticeShow.Builder.class);
        }

        /**
         * Shared parser behind every parseFrom overload. parsePartialFrom does not check
         * isInitialized; AbstractParser's parseFrom methods check afterwards and throw when notice
         * is missing.
         */
        public static com.google.protobuf.Parser<NoticeShow> PARSER =
                new com.google.protobuf.AbstractParser<NoticeShow>() {
                    public NoticeShow parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        return new NoticeShow(input, extensionRegistry);
                    }
                };

        @Override
        public com.google.protobuf.Parser<NoticeShow> getParserForType() {
            return PARSER;
        }

        /**
         * Presence bits of the built message: 0x1 is notice, 0x2 is stamps and 0x4 is remindAfter.
         * The lists have no bit; an empty list simply writes nothing.
         */
        private int bitField0_;
        public static final int NOTICE_FIELD_NUMBER = 1;
        private NoticePB.Notice.ListItem notice_;

        public boolean hasNotice() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Returns the default ListItem when notice was never set, because initFields and the
         * builder both start from that default.
         */
        public NoticePB.Notice.ListItem getNotice() {
            return notice_;
        }

        public NoticePB.Notice.ListItemOrBuilder getNoticeOrBuilder() {
            return notice_;
        }

        public static final int STAMPS_FIELD_NUMBER = 2;
        private NoticeStampsPB.NoticeStamps stamps_;

        public boolean hasStamps() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Like getNotice, gives the default NoticeStamps when stamps is absent; check hasStamps to
         * tell the two apart.
         */
        public NoticeStampsPB.NoticeStamps getStamps() {
            return stamps_;
        }

        public NoticeStampsPB.NoticeStampsOrBuilder getStampsOrBuilder() {
            return stamps_;
        }

        public static final int TARGETS_FIELD_NUMBER = 3;
        /**
         * Holds elements as String or ByteString. After construction it is an unmodifiable view, a
         * list adopted from another message, or the shared EMPTY list.
         */
        private com.google.protobuf.LazyStringList targets_;

        public com.google.protobuf.ProtocolStringList
        getTargetsList() {
            // Returns the internal list itself rather than a copy.
            return targets_;
        }

        public int getTargetsCount() {
            return targets_.size();
        }

        /**
         * Decodes the stored bytes to a String when needed; the index must be within 0 to count-1.
         */
        public String getTargets(int index) {
            return targets_.get(index);
        }

        public com.google.protobuf.ByteString
        getTargetsBytes(int index) {
            return targets_.getByteString(index);
        }

        public static final int CONFIRMERS_FIELD_NUMBER = 4;
        /**
         * Same storage rules as targets_.
         */
        private com.google.protobuf.LazyStringList confirmers_;

        public com.google.protobuf.ProtocolStringList
        getConfirmersList() {
            return confirmers_;
        }

        public int getConfirmersCount() {
            return confirmers_.size();
        }

        public String getConfirmers(int index) {
            return confirmers_.get(index);
        }

        public com.google.protobuf.ByteString
        getConfirmersBytes(int index) {
            return confirmers_.getByteString(index);
        }

        public static final int REMIND_AFTER_FIELD_NUMBER = 5;
        /**
         * Is 0 when absent; hasRemindAfter is the only way to tell "unset" from an explicit 0.
         */
        private int remindAfter_;

        public boolean hasRemindAfter() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public int getRemindAfter() {
            return remindAfter_;
        }

        /**
         * Sets every field to its default before parsing and for the default instance; presence
         * bits stay 0.
         */
        private void initFields() {
            notice_ = NoticePB.Notice.ListItem.getDefaultInstance();
            stamps_ = NoticeStampsPB.NoticeStamps.getDefaultInstance();
            targets_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            confirmers_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            remindAfter_ = 0;
        }

        /**
         * Caches isInitialized: -1 means not computed, 0 means false and 1 means true. Caching is
         * sound because the message does not change after construction.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * A message is complete only when notice is present and itself complete, and stamps, when
         * present, is complete; targets, confirmers and remindAfter never affect the result.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            if (!hasNotice()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!getNotice().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (hasStamps()) {
                if (!getStamps().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Computes and caches the total size first, so nested messages already hold cached
            // sizes when writeMessage writes their length prefixes.
            getSerializedSize();
            // Fields are written in field-number order, singular ones only when their presence bit
            // is set. Each list element is written as its own tagged entry for field 3 or 4.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, notice_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeMessage(2, stamps_);
            }
            for (int i = 0; i < targets_.size(); i++) {
                output.writeBytes(3, targets_.getByteString(i));
            }
            for (int i = 0; i < confirmers_.size(); i++) {
                output.writeBytes(4, confirmers_.getByteString(i));
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt32(5, remindAfter_);
            }
            // Unknown fields kept from parsing are written last.
            getUnknownFields().writeTo(output);
        }

        /**
         * Set to -1 until the first getSerializedSize call fills it.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Adds tag, length and payload for each present field plus the unknown fields, then caches
         * the sum.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, notice_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, stamps_);
            }
            {
                int dataSize = 0;
                for (int i = 0; i < targets_.size(); i++) {
                    dataSize += com.google.protobuf.CodedOutputStream
                            .computeBytesSizeNoTag(targets_.getByteString(i));
                }
                size += dataSize;
                // Each element's tag (26 or 34) fits in one varint byte, hence one byte per
                // element; computeBytesSizeNoTag already counted the length prefix. For example,
                // targets ["ab","xyz"] gives dataSize (1+2)+(1+3)=7, plus 2 tag bytes, for 9.
                size += 1 * getTargetsList().size();
            }
            {
                int dataSize = 0;
                for (int i = 0; i < confirmers_.size(); i++) {
                    dataSize += com.google.protobuf.CodedOutputStream
                            .computeBytesSizeNoTag(confirmers_.getByteString(i));
                }
                size += dataSize;
                size += 1 * getConfirmersList().size();
            }
            // computeInt32Size includes the tag; a negative value takes ten bytes because an int32
            // varint is sign-extended to 64 bits.
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(5, remindAfter_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Java serialization writes the replacement object returned by GeneratedMessage instead of
         * these fields.
         */
        @Override
        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }


        /**
         * Like every parseFrom overload below, delegates to PARSER and throws
         * InvalidProtocolBufferException when the parsed message lacks a complete notice.
         */
        public static NoticeShow parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NoticeShow parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NoticeShow parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NoticeShow parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NoticeShow parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static NoticeShow parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix, then exactly that many bytes as one message; returns null
         * when the stream is already at its end.
         */
        public static NoticeShow parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static NoticeShow parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static NoticeShow parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static NoticeShow parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(NoticeShow prototype) {
            // Gives a fresh builder pre-filled by merging the prototype's fields.
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            // The new builder starts from this message's values, and changing it leaves this
            // message unchanged.
            return newBuilder(this);
        }

        @Override
        protected Builder newBuilderForType(
                com.google.protobuf.GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of NoticeShow. Its bitField0_ uses 0x1 for notice, 0x2 for stamps
         * and 0x10 for remindAfter. Bits 0x4 and 0x8 instead mean the builder owns a private,
         * changeable targets or confirmers list. buildPartial translates these bits into the
         * message's layout.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessage.Builder<Builder> implements NoticeShowOrBuilder {
            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return NoticeShowPB.internal_static_protobuf_NoticeShow_descriptor;
            }

            protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return NoticeShowPB.internal_static_protobuf_NoticeShow_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                NoticeShow.class, NoticeShow.Builder.class);
            }

            // Construct using NoticeShowPB.NoticeShow.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    com.google.protobuf.GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When the library flag alwaysUseFieldBuilders is on, creates both nested field
             * builders at once; otherwise they are created on first use of getNoticeBuilder or
             * getStampsBuilder.
             */
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
                    getNoticeFieldBuilder();
                    getStampsFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets every field to its default and clears its bit. A nested field builder that
             * already exists is cleared in place rather than replaced.
             */
            public Builder clear() {
                super.clear();
                if (noticeBuilder_ == null) {
                    notice_ = NoticePB.Notice.ListItem.getDefaultInstance();
                } else {
                    noticeBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);
                if (stampsBuilder_ == null) {
                    stamps_ = NoticeStampsPB.NoticeStamps.getDefaultInstance();
                } else {
                    stampsBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                // Returning to EMPTY with bit 0x4 cleared means the next add makes a private copy
                // first.
                targets_ = com.google.protobuf.LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000004);
                confirmers_ = com.google.protobuf.LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000008);
                remindAfter_ = 0;
                bitField0_ = (bitField0_ & ~0x00000010);
                return this;
            }

            public Builder clone() {
                // Copies through buildPartial, which freezes the lists, so the clone and this
                // builder share only unmodifiable lists, and each copies before its own next
                // change.
                return create().mergeFrom(buildPartial());
            }

            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return NoticeShowPB.internal_static_protobuf_NoticeShow_descriptor;
            }

            public NoticeShow getDefaultInstanceForType() {
                return NoticeShow.getDefaultInstance();
            }

            /**
             * Throws the exception from newUninitializedMessageException when notice is missing or
             * incomplete, or stamps is present but incomplete; buildPartial skips this check.
             */
            public NoticeShow build() {
                NoticeShow result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public NoticeShow buildPartial() {
                NoticeShow result = new NoticeShow(this);
                // Copies presence bits into the message layout: notice 0x1 to 0x1, stamps 0x2 to
                // 0x2, remindAfter 0x10 to 0x4. For example, builder bits 0x13 become message bits
                // 0x7. The list bits 0x4 and 0x8 are not copied.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // Once a field builder exists, this builder's notice_ is null, so the value must
                // come from noticeBuilder_.
                if (noticeBuilder_ == null) {
                    result.notice_ = notice_;
                } else {
                    result.notice_ = noticeBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                if (stampsBuilder_ == null) {
                    result.stamps_ = stamps_;
                } else {
                    result.stamps_ = stampsBuilder_.build();
                }
                // Freezes the owned list and gives up ownership, so the message and builder share
                // one unmodifiable list. The next builder change copies it through
                // ensureTargetsIsMutable and leaves the built message untouched.
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    targets_ = targets_.getUnmodifiableView();
                    bitField0_ = (bitField0_ & ~0x00000004);
                }
                result.targets_ = targets_;
                // Same freeze-and-release step for confirmers, using bit 0x8.
                if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    confirmers_ = confirmers_.getUnmodifiableView();
                    bitField0_ = (bitField0_ & ~0x00000008);
                }
                result.confirmers_ = confirmers_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.remindAfter_ = remindAfter_;
                result.bitField0_ = to_bitField0_;
                // Marks the builder clean, so a parent builder is notified again on the next
                // change.
                onBuilt();
                return result;
            }

            /**
             * Takes the typed merge for another NoticeShow; any other message type goes through
             * the superclass's descriptor-based merge.
             */
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof NoticeShow) {
                    return mergeFrom((NoticeShow) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Singular messages are merged field by field, lists are appended, remindAfter is
             * overwritten only when set in other, and unknown fields are merged. Merging the
             * default instance, found by identity, returns at once.
             */
            public Builder mergeFrom(NoticeShow other) {
                if (other == NoticeShow.getDefaultInstance()) return this;
                if (other.hasNotice()) {
                    mergeNotice(other.getNotice());
                }
                if (other.hasStamps()) {
                    mergeStamps(other.getStamps());
                }
                if (!other.targets_.isEmpty()) {
                    // Adopts other's list to avoid a copy. Clearing bit 0x4 marks it as not owned,
                    // so a later add copies it rather than changing other's list.
                    if (targets_.isEmpty()) {
                        targets_ = other.targets_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                    } else {
                        ensureTargetsIsMutable();
                        targets_.addAll(other.targets_);
                    }
                    onChanged();
                }
                if (!other.confirmers_.isEmpty()) {
                    // Same adopt-or-append rule for confirmers, with bit 0x8.
                    if (confirmers_.isEmpty()) {
                        confirmers_ = other.confirmers_;
                        bitField0_ = (bitField0_ & ~0x00000008);
                    } else {
                        ensureConfirmersIsMutable();
                        confirmers_.addAll(other.confirmers_);
                    }
                    onChanged();
                }
                if (other.hasRemindAfter()) {
                    setRemindAfter(other.getRemindAfter());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Same rule as the message's isInitialized, recomputed on each call because the
             * builder can change.
             */
            public final boolean isInitialized() {
                if (!hasNotice()) {

                    return false;
                }
                if (!getNotice().isInitialized()) {

                    return false;
                }
                if (hasStamps()) {
                    if (!getStamps().isInitialized()) {

                        return false;
                    }
                }
                return true;
            }

            /**
             * Parses one whole message and merges it in. On a parse error the partly read message
             * is still merged before the exception is rethrown, so the builder keeps the fields
             * read before the error.
             */
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                NoticeShow parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (NoticeShow) e.getUnfinishedMessage();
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
             * Holds the value only until getNoticeFieldBuilder runs; after that it is null and
             * noticeBuilder_ holds the value, which is why every accessor checks which of the two
             * is in use.
             */
            private NoticePB.Notice.ListItem notice_ = NoticePB.Notice.ListItem.getDefaultInstance();
            private com.google.protobuf.SingleFieldBuilder<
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
             * Without a field builder, a null value throws NullPointerException; otherwise the
             * value is handed to the field builder. Either way bit 0x1 is set.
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
             * Calls build() on the given builder, so an incomplete nested builder fails here;
             * later changes to that builder do not reach this one.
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

            /**
             * Merges field by field only when notice is already set to something other than the
             * default instance; otherwise value simply replaces it. For example, with no notice
             * set, mergeNotice(x) stores x itself.
             */
            public Builder mergeNotice(NoticePB.Notice.ListItem value) {
                if (noticeBuilder_ == null) {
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
             * Resets notice to its default and clears bit 0x1, so build then fails the notice
             * check until it is set again.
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
             * Marks notice as present before returning the nested builder, so even an untouched
             * builder yields a message with notice set; the field builder is created on the first
             * call.
             */
            public NoticePB.Notice.ListItem.Builder getNoticeBuilder() {
                bitField0_ |= 0x00000001;
                onChanged();
                return getNoticeFieldBuilder().getBuilder();
            }

            /**
             * Returns the live nested builder when one exists, so reading does not force a build.
             */
            public NoticePB.Notice.ListItemOrBuilder getNoticeOrBuilder() {
                if (noticeBuilder_ != null) {
                    return noticeBuilder_.getMessageOrBuilder();
                } else {
                    return notice_;
                }
            }

            /**
             * Moves the current value into a new SingleFieldBuilder that reports changes to this
             * builder, then nulls notice_ so the value has a single holder.
             */
            private com.google.protobuf.SingleFieldBuilder<
                    NoticePB.Notice.ListItem, NoticePB.Notice.ListItem.Builder, NoticePB.Notice.ListItemOrBuilder>
            getNoticeFieldBuilder() {
                if (noticeBuilder_ == null) {
                    noticeBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                            NoticePB.Notice.ListItem, NoticePB.Notice.ListItem.Builder, NoticePB.Notice.ListItemOrBuilder>(
                            getNotice(),
                            getParentForChildren(),
                            isClean());
                    notice_ = null;
                }
                return noticeBuilder_;
            }

            /**
             * Same single-holder scheme as notice_, with presence bit 0x2 and stampsBuilder_.
             */
            private NoticeStampsPB.NoticeStamps stamps_ = NoticeStampsPB.NoticeStamps.getDefaultInstance();
            private com.google.protobuf.SingleFieldBuilder<
                    NoticeStampsPB.NoticeStamps, NoticeStampsPB.NoticeStamps.Builder, NoticeStampsPB.NoticeStampsOrBuilder> stampsBuilder_;

            public boolean hasStamps() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public NoticeStampsPB.NoticeStamps getStamps() {
                if (stampsBuilder_ == null) {
                    return stamps_;
                } else {
                    return stampsBuilder_.getMessage();
                }
            }

            public Builder setStamps(NoticeStampsPB.NoticeStamps value) {
                if (stampsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    stamps_ = value;
                    onChanged();
                } else {
                    stampsBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            public Builder setStamps(
                    NoticeStampsPB.NoticeStamps.Builder builderForValue) {
                if (stampsBuilder_ == null) {
                    stamps_ = builderForValue.build();
                    onChanged();
                } else {
                    stampsBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            /**
             * Same merge rule as mergeNotice: field-wise only when stamps is already set to a
             * non-default value, otherwise replacement.
             */
            public Builder mergeStamps(NoticeStampsPB.NoticeStamps value) {
                if (stampsBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) == 0x00000002) &&
                            stamps_ != NoticeStampsPB.NoticeStamps.getDefaultInstance()) {
                        stamps_ =
                                NoticeStampsPB.NoticeStamps.newBuilder(stamps_).mergeFrom(value).buildPartial();
                    } else {
                        stamps_ = value;
                    }
                    onChanged();
                } else {
                    stampsBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            public Builder clearStamps() {
                if (stampsBuilder_ == null) {
                    stamps_ = NoticeStampsPB.NoticeStamps.getDefaultInstance();
                    onChanged();
                } else {
                    stampsBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            /**
             * Marks stamps as present even if the returned builder is never changed.
             */
            public NoticeStampsPB.NoticeStamps.Builder getStampsBuilder() {
                bitField0_ |= 0x00000002;
                onChanged();
                return getStampsFieldBuilder().getBuilder();
            }

            public NoticeStampsPB.NoticeStampsOrBuilder getStampsOrBuilder() {
                if (stampsBuilder_ != null) {
                    return stampsBuilder_.getMessageOrBuilder();
                } else {
                    return stamps_;
                }
            }

            private com.google.protobuf.SingleFieldBuilder<
                    NoticeStampsPB.NoticeStamps, NoticeStampsPB.NoticeStamps.Builder, NoticeStampsPB.NoticeStampsOrBuilder>
            getStampsFieldBuilder() {
                if (stampsBuilder_ == null) {
                    stampsBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                            NoticeStampsPB.NoticeStamps, NoticeStampsPB.NoticeStamps.Builder, NoticeStampsPB.NoticeStampsOrBuilder>(
                            getStamps(),
                            getParentForChildren(),
                            isClean());
                    stamps_ = null;
                }
                return stampsBuilder_;
            }

            /**
             * Starts as the shared EMPTY list; bit 0x4 set means this is a private list the
             * builder may change.
             */
            private com.google.protobuf.LazyStringList targets_ = com.google.protobuf.LazyStringArrayList.EMPTY;

            /**
             * Copy-on-write: the first change after construction, buildPartial, clear or adoption
             * in mergeFrom copies the current elements into a new list and takes ownership.
             */
            private void ensureTargetsIsMutable() {
                if (!((bitField0_ & 0x00000004) == 0x00000004)) {
                    targets_ = new com.google.protobuf.LazyStringArrayList(targets_);
                    bitField0_ |= 0x00000004;
                }
            }

            public com.google.protobuf.ProtocolStringList
            getTargetsList() {
                // Returns an unmodifiable view, so callers cannot change the builder's list
                // directly.
                return targets_.getUnmodifiableView();
            }

            public int getTargetsCount() {
                return targets_.size();
            }

            public String getTargets(int index) {
                return targets_.get(index);
            }

            public com.google.protobuf.ByteString
            getTargetsBytes(int index) {
                return targets_.getByteString(index);
            }

            /**
             * Replaces the element at index, which must be within 0 to count-1, or the list throws
             * IndexOutOfBoundsException.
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
             * Takes ownership of the list first, then appends every element of values through the
             * library helper.
             */
            public Builder addAllTargets(
                    Iterable<String> values) {
                ensureTargetsIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, targets_);
                onChanged();
                return this;
            }

            /**
             * Drops the list instead of emptying it, because the old list may be shared with a
             * built message.
             */
            public Builder clearTargets() {
                targets_ = com.google.protobuf.LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
                return this;
            }

            /**
             * Stores the bytes as given; they are decoded only when read back as a String.
             */
            public Builder addTargetsBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTargetsIsMutable();
                targets_.add(value);
                onChanged();
                return this;
            }

            /**
             * Same copy-on-write scheme as targets_, using bit 0x8.
             */
            private com.google.protobuf.LazyStringList confirmers_ = com.google.protobuf.LazyStringArrayList.EMPTY;

            private void ensureConfirmersIsMutable() {
                if (!((bitField0_ & 0x00000008) == 0x00000008)) {
                    confirmers_ = new com.google.protobuf.LazyStringArrayList(confirmers_);
                    bitField0_ |= 0x00000008;
                }
            }

            public com.google.protobuf.ProtocolStringList
            getConfirmersList() {
                return confirmers_.getUnmodifiableView();
            }

            public int getConfirmersCount() {
                return confirmers_.size();
            }

            public String getConfirmers(int index) {
                return confirmers_.get(index);
            }

            public com.google.protobuf.ByteString
            getConfirmersBytes(int index) {
                return confirmers_.getByteString(index);
            }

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

            public Builder addAllConfirmers(
                    Iterable<String> values) {
                ensureConfirmersIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, confirmers_);
                onChanged();
                return this;
            }

            public Builder clearConfirmers() {
                confirmers_ = com.google.protobuf.LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000008);
                onChanged();
                return this;
            }

            public Builder addConfirmersBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureConfirmersIsMutable();
                confirmers_.add(value);
                onChanged();
                return this;
            }

            /**
             * Presence is kept in bit 0x10, separate from the value, so an explicit 0 still counts
             * as set.
             */
            private int remindAfter_;

            public boolean hasRemindAfter() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            public int getRemindAfter() {
                return remindAfter_;
            }

            /**
             * For example, setRemindAfter(0) still sets bit 0x10, so the built message reports
             * hasRemindAfter true and writes field 5.
             */
            public Builder setRemindAfter(int value) {
                bitField0_ |= 0x00000010;
                remindAfter_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears the bit and zeroes the value, so the built message omits field 5.
             */
            public Builder clearRemindAfter() {
                bitField0_ = (bitField0_ & ~0x00000010);
                remindAfter_ = 0;
                onChanged();
                return this;
            }
        }

        static {
            // The default instance is built without a builder; initFields gives default values and
            // no presence bits.
            defaultInstance = new NoticeShow(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Assigned once in the static block below and read by getDescriptor and the reflection
     * accessors.
     */
    private static final com.google.protobuf.Descriptors.Descriptor
            internal_static_protobuf_NoticeShow_descriptor;
    private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_protobuf_NoticeShow_fieldAccessorTable;

    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Set by the assigner callback while the file descriptor is being built.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized description of the message and its fields, which the library parses below.
        String[] descriptorData = {
                "\n\021notice_show.proto\022\010protobuf\032\014notice.pro" +
                        "to\032\023notice_stamps.proto\"\235\001\n\nNoticeShow\022)\n" +
                        "\006notice\030\001 \002(\0132\031.protobuf.Notice.ListItem" +
                        "\022&\n\006stamps\030\002 \001(\0132\026.protobuf.NoticeStamps" +
                        "\022\017\n\007targets\030\003 \003(\t\022\022\n\nconfirmers\030\004 \003(\t\022\027\n" +
                        "\014remind_after\030\005 \001(\005:\0010B\"\n\022com.rendabex" +
                        ".rc.pbB\014NoticeShowPB"
        };
        // Callback that stores the built FileDescriptor; it returns null, so no extension registry
        // is supplied.
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public com.google.protobuf.ExtensionRegistry assignDescriptors(
                            com.google.protobuf.Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the descriptor and resolves its references to NoticePB and NoticeStampsPB types,
        // which initializes those classes first.
        com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[]{
                                NoticePB.getDescriptor(),
                                NoticeStampsPB.getDescriptor(),
                        }, assigner);
        // The message is the only type in this descriptor, at index 0.
        internal_static_protobuf_NoticeShow_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Accessor name suffixes in field-number order; reflection uses them to locate getNotice,
        // setNotice and the matching methods for each field.
        internal_static_protobuf_NoticeShow_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_protobuf_NoticeShow_descriptor,
                new String[]{"Notice", "Stamps", "Targets", "Confirmers", "RemindAfter",});
        NoticePB.getDescriptor();
        NoticeStampsPB.getDescriptor();
    }
}
