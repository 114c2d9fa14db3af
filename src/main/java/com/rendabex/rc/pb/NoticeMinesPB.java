/*
 * Defines the protobuf message NoticeMines and its mutable Builder, plus the static descriptor
 * set-up that both depend on. The message carries a required boolean has_more, a repeated list of
 * NoticePB.Notice.ListItem and an optional UserPB.User.Badge. Bytes enter through the static
 * parseFrom methods or PARSER, which run the private stream constructor; objects are assembled
 * with newBuilder(), the setters and build(), and leave through writeTo and getSerializedSize.
 * Both NoticeMines and Builder read the descriptor and field-accessor table that the outer static
 * initializer fills in, so that initializer must run before any reflective access. Presence is
 * tracked in a bit mask, and the message and its builder lay out that mask differently.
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
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder class: it keeps the file-level descriptor and the per-message descriptor and
 * accessor table in static fields that are set once in its static block.
 */
public final class NoticeMinesPB {
  /**
   * Private so the holder cannot be instantiated; everything here is reached through static
   * members or the nested types.
   */
  private NoticeMinesPB() {}
  /**
   * Empty body: no extensions are declared for this message, so callers can pass any registry and
   * nothing is added to it.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by NoticeMines and its Builder, so code that only reads the fields can
   * accept either one.
   */
  public interface NoticeMinesOrBuilder
      extends MessageOrBuilder {

    // required bool has_more = 1;
    /**
     * <code>required bool has_more = 1;</code>
     */
    boolean hasHasMore();
    /**
     * <code>required bool has_more = 1;</code>
     */
    boolean getHasMore();

    // repeated .protobuf.Notice.ListItem notices = 2;
    /**
     * <code>repeated .protobuf.Notice.ListItem notices = 2;</code>
     */
    List<NoticePB.Notice.ListItem> 
        getNoticesList();
    /**
     * <code>repeated .protobuf.Notice.ListItem notices = 2;</code>
     */
    NoticePB.Notice.ListItem getNotices(int index);
    /**
     * <code>repeated .protobuf.Notice.ListItem notices = 2;</code>
     */
    int getNoticesCount();
    /**
     * <code>repeated .protobuf.Notice.ListItem notices = 2;</code>
     */
    List<? extends NoticePB.Notice.ListItemOrBuilder> 
        getNoticesOrBuilderList();
    /**
     * <code>repeated .protobuf.Notice.ListItem notices = 2;</code>
     */
    NoticePB.Notice.ListItemOrBuilder getNoticesOrBuilder(
        int index);

    // optional .protobuf.User.Badge badges = 3;
    /**
     * <code>optional .protobuf.User.Badge badges = 3;</code>
     */
    boolean hasBadges();
    /**
     * <code>optional .protobuf.User.Badge badges = 3;</code>
     */
    UserPB.User.Badge getBadges();
    /**
     * <code>optional .protobuf.User.Badge badges = 3;</code>
     */
    UserPB.User.BadgeOrBuilder getBadgesOrBuilder();
  }
  /**
   * Protobuf type {@code protobuf.NoticeMines}
   */
  public static final class NoticeMines extends
      GeneratedMessage
      implements NoticeMinesOrBuilder {
    // Use NoticeMines.newBuilder() to construct.
    private NoticeMines(GeneratedMessage.Builder<?> builder) {
      // The builder passes its unknown fields through to the new message; buildPartial then copies
      // the known fields and presence bits directly onto the instance.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only to create the default instance in the static block below; it skips the builder and
     * gives the instance an empty unknown-field set.
     */
    private NoticeMines(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared empty message. Builder.mergeFrom compares against it by identity to skip a merge that
     * would change nothing.
     */
    private static final NoticeMines defaultInstance;
    public static NoticeMines getDefaultInstance() {
      return defaultInstance;
    }

    public NoticeMines getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Holds tags this class does not recognize, so writeTo can emit them again and a round trip
     * keeps data from newer schemas.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor. It loops over tags until end of input, fills the fields, and leaves the
     * instance in a consistent, unmodifiable state even when it throws.
     */
    private NoticeMines(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Sets defaults first, so fields missing from the input keep false, the empty list and the
      // Badge default instance.
      initFields();
      // Local flag: bit 0x2 records that notices_ has been replaced with a private ArrayList.
      // Until then it is the shared empty list, which must not be added to.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at end of input, and the case below stops the loop on that value.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tags this class does not know are kept in unknownFields. parseUnknownField returns
            // false on an end-group tag, which also ends this message.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), the varint-encoded has_more value;
            // if it appears more than once, the last value wins.
            case 8: {
              bitField0_ |= 0x00000001;
              hasMore_ = input.readBool();
              break;
            }
            // Tag 18 is field 2 with wire type 2 (2 << 3 | 2), one length-delimited ListItem. Each
            // occurrence appends one element, keeping wire order.
            case 18: {
              // Only the first notice swaps the empty list for a new ArrayList; later notices
              // reuse that list.
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                notices_ = new ArrayList<NoticePB.Notice.ListItem>();
                mutable_bitField0_ |= 0x00000002;
              }
              notices_.add(input.readMessage(NoticePB.Notice.ListItem.PARSER, extensionRegistry));
              break;
            }
            // Tag 26 is field 3 with wire type 2 (3 << 3 | 2). If badges was already read, the new
            // value is merged into the earlier one instead of replacing it, which matches
            // protobuf's rule for a repeated singular message field.
            case 26: {
              UserPB.User.Badge.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = badges_.toBuilder();
              }
              badges_ = input.readMessage(UserPB.User.Badge.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(badges_);
                badges_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly parsed message to the exception, so Builder.mergeFrom can still
        // merge what was read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Any other I/O failure is rethrown as InvalidProtocolBufferException, again carrying the
        // partial message.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so the stored list is wrapped as unmodifiable and cannot
        // be changed through the finished message.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          notices_ = Collections.unmodifiableList(notices_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return NoticeMinesPB.internal_static_protobuf_NoticeMines_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return NoticeMinesPB.internal_static_protobuf_NoticeMines_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              NoticeMines.class, Builder.class);
    }

    /**
     * The entry point used by every static parseFrom overload and by Builder.mergeFrom;
     * parsePartialFrom does no required-field check of its own.
     */
    public static Parser<NoticeMines> PARSER =
        new AbstractParser<NoticeMines>() {
      public NoticeMines parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new NoticeMines(input, extensionRegistry);
      }
    };

    @Override
    public Parser<NoticeMines> getParserForType() {
      return PARSER;
    }

    /**
     * Presence mask for the message: 0x1 means has_more was set, 0x2 means badges was set. The
     * repeated notices field has no bit; an empty list stands for absent.
     */
    private int bitField0_;
    // required bool has_more = 1;
    public static final int HAS_MORE_FIELD_NUMBER = 1;
    private boolean hasMore_;
    /**
     * <code>required bool has_more = 1;</code>
     */
    public boolean hasHasMore() {
      // Reports whether field 1 was present. getHasMore returns false both when the field is
      // absent and when it was sent as false.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required bool has_more = 1;</code>
     */
    public boolean getHasMore() {
      return hasMore_;
    }

    // repeated .protobuf.Notice.ListItem notices = 2;
    public static final int NOTICES_FIELD_NUMBER = 2;
    private List<NoticePB.Notice.ListItem> notices_;
    /**
     * <code>repeated .protobuf.Notice.ListItem notices = 2;</code>
     */
    public List<NoticePB.Notice.ListItem> getNoticesList() {
      // Returns the stored list itself. After parsing it is either the empty list or a list
      // wrapped by Collections.unmodifiableList.
      return notices_;
    }
    /**
     * <code>repeated .protobuf.Notice.ListItem notices = 2;</code>
     */
    public List<? extends NoticePB.Notice.ListItemOrBuilder> 
        getNoticesOrBuilderList() {
      return notices_;
    }
    /**
     * <code>repeated .protobuf.Notice.ListItem notices = 2;</code>
     */
    public int getNoticesCount() {
      // Returns 0 when no notices were given, because initFields puts the empty list in place
      // rather than null.
      return notices_.size();
    }
    /**
     * <code>repeated .protobuf.Notice.ListItem notices = 2;</code>
     */
    public NoticePB.Notice.ListItem getNotices(int index) {
      return notices_.get(index);
    }
    /**
     * <code>repeated .protobuf.Notice.ListItem notices = 2;</code>
     */
    public NoticePB.Notice.ListItemOrBuilder getNoticesOrBuilder(
        int index) {
      return notices_.get(index);
    }

    // optional .protobuf.User.Badge badges = 3;
    public static final int BADGES_FIELD_NUMBER = 3;
    /**
     * Holds the Badge default instance when field 3 is absent, so getBadges still returns an
     * object; use hasBadges to tell the two cases apart.
     */
    private UserPB.User.Badge badges_;
    /**
     * <code>optional .protobuf.User.Badge badges = 3;</code>
     */
    public boolean hasBadges() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional .protobuf.User.Badge badges = 3;</code>
     */
    public UserPB.User.Badge getBadges() {
      return badges_;
    }
    /**
     * <code>optional .protobuf.User.Badge badges = 3;</code>
     */
    public UserPB.User.BadgeOrBuilder getBadgesOrBuilder() {
      return badges_;
    }

    /**
     * Resets all three fields to their protobuf defaults. It is called at the start of parsing and
     * once on the default instance.
     */
    private void initFields() {
      hasMore_ = false;
      notices_ = Collections.emptyList();
      badges_ = UserPB.User.Badge.getDefaultInstance();
    }
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true. This works
     * because the message's fields do not change after construction.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // has_more is required, so a message without it fails the check, and build() or parseFrom
      // reject it.
      if (!hasHasMore()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Each nested notice must pass its own isInitialized check; the first failure stops the loop
      // and is cached.
      for (int i = 0; i < getNoticesCount(); i++) {
        if (!getNotices(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      // badges is checked only when present, so an absent badge never makes the message fail.
      if (hasBadges()) {
        if (!getBadges().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Computes and caches the sizes first; writeMessage needs each nested message's size to
      // write its length prefix.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBool(1, hasMore_);
      }
      // Notices are written in list order, each under tag 2, so a reader rebuilds the same
      // sequence.
      for (int i = 0; i < notices_.size(); i++) {
        output.writeMessage(2, notices_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(3, badges_);
      }
      // Unknown fields kept from parsing are written last, after the known fields.
      getUnknownFields().writeTo(output);
    }

    /**
     * Cached byte length, -1 until first computed; the fields it depends on are not changed after
     * construction.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Example: with only has_more set, computeBoolSize(1, ...) gives 2, one tag byte plus one
      // value byte, so an otherwise empty message is 2 bytes.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBoolSize(1, hasMore_);
      }
      for (int i = 0; i < notices_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, notices_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeMessageSize(3, badges_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Java serialization goes through writeReplace below rather than through these fields
     * directly.
     */
    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      // Delegates to GeneratedMessage, which supplies the object that is actually written for Java
      // serialization.
      return super.writeReplace();
    }

    /**
     * These overloads all delegate to PARSER; unlike parsePartialFrom, they throw
     * InvalidProtocolBufferException when the result lacks the required has_more or has an
     * uninitialized nested message.
     */
    public static NoticeMines parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static NoticeMines parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NoticeMines parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static NoticeMines parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NoticeMines parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static NoticeMines parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes as one message, so several
     * messages can be read one after another from the same stream.
     */
    public static NoticeMines parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static NoticeMines parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static NoticeMines parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static NoticeMines parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Starts an empty builder; has_more must be set before build() succeeds.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies a prototype into a fresh builder through mergeFrom, so only fields present on the
     * prototype are marked as set.
     */
    public static Builder newBuilder(NoticeMines prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Used by the library when this message is nested in a parent builder, so that edits here
     * notify the parent.
     */
    @Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code protobuf.NoticeMines}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements NoticeMinesOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return NoticeMinesPB.internal_static_protobuf_NoticeMines_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return NoticeMinesPB.internal_static_protobuf_NoticeMines_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                NoticeMines.class, Builder.class);
      }

      // Construct using NoticeMinesPB.NoticeMines.newBuilder()
      private Builder() {
        // Normally the nested field builders are created lazily; the library flag forces them to
        // be created at once.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getNoticesFieldBuilder();
          getBadgesFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets every field and its presence bit. The builder's bit layout is 0x1 has_more, 0x2
       * notices list owned, and 0x4 badges present.
       */
      public Builder clear() {
        super.clear();
        hasMore_ = false;
        bitField0_ = (bitField0_ & ~0x00000001);
        // Without a field builder, the list goes back to the shared empty list, and the ownership
        // bit is cleared so the next add copies it first.
        if (noticesBuilder_ == null) {
          notices_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          noticesBuilder_.clear();
        }
        if (badgesBuilder_ == null) {
          badges_ = UserPB.User.Badge.getDefaultInstance();
        } else {
          badgesBuilder_.clear();
        }
        // Clears the builder's badges presence bit, which is 0x4 here, not the message's 0x2.
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      /**
       * Copies through a partial build, so a clone can be made even while has_more is still unset.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return NoticeMinesPB.internal_static_protobuf_NoticeMines_descriptor;
      }

      public NoticeMines getDefaultInstanceForType() {
        return NoticeMines.getDefaultInstance();
      }

      /**
       * Same as buildPartial but throws an uninitialized-message exception when isInitialized
       * fails, for example when has_more was never set.
       */
      public NoticeMines build() {
        NoticeMines result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the builder's fields into a new message and translates the presence bits. Example:
       * builder bits 0x5 (has_more and badges) become message bits 0x3.
       */
      public NoticeMines buildPartial() {
        NoticeMines result = new NoticeMines(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.hasMore_ = hasMore_;
        // A list the builder owns is wrapped as unmodifiable and handed to the message, and the
        // ownership bit is dropped. A later edit on this builder then copies the list first
        // instead of changing the built message.
        if (noticesBuilder_ == null) {
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            notices_ = Collections.unmodifiableList(notices_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.notices_ = notices_;
        } else {
          result.notices_ = noticesBuilder_.build();
        }
        // The builder's badges bit 0x4 maps to the message's bit 0x2.
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000002;
        }
        if (badgesBuilder_ == null) {
          result.badges_ = badges_;
        } else {
          result.badges_ = badgesBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        // Tells the library the builder has been built, which affects how later changes are
        // reported to a parent builder.
        onBuilt();
        return result;
      }

      /**
       * A NoticeMines argument takes the typed merge below; other message types fall back to the
       * library's descriptor-based merge.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof NoticeMines) {
          return mergeFrom((NoticeMines)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merge rules: has_more is overwritten only when the other message has it, notices are
       * appended after the existing ones, and badges are merged field by field.
       */
      public Builder mergeFrom(NoticeMines other) {
        // The default instance has nothing set, so merging it would change nothing.
        if (other == NoticeMines.getDefaultInstance()) return this;
        if (other.hasHasMore()) {
          setHasMore(other.getHasMore());
        }
        if (noticesBuilder_ == null) {
          if (!other.notices_.isEmpty()) {
            // When this builder's list is empty it adopts the other message's list without copying
            // and clears the ownership bit, so ensureNoticesIsMutable copies it before any later
            // change.
            if (notices_.isEmpty()) {
              notices_ = other.notices_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensureNoticesIsMutable();
              notices_.addAll(other.notices_);
            }
            onChanged();
          }
        } else {
          if (!other.notices_.isEmpty()) {
            // An empty field builder is dropped and the other list is adopted directly, which
            // avoids wrapping every element in a builder. The field builder is recreated only when
            // the library flag requires it.
            if (noticesBuilder_.isEmpty()) {
              noticesBuilder_.dispose();
              noticesBuilder_ = null;
              notices_ = other.notices_;
              bitField0_ = (bitField0_ & ~0x00000002);
              noticesBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getNoticesFieldBuilder() : null;
            } else {
              noticesBuilder_.addAllMessages(other.notices_);
            }
          }
        }
        if (other.hasBadges()) {
          mergeBadges(other.getBadges());
        }
        // Unknown fields from the other message are merged in as well, so they survive a later
        // writeTo.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Same checks as the message's isInitialized, but not cached, because a builder's fields
       * keep changing.
       */
      public final boolean isInitialized() {
        if (!hasHasMore()) {
          
          return false;
        }
        for (int i = 0; i < getNoticesCount(); i++) {
          if (!getNotices(i).isInitialized()) {
            
            return false;
          }
        }
        if (hasBadges()) {
          if (!getBadges().isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      /**
       * Parses from the stream and merges the result into this builder. Fields already set stay
       * unless the input overwrites them.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        NoticeMines parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On a parse error the partial message is still merged in the finally block before the
          // exception is rethrown, so fields read before the error are kept in the builder.
          parsedMessage = (NoticeMines) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * The builder's own presence mask; its layout differs from the message's (see clear and
       * buildPartial).
       */
      private int bitField0_;

      // required bool has_more = 1;
      private boolean hasMore_ ;
      /**
       * <code>required bool has_more = 1;</code>
       */
      public boolean hasHasMore() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required bool has_more = 1;</code>
       */
      public boolean getHasMore() {
        return hasMore_;
      }
      /**
       * <code>required bool has_more = 1;</code>
       */
      public Builder setHasMore(boolean value) {
        // Setting the value also sets the presence bit, so calling setHasMore(false) still
        // satisfies the required-field check.
        bitField0_ |= 0x00000001;
        hasMore_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required bool has_more = 1;</code>
       */
      public Builder clearHasMore() {
        // Clearing drops the presence bit, so build() fails again until has_more is set.
        bitField0_ = (bitField0_ & ~0x00000001);
        hasMore_ = false;
        onChanged();
        return this;
      }

      // repeated .protobuf.Notice.ListItem notices = 2;
      private List<NoticePB.Notice.ListItem> notices_ = Collections.emptyList();
      /**
       * Copy-on-write: the list may be the shared empty list or one adopted from a built message,
       * so it is copied into a new ArrayList before the first change, and bit 0x2 records that the
       * builder now owns it.
       */
      private void ensureNoticesIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          notices_ = new ArrayList<NoticePB.Notice.ListItem>(notices_);
          bitField0_ |= 0x00000002;
         }
      }

      /**
       * Once created, this replaces notices_, which is then set to null; from then on every list
       * operation goes through it.
       */
      private RepeatedFieldBuilder<
          NoticePB.Notice.ListItem, NoticePB.Notice.ListItem.Builder, NoticePB.Notice.ListItemOrBuilder> noticesBuilder_;

      /**
       * <code>repeated .protobuf.Notice.ListItem notices = 2;</code>
       */
      public List<NoticePB.Notice.ListItem> getNoticesList() {
        // Returns a read-only view, so callers cannot bypass the setters and the ownership bit.
        if (noticesBuilder_ == null) {
          return Collections.unmodifiableList(notices_);
        } else {
          return noticesBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .protobuf.Notice.ListItem notices = 2;</code>
       */
      public int getNoticesCount() {
        if (noticesBuilder_ == null) {
          return notices_.size();
        } else {
          return noticesBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .protobuf.Notice.ListItem notices = 2;</code>
       */
      public NoticePB.Notice.ListItem getNotices(int index) {
        if (noticesBuilder_ == null) {
          return notices_.get(index);
        } else {
          return noticesBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .protobuf.Notice.ListItem notices = 2;</code>
       */
      public Builder setNotices(
          int index, NoticePB.Notice.ListItem value) {
        // null is rejected here before the list is touched; on the field-builder path the check is
        // left to RepeatedFieldBuilder.
        if (noticesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureNoticesIsMutable();
          notices_.set(index, value);
          onChanged();
        } else {
          noticesBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .protobuf.Notice.ListItem notices = 2;</code>
       */
      public Builder setNotices(
          int index, NoticePB.Notice.ListItem.Builder builderForValue) {
        // The passed builder is built at call time, so later changes to builderForValue do not
        // reach this list.
        if (noticesBuilder_ == null) {
          ensureNoticesIsMutable();
          notices_.set(index, builderForValue.build());
          onChanged();
        } else {
          noticesBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .protobuf.Notice.ListItem notices = 2;</code>
       */
      public Builder addNotices(NoticePB.Notice.ListItem value) {
        // Appends at the end of the list.
        if (noticesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureNoticesIsMutable();
          notices_.add(value);
          onChanged();
        } else {
          noticesBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .protobuf.Notice.ListItem notices = 2;</code>
       */
      public Builder addNotices(
          int index, NoticePB.Notice.ListItem value) {
        // Inserts at index and shifts later elements; an index past the end throws from the
        // underlying list.
        if (noticesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureNoticesIsMutable();
          notices_.add(index, value);
          onChanged();
        } else {
          noticesBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .protobuf.Notice.ListItem notices = 2;</code>
       */
      public Builder addNotices(
          NoticePB.Notice.ListItem.Builder builderForValue) {
        if (noticesBuilder_ == null) {
          ensureNoticesIsMutable();
          notices_.add(builderForValue.build());
          onChanged();
        } else {
          noticesBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .protobuf.Notice.ListItem notices = 2;</code>
       */
      public Builder addNotices(
          int index, NoticePB.Notice.ListItem.Builder builderForValue) {
        if (noticesBuilder_ == null) {
          ensureNoticesIsMutable();
          notices_.add(index, builderForValue.build());
          onChanged();
        } else {
          noticesBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .protobuf.Notice.ListItem notices = 2;</code>
       */
      public Builder addAllNotices(
          Iterable<? extends NoticePB.Notice.ListItem> values) {
        // Appends every element of values in iteration order after making sure the builder owns
        // the list.
        if (noticesBuilder_ == null) {
          ensureNoticesIsMutable();
          AbstractMessageLite.Builder.addAll(values, notices_);
          onChanged();
        } else {
          noticesBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .protobuf.Notice.ListItem notices = 2;</code>
       */
      public Builder clearNotices() {
        // Goes back to the shared empty list instead of clearing it in place, because the current
        // list may be shared with a built message.
        if (noticesBuilder_ == null) {
          notices_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
        } else {
          noticesBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .protobuf.Notice.ListItem notices = 2;</code>
       */
      public Builder removeNotices(int index) {
        // Removing from an index outside the list throws IndexOutOfBoundsException from the
        // underlying list.
        if (noticesBuilder_ == null) {
          ensureNoticesIsMutable();
          notices_.remove(index);
          onChanged();
        } else {
          noticesBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .protobuf.Notice.ListItem notices = 2;</code>
       */
      public NoticePB.Notice.ListItem.Builder getNoticesBuilder(
          int index) {
        // Switches this builder to field-builder mode for notices for good and returns a live
        // builder for one element.
        return getNoticesFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .protobuf.Notice.ListItem notices = 2;</code>
       */
      public NoticePB.Notice.ListItemOrBuilder getNoticesOrBuilder(
          int index) {
        if (noticesBuilder_ == null) {
          return notices_.get(index);  } else {
          return noticesBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .protobuf.Notice.ListItem notices = 2;</code>
       */
      public List<? extends NoticePB.Notice.ListItemOrBuilder> 
           getNoticesOrBuilderList() {
        if (noticesBuilder_ != null) {
          return noticesBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(notices_);
        }
      }
      /**
       * <code>repeated .protobuf.Notice.ListItem notices = 2;</code>
       */
      public NoticePB.Notice.ListItem.Builder addNoticesBuilder() {
        // Appends a new element that starts as the ListItem default instance and returns its
        // builder for in-place editing.
        return getNoticesFieldBuilder().addBuilder(
            NoticePB.Notice.ListItem.getDefaultInstance());
      }
      /**
       * <code>repeated .protobuf.Notice.ListItem notices = 2;</code>
       */
      public NoticePB.Notice.ListItem.Builder addNoticesBuilder(
          int index) {
        return getNoticesFieldBuilder().addBuilder(
            index, NoticePB.Notice.ListItem.getDefaultInstance());
      }
      /**
       * <code>repeated .protobuf.Notice.ListItem notices = 2;</code>
       */
      public List<NoticePB.Notice.ListItem.Builder> 
           getNoticesBuilderList() {
        // Also switches to field-builder mode; the returned builders stay tied to this builder's
        // list.
        return getNoticesFieldBuilder().getBuilderList();
      }
      /**
       * Creates the field builder from the current list. It passes whether the builder owns that
       * list and nulls notices_, so only one of the two holds the elements at a time.
       */
      private RepeatedFieldBuilder<
          NoticePB.Notice.ListItem, NoticePB.Notice.ListItem.Builder, NoticePB.Notice.ListItemOrBuilder> 
          getNoticesFieldBuilder() {
        if (noticesBuilder_ == null) {
          noticesBuilder_ = new RepeatedFieldBuilder<
              NoticePB.Notice.ListItem, NoticePB.Notice.ListItem.Builder, NoticePB.Notice.ListItemOrBuilder>(
                  notices_,
                  ((bitField0_ & 0x00000002) == 0x00000002),
                  getParentForChildren(),
                  isClean());
          notices_ = null;
        }
        return noticesBuilder_;
      }

      // optional .protobuf.User.Badge badges = 3;
      private UserPB.User.Badge badges_ = UserPB.User.Badge.getDefaultInstance();
      /**
       * As with notices, once created it replaces badges_, which is then set to null.
       */
      private SingleFieldBuilder<
          UserPB.User.Badge, UserPB.User.Badge.Builder, UserPB.User.BadgeOrBuilder> badgesBuilder_;
      /**
       * <code>optional .protobuf.User.Badge badges = 3;</code>
       */
      public boolean hasBadges() {
        // Reads bit 0x4, the builder's badges bit, which buildPartial maps to the message's 0x2.
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional .protobuf.User.Badge badges = 3;</code>
       */
      public UserPB.User.Badge getBadges() {
        // Returns the stored message, or the default instance if badges was never set.
        if (badgesBuilder_ == null) {
          return badges_;
        } else {
          return badgesBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .protobuf.User.Badge badges = 3;</code>
       */
      public Builder setBadges(UserPB.User.Badge value) {
        // Replaces any earlier badge entirely and marks it present; use mergeBadges to combine
        // badges instead.
        if (badgesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          badges_ = value;
          onChanged();
        } else {
          badgesBuilder_.setMessage(value);
        }
        // The presence bit is set on both paths, so hasBadges is true after this call.
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>optional .protobuf.User.Badge badges = 3;</code>
       */
      public Builder setBadges(
          UserPB.User.Badge.Builder builderForValue) {
        if (badgesBuilder_ == null) {
          badges_ = builderForValue.build();
          onChanged();
        } else {
          badgesBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>optional .protobuf.User.Badge badges = 3;</code>
       */
      public Builder mergeBadges(UserPB.User.Badge value) {
        // Merges into the current badge when one is present and is not the default instance;
        // otherwise value is stored as is, since merging into an empty badge gives the same
        // result.
        if (badgesBuilder_ == null) {
          if (((bitField0_ & 0x00000004) == 0x00000004) &&
              badges_ != UserPB.User.Badge.getDefaultInstance()) {
            badges_ =
              UserPB.User.Badge.newBuilder(badges_).mergeFrom(value).buildPartial();
          } else {
            badges_ = value;
          }
          onChanged();
        } else {
          badgesBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>optional .protobuf.User.Badge badges = 3;</code>
       */
      public Builder clearBadges() {
        // Resets to the default instance and clears the presence bit, so buildPartial writes no
        // field 3.
        if (badgesBuilder_ == null) {
          badges_ = UserPB.User.Badge.getDefaultInstance();
          onChanged();
        } else {
          badgesBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      /**
       * <code>optional .protobuf.User.Badge badges = 3;</code>
       */
      public UserPB.User.Badge.Builder getBadgesBuilder() {
        // Marks badges present before returning the builder, so even an unchanged badge is
        // serialized once this is called.
        bitField0_ |= 0x00000004;
        onChanged();
        return getBadgesFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .protobuf.User.Badge badges = 3;</code>
       */
      public UserPB.User.BadgeOrBuilder getBadgesOrBuilder() {
        // Returns the live field builder's view when there is one, otherwise the stored message.
        if (badgesBuilder_ != null) {
          return badgesBuilder_.getMessageOrBuilder();
        } else {
          return badges_;
        }
      }
      /**
       * <code>optional .protobuf.User.Badge badges = 3;</code>
       */
      private SingleFieldBuilder<
          UserPB.User.Badge, UserPB.User.Badge.Builder, UserPB.User.BadgeOrBuilder> 
          getBadgesFieldBuilder() {
        // Created lazily from the current badge; badges_ is then set to null so the field builder
        // holds the only copy.
        if (badgesBuilder_ == null) {
          badgesBuilder_ = new SingleFieldBuilder<
              UserPB.User.Badge, UserPB.User.Badge.Builder, UserPB.User.BadgeOrBuilder>(
                  getBadges(),
                  getParentForChildren(),
                  isClean());
          badges_ = null;
        }
        return badgesBuilder_;
      }

      // @@protoc_insertion_point(builder_scope:protobuf.NoticeMines)
    }

    static {
      // Built with the no-init constructor and then given default field values; its bitField0_
      // stays 0, so nothing reads as present.
      defaultInstance = new NoticeMines(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:protobuf.NoticeMines)
  }

  /**
   * Descriptor of the NoticeMines message type, used by both getDescriptor methods and the
   * accessor table.
   */
  private static final Descriptors.Descriptor
    internal_static_protobuf_NoticeMines_descriptor;
  /**
   * Maps descriptor fields to the accessor methods of NoticeMines and Builder; it is filled in
   * lazily through ensureFieldAccessorsInitialized.
   */
  private static 
    GeneratedMessage.FieldAccessorTable internal_static_protobuf_NoticeMines_fieldAccessorTable;

  /**
   * Descriptor for the whole file, assigned once by the static block below.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // The file descriptor in serialized form, split into string literals; the library parses it
    // rather than this class.
    String[] descriptorData = {
      "\n\022notice_mines.proto\022\010protobuf\032\014notice.pr" +
      "oto\032\nuser.proto\"q\n\013NoticeMines\022\020\n\010has_mo" +
      "re\030\001 \002(\010\022*\n\007notices\030\002 \003(\0132\031.protobuf.Not" +
      "ice.ListItem\022$\n\006badges\030\003 \001(\0132\024.protobuf." +
      "User.BadgeB#\n\022com.rendabex.rc.pbB\rNoti" +
      "ceMinesPB"
    };
    // Callback through which the library hands back the built file descriptor, which is stored in
    // the static field.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          descriptor = root;
          return null;
        }
      };
    // Builds the file descriptor against the NoticePB and UserPB descriptors, which must already
    // exist because this file's fields refer to their message types.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          NoticePB.getDescriptor(),
          UserPB.getDescriptor(),
        }, assigner);
    // Takes the first message type declared in the file as the descriptor for NoticeMines.
    internal_static_protobuf_NoticeMines_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The camel-case names are the stems of the accessor methods the table looks up by reflection
    // (HasMore for getHasMore and setHasMore), listed in field-number order.
    internal_static_protobuf_NoticeMines_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_protobuf_NoticeMines_descriptor,
        new String[] { "HasMore", "Notices", "Badges", });
    // Touching the dependency descriptors makes sure those classes have finished their static
    // set-up too.
    NoticePB.getDescriptor();
    UserPB.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
