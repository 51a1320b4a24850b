/*
 * Holds one status report as an immutable protobuf message with nine fields: a connector id, four
 * int32 counters, a status enum, a message, a domain and a repeated list of associated domains.
 * The message serializes itself, skipping fields that hold their default value. Its static
 * parseFrom methods all go through PARSER, which fills a Builder from a CodedInputStream and then
 * builds the message. The Builder records each field it sets in bitField0_, and buildPartial
 * copies only those fields into a new message. The two sides share the associated-domains list,
 * which is frozen before it is shared, so a built message cannot be changed.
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Immutable once built: every field is set either by its initializer or by Builder.buildPartial0,
 * and no public method writes to the fields afterward.
 */
public final class EwsStatusRequest extends GeneratedMessageV3 implements
    EwsStatusRequestOrBuilder {

  private static final long serialVersionUID = 0L;

  // Use EwsStatusRequest.newBuilder() to construct.
  private EwsStatusRequest(GeneratedMessageV3.Builder<?> builder) {
    // Fields keep their initializer defaults here, and Builder.buildPartial0 then overwrites only
    // the ones whose bit is set in the builder's bitField0_.
    super(builder);
  }

  /**
   * Used only for DEFAULT_INSTANCE and newInstance, so both get empty strings, zero status and the
   * shared empty list.
   */
  private EwsStatusRequest() {
    ewsConnectorId_ = "";
    status_ = 0;
    message_ = "";
    domain_ = "";
    associatedDomains_ = LazyStringArrayList.emptyList();
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    // Called by the protobuf runtime when it needs a blank instance of this type; it returns a
    // fresh default rather than DEFAULT_INSTANCE.
    return new EwsStatusRequest();
  }

  public static final Descriptors.Descriptor getDescriptor() {
    // The descriptor is held by the Calendar class and drives reflective access, text format and
    // the hash seed used in hashCode.
    return Calendar.internal_static_calendar_EwsStatusRequest_descriptor;
  }

  @Override
  protected FieldAccessorTable internalGetFieldAccessorTable() {
    // Binds the descriptor's fields to this class's and the Builder's getters and setters, so the
    // reflective setField and getField calls can reach the typed accessors.
    return Calendar.internal_static_calendar_EwsStatusRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(
            EwsStatusRequest.class, Builder.class);
  }

  /**
   * The field-number constants match the tags decoded in Builder.mergeFrom, and hashCode mixes
   * them in so that two fields holding equal values still hash differently.
   */
  public static final int EWSCONNECTORID_FIELD_NUMBER = 1;

  @SuppressWarnings("serial")
  private volatile Object ewsConnectorId_ = "";

  /**
   * <code>string ewsConnectorId = 1;</code>
   *
   * @return The ewsConnectorId.
   */
  @Override
  public String getEwsConnectorId() {
    // Decodes the bytes once and stores the String back, so later calls return it without decoding
    // again; both forms stay equivalent.
    Object ref = ewsConnectorId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      ewsConnectorId_ = s;
      return s;
    }
  }

  /**
   * <code>string ewsConnectorId = 1;</code>
   *
   * @return The bytes for ewsConnectorId.
   */
  @Override
  public ByteString getEwsConnectorIdBytes() {
    // The reverse conversion: a String is encoded once and the ByteString is cached, which lets
    // writeTo and getSerializedSize reuse the same bytes.
    Object ref = ewsConnectorId_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      ewsConnectorId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int INITIALLOADCOUNT_FIELD_NUMBER = 2;

  /**
   * Defaults to 0, and a 0 is never written to the wire, so a reader cannot tell an explicit 0
   * apart from an absent field.
   */
  private int initialLoadCount_ = 0;

  /**
   * <code>int32 initialLoadCount = 2;</code>
   *
   * @return The initialLoadCount.
   */
  @Override
  public int getInitialLoadCount() {
    return initialLoadCount_;
  }

  public static final int SUBSCRIPTIONSCOUNT_FIELD_NUMBER = 3;

  private int subscriptionsCount_ = 0;

  /**
   * <code>int32 subscriptionsCount = 3;</code>
   *
   * @return The subscriptionsCount.
   */
  @Override
  public int getSubscriptionsCount() {
    return subscriptionsCount_;
  }

  public static final int LOADITEMCOUNT_FIELD_NUMBER = 4;

  private int loadItemCount_ = 0;

  /**
   * <code>int32 loadItemCount = 4;</code>
   *
   * @return The loadItemCount.
   */
  @Override
  public int getLoadItemCount() {
    return loadItemCount_;
  }

  public static final int STATUS_FIELD_NUMBER = 5;

  /**
   * Stores the raw wire number rather than the enum, so a number with no matching EwsStatus
   * constant still survives a parse-and-write round trip.
   */
  private int status_ = 0;

  /**
   * <code>.EwsStatus status = 5;</code>
   *
   * @return The enum numeric value on the wire for status.
   */
  @Override
  public int getStatusValue() {
    // Returns the stored number as-is, including numbers getStatus cannot map.
    return status_;
  }

  /**
   * <code>.EwsStatus status = 5;</code>
   *
   * @return The status.
   */
  @Override
  public EwsStatus getStatus() {
    // Maps the stored number to a constant; a number with no match, such as one sent by a newer
    // writer, comes back as UNRECOGNIZED instead of null.
    EwsStatus result = EwsStatus.forNumber(status_);
    return result == null ? EwsStatus.UNRECOGNIZED : result;
  }

  public static final int MESSAGE_FIELD_NUMBER = 6;

  @SuppressWarnings("serial")
  private volatile Object message_ = "";

  /**
   * <code>string message = 6;</code>
   *
   * @return The message.
   */
  @Override
  public String getMessage() {
    Object ref = message_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      message_ = s;
      return s;
    }
  }

  /**
   * <code>string message = 6;</code>
   *
   * @return The bytes for message.
   */
  @Override
  public ByteString getMessageBytes() {
    Object ref = message_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      message_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int DOMAIN_FIELD_NUMBER = 7;

  @SuppressWarnings("serial")
  private volatile Object domain_ = "";

  /**
   * <code>string domain = 7;</code>
   *
   * @return The domain.
   */
  @Override
  public String getDomain() {
    Object ref = domain_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      domain_ = s;
      return s;
    }
  }

  /**
   * <code>string domain = 7;</code>
   *
   * @return The bytes for domain.
   */
  @Override
  public ByteString getDomainBytes() {
    Object ref = domain_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      domain_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int PENDINGSUBSCRIPTIONSCOUNT_FIELD_NUMBER = 8;

  private int pendingSubscriptionsCount_ = 0;

  /**
   * <code>int32 pendingSubscriptionsCount = 8;</code>
   *
   * @return The pendingSubscriptionsCount.
   */
  @Override
  public int getPendingSubscriptionsCount() {
    return pendingSubscriptionsCount_;
  }

  public static final int ASSOCIATEDDOMAINS_FIELD_NUMBER = 9;

  @SuppressWarnings("serial")
  private LazyStringArrayList associatedDomains_ =
      LazyStringArrayList.emptyList();

  /**
   * <code>repeated string associatedDomains = 9;</code>
   *
   * @return A list containing the associatedDomains.
   */
  public ProtocolStringList
      getAssociatedDomainsList() {
    // Returns the held list itself rather than a copy; it is already immutable, so callers cannot
    // change it.
    return associatedDomains_;
  }

  /**
   * <code>repeated string associatedDomains = 9;</code>
   *
   * @return The count of associatedDomains.
   */
  public int getAssociatedDomainsCount() {
    return associatedDomains_.size();
  }

  /**
   * <code>repeated string associatedDomains = 9;</code>
   *
   * @param index The index of the element to return.
   * @return The associatedDomains at the given index.
   */
  public String getAssociatedDomains(int index) {
    return associatedDomains_.get(index);
  }

  /**
   * <code>repeated string associatedDomains = 9;</code>
   *
   * @param index The index of the value to return.
   * @return The bytes of the associatedDomains at the given index.
   */
  public ByteString
      getAssociatedDomainsBytes(int index) {
    // LazyStringArrayList keeps each element as a String or a ByteString and converts the element
    // on demand, just as the single string fields do.
    return associatedDomains_.getByteString(index);
  }

  /**
   * Caches the result of isInitialized: -1 means not yet computed, 1 means true, 0 means false.
   */
  private byte memoizedIsInitialized = -1;

  @Override
  public final boolean isInitialized() {
    // The message has no required fields, so the check never finds a problem and the cache only
    // ever moves from -1 to 1.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    }
    if (isInitialized == 0) {
      return false;
    }

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws java.io.IOException {
    // Each field is written only when it differs from its default, in ascending field-number
    // order; getSerializedSize must skip exactly the same fields or the computed size will
    // disagree with the bytes written.
    if (!GeneratedMessageV3.isStringEmpty(ewsConnectorId_)) {
      GeneratedMessageV3.writeString(output, 1, ewsConnectorId_);
    }
    if (initialLoadCount_ != 0) {
      output.writeInt32(2, initialLoadCount_);
    }
    if (subscriptionsCount_ != 0) {
      output.writeInt32(3, subscriptionsCount_);
    }
    if (loadItemCount_ != 0) {
      output.writeInt32(4, loadItemCount_);
    }
    // Status is left off the wire when its number equals that of UP, and getSerializedSize applies
    // the same test.
    if (status_ != EwsStatus.UP.getNumber()) {
      output.writeEnum(5, status_);
    }
    if (!GeneratedMessageV3.isStringEmpty(message_)) {
      GeneratedMessageV3.writeString(output, 6, message_);
    }
    if (!GeneratedMessageV3.isStringEmpty(domain_)) {
      GeneratedMessageV3.writeString(output, 7, domain_);
    }
    if (pendingSubscriptionsCount_ != 0) {
      output.writeInt32(8, pendingSubscriptionsCount_);
    }
    // Every element is written with its own tag 9, empty strings included, and getRaw passes the
    // stored form so no String-to-bytes conversion is forced.
    for (int i = 0; i < associatedDomains_.size(); i++) {
      GeneratedMessageV3.writeString(output, 9, associatedDomains_.getRaw(i));
    }
    // Fields this schema doesn't know, kept from parsing, are written back out last so they
    // survive a round trip.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize starts at -1 in the runtime; because the message is immutable, the first
    // computed size can be reused on every later call.
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (!GeneratedMessageV3.isStringEmpty(ewsConnectorId_)) {
      size += GeneratedMessageV3.computeStringSize(1, ewsConnectorId_);
    }
    if (initialLoadCount_ != 0) {
      // computeInt32Size counts the tag and the varint; for example, 5 takes 2 bytes (tag 16 plus
      // one byte), 300 takes 3, and any negative value takes 11 because it is sign-extended to ten
      // varint bytes.
      size += CodedOutputStream.computeInt32Size(2, initialLoadCount_);
    }
    if (subscriptionsCount_ != 0) {
      size += CodedOutputStream.computeInt32Size(3, subscriptionsCount_);
    }
    if (loadItemCount_ != 0) {
      size += CodedOutputStream.computeInt32Size(4, loadItemCount_);
    }
    if (status_ != EwsStatus.UP.getNumber()) {
      size += CodedOutputStream.computeEnumSize(5, status_);
    }
    if (!GeneratedMessageV3.isStringEmpty(message_)) {
      size += GeneratedMessageV3.computeStringSize(6, message_);
    }
    if (!GeneratedMessageV3.isStringEmpty(domain_)) {
      size += GeneratedMessageV3.computeStringSize(7, domain_);
    }
    if (pendingSubscriptionsCount_ != 0) {
      size += CodedOutputStream.computeInt32Size(8, pendingSubscriptionsCount_);
    }
    {
      // Sums the length prefix and the bytes of each element without tags; the tags are added in
      // one step below.
      int dataSize = 0;
      for (int i = 0; i < associatedDomains_.size(); i++) {
        dataSize += computeStringSizeNoTag(associatedDomains_.getRaw(i));
      }
      size += dataSize;
      // Field 9's tag, (9 << 3) | 2 = 74, fits in one byte, so each element adds exactly 1; for
      // example, ["a", "bc"] costs (1+1) + (1+2) = 5 data bytes plus 2 tag bytes, 7 in total.
      size += 1 * getAssociatedDomainsList().size();
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // The same-instance shortcut avoids comparing the fields one by one.
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof EwsStatusRequest)) {
      // Any other type is handed to the generic equals, which compares through descriptors.
      return super.equals(obj);
    }
    EwsStatusRequest other = (EwsStatusRequest) obj;

    if (!getEwsConnectorId()
        .equals(other.getEwsConnectorId())) {
      return false;
    }
    if (getInitialLoadCount()
        != other.getInitialLoadCount()) {
      return false;
    }
    if (getSubscriptionsCount()
        != other.getSubscriptionsCount()) {
      return false;
    }
    if (getLoadItemCount()
        != other.getLoadItemCount()) {
      return false;
    }
    // Compares raw numbers, not enum constants, so two different unknown numbers stay unequal even
    // though both map to UNRECOGNIZED.
    if (status_ != other.status_) {
      return false;
    }
    if (!getMessage()
        .equals(other.getMessage())) {
      return false;
    }
    if (!getDomain()
        .equals(other.getDomain())) {
      return false;
    }
    if (getPendingSubscriptionsCount()
        != other.getPendingSubscriptionsCount()) {
      return false;
    }
    // List equality is element by element and in order, so the same domains in a different order
    // make the messages unequal.
    if (!getAssociatedDomainsList()
        .equals(other.getAssociatedDomainsList())) {
      return false;
    }
    // Unknown fields count toward equality as well, so two messages parsed from different extra
    // data can differ even when every known field matches.
    if (!getUnknownFields().equals(other.getUnknownFields())) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // A zero means "not yet computed", so a message whose hash happens to come out as 0 is
    // rehashed on every call; the result is still correct.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Each field mixes in its field number and then its value with fixed multipliers, starting
    // from the descriptor's hash.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + EWSCONNECTORID_FIELD_NUMBER;
    hash = (53 * hash) + getEwsConnectorId().hashCode();
    hash = (37 * hash) + INITIALLOADCOUNT_FIELD_NUMBER;
    hash = (53 * hash) + getInitialLoadCount();
    hash = (37 * hash) + SUBSCRIPTIONSCOUNT_FIELD_NUMBER;
    hash = (53 * hash) + getSubscriptionsCount();
    hash = (37 * hash) + LOADITEMCOUNT_FIELD_NUMBER;
    hash = (53 * hash) + getLoadItemCount();
    hash = (37 * hash) + STATUS_FIELD_NUMBER;
    // Mixes in the raw number, in line with equals, which compares raw numbers.
    hash = (53 * hash) + status_;
    hash = (37 * hash) + MESSAGE_FIELD_NUMBER;
    hash = (53 * hash) + getMessage().hashCode();
    hash = (37 * hash) + DOMAIN_FIELD_NUMBER;
    hash = (53 * hash) + getDomain().hashCode();
    hash = (37 * hash) + PENDINGSUBSCRIPTIONSCOUNT_FIELD_NUMBER;
    hash = (53 * hash) + getPendingSubscriptionsCount();
    // An empty list contributes nothing, so an empty list and one never set hash alike, just as
    // they compare equal.
    if (getAssociatedDomainsCount() > 0) {
      hash = (37 * hash) + ASSOCIATEDDOMAINS_FIELD_NUMBER;
      hash = (53 * hash) + getAssociatedDomainsList().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    // Caching is only sound because the fields never change after construction.
    memoizedHashCode = hash;
    return hash;
  }

  public static EwsStatusRequest parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Every parseFrom overload goes through PARSER, which wraps a failure in
    // InvalidProtocolBufferException carrying whatever was read before it.
    return PARSER.parseFrom(data);
  }

  public static EwsStatusRequest parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static EwsStatusRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static EwsStatusRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static EwsStatusRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static EwsStatusRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static EwsStatusRequest parseFrom(InputStream input)
      throws IOException {
    // The stream variants unwrap an IOException from the stream itself, so callers see the
    // original I/O failure rather than a parse error.
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static EwsStatusRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static EwsStatusRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first and then exactly that many bytes, so several messages can
    // be read one after another from one stream.
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }

  public static EwsStatusRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static EwsStatusRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static EwsStatusRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() {
    // Always returns a fresh empty builder, whatever this instance holds.
    return newBuilder();
  }

  public static Builder newBuilder() {
    // DEFAULT_INSTANCE.toBuilder() takes the cheap branch in toBuilder and returns an empty
    // Builder with no merge.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(EwsStatusRequest prototype) {
    // Starts empty and merges the prototype, so only its non-default fields are copied.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  @Override
  public Builder toBuilder() {
    // The identity check skips merging when there is nothing to copy from the default instance.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // The parent is told of changes through onChanged, which lets a builder nested inside another
    // builder mark that one dirty.
    Builder builder = new Builder(parent);
    return builder;
  }

  /**
   * Mutable counterpart of the message: each setter stores a value and sets that field's bit in
   * bitField0_, and build() turns the set fields into an immutable EwsStatusRequest.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      EwsStatusRequestOrBuilder {

    public static final Descriptors.Descriptor getDescriptor() {
      return Calendar.internal_static_calendar_EwsStatusRequest_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
      return Calendar.internal_static_calendar_EwsStatusRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(
              EwsStatusRequest.class, Builder.class);
    }

    private Builder() {

    }

    private Builder(
        BuilderParent parent) {
      super(parent);
    }

    @Override
    public Builder clear() {
      // Resets every field to its default and drops all bits, so a later buildPartial copies
      // nothing and yields an all-default message.
      super.clear();
      bitField0_ = 0;
      ewsConnectorId_ = "";
      initialLoadCount_ = 0;
      subscriptionsCount_ = 0;
      loadItemCount_ = 0;
      status_ = 0;
      message_ = "";
      domain_ = "";
      pendingSubscriptionsCount_ = 0;
      associatedDomains_ =
          LazyStringArrayList.emptyList();
      return this;
    }

    @Override
    public Descriptors.Descriptor
    getDescriptorForType() {
      return Calendar.internal_static_calendar_EwsStatusRequest_descriptor;
    }

    @Override
    public EwsStatusRequest getDefaultInstanceForType() {
      return EwsStatusRequest.getDefaultInstance();
    }

    @Override
    public EwsStatusRequest build() {
      // Never throws in practice, since isInitialized on this message is always true.
      EwsStatusRequest result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public EwsStatusRequest buildPartial() {
      // Skips the copy when no bit is set, leaving the initializer defaults in place.
      EwsStatusRequest result = new EwsStatusRequest(this);
      if (bitField0_ != 0) {
        buildPartial0(result);
      }
      // Lets the runtime record that a message was built, so the next change is reported to a
      // parent builder again.
      onBuilt();
      return result;
    }

    private void buildPartial0(EwsStatusRequest result) {
      // Reads the bits once into a local and copies each field only if its bit is set, so a field
      // the builder never touched keeps the message default.
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.ewsConnectorId_ = ewsConnectorId_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.initialLoadCount_ = initialLoadCount_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.subscriptionsCount_ = subscriptionsCount_;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.loadItemCount_ = loadItemCount_;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.status_ = status_;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        result.message_ = message_;
      }
      if (((from_bitField0_ & 0x00000040) != 0)) {
        result.domain_ = domain_;
      }
      if (((from_bitField0_ & 0x00000080) != 0)) {
        result.pendingSubscriptionsCount_ = pendingSubscriptionsCount_;
      }
      if (((from_bitField0_ & 0x00000100) != 0)) {
        // Freezing the list before sharing it means a later edit through this builder goes through
        // ensureAssociatedDomainsIsMutable, which copies it, so the built message is not affected.
        associatedDomains_.makeImmutable();
        result.associatedDomains_ = associatedDomains_;
      }
    }

    @Override
    public Builder clone() {
      return super.clone();
    }

    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }

    @Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }

    @Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }

    @Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }

    @Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }

    @Override
    public Builder mergeFrom(Message other) {
      // Takes the typed path for this message type and hands any other message to the generic
      // merge in GeneratedMessageV3.Builder.
      if (other instanceof EwsStatusRequest) {
        return mergeFrom((EwsStatusRequest) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(EwsStatusRequest other) {
      // Merging the default instance would change nothing, so it returns at once.
      if (other == EwsStatusRequest.getDefaultInstance()) {
        return this;
      }
      // Scalar and string fields are overwritten only when the other message holds a non-default
      // value; for example, merging a message whose text is "" leaves this builder's text as it
      // was.
      if (!other.getEwsConnectorId().isEmpty()) {
        // Copies the stored form, String or ByteString, as-is, which avoids a conversion.
        ewsConnectorId_ = other.ewsConnectorId_;
        bitField0_ |= 0x00000001;
        onChanged();
      }
      if (other.getInitialLoadCount() != 0) {
        setInitialLoadCount(other.getInitialLoadCount());
      }
      if (other.getSubscriptionsCount() != 0) {
        setSubscriptionsCount(other.getSubscriptionsCount());
      }
      if (other.getLoadItemCount() != 0) {
        setLoadItemCount(other.getLoadItemCount());
      }
      // Reads other.status_ directly so that an unknown number is copied as it is instead of
      // turning into UNRECOGNIZED.
      if (other.status_ != 0) {
        setStatusValue(other.getStatusValue());
      }
      if (!other.getMessage().isEmpty()) {
        message_ = other.message_;
        bitField0_ |= 0x00000020;
        onChanged();
      }
      if (!other.getDomain().isEmpty()) {
        domain_ = other.domain_;
        bitField0_ |= 0x00000040;
        onChanged();
      }
      if (other.getPendingSubscriptionsCount() != 0) {
        setPendingSubscriptionsCount(other.getPendingSubscriptionsCount());
      }
      // Repeated values are appended, not replaced; for example, a builder holding [a] merged with
      // [b, c] ends up holding [a, b, c].
      if (!other.associatedDomains_.isEmpty()) {
        if (associatedDomains_.isEmpty()) {
          // When this builder's list is empty, it shares the other's list without copying; that
          // list is immutable, so the first later edit makes a copy.
          associatedDomains_ = other.associatedDomains_;
          bitField0_ |= 0x00000100;
        } else {
          ensureAssociatedDomainsIsMutable();
          associatedDomains_.addAll(other.associatedDomains_);
        }
        onChanged();
      }
      // Unknown fields are merged as well, so data this schema doesn't know still passes through a
      // merge.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // There are no required fields, so the builder is always ready to build.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // Rejects a null registry up front, before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // Each tag packs the field number and the wire type as (field << 3) | type; for example,
          // 10 is field 1 as a length-delimited string and 40 is field 5 as a varint.
          int tag = input.readTag();
          switch (tag) {
            // A tag of 0 means the input has ended, which finishes the parse normally.
            case 0:
              done = true;
              break;
            case 10: {
              // Bytes that aren't valid UTF-8 make the read fail instead of being stored.
              ewsConnectorId_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000001;
              break;
            } // case 10
            case 16: {
              // A field that appears more than once keeps its last value, because each occurrence
              // overwrites the one before.
              initialLoadCount_ = input.readInt32();
              bitField0_ |= 0x00000002;
              break;
            } // case 16
            case 24: {
              subscriptionsCount_ = input.readInt32();
              bitField0_ |= 0x00000004;
              break;
            } // case 24
            case 32: {
              loadItemCount_ = input.readInt32();
              bitField0_ |= 0x00000008;
              break;
            } // case 32
            case 40: {
              // Any number is stored as-is, even one with no EwsStatus constant.
              status_ = input.readEnum();
              bitField0_ |= 0x00000010;
              break;
            } // case 40
            case 50: {
              message_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000020;
              break;
            } // case 50
            case 58: {
              domain_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000040;
              break;
            } // case 58
            case 64: {
              pendingSubscriptionsCount_ = input.readInt32();
              bitField0_ |= 0x00000080;
              break;
            } // case 64
            case 74: {
              // Each occurrence of tag 74 adds one element, so the elements end up in the order
              // they appear on the wire.
              String s = input.readStringRequireUtf8();
              ensureAssociatedDomainsIsMutable();
              associatedDomains_.add(s);
              break;
            } // case 74
            default: {
              // Unrecognized tags are kept as unknown fields; a false return means an end-group
              // tag, which stops the loop.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // If the parse error wraps an IOException, that IOException is thrown instead, so the
        // stream's own failure reaches the caller.
        throw e.unwrapIOException();
      } finally {
        // Runs on failure as well, so a parent builder still learns about fields that were read
        // before the error.
        onChanged();
      } // finally
      return this;
    }

    /**
     * Presence bits, one per field in field-number order: 0x1 is ewsConnectorId and each next
     * field doubles the value, up to 0x100 for associatedDomains; buildPartial0 copies only the
     * fields whose bit is set.
     */
    private int bitField0_;

    /**
     * Not volatile, unlike the message's field, since a builder is used by one thread at a time.
     */
    private Object ewsConnectorId_ = "";

    /**
     * <code>string ewsConnectorId = 1;</code>
     *
     * @return The ewsConnectorId.
     */
    public String getEwsConnectorId() {
      // Caches the decoded String, just as the message getter does.
      Object ref = ewsConnectorId_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        ewsConnectorId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    /**
     * <code>string ewsConnectorId = 1;</code>
     *
     * @return The bytes for ewsConnectorId.
     */
    public ByteString
        getEwsConnectorIdBytes() {
      Object ref = ewsConnectorId_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        ewsConnectorId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * <code>string ewsConnectorId = 1;</code>
     *
     * @param value The ewsConnectorId to set.
     * @return This builder for chaining.
     */
    public Builder setEwsConnectorId(
        String value) {
      // Null is rejected; to reset the field, use clearEwsConnectorId.
      if (value == null) {
        throw new NullPointerException();
      }
      ewsConnectorId_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }

    /**
     * <code>string ewsConnectorId = 1;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearEwsConnectorId() {
      // Resets to the default instance's value and drops the bit, so buildPartial0 skips this
      // field.
      ewsConnectorId_ = getDefaultInstance().getEwsConnectorId();
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
      return this;
    }

    /**
     * <code>string ewsConnectorId = 1;</code>
     *
     * @param value The bytes for ewsConnectorId to set.
     * @return This builder for chaining.
     */
    public Builder setEwsConnectorIdBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Rejects bytes that aren't valid UTF-8 before storing them, the same rule the parser
      // applies to string fields.
      checkByteStringIsUtf8(value);
      ewsConnectorId_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }

    private int initialLoadCount_;

    /**
     * <code>int32 initialLoadCount = 2;</code>
     *
     * @return The initialLoadCount.
     */
    @Override
    public int getInitialLoadCount() {
      return initialLoadCount_;
    }

    /**
     * <code>int32 initialLoadCount = 2;</code>
     *
     * @param value The initialLoadCount to set.
     * @return This builder for chaining.
     */
    public Builder setInitialLoadCount(int value) {

      // No range check: negative values are accepted and cost 10 varint bytes on the wire.
      initialLoadCount_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }

    /**
     * <code>int32 initialLoadCount = 2;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearInitialLoadCount() {
      bitField0_ = (bitField0_ & ~0x00000002);
      initialLoadCount_ = 0;
      onChanged();
      return this;
    }

    private int subscriptionsCount_;

    /**
     * <code>int32 subscriptionsCount = 3;</code>
     *
     * @return The subscriptionsCount.
     */
    @Override
    public int getSubscriptionsCount() {
      return subscriptionsCount_;
    }

    /**
     * <code>int32 subscriptionsCount = 3;</code>
     *
     * @param value The subscriptionsCount to set.
     * @return This builder for chaining.
     */
    public Builder setSubscriptionsCount(int value) {

      subscriptionsCount_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }

    /**
     * <code>int32 subscriptionsCount = 3;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearSubscriptionsCount() {
      bitField0_ = (bitField0_ & ~0x00000004);
      subscriptionsCount_ = 0;
      onChanged();
      return this;
    }

    private int loadItemCount_;

    /**
     * <code>int32 loadItemCount = 4;</code>
     *
     * @return The loadItemCount.
     */
    @Override
    public int getLoadItemCount() {
      return loadItemCount_;
    }

    /**
     * <code>int32 loadItemCount = 4;</code>
     *
     * @param value The loadItemCount to set.
     * @return This builder for chaining.
     */
    public Builder setLoadItemCount(int value) {

      loadItemCount_ = value;
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }

    /**
     * <code>int32 loadItemCount = 4;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearLoadItemCount() {
      bitField0_ = (bitField0_ & ~0x00000008);
      loadItemCount_ = 0;
      onChanged();
      return this;
    }

    /**
     * Holds the raw enum number, so unknown values pass from parse to build unchanged.
     */
    private int status_ = 0;

    /**
     * <code>.EwsStatus status = 5;</code>
     *
     * @return The enum numeric value on the wire for status.
     */
    @Override
    public int getStatusValue() {
      return status_;
    }

    /**
     * <code>.EwsStatus status = 5;</code>
     *
     * @param value The enum numeric value on the wire for status to set.
     * @return This builder for chaining.
     */
    public Builder setStatusValue(int value) {
      // Takes any int unchecked; getStatus maps a number with no constant to UNRECOGNIZED.
      status_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }

    /**
     * <code>.EwsStatus status = 5;</code>
     *
     * @return The status.
     */
    @Override
    public EwsStatus getStatus() {
      EwsStatus result = EwsStatus.forNumber(status_);
      return result == null ? EwsStatus.UNRECOGNIZED : result;
    }

    /**
     * <code>.EwsStatus status = 5;</code>
     *
     * @param value The status to set.
     * @return This builder for chaining.
     */
    public Builder setStatus(EwsStatus value) {
      // A null enum is rejected; setting the bit and storing getNumber() have the same effect as
      // setStatusValue with that number.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      status_ = value.getNumber();
      onChanged();
      return this;
    }

    /**
     * <code>.EwsStatus status = 5;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearStatus() {
      bitField0_ = (bitField0_ & ~0x00000010);
      // Clears to 0, the same value the message constructor uses.
      status_ = 0;
      onChanged();
      return this;
    }

    private Object message_ = "";

    /**
     * <code>string message = 6;</code>
     *
     * @return The message.
     */
    public String getMessage() {
      Object ref = message_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        message_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    /**
     * <code>string message = 6;</code>
     *
     * @return The bytes for message.
     */
    public ByteString
        getMessageBytes() {
      Object ref = message_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        message_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * <code>string message = 6;</code>
     *
     * @param value The message to set.
     * @return This builder for chaining.
     */
    public Builder setMessage(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      message_ = value;
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }

    /**
     * <code>string message = 6;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearMessage() {
      message_ = getDefaultInstance().getMessage();
      bitField0_ = (bitField0_ & ~0x00000020);
      onChanged();
      return this;
    }

    /**
     * <code>string message = 6;</code>
     *
     * @param value The bytes for message to set.
     * @return This builder for chaining.
     */
    public Builder setMessageBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      message_ = value;
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }

    private Object domain_ = "";

    /**
     * <code>string domain = 7;</code>
     *
     * @return The domain.
     */
    public String getDomain() {
      Object ref = domain_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        domain_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    /**
     * <code>string domain = 7;</code>
     *
     * @return The bytes for domain.
     */
    public ByteString
        getDomainBytes() {
      Object ref = domain_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        domain_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * <code>string domain = 7;</code>
     *
     * @param value The domain to set.
     * @return This builder for chaining.
     */
    public Builder setDomain(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      domain_ = value;
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }

    /**
     * <code>string domain = 7;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearDomain() {
      domain_ = getDefaultInstance().getDomain();
      bitField0_ = (bitField0_ & ~0x00000040);
      onChanged();
      return this;
    }

    /**
     * <code>string domain = 7;</code>
     *
     * @param value The bytes for domain to set.
     * @return This builder for chaining.
     */
    public Builder setDomainBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      domain_ = value;
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }

    private int pendingSubscriptionsCount_;

    /**
     * <code>int32 pendingSubscriptionsCount = 8;</code>
     *
     * @return The pendingSubscriptionsCount.
     */
    @Override
    public int getPendingSubscriptionsCount() {
      return pendingSubscriptionsCount_;
    }

    /**
     * <code>int32 pendingSubscriptionsCount = 8;</code>
     *
     * @param value The pendingSubscriptionsCount to set.
     * @return This builder for chaining.
     */
    public Builder setPendingSubscriptionsCount(int value) {

      pendingSubscriptionsCount_ = value;
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }

    /**
     * <code>int32 pendingSubscriptionsCount = 8;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearPendingSubscriptionsCount() {
      bitField0_ = (bitField0_ & ~0x00000080);
      pendingSubscriptionsCount_ = 0;
      onChanged();
      return this;
    }

    private LazyStringArrayList associatedDomains_ =
        LazyStringArrayList.emptyList();

    /**
     * Copy-on-write: a shared or frozen list is replaced by a modifiable copy before the first
     * change, and the presence bit is set at the same time.
     */
    private void ensureAssociatedDomainsIsMutable() {
      if (!associatedDomains_.isModifiable()) {
        associatedDomains_ =
            new LazyStringArrayList(associatedDomains_);
      }
      bitField0_ |= 0x00000100;
    }

    /**
     * <code>repeated string associatedDomains = 9;</code>
     *
     * @return A list containing the associatedDomains.
     */
    public ProtocolStringList
        getAssociatedDomainsList() {
      // Freezes the list before returning it, so a caller cannot change the builder through it;
      // the next add or set makes a copy.
      associatedDomains_.makeImmutable();
      return associatedDomains_;
    }

    /**
     * <code>repeated string associatedDomains = 9;</code>
     *
     * @return The count of associatedDomains.
     */
    public int getAssociatedDomainsCount() {
      return associatedDomains_.size();
    }

    /**
     * <code>repeated string associatedDomains = 9;</code>
     *
     * @param index The index of the element to return.
     * @return The associatedDomains at the given index.
     */
    public String getAssociatedDomains(int index) {
      return associatedDomains_.get(index);
    }

    /**
     * <code>repeated string associatedDomains = 9;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the associatedDomains at the given index.
     */
    public ByteString
        getAssociatedDomainsBytes(int index) {
      return associatedDomains_.getByteString(index);
    }

    /**
     * <code>repeated string associatedDomains = 9;</code>
     *
     * @param index The index to set the value at.
     * @param value The associatedDomains to set.
     * @return This builder for chaining.
     */
    public Builder setAssociatedDomains(
        int index, String value) {
      // Null elements are rejected before the list is touched, so a failed call leaves the list as
      // it was.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAssociatedDomainsIsMutable();
      associatedDomains_.set(index, value);
      bitField0_ |= 0x00000100;
      onChanged();
      return this;
    }

    /**
     * <code>repeated string associatedDomains = 9;</code>
     *
     * @param value The associatedDomains to add.
     * @return This builder for chaining.
     */
    public Builder addAssociatedDomains(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAssociatedDomainsIsMutable();
      associatedDomains_.add(value);
      bitField0_ |= 0x00000100;
      onChanged();
      return this;
    }

    /**
     * <code>repeated string associatedDomains = 9;</code>
     *
     * @param values The associatedDomains to add.
     * @return This builder for chaining.
     */
    public Builder addAllAssociatedDomains(
        Iterable<String> values) {
      // Makes the list mutable before the bulk add; AbstractMessageLite.Builder.addAll rejects
      // null elements.
      ensureAssociatedDomainsIsMutable();
      AbstractMessageLite.Builder.addAll(
          values, associatedDomains_);
      bitField0_ |= 0x00000100;
      onChanged();
      return this;
    }

    /**
     * <code>repeated string associatedDomains = 9;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearAssociatedDomains() {
      // Swaps in the shared empty list instead of clearing, which avoids changing a list a built
      // message may hold.
      associatedDomains_ =
          LazyStringArrayList.emptyList();
      bitField0_ = (bitField0_ & ~0x00000100);
      onChanged();
      return this;
    }

    /**
     * <code>repeated string associatedDomains = 9;</code>
     *
     * @param value The bytes of the associatedDomains to add.
     * @return This builder for chaining.
     */
    public Builder addAssociatedDomainsBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // The UTF-8 check runs before the list is copied or changed, so invalid bytes leave the
      // builder untouched.
      checkByteStringIsUtf8(value);
      ensureAssociatedDomainsIsMutable();
      associatedDomains_.add(value);
      bitField0_ |= 0x00000100;
      onChanged();
      return this;
    }

    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Overridden only to narrow the return type to this Builder, which keeps call chains typed.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

  }

  /**
   * One shared all-default instance; newBuilder, toBuilder and mergeFrom compare against it by
   * identity.
   */
  private static final EwsStatusRequest DEFAULT_INSTANCE;

  static {
    // Built once when the class loads, through the no-arg constructor.
    DEFAULT_INSTANCE = new EwsStatusRequest();
  }

  public static EwsStatusRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<EwsStatusRequest>
      PARSER = new AbstractParser<EwsStatusRequest>() {
    @Override
    public EwsStatusRequest parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Parses into a fresh builder and builds without the initialization check, which is why this
      // is the partial path.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // Attaches the fields read so far to the exception, so a caller can inspect what was
        // parsed before the failure.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // Turns a missing-field failure into the parse exception this method declares, with the
        // partial message attached.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Any other I/O failure is wrapped in the same exception type, again carrying the partial
        // message.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      return builder.buildPartial();
    }
  };

  public static Parser<EwsStatusRequest> parser() {
    // The same PARSER instance serves every parseFrom overload and getParserForType.
    return PARSER;
  }

  @Override
  public Parser<EwsStatusRequest> getParserForType() {
    return PARSER;
  }

  @Override
  public EwsStatusRequest getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
