/*
 * Defines the KlassShow protocol buffers message, which carries four required fields: a nested
 * Klass.ListItem, a nested KlassNotices, a teacher string and an allow_join flag. Immutable
 * KlassShow instances come either from the stream-parsing constructor behind PARSER or from the
 * mutable Builder, whose buildPartial copies its field values and presence bits into a fresh
 * instance. A bit mask tracks which fields are present, with bits 0x1 to 0x8 for fields 1 to 4,
 * and writeTo, getSerializedSize, isInitialized and mergeFrom all consult it. The outer class's
 * static initializer builds the file descriptor from its two dependencies and the accessor table
 * that the reflection-based base class needs, so it must run before any descriptor or reflection
 * access.
 */
package com.rendabex.rc.pb;

/**
 * 班级展示Protobuf
 * 包含班级基本信息、通知、老师及是否可以加入的状态
 */
public final class KlassShowPB {
    /**
     * The private constructor keeps the outer holder from being instantiated; it serves only to
     * group the message type with its descriptor statics.
     */
    private KlassShowPB() {}

    /**
     * Nothing is registered because no extensions are declared here; callers can still pass a
     * registry the same way they do for other message holders.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
    }

    /**
     * Read-only view shared by KlassShow and its Builder, so code can accept either one; each hasX
     * reports whether a field was explicitly set, while getX returns a default value when it was
     * not.
     */
    public interface KlassShowOrBuilder
            extends com.google.protobuf.MessageOrBuilder {

        // 班级的基本信息
        // required .protobuf.Klass.ListItem klass = 1;
        boolean hasKlass();
        /**
         * Returns the default ListItem instance rather than null when hasKlass is false.
         */
        com.rendabex.rc.pb.KlassPB.Klass.ListItem getKlass();
        com.rendabex.rc.pb.KlassPB.Klass.ListItemOrBuilder getKlassOrBuilder();

        // 班级通知
        // required .protobuf.KlassNotices notices = 2;
        boolean hasNotices();
        /**
         * Likewise returns the default KlassNotices instance rather than null when hasNotices is
         * false.
         */
        com.rendabex.rc.pb.KlassNoticePB.KlassNotices getNotices();
        com.rendabex.rc.pb.KlassNoticePB.KlassNoticesOrBuilder getNoticesOrBuilder();

        // 班级老师
        // required string teacher = 3;
        boolean hasTeacher();
        /**
         * Returns an empty string when unset; the value may be held as raw bytes until it is first
         * decoded.
         */
        String getTeacher();
        /**
         * Same value as getTeacher, encoded as UTF-8 bytes, which is the form written to the wire.
         */
        com.google.protobuf.ByteString
        getTeacherBytes();

        // 是否可以加入
        // required bool allow_join = 4;
        boolean hasAllowJoin();
        /**
         * Returns false when unset, so use hasAllowJoin to tell an explicit false from an absent
         * value.
         */
        boolean getAllowJoin();
    }
    /**
     * Protobuf type {@code protobuf.KlassShow}
     */
    public static final class KlassShow extends
            com.google.protobuf.GeneratedMessage
            implements KlassShowOrBuilder {
        // Use KlassShow.newBuilder() to construct.
        private KlassShow(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
            // Field values are copied in by Builder.buildPartial after this constructor returns;
            // here only the unknown fields collected by the builder are taken over.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }
        /**
         * Used once, for the default instance, which needs no builder and carries an empty
         * unknown-field set.
         */
        private KlassShow(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

        /**
         * Shared empty instance created in the static block at the end of this class;
         * getDefaultInstance and getDefaultInstanceForType both return it.
         */
        private static final KlassShow defaultInstance;
        public static KlassShow getDefaultInstance() {
            return defaultInstance;
        }

        public KlassShow getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Holds fields met on the wire whose tags this type does not know; writeTo and
         * getSerializedSize include them, so they survive a parse-and-write round trip.
         */
        private final com.google.protobuf.UnknownFieldSet unknownFields;
        @Override
        public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Parses one message from the stream. It starts from the default field values, so absent
         * fields read as defaults while their presence bits stay clear.
         */
        private KlassShow(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            initFields();
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            try {
                // Each loop turn reads one tag, which packs the field number and wire type as
                // (number << 3) | type; for example, field 3 with length-delimited type 2 gives
                // 3*8+2 = 26.
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of the input or at the end of an enclosing
                        // length-limited message, and that ends the loop.
                        case 0:
                            done = true;
                            break;
                        // Unrecognised tags go into the unknown-field set; parseUnknownField
                        // returns false on an end-group tag, which also ends this message.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 (1*8+2). If klass was already seen in this stream, the
                        // new occurrence is merged into the earlier one rather than replacing it,
                        // following protobuf rules for a singular message field that appears more
                        // than once.
                        case 10: {
                            com.rendabex.rc.pb.KlassPB.Klass.ListItem.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                subBuilder = klass_.toBuilder();
                            }
                            klass_ = input.readMessage(com.rendabex.rc.pb.KlassPB.Klass.ListItem.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(klass_);
                                klass_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        // Tag 18 is field 2 (2*8+2) and uses the same merge-on-repeat handling as
                        // klass.
                        case 18: {
                            com.rendabex.rc.pb.KlassNoticePB.KlassNotices.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                                subBuilder = notices_.toBuilder();
                            }
                            notices_ = input.readMessage(com.rendabex.rc.pb.KlassNoticePB.KlassNotices.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(notices_);
                                notices_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000002;
                            break;
                        }
                        // Tag 26 is field 3. The teacher bytes are kept as a ByteString and are
                        // not converted to a String until getTeacher is called, so invalid UTF-8
                        // does not fail the parse.
                        case 26: {
                            bitField0_ |= 0x00000004;
                            teacher_ = input.readBytes();
                            break;
                        }
                        // Tag 32 is field 4 with varint wire type 0 (4*8+0); a repeated occurrence
                        // simply overwrites the earlier value.
                        case 32: {
                            bitField0_ |= 0x00000008;
                            allowJoin_ = input.readBool();
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Attaching the partly built message lets Builder.mergeFrom(CodedInputStream)
                // recover the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Other I/O failures are wrapped so callers see a single exception type, with the
                // same partial message attached.
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so the unknown fields read so far are
                // frozen into this instance even when it is handed back only as an unfinished
                // message.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            // The descriptor is assigned by the outer class's static block; reading it here
            // triggers that initialization if it has not run yet.
            return com.rendabex.rc.pb.KlassShowPB.internal_static_protobuf_KlassShow_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // The accessor table binds the field names listed in the outer static block to this
            // class's accessor methods by reflection; ensureFieldAccessorsInitialized does that
            // binding the first time it is needed.
            return com.rendabex.rc.pb.KlassShowPB.internal_static_protobuf_KlassShow_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            com.rendabex.rc.pb.KlassShowPB.KlassShow.class, com.rendabex.rc.pb.KlassShowPB.KlassShow.Builder.class);
        }

        /**
         * All the static parseFrom and parseDelimitedFrom overloads delegate here.
         * parsePartialFrom does not check required fields; the AbstractParser parse methods add
         * that check afterwards.
         */
        public static com.google.protobuf.Parser<KlassShow> PARSER =
                new com.google.protobuf.AbstractParser<KlassShow>() {
                    public KlassShow parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        // Each parse creates a new instance through the stream constructor, and
                        // that instance may still lack required fields.
                        return new KlassShow(input, extensionRegistry);
                    }
                };

        @Override
        public com.google.protobuf.Parser<KlassShow> getParserForType() {
            return PARSER;
        }

        /**
         * Presence bits: 0x1 klass, 0x2 notices, 0x4 teacher, 0x8 allow_join. A field is written
         * or reported by hasX only when its bit is set.
         */
        private int bitField0_;
        // required .protobuf.Klass.ListItem klass = 1;
        public static final int KLASS_FIELD_NUMBER = 1;
        private com.rendabex.rc.pb.KlassPB.Klass.ListItem klass_;
        // 班级的基本信息
        public boolean hasKlass() {
            // The mask test isolates one bit; for example, with bitField0_ = 0b1010 only notices
            // (0x2) and allow_join (0x8) are present, so this returns false.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        // 班级的基本信息
        public com.rendabex.rc.pb.KlassPB.Klass.ListItem getKlass() {
            return klass_;
        }
        // 班级的基本信息
        public com.rendabex.rc.pb.KlassPB.Klass.ListItemOrBuilder getKlassOrBuilder() {
            // The message stores the nested value directly, so the OrBuilder view is that same
            // immutable object.
            return klass_;
        }

        // required .protobuf.KlassNotices notices = 2;
        public static final int NOTICES_FIELD_NUMBER = 2;
        private com.rendabex.rc.pb.KlassNoticePB.KlassNotices notices_;
        // 班级通知
        public boolean hasNotices() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        // 班级通知
        public com.rendabex.rc.pb.KlassNoticePB.KlassNotices getNotices() {
            return notices_;
        }
        // 班级通知
        public com.rendabex.rc.pb.KlassNoticePB.KlassNoticesOrBuilder getNoticesOrBuilder() {
            return notices_;
        }

        // required string teacher = 3;
        public static final int TEACHER_FIELD_NUMBER = 3;
        /**
         * Holds either a String or a ByteString; the two getters below convert between the forms
         * and cache the result back in this field.
         */
        private Object teacher_;
        // 班级老师
        public boolean hasTeacher() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        // 班级老师
        public String getTeacher() {
            Object ref = teacher_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                // Reached when the field still holds the raw bytes read from the wire; they are
                // decoded here.
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                // The decoded string is cached only when the bytes are valid UTF-8. Otherwise the
                // original bytes are kept, so re-serializing writes exactly what was read, while
                // callers get the lossy decoded text.
                if (bs.isValidUtf8()) {
                    teacher_ = s;
                }
                return s;
            }
        }
        // 班级老师
        public com.google.protobuf.ByteString
        getTeacherBytes() {
            Object ref = teacher_;
            if (ref instanceof String) {
                // The encoded form replaces the String, so repeated serialization does not
                // re-encode; getTeacher decodes it back when asked.
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                teacher_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        // required bool allow_join = 4;
        public static final int ALLOW_JOIN_FIELD_NUMBER = 4;
        private boolean allowJoin_;
        // 是否可以加入
        public boolean hasAllowJoin() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        // 是否可以加入
        public boolean getAllowJoin() {
            return allowJoin_;
        }

        /**
         * Default values, used by the parsing constructor before it reads and by the default
         * instance; getters return these for absent fields.
         */
        private void initFields() {
            klass_ = com.rendabex.rc.pb.KlassPB.Klass.ListItem.getDefaultInstance();
            notices_ = com.rendabex.rc.pb.KlassNoticePB.KlassNotices.getDefaultInstance();
            teacher_ = "";
            allowJoin_ = false;
        }
        /**
         * Memo for isInitialized: -1 means not yet computed, 0 means false and 1 means true. The
         * result can be cached because the message's fields do not change once it is built.
         */
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // All four fields are declared required, so any missing one makes the message
            // incomplete; build() and the checking parse methods then reject it.
            if (!hasKlass()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasNotices()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasTeacher()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasAllowJoin()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // Nested messages must also be complete; these calls run their own required-field
            // checks recursively.
            if (!getKlass().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!getNotices().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Computes and memoizes the sizes before writing; writeMessage prefixes each nested
            // message with its length, which comes from those sizes.
            getSerializedSize();
            // Fields are written in field-number order, and only when their presence bit is set,
            // so a missing required field is silently left out here; build checks completeness,
            // writeTo does not.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, klass_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeMessage(2, notices_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getTeacherBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBool(4, allowJoin_);
            }
            // Unknown fields kept from parsing are appended after the known ones.
            getUnknownFields().writeTo(output);
        }

        /**
         * -1 marks the size as not yet computed; a real size is never negative, so 0 is a valid
         * cached value for a message with nothing set.
         */
        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Each present field adds its tag size plus its payload; for example, allow_join set
            // to true adds 1 byte for tag 32 and 1 byte for the value, 2 bytes in all.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(1, klass_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(2, notices_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                // getTeacherBytes is used here so the UTF-8 form produced while sizing is cached
                // and then reused by writeTo.
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(3, getTeacherBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBoolSize(4, allowJoin_);
            }
            size += getUnknownFields().getSerializedSize();
            // Caching works because the fields never change after construction; the unknown fields
            // counted above are part of the cached total.
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a complete message from a ByteString; it throws if the bytes are malformed or if
         * any required field is missing.
         */
        public static com.rendabex.rc.pb.KlassShowPB.KlassShow parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static com.rendabex.rc.pb.KlassShowPB.KlassShow parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static com.rendabex.rc.pb.KlassShowPB.KlassShow parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static com.rendabex.rc.pb.KlassShowPB.KlassShow parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Reads the whole stream as a single message; use parseDelimitedFrom when several messages
         * share one stream.
         */
        public static com.rendabex.rc.pb.KlassShowPB.KlassShow parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }
        public static com.rendabex.rc.pb.KlassShowPB.KlassShow parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes, so messages written one
         * after another with length prefixes can be read back in turn; returns null if the stream
         * is already at its end.
         */
        public static com.rendabex.rc.pb.KlassShowPB.KlassShow parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static com.rendabex.rc.pb.KlassShowPB.KlassShow parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        public static com.rendabex.rc.pb.KlassShowPB.KlassShow parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }
        public static com.rendabex.rc.pb.KlassShowPB.KlassShow parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * A new builder starts with every presence bit clear and every field at its default value.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Copies the prototype's set fields into a fresh builder through mergeFrom, so fields that
         * are unset in the prototype stay unset.
         */
        public static Builder newBuilder(com.rendabex.rc.pb.KlassShowPB.KlassShow prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        /**
         * Changes made through the returned builder leave this instance untouched.
         */
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Variant used when this message is edited as a nested field inside another builder;
         * changes are reported to that parent through onChanged.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code protobuf.KlassShow}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessage.Builder<Builder>
                implements com.rendabex.rc.pb.KlassShowPB.KlassShowOrBuilder {
            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return com.rendabex.rc.pb.KlassShowPB.internal_static_protobuf_KlassShow_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return com.rendabex.rc.pb.KlassShowPB.internal_static_protobuf_KlassShow_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                com.rendabex.rc.pb.KlassShowPB.KlassShow.class, com.rendabex.rc.pb.KlassShowPB.KlassShow.Builder.class);
            }

            // Construct using com.rendabex.rc.pb.KlassShowPB.KlassShow.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                // Keeps the parent, so edits made here can mark the enclosing builder as changed.
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * Nested field builders are created here only when the library's
             * alwaysUseFieldBuilders flag is set; otherwise they are created on the first
             * getKlassBuilder or getNoticesBuilder call.
             */
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
                    getKlassFieldBuilder();
                    getNoticesFieldBuilder();
                }
            }
            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets each field to its default and clears its presence bit; when a nested field
             * builder exists, it is cleared in place so that builders handed out earlier stay
             * attached.
             */
            public Builder clear() {
                super.clear();
                if (klassBuilder_ == null) {
                    klass_ = com.rendabex.rc.pb.KlassPB.Klass.ListItem.getDefaultInstance();
                } else {
                    klassBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);
                if (noticesBuilder_ == null) {
                    notices_ = com.rendabex.rc.pb.KlassNoticePB.KlassNotices.getDefaultInstance();
                } else {
                    noticesBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                teacher_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                allowJoin_ = false;
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }

            /**
             * Goes through buildPartial, so cloning works even while required fields are missing.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return com.rendabex.rc.pb.KlassShowPB.internal_static_protobuf_KlassShow_descriptor;
            }

            public com.rendabex.rc.pb.KlassShowPB.KlassShow getDefaultInstanceForType() {
                return com.rendabex.rc.pb.KlassShowPB.KlassShow.getDefaultInstance();
            }

            /**
             * Throws an UninitializedMessageException naming the missing required fields; use
             * buildPartial to get an incomplete message instead.
             */
            public com.rendabex.rc.pb.KlassShowPB.KlassShow build() {
                com.rendabex.rc.pb.KlassShowPB.KlassShow result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies values and presence bits into a new message without checking required fields.
             * Values are copied even when their bit is clear, but the result's bit mask decides
             * what hasX reports and what gets serialized.
             */
            public com.rendabex.rc.pb.KlassShowPB.KlassShow buildPartial() {
                com.rendabex.rc.pb.KlassShowPB.KlassShow result = new com.rendabex.rc.pb.KlassShowPB.KlassShow(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // While no nested builder exists, klass_ holds the value; once one exists, klass_
                // is null and the message is built from the nested builder.
                if (klassBuilder_ == null) {
                    result.klass_ = klass_;
                } else {
                    result.klass_ = klassBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                if (noticesBuilder_ == null) {
                    result.notices_ = notices_;
                } else {
                    result.notices_ = noticesBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.teacher_ = teacher_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.allowJoin_ = allowJoin_;
                result.bitField0_ = to_bitField0_;
                // Tells the base builder that a message has been produced from the current state,
                // so that later edits notify a parent builder again.
                onBuilt();
                return result;
            }

            /**
             * Generic entry point: a KlassShow goes to the field-aware overload below, and any
             * other message is merged by the descriptor-based base implementation.
             */
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof com.rendabex.rc.pb.KlassShowPB.KlassShow) {
                    return mergeFrom((com.rendabex.rc.pb.KlassShowPB.KlassShow)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(com.rendabex.rc.pb.KlassShowPB.KlassShow other) {
                // The shared default instance has no fields set, so merging it would change
                // nothing and the method returns early.
                if (other == com.rendabex.rc.pb.KlassShowPB.KlassShow.getDefaultInstance()) return this;
                // Only fields set in other are merged: nested messages are merged field by field,
                // while teacher and allow_join overwrite. For example, merging an other that has
                // only teacher set changes teacher and leaves klass, notices and allow_join as
                // they were.
                if (other.hasKlass()) {
                    mergeKlass(other.getKlass());
                }
                if (other.hasNotices()) {
                    mergeNotices(other.getNotices());
                }
                if (other.hasTeacher()) {
                    bitField0_ |= 0x00000004;
                    // The raw teacher_ object, whether String or ByteString, is taken over as it
                    // is, so no UTF-8 conversion happens during a merge.
                    teacher_ = other.teacher_;
                    onChanged();
                }
                if (other.hasAllowJoin()) {
                    setAllowJoin(other.getAllowJoin());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Applies the same required-field rules as KlassShow.isInitialized, but without a
             * memo, because a builder's fields can still change.
             */
            public final boolean isInitialized() {
                if (!hasKlass()) {

                    return false;
                }
                if (!hasNotices()) {

                    return false;
                }
                if (!hasTeacher()) {

                    return false;
                }
                if (!hasAllowJoin()) {

                    return false;
                }
                if (!getKlass().isInitialized()) {

                    return false;
                }
                if (!getNotices().isInitialized()) {

                    return false;
                }
                return true;
            }

            /**
             * Parses from the stream and merges the result into this builder. The finally block
             * merges even a partly read message before the exception propagates, so fields read
             * before a failure are kept.
             */
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                com.rendabex.rc.pb.KlassShowPB.KlassShow parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (com.rendabex.rc.pb.KlassShowPB.KlassShow) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Uses the same bit layout as the message's bitField0_, which buildPartial copies
             * across.
             */
            private int bitField0_;

            // required .protobuf.Klass.ListItem klass = 1;
            private com.rendabex.rc.pb.KlassPB.Klass.ListItem klass_ = com.rendabex.rc.pb.KlassPB.Klass.ListItem.getDefaultInstance();
            /**
             * Once getKlassFieldBuilder creates it, this owns the klass value and klass_ is set to
             * null, so the klass getters and setters first check which of the two holds it.
             */
            private com.google.protobuf.SingleFieldBuilder<
                    com.rendabex.rc.pb.KlassPB.Klass.ListItem, com.rendabex.rc.pb.KlassPB.Klass.ListItem.Builder, com.rendabex.rc.pb.KlassPB.Klass.ListItemOrBuilder> klassBuilder_;
            // 班级的基本信息
            public boolean hasKlass() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            // 班级的基本信息
            public com.rendabex.rc.pb.KlassPB.Klass.ListItem getKlass() {
                if (klassBuilder_ == null) {
                    return klass_;
                } else {
                    // getMessage builds from the nested builder's current state, so the returned
                    // value reflects edits made through getKlassBuilder.
                    return klassBuilder_.getMessage();
                }
            }
            // 班级的基本信息
            public Builder setKlass(com.rendabex.rc.pb.KlassPB.Klass.ListItem value) {
                // Null is rejected here directly; when a field builder exists, its setMessage
                // rejects null instead.
                if (klassBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    klass_ = value;
                    onChanged();
                } else {
                    klassBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }
            // 班级的基本信息
            public Builder setKlass(
                    com.rendabex.rc.pb.KlassPB.Klass.ListItem.Builder builderForValue) {
                // The given builder is built at once, so later changes to builderForValue do not
                // affect this field.
                if (klassBuilder_ == null) {
                    klass_ = builderForValue.build();
                    onChanged();
                } else {
                    klassBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000001;
                return this;
            }
            // 班级的基本信息
            public Builder mergeKlass(com.rendabex.rc.pb.KlassPB.Klass.ListItem value) {
                // If klass already holds a non-default value, value is merged into it field by
                // field; otherwise value replaces it. For example, when klass is unset the result
                // is exactly value, and the presence bit ends up set either way.
                if (klassBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) == 0x00000001) &&
                            klass_ != com.rendabex.rc.pb.KlassPB.Klass.ListItem.getDefaultInstance()) {
                        klass_ =
                                com.rendabex.rc.pb.KlassPB.Klass.ListItem.newBuilder(klass_).mergeFrom(value).buildPartial();
                    } else {
                        klass_ = value;
                    }
                    onChanged();
                } else {
                    klassBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }
            // 班级的基本信息
            public Builder clearKlass() {
                if (klassBuilder_ == null) {
                    klass_ = com.rendabex.rc.pb.KlassPB.Klass.ListItem.getDefaultInstance();
                    onChanged();
                } else {
                    klassBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }
            // 班级的基本信息
            public com.rendabex.rc.pb.KlassPB.Klass.ListItem.Builder getKlassBuilder() {
                // Marks klass as present before returning the nested builder, since the caller is
                // expected to edit it; those edits flow back through the parent link set up in
                // getKlassFieldBuilder.
                bitField0_ |= 0x00000001;
                onChanged();
                return getKlassFieldBuilder().getBuilder();
            }
            // 班级的基本信息
            public com.rendabex.rc.pb.KlassPB.Klass.ListItemOrBuilder getKlassOrBuilder() {
                // Returns a live view: the nested builder when one exists, otherwise the stored
                // message.
                if (klassBuilder_ != null) {
                    return klassBuilder_.getMessageOrBuilder();
                } else {
                    return klass_;
                }
            }
            // 班级的基本信息
            private com.google.protobuf.SingleFieldBuilder<
                    com.rendabex.rc.pb.KlassPB.Klass.ListItem, com.rendabex.rc.pb.KlassPB.Klass.ListItem.Builder, com.rendabex.rc.pb.KlassPB.Klass.ListItemOrBuilder>
            getKlassFieldBuilder() {
                // Creates the nested builder on first use, seeded with the current value, and
                // passes this builder as its parent so nested edits call onChanged here; klass_ is
                // then dropped so the value has a single owner.
                if (klassBuilder_ == null) {
                    klassBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                            com.rendabex.rc.pb.KlassPB.Klass.ListItem, com.rendabex.rc.pb.KlassPB.Klass.ListItem.Builder, com.rendabex.rc.pb.KlassPB.Klass.ListItemOrBuilder>(
                            getKlass(),
                            getParentForChildren(),
                            isClean());
                    klass_ = null;
                }
                return klassBuilder_;
            }

            // required .protobuf.KlassNotices notices = 2;
            private com.rendabex.rc.pb.KlassNoticePB.KlassNotices notices_ = com.rendabex.rc.pb.KlassNoticePB.KlassNotices.getDefaultInstance();
            private com.google.protobuf.SingleFieldBuilder<
                    com.rendabex.rc.pb.KlassNoticePB.KlassNotices, com.rendabex.rc.pb.KlassNoticePB.KlassNotices.Builder, com.rendabex.rc.pb.KlassNoticePB.KlassNoticesOrBuilder> noticesBuilder_;
            // 班级通知
            public boolean hasNotices() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            // 班级通知
            public com.rendabex.rc.pb.KlassNoticePB.KlassNotices getNotices() {
                if (noticesBuilder_ == null) {
                    return notices_;
                } else {
                    return noticesBuilder_.getMessage();
                }
            }
            // 班级通知
            public Builder setNotices(com.rendabex.rc.pb.KlassNoticePB.KlassNotices value) {
                // Follows the same null rule and the same ownership split as setKlass.
                if (noticesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    notices_ = value;
                    onChanged();
                } else {
                    noticesBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000002;
                return this;
            }
            // 班级通知
            public Builder setNotices(
                    com.rendabex.rc.pb.KlassNoticePB.KlassNotices.Builder builderForValue) {
                if (noticesBuilder_ == null) {
                    notices_ = builderForValue.build();
                    onChanged();
                } else {
                    noticesBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000002;
                return this;
            }
            // 班级通知
            public Builder mergeNotices(com.rendabex.rc.pb.KlassNoticePB.KlassNotices value) {
                // Merges the way mergeKlass does: field by field into an existing non-default
                // value, otherwise by replacing it; the presence bit is set either way.
                if (noticesBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) == 0x00000002) &&
                            notices_ != com.rendabex.rc.pb.KlassNoticePB.KlassNotices.getDefaultInstance()) {
                        notices_ =
                                com.rendabex.rc.pb.KlassNoticePB.KlassNotices.newBuilder(notices_).mergeFrom(value).buildPartial();
                    } else {
                        notices_ = value;
                    }
                    onChanged();
                } else {
                    noticesBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000002;
                return this;
            }
            // 班级通知
            public Builder clearNotices() {
                if (noticesBuilder_ == null) {
                    notices_ = com.rendabex.rc.pb.KlassNoticePB.KlassNotices.getDefaultInstance();
                    onChanged();
                } else {
                    noticesBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }
            // 班级通知
            public com.rendabex.rc.pb.KlassNoticePB.KlassNotices.Builder getNoticesBuilder() {
                // As with getKlassBuilder, asking for the nested builder marks notices as present,
                // even if the caller never edits it.
                bitField0_ |= 0x00000002;
                onChanged();
                return getNoticesFieldBuilder().getBuilder();
            }
            // 班级通知
            public com.rendabex.rc.pb.KlassNoticePB.KlassNoticesOrBuilder getNoticesOrBuilder() {
                if (noticesBuilder_ != null) {
                    return noticesBuilder_.getMessageOrBuilder();
                } else {
                    return notices_;
                }
            }
            // 班级通知
            private com.google.protobuf.SingleFieldBuilder<
                    com.rendabex.rc.pb.KlassNoticePB.KlassNotices, com.rendabex.rc.pb.KlassNoticePB.KlassNotices.Builder, com.rendabex.rc.pb.KlassNoticePB.KlassNoticesOrBuilder>
            getNoticesFieldBuilder() {
                if (noticesBuilder_ == null) {
                    noticesBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                            com.rendabex.rc.pb.KlassNoticePB.KlassNotices, com.rendabex.rc.pb.KlassNoticePB.KlassNotices.Builder, com.rendabex.rc.pb.KlassNoticePB.KlassNoticesOrBuilder>(
                            getNotices(),
                            getParentForChildren(),
                            isClean());
                    notices_ = null;
                }
                return noticesBuilder_;
            }

            // required string teacher = 3;
            private Object teacher_ = "";
            // 班级老师
            public boolean hasTeacher() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            // 班级老师
            public String getTeacher() {
                // Decodes lazily, like the message's getTeacher; bytes arrive here from
                // setTeacherBytes or from mergeFrom taking over a parsed message's raw value.
                Object ref = teacher_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        teacher_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            // 班级老师
            public com.google.protobuf.ByteString
            getTeacherBytes() {
                // Caches the UTF-8 encoding in place, in the same way as the message's
                // getTeacherBytes.
                Object ref = teacher_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    teacher_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }
            // 班级老师
            public Builder setTeacher(
                    String value) {
                // Null is rejected; to unset the field, call clearTeacher, which clears the
                // presence bit.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                teacher_ = value;
                onChanged();
                return this;
            }
            // 班级老师
            public Builder clearTeacher() {
                bitField0_ = (bitField0_ & ~0x00000004);
                // Resets to the default instance's teacher, which initFields sets to an empty
                // string.
                teacher_ = getDefaultInstance().getTeacher();
                onChanged();
                return this;
            }
            // 班级老师
            public Builder setTeacherBytes(
                    com.google.protobuf.ByteString value) {
                // Bytes are stored without UTF-8 validation; getTeacher decodes them later and
                // keeps them as bytes if they are not valid UTF-8.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                teacher_ = value;
                onChanged();
                return this;
            }

            // required bool allow_join = 4;
            private boolean allowJoin_ ;
            // 是否可以加入
            public boolean hasAllowJoin() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }
            // 是否可以加入
            public boolean getAllowJoin() {
                return allowJoin_;
            }
            // 是否可以加入
            public Builder setAllowJoin(boolean value) {
                // Setting false still marks the field as present, which is what lets a required
                // bool be satisfied with false.
                bitField0_ |= 0x00000008;
                allowJoin_ = value;
                onChanged();
                return this;
            }
            // 是否可以加入
            public Builder clearAllowJoin() {
                bitField0_ = (bitField0_ & ~0x00000008);
                allowJoin_ = false;
                onChanged();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:protobuf.KlassShow)
        }

        static {
            // The default instance skips both the parsing and the builder paths: it gets default
            // values from initFields and a zero mask, so every hasX reports false and
            // isInitialized returns false.
            defaultInstance = new KlassShow(true);
            defaultInstance.initFields();
        }

        // @@protoc_insertion_point(class_scope:protobuf.KlassShow)
    }

    /**
     * Assigned by the static block below and read by the message's and the builder's descriptor
     * and accessor-table methods.
     */
    private static com.google.protobuf.Descriptors.Descriptor
            internal_static_protobuf_KlassShow_descriptor;
    private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_protobuf_KlassShow_fieldAccessorTable;

    /**
     * File-level descriptor; dependent schema files call this to link against the types declared
     * here.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized schema descriptor, split across string literals; the protobuf runtime parses
        // it, and it must stay byte-exact with the message classes above.
        String[] descriptorData = {
                "\n\020klass_show.proto\022\010protobuf\032\013klass.proto" +
                        "\032\023klass_notices.proto\"\202\001\n\tKlassShow\022\'\n\005kla" +
                        "ss\030\001 \002(\0132\030.protobuf.Klass.ListItem\022\'\n\007not" +
                        "ices\030\002 \002(\0132\026.protobuf.KlassNotices\022\017\n\007tea" +
                        "cher\030\003 \002(\t\022\022\n\nallow_join\030\004 \002(\bB#\n\024com.ba" +
                        "ntongzhi.rc.pbB\013KlassShowPB"
        };
        // The assigner receives the built file descriptor and stores it; returning null means no
        // extension registry is needed.
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public com.google.protobuf.ExtensionRegistry assignDescriptors(
                            com.google.protobuf.Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // The dependency descriptors are fetched first, which initializes those classes before
        // this file's descriptor is built against them.
        com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[] {
                                com.rendabex.rc.pb.KlassPB.getDescriptor(),
                                com.rendabex.rc.pb.KlassNoticePB.getDescriptor(),
                        }, assigner);
        // Index 0 picks the first message type in the file, which the accessor table then binds to
        // KlassShow.
        internal_static_protobuf_KlassShow_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // These are the camel-case field names; the reflection table derives accessor names such
        // as getKlass, hasKlass and setKlass from them, so they must match the methods above.
        internal_static_protobuf_KlassShow_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_protobuf_KlassShow_descriptor,
                new String[] { "Klass", "Notices", "Teacher", "AllowJoin", });
        // These calls store no result; they make sure the dependency classes have finished their
        // static initialization.
        com.rendabex.rc.pb.KlassPB.getDescriptor();
        com.rendabex.rc.pb.KlassNoticePB.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
