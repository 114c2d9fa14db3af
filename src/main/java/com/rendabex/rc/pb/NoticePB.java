/*
 * Defines the in-memory form and wire encoding of a Notice message family on the protobuf runtime.
 * Notice declares no fields of its own; it groups two nested messages and three enums. ListItem
 * has twenty-five numbered fields, including an optional embedded KlassPB.Klass.ListItem.
 * ListStamp pairs a StampA with a name. Bytes enter through each type's PARSER, which calls a
 * private stream constructor that fills fields and sets presence bits. Builders collect values,
 * and buildPartial copies them into message instances. writeTo and getSerializedSize emit only
 * fields whose presence bit is set. The static block at the end must build the file descriptor
 * before any descriptor, reflection table or enum descriptor lookup is used.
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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.ObjectStreamException;

/**
 * Outer holder class. It has no instances and exists for its nested message types and for the
 * static descriptor fields that those types read by name. Its static initializer at the bottom
 * runs on first use of the class, and every getDescriptor and internalGetFieldAccessorTable call
 * below depends on that initializer having finished.
 */
public final class NoticePB
{

    private NoticePB()
    {
    } //private so this cannot be instantiated

    /**
     * Leaves the given registry unchanged because the body is empty. Callers can still call it the
     * same way they would for any other message file in the program.
     */
    public static void registerAllExtensions( ExtensionRegistry registry )
    {
    }

    /**
     * Read-side view shared by Notice and Notice.Builder. It adds nothing to MessageOrBuilder
     * because Notice declares no fields, so callers can only read unknown fields and descriptor
     * data through it.
     */
    public interface NoticeOrBuilder extends MessageOrBuilder
    {
    }

    /**
     * Field-less message. When parsing, every incoming tag is kept as an unknown field. When
     * serializing, those unknown fields are written back unchanged, so a Notice round-trips any
     * bytes it was given. The real data lives in the nested ListItem and ListStamp types and the
     * StampA, TypeA and Target enums declared inside it.
     */
    public static final class Notice extends GeneratedMessage implements NoticeOrBuilder
    {
        private static final long serialVersionUID = 0L;

        // Use Notice.newBuilder() to construct.
        private Notice( GeneratedMessage.Builder<?> builder )
        {
            // Path used by Builder.buildPartial; the superclass constructor receives the builder
            // so the runtime can link the new message to it.
            super( builder );
            // Takes the builder's unknown fields so tags merged into the builder (for example from
            // mergeFrom of another Notice) survive into the built message.
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only for the shared default instance. The flag is ignored, and field defaults are
         * filled later by the static block at the end of the class, which calls initFields.
         */
        private Notice( boolean noInit )
        {
            // The default instance starts with the empty unknown-field set, so it serializes to
            // zero bytes and getSerializedSize returns 0 for it.
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Single shared default instance. Builder.mergeFrom compares against it by identity to
         * skip merging, so it must stay one object for the life of the class.
         */
        private static final Notice defaultInstance = new Notice( true );

        public static Notice getDefaultInstance()
        {
            return defaultInstance;
        }

        public Notice getDefaultInstanceForType()
        {
            return defaultInstance;
        }

        /**
         * Assigned exactly once in each constructor. The stream constructor assigns it in its
         * finally block, so even a failed parse leaves a non-null set on the partial message.
         */
        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields()
        {
            return this.unknownFields;
        }

        /**
         * Reads tags until the end of input (tag 0) or until parseUnknownField reports a group
         * end. Because Notice has no known fields, each field goes into the unknown set. Example:
         * the bytes 0x18 0x07 arrive as tag 24, which is field 3, varint. They are stored as
         * unknown field 3 with value 7, and writeTo later emits the same two bytes.
         */
        private Notice( CodedInputStream input, ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException
        {
            // No-op for Notice, kept so every type here initializes defaults before reading the
            // stream.
            initFields();
            // Local builder that shadows the final field. It collects unknown data during the loop
            // and is frozen into this.unknownFields in the finally block.
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try
            {
                boolean done = false;
                while ( !done )
                {
                    // readTag returns 0 both at the true end of input and at the end of a
                    // length-limited region, which is how an embedded Notice stops without reading
                    // its parent's bytes.
                    int tag = input.readTag();
                    switch ( tag )
                    {
                        case 0:
                            done = true;
                            break;
                        default:
                        {
                            // parseUnknownField stores the field in the local set and returns
                            // false only when the tag closes a group, which ends this message.
                            if ( !parseUnknownField( input, unknownFields, extensionRegistry, tag ) )
                            {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            }
            catch ( InvalidProtocolBufferException e )
            {
                // Attaches this partially filled instance to the exception, so Builder.mergeFrom
                // can still merge what was read before the error and then rethrow.
                throw e.setUnfinishedMessage( this );
            }
            catch ( java.io.IOException e )
            {
                // Any other I/O failure is wrapped so parsing only ever surfaces
                // InvalidProtocolBufferException to callers, still carrying the partial message.
                throw new InvalidProtocolBufferException( e.getMessage() ).setUnfinishedMessage( this );
            }
            finally
            {
                // Runs on success and on failure alike, so the message handed out through
                // setUnfinishedMessage always has a built unknown-field set.
                this.unknownFields = unknownFields.build();
                // Runtime hook run after parsing; it is called in the same position by every
                // stream constructor in this class.
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor()
        {
            // Returns the Notice message descriptor assigned in the outer static block; it is
            // valid once NoticePB's class initialization has completed.
            return NoticePB.internal_static_protobuf_Notice_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable()
        {
            // Binds the reflective accessor table to Notice and its Builder on first call and
            // reuses it afterwards. The table was created with an empty name list because Notice
            // has no fields.
            return NoticePB.internal_static_protobuf_Notice_fieldAccessorTable.ensureFieldAccessorsInitialized( Notice.class, Builder.class );
        }

        /**
         * Parsing entry point for every static parseFrom below. parsePartialFrom skips the
         * required-field check, while the inherited parseFrom variants of AbstractParser add it.
         * For Notice that check always passes.
         */
        public static Parser<Notice> PARSER = new AbstractParser<Notice>() {
            public Notice parsePartialFrom( CodedInputStream input, ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException
            {
                return new Notice( input, extensionRegistry );
            }
        };

        @Override
        public Parser<Notice> getParserForType()
        {
            // Lets generic runtime code parse more Notices without knowing the concrete class.
            return PARSER;
        }

        /**
         * Message with twenty-five fields numbered 1 to 25: seventeen required (1–14 and 16–18)
         * and eight optional (15 and 19–25). A single int, bitField0_, records presence, with bit
         * n-1 for field n. Example: field 15 (link_to_klass) is 1 << 14 = 0x00004000, and field 25
         * is 1 << 24 = 0x01000000. Values are kept even when absent, so getters return defaults
         * for missing fields.
         */
        public static final class ListItem extends GeneratedMessage implements ListItemOrBuilder
        {
            private static final long serialVersionUID = 0L;

            // Use ListItem.newBuilder() to construct.
            private ListItem( GeneratedMessage.Builder<?> builder )
            {
                // Builder path used by Builder.buildPartial, which fills the fields and the mask
                // right after this constructor returns.
                super( builder );
                // Unknown fields accumulated in the builder, such as unrecognized enum numbers
                // merged from parsed input, carry over into the built item.
                this.unknownFields = builder.getUnknownFields();
            }

            /**
             * Used only for the default instance. Its fields stay at Java defaults (null
             * references, zeros) until the static block at the end calls initFields.
             */
            private ListItem( boolean noInit )
            {
                // Starting from the empty unknown set keeps the default instance's serialized size
                // at 0.
                this.unknownFields = UnknownFieldSet.getDefaultInstance();
            }

            /**
             * Shared default used by getDefaultInstance, by clearX methods reading default
             * strings, and as the identity short-cut in Builder.mergeFrom.
             */
            private static final ListItem defaultInstance = new ListItem( true );

            public static ListItem getDefaultInstance()
            {
                return defaultInstance;
            }

            public ListItem getDefaultInstanceForType()
            {
                return defaultInstance;
            }

            /**
             * Set once per constructor. For parsed items it also holds unrecognized enum numbers
             * for fields 9, 16 and 19.
             */
            private final UnknownFieldSet unknownFields;

            @Override
            public final UnknownFieldSet getUnknownFields()
            {
                return this.unknownFields;
            }

            /**
             * Decodes a ListItem from the stream field by field. Each recognized tag sets its
             * presence bit and overwrites the stored value, so for a repeated scalar field the
             * last occurrence wins. Unrecognized tags are kept as unknown fields. Required fields
             * are not checked here. Callers of parsePartialFrom can get an incomplete item, while
             * parseFrom checks afterwards.
             */
            private ListItem( CodedInputStream input, ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException
            {
                // Sets all fields to their declared defaults first, so anything missing from the
                // input reads as "", 0, false, NULL, TEXT, Klass or the Klass default item rather
                // than null.
                initFields();
                // Collects unknown tags and unrecognized enum numbers during the loop; it is built
                // into the final field in the finally block.
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                try
                {
                    boolean done = false;
                    while ( !done )
                    {
                        int tag = input.readTag();
                        // Each case label is a whole tag, computed as (field number << 3) | wire
                        // type. The default label appears before the numbered ones, but Java
                        // matches by value, so its position does not change which case runs.
                        switch ( tag )
                        {
                            // Tag 0 marks the end of input or of the enclosing length-limited
                            // region.
                            case 0:
                                done = true;
                                break;
                            default:
                            {
                                // Reached for field numbers above 25 and for known numbers
                                // arriving with an unexpected wire type. Both are preserved as
                                // unknown fields.
                                if ( !parseUnknownField( input, unknownFields, extensionRegistry, tag ) )
                                {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 = (1 << 3) | 2, field 1 as length-delimited. The raw bytes
                            // are stored without UTF-8 validation, and getSendTo decodes them on
                            // first call.
                            case 10:
                            {
                                ByteString bs = input.readBytes();
                                // The bit is set before the value is stored. A second field-1
                                // occurrence in the same input replaces the first value; the bit
                                // is already set.
                                bitField0_ |= 0x00000001;
                                sendTo_ = bs;
                                break;
                            }
                            // Tag 16 = 2 << 3 with wire type 0 (varint). readInt32 keeps the low
                            // 32 bits of the varint it reads.
                            case 16:
                            {
                                bitField0_ |= 0x00000002;
                                targetCount_ = input.readInt32();
                                break;
                            }
                            // Tag 26 = (3 << 3) | 2. As with every string field here, bytes are
                            // kept as a ByteString until a String getter decodes them.
                            case 26:
                            {
                                ByteString bs = input.readBytes();
                                bitField0_ |= 0x00000004;
                                intro_ = bs;
                                break;
                            }
                            // Tag 34 = (4 << 3) | 2, the content string.
                            case 34:
                            {
                                ByteString bs = input.readBytes();
                                bitField0_ |= 0x00000008;
                                content_ = bs;
                                break;
                            }
                            // Tag 40 = 5 << 3, a varint read as int32 into starCount_ with bit
                            // 0x10.
                            case 40:
                            {
                                bitField0_ |= 0x00000010;
                                starCount_ = input.readInt32();
                                break;
                            }
                            // Tag 48 = 6 << 3, agreeCount_ with bit 0x20.
                            case 48:
                            {
                                bitField0_ |= 0x00000020;
                                agreeCount_ = input.readInt32();
                                break;
                            }
                            // Tag 56 = 7 << 3, rejectCount_ with bit 0x40.
                            case 56:
                            {
                                bitField0_ |= 0x00000040;
                                rejectCount_ = input.readInt32();
                                break;
                            }
                            // Tag 64 = 8 << 3, doubtCount_ with bit 0x80.
                            case 64:
                            {
                                bitField0_ |= 0x00000080;
                                doubtCount_ = input.readInt32();
                                break;
                            }
                            // Tag 72 = 9 << 3, an enum varint. It is mapped through
                            // StampA.valueOf, which knows only the numbers 0 to 4.
                            case 72:
                            {
                                int rawValue = input.readEnum();
                                // A null result means the number has no StampA constant; it is not
                                // an error at this stage.
                                StampA value = StampA.valueOf( rawValue );
                                if ( value == null )
                                {
                                    // Unrecognized numbers are kept as unknown varint field 9 so
                                    // writeTo re-emits them, but the bit stays clear. Example:
                                    // rawValue 7 leaves stamp_ at NULL and hasStamp() false.
                                    // Because stamp is required, isInitialized then fails, and
                                    // parseFrom rejects the item.
                                    unknownFields.mergeVarintField( 9, rawValue );
                                }
                                else
                                {
                                    bitField0_ |= 0x00000100;
                                    stamp_ = value;
                                }
                                break;
                            }
                            // Tag 80 = 10 << 3, a bool varint. Any non-zero varint reads as true.
                            case 80:
                            {
                                bitField0_ |= 0x00000200;
                                isSender_ = input.readBool();
                                break;
                            }
                            // Tag 88 = 11 << 3, the in_klass bool, with bit 0x400.
                            case 88:
                            {
                                bitField0_ |= 0x00000400;
                                inKlass_ = input.readBool();
                                break;
                            }
                            // Tag 98 = (12 << 3) | 2, the sender string, with bit 0x800.
                            case 98:
                            {
                                ByteString bs = input.readBytes();
                                bitField0_ |= 0x00000800;
                                sender_ = bs;
                                break;
                            }
                            // Tag 106 = (13 << 3) | 2, reader_intro, with bit 0x1000.
                            case 106:
                            {
                                ByteString bs = input.readBytes();
                                bitField0_ |= 0x00001000;
                                readerIntro_ = bs;
                                break;
                            }
                            // Tag 114 = (14 << 3) | 2, guid, with bit 0x2000.
                            case 114:
                            {
                                ByteString bs = input.readBytes();
                                bitField0_ |= 0x00002000;
                                guid_ = bs;
                                break;
                            }
                            // Tag 122 = (15 << 3) | 2, an embedded KlassPB.Klass.ListItem encoded
                            // as length-prefixed bytes.
                            case 122:
                            {
                                KlassPB.Klass.ListItem.Builder subBuilder = null;
                                // If field 15 already appeared earlier in this input, the earlier
                                // value is captured in a builder so the new occurrence can be
                                // merged into it instead of replacing it.
                                if ( ( ( bitField0_ & 0x00004000 ) == 0x00004000 ) )
                                {
                                    subBuilder = linkToKlass_.toBuilder();
                                }
                                // readMessage limits reading to the declared length and parses a
                                // sub-message. The sub-message's required fields are not enforced
                                // at this point.
                                linkToKlass_ = input.readMessage( KlassPB.Klass.ListItem.PARSER, extensionRegistry );
                                if ( subBuilder != null )
                                {
                                    // Merging follows protobuf rules. Fields set in the later copy
                                    // overwrite, and fields set only in the earlier copy survive.
                                    // Example: if the first occurrence set only one field and the
                                    // second set a different one, the stored link has both.
                                    subBuilder.mergeFrom( linkToKlass_ );
                                    // buildPartial is used because the combined link may still
                                    // lack required fields. The outer isInitialized checks that
                                    // later.
                                    linkToKlass_ = subBuilder.buildPartial();
                                }
                                // The bit is set after both paths, so a present-but-empty link
                                // still counts as present and is serialized.
                                bitField0_ |= 0x00004000;
                                break;
                            }
                            // Tag 128 = 16 << 3. It is the first tag here that needs a two-byte
                            // varint, but readTag returns it as a plain int.
                            case 128:
                            {
                                int rawValue = input.readEnum();
                                // TypeA knows the numbers 0 to 2; anything else yields null.
                                TypeA value = TypeA.valueOf( rawValue );
                                if ( value == null )
                                {
                                    // An unrecognized type number is kept as unknown field 16.
                                    // type is required, so the item then fails isInitialized even
                                    // though getType() returns TEXT.
                                    unknownFields.mergeVarintField( 16, rawValue );
                                }
                                else
                                {
                                    bitField0_ |= 0x00008000;
                                    type_ = value;
                                }
                                break;
                            }
                            // Tag 138 = (17 << 3) | 2, url, with bit 0x10000.
                            case 138:
                            {
                                ByteString bs = input.readBytes();
                                bitField0_ |= 0x00010000;
                                url_ = bs;
                                break;
                            }
                            // Tag 146 = (18 << 3) | 2, thumbnail, with bit 0x20000.
                            case 146:
                            {
                                ByteString bs = input.readBytes();
                                bitField0_ |= 0x00020000;
                                thumbnail_ = bs;
                                break;
                            }
                            // Tag 152 = 19 << 3, the Target enum, which knows only 0 and 1.
                            case 152:
                            {
                                int rawValue = input.readEnum();
                                Target value = Target.valueOf( rawValue );
                                if ( value == null )
                                {
                                    // An unrecognized target is kept as unknown field 19. target
                                    // is optional, so the item stays initialized, and getTarget()
                                    // returns the Klass default with hasTarget() false.
                                    unknownFields.mergeVarintField( 19, rawValue );
                                }
                                else
                                {
                                    bitField0_ |= 0x00040000;
                                    target_ = value;
                                }
                                break;
                            }
                            // Tag 162 = (20 << 3) | 2, attachment_name.
                            case 162:
                            {
                                ByteString bs = input.readBytes();
                                bitField0_ |= 0x00080000;
                                attachmentName_ = bs;
                                break;
                            }
                            // Tag 168 = 21 << 3. readInt64 keeps the full 64-bit varint in
                            // createdAt_.
                            case 168:
                            {
                                bitField0_ |= 0x00100000;
                                createdAt_ = input.readInt64();
                                break;
                            }
                            // Tag 178 = (22 << 3) | 2. attachment_size is carried as a string, not
                            // a number.
                            case 178:
                            {
                                ByteString bs = input.readBytes();
                                bitField0_ |= 0x00200000;
                                attachmentSize_ = bs;
                                break;
                            }
                            // Tag 186 = (23 << 3) | 2, attachment_ext.
                            case 186:
                            {
                                ByteString bs = input.readBytes();
                                bitField0_ |= 0x00400000;
                                attachmentExt_ = bs;
                                break;
                            }
                            // Tag 192 = 24 << 3, confirm_rank as int32, with bit 0x800000.
                            case 192:
                            {
                                bitField0_ |= 0x00800000;
                                confirmRank_ = input.readInt32();
                                break;
                            }
                            // Tag 200 = 25 << 3, receiving_count, the highest bit used:
                            // 0x01000000.
                            case 200:
                            {
                                bitField0_ |= 0x01000000;
                                receivingCount_ = input.readInt32();
                                break;
                            }
                        }
                    }
                }
                catch ( InvalidProtocolBufferException e )
                {
                    // Hands the partially decoded item to the caller through the exception, so
                    // Builder.mergeFrom keeps fields read before the failure.
                    throw e.setUnfinishedMessage( this );
                }
                catch ( java.io.IOException e )
                {
                    // Wraps lower-level I/O errors in the protobuf exception type while still
                    // exposing the partial item.
                    throw new InvalidProtocolBufferException( e.getMessage() ).setUnfinishedMessage( this );
                }
                finally
                {
                    // Runs on every exit path, so unknown fields and unrecognized enum numbers
                    // read before a failure are not lost.
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                }
            }

            public static final Descriptors.Descriptor getDescriptor()
            {
                // Descriptor for the nested ListItem type, taken from the outer static block
                // (nested type index 0 of Notice).
                return NoticePB.internal_static_protobuf_Notice_ListItem_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable()
            {
                // Binds reflective accessors by the names listed in the outer static block to
                // ListItem and its Builder on first use.
                return NoticePB.internal_static_protobuf_Notice_ListItem_fieldAccessorTable.ensureFieldAccessorsInitialized( ListItem.class, Builder.class );
            }

            /**
             * Shared parser behind all static parseFrom and parseDelimitedFrom methods of ListItem
             * and behind Builder.mergeFrom(CodedInputStream).
             */
            public static Parser<ListItem> PARSER = new AbstractParser<ListItem>() {
                public ListItem parsePartialFrom( CodedInputStream input, ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException
                {
                    return new ListItem( input, extensionRegistry );
                }
            };

            @Override
            public Parser<ListItem> getParserForType()
            {
                // Lets runtime code parse more items of the same type generically.
                return PARSER;
            }

            /**
             * Presence mask of the built item, with bit n-1 for field n over 25 bits. It is filled
             * by the stream constructor or copied from the builder's mask in buildPartial.
             */
            private int bitField0_;

            // required string send_to = 1;
            public static final int SEND_TO_FIELD_NUMBER = 1;
            /**
             * Holds either a String or a ByteString. The two getters below swap the representation
             * on demand, so code touching the field directly must handle both types.
             */
            private Object sendTo_;

            /**
             * Reports presence, not content: an item whose send_to was explicitly set to "" still
             * returns true, and writeTo still emits it.
             */
            public boolean hasSendTo()
            {
                return ( ( bitField0_ & 0x00000001 ) == 0x00000001 );
            }

            /**
             * When the field still holds parsed bytes, decodes them as UTF-8 and caches the String
             * only if the bytes are valid UTF-8. Invalid input is therefore re-decoded on each
             * call, with replacement characters in the result, while getSendToBytes keeps
             * returning the original bytes.
             */
            public String getSendTo()
            {
                Object ref = sendTo_;
                if ( ref instanceof String )
                {
                    return (String) ref;
                }
                else
                {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if ( bs.isValidUtf8() )
                    {
                        sendTo_ = s;
                    }
                    return s;
                }
            }

            /**
             * Encodes a String to UTF-8 once and stores the ByteString back in the same field.
             * writeTo and getSerializedSize call this, so after serialization the field holds
             * bytes, and the next getSendTo decodes again.
             */
            public ByteString getSendToBytes()
            {
                Object ref = sendTo_;
                if ( ref instanceof String )
                {
                    ByteString b = ByteString.copyFromUtf8( (String) ref );
                    sendTo_ = b;
                    return b;
                }
                else
                {
                    return (ByteString) ref;
                }
            }

            // required int32 target_count = 2;
            public static final int TARGET_COUNT_FIELD_NUMBER = 2;
            /**
             * Zero both when absent and when explicitly zero; only hasTargetCount tells the two
             * apart.
             */
            private int targetCount_;

            public boolean hasTargetCount()
            {
                return ( ( bitField0_ & 0x00000002 ) == 0x00000002 );
            }

            /**
             * Returns 0 for an absent field because initFields set that default.
             */
            public int getTargetCount()
            {
                return targetCount_;
            }

            // required string intro = 3;
            public static final int INTRO_FIELD_NUMBER = 3;
            /**
             * Same String-or-ByteString storage as sendTo_, with presence bit 0x4.
             */
            private Object intro_;

            public boolean hasIntro()
            {
                return ( ( bitField0_ & 0x00000004 ) == 0x00000004 );
            }

            /**
             * Same lazy decode-and-cache rule as getSendTo: the String is cached only when the
             * stored bytes are valid UTF-8.
             */
            public String getIntro()
            {
                Object ref = intro_;
                if ( ref instanceof String )
                {
                    return (String) ref;
                }
                else
                {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if ( bs.isValidUtf8() )
                    {
                        intro_ = s;
                    }
                    return s;
                }
            }

            /**
             * Same encode-and-cache rule as getSendToBytes. It is used by writeTo and
             * getSerializedSize for field 3.
             */
            public ByteString getIntroBytes()
            {
                Object ref = intro_;
                if ( ref instanceof String )
                {
                    ByteString b = ByteString.copyFromUtf8( (String) ref );
                    intro_ = b;
                    return b;
                }
                else
                {
                    return (ByteString) ref;
                }
            }

            // required string content = 4;
            public static final int CONTENT_FIELD_NUMBER = 4;
            /**
             * Content text held as String or ByteString, with presence bit 0x8.
             */
            private Object content_;

            public boolean hasContent()
            {
                return ( ( bitField0_ & 0x00000008 ) == 0x00000008 );
            }

            /**
             * Decodes stored bytes to a String, caching only valid UTF-8 results.
             */
            public String getContent()
            {
                Object ref = content_;
                if ( ref instanceof String )
                {
                    return (String) ref;
                }
                else
                {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if ( bs.isValidUtf8() )
                    {
                        content_ = s;
                    }
                    return s;
                }
            }

            /**
             * Converts a String value to UTF-8 bytes and caches them for serialization of field 4.
             */
            public ByteString getContentBytes()
            {
                Object ref = content_;
                if ( ref instanceof String )
                {
                    ByteString b = ByteString.copyFromUtf8( (String) ref );
                    content_ = b;
                    return b;
                }
                else
                {
                    return (ByteString) ref;
                }
            }

            // required int32 star_count = 5;
            public static final int STAR_COUNT_FIELD_NUMBER = 5;
            /**
             * Counts for fields 5 to 8 all default to 0 and are int32. A negative value costs ten
             * payload bytes on the wire.
             */
            private int starCount_;

            public boolean hasStarCount()
            {
                return ( ( bitField0_ & 0x00000010 ) == 0x00000010 );
            }

            public int getStarCount()
            {
                return starCount_;
            }

            // required int32 agree_count = 6;
            public static final int AGREE_COUNT_FIELD_NUMBER = 6;
            private int agreeCount_;

            /**
             * Bit 0x20 tracks agree_count presence.
             */
            public boolean hasAgreeCount()
            {
                return ( ( bitField0_ & 0x00000020 ) == 0x00000020 );
            }

            public int getAgreeCount()
            {
                return agreeCount_;
            }

            // required int32 reject_count = 7;
            public static final int REJECT_COUNT_FIELD_NUMBER = 7;
            private int rejectCount_;

            /**
             * Bit 0x40 tracks reject_count presence.
             */
            public boolean hasRejectCount()
            {
                return ( ( bitField0_ & 0x00000040 ) == 0x00000040 );
            }

            public int getRejectCount()
            {
                return rejectCount_;
            }

            // required int32 doubt_count = 8;
            public static final int DOUBT_COUNT_FIELD_NUMBER = 8;
            private int doubtCount_;

            /**
             * Bit 0x80 tracks doubt_count presence.
             */
            public boolean hasDoubtCount()
            {
                return ( ( bitField0_ & 0x00000080 ) == 0x00000080 );
            }

            public int getDoubtCount()
            {
                return doubtCount_;
            }

            // required .protobuf.Notice.StampA stamp = 9;
            public static final int STAMP_FIELD_NUMBER = 9;
            /**
             * Never null after initFields or parsing. StampA.NULL is the enum constant for number
             * 0, not a Java null, and counts as a valid value once its bit is set.
             */
            private StampA stamp_;

            public boolean hasStamp()
            {
                return ( ( bitField0_ & 0x00000100 ) == 0x00000100 );
            }

            /**
             * Returns StampA.NULL when absent, which looks the same as an explicit NULL; only
             * hasStamp distinguishes them.
             */
            public StampA getStamp()
            {
                return stamp_;
            }

            // required bool is_sender = 10;
            public static final int IS_SENDER_FIELD_NUMBER = 10;
            /**
             * Booleans default to false. The has-bits 0x200 and 0x400 separate "false" from "not
             * sent".
             */
            private boolean isSender_;

            public boolean hasIsSender()
            {
                return ( ( bitField0_ & 0x00000200 ) == 0x00000200 );
            }

            public boolean getIsSender()
            {
                return isSender_;
            }

            // required bool in_klass = 11;
            public static final int IN_KLASS_FIELD_NUMBER = 11;
            private boolean inKlass_;

            public boolean hasInKlass()
            {
                return ( ( bitField0_ & 0x00000400 ) == 0x00000400 );
            }

            public boolean getInKlass()
            {
                return inKlass_;
            }

            // required string sender = 12;
            public static final int SENDER_FIELD_NUMBER = 12;
            /**
             * Sender text held as String or ByteString, with bit 0x800.
             */
            private Object sender_;

            public boolean hasSender()
            {
                return ( ( bitField0_ & 0x00000800 ) == 0x00000800 );
            }

            /**
             * Lazy UTF-8 decode of stored bytes, cached only for valid input.
             */
            public String getSender()
            {
                Object ref = sender_;
                if ( ref instanceof String )
                {
                    return (String) ref;
                }
                else
                {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if ( bs.isValidUtf8() )
                    {
                        sender_ = s;
                    }
                    return s;
                }
            }

            /**
             * Lazy UTF-8 encode of a stored String, cached for serialization of field 12.
             */
            public ByteString getSenderBytes()
            {
                Object ref = sender_;
                if ( ref instanceof String )
                {
                    ByteString b = ByteString.copyFromUtf8( (String) ref );
                    sender_ = b;
                    return b;
                }
                else
                {
                    return (ByteString) ref;
                }
            }

            // required string reader_intro = 13;
            public static final int READER_INTRO_FIELD_NUMBER = 13;
            /**
             * reader_intro storage, with bit 0x1000.
             */
            private Object readerIntro_;

            public boolean hasReaderIntro()
            {
                return ( ( bitField0_ & 0x00001000 ) == 0x00001000 );
            }

            /**
             * Same decode-and-cache rule as the other string getters.
             */
            public String getReaderIntro()
            {
                Object ref = readerIntro_;
                if ( ref instanceof String )
                {
                    return (String) ref;
                }
                else
                {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if ( bs.isValidUtf8() )
                    {
                        readerIntro_ = s;
                    }
                    return s;
                }
            }

            /**
             * Same encode-and-cache rule, used when writing field 13.
             */
            public ByteString getReaderIntroBytes()
            {
                Object ref = readerIntro_;
                if ( ref instanceof String )
                {
                    ByteString b = ByteString.copyFromUtf8( (String) ref );
                    readerIntro_ = b;
                    return b;
                }
                else
                {
                    return (ByteString) ref;
                }
            }

            // required string guid = 14;
            public static final int GUID_FIELD_NUMBER = 14;
            /**
             * guid storage, with bit 0x2000. The value is not validated in any way by this class.
             */
            private Object guid_;

            public boolean hasGuid()
            {
                return ( ( bitField0_ & 0x00002000 ) == 0x00002000 );
            }

            /**
             * Decodes stored bytes to a String, caching only valid UTF-8.
             */
            public String getGuid()
            {
                Object ref = guid_;
                if ( ref instanceof String )
                {
                    return (String) ref;
                }
                else
                {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if ( bs.isValidUtf8() )
                    {
                        guid_ = s;
                    }
                    return s;
                }
            }

            /**
             * Encodes to bytes and caches them, used when writing field 14.
             */
            public ByteString getGuidBytes()
            {
                Object ref = guid_;
                if ( ref instanceof String )
                {
                    ByteString b = ByteString.copyFromUtf8( (String) ref );
                    guid_ = b;
                    return b;
                }
                else
                {
                    return (ByteString) ref;
                }
            }

            // optional .protobuf.Klass.ListItem link_to_klass = 15;
            public static final int LINK_TO_KLASS_FIELD_NUMBER = 15;
            /**
             * Holds the Klass default item when absent, so it is never null on a built ListItem.
             */
            private KlassPB.Klass.ListItem linkToKlass_;

            public boolean hasLinkToKlass()
            {
                return ( ( bitField0_ & 0x00004000 ) == 0x00004000 );
            }

            /**
             * Returns the shared Klass default item when field 15 is absent; use hasLinkToKlass to
             * tell absent from an empty link.
             */
            public KlassPB.Klass.ListItem getLinkToKlass()
            {
                return linkToKlass_;
            }

            /**
             * A built message is its own read-only view, so the same object is returned as the
             * OrBuilder form.
             */
            public KlassPB.Klass.ListItemOrBuilder getLinkToKlassOrBuilder()
            {
                return linkToKlass_;
            }

            // required .protobuf.Notice.TypeA type = 16;
            public static final int TYPE_FIELD_NUMBER = 16;
            /**
             * Defaults to TEXT (number 0) via initFields.
             */
            private TypeA type_;

            public boolean hasType()
            {
                return ( ( bitField0_ & 0x00008000 ) == 0x00008000 );
            }

            /**
             * Returns TEXT when absent, which is the same constant an explicit TEXT would give.
             */
            public TypeA getType()
            {
                return type_;
            }

            // required string url = 17;
            public static final int URL_FIELD_NUMBER = 17;
            /**
             * url storage, with bit 0x10000, as String or ByteString.
             */
            private Object url_;

            public boolean hasUrl()
            {
                return ( ( bitField0_ & 0x00010000 ) == 0x00010000 );
            }

            /**
             * Lazy UTF-8 decode, cached only when the bytes are valid.
             */
            public String getUrl()
            {
                Object ref = url_;
                if ( ref instanceof String )
                {
                    return (String) ref;
                }
                else
                {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if ( bs.isValidUtf8() )
                    {
                        url_ = s;
                    }
                    return s;
                }
            }

            /**
             * Lazy UTF-8 encode, cached for writing field 17.
             */
            public ByteString getUrlBytes()
            {
                Object ref = url_;
                if ( ref instanceof String )
                {
                    ByteString b = ByteString.copyFromUtf8( (String) ref );
                    url_ = b;
                    return b;
                }
                else
                {
                    return (ByteString) ref;
                }
            }

            // required string thumbnail = 18;
            public static final int THUMBNAIL_FIELD_NUMBER = 18;
            /**
             * thumbnail storage, with bit 0x20000.
             */
            private Object thumbnail_;

            public boolean hasThumbnail()
            {
                return ( ( bitField0_ & 0x00020000 ) == 0x00020000 );
            }

            /**
             * Decodes stored bytes to a String on demand.
             */
            public String getThumbnail()
            {
                Object ref = thumbnail_;
                if ( ref instanceof String )
                {
                    return (String) ref;
                }
                else
                {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if ( bs.isValidUtf8() )
                    {
                        thumbnail_ = s;
                    }
                    return s;
                }
            }

            /**
             * Encodes a stored String to bytes on demand.
             */
            public ByteString getThumbnailBytes()
            {
                Object ref = thumbnail_;
                if ( ref instanceof String )
                {
                    ByteString b = ByteString.copyFromUtf8( (String) ref );
                    thumbnail_ = b;
                    return b;
                }
                else
                {
                    return (ByteString) ref;
                }
            }

            // optional .protobuf.Notice.Target target = 19 [default = Klass];
            public static final int TARGET_FIELD_NUMBER = 19;
            /**
             * Defaults to Target.Klass (number 0), matching the declared default in the field
             * comment.
             */
            private Target target_;

            public boolean hasTarget()
            {
                return ( ( bitField0_ & 0x00040000 ) == 0x00040000 );
            }

            /**
             * Returns Klass whenever field 19 is absent or arrived with an unrecognized number.
             */
            public Target getTarget()
            {
                return target_;
            }

            // optional string attachment_name = 20 [default = ""];
            public static final int ATTACHMENT_NAME_FIELD_NUMBER = 20;
            /**
             * attachment_name storage, with bit 0x80000 and default "".
             */
            private Object attachmentName_;

            public boolean hasAttachmentName()
            {
                return ( ( bitField0_ & 0x00080000 ) == 0x00080000 );
            }

            /**
             * Same lazy decode-and-cache rule as the other strings.
             */
            public String getAttachmentName()
            {
                Object ref = attachmentName_;
                if ( ref instanceof String )
                {
                    return (String) ref;
                }
                else
                {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if ( bs.isValidUtf8() )
                    {
                        attachmentName_ = s;
                    }
                    return s;
                }
            }

            /**
             * Same lazy encode-and-cache rule, used for field 20.
             */
            public ByteString getAttachmentNameBytes()
            {
                Object ref = attachmentName_;
                if ( ref instanceof String )
                {
                    ByteString b = ByteString.copyFromUtf8( (String) ref );
                    attachmentName_ = b;
                    return b;
                }
                else
                {
                    return (ByteString) ref;
                }
            }

            // optional int64 created_at = 21 [default = 0];
            public static final int CREATED_AT_FIELD_NUMBER = 21;
            /**
             * 64-bit value with default 0L. No unit or range is enforced here.
             */
            private long createdAt_;

            public boolean hasCreatedAt()
            {
                return ( ( bitField0_ & 0x00100000 ) == 0x00100000 );
            }

            public long getCreatedAt()
            {
                return createdAt_;
            }

            // optional string attachment_size = 22 [default = ""];
            public static final int ATTACHMENT_SIZE_FIELD_NUMBER = 22;
            /**
             * attachment_size is stored as text, not a number, with bit 0x200000.
             */
            private Object attachmentSize_;

            public boolean hasAttachmentSize()
            {
                return ( ( bitField0_ & 0x00200000 ) == 0x00200000 );
            }

            /**
             * Decodes stored bytes; callers needing a number must parse the returned text
             * themselves.
             */
            public String getAttachmentSize()
            {
                Object ref = attachmentSize_;
                if ( ref instanceof String )
                {
                    return (String) ref;
                }
                else
                {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if ( bs.isValidUtf8() )
                    {
                        attachmentSize_ = s;
                    }
                    return s;
                }
            }

            /**
             * Encodes a stored String to bytes for field 22.
             */
            public ByteString getAttachmentSizeBytes()
            {
                Object ref = attachmentSize_;
                if ( ref instanceof String )
                {
                    ByteString b = ByteString.copyFromUtf8( (String) ref );
                    attachmentSize_ = b;
                    return b;
                }
                else
                {
                    return (ByteString) ref;
                }
            }

            // optional string attachment_ext = 23 [default = ""];
            public static final int ATTACHMENT_EXT_FIELD_NUMBER = 23;
            /**
             * attachment_ext storage, with bit 0x400000.
             */
            private Object attachmentExt_;

            public boolean hasAttachmentExt()
            {
                return ( ( bitField0_ & 0x00400000 ) == 0x00400000 );
            }

            /**
             * Lazy decode with valid-UTF-8 caching.
             */
            public String getAttachmentExt()
            {
                Object ref = attachmentExt_;
                if ( ref instanceof String )
                {
                    return (String) ref;
                }
                else
                {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if ( bs.isValidUtf8() )
                    {
                        attachmentExt_ = s;
                    }
                    return s;
                }
            }

            /**
             * Lazy encode with caching, used for field 23.
             */
            public ByteString getAttachmentExtBytes()
            {
                Object ref = attachmentExt_;
                if ( ref instanceof String )
                {
                    ByteString b = ByteString.copyFromUtf8( (String) ref );
                    attachmentExt_ = b;
                    return b;
                }
                else
                {
                    return (ByteString) ref;
                }
            }

            // optional int32 confirm_rank = 24;
            public static final int CONFIRM_RANK_FIELD_NUMBER = 24;
            /**
             * Optional int32 with implicit default 0; presence is bit 0x800000.
             */
            private int confirmRank_;

            public boolean hasConfirmRank()
            {
                return ( ( bitField0_ & 0x00800000 ) == 0x00800000 );
            }

            public int getConfirmRank()
            {
                return confirmRank_;
            }

            // optional int32 receiving_count = 25;
            public static final int RECEIVING_COUNT_FIELD_NUMBER = 25;
            /**
             * Optional int32 with implicit default 0; presence is bit 0x01000000, the highest bit
             * used.
             */
            private int receivingCount_;

            public boolean hasReceivingCount()
            {
                return ( ( bitField0_ & 0x01000000 ) == 0x01000000 );
            }

            public int getReceivingCount()
            {
                return receivingCount_;
            }

            /**
             * Sets every field to its declared default without touching bitField0_, so nothing
             * reads as present afterwards. It is called at the start of the stream constructor and
             * once on the default instance by the static block.
             */
            private void initFields()
            {
                sendTo_ = "";
                targetCount_ = 0;
                intro_ = "";
                content_ = "";
                starCount_ = 0;
                agreeCount_ = 0;
                rejectCount_ = 0;
                doubtCount_ = 0;
                stamp_ = StampA.NULL;
                isSender_ = false;
                inKlass_ = false;
                sender_ = "";
                readerIntro_ = "";
                guid_ = "";
                linkToKlass_ = KlassPB.Klass.ListItem.getDefaultInstance();
                type_ = TypeA.TEXT;
                url_ = "";
                thumbnail_ = "";
                target_ = Target.Klass;
                attachmentName_ = "";
                createdAt_ = 0L;
                attachmentSize_ = "";
                attachmentExt_ = "";
                confirmRank_ = 0;
                receivingCount_ = 0;
            }

            /**
             * Tri-state cache: -1 means not yet checked, 0 means a required field is missing, 1
             * means complete. Caching is valid because the presence bits of a built item are not
             * changed afterwards by the code here.
             */
            private byte memoizedIsInitialized = -1;

            /**
             * Checks the seventeen required fields in field-number order, then the optional link
             * if present, and caches the first answer. Example: an item missing only url (field
             * 17) passes sixteen checks, fails at hasUrl, and stores 0, so later calls return
             * false without re-checking.
             */
            public final boolean isInitialized()
            {
                byte isInitialized = memoizedIsInitialized;
                if ( isInitialized == 1 )
                {
                    return true;
                }
                if ( isInitialized == 0 )
                {
                    return false;
                }
                if ( !hasSendTo() )
                {
                    memoizedIsInitialized = 0;
                    return false;
                }
                if ( !hasTargetCount() )
                {
                    memoizedIsInitialized = 0;
                    return false;
                }
                if ( !hasIntro() )
                {
                    memoizedIsInitialized = 0;
                    return false;
                }
                if ( !hasContent() )
                {
                    memoizedIsInitialized = 0;
                    return false;
                }
                if ( !hasStarCount() )
                {
                    memoizedIsInitialized = 0;
                    return false;
                }
                if ( !hasAgreeCount() )
                {
                    memoizedIsInitialized = 0;
                    return false;
                }
                if ( !hasRejectCount() )
                {
                    memoizedIsInitialized = 0;
                    return false;
                }
                if ( !hasDoubtCount() )
                {
                    memoizedIsInitialized = 0;
                    return false;
                }
                if ( !hasStamp() )
                {
                    memoizedIsInitialized = 0;
                    return false;
                }
                if ( !hasIsSender() )
                {
                    memoizedIsInitialized = 0;
                    return false;
                }
                if ( !hasInKlass() )
                {
                    memoizedIsInitialized = 0;
                    return false;
                }
                if ( !hasSender() )
                {
                    memoizedIsInitialized = 0;
                    return false;
                }
                if ( !hasReaderIntro() )
                {
                    memoizedIsInitialized = 0;
                    return false;
                }
                if ( !hasGuid() )
                {
                    memoizedIsInitialized = 0;
                    return false;
                }
                if ( !hasType() )
                {
                    memoizedIsInitialized = 0;
                    return false;
                }
                if ( !hasUrl() )
                {
                    memoizedIsInitialized = 0;
                    return false;
                }
                if ( !hasThumbnail() )
                {
                    memoizedIsInitialized = 0;
                    return false;
                }
                // An absent link never fails the check, but a present link must itself be
                // complete. A link merged from partial data can therefore make the whole item
                // invalid.
                if ( hasLinkToKlass() )
                {
                    if ( !getLinkToKlass().isInitialized() )
                    {
                        memoizedIsInitialized = 0;
                        return false;
                    }
                }
                memoizedIsInitialized = 1;
                return true;
            }

            /**
             * Writes present fields in ascending field-number order and then the unknown fields.
             * Any unrecognized enum numbers saved for fields 9, 16 or 19 are therefore emitted
             * after all known fields. Required fields are not checked here, so an incomplete item
             * can still be written.
             */
            public void writeTo( CodedOutputStream output ) throws java.io.IOException
            {
                // Computes and memoizes sizes first, so nested sizes are already cached when
                // length prefixes are written.
                getSerializedSize();
                if ( ( ( bitField0_ & 0x00000001 ) == 0x00000001 ) )
                {
                    // May convert and cache the String form as a ByteString as a side effect.
                    output.writeBytes( 1, getSendToBytes() );
                }
                if ( ( ( bitField0_ & 0x00000002 ) == 0x00000002 ) )
                {
                    output.writeInt32( 2, targetCount_ );
                }
                if ( ( ( bitField0_ & 0x00000004 ) == 0x00000004 ) )
                {
                    output.writeBytes( 3, getIntroBytes() );
                }
                if ( ( ( bitField0_ & 0x00000008 ) == 0x00000008 ) )
                {
                    output.writeBytes( 4, getContentBytes() );
                }
                if ( ( ( bitField0_ & 0x00000010 ) == 0x00000010 ) )
                {
                    output.writeInt32( 5, starCount_ );
                }
                if ( ( ( bitField0_ & 0x00000020 ) == 0x00000020 ) )
                {
                    output.writeInt32( 6, agreeCount_ );
                }
                if ( ( ( bitField0_ & 0x00000040 ) == 0x00000040 ) )
                {
                    output.writeInt32( 7, rejectCount_ );
                }
                if ( ( ( bitField0_ & 0x00000080 ) == 0x00000080 ) )
                {
                    output.writeInt32( 8, doubtCount_ );
                }
                if ( ( ( bitField0_ & 0x00000100 ) == 0x00000100 ) )
                {
                    // Enums are written by their wire number from getNumber, not by their
                    // declaration index.
                    output.writeEnum( 9, stamp_.getNumber() );
                }
                if ( ( ( bitField0_ & 0x00000200 ) == 0x00000200 ) )
                {
                    output.writeBool( 10, isSender_ );
                }
                if ( ( ( bitField0_ & 0x00000400 ) == 0x00000400 ) )
                {
                    output.writeBool( 11, inKlass_ );
                }
                if ( ( ( bitField0_ & 0x00000800 ) == 0x00000800 ) )
                {
                    output.writeBytes( 12, getSenderBytes() );
                }
                if ( ( ( bitField0_ & 0x00001000 ) == 0x00001000 ) )
                {
                    output.writeBytes( 13, getReaderIntroBytes() );
                }
                if ( ( ( bitField0_ & 0x00002000 ) == 0x00002000 ) )
                {
                    output.writeBytes( 14, getGuidBytes() );
                }
                if ( ( ( bitField0_ & 0x00004000 ) == 0x00004000 ) )
                {
                    // Writes the tag, the nested item's length and then its bytes, reusing the
                    // nested item's memoized size.
                    output.writeMessage( 15, linkToKlass_ );
                }
                if ( ( ( bitField0_ & 0x00008000 ) == 0x00008000 ) )
                {
                    // Field 16 needs a two-byte tag, one byte more than fields 1 to 15.
                    output.writeEnum( 16, type_.getNumber() );
                }
                if ( ( ( bitField0_ & 0x00010000 ) == 0x00010000 ) )
                {
                    output.writeBytes( 17, getUrlBytes() );
                }
                if ( ( ( bitField0_ & 0x00020000 ) == 0x00020000 ) )
                {
                    output.writeBytes( 18, getThumbnailBytes() );
                }
                if ( ( ( bitField0_ & 0x00040000 ) == 0x00040000 ) )
                {
                    output.writeEnum( 19, target_.getNumber() );
                }
                if ( ( ( bitField0_ & 0x00080000 ) == 0x00080000 ) )
                {
                    output.writeBytes( 20, getAttachmentNameBytes() );
                }
                if ( ( ( bitField0_ & 0x00100000 ) == 0x00100000 ) )
                {
                    output.writeInt64( 21, createdAt_ );
                }
                if ( ( ( bitField0_ & 0x00200000 ) == 0x00200000 ) )
                {
                    output.writeBytes( 22, getAttachmentSizeBytes() );
                }
                if ( ( ( bitField0_ & 0x00400000 ) == 0x00400000 ) )
                {
                    output.writeBytes( 23, getAttachmentExtBytes() );
                }
                if ( ( ( bitField0_ & 0x00800000 ) == 0x00800000 ) )
                {
                    output.writeInt32( 24, confirmRank_ );
                }
                if ( ( ( bitField0_ & 0x01000000 ) == 0x01000000 ) )
                {
                    output.writeInt32( 25, receivingCount_ );
                }
                // Unknown fields are appended last, which keeps unrecognized data so it is not
                // lost when an item is re-serialized.
                getUnknownFields().writeTo( output );
            }

            /**
             * -1 until the first getSerializedSize call.
             */
            private int memoizedSerializedSize = -1;

            /**
             * Sums tag, length and payload bytes for each present field plus the unknown fields,
             * and caches the total. Example: with only send_to="ab" present, the result is 1 tag
             * byte + 1 length byte + 2 data bytes = 4. Adding target_count=-1 adds 1 + 10 = 11
             * bytes, since negative int32 values take ten bytes.
             */
            public int getSerializedSize()
            {
                int size = memoizedSerializedSize;
                if ( size != -1 )
                {
                    return size;
                }

                size = 0;
                if ( ( ( bitField0_ & 0x00000001 ) == 0x00000001 ) )
                {
                    // Calls getSendToBytes, which may cache the encoded form in sendTo_.
                    size += CodedOutputStream.computeBytesSize( 1, getSendToBytes() );
                }
                if ( ( ( bitField0_ & 0x00000002 ) == 0x00000002 ) )
                {
                    size += CodedOutputStream.computeInt32Size( 2, targetCount_ );
                }
                if ( ( ( bitField0_ & 0x00000004 ) == 0x00000004 ) )
                {
                    size += CodedOutputStream.computeBytesSize( 3, getIntroBytes() );
                }
                if ( ( ( bitField0_ & 0x00000008 ) == 0x00000008 ) )
                {
                    size += CodedOutputStream.computeBytesSize( 4, getContentBytes() );
                }
                if ( ( ( bitField0_ & 0x00000010 ) == 0x00000010 ) )
                {
                    size += CodedOutputStream.computeInt32Size( 5, starCount_ );
                }
                if ( ( ( bitField0_ & 0x00000020 ) == 0x00000020 ) )
                {
                    size += CodedOutputStream.computeInt32Size( 6, agreeCount_ );
                }
                if ( ( ( bitField0_ & 0x00000040 ) == 0x00000040 ) )
                {
                    size += CodedOutputStream.computeInt32Size( 7, rejectCount_ );
                }
                if ( ( ( bitField0_ & 0x00000080 ) == 0x00000080 ) )
                {
                    size += CodedOutputStream.computeInt32Size( 8, doubtCount_ );
                }
                if ( ( ( bitField0_ & 0x00000100 ) == 0x00000100 ) )
                {
                    // Stamp numbers 0 to 4 fit in one varint byte, so field 9 costs 2 bytes when
                    // present.
                    size += CodedOutputStream.computeEnumSize( 9, stamp_.getNumber() );
                }
                if ( ( ( bitField0_ & 0x00000200 ) == 0x00000200 ) )
                {
                    size += CodedOutputStream.computeBoolSize( 10, isSender_ );
                }
                if ( ( ( bitField0_ & 0x00000400 ) == 0x00000400 ) )
                {
                    size += CodedOutputStream.computeBoolSize( 11, inKlass_ );
                }
                if ( ( ( bitField0_ & 0x00000800 ) == 0x00000800 ) )
                {
                    size += CodedOutputStream.computeBytesSize( 12, getSenderBytes() );
                }
                if ( ( ( bitField0_ & 0x00001000 ) == 0x00001000 ) )
                {
                    size += CodedOutputStream.computeBytesSize( 13, getReaderIntroBytes() );
                }
                if ( ( ( bitField0_ & 0x00002000 ) == 0x00002000 ) )
                {
                    size += CodedOutputStream.computeBytesSize( 14, getGuidBytes() );
                }
                if ( ( ( bitField0_ & 0x00004000 ) == 0x00004000 ) )
                {
                    // Includes the nested item's own size and the length prefix; the nested size
                    // is memoized inside that item.
                    size += CodedOutputStream.computeMessageSize( 15, linkToKlass_ );
                }
                if ( ( ( bitField0_ & 0x00008000 ) == 0x00008000 ) )
                {
                    // Tag 128 needs two bytes, so type costs 3 bytes when present: 2 for the tag
                    // and 1 for a value of 0 to 2.
                    size += CodedOutputStream.computeEnumSize( 16, type_.getNumber() );
                }
                if ( ( ( bitField0_ & 0x00010000 ) == 0x00010000 ) )
                {
                    size += CodedOutputStream.computeBytesSize( 17, getUrlBytes() );
                }
                if ( ( ( bitField0_ & 0x00020000 ) == 0x00020000 ) )
                {
                    size += CodedOutputStream.computeBytesSize( 18, getThumbnailBytes() );
                }
                if ( ( ( bitField0_ & 0x00040000 ) == 0x00040000 ) )
                {
                    size += CodedOutputStream.computeEnumSize( 19, target_.getNumber() );
                }
                if ( ( ( bitField0_ & 0x00080000 ) == 0x00080000 ) )
                {
                    size += CodedOutputStream.computeBytesSize( 20, getAttachmentNameBytes() );
                }
                if ( ( ( bitField0_ & 0x00100000 ) == 0x00100000 ) )
                {
                    // Large or negative createdAt_ values take up to ten bytes as a varint.
                    size += CodedOutputStream.computeInt64Size( 21, createdAt_ );
                }
                if ( ( ( bitField0_ & 0x00200000 ) == 0x00200000 ) )
                {
                    size += CodedOutputStream.computeBytesSize( 22, getAttachmentSizeBytes() );
                }
                if ( ( ( bitField0_ & 0x00400000 ) == 0x00400000 ) )
                {
                    size += CodedOutputStream.computeBytesSize( 23, getAttachmentExtBytes() );
                }
                if ( ( ( bitField0_ & 0x00800000 ) == 0x00800000 ) )
                {
                    size += CodedOutputStream.computeInt32Size( 24, confirmRank_ );
                }
                if ( ( ( bitField0_ & 0x01000000 ) == 0x01000000 ) )
                {
                    size += CodedOutputStream.computeInt32Size( 25, receivingCount_ );
                }
                // Unknown fields add their own serialized size, which is zero for items built only
                // through setters.
                size += getUnknownFields().getSerializedSize();
                // Safe to cache only because a built item's fields do not change after
                // construction; the cache is never reset.
                memoizedSerializedSize = size;
                return size;
            }

            @Override
            protected Object writeReplace() throws ObjectStreamException
            {
                // Java serialization goes through the superclass's replacement object rather than
                // the fields declared here.
                return super.writeReplace();
            }

            /**
             * Parses a whole ByteString and throws InvalidProtocolBufferException if any required
             * field is missing or the bytes are malformed.
             */
            public static ListItem parseFrom( ByteString data ) throws InvalidProtocolBufferException
            {
                return PARSER.parseFrom( data );
            }

            /**
             * Same as above, with a registry passed through to the parser.
             */
            public static ListItem parseFrom( ByteString data, ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException
            {
                return PARSER.parseFrom( data, extensionRegistry );
            }

            /**
             * Parses a byte array completely. Trailing garbage that does not form valid tags
             * causes an exception.
             */
            public static ListItem parseFrom( byte[] data ) throws InvalidProtocolBufferException
            {
                return PARSER.parseFrom( data );
            }

            /**
             * Byte-array variant taking an extension registry.
             */
            public static ListItem parseFrom( byte[] data, ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException
            {
                return PARSER.parseFrom( data, extensionRegistry );
            }

            /**
             * Reads until the stream ends, so the stream must contain exactly one item.
             */
            public static ListItem parseFrom( java.io.InputStream input ) throws java.io.IOException
            {
                return PARSER.parseFrom( input );
            }

            /**
             * InputStream variant with a registry.
             */
            public static ListItem parseFrom( java.io.InputStream input, ExtensionRegistryLite extensionRegistry ) throws java.io.IOException
            {
                return PARSER.parseFrom( input, extensionRegistry );
            }

            /**
             * Reads a varint length prefix and then that many bytes, so several items can share
             * one stream. It returns null when the stream is already at its end.
             */
            public static ListItem parseDelimitedFrom( java.io.InputStream input ) throws java.io.IOException
            {
                return PARSER.parseDelimitedFrom( input );
            }

            /**
             * Delimited variant with a registry.
             */
            public static ListItem parseDelimitedFrom( java.io.InputStream input, ExtensionRegistryLite extensionRegistry ) throws java.io.IOException
            {
                return PARSER.parseDelimitedFrom( input, extensionRegistry );
            }

            /**
             * Reads from a CodedInputStream until its end or its current limit.
             */
            public static ListItem parseFrom( CodedInputStream input ) throws java.io.IOException
            {
                return PARSER.parseFrom( input );
            }

            /**
             * CodedInputStream variant with a registry.
             */
            public static ListItem parseFrom( CodedInputStream input, ExtensionRegistryLite extensionRegistry ) throws java.io.IOException
            {
                return PARSER.parseFrom( input, extensionRegistry );
            }

            /**
             * Fresh builder with no parent and all fields at their defaults, with no bits set.
             */
            public static Builder newBuilder()
            {
                return Builder.create();
            }

            /**
             * Generic factory used by runtime code that only holds a ListItem instance.
             */
            public Builder newBuilderForType()
            {
                return newBuilder();
            }

            /**
             * Copies the prototype's present fields into a new builder. Passing the default
             * instance leaves the builder empty, because mergeFrom returns early for it.
             */
            public static Builder newBuilder( ListItem prototype )
            {
                return newBuilder().mergeFrom( prototype );
            }

            /**
             * Builder pre-filled from this item. Later changes to the builder do not touch this
             * item.
             */
            public Builder toBuilder()
            {
                return newBuilder( this );
            }

            /**
             * Builder attached to a parent builder, so changes inside it are reported upward
             * through onChanged.
             */
            @Override
            protected Builder newBuilderForType( BuilderParent parent )
            {
                // The parent link lets a nested ListItem builder inside another message builder
                // mark that outer builder as changed.
                Builder builder = new Builder( parent );
                return builder;
            }

            /**
             * Mutable counterpart of ListItem with its own presence mask and fields, using the
             * same defaults. Setters set a bit and call onChanged. Clear methods drop the bit and
             * restore the default. The embedded link lives either in linkToKlass_ or in
             * linkToKlassBuilder_; once the field builder exists, the plain field is null and the
             * field builder owns the value.
             */
            public static final class Builder extends GeneratedMessage.Builder<Builder> implements ListItemOrBuilder
            {
                public static final Descriptors.Descriptor getDescriptor()
                {
                    // Same descriptor the message class returns, so message and builder report one
                    // type.
                    return NoticePB.internal_static_protobuf_Notice_ListItem_descriptor;
                }

                protected FieldAccessorTable internalGetFieldAccessorTable()
                {
                    // Shares the message's accessor table and binds both classes on first use.
                    return NoticePB.internal_static_protobuf_Notice_ListItem_fieldAccessorTable.ensureFieldAccessorsInitialized( ListItem.class, Builder.class );
                }

                // Construct using NoticePB.Notice.ListItem.newBuilder()
                private Builder()
                {
                    super();
                    // Creates the nested field builder up front only when the runtime flag checked
                    // in maybeForceBuilderInitialization is set.
                    maybeForceBuilderInitialization();
                }

                private Builder( BuilderParent parent )
                {
                    // The parent is stored by the superclass and used by onChanged and
                    // getParentForChildren.
                    super( parent );
                    maybeForceBuilderInitialization();
                }

                /**
                 * Only field 15 is a message, so the link's field builder is the only one that can
                 * be forced here.
                 */
                private void maybeForceBuilderInitialization()
                {
                    if ( ListItem.alwaysUseFieldBuilders )
                    {
                        getLinkToKlassFieldBuilder();
                    }
                }

                private static Builder create()
                {
                    // Only way to make a parentless builder; newBuilder and clone go through it.
                    return new Builder();
                }

                /**
                 * Resets every field to its default and clears its bit, one field at a time, after
                 * the superclass drops unknown fields.
                 */
                public Builder clear()
                {
                    super.clear();
                    sendTo_ = "";
                    bitField0_ = ( bitField0_ & ~0x00000001 );
                    targetCount_ = 0;
                    bitField0_ = ( bitField0_ & ~0x00000002 );
                    intro_ = "";
                    bitField0_ = ( bitField0_ & ~0x00000004 );
                    content_ = "";
                    bitField0_ = ( bitField0_ & ~0x00000008 );
                    starCount_ = 0;
                    bitField0_ = ( bitField0_ & ~0x00000010 );
                    agreeCount_ = 0;
                    bitField0_ = ( bitField0_ & ~0x00000020 );
                    rejectCount_ = 0;
                    bitField0_ = ( bitField0_ & ~0x00000040 );
                    doubtCount_ = 0;
                    bitField0_ = ( bitField0_ & ~0x00000080 );
                    stamp_ = StampA.NULL;
                    bitField0_ = ( bitField0_ & ~0x00000100 );
                    isSender_ = false;
                    bitField0_ = ( bitField0_ & ~0x00000200 );
                    inKlass_ = false;
                    bitField0_ = ( bitField0_ & ~0x00000400 );
                    sender_ = "";
                    bitField0_ = ( bitField0_ & ~0x00000800 );
                    readerIntro_ = "";
                    bitField0_ = ( bitField0_ & ~0x00001000 );
                    guid_ = "";
                    bitField0_ = ( bitField0_ & ~0x00002000 );
                    // If a nested field builder exists it is cleared in place rather than dropped,
                    // so a child builder handed out earlier by getLinkToKlassBuilder stays
                    // connected to this builder.
                    if ( linkToKlassBuilder_ == null )
                    {
                        linkToKlass_ = KlassPB.Klass.ListItem.getDefaultInstance();
                    }
                    else
                    {
                        linkToKlassBuilder_.clear();
                    }
                    bitField0_ = ( bitField0_ & ~0x00004000 );
                    type_ = TypeA.TEXT;
                    bitField0_ = ( bitField0_ & ~0x00008000 );
                    url_ = "";
                    bitField0_ = ( bitField0_ & ~0x00010000 );
                    thumbnail_ = "";
                    bitField0_ = ( bitField0_ & ~0x00020000 );
                    target_ = Target.Klass;
                    bitField0_ = ( bitField0_ & ~0x00040000 );
                    attachmentName_ = "";
                    bitField0_ = ( bitField0_ & ~0x00080000 );
                    createdAt_ = 0L;
                    bitField0_ = ( bitField0_ & ~0x00100000 );
                    attachmentSize_ = "";
                    bitField0_ = ( bitField0_ & ~0x00200000 );
                    attachmentExt_ = "";
                    bitField0_ = ( bitField0_ & ~0x00400000 );
                    confirmRank_ = 0;
                    bitField0_ = ( bitField0_ & ~0x00800000 );
                    receivingCount_ = 0;
                    bitField0_ = ( bitField0_ & ~0x01000000 );
                    return this;
                }

                /**
                 * Copies through buildPartial, so a builder with missing required fields can still
                 * be cloned. The clone has no parent.
                 */
                public Builder clone()
                {
                    return create().mergeFrom( buildPartial() );
                }

                public Descriptors.Descriptor getDescriptorForType()
                {
                    return NoticePB.internal_static_protobuf_Notice_ListItem_descriptor;
                }

                public ListItem getDefaultInstanceForType()
                {
                    // The shared ListItem default, not a builder default.
                    return ListItem.getDefaultInstance();
                }

                /**
                 * Builds and then checks completeness, throwing an UninitializedMessageException
                 * when a required field is unset. Example: a builder with everything except guid
                 * throws, while buildPartial would return the incomplete item.
                 */
                public ListItem build()
                {
                    ListItem result = buildPartial();
                    if ( !result.isInitialized() )
                    {
                        throw newUninitializedMessageException( result );
                    }
                    return result;
                }

                /**
                 * Copies every field value whether or not its bit is set, and rebuilds the result
                 * mask bit by bit from the builder's mask. Absent fields therefore carry the
                 * builder's default values while reading as absent. String fields are shared by
                 * reference in whichever form they currently hold.
                 */
                public ListItem buildPartial()
                {
                    ListItem result = new ListItem( this );
                    // The mask is snapshotted once so every bit test below reads the same value.
                    int from_bitField0_ = bitField0_;
                    int to_bitField0_ = 0;
                    if ( ( ( from_bitField0_ & 0x00000001 ) == 0x00000001 ) )
                    {
                        to_bitField0_ |= 0x00000001;
                    }
                    result.sendTo_ = sendTo_;
                    if ( ( ( from_bitField0_ & 0x00000002 ) == 0x00000002 ) )
                    {
                        to_bitField0_ |= 0x00000002;
                    }
                    result.targetCount_ = targetCount_;
                    if ( ( ( from_bitField0_ & 0x00000004 ) == 0x00000004 ) )
                    {
                        to_bitField0_ |= 0x00000004;
                    }
                    result.intro_ = intro_;
                    if ( ( ( from_bitField0_ & 0x00000008 ) == 0x00000008 ) )
                    {
                        to_bitField0_ |= 0x00000008;
                    }
                    result.content_ = content_;
                    if ( ( ( from_bitField0_ & 0x00000010 ) == 0x00000010 ) )
                    {
                        to_bitField0_ |= 0x00000010;
                    }
                    result.starCount_ = starCount_;
                    if ( ( ( from_bitField0_ & 0x00000020 ) == 0x00000020 ) )
                    {
                        to_bitField0_ |= 0x00000020;
                    }
                    result.agreeCount_ = agreeCount_;
                    if ( ( ( from_bitField0_ & 0x00000040 ) == 0x00000040 ) )
                    {
                        to_bitField0_ |= 0x00000040;
                    }
                    result.rejectCount_ = rejectCount_;
                    if ( ( ( from_bitField0_ & 0x00000080 ) == 0x00000080 ) )
                    {
                        to_bitField0_ |= 0x00000080;
                    }
                    result.doubtCount_ = doubtCount_;
                    if ( ( ( from_bitField0_ & 0x00000100 ) == 0x00000100 ) )
                    {
                        to_bitField0_ |= 0x00000100;
                    }
                    result.stamp_ = stamp_;
                    if ( ( ( from_bitField0_ & 0x00000200 ) == 0x00000200 ) )
                    {
                        to_bitField0_ |= 0x00000200;
                    }
                    result.isSender_ = isSender_;
                    if ( ( ( from_bitField0_ & 0x00000400 ) == 0x00000400 ) )
                    {
                        to_bitField0_ |= 0x00000400;
                    }
                    result.inKlass_ = inKlass_;
                    if ( ( ( from_bitField0_ & 0x00000800 ) == 0x00000800 ) )
                    {
                        to_bitField0_ |= 0x00000800;
                    }
                    result.sender_ = sender_;
                    if ( ( ( from_bitField0_ & 0x00001000 ) == 0x00001000 ) )
                    {
                        to_bitField0_ |= 0x00001000;
                    }
                    result.readerIntro_ = readerIntro_;
                    if ( ( ( from_bitField0_ & 0x00002000 ) == 0x00002000 ) )
                    {
                        to_bitField0_ |= 0x00002000;
                    }
                    result.guid_ = guid_;
                    if ( ( ( from_bitField0_ & 0x00004000 ) == 0x00004000 ) )
                    {
                        to_bitField0_ |= 0x00004000;
                    }
                    // When a field builder exists, linkToKlass_ is null, so the value must come
                    // from the field builder instead.
                    if ( linkToKlassBuilder_ == null )
                    {
                        result.linkToKlass_ = linkToKlass_;
                    }
                    else
                    {
                        // The field builder produces the nested item here, after the bit for field
                        // 15 was copied above.
                        result.linkToKlass_ = linkToKlassBuilder_.build();
                    }
                    if ( ( ( from_bitField0_ & 0x00008000 ) == 0x00008000 ) )
                    {
                        to_bitField0_ |= 0x00008000;
                    }
                    result.type_ = type_;
                    if ( ( ( from_bitField0_ & 0x00010000 ) == 0x00010000 ) )
                    {
                        to_bitField0_ |= 0x00010000;
                    }
                    result.url_ = url_;
                    if ( ( ( from_bitField0_ & 0x00020000 ) == 0x00020000 ) )
                    {
                        to_bitField0_ |= 0x00020000;
                    }
                    result.thumbnail_ = thumbnail_;
                    if ( ( ( from_bitField0_ & 0x00040000 ) == 0x00040000 ) )
                    {
                        to_bitField0_ |= 0x00040000;
                    }
                    result.target_ = target_;
                    if ( ( ( from_bitField0_ & 0x00080000 ) == 0x00080000 ) )
                    {
                        to_bitField0_ |= 0x00080000;
                    }
                    result.attachmentName_ = attachmentName_;
                    if ( ( ( from_bitField0_ & 0x00100000 ) == 0x00100000 ) )
                    {
                        to_bitField0_ |= 0x00100000;
                    }
                    result.createdAt_ = createdAt_;
                    if ( ( ( from_bitField0_ & 0x00200000 ) == 0x00200000 ) )
                    {
                        to_bitField0_ |= 0x00200000;
                    }
                    result.attachmentSize_ = attachmentSize_;
                    if ( ( ( from_bitField0_ & 0x00400000 ) == 0x00400000 ) )
                    {
                        to_bitField0_ |= 0x00400000;
                    }
                    result.attachmentExt_ = attachmentExt_;
                    if ( ( ( from_bitField0_ & 0x00800000 ) == 0x00800000 ) )
                    {
                        to_bitField0_ |= 0x00800000;
                    }
                    result.confirmRank_ = confirmRank_;
                    if ( ( ( from_bitField0_ & 0x01000000 ) == 0x01000000 ) )
                    {
                        to_bitField0_ |= 0x01000000;
                    }
                    result.receivingCount_ = receivingCount_;
                    // The result's mask is assigned only after all values are copied; bits for
                    // fields never set stay zero.
                    result.bitField0_ = to_bitField0_;
                    // Tells the runtime this builder has produced a message, which affects how
                    // later changes are reported to a parent.
                    onBuilt();
                    return result;
                }

                /**
                 * Takes the typed fast path for another ListItem; any other message goes through
                 * the superclass's descriptor-driven merge.
                 */
                public Builder mergeFrom( Message other )
                {
                    if ( other instanceof ListItem )
                    {
                        return mergeFrom( (ListItem) other );
                    }
                    else
                    {
                        super.mergeFrom( other );
                        return this;
                    }
                }

                /**
                 * Merges only fields present in other. Present scalar and string fields overwrite,
                 * the link merges field by field, and other's unknown fields are appended.
                 * Example: this builder has intro "a" and content "c"; other has intro "b" and no
                 * content. The result has intro "b" and content "c".
                 */
                public Builder mergeFrom( ListItem other )
                {
                    // The default instance has no bits set, so merging it would change nothing;
                    // the identity check skips the work.
                    if ( other == ListItem.getDefaultInstance() )
                        return this;
                    if ( other.hasSendTo() )
                    {
                        bitField0_ |= 0x00000001;
                        // Copies the raw stored object, String or ByteString, to avoid decoding or
                        // encoding during the merge.
                        sendTo_ = other.sendTo_;
                        onChanged();
                    }
                    if ( other.hasTargetCount() )
                    {
                        // Numeric fields go through their setters, which also set the bit and call
                        // onChanged.
                        setTargetCount( other.getTargetCount() );
                    }
                    if ( other.hasIntro() )
                    {
                        bitField0_ |= 0x00000004;
                        intro_ = other.intro_;
                        onChanged();
                    }
                    if ( other.hasContent() )
                    {
                        bitField0_ |= 0x00000008;
                        content_ = other.content_;
                        onChanged();
                    }
                    if ( other.hasStarCount() )
                    {
                        setStarCount( other.getStarCount() );
                    }
                    if ( other.hasAgreeCount() )
                    {
                        setAgreeCount( other.getAgreeCount() );
                    }
                    if ( other.hasRejectCount() )
                    {
                        setRejectCount( other.getRejectCount() );
                    }
                    if ( other.hasDoubtCount() )
                    {
                        setDoubtCount( other.getDoubtCount() );
                    }
                    if ( other.hasStamp() )
                    {
                        // Goes through setStamp, which rejects null; other's stamp is never null,
                        // so this cannot throw.
                        setStamp( other.getStamp() );
                    }
                    if ( other.hasIsSender() )
                    {
                        setIsSender( other.getIsSender() );
                    }
                    if ( other.hasInKlass() )
                    {
                        setInKlass( other.getInKlass() );
                    }
                    if ( other.hasSender() )
                    {
                        bitField0_ |= 0x00000800;
                        sender_ = other.sender_;
                        onChanged();
                    }
                    if ( other.hasReaderIntro() )
                    {
                        bitField0_ |= 0x00001000;
                        readerIntro_ = other.readerIntro_;
                        onChanged();
                    }
                    if ( other.hasGuid() )
                    {
                        bitField0_ |= 0x00002000;
                        guid_ = other.guid_;
                        onChanged();
                    }
                    if ( other.hasLinkToKlass() )
                    {
                        // Merges into any existing link rather than replacing it, unlike the
                        // scalar fields above.
                        mergeLinkToKlass( other.getLinkToKlass() );
                    }
                    if ( other.hasType() )
                    {
                        setType( other.getType() );
                    }
                    if ( other.hasUrl() )
                    {
                        bitField0_ |= 0x00010000;
                        url_ = other.url_;
                        onChanged();
                    }
                    if ( other.hasThumbnail() )
                    {
                        bitField0_ |= 0x00020000;
                        thumbnail_ = other.thumbnail_;
                        onChanged();
                    }
                    if ( other.hasTarget() )
                    {
                        setTarget( other.getTarget() );
                    }
                    if ( other.hasAttachmentName() )
                    {
                        bitField0_ |= 0x00080000;
                        attachmentName_ = other.attachmentName_;
                        onChanged();
                    }
                    if ( other.hasCreatedAt() )
                    {
                        setCreatedAt( other.getCreatedAt() );
                    }
                    if ( other.hasAttachmentSize() )
                    {
                        bitField0_ |= 0x00200000;
                        attachmentSize_ = other.attachmentSize_;
                        onChanged();
                    }
                    if ( other.hasAttachmentExt() )
                    {
                        bitField0_ |= 0x00400000;
                        attachmentExt_ = other.attachmentExt_;
                        onChanged();
                    }
                    if ( other.hasConfirmRank() )
                    {
                        setConfirmRank( other.getConfirmRank() );
                    }
                    if ( other.hasReceivingCount() )
                    {
                        setReceivingCount( other.getReceivingCount() );
                    }
                    // Appends other's unknown fields, including any unrecognized enum numbers it
                    // kept.
                    this.mergeUnknownFields( other.getUnknownFields() );
                    return this;
                }

                /**
                 * Same required-field rules as ListItem.isInitialized, recomputed on every call
                 * because a builder keeps changing.
                 */
                public final boolean isInitialized()
                {
                    if ( !hasSendTo() )
                    {

                        return false;
                    }
                    if ( !hasTargetCount() )
                    {

                        return false;
                    }
                    if ( !hasIntro() )
                    {

                        return false;
                    }
                    if ( !hasContent() )
                    {

                        return false;
                    }
                    if ( !hasStarCount() )
                    {

                        return false;
                    }
                    if ( !hasAgreeCount() )
                    {

                        return false;
                    }
                    if ( !hasRejectCount() )
                    {

                        return false;
                    }
                    if ( !hasDoubtCount() )
                    {

                        return false;
                    }
                    if ( !hasStamp() )
                    {

                        return false;
                    }
                    if ( !hasIsSender() )
                    {

                        return false;
                    }
                    if ( !hasInKlass() )
                    {

                        return false;
                    }
                    if ( !hasSender() )
                    {

                        return false;
                    }
                    if ( !hasReaderIntro() )
                    {

                        return false;
                    }
                    if ( !hasGuid() )
                    {

                        return false;
                    }
                    if ( !hasType() )
                    {

                        return false;
                    }
                    if ( !hasUrl() )
                    {

                        return false;
                    }
                    if ( !hasThumbnail() )
                    {

                        return false;
                    }
                    if ( hasLinkToKlass() )
                    {
                        if ( !getLinkToKlass().isInitialized() )
                        {

                            return false;
                        }
                    }
                    return true;
                }

                /**
                 * Parses one ListItem from the stream and merges it into this builder. On a parse
                 * error, the partial item taken from the exception is still merged in the finally
                 * block before the error propagates, so fields read before the failure are kept.
                 */
                public Builder mergeFrom( CodedInputStream input, ExtensionRegistryLite extensionRegistry ) throws java.io.IOException
                {
                    ListItem parsedMessage = null;
                    try
                    {
                        // parsePartialFrom skips the required-field check; build() applies it
                        // later.
                        parsedMessage = PARSER.parsePartialFrom( input, extensionRegistry );
                    }
                    catch ( InvalidProtocolBufferException e )
                    {
                        // The cast matches the type that the stream constructor attached through
                        // setUnfinishedMessage.
                        parsedMessage = (ListItem) e.getUnfinishedMessage();
                        throw e;
                    }
                    finally
                    {
                        if ( parsedMessage != null )
                        {
                            mergeFrom( parsedMessage );
                        }
                    }
                    return this;
                }

                /**
                 * Builder-side presence mask, with the same bit layout as the message's
                 * bitField0_.
                 */
                private int bitField0_;

                // required string send_to = 1;
                private Object sendTo_ = "";

                /**
                 * True after setSendTo or setSendToBytes even with an empty value, and false again
                 * after clearSendTo.
                 */
                public boolean hasSendTo()
                {
                    return ( ( bitField0_ & 0x00000001 ) == 0x00000001 );
                }

                /**
                 * Same decode-and-cache rule as the message getter, with the branches in the
                 * opposite order.
                 */
                public String getSendTo()
                {
                    Object ref = sendTo_;
                    if ( !( ref instanceof String ) )
                    {
                        ByteString bs = (ByteString) ref;
                        String s = bs.toStringUtf8();
                        if ( bs.isValidUtf8() )
                        {
                            sendTo_ = s;
                        }
                        return s;
                    }
                    else
                    {
                        return (String) ref;
                    }
                }

                /**
                 * Caches the UTF-8 bytes in the builder's field; buildPartial then copies the
                 * bytes form.
                 */
                public ByteString getSendToBytes()
                {
                    Object ref = sendTo_;
                    if ( ref instanceof String )
                    {
                        ByteString b = ByteString.copyFromUtf8( (String) ref );
                        sendTo_ = b;
                        return b;
                    }
                    else
                    {
                        return (ByteString) ref;
                    }
                }

                /**
                 * Null is rejected before any state changes, so a failed call leaves the bit and
                 * value untouched.
                 */
                public Builder setSendTo( String value )
                {
                    if ( value == null )
                    {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000001;
                    sendTo_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * The default comes from the default instance's getter, which returns "" once
                 * class initialization has run.
                 */
                public Builder clearSendTo()
                {
                    bitField0_ = ( bitField0_ & ~0x00000001 );
                    sendTo_ = getDefaultInstance().getSendTo();
                    onChanged();
                    return this;
                }

                /**
                 * Stores the bytes without a UTF-8 check. Invalid bytes are written to the wire
                 * unchanged, while getSendTo returns a decoded copy with replacement characters.
                 */
                public Builder setSendToBytes( ByteString value )
                {
                    if ( value == null )
                    {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000001;
                    sendTo_ = value;
                    onChanged();
                    return this;
                }

                // required int32 target_count = 2;
                private int targetCount_;

                /**
                 * Bit 0x2; setting 0 still counts as present.
                 */
                public boolean hasTargetCount()
                {
                    return ( ( bitField0_ & 0x00000002 ) == 0x00000002 );
                }

                public int getTargetCount()
                {
                    return targetCount_;
                }

                /**
                 * Accepts any int. Negative values serialize as ten-byte varints.
                 */
                public Builder setTargetCount( int value )
                {
                    bitField0_ |= 0x00000002;
                    targetCount_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Restores 0 and drops presence, so build() fails until the count is set again.
                 */
                public Builder clearTargetCount()
                {
                    bitField0_ = ( bitField0_ & ~0x00000002 );
                    targetCount_ = 0;
                    onChanged();
                    return this;
                }

                // required string intro = 3;
                private Object intro_ = "";

                /**
                 * Bit 0x4 for the required intro string.
                 */
                public boolean hasIntro()
                {
                    return ( ( bitField0_ & 0x00000004 ) == 0x00000004 );
                }

                /**
                 * Decodes and caches the builder's stored bytes when they are valid UTF-8.
                 */
                public String getIntro()
                {
                    Object ref = intro_;
                    if ( !( ref instanceof String ) )
                    {
                        ByteString bs = (ByteString) ref;
                        String s = bs.toStringUtf8();
                        if ( bs.isValidUtf8() )
                        {
                            intro_ = s;
                        }
                        return s;
                    }
                    else
                    {
                        return (String) ref;
                    }
                }

                /**
                 * Encodes and caches the builder's stored String.
                 */
                public ByteString getIntroBytes()
                {
                    Object ref = intro_;
                    if ( ref instanceof String )
                    {
                        ByteString b = ByteString.copyFromUtf8( (String) ref );
                        intro_ = b;
                        return b;
                    }
                    else
                    {
                        return (ByteString) ref;
                    }
                }

                /**
                 * Null rejected; any other String, including "", marks intro present.
                 */
                public Builder setIntro( String value )
                {
                    if ( value == null )
                    {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000004;
                    intro_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Resets intro to the default instance's value and clears its bit.
                 */
                public Builder clearIntro()
                {
                    bitField0_ = ( bitField0_ & ~0x00000004 );
                    intro_ = getDefaultInstance().getIntro();
                    onChanged();
                    return this;
                }

                /**
                 * Bytes stored as given, without a UTF-8 check.
                 */
                public Builder setIntroBytes( ByteString value )
                {
                    if ( value == null )
                    {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000004;
                    intro_ = value;
                    onChanged();
                    return this;
                }

                // required string content = 4;
                private Object content_ = "";

                /**
                 * Bit 0x8 for the required content string.
                 */
                public boolean hasContent()
                {
                    return ( ( bitField0_ & 0x00000008 ) == 0x00000008 );
                }

                /**
                 * Same lazy decode as the other builder string getters.
                 */
                public String getContent()
                {
                    Object ref = content_;
                    if ( !( ref instanceof String ) )
                    {
                        ByteString bs = (ByteString) ref;
                        String s = bs.toStringUtf8();
                        if ( bs.isValidUtf8() )
                        {
                            content_ = s;
                        }
                        return s;
                    }
                    else
                    {
                        return (String) ref;
                    }
                }

                /**
                 * Same lazy encode as the other builder string getters.
                 */
                public ByteString getContentBytes()
                {
                    Object ref = content_;
                    if ( ref instanceof String )
                    {
                        ByteString b = ByteString.copyFromUtf8( (String) ref );
                        content_ = b;
                        return b;
                    }
                    else
                    {
                        return (ByteString) ref;
                    }
                }

                /**
                 * Rejects null and otherwise marks content present.
                 */
                public Builder setContent( String value )
                {
                    if ( value == null )
                    {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000008;
                    content_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Returns content to "" and to absent.
                 */
                public Builder clearContent()
                {
                    bitField0_ = ( bitField0_ & ~0x00000008 );
                    content_ = getDefaultInstance().getContent();
                    onChanged();
                    return this;
                }

                /**
                 * Accepts raw bytes for content without validating them.
                 */
                public Builder setContentBytes( ByteString value )
                {
                    if ( value == null )
                    {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000008;
                    content_ = value;
                    onChanged();
                    return this;
                }

                // required int32 star_count = 5;
                private int starCount_;

                /**
                 * Bit 0x10 for star_count.
                 */
                public boolean hasStarCount()
                {
                    return ( ( bitField0_ & 0x00000010 ) == 0x00000010 );
                }

                public int getStarCount()
                {
                    return starCount_;
                }

                /**
                 * Any int accepted, and the bit is set even for 0.
                 */
                public Builder setStarCount( int value )
                {
                    bitField0_ |= 0x00000010;
                    starCount_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Restores 0 and clears bit 0x10.
                 */
                public Builder clearStarCount()
                {
                    bitField0_ = ( bitField0_ & ~0x00000010 );
                    starCount_ = 0;
                    onChanged();
                    return this;
                }

                // required int32 agree_count = 6;
                private int agreeCount_;

                /**
                 * Bit 0x20 for agree_count.
                 */
                public boolean hasAgreeCount()
                {
                    return ( ( bitField0_ & 0x00000020 ) == 0x00000020 );
                }

                public int getAgreeCount()
                {
                    return agreeCount_;
                }

                /**
                 * Sets agree_count and its bit and notifies any parent.
                 */
                public Builder setAgreeCount( int value )
                {
                    bitField0_ |= 0x00000020;
                    agreeCount_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Clears agree_count back to 0 and absent.
                 */
                public Builder clearAgreeCount()
                {
                    bitField0_ = ( bitField0_ & ~0x00000020 );
                    agreeCount_ = 0;
                    onChanged();
                    return this;
                }

                // required int32 reject_count = 7;
                private int rejectCount_;

                /**
                 * Bit 0x40 for reject_count.
                 */
                public boolean hasRejectCount()
                {
                    return ( ( bitField0_ & 0x00000040 ) == 0x00000040 );
                }

                public int getRejectCount()
                {
                    return rejectCount_;
                }

                /**
                 * Sets reject_count and its bit.
                 */
                public Builder setRejectCount( int value )
                {
                    bitField0_ |= 0x00000040;
                    rejectCount_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Clears reject_count back to 0 and absent.
                 */
                public Builder clearRejectCount()
                {
                    bitField0_ = ( bitField0_ & ~0x00000040 );
                    rejectCount_ = 0;
                    onChanged();
                    return this;
                }

                // required int32 doubt_count = 8;
                private int doubtCount_;

                /**
                 * Bit 0x80 for doubt_count.
                 */
                public boolean hasDoubtCount()
                {
                    return ( ( bitField0_ & 0x00000080 ) == 0x00000080 );
                }

                public int getDoubtCount()
                {
                    return doubtCount_;
                }

                /**
                 * Sets doubt_count and its bit.
                 */
                public Builder setDoubtCount( int value )
                {
                    bitField0_ |= 0x00000080;
                    doubtCount_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Clears doubt_count back to 0 and absent.
                 */
                public Builder clearDoubtCount()
                {
                    bitField0_ = ( bitField0_ & ~0x00000080 );
                    doubtCount_ = 0;
                    onChanged();
                    return this;
                }

                // required .protobuf.Notice.StampA stamp = 9;
                private StampA stamp_ = StampA.NULL;

                /**
                 * Bit 0x100; an explicit StampA.NULL counts as present and satisfies the required
                 * check.
                 */
                public boolean hasStamp()
                {
                    return ( ( bitField0_ & 0x00000100 ) == 0x00000100 );
                }

                public StampA getStamp()
                {
                    return stamp_;
                }

                /**
                 * Rejects Java null but accepts StampA.NULL, which is an ordinary constant with
                 * number 0.
                 */
                public Builder setStamp( StampA value )
                {
                    if ( value == null )
                    {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000100;
                    stamp_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Resets to StampA.NULL and clears the bit, so build() fails until a stamp is set
                 * again.
                 */
                public Builder clearStamp()
                {
                    bitField0_ = ( bitField0_ & ~0x00000100 );
                    stamp_ = StampA.NULL;
                    onChanged();
                    return this;
                }

                // required bool is_sender = 10;
                private boolean isSender_;

                /**
                 * Bit 0x200 separates an explicit false from an unset is_sender.
                 */
                public boolean hasIsSender()
                {
                    return ( ( bitField0_ & 0x00000200 ) == 0x00000200 );
                }

                public boolean getIsSender()
                {
                    return isSender_;
                }

                /**
                 * Either boolean marks the field present.
                 */
                public Builder setIsSender( boolean value )
                {
                    bitField0_ |= 0x00000200;
                    isSender_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Restores false and clears presence.
                 */
                public Builder clearIsSender()
                {
                    bitField0_ = ( bitField0_ & ~0x00000200 );
                    isSender_ = false;
                    onChanged();
                    return this;
                }

                // required bool in_klass = 11;
                private boolean inKlass_;

                /**
                 * Bit 0x400 for in_klass.
                 */
                public boolean hasInKlass()
                {
                    return ( ( bitField0_ & 0x00000400 ) == 0x00000400 );
                }

                public boolean getInKlass()
                {
                    return inKlass_;
                }

                /**
                 * Sets in_klass and its bit.
                 */
                public Builder setInKlass( boolean value )
                {
                    bitField0_ |= 0x00000400;
                    inKlass_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Restores false and clears bit 0x400.
                 */
                public Builder clearInKlass()
                {
                    bitField0_ = ( bitField0_ & ~0x00000400 );
                    inKlass_ = false;
                    onChanged();
                    return this;
                }

                // required string sender = 12;
                private Object sender_ = "";

                /**
                 * Bit 0x800 for the required sender string.
                 */
                public boolean hasSender()
                {
                    return ( ( bitField0_ & 0x00000800 ) == 0x00000800 );
                }

                /**
                 * Lazy decode of stored bytes, cached only when valid.
                 */
                public String getSender()
                {
                    Object ref = sender_;
                    if ( !( ref instanceof String ) )
                    {
                        ByteString bs = (ByteString) ref;
                        String s = bs.toStringUtf8();
                        if ( bs.isValidUtf8() )
                        {
                            sender_ = s;
                        }
                        return s;
                    }
                    else
                    {
                        return (String) ref;
                    }
                }

                /**
                 * Lazy encode of a stored String, cached for building.
                 */
                public ByteString getSenderBytes()
                {
                    Object ref = sender_;
                    if ( ref instanceof String )
                    {
                        ByteString b = ByteString.copyFromUtf8( (String) ref );
                        sender_ = b;
                        return b;
                    }
                    else
                    {
                        return (ByteString) ref;
                    }
                }

                /**
                 * Rejects null; otherwise marks sender present.
                 */
                public Builder setSender( String value )
                {
                    if ( value == null )
                    {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000800;
                    sender_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Resets sender to "" and absent.
                 */
                public Builder clearSender()
                {
                    bitField0_ = ( bitField0_ & ~0x00000800 );
                    sender_ = getDefaultInstance().getSender();
                    onChanged();
                    return this;
                }

                /**
                 * Stores raw sender bytes without validation.
                 */
                public Builder setSenderBytes( ByteString value )
                {
                    if ( value == null )
                    {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000800;
                    sender_ = value;
                    onChanged();
                    return this;
                }

                // required string reader_intro = 13;
                private Object readerIntro_ = "";

                /**
                 * Bit 0x1000 for reader_intro.
                 */
                public boolean hasReaderIntro()
                {
                    return ( ( bitField0_ & 0x00001000 ) == 0x00001000 );
                }

                /**
                 * Lazy decode with valid-UTF-8 caching.
                 */
                public String getReaderIntro()
                {
                    Object ref = readerIntro_;
                    if ( !( ref instanceof String ) )
                    {
                        ByteString bs = (ByteString) ref;
                        String s = bs.toStringUtf8();
                        if ( bs.isValidUtf8() )
                        {
                            readerIntro_ = s;
                        }
                        return s;
                    }
                    else
                    {
                        return (String) ref;
                    }
                }

                /**
                 * Lazy encode with caching.
                 */
                public ByteString getReaderIntroBytes()
                {
                    Object ref = readerIntro_;
                    if ( ref instanceof String )
                    {
                        ByteString b = ByteString.copyFromUtf8( (String) ref );
                        readerIntro_ = b;
                        return b;
                    }
                    else
                    {
                        return (ByteString) ref;
                    }
                }

                /**
                 * Rejects null; otherwise sets reader_intro and its bit.
                 */
                public Builder setReaderIntro( String value )
                {
                    if ( value == null )
                    {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00001000;
                    readerIntro_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Resets reader_intro to "" and absent.
                 */
                public Builder clearReaderIntro()
                {
                    bitField0_ = ( bitField0_ & ~0x00001000 );
                    readerIntro_ = getDefaultInstance().getReaderIntro();
                    onChanged();
                    return this;
                }

                /**
                 * Stores raw reader_intro bytes without validation.
                 */
                public Builder setReaderIntroBytes( ByteString value )
                {
                    if ( value == null )
                    {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00001000;
                    readerIntro_ = value;
                    onChanged();
                    return this;
                }

                // required string guid = 14;
                private Object guid_ = "";

                /**
                 * Bit 0x2000 for guid.
                 */
                public boolean hasGuid()
                {
                    return ( ( bitField0_ & 0x00002000 ) == 0x00002000 );
                }

                /**
                 * Lazy decode of stored guid bytes.
                 */
                public String getGuid()
                {
                    Object ref = guid_;
                    if ( !( ref instanceof String ) )
                    {
                        ByteString bs = (ByteString) ref;
                        String s = bs.toStringUtf8();
                        if ( bs.isValidUtf8() )
                        {
                            guid_ = s;
                        }
                        return s;
                    }
                    else
                    {
                        return (String) ref;
                    }
                }

                /**
                 * Lazy encode of a stored guid String.
                 */
                public ByteString getGuidBytes()
                {
                    Object ref = guid_;
                    if ( ref instanceof String )
                    {
                        ByteString b = ByteString.copyFromUtf8( (String) ref );
                        guid_ = b;
                        return b;
                    }
                    else
                    {
                        return (ByteString) ref;
                    }
                }

                /**
                 * Rejects null; any other value, including "", is accepted.
                 */
                public Builder setGuid( String value )
                {
                    if ( value == null )
                    {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00002000;
                    guid_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Resets guid to "" and absent.
                 */
                public Builder clearGuid()
                {
                    bitField0_ = ( bitField0_ & ~0x00002000 );
                    guid_ = getDefaultInstance().getGuid();
                    onChanged();
                    return this;
                }

                /**
                 * Stores raw guid bytes as given.
                 */
                public Builder setGuidBytes( ByteString value )
                {
                    if ( value == null )
                    {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00002000;
                    guid_ = value;
                    onChanged();
                    return this;
                }

                // optional .protobuf.Klass.ListItem link_to_klass = 15;
                private KlassPB.Klass.ListItem linkToKlass_ = KlassPB.Klass.ListItem.getDefaultInstance();

                /**
                 * Bit 0x4000. It is also set by getLinkToKlassBuilder even if nothing is then
                 * changed through it.
                 */
                public boolean hasLinkToKlass()
                {
                    return ( ( bitField0_ & 0x00004000 ) == 0x00004000 );
                }

                /**
                 * Reads from the field builder once one exists, because linkToKlass_ is then null.
                 */
                public KlassPB.Klass.ListItem getLinkToKlass()
                {
                    if ( linkToKlassBuilder_ == null )
                    {
                        return linkToKlass_;
                    }
                    else
                    {
                        return linkToKlassBuilder_.getMessage();
                    }
                }

                /**
                 * Replaces the whole link. Only the plain path checks for null here; the
                 * field-builder path hands the value to setMessage.
                 */
                public Builder setLinkToKlass( KlassPB.Klass.ListItem value )
                {
                    if ( linkToKlassBuilder_ == null )
                    {
                        if ( value == null )
                        {
                            throw new NullPointerException();
                        }
                        linkToKlass_ = value;
                        onChanged();
                    }
                    else
                    {
                        linkToKlassBuilder_.setMessage( value );
                    }
                    bitField0_ |= 0x00004000;
                    return this;
                }

                /**
                 * Calls build() on the given builder, so it throws if that builder lacks required
                 * Klass fields. Later changes to builderForValue do not affect this builder.
                 */
                public Builder setLinkToKlass( KlassPB.Klass.ListItem.Builder builderForValue )
                {
                    if ( linkToKlassBuilder_ == null )
                    {
                        linkToKlass_ = builderForValue.build();
                        onChanged();
                    }
                    else
                    {
                        linkToKlassBuilder_.setMessage( builderForValue.build() );
                    }
                    bitField0_ |= 0x00004000;
                    return this;
                }

                /**
                 * Merges into an existing non-default link, otherwise adopts value directly.
                 * Example: with no link present, the given item is stored by reference. With a
                 * present link, fields set in value overwrite and the others remain.
                 */
                public Builder mergeLinkToKlass( KlassPB.Klass.ListItem value )
                {
                    if ( linkToKlassBuilder_ == null )
                    {
                        // Both conditions are needed. A set bit holding the shared default has
                        // nothing to merge into, and adopting value avoids a needless copy.
                        if ( ( ( bitField0_ & 0x00004000 ) == 0x00004000 ) && linkToKlass_ != KlassPB.Klass.ListItem.getDefaultInstance() )
                        {
                            // buildPartial keeps the merged link even if it lacks required fields;
                            // isInitialized reports that later.
                            linkToKlass_ = KlassPB.Klass.ListItem.newBuilder( linkToKlass_ ).mergeFrom( value ).buildPartial();
                        }
                        else
                        {
                            linkToKlass_ = value;
                        }
                        onChanged();
                    }
                    else
                    {
                        linkToKlassBuilder_.mergeFrom( value );
                    }
                    bitField0_ |= 0x00004000;
                    return this;
                }

                /**
                 * Resets the link to the Klass default, or clears the field builder in place, and
                 * drops bit 0x4000.
                 */
                public Builder clearLinkToKlass()
                {
                    if ( linkToKlassBuilder_ == null )
                    {
                        linkToKlass_ = KlassPB.Klass.ListItem.getDefaultInstance();
                        onChanged();
                    }
                    else
                    {
                        linkToKlassBuilder_.clear();
                    }
                    bitField0_ = ( bitField0_ & ~0x00004000 );
                    return this;
                }

                /**
                 * Marks the link present immediately and switches storage to the field builder
                 * permanently. Calling it and changing nothing still serializes an empty link.
                 */
                public KlassPB.Klass.ListItem.Builder getLinkToKlassBuilder()
                {
                    bitField0_ |= 0x00004000;
                    onChanged();
                    return getLinkToKlassFieldBuilder().getBuilder();
                }

                /**
                 * Returns the live nested builder view when one exists, avoiding a build of the
                 * nested value.
                 */
                public KlassPB.Klass.ListItemOrBuilder getLinkToKlassOrBuilder()
                {
                    if ( linkToKlassBuilder_ != null )
                    {
                        return linkToKlassBuilder_.getMessageOrBuilder();
                    }
                    else
                    {
                        return linkToKlass_;
                    }
                }

                /**
                 * Null until a nested builder is first requested or forced; after that it owns the
                 * link value.
                 */
                private SingleFieldBuilder<KlassPB.Klass.ListItem, KlassPB.Klass.ListItem.Builder, KlassPB.Klass.ListItemOrBuilder> linkToKlassBuilder_;

                /**
                 * Creates the field builder lazily from the current link, this builder as parent,
                 * and the clean flag.
                 */
                private SingleFieldBuilder<KlassPB.Klass.ListItem, KlassPB.Klass.ListItem.Builder, KlassPB.Klass.ListItemOrBuilder> getLinkToKlassFieldBuilder()
                {
                    if ( linkToKlassBuilder_ == null )
                    {
                        linkToKlassBuilder_ = new SingleFieldBuilder<KlassPB.Klass.ListItem, KlassPB.Klass.ListItem.Builder, KlassPB.Klass.ListItemOrBuilder>( getLinkToKlass(), getParentForChildren(), isClean() );
                        // Nulling the plain field leaves the field builder as the only holder of
                        // the value; every accessor above checks for it first.
                        linkToKlass_ = null;
                    }
                    return linkToKlassBuilder_;
                }

                // required .protobuf.Notice.TypeA type = 16;
                private TypeA type_ = TypeA.TEXT;

                /**
                 * Bit 0x8000 for the required type.
                 */
                public boolean hasType()
                {
                    return ( ( bitField0_ & 0x00008000 ) == 0x00008000 );
                }

                /**
                 * Returns TEXT when unset.
                 */
                public TypeA getType()
                {
                    return type_;
                }

                /**
                 * Rejects null; TEXT, IMAGE and ATTACHMENT are all accepted and mark the field
                 * present.
                 */
                public Builder setType( TypeA value )
                {
                    if ( value == null )
                    {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00008000;
                    type_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Resets to TEXT and clears the bit.
                 */
                public Builder clearType()
                {
                    bitField0_ = ( bitField0_ & ~0x00008000 );
                    type_ = TypeA.TEXT;
                    onChanged();
                    return this;
                }

                // required string url = 17;
                private Object url_ = "";

                /**
                 * Bit 0x10000 for the required url.
                 */
                public boolean hasUrl()
                {
                    return ( ( bitField0_ & 0x00010000 ) == 0x00010000 );
                }

                /**
                 * Lazy decode with caching of valid UTF-8.
                 */
                public String getUrl()
                {
                    Object ref = url_;
                    if ( !( ref instanceof String ) )
                    {
                        ByteString bs = (ByteString) ref;
                        String s = bs.toStringUtf8();
                        if ( bs.isValidUtf8() )
                        {
                            url_ = s;
                        }
                        return s;
                    }
                    else
                    {
                        return (String) ref;
                    }
                }

                /**
                 * Lazy encode with caching.
                 */
                public ByteString getUrlBytes()
                {
                    Object ref = url_;
                    if ( ref instanceof String )
                    {
                        ByteString b = ByteString.copyFromUtf8( (String) ref );
                        url_ = b;
                        return b;
                    }
                    else
                    {
                        return (ByteString) ref;
                    }
                }

                /**
                 * Rejects null; no URL syntax is checked.
                 */
                public Builder setUrl( String value )
                {
                    if ( value == null )
                    {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00010000;
                    url_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Resets url to "" and absent.
                 */
                public Builder clearUrl()
                {
                    bitField0_ = ( bitField0_ & ~0x00010000 );
                    url_ = getDefaultInstance().getUrl();
                    onChanged();
                    return this;
                }

                /**
                 * Stores raw url bytes without validation.
                 */
                public Builder setUrlBytes( ByteString value )
                {
                    if ( value == null )
                    {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00010000;
                    url_ = value;
                    onChanged();
                    return this;
                }

                // required string thumbnail = 18;
                private Object thumbnail_ = "";

                /**
                 * Bit 0x20000 for the required thumbnail.
                 */
                public boolean hasThumbnail()
                {
                    return ( ( bitField0_ & 0x00020000 ) == 0x00020000 );
                }

                /**
                 * Lazy decode of thumbnail bytes.
                 */
                public String getThumbnail()
                {
                    Object ref = thumbnail_;
                    if ( !( ref instanceof String ) )
                    {
                        ByteString bs = (ByteString) ref;
                        String s = bs.toStringUtf8();
                        if ( bs.isValidUtf8() )
                        {
                            thumbnail_ = s;
                        }
                        return s;
                    }
                    else
                    {
                        return (String) ref;
                    }
                }

                /**
                 * Lazy encode of a thumbnail String.
                 */
                public ByteString getThumbnailBytes()
                {
                    Object ref = thumbnail_;
                    if ( ref instanceof String )
                    {
                        ByteString b = ByteString.copyFromUtf8( (String) ref );
                        thumbnail_ = b;
                        return b;
                    }
                    else
                    {
                        return (ByteString) ref;
                    }
                }

                /**
                 * Rejects null; otherwise marks thumbnail present.
                 */
                public Builder setThumbnail( String value )
                {
                    if ( value == null )
                    {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00020000;
                    thumbnail_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Resets thumbnail to "" and absent.
                 */
                public Builder clearThumbnail()
                {
                    bitField0_ = ( bitField0_ & ~0x00020000 );
                    thumbnail_ = getDefaultInstance().getThumbnail();
                    onChanged();
                    return this;
                }

                /**
                 * Stores raw thumbnail bytes as given.
                 */
                public Builder setThumbnailBytes( ByteString value )
                {
                    if ( value == null )
                    {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00020000;
                    thumbnail_ = value;
                    onChanged();
                    return this;
                }

                // optional .protobuf.Notice.Target target = 19 [default = Klass];
                private Target target_ = Target.Klass;

                /**
                 * Bit 0x40000; target is optional, so an unset target never blocks build().
                 */
                public boolean hasTarget()
                {
                    return ( ( bitField0_ & 0x00040000 ) == 0x00040000 );
                }

                public Target getTarget()
                {
                    return target_;
                }

                /**
                 * Rejects null; explicitly setting Klass still sets the bit and makes writeTo emit
                 * field 19.
                 */
                public Builder setTarget( Target value )
                {
                    if ( value == null )
                    {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00040000;
                    target_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Back to Klass and absent, so field 19 is omitted from output.
                 */
                public Builder clearTarget()
                {
                    bitField0_ = ( bitField0_ & ~0x00040000 );
                    target_ = Target.Klass;
                    onChanged();
                    return this;
                }

                // optional string attachment_name = 20 [default = ""];
                private Object attachmentName_ = "";

                /**
                 * Bit 0x80000 for the optional attachment_name.
                 */
                public boolean hasAttachmentName()
                {
                    return ( ( bitField0_ & 0x00080000 ) == 0x00080000 );
                }

                /**
                 * Lazy decode with caching.
                 */
                public String getAttachmentName()
                {
                    Object ref = attachmentName_;
                    if ( !( ref instanceof String ) )
                    {
                        ByteString bs = (ByteString) ref;
                        String s = bs.toStringUtf8();
                        if ( bs.isValidUtf8() )
                        {
                            attachmentName_ = s;
                        }
                        return s;
                    }
                    else
                    {
                        return (String) ref;
                    }
                }

                /**
                 * Lazy encode with caching.
                 */
                public ByteString getAttachmentNameBytes()
                {
                    Object ref = attachmentName_;
                    if ( ref instanceof String )
                    {
                        ByteString b = ByteString.copyFromUtf8( (String) ref );
                        attachmentName_ = b;
                        return b;
                    }
                    else
                    {
                        return (ByteString) ref;
                    }
                }

                /**
                 * Rejects null; "" marks the optional field present and it will be written.
                 */
                public Builder setAttachmentName( String value )
                {
                    if ( value == null )
                    {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00080000;
                    attachmentName_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Resets attachment_name to "" and absent.
                 */
                public Builder clearAttachmentName()
                {
                    bitField0_ = ( bitField0_ & ~0x00080000 );
                    attachmentName_ = getDefaultInstance().getAttachmentName();
                    onChanged();
                    return this;
                }

                /**
                 * Stores raw attachment_name bytes.
                 */
                public Builder setAttachmentNameBytes( ByteString value )
                {
                    if ( value == null )
                    {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00080000;
                    attachmentName_ = value;
                    onChanged();
                    return this;
                }

                // optional int64 created_at = 21 [default = 0];
                private long createdAt_;

                /**
                 * Bit 0x100000 for created_at.
                 */
                public boolean hasCreatedAt()
                {
                    return ( ( bitField0_ & 0x00100000 ) == 0x00100000 );
                }

                public long getCreatedAt()
                {
                    return createdAt_;
                }

                /**
                 * Accepts any long. Negative values take ten bytes on the wire.
                 */
                public Builder setCreatedAt( long value )
                {
                    bitField0_ |= 0x00100000;
                    createdAt_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Restores 0L and drops presence.
                 */
                public Builder clearCreatedAt()
                {
                    bitField0_ = ( bitField0_ & ~0x00100000 );
                    createdAt_ = 0L;
                    onChanged();
                    return this;
                }

                // optional string attachment_size = 22 [default = ""];
                private Object attachmentSize_ = "";

                /**
                 * Bit 0x200000 for attachment_size.
                 */
                public boolean hasAttachmentSize()
                {
                    return ( ( bitField0_ & 0x00200000 ) == 0x00200000 );
                }

                /**
                 * Lazy decode; the size is text, not a number.
                 */
                public String getAttachmentSize()
                {
                    Object ref = attachmentSize_;
                    if ( !( ref instanceof String ) )
                    {
                        ByteString bs = (ByteString) ref;
                        String s = bs.toStringUtf8();
                        if ( bs.isValidUtf8() )
                        {
                            attachmentSize_ = s;
                        }
                        return s;
                    }
                    else
                    {
                        return (String) ref;
                    }
                }

                /**
                 * Lazy encode of the size text.
                 */
                public ByteString getAttachmentSizeBytes()
                {
                    Object ref = attachmentSize_;
                    if ( ref instanceof String )
                    {
                        ByteString b = ByteString.copyFromUtf8( (String) ref );
                        attachmentSize_ = b;
                        return b;
                    }
                    else
                    {
                        return (ByteString) ref;
                    }
                }

                /**
                 * Rejects null; the text is not checked to be numeric.
                 */
                public Builder setAttachmentSize( String value )
                {
                    if ( value == null )
                    {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00200000;
                    attachmentSize_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Resets attachment_size to "" and absent.
                 */
                public Builder clearAttachmentSize()
                {
                    bitField0_ = ( bitField0_ & ~0x00200000 );
                    attachmentSize_ = getDefaultInstance().getAttachmentSize();
                    onChanged();
                    return this;
                }

                /**
                 * Stores raw attachment_size bytes.
                 */
                public Builder setAttachmentSizeBytes( ByteString value )
                {
                    if ( value == null )
                    {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00200000;
                    attachmentSize_ = value;
                    onChanged();
                    return this;
                }

                // optional string attachment_ext = 23 [default = ""];
                private Object attachmentExt_ = "";

                /**
                 * Bit 0x400000 for attachment_ext.
                 */
                public boolean hasAttachmentExt()
                {
                    return ( ( bitField0_ & 0x00400000 ) == 0x00400000 );
                }

                /**
                 * Lazy decode with caching.
                 */
                public String getAttachmentExt()
                {
                    Object ref = attachmentExt_;
                    if ( !( ref instanceof String ) )
                    {
                        ByteString bs = (ByteString) ref;
                        String s = bs.toStringUtf8();
                        if ( bs.isValidUtf8() )
                        {
                            attachmentExt_ = s;
                        }
                        return s;
                    }
                    else
                    {
                        return (String) ref;
                    }
                }

                /**
                 * Lazy encode with caching.
                 */
                public ByteString getAttachmentExtBytes()
                {
                    Object ref = attachmentExt_;
                    if ( ref instanceof String )
                    {
                        ByteString b = ByteString.copyFromUtf8( (String) ref );
                        attachmentExt_ = b;
                        return b;
                    }
                    else
                    {
                        return (ByteString) ref;
                    }
                }

                /**
                 * Rejects null; otherwise marks attachment_ext present.
                 */
                public Builder setAttachmentExt( String value )
                {
                    if ( value == null )
                    {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00400000;
                    attachmentExt_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Resets attachment_ext to "" and absent.
                 */
                public Builder clearAttachmentExt()
                {
                    bitField0_ = ( bitField0_ & ~0x00400000 );
                    attachmentExt_ = getDefaultInstance().getAttachmentExt();
                    onChanged();
                    return this;
                }

                /**
                 * Stores raw attachment_ext bytes.
                 */
                public Builder setAttachmentExtBytes( ByteString value )
                {
                    if ( value == null )
                    {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00400000;
                    attachmentExt_ = value;
                    onChanged();
                    return this;
                }

                // optional int32 confirm_rank = 24;
                private int confirmRank_;

                /**
                 * Bit 0x800000 for confirm_rank.
                 */
                public boolean hasConfirmRank()
                {
                    return ( ( bitField0_ & 0x00800000 ) == 0x00800000 );
                }

                public int getConfirmRank()
                {
                    return confirmRank_;
                }

                /**
                 * Any int accepted; the bit is set even for 0.
                 */
                public Builder setConfirmRank( int value )
                {
                    bitField0_ |= 0x00800000;
                    confirmRank_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Restores 0 and clears bit 0x800000.
                 */
                public Builder clearConfirmRank()
                {
                    bitField0_ = ( bitField0_ & ~0x00800000 );
                    confirmRank_ = 0;
                    onChanged();
                    return this;
                }

                // optional int32 receiving_count = 25;
                private int receivingCount_;

                /**
                 * Bit 0x01000000 for receiving_count.
                 */
                public boolean hasReceivingCount()
                {
                    return ( ( bitField0_ & 0x01000000 ) == 0x01000000 );
                }

                public int getReceivingCount()
                {
                    return receivingCount_;
                }

                /**
                 * Any int accepted, including negatives.
                 */
                public Builder setReceivingCount( int value )
                {
                    bitField0_ |= 0x01000000;
                    receivingCount_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Restores 0 and clears the top used bit.
                 */
                public Builder clearReceivingCount()
                {
                    bitField0_ = ( bitField0_ & ~0x01000000 );
                    receivingCount_ = 0;
                    onChanged();
                    return this;
                }
            }

            /**
             * Runs once when ListItem is initialized. Until then the default instance's reference
             * fields are null, which is why initFields is applied here rather than in its
             * constructor.
             */
            static
            {
                defaultInstance.initFields();
            }
        }

        /**
         * Read API shared by ListItem and its Builder, so callers can inspect either one without
         * building first. The message and builder implementations differ only in how the link is
         * fetched.
         */
        public interface ListItemOrBuilder extends MessageOrBuilder
        {

            // required string send_to = 1;
            boolean hasSendTo();

            String getSendTo();

            ByteString getSendToBytes();

            // required int32 target_count = 2;
            boolean hasTargetCount();

            int getTargetCount();

            // required string intro = 3;
            boolean hasIntro();

            String getIntro();

            ByteString getIntroBytes();

            // required string content = 4;
            boolean hasContent();

            String getContent();

            ByteString getContentBytes();

            // required int32 star_count = 5;
            boolean hasStarCount();

            int getStarCount();

            // required int32 agree_count = 6;
            boolean hasAgreeCount();

            int getAgreeCount();

            // required int32 reject_count = 7;
            boolean hasRejectCount();

            int getRejectCount();

            // required int32 doubt_count = 8;
            boolean hasDoubtCount();

            int getDoubtCount();

            // required .protobuf.Notice.StampA stamp = 9;
            boolean hasStamp();

            StampA getStamp();

            // required bool is_sender = 10;
            boolean hasIsSender();

            boolean getIsSender();

            // required bool in_klass = 11;
            boolean hasInKlass();

            boolean getInKlass();

            // required string sender = 12;
            boolean hasSender();

            String getSender();

            ByteString getSenderBytes();

            // required string reader_intro = 13;
            boolean hasReaderIntro();

            String getReaderIntro();

            ByteString getReaderIntroBytes();

            // required string guid = 14;
            boolean hasGuid();

            String getGuid();

            ByteString getGuidBytes();

            // optional .protobuf.Klass.ListItem link_to_klass = 15;
            boolean hasLinkToKlass();

            KlassPB.Klass.ListItem getLinkToKlass();

            KlassPB.Klass.ListItemOrBuilder getLinkToKlassOrBuilder();

            // required .protobuf.Notice.TypeA type = 16;
            boolean hasType();

            TypeA getType();

            // required string url = 17;
            boolean hasUrl();

            String getUrl();

            ByteString getUrlBytes();

            // required string thumbnail = 18;
            boolean hasThumbnail();

            String getThumbnail();

            ByteString getThumbnailBytes();

            // optional .protobuf.Notice.Target target = 19 [default = Klass];
            boolean hasTarget();

            Target getTarget();

            // optional string attachment_name = 20 [default = ""];
            boolean hasAttachmentName();

            String getAttachmentName();

            ByteString getAttachmentNameBytes();

            // optional int64 created_at = 21 [default = 0];
            boolean hasCreatedAt();

            long getCreatedAt();

            // optional string attachment_size = 22 [default = ""];
            boolean hasAttachmentSize();

            String getAttachmentSize();

            ByteString getAttachmentSizeBytes();

            // optional string attachment_ext = 23 [default = ""];
            boolean hasAttachmentExt();

            String getAttachmentExt();

            ByteString getAttachmentExtBytes();

            // optional int32 confirm_rank = 24;
            boolean hasConfirmRank();

            int getConfirmRank();

            // optional int32 receiving_count = 25;
            boolean hasReceivingCount();

            int getReceivingCount();
        }

        /**
         * Protobuf enum {@code protobuf.Notice.StampA}
         */
        public enum StampA implements ProtocolMessageEnum
        {
            /**
             * <code>NULL = 0;</code>
             */
            NULL( 0, 0 ),
            /**
             * <code>STAR = 1;</code>
             */
            STAR( 1, 1 ),
            /**
             * <code>AGREE = 2;</code>
             */
            AGREE( 2, 2 ),
            /**
             * <code>REJECT = 3;</code>
             */
            REJECT( 3, 3 ),
            /**
             * <code>DOUBT = 4;</code>
             */
            DOUBT( 4, 4 ), ;

            /**
             * <code>NULL = 0;</code>
             */
            public static final int NULL_VALUE = 0;
            /**
             * <code>STAR = 1;</code>
             */
            public static final int STAR_VALUE = 1;
            /**
             * <code>AGREE = 2;</code>
             */
            public static final int AGREE_VALUE = 2;
            /**
             * <code>REJECT = 3;</code>
             */
            public static final int REJECT_VALUE = 3;
            /**
             * <code>DOUBT = 4;</code>
             */
            public static final int DOUBT_VALUE = 4;

            /**
             * Returns the wire number written by writeEnum. For every StampA constant it equals
             * the declaration index.
             */
            public final int getNumber()
            {
                return value;
            }

            /**
             * Returns null rather than throwing for numbers outside 0 to 4. The stream
             * constructors rely on that to keep such numbers as unknown fields.
             */
            public static StampA valueOf( int value )
            {
                switch ( value )
                {
                    case 0:
                        return NULL;
                    case 1:
                        return STAR;
                    case 2:
                        return AGREE;
                    case 3:
                        return REJECT;
                    case 4:
                        return DOUBT;
                    default:
                        return null;
                }
            }

            /**
             * Number-to-constant lookup handed to the runtime; it delegates to valueOf(int).
             */
            public static Internal.EnumLiteMap<StampA> internalGetValueMap()
            {
                return internalValueMap;
            }

            /**
             * Anonymous map created once with the enum; findValueByNumber also returns null for
             * unknown numbers.
             */
            private static Internal.EnumLiteMap<StampA> internalValueMap = new Internal.EnumLiteMap<StampA>() {
                public StampA findValueByNumber( int number )
                {
                    return StampA.valueOf( number );
                }
            };

            /**
             * Looks up the value descriptor by declaration index, not wire number; the two
             * coincide for StampA.
             */
            public final Descriptors.EnumValueDescriptor getValueDescriptor()
            {
                return getDescriptor().getValues().get( index );
            }

            public final Descriptors.EnumDescriptor getDescriptorForType()
            {
                return getDescriptor();
            }

            /**
             * Position 0 among Notice's enum types. TypeA uses 1 and Target uses 2, so these
             * indices must stay in step with the file descriptor.
             */
            public static final Descriptors.EnumDescriptor getDescriptor()
            {
                return Notice.getDescriptor().getEnumTypes().get( 0 );
            }

            /**
             * Cached once because values() returns a fresh array copy on every call.
             */
            private static final StampA[] VALUES = values();

            /**
             * Rejects descriptors of other enum types before indexing. An index beyond the array
             * would throw ArrayIndexOutOfBoundsException.
             */
            public static StampA valueOf( Descriptors.EnumValueDescriptor desc )
            {
                if ( desc.getType() != getDescriptor() )
                {
                    throw new IllegalArgumentException( "EnumValueDescriptor is not for this type." );
                }
                return VALUES[desc.getIndex()];
            }

            /**
             * Position in the declaration order, used for descriptor lookups.
             */
            private final int index;
            /**
             * Wire number, used by getNumber and serialization.
             */
            private final int value;

            private StampA( int index, int value )
            {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Protobuf enum {@code protobuf.Notice.TypeA}
         */
        public enum TypeA implements ProtocolMessageEnum
        {
            /**
             * <code>TEXT = 0;</code>
             */
            TEXT( 0, 0 ),
            /**
             * <code>IMAGE = 1;</code>
             */
            IMAGE( 1, 1 ),
            /**
             * <code>ATTACHMENT = 2;</code>
             */
            ATTACHMENT( 2, 2 ), ;

            /**
             * <code>TEXT = 0;</code>
             */
            public static final int TEXT_VALUE = 0;
            /**
             * <code>IMAGE = 1;</code>
             */
            public static final int IMAGE_VALUE = 1;
            /**
             * <code>ATTACHMENT = 2;</code>
             */
            public static final int ATTACHMENT_VALUE = 2;

            /**
             * Wire number for TEXT, IMAGE or ATTACHMENT: 0, 1 or 2.
             */
            public final int getNumber()
            {
                return value;
            }

            /**
             * Null for anything outside 0 to 2, so unknown type numbers end up as unknown field 16
             * in ListItem.
             */
            public static TypeA valueOf( int value )
            {
                switch ( value )
                {
                    case 0:
                        return TEXT;
                    case 1:
                        return IMAGE;
                    case 2:
                        return ATTACHMENT;
                    default:
                        return null;
                }
            }

            /**
             * Runtime lookup map for TypeA numbers.
             */
            public static Internal.EnumLiteMap<TypeA> internalGetValueMap()
            {
                return internalValueMap;
            }

            /**
             * Delegates to valueOf(int), sharing its null-for-unknown rule.
             */
            private static Internal.EnumLiteMap<TypeA> internalValueMap = new Internal.EnumLiteMap<TypeA>() {
                public TypeA findValueByNumber( int number )
                {
                    return TypeA.valueOf( number );
                }
            };

            /**
             * Index-based lookup into TypeA's value descriptors.
             */
            public final Descriptors.EnumValueDescriptor getValueDescriptor()
            {
                return getDescriptor().getValues().get( index );
            }

            public final Descriptors.EnumDescriptor getDescriptorForType()
            {
                return getDescriptor();
            }

            /**
             * Position 1 among Notice's enum types.
             */
            public static final Descriptors.EnumDescriptor getDescriptor()
            {
                return Notice.getDescriptor().getEnumTypes().get( 1 );
            }

            /**
             * Cached copy of values() for descriptor-index lookups.
             */
            private static final TypeA[] VALUES = values();

            /**
             * Checks the descriptor's owning type, then maps its index to a constant.
             */
            public static TypeA valueOf( Descriptors.EnumValueDescriptor desc )
            {
                if ( desc.getType() != getDescriptor() )
                {
                    throw new IllegalArgumentException( "EnumValueDescriptor is not for this type." );
                }
                return VALUES[desc.getIndex()];
            }

            /**
             * Declaration position of the TypeA constant.
             */
            private final int index;
            /**
             * Wire number of the TypeA constant.
             */
            private final int value;

            private TypeA( int index, int value )
            {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Protobuf enum {@code protobuf.Notice.Target}
         */
        public enum Target implements ProtocolMessageEnum
        {
            /**
             * <code>Klass = 0;</code>
             */
            Klass( 0, 0 ),
            /**
             * <code>User = 1;</code>
             */
            User( 1, 1 ), ;

            /**
             * <code>Klass = 0;</code>
             */
            public static final int Klass_VALUE = 0;
            /**
             * <code>User = 1;</code>
             */
            public static final int User_VALUE = 1;

            /**
             * Wire number: 0 for Klass, 1 for User.
             */
            public final int getNumber()
            {
                return value;
            }

            /**
             * Null for anything but 0 or 1. ListItem then keeps the raw number as unknown field 19
             * and reports the Klass default.
             */
            public static Target valueOf( int value )
            {
                switch ( value )
                {
                    case 0:
                        return Klass;
                    case 1:
                        return User;
                    default:
                        return null;
                }
            }

            /**
             * Runtime lookup map for Target numbers.
             */
            public static Internal.EnumLiteMap<Target> internalGetValueMap()
            {
                return internalValueMap;
            }

            /**
             * Delegates to valueOf(int).
             */
            private static Internal.EnumLiteMap<Target> internalValueMap = new Internal.EnumLiteMap<Target>() {
                public Target findValueByNumber( int number )
                {
                    return Target.valueOf( number );
                }
            };

            /**
             * Index-based value descriptor lookup for Target.
             */
            public final Descriptors.EnumValueDescriptor getValueDescriptor()
            {
                return getDescriptor().getValues().get( index );
            }

            public final Descriptors.EnumDescriptor getDescriptorForType()
            {
                return getDescriptor();
            }

            /**
             * Position 2 among Notice's enum types.
             */
            public static final Descriptors.EnumDescriptor getDescriptor()
            {
                return Notice.getDescriptor().getEnumTypes().get( 2 );
            }

            /**
             * Cached constants for descriptor-index lookups.
             */
            private static final Target[] VALUES = values();

            /**
             * Type check first, then an index into VALUES.
             */
            public static Target valueOf( Descriptors.EnumValueDescriptor desc )
            {
                if ( desc.getType() != getDescriptor() )
                {
                    throw new IllegalArgumentException( "EnumValueDescriptor is not for this type." );
                }
                return VALUES[desc.getIndex()];
            }

            /**
             * Declaration position of the Target constant.
             */
            private final int index;
            /**
             * Wire number of the Target constant.
             */
            private final int value;

            private Target( int index, int value )
            {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Two-field message, both required: stamp (field 1, bit 0x1) and name (field 2, bit 0x2).
         * It follows the same parse, build, check and write pattern as ListItem on a smaller
         * scale.
         */
        public static final class ListStamp extends GeneratedMessage implements ListStampOrBuilder
        {
            private static final long serialVersionUID = 0L;

            // Use ListStamp.newBuilder() to construct.
            private ListStamp( GeneratedMessage.Builder<?> builder )
            {
                // Builder path used by buildPartial, which then fills stamp_, name_ and the mask.
                super( builder );
                // Keeps unknown fields gathered in the builder, such as unrecognized stamp
                // numbers.
                this.unknownFields = builder.getUnknownFields();
            }

            private ListStamp( boolean noInit )
            {
                // Default instance starts with no unknown fields.
                this.unknownFields = UnknownFieldSet.getDefaultInstance();
            }

            /**
             * Shared default. Its fields stay unset until the static block at the end of ListStamp
             * runs initFields.
             */
            private static final ListStamp defaultInstance = new ListStamp( true );

            public static ListStamp getDefaultInstance()
            {
                return defaultInstance;
            }

            public ListStamp getDefaultInstanceForType()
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
             * Decodes a ListStamp. Tag 8 is the stamp and tag 18 is the name; every other tag is
             * kept as unknown, and a repeated field keeps its last value.
             */
            private ListStamp( CodedInputStream input, ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException
            {
                // Defaults first, so missing fields read as StampA.NULL and "".
                initFields();
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                try
                {
                    boolean done = false;
                    while ( !done )
                    {
                        int tag = input.readTag();
                        switch ( tag )
                        {
                            case 0:
                                done = true;
                                break;
                            default:
                            {
                                // Unknown tags are stored; a group-end tag stops the loop.
                                if ( !parseUnknownField( input, unknownFields, extensionRegistry, tag ) )
                                {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 8 = 1 << 3, a varint mapped through StampA.valueOf.
                            case 8:
                            {
                                int rawValue = input.readEnum();
                                StampA value = StampA.valueOf( rawValue );
                                if ( value == null )
                                {
                                    // An unrecognized number is kept as unknown field 1 with its
                                    // bit clear. Since stamp is required, the ListStamp then fails
                                    // isInitialized.
                                    unknownFields.mergeVarintField( 1, rawValue );
                                }
                                else
                                {
                                    bitField0_ |= 0x00000001;
                                    stamp_ = value;
                                }
                                break;
                            }
                            // Tag 18 = (2 << 3) | 2; the name bytes are stored undecoded.
                            case 18:
                            {
                                ByteString bs = input.readBytes();
                                bitField0_ |= 0x00000002;
                                name_ = bs;
                                break;
                            }
                        }
                    }
                }
                catch ( InvalidProtocolBufferException e )
                {
                    // Exposes the partial ListStamp so Builder.mergeFrom can keep what was read.
                    throw e.setUnfinishedMessage( this );
                }
                catch ( java.io.IOException e )
                {
                    // Wraps other I/O errors as InvalidProtocolBufferException carrying the
                    // partial message.
                    throw new InvalidProtocolBufferException( e.getMessage() ).setUnfinishedMessage( this );
                }
                finally
                {
                    // Always freezes collected unknown fields, even on failure.
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                }
            }

            public static final Descriptors.Descriptor getDescriptor()
            {
                // Nested type index 1 of Notice, assigned in the outer static block.
                return NoticePB.internal_static_protobuf_Notice_ListStamp_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable()
            {
                // Binds accessors named "Stamp" and "Name" to ListStamp and its Builder on first
                // use.
                return NoticePB.internal_static_protobuf_Notice_ListStamp_fieldAccessorTable.ensureFieldAccessorsInitialized( ListStamp.class, Builder.class );
            }

            /**
             * Parser behind every static parse method of ListStamp and
             * Builder.mergeFrom(CodedInputStream).
             */
            public static Parser<ListStamp> PARSER = new AbstractParser<ListStamp>() {
                public ListStamp parsePartialFrom( CodedInputStream input, ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException
                {
                    return new ListStamp( input, extensionRegistry );
                }
            };

            @Override
            public Parser<ListStamp> getParserForType()
            {
                // Generic parser access for runtime code.
                return PARSER;
            }

            /**
             * Presence mask using two bits: 0x1 for stamp and 0x2 for name.
             */
            private int bitField0_;

            // required .protobuf.Notice.StampA stamp = 1;
            public static final int STAMP_FIELD_NUMBER = 1;
            /**
             * Never null after initFields or parsing.
             */
            private StampA stamp_;

            public boolean hasStamp()
            {
                return ( ( bitField0_ & 0x00000001 ) == 0x00000001 );
            }

            /**
             * Returns StampA.NULL when absent.
             */
            public StampA getStamp()
            {
                return stamp_;
            }

            // required string name = 2;
            public static final int NAME_FIELD_NUMBER = 2;
            /**
             * Holds a String or ByteString, depending on which getter ran last.
             */
            private Object name_;

            public boolean hasName()
            {
                return ( ( bitField0_ & 0x00000002 ) == 0x00000002 );
            }

            /**
             * Decodes stored bytes, caching the String only for valid UTF-8.
             */
            public String getName()
            {
                Object ref = name_;
                if ( ref instanceof String )
                {
                    return (String) ref;
                }
                else
                {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if ( bs.isValidUtf8() )
                    {
                        name_ = s;
                    }
                    return s;
                }
            }

            /**
             * Encodes a stored String and caches the bytes for writing.
             */
            public ByteString getNameBytes()
            {
                Object ref = name_;
                if ( ref instanceof String )
                {
                    ByteString b = ByteString.copyFromUtf8( (String) ref );
                    name_ = b;
                    return b;
                }
                else
                {
                    return (ByteString) ref;
                }
            }

            /**
             * Defaults without presence: StampA.NULL and "".
             */
            private void initFields()
            {
                stamp_ = StampA.NULL;
                name_ = "";
            }

            /**
             * -1 unchecked, 0 incomplete, 1 complete.
             */
            private byte memoizedIsInitialized = -1;

            /**
             * Both fields are required. Example: a ListStamp with name "x" but no stamp caches 0
             * and returns false, while an explicit StampA.NULL stamp passes.
             */
            public final boolean isInitialized()
            {
                byte isInitialized = memoizedIsInitialized;
                if ( isInitialized == 1 )
                {
                    return true;
                }
                if ( isInitialized == 0 )
                {
                    return false;
                }
                if ( !hasStamp() )
                {
                    memoizedIsInitialized = 0;
                    return false;
                }
                if ( !hasName() )
                {
                    memoizedIsInitialized = 0;
                    return false;
                }
                memoizedIsInitialized = 1;
                return true;
            }

            /**
             * Writes stamp and then name if present, followed by any unknown fields.
             */
            public void writeTo( CodedOutputStream output ) throws java.io.IOException
            {
                // Fills the size cache before writing.
                getSerializedSize();
                if ( ( ( bitField0_ & 0x00000001 ) == 0x00000001 ) )
                {
                    // Written by wire number.
                    output.writeEnum( 1, stamp_.getNumber() );
                }
                if ( ( ( bitField0_ & 0x00000002 ) == 0x00000002 ) )
                {
                    output.writeBytes( 2, getNameBytes() );
                }
                // Unknown fields, including an unrecognized stamp number, follow the known fields.
                getUnknownFields().writeTo( output );
            }

            /**
             * -1 until computed.
             */
            private int memoizedSerializedSize = -1;

            /**
             * Sums present fields plus unknown fields. Example: stamp STAR (1) and name "x" give 2
             * bytes for field 1 (tag + value) and 3 bytes for field 2 (tag + length + one data
             * byte), for a total of 5.
             */
            public int getSerializedSize()
            {
                int size = memoizedSerializedSize;
                if ( size != -1 )
                {
                    return size;
                }

                size = 0;
                if ( ( ( bitField0_ & 0x00000001 ) == 0x00000001 ) )
                {
                    size += CodedOutputStream.computeEnumSize( 1, stamp_.getNumber() );
                }
                if ( ( ( bitField0_ & 0x00000002 ) == 0x00000002 ) )
                {
                    size += CodedOutputStream.computeBytesSize( 2, getNameBytes() );
                }
                // Adds the unknown fields' size, which is 0 for stamps built only through setters.
                size += getUnknownFields().getSerializedSize();
                // Cached permanently; a built ListStamp is not changed afterwards by the code
                // here.
                memoizedSerializedSize = size;
                return size;
            }

            @Override
            protected Object writeReplace() throws ObjectStreamException
            {
                // Java serialization uses the superclass's replacement object.
                return super.writeReplace();
            }

            /**
             * Parses a whole ByteString and fails if stamp or name is missing.
             */
            public static ListStamp parseFrom( ByteString data ) throws InvalidProtocolBufferException
            {
                return PARSER.parseFrom( data );
            }

            /**
             * ByteString variant with a registry.
             */
            public static ListStamp parseFrom( ByteString data, ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException
            {
                return PARSER.parseFrom( data, extensionRegistry );
            }

            /**
             * Byte-array variant with the required-field check.
             */
            public static ListStamp parseFrom( byte[] data ) throws InvalidProtocolBufferException
            {
                return PARSER.parseFrom( data );
            }

            /**
             * Byte-array variant with a registry.
             */
            public static ListStamp parseFrom( byte[] data, ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException
            {
                return PARSER.parseFrom( data, extensionRegistry );
            }

            /**
             * Reads until the stream ends.
             */
            public static ListStamp parseFrom( java.io.InputStream input ) throws java.io.IOException
            {
                return PARSER.parseFrom( input );
            }

            /**
             * InputStream variant with a registry.
             */
            public static ListStamp parseFrom( java.io.InputStream input, ExtensionRegistryLite extensionRegistry ) throws java.io.IOException
            {
                return PARSER.parseFrom( input, extensionRegistry );
            }

            /**
             * Length-prefixed read; returns null at end of stream.
             */
            public static ListStamp parseDelimitedFrom( java.io.InputStream input ) throws java.io.IOException
            {
                return PARSER.parseDelimitedFrom( input );
            }

            /**
             * Delimited variant with a registry.
             */
            public static ListStamp parseDelimitedFrom( java.io.InputStream input, ExtensionRegistryLite extensionRegistry ) throws java.io.IOException
            {
                return PARSER.parseDelimitedFrom( input, extensionRegistry );
            }

            /**
             * Reads from a CodedInputStream up to its end or limit.
             */
            public static ListStamp parseFrom( CodedInputStream input ) throws java.io.IOException
            {
                return PARSER.parseFrom( input );
            }

            /**
             * CodedInputStream variant with a registry.
             */
            public static ListStamp parseFrom( CodedInputStream input, ExtensionRegistryLite extensionRegistry ) throws java.io.IOException
            {
                return PARSER.parseFrom( input, extensionRegistry );
            }

            /**
             * Parentless builder with both fields unset.
             */
            public static Builder newBuilder()
            {
                return Builder.create();
            }

            /**
             * Generic builder factory.
             */
            public Builder newBuilderForType()
            {
                return newBuilder();
            }

            /**
             * Builder pre-filled with the prototype's present fields.
             */
            public static Builder newBuilder( ListStamp prototype )
            {
                return newBuilder().mergeFrom( prototype );
            }

            /**
             * Builder copy of this stamp; later builder changes do not affect it.
             */
            public Builder toBuilder()
            {
                return newBuilder( this );
            }

            /**
             * Builder attached to a parent, used when a ListStamp is edited inside another
             * builder.
             */
            @Override
            protected Builder newBuilderForType( BuilderParent parent )
            {
                Builder builder = new Builder( parent );
                return builder;
            }

            /**
             * Mutable counterpart of ListStamp with the same two fields, bits and defaults.
             * setStamp and setName reject null.
             */
            public static final class Builder extends GeneratedMessage.Builder<Builder> implements ListStampOrBuilder
            {
                public static final Descriptors.Descriptor getDescriptor()
                {
                    // Same descriptor as the message class.
                    return NoticePB.internal_static_protobuf_Notice_ListStamp_descriptor;
                }

                protected FieldAccessorTable internalGetFieldAccessorTable()
                {
                    // Shares and lazily binds the ListStamp accessor table.
                    return NoticePB.internal_static_protobuf_Notice_ListStamp_fieldAccessorTable.ensureFieldAccessorsInitialized( ListStamp.class, Builder.class );
                }

                // Construct using NoticePB.Notice.ListStamp.newBuilder()
                private Builder()
                {
                    super();
                    // Has nothing to force, since ListStamp has no message fields.
                    maybeForceBuilderInitialization();
                }

                private Builder( BuilderParent parent )
                {
                    super( parent );
                    // Parent stored by the superclass for change notifications.
                    maybeForceBuilderInitialization();
                }

                /**
                 * The flag check has an empty body because there is no nested message field to
                 * prepare.
                 */
                private void maybeForceBuilderInitialization()
                {
                    if ( ListStamp.alwaysUseFieldBuilders )
                    {
                    }
                }

                private static Builder create()
                {
                    // Only source of parentless builders.
                    return new Builder();
                }

                /**
                 * Drops unknown fields, then resets both fields and their bits.
                 */
                public Builder clear()
                {
                    super.clear();
                    stamp_ = StampA.NULL;
                    bitField0_ = ( bitField0_ & ~0x00000001 );
                    name_ = "";
                    bitField0_ = ( bitField0_ & ~0x00000002 );
                    return this;
                }

                /**
                 * Copy through buildPartial, allowing incomplete builders to be cloned.
                 */
                public Builder clone()
                {
                    return create().mergeFrom( buildPartial() );
                }

                public Descriptors.Descriptor getDescriptorForType()
                {
                    return NoticePB.internal_static_protobuf_Notice_ListStamp_descriptor;
                }

                public ListStamp getDefaultInstanceForType()
                {
                    // Shared ListStamp default.
                    return ListStamp.getDefaultInstance();
                }

                /**
                 * Throws when stamp or name is unset; otherwise returns the built stamp.
                 */
                public ListStamp build()
                {
                    ListStamp result = buildPartial();
                    if ( !result.isInitialized() )
                    {
                        throw newUninitializedMessageException( result );
                    }
                    return result;
                }

                /**
                 * Copies both values and rebuilds the mask from the builder's bits, so unset
                 * fields carry defaults but read as absent.
                 */
                public ListStamp buildPartial()
                {
                    ListStamp result = new ListStamp( this );
                    int from_bitField0_ = bitField0_;
                    int to_bitField0_ = 0;
                    if ( ( ( from_bitField0_ & 0x00000001 ) == 0x00000001 ) )
                    {
                        to_bitField0_ |= 0x00000001;
                    }
                    result.stamp_ = stamp_;
                    if ( ( ( from_bitField0_ & 0x00000002 ) == 0x00000002 ) )
                    {
                        to_bitField0_ |= 0x00000002;
                    }
                    result.name_ = name_;
                    result.bitField0_ = to_bitField0_;
                    // Marks the builder as having produced a message.
                    onBuilt();
                    return result;
                }

                /**
                 * Typed fast path for ListStamp; other message types use the superclass's
                 * descriptor merge.
                 */
                public Builder mergeFrom( Message other )
                {
                    if ( other instanceof ListStamp )
                    {
                        return mergeFrom( (ListStamp) other );
                    }
                    else
                    {
                        super.mergeFrom( other );
                        return this;
                    }
                }

                /**
                 * Overwrites only fields present in other, then appends other's unknown fields.
                 */
                public Builder mergeFrom( ListStamp other )
                {
                    // Merging the shared default would change nothing, so it returns at once.
                    if ( other == ListStamp.getDefaultInstance() )
                        return this;
                    if ( other.hasStamp() )
                    {
                        setStamp( other.getStamp() );
                    }
                    if ( other.hasName() )
                    {
                        bitField0_ |= 0x00000002;
                        // Copies the raw String or ByteString without converting it.
                        name_ = other.name_;
                        onChanged();
                    }
                    this.mergeUnknownFields( other.getUnknownFields() );
                    return this;
                }

                /**
                 * Same two checks as the message, without caching.
                 */
                public final boolean isInitialized()
                {
                    if ( !hasStamp() )
                    {

                        return false;
                    }
                    if ( !hasName() )
                    {

                        return false;
                    }
                    return true;
                }

                /**
                 * Parses one ListStamp and merges it in. A partial result from a failed parse is
                 * merged before the exception is rethrown.
                 */
                public Builder mergeFrom( CodedInputStream input, ExtensionRegistryLite extensionRegistry ) throws java.io.IOException
                {
                    ListStamp parsedMessage = null;
                    try
                    {
                        // Required fields are not checked here.
                        parsedMessage = PARSER.parsePartialFrom( input, extensionRegistry );
                    }
                    catch ( InvalidProtocolBufferException e )
                    {
                        // Retrieves the partial ListStamp attached by the stream constructor.
                        parsedMessage = (ListStamp) e.getUnfinishedMessage();
                        throw e;
                    }
                    finally
                    {
                        if ( parsedMessage != null )
                        {
                            mergeFrom( parsedMessage );
                        }
                    }
                    return this;
                }

                /**
                 * Builder mask with bits 0x1 and 0x2.
                 */
                private int bitField0_;

                // required .protobuf.Notice.StampA stamp = 1;
                private StampA stamp_ = StampA.NULL;

                /**
                 * True once setStamp has run, even with StampA.NULL.
                 */
                public boolean hasStamp()
                {
                    return ( ( bitField0_ & 0x00000001 ) == 0x00000001 );
                }

                public StampA getStamp()
                {
                    return stamp_;
                }

                /**
                 * Rejects Java null; StampA.NULL marks the field present.
                 */
                public Builder setStamp( StampA value )
                {
                    if ( value == null )
                    {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000001;
                    stamp_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Resets to StampA.NULL and absent.
                 */
                public Builder clearStamp()
                {
                    bitField0_ = ( bitField0_ & ~0x00000001 );
                    stamp_ = StampA.NULL;
                    onChanged();
                    return this;
                }

                // required string name = 2;
                private Object name_ = "";

                /**
                 * True after setName or setNameBytes, including with "".
                 */
                public boolean hasName()
                {
                    return ( ( bitField0_ & 0x00000002 ) == 0x00000002 );
                }

                /**
                 * Lazy decode of stored name bytes, cached only for valid UTF-8.
                 */
                public String getName()
                {
                    Object ref = name_;
                    if ( !( ref instanceof String ) )
                    {
                        ByteString bs = (ByteString) ref;
                        String s = bs.toStringUtf8();
                        if ( bs.isValidUtf8() )
                        {
                            name_ = s;
                        }
                        return s;
                    }
                    else
                    {
                        return (String) ref;
                    }
                }

                /**
                 * Lazy encode of a stored name String.
                 */
                public ByteString getNameBytes()
                {
                    Object ref = name_;
                    if ( ref instanceof String )
                    {
                        ByteString b = ByteString.copyFromUtf8( (String) ref );
                        name_ = b;
                        return b;
                    }
                    else
                    {
                        return (ByteString) ref;
                    }
                }

                /**
                 * Rejects null; otherwise stores the name and sets bit 0x2.
                 */
                public Builder setName( String value )
                {
                    if ( value == null )
                    {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000002;
                    name_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Restores the default instance's name, "", and clears the bit.
                 */
                public Builder clearName()
                {
                    bitField0_ = ( bitField0_ & ~0x00000002 );
                    name_ = getDefaultInstance().getName();
                    onChanged();
                    return this;
                }

                /**
                 * Stores name bytes without a UTF-8 check.
                 */
                public Builder setNameBytes( ByteString value )
                {
                    if ( value == null )
                    {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000002;
                    name_ = value;
                    onChanged();
                    return this;
                }
            }

            /**
             * Completes the default ListStamp once the class is initialized.
             */
            static
            {
                defaultInstance.initFields();
            }
        }

        /**
         * Read API shared by ListStamp and its Builder.
         */
        public interface ListStampOrBuilder extends MessageOrBuilder
        {

            // required .protobuf.Notice.StampA stamp = 1;
            boolean hasStamp();

            StampA getStamp();

            // required string name = 2;
            boolean hasName();

            String getName();

            ByteString getNameBytes();
        }

        /**
         * Empty because Notice has no declared fields.
         */
        private void initFields()
        {
        }

        /**
         * Kept in the same tri-state form as the nested types, though only the value 1 is ever
         * stored.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * With no required fields the answer is always true once computed, so build() never throws
         * for a Notice.
         */
        public final boolean isInitialized()
        {
            byte isInitialized = memoizedIsInitialized;
            if ( isInitialized == 1 )
            {
                return true;
            }
            if ( isInitialized == 0 )
            {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Emits only unknown fields; a Notice built through its Builder alone writes zero bytes.
         */
        public void writeTo( CodedOutputStream output ) throws java.io.IOException
        {
            // Fills the size cache before writing.
            getSerializedSize();
            getUnknownFields().writeTo( output );
        }

        /**
         * -1 until first computed.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Total equals the unknown fields' size. Example: a Notice parsed from the two bytes 0x18
         * 0x07 reports 2.
         */
        public int getSerializedSize()
        {
            int size = memoizedSerializedSize;
            if ( size != -1 )
            {
                return size;
            }

            size = 0;
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException
        {
            // Java serialization uses the superclass's replacement object.
            return super.writeReplace();
        }

        /**
         * Parses all bytes, keeping everything as unknown fields.
         */
        public static Notice parseFrom( ByteString data ) throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom( data );
        }

        /**
         * ByteString variant with a registry.
         */
        public static Notice parseFrom( ByteString data, ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom( data, extensionRegistry );
        }

        /**
         * Byte-array variant.
         */
        public static Notice parseFrom( byte[] data ) throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom( data );
        }

        /**
         * Byte-array variant with a registry.
         */
        public static Notice parseFrom( byte[] data, ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom( data, extensionRegistry );
        }

        /**
         * Reads a stream to its end.
         */
        public static Notice parseFrom( java.io.InputStream input ) throws java.io.IOException
        {
            return PARSER.parseFrom( input );
        }

        /**
         * Stream variant with a registry.
         */
        public static Notice parseFrom( java.io.InputStream input, ExtensionRegistryLite extensionRegistry ) throws java.io.IOException
        {
            return PARSER.parseFrom( input, extensionRegistry );
        }

        /**
         * Length-prefixed read; returns null at end of stream.
         */
        public static Notice parseDelimitedFrom( java.io.InputStream input ) throws java.io.IOException
        {
            return PARSER.parseDelimitedFrom( input );
        }

        /**
         * Delimited variant with a registry.
         */
        public static Notice parseDelimitedFrom( java.io.InputStream input, ExtensionRegistryLite extensionRegistry ) throws java.io.IOException
        {
            return PARSER.parseDelimitedFrom( input, extensionRegistry );
        }

        /**
         * CodedInputStream variant.
         */
        public static Notice parseFrom( CodedInputStream input ) throws java.io.IOException
        {
            return PARSER.parseFrom( input );
        }

        /**
         * CodedInputStream variant with a registry.
         */
        public static Notice parseFrom( CodedInputStream input, ExtensionRegistryLite extensionRegistry ) throws java.io.IOException
        {
            return PARSER.parseFrom( input, extensionRegistry );
        }

        /**
         * Builder holding only an empty unknown-field set.
         */
        public static Builder newBuilder()
        {
            return Builder.create();
        }

        public Builder newBuilderForType()
        {
            return newBuilder();
        }

        /**
         * Copies the prototype's unknown fields.
         */
        public static Builder newBuilder( Notice prototype )
        {
            return newBuilder().mergeFrom( prototype );
        }

        /**
         * Builder pre-filled from this Notice.
         */
        public Builder toBuilder()
        {
            return newBuilder( this );
        }

        /**
         * Builder attached to a parent for change notifications.
         */
        @Override
        protected Builder newBuilderForType( BuilderParent parent )
        {
            Builder builder = new Builder( parent );
            return builder;
        }

        /**
         * Builder whose only state is the unknown-field set kept by the superclass.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder> implements NoticeOrBuilder
        {
            public static final Descriptors.Descriptor getDescriptor()
            {
                // Same descriptor as Notice itself.
                return NoticePB.internal_static_protobuf_Notice_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable()
            {
                // Shares and lazily binds Notice's empty accessor table.
                return NoticePB.internal_static_protobuf_Notice_fieldAccessorTable.ensureFieldAccessorsInitialized( Notice.class, Builder.class );
            }

            // Construct using NoticePB.Notice.newBuilder()
            private Builder()
            {
                super();
                // Nothing to force, since Notice has no message fields.
                maybeForceBuilderInitialization();
            }

            private Builder( BuilderParent parent )
            {
                super( parent );
                // Parent link stored by the superclass.
                maybeForceBuilderInitialization();
            }

            /**
             * Empty body under the flag check because no nested field builders exist.
             */
            private void maybeForceBuilderInitialization()
            {
                if ( Notice.alwaysUseFieldBuilders )
                {
                }
            }

            private static Builder create()
            {
                // Only source of parentless Notice builders.
                return new Builder();
            }

            /**
             * Clearing drops the unknown fields, the only state this builder holds.
             */
            public Builder clear()
            {
                super.clear();
                return this;
            }

            public Builder clone()
            {
                // Copy through buildPartial.
                return create().mergeFrom( buildPartial() );
            }

            public Descriptors.Descriptor getDescriptorForType()
            {
                return NoticePB.internal_static_protobuf_Notice_descriptor;
            }

            public Notice getDefaultInstanceForType()
            {
                // Shared Notice default.
                return Notice.getDefaultInstance();
            }

            /**
             * The completeness check always passes, so this returns the same result as
             * buildPartial.
             */
            public Notice build()
            {
                Notice result = buildPartial();
                if ( !result.isInitialized() )
                {
                    throw newUninitializedMessageException( result );
                }
                return result;
            }

            /**
             * Only constructs the message; the constructor copies the builder's unknown fields.
             */
            public Notice buildPartial()
            {
                Notice result = new Notice( this );
                onBuilt();
                return result;
            }

            /**
             * Typed fast path for Notice; other message types use the superclass's descriptor
             * merge.
             */
            public Builder mergeFrom( Message other )
            {
                if ( other instanceof Notice )
                {
                    return mergeFrom( (Notice) other );
                }
                else
                {
                    super.mergeFrom( other );
                    return this;
                }
            }

            /**
             * Appends other's unknown fields; there are no declared fields to copy.
             */
            public Builder mergeFrom( Notice other )
            {
                // The shared default has no unknown fields, so merging it is skipped.
                if ( other == Notice.getDefaultInstance() )
                    return this;
                this.mergeUnknownFields( other.getUnknownFields() );
                return this;
            }

            /**
             * Always true because Notice declares no required fields.
             */
            public final boolean isInitialized()
            {
                return true;
            }

            /**
             * Parses one Notice and merges its unknown fields in. A partial result is merged
             * before any parse error propagates.
             */
            public Builder mergeFrom( CodedInputStream input, ExtensionRegistryLite extensionRegistry ) throws java.io.IOException
            {
                Notice parsedMessage = null;
                try
                {
                    parsedMessage = PARSER.parsePartialFrom( input, extensionRegistry );
                }
                catch ( InvalidProtocolBufferException e )
                {
                    // Retrieves the partial Notice attached by the stream constructor.
                    parsedMessage = (Notice) e.getUnfinishedMessage();
                    throw e;
                }
                finally
                {
                    if ( parsedMessage != null )
                    {
                        mergeFrom( parsedMessage );
                    }
                }
                return this;
            }
        }

        /**
         * Runs the empty initFields on the default Notice, matching the nested types' setup.
         */
        static
        {
            defaultInstance.initFields();
        }
    }

    /**
     * Descriptors and accessor tables for Notice, ListItem and ListStamp. They are assigned once
     * in the static block below and read by each type's getDescriptor and
     * internalGetFieldAccessorTable.
     */
    private static final Descriptors.Descriptor internal_static_protobuf_Notice_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_protobuf_Notice_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_protobuf_Notice_ListItem_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_protobuf_Notice_ListItem_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_protobuf_Notice_ListStamp_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_protobuf_Notice_ListStamp_fieldAccessorTable;

    /**
     * File-level descriptor. It is assigned by the assigner callback during the static block,
     * before any nested descriptor is derived from it.
     */
    public static Descriptors.FileDescriptor getDescriptor()
    {
        return descriptor;
    }

    /**
     * Set only inside assignDescriptors below.
     */
    private static Descriptors.FileDescriptor descriptor;

    /**
     * Builds the file descriptor, then derives each message descriptor and accessor table from it.
     * The order matters: the root must exist before the index-based lookups, and ListItem's table
     * needs its descriptor first.
     */
    static
    {
        // Serialized descriptor data for this file, read by the protobuf runtime. It must stay
        // exactly as written, since field numbers, types and names used throughout this class are
        // checked against it.
        String[] descriptorData =
                        {
                                        "\n\014notice.proto\022\010protobuf\032\013klass.proto\"\304\006\n"
                                                        + "\006Notice\032\351\004\n\010ListItem\022\017\n\007send_to\030\001 \002(\t\022"
                                                        + "\024\n\014target_count\030\002 \002(\005\022\r\n\005intro\030\003 \002(\t\022\017\n"
                                                        + "\007content\030\004 \002(\t\022\022\n\nstar_count\030\005 \002(\005\022\023\n"
                                                        + "\013agree_count\030\006 \002(\005\022\024\n\freject_count\030\007 \002"
                                                        + "(\005\022\023\n\013doubt_count\030\010 \002(\005\022&\n\005stamp\030\t \002(\016" + "2\027.protobuf.Notice.StampA\022\021\n\tis_sender"
                                                        + "\030\n \002(\010\022\020\n\010in_klass\030\013 \002(\010\022\016\n\006sender\030\014 \002" + "(\t\022\024\n\freader_intro\030\r \002(\t\022\014\n\004guid\030\016 \002(\t"
                                                        + "\022/\n\rlink_to_klass\030\017 \001(\0132\030.protobuf.Klass"
                                                        + ".ListItem\022$\n\004type\030\020 \002(\0162\026.protobuf.Notic"
                                                        + "e.TypeA\022\013\n\003url\030\021 \002(\t\022\021\n\tthumbnail\030\022 \002(" + "\t\022.\n\006target\030\023 \001(\0162\027.protobuf.Notice.Targ"
                                                        + "et:\005Klass\022\031\n\017attachment_name\030\024 \001(\t:\000\022\025\n" + "\ncreated_at\030\025 \001(\003:\0010\022\031\n\017attachment_size\030"
                                                        + "\026 \001(\t:\000\022\030\n\016attachment_ext\030\027 \001(\t:\000\022\027\n\fcon"
                                                        + "firm_rank\030\030 \001(\005:\0010\022\032\n\017receiving_count\030\031 "
                                                        + "\001(\005:\0010\032A\n\tListStamp\022&\n\005stamp\030\001 \002(\0162\027.pr"
                                                        + "otobuf.Notice.StampA\022\014\n\004name\030\002 \002(\t\">\n\006Sta"
                                                        + "mpA\022\010\n\004NULL\020\000\022\010\n\004STAR\020\001\022\t\n\005AGREE\020\002\022\n\n\006RE"
                                                        + "JECT\020\003\022\t\n\005DOUBT\020\004\",\n\005TypeA\022\010\n\004TEXT\020\000\022\t\n"
                                                        + "\005IMAGE\020\001\022\016\n\nATTACHMENT\020\002\"\035\n\006Target\022\t\n\005K"
                                                        + "lass\020\000\022\010\n\004User\020\001B\036\n\022com.rendabex.rc.pb"
                                                        + "B\010NoticePB" };
        // Callback the runtime invokes with the built root. It stores the root and returns null,
        // so no extension registry is supplied.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors( Descriptors.FileDescriptor root )
            {
                descriptor = root;
                return null;
            }
        };
        // Parses the descriptor data, links it against KlassPB's file descriptor (needed for the
        // link_to_klass field type) and then calls the assigner.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom( descriptorData,
                        new Descriptors.FileDescriptor[] { KlassPB.getDescriptor(), }, assigner );
        // Message type index 0 of the file is Notice; the enum lookups use Notice's enum list in
        // turn.
        internal_static_protobuf_Notice_descriptor = getDescriptor().getMessageTypes().get( 0 );
        // Empty name list because Notice has no fields for reflection to bind.
        internal_static_protobuf_Notice_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable( internal_static_protobuf_Notice_descriptor, new String[] {} );
        // Nested type 0 is ListItem and nested type 1 is ListStamp. The nested classes'
        // getDescriptor methods depend on these positions.
        internal_static_protobuf_Notice_ListItem_descriptor = internal_static_protobuf_Notice_descriptor.getNestedTypes().get( 0 );
        // Camel-case names in field-number order, 1 to 25. The runtime locates getX, hasX, setX
        // and clearX methods by these names, so renaming an accessor without updating this list
        // breaks reflective access.
        internal_static_protobuf_Notice_ListItem_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable( internal_static_protobuf_Notice_ListItem_descriptor,
                        new String[] { "SendTo", "TargetCount", "Intro", "Content", "StarCount", "AgreeCount", "RejectCount", "DoubtCount", "Stamp", "IsSender",
                                        "InKlass", "Sender", "ReaderIntro", "Guid", "LinkToKlass", "Type", "Url", "Thumbnail", "Target", "AttachmentName",
                                        "CreatedAt", "AttachmentSize", "AttachmentExt", "ConfirmRank", "ReceivingCount", } );
        // Second nested type, ListStamp.
        internal_static_protobuf_Notice_ListStamp_descriptor = internal_static_protobuf_Notice_descriptor.getNestedTypes().get( 1 );
        // Names for the stamp and name fields in field-number order.
        internal_static_protobuf_Notice_ListStamp_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable( internal_static_protobuf_Notice_ListStamp_descriptor,
                        new String[] { "Stamp", "Name", } );
        // Touches KlassPB's descriptor so that class is initialized along with this one.
        KlassPB.getDescriptor();
    }

}
