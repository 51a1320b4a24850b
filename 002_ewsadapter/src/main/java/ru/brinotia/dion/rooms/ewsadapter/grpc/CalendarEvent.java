/*
 * Holds one calendar event as an immutable protobuf message of fifteen fields: eight strings, a
 * bool, two Timestamps, an Organizer, a Recurrence and two repeated Attendee lists. A mutable
 * Builder assembles it. Data enters through Builder setters, or through Builder.mergeFrom, which
 * reads wire-format tags one field at a time; every static parseFrom hands its input to PARSER and
 * so to that same mergeFrom. buildPartial then copies the builder's fields into a new message,
 * which serialises itself with writeTo and caches its size, hash and initialisation result.
 * Presence is kept in bit masks laid out differently in message and builder, and buildPartial0
 * translates between the two.
 */
package ru.brinotia.dion.rooms.ewsadapter.grpc;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code CalendarEvent}
 */
@SuppressWarnings("all")
public final class CalendarEvent extends
    GeneratedMessageV3 implements
    CalendarEventOrBuilder {
private static final long serialVersionUID = 0L;
  // Use CalendarEvent.newBuilder() to construct.
  private CalendarEvent(GeneratedMessageV3.Builder<?> builder) {
    // The superclass takes its share of state from the builder. Every declared field here keeps
    // its initializer value ("" for strings, null for sub-messages) until Builder.buildPartial0
    // overwrites the ones the builder marked. The two attendee lists have no initializer and stay
    // null until buildPartialRepeatedFields assigns them, so that call must always follow this
    // constructor.
    super(builder);
  }
  /**
   * Used for DEFAULT_INSTANCE and newInstance. Setting both lists to the shared empty list means a
   * default message reports a count of 0 instead of failing on a null list.
   */
  private CalendarEvent() {
    id_ = "";
    subject_ = "";
    location_ = "";
    appointmentType_ = "";
    meetingResponse_ = "";
    calendarId_ = "";
    description_ = "";
    requiredAttendees_ = java.util.Collections.emptyList();
    optionalAttendees_ = java.util.Collections.emptyList();
    isAllDayEvent_ = "";
  }

  /**
   * Gives the protobuf runtime a fresh empty message through the no-argument constructor, with
   * every string "", both lists empty and every sub-message absent.
   */
  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new CalendarEvent();
  }

  /**
   * The schema comes from the Calendar class's static descriptor. The Builder returns the same
   * object, so message and builder always describe one type.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return Calendar.internal_static_calendar_CalendarEvent_descriptor;
  }

  /**
   * Backs the reflective accessors such as getField and setField. The table is bound to the
   * message and builder classes on first use by ensureFieldAccessorsInitialized.
   */
  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return Calendar.internal_static_calendar_CalendarEvent_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            CalendarEvent.class, CalendarEvent.Builder.class);
  }

  /**
   * Presence bits for the four singular sub-message fields only: 0x1 startDate, 0x2 endDate, 0x4
   * organizer, 0x8 recurrence. String and bool fields carry no presence, so an empty string or
   * false counts as absent.
   */
  private int bitField0_;
  /**
   * Field-number constants. hashCode mixes them in before each field's value so that equal values
   * in different fields hash differently.
   */
  public static final int ID_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a UTF-8 ByteString for the same text. The getters swap between the
   * two forms and cache the result. Being volatile, a cached conversion written by one thread is
   * seen by others; both forms stay equal in content, so racing writes do no harm to the result.
   */
  @SuppressWarnings("serial")
  private volatile Object id_ = "";
  /**
   * <code>string id = 1;</code>
   * @return The id.
   */
  @Override
  public String getId() {
    // Returns the String form at once. Otherwise it decodes the stored bytes and caches the
    // String, so a message parsed from the wire pays for decoding only on the first call.
    Object ref = id_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      // The cast holds because this field is only ever assigned a String or a ByteString.
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      id_ = s;
      return s;
    }
  }
  /**
   * <code>string id = 1;</code>
   * @return The bytes for id.
   */
  @Override
  public ByteString
      getIdBytes() {
    // The mirror of getId: it encodes the String as UTF-8 and caches the ByteString in its place.
    // Calls that alternate between getId and getIdBytes therefore convert and re-cache every time,
    // though each call still returns equal content.
    Object ref = id_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      id_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int STARTDATE_FIELD_NUMBER = 2;
  /**
   * Null whenever the field was never set. The getters below substitute the shared default
   * Timestamp, so callers never receive null and must use hasStartDate to tell unset from
   * set-to-default.
   */
  private Timestamp startDate_;
  /**
   * <code>.google.protobuf.Timestamp startDate = 2;</code>
   * @return Whether the startDate field is set.
   */
  @Override
  public boolean hasStartDate() {
    // Presence is read from the bit, not from a null check. A field the builder set to the default
    // Timestamp still reports true here and is still written by writeTo.
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>.google.protobuf.Timestamp startDate = 2;</code>
   * @return The startDate.
   */
  @Override
  public Timestamp getStartDate() {
    // Falls back to the shared default Timestamp instance when unset, so the result is never null.
    return startDate_ == null ? Timestamp.getDefaultInstance() : startDate_;
  }
  /**
   * <code>.google.protobuf.Timestamp startDate = 2;</code>
   */
  @Override
  public TimestampOrBuilder getStartDateOrBuilder() {
    // The message is immutable, so the read-only view is the stored object itself, or the default
    // instance when unset.
    return startDate_ == null ? Timestamp.getDefaultInstance() : startDate_;
  }

  public static final int ENDDATE_FIELD_NUMBER = 3;
  private Timestamp endDate_;
  /**
   * <code>.google.protobuf.Timestamp endDate = 3;</code>
   * @return Whether the endDate field is set.
   */
  @Override
  public boolean hasEndDate() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>.google.protobuf.Timestamp endDate = 3;</code>
   * @return The endDate.
   */
  @Override
  public Timestamp getEndDate() {
    return endDate_ == null ? Timestamp.getDefaultInstance() : endDate_;
  }
  /**
   * <code>.google.protobuf.Timestamp endDate = 3;</code>
   */
  @Override
  public TimestampOrBuilder getEndDateOrBuilder() {
    return endDate_ == null ? Timestamp.getDefaultInstance() : endDate_;
  }

  /**
   * subject follows the same String-or-ByteString caching scheme as id and is written only when
   * non-empty.
   */
  public static final int SUBJECT_FIELD_NUMBER = 4;
  @SuppressWarnings("serial")
  private volatile Object subject_ = "";
  /**
   * <code>string subject = 4;</code>
   * @return The subject.
   */
  @Override
  public String getSubject() {
    Object ref = subject_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      subject_ = s;
      return s;
    }
  }
  /**
   * <code>string subject = 4;</code>
   * @return The bytes for subject.
   */
  @Override
  public ByteString
      getSubjectBytes() {
    Object ref = subject_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      subject_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * location uses the same dual-form caching as the other string fields.
   */
  public static final int LOCATION_FIELD_NUMBER = 5;
  @SuppressWarnings("serial")
  private volatile Object location_ = "";
  /**
   * <code>string location = 5;</code>
   * @return The location.
   */
  @Override
  public String getLocation() {
    Object ref = location_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      location_ = s;
      return s;
    }
  }
  /**
   * <code>string location = 5;</code>
   * @return The bytes for location.
   */
  @Override
  public ByteString
      getLocationBytes() {
    Object ref = location_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      location_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int ORGANIZER_FIELD_NUMBER = 6;
  /**
   * Null when absent; presence lives in message bit 0x4, which buildPartial0 sets from builder bit
   * 0x20.
   */
  private Organizer organizer_;
  /**
   * <code>Organizer organizer = 6;</code>
   * @return Whether the organizer field is set.
   */
  @Override
  public boolean hasOrganizer() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>Organizer organizer = 6;</code>
   * @return The organizer.
   */
  @Override
  public Organizer getOrganizer() {
    // Falls back to Organizer's default instance when unset, so callers never receive null.
    return organizer_ == null ? Organizer.getDefaultInstance() : organizer_;
  }
  /**
   * <code>Organizer organizer = 6;</code>
   */
  @Override
  public OrganizerOrBuilder getOrganizerOrBuilder() {
    return organizer_ == null ? Organizer.getDefaultInstance() : organizer_;
  }

  /**
   * appointmentType is a plain string field; an empty value is treated as not set by writeTo,
   * equals and Builder.mergeFrom alike.
   */
  public static final int APPOINTMENTTYPE_FIELD_NUMBER = 7;
  @SuppressWarnings("serial")
  private volatile Object appointmentType_ = "";
  /**
   * <code>string appointmentType = 7;</code>
   * @return The appointmentType.
   */
  @Override
  public String getAppointmentType() {
    Object ref = appointmentType_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      appointmentType_ = s;
      return s;
    }
  }
  /**
   * <code>string appointmentType = 7;</code>
   * @return The bytes for appointmentType.
   */
  @Override
  public ByteString
      getAppointmentTypeBytes() {
    Object ref = appointmentType_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      appointmentType_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int MEETINGRESPONSE_FIELD_NUMBER = 8;
  @SuppressWarnings("serial")
  private volatile Object meetingResponse_ = "";
  /**
   * <code>string meetingResponse = 8;</code>
   * @return The meetingResponse.
   */
  @Override
  public String getMeetingResponse() {
    Object ref = meetingResponse_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      meetingResponse_ = s;
      return s;
    }
  }
  /**
   * <code>string meetingResponse = 8;</code>
   * @return The bytes for meetingResponse.
   */
  @Override
  public ByteString
      getMeetingResponseBytes() {
    Object ref = meetingResponse_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      meetingResponse_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int ISCANCELLED_FIELD_NUMBER = 9;
  /**
   * A plain boolean with no presence bit: false and never-set cannot be told apart. writeTo emits
   * it only when true.
   */
  private boolean isCancelled_ = false;
  /**
   * <code>bool isCancelled = 9;</code>
   * @return The isCancelled.
   */
  @Override
  public boolean getIsCancelled() {
    return isCancelled_;
  }

  /**
   * calendarId is stored and cached like the other strings; an empty value is omitted from the
   * wire form.
   */
  public static final int CALENDARID_FIELD_NUMBER = 10;
  @SuppressWarnings("serial")
  private volatile Object calendarId_ = "";
  /**
   * <code>string calendarId = 10;</code>
   * @return The calendarId.
   */
  @Override
  public String getCalendarId() {
    Object ref = calendarId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      calendarId_ = s;
      return s;
    }
  }
  /**
   * <code>string calendarId = 10;</code>
   * @return The bytes for calendarId.
   */
  @Override
  public ByteString
      getCalendarIdBytes() {
    Object ref = calendarId_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      calendarId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int RECURRENCE_FIELD_NUMBER = 11;
  /**
   * Null when absent; presence is message bit 0x8, mapped from builder bit 0x400.
   */
  private Recurrence recurrence_;
  /**
   * <code>Recurrence recurrence = 11;</code>
   * @return Whether the recurrence field is set.
   */
  @Override
  public boolean hasRecurrence() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * <code>Recurrence recurrence = 11;</code>
   * @return The recurrence.
   */
  @Override
  public Recurrence getRecurrence() {
    // Falls back to Recurrence's default instance, so a missing recurrence reads as an empty one
    // unless hasRecurrence is checked.
    return recurrence_ == null ? Recurrence.getDefaultInstance() : recurrence_;
  }
  /**
   * <code>Recurrence recurrence = 11;</code>
   */
  @Override
  public RecurrenceOrBuilder getRecurrenceOrBuilder() {
    return recurrence_ == null ? Recurrence.getDefaultInstance() : recurrence_;
  }

  /**
   * description is stored and cached like the other strings; getDescriptionBytes and
   * getDescription swap the cached form.
   */
  public static final int DESCRIPTION_FIELD_NUMBER = 12;
  @SuppressWarnings("serial")
  private volatile Object description_ = "";
  /**
   * <code>string description = 12;</code>
   * @return The description.
   */
  @Override
  public String getDescription() {
    Object ref = description_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      description_ = s;
      return s;
    }
  }
  /**
   * <code>string description = 12;</code>
   * @return The bytes for description.
   */
  @Override
  public ByteString
      getDescriptionBytes() {
    Object ref = description_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      description_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int REQUIREDATTENDEES_FIELD_NUMBER = 13;
  /**
   * Left without an initializer on purpose. It is set either to the shared empty list by the
   * no-argument constructor or to the builder's list by buildPartialRepeatedFields, which wraps a
   * list the builder owned in an unmodifiable view first.
   */
  @SuppressWarnings("serial")
  private java.util.List<Attendee> requiredAttendees_;
  /**
   * <code>repeated Attendee requiredAttendees = 13;</code>
   */
  @Override
  public java.util.List<Attendee> getRequiredAttendeesList() {
    // Returns the stored list itself without copying. Both getters for this field hand out the
    // same object.
    return requiredAttendees_;
  }
  /**
   * <code>repeated Attendee requiredAttendees = 13;</code>
   */
  @Override
  public java.util.List<? extends AttendeeOrBuilder>
      getRequiredAttendeesOrBuilderList() {
    return requiredAttendees_;
  }
  /**
   * <code>repeated Attendee requiredAttendees = 13;</code>
   */
  @Override
  public int getRequiredAttendeesCount() {
    // Counts the list as stored; a default message gives 0.
    return requiredAttendees_.size();
  }
  /**
   * <code>repeated Attendee requiredAttendees = 13;</code>
   */
  @Override
  public Attendee getRequiredAttendees(int index) {
    // Indexes straight into the list, so an index outside 0 to count-1 throws
    // IndexOutOfBoundsException from the List implementation.
    return requiredAttendees_.get(index);
  }
  /**
   * <code>repeated Attendee requiredAttendees = 13;</code>
   */
  @Override
  public AttendeeOrBuilder getRequiredAttendeesOrBuilder(
      int index) {
    return requiredAttendees_.get(index);
  }

  public static final int OPTIONALATTENDEES_FIELD_NUMBER = 14;
  @SuppressWarnings("serial")
  private java.util.List<Attendee> optionalAttendees_;
  /**
   * <code>repeated Attendee optionalAttendees = 14;</code>
   */
  @Override
  public java.util.List<Attendee> getOptionalAttendeesList() {
    return optionalAttendees_;
  }
  /**
   * <code>repeated Attendee optionalAttendees = 14;</code>
   */
  @Override
  public java.util.List<? extends AttendeeOrBuilder>
      getOptionalAttendeesOrBuilderList() {
    return optionalAttendees_;
  }
  /**
   * <code>repeated Attendee optionalAttendees = 14;</code>
   */
  @Override
  public int getOptionalAttendeesCount() {
    return optionalAttendees_.size();
  }
  /**
   * <code>repeated Attendee optionalAttendees = 14;</code>
   */
  @Override
  public Attendee getOptionalAttendees(int index) {
    // A bad index fails in the underlying List with IndexOutOfBoundsException.
    return optionalAttendees_.get(index);
  }
  /**
   * <code>repeated Attendee optionalAttendees = 14;</code>
   */
  @Override
  public AttendeeOrBuilder getOptionalAttendeesOrBuilder(
      int index) {
    return optionalAttendees_.get(index);
  }

  public static final int ISALLDAYEVENT_FIELD_NUMBER = 15;
  @SuppressWarnings("serial")
  private volatile Object isAllDayEvent_ = "";
  /**
   * <code>string isAllDayEvent = 15;</code>
   * @return The isAllDayEvent.
   */
  @Override
  public String getIsAllDayEvent() {
    Object ref = isAllDayEvent_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      isAllDayEvent_ = s;
      return s;
    }
  }
  /**
   * <code>string isAllDayEvent = 15;</code>
   * @return The bytes for isAllDayEvent.
   */
  @Override
  public ByteString
      getIsAllDayEventBytes() {
    Object ref = isAllDayEvent_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      isAllDayEvent_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Caches isInitialized: -1 not yet computed, 0 false, 1 true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // There are no required fields and no nested checks here, so the first call stores 1 and every
    // call returns true; the branch returning false cannot be reached from this code.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Fields are written in ascending field-number order. Strings go out only when non-empty;
    // isStringEmpty accepts either stored form, so no decoding happens just to test emptiness.
    if (!GeneratedMessageV3.isStringEmpty(id_)) {
      GeneratedMessageV3.writeString(output, 1, id_);
    }
    // Sub-messages are gated on presence bits, not on content. A startDate set to the default
    // Timestamp is still written, as a tag plus a zero length, which is 2 bytes for field 2.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeMessage(2, getStartDate());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.writeMessage(3, getEndDate());
    }
    if (!GeneratedMessageV3.isStringEmpty(subject_)) {
      GeneratedMessageV3.writeString(output, 4, subject_);
    }
    if (!GeneratedMessageV3.isStringEmpty(location_)) {
      GeneratedMessageV3.writeString(output, 5, location_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      output.writeMessage(6, getOrganizer());
    }
    if (!GeneratedMessageV3.isStringEmpty(appointmentType_)) {
      GeneratedMessageV3.writeString(output, 7, appointmentType_);
    }
    if (!GeneratedMessageV3.isStringEmpty(meetingResponse_)) {
      GeneratedMessageV3.writeString(output, 8, meetingResponse_);
    }
    // A false bool is the default and is skipped; a true value costs 2 bytes: tag 72 and the value
    // 1.
    if (isCancelled_ != false) {
      output.writeBool(9, isCancelled_);
    }
    if (!GeneratedMessageV3.isStringEmpty(calendarId_)) {
      GeneratedMessageV3.writeString(output, 10, calendarId_);
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      output.writeMessage(11, getRecurrence());
    }
    if (!GeneratedMessageV3.isStringEmpty(description_)) {
      GeneratedMessageV3.writeString(output, 12, description_);
    }
    // Each attendee is written as its own length-delimited record under tag 13. Readers rebuild
    // the list by appending records in order, so element order survives a round trip.
    for (int i = 0; i < requiredAttendees_.size(); i++) {
      output.writeMessage(13, requiredAttendees_.get(i));
    }
    for (int i = 0; i < optionalAttendees_.size(); i++) {
      output.writeMessage(14, optionalAttendees_.get(i));
    }
    if (!GeneratedMessageV3.isStringEmpty(isAllDayEvent_)) {
      GeneratedMessageV3.writeString(output, 15, isAllDayEvent_);
    }
    // Unknown fields read during parsing are written back last, so fields this schema does not
    // know survive a parse and re-serialise cycle.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until computed. Caching is sound because a built message's fields never
    // change.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Worked example: id "abc" costs computeStringSize(1, "abc") = 1 tag byte + 1 length byte + 3
    // data bytes = 5.
    if (!GeneratedMessageV3.isStringEmpty(id_)) {
      size += GeneratedMessageV3.computeStringSize(1, id_);
    }
    if (((bitField0_ & 0x00000001) != 0)) {
      size += CodedOutputStream.computeMessageSize(2, getStartDate());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += CodedOutputStream.computeMessageSize(3, getEndDate());
    }
    if (!GeneratedMessageV3.isStringEmpty(subject_)) {
      size += GeneratedMessageV3.computeStringSize(4, subject_);
    }
    if (!GeneratedMessageV3.isStringEmpty(location_)) {
      size += GeneratedMessageV3.computeStringSize(5, location_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      size += CodedOutputStream.computeMessageSize(6, getOrganizer());
    }
    if (!GeneratedMessageV3.isStringEmpty(appointmentType_)) {
      size += GeneratedMessageV3.computeStringSize(7, appointmentType_);
    }
    if (!GeneratedMessageV3.isStringEmpty(meetingResponse_)) {
      size += GeneratedMessageV3.computeStringSize(8, meetingResponse_);
    }
    if (isCancelled_ != false) {
      // A true bool under field 9 adds 2 bytes: one for the tag, one for the value.
      size += CodedOutputStream.computeBoolSize(9, isCancelled_);
    }
    if (!GeneratedMessageV3.isStringEmpty(calendarId_)) {
      size += GeneratedMessageV3.computeStringSize(10, calendarId_);
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      size += CodedOutputStream.computeMessageSize(11, getRecurrence());
    }
    if (!GeneratedMessageV3.isStringEmpty(description_)) {
      size += GeneratedMessageV3.computeStringSize(12, description_);
    }
    // Each element adds its own tag, length prefix and body; with two attendees of 10 encoded
    // bytes each this loop adds 2 * (1 + 1 + 10) = 24.
    for (int i = 0; i < requiredAttendees_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(13, requiredAttendees_.get(i));
    }
    for (int i = 0; i < optionalAttendees_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(14, optionalAttendees_.get(i));
    }
    if (!GeneratedMessageV3.isStringEmpty(isAllDayEvent_)) {
      size += GeneratedMessageV3.computeStringSize(15, isAllDayEvent_);
    }
    // Must match what writeTo emits, including unknown fields, or length-delimited framing by
    // callers would be off.
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // Identity shortcut; it also spares decoding any cached ByteString fields.
    if (obj == this) {
     return true;
    }
    // Objects of another type go to the superclass's equality test.
    if (!(obj instanceof CalendarEvent)) {
      return super.equals(obj);
    }
    CalendarEvent other = (CalendarEvent) obj;

    // Strings are compared through their getters, which decode any ByteString form, so a message
    // holding bytes equals one holding the same text as a String.
    if (!getId()
        .equals(other.getId())) return false;
    // Presence is compared before value: an unset startDate and a startDate set to the default
    // Timestamp make two messages unequal.
    if (hasStartDate() != other.hasStartDate()) return false;
    if (hasStartDate()) {
      if (!getStartDate()
          .equals(other.getStartDate())) return false;
    }
    if (hasEndDate() != other.hasEndDate()) return false;
    if (hasEndDate()) {
      if (!getEndDate()
          .equals(other.getEndDate())) return false;
    }
    if (!getSubject()
        .equals(other.getSubject())) return false;
    if (!getLocation()
        .equals(other.getLocation())) return false;
    if (hasOrganizer() != other.hasOrganizer()) return false;
    if (hasOrganizer()) {
      if (!getOrganizer()
          .equals(other.getOrganizer())) return false;
    }
    if (!getAppointmentType()
        .equals(other.getAppointmentType())) return false;
    if (!getMeetingResponse()
        .equals(other.getMeetingResponse())) return false;
    // Compared by value: since there is no presence bit, unset and false are equal.
    if (getIsCancelled()
        != other.getIsCancelled()) return false;
    if (!getCalendarId()
        .equals(other.getCalendarId())) return false;
    if (hasRecurrence() != other.hasRecurrence()) return false;
    if (hasRecurrence()) {
      if (!getRecurrence()
          .equals(other.getRecurrence())) return false;
    }
    if (!getDescription()
        .equals(other.getDescription())) return false;
    // List equality is element-wise and order-sensitive, so the same attendees in a different
    // order make the messages differ.
    if (!getRequiredAttendeesList()
        .equals(other.getRequiredAttendeesList())) return false;
    if (!getOptionalAttendeesList()
        .equals(other.getOptionalAttendeesList())) return false;
    if (!getIsAllDayEvent()
        .equals(other.getIsAllDayEvent())) return false;
    // Two messages with identical known fields but different unknown fields are unequal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A stored value of 0 means not yet computed. A message whose real hash is 0 is recomputed on
    // each call but still gets the same answer.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starts from fixed seeds and the descriptor's hash. Each field then mixes in its number with
    // multiplier 37 and its value with 53. For subject the running hash h becomes 53 * (37 * h +
    // 4) + subject.hashCode().
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + ID_FIELD_NUMBER;
    hash = (53 * hash) + getId().hashCode();
    // Sub-messages contribute only when present, matching equals, which also ignores the values of
    // absent ones.
    if (hasStartDate()) {
      hash = (37 * hash) + STARTDATE_FIELD_NUMBER;
      hash = (53 * hash) + getStartDate().hashCode();
    }
    if (hasEndDate()) {
      hash = (37 * hash) + ENDDATE_FIELD_NUMBER;
      hash = (53 * hash) + getEndDate().hashCode();
    }
    hash = (37 * hash) + SUBJECT_FIELD_NUMBER;
    hash = (53 * hash) + getSubject().hashCode();
    hash = (37 * hash) + LOCATION_FIELD_NUMBER;
    hash = (53 * hash) + getLocation().hashCode();
    if (hasOrganizer()) {
      hash = (37 * hash) + ORGANIZER_FIELD_NUMBER;
      hash = (53 * hash) + getOrganizer().hashCode();
    }
    hash = (37 * hash) + APPOINTMENTTYPE_FIELD_NUMBER;
    hash = (53 * hash) + getAppointmentType().hashCode();
    hash = (37 * hash) + MEETINGRESPONSE_FIELD_NUMBER;
    hash = (53 * hash) + getMeetingResponse().hashCode();
    // The bool always contributes, via Internal.hashBoolean, because equals always compares it.
    hash = (37 * hash) + ISCANCELLED_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getIsCancelled());
    hash = (37 * hash) + CALENDARID_FIELD_NUMBER;
    hash = (53 * hash) + getCalendarId().hashCode();
    if (hasRecurrence()) {
      hash = (37 * hash) + RECURRENCE_FIELD_NUMBER;
      hash = (53 * hash) + getRecurrence().hashCode();
    }
    hash = (37 * hash) + DESCRIPTION_FIELD_NUMBER;
    hash = (53 * hash) + getDescription().hashCode();
    // Lists contribute only when non-empty. Two messages with empty lists are equal and so must
    // not differ here.
    if (getRequiredAttendeesCount() > 0) {
      hash = (37 * hash) + REQUIREDATTENDEES_FIELD_NUMBER;
      hash = (53 * hash) + getRequiredAttendeesList().hashCode();
    }
    if (getOptionalAttendeesCount() > 0) {
      hash = (37 * hash) + OPTIONALATTENDEES_FIELD_NUMBER;
      hash = (53 * hash) + getOptionalAttendeesList().hashCode();
    }
    hash = (37 * hash) + ISALLDAYEVENT_FIELD_NUMBER;
    hash = (53 * hash) + getIsAllDayEvent().hashCode();
    // Unknown fields join last with multiplier 29, in step with equals comparing them too.
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom overload hands its input to PARSER. Byte, ByteString and ByteBuffer inputs
   * fail with InvalidProtocolBufferException on malformed data.
   */
  public static CalendarEvent parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CalendarEvent parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CalendarEvent parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CalendarEvent parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CalendarEvent parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CalendarEvent parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Stream overloads go through parseWithIOException, so a failure while reading the stream
   * surfaces as an IOException rather than as a parse error.
   */
  public static CalendarEvent parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static CalendarEvent parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix first and then exactly that many bytes, so several messages can
   * be read one after another from a single stream.
   */
  public static CalendarEvent parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }

  public static CalendarEvent parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static CalendarEvent parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static CalendarEvent parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Every new builder starts from the default instance, that is with no fields set.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Copies the prototype through Builder.mergeFrom, so only its non-empty strings, true bool,
   * present sub-messages, list elements and unknown fields reach the builder.
   */
  public static Builder newBuilder(CalendarEvent prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so a bare Builder is returned without running
    // mergeFrom.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Creates a builder nested under a parent builder. Through the superclass, changes made here are
   * reported upward with onChanged.
   */
  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code CalendarEvent}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      CalendarEventOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return Calendar.internal_static_calendar_CalendarEvent_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Calendar.internal_static_calendar_CalendarEvent_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CalendarEvent.class, CalendarEvent.Builder.class);
    }

    /**
     * The Builder keeps each field either as a plain value or, once asked for, inside a nested
     * field builder; no state is held in both at once. buildPartial turns whichever form is
     * current into message fields.
     */
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * Normally the nested field builders are created lazily on first request. When the library
     * flag alwaysUseFieldBuilders is set, all six are created here up front instead.
     */
    private void maybeForceBuilderInitialization() {
      if (CalendarEvent.alwaysUseFieldBuilders) {
        getStartDateFieldBuilder();
        getEndDateFieldBuilder();
        getOrganizerFieldBuilder();
        getRecurrenceFieldBuilder();
        getRequiredAttendeesFieldBuilder();
        getOptionalAttendeesFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      // After the superclass clear, every field returns to its default. Each nested field builder
      // is disposed, so it stops reporting changes to this builder, and the reference is dropped.
      super.clear();
      bitField0_ = 0;
      id_ = "";
      startDate_ = null;
      if (startDateBuilder_ != null) {
        startDateBuilder_.dispose();
        startDateBuilder_ = null;
      }
      endDate_ = null;
      if (endDateBuilder_ != null) {
        endDateBuilder_.dispose();
        endDateBuilder_ = null;
      }
      subject_ = "";
      location_ = "";
      organizer_ = null;
      if (organizerBuilder_ != null) {
        organizerBuilder_.dispose();
        organizerBuilder_ = null;
      }
      appointmentType_ = "";
      meetingResponse_ = "";
      isCancelled_ = false;
      calendarId_ = "";
      recurrence_ = null;
      if (recurrenceBuilder_ != null) {
        recurrenceBuilder_.dispose();
        recurrenceBuilder_ = null;
      }
      description_ = "";
      // A repeated field builder, if present, is kept and emptied. Without one, the list goes back
      // to the shared empty list.
      if (requiredAttendeesBuilder_ == null) {
        requiredAttendees_ = java.util.Collections.emptyList();
      } else {
        requiredAttendees_ = null;
        requiredAttendeesBuilder_.clear();
      }
      // Clearing the ownership bit records that the list is the shared empty one again, so the
      // next add must copy it first.
      bitField0_ = (bitField0_ & ~0x00001000);
      if (optionalAttendeesBuilder_ == null) {
        optionalAttendees_ = java.util.Collections.emptyList();
      } else {
        optionalAttendees_ = null;
        optionalAttendeesBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00002000);
      isAllDayEvent_ = "";
      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return Calendar.internal_static_calendar_CalendarEvent_descriptor;
    }

    @Override
    public CalendarEvent getDefaultInstanceForType() {
      return CalendarEvent.getDefaultInstance();
    }

    @Override
    public CalendarEvent build() {
      // isInitialized always returns true for this type, so build never throws here and returns
      // the same message as buildPartial.
      CalendarEvent result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public CalendarEvent buildPartial() {
      CalendarEvent result = new CalendarEvent(this);
      // Lists are handled first, and on every call: the message lists have no initializer, and
      // this step also clears the ownership bits 0x1000 and 0x2000. When a builder has only
      // attendees set, bitField0_ is 0 afterwards and the buildPartial0 call is skipped.
      buildPartialRepeatedFields(result);
      if (bitField0_ != 0) { buildPartial0(result); }
      // Lets the superclass know a message has been produced from this builder.
      onBuilt();
      return result;
    }

    private void buildPartialRepeatedFields(CalendarEvent result) {
      if (requiredAttendeesBuilder_ == null) {
        // When the builder owns its list (bit 0x1000), the list is wrapped as unmodifiable and the
        // bit is cleared. Message and builder then share one list, and the builder's next mutation
        // copies it first, so the built message never changes afterwards.
        if (((bitField0_ & 0x00001000) != 0)) {
          requiredAttendees_ = java.util.Collections.unmodifiableList(requiredAttendees_);
          bitField0_ = (bitField0_ & ~0x00001000);
        }
        result.requiredAttendees_ = requiredAttendees_;
      } else {
        // When a nested list builder is in use, the message gets the list that builder produces.
        result.requiredAttendees_ = requiredAttendeesBuilder_.build();
      }
      if (optionalAttendeesBuilder_ == null) {
        if (((bitField0_ & 0x00002000) != 0)) {
          optionalAttendees_ = java.util.Collections.unmodifiableList(optionalAttendees_);
          bitField0_ = (bitField0_ & ~0x00002000);
        }
        result.optionalAttendees_ = optionalAttendees_;
      } else {
        result.optionalAttendees_ = optionalAttendeesBuilder_.build();
      }
    }

    private void buildPartial0(CalendarEvent result) {
      // Builder bits are numbered one per field, message bits one per sub-message. Builder 0x2
      // (startDate) becomes message 0x1, 0x4 (endDate) 0x2, 0x20 (organizer) 0x4 and 0x400
      // (recurrence) 0x8.
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        // Strings are handed over in whatever form is stored, String or ByteString, without
        // conversion. Unmarked fields keep the message's "" initializer.
        result.id_ = id_;
      }
      // Collects message presence bits only for sub-messages actually copied.
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000002) != 0)) {
        // A nested field builder, if one exists, builds the sub-message; otherwise the plain value
        // is used.
        result.startDate_ = startDateBuilder_ == null
            ? startDate_
            : startDateBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.endDate_ = endDateBuilder_ == null
            ? endDate_
            : endDateBuilder_.build();
        to_bitField0_ |= 0x00000002;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.subject_ = subject_;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.location_ = location_;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        result.organizer_ = organizerBuilder_ == null
            ? organizer_
            : organizerBuilder_.build();
        to_bitField0_ |= 0x00000004;
      }
      if (((from_bitField0_ & 0x00000040) != 0)) {
        result.appointmentType_ = appointmentType_;
      }
      if (((from_bitField0_ & 0x00000080) != 0)) {
        result.meetingResponse_ = meetingResponse_;
      }
      if (((from_bitField0_ & 0x00000100) != 0)) {
        result.isCancelled_ = isCancelled_;
      }
      if (((from_bitField0_ & 0x00000200) != 0)) {
        result.calendarId_ = calendarId_;
      }
      if (((from_bitField0_ & 0x00000400) != 0)) {
        result.recurrence_ = recurrenceBuilder_ == null
            ? recurrence_
            : recurrenceBuilder_.build();
        to_bitField0_ |= 0x00000008;
      }
      if (((from_bitField0_ & 0x00000800) != 0)) {
        result.description_ = description_;
      }
      if (((from_bitField0_ & 0x00004000) != 0)) {
        result.isAllDayEvent_ = isAllDayEvent_;
      }
      // The collected presence bits are ORed in after all copies, so the message reports presence
      // for exactly the sub-messages assigned above.
      result.bitField0_ |= to_bitField0_;
    }

    @Override
    public Builder clone() {
      // These overrides defer to the reflective versions in the superclass. Their only effect is
      // to return Builder, so calls can be chained.
      return super.clone();
    }
    @Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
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
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // A CalendarEvent takes the typed merge below; any other Message goes to the superclass's
      // descriptor-driven merge.
      if (other instanceof CalendarEvent) {
        return mergeFrom((CalendarEvent)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(CalendarEvent other) {
      // Merging the default instance changes nothing, so it returns early.
      if (other == CalendarEvent.getDefaultInstance()) return this;
      // Merge rules follow proto3. A non-empty string in other overwrites this builder's value; an
      // empty one leaves the current value alone, so empty strings can never clear a field through
      // a merge.
      if (!other.getId().isEmpty()) {
        id_ = other.id_;
        bitField0_ |= 0x00000001;
        onChanged();
      }
      if (other.hasStartDate()) {
        // Sub-messages merge field by field into the current value instead of replacing it.
        mergeStartDate(other.getStartDate());
      }
      if (other.hasEndDate()) {
        mergeEndDate(other.getEndDate());
      }
      if (!other.getSubject().isEmpty()) {
        subject_ = other.subject_;
        bitField0_ |= 0x00000008;
        onChanged();
      }
      if (!other.getLocation().isEmpty()) {
        location_ = other.location_;
        bitField0_ |= 0x00000010;
        onChanged();
      }
      if (other.hasOrganizer()) {
        mergeOrganizer(other.getOrganizer());
      }
      if (!other.getAppointmentType().isEmpty()) {
        appointmentType_ = other.appointmentType_;
        bitField0_ |= 0x00000040;
        onChanged();
      }
      if (!other.getMeetingResponse().isEmpty()) {
        meetingResponse_ = other.meetingResponse_;
        bitField0_ |= 0x00000080;
        onChanged();
      }
      // Only a true value is carried over, so merging a message with false never turns a true flag
      // back off.
      if (other.getIsCancelled() != false) {
        setIsCancelled(other.getIsCancelled());
      }
      if (!other.getCalendarId().isEmpty()) {
        calendarId_ = other.calendarId_;
        bitField0_ |= 0x00000200;
        onChanged();
      }
      if (other.hasRecurrence()) {
        mergeRecurrence(other.getRecurrence());
      }
      if (!other.getDescription().isEmpty()) {
        description_ = other.description_;
        bitField0_ |= 0x00000800;
        onChanged();
      }
      if (requiredAttendeesBuilder_ == null) {
        // Lists append. If this builder's list is empty it adopts other's list without copying and
        // clears the ownership bit. Example: this empty, other [a, b]: the list is shared; a later
        // add of c first copies it, giving [a, b, c], and other keeps [a, b].
        if (!other.requiredAttendees_.isEmpty()) {
          if (requiredAttendees_.isEmpty()) {
            requiredAttendees_ = other.requiredAttendees_;
            bitField0_ = (bitField0_ & ~0x00001000);
          } else {
            // Both lists have elements: the builder takes its own copy if it does not have one
            // yet, then appends all of other's elements after its own.
            ensureRequiredAttendeesIsMutable();
            requiredAttendees_.addAll(other.requiredAttendees_);
          }
          onChanged();
        }
      } else {
        if (!other.requiredAttendees_.isEmpty()) {
          // An empty nested list builder is disposed and replaced by other's shared list. It is
          // recreated only when the always-use flag forces it; otherwise list mode returns until a
          // nested builder is asked for again.
          if (requiredAttendeesBuilder_.isEmpty()) {
            requiredAttendeesBuilder_.dispose();
            requiredAttendeesBuilder_ = null;
            requiredAttendees_ = other.requiredAttendees_;
            bitField0_ = (bitField0_ & ~0x00001000);
            requiredAttendeesBuilder_ = 
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getRequiredAttendeesFieldBuilder() : null;
          } else {
            requiredAttendeesBuilder_.addAllMessages(other.requiredAttendees_);
          }
        }
      }
      if (optionalAttendeesBuilder_ == null) {
        if (!other.optionalAttendees_.isEmpty()) {
          if (optionalAttendees_.isEmpty()) {
            optionalAttendees_ = other.optionalAttendees_;
            bitField0_ = (bitField0_ & ~0x00002000);
          } else {
            ensureOptionalAttendeesIsMutable();
            optionalAttendees_.addAll(other.optionalAttendees_);
          }
          onChanged();
        }
      } else {
        if (!other.optionalAttendees_.isEmpty()) {
          if (optionalAttendeesBuilder_.isEmpty()) {
            optionalAttendeesBuilder_.dispose();
            optionalAttendeesBuilder_ = null;
            optionalAttendees_ = other.optionalAttendees_;
            bitField0_ = (bitField0_ & ~0x00002000);
            optionalAttendeesBuilder_ = 
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getOptionalAttendeesFieldBuilder() : null;
          } else {
            optionalAttendeesBuilder_.addAllMessages(other.optionalAttendees_);
          }
        }
      }
      if (!other.getIsAllDayEvent().isEmpty()) {
        isAllDayEvent_ = other.isAllDayEvent_;
        bitField0_ |= 0x00004000;
        onChanged();
      }
      // Unknown fields are merged too, then one more change notification is sent for the merge as
      // a whole.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // No field is required, so a builder is always considered complete.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry fails at once with NullPointerException, before any input is consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        // Each tag packs field number and wire type as (number << 3) | type. Length-delimited
        // fields use type 2, so field 1 gives 10 and field 15 gives 122; a varint field uses type
        // 0.
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 means the input is exhausted, which ends the loop normally.
            case 0:
              done = true;
              break;
            case 10: {
              // Text fields must be valid UTF-8; readStringRequireUtf8 throws
              // InvalidProtocolBufferException otherwise. A repeated occurrence of the same tag
              // overwrites the earlier value.
              id_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000001;
              break;
            } // case 10
            case 18: {
              // The sub-message is read into the nested field builder, created here if absent. A
              // second startDate record on the wire therefore merges into the first instead of
              // replacing it.
              input.readMessage(
                  getStartDateFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            case 26: {
              input.readMessage(
                  getEndDateFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000004;
              break;
            } // case 26
            case 34: {
              subject_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000008;
              break;
            } // case 34
            case 42: {
              location_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000010;
              break;
            } // case 42
            case 50: {
              input.readMessage(
                  getOrganizerFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000020;
              break;
            } // case 50
            case 58: {
              appointmentType_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000040;
              break;
            } // case 58
            case 66: {
              meetingResponse_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000080;
              break;
            } // case 66
            case 72: {
              // Tag 72 is field 9 with varint type 0: (9 << 3) | 0.
              isCancelled_ = input.readBool();
              bitField0_ |= 0x00000100;
              break;
            } // case 72
            case 82: {
              calendarId_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000200;
              break;
            } // case 82
            case 90: {
              input.readMessage(
                  getRecurrenceFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000400;
              break;
            } // case 90
            case 98: {
              description_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000800;
              break;
            } // case 98
            case 106: {
              // Tag 106 is field 13, length-delimited. Each record is parsed as a standalone
              // Attendee and appended, so n records yield a list of n elements in wire order.
              Attendee m =
                  input.readMessage(
                      Attendee.parser(),
                      extensionRegistry);
              if (requiredAttendeesBuilder_ == null) {
                ensureRequiredAttendeesIsMutable();
                requiredAttendees_.add(m);
              } else {
                requiredAttendeesBuilder_.addMessage(m);
              }
              break;
            } // case 106
            case 114: {
              Attendee m =
                  input.readMessage(
                      Attendee.parser(),
                      extensionRegistry);
              if (optionalAttendeesBuilder_ == null) {
                ensureOptionalAttendeesIsMutable();
                optionalAttendees_.add(m);
              } else {
                optionalAttendeesBuilder_.addMessage(m);
              }
              break;
            } // case 114
            case 122: {
              isAllDayEvent_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00004000;
              break;
            } // case 122
            default: {
              // Unrecognised tags are kept in the unknown-field set. parseUnknownField returns
              // false only on an end-group tag, which also stops the loop.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // If the parse failure wraps an underlying IOException, that IOException is rethrown
        // rather than the wrapper.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing throws, so a parent builder is notified about the fields that
        // were read before the failure; those values stay in this builder.
        onChanged();
      } // finally
      return this;
    }
    /**
     * One bit per field in declaration order: 0x1 id, 0x2 startDate, 0x4 endDate, 0x8 subject,
     * 0x10 location, 0x20 organizer, 0x40 appointmentType, 0x80 meetingResponse, 0x100
     * isCancelled, 0x200 calendarId, 0x400 recurrence, 0x800 description, 0x4000 isAllDayEvent.
     * Bits 0x1000 and 0x2000 mean this builder owns a private mutable copy of the required or
     * optional attendee list.
     */
    private int bitField0_;

    /**
     * Unlike the message field, not volatile: a builder is used by one thread at a time.
     */
    private Object id_ = "";
    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    public String getId() {
      // Same caching as the message getter with the branches reversed: bytes are decoded once and
      // the String replaces them.
      Object ref = id_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        id_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    public ByteString
        getIdBytes() {
      Object ref = id_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        id_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string id = 1;</code>
     * @param value The id to set.
     * @return This builder for chaining.
     */
    public Builder setId(
        String value) {
      // Null is rejected before any state changes.
      if (value == null) { throw new NullPointerException(); }
      id_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>string id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearId() {
      // Resets to the default's "" and clears bit 0x1, so buildPartial0 leaves the message's own
      // "" in place.
      id_ = getDefaultInstance().getId();
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
      return this;
    }
    /**
     * <code>string id = 1;</code>
     * @param value The bytes for id to set.
     * @return This builder for chaining.
     */
    public Builder setIdBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Rejects bytes that are not valid UTF-8 by throwing, so the stored ByteString always
      // decodes cleanly in getId.
      checkByteStringIsUtf8(value);
      id_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }

    /**
     * Plain storage for startDate, used until startDateBuilder_ is created. From then on this
     * field is null and all reads and writes go through the nested builder.
     */
    private Timestamp startDate_;
    private SingleFieldBuilderV3<
        Timestamp, Timestamp.Builder, TimestampOrBuilder> startDateBuilder_;
    /**
     * <code>.google.protobuf.Timestamp startDate = 2;</code>
     * @return Whether the startDate field is set.
     */
    public boolean hasStartDate() {
      // Builder bit 0x2 becomes message bit 0x1 in buildPartial0.
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>.google.protobuf.Timestamp startDate = 2;</code>
     * @return The startDate.
     */
    public Timestamp getStartDate() {
      // Reads go to whichever holder is current, so the value is the same before and after the
      // nested builder is created.
      if (startDateBuilder_ == null) {
        return startDate_ == null ? Timestamp.getDefaultInstance() : startDate_;
      } else {
        return startDateBuilder_.getMessage();
      }
    }
    /**
     * <code>.google.protobuf.Timestamp startDate = 2;</code>
     */
    public Builder setStartDate(Timestamp value) {
      // Null is checked only when no nested builder exists; with one, the value goes straight to
      // setMessage.
      if (startDateBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        startDate_ = value;
      } else {
        startDateBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>.google.protobuf.Timestamp startDate = 2;</code>
     */
    public Builder setStartDate(
        Timestamp.Builder builderForValue) {
      if (startDateBuilder_ == null) {
        // Takes a snapshot: later changes to builderForValue are not seen by this builder.
        startDate_ = builderForValue.build();
      } else {
        startDateBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>.google.protobuf.Timestamp startDate = 2;</code>
     */
    public Builder mergeStartDate(Timestamp value) {
      if (startDateBuilder_ == null) {
        // Merges field by field only when a non-default value is already stored. Otherwise the
        // incoming Timestamp simply replaces the stored one, which avoids creating a nested
        // builder for a first assignment.
        if (((bitField0_ & 0x00000002) != 0) &&
          startDate_ != null &&
          startDate_ != Timestamp.getDefaultInstance()) {
          getStartDateBuilder().mergeFrom(value);
        } else {
          startDate_ = value;
        }
      } else {
        startDateBuilder_.mergeFrom(value);
      }
      // After a plain replacement startDate_ holds the value, so the presence bit is set; the
      // merge branch set it already through getStartDateBuilder.
      if (startDate_ != null) {
        bitField0_ |= 0x00000002;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.google.protobuf.Timestamp startDate = 2;</code>
     */
    public Builder clearStartDate() {
      // Clears the bit and both holders, and disposes any nested builder so it stops reporting to
      // this one.
      bitField0_ = (bitField0_ & ~0x00000002);
      startDate_ = null;
      if (startDateBuilder_ != null) {
        startDateBuilder_.dispose();
        startDateBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.google.protobuf.Timestamp startDate = 2;</code>
     */
    public Timestamp.Builder getStartDateBuilder() {
      // Asking for the nested builder marks startDate present even if nothing is changed. The
      // message then carries an explicit default Timestamp that writeTo emits.
      bitField0_ |= 0x00000002;
      onChanged();
      return getStartDateFieldBuilder().getBuilder();
    }
    /**
     * <code>.google.protobuf.Timestamp startDate = 2;</code>
     */
    public TimestampOrBuilder getStartDateOrBuilder() {
      // With a nested builder this is a live read-only view that follows later edits; otherwise it
      // is the stored value or the default.
      if (startDateBuilder_ != null) {
        return startDateBuilder_.getMessageOrBuilder();
      } else {
        return startDate_ == null ?
            Timestamp.getDefaultInstance() : startDate_;
      }
    }
    /**
     * <code>.google.protobuf.Timestamp startDate = 2;</code>
     */
    private SingleFieldBuilderV3<
        Timestamp, Timestamp.Builder, TimestampOrBuilder> 
        getStartDateFieldBuilder() {
      if (startDateBuilder_ == null) {
        // Created on first request and seeded with the current value, or the default when unset.
        // isClean reports whether changes are already pending. The plain field is then nulled so
        // the nested builder becomes the single holder.
        startDateBuilder_ = new SingleFieldBuilderV3<
            Timestamp, Timestamp.Builder, TimestampOrBuilder>(
                getStartDate(),
                getParentForChildren(),
                isClean());
        startDate_ = null;
      }
      return startDateBuilder_;
    }

    /**
     * Holds endDate like startDate_ holds startDate, with builder bit 0x4 mapped to message bit
     * 0x2.
     */
    private Timestamp endDate_;
    private SingleFieldBuilderV3<
        Timestamp, Timestamp.Builder, TimestampOrBuilder> endDateBuilder_;
    /**
     * <code>.google.protobuf.Timestamp endDate = 3;</code>
     * @return Whether the endDate field is set.
     */
    public boolean hasEndDate() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>.google.protobuf.Timestamp endDate = 3;</code>
     * @return The endDate.
     */
    public Timestamp getEndDate() {
      if (endDateBuilder_ == null) {
        return endDate_ == null ? Timestamp.getDefaultInstance() : endDate_;
      } else {
        return endDateBuilder_.getMessage();
      }
    }
    /**
     * <code>.google.protobuf.Timestamp endDate = 3;</code>
     */
    public Builder setEndDate(Timestamp value) {
      if (endDateBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        endDate_ = value;
      } else {
        endDateBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>.google.protobuf.Timestamp endDate = 3;</code>
     */
    public Builder setEndDate(
        Timestamp.Builder builderForValue) {
      if (endDateBuilder_ == null) {
        endDate_ = builderForValue.build();
      } else {
        endDateBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>.google.protobuf.Timestamp endDate = 3;</code>
     */
    public Builder mergeEndDate(Timestamp value) {
      if (endDateBuilder_ == null) {
        // Same rule as mergeStartDate: an existing non-default endDate is merged field by field,
        // otherwise replaced.
        if (((bitField0_ & 0x00000004) != 0) &&
          endDate_ != null &&
          endDate_ != Timestamp.getDefaultInstance()) {
          getEndDateBuilder().mergeFrom(value);
        } else {
          endDate_ = value;
        }
      } else {
        endDateBuilder_.mergeFrom(value);
      }
      if (endDate_ != null) {
        bitField0_ |= 0x00000004;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.google.protobuf.Timestamp endDate = 3;</code>
     */
    public Builder clearEndDate() {
      bitField0_ = (bitField0_ & ~0x00000004);
      endDate_ = null;
      if (endDateBuilder_ != null) {
        endDateBuilder_.dispose();
        endDateBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.google.protobuf.Timestamp endDate = 3;</code>
     */
    public Timestamp.Builder getEndDateBuilder() {
      // Marks endDate present as a side effect, as getStartDateBuilder does for startDate.
      bitField0_ |= 0x00000004;
      onChanged();
      return getEndDateFieldBuilder().getBuilder();
    }
    /**
     * <code>.google.protobuf.Timestamp endDate = 3;</code>
     */
    public TimestampOrBuilder getEndDateOrBuilder() {
      if (endDateBuilder_ != null) {
        return endDateBuilder_.getMessageOrBuilder();
      } else {
        return endDate_ == null ?
            Timestamp.getDefaultInstance() : endDate_;
      }
    }
    /**
     * <code>.google.protobuf.Timestamp endDate = 3;</code>
     */
    private SingleFieldBuilderV3<
        Timestamp, Timestamp.Builder, TimestampOrBuilder> 
        getEndDateFieldBuilder() {
      if (endDateBuilder_ == null) {
        // Seeds the nested builder with the current endDate, then empties the plain field so the
        // builder is its only holder.
        endDateBuilder_ = new SingleFieldBuilderV3<
            Timestamp, Timestamp.Builder, TimestampOrBuilder>(
                getEndDate(),
                getParentForChildren(),
                isClean());
        endDate_ = null;
      }
      return endDateBuilder_;
    }

    /**
     * Tracked by builder bit 0x8.
     */
    private Object subject_ = "";
    /**
     * <code>string subject = 4;</code>
     * @return The subject.
     */
    public String getSubject() {
      Object ref = subject_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        subject_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string subject = 4;</code>
     * @return The bytes for subject.
     */
    public ByteString
        getSubjectBytes() {
      Object ref = subject_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        subject_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string subject = 4;</code>
     * @param value The subject to set.
     * @return This builder for chaining.
     */
    public Builder setSubject(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      subject_ = value;
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>string subject = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearSubject() {
      // Restores the default "" and drops bit 0x8, so a later mergeFrom or buildPartial sees
      // subject as unset.
      subject_ = getDefaultInstance().getSubject();
      bitField0_ = (bitField0_ & ~0x00000008);
      onChanged();
      return this;
    }
    /**
     * <code>string subject = 4;</code>
     * @param value The bytes for subject to set.
     * @return This builder for chaining.
     */
    public Builder setSubjectBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Invalid UTF-8 is refused before the bytes are stored.
      checkByteStringIsUtf8(value);
      subject_ = value;
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }

    /**
     * Tracked by builder bit 0x10.
     */
    private Object location_ = "";
    /**
     * <code>string location = 5;</code>
     * @return The location.
     */
    public String getLocation() {
      Object ref = location_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        location_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string location = 5;</code>
     * @return The bytes for location.
     */
    public ByteString
        getLocationBytes() {
      Object ref = location_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        location_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string location = 5;</code>
     * @param value The location to set.
     * @return This builder for chaining.
     */
    public Builder setLocation(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      location_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>string location = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearLocation() {
      location_ = getDefaultInstance().getLocation();
      bitField0_ = (bitField0_ & ~0x00000010);
      onChanged();
      return this;
    }
    /**
     * <code>string location = 5;</code>
     * @param value The bytes for location to set.
     * @return This builder for chaining.
     */
    public Builder setLocationBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      location_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }

    /**
     * Plain storage for organizer until organizerBuilder_ exists; builder bit 0x20 maps to message
     * bit 0x4.
     */
    private Organizer organizer_;
    private SingleFieldBuilderV3<
        Organizer, Organizer.Builder, OrganizerOrBuilder> organizerBuilder_;
    /**
     * <code>Organizer organizer = 6;</code>
     * @return Whether the organizer field is set.
     */
    public boolean hasOrganizer() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>Organizer organizer = 6;</code>
     * @return The organizer.
     */
    public Organizer getOrganizer() {
      if (organizerBuilder_ == null) {
        return organizer_ == null ? Organizer.getDefaultInstance() : organizer_;
      } else {
        return organizerBuilder_.getMessage();
      }
    }
    /**
     * <code>Organizer organizer = 6;</code>
     */
    public Builder setOrganizer(Organizer value) {
      if (organizerBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        organizer_ = value;
      } else {
        organizerBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <code>Organizer organizer = 6;</code>
     */
    public Builder setOrganizer(
        Organizer.Builder builderForValue) {
      if (organizerBuilder_ == null) {
        organizer_ = builderForValue.build();
      } else {
        organizerBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <code>Organizer organizer = 6;</code>
     */
    public Builder mergeOrganizer(Organizer value) {
      if (organizerBuilder_ == null) {
        // An already-present, non-default organizer absorbs the incoming fields through its nested
        // builder; otherwise the incoming Organizer replaces it outright.
        if (((bitField0_ & 0x00000020) != 0) &&
          organizer_ != null &&
          organizer_ != Organizer.getDefaultInstance()) {
          getOrganizerBuilder().mergeFrom(value);
        } else {
          organizer_ = value;
        }
      } else {
        organizerBuilder_.mergeFrom(value);
      }
      if (organizer_ != null) {
        bitField0_ |= 0x00000020;
        onChanged();
      }
      return this;
    }
    /**
     * <code>Organizer organizer = 6;</code>
     */
    public Builder clearOrganizer() {
      bitField0_ = (bitField0_ & ~0x00000020);
      organizer_ = null;
      if (organizerBuilder_ != null) {
        organizerBuilder_.dispose();
        organizerBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>Organizer organizer = 6;</code>
     */
    public Organizer.Builder getOrganizerBuilder() {
      // Marks organizer present even if the returned builder is never edited.
      bitField0_ |= 0x00000020;
      onChanged();
      return getOrganizerFieldBuilder().getBuilder();
    }
    /**
     * <code>Organizer organizer = 6;</code>
     */
    public OrganizerOrBuilder getOrganizerOrBuilder() {
      if (organizerBuilder_ != null) {
        return organizerBuilder_.getMessageOrBuilder();
      } else {
        return organizer_ == null ?
            Organizer.getDefaultInstance() : organizer_;
      }
    }
    /**
     * <code>Organizer organizer = 6;</code>
     */
    private SingleFieldBuilderV3<
        Organizer, Organizer.Builder, OrganizerOrBuilder> 
        getOrganizerFieldBuilder() {
      if (organizerBuilder_ == null) {
        // Seeds the nested builder from the current organizer, then nulls the plain field so only
        // one holder stays.
        organizerBuilder_ = new SingleFieldBuilderV3<
            Organizer, Organizer.Builder, OrganizerOrBuilder>(
                getOrganizer(),
                getParentForChildren(),
                isClean());
        organizer_ = null;
      }
      return organizerBuilder_;
    }

    /**
     * Tracked by builder bit 0x40.
     */
    private Object appointmentType_ = "";
    /**
     * <code>string appointmentType = 7;</code>
     * @return The appointmentType.
     */
    public String getAppointmentType() {
      Object ref = appointmentType_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        appointmentType_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string appointmentType = 7;</code>
     * @return The bytes for appointmentType.
     */
    public ByteString
        getAppointmentTypeBytes() {
      Object ref = appointmentType_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        appointmentType_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string appointmentType = 7;</code>
     * @param value The appointmentType to set.
     * @return This builder for chaining.
     */
    public Builder setAppointmentType(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      appointmentType_ = value;
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * <code>string appointmentType = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearAppointmentType() {
      // Restores "" and drops bit 0x40.
      appointmentType_ = getDefaultInstance().getAppointmentType();
      bitField0_ = (bitField0_ & ~0x00000040);
      onChanged();
      return this;
    }
    /**
     * <code>string appointmentType = 7;</code>
     * @param value The bytes for appointmentType to set.
     * @return This builder for chaining.
     */
    public Builder setAppointmentTypeBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      appointmentType_ = value;
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }

    /**
     * Tracked by builder bit 0x80.
     */
    private Object meetingResponse_ = "";
    /**
     * <code>string meetingResponse = 8;</code>
     * @return The meetingResponse.
     */
    public String getMeetingResponse() {
      Object ref = meetingResponse_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        meetingResponse_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string meetingResponse = 8;</code>
     * @return The bytes for meetingResponse.
     */
    public ByteString
        getMeetingResponseBytes() {
      Object ref = meetingResponse_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        meetingResponse_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string meetingResponse = 8;</code>
     * @param value The meetingResponse to set.
     * @return This builder for chaining.
     */
    public Builder setMeetingResponse(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      meetingResponse_ = value;
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }
    /**
     * <code>string meetingResponse = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearMeetingResponse() {
      meetingResponse_ = getDefaultInstance().getMeetingResponse();
      bitField0_ = (bitField0_ & ~0x00000080);
      onChanged();
      return this;
    }
    /**
     * <code>string meetingResponse = 8;</code>
     * @param value The bytes for meetingResponse to set.
     * @return This builder for chaining.
     */
    public Builder setMeetingResponseBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      meetingResponse_ = value;
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }

    /**
     * The builder's bit 0x100 records only that a setter or the parser touched the flag.
     * buildPartial0 then copies the value, and the message still writes it only when true.
     */
    private boolean isCancelled_ ;
    /**
     * <code>bool isCancelled = 9;</code>
     * @return The isCancelled.
     */
    @Override
    public boolean getIsCancelled() {
      return isCancelled_;
    }
    /**
     * <code>bool isCancelled = 9;</code>
     * @param value The isCancelled to set.
     * @return This builder for chaining.
     */
    public Builder setIsCancelled(boolean value) {
      
      // A primitive argument cannot be null, so no check is needed; even false sets the bit.
      isCancelled_ = value;
      bitField0_ |= 0x00000100;
      onChanged();
      return this;
    }
    /**
     * <code>bool isCancelled = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsCancelled() {
      // Resets to false and drops the bit, so buildPartial0 leaves the message's false in place.
      bitField0_ = (bitField0_ & ~0x00000100);
      isCancelled_ = false;
      onChanged();
      return this;
    }

    /**
     * Tracked by builder bit 0x200.
     */
    private Object calendarId_ = "";
    /**
     * <code>string calendarId = 10;</code>
     * @return The calendarId.
     */
    public String getCalendarId() {
      Object ref = calendarId_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        calendarId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string calendarId = 10;</code>
     * @return The bytes for calendarId.
     */
    public ByteString
        getCalendarIdBytes() {
      Object ref = calendarId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        calendarId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string calendarId = 10;</code>
     * @param value The calendarId to set.
     * @return This builder for chaining.
     */
    public Builder setCalendarId(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      calendarId_ = value;
      bitField0_ |= 0x00000200;
      onChanged();
      return this;
    }
    /**
     * <code>string calendarId = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearCalendarId() {
      calendarId_ = getDefaultInstance().getCalendarId();
      bitField0_ = (bitField0_ & ~0x00000200);
      onChanged();
      return this;
    }
    /**
     * <code>string calendarId = 10;</code>
     * @param value The bytes for calendarId to set.
     * @return This builder for chaining.
     */
    public Builder setCalendarIdBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      calendarId_ = value;
      bitField0_ |= 0x00000200;
      onChanged();
      return this;
    }

    /**
     * Plain storage for recurrence until recurrenceBuilder_ exists; builder bit 0x400 maps to
     * message bit 0x8.
     */
    private Recurrence recurrence_;
    private SingleFieldBuilderV3<
        Recurrence, Recurrence.Builder, RecurrenceOrBuilder> recurrenceBuilder_;
    /**
     * <code>Recurrence recurrence = 11;</code>
     * @return Whether the recurrence field is set.
     */
    public boolean hasRecurrence() {
      return ((bitField0_ & 0x00000400) != 0);
    }
    /**
     * <code>Recurrence recurrence = 11;</code>
     * @return The recurrence.
     */
    public Recurrence getRecurrence() {
      if (recurrenceBuilder_ == null) {
        return recurrence_ == null ? Recurrence.getDefaultInstance() : recurrence_;
      } else {
        return recurrenceBuilder_.getMessage();
      }
    }
    /**
     * <code>Recurrence recurrence = 11;</code>
     */
    public Builder setRecurrence(Recurrence value) {
      if (recurrenceBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        recurrence_ = value;
      } else {
        recurrenceBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000400;
      onChanged();
      return this;
    }
    /**
     * <code>Recurrence recurrence = 11;</code>
     */
    public Builder setRecurrence(
        Recurrence.Builder builderForValue) {
      if (recurrenceBuilder_ == null) {
        recurrence_ = builderForValue.build();
      } else {
        recurrenceBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000400;
      onChanged();
      return this;
    }
    /**
     * <code>Recurrence recurrence = 11;</code>
     */
    public Builder mergeRecurrence(Recurrence value) {
      if (recurrenceBuilder_ == null) {
        // Merges into a present, non-default recurrence; otherwise the incoming value replaces it.
        if (((bitField0_ & 0x00000400) != 0) &&
          recurrence_ != null &&
          recurrence_ != Recurrence.getDefaultInstance()) {
          getRecurrenceBuilder().mergeFrom(value);
        } else {
          recurrence_ = value;
        }
      } else {
        recurrenceBuilder_.mergeFrom(value);
      }
      if (recurrence_ != null) {
        bitField0_ |= 0x00000400;
        onChanged();
      }
      return this;
    }
    /**
     * <code>Recurrence recurrence = 11;</code>
     */
    public Builder clearRecurrence() {
      bitField0_ = (bitField0_ & ~0x00000400);
      recurrence_ = null;
      if (recurrenceBuilder_ != null) {
        recurrenceBuilder_.dispose();
        recurrenceBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>Recurrence recurrence = 11;</code>
     */
    public Recurrence.Builder getRecurrenceBuilder() {
      // Marks recurrence present as a side effect of asking for its builder.
      bitField0_ |= 0x00000400;
      onChanged();
      return getRecurrenceFieldBuilder().getBuilder();
    }
    /**
     * <code>Recurrence recurrence = 11;</code>
     */
    public RecurrenceOrBuilder getRecurrenceOrBuilder() {
      if (recurrenceBuilder_ != null) {
        return recurrenceBuilder_.getMessageOrBuilder();
      } else {
        return recurrence_ == null ?
            Recurrence.getDefaultInstance() : recurrence_;
      }
    }
    /**
     * <code>Recurrence recurrence = 11;</code>
     */
    private SingleFieldBuilderV3<
        Recurrence, Recurrence.Builder, RecurrenceOrBuilder> 
        getRecurrenceFieldBuilder() {
      if (recurrenceBuilder_ == null) {
        // Seeds the nested builder from the current recurrence, then nulls the plain field.
        recurrenceBuilder_ = new SingleFieldBuilderV3<
            Recurrence, Recurrence.Builder, RecurrenceOrBuilder>(
                getRecurrence(),
                getParentForChildren(),
                isClean());
        recurrence_ = null;
      }
      return recurrenceBuilder_;
    }

    /**
     * Tracked by builder bit 0x800.
     */
    private Object description_ = "";
    /**
     * <code>string description = 12;</code>
     * @return The description.
     */
    public String getDescription() {
      Object ref = description_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        description_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string description = 12;</code>
     * @return The bytes for description.
     */
    public ByteString
        getDescriptionBytes() {
      Object ref = description_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        description_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string description = 12;</code>
     * @param value The description to set.
     * @return This builder for chaining.
     */
    public Builder setDescription(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      description_ = value;
      bitField0_ |= 0x00000800;
      onChanged();
      return this;
    }
    /**
     * <code>string description = 12;</code>
     * @return This builder for chaining.
     */
    public Builder clearDescription() {
      description_ = getDefaultInstance().getDescription();
      bitField0_ = (bitField0_ & ~0x00000800);
      onChanged();
      return this;
    }
    /**
     * <code>string description = 12;</code>
     * @param value The bytes for description to set.
     * @return This builder for chaining.
     */
    public Builder setDescriptionBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      description_ = value;
      bitField0_ |= 0x00000800;
      onChanged();
      return this;
    }

    /**
     * Starts as the shared immutable empty list and may later hold a list shared with another
     * message. Bit 0x1000 says whether this builder owns a private ArrayList it may change.
     */
    private java.util.List<Attendee> requiredAttendees_ =
      java.util.Collections.emptyList();
    private void ensureRequiredAttendeesIsMutable() {
      // Copies at most once per ownership: after the copy the bit is set and later mutations use
      // the same ArrayList until buildPartial or clear hands it off again.
      if (!((bitField0_ & 0x00001000) != 0)) {
        requiredAttendees_ = new java.util.ArrayList<Attendee>(requiredAttendees_);
        bitField0_ |= 0x00001000;
       }
    }

    /**
     * Once created, it holds the list in place of requiredAttendees_, and every list operation
     * below takes its branch.
     */
    private RepeatedFieldBuilderV3<
        Attendee, Attendee.Builder, AttendeeOrBuilder> requiredAttendeesBuilder_;

    /**
     * <code>repeated Attendee requiredAttendees = 13;</code>
     */
    public java.util.List<Attendee> getRequiredAttendeesList() {
      if (requiredAttendeesBuilder_ == null) {
        // An unmodifiable view over the current list: it shows later builder changes but cannot be
        // used to change the list.
        return java.util.Collections.unmodifiableList(requiredAttendees_);
      } else {
        return requiredAttendeesBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated Attendee requiredAttendees = 13;</code>
     */
    public int getRequiredAttendeesCount() {
      if (requiredAttendeesBuilder_ == null) {
        return requiredAttendees_.size();
      } else {
        return requiredAttendeesBuilder_.getCount();
      }
    }
    /**
     * <code>repeated Attendee requiredAttendees = 13;</code>
     */
    public Attendee getRequiredAttendees(int index) {
      if (requiredAttendeesBuilder_ == null) {
        return requiredAttendees_.get(index);
      } else {
        return requiredAttendeesBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated Attendee requiredAttendees = 13;</code>
     */
    public Builder setRequiredAttendees(
        int index, Attendee value) {
      if (requiredAttendeesBuilder_ == null) {
        // Null elements are refused. set replaces in place, and an index outside the list throws
        // from the List implementation.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureRequiredAttendeesIsMutable();
        requiredAttendees_.set(index, value);
        onChanged();
      } else {
        requiredAttendeesBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated Attendee requiredAttendees = 13;</code>
     */
    public Builder setRequiredAttendees(
        int index, Attendee.Builder builderForValue) {
      if (requiredAttendeesBuilder_ == null) {
        ensureRequiredAttendeesIsMutable();
        // The passed builder is built immediately, so later edits to it are not reflected.
        requiredAttendees_.set(index, builderForValue.build());
        onChanged();
      } else {
        requiredAttendeesBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated Attendee requiredAttendees = 13;</code>
     */
    public Builder addRequiredAttendees(Attendee value) {
      if (requiredAttendeesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureRequiredAttendeesIsMutable();
        // Appends after taking a private copy if the builder did not own the list yet.
        requiredAttendees_.add(value);
        onChanged();
      } else {
        requiredAttendeesBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated Attendee requiredAttendees = 13;</code>
     */
    public Builder addRequiredAttendees(
        int index, Attendee value) {
      if (requiredAttendeesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureRequiredAttendeesIsMutable();
        // Inserts at index, shifting later elements right; index may equal the current size.
        requiredAttendees_.add(index, value);
        onChanged();
      } else {
        requiredAttendeesBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated Attendee requiredAttendees = 13;</code>
     */
    public Builder addRequiredAttendees(
        Attendee.Builder builderForValue) {
      if (requiredAttendeesBuilder_ == null) {
        ensureRequiredAttendeesIsMutable();
        requiredAttendees_.add(builderForValue.build());
        onChanged();
      } else {
        requiredAttendeesBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated Attendee requiredAttendees = 13;</code>
     */
    public Builder addRequiredAttendees(
        int index, Attendee.Builder builderForValue) {
      if (requiredAttendeesBuilder_ == null) {
        ensureRequiredAttendeesIsMutable();
        requiredAttendees_.add(index, builderForValue.build());
        onChanged();
      } else {
        requiredAttendeesBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated Attendee requiredAttendees = 13;</code>
     */
    public Builder addAllRequiredAttendees(
        Iterable<? extends Attendee> values) {
      if (requiredAttendeesBuilder_ == null) {
        ensureRequiredAttendeesIsMutable();
        // Adds every element in iteration order into the builder's own list.
        AbstractMessageLite.Builder.addAll(
            values, requiredAttendees_);
        onChanged();
      } else {
        requiredAttendeesBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated Attendee requiredAttendees = 13;</code>
     */
    public Builder clearRequiredAttendees() {
      if (requiredAttendeesBuilder_ == null) {
        // Returns to the shared empty list and drops the ownership bit instead of emptying the old
        // list, which a built message may still share.
        requiredAttendees_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00001000);
        onChanged();
      } else {
        requiredAttendeesBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated Attendee requiredAttendees = 13;</code>
     */
    public Builder removeRequiredAttendees(int index) {
      if (requiredAttendeesBuilder_ == null) {
        ensureRequiredAttendeesIsMutable();
        // Removes by position, shifting later elements left.
        requiredAttendees_.remove(index);
        onChanged();
      } else {
        requiredAttendeesBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated Attendee requiredAttendees = 13;</code>
     */
    public Attendee.Builder getRequiredAttendeesBuilder(
        int index) {
      // Forces the switch to a nested list builder; from then on every list operation goes through
      // it, including after clearRequiredAttendees.
      return getRequiredAttendeesFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated Attendee requiredAttendees = 13;</code>
     */
    public AttendeeOrBuilder getRequiredAttendeesOrBuilder(
        int index) {
      if (requiredAttendeesBuilder_ == null) {
        // Reads directly from whichever holder is current.
        return requiredAttendees_.get(index);  } else {
        return requiredAttendeesBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated Attendee requiredAttendees = 13;</code>
     */
    public java.util.List<? extends AttendeeOrBuilder>
         getRequiredAttendeesOrBuilderList() {
      if (requiredAttendeesBuilder_ != null) {
        return requiredAttendeesBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(requiredAttendees_);
      }
    }
    /**
     * <code>repeated Attendee requiredAttendees = 13;</code>
     */
    public Attendee.Builder addRequiredAttendeesBuilder() {
      // Appends a new default Attendee and returns its builder; edits made through it show up in
      // the next build.
      return getRequiredAttendeesFieldBuilder().addBuilder(
          Attendee.getDefaultInstance());
    }
    /**
     * <code>repeated Attendee requiredAttendees = 13;</code>
     */
    public Attendee.Builder addRequiredAttendeesBuilder(
        int index) {
      // Inserts a default Attendee at index and returns its builder for editing.
      return getRequiredAttendeesFieldBuilder().addBuilder(
          index, Attendee.getDefaultInstance());
    }
    /**
     * <code>repeated Attendee requiredAttendees = 13;</code>
     */
    public java.util.List<Attendee.Builder>
         getRequiredAttendeesBuilderList() {
      // Each element is exposed as a builder, which forces nested-builder mode.
      return getRequiredAttendeesFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        Attendee, Attendee.Builder, AttendeeOrBuilder>
        getRequiredAttendeesFieldBuilder() {
      if (requiredAttendeesBuilder_ == null) {
        // Passes the list together with the ownership bit, so the nested builder knows whether the
        // list is its own or must be copied before changing it.
        requiredAttendeesBuilder_ = new RepeatedFieldBuilderV3<
            Attendee, Attendee.Builder, AttendeeOrBuilder>(
                requiredAttendees_,
                ((bitField0_ & 0x00001000) != 0),
                getParentForChildren(),
                isClean());
        // Nulled so the nested builder is the only holder of the elements.
        requiredAttendees_ = null;
      }
      return requiredAttendeesBuilder_;
    }

    /**
     * Mirrors requiredAttendees_, with bit 0x2000 marking a private mutable copy.
     */
    private java.util.List<Attendee> optionalAttendees_ =
      java.util.Collections.emptyList();
    private void ensureOptionalAttendeesIsMutable() {
      // Copy-on-first-write: one copy per ownership period; afterwards the bit is set and the same
      // ArrayList is reused.
      if (!((bitField0_ & 0x00002000) != 0)) {
        optionalAttendees_ = new java.util.ArrayList<Attendee>(optionalAttendees_);
        bitField0_ |= 0x00002000;
       }
    }

    private RepeatedFieldBuilderV3<
        Attendee, Attendee.Builder, AttendeeOrBuilder> optionalAttendeesBuilder_;

    /**
     * <code>repeated Attendee optionalAttendees = 14;</code>
     */
    public java.util.List<Attendee> getOptionalAttendeesList() {
      if (optionalAttendeesBuilder_ == null) {
        // A read-only view that follows later changes to the builder's list.
        return java.util.Collections.unmodifiableList(optionalAttendees_);
      } else {
        return optionalAttendeesBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated Attendee optionalAttendees = 14;</code>
     */
    public int getOptionalAttendeesCount() {
      if (optionalAttendeesBuilder_ == null) {
        return optionalAttendees_.size();
      } else {
        return optionalAttendeesBuilder_.getCount();
      }
    }
    /**
     * <code>repeated Attendee optionalAttendees = 14;</code>
     */
    public Attendee getOptionalAttendees(int index) {
      if (optionalAttendeesBuilder_ == null) {
        return optionalAttendees_.get(index);
      } else {
        return optionalAttendeesBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated Attendee optionalAttendees = 14;</code>
     */
    public Builder setOptionalAttendees(
        int index, Attendee value) {
      if (optionalAttendeesBuilder_ == null) {
        // Null elements are refused before any copy is made.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureOptionalAttendeesIsMutable();
        optionalAttendees_.set(index, value);
        onChanged();
      } else {
        optionalAttendeesBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated Attendee optionalAttendees = 14;</code>
     */
    public Builder setOptionalAttendees(
        int index, Attendee.Builder builderForValue) {
      if (optionalAttendeesBuilder_ == null) {
        ensureOptionalAttendeesIsMutable();
        optionalAttendees_.set(index, builderForValue.build());
        onChanged();
      } else {
        optionalAttendeesBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated Attendee optionalAttendees = 14;</code>
     */
    public Builder addOptionalAttendees(Attendee value) {
      if (optionalAttendeesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureOptionalAttendeesIsMutable();
        // Appends after making sure this builder owns the list.
        optionalAttendees_.add(value);
        onChanged();
      } else {
        optionalAttendeesBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated Attendee optionalAttendees = 14;</code>
     */
    public Builder addOptionalAttendees(
        int index, Attendee value) {
      if (optionalAttendeesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureOptionalAttendeesIsMutable();
        optionalAttendees_.add(index, value);
        onChanged();
      } else {
        optionalAttendeesBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated Attendee optionalAttendees = 14;</code>
     */
    public Builder addOptionalAttendees(
        Attendee.Builder builderForValue) {
      if (optionalAttendeesBuilder_ == null) {
        ensureOptionalAttendeesIsMutable();
        optionalAttendees_.add(builderForValue.build());
        onChanged();
      } else {
        optionalAttendeesBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated Attendee optionalAttendees = 14;</code>
     */
    public Builder addOptionalAttendees(
        int index, Attendee.Builder builderForValue) {
      if (optionalAttendeesBuilder_ == null) {
        ensureOptionalAttendeesIsMutable();
        optionalAttendees_.add(index, builderForValue.build());
        onChanged();
      } else {
        optionalAttendeesBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated Attendee optionalAttendees = 14;</code>
     */
    public Builder addAllOptionalAttendees(
        Iterable<? extends Attendee> values) {
      if (optionalAttendeesBuilder_ == null) {
        ensureOptionalAttendeesIsMutable();
        // Appends all given elements in order into the owned list.
        AbstractMessageLite.Builder.addAll(
            values, optionalAttendees_);
        onChanged();
      } else {
        optionalAttendeesBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated Attendee optionalAttendees = 14;</code>
     */
    public Builder clearOptionalAttendees() {
      if (optionalAttendeesBuilder_ == null) {
        // Replaces rather than empties the list, since a built message may still share the old
        // one.
        optionalAttendees_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00002000);
        onChanged();
      } else {
        optionalAttendeesBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated Attendee optionalAttendees = 14;</code>
     */
    public Builder removeOptionalAttendees(int index) {
      if (optionalAttendeesBuilder_ == null) {
        ensureOptionalAttendeesIsMutable();
        optionalAttendees_.remove(index);
        onChanged();
      } else {
        optionalAttendeesBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated Attendee optionalAttendees = 14;</code>
     */
    public Attendee.Builder getOptionalAttendeesBuilder(
        int index) {
      // Switches the optional list into nested-builder mode for good.
      return getOptionalAttendeesFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated Attendee optionalAttendees = 14;</code>
     */
    public AttendeeOrBuilder getOptionalAttendeesOrBuilder(
        int index) {
      if (optionalAttendeesBuilder_ == null) {
        return optionalAttendees_.get(index);  } else {
        return optionalAttendeesBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated Attendee optionalAttendees = 14;</code>
     */
    public java.util.List<? extends AttendeeOrBuilder>
         getOptionalAttendeesOrBuilderList() {
      if (optionalAttendeesBuilder_ != null) {
        return optionalAttendeesBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(optionalAttendees_);
      }
    }
    /**
     * <code>repeated Attendee optionalAttendees = 14;</code>
     */
    public Attendee.Builder addOptionalAttendeesBuilder() {
      // Appends a default Attendee and returns its live builder.
      return getOptionalAttendeesFieldBuilder().addBuilder(
          Attendee.getDefaultInstance());
    }
    /**
     * <code>repeated Attendee optionalAttendees = 14;</code>
     */
    public Attendee.Builder addOptionalAttendeesBuilder(
        int index) {
      return getOptionalAttendeesFieldBuilder().addBuilder(
          index, Attendee.getDefaultInstance());
    }
    /**
     * <code>repeated Attendee optionalAttendees = 14;</code>
     */
    public java.util.List<Attendee.Builder>
         getOptionalAttendeesBuilderList() {
      return getOptionalAttendeesFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        Attendee, Attendee.Builder, AttendeeOrBuilder>
        getOptionalAttendeesFieldBuilder() {
      if (optionalAttendeesBuilder_ == null) {
        // The ownership bit tells the nested builder whether the handed-over list may be changed
        // in place.
        optionalAttendeesBuilder_ = new RepeatedFieldBuilderV3<
            Attendee, Attendee.Builder, AttendeeOrBuilder>(
                optionalAttendees_,
                ((bitField0_ & 0x00002000) != 0),
                getParentForChildren(),
                isClean());
        optionalAttendees_ = null;
      }
      return optionalAttendeesBuilder_;
    }

    /**
     * Tracked by builder bit 0x4000; bits 0x1000 and 0x2000 in between belong to the two attendee
     * lists.
     */
    private Object isAllDayEvent_ = "";
    /**
     * <code>string isAllDayEvent = 15;</code>
     * @return The isAllDayEvent.
     */
    public String getIsAllDayEvent() {
      Object ref = isAllDayEvent_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        isAllDayEvent_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string isAllDayEvent = 15;</code>
     * @return The bytes for isAllDayEvent.
     */
    public ByteString
        getIsAllDayEventBytes() {
      Object ref = isAllDayEvent_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        isAllDayEvent_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string isAllDayEvent = 15;</code>
     * @param value The isAllDayEvent to set.
     * @return This builder for chaining.
     */
    public Builder setIsAllDayEvent(
        String value) {
      // Rejects null, stores the text and sets bit 0x4000.
      if (value == null) { throw new NullPointerException(); }
      isAllDayEvent_ = value;
      bitField0_ |= 0x00004000;
      onChanged();
      return this;
    }
    /**
     * <code>string isAllDayEvent = 15;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsAllDayEvent() {
      // Restores "" and clears bit 0x4000.
      isAllDayEvent_ = getDefaultInstance().getIsAllDayEvent();
      bitField0_ = (bitField0_ & ~0x00004000);
      onChanged();
      return this;
    }
    /**
     * <code>string isAllDayEvent = 15;</code>
     * @param value The bytes for isAllDayEvent to set.
     * @return This builder for chaining.
     */
    public Builder setIsAllDayEventBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Bytes must be valid UTF-8 before they are stored.
      checkByteStringIsUtf8(value);
      isAllDayEvent_ = value;
      bitField0_ |= 0x00004000;
      onChanged();
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      // Declared final so the unknown-field handling of the superclass cannot be changed further;
      // it returns Builder for chaining.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

  }

  /**
   * Created once when the class loads, with every string "", both lists empty and no sub-message
   * present. It is the starting point for newBuilder and the target of the default-instance
   * shortcuts in toBuilder and mergeFrom.
   */
  private static final CalendarEvent DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CalendarEvent();
  }

  public static CalendarEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<CalendarEvent>
      PARSER = new com.google.protobuf.AbstractParser<CalendarEvent>() {
    @Override
    public CalendarEvent parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each parse starts from a fresh builder, so no state carries over between parses.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // Malformed input rethrows with whatever was read so far attached as the unfinished
        // message.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // A completeness failure is reported as a protocol-buffer parse error, again carrying the
        // partial message.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Any other read failure is wrapped in a parse error carrying the partial message.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // Uses buildPartial, not build, so no completeness check runs; for this type that check
      // always passes anyway.
      return builder.buildPartial();
    }
  };

  /**
   * Shared, stateless parser.
   */
  public static com.google.protobuf.Parser<CalendarEvent> parser() {
    return PARSER;
  }

  @Override
  public com.google.protobuf.Parser<CalendarEvent> getParserForType() {
    // The same parser is returned for the instance.
    return PARSER;
  }

  @Override
  public CalendarEvent getDefaultInstanceForType() {
    // Every instance reports the one shared default.
    return DEFAULT_INSTANCE;
  }

}
