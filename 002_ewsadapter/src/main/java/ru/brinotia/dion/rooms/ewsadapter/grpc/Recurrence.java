/*
 * Holds one calendar recurrence rule as an immutable protobuf message: a pattern, optional start
 * and end timestamps, an occurrence count, an interval, a list of weekdays, the first day of the
 * week, a weekday index, a day of the month and a month. Incoming bytes go through PARSER into
 * Builder.mergeFrom(CodedInputStream), and buildPartial then copies the builder's state into a new
 * message. Outgoing bytes come from getSerializedSize, which caches sizes, followed by writeTo,
 * which reads those caches. The builder records every field it has set in its own bit mask. The
 * weekday list is shared between a builder and the messages it builds until the builder next
 * changes it, at which point it copies the list first.
 */
package ru.brinotia.dion.rooms.ewsadapter.grpc;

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
import java.util.Iterator;
import java.util.List;

/**
 * Instances never change after they are built, so the serialized size and the hash code can be
 * cached in inherited fields. All changes go through Builder.
 */
public final class Recurrence extends GeneratedMessageV3 implements RecurrenceOrBuilder {
   private static final long serialVersionUID = 0L;
   /**
    * Presence bits for the two message-typed fields only. Bit 1 means startDate_ was set and bit 2
    * means endDate_ was set. buildPartial0 fills these bits in from the builder's own bits 2 and
    * 4.
    */
   private int bitField0_;
   public static final int PATTERN_FIELD_NUMBER = 1;
   /**
    * The enum is stored as its raw wire number, so a number that no RecurrencePatternType constant
    * matches survives a parse and re-serialization unchanged.
    */
   private int pattern_;
   public static final int STARTDATE_FIELD_NUMBER = 2;
   private Timestamp startDate_;
   public static final int ENDDATE_FIELD_NUMBER = 3;
   private Timestamp endDate_;
   public static final int NUMBEROFOCCURRENCES_FIELD_NUMBER = 4;
   private int numberOfOccurrences_;
   public static final int INTERVAL_FIELD_NUMBER = 5;
   private int interval_;
   public static final int DAYSOFTHEWEEK_FIELD_NUMBER = 6;
   /**
    * Raw enum numbers for repeated field 6. A built message holds either the unmodifiable list
    * handed over by its builder or an empty list, and it never adds to the list itself.
    */
   private List<Integer> daysOfTheWeek_;
   /**
    * Turns one raw weekday number into its enum constant for the typed list views. Any number
    * without a constant becomes UNRECOGNIZED instead of null, so callers of the typed getters
    * never see a null element.
    */
   private static final Internal.ListAdapter.Converter<Integer, DayOfTheWeek> daysOfTheWeek_converter_ = new Internal.ListAdapter.Converter<Integer, DayOfTheWeek>() {
      public DayOfTheWeek convert(Integer from) {
         DayOfTheWeek result = DayOfTheWeek.forNumber(from);
         return result == null ? DayOfTheWeek.UNRECOGNIZED : result;
      }
   };
   /**
    * Byte length of the packed weekday payload, without its tag and length prefix. It is written
    * only by getSerializedSize and read by writeTo as the length prefix, so it is valid only after
    * getSerializedSize has run on this instance.
    */
   private int daysOfTheWeekMemoizedSerializedSize;
   public static final int FIRSTDAYOFWEEK_FIELD_NUMBER = 7;
   private int firstDayOfWeek_;
   public static final int DAYOFTHEWEEKINDEX_FIELD_NUMBER = 8;
   private int dayOfTheWeekIndex_;
   public static final int DAYOFMONTH_FIELD_NUMBER = 9;
   private int dayOfMonth_;
   public static final int MONTH_FIELD_NUMBER = 10;
   private int month_;
   /**
    * Cache for isInitialized: -1 means not yet computed and 1 means initialized. The constructors
    * start it at -1.
    */
   private byte memoizedIsInitialized;
   /**
    * Shared empty message returned by getDefaultInstance. newBuilder starts from it, and
    * mergeFrom(Recurrence) treats it as a no-op source.
    */
   private static final Recurrence DEFAULT_INSTANCE = new Recurrence();
   /**
    * Parser shared by every static parseFrom overload. It always goes through a fresh Builder, so
    * parsing follows exactly the same field rules as Builder.mergeFrom.
    */
   private static final Parser<Recurrence> PARSER = new AbstractParser<Recurrence>() {
      public Recurrence parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         Builder builder = Recurrence.newBuilder();

         try {
            builder.mergeFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            // Whatever fields were decoded before the failure are built and attached to the
            // exception, so a caller can inspect the partial message.
            throw e.setUnfinishedMessage(builder.buildPartial());
         } catch (UninitializedMessageException e) {
            // A missing-field failure is converted into the same InvalidProtocolBufferException
            // type, so callers handle only one parse error type.
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
         } catch (IOException e) {
            // Any other I/O failure is wrapped in the same way, again with the partial message
            // attached.
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
         }

         // buildPartial is used instead of build, so no initialization check runs here. The static
         // helpers that call this parser may still apply their own check.
         return builder.buildPartial();
      }
   };

   /**
    * Used by Builder.buildPartial. Scalar fields start at Java defaults of zero and null, and the
    * builder then copies in only the fields it has marked as set.
    */
   private Recurrence(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
   }

   /**
    * Builds the empty default instance: every enum is 0, both timestamps are null, and the weekday
    * list is empty.
    */
   private Recurrence() {
      this.memoizedIsInitialized = -1;
      this.pattern_ = 0;
      this.daysOfTheWeek_ = Collections.emptyList();
      this.firstDayOfWeek_ = 0;
      this.dayOfTheWeekIndex_ = 0;
   }

   protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new Recurrence();
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return Calendar.internal_static_calendar_Recurrence_descriptor;
   }

   protected FieldAccessorTable internalGetFieldAccessorTable() {
      return Calendar.internal_static_calendar_Recurrence_fieldAccessorTable.ensureFieldAccessorsInitialized(Recurrence.class, Builder.class);
   }

   /**
    * Returns the stored number even when no enum constant matches it. Use this when the exact
    * value must be passed on.
    */
   public int getPatternValue() {
      return this.pattern_;
   }

   /**
    * Looks the stored number up in RecurrencePatternType. For example, a number sent by a sender
    * with a newer schema that has no constant here yields UNRECOGNIZED rather than null.
    */
   public RecurrencePatternType getPattern() {
      RecurrencePatternType result = RecurrencePatternType.forNumber(this.pattern_);
      return result == null ? RecurrencePatternType.UNRECOGNIZED : result;
   }

   /**
    * Presence is tracked separately from the value, so an explicitly set empty Timestamp still
    * counts as present.
    */
   public boolean hasStartDate() {
      return (this.bitField0_ & 1) != 0;
   }

   /**
    * Never returns null: an unset start date reads as the empty Timestamp, so use hasStartDate to
    * tell "unset" apart from "set to the zero timestamp".
    */
   public Timestamp getStartDate() {
      return this.startDate_ == null ? Timestamp.getDefaultInstance() : this.startDate_;
   }

   public TimestampOrBuilder getStartDateOrBuilder() {
      return this.startDate_ == null ? Timestamp.getDefaultInstance() : this.startDate_;
   }

   public boolean hasEndDate() {
      return (this.bitField0_ & 2) != 0;
   }

   public Timestamp getEndDate() {
      return this.endDate_ == null ? Timestamp.getDefaultInstance() : this.endDate_;
   }

   public TimestampOrBuilder getEndDateOrBuilder() {
      return this.endDate_ == null ? Timestamp.getDefaultInstance() : this.endDate_;
   }

   public int getNumberOfOccurrences() {
      return this.numberOfOccurrences_;
   }

   public int getInterval() {
      return this.interval_;
   }

   /**
    * Returns a converting view over the raw list, built fresh on each call. Each element is mapped
    * through the converter when it is read.
    */
   public List<DayOfTheWeek> getDaysOfTheWeekList() {
      return new Internal.ListAdapter(this.daysOfTheWeek_, daysOfTheWeek_converter_);
   }

   public int getDaysOfTheWeekCount() {
      return this.daysOfTheWeek_.size();
   }

   public DayOfTheWeek getDaysOfTheWeek(int index) {
      return daysOfTheWeek_converter_.convert((Integer)this.daysOfTheWeek_.get(index));
   }

   /**
    * Returns the stored list itself rather than a copy, with the raw numbers, unknown ones
    * included.
    */
   public List<Integer> getDaysOfTheWeekValueList() {
      return this.daysOfTheWeek_;
   }

   public int getDaysOfTheWeekValue(int index) {
      return (Integer)this.daysOfTheWeek_.get(index);
   }

   public int getFirstDayOfWeekValue() {
      return this.firstDayOfWeek_;
   }

   public DayOfTheWeek getFirstDayOfWeek() {
      DayOfTheWeek result = DayOfTheWeek.forNumber(this.firstDayOfWeek_);
      return result == null ? DayOfTheWeek.UNRECOGNIZED : result;
   }

   public int getDayOfTheWeekIndexValue() {
      return this.dayOfTheWeekIndex_;
   }

   public DayOfTheWeekIndex getDayOfTheWeekIndex() {
      DayOfTheWeekIndex result = DayOfTheWeekIndex.forNumber(this.dayOfTheWeekIndex_);
      return result == null ? DayOfTheWeekIndex.UNRECOGNIZED : result;
   }

   public int getDayOfMonth() {
      return this.dayOfMonth_;
   }

   public int getMonth() {
      return this.month_;
   }

   /**
    * No field in this message is required, so this returns true on every call after storing 1 in
    * the cache. No code in this class ever stores 0.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   /**
    * Writes the fields in field-number order. Scalars and enums equal to their default are
    * skipped, and the timestamps are written only when their presence bit is set.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      // Called first for its side effect: it fills daysOfTheWeekMemoizedSerializedSize, which is
      // needed below as the packed length prefix. Without this call a new instance would write a
      // length of 0 and corrupt the stream.
      this.getSerializedSize();
      // A pattern equal to DAILY's number is not written, so a reader falls back to its default
      // for field 1.
      if (this.pattern_ != RecurrencePatternType.DAILY.getNumber()) {
         output.writeEnum(1, this.pattern_);
      }

      if ((this.bitField0_ & 1) != 0) {
         output.writeMessage(2, this.getStartDate());
      }

      if ((this.bitField0_ & 2) != 0) {
         output.writeMessage(3, this.getEndDate());
      }

      if (this.numberOfOccurrences_ != 0) {
         output.writeInt32(4, this.numberOfOccurrences_);
      }

      if (this.interval_ != 0) {
         output.writeInt32(5, this.interval_);
      }

      if (this.getDaysOfTheWeekList().size() > 0) {
         // Byte 50 is the key for field 6 with wire type 2 (6 << 3 | 2), which starts the packed
         // run of weekdays. The payload length follows it.
         output.writeUInt32NoTag(50);
         output.writeUInt32NoTag(this.daysOfTheWeekMemoizedSerializedSize);
      }

      // Each weekday is written as a bare varint inside the packed run. The loop does nothing when
      // the list is empty, which matches the skipped header above.
      for(int i = 0; i < this.daysOfTheWeek_.size(); ++i) {
         output.writeEnumNoTag((Integer)this.daysOfTheWeek_.get(i));
      }

      if (this.firstDayOfWeek_ != DayOfTheWeek.SUNDAY.getNumber()) {
         output.writeEnum(7, this.firstDayOfWeek_);
      }

      if (this.dayOfTheWeekIndex_ != DayOfTheWeekIndex.FIRST.getNumber()) {
         output.writeEnum(8, this.dayOfTheWeekIndex_);
      }

      if (this.dayOfMonth_ != 0) {
         output.writeInt32(9, this.dayOfMonth_);
      }

      if (this.month_ != 0) {
         output.writeInt32(10, this.month_);
      }

      // Fields this schema does not know, kept from parsing, are written back last, so a
      // read–write round trip preserves them.
      this.getUnknownFields().writeTo(output);
   }

   /**
    * Computes the encoded size once per instance and caches it in the inherited memoizedSize
    * field, where -1 means not yet computed. Each branch must match the corresponding write in
    * writeTo exactly, or length-prefixed output will be wrong.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.pattern_ != RecurrencePatternType.DAILY.getNumber()) {
            size += CodedOutputStream.computeEnumSize(1, this.pattern_);
         }

         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputStream.computeMessageSize(2, this.getStartDate());
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputStream.computeMessageSize(3, this.getEndDate());
         }

         if (this.numberOfOccurrences_ != 0) {
            size += CodedOutputStream.computeInt32Size(4, this.numberOfOccurrences_);
         }

         if (this.interval_ != 0) {
            size += CodedOutputStream.computeInt32Size(5, this.interval_);
         }

         // Adds up the varint length of every weekday value. For example, [1, 3] gives a dataSize
         // of 2, and the field then costs 1 key byte + 1 length byte + 2 = 4 bytes.
         int dataSize = 0;

         for(int i = 0; i < this.daysOfTheWeek_.size(); ++i) {
            dataSize += CodedOutputStream.computeEnumSizeNoTag((Integer)this.daysOfTheWeek_.get(i));
         }

         size += dataSize;
         // The key byte and the length prefix are counted only for a non-empty list, which mirrors
         // the condition in writeTo.
         if (!this.getDaysOfTheWeekList().isEmpty()) {
            size += 1;
            size += CodedOutputStream.computeUInt32SizeNoTag(dataSize);
         }

         // Stored even when it is 0, so writeTo always reads a length from the current
         // computation.
         this.daysOfTheWeekMemoizedSerializedSize = dataSize;
         if (this.firstDayOfWeek_ != DayOfTheWeek.SUNDAY.getNumber()) {
            size += CodedOutputStream.computeEnumSize(7, this.firstDayOfWeek_);
         }

         if (this.dayOfTheWeekIndex_ != DayOfTheWeekIndex.FIRST.getNumber()) {
            size += CodedOutputStream.computeEnumSize(8, this.dayOfTheWeekIndex_);
         }

         if (this.dayOfMonth_ != 0) {
            size += CodedOutputStream.computeInt32Size(9, this.dayOfMonth_);
         }

         if (this.month_ != 0) {
            size += CodedOutputStream.computeInt32Size(10, this.month_);
         }

         // Unknown fields count toward the total because writeTo emits them.
         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Compares field by field using the raw enum numbers, so two messages holding the same
    * unrecognized number are equal. The timestamps are compared only when both are present.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof Recurrence)) {
         // For an object of another class, such as a dynamic message with the same descriptor, the
         // check is delegated to the inherited descriptor-based comparison.
         return super.equals(obj);
      } else {
         Recurrence other = (Recurrence)obj;
         if (this.pattern_ != other.pattern_) {
            return false;
         } else if (this.hasStartDate() != other.hasStartDate()) {
            return false;
         } else if (this.hasStartDate() && !this.getStartDate().equals(other.getStartDate())) {
            return false;
         } else if (this.hasEndDate() != other.hasEndDate()) {
            return false;
         } else if (this.hasEndDate() && !this.getEndDate().equals(other.getEndDate())) {
            return false;
         } else if (this.getNumberOfOccurrences() != other.getNumberOfOccurrences()) {
            return false;
         } else if (this.getInterval() != other.getInterval()) {
            return false;
         } else if (!this.daysOfTheWeek_.equals(other.daysOfTheWeek_)) {
            return false;
         } else if (this.firstDayOfWeek_ != other.firstDayOfWeek_) {
            return false;
         } else if (this.dayOfTheWeekIndex_ != other.dayOfTheWeekIndex_) {
            return false;
         } else if (this.getDayOfMonth() != other.getDayOfMonth()) {
            return false;
         } else if (this.getMonth() != other.getMonth()) {
            return false;
         } else {
            return this.getUnknownFields().equals(other.getUnknownFields());
         }
      }
   }

   /**
    * Mixes the descriptor and each field's number and value, using only the fields that equals
    * also looks at, so equal messages hash alike. The result is cached in the inherited
    * memoizedHashCode field.
    */
   public int hashCode() {
      // 0 means "not yet computed". A hash that happens to come out as 0 is simply recomputed on
      // every call.
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 41;
         hash = 19 * hash + getDescriptor().hashCode();
         hash = 37 * hash + 1;
         hash = 53 * hash + this.pattern_;
         if (this.hasStartDate()) {
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getStartDate().hashCode();
         }

         if (this.hasEndDate()) {
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getEndDate().hashCode();
         }

         hash = 37 * hash + 4;
         hash = 53 * hash + this.getNumberOfOccurrences();
         hash = 37 * hash + 5;
         hash = 53 * hash + this.getInterval();
         // The weekdays, like the timestamps, contribute only when present, whereas the scalar
         // fields are always mixed in, even at zero.
         if (this.getDaysOfTheWeekCount() > 0) {
            hash = 37 * hash + 6;
            hash = 53 * hash + this.daysOfTheWeek_.hashCode();
         }

         hash = 37 * hash + 7;
         hash = 53 * hash + this.firstDayOfWeek_;
         hash = 37 * hash + 8;
         hash = 53 * hash + this.dayOfTheWeekIndex_;
         hash = 37 * hash + 9;
         hash = 53 * hash + this.getDayOfMonth();
         hash = 37 * hash + 10;
         hash = 53 * hash + this.getMonth();
         hash = 29 * hash + this.getUnknownFields().hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * Every parseFrom overload delegates to PARSER. The byte-oriented overloads report malformed
    * input as InvalidProtocolBufferException.
    */
   public static Recurrence parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (Recurrence)PARSER.parseFrom(data);
   }

   public static Recurrence parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Recurrence)PARSER.parseFrom(data, extensionRegistry);
   }

   public static Recurrence parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (Recurrence)PARSER.parseFrom(data);
   }

   public static Recurrence parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Recurrence)PARSER.parseFrom(data, extensionRegistry);
   }

   public static Recurrence parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (Recurrence)PARSER.parseFrom(data);
   }

   public static Recurrence parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Recurrence)PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * The stream overloads let plain I/O failures surface as IOException rather than as a wrapped
    * parse error.
    */
   public static Recurrence parseFrom(InputStream input) throws IOException {
      return (Recurrence)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static Recurrence parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Recurrence)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first and then exactly that many bytes, so several messages can
    * be read one after another from a single stream.
    */
   public static Recurrence parseDelimitedFrom(InputStream input) throws IOException {
      return (Recurrence)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static Recurrence parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Recurrence)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static Recurrence parseFrom(CodedInputStream input) throws IOException {
      return (Recurrence)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static Recurrence parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Recurrence)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * Returns an empty builder, because toBuilder on the default instance skips the merge.
    */
   public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * Starts empty and merges the prototype in. Under the merge rules this copies every non-default
    * field and appends the weekdays.
    */
   public static Builder newBuilder(Recurrence prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   /**
    * The default instance takes the shortcut of a fresh builder, since merging an empty message
    * would change nothing.
    */
   public Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
   }

   /**
    * Builder linked to a parent builder, so its changes notify that parent through onChanged.
    */
   protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
   }

   public static Recurrence getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<Recurrence> parser() {
      return PARSER;
   }

   public Parser<Recurrence> getParserForType() {
      return PARSER;
   }

   public Recurrence getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Mutable counterpart of the message. Each setter stores a value and marks a bit in bitField0_,
    * and buildPartial copies only the marked fields into a new message.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RecurrenceOrBuilder {
      /**
       * Bits 1, 2, 4, 8, 16, 64, 128, 256 and 512 mark fields 1–5 and 7–10 as set. Bit 32 means
       * daysOfTheWeek_ is a private ArrayList that this builder may change in place.
       */
      private int bitField0_;
      private int pattern_;
      private Timestamp startDate_;
      /**
       * Created lazily for nested editing of the start date. Once it exists, it rather than
       * startDate_ holds the current value.
       */
      private SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> startDateBuilder_;
      private Timestamp endDate_;
      private SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> endDateBuilder_;
      private int numberOfOccurrences_;
      private int interval_;
      /**
       * While bit 32 is clear this list may be shared with a built message or be
       * Collections.emptyList, so it must not be changed in place.
       */
      private List<Integer> daysOfTheWeek_;
      private int firstDayOfWeek_;
      private int dayOfTheWeekIndex_;
      private int dayOfMonth_;
      private int month_;

      public static final Descriptors.Descriptor getDescriptor() {
         return Calendar.internal_static_calendar_Recurrence_descriptor;
      }

      protected FieldAccessorTable internalGetFieldAccessorTable() {
         return Calendar.internal_static_calendar_Recurrence_fieldAccessorTable.ensureFieldAccessorsInitialized(Recurrence.class, Builder.class);
      }

      /**
       * Starts from the same defaults as the empty message: enums at 0 and an empty shared weekday
       * list.
       */
      private Builder() {
         this.pattern_ = 0;
         this.daysOfTheWeek_ = Collections.emptyList();
         this.firstDayOfWeek_ = 0;
         this.dayOfTheWeekIndex_ = 0;
         this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.pattern_ = 0;
         this.daysOfTheWeek_ = Collections.emptyList();
         this.firstDayOfWeek_ = 0;
         this.dayOfTheWeekIndex_ = 0;
         this.maybeForceBuilderInitialization();
      }

      /**
       * When the inherited alwaysUseFieldBuilders flag is set, both nested timestamp builders are
       * created up front instead of on first use.
       */
      private void maybeForceBuilderInitialization() {
         if (Recurrence.alwaysUseFieldBuilders) {
            this.getStartDateFieldBuilder();
            this.getEndDateFieldBuilder();
         }

      }

      /**
       * Resets everything, including the set-bits and the bit 32 ownership flag, and replaces the
       * list with a shared empty list.
       */
      public Builder clear() {
         super.clear();
         this.bitField0_ = 0;
         this.pattern_ = 0;
         this.startDate_ = null;
         // Nested builders are disposed so they stop sending change notifications to this builder.
         if (this.startDateBuilder_ != null) {
            this.startDateBuilder_.dispose();
            this.startDateBuilder_ = null;
         }

         this.endDate_ = null;
         if (this.endDateBuilder_ != null) {
            this.endDateBuilder_.dispose();
            this.endDateBuilder_ = null;
         }

         this.numberOfOccurrences_ = 0;
         this.interval_ = 0;
         this.daysOfTheWeek_ = Collections.emptyList();
         this.bitField0_ &= -33;
         this.firstDayOfWeek_ = 0;
         this.dayOfTheWeekIndex_ = 0;
         this.dayOfMonth_ = 0;
         this.month_ = 0;
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return Calendar.internal_static_calendar_Recurrence_descriptor;
      }

      public Recurrence getDefaultInstanceForType() {
         return Recurrence.getDefaultInstance();
      }

      /**
       * Same as buildPartial followed by an initialization check, which cannot fail for this
       * message.
       */
      public Recurrence build() {
         Recurrence result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Hands the weekday list over first and then copies the other fields. onBuilt tells the
       * parent framework that the builder is clean again.
       */
      public Recurrence buildPartial() {
         Recurrence result = new Recurrence(this);
         this.buildPartialRepeatedFields(result);
         // Checked after the list hand-off has cleared bit 32, so a builder that touched only the
         // weekday list skips the per-field copy.
         if (this.bitField0_ != 0) {
            this.buildPartial0(result);
         }

         this.onBuilt();
         return result;
      }

      /**
       * Shares the builder's list with the new message instead of copying it.
       */
      private void buildPartialRepeatedFields(Recurrence result) {
         if ((this.bitField0_ & 32) != 0) {
            // The list is wrapped as unmodifiable and bit 32 is cleared. Any later edit on this
            // builder then copies the list first, so the built message never sees that change.
            this.daysOfTheWeek_ = Collections.unmodifiableList(this.daysOfTheWeek_);
            this.bitField0_ &= -33;
         }

         result.daysOfTheWeek_ = this.daysOfTheWeek_;
      }

      /**
       * Copies each field whose builder bit is set. Unset fields keep the zero and null values the
       * message constructor left.
       */
      private void buildPartial0(Recurrence result) {
         int from_bitField0_ = this.bitField0_;
         if ((from_bitField0_ & 1) != 0) {
            result.pattern_ = this.pattern_;
         }

         int to_bitField0_ = 0;
         // A nested builder, if one exists, is built to get the current value. Builder bit 2
         // becomes message bit 1, and likewise builder bit 4 becomes message bit 2 for the end
         // date.
         if ((from_bitField0_ & 2) != 0) {
            result.startDate_ = this.startDateBuilder_ == null ? this.startDate_ : (Timestamp)this.startDateBuilder_.build();
            to_bitField0_ |= 1;
         }

         if ((from_bitField0_ & 4) != 0) {
            result.endDate_ = this.endDateBuilder_ == null ? this.endDate_ : (Timestamp)this.endDateBuilder_.build();
            to_bitField0_ |= 2;
         }

         if ((from_bitField0_ & 8) != 0) {
            result.numberOfOccurrences_ = this.numberOfOccurrences_;
         }

         if ((from_bitField0_ & 16) != 0) {
            result.interval_ = this.interval_;
         }

         if ((from_bitField0_ & 64) != 0) {
            result.firstDayOfWeek_ = this.firstDayOfWeek_;
         }

         if ((from_bitField0_ & 128) != 0) {
            result.dayOfTheWeekIndex_ = this.dayOfTheWeekIndex_;
         }

         if ((from_bitField0_ & 256) != 0) {
            result.dayOfMonth_ = this.dayOfMonth_;
         }

         if ((from_bitField0_ & 512) != 0) {
            result.month_ = this.month_;
         }

         // ORs the bits in rather than assigning them, so presence bits already on the result are
         // kept.
         result.bitField0_ |= to_bitField0_;
      }

      public Builder clone() {
         return (Builder)super.clone();
      }

      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return (Builder)super.setField(field, value);
      }

      public Builder clearField(Descriptors.FieldDescriptor field) {
         return (Builder)super.clearField(field);
      }

      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return (Builder)super.clearOneof(oneof);
      }

      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return (Builder)super.setRepeatedField(field, index, value);
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return (Builder)super.addRepeatedField(field, value);
      }

      /**
       * Takes the typed fast path for a Recurrence and otherwise falls back to the inherited
       * descriptor-based merge.
       */
      public Builder mergeFrom(Message other) {
         if (other instanceof Recurrence) {
            return this.mergeFrom((Recurrence)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Follows the standard merge rules: non-zero scalars and enums overwrite, present timestamps
       * merge field by field, weekdays are appended, and unknown fields are combined.
       */
      public Builder mergeFrom(Recurrence other) {
         // Compared by identity only: an equal but separate empty message still runs the checks
         // below, with the same result.
         if (other == Recurrence.getDefaultInstance()) {
            return this;
         } else {
            // Only non-zero values overwrite, so a zero in other can never clear a value set here.
            if (other.pattern_ != 0) {
               this.setPatternValue(other.getPatternValue());
            }

            // Merges rather than replaces. For example, a start date here with seconds set, merged
            // with one that has only nanos set, ends up with both.
            if (other.hasStartDate()) {
               this.mergeStartDate(other.getStartDate());
            }

            if (other.hasEndDate()) {
               this.mergeEndDate(other.getEndDate());
            }

            if (other.getNumberOfOccurrences() != 0) {
               this.setNumberOfOccurrences(other.getNumberOfOccurrences());
            }

            if (other.getInterval() != 0) {
               this.setInterval(other.getInterval());
            }

            // Weekdays are appended in order. For example, [1] merged with [2, 3] gives [1, 2, 3],
            // and duplicates are kept.
            if (!other.daysOfTheWeek_.isEmpty()) {
               // When this list is empty it simply shares other's list and clears bit 32, so the
               // next edit copies the list instead of changing other's.
               if (this.daysOfTheWeek_.isEmpty()) {
                  this.daysOfTheWeek_ = other.daysOfTheWeek_;
                  this.bitField0_ &= -33;
               } else {
                  // Copies into a private ArrayList first if the list is not already owned by this
                  // builder.
                  this.ensureDaysOfTheWeekIsMutable();
                  this.daysOfTheWeek_.addAll(other.daysOfTheWeek_);
               }

               this.onChanged();
            }

            if (other.firstDayOfWeek_ != 0) {
               this.setFirstDayOfWeekValue(other.getFirstDayOfWeekValue());
            }

            if (other.dayOfTheWeekIndex_ != 0) {
               this.setDayOfTheWeekIndexValue(other.getDayOfTheWeekIndexValue());
            }

            if (other.getDayOfMonth() != 0) {
               this.setDayOfMonth(other.getDayOfMonth());
            }

            if (other.getMonth() != 0) {
               this.setMonth(other.getMonth());
            }

            // onChanged runs once at the end, even when nothing above changed.
            this.mergeUnknownFields(other.getUnknownFields());
            this.onChanged();
            return this;
         }
      }

      /**
       * Always true, because the message has no required fields.
       */
      public final boolean isInitialized() {
         return true;
      }

      /**
       * Reads one tag at a time until end of input and dispatches on the full tag value, which is
       * the field number shifted left by 3 plus the wire type. A repeated occurrence of a field
       * overwrites a scalar, merges into a timestamp, or appends a weekday.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         // The registry must not be null, even though no extension fields are read here.
         if (extensionRegistry == null) {
            throw new NullPointerException();
         } else {
            try {
               boolean done = false;

               while(!done) {
                  // A tag of 0 means the input has ended.
                  int tag = input.readTag();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  // Tag 8 is field 1 as a varint. The raw number is kept as is, even if no enum
                  // constant matches it.
                  case 8:
                     this.pattern_ = input.readEnum();
                     this.bitField0_ |= 1;
                     break;
                  // Tag 18 is field 2, length-delimited. It is read into the nested builder, so
                  // several occurrences in the stream merge into one start date.
                  case 18:
                     input.readMessage(this.getStartDateFieldBuilder().getBuilder(), extensionRegistry);
                     this.bitField0_ |= 2;
                     break;
                  case 26:
                     input.readMessage(this.getEndDateFieldBuilder().getBuilder(), extensionRegistry);
                     this.bitField0_ |= 4;
                     break;
                  case 32:
                     this.numberOfOccurrences_ = input.readInt32();
                     this.bitField0_ |= 8;
                     break;
                  case 40:
                     this.interval_ = input.readInt32();
                     this.bitField0_ |= 16;
                     break;
                  // Tag 48 is field 6 in unpacked form, one varint per element. It is accepted
                  // alongside the packed form, so either sender style parses.
                  case 48: {
                     int tmpRaw = input.readEnum();
                     this.ensureDaysOfTheWeekIsMutable();
                     this.daysOfTheWeek_.add(tmpRaw);
                     break;
                  }
                  // Tag 50 is field 6 packed: a byte length followed by back-to-back varints.
                  case 50:
                     int length = input.readRawVarint32();
                     // The limit confines reading to the packed payload. Elements are read until
                     // the limit is reached, and popLimit then restores the outer bound.
                     int oldLimit = input.pushLimit(length);

                     while(input.getBytesUntilLimit() > 0) {
                        int tmpRaw = input.readEnum();
                        this.ensureDaysOfTheWeekIsMutable();
                        this.daysOfTheWeek_.add(tmpRaw);
                     }

                     input.popLimit(oldLimit);
                     break;
                  case 56:
                     this.firstDayOfWeek_ = input.readEnum();
                     this.bitField0_ |= 64;
                     break;
                  case 64:
                     this.dayOfTheWeekIndex_ = input.readEnum();
                     this.bitField0_ |= 128;
                     break;
                  case 72:
                     this.dayOfMonth_ = input.readInt32();
                     this.bitField0_ |= 256;
                     break;
                  case 80:
                     this.month_ = input.readInt32();
                     this.bitField0_ |= 512;
                     break;
                  // Unknown tags are stored for re-serialization. parseUnknownField returns false
                  // on an end-group tag, which stops this loop.
                  default:
                     if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                     }
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               // If the parse error wraps an I/O failure, that underlying IOException is rethrown.
               // Any other parse error is thrown as is.
               throw e.unwrapIOException();
            } finally {
               // Runs even on failure, so a parent builder still learns about the fields already
               // merged.
               this.onChanged();
            }

            return this;
         }
      }

      public int getPatternValue() {
         return this.pattern_;
      }

      /**
       * Accepts any number, including ones without an enum constant, and marks the field as set.
       */
      public Builder setPatternValue(int value) {
         this.pattern_ = value;
         this.bitField0_ |= 1;
         this.onChanged();
         return this;
      }

      public RecurrencePatternType getPattern() {
         RecurrencePatternType result = RecurrencePatternType.forNumber(this.pattern_);
         return result == null ? RecurrencePatternType.UNRECOGNIZED : result;
      }

      /**
       * Rejects null. Stores the constant's wire number.
       */
      public Builder setPattern(RecurrencePatternType value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField0_ |= 1;
            this.pattern_ = value.getNumber();
            this.onChanged();
            return this;
         }
      }

      /**
       * Returns the field to 0 and unmarks it, so buildPartial leaves the message's default in
       * place.
       */
      public Builder clearPattern() {
         this.bitField0_ &= -2;
         this.pattern_ = 0;
         this.onChanged();
         return this;
      }

      public boolean hasStartDate() {
         return (this.bitField0_ & 2) != 0;
      }

      /**
       * Reads through the nested builder when one exists, because startDate_ has then been nulled.
       */
      public Timestamp getStartDate() {
         if (this.startDateBuilder_ == null) {
            return this.startDate_ == null ? Timestamp.getDefaultInstance() : this.startDate_;
         } else {
            return (Timestamp)this.startDateBuilder_.getMessage();
         }
      }

      /**
       * Replaces the start date. The null check here covers only the case without a nested
       * builder; otherwise the value is passed on to that builder.
       */
      public Builder setStartDate(Timestamp value) {
         if (this.startDateBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.startDate_ = value;
         } else {
            this.startDateBuilder_.setMessage(value);
         }

         this.bitField0_ |= 2;
         this.onChanged();
         return this;
      }

      /**
       * Builds the given builder immediately, so later changes to that builder do not reach this
       * one.
       */
      public Builder setStartDate(com.google.protobuf.Timestamp.Builder builderForValue) {
         if (this.startDateBuilder_ == null) {
            this.startDate_ = builderForValue.build();
         } else {
            this.startDateBuilder_.setMessage(builderForValue.build());
         }

         this.bitField0_ |= 2;
         this.onChanged();
         return this;
      }

      /**
       * With no nested builder, a start date that is set and not the empty instance is merged
       * field by field through a new nested builder. Otherwise value simply replaces it.
       */
      public Builder mergeStartDate(Timestamp value) {
         if (this.startDateBuilder_ == null) {
            if ((this.bitField0_ & 2) != 0 && this.startDate_ != null && this.startDate_ != Timestamp.getDefaultInstance()) {
               this.getStartDateBuilder().mergeFrom(value);
            } else {
               this.startDate_ = value;
            }
         } else {
            this.startDateBuilder_.mergeFrom(value);
         }

         if (this.startDate_ != null) {
            this.bitField0_ |= 2;
            this.onChanged();
         }

         return this;
      }

      /**
       * Unmarks the field and drops both the stored value and any nested builder, so the next read
       * returns the empty Timestamp.
       */
      public Builder clearStartDate() {
         this.bitField0_ &= -3;
         this.startDate_ = null;
         if (this.startDateBuilder_ != null) {
            this.startDateBuilder_.dispose();
            this.startDateBuilder_ = null;
         }

         this.onChanged();
         return this;
      }

      /**
       * Marks the start date as set even if the caller never changes the returned builder, so the
       * built message reports hasStartDate as true.
       */
      public com.google.protobuf.Timestamp.Builder getStartDateBuilder() {
         this.bitField0_ |= 2;
         this.onChanged();
         return (com.google.protobuf.Timestamp.Builder)this.getStartDateFieldBuilder().getBuilder();
      }

      /**
       * Returns a live view through the nested builder when one exists, and otherwise the stored
       * or empty value.
       */
      public TimestampOrBuilder getStartDateOrBuilder() {
         if (this.startDateBuilder_ != null) {
            return (TimestampOrBuilder)this.startDateBuilder_.getMessageOrBuilder();
         } else {
            return this.startDate_ == null ? Timestamp.getDefaultInstance() : this.startDate_;
         }
      }

      /**
       * Creates the nested builder on first use, seeded with the current value and linked to this
       * builder for change notification.
       */
      private SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> getStartDateFieldBuilder() {
         if (this.startDateBuilder_ == null) {
            this.startDateBuilder_ = new SingleFieldBuilderV3(this.getStartDate(), this.getParentForChildren(), this.isClean());
            // Nulled so the nested builder stays the only holder of the value. Every getter checks
            // the builder first.
            this.startDate_ = null;
         }

         return this.startDateBuilder_;
      }

      public boolean hasEndDate() {
         return (this.bitField0_ & 4) != 0;
      }

      /**
       * Same lookup order as getStartDate: the nested builder first, then the stored value, then
       * the empty Timestamp.
       */
      public Timestamp getEndDate() {
         if (this.endDateBuilder_ == null) {
            return this.endDate_ == null ? Timestamp.getDefaultInstance() : this.endDate_;
         } else {
            return (Timestamp)this.endDateBuilder_.getMessage();
         }
      }

      public Builder setEndDate(Timestamp value) {
         if (this.endDateBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.endDate_ = value;
         } else {
            this.endDateBuilder_.setMessage(value);
         }

         this.bitField0_ |= 4;
         this.onChanged();
         return this;
      }

      public Builder setEndDate(com.google.protobuf.Timestamp.Builder builderForValue) {
         if (this.endDateBuilder_ == null) {
            this.endDate_ = builderForValue.build();
         } else {
            this.endDateBuilder_.setMessage(builderForValue.build());
         }

         this.bitField0_ |= 4;
         this.onChanged();
         return this;
      }

      /**
       * Mirrors mergeStartDate for the end date, using builder bit 4.
       */
      public Builder mergeEndDate(Timestamp value) {
         if (this.endDateBuilder_ == null) {
            if ((this.bitField0_ & 4) != 0 && this.endDate_ != null && this.endDate_ != Timestamp.getDefaultInstance()) {
               this.getEndDateBuilder().mergeFrom(value);
            } else {
               this.endDate_ = value;
            }
         } else {
            this.endDateBuilder_.mergeFrom(value);
         }

         if (this.endDate_ != null) {
            this.bitField0_ |= 4;
            this.onChanged();
         }

         return this;
      }

      public Builder clearEndDate() {
         this.bitField0_ &= -5;
         this.endDate_ = null;
         if (this.endDateBuilder_ != null) {
            this.endDateBuilder_.dispose();
            this.endDateBuilder_ = null;
         }

         this.onChanged();
         return this;
      }

      public com.google.protobuf.Timestamp.Builder getEndDateBuilder() {
         this.bitField0_ |= 4;
         this.onChanged();
         return (com.google.protobuf.Timestamp.Builder)this.getEndDateFieldBuilder().getBuilder();
      }

      public TimestampOrBuilder getEndDateOrBuilder() {
         if (this.endDateBuilder_ != null) {
            return (TimestampOrBuilder)this.endDateBuilder_.getMessageOrBuilder();
         } else {
            return this.endDate_ == null ? Timestamp.getDefaultInstance() : this.endDate_;
         }
      }

      /**
       * Mirrors getStartDateFieldBuilder for the end date, and likewise nulls endDate_ once the
       * builder exists.
       */
      private SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> getEndDateFieldBuilder() {
         if (this.endDateBuilder_ == null) {
            this.endDateBuilder_ = new SingleFieldBuilderV3(this.getEndDate(), this.getParentForChildren(), this.isClean());
            this.endDate_ = null;
         }

         return this.endDateBuilder_;
      }

      public int getNumberOfOccurrences() {
         return this.numberOfOccurrences_;
      }

      /**
       * Stores the count as given, with no range check. Note that a value of 0 is not written by
       * writeTo.
       */
      public Builder setNumberOfOccurrences(int value) {
         this.numberOfOccurrences_ = value;
         this.bitField0_ |= 8;
         this.onChanged();
         return this;
      }

      /**
       * Resets to 0 and unmarks the field.
       */
      public Builder clearNumberOfOccurrences() {
         this.bitField0_ &= -9;
         this.numberOfOccurrences_ = 0;
         this.onChanged();
         return this;
      }

      public int getInterval() {
         return this.interval_;
      }

      /**
       * Stores the interval as given, with no range check. Zero and negative values are kept.
       */
      public Builder setInterval(int value) {
         this.interval_ = value;
         this.bitField0_ |= 16;
         this.onChanged();
         return this;
      }

      public Builder clearInterval() {
         this.bitField0_ &= -17;
         this.interval_ = 0;
         this.onChanged();
         return this;
      }

      /**
       * Copy-on-write guard: copies a shared or immutable list into a new ArrayList the first time
       * this builder changes it. Every mutator calls it before touching the list.
       */
      private void ensureDaysOfTheWeekIsMutable() {
         if ((this.bitField0_ & 32) == 0) {
            this.daysOfTheWeek_ = new ArrayList(this.daysOfTheWeek_);
            this.bitField0_ |= 32;
         }

      }

      /**
       * A converting view over the builder's current list. Later changes through this builder may
       * show up in a view obtained earlier.
       */
      public List<DayOfTheWeek> getDaysOfTheWeekList() {
         return new Internal.ListAdapter(this.daysOfTheWeek_, Recurrence.daysOfTheWeek_converter_);
      }

      public int getDaysOfTheWeekCount() {
         return this.daysOfTheWeek_.size();
      }

      public DayOfTheWeek getDaysOfTheWeek(int index) {
         return Recurrence.daysOfTheWeek_converter_.convert((Integer)this.daysOfTheWeek_.get(index));
      }

      /**
       * Replaces one element. An index outside 0..count-1 throws from List.set.
       */
      public Builder setDaysOfTheWeek(int index, DayOfTheWeek value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.ensureDaysOfTheWeekIsMutable();
            this.daysOfTheWeek_.set(index, value.getNumber());
            this.onChanged();
            return this;
         }
      }

      /**
       * Appends the constant's wire number.
       */
      public Builder addDaysOfTheWeek(DayOfTheWeek value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.ensureDaysOfTheWeekIsMutable();
            this.daysOfTheWeek_.add(value.getNumber());
            this.onChanged();
            return this;
         }
      }

      /**
       * Appends the values one at a time. A null element throws partway through, and the values
       * added before it stay in the list.
       */
      public Builder addAllDaysOfTheWeek(Iterable<? extends DayOfTheWeek> values) {
         this.ensureDaysOfTheWeekIsMutable();
         Iterator iterator = values.iterator();

         while(iterator.hasNext()) {
            DayOfTheWeek value = (DayOfTheWeek)iterator.next();
            this.daysOfTheWeek_.add(value.getNumber());
         }

         this.onChanged();
         return this;
      }

      /**
       * Swaps in the shared empty list and clears the ownership bit rather than emptying the
       * current list, which might be shared with a built message.
       */
      public Builder clearDaysOfTheWeek() {
         this.daysOfTheWeek_ = Collections.emptyList();
         this.bitField0_ &= -33;
         this.onChanged();
         return this;
      }

      /**
       * Read-only view of the raw numbers, so callers cannot bypass the copy-on-write guard.
       */
      public List<Integer> getDaysOfTheWeekValueList() {
         return Collections.unmodifiableList(this.daysOfTheWeek_);
      }

      public int getDaysOfTheWeekValue(int index) {
         return (Integer)this.daysOfTheWeek_.get(index);
      }

      /**
       * Stores a raw number, which may have no enum constant.
       */
      public Builder setDaysOfTheWeekValue(int index, int value) {
         this.ensureDaysOfTheWeekIsMutable();
         this.daysOfTheWeek_.set(index, value);
         this.onChanged();
         return this;
      }

      /**
       * Appends a raw number, unknown ones included.
       */
      public Builder addDaysOfTheWeekValue(int value) {
         this.ensureDaysOfTheWeekIsMutable();
         this.daysOfTheWeek_.add(value);
         this.onChanged();
         return this;
      }

      /**
       * Appends raw numbers. A null element fails on unboxing, and the values added before it stay
       * in the list.
       */
      public Builder addAllDaysOfTheWeekValue(Iterable<Integer> values) {
         this.ensureDaysOfTheWeekIsMutable();
         Iterator iterator = values.iterator();

         while(iterator.hasNext()) {
            int value = (Integer)iterator.next();
            this.daysOfTheWeek_.add(value);
         }

         this.onChanged();
         return this;
      }

      public int getFirstDayOfWeekValue() {
         return this.firstDayOfWeek_;
      }

      /**
       * Accepts any number and marks field 7 as set.
       */
      public Builder setFirstDayOfWeekValue(int value) {
         this.firstDayOfWeek_ = value;
         this.bitField0_ |= 64;
         this.onChanged();
         return this;
      }

      public DayOfTheWeek getFirstDayOfWeek() {
         DayOfTheWeek result = DayOfTheWeek.forNumber(this.firstDayOfWeek_);
         return result == null ? DayOfTheWeek.UNRECOGNIZED : result;
      }

      /**
       * Rejects null. Stores the constant's wire number and marks field 7 as set.
       */
      public Builder setFirstDayOfWeek(DayOfTheWeek value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField0_ |= 64;
            this.firstDayOfWeek_ = value.getNumber();
            this.onChanged();
            return this;
         }
      }

      /**
       * Returns field 7 to 0 and unmarks it.
       */
      public Builder clearFirstDayOfWeek() {
         this.bitField0_ &= -65;
         this.firstDayOfWeek_ = 0;
         this.onChanged();
         return this;
      }

      public int getDayOfTheWeekIndexValue() {
         return this.dayOfTheWeekIndex_;
      }

      /**
       * Accepts any number and marks field 8 as set.
       */
      public Builder setDayOfTheWeekIndexValue(int value) {
         this.dayOfTheWeekIndex_ = value;
         this.bitField0_ |= 128;
         this.onChanged();
         return this;
      }

      public DayOfTheWeekIndex getDayOfTheWeekIndex() {
         DayOfTheWeekIndex result = DayOfTheWeekIndex.forNumber(this.dayOfTheWeekIndex_);
         return result == null ? DayOfTheWeekIndex.UNRECOGNIZED : result;
      }

      public Builder setDayOfTheWeekIndex(DayOfTheWeekIndex value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField0_ |= 128;
            this.dayOfTheWeekIndex_ = value.getNumber();
            this.onChanged();
            return this;
         }
      }

      public Builder clearDayOfTheWeekIndex() {
         this.bitField0_ &= -129;
         this.dayOfTheWeekIndex_ = 0;
         this.onChanged();
         return this;
      }

      public int getDayOfMonth() {
         return this.dayOfMonth_;
      }

      /**
       * Stored as given, with no check against a calendar range. Zero means the field is not
       * written.
       */
      public Builder setDayOfMonth(int value) {
         this.dayOfMonth_ = value;
         this.bitField0_ |= 256;
         this.onChanged();
         return this;
      }

      public Builder clearDayOfMonth() {
         this.bitField0_ &= -257;
         this.dayOfMonth_ = 0;
         this.onChanged();
         return this;
      }

      public int getMonth() {
         return this.month_;
      }

      /**
       * Stored as given, with no range check. Zero means the field is not written.
       */
      public Builder setMonth(int value) {
         this.month_ = value;
         this.bitField0_ |= 512;
         this.onChanged();
         return this;
      }

      public Builder clearMonth() {
         this.bitField0_ &= -513;
         this.month_ = 0;
         this.onChanged();
         return this;
      }

      /**
       * Replaces all preserved unknown fields, which writeTo emits after the known fields.
       */
      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return (Builder)super.setUnknownFields(unknownFields);
      }

      /**
       * Combines the given unknown fields with those already held. mergeFrom(Recurrence) uses this
       * to carry over the source's unknown fields.
       */
      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return (Builder)super.mergeUnknownFields(unknownFields);
      }
   }
}
