/*
 * Defines the UserKlasses protocol buffer message, a required flag plus a repeated list of
 * KlassPB.Klass.ListItem entries, along with its Builder and the file descriptor used for
 * reflection. Bytes come in through the parseFrom overloads, which delegate to PARSER, which in
 * turn runs the stream constructor that reads tag by tag until the input ends. Builders collect
 * values field by field, and buildPartial hands the builder's list over to a new message. Presence
 * of has_more is kept in bit 0x1 of bitField0_, and the static block at the end fills the
 * descriptor fields that every getDescriptor and accessor-table method reads.
 */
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

public final class UserKlassesPB {
  /**
   * The private constructor keeps this holder class from being instantiated; it only carries the
   * message types and descriptor state.
   */
  private UserKlassesPB() {}
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Both the immutable message and its Builder implement this read interface, so read-only code
   * can accept either one.
   */
  public interface UserKlassesOrBuilder extends
      MessageOrBuilder {

    // required bool has_more = 1;
    boolean hasHasMore();
    boolean getHasMore();

    // repeated .protobuf.Klass.ListItem klasses = 2;
    List<KlassPB.Klass.ListItem>
        getKlassesList();
    KlassPB.Klass.ListItem getKlasses(int index);
    int getKlassesCount();
    List<? extends KlassPB.Klass.ListItemOrBuilder>
        getKlassesOrBuilderList();
    KlassPB.Klass.ListItemOrBuilder getKlassesOrBuilder(
        int index);
  }
  public static final class UserKlasses extends
      GeneratedMessage
      implements UserKlassesOrBuilder {
    // Use UserKlasses.newBuilder() to construct.
    private UserKlasses(GeneratedMessage.Builder<?> builder) {
      super(builder);
      // Keeps the builder's unknown fields so that tags this class doesn't recognise survive a
      // build and are written out again.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only by the static block to make the default instance; its unknown fields start empty
     * and its values are set afterwards by initFields.
     */
    private UserKlasses(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Assigned once in the static block; it has has_more unset and an empty list, and mergeFrom
     * compares against it by identity.
     */
    private static final UserKlasses defaultInstance;
    public static UserKlasses getDefaultInstance() {
      return defaultInstance;
    }

    public UserKlasses getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private UserKlasses(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Defaults are set first, so any field missing from the stream reads as false or as an empty
      // list.
      initFields();
      // Bit 0x2 records whether klasses_ has been replaced by a fresh ArrayList during this parse;
      // the finally block relies on it to freeze only a list that was created here.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of input, which ends the loop.
            case 0:
              done = true;
              break;
            default: {
              // Unrecognised tags are copied into unknownFields; parseUnknownField returns false
              // on an end-group tag, which also stops the loop.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 shifted left by three bits (8) with varint wire type 0, and setting
            // the presence bit here is what makes hasHasMore true.
            case 8: {
              bitField0_ |= 0x00000001;
              hasMore_ = input.readBool();
              break;
            }
            // Tag 18 is field 2 shifted left by three bits (16) plus wire type 2,
            // length-delimited. Each occurrence appends one nested item.
            case 18: {
              // The empty list from initFields can't be added to, so the first item allocates a
              // real ArrayList.
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                klasses_ = new ArrayList<KlassPB.Klass.ListItem>();
                mutable_bitField0_ |= 0x00000002;
              }
              klasses_.add(input.readMessage(KlassPB.Klass.ListItem.PARSER, extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly read message so callers such as Builder.mergeFrom can recover what
        // was parsed before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // This block runs on both success and failure, so the list is made unmodifiable and the
        // unknown fields are built in either case.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          klasses_ = Collections.unmodifiableList(klasses_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return UserKlassesPB.internal_static_protobuf_UserKlasses_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return UserKlassesPB.internal_static_protobuf_UserKlasses_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              UserKlasses.class, Builder.class);
    }

    public static Parser<UserKlasses> PARSER =
        new AbstractParser<UserKlasses>() {
      public UserKlasses parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Each parse creates a new message through the stream constructor; the overloads inherited
        // from AbstractParser also check isInitialized, so input without has_more is rejected.
        return new UserKlasses(input, extensionRegistry);
      }
    };

    @Override
    public Parser<UserKlasses> getParserForType() {
      return PARSER;
    }

    /**
     * Bit 0x1 records that has_more was explicitly set, which lets an unset flag be told apart
     * from one set to false.
     */
    private int bitField0_;
    // required bool has_more = 1;
    public static final int HAS_MORE_FIELD_NUMBER = 1;
    private boolean hasMore_;
    public boolean hasHasMore() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public boolean getHasMore() {
      // Returns false when the field is unset; check hasHasMore to tell the two cases apart.
      return hasMore_;
    }

    // repeated .protobuf.Klass.ListItem klasses = 2;
    public static final int KLASSES_FIELD_NUMBER = 2;
    private List<KlassPB.Klass.ListItem> klasses_;
    public List<KlassPB.Klass.ListItem> getKlassesList() {
      // Returns the list the message holds, which is unmodifiable after parsing or building.
      return klasses_;
    }
    public List<? extends KlassPB.Klass.ListItemOrBuilder>
        getKlassesOrBuilderList() {
      // A list of ListItem can be returned as-is because each ListItem is also a
      // ListItemOrBuilder.
      return klasses_;
    }
    public int getKlassesCount() {
      return klasses_.size();
    }
    public KlassPB.Klass.ListItem getKlasses(int index) {
      return klasses_.get(index);
    }
    public KlassPB.Klass.ListItemOrBuilder getKlassesOrBuilder(
        int index) {
      return klasses_.get(index);
    }

    /**
     * Called by the parsing constructor and by the static block, before any field is read.
     */
    private void initFields() {
      hasMore_ = false;
      klasses_ = Collections.emptyList();
    }
    /**
     * -1 means not yet computed, 0 means false and 1 means true. The cache holds because the
     * fields are not changed once the message is handed out.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // has_more is required, so a message parsed from zero bytes reports false here.
      if (!hasHasMore()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // A single nested item with a missing required field makes the whole message uninitialized.
      for (int i = 0; i < getKlassesCount(); i++) {
        if (!getKlasses(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Computes and caches the sizes up front; writeMessage needs each item's size for its length
      // prefix.
      getSerializedSize();
      // An unset flag is left out entirely rather than written as false.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBool(1, hasMore_);
      }
      for (int i = 0; i < klasses_.size(); i++) {
        output.writeMessage(2, klasses_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * -1 means the size has not been computed yet.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Worked example: has_more set plus two items of 10 bytes each gives 2 + 2 × (1 tag + 1
        // length + 10) = 26 bytes, plus any unknown fields.
        size += CodedOutputStream
          .computeBoolSize(1, hasMore_);
      }
      for (int i = 0; i < klasses_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, klasses_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      // Java serialization goes through the superclass's replacement object rather than these
      // fields directly.
      return super.writeReplace();
    }

    public static UserKlasses parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // Every parseFrom overload delegates to PARSER and throws InvalidProtocolBufferException
      // when has_more is missing or the bytes are malformed.
      return PARSER.parseFrom(data);
    }
    public static UserKlasses parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static UserKlasses parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static UserKlasses parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static UserKlasses parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static UserKlasses parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static UserKlasses parseDelimitedFrom(InputStream input)
        throws IOException {
      // The delimited forms first read a varint length and then parse exactly that many bytes,
      // which allows several messages to share one stream.
      return PARSER.parseDelimitedFrom(input);
    }
    public static UserKlasses parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static UserKlasses parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static UserKlasses parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static UserKlasses.Builder newBuilder() { return UserKlasses.Builder.create(); }
    public UserKlasses.Builder newBuilderForType() { return newBuilder(); }
    public static UserKlasses.Builder newBuilder(UserKlasses prototype) {
      // Starts from an empty builder and merges in the prototype's set fields and unknown fields.
      return newBuilder().mergeFrom(prototype);
    }
    public UserKlasses.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected UserKlasses.Builder newBuilderForType(
        BuilderParent parent) {
      // The parent is notified of changes, which lets this builder be nested inside another
      // builder.
      UserKlasses.Builder builder = new UserKlasses.Builder(parent);
      return builder;
    }

    public static final class Builder extends
        GeneratedMessage.Builder<UserKlasses.Builder>
       implements UserKlassesOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return UserKlassesPB.internal_static_protobuf_UserKlasses_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return UserKlassesPB.internal_static_protobuf_UserKlasses_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                UserKlasses.class, UserKlasses.Builder.class);
      }

      // Construct using com.rendabex.rc.pb.UserKlassesPB.UserKlasses.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // When GeneratedMessage's alwaysUseFieldBuilders flag is on, the list field builder is
        // created eagerly instead of on first use.
        if (UserKlasses.alwaysUseFieldBuilders) {
          getKlassesFieldBuilder();
        }
      }
      private static UserKlasses.Builder create() {
        return new UserKlasses.Builder();
      }

      /**
       * Resets both fields and their bits; an existing field builder is emptied in place rather
       * than dropped.
       */
      public UserKlasses.Builder clear() {
        super.clear();
        hasMore_ = false;
        bitField0_ = (bitField0_ & ~0x00000001);
        if (klassesBuilder_ == null) {
          klasses_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          klassesBuilder_.clear();
        }
        return this;
      }

      public UserKlasses.Builder clone() {
        // Goes through buildPartial, so cloning works even while has_more is unset.
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return UserKlassesPB.internal_static_protobuf_UserKlasses_descriptor;
      }

      public UserKlasses getDefaultInstanceForType() {
        return UserKlasses.getDefaultInstance();
      }

      public UserKlasses build() {
        UserKlasses result = buildPartial();
        // Throws when has_more is unset or when any item is uninitialized; use buildPartial to
        // skip the check.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public UserKlasses buildPartial() {
        UserKlasses result = new UserKlasses(this);
        // Only presence bit 0x1 is copied to the result; bit 0x2 marks list ownership inside the
        // builder and has no meaning on the message.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.hasMore_ = hasMore_;
        if (klassesBuilder_ == null) {
          // The owned list is wrapped as unmodifiable and its bit cleared, so the next edit in
          // this builder copies it first instead of changing the list now shared with the result.
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            klasses_ = Collections.unmodifiableList(klasses_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.klasses_ = klasses_;
        } else {
          result.klasses_ = klassesBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public UserKlasses.Builder mergeFrom(Message other) {
        // A UserKlasses argument takes the typed merge below; any other message type is merged
        // reflectively by the superclass.
        if (other instanceof UserKlasses) {
          return mergeFrom((UserKlasses)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public UserKlasses.Builder mergeFrom(UserKlasses other) {
        // The default instance has nothing set, so merging it changes nothing.
        if (other == UserKlasses.getDefaultInstance()) return this;
        // has_more is overwritten only when the other message has it set, so the last set value
        // wins.
        if (other.hasHasMore()) {
          setHasMore(other.getHasMore());
        }
        if (klassesBuilder_ == null) {
          // Items are appended, never replaced: [a] merged with [b, c] gives [a, b, c]. When this
          // builder's list is empty, it adopts the other list without copying and clears bit 0x2,
          // so a later edit copies it first.
          if (!other.klasses_.isEmpty()) {
            if (klasses_.isEmpty()) {
              klasses_ = other.klasses_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensureKlassesIsMutable();
              klasses_.addAll(other.klasses_);
            }
            onChanged();
          }
        } else {
          if (!other.klasses_.isEmpty()) {
            // An empty field builder is discarded so that the other list can be adopted as-is; it
            // is created again only if the always-use flag requires it.
            if (klassesBuilder_.isEmpty()) {
              klassesBuilder_.dispose();
              klassesBuilder_ = null;
              klasses_ = other.klasses_;
              bitField0_ = (bitField0_ & ~0x00000002);
              klassesBuilder_ =
                UserKlasses.alwaysUseFieldBuilders ?
                  getKlassesFieldBuilder() : null;
            } else {
              klassesBuilder_.addAllMessages(other.klasses_);
            }
          }
        }
        // Unknown fields from the other message are merged as well.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Applies the same rules as the message version but without caching, because a builder keeps
       * changing.
       */
      public final boolean isInitialized() {
        if (!hasHasMore()) {
          
          return false;
        }
        for (int i = 0; i < getKlassesCount(); i++) {
          if (!getKlasses(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      public UserKlasses.Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        UserKlasses parsedMessage = null;
        try {
          parsedMessage = UserKlasses.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (UserKlasses) e.getUnfinishedMessage();
          throw e;
        } finally {
          // Runs even when parsing fails, so whatever was read before the error is merged before
          // the exception reaches the caller.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bit 0x1 means has_more is set; bit 0x2 means klasses_ is an ArrayList owned by this
       * builder that it may modify directly.
       */
      private int bitField0_;

      // required bool has_more = 1;
      private boolean hasMore_ ;
      public boolean hasHasMore() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public boolean getHasMore() {
        return hasMore_;
      }
      public UserKlasses.Builder setHasMore(boolean value) {
        bitField0_ |= 0x00000001;
        hasMore_ = value;
        // onChanged notifies a parent builder, if there is one, that this one has been modified.
        onChanged();
        return this;
      }
      public UserKlasses.Builder clearHasMore() {
        // Clears the presence bit as well, so the flag reads as unset and build fails until it is
        // set again.
        bitField0_ = (bitField0_ & ~0x00000001);
        hasMore_ = false;
        onChanged();
        return this;
      }

      // repeated .protobuf.Klass.ListItem klasses = 2;
      private List<KlassPB.Klass.ListItem> klasses_ =
        Collections.emptyList();
      private void ensureKlassesIsMutable() {
        // Copy on write: a shared or empty list is copied into a new ArrayList the first time it
        // is changed. For example, after buildPartial hands [a] to a message, addKlasses(b) copies
        // it first, so the message still holds [a].
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          klasses_ = new ArrayList<KlassPB.Klass.ListItem>(klasses_);
          bitField0_ |= 0x00000002;
         }
      }

      /**
       * Stays null until getKlassesFieldBuilder is called. Once it exists it owns the items and
       * klasses_ is null, which is why every accessor branches on it.
       */
      private RepeatedFieldBuilder<
          KlassPB.Klass.ListItem, KlassPB.Klass.ListItem.Builder, KlassPB.Klass.ListItemOrBuilder> klassesBuilder_;

      public List<KlassPB.Klass.ListItem> getKlassesList() {
        if (klassesBuilder_ == null) {
          // The view is unmodifiable so that callers can't change klasses_ without going through
          // ensureKlassesIsMutable.
          return Collections.unmodifiableList(klasses_);
        } else {
          return klassesBuilder_.getMessageList();
        }
      }
      public int getKlassesCount() {
        if (klassesBuilder_ == null) {
          return klasses_.size();
        } else {
          return klassesBuilder_.getCount();
        }
      }
      public KlassPB.Klass.ListItem getKlasses(int index) {
        if (klassesBuilder_ == null) {
          return klasses_.get(index);
        } else {
          return klassesBuilder_.getMessage(index);
        }
      }
      public UserKlasses.Builder setKlasses(
          int index, KlassPB.Klass.ListItem value) {
        if (klassesBuilder_ == null) {
          // Nulls are rejected before the list is copied or changed.
          if (value == null) {
            throw new NullPointerException();
          }
          ensureKlassesIsMutable();
          klasses_.set(index, value);
          onChanged();
        } else {
          klassesBuilder_.setMessage(index, value);
        }
        return this;
      }
      public UserKlasses.Builder setKlasses(
          int index, KlassPB.Klass.ListItem.Builder builderForValue) {
        if (klassesBuilder_ == null) {
          ensureKlassesIsMutable();
          // Stores the message built from builderForValue at the time of the call.
          klasses_.set(index, builderForValue.build());
          onChanged();
        } else {
          klassesBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public UserKlasses.Builder addKlasses(KlassPB.Klass.ListItem value) {
        if (klassesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureKlassesIsMutable();
          klasses_.add(value);
          onChanged();
        } else {
          klassesBuilder_.addMessage(value);
        }
        return this;
      }
      public UserKlasses.Builder addKlasses(
          int index, KlassPB.Klass.ListItem value) {
        if (klassesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureKlassesIsMutable();
          klasses_.add(index, value);
          onChanged();
        } else {
          klassesBuilder_.addMessage(index, value);
        }
        return this;
      }
      public UserKlasses.Builder addKlasses(
          KlassPB.Klass.ListItem.Builder builderForValue) {
        if (klassesBuilder_ == null) {
          ensureKlassesIsMutable();
          klasses_.add(builderForValue.build());
          onChanged();
        } else {
          klassesBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public UserKlasses.Builder addKlasses(
          int index, KlassPB.Klass.ListItem.Builder builderForValue) {
        if (klassesBuilder_ == null) {
          ensureKlassesIsMutable();
          klasses_.add(index, builderForValue.build());
          onChanged();
        } else {
          klassesBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public UserKlasses.Builder addAllKlasses(
          Iterable<? extends KlassPB.Klass.ListItem> values) {
        if (klassesBuilder_ == null) {
          ensureKlassesIsMutable();
          // Copies each element of values into the owned list.
          AbstractMessageLite.Builder.addAll(values, klasses_);
          onChanged();
        } else {
          klassesBuilder_.addAllMessages(values);
        }
        return this;
      }
      public UserKlasses.Builder clearKlasses() {
        if (klassesBuilder_ == null) {
          // Goes back to the shared empty list and gives up ownership of any list.
          klasses_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
        } else {
          klassesBuilder_.clear();
        }
        return this;
      }
      public UserKlasses.Builder removeKlasses(int index) {
        if (klassesBuilder_ == null) {
          // Removing an item still copies a shared list first, so a message built earlier keeps
          // its items.
          ensureKlassesIsMutable();
          klasses_.remove(index);
          onChanged();
        } else {
          klassesBuilder_.remove(index);
        }
        return this;
      }
      public KlassPB.Klass.ListItem.Builder getKlassesBuilder(
          int index) {
        // From this call on, this builder stays in field-builder mode for the list.
        return getKlassesFieldBuilder().getBuilder(index);
      }
      public KlassPB.Klass.ListItemOrBuilder getKlassesOrBuilder(
          int index) {
        if (klassesBuilder_ == null) {
          return klasses_.get(index);  } else {
          return klassesBuilder_.getMessageOrBuilder(index);
        }
      }
      public List<? extends KlassPB.Klass.ListItemOrBuilder>
           getKlassesOrBuilderList() {
        if (klassesBuilder_ != null) {
          return klassesBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(klasses_);
        }
      }
      public KlassPB.Klass.ListItem.Builder addKlassesBuilder() {
        // Appends a default item and returns its builder, so the new item can be edited in place.
        return getKlassesFieldBuilder().addBuilder(
            KlassPB.Klass.ListItem.getDefaultInstance());
      }
      public KlassPB.Klass.ListItem.Builder addKlassesBuilder(
          int index) {
        return getKlassesFieldBuilder().addBuilder(
            index, KlassPB.Klass.ListItem.getDefaultInstance());
      }
      public List<KlassPB.Klass.ListItem.Builder>
           getKlassesBuilderList() {
        return getKlassesFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilder<
          KlassPB.Klass.ListItem, KlassPB.Klass.ListItem.Builder, KlassPB.Klass.ListItemOrBuilder>
          getKlassesFieldBuilder() {
        if (klassesBuilder_ == null) {
          // The builder receives the current list and whether this builder owns it (bit 0x2), so
          // it can decide whether to copy before changing it.
          klassesBuilder_ = new RepeatedFieldBuilder<
              KlassPB.Klass.ListItem, KlassPB.Klass.ListItem.Builder, KlassPB.Klass.ListItemOrBuilder>(
                  klasses_,
                  ((bitField0_ & 0x00000002) == 0x00000002),
                  getParentForChildren(),
                  isClean());
          // klasses_ is set to null so that the field builder is the only holder of the items from
          // now on.
          klasses_ = null;
        }
        return klassesBuilder_;
      }
    }

    static {
      // The noInit constructor is followed by initFields, which gives has_more false and an empty
      // list.
      defaultInstance = new UserKlasses(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Set by the assigner callback below, during static initialisation.
   */
  private static Descriptors.FileDescriptor
      descriptor;
  private static final Descriptors.Descriptor
    internal_static_protobuf_UserKlasses_descriptor;
  private static GeneratedMessage.FieldAccessorTable
    internal_static_protobuf_UserKlasses_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  static {
    // Holds this file's descriptor in serialized form; its field numbers must match those used by
    // the parse and write code.
    String[] descriptorData = {
      "\n\022user_klasses.proto\022\010protobuf\032\013klass.pro" +
      "to\"J\n\013UserKlasses\022\020\n\010has_more\030\001 \002(\010\022)\n\007kl" +
      "asses\030\002 \003(\0132\030.protobuf.Klass.ListItemB#\n" +
      "\022com.rendabex.rc.pbB\rUserKlassesPB"
    };
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        // Records the built root descriptor and returns null, since this file has no extensions to
        // register.
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          descriptor = root;
          return null;
        }
      };
    // Builds the file descriptor with KlassPB's descriptor as its dependency, so the nested
    // ListItem type resolves.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          KlassPB.getDescriptor(),
        }, assigner);
    // Takes the first message type declared in the file as UserKlasses' descriptor.
    internal_static_protobuf_UserKlasses_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // "HasMore" and "Klasses" are bound by reflection to the accessor names such as getHasMore and
    // getKlassesList, so renaming those methods would break reflective access.
    internal_static_protobuf_UserKlasses_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_protobuf_UserKlasses_descriptor,
        new String[] { "HasMore", "Klasses", });
    KlassPB.getDescriptor();
  }
}
