/*
 * Defines the protobuf message KlassCreate, which holds a single required field, klass, of type
 * Klass.ListItem, plus any unknown fields read from the wire. Bytes become a message through
 * PARSER, whose parsePartialFrom runs the private stream constructor. A message becomes bytes
 * through writeTo, which relies on getSerializedSize to have cached sizes first. Builder holds the
 * mutable state, either as a plain klass_ value or, once requested, inside a nested field builder,
 * and build rejects a result whose klass is missing or incomplete. The outer static block must
 * build the file descriptor, which depends on KlassPB's descriptor, before getDescriptor or the
 * field accessor tables are used.
 */
package com.rendabex.rc.pb;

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
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class KlassCreatePB
{
    /**
     * Private so the holder class is never instantiated; it only groups static members.
     */
    private KlassCreatePB() { }

    /**
     * Registers nothing, so the given registry is left as it was.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) { }

    /**
     * Read-only view shared by the immutable message and its Builder, so callers can read klass
     * from either without knowing which one they hold.
     */
    public interface KlassCreateOrBuilder extends
            // @@protoc_insertion_point(interface_extends:protobuf.KlassCreate)
            MessageOrBuilder
    {
        /**
         * <code>required .protobuf.Klass.ListItem klass = 1;</code>
         */
        boolean hasKlass();

        /**
         * <code>required .protobuf.Klass.ListItem klass = 1;</code>
         */
        KlassPB.Klass.ListItem getKlass();

        /**
         * <code>required .protobuf.Klass.ListItem klass = 1;</code>
         */
        KlassPB.Klass.ListItemOrBuilder getKlassOrBuilder();
    }

    /**
     * Protobuf type {@code protobuf.KlassCreate}
     */
    public static final class KlassCreate extends GeneratedMessage
            implements KlassCreateOrBuilder
    {
        private static final long serialVersionUID = 0L;

        // Use KlassCreate.newBuilder() to construct.
        private KlassCreate(GeneratedMessage.Builder<?> builder)
        {
            super(builder);
            // Only the unknown fields come from the builder here; klass_ and bitField0_ are filled
            // in by Builder.buildPartial after this constructor returns.
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only for the default instance; it skips field setup, which the static block
         * finishes by calling initFields.
         */
        private KlassCreate(boolean noInit)
        {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Shared empty message with klass unset and its presence bit clear; Builder.mergeFrom
         * compares against it by identity.
         */
        private static final KlassCreate defaultInstance;

        public static KlassCreate getDefaultInstance()
        {
            return defaultInstance;
        }

        public KlassCreate getDefaultInstanceForType()
        {
            return defaultInstance;
        }

        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields()
        {
            return this.unknownFields;
        }

        /**
         * Reads tags until the end-of-input tag 0, or until parseUnknownField returns false. klass
         * starts as the ListItem default, so an absent field never reads as null.
         */
        private KlassCreate(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            initFields();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try
            {
                boolean done = false;
                while (!done)
                {
                    int tag = input.readTag();
                    switch (tag)
                    {
                        case 0:
                            done = true;
                            break;
                        // Tags this message does not know are kept in the unknown-field set, so
                        // they survive a parse and a re-serialize. A false return stops the loop.
                        default:
                        {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag))
                            {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2, computed as 1 << 3 | 2 = 10, which
                        // is the length-delimited encoding of a nested message.
                        case 10:
                        {
                            KlassPB.Klass.ListItem.Builder subBuilder = null;
                            // If klass already appeared earlier in the same input, the new
                            // occurrence is merged into the earlier value rather than replacing
                            // it, as protobuf does for a singular message field that repeats.
                            if (((bitField0_ & 0x00000001) == 0x00000001))
                            {
                                subBuilder = klass_.toBuilder();
                            }
                            klass_ = input.readMessage(KlassPB.Klass.ListItem.PARSER, extensionRegistry);
                            if (subBuilder != null)
                            {
                                subBuilder.mergeFrom(klass_);
                                klass_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000001;
                            break;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e)
            {
                // The partly filled message travels with the exception, so Builder.mergeFrom can
                // still merge whatever was read before the error.
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException e)
            {
                // Other I/O failures are rewrapped the same way, with the partial message
                // attached.
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            }
            finally
            {
                // Runs on both success and failure, so even a partial message attached to an
                // exception has its unknown fields set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor()
        {
            return KlassCreatePB.internal_static_protobuf_KlassCreate_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable()
        {
            // Binds the reflective accessors to the methods of KlassCreate and Builder the first
            // time this is called; later calls return the same table.
            return KlassCreatePB.internal_static_protobuf_KlassCreate_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            KlassCreate.class, Builder.class);
        }

        /**
         * Every static parseFrom below delegates here. parsePartialFrom does not check the
         * required field; the library's parseFrom wrappers do that afterwards and throw when klass
         * is missing.
         */
        public static Parser<KlassCreate> PARSER =
                new AbstractParser<KlassCreate>()
                {
                    public KlassCreate parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException
                    {
                        return new KlassCreate(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<KlassCreate> getParserForType()
        {
            return PARSER;
        }

        /**
         * Presence bits. Bit 0x1 is set when klass was read or set, and hasKlass, writeTo and
         * getSerializedSize all test it.
         */
        private int bitField0_;
        public static final int KLASS_FIELD_NUMBER = 1;
        private KlassPB.Klass.ListItem klass_;

        /**
         * <code>required .protobuf.Klass.ListItem klass = 1;</code>
         */
        public boolean hasKlass()
        {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>required .protobuf.Klass.ListItem klass = 1;</code>
         */
        public KlassPB.Klass.ListItem getKlass()
        {
            // Returns the default ListItem, not null, when klass is absent; use hasKlass to tell
            // the two cases apart.
            return klass_;
        }

        /**
         * <code>required .protobuf.Klass.ListItem klass = 1;</code>
         */
        public KlassPB.Klass.ListItemOrBuilder getKlassOrBuilder()
        {
            return klass_;
        }

        private void initFields()
        {
            klass_ = KlassPB.Klass.ListItem.getDefaultInstance();
        }

        /**
         * -1 means not yet computed, 0 means known incomplete, 1 means known complete. Caching is
         * valid because the message does not change after construction.
         */
        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized()
        {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // klass is required, so if it is absent the whole message is incomplete.
            if (!hasKlass())
            {
                memoizedIsInitialized = 0;
                return false;
            }
            // A present klass must also be complete itself, so the check recurses into the nested
            // message's own required fields.
            if (!getKlass().isInitialized())
            {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException
        {
            // Called for its side effect: it fills memoizedSerializedSize, and along the way
            // computeMessageSize caches klass's size, which writeMessage needs for the length
            // prefix.
            getSerializedSize();
            // An unset klass writes nothing at all, even though klass_ still holds the default
            // instance.
            if (((bitField0_ & 0x00000001) == 0x00000001))
            {
                output.writeMessage(1, klass_);
            }
            // Unknown fields are written after the known field, so data preserved from the input
            // is sent on unchanged.
            getUnknownFields().writeTo(output);
        }

        /**
         * -1 means not computed yet; any real size is 0 or more.
         */
        private int memoizedSerializedSize = -1;

        public int getSerializedSize()
        {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Counts the tag, the length varint and the body. For a 5-byte klass body this is 1 +
            // 1 + 5 = 7 bytes.
            if (((bitField0_ & 0x00000001) == 0x00000001))
            {
                size += CodedOutputStream
                        .computeMessageSize(1, klass_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace()
                throws ObjectStreamException
        {
            // Java serialization goes through the superclass's replacement object rather than this
            // class's fields.
            return super.writeReplace();
        }

        public static KlassCreate parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException
        {
            // Throws InvalidProtocolBufferException when the bytes are malformed or the required
            // klass is missing.
            return PARSER.parseFrom(data);
        }

        public static KlassCreate parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static KlassCreate parseFrom(byte[] data)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }

        public static KlassCreate parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static KlassCreate parseFrom(InputStream input)
                throws IOException
        {
            // Reads the message until the end of the stream, so the stream must hold this message
            // alone.
            return PARSER.parseFrom(input);
        }

        public static KlassCreate parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException
        {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static KlassCreate parseDelimitedFrom(InputStream input)
                throws IOException
        {
            // Reads a varint length prefix first, so several messages can be read one after
            // another from one stream.
            return PARSER.parseDelimitedFrom(input);
        }

        public static KlassCreate parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException
        {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static KlassCreate parseFrom(
                CodedInputStream input)
                throws IOException
        {
            return PARSER.parseFrom(input);
        }

        public static KlassCreate parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException
        {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() { return Builder.create(); }

        public Builder newBuilderForType() { return newBuilder(); }

        public static Builder newBuilder(KlassCreate prototype)
        {
            // Copies the prototype by merging it into a fresh builder; toBuilder uses this path
            // too.
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() { return newBuilder(this); }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent)
        {
            // The parent is notified of changes, which lets this builder sit inside an enclosing
            // message's builder.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code protobuf.KlassCreate}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements KlassCreateOrBuilder
        {
            public static final Descriptors.Descriptor
            getDescriptor()
            {
                return KlassCreatePB.internal_static_protobuf_KlassCreate_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable()
            {
                return KlassCreatePB.internal_static_protobuf_KlassCreate_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                KlassCreate.class, Builder.class);
            }

            // Construct using com.rendabex.rc.pb.KlassCreatePB.KlassCreate.newBuilder()
            private Builder()
            {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent)
            {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization()
            {
                // When the library flag is set, the nested field builder is created right away
                // instead of on the first getKlassBuilder call.
                if (GeneratedMessage.alwaysUseFieldBuilders)
                {
                    getKlassFieldBuilder();
                }
            }

            private static Builder create()
            {
                return new Builder();
            }

            /**
             * Resets whichever storage currently holds klass, either the plain field or the field
             * builder, and clears its presence bit.
             */
            public Builder clear()
            {
                super.clear();
                if (klassBuilder_ == null)
                {
                    klass_ = KlassPB.Klass.ListItem.getDefaultInstance();
                } else
                {
                    klassBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            public Builder clone()
            {
                // Goes through buildPartial, so a builder with klass still missing can be cloned
                // without throwing.
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
            getDescriptorForType()
            {
                return KlassCreatePB.internal_static_protobuf_KlassCreate_descriptor;
            }

            public KlassCreate getDefaultInstanceForType()
            {
                return KlassCreate.getDefaultInstance();
            }

            public KlassCreate build()
            {
                KlassCreate result = buildPartial();
                // Throws when klass is unset or incomplete; use buildPartial to skip that check.
                if (!result.isInitialized())
                {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public KlassCreate buildPartial()
            {
                KlassCreate result = new KlassCreate(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                // The presence bit is copied separately, so an unset klass stays unset in the
                // result even though a value object is still handed over.
                if (((from_bitField0_ & 0x00000001) == 0x00000001))
                {
                    to_bitField0_ |= 0x00000001;
                }
                if (klassBuilder_ == null)
                {
                    result.klass_ = klass_;
                } else
                {
                    // In this state klass_ is null and the field builder holds the current value,
                    // so that value is built from the builder.
                    result.klass_ = klassBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other)
            {
                if (other instanceof KlassCreate)
                {
                    return mergeFrom((KlassCreate) other);
                } else
                {
                    // Other message types go through the superclass's descriptor-based merge.
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(KlassCreate other)
            {
                // Merging the shared default would change nothing, so it is skipped by an identity
                // check.
                if (other == KlassCreate.getDefaultInstance()) return this;
                // Only a klass that is set is merged; an unset one leaves this builder's klass
                // untouched.
                if (other.hasKlass())
                {
                    mergeKlass(other.getKlass());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Not memoized, unlike the message's version, because the builder can still change
             * between calls.
             */
            public final boolean isInitialized()
            {
                if (!hasKlass())
                {

                    return false;
                }
                if (!getKlass().isInitialized())
                {

                    return false;
                }
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException
            {
                KlassCreate parsedMessage = null;
                try
                {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e)
                {
                    // The partial message is kept so the finally block merges it before the
                    // exception reaches the caller; the builder keeps whatever was read.
                    parsedMessage = (KlassCreate) e.getUnfinishedMessage();
                    throw e;
                } finally
                {
                    if (parsedMessage != null)
                    {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Same bit layout as the message: bit 0x1 marks klass as set.
             */
            private int bitField0_;

            /**
             * Holds klass until getKlassFieldBuilder is first called. After that it is null and
             * klassBuilder_ owns the value.
             */
            private KlassPB.Klass.ListItem klass_ = KlassPB.Klass.ListItem.getDefaultInstance();
            private SingleFieldBuilder<
                    KlassPB.Klass.ListItem, KlassPB.Klass.ListItem.Builder, KlassPB.Klass.ListItemOrBuilder> klassBuilder_;

            /**
             * <code>required .protobuf.Klass.ListItem klass = 1;</code>
             */
            public boolean hasKlass()
            {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>required .protobuf.Klass.ListItem klass = 1;</code>
             */
            public KlassPB.Klass.ListItem getKlass()
            {
                // Reads from whichever of the two storages is active, so callers never see the
                // null klass_.
                if (klassBuilder_ == null)
                {
                    return klass_;
                } else
                {
                    return klassBuilder_.getMessage();
                }
            }

            /**
             * <code>required .protobuf.Klass.ListItem klass = 1;</code>
             */
            public Builder setKlass(KlassPB.Klass.ListItem value)
            {
                if (klassBuilder_ == null)
                {
                    // The null check is explicit only on this path; on the other path the value
                    // goes straight to the field builder's setMessage.
                    if (value == null)
                    {
                        throw new NullPointerException();
                    }
                    klass_ = value;
                    // onChanged notifies any parent builder that this builder's content changed.
                    onChanged();
                } else
                {
                    klassBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * <code>required .protobuf.Klass.ListItem klass = 1;</code>
             */
            public Builder setKlass(
                    KlassPB.Klass.ListItem.Builder builderForValue)
            {
                if (klassBuilder_ == null)
                {
                    // builderForValue is built at once, so later changes to that builder do not
                    // reach this one.
                    klass_ = builderForValue.build();
                    onChanged();
                } else
                {
                    klassBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * <code>required .protobuf.Klass.ListItem klass = 1;</code>
             */
            public Builder mergeKlass(KlassPB.Klass.ListItem value)
            {
                if (klassBuilder_ == null)
                {
                    // Merges only when klass is already set and is not the shared default.
                    // Otherwise the value simply replaces it, so merging into an unset klass makes
                    // klass_ the given object itself.
                    if (((bitField0_ & 0x00000001) == 0x00000001) &&
                            klass_ != KlassPB.Klass.ListItem.getDefaultInstance())
                    {
                        klass_ =
                                KlassPB.Klass.ListItem.newBuilder(klass_).mergeFrom(value).buildPartial();
                    } else
                    {
                        klass_ = value;
                    }
                    onChanged();
                } else
                {
                    klassBuilder_.mergeFrom(value);
                }
                // The bit is set on both paths, so a merge always leaves klass present.
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * <code>required .protobuf.Klass.ListItem klass = 1;</code>
             */
            public Builder clearKlass()
            {
                if (klassBuilder_ == null)
                {
                    klass_ = KlassPB.Klass.ListItem.getDefaultInstance();
                    onChanged();
                } else
                {
                    klassBuilder_.clear();
                }
                // Clearing the bit makes hasKlass false, so build will reject the builder until
                // klass is set again.
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            /**
             * <code>required .protobuf.Klass.ListItem klass = 1;</code>
             */
            public KlassPB.Klass.ListItem.Builder getKlassBuilder()
            {
                // Asking for the nested builder marks klass present even if nothing is then
                // changed on it, so build afterwards checks the ListItem's own required fields.
                bitField0_ |= 0x00000001;
                onChanged();
                return getKlassFieldBuilder().getBuilder();
            }

            /**
             * <code>required .protobuf.Klass.ListItem klass = 1;</code>
             */
            public KlassPB.Klass.ListItemOrBuilder getKlassOrBuilder()
            {
                // Returns the live builder view when one exists, so reads reflect edits made
                // through getKlassBuilder.
                if (klassBuilder_ != null)
                {
                    return klassBuilder_.getMessageOrBuilder();
                } else
                {
                    return klass_;
                }
            }

            /**
             * <code>required .protobuf.Klass.ListItem klass = 1;</code>
             */
            private SingleFieldBuilder<
                    KlassPB.Klass.ListItem, KlassPB.Klass.ListItem.Builder, KlassPB.Klass.ListItemOrBuilder>
            getKlassFieldBuilder()
            {
                // The field builder is created lazily, seeded with the current klass value, and
                // tied to this builder's parent for change notices.
                if (klassBuilder_ == null)
                {
                    klassBuilder_ = new SingleFieldBuilder<
                            KlassPB.Klass.ListItem, KlassPB.Klass.ListItem.Builder, KlassPB.Klass.ListItemOrBuilder>(
                            getKlass(),
                            getParentForChildren(),
                            isClean());
                    // From here on every read and write of klass goes through klassBuilder_; any
                    // code that touches klass_ directly must check klassBuilder_ == null first.
                    klass_ = null;
                }
                return klassBuilder_;
            }

            // @@protoc_insertion_point(builder_scope:protobuf.KlassCreate)
        }

        static
        {
            // The noInit constructor leaves klass_ null, so initFields must follow to make klass
            // the ListItem default; the presence bit stays 0.
            defaultInstance = new KlassCreate(true);
            defaultInstance.initFields();
        }

        // @@protoc_insertion_point(class_scope:protobuf.KlassCreate)
    }

    /**
     * Descriptor of the only message type in this file, taken from index 0 of its message types.
     */
    private static final Descriptors.Descriptor
            internal_static_protobuf_KlassCreate_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable internal_static_protobuf_KlassCreate_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor()
    {
        return descriptor;
    }

    /**
     * Set inside the assigner callback during the static block below, not by a direct assignment.
     */
    private static Descriptors.FileDescriptor descriptor;

    static
    {
        // Serialized file descriptor, handed to the library unchanged.
        String[] descriptorData = {
                "\n\022klass_create.proto\022\010protobuf\032\013klass." +
                        "proto\"6\n\013KlassCreate\022\'\n\005klass\030\001 \002(\0132\030.p" +
                        "rotobuf.Klass.ListItemB#\n\022com.rendabex" +
                        ".rc.pbB\rKlassCreatePB"
        };
        // The callback stores the built root descriptor; returning null means there are no
        // extensions to register.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner()
                {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root)
                    {
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the file descriptor with KlassPB's descriptor as a dependency, because klass's
        // type is defined there.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                KlassPB.getDescriptor()
                        }, assigner);
        internal_static_protobuf_KlassCreate_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // "Klass" is the field name the reflective table uses to find hasKlass, getKlass, setKlass
        // and the other accessors.
        internal_static_protobuf_KlassCreate_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_protobuf_KlassCreate_descriptor,
                new String[]{"Klass",});
        // Touches KlassPB's descriptor again after setup so that class's static initialization has
        // run before this one completes.
        KlassPB.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
