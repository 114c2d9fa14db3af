package com.rendabex.rc.pb;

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
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NoticeStampsPB {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_protobuf_NoticeStamps_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_protobuf_NoticeStamps_fieldAccessorTable;

    // Builds the file descriptor from its serialized form and wires up the message accessors.
    static {
        final String[] descriptorData = { "\n\u0013notice_stamps.proto\u0012\bprotobuf\u001a\fnotice.proto\"L\n\fNoticeStamps\u0012\u0010\n\bhas_more\u0018\u0001 \u0002(\b\u0012*\n\u0006stamps\u0018\u0002 \u0003(\u000b2\u001a.protobuf.Notice.ListStampB&\n\u0014com.bantongzhi.rc.pbB\u000eNoticeStampsPB" };
        final Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(final Descriptors.FileDescriptor root) {
                NoticeStampsPB.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] { NoticePB.getDescriptor() }, assigner);
        internal_static_protobuf_NoticeStamps_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_protobuf_NoticeStamps_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_protobuf_NoticeStamps_descriptor, new String[] { "HasMore", "Stamps" });
        NoticePB.getDescriptor();
    }

    private NoticeStampsPB() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(final ExtensionRegistry registry) {
    }

    public interface NoticeStampsOrBuilder extends MessageOrBuilder {
        boolean hasHasMore();

        boolean getHasMore();

        List<NoticePB.Notice.ListStamp> getStampsList();

        NoticePB.Notice.ListStamp getStamps(final int index);

        int getStampsCount();

        List<? extends NoticePB.Notice.ListStampOrBuilder> getStampsOrBuilderList();

        NoticePB.Notice.ListStampOrBuilder getStampsOrBuilder(final int index);
    }

    public static final class NoticeStamps extends GeneratedMessage implements NoticeStampsOrBuilder {
        private static final long serialVersionUID = 0L;
        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        public static final int HAS_MORE_FIELD_NUMBER = 1;
        private boolean hasMore_;
        public static final int STAMPS_FIELD_NUMBER = 2;
        private List<NoticePB.Notice.ListStamp> stamps_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        public static Parser<NoticeStamps> PARSER;
        private static final NoticeStamps defaultInstance;

        private NoticeStamps(final GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private NoticeStamps(final boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static NoticeStamps getDefaultInstance() {
            return NoticeStamps.defaultInstance;
        }

        @Override
        public NoticeStamps getDefaultInstanceForType() {
            return NoticeStamps.defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private NoticeStamps(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.initFields();
            int mutable_bitField0_ = 0;
            final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            continue;
                        }
                        default: {
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                                continue;
                            }
                            continue;
                        }
                        case 8: {
                            this.bitField0_ |= 0x1;
                            this.hasMore_ = input.readBool();
                            continue;
                        }
                        case 18: {
                            if ((mutable_bitField0_ & 0x2) != 0x2) {
                                this.stamps_ = new ArrayList<NoticePB.Notice.ListStamp>();
                                mutable_bitField0_ |= 0x2;
                            }
                            this.stamps_.add(input.readMessage(NoticePB.Notice.ListStamp.PARSER, extensionRegistry));
                            continue;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            }
            finally {
                if ((mutable_bitField0_ & 0x2) == 0x2) {
                    this.stamps_ = Collections.unmodifiableList(this.stamps_);
                }
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return NoticeStampsPB.internal_static_protobuf_NoticeStamps_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return NoticeStampsPB.internal_static_protobuf_NoticeStamps_fieldAccessorTable.ensureFieldAccessorsInitialized(NoticeStamps.class, Builder.class);
        }

        @Override
        public Parser<NoticeStamps> getParserForType() {
            return NoticeStamps.PARSER;
        }

        @Override
        public boolean hasHasMore() {
            return (this.bitField0_ & 0x1) == 0x1;
        }

        @Override
        public boolean getHasMore() {
            return this.hasMore_;
        }

        @Override
        public List<NoticePB.Notice.ListStamp> getStampsList() {
            return this.stamps_;
        }

        @Override
        public List<? extends NoticePB.Notice.ListStampOrBuilder> getStampsOrBuilderList() {
            return this.stamps_;
        }

        @Override
        public int getStampsCount() {
            return this.stamps_.size();
        }

        @Override
        public NoticePB.Notice.ListStamp getStamps(final int index) {
            return this.stamps_.get(index);
        }

        @Override
        public NoticePB.Notice.ListStampOrBuilder getStampsOrBuilder(final int index) {
            return this.stamps_.get(index);
        }

        private void initFields() {
            this.hasMore_ = false;
            this.stamps_ = Collections.emptyList();
        }

        @Override
        public final boolean isInitialized() {
            final byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (!this.hasHasMore()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            for (int i = 0; i < this.getStampsCount(); ++i) {
                if (!this.getStamps(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(final CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 0x1) == 0x1) {
                output.writeBool(1, this.hasMore_);
            }
            for (int i = 0; i < this.stamps_.size(); ++i) {
                output.writeMessage(2, this.stamps_.get(i));
            }
            this.getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 0x1) == 0x1) {
                size += CodedOutputStream.computeBoolSize(1, this.hasMore_);
            }
            for (int i = 0; i < this.stamps_.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(2, this.stamps_.get(i));
            }
            size += this.getUnknownFields().getSerializedSize();
            return this.memoizedSerializedSize = size;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static NoticeStamps parseFrom(final ByteString data) throws InvalidProtocolBufferException {
            return NoticeStamps.PARSER.parseFrom(data);
        }

        public static NoticeStamps parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return NoticeStamps.PARSER.parseFrom(data, extensionRegistry);
        }

        public static NoticeStamps parseFrom(final byte[] data) throws InvalidProtocolBufferException {
            return NoticeStamps.PARSER.parseFrom(data);
        }

        public static NoticeStamps parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return NoticeStamps.PARSER.parseFrom(data, extensionRegistry);
        }

        public static NoticeStamps parseFrom(final InputStream input) throws IOException {
            return NoticeStamps.PARSER.parseFrom(input);
        }

        public static NoticeStamps parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return NoticeStamps.PARSER.parseFrom(input, extensionRegistry);
        }

        public static NoticeStamps parseDelimitedFrom(final InputStream input) throws IOException {
            return NoticeStamps.PARSER.parseDelimitedFrom(input);
        }

        public static NoticeStamps parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return NoticeStamps.PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static NoticeStamps parseFrom(final CodedInputStream input) throws IOException {
            return NoticeStamps.PARSER.parseFrom(input);
        }

        public static NoticeStamps parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return NoticeStamps.PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(final NoticeStamps prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Builder newBuilderForType(final BuilderParent parent) {
            final Builder builder = new Builder(parent);
            return builder;
        }

        static {
            PARSER = new AbstractParser<NoticeStamps>() {
                @Override
                public NoticeStamps parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new NoticeStamps(input, extensionRegistry);
                }
            };
            (defaultInstance = new NoticeStamps(true)).initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements NoticeStampsOrBuilder {
            private int bitField0_;
            private boolean hasMore_;
            private List<NoticePB.Notice.ListStamp> stamps_;
            private RepeatedFieldBuilder<NoticePB.Notice.ListStamp, NoticePB.Notice.ListStamp.Builder, NoticePB.Notice.ListStampOrBuilder> stampsBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return NoticeStampsPB.internal_static_protobuf_NoticeStamps_descriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return NoticeStampsPB.internal_static_protobuf_NoticeStamps_fieldAccessorTable.ensureFieldAccessorsInitialized(NoticeStamps.class, Builder.class);
            }

            private Builder() {
                this.stamps_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder(final BuilderParent parent) {
                super(parent);
                this.stamps_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (NoticeStamps.alwaysUseFieldBuilders) {
                    this.getStampsFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                this.hasMore_ = false;
                this.bitField0_ &= 0xFFFFFFFE;
                if (this.stampsBuilder_ == null) {
                    this.stamps_ = Collections.emptyList();
                    this.bitField0_ &= 0xFFFFFFFD;
                }
                else {
                    this.stampsBuilder_.clear();
                }
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return NoticeStampsPB.internal_static_protobuf_NoticeStamps_descriptor;
            }

            @Override
            public NoticeStamps getDefaultInstanceForType() {
                return NoticeStamps.getDefaultInstance();
            }

            @Override
            public NoticeStamps build() {
                final NoticeStamps result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public NoticeStamps buildPartial() {
                final NoticeStamps result = new NoticeStamps(this);
                final int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) == 0x1) {
                    to_bitField0_ |= 0x1;
                }
                result.hasMore_ = this.hasMore_;
                if (this.stampsBuilder_ == null) {
                    if ((this.bitField0_ & 0x2) == 0x2) {
                        this.stamps_ = Collections.unmodifiableList(this.stamps_);
                        this.bitField0_ &= 0xFFFFFFFD;
                    }
                    result.stamps_ = this.stamps_;
                }
                else {
                    result.stamps_ = this.stampsBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof NoticeStamps) {
                    return this.mergeFrom((NoticeStamps)other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(final NoticeStamps other) {
                if (other == NoticeStamps.getDefaultInstance()) {
                    return this;
                }
                if (other.hasHasMore()) {
                    this.setHasMore(other.getHasMore());
                }
                if (this.stampsBuilder_ == null) {
                    if (!other.stamps_.isEmpty()) {
                        if (this.stamps_.isEmpty()) {
                            this.stamps_ = other.stamps_;
                            this.bitField0_ &= 0xFFFFFFFD;
                        }
                        else {
                            this.ensureStampsIsMutable();
                            this.stamps_.addAll(other.stamps_);
                        }
                        this.onChanged();
                    }
                }
                else if (!other.stamps_.isEmpty()) {
                    if (this.stampsBuilder_.isEmpty()) {
                        this.stampsBuilder_.dispose();
                        this.stampsBuilder_ = null;
                        this.stamps_ = other.stamps_;
                        this.bitField0_ &= 0xFFFFFFFD;
                        this.stampsBuilder_ = (NoticeStamps.alwaysUseFieldBuilders ? this.getStampsFieldBuilder() : null);
                    }
                    else {
                        this.stampsBuilder_.addAllMessages(other.stamps_);
                    }
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!this.hasHasMore()) {
                    return false;
                }
                for (int i = 0; i < this.getStampsCount(); ++i) {
                    if (!this.getStamps(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                NoticeStamps parsedMessage = null;
                try {
                    parsedMessage = NoticeStamps.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (NoticeStamps)e.getUnfinishedMessage();
                    throw e;
                }
                finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasHasMore() {
                return (this.bitField0_ & 0x1) == 0x1;
            }

            @Override
            public boolean getHasMore() {
                return this.hasMore_;
            }

            public Builder setHasMore(final boolean value) {
                this.bitField0_ |= 0x1;
                this.hasMore_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearHasMore() {
                this.bitField0_ &= 0xFFFFFFFE;
                this.hasMore_ = false;
                this.onChanged();
                return this;
            }

            private void ensureStampsIsMutable() {
                if ((this.bitField0_ & 0x2) != 0x2) {
                    this.stamps_ = new ArrayList<NoticePB.Notice.ListStamp>(this.stamps_);
                    this.bitField0_ |= 0x2;
                }
            }

            @Override
            public List<NoticePB.Notice.ListStamp> getStampsList() {
                if (this.stampsBuilder_ == null) {
                    return Collections.unmodifiableList(this.stamps_);
                }
                return this.stampsBuilder_.getMessageList();
            }

            @Override
            public int getStampsCount() {
                if (this.stampsBuilder_ == null) {
                    return this.stamps_.size();
                }
                return this.stampsBuilder_.getCount();
            }

            @Override
            public NoticePB.Notice.ListStamp getStamps(final int index) {
                if (this.stampsBuilder_ == null) {
                    return this.stamps_.get(index);
                }
                return this.stampsBuilder_.getMessage(index);
            }

            public Builder setStamps(final int index, final NoticePB.Notice.ListStamp value) {
                if (this.stampsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.ensureStampsIsMutable();
                    this.stamps_.set(index, value);
                    this.onChanged();
                }
                else {
                    this.stampsBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setStamps(final int index, final NoticePB.Notice.ListStamp.Builder builderForValue) {
                if (this.stampsBuilder_ == null) {
                    this.ensureStampsIsMutable();
                    this.stamps_.set(index, builderForValue.build());
                    this.onChanged();
                }
                else {
                    this.stampsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addStamps(final NoticePB.Notice.ListStamp value) {
                if (this.stampsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.ensureStampsIsMutable();
                    this.stamps_.add(value);
                    this.onChanged();
                }
                else {
                    this.stampsBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addStamps(final int index, final NoticePB.Notice.ListStamp value) {
                if (this.stampsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.ensureStampsIsMutable();
                    this.stamps_.add(index, value);
                    this.onChanged();
                }
                else {
                    this.stampsBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addStamps(final NoticePB.Notice.ListStamp.Builder builderForValue) {
                if (this.stampsBuilder_ == null) {
                    this.ensureStampsIsMutable();
                    this.stamps_.add(builderForValue.build());
                    this.onChanged();
                }
                else {
                    this.stampsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addStamps(final int index, final NoticePB.Notice.ListStamp.Builder builderForValue) {
                if (this.stampsBuilder_ == null) {
                    this.ensureStampsIsMutable();
                    this.stamps_.add(index, builderForValue.build());
                    this.onChanged();
                }
                else {
                    this.stampsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllStamps(final Iterable<? extends NoticePB.Notice.ListStamp> values) {
                if (this.stampsBuilder_ == null) {
                    this.ensureStampsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.stamps_);
                    this.onChanged();
                }
                else {
                    this.stampsBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearStamps() {
                if (this.stampsBuilder_ == null) {
                    this.stamps_ = Collections.emptyList();
                    this.bitField0_ &= 0xFFFFFFFD;
                    this.onChanged();
                }
                else {
                    this.stampsBuilder_.clear();
                }
                return this;
            }

            public Builder removeStamps(final int index) {
                if (this.stampsBuilder_ == null) {
                    this.ensureStampsIsMutable();
                    this.stamps_.remove(index);
                    this.onChanged();
                }
                else {
                    this.stampsBuilder_.remove(index);
                }
                return this;
            }

            public NoticePB.Notice.ListStamp.Builder getStampsBuilder(final int index) {
                return this.getStampsFieldBuilder().getBuilder(index);
            }

            @Override
            public NoticePB.Notice.ListStampOrBuilder getStampsOrBuilder(final int index) {
                if (this.stampsBuilder_ == null) {
                    return this.stamps_.get(index);
                }
                return this.stampsBuilder_.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends NoticePB.Notice.ListStampOrBuilder> getStampsOrBuilderList() {
                if (this.stampsBuilder_ != null) {
                    return this.stampsBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.stamps_);
            }

            public NoticePB.Notice.ListStamp.Builder addStampsBuilder() {
                return this.getStampsFieldBuilder().addBuilder(NoticePB.Notice.ListStamp.getDefaultInstance());
            }

            public NoticePB.Notice.ListStamp.Builder addStampsBuilder(final int index) {
                return this.getStampsFieldBuilder().addBuilder(index, NoticePB.Notice.ListStamp.getDefaultInstance());
            }

            public List<NoticePB.Notice.ListStamp.Builder> getStampsBuilderList() {
                return this.getStampsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<NoticePB.Notice.ListStamp, NoticePB.Notice.ListStamp.Builder, NoticePB.Notice.ListStampOrBuilder> getStampsFieldBuilder() {
                if (this.stampsBuilder_ == null) {
                    this.stampsBuilder_ = new RepeatedFieldBuilder<NoticePB.Notice.ListStamp, NoticePB.Notice.ListStamp.Builder, NoticePB.Notice.ListStampOrBuilder>(this.stamps_, (this.bitField0_ & 0x2) == 0x2, this.getParentForChildren(), this.isClean());
                    this.stamps_ = null;
                }
                return this.stampsBuilder_;
            }
        }
    }
}
