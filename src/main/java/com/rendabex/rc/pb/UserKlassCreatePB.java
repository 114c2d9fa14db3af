/*
 * Defines a protocol buffer message holding one required nested field, klass, of type
 * KlassPB.Klass.ListItem, along with its Builder and the read-only interface both of them
 * implement. Bytes become a message through PARSER, which runs the stream-reading constructor, and
 * a message becomes bytes through writeTo, which first sizes itself with getSerializedSize. A
 * builder holds the field either as a plain value or, once getKlassFieldBuilder runs, inside a
 * SingleFieldBuilder, and buildPartial copies whichever one is live into a new message. The static
 * block at the end builds the file descriptor with KlassPB's descriptor as a dependency, and it
 * must finish before getDescriptor or reflective access through the field accessor table can work.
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

/**
 * 用户创建班级
 */
public final class UserKlassCreatePB {
	/**
	 * 构造器私有
	 */
	private UserKlassCreatePB() {
		// The outer class only carries static members and nested types, so the private constructor
		// keeps it from being instantiated.
		super();
	}

	//BEGIN GENERATED CODE

	/**
	 * 注册所有扩展
	 */
	public static void registerAllExtensions(
	ExtensionRegistry registry) {
	}

	/**
	 * 用户创建班级
	 */
	public static final class UserKlassCreate extends
	GeneratedMessage
	implements UserKlassCreateOrBuilder {
		// Use UserKlassCreate.newBuilder() to construct.
		private UserKlassCreate(GeneratedMessage.Builder<?> builder) {
			super(builder);
			// Only the unknown fields are taken here, while buildPartial fills in klass_ and
			// bitField0_ after construction.
			this.unknownFields = builder.getUnknownFields();
		}
		private UserKlassCreate(boolean noInit) {
			// Used only by the static block to create defaultInstance, which then gets its field
			// values from initFields.
			this.unknownFields = UnknownFieldSet.getDefaultInstance();
		}

		private static final UserKlassCreate defaultInstance;

		/**
		 * 获取默认实例
		 */
		public static UserKlassCreate getDefaultInstance() {
			return defaultInstance;
		}

		/**
		 * 获取默认实例类型
		 */
		public UserKlassCreate getDefaultInstanceForType() {
			return defaultInstance;
		}

		private final UnknownFieldSet unknownFields;
		/**
		 * 获取未知属性
		 */
		@Override
		public final UnknownFieldSet
		getUnknownFields() {
			return this.unknownFields;
		}
		private UserKlassCreate(
		CodedInputStream input,
		ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {
			// Runs first so that klass_ is the ListItem default instead of null when field 1 never
			// appears in the input.
			initFields();
			UnknownFieldSet.Builder unknownFields =
			UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					// readTag returns 0 at the end of input, and tag 10 is field number 1 with
					// wire type 2 (length-delimited), because (1 << 3) | 2 = 10.
					int tag = input.readTag();
					switch (tag) {
						case 0:
						done = true;
						break;
						default: {
							// A false result means an end-group tag, which stops the loop, and any
							// other unrecognised field is kept in unknownFields so it is written
							// back out on serialization.
							if (!parseUnknownField(input, unknownFields,
							extensionRegistry, tag)) {
								done = true;
							}
							break;
						}
						case 10: {
							KlassPB.Klass.ListItem.Builder subBuilder = null;
							// If klass already appeared earlier in the same input, the new
							// occurrence is merged into the earlier value instead of replacing it.
							if (((bitField0_ & 0x00000001) == 0x00000001)) {
								subBuilder = klass_.toBuilder();
							}
							klass_ = input.readMessage(KlassPB.Klass.ListItem.PARSER, extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(klass_);
								klass_ = subBuilder.buildPartial();
							}
							bitField0_ |= 0x00000001;
							break;
						}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// Attaching the partly read message lets Builder.mergeFrom still merge whatever
				// was decoded before the failure.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage())
					.setUnfinishedMessage(this);
			} finally {
				// Runs even when parsing fails, so the unfinished message attached to the
				// exception still has its unknown fields set.
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}

		/**
		 * 获取描述器
		 */
		public static final Descriptors.Descriptor
		getDescriptor() {
			return internal_static_protobuf_UserKlassCreate_descriptor;
		}

		/**
		 * 初始化字段访问器表
		 */
		@Override
		protected GeneratedMessage.FieldAccessorTable
		internalGetFieldAccessorTable() {
			// The accessor table is bound to the message and builder classes lazily, on the first
			// reflective use.
			return internal_static_protobuf_UserKlassCreate_fieldAccessorTable
				.ensureFieldAccessorsInitialized(
					UserKlassCreate.class, Builder.class);
		}

		/**
		 * 获取解析器
		 */
		public Parser<UserKlassCreate> getParserForType() {
			return PARSER;
		}

		/**
		 * Every parseFrom and parseDelimitedFrom overload goes through this parser, and
		 * AbstractParser's parseFrom methods reject a result whose isInitialized is false, while
		 * parsePartialFrom does not.
		 */
		public static Parser<UserKlassCreate> PARSER =
		new AbstractParser<UserKlassCreate>() {
			@Override
			public UserKlassCreate parsePartialFrom(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
				return new UserKlassCreate(input, extensionRegistry);
			}
		};

		/**
		 * Bit 0x1 records whether klass was set or read, and hasKlass, writeTo and
		 * getSerializedSize all test it.
		 */
		private int bitField0_;
		public static final int KLASS_FIELD_NUMBER = 1;
		private KlassPB.Klass.ListItem klass_;
		/**
		 * <code>required .protobuf.Klass.ListItem klass = 1;</code>
		 */
		public boolean hasKlass() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}
		/**
		 * <code>required .protobuf.Klass.ListItem klass = 1;</code>
		 */
		public KlassPB.Klass.ListItem getKlass() {
			// Returns the ListItem default instance when the field is absent, because initFields
			// or the builder's starting value fill it in.
			return klass_;
		}
		/**
		 * <code>required .protobuf.Klass.ListItem klass = 1;</code>
		 */
		public KlassPB.Klass.ListItemOrBuilder getKlassOrBuilder() {
			return klass_;
		}

		private void initFields() {
			klass_ = KlassPB.Klass.ListItem.getDefaultInstance();
		}
		/**
		 * -1 means not yet checked, 0 means false and 1 means true; caching the answer is possible
		 * because a built message does not change.
		 */
		private byte memoizedIsInitialized = -1;
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1) return true;
			if (isInitialized == 0) return false;

			// The required field must be present, otherwise the message counts as incomplete.
			if (!hasKlass()) {
				memoizedIsInitialized = 0;
				return false;
			}
			// The nested ListItem's own isInitialized must also hold before this message counts as
			// complete.
			if (!getKlass().isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
			memoizedIsInitialized = 1;
			return true;
		}

		public void writeTo(CodedOutputStream output)
		throws IOException {
			// Computing and caching the sizes first means the length prefix that writeMessage
			// writes for klass_ reuses the sizes already worked out.
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				// Nothing is written for an absent field, so an empty message with no unknown
				// fields serializes to zero bytes.
				output.writeMessage(1, klass_);
			}
			getUnknownFields().writeTo(output);
		}

		/**
		 * -1 marks a size that has not been computed yet.
		 */
		private int memoizedSerializedSize = -1;
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1) return size;

			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				// One tag byte, a varint length and the nested bytes: for a 20-byte klass_ this
				// gives 1 + 1 + 20 = 22.
				size += CodedOutputStream
					.computeMessageSize(1, klass_);
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		private static final long serialVersionUID = 0L;
		@Override
		protected Object writeReplace()
		throws ObjectStreamException {
			// Java serialization is handed over to the superclass's replacement object.
			return super.writeReplace();
		}

		public static UserKlassCreate parseFrom(
		ByteString data)
		throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}
		public static UserKlassCreate parseFrom(
		ByteString data,
		ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}
		public static UserKlassCreate parseFrom(byte[] data)
		throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}
		public static UserKlassCreate parseFrom(
		byte[] data,
		ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}
		public static UserKlassCreate parseFrom(InputStream input)
		throws IOException {
			return PARSER.parseFrom(input);
		}
		public static UserKlassCreate parseFrom(
		InputStream input,
		ExtensionRegistryLite extensionRegistry)
		throws IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}
		/**
		 * Reads a varint length prefix first and then exactly that many bytes, so several messages
		 * can be read one after another from the same stream.
		 */
		public static UserKlassCreate parseDelimitedFrom(InputStream input)
		throws IOException {
			return PARSER.parseDelimitedFrom(input);
		}
		public static UserKlassCreate parseDelimitedFrom(
		InputStream input,
		ExtensionRegistryLite extensionRegistry)
		throws IOException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}
		public static UserKlassCreate parseFrom(
		CodedInputStream input)
		throws IOException {
			return PARSER.parseFrom(input);
		}
		public static UserKlassCreate parseFrom(
		CodedInputStream input,
		ExtensionRegistryLite extensionRegistry)
		throws IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		public static Builder newBuilder() { return Builder.create(); }
		public Builder newBuilderForType() { return newBuilder(); }
		public static Builder newBuilder(UserKlassCreate prototype) {
			// Copies the prototype into a fresh builder through the typed mergeFrom.
			return newBuilder().mergeFrom(prototype);
		}
		public Builder toBuilder() { return newBuilder(this); }

		@Override
		protected Builder newBuilderForType(
		BuilderParent parent) {
			// The parent is notified of changes, which lets this builder sit inside another
			// message's builder.
			Builder builder = new Builder(parent);
			return builder;
		}
		/**
		 * 用户创建班级
		 */
		public static final class Builder extends
		GeneratedMessage.Builder<Builder>
		implements UserKlassCreateOrBuilder {
			/**
			 * 获取描述器
			 */
			public static final Descriptors.Descriptor
			getDescriptor() {
				return UserKlassCreatePB.internal_static_protobuf_UserKlassCreate_descriptor;
			}

			/**
			 * 初始化字段访问器表
			 */
			protected FieldAccessorTable
			internalGetFieldAccessorTable() {
				return UserKlassCreatePB.internal_static_protobuf_UserKlassCreate_fieldAccessorTable
					.ensureFieldAccessorsInitialized(
						UserKlassCreate.class, Builder.class);
			}

			// Construct using UserKlassCreate.newBuilder()
			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(
			BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}
			private void maybeForceBuilderInitialization() {
				// When GeneratedMessage's alwaysUseFieldBuilders flag is on, the nested field
				// builder is created at once instead of on first use.
				if (UserKlassCreate.alwaysUseFieldBuilders) {
					getKlassFieldBuilder();
				}
			}
			private static Builder create() {
				return new Builder();
			}

			public Builder clear() {
				super.clear();
				// Resets whichever of the two storage paths is in use, then drops the presence
				// bit.
				if (klassBuilder_ == null) {
					klass_ = KlassPB.Klass.ListItem.getDefaultInstance();
				} else {
					klassBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00000001);
				return this;
			}

			public Builder clone() {
				// Uses buildPartial so that cloning a builder with no klass does not throw.
				return create().mergeFrom(buildPartial());
			}

			public Descriptors.Descriptor
			getDescriptorForType() {
				return UserKlassCreatePB.internal_static_protobuf_UserKlassCreate_descriptor;
			}

			public UserKlassCreate getDefaultInstanceForType() {
				return UserKlassCreate.getDefaultInstance();
			}

			public UserKlassCreate build() {
				UserKlassCreate result = buildPartial();
				// This is where the required field is enforced; buildPartial skips this check.
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			public UserKlassCreate buildPartial() {
				UserKlassCreate result = new UserKlassCreate(this);
				// Only the presence bit is copied across, and a builder without klass yields a
				// message whose hasKlass is false.
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				if (klassBuilder_ == null) {
					result.klass_ = klass_;
				} else {
					// When the field builder is live, klass_ is null, so the value must come from
					// klassBuilder_.
					result.klass_ = klassBuilder_.build();
				}
				result.bitField0_ = to_bitField0_;
				onBuilt();
				return result;
			}

			public Builder mergeFrom(Message other) {
				// A UserKlassCreate goes to the typed merge, and any other Message type falls back
				// to the superclass's reflective merge.
				if (other instanceof UserKlassCreate) {
					return mergeFrom((UserKlassCreate)other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(UserKlassCreate other) {
				// Merging the default instance cannot change anything, so an identity check
				// returns early.
				if (other == UserKlassCreate.getDefaultInstance()) return this;
				if (other.hasKlass()) {
					// Merges into the existing klass field by field instead of replacing it.
					mergeKlass(other.getKlass());
				}
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			public final boolean isInitialized() {
				// Checked afresh on every call with no caching, because a builder can still
				// change.
				if (!hasKlass()) {
					
					return false;
				}
				if (!getKlass().isInitialized()) {
					
					return false;
				}
				return true;
			}

			public Builder mergeFrom(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException {
				UserKlassCreate parsedMessage = null;
				try {
					// parsePartialFrom does not require klass, so a missing field is only caught
					// later by build.
					parsedMessage = UserKlassCreate.PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					// The part read before the error is merged in by the finally block, and then
					// the exception is rethrown.
					parsedMessage = (UserKlassCreate) e.getUnfinishedMessage();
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
			 * Starts as the default instance and becomes null once getKlassFieldBuilder takes over
			 * storage.
			 */
			private KlassPB.Klass.ListItem klass_ = KlassPB.Klass.ListItem.getDefaultInstance();
			private SingleFieldBuilder<
					KlassPB.Klass.ListItem, KlassPB.Klass.ListItem.Builder, KlassPB.Klass.ListItemOrBuilder> klassBuilder_;
			/**
			 * <code>required .protobuf.Klass.ListItem klass = 1;</code>
			 */
			public boolean hasKlass() {
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}
			/**
			 * <code>required .protobuf.Klass.ListItem klass = 1;</code>
			 */
			public KlassPB.Klass.ListItem getKlass() {
				if (klassBuilder_ == null) {
					return klass_;
				} else {
					return klassBuilder_.getMessage();
				}
			}
			/**
			 * <code>required .protobuf.Klass.ListItem klass = 1;</code>
			 */
			public Builder setKlass(KlassPB.Klass.ListItem value) {
				if (klassBuilder_ == null) {
					// On the plain-value path a null value is rejected here, before any state
					// changes.
					if (value == null) {
						throw new NullPointerException();
					}
					klass_ = value;
					// onChanged lets a parent builder know that this builder's content changed.
					onChanged();
				} else {
					klassBuilder_.setMessage(value);
				}
				bitField0_ |= 0x00000001;
				return this;
			}
			/**
			 * <code>required .protobuf.Klass.ListItem klass = 1;</code>
			 */
			public Builder setKlass(
			KlassPB.Klass.ListItem.Builder builderForValue) {
				if (klassBuilder_ == null) {
					// Stores the built message, not the builder that was passed in.
					klass_ = builderForValue.build();
					onChanged();
				} else {
					klassBuilder_.setMessage(builderForValue.build());
				}
				bitField0_ |= 0x00000001;
				return this;
			}
			/**
			 * <code>required .protobuf.Klass.ListItem klass = 1;</code>
			 */
			public Builder mergeKlass(KlassPB.Klass.ListItem value) {
				if (klassBuilder_ == null) {
					// A real merge only happens when a non-default value is already present;
					// otherwise value is stored as is, so mergeKlass on an empty builder acts like
					// setKlass.
					if (((bitField0_ & 0x00000001) == 0x00000001) &&
							klass_ != KlassPB.Klass.ListItem.getDefaultInstance()) {
						klass_ =
								KlassPB.Klass.ListItem.newBuilder(klass_).mergeFrom(value).buildPartial();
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
			/**
			 * <code>required .protobuf.Klass.ListItem klass = 1;</code>
			 */
			public Builder clearKlass() {
				if (klassBuilder_ == null) {
					klass_ = KlassPB.Klass.ListItem.getDefaultInstance();
					onChanged();
				} else {
					klassBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00000001);
				return this;
			}
			/**
			 * <code>required .protobuf.Klass.ListItem klass = 1;</code>
			 */
			public KlassPB.Klass.ListItem.Builder getKlassBuilder() {
				// Marks the field present even if the caller never edits the returned builder, and
				// switches the field to builder storage for good.
				bitField0_ |= 0x00000001;
				onChanged();
				return getKlassFieldBuilder().getBuilder();
			}
			/**
			 * <code>required .protobuf.Klass.ListItem klass = 1;</code>
			 */
			public KlassPB.Klass.ListItemOrBuilder getKlassOrBuilder() {
				if (klassBuilder_ != null) {
					return klassBuilder_.getMessageOrBuilder();
				} else {
					return klass_;
				}
			}
			/**
			 * <code>required .protobuf.Klass.ListItem klass = 1;</code>
			 */
			private SingleFieldBuilder<
					KlassPB.Klass.ListItem, KlassPB.Klass.ListItem.Builder, KlassPB.Klass.ListItemOrBuilder>
			getKlassFieldBuilder() {
				if (klassBuilder_ == null) {
					// Seeded with the current value and this builder's parent link, so edits
					// through the nested builder reach this builder.
					klassBuilder_ = new SingleFieldBuilder<
							KlassPB.Klass.ListItem, KlassPB.Klass.ListItem.Builder, KlassPB.Klass.ListItemOrBuilder>(
							getKlass(),
							getParentForChildren(),
							isClean());
					// From here on klassBuilder_ is the only store, and every accessor checks it
					// before klass_.
					klass_ = null;
				}
				return klassBuilder_;
			}
		}
		// @@protoc_insertion_point(builder_scope:protobuf.UserKlassCreate)

		static {
			// The default instance has klass unset, while its klass_ is still the ListItem default
			// because of initFields.
			defaultInstance = new UserKlassCreate(true);
			defaultInstance.initFields();
		}

		// @@protoc_insertion_point(class_scope:protobuf.UserKlassCreate)
	}

	/**
	 * 用户创建班级 - OrBuilder
	 */
	public interface UserKlassCreateOrBuilder extends
	MessageOrBuilder {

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

	// @@protoc_insertion_point(outer_class_scope)

	/**
	 * 获取描述器
	 */
	public static Descriptors.FileDescriptor
	getDescriptor() {
		// Set by the assigner callback while the static block below is running.
		return descriptor;
	}
	private static Descriptors.FileDescriptor
	descriptor;
	private static final Descriptors.Descriptor
	internal_static_protobuf_UserKlassCreate_descriptor;
	private static
	GeneratedMessage.FieldAccessorTable
	internal_static_protobuf_UserKlassCreate_fieldAccessorTable;

	static {
		// @@protoc_insertion_point(scope)

		String[] descriptorData = {
			"\n\027user_klass_create.proto\022\010protobuf\032\013klas" +
					"s.proto\":\n\017UserKlassCreate\022\'\n\005klass\030\001 \002(" +
					"\0132\030.protobuf.Klass.ListItemB)\n\024com.bantong" +
					"zhi.rc.pbB\021UserKlassCreatePB"
		};
		// The callback stores the built FileDescriptor, and returning null means it registers no
		// extensions.
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
			new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
				public ExtensionRegistry assignDescriptors(
				Descriptors.FileDescriptor root) {
					descriptor = root;
					return null;
				}
			};
		// KlassPB's file descriptor is passed as a dependency so that the ListItem type used by
		// field klass can be resolved.
		Descriptors.FileDescriptor
			.internalBuildGeneratedFileFrom(descriptorData,
				new Descriptors.FileDescriptor[] {
					com.rendabex.rc.pb.KlassPB.getDescriptor(),
				}, assigner);
		// This file declares a single message type, so index 0 is UserKlassCreate.
		internal_static_protobuf_UserKlassCreate_descriptor =
			getDescriptor().getMessageTypes().get(0);
		// "Klass" is the camel-case field name used to find accessors such as getKlass and
		// setKlass by reflection.
		internal_static_protobuf_UserKlassCreate_fieldAccessorTable = new
			GeneratedMessage.FieldAccessorTable(
				internal_static_protobuf_UserKlassCreate_descriptor,
				new String[] { "Klass", });
		// Touching KlassPB's descriptor makes sure that KlassPB's static setup has run.
		com.rendabex.rc.pb.KlassPB.getDescriptor();
	}

	//END GENERATED CODE

}
