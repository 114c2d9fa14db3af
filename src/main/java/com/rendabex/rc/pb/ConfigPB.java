/*
 * Defines one message type with no fields, Config, and a message type nested in it, UserPush,
 * which has six optional fields: receive, ring and vibration (booleans defaulting to true),
 * mute_begin and mute_end (strings defaulting to empty) and mute_mode (a boolean defaulting to
 * false). Wire data enters through the static parseFrom methods, which delegate to each type's
 * PARSER. PARSER runs a private parsing constructor that fills values and presence bits tag by
 * tag. Builders hold mutable values with the same presence bits, and buildPartial copies them into
 * an immutable message whose writeTo emits only present fields, then unknown fields. The static
 * block at the end parses a serialized file descriptor and binds each class to its descriptor and
 * reflective accessor table.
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Holds only static members: the two message classes, their descriptors and accessor tables, and
 * the file descriptor built in the static block at the end.
 */
public final class ConfigPB {

	/**
	 * The private constructor keeps this holder from being instantiated; everything is reached
	 * statically.
	 */
	private ConfigPB() {
	}

	/**
	 * The body is empty, so a registry passed here comes back unchanged.
	 */
	public static void registerAllExtensions(ExtensionRegistry registry) {
	}

	/**
	 * Declares no accessors because Config has no fields of its own; it only inherits the generic
	 * read API.
	 */
	public interface ConfigOrBuilder extends MessageOrBuilder {
	}

	/**
	 * Protobuf type {@code protobuf.Config}
	 */
	public static final class Config extends GeneratedMessage implements
			ConfigOrBuilder {

		/**
		 * Config declares no fields, so every tag read while parsing goes to unknownFields and is
		 * written back out unchanged, which lets Config round-trip any well-formed input.
		 */
		private static final long serialVersionUID = 0L;
		/**
		 * Assigned in every constructor, including in the finally block of the parsing
		 * constructor; it is all the content a Config instance carries.
		 */
		private final UnknownFieldSet unknownFields;

		// Use Config.newBuilder() to construct.
		private Config(GeneratedMessage.Builder<?> builder) {
			super(builder);
			// Takes the builder's unknown fields as they stand at build time, so later edits to
			// the builder do not reach this message.
			this.unknownFields = builder.getUnknownFields();
		}

		/**
		 * Used only to create the shared default instance, whose unknown-field set is empty.
		 */
		private Config(boolean noInit) {
			this.unknownFields = UnknownFieldSet.getDefaultInstance();
		}

		/**
		 * mergeFrom(Config) compares against this shared instance by identity to skip merging a
		 * message that can carry nothing.
		 */
		private static final Config defaultInstance = new Config(true);

		public static Config getDefaultInstance() {
			return defaultInstance;
		}

		public Config getDefaultInstanceForType() {
			return defaultInstance;
		}

		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		private Config(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			// The loop reads tags until readTag returns 0 at end of input, or until
			// parseUnknownField returns false on an end-group tag; every other tag is kept as an
			// unknown field.
			initFields();
			UnknownFieldSet.Builder unknownFields = UnknownFieldSet
					.newBuilder();
			boolean done = false;
			try {
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;
					default: {
						if (!parseUnknownField(input, unknownFields,
								extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// Attaches the partly parsed message to the exception so that Builder.mergeFrom
				// can recover what was read before the failure.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				// Other I/O errors are wrapped so that callers see a single exception type that
				// still carries the partial message.
				throw new InvalidProtocolBufferException(e.getMessage())
						.setUnfinishedMessage(this);
			} finally {
				// Runs on success and on failure alike, so the partial message attached to a
				// thrown exception also holds the unknown fields read up to the error; the finally
				// completes before the exception leaves the constructor.
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return internal_static_protobuf_Config_descriptor;
		}

		protected FieldAccessorTable internalGetFieldAccessorTable() {
			// ensureFieldAccessorsInitialized binds the table to the message and builder classes
			// the first time it is called, and later calls return the same bound table.
			return internal_static_protobuf_Config_fieldAccessorTable
					.ensureFieldAccessorsInitialized(Config.class,
							Config.Builder.class);
		}

		/**
		 * Every parse entry point ends in parsePartialFrom, which runs the parsing constructor.
		 * The AbstractParser parseFrom methods then apply the isInitialized check, which always
		 * passes for this type.
		 */
		public static Parser<Config> PARSER = new AbstractParser<Config>() {
			public Config parsePartialFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new Config(input, extensionRegistry);
			}
		};

		@Override
		public Parser<Config> getParserForType() {
			return PARSER;
		}

		/**
		 * The read API shared by UserPush and its Builder: each has method reports the field's
		 * presence bit, and each get method returns the stored value, which is the field default
		 * when the bit is clear.
		 */
		public interface UserPushOrBuilder extends MessageOrBuilder {

			/**
			 * <pre>
			 *推送提醒
			 * </pre>
			 *
			 * <code>optional bool receive = 1 [default = true];</code>
			 */
			boolean hasReceive();

			/**
			 * <pre>
			 *推送提醒
			 * </pre>
			 *
			 * <code>optional bool receive = 1 [default = true];</code>
			 */
			boolean getReceive();

			/**
			 * <pre>
			 *通知铃声
			 * </pre>
			 *
			 * <code>optional bool ring = 2 [default = true];</code>
			 */
			boolean hasRing();

			/**
			 * <pre>
			 *通知铃声
			 * </pre>
			 *
			 * <code>optional bool ring = 2 [default = true];</code>
			 */
			boolean getRing();

			/**
			 * <pre>
			 *通知振动
			 * </pre>
			 *
			 * <code>optional bool vibration = 3 [default = true];</code>
			 */
			boolean hasVibration();

			/**
			 * <pre>
			 *通知振动
			 * </pre>
			 *
			 * <code>optional bool vibration = 3 [default = true];</code>
			 */
			boolean getVibration();

			/**
			 * <pre>
			 *免打扰时段 开始时间
			 * </pre>
			 *
			 * <code>optional string mute_begin = 4 [default = ""];</code>
			 */
			boolean hasMuteBegin();

			/**
			 * <pre>
			 *免打扰时段 开始时间
			 * </pre>
			 *
			 * <code>optional string mute_begin = 4 [default = ""];</code>
			 */
			String getMuteBegin();

			/**
			 * <pre>
			 *免打扰时段 开始时间
			 * </pre>
			 *
			 * <code>optional string mute_begin = 4 [default = ""];</code>
			 */
			ByteString getMuteBeginBytes();

			/**
			 * <pre>
			 *免打扰时段 结束时间
			 * </pre>
			 *
			 * <code>optional string mute_end = 5 [default = ""];</code>
			 */
			boolean hasMuteEnd();

			/**
			 * <pre>
			 *免打扰时段 结束时间
			 * </pre>
			 *
			 * <code>optional string mute_end = 5 [default = ""];</code>
			 */
			String getMuteEnd();

			/**
			 * <pre>
			 *免打扰时段 结束时间
			 * </pre>
			 *
			 * <code>optional string mute_end = 5 [default = ""];</code>
			 */
			ByteString getMuteEndBytes();

			/**
			 * <pre>
			 *免打扰模式
			 * </pre>
			 *
			 * <code>optional bool mute_mode = 6 [default = false];</code>
			 */
			boolean hasMuteMode();

			/**
			 * <pre>
			 *免打扰模式
			 * </pre>
			 *
			 * <code>optional bool mute_mode = 6 [default = false];</code>
			 */
			boolean getMuteMode();
		}

		/**
		 * Protobuf type {@code protobuf.Config.UserPush}
		 */
		public static final class UserPush extends GeneratedMessage implements
				UserPushOrBuilder {

			/**
			 * Each of the six fields has one presence bit in bitField0_. Unrecognized tags are
			 * kept in unknownFields so that re-serializing does not drop them.
			 */
			private static final long serialVersionUID = 0L;
			private final UnknownFieldSet unknownFields;

			// Use UserPush.newBuilder() to construct.
			private UserPush(GeneratedMessage.Builder<?> builder) {
				super(builder);
				this.unknownFields = builder.getUnknownFields();
			}

			private UserPush(boolean noInit) {
				this.unknownFields = UnknownFieldSet.getDefaultInstance();
			}

			private static final UserPush defaultInstance = new UserPush(true);

			public static UserPush getDefaultInstance() {
				return defaultInstance;
			}

			public UserPush getDefaultInstanceForType() {
				return defaultInstance;
			}

			public final UnknownFieldSet getUnknownFields() {
				return this.unknownFields;
			}

			private UserPush(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				// initFields runs first, so fields absent from the input read as true, true, true,
				// "", "" and false. A field that appears twice keeps its last value, because each
				// case overwrites the value and ORs in the same bit again.
				initFields();
				UnknownFieldSet.Builder unknownFields = UnknownFieldSet
						.newBuilder();
				boolean done = false;
				try {
					while (!done) {
						int tag = input.readTag();
						switch (tag) {
						case 0:
							done = true;
							break;
						// A Java switch matches case labels whatever their order, so this default
						// branch only sees tags not listed below. For example, tag 10 (field 1
						// with wire type 2) is not 8, so it is stored as an unknown field and
						// receive stays unset.
						default: {
							if (!parseUnknownField(input, unknownFields,
									extensionRegistry, tag)) {
								done = true;
							}
							break;
						}
						// A tag is the field number shifted left by 3, ORed with the wire type: 8
						// = 1<<3|0 is field 1 as a varint. Tags 16 and 24 below are fields 2 and 3
						// in the same way.
						case 8: {
							bitField0_ |= 0x00000001;
							receive_ = input.readBool();
							break;
						}
						case 16: {
							bitField0_ |= 0x00000002;
							ring_ = input.readBool();
							break;
						}
						case 24: {
							bitField0_ |= 0x00000004;
							vibration_ = input.readBool();
							break;
						}
						// 34 = 4<<3|2 is field 4 as length-delimited data. The raw bytes are
						// stored without a UTF-8 check and are decoded later by getMuteBegin.
						case 34: {
							ByteString bs = input.readBytes();
							bitField0_ |= 0x00000008;
							muteBegin_ = bs;
							break;
						}
						// 42 = 5<<3|2 is field 5, length-delimited, and is stored as raw bytes in
						// the same way as field 4.
						case 42: {
							ByteString bs = input.readBytes();
							bitField0_ |= 0x00000010;
							muteEnd_ = bs;
							break;
						}
						// 48 = 6<<3|0 is field 6 as a varint.
						case 48: {
							bitField0_ |= 0x00000020;
							muteMode_ = input.readBool();
							break;
						}
						}
					}
				} catch (InvalidProtocolBufferException e) {
					throw e.setUnfinishedMessage(this);
				} catch (IOException e) {
					throw new InvalidProtocolBufferException(e.getMessage())
							.setUnfinishedMessage(this);
				} finally {
					this.unknownFields = unknownFields.build();
					makeExtensionsImmutable();
				}
			}

			public static final Descriptors.Descriptor getDescriptor() {
				return internal_static_protobuf_Config_UserPush_descriptor;
			}

			protected FieldAccessorTable internalGetFieldAccessorTable() {
				return internal_static_protobuf_Config_UserPush_fieldAccessorTable
						.ensureFieldAccessorsInitialized(UserPush.class,
								UserPush.Builder.class);
			}

			public static Parser<UserPush> PARSER = new AbstractParser<UserPush>() {
				public UserPush parsePartialFrom(CodedInputStream input,
						ExtensionRegistryLite extensionRegistry)
						throws InvalidProtocolBufferException {
					return new UserPush(input, extensionRegistry);
				}
			};

			@Override
			public Parser<UserPush> getParserForType() {
				return PARSER;
			}

			/**
			 * Presence bits: 0x01 receive, 0x02 ring, 0x04 vibration, 0x08 mute_begin, 0x10
			 * mute_end, 0x20 mute_mode. The builder uses the same layout, and buildPartial copies
			 * between the two.
			 */
			private int bitField0_;
			public static final int RECEIVE_FIELD_NUMBER = 1;
			private boolean receive_;

			/**
			 * <pre>
			 *推送提醒
			 * </pre>
			 *
			 * <code>optional bool receive = 1 [default = true];</code>
			 */
			public boolean hasReceive() {
				// For example, with bitField0_ = 0x05, 0x05 & 0x01 = 0x01 gives true here, while
				// hasRing gives false because 0x05 & 0x02 = 0.
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}

			/**
			 * <pre>
			 *推送提醒
			 * </pre>
			 *
			 * <code>optional bool receive = 1 [default = true];</code>
			 */
			public boolean getReceive() {
				// Returns the stored value even when the field is absent; that value is then the
				// default, true, set by initFields or copied from a builder holding its default.
				return receive_;
			}

			public static final int RING_FIELD_NUMBER = 2;
			private boolean ring_;

			/**
			 * <pre>
			 *通知铃声
			 * </pre>
			 *
			 * <code>optional bool ring = 2 [default = true];</code>
			 */
			public boolean hasRing() {
				return ((bitField0_ & 0x00000002) == 0x00000002);
			}

			/**
			 * <pre>
			 *通知铃声
			 * </pre>
			 *
			 * <code>optional bool ring = 2 [default = true];</code>
			 */
			public boolean getRing() {
				return ring_;
			}

			public static final int VIBRATION_FIELD_NUMBER = 3;
			private boolean vibration_;

			/**
			 * <pre>
			 *通知振动
			 * </pre>
			 *
			 * <code>optional bool vibration = 3 [default = true];</code>
			 */
			public boolean hasVibration() {
				return ((bitField0_ & 0x00000004) == 0x00000004);
			}

			/**
			 * <pre>
			 *通知振动
			 * </pre>
			 *
			 * <code>optional bool vibration = 3 [default = true];</code>
			 */
			public boolean getVibration() {
				return vibration_;
			}

			public static final int MUTE_BEGIN_FIELD_NUMBER = 4;
			/**
			 * Holds either a String or a ByteString, whichever form was last parsed, set or
			 * requested. The two getters below switch the form but never the text it stands for.
			 */
			private Object muteBegin_;

			/**
			 * <pre>
			 *免打扰时段 开始时间
			 * </pre>
			 *
			 * <code>optional string mute_begin = 4 [default = ""];</code>
			 */
			public boolean hasMuteBegin() {
				return ((bitField0_ & 0x00000008) == 0x00000008);
			}

			/**
			 * <pre>
			 *免打扰时段 开始时间
			 * </pre>
			 *
			 * <code>optional string mute_begin = 4 [default = ""];</code>
			 */
			public String getMuteBegin() {
				// Decodes stored bytes and keeps the String only when the bytes are valid UTF-8.
				// Invalid input therefore stays as bytes, is decoded again on each call, and
				// getMuteBeginBytes still returns the original bytes.
				Object ref = muteBegin_;
				if (ref instanceof String) {
					return (String) ref;
				} else {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					if (bs.isValidUtf8()) {
						muteBegin_ = s;
					}
					return s;
				}
			}

			/**
			 * <pre>
			 *免打扰时段 开始时间
			 * </pre>
			 *
			 * <code>optional string mute_begin = 4 [default = ""];</code>
			 */
			public ByteString getMuteBeginBytes() {
				Object ref = muteBegin_;
				if (ref instanceof String) {
					// Encodes the String once and keeps the bytes. writeTo and getSerializedSize
					// both call this method, so serializing leaves the field in ByteString form.
					ByteString b = ByteString.copyFromUtf8((String) ref);
					muteBegin_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			public static final int MUTE_END_FIELD_NUMBER = 5;
			private Object muteEnd_;

			/**
			 * <pre>
			 *免打扰时段 结束时间
			 * </pre>
			 *
			 * <code>optional string mute_end = 5 [default = ""];</code>
			 */
			public boolean hasMuteEnd() {
				return ((bitField0_ & 0x00000010) == 0x00000010);
			}

			/**
			 * <pre>
			 *免打扰时段 结束时间
			 * </pre>
			 *
			 * <code>optional string mute_end = 5 [default = ""];</code>
			 */
			public String getMuteEnd() {
				// Decodes and caches in the same way as getMuteBegin, applied to muteEnd_.
				Object ref = muteEnd_;
				if (ref instanceof String) {
					return (String) ref;
				} else {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					if (bs.isValidUtf8()) {
						muteEnd_ = s;
					}
					return s;
				}
			}

			/**
			 * <pre>
			 *免打扰时段 结束时间
			 * </pre>
			 *
			 * <code>optional string mute_end = 5 [default = ""];</code>
			 */
			public ByteString getMuteEndBytes() {
				Object ref = muteEnd_;
				if (ref instanceof String) {
					// Encodes and caches in the same way as getMuteBeginBytes; the serializer uses
					// this form.
					ByteString b = ByteString.copyFromUtf8((String) ref);
					muteEnd_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			public static final int MUTE_MODE_FIELD_NUMBER = 6;
			private boolean muteMode_;

			/**
			 * <pre>
			 *免打扰模式
			 * </pre>
			 *
			 * <code>optional bool mute_mode = 6 [default = false];</code>
			 */
			public boolean hasMuteMode() {
				return ((bitField0_ & 0x00000020) == 0x00000020);
			}

			/**
			 * <pre>
			 *免打扰模式
			 * </pre>
			 *
			 * <code>optional bool mute_mode = 6 [default = false];</code>
			 */
			public boolean getMuteMode() {
				return muteMode_;
			}

			private void initFields() {
				// Sets the field defaults explicitly, because the Java defaults would be false for
				// receive, ring and vibration and null for the two strings.
				receive_ = true;
				ring_ = true;
				vibration_ = true;
				muteBegin_ = "";
				muteEnd_ = "";
				muteMode_ = false;
			}

			/**
			 * -1 means not yet computed and 1 means initialized. UserPush has no required fields,
			 * so the check always ends in true.
			 */
			private byte memoizedIsInitialized = -1;

			public final boolean isInitialized() {
				byte isInitialized = memoizedIsInitialized;
				if (isInitialized != -1)
					return isInitialized == 1;
				memoizedIsInitialized = 1;
				return true;
			}

			public void writeTo(CodedOutputStream output) throws IOException {
				// Computes and stores the serialized size before writing; the writes below do not
				// read that result.
				getSerializedSize();
				// Writes only fields whose bit is set, in field-number order. For example, a
				// message with only ring set to false writes tag 16 and then 0, two bytes,
				// followed by any unknown fields.
				if (((bitField0_ & 0x00000001) == 0x00000001)) {
					output.writeBool(1, receive_);
				}
				if (((bitField0_ & 0x00000002) == 0x00000002)) {
					output.writeBool(2, ring_);
				}
				if (((bitField0_ & 0x00000004) == 0x00000004)) {
					output.writeBool(3, vibration_);
				}
				if (((bitField0_ & 0x00000008) == 0x00000008)) {
					output.writeBytes(4, getMuteBeginBytes());
				}
				if (((bitField0_ & 0x00000010) == 0x00000010)) {
					output.writeBytes(5, getMuteEndBytes());
				}
				if (((bitField0_ & 0x00000020) == 0x00000020)) {
					output.writeBool(6, muteMode_);
				}
				// Unknown fields go after the known ones, so data with unrecognized tags survives
				// a parse-and-write cycle.
				getUnknownFields().writeTo(output);
			}

			/**
			 * -1 marks the size as not yet computed; once stored, the value is reused, since the
			 * fields cannot change after construction.
			 */
			private int memoizedSerializedSize = -1;

			public int getSerializedSize() {
				int size = memoizedSerializedSize;
				if (size != -1)
					return size;

				size = 0;
				if (((bitField0_ & 0x00000001) == 0x00000001)) {
					size += CodedOutputStream.computeBoolSize(1, receive_);
				}
				if (((bitField0_ & 0x00000002) == 0x00000002)) {
					size += CodedOutputStream.computeBoolSize(2, ring_);
				}
				if (((bitField0_ & 0x00000004) == 0x00000004)) {
					size += CodedOutputStream.computeBoolSize(3, vibration_);
				}
				// For example, with receive present and mute_begin "22:00", the total is 2 (1 tag
				// byte and 1 value byte) plus 7 (1 tag byte, 1 length byte and 5 data bytes),
				// which is 9, before unknown fields.
				if (((bitField0_ & 0x00000008) == 0x00000008)) {
					size += CodedOutputStream.computeBytesSize(4,
							getMuteBeginBytes());
				}
				if (((bitField0_ & 0x00000010) == 0x00000010)) {
					size += CodedOutputStream.computeBytesSize(5,
							getMuteEndBytes());
				}
				if (((bitField0_ & 0x00000020) == 0x00000020)) {
					size += CodedOutputStream.computeBoolSize(6, muteMode_);
				}
				size += getUnknownFields().getSerializedSize();
				memoizedSerializedSize = size;
				return size;
			}

			@Override
			protected Object writeReplace() throws ObjectStreamException {
				// Java serialization writes whatever object super.writeReplace returns in place of
				// this message.
				return super.writeReplace();
			}

			public static UserPush parseFrom(ByteString data)
					throws InvalidProtocolBufferException {
				// All the parseFrom overloads below delegate to PARSER and differ only in the
				// input source and in whether an extension registry is passed.
				return PARSER.parseFrom(data);
			}

			public static UserPush parseFrom(ByteString data,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data, extensionRegistry);
			}

			public static UserPush parseFrom(byte[] data)
					throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data);
			}

			public static UserPush parseFrom(byte[] data,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data, extensionRegistry);
			}

			public static UserPush parseFrom(InputStream input)
					throws IOException {
				return PARSER.parseFrom(input);
			}

			public static UserPush parseFrom(InputStream input,
					ExtensionRegistryLite extensionRegistry) throws IOException {
				return PARSER.parseFrom(input, extensionRegistry);
			}

			public static UserPush parseDelimitedFrom(InputStream input)
					throws IOException {
				// Reads a varint length prefix first and then parses exactly that many bytes as
				// one message.
				return PARSER.parseDelimitedFrom(input);
			}

			public static UserPush parseDelimitedFrom(InputStream input,
					ExtensionRegistryLite extensionRegistry) throws IOException {
				return PARSER.parseDelimitedFrom(input, extensionRegistry);
			}

			public static UserPush parseFrom(CodedInputStream input)
					throws IOException {
				return PARSER.parseFrom(input);
			}

			public static UserPush parseFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry) throws IOException {
				return PARSER.parseFrom(input, extensionRegistry);
			}

			public static UserPush.Builder newBuilder() {
				// Starts from the default values with every presence bit clear.
				return Builder.create();
			}

			public UserPush.Builder newBuilderForType() {
				return newBuilder();
			}

			public static UserPush.Builder newBuilder(UserPush prototype) {
				// Only fields present in the prototype, plus its unknown fields, are copied into
				// the new builder.
				return newBuilder().mergeFrom(prototype);
			}

			public UserPush.Builder toBuilder() {
				return newBuilder(this);
			}

			@Override
			protected Builder newBuilderForType(BuilderParent parent) {
				// The builder is attached to a parent, which onChanged notifies when fields are
				// edited.
				Builder builder = new Builder(parent);
				return builder;
			}

			/**
			 * Protobuf type {@code protobuf.Config.UserPush}
			 */
			public static final class Builder extends
					GeneratedMessage.Builder<Builder> implements
					UserPushOrBuilder {

				/**
				 * For every field, a clear presence bit goes with the default value: each set
				 * method sets the bit, and clear and each clear method reset both the bit and the
				 * value. buildPartial relies on this when it copies values without checking their
				 * bits.
				 */
				public static final Descriptors.Descriptor getDescriptor() {
					return internal_static_protobuf_Config_UserPush_descriptor;
				}

				protected FieldAccessorTable internalGetFieldAccessorTable() {
					return internal_static_protobuf_Config_UserPush_fieldAccessorTable
							.ensureFieldAccessorsInitialized(UserPush.class,
									UserPush.Builder.class);
				}

				// Construct using
				// com.rendabex.rc.pb.ConfigPB.Config.UserPush.newBuilder()
				private Builder() {
					maybeForceBuilderInitialization();
				}

				private Builder(BuilderParent parent) {
					super(parent);
					maybeForceBuilderInitialization();
				}

				private void maybeForceBuilderInitialization() {
					if (UserPush.alwaysUseFieldBuilders) {
					}
				}

				private static Builder create() {
					return new Builder();
				}

				public Builder clear() {
					// super.clear drops the builder's unknown fields; the lines after it reset
					// each field value and clear its presence bit.
					super.clear();
					receive_ = true;
					bitField0_ = (bitField0_ & ~0x00000001);
					ring_ = true;
					bitField0_ = (bitField0_ & ~0x00000002);
					vibration_ = true;
					bitField0_ = (bitField0_ & ~0x00000004);
					muteBegin_ = "";
					bitField0_ = (bitField0_ & ~0x00000008);
					muteEnd_ = "";
					bitField0_ = (bitField0_ & ~0x00000010);
					muteMode_ = false;
					bitField0_ = (bitField0_ & ~0x00000020);
					return this;
				}

				public Builder clone() {
					// Takes a snapshot with buildPartial and merges it into a fresh builder, so
					// presence bits, values and unknown fields all carry over.
					return create().mergeFrom(buildPartial());
				}

				public Descriptors.Descriptor getDescriptorForType() {
					return internal_static_protobuf_Config_UserPush_descriptor;
				}

				public UserPush getDefaultInstanceForType() {
					return UserPush.getDefaultInstance();
				}

				public UserPush build() {
					// The exception below is never thrown for this type, since
					// UserPush.isInitialized always returns true.
					UserPush result = buildPartial();
					if (!result.isInitialized()) {
						throw newUninitializedMessageException(result);
					}
					return result;
				}

				public UserPush buildPartial() {
					UserPush result = new UserPush(this);
					// Values are copied whatever their bits, but only set bits are carried into
					// to_bitField0_. String fields move in their current String or ByteString
					// form, with no conversion.
					int from_bitField0_ = bitField0_;
					int to_bitField0_ = 0;
					if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
						to_bitField0_ |= 0x00000001;
					}
					result.receive_ = receive_;
					if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
						to_bitField0_ |= 0x00000002;
					}
					result.ring_ = ring_;
					if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
						to_bitField0_ |= 0x00000004;
					}
					result.vibration_ = vibration_;
					if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
						to_bitField0_ |= 0x00000008;
					}
					result.muteBegin_ = muteBegin_;
					if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
						to_bitField0_ |= 0x00000010;
					}
					result.muteEnd_ = muteEnd_;
					if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
						to_bitField0_ |= 0x00000020;
					}
					result.muteMode_ = muteMode_;
					result.bitField0_ = to_bitField0_;
					onBuilt();
					return result;
				}

				public Builder mergeFrom(Message other) {
					// A UserPush takes the typed path below; any other Message goes to the
					// superclass merge, which works through the descriptor.
					if (other instanceof UserPush) {
						return mergeFrom((UserPush) other);
					} else {
						super.mergeFrom(other);
						return this;
					}
				}

				public Builder mergeFrom(UserPush other) {
					// The default instance has no presence bits and no unknown fields, so merging
					// it would change nothing. For example, with ring=false on this builder,
					// merging a message that has only receive=false set gives receive=false, and
					// ring stays false.
					if (other == UserPush.getDefaultInstance())
						return this;
					if (other.hasReceive()) {
						setReceive(other.getReceive());
					}
					if (other.hasRing()) {
						setRing(other.getRing());
					}
					if (other.hasVibration()) {
						setVibration(other.getVibration());
					}
					if (other.hasMuteBegin()) {
						// Copies the raw String-or-ByteString object, so a field still in byte
						// form is not decoded during the merge.
						bitField0_ |= 0x00000008;
						muteBegin_ = other.muteBegin_;
						onChanged();
					}
					if (other.hasMuteEnd()) {
						bitField0_ |= 0x00000010;
						muteEnd_ = other.muteEnd_;
						onChanged();
					}
					if (other.hasMuteMode()) {
						setMuteMode(other.getMuteMode());
					}
					// Unknown fields from the other message are merged after the known fields.
					this.mergeUnknownFields(other.getUnknownFields());
					return this;
				}

				public final boolean isInitialized() {
					return true;
				}

				public Builder mergeFrom(CodedInputStream input,
						ExtensionRegistryLite extensionRegistry)
						throws IOException {
					// If parsing fails, the partial message recovered from the exception is merged
					// in finally before the exception propagates, so the builder keeps the fields
					// read before the error. A null partial message merges nothing.
					UserPush parsedMessage = null;
					try {
						parsedMessage = PARSER.parsePartialFrom(input,
								extensionRegistry);
					} catch (InvalidProtocolBufferException e) {
						parsedMessage = (UserPush) e.getUnfinishedMessage();
						throw e;
					} finally {
						if (parsedMessage != null) {
							mergeFrom(parsedMessage);
						}
					}
					return this;
				}

				/**
				 * Same bit layout as the message's bitField0_.
				 */
				private int bitField0_;

				/**
				 * Starts at the field default, so a new builder reads true here without calling
				 * initFields.
				 */
				private boolean receive_ = true;

				/**
				 * <pre>
				 *推送提醒
				 * </pre>
				 *
				 * <code>optional bool receive = 1 [default = true];</code>
				 */
				public boolean hasReceive() {
					return ((bitField0_ & 0x00000001) == 0x00000001);
				}

				/**
				 * <pre>
				 *推送提醒
				 * </pre>
				 *
				 * <code>optional bool receive = 1 [default = true];</code>
				 */
				public boolean getReceive() {
					return receive_;
				}

				/**
				 * <pre>
				 *推送提醒
				 * </pre>
				 *
				 * <code>optional bool receive = 1 [default = true];</code>
				 */
				public Builder setReceive(boolean value) {
					// The bit is set even when the value equals the default, so setReceive(true)
					// still makes writeTo emit field 1.
					bitField0_ |= 0x00000001;
					receive_ = value;
					onChanged();
					return this;
				}

				/**
				 * <pre>
				 *推送提醒
				 * </pre>
				 *
				 * <code>optional bool receive = 1 [default = true];</code>
				 */
				public Builder clearReceive() {
					// Clears the bit and restores the default value, which keeps the rule that a
					// clear bit goes with the default.
					bitField0_ = (bitField0_ & ~0x00000001);
					receive_ = true;
					onChanged();
					return this;
				}

				private boolean ring_ = true;

				/**
				 * <pre>
				 *通知铃声
				 * </pre>
				 *
				 * <code>optional bool ring = 2 [default = true];</code>
				 */
				public boolean hasRing() {
					return ((bitField0_ & 0x00000002) == 0x00000002);
				}

				/**
				 * <pre>
				 *通知铃声
				 * </pre>
				 *
				 * <code>optional bool ring = 2 [default = true];</code>
				 */
				public boolean getRing() {
					return ring_;
				}

				/**
				 * <pre>
				 *通知铃声
				 * </pre>
				 *
				 * <code>optional bool ring = 2 [default = true];</code>
				 */
				public Builder setRing(boolean value) {
					bitField0_ |= 0x00000002;
					ring_ = value;
					onChanged();
					return this;
				}

				/**
				 * <pre>
				 *通知铃声
				 * </pre>
				 *
				 * <code>optional bool ring = 2 [default = true];</code>
				 */
				public Builder clearRing() {
					bitField0_ = (bitField0_ & ~0x00000002);
					ring_ = true;
					onChanged();
					return this;
				}

				private boolean vibration_ = true;

				/**
				 * <pre>
				 *通知振动
				 * </pre>
				 *
				 * <code>optional bool vibration = 3 [default = true];</code>
				 */
				public boolean hasVibration() {
					return ((bitField0_ & 0x00000004) == 0x00000004);
				}

				/**
				 * <pre>
				 *通知振动
				 * </pre>
				 *
				 * <code>optional bool vibration = 3 [default = true];</code>
				 */
				public boolean getVibration() {
					return vibration_;
				}

				/**
				 * <pre>
				 *通知振动
				 * </pre>
				 *
				 * <code>optional bool vibration = 3 [default = true];</code>
				 */
				public Builder setVibration(boolean value) {
					bitField0_ |= 0x00000004;
					vibration_ = value;
					onChanged();
					return this;
				}

				/**
				 * <pre>
				 *通知振动
				 * </pre>
				 *
				 * <code>optional bool vibration = 3 [default = true];</code>
				 */
				public Builder clearVibration() {
					bitField0_ = (bitField0_ & ~0x00000004);
					vibration_ = true;
					onChanged();
					return this;
				}

				/**
				 * Like the message field, this holds either a String or a ByteString.
				 */
				private Object muteBegin_ = "";

				/**
				 * <pre>
				 *免打扰时段 开始时间
				 * </pre>
				 *
				 * <code>optional string mute_begin = 4 [default = ""];</code>
				 */
				public boolean hasMuteBegin() {
					return ((bitField0_ & 0x00000008) == 0x00000008);
				}

				/**
				 * <pre>
				 *免打扰时段 开始时间
				 * </pre>
				 *
				 * <code>optional string mute_begin = 4 [default = ""];</code>
				 */
				public String getMuteBegin() {
					Object ref = muteBegin_;
					// Same decode-and-cache rule as the message getter: the String is kept only
					// when the bytes are valid UTF-8.
					if (!(ref instanceof String)) {
						ByteString bs = (ByteString) ref;
						String s = bs.toStringUtf8();
						if (bs.isValidUtf8()) {
							muteBegin_ = s;
						}
						return s;
					} else {
						return (String) ref;
					}
				}

				/**
				 * <pre>
				 *免打扰时段 开始时间
				 * </pre>
				 *
				 * <code>optional string mute_begin = 4 [default = ""];</code>
				 */
				public ByteString getMuteBeginBytes() {
					Object ref = muteBegin_;
					if (ref instanceof String) {
						ByteString b = ByteString.copyFromUtf8((String) ref);
						muteBegin_ = b;
						return b;
					} else {
						return (ByteString) ref;
					}
				}

				/**
				 * <pre>
				 *免打扰时段 开始时间
				 * </pre>
				 *
				 * <code>optional string mute_begin = 4 [default = ""];</code>
				 */
				public Builder setMuteBegin(String value) {
					// null is rejected, but an empty string is accepted and marks the field as
					// present.
					if (value == null) {
						throw new NullPointerException();
					}
					bitField0_ |= 0x00000008;
					muteBegin_ = value;
					onChanged();
					return this;
				}

				/**
				 * <pre>
				 *免打扰时段 开始时间
				 * </pre>
				 *
				 * <code>optional string mute_begin = 4 [default = ""];</code>
				 */
				public Builder clearMuteBegin() {
					bitField0_ = (bitField0_ & ~0x00000008);
					// Restores the default instance's value, "", which the static initFields call
					// sets on that instance.
					muteBegin_ = getDefaultInstance().getMuteBegin();
					onChanged();
					return this;
				}

				/**
				 * <pre>
				 *免打扰时段 开始时间
				 * </pre>
				 *
				 * <code>optional string mute_begin = 4 [default = ""];</code>
				 */
				public Builder setMuteBeginBytes(ByteString value) {
					// The bytes are stored unchecked; invalid UTF-8 is only noticed later by
					// getMuteBegin, which then keeps the raw bytes.
					if (value == null) {
						throw new NullPointerException();
					}
					bitField0_ |= 0x00000008;
					muteBegin_ = value;
					onChanged();
					return this;
				}

				private Object muteEnd_ = "";

				/**
				 * <pre>
				 *免打扰时段 结束时间
				 * </pre>
				 *
				 * <code>optional string mute_end = 5 [default = ""];</code>
				 */
				public boolean hasMuteEnd() {
					return ((bitField0_ & 0x00000010) == 0x00000010);
				}

				/**
				 * <pre>
				 *免打扰时段 结束时间
				 * </pre>
				 *
				 * <code>optional string mute_end = 5 [default = ""];</code>
				 */
				public String getMuteEnd() {
					Object ref = muteEnd_;
					if (!(ref instanceof String)) {
						ByteString bs = (ByteString) ref;
						String s = bs.toStringUtf8();
						if (bs.isValidUtf8()) {
							muteEnd_ = s;
						}
						return s;
					} else {
						return (String) ref;
					}
				}

				/**
				 * <pre>
				 *免打扰时段 结束时间
				 * </pre>
				 *
				 * <code>optional string mute_end = 5 [default = ""];</code>
				 */
				public ByteString getMuteEndBytes() {
					Object ref = muteEnd_;
					if (ref instanceof String) {
						ByteString b = ByteString.copyFromUtf8((String) ref);
						muteEnd_ = b;
						return b;
					} else {
						return (ByteString) ref;
					}
				}

				/**
				 * <pre>
				 *免打扰时段 结束时间
				 * </pre>
				 *
				 * <code>optional string mute_end = 5 [default = ""];</code>
				 */
				public Builder setMuteEnd(String value) {
					if (value == null) {
						throw new NullPointerException();
					}
					bitField0_ |= 0x00000010;
					// Sets the bit and stores the value in the same way as setMuteBegin, for field
					// 5.
					muteEnd_ = value;
					onChanged();
					return this;
				}

				/**
				 * <pre>
				 *免打扰时段 结束时间
				 * </pre>
				 *
				 * <code>optional string mute_end = 5 [default = ""];</code>
				 */
				public Builder clearMuteEnd() {
					bitField0_ = (bitField0_ & ~0x00000010);
					muteEnd_ = getDefaultInstance().getMuteEnd();
					onChanged();
					return this;
				}

				/**
				 * <pre>
				 *免打扰时段 结束时间
				 * </pre>
				 *
				 * <code>optional string mute_end = 5 [default = ""];</code>
				 */
				public Builder setMuteEndBytes(ByteString value) {
					if (value == null) {
						throw new NullPointerException();
					}
					bitField0_ |= 0x00000010;
					muteEnd_ = value;
					onChanged();
					return this;
				}

				/**
				 * The default, false, is the Java default, so this field needs no initializer.
				 */
				private boolean muteMode_;

				/**
				 * <pre>
				 *免打扰模式
				 * </pre>
				 *
				 * <code>optional bool mute_mode = 6 [default = false];</code>
				 */
				public boolean hasMuteMode() {
					return ((bitField0_ & 0x00000020) == 0x00000020);
				}

				/**
				 * <pre>
				 *免打扰模式
				 * </pre>
				 *
				 * <code>optional bool mute_mode = 6 [default = false];</code>
				 */
				public boolean getMuteMode() {
					return muteMode_;
				}

				/**
				 * <pre>
				 *免打扰模式
				 * </pre>
				 *
				 * <code>optional bool mute_mode = 6 [default = false];</code>
				 */
				public Builder setMuteMode(boolean value) {
					// The bit is set even for false, so setMuteMode(false) still causes field 6 to
					// be written.
					bitField0_ |= 0x00000020;
					muteMode_ = value;
					onChanged();
					return this;
				}

				/**
				 * <pre>
				 *免打扰模式
				 * </pre>
				 *
				 * <code>optional bool mute_mode = 6 [default = false];</code>
				 */
				public Builder clearMuteMode() {
					bitField0_ = (bitField0_ & ~0x00000020);
					muteMode_ = false;
					onChanged();
					return this;
				}

				// @@protoc_insertion_point(builder_scope:protobuf.Config.UserPush)
			}

			static {
				// The noInit constructor leaves receive, ring and vibration false and the strings
				// null. Without this call, getDefaultInstance().getReceive() would return false,
				// and getMuteBegin on the default instance would throw on the null reference.
				defaultInstance.initFields();
			}

			// @@protoc_insertion_point(class_scope:protobuf.Config.UserPush)
		}

		/**
		 * The body is empty because Config has no fields to give defaults.
		 */
		private void initFields() {
		}

		private byte memoizedIsInitialized = -1;

		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;
			// Config has no required fields, so the memo always settles on 1.
			memoizedIsInitialized = 1;
			return true;
		}

		public void writeTo(CodedOutputStream output) throws IOException {
			getSerializedSize();
			// Writes only the unknown fields, which is everything a Config carries.
			getUnknownFields().writeTo(output);
		}

		private int memoizedSerializedSize = -1;

		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			// The size is just the size of the unknown fields; an empty Config gives 0.
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		@Override
		protected Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		public static Config parseFrom(ByteString data)
				throws InvalidProtocolBufferException {
			// These overloads mirror UserPush's and all delegate to Config.PARSER.
			return PARSER.parseFrom(data);
		}

		public static Config parseFrom(ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static Config parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static Config parseFrom(byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static Config parseFrom(InputStream input) throws IOException {
			return PARSER.parseFrom(input);
		}

		public static Config parseFrom(InputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		public static Config parseDelimitedFrom(InputStream input)
				throws IOException {
			return PARSER.parseDelimitedFrom(input);
		}

		public static Config parseDelimitedFrom(InputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		public static Config parseFrom(CodedInputStream input)
				throws IOException {
			return PARSER.parseFrom(input);
		}

		public static Config parseFrom(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder(Config prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			return newBuilder(this);
		}

		@Override
		protected Builder newBuilderForType(BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}

		/**
		 * Protobuf type {@code protobuf.Config}
		 */
		public static final class Builder extends
				GeneratedMessage.Builder<Builder> implements ConfigOrBuilder {

			/**
			 * Config.Builder holds only unknown fields; the superclass keeps them, and build
			 * copies them into the message.
			 */
			public static final Descriptors.Descriptor getDescriptor() {
				return internal_static_protobuf_Config_descriptor;
			}

			protected FieldAccessorTable internalGetFieldAccessorTable() {
				return internal_static_protobuf_Config_fieldAccessorTable
						.ensureFieldAccessorsInitialized(Config.class,
								Config.Builder.class);
			}

			// Construct using com.rendabex.rc.pb.ConfigPB.Config.newBuilder()
			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (Config.alwaysUseFieldBuilders) {
				}
			}

			private static Builder create() {
				return new Builder();
			}

			public Builder clear() {
				// super.clear drops the accumulated unknown fields, which are the builder's only
				// state.
				super.clear();
				return this;
			}

			public Builder clone() {
				return create().mergeFrom(buildPartial());
			}

			public Descriptors.Descriptor getDescriptorForType() {
				return internal_static_protobuf_Config_descriptor;
			}

			public Config getDefaultInstanceForType() {
				return Config.getDefaultInstance();
			}

			public Config build() {
				Config result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			public Config buildPartial() {
				// The Config(Builder) constructor takes a snapshot of the builder's unknown
				// fields.
				Config result = new Config(this);
				onBuilt();
				return result;
			}

			public Builder mergeFrom(Message other) {
				if (other instanceof Config) {
					return mergeFrom((Config) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(Config other) {
				if (other == Config.getDefaultInstance())
					return this;
				// The only content to merge is the unknown fields of the other message.
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			public final boolean isInitialized() {
				return true;
			}

			public Builder mergeFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry) throws IOException {
				Config parsedMessage = null;
				try {
					// Same partial-recovery pattern as UserPush.Builder: whatever parsed before a
					// failure is merged in finally, then the exception is rethrown.
					parsedMessage = PARSER.parsePartialFrom(input,
							extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (Config) e.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			// @@protoc_insertion_point(builder_scope:protobuf.Config)
		}

		static {
			// initFields is empty for Config; the default instance is ready once its constructor
			// runs.
			defaultInstance.initFields();
		}

		// @@protoc_insertion_point(class_scope:protobuf.Config)
	}

	/**
	 * Assigned exactly once, in the static block at the end of the outer class.
	 */
	private static final Descriptors.Descriptor internal_static_protobuf_Config_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_protobuf_Config_fieldAccessorTable;
	private static final Descriptors.Descriptor internal_static_protobuf_Config_UserPush_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_protobuf_Config_UserPush_fieldAccessorTable;

	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	/**
	 * Set from inside the assigner callback rather than directly, so it is filled only once
	 * internalBuildGeneratedFileFrom has invoked that callback.
	 */
	private static Descriptors.FileDescriptor descriptor;
	static {
		// The array elements are joined and parsed by the runtime as one serialized descriptor.
		// Their content must match the field numbers and accessor names used elsewhere in this
		// file.
		String[] descriptorData = { "\n\fconfig.proto\u0012\bprotobuf\"\235\001\n\006C"
				+ "onfig\032\222\001\n\bUserPush\u0012\025\n\007receive\030\001 \001(" + "\b:\004true\u0012\022\n\004ring\030\002 \001(\b:\004true\u0012\027\n\t"
				+ "vibration\030\003 \001(\b:\004true\u0012\024\n\nmute_begin"
				+ "\030\004 \001(\t:\000\u0012\022\n\bmute_end\030\005 \001(\t:\000\u0012\030\n", "\tmute_mode\030\006 \001(\b:\005falseB\036\n\022com.rendabex"
				+ ".rc.pbB\bConfigPB" };
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			// The runtime invokes this with the built root descriptor. Returning null means no
			// extension registry is supplied.
			public ExtensionRegistry assignDescriptors(
					Descriptors.FileDescriptor root) {
				descriptor = root;
				return null;
			}
		};
		// The empty dependency array means this descriptor is built without reference to any other
		// file descriptor.
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
				descriptorData,
				new Descriptors.FileDescriptor[] {}, assigner);
		// Must run after the line above, because getDescriptor returns null until the callback has
		// run. Config is the first top-level message type, index 0.
		internal_static_protobuf_Config_descriptor = getDescriptor()
				.getMessageTypes().get(0);
		internal_static_protobuf_Config_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				internal_static_protobuf_Config_descriptor, new String[] {});
		// UserPush is the first message nested in Config, index 0.
		internal_static_protobuf_Config_UserPush_descriptor = internal_static_protobuf_Config_descriptor
				.getNestedTypes().get(0);
		// The names must follow the descriptor's field order, 1 to 6. The accessor table finds
		// hasReceive, getReceive, setReceive and the rest by these names.
		internal_static_protobuf_Config_UserPush_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				internal_static_protobuf_Config_UserPush_descriptor, new String[] {
						"Receive", "Ring", "Vibration", "MuteBegin", "MuteEnd", "MuteMode" });
	}

	// @@protoc_insertion_point(outer_class_scope)
}
