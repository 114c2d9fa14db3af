/*
 * Defines an immutable protocol buffers message that holds a nested UserKlasses message and three
 * int32 counters, along with a mutable Builder that assembles it. Parsing runs through PARSER into
 * a private stream constructor, which reads tagged fields in a loop and sets one presence bit per
 * field in bitField0_. Serialization writes only the fields whose bit is set, then any unknown
 * fields kept from parsing. The Builder keeps its own presence bits and copies them into the
 * message in buildPartial. build also rejects a message whose klasses field is absent or not
 * itself initialized. The static block at the bottom builds the descriptors that reflection relies
 * on.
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

public final class UserKlassOwnsPB {
	private UserKlassOwnsPB() {
	}

	/**
	 * No extensions are declared for this message type, so registration adds nothing to the
	 * registry.
	 */
	public static void registerAllExtensions(ExtensionRegistry registry) {
	}

	/**
	 * Read-only view shared by the message and its Builder, so callers can read either one. Each
	 * has* method reports a presence bit, and the matching get* returns the stored value or its
	 * default.
	 */
	public interface UserKlassOwnsOrBuilder extends MessageOrBuilder {
		boolean hasKlasses();

		UserKlassesPB.UserKlasses getKlasses();

		UserKlassesPB.UserKlassesOrBuilder getKlassesOrBuilder();

		boolean hasMembersCount();

		int getMembersCount();

		boolean hasKlassCount();

		int getKlassCount();

		boolean hasNoticeCount();

		int getNoticeCount();
	}

	public static final class UserKlassOwns extends GeneratedMessage implements UserKlassOwnsOrBuilder {
		private static final long serialVersionUID = 0L;

		/**
		 * Used by Builder.buildPartial, which copies field values and presence bits into the new
		 * object right after this runs.
		 */
		private UserKlassOwns(GeneratedMessage.Builder<?> builder) {
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}

		/**
		 * Used only for the default instance; initFields fills its fields in the static block
		 * below.
		 */
		private UserKlassOwns(boolean noInit) {
			this.unknownFields = UnknownFieldSet.getDefaultInstance();
		}

		/**
		 * All presence bits of the default instance are zero, so every has* returns false.
		 * Builder.mergeFrom recognises it by identity and skips it.
		 */
		private static final UserKlassOwns defaultInstance = new UserKlassOwns(true);
		static {
			defaultInstance.initFields();
		}

		public static UserKlassOwns getDefaultInstance() {
			return defaultInstance;
		}

		public UserKlassOwns getDefaultInstanceForType() {
			return defaultInstance;
		}

		private final UnknownFieldSet unknownFields;

		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		private UserKlassOwns(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			// Defaults are set first so fields absent from the input read as 0 or as the empty
			// UserKlasses instead of null.
			initFields();
			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					// A tag is the field number shifted left by three, ORed with the wire type. So
					// 10 is field 1 length-delimited (1<<3|2), 16 is field 2 varint, 24 is field 3
					// and 40 is field 5. A tag of 0 means the input has ended.
					int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;
					default:
						// Tags not matched below, such as 32 for field number 4 (no field uses
						// it), are kept in unknownFields so writeTo emits them again. A false
						// return ends this message.
						if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
							done = true;
						}

						break;
					case 10:
						UserKlassesPB.UserKlasses.Builder subBuilder = null;
						// If klasses already appeared earlier in the same input, the new
						// occurrence is merged into the earlier one rather than replacing it.
						if ((this.bitField0_ & 0x1) == 1) {
							subBuilder = this.klasses_.toBuilder();
						}

						this.klasses_ = input
								.readMessage(UserKlassesPB.UserKlasses.PARSER, extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(this.klasses_);
							this.klasses_ = subBuilder.buildPartial();
						}

						this.bitField0_ |= 1;

						break;
					case 16:
						// For the scalar fields, a later occurrence overwrites an earlier one;
						// only the presence bit accumulates.
						this.bitField0_ |= 2;
						this.membersCount_ = input.readInt32();

						break;
					case 24:
						this.bitField0_ |= 4;
						this.klassCount_ = input.readInt32();

						break;
					case 40:
						this.bitField0_ |= 8;
						this.noticeCount_ = input.readInt32();
					}

				}

			} catch (InvalidProtocolBufferException e) {
				// Attaches what was parsed so far, so Builder.mergeFrom can still merge it before
				// rethrowing.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			} finally {
				// Runs on both success and failure, so a partial message carried by an exception
				// also has its unknown fields set.
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return UserKlassOwnsPB.internal_static_protobuf_UserKlassOwns_descriptor;
		}

		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return UserKlassOwnsPB.internal_static_protobuf_UserKlassOwns_fieldAccessorTable
					.ensureFieldAccessorsInitialized(UserKlassOwns.class, Builder.class);
		}

		/**
		 * Every static parseFrom and parseDelimitedFrom overload delegates here. parsePartialFrom
		 * performs no isInitialized check, while AbstractParser's parseFrom methods do, and throw
		 * when klasses is missing.
		 */
		public static Parser<UserKlassOwns> PARSER = new AbstractParser<UserKlassOwns>() {
			public UserKlassOwnsPB.UserKlassOwns parsePartialFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return new UserKlassOwnsPB.UserKlassOwns(input, extensionRegistry);
			}
		};
		/**
		 * Presence bits: 1 = klasses, 2 = membersCount, 4 = klassCount, 8 = noticeCount.
		 */
		private int bitField0_;
		public static final int KLASSES_FIELD_NUMBER = 1;
		private UserKlassesPB.UserKlasses klasses_;

		public boolean hasKlasses() {
			return (this.bitField0_ & 0x1) == 1;
		}

		/**
		 * Never null; when the field is absent this returns the UserKlasses default instance set
		 * by initFields.
		 */
		public UserKlassesPB.UserKlasses getKlasses() {
			return this.klasses_;
		}

		public UserKlassesPB.UserKlassesOrBuilder getKlassesOrBuilder() {
			return this.klasses_;
		}

		public static final int MEMBERS_COUNT_FIELD_NUMBER = 2;
		private int membersCount_;

		public boolean hasMembersCount() {
			return (this.bitField0_ & 0x2) == 2;
		}

		public int getMembersCount() {
			return this.membersCount_;
		}

		public static final int KLASS_COUNT_FIELD_NUMBER = 3;
		private int klassCount_;

		public boolean hasKlassCount() {
			return (this.bitField0_ & 0x4) == 4;
		}

		public int getKlassCount() {
			return this.klassCount_;
		}

		/**
		 * Field number 5 gives write tag 40 in writeTo and in the parse loop.
		 */
		public static final int NOTICE_COUNT_FIELD_NUMBER = 5;
		private int noticeCount_;

		public boolean hasNoticeCount() {
			return (this.bitField0_ & 0x8) == 8;
		}

		public int getNoticeCount() {
			return this.noticeCount_;
		}

		private void initFields() {
			this.klasses_ = UserKlassesPB.UserKlasses.getDefaultInstance();
			this.membersCount_ = 0;
			this.klassCount_ = 0;
			this.noticeCount_ = 0;
		}

		/**
		 * -1 means not yet computed, 0 means false, 1 means true. Caching holds because the fields
		 * never change after construction.
		 */
		private byte memoizedIsInitialized = -1;

		public final boolean isInitialized() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}
			// The message counts as initialized only when klasses is present and itself
			// initialized. The counters impose no such condition.
			if (!hasKlasses()) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			if (!getKlasses().isInitialized()) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true;
		}

		public void writeTo(CodedOutputStream output) throws IOException {
			// Computing sizes first caches them before any bytes are written.
			getSerializedSize();
			// Fields are written in ascending field-number order, each only when its presence bit
			// is set, followed by the unknown fields.
			if ((this.bitField0_ & 0x1) == 1) {
				output.writeMessage(1, this.klasses_);
			}
			if ((this.bitField0_ & 0x2) == 2) {
				output.writeInt32(2, this.membersCount_);
			}
			if ((this.bitField0_ & 0x4) == 4) {
				output.writeInt32(3, this.klassCount_);
			}
			if ((this.bitField0_ & 0x8) == 8) {
				output.writeInt32(5, this.noticeCount_);
			}
			getUnknownFields().writeTo(output);
		}

		private int memoizedSerializedSize = -1;

		/**
		 * Cached after the first call; -1 means not yet computed. Example: with only membersCount
		 * = 3 set, the size is 1 tag byte plus 1 varint byte = 2. A negative int32 takes 10 varint
		 * bytes, giving 11.
		 */
		public int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			}
			size = 0;
			if ((this.bitField0_ & 0x1) == 1) {
				size += CodedOutputStream.computeMessageSize(1, this.klasses_);
			}
			if ((this.bitField0_ & 0x2) == 2) {
				size += CodedOutputStream.computeInt32Size(2, this.membersCount_);
			}
			if ((this.bitField0_ & 0x4) == 4) {
				size += CodedOutputStream.computeInt32Size(3, this.klassCount_);
			}
			if ((this.bitField0_ & 0x8) == 8) {
				size += CodedOutputStream.computeInt32Size(5, this.noticeCount_);
			}
			size += getUnknownFields().getSerializedSize();
			this.memoizedSerializedSize = size;
			return size;
		}

		protected Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		public static UserKlassOwns parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static UserKlassOwns parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static UserKlassOwns parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static UserKlassOwns parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static UserKlassOwns parseFrom(InputStream input) throws IOException {
			return PARSER.parseFrom(input);
		}

		public static UserKlassOwns parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		/**
		 * Reads a varint length prefix first, so several messages can be read one after another
		 * from the same stream.
		 */
		public static UserKlassOwns parseDelimitedFrom(InputStream input) throws IOException {
			return PARSER.parseDelimitedFrom(input);
		}

		public static UserKlassOwns parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		public static UserKlassOwns parseFrom(CodedInputStream input) throws IOException {
			return PARSER.parseFrom(input);
		}

		public static UserKlassOwns parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		/**
		 * Copies only the fields that are present in prototype, plus its unknown fields.
		 */
		public static Builder newBuilder(UserKlassOwns prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			return newBuilder(this);
		}

		/**
		 * Creates a builder linked to a parent builder, which is notified when this builder
		 * changes.
		 */
		protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}

		/**
		 * Holds klasses either as a plain message in klasses_ or inside klassesBuilder_. Once
		 * getKlassesFieldBuilder creates the field builder, klasses_ is set to null and every read
		 * and write goes through klassesBuilder_.
		 */
		public static final class Builder extends GeneratedMessage.Builder<Builder>
				implements UserKlassOwnsPB.UserKlassOwnsOrBuilder {
			public static final Descriptors.Descriptor getDescriptor() {
				return UserKlassOwnsPB.internal_static_protobuf_UserKlassOwns_descriptor;
			}

			protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
				return UserKlassOwnsPB.internal_static_protobuf_UserKlassOwns_fieldAccessorTable
						.ensureFieldAccessorsInitialized(UserKlassOwnsPB.UserKlassOwns.class, Builder.class);
			}

			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessage.BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			/**
			 * When the base class's alwaysUseFieldBuilders flag is set, the nested field builder
			 * is created eagerly instead of on first use.
			 */
			private void maybeForceBuilderInitialization() {
				if (UserKlassOwnsPB.UserKlassOwns.alwaysUseFieldBuilders) {
					getKlassesFieldBuilder();
				}
			}

			private static Builder create() {
				return new Builder();
			}

			/**
			 * Each mask clears a single presence bit: -2 is ~1, -3 is ~2, -5 is ~4 and -9 is ~8.
			 */
			public Builder clear() {
				super.clear();
				if (this.klassesBuilder_ == null) {
					this.klasses_ = UserKlassesPB.UserKlasses.getDefaultInstance();
				} else {
					this.klassesBuilder_.clear();
				}
				this.bitField0_ &= -2;
				this.membersCount_ = 0;
				this.bitField0_ &= -3;
				this.klassCount_ = 0;
				this.bitField0_ &= -5;
				this.noticeCount_ = 0;
				this.bitField0_ &= -9;
				return this;
			}

			/**
			 * Goes through buildPartial, so a builder that would fail build can still be cloned.
			 */
			public Builder clone() {
				return create().mergeFrom(buildPartial());
			}

			public Descriptors.Descriptor getDescriptorForType() {
				return UserKlassOwnsPB.internal_static_protobuf_UserKlassOwns_descriptor;
			}

			public UserKlassOwnsPB.UserKlassOwns getDefaultInstanceForType() {
				return UserKlassOwnsPB.UserKlassOwns.getDefaultInstance();
			}

			/**
			 * Fails when klasses is absent or not itself initialized; the counters may be left
			 * unset.
			 */
			public UserKlassOwnsPB.UserKlassOwns build() {
				UserKlassOwnsPB.UserKlassOwns result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Values are copied whether or not their bit is set; only the copied presence bits
			 * decide what has* reports and what writeTo emits.
			 */
			public UserKlassOwnsPB.UserKlassOwns buildPartial() {
				UserKlassOwnsPB.UserKlassOwns result = new UserKlassOwnsPB.UserKlassOwns(this);
				int from_bitField0_ = this.bitField0_;
				int to_bitField0_ = 0;
				if ((from_bitField0_ & 0x1) == 1) {
					to_bitField0_ |= 1;
				}
				if (this.klassesBuilder_ == null) {
					result.klasses_ = this.klasses_;
				} else {
					result.klasses_ = this.klassesBuilder_.build();
				}
				if ((from_bitField0_ & 0x2) == 2) {
					to_bitField0_ |= 2;
				}
				result.membersCount_ = this.membersCount_;
				if ((from_bitField0_ & 0x4) == 4) {
					to_bitField0_ |= 4;
				}
				result.klassCount_ = this.klassCount_;
				if ((from_bitField0_ & 0x8) == 8) {
					to_bitField0_ |= 8;
				}
				result.noticeCount_ = this.noticeCount_;
				result.bitField0_ = to_bitField0_;
				onBuilt();
				return result;
			}

			/**
			 * A message of this exact type takes the typed path below; any other message goes
			 * through the base class's descriptor-based merge.
			 */
			public Builder mergeFrom(Message other) {
				if ((other instanceof UserKlassOwnsPB.UserKlassOwns)) {
					return mergeFrom((UserKlassOwnsPB.UserKlassOwns) other);
				}
				super.mergeFrom(other);
				return this;
			}

			public Builder mergeFrom(UserKlassOwnsPB.UserKlassOwns other) {
				// The default instance has no fields set, so merging it would change nothing.
				if (other == UserKlassOwnsPB.UserKlassOwns.getDefaultInstance()) {
					return this;
				}
				// klasses is merged recursively, while counters present in other overwrite this
				// builder's values. Example: this has membersCount 4 and other has 7, giving 7; if
				// other lacks membersCount, 4 stays.
				if (other.hasKlasses()) {
					mergeKlasses(other.getKlasses());
				}
				if (other.hasMembersCount()) {
					setMembersCount(other.getMembersCount());
				}
				if (other.hasKlassCount()) {
					setKlassCount(other.getKlassCount());
				}
				if (other.hasNoticeCount()) {
					setNoticeCount(other.getNoticeCount());
				}
				mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			/**
			 * Not cached, unlike the message's version, because the builder's contents can still
			 * change.
			 */
			public final boolean isInitialized() {
				return (hasKlasses()) && (getKlasses().isInitialized());
			}

			/**
			 * If parsing fails partway, the finally block still merges the fields read before the
			 * error and the exception is then rethrown. The builder may therefore hold partial
			 * data after a failed call.
			 */
			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws IOException {
				UserKlassOwnsPB.UserKlassOwns parsedMessage = null;
				try {
					parsedMessage = UserKlassOwnsPB.UserKlassOwns.PARSER
							.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (UserKlassOwnsPB.UserKlassOwns) e.getUnfinishedMessage();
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
			 * Starts as the default instance so getKlasses never returns null before the field
			 * builder exists.
			 */
			private UserKlassesPB.UserKlasses klasses_ = UserKlassesPB.UserKlasses.getDefaultInstance();
			private SingleFieldBuilder<UserKlassesPB.UserKlasses, UserKlassesPB.UserKlasses.Builder, UserKlassesPB.UserKlassesOrBuilder> klassesBuilder_;

			public boolean hasKlasses() {
				return (this.bitField0_ & 0x1) == 1;
			}

			public UserKlassesPB.UserKlasses getKlasses() {
				if (this.klassesBuilder_ == null) {
					return this.klasses_;
				}
				return this.klassesBuilder_.getMessage();
			}

			/**
			 * Sets the presence bit even when value equals the default instance, so writeTo will
			 * emit the field.
			 */
			public Builder setKlasses(UserKlassesPB.UserKlasses value) {
				if (this.klassesBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					this.klasses_ = value;
					onChanged();
				} else {
					this.klassesBuilder_.setMessage(value);
				}
				this.bitField0_ |= 1;
				return this;
			}

			public Builder setKlasses(UserKlassesPB.UserKlasses.Builder builderForValue) {
				if (this.klassesBuilder_ == null) {
					this.klasses_ = builderForValue.build();
					onChanged();
				} else {
					this.klassesBuilder_.setMessage(builderForValue.build());
				}
				this.bitField0_ |= 1;
				return this;
			}

			/**
			 * When klasses is already present and not the default instance, value is merged field
			 * by field into a copy of the current value. Otherwise value simply replaces it,
			 * because merging into an empty message gives value. Either way the field becomes
			 * present.
			 */
			public Builder mergeKlasses(UserKlassesPB.UserKlasses value) {
				if (this.klassesBuilder_ == null) {
					if (((this.bitField0_ & 0x1) == 1)
							&& (this.klasses_ != UserKlassesPB.UserKlasses.getDefaultInstance())) {
						this.klasses_ = UserKlassesPB.UserKlasses.newBuilder(this.klasses_).mergeFrom(value)
								.buildPartial();
					} else {
						this.klasses_ = value;
					}

					onChanged();
				} else {
					this.klassesBuilder_.mergeFrom(value);
				}
				this.bitField0_ |= 1;
				return this;
			}

			public Builder clearKlasses() {
				if (this.klassesBuilder_ == null) {
					this.klasses_ = UserKlassesPB.UserKlasses.getDefaultInstance();
					onChanged();
				} else {
					this.klassesBuilder_.clear();
				}
				// Clears the presence bit after resetting the value, so hasKlasses returns false.
				this.bitField0_ &= -2;
				return this;
			}

			/**
			 * Marks klasses present at once, even if the caller never changes the returned
			 * builder, so it will be serialized.
			 */
			public UserKlassesPB.UserKlasses.Builder getKlassesBuilder() {
				this.bitField0_ |= 1;
				onChanged();
				return getKlassesFieldBuilder().getBuilder();
			}

			public UserKlassesPB.UserKlassesOrBuilder getKlassesOrBuilder() {
				if (this.klassesBuilder_ != null) {
					return this.klassesBuilder_.getMessageOrBuilder();
				}
				return this.klasses_;
			}

			/**
			 * Switches to field-builder mode on first use. It seeds the field builder with the
			 * current value, then drops klasses_ so there is a single source of truth.
			 */
			private SingleFieldBuilder<UserKlassesPB.UserKlasses, UserKlassesPB.UserKlasses.Builder, UserKlassesPB.UserKlassesOrBuilder> getKlassesFieldBuilder() {
				if (this.klassesBuilder_ == null) {
					this.klassesBuilder_ = new SingleFieldBuilder<>(getKlasses(), getParentForChildren(), isClean());

					this.klasses_ = null;
				}
				return this.klassesBuilder_;
			}

			private int membersCount_;

			public boolean hasMembersCount() {
				return (this.bitField0_ & 0x2) == 2;
			}

			public int getMembersCount() {
				return this.membersCount_;
			}

			/**
			 * Any value, including 0, marks the field present; hasMembersCount separates an
			 * explicit 0 from an absent field.
			 */
			public Builder setMembersCount(int value) {
				this.bitField0_ |= 2;
				this.membersCount_ = value;
				onChanged();
				return this;
			}

			/**
			 * Resets the value to 0 and drops the presence bit, so the field is not written.
			 */
			public Builder clearMembersCount() {
				this.bitField0_ &= -3;
				this.membersCount_ = 0;
				onChanged();
				return this;
			}

			private int klassCount_;

			public boolean hasKlassCount() {
				return (this.bitField0_ & 0x4) == 4;
			}

			public int getKlassCount() {
				return this.klassCount_;
			}

			public Builder setKlassCount(int value) {
				this.bitField0_ |= 4;
				this.klassCount_ = value;
				onChanged();
				return this;
			}

			public Builder clearKlassCount() {
				this.bitField0_ &= -5;
				this.klassCount_ = 0;
				onChanged();
				return this;
			}

			private int noticeCount_;

			public boolean hasNoticeCount() {
				return (this.bitField0_ & 0x8) == 8;
			}

			public int getNoticeCount() {
				return this.noticeCount_;
			}

			public Builder setNoticeCount(int value) {
				this.bitField0_ |= 8;
				this.noticeCount_ = value;
				onChanged();
				return this;
			}

			public Builder clearNoticeCount() {
				this.bitField0_ &= -9;
				this.noticeCount_ = 0;
				onChanged();
				return this;
			}
		}
	}

	/**
	 * Assigned once, in the static block below, and used by both getDescriptor methods and by the
	 * accessor tables.
	 */
	private static final Descriptors.Descriptor internal_static_protobuf_UserKlassOwns_descriptor;

	private static GeneratedMessage.FieldAccessorTable internal_static_protobuf_UserKlassOwns_fieldAccessorTable;

	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	private static Descriptors.FileDescriptor descriptor;

	static {
		// Serialized schema for this file; it must stay in step with the field numbers and
		// accessor names used above.
		String[] descriptorData = { "\n\025user_klass_owns.proto\022\bprotobuf\032\022user_klasses.proto\"y\n\rUserKlassOwns\022&\n\007klasses\030\001 \002(\0132\025.protobuf.UserKlasses\022\025\n\rmembers_count\030\002 \001(\005\022\023\n\013klass_count\030\003 \001(\005\022\024\n\fnotice_count\030\005 \001(\005B%\n\022com.rendabex.rc.pbB\017UserKlassOwnsPB" };

		// Stores the built file descriptor; returning null means there are no extensions to
		// register.
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
				UserKlassOwnsPB.descriptor = root;
				return null;
			}
		};
		// UserKlassesPB's descriptor is passed as a dependency, so that class is initialized
		// before this file's descriptor is built.
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
				descriptorData, new Descriptors.FileDescriptor[] { UserKlassesPB.getDescriptor() }, assigner);

		// Takes the first message type declared in the file descriptor.
		internal_static_protobuf_UserKlassOwns_descriptor = getDescriptor().getMessageTypes()
				.get(0);

		// Reflection finds the accessors by these names, for example getKlasses and
		// hasMembersCount. The names must keep the same order as the fields in the descriptor.
		internal_static_protobuf_UserKlassOwns_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				internal_static_protobuf_UserKlassOwns_descriptor,
				new String[] { "Klasses", "MembersCount", "KlassCount", "NoticeCount" });
		// Touches UserKlassesPB's descriptor again so its static initialization is certain to have
		// run.
		UserKlassesPB.getDescriptor();
	}
}
