/*
 * Defines the NoticeCreate protocol buffer message, which holds a repeated list of
 * KlassPB.Klass.ListItem entries as field 1, one NoticePB.Notice.ListItem as field 2 that
 * isInitialized requires, and a repeated list of NoticePB.Notice.ListItem entries as field 3.
 * Bytes come in through the static parseFrom methods, which pass through PARSER to the private
 * stream constructor. Objects are assembled in Builder and fixed by build or buildPartial, and
 * writeTo turns a message back into bytes. The outer static block builds the file descriptor from
 * an embedded schema plus the KlassPB and NoticePB descriptors. Both the message and its Builder
 * read their descriptor and reflective accessor table from those shared static fields.
 */
package com.rendabex.rc.pb;

/**
 * Holds the message type and the static descriptor state; it has no instances.
 */
public final class NoticeCreatePB {
  private NoticeCreatePB() {}
  /**
   * The schema declares no extensions, so this adds nothing to the given registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by the built NoticeCreate and its mutable Builder, so code can inspect
   * either through the same getters.
   */
  public interface NoticeCreateOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    
    /**
     * Repeated field 1. It is an empty list, never null, when there are no entries, because both
     * implementations start from an empty list.
     */
    java.util.List<KlassPB.Klass.ListItem> 
        getKlassesList();
    KlassPB.Klass.ListItem getKlasses(int index);
    int getKlassesCount();
    java.util.List<? extends KlassPB.Klass.ListItemOrBuilder> 
        getKlassesOrBuilderList();
    KlassPB.Klass.ListItemOrBuilder getKlassesOrBuilder(
        int index);
    
    /**
     * Presence of field 2 is tracked apart from its value, because getNotice returns the default
     * instance rather than null when the field is absent.
     */
    boolean hasNotice();
    NoticePB.Notice.ListItem getNotice();
    NoticePB.Notice.ListItemOrBuilder getNoticeOrBuilder();
    
    /**
     * Repeated field 3, which also reads as an empty list when absent.
     */
    java.util.List<NoticePB.Notice.ListItem> 
        getNoticesList();
    NoticePB.Notice.ListItem getNotices(int index);
    int getNoticesCount();
    java.util.List<? extends NoticePB.Notice.ListItemOrBuilder> 
        getNoticesOrBuilderList();
    NoticePB.Notice.ListItemOrBuilder getNoticesOrBuilder(
        int index);
  }
  /**
   * Immutable message. Its fields are filled only by the parsing constructor or by
   * Builder.buildPartial, and it exposes no setters, which is what lets it cache its size and
   * initialization result.
   */
  public static final class NoticeCreate extends
      com.google.protobuf.GeneratedMessage
      implements NoticeCreateOrBuilder {
    /**
     * Used by Builder.buildPartial. Only the unknown fields are copied here; buildPartial then
     * writes the field values and presence bits straight into the new object before returning it.
     */
    private NoticeCreate(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance. It skips field setup, so initFields must run afterwards,
     * as the static block at the end of the class does.
     */
    private NoticeCreate(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }
    
    /**
     * Shared empty message with no field 2 set. Builder.mergeFrom compares against it by identity
     * to skip no-op merges.
     */
    private static final NoticeCreate defaultInstance;
    public static NoticeCreate getDefaultInstance() {
      return defaultInstance;
    }
    
    public NoticeCreate getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads fields until tag 0 (end of input) or until parseUnknownField refuses a tag, which
     * happens for an end-group tag. A tag is the field number shifted left three bits, ORed with
     * the wire type. Every field here is a length-delimited message (wire type 2), so field 1
     * gives 1<<3|2 = 10, field 2 gives 18 and field 3 gives 26. Any other tag is kept in
     * unknownFields, so writeTo sends it back out unchanged.
     */
    private NoticeCreate(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Sets every field to its empty default first, so a stream without some field still leaves
      // empty lists and the default notice.
      initFields();
      // Local bits for which repeated lists this constructor has replaced with its own ArrayList:
      // 0x1 for klasses_ and 0x4 for notices_. They are separate from bitField0_, which records
      // field presence.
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
            // Unknown field numbers are stored rather than dropped. A false return means an
            // end-group tag, which also ends this message.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // The first field-1 entry swaps the shared empty list for a new ArrayList; later
              // entries append to it in stream order.
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                klasses_ = new java.util.ArrayList<KlassPB.Klass.ListItem>();
                mutable_bitField0_ |= 0x00000001;
              }
              klasses_.add(input.readMessage(KlassPB.Klass.ListItem.PARSER, extensionRegistry));
              break;
            }
            case 18: {
              NoticePB.Notice.ListItem.Builder subBuilder = null;
              // If field 2 occurs more than once, the later value is merged into the earlier one
              // rather than replacing it. The previous value is turned into a builder, the new
              // value is merged over it, and the result is rebuilt.
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = notice_.toBuilder();
              }
              notice_ = input.readMessage(NoticePB.Notice.ListItem.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(notice_);
                notice_ = subBuilder.buildPartial();
              }
              // Bit 0x1 of the message's bitField0_ means field 2 was seen, and hasNotice reads
              // it.
              bitField0_ |= 0x00000001;
              break;
            }
            case 26: {
              // Same lazy list creation as for field 1, tracked by bit 0x4.
              if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                notices_ = new java.util.ArrayList<NoticePB.Notice.ListItem>();
                mutable_bitField0_ |= 0x00000004;
              }
              notices_.add(input.readMessage(NoticePB.Notice.ListItem.PARSER, extensionRegistry));
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaches this partly filled message to the exception, so Builder.mergeFrom can still
        // merge what was read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O error is rewrapped as the protocol buffer exception type with the same
        // partial message attached, so callers see one exception type.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so even a partial message hands out read-only
        // lists. Only lists this constructor created need wrapping, since the defaults from
        // initFields are already immutable.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          klasses_ = java.util.Collections.unmodifiableList(klasses_);
        }
        if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
          notices_ = java.util.Collections.unmodifiableList(notices_);
        }
        // The unknown fields gathered so far are fixed here, including before an exception leaves.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return NoticeCreatePB.internal_static_protobuf_NoticeCreate_descriptor;
    }
    
    /**
     * Gives reflection its accessor table, binding the field names to this class and Builder on
     * first use.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return NoticeCreatePB.internal_static_protobuf_NoticeCreate_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
          NoticeCreate.class, Builder.class);
    }
    
    /**
     * Every static parseFrom overload goes through this parser. parsePartialFrom builds through
     * the stream constructor and does not check for field 2, while the inherited parseFrom
     * variants run the isInitialized check and throw when it fails.
     */
    public static com.google.protobuf.Parser<NoticeCreate> PARSER =
        new com.google.protobuf.AbstractParser<NoticeCreate>() {
      public NoticeCreate parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new NoticeCreate(input, extensionRegistry);
      }
    };
    
    @Override
    public com.google.protobuf.Parser<NoticeCreate> getParserForType() {
      return PARSER;
    }
    
    /**
     * Presence bits of the built message; only 0x1, for field 2, is used.
     */
    private int bitField0_;
    public static final int KLASSES_FIELD_NUMBER = 1;
    /**
     * Returned directly by the getters below without copying. Each path that assigns it stores the
     * empty default, an unmodifiable wrapper, or the list produced by the builder.
     */
    private java.util.List<KlassPB.Klass.ListItem> klasses_;
    @Override
    public java.util.List<KlassPB.Klass.ListItem> getKlassesList() {
      return klasses_;
    }
    @Override
    public java.util.List<? extends KlassPB.Klass.ListItemOrBuilder>
        getKlassesOrBuilderList() {
      // The same list serves as its own OrBuilder view, because every element implements
      // ListItemOrBuilder.
      return klasses_;
    }
    @Override
    public int getKlassesCount() {
      return klasses_.size();
    }
    @Override
    public KlassPB.Klass.ListItem getKlasses(int index) {
      // An index outside 0 to getKlassesCount() - 1 throws IndexOutOfBoundsException from the
      // list.
      return klasses_.get(index);
    }
    @Override
    public KlassPB.Klass.ListItemOrBuilder getKlassesOrBuilder(
        int index) {
      return klasses_.get(index);
    }
    
    public static final int NOTICE_FIELD_NUMBER = 2;
    private NoticePB.Notice.ListItem notice_;
    @Override
    public boolean hasNotice() {
      // True only if field 2 was parsed or set in the builder; buildPartial maps the builder's bit
      // 0x2 onto this bit 0x1.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    @Override
    public NoticePB.Notice.ListItem getNotice() {
      // Returns the default instance, not null, when field 2 is absent; hasNotice tells the two
      // cases apart.
      return notice_;
    }
    @Override
    public NoticePB.Notice.ListItemOrBuilder getNoticeOrBuilder() {
      return notice_;
    }
    
    public static final int NOTICES_FIELD_NUMBER = 3;
    private java.util.List<NoticePB.Notice.ListItem> notices_;
    @Override
    public java.util.List<NoticePB.Notice.ListItem> getNoticesList() {
      return notices_;
    }
    @Override
    public java.util.List<? extends NoticePB.Notice.ListItemOrBuilder>
        getNoticesOrBuilderList() {
      return notices_;
    }
    @Override
    public int getNoticesCount() {
      return notices_.size();
    }
    @Override
    public NoticePB.Notice.ListItem getNotices(int index) {
      return notices_.get(index);
    }
    @Override
    public NoticePB.Notice.ListItemOrBuilder getNoticesOrBuilder(
        int index) {
      return notices_.get(index);
    }
    
    /**
     * Defaults for a message with nothing set: shared immutable empty lists and the default
     * notice.
     */
    private void initFields() {
      klasses_ = java.util.Collections.emptyList();
      notice_ = NoticePB.Notice.ListItem.getDefaultInstance();
      notices_ = java.util.Collections.emptyList();
    }
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 false, 1 true. The result can be
     * cached because a built message's fields do not change.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Field 2 is mandatory. A message without it fails here, which makes build and the checking
      // parse methods throw.
      if (!hasNotice()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Each nested message must itself be initialized. The fields are checked in order and the
      // first failure is cached as 0.
      for (int i = 0; i < getKlassesCount(); i++) {
        if (!getKlasses(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (!getNotice().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      for (int i = 0; i < getNoticesCount(); i++) {
        if (!getNotices(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Computing the size first fills the size caches, which writeMessage uses for the length
      // prefixes it writes.
      getSerializedSize();
      // Fields are written in field-number order 1, 2, 3, each repeated entry as its own
      // length-delimited record, followed by any unknown fields kept from parsing.
      for (int i = 0; i < klasses_.size(); i++) {
        output.writeMessage(1, klasses_.get(i));
      }
      // Field 2 is written only when present, so an absent notice adds no bytes.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(2, notice_);
      }
      for (int i = 0; i < notices_.size(); i++) {
        output.writeMessage(3, notices_.get(i));
      }
      getUnknownFields().writeTo(output);
    }
    
    /**
     * Cache for getSerializedSize; -1 means not yet computed.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Each entry costs its tag, a varint length and its body. For example, a 5-byte nested
      // message under field 1 adds 1 + 1 + 5 = 7 bytes.
      for (int i = 0; i < klasses_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, klasses_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, notice_);
      }
      for (int i = 0; i < notices_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, notices_.get(i));
      }
      // Unknown fields kept from parsing count toward the size, because writeTo emits them too.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    /**
     * Java serialization goes through the replacement object the superclass provides instead of
     * this object's fields.
     */
    @Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Each parseFrom overload parses the whole input through PARSER and throws if field 2 or a
     * nested required field is missing. The overloads that take a registry pass it on for nested
     * message parsing.
     */
    public static NoticeCreate parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static NoticeCreate parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NoticeCreate parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static NoticeCreate parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NoticeCreate parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static NoticeCreate parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can sit
     * back to back on one stream. It returns null when the stream is already at its end.
     */
    public static NoticeCreate parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static NoticeCreate parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static NoticeCreate parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static NoticeCreate parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    /**
     * Every builder starts with empty lists and field 2 unset.
     */
    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from the prototype's fields. The prototype's read-only lists are shared until the
     * builder first edits them.
     */
    public static Builder newBuilder(NoticeCreate prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * A builder attached to a parent builder, so its changes are reported upward through
     * onChanged.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of NoticeCreate. Each field lives either in a plain value (klasses_,
     * notice_, notices_) or, once a nested builder is requested, in a field builder
     * (klassesBuilder_, noticeBuilder_, noticesBuilder_). Once a field builder exists its plain
     * value is set to null, so every accessor first tests whether the field builder is null.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements NoticeCreateOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return NoticeCreatePB.internal_static_protobuf_NoticeCreate_descriptor;
      }
      
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return NoticeCreatePB.internal_static_protobuf_NoticeCreate_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
            NoticeCreate.class, Builder.class);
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
       * When the library's alwaysUseFieldBuilders flag is on, all three field builders are created
       * up front rather than on first nested-builder access.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getKlassesFieldBuilder();
          getNoticeFieldBuilder();
          getNoticesFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Resets all three fields. For field 2, bit 0x2 is cleared after either branch, so hasNotice
       * is false whether or not a field builder exists.
       */
      @Override
      public Builder clear() {
        super.clear();
        if (klassesBuilder_ == null) {
          klasses_ = java.util.Collections.emptyList();
          // Clearing 0x1 marks the list as not owned, so the next edit copies it instead of
          // changing the shared empty list.
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          klassesBuilder_.clear();
        }
        if (noticeBuilder_ == null) {
          notice_ = NoticePB.Notice.ListItem.getDefaultInstance();
        } else {
          noticeBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        if (noticesBuilder_ == null) {
          notices_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
        } else {
          noticesBuilder_.clear();
        }
        return this;
      }
      
      /**
       * Copies by building a partial message and merging it into a new builder, so the clone
       * shares only read-only lists with this builder.
       */
      @Override
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return NoticeCreatePB.internal_static_protobuf_NoticeCreate_descriptor;
      }
      
      @Override
      public NoticeCreate getDefaultInstanceForType() {
        return NoticeCreate.getDefaultInstance();
      }
      
      /**
       * Refuses to return a message that lacks field 2 or has an uninitialized nested message;
       * buildPartial skips this check.
       */
      @Override
      public NoticeCreate build() {
        NoticeCreate result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Moves the builder's state into a new message without copying lists. An owned list is
       * wrapped read-only and its ownership bit dropped, so the message and this builder then
       * share one read-only list, and any later edit here copies it first. For example, with bits
       * 0x6 (notice set, notices owned), to_bitField0_ ends as 0x1.
       */
      @Override
      public NoticeCreate buildPartial() {
        NoticeCreate result = new NoticeCreate(this);
        // Presence is read from this snapshot and translated into the message's own bit layout in
        // to_bitField0_.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (klassesBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            klasses_ = java.util.Collections.unmodifiableList(klasses_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.klasses_ = klasses_;
        } else {
          result.klasses_ = klassesBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000001;
        }
        if (noticeBuilder_ == null) {
          result.notice_ = notice_;
        } else {
          result.notice_ = noticeBuilder_.build();
        }
        if (noticesBuilder_ == null) {
          if (((bitField0_ & 0x00000004) == 0x00000004)) {
            notices_ = java.util.Collections.unmodifiableList(notices_);
            bitField0_ = (bitField0_ & ~0x00000004);
          }
          result.notices_ = notices_;
        } else {
          result.notices_ = noticesBuilder_.build();
        }
        // The message gets only its own presence bit; the builder's ownership bits never reach it.
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      /**
       * Another NoticeCreate uses the typed merge below; any other message type falls back to the
       * superclass's reflective field-by-field merge.
       */
      @Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof NoticeCreate) {
          return mergeFrom((NoticeCreate)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Repeated fields are appended after the existing entries, field 2 is merged into the
       * current value when the other message has it, and unknown fields are combined. Merging the
       * default instance returns at once because it adds nothing.
       */
      public Builder mergeFrom(NoticeCreate other) {
        if (other == NoticeCreate.getDefaultInstance()) return this;
        if (klassesBuilder_ == null) {
          // If this builder's list is empty it adopts the other message's read-only list outright
          // and clears the ownership bit, putting off any copy until the next edit. Otherwise it
          // copies into an owned list and appends, so merging 2 entries into 3 leaves 5, existing
          // ones first.
          if (!other.klasses_.isEmpty()) {
            if (klasses_.isEmpty()) {
              klasses_ = other.klasses_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureKlassesIsMutable();
              klasses_.addAll(other.klasses_);
            }
            onChanged();
          }
        } else {
          if (!other.klasses_.isEmpty()) {
            // An empty field builder is thrown away and the other list adopted the same way as
            // above; a field builder is recreated only if alwaysUseFieldBuilders is on.
            if (klassesBuilder_.isEmpty()) {
              klassesBuilder_.dispose();
              klassesBuilder_ = null;
              klasses_ = other.klasses_;
              bitField0_ = (bitField0_ & ~0x00000001);
              klassesBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getKlassesFieldBuilder() : null;
            } else {
              klassesBuilder_.addAllMessages(other.klasses_);
            }
          }
        }
        // Only a present field 2 is merged, so an absent one never clears or overwrites what this
        // builder holds.
        if (other.hasNotice()) {
          mergeNotice(other.getNotice());
        }
        // Field 3 follows the same adopt-or-append rule as field 1, using ownership bit 0x4.
        if (noticesBuilder_ == null) {
          if (!other.notices_.isEmpty()) {
            if (notices_.isEmpty()) {
              notices_ = other.notices_;
              bitField0_ = (bitField0_ & ~0x00000004);
            } else {
              ensureNoticesIsMutable();
              notices_.addAll(other.notices_);
            }
            onChanged();
          }
        } else {
          if (!other.notices_.isEmpty()) {
            if (noticesBuilder_.isEmpty()) {
              noticesBuilder_.dispose();
              noticesBuilder_ = null;
              notices_ = other.notices_;
              bitField0_ = (bitField0_ & ~0x00000004);
              noticesBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getNoticesFieldBuilder() : null;
            } else {
              noticesBuilder_.addAllMessages(other.notices_);
            }
          }
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Same checks as the message's isInitialized, but not cached, since the builder's fields can
       * change between calls.
       */
      @Override
      public final boolean isInitialized() {
        if (!hasNotice()) {
          
          return false;
        }
        for (int i = 0; i < getKlassesCount(); i++) {
          if (!getKlasses(i).isInitialized()) {
            
            return false;
          }
        }
        if (!getNotice().isInitialized()) {
          
          return false;
        }
        for (int i = 0; i < getNoticesCount(); i++) {
          if (!getNotices(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }
      
      /**
       * Parses a whole message from the stream and merges it in. On a parse error, the finally
       * block still merges whatever the exception carries as its partial message before the
       * exception propagates.
       */
      @Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        NoticeCreate parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (NoticeCreate) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder bits: 0x1 means klasses_ is an ArrayList this builder owns, 0x2 means field 2 is
       * set, and 0x4 means notices_ is owned. This layout differs from the message's, and
       * buildPartial translates between them.
       */
      private int bitField0_;
      
      private java.util.List<KlassPB.Klass.ListItem> klasses_ =
        java.util.Collections.emptyList();
      /**
       * Copy on write: before the first edit, a shared or read-only list is copied into a new
       * ArrayList and marked owned, and later edits skip the copy.
       */
      private void ensureKlassesIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          klasses_ = new java.util.ArrayList<KlassPB.Klass.ListItem>(klasses_);
          bitField0_ |= 0x00000001;
         }
      }
      
      /**
       * Null until a nested builder for field 1 is requested. Once set, klasses_ is null and this
       * holds the entries.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          KlassPB.Klass.ListItem, KlassPB.Klass.ListItem.Builder, KlassPB.Klass.ListItemOrBuilder> klassesBuilder_;
      
      /**
       * Without a field builder, the list is wrapped read-only so callers cannot edit it around
       * the ownership bit.
       */
      public java.util.List<KlassPB.Klass.ListItem> getKlassesList() {
        if (klassesBuilder_ == null) {
          return java.util.Collections.unmodifiableList(klasses_);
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
      /**
       * Replaces the entry at an existing index. Null is refused with NullPointerException on the
       * plain-list path, and an out-of-range index throws from the list.
       */
      public Builder setKlasses(
          int index, KlassPB.Klass.ListItem value) {
        if (klassesBuilder_ == null) {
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
      /**
       * Builds the given builder at once, so later changes to it do not reach this list; build
       * throws if that entry is not initialized.
       */
      public Builder setKlasses(
          int index, KlassPB.Klass.ListItem.Builder builderForValue) {
        if (klassesBuilder_ == null) {
          ensureKlassesIsMutable();
          klasses_.set(index, builderForValue.build());
          onChanged();
        } else {
          klassesBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Appends at the end. Null throws NullPointerException before the list is copied or changed.
       */
      public Builder addKlasses(KlassPB.Klass.ListItem value) {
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
      /**
       * Inserts at the index and shifts later entries up; the index may equal the current count,
       * which appends.
       */
      public Builder addKlasses(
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
      public Builder addKlasses(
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
      public Builder addKlasses(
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
      /**
       * Appends the values in iteration order through the superclass helper, after making the list
       * owned.
       */
      public Builder addAllKlasses(
          Iterable<? extends KlassPB.Klass.ListItem> values) {
        if (klassesBuilder_ == null) {
          ensureKlassesIsMutable();
          super.addAll(values, klasses_);
          onChanged();
        } else {
          klassesBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * Falls back to the shared empty list and drops ownership, so nothing is copied until the
       * next edit.
       */
      public Builder clearKlasses() {
        if (klassesBuilder_ == null) {
          klasses_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          klassesBuilder_.clear();
        }
        return this;
      }
      /**
       * Removes the entry and shifts later entries down by one.
       */
      public Builder removeKlasses(int index) {
        if (klassesBuilder_ == null) {
          ensureKlassesIsMutable();
          klasses_.remove(index);
          onChanged();
        } else {
          klassesBuilder_.remove(index);
        }
        return this;
      }
      /**
       * Switches the field to its field builder for good, then returns an editable builder for
       * that entry; edits to it show up in later builds.
       */
      public KlassPB.Klass.ListItem.Builder getKlassesBuilder(
          int index) {
        return getKlassesFieldBuilder().getBuilder(index);
      }
      public KlassPB.Klass.ListItemOrBuilder getKlassesOrBuilder(
          int index) {
        if (klassesBuilder_ == null) {
          return klasses_.get(index);  } else {
          return klassesBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends KlassPB.Klass.ListItemOrBuilder>
           getKlassesOrBuilderList() {
        if (klassesBuilder_ != null) {
          return klassesBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(klasses_);
        }
      }
      /**
       * Appends a default entry and returns its builder so the caller can fill it in place.
       */
      public KlassPB.Klass.ListItem.Builder addKlassesBuilder() {
        return getKlassesFieldBuilder().addBuilder(
            KlassPB.Klass.ListItem.getDefaultInstance());
      }
      public KlassPB.Klass.ListItem.Builder addKlassesBuilder(
          int index) {
        return getKlassesFieldBuilder().addBuilder(
            index, KlassPB.Klass.ListItem.getDefaultInstance());
      }
      public java.util.List<KlassPB.Klass.ListItem.Builder>
           getKlassesBuilderList() {
        return getKlassesFieldBuilder().getBuilderList();
      }
      /**
       * Creates the field builder on first use. It passes the current list and whether this
       * builder owns it, then sets klasses_ to null so only the field builder holds the entries
       * from then on. getParentForChildren and isClean let nested edits mark this builder as
       * changed.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          KlassPB.Klass.ListItem, KlassPB.Klass.ListItem.Builder, KlassPB.Klass.ListItemOrBuilder> 
          getKlassesFieldBuilder() {
        if (klassesBuilder_ == null) {
          klassesBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              KlassPB.Klass.ListItem, KlassPB.Klass.ListItem.Builder, KlassPB.Klass.ListItemOrBuilder>(
                  klasses_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          klasses_ = null;
        }
        return klassesBuilder_;
      }
      
      /**
       * Starts as the default instance; presence is tracked by bit 0x2, not by this value.
       */
      private NoticePB.Notice.ListItem notice_ = NoticePB.Notice.ListItem.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          NoticePB.Notice.ListItem, NoticePB.Notice.ListItem.Builder, NoticePB.Notice.ListItemOrBuilder> noticeBuilder_;
      public boolean hasNotice() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public NoticePB.Notice.ListItem getNotice() {
        if (noticeBuilder_ == null) {
          return notice_;
        } else {
          return noticeBuilder_.getMessage();
        }
      }
      /**
       * Replaces field 2 and marks it present. Null is refused here when no field builder exists;
       * otherwise the field builder receives the value.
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
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Builds the given builder at once, so later changes to it do not affect field 2.
       */
      public Builder setNotice(
          NoticePB.Notice.ListItem.Builder builderForValue) {
        if (noticeBuilder_ == null) {
          notice_ = builderForValue.build();
          onChanged();
        } else {
          noticeBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * When field 2 is already set to a non-default value, the new value is merged into it:
       * fields set in value override, and repeated fields are appended. Otherwise the new value
       * simply replaces it. Either way field 2 ends up marked present.
       */
      public Builder mergeNotice(NoticePB.Notice.ListItem value) {
        if (noticeBuilder_ == null) {
          if (((bitField0_ & 0x00000002) == 0x00000002) &&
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
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Resets to the default instance and clears bit 0x2, so hasNotice turns false and build will
       * fail until field 2 is set again.
       */
      public Builder clearNotice() {
        if (noticeBuilder_ == null) {
          notice_ = NoticePB.Notice.ListItem.getDefaultInstance();
          onChanged();
        } else {
          noticeBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * Marks field 2 present before returning its builder, so even an untouched nested builder
       * makes hasNotice true and the field gets written.
       */
      public NoticePB.Notice.ListItem.Builder getNoticeBuilder() {
        bitField0_ |= 0x00000002;
        onChanged();
        return getNoticeFieldBuilder().getBuilder();
      }
      /**
       * Gives a view without forcing a field builder into existence.
       */
      public NoticePB.Notice.ListItemOrBuilder getNoticeOrBuilder() {
        if (noticeBuilder_ != null) {
          return noticeBuilder_.getMessageOrBuilder();
        } else {
          return notice_;
        }
      }
      /**
       * Seeds the field builder with the current value through getNotice, which must run while
       * noticeBuilder_ is still null so it reads notice_. Then notice_ is set to null.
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
       * Plain storage for field 3, with the same ownership rules as klasses_ but tracked by bit
       * 0x4.
       */
      private java.util.List<NoticePB.Notice.ListItem> notices_ =
        java.util.Collections.emptyList();
      /**
       * Same copy on write as ensureKlassesIsMutable, using ownership bit 0x4.
       */
      private void ensureNoticesIsMutable() {
        if (!((bitField0_ & 0x00000004) == 0x00000004)) {
          notices_ = new java.util.ArrayList<NoticePB.Notice.ListItem>(notices_);
          bitField0_ |= 0x00000004;
         }
      }
      
      /**
       * Null until a nested builder for field 3 is requested. Once set, notices_ is null and this
       * holds the entries.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          NoticePB.Notice.ListItem, NoticePB.Notice.ListItem.Builder, NoticePB.Notice.ListItemOrBuilder> noticesBuilder_;
      
      /**
       * Without a field builder, the list is wrapped read-only so callers cannot edit it around
       * the ownership bit.
       */
      public java.util.List<NoticePB.Notice.ListItem> getNoticesList() {
        if (noticesBuilder_ == null) {
          return java.util.Collections.unmodifiableList(notices_);
        } else {
          return noticesBuilder_.getMessageList();
        }
      }
      public int getNoticesCount() {
        if (noticesBuilder_ == null) {
          return notices_.size();
        } else {
          return noticesBuilder_.getCount();
        }
      }
      public NoticePB.Notice.ListItem getNotices(int index) {
        if (noticesBuilder_ == null) {
          return notices_.get(index);
        } else {
          return noticesBuilder_.getMessage(index);
        }
      }
      /**
       * Replaces the entry at an existing index. Null is refused on the plain-list path, and an
       * out-of-range index throws from the list.
       */
      public Builder setNotices(
          int index, NoticePB.Notice.ListItem value) {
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
       * Builds the given builder at once; build throws if that entry is not initialized.
       */
      public Builder setNotices(
          int index, NoticePB.Notice.ListItem.Builder builderForValue) {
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
       * Appends at the end. Null throws NullPointerException before the list is touched.
       */
      public Builder addNotices(NoticePB.Notice.ListItem value) {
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
       * Inserts at the index; an index equal to the current count appends.
       */
      public Builder addNotices(
          int index, NoticePB.Notice.ListItem value) {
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
       * Appends the values in iteration order after making the list owned.
       */
      public Builder addAllNotices(
          Iterable<? extends NoticePB.Notice.ListItem> values) {
        if (noticesBuilder_ == null) {
          ensureNoticesIsMutable();
          super.addAll(values, notices_);
          onChanged();
        } else {
          noticesBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * Falls back to the shared empty list and drops ownership bit 0x4.
       */
      public Builder clearNotices() {
        if (noticesBuilder_ == null) {
          notices_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
          onChanged();
        } else {
          noticesBuilder_.clear();
        }
        return this;
      }
      /**
       * Removes the entry and shifts later entries down by one.
       */
      public Builder removeNotices(int index) {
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
       * Switches field 3 to its field builder for good and returns the entry's editable builder.
       */
      public NoticePB.Notice.ListItem.Builder getNoticesBuilder(
          int index) {
        return getNoticesFieldBuilder().getBuilder(index);
      }
      /**
       * Gives a view of one entry without forcing a field builder into existence.
       */
      public NoticePB.Notice.ListItemOrBuilder getNoticesOrBuilder(
          int index) {
        if (noticesBuilder_ == null) {
          return notices_.get(index);  } else {
          return noticesBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends NoticePB.Notice.ListItemOrBuilder>
           getNoticesOrBuilderList() {
        if (noticesBuilder_ != null) {
          return noticesBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(notices_);
        }
      }
      /**
       * Appends a default entry and returns its builder so the caller can fill it in place.
       */
      public NoticePB.Notice.ListItem.Builder addNoticesBuilder() {
        return getNoticesFieldBuilder().addBuilder(
            NoticePB.Notice.ListItem.getDefaultInstance());
      }
      public NoticePB.Notice.ListItem.Builder addNoticesBuilder(
          int index) {
        return getNoticesFieldBuilder().addBuilder(
            index, NoticePB.Notice.ListItem.getDefaultInstance());
      }
      /**
       * Forces the field builder and returns builders for all entries, in list order.
       */
      public java.util.List<NoticePB.Notice.ListItem.Builder>
           getNoticesBuilderList() {
        return getNoticesFieldBuilder().getBuilderList();
      }
      /**
       * Creates the field builder on first use from the current list and its ownership bit, then
       * sets notices_ to null so only the field builder holds the entries.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          NoticePB.Notice.ListItem, NoticePB.Notice.ListItem.Builder, NoticePB.Notice.ListItemOrBuilder> 
          getNoticesFieldBuilder() {
        if (noticesBuilder_ == null) {
          noticesBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              NoticePB.Notice.ListItem, NoticePB.Notice.ListItem.Builder, NoticePB.Notice.ListItemOrBuilder>(
                  notices_,
                  ((bitField0_ & 0x00000004) == 0x00000004),
                  getParentForChildren(),
                  isClean());
          notices_ = null;
        }
        return noticesBuilder_;
      }
    }
    
    static {
      // Builds the shared default instance with empty lists and the default notice;
      // getDefaultInstance returns this object.
      defaultInstance = new NoticeCreate(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Filled in once by the static block below and read by both NoticeCreate and its Builder.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_NoticeCreate_descriptor;
  private static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_protobuf_NoticeCreate_fieldAccessorTable;
  
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized schema for this message, passed to the library as it stands together with the
    // descriptors it depends on.
    String[] descriptorData = {
      "\n\023notice_create.proto\022\010protobuf\032\013klass.pr" +
      "oto\032\014notice.proto\"\220\001\n\014NoticeCreate\022)\n\007kl" +
      "asses\030\001 \003(\0132\030.protobuf.Klass.ListItem\022)\n" +
      "\006notice\030\002 \002(\0132\031.protobuf.Notice.ListItem" +
      "\022*\n\007notices\030\003 \003(\0132\031.protobuf.Notice.List" +
      "ItemB$\n\022com.rendabex.rc.pbB\016NoticeCrea" +
      "tePB"
    };
    // Receives the built file descriptor. Storing it here lets getDescriptor return it for the
    // lookups below, and returning null registers no extensions.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public com.google.protobuf.ExtensionRegistry assignDescriptors(
              com.google.protobuf.Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // The dependencies are passed in this order, and their descriptors must already be built,
    // which calling their getDescriptor ensures.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          KlassPB.getDescriptor(),
          NoticePB.getDescriptor(),
        }, assigner);
    // Takes the file's first message type as the descriptor for NoticeCreate.
    internal_static_protobuf_NoticeCreate_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Names the three fields for reflective access. Each name is combined with prefixes such as
    // get, set and has to find the matching methods on NoticeCreate and Builder.
    internal_static_protobuf_NoticeCreate_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_protobuf_NoticeCreate_descriptor,
        new String[] { "Klasses", "Notice", "Notices", });
    // Touches both dependency descriptors so their classes are initialized as well.
    KlassPB.getDescriptor();
    NoticePB.getDescriptor();
  }
}
