/*
 * Holds one calendar sync instruction as an immutable protocol buffer message with eight fields:
 * an id, an email, optional start and end timestamps, a watermark, an event id, a command enum and
 * optional booking details carried as a nested CalendarEvent. Bytes come in through PARSER, which
 * fills a Builder tag by tag and then calls buildPartial. Bytes go out through writeTo, whose set
 * of skipped fields must match getSerializedSize. The Builder records each field's presence in one
 * bit mask, and buildPartial0 copies only the flagged fields, remapping the three message-field
 * bits into the message's own smaller mask. String fields are converted between String and UTF-8
 * bytes lazily and cached, and size and hash are memoized because a built message's content never
 * changes.
 */
package ru.brinotia.dion.rooms.ewsadapter.grpc;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Built messages are read-only. Every change goes through Builder, and toBuilder or
 * newBuilder(prototype) copy values into a fresh builder, so edits there never touch this
 * instance.
 */
public final class CalendarSyncInstruction extends GeneratedMessageV3 implements CalendarSyncInstructionOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Presence mask for the message fields only: 0x1 is syncStartDate, 0x2 is syncEndDate and 0x4
     * is bookingDetails. Strings and the command have no bit here; they are treated as set exactly
     * when they differ from their default.
     */
    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. Whichever form a getter asks for is stored back here,
     * and volatile makes that swap visible to other threads reading the same message.
     */
    private volatile java.lang.Object id_ = "";

    public static final int EMAIL_FIELD_NUMBER = 2;
    private volatile java.lang.Object email_ = "";

    public static final int SYNCSTARTDATE_FIELD_NUMBER = 3;
    /**
     * Null means unset. Getters return Timestamp's default instance instead, and presence is read
     * from bitField0_, not from this reference.
     */
    private com.google.protobuf.Timestamp syncStartDate_;

    public static final int SYNCENDDATE_FIELD_NUMBER = 4;
    private com.google.protobuf.Timestamp syncEndDate_;

    public static final int WATERMARK_FIELD_NUMBER = 5;
    private volatile java.lang.Object watermark_ = "";

    public static final int EVENTID_FIELD_NUMBER = 6;
    private volatile java.lang.Object eventId_ = "";

    public static final int COMMAND_FIELD_NUMBER = 7;
    /**
     * Raw enum number kept as an int, so numbers that SyncInstructionCommand does not define still
     * survive parsing and reserialisation.
     */
    private int command_ = 0;

    public static final int BOOKINGDETAILS_FIELD_NUMBER = 8;
    /**
     * Null when unset. Getters substitute CalendarEvent's default instance, and hasBookingDetails
     * reads bit 0x4 rather than testing this reference.
     */
    private CalendarEvent bookingDetails_;

    /**
     * Tri-state cache for isInitialized: -1 means not computed, 1 means initialized, 0 means not
     * initialized.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Used only by Builder.buildPartial. Fields start at their declared defaults, and
     * buildPartial0 then overwrites the ones the builder flagged.
     */
    private CalendarSyncInstruction(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Produces the empty message behind DEFAULT_INSTANCE and newInstance, with every string empty,
     * the command at 0 and all message fields null.
     */
    private CalendarSyncInstruction() {
        id_ = "";
        email_ = "";
        watermark_ = "";
        eventId_ = "";
        command_ = 0;
    }

    /**
     * Gives the base class a fresh empty instance. The unused parameter type limits who can call
     * it.
     */
    @Override
    @SuppressWarnings({ "unused" })
    protected java.lang.Object newInstance(UnusedPrivateParameter unused) {
        return new CalendarSyncInstruction();
    }

    /**
     * Schema descriptor owned by Calendar. hashCode mixes its hash in, and reflective access
     * through the base class is keyed on it.
     */
    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return Calendar.internal_static_calendar_CalendarSyncInstruction_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective accessors to this class and its
        // Builder on first use and returns the same table on later calls.
        return Calendar.internal_static_calendar_CalendarSyncInstruction_fieldAccessorTable
                .ensureFieldAccessorsInitialized(CalendarSyncInstruction.class, CalendarSyncInstruction.Builder.class);
    }

    /**
     * When the field still holds the ByteString read off the wire, decodes it as UTF-8 once and
     * stores the String back, so later calls return it directly.
     */
    @Override
    public java.lang.String getId() {
        java.lang.Object ref = id_;
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            id_ = s;
            return s;
        }
    }

    @Override
    public ByteString getIdBytes() {
        java.lang.Object ref = id_;
        if (ref instanceof java.lang.String) {
            ByteString b = ByteString.copyFromUtf8((java.lang.String) ref);
            id_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Same lazy String caching as getId, applied to email_.
     */
    @Override
    public java.lang.String getEmail() {
        java.lang.Object ref = email_;
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            email_ = s;
            return s;
        }
    }

    /**
     * Same lazy byte caching as getIdBytes, applied to email_.
     */
    @Override
    public ByteString getEmailBytes() {
        java.lang.Object ref = email_;
        if (ref instanceof java.lang.String) {
            ByteString b = ByteString.copyFromUtf8((java.lang.String) ref);
            email_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Presence comes from bit 0x1, so a start date that was explicitly set to the all-zero
     * Timestamp still reports true.
     */
    @Override
    public boolean hasSyncStartDate() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    @Override
    public com.google.protobuf.Timestamp getSyncStartDate() {
        // Never returns null. An unset field yields Timestamp's default instance, so callers must
        // use hasSyncStartDate to tell unset apart from zero.
        return syncStartDate_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : syncStartDate_;
    }

    @Override
    public com.google.protobuf.TimestampOrBuilder getSyncStartDateOrBuilder() {
        // A built Timestamp is its own read-only view, so the OrBuilder form returns the same
        // object as getSyncStartDate.
        return syncStartDate_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : syncStartDate_;
    }

    @Override
    public boolean hasSyncEndDate() {
        // Presence for the end date is bit 0x2. It is independent of the start date, so either one
        // may be set without the other.
        return ((bitField0_ & 0x00000002) != 0);
    }

    @Override
    public com.google.protobuf.Timestamp getSyncEndDate() {
        // Returns the default Timestamp when unset. Check hasSyncEndDate before treating the
        // result as a real bound.
        return syncEndDate_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : syncEndDate_;
    }

    @Override
    public com.google.protobuf.TimestampOrBuilder getSyncEndDateOrBuilder() {
        return syncEndDate_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : syncEndDate_;
    }

    /**
     * Same lazy String caching as getId, applied to watermark_.
     */
    @Override
    public java.lang.String getWatermark() {
        java.lang.Object ref = watermark_;
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            watermark_ = s;
            return s;
        }
    }

    /**
     * Same lazy byte caching as getIdBytes, applied to watermark_.
     */
    @Override
    public ByteString getWatermarkBytes() {
        java.lang.Object ref = watermark_;
        if (ref instanceof java.lang.String) {
            ByteString b = ByteString.copyFromUtf8((java.lang.String) ref);
            watermark_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Same lazy String caching as getId, applied to eventId_.
     */
    @Override
    public java.lang.String getEventId() {
        java.lang.Object ref = eventId_;
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            eventId_ = s;
            return s;
        }
    }

    /**
     * Same lazy byte caching as getIdBytes, applied to eventId_.
     */
    @Override
    public ByteString getEventIdBytes() {
        java.lang.Object ref = eventId_;
        if (ref instanceof java.lang.String) {
            ByteString b = ByteString.copyFromUtf8((java.lang.String) ref);
            eventId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Raw number, including values that SyncInstructionCommand has no constant for.
     */
    @Override
    public int getCommandValue() {
        return command_;
    }

    @Override
    public SyncInstructionCommand getCommand() {
        // forNumber returns null for a number with no constant. That case is mapped to
        // UNRECOGNIZED so this getter never returns null, while getCommandValue still exposes the
        // raw number.
        SyncInstructionCommand result = SyncInstructionCommand.forNumber(command_);
        return result == null ? SyncInstructionCommand.UNRECOGNIZED : result;
    }

    @Override
    public boolean hasBookingDetails() {
        // Presence for the booking details is bit 0x4 of the message mask, which is bit 0x80 in
        // the Builder's mask.
        return ((bitField0_ & 0x00000004) != 0);
    }

    @Override
    public CalendarEvent getBookingDetails() {
        // Never null. Unset booking details read as CalendarEvent's default instance.
        return bookingDetails_ == null ? CalendarEvent.getDefaultInstance() : bookingDetails_;
    }

    @Override
    public CalendarEventOrBuilder getBookingDetailsOrBuilder() {
        return bookingDetails_ == null ? CalendarEvent.getDefaultInstance() : bookingDetails_;
    }

    /**
     * No field is checked. The first call caches 1 and every call returns true, so build on this
     * message's Builder does not throw for missing fields.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1)
            return true;
        if (isInitialized == 0)
            return false;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes the fields in ascending field-number order. Empty strings, unset messages and a
     * command equal to LOAD_CALENDAR's number are skipped. Unknown fields are appended last, so
     * fields this class does not know survive a read-write round trip. The skip rules must stay
     * identical to getSerializedSize, or a length prefix and the bytes written will disagree.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // isStringEmpty accepts either cached form, so the field is written without first forcing
        // a conversion to String.
        if (!isStringEmpty(id_)) {
            GeneratedMessageV3.writeString(output, 1, id_);
        }
        if (!isStringEmpty(email_)) {
            GeneratedMessageV3.writeString(output, 2, email_);
        }
        if (((bitField0_ & 0x00000001) != 0)) {
            // Written as a length-delimited field 3. The presence bit, not the Timestamp's
            // contents, decides whether it is sent, so an all-zero start date that was set still
            // goes out.
            output.writeMessage(3, getSyncStartDate());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            output.writeMessage(4, getSyncEndDate());
        }
        if (!isStringEmpty(watermark_)) {
            GeneratedMessageV3.writeString(output, 5, watermark_);
        }
        if (!isStringEmpty(eventId_)) {
            GeneratedMessageV3.writeString(output, 6, eventId_);
        }
        // Compares with LOAD_CALENDAR's number instead of a literal, so that command is treated as
        // the default and is never put on the wire.
        if (command_ != SyncInstructionCommand.LOAD_CALENDAR.getNumber()) {
            output.writeEnum(7, command_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            output.writeMessage(8, getBookingDetails());
        }
        // Unknown fields parsed earlier are re-emitted unchanged after the known ones.
        getUnknownFields().writeTo(output);
    }

    /**
     * memoizedSize starts at -1 and is filled on the first call. This stays correct only because a
     * built message's content cannot change. Each term counts the tag, any length prefix and the
     * payload. For example, an id of 5 ASCII characters costs 1 tag byte, 1 length byte and 5 data
     * bytes, 7 in all.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1)
            return size;

        size = 0;
        if (!isStringEmpty(id_)) {
            size += GeneratedMessageV3.computeStringSize(1, id_);
        }
        if (!isStringEmpty(email_)) {
            size += GeneratedMessageV3.computeStringSize(2, email_);
        }
        if (((bitField0_ & 0x00000001) != 0)) {
            // A nested message costs its tag, a varint of its own serialized size, and that size,
            // so the nested size is computed recursively here.
            size += CodedOutputStream.computeMessageSize(3, getSyncStartDate());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += CodedOutputStream.computeMessageSize(4, getSyncEndDate());
        }
        if (!isStringEmpty(watermark_)) {
            size += GeneratedMessageV3.computeStringSize(5, watermark_);
        }
        if (!isStringEmpty(eventId_)) {
            size += GeneratedMessageV3.computeStringSize(6, eventId_);
        }
        if (command_ != SyncInstructionCommand.LOAD_CALENDAR.getNumber()) {
            // An enum costs its tag plus the varint of its number. Command 2 needs 1 + 1 = 2
            // bytes, and a negative number is sign-extended to 10 varint bytes.
            size += CodedOutputStream.computeEnumSize(7, command_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            size += CodedOutputStream.computeMessageSize(8, getBookingDetails());
        }
        // Unknown fields count toward the size just as writeTo emits them.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Compares field by field in schema order. For message fields presence is compared first, so
     * an unset timestamp differs from a set all-zero one. Strings compare by decoded value, which
     * may convert a cached ByteString as a side effect. Objects of another type are passed to the
     * base-class comparison.
     */
    @Override
    public boolean equals(final java.lang.Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CalendarSyncInstruction)) {
            return super.equals(obj);
        }
        CalendarSyncInstruction other = (CalendarSyncInstruction) obj;

        if (!getId().equals(other.getId()))
            return false;
        if (!getEmail().equals(other.getEmail()))
            return false;
        if (hasSyncStartDate() != other.hasSyncStartDate())
            return false;
        if (hasSyncStartDate()) {
            if (!getSyncStartDate().equals(other.getSyncStartDate()))
                return false;
        }
        if (hasSyncEndDate() != other.hasSyncEndDate())
            return false;
        if (hasSyncEndDate()) {
            if (!getSyncEndDate().equals(other.getSyncEndDate()))
                return false;
        }
        if (!getWatermark().equals(other.getWatermark()))
            return false;
        if (!getEventId().equals(other.getEventId()))
            return false;
        // Compares the raw numbers, so two unrecognized commands with different numbers are not
        // equal even though getCommand returns UNRECOGNIZED for both.
        if (command_ != other.command_)
            return false;
        if (hasBookingDetails() != other.hasBookingDetails())
            return false;
        if (hasBookingDetails()) {
            if (!getBookingDetails().equals(other.getBookingDetails()))
                return false;
        }
        // Unknown fields take part, so two messages that differ only in fields this class does not
        // know are not equal.
        if (!getUnknownFields().equals(other.getUnknownFields()))
            return false;
        return true;
    }

    /**
     * A cached value of 0 means not yet computed, so a hash that really works out to 0 is
     * recomputed on every call. The descriptor, then each field number and value, are mixed with
     * distinct primes. Unset message fields are skipped entirely, which keeps the result
     * consistent with equals: two equal messages with an unset end date both skip the field-4
     * step.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + ID_FIELD_NUMBER;
        hash = (53 * hash) + getId().hashCode();
        hash = (37 * hash) + EMAIL_FIELD_NUMBER;
        hash = (53 * hash) + getEmail().hashCode();
        if (hasSyncStartDate()) {
            hash = (37 * hash) + SYNCSTARTDATE_FIELD_NUMBER;
            hash = (53 * hash) + getSyncStartDate().hashCode();
        }
        if (hasSyncEndDate()) {
            hash = (37 * hash) + SYNCENDDATE_FIELD_NUMBER;
            hash = (53 * hash) + getSyncEndDate().hashCode();
        }
        hash = (37 * hash) + WATERMARK_FIELD_NUMBER;
        hash = (53 * hash) + getWatermark().hashCode();
        hash = (37 * hash) + EVENTID_FIELD_NUMBER;
        hash = (53 * hash) + getEventId().hashCode();
        hash = (37 * hash) + COMMAND_FIELD_NUMBER;
        // The raw number is hashed, matching the command_ comparison in equals.
        hash = (53 * hash) + command_;
        if (hasBookingDetails()) {
            hash = (37 * hash) + BOOKINGDETAILS_FIELD_NUMBER;
            hash = (53 * hash) + getBookingDetails().hashCode();
        }
        // Unknown fields are mixed in last, mirroring their part in equals.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every byte-based parseFrom overload hands off to PARSER and throws
     * InvalidProtocolBufferException on malformed input. The thrown exception carries whatever
     * part of the message was read.
     */
    public static CalendarSyncInstruction parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    /**
     * The extension registry is passed down to nested message reads.
     */
    public static CalendarSyncInstruction parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CalendarSyncInstruction parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CalendarSyncInstruction parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CalendarSyncInstruction parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CalendarSyncInstruction parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream overloads go through parseWithIOException, so a failing read surfaces as the
     * underlying IOException instead of a wrapped protocol exception.
     */
    public static CalendarSyncInstruction parseFrom(java.io.InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static CalendarSyncInstruction parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * follow one another on one stream. The sender must write them with a matching length prefix,
     * such as writeDelimitedTo.
     */
    public static CalendarSyncInstruction parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static CalendarSyncInstruction parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads from an existing CodedInputStream, which lets callers share one stream and its
     * settings across several messages.
     */
    public static CalendarSyncInstruction parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static CalendarSyncInstruction parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from DEFAULT_INSTANCE, which toBuilder turns into a blank Builder without a merge
     * pass.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the prototype's non-default fields into a fresh builder. Later edits to the builder
     * leave the prototype unchanged.
     */
    public static Builder newBuilder(CalendarSyncInstruction prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so mergeFrom is skipped for it.
        return this == DEFAULT_INSTANCE
                ? new Builder()
                : new Builder().mergeFrom(this);
    }

    /**
     * Creates a builder nested under a parent builder, so that changes made here are reported up
     * to the parent.
     */
    @Override
    protected Builder newBuilderForType(BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    public Parser<CalendarSyncInstruction> getParserForType() {
        return PARSER;
    }

    @Override
    public CalendarSyncInstruction getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }


    /**
     * Shared empty message. mergeFrom compares against it by reference to return early, and
     * newBuilder starts from it. It is created during class initialization, before PARSER.
     */
    private static final CalendarSyncInstruction DEFAULT_INSTANCE = new CalendarSyncInstruction();

    /**
     * The single parser for this type. parsePartialFrom fills a fresh Builder and returns
     * buildPartial, and initialization checks are left to the caller's path.
     */
    private static final com.google.protobuf.Parser<CalendarSyncInstruction> PARSER = new com.google.protobuf.AbstractParser<>() {
        @Override
        public CalendarSyncInstruction parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // A new builder for each parse, so concurrent parses share no mutable state.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Attaches the fields read before the error, so a caller can inspect the partial
                // message through getUnfinishedMessage.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // Converts a missing-field error to the checked protocol exception type and still
                // keeps the partial result.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Wraps a plain I/O failure so that every parse failure from this parser is an
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    };

    public static CalendarSyncInstruction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<CalendarSyncInstruction> parser() {
        return PARSER;
    }

    /**
     * Mutable counterpart used to assemble or parse a message. Its own bitField0_ records which of
     * the eight fields were set. Each nested message field lives either in a plain field or, once
     * a nested builder is requested, in a SingleFieldBuilderV3, which then owns the value and
     * keeps the plain field null.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            CalendarSyncInstructionOrBuilder {
        /**
         * Builder presence bits, one per field in field order: 0x1 id, 0x2 email, 0x4
         * syncStartDate, 0x8 syncEndDate, 0x10 watermark, 0x20 eventId, 0x40 command and 0x80
         * bookingDetails.
         */
        private int bitField0_;

        /**
         * String or ByteString, like the message field. Parsing stores the String that
         * readStringRequireUtf8 returns.
         */
        private java.lang.Object id_ = "";

        private java.lang.Object email_ = "";

        /**
         * Plain holder used until getSyncStartDateFieldBuilder runs. After that it stays null and
         * syncStartDateBuilder_ holds the value.
         */
        private com.google.protobuf.Timestamp syncStartDate_;
        /**
         * Created on demand. While it is non-null, the getters and setters route through it
         * instead of syncStartDate_.
         */
        private SingleFieldBuilderV3<com.google.protobuf.Timestamp, com.google.protobuf.Timestamp.Builder, com.google.protobuf.TimestampOrBuilder> syncStartDateBuilder_;

        private com.google.protobuf.Timestamp syncEndDate_;
        private SingleFieldBuilderV3<com.google.protobuf.Timestamp, com.google.protobuf.Timestamp.Builder, com.google.protobuf.TimestampOrBuilder> syncEndDateBuilder_;

        private java.lang.Object watermark_ = "";

        private java.lang.Object eventId_ = "";

        private int command_ = 0;

        /**
         * Same two-slot scheme as the timestamps: the plain field is used until
         * bookingDetailsBuilder_ is created, then it stays null.
         */
        private CalendarEvent bookingDetails_;
        private SingleFieldBuilderV3<CalendarEvent, CalendarEvent.Builder, CalendarEventOrBuilder> bookingDetailsBuilder_;

        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return Calendar.internal_static_calendar_CalendarSyncInstruction_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return Calendar.internal_static_calendar_CalendarSyncInstruction_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(CalendarSyncInstruction.class, CalendarSyncInstruction.Builder.class);
        }

        /**
         * A stand-alone builder with no parent to notify.
         */
        private Builder() {
            maybeForceBuilderInitialization();
        }

        /**
         * A builder nested in a parent. Its changes are reported to the parent so the enclosing
         * message knows it must rebuild.
         */
        private Builder(BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * When the runtime flag alwaysUseFieldBuilders is on, creates all three nested builders at
         * once, moving any values out of the plain fields. Otherwise they are created only when
         * first needed.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                getSyncStartDateFieldBuilder();
                getSyncEndDateFieldBuilder();
                getBookingDetailsFieldBuilder();
            }
        }

        /**
         * Resets every field and every presence bit to the empty state. The nested builders are
         * disposed so they detach from this builder and stop reporting changes to it.
         */
        @Override
        public Builder clear() {
            super.clear();
            bitField0_ = 0;
            id_ = "";
            email_ = "";
            syncStartDate_ = null;
            if (syncStartDateBuilder_ != null) {
                syncStartDateBuilder_.dispose();
                syncStartDateBuilder_ = null;
            }
            syncEndDate_ = null;
            if (syncEndDateBuilder_ != null) {
                syncEndDateBuilder_.dispose();
                syncEndDateBuilder_ = null;
            }
            watermark_ = "";
            eventId_ = "";
            command_ = 0;
            bookingDetails_ = null;
            if (bookingDetailsBuilder_ != null) {
                bookingDetailsBuilder_.dispose();
                bookingDetailsBuilder_ = null;
            }
            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
            return Calendar.internal_static_calendar_CalendarSyncInstruction_descriptor;
        }

        @Override
        public CalendarSyncInstruction getDefaultInstanceForType() {
            return CalendarSyncInstruction.getDefaultInstance();
        }

        /**
         * Same as buildPartial plus an initialization check. Because isInitialized always returns
         * true for this type, the exception branch is not reached.
         */
        @Override
        public CalendarSyncInstruction build() {
            CalendarSyncInstruction result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Skips the copy when no bit is set, so the result keeps all its defaults. onBuilt then
         * lets the base class reset its change tracking, so a parent hears about the next edit.
         */
        @Override
        public CalendarSyncInstruction buildPartial() {
            CalendarSyncInstruction result = new CalendarSyncInstruction(this);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        /**
         * Copies the flagged fields and translates presence. Builder bits 0x4, 0x8 and 0x80 become
         * message bits 0x1, 0x2 and 0x4. String and command bits have no counterpart, because the
         * message tracks those by value. For example, a builder mask of 0x85 (id, syncStartDate,
         * bookingDetails) copies id_ and gives the message a mask of 0x5.
         */
        private void buildPartial0(CalendarSyncInstruction result) {
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.id_ = id_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.email_ = email_;
            }
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000004) != 0)) {
                // The nested builder wins when it exists, because syncStartDate_ was nulled when
                // that builder took over the value.
                result.syncStartDate_ = syncStartDateBuilder_ == null
                        ? syncStartDate_
                        : syncStartDateBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.syncEndDate_ = syncEndDateBuilder_ == null
                        ? syncEndDate_
                        : syncEndDateBuilder_.build();
                to_bitField0_ |= 0x00000002;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.watermark_ = watermark_;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.eventId_ = eventId_;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                // Copied whenever the bit is set, even if the number is 0. writeTo then decides by
                // value whether it is sent.
                result.command_ = command_;
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                result.bookingDetails_ = bookingDetailsBuilder_ == null
                        ? bookingDetails_
                        : bookingDetailsBuilder_.build();
                to_bitField0_ |= 0x00000004;
            }
            // Merged with |=, and the result is freshly constructed, so its mask starts at 0 and
            // ends up equal to to_bitField0_.
            result.bitField0_ |= to_bitField0_;
        }

        /**
         * This override and the reflective ones below only pass through to the base class,
         * narrowing the return type to Builder so calls can be chained.
         */
        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                java.lang.Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(
                com.google.protobuf.Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(
                com.google.protobuf.Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                int index, java.lang.Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                java.lang.Object value) {
            return super.addRepeatedField(field, value);
        }


        /**
         * Fast path for another message of this type. Any other Message is merged through the
         * reflective base-class logic.
         */
        @Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
            if (other instanceof CalendarSyncInstruction) {
                return mergeFrom((CalendarSyncInstruction) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Merge rules: a non-empty string or a non-zero command overwrites, a present message
         * field is merged recursively, and unknown fields are appended. An empty string in other
         * therefore cannot clear a value already set here. The default instance has nothing to
         * contribute, so it returns at once.
         */
        public Builder mergeFrom(CalendarSyncInstruction other) {
            if (other == CalendarSyncInstruction.getDefaultInstance())
                return this;
            if (!other.getId().isEmpty()) {
                // Copies the raw object, String or ByteString, without converting it. Since other
                // is immutable, sharing the reference lets no later edits leak between the two.
                id_ = other.id_;
                bitField0_ |= 0x00000001;
                onChanged();
            }
            if (!other.getEmail().isEmpty()) {
                email_ = other.email_;
                bitField0_ |= 0x00000002;
                onChanged();
            }
            if (other.hasSyncStartDate()) {
                // Merges into any start date already set here instead of replacing it. See
                // mergeSyncStartDate for the exact rule.
                mergeSyncStartDate(other.getSyncStartDate());
            }
            if (other.hasSyncEndDate()) {
                mergeSyncEndDate(other.getSyncEndDate());
            }
            if (!other.getWatermark().isEmpty()) {
                watermark_ = other.watermark_;
                bitField0_ |= 0x00000010;
                onChanged();
            }
            if (!other.getEventId().isEmpty()) {
                eventId_ = other.eventId_;
                bitField0_ |= 0x00000020;
                onChanged();
            }
            // Only a non-zero command is copied, so a zero command in other leaves this builder's
            // command as it is.
            if (other.command_ != 0) {
                setCommandValue(other.getCommandValue());
            }
            if (other.hasBookingDetails()) {
                mergeBookingDetails(other.getBookingDetails());
            }
            // Unknown fields from other are added to this builder's own set, so they are written
            // out again by the built message.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        /**
         * The message has no required fields, so a builder is always ready to build.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Reads tag by tag until readTag returns 0 at the end of input, or an end-group tag ends
         * the message. Each known tag is (field number << 3) | wire type: 26 = 3 << 3 | 2 for the
         * length-delimited field 3, and 56 = 7 << 3 | 0 for the varint command. Repeated scalar
         * fields overwrite, and repeated nested messages merge into the builder already present.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Rejects a null registry up front instead of failing later inside a nested message
            // read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // readStringRequireUtf8 throws InvalidProtocolBufferException on
                            // malformed UTF-8, so this path only stores valid text.
                            id_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        case 18: {
                            email_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 18
                        case 26: {
                            // readMessage merges into the nested builder, so two occurrences of
                            // field 3 in one input are combined rather than the last one replacing
                            // the first.
                            input.readMessage(
                                    getSyncStartDateFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            // Bit 0x4 is raised even for an empty nested message, so presence
                            // survives a round trip of a set all-zero timestamp.
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 26
                        case 34: {
                            input.readMessage(
                                    getSyncEndDateFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 34
                        case 42: {
                            watermark_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000010;
                            break;
                        } // case 42
                        case 50: {
                            eventId_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000020;
                            break;
                        } // case 50
                        case 56: {
                            // Accepts any int. A number with no enum constant is kept and later
                            // reported as UNRECOGNIZED by getCommand.
                            command_ = input.readEnum();
                            bitField0_ |= 0x00000040;
                            break;
                        } // case 56
                        case 66: {
                            input.readMessage(
                                    getBookingDetailsFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000080;
                            break;
                        } // case 66
                        default: {
                            // Unknown tags are kept in the unknown-field set. A false result
                            // signals an end-group tag, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // unwrapIOException returns the original IOException when the protocol exception
                // was only wrapping one, so stream errors reach the caller in their own type.
                throw e.unwrapIOException();
            } finally {
                // Runs even after a failure, so the fields read before the error stay set and a
                // parent builder is still told about them.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Decodes a cached ByteString once and keeps the String, as the message getter does.
         */
        @Override
        public java.lang.String getId() {
            java.lang.Object ref = id_;
            if (!(ref instanceof java.lang.String)) {
                ByteString bs = (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                id_ = s;
                return s;
            } else {
                return (java.lang.String) ref;
            }
        }

        /**
         * Encodes a cached String once and keeps the ByteString, as the message getter does.
         */
        @Override
        public ByteString getIdBytes() {
            java.lang.Object ref = id_;
            if (ref instanceof java.lang.String) {
                ByteString b = ByteString.copyFromUtf8((java.lang.String) ref);
                id_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null is rejected instead of meaning clear; use clearId to clear. Setting "" still raises
         * bit 0x1, but writeTo later skips the empty value.
         */
        public Builder setId(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            id_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * Restores the default instance's empty id and drops bit 0x1, so buildPartial0 no longer
         * copies it.
         */
        public Builder clearId() {
            id_ = getDefaultInstance().getId();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }

        /**
         * checkByteStringIsUtf8 throws IllegalArgumentException for invalid UTF-8, giving the same
         * guarantee as the parse path.
         */
        public Builder setIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            id_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * Same lazy decode as the builder's getId, applied to email_.
         */
        @Override
        public java.lang.String getEmail() {
            java.lang.Object ref = email_;
            if (!(ref instanceof java.lang.String)) {
                ByteString bs = (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                email_ = s;
                return s;
            } else {
                return (java.lang.String) ref;
            }
        }

        @Override
        public ByteString getEmailBytes() {
            java.lang.Object ref = email_;
            if (ref instanceof java.lang.String) {
                ByteString b = ByteString.copyFromUtf8((java.lang.String) ref);
                email_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Same rules as setId: null throws, and an empty string is stored but not sent.
         */
        public Builder setEmail(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            email_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        public Builder clearEmail() {
            email_ = getDefaultInstance().getEmail();
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
            return this;
        }

        /**
         * Validates UTF-8 before storing raw bytes, as setIdBytes does.
         */
        public Builder setEmailBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            email_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * Reads builder bit 0x4, which buildPartial0 maps to message bit 0x1.
         */
        @Override
        public boolean hasSyncStartDate() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        /**
         * Reads from the nested builder when one exists, because syncStartDate_ is null from then
         * on.
         */
        @Override
        public com.google.protobuf.Timestamp getSyncStartDate() {
            if (syncStartDateBuilder_ == null) {
                return syncStartDate_ == null ? Timestamp.getDefaultInstance() : syncStartDate_;
            } else {
                return syncStartDateBuilder_.getMessage();
            }
        }

        /**
         * On the plain-field path a null value throws. Once a nested builder exists, the value
         * goes to that builder and the plain field stays null.
         */
        public Builder setSyncStartDate(com.google.protobuf.Timestamp value) {
            if (syncStartDateBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                syncStartDate_ = value;
            } else {
                syncStartDateBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * Builds builderForValue immediately, so later edits to that builder do not reach this
         * one.
         */
        public Builder setSyncStartDate(
                Timestamp.Builder builderForValue) {
            if (syncStartDateBuilder_ == null) {
                syncStartDate_ = builderForValue.build();
            } else {
                syncStartDateBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * Merges field by field only when a non-default start date is already set. For example, an
         * existing seconds=10 merged with a value of nanos=5 gives seconds=10 and nanos=5. In
         * every other case value replaces the field outright, which also covers merging into an
         * unset field.
         */
        public Builder mergeSyncStartDate(com.google.protobuf.Timestamp value) {
            if (syncStartDateBuilder_ == null) {
                if (
                        ((bitField0_ & 0x00000004) != 0) &&
                                syncStartDate_ != null &&
                                syncStartDate_ != Timestamp.getDefaultInstance()) {
                    // getSyncStartDateBuilder raises the presence bit and moves the current value
                    // into a nested builder, which then merges value in place.
                    getSyncStartDateBuilder()
                            .mergeFrom(value);
                } else {
                    syncStartDate_ = value;
                }
            } else {
                syncStartDateBuilder_.mergeFrom(value);
            }
            // The bit is raised here only when the value sits in the plain field. When the value
            // was handed to getSyncStartDateBuilder, that call already raised the bit.
            if (syncStartDate_ != null) {
                bitField0_ |= 0x00000004;
                onChanged();
            }
            return this;
        }

        /**
         * Drops the bit and both storage slots. A disposed nested builder stops reporting to this
         * one.
         */
        public Builder clearSyncStartDate() {
            bitField0_ = (bitField0_ & ~0x00000004);
            syncStartDate_ = null;
            if (syncStartDateBuilder_ != null) {
                syncStartDateBuilder_.dispose();
                syncStartDateBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * Marks the field present before returning the nested builder, because edits made through
         * it bypass this class's setters.
         */
        public com.google.protobuf.Timestamp.Builder getSyncStartDateBuilder() {
            bitField0_ |= 0x00000004;
            onChanged();
            return getSyncStartDateFieldBuilder().getBuilder();
        }

        @Override
        public com.google.protobuf.TimestampOrBuilder getSyncStartDateOrBuilder() {
            // Prefers the nested builder's live view, so a caller sees edits that have not yet
            // been built.
            if (syncStartDateBuilder_ != null) {
                return syncStartDateBuilder_.getMessageOrBuilder();
            } else {
                return syncStartDate_ == null ? Timestamp.getDefaultInstance() : syncStartDate_;
            }
        }

        /**
         * Created once, seeded with the current value (the default instance if unset), and tied to
         * this builder so that nested edits trigger onChanged here. syncStartDate_ is then nulled,
         * so the nested builder alone holds the value.
         */
        private SingleFieldBuilderV3<com.google.protobuf.Timestamp, com.google.protobuf.Timestamp.Builder, com.google.protobuf.TimestampOrBuilder> getSyncStartDateFieldBuilder() {
            if (syncStartDateBuilder_ == null) {
                syncStartDateBuilder_ = new SingleFieldBuilderV3<>(
                        getSyncStartDate(),
                        getParentForChildren(),
                        isClean());
                syncStartDate_ = null;
            }
            return syncStartDateBuilder_;
        }

        /**
         * Reads builder bit 0x8, which buildPartial0 maps to message bit 0x2.
         */
        @Override
        public boolean hasSyncEndDate() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        @Override
        public com.google.protobuf.Timestamp getSyncEndDate() {
            if (syncEndDateBuilder_ == null) {
                return syncEndDate_ == null ? Timestamp.getDefaultInstance() : syncEndDate_;
            } else {
                return syncEndDateBuilder_.getMessage();
            }
        }

        /**
         * Same two-path rule as setSyncStartDate: null throws only on the plain-field path.
         */
        public Builder setSyncEndDate(com.google.protobuf.Timestamp value) {
            if (syncEndDateBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                syncEndDate_ = value;
            } else {
                syncEndDateBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        public Builder setSyncEndDate(
                Timestamp.Builder builderForValue) {
            if (syncEndDateBuilder_ == null) {
                syncEndDate_ = builderForValue.build();
            } else {
                syncEndDateBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * Same merge rule as mergeSyncStartDate: a field-wise merge when a non-default end date is
         * present, plain replacement otherwise.
         */
        public Builder mergeSyncEndDate(com.google.protobuf.Timestamp value) {
            if (syncEndDateBuilder_ == null) {
                if (
                        ((bitField0_ & 0x00000008) != 0) &&
                                syncEndDate_ != null &&
                                syncEndDate_ != Timestamp.getDefaultInstance()) {
                    getSyncEndDateBuilder()
                            .mergeFrom(value);
                } else {
                    syncEndDate_ = value;
                }
            } else {
                syncEndDateBuilder_.mergeFrom(value);
            }
            if (syncEndDate_ != null) {
                bitField0_ |= 0x00000008;
                onChanged();
            }
            return this;
        }

        public Builder clearSyncEndDate() {
            bitField0_ = (bitField0_ & ~0x00000008);
            syncEndDate_ = null;
            if (syncEndDateBuilder_ != null) {
                syncEndDateBuilder_.dispose();
                syncEndDateBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * Raises bit 0x8 before handing out the nested builder, so edits through it count as
         * setting the field.
         */
        public com.google.protobuf.Timestamp.Builder getSyncEndDateBuilder() {
            bitField0_ |= 0x00000008;
            onChanged();
            return getSyncEndDateFieldBuilder().getBuilder();
        }

        @Override
        public com.google.protobuf.TimestampOrBuilder getSyncEndDateOrBuilder() {
            if (syncEndDateBuilder_ != null) {
                return syncEndDateBuilder_.getMessageOrBuilder();
            } else {
                return syncEndDate_ == null ? Timestamp.getDefaultInstance() : syncEndDate_;
            }
        }

        /**
         * Same ownership hand-over as getSyncStartDateFieldBuilder: after creation, syncEndDate_
         * stays null.
         */
        private SingleFieldBuilderV3<
                com.google.protobuf.Timestamp,
                com.google.protobuf.Timestamp.Builder,
                com.google.protobuf.TimestampOrBuilder
                > getSyncEndDateFieldBuilder() {
            if (syncEndDateBuilder_ == null) {
                syncEndDateBuilder_ = new SingleFieldBuilderV3<>(
                        getSyncEndDate(),
                        getParentForChildren(),
                        isClean());
                syncEndDate_ = null;
            }
            return syncEndDateBuilder_;
        }

        @Override
        public java.lang.String getWatermark() {
            java.lang.Object ref = watermark_;
            if (!(ref instanceof java.lang.String)) {
                ByteString bs = (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                watermark_ = s;
                return s;
            } else {
                return (java.lang.String) ref;
            }
        }

        @Override
        public ByteString getWatermarkBytes() {
            java.lang.Object ref = watermark_;
            if (ref instanceof java.lang.String) {
                ByteString b = ByteString.copyFromUtf8((java.lang.String) ref);
                watermark_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null throws. An empty watermark raises bit 0x10, but writeTo skips it.
         */
        public Builder setWatermark(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            watermark_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        public Builder clearWatermark() {
            watermark_ = getDefaultInstance().getWatermark();
            bitField0_ = (bitField0_ & ~0x00000010);
            onChanged();
            return this;
        }

        /**
         * Validates UTF-8 before storing the raw bytes.
         */
        public Builder setWatermarkBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            watermark_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        @Override
        public java.lang.String getEventId() {
            java.lang.Object ref = eventId_;
            if (!(ref instanceof java.lang.String)) {
                ByteString bs = (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                eventId_ = s;
                return s;
            } else {
                return (java.lang.String) ref;
            }
        }

        @Override
        public ByteString getEventIdBytes() {
            java.lang.Object ref = eventId_;
            if (ref instanceof java.lang.String) {
                ByteString b = ByteString.copyFromUtf8((java.lang.String) ref);
                eventId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null throws. An empty event id raises bit 0x20, but writeTo skips it.
         */
        public Builder setEventId(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            eventId_ = value;
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        public Builder clearEventId() {
            eventId_ = getDefaultInstance().getEventId();
            bitField0_ = (bitField0_ & ~0x00000020);
            onChanged();
            return this;
        }

        /**
         * Validates UTF-8 before storing the raw bytes.
         */
        public Builder setEventIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            eventId_ = value;
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        @Override
        public int getCommandValue() {
            return command_;
        }

        /**
         * Accepts any int, even one with no enum constant. getCommand then returns UNRECOGNIZED,
         * while serialization keeps the raw number.
         */
        public Builder setCommandValue(int value) {
            command_ = value;
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        @Override
        public SyncInstructionCommand getCommand() {
            SyncInstructionCommand result = SyncInstructionCommand.forNumber(command_);
            return result == null ? SyncInstructionCommand.UNRECOGNIZED : result;
        }

        /**
         * Stores the constant's number, so getCommandValue and the wire carry the number, not the
         * constant itself.
         */
        public Builder setCommand(SyncInstructionCommand value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000040;
            command_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * Resets to 0 and drops bit 0x40.
         */
        public Builder clearCommand() {
            bitField0_ = (bitField0_ & ~0x00000040);
            command_ = 0;
            onChanged();
            return this;
        }

        /**
         * Reads builder bit 0x80, which buildPartial0 maps to message bit 0x4.
         */
        @Override
        public boolean hasBookingDetails() {
            return ((bitField0_ & 0x00000080) != 0);
        }

        @Override
        public CalendarEvent getBookingDetails() {
            if (bookingDetailsBuilder_ == null) {
                return bookingDetails_ == null ? CalendarEvent.getDefaultInstance() : bookingDetails_;
            } else {
                return bookingDetailsBuilder_.getMessage();
            }
        }

        /**
         * Same two-path rule as the timestamp setters: null throws only while no nested builder
         * exists.
         */
        public Builder setBookingDetails(CalendarEvent value) {
            if (bookingDetailsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bookingDetails_ = value;
            } else {
                bookingDetailsBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        public Builder setBookingDetails(
                CalendarEvent.Builder builderForValue) {
            if (bookingDetailsBuilder_ == null) {
                bookingDetails_ = builderForValue.build();
            } else {
                bookingDetailsBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        /**
         * A field-wise merge into existing non-default booking details, which recurses through
         * CalendarEvent's own merge. Otherwise the value replaces the field.
         */
        public Builder mergeBookingDetails(CalendarEvent value) {
            if (bookingDetailsBuilder_ == null) {
                if (
                        ((bitField0_ & 0x00000080) != 0) &&
                                bookingDetails_ != null &&
                                bookingDetails_ != CalendarEvent.getDefaultInstance()) {
                    getBookingDetailsBuilder()
                            .mergeFrom(value);
                } else {
                    bookingDetails_ = value;
                }
            } else {
                bookingDetailsBuilder_.mergeFrom(value);
            }
            if (bookingDetails_ != null) {
                bitField0_ |= 0x00000080;
                onChanged();
            }
            return this;
        }

        public Builder clearBookingDetails() {
            bitField0_ = (bitField0_ & ~0x00000080);
            bookingDetails_ = null;
            if (bookingDetailsBuilder_ != null) {
                bookingDetailsBuilder_.dispose();
                bookingDetailsBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * Raises bit 0x80 before handing out the nested builder, so edits through it count as
         * setting the field.
         */
        public CalendarEvent.Builder getBookingDetailsBuilder() {
            bitField0_ |= 0x00000080;
            onChanged();
            return getBookingDetailsFieldBuilder().getBuilder();
        }

        @Override
        public CalendarEventOrBuilder getBookingDetailsOrBuilder() {
            if (bookingDetailsBuilder_ != null) {
                return bookingDetailsBuilder_.getMessageOrBuilder();
            } else {
                return bookingDetails_ == null
                        ? CalendarEvent.getDefaultInstance()
                        : bookingDetails_;
            }
        }

        /**
         * Created once and seeded from getBookingDetails. bookingDetails_ is then nulled, so every
         * later read goes through this builder.
         */
        private SingleFieldBuilderV3<
                CalendarEvent,
                CalendarEvent.Builder,
                CalendarEventOrBuilder
                > getBookingDetailsFieldBuilder() {
            if (bookingDetailsBuilder_ == null) {
                bookingDetailsBuilder_ = new SingleFieldBuilderV3<>(
                        getBookingDetails(),
                        getParentForChildren(),
                        isClean());
                bookingDetails_ = null;
            }
            return bookingDetailsBuilder_;
        }


        /**
         * Made final so subclasses cannot change how unknown fields are replaced, which writeTo
         * and equals depend on.
         */
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }


        /**
         * Made final for the same reason. Merging adds to the unknown fields already present
         * instead of replacing them.
         */
        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

    }

}
