/*
 * Defines an immutable protocol buffers message that carries a connector id, a boolean flag, a
 * domain, four int32 counters and a list of associated domain strings, along with the mutable
 * Builder that produces it. Callers fill a Builder through its setters, by merging another
 * message, or by reading a byte stream; build() or buildPartial() then copies into a new message
 * only those fields whose bits are set in bitField0_. The message writes its fields in
 * field-number order and skips any field at its default value. It caches its serialized size and
 * its hash after the first time each is computed. Every parseFrom overload goes through the static
 * PARSER, which runs a fresh Builder over the input. Text fields are stored as either String or
 * ByteString and are converted between the two forms only when first read in the other form.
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
 * Once built, the message does not change. Its fields are private and are written only by
 * Builder.buildPartial0, apart from the getters swapping a String for a ByteString or back. The
 * static DEFAULT_INSTANCE stands for the message with every field at its default.
 */
public final class GetCalendarSyncInstructionsRequest
        extends GeneratedMessageV3
        implements GetCalendarSyncInstructionsRequestOrBuilder
{
    private static final long serialVersionUID = 0L;

    /**
     * Builder.buildPartial uses this constructor. The fields start at their initializers, and
     * buildPartial0 then overwrites those the builder has marked as set.
     */
    private GetCalendarSyncInstructionsRequest ( GeneratedMessageV3.Builder<?> builder )
    {
        super (builder);
    }

    /**
     * Only DEFAULT_INSTANCE and newInstance use this constructor. It leaves every field at its
     * protobuf default: empty strings, false, zeros and the shared immutable empty list.
     */
    private GetCalendarSyncInstructionsRequest ()
    {
        ewsConnectorId_ = "";
        domain_ = "";
        associatedDomains_ = LazyStringArrayList.emptyList ();
    }

    @Override
    @SuppressWarnings ( "unused" )
    protected Object newInstance ( UnusedPrivateParameter unused )
    {
        return new GetCalendarSyncInstructionsRequest ();
    }

    /**
     * The descriptor comes from the Calendar class and gives the field numbers and types that
     * reflective accessors such as setField and clearField work from.
     */
    public static final Descriptors.Descriptor getDescriptor ()
    {
        return Calendar.internal_static_calendar_GetCalendarSyncInstructionsRequest_descriptor;
    }

    /**
     * Binds the descriptor's fields to the accessors of this class and its Builder, so that
     * reflective calls reach the typed getters and setters.
     */
    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable ()
    {
        return Calendar.internal_static_calendar_GetCalendarSyncInstructionsRequest_fieldAccessorTable.ensureFieldAccessorsInitialized (
                        GetCalendarSyncInstructionsRequest.class, GetCalendarSyncInstructionsRequest.Builder.class);
    }

    /**
     * Field numbers also set the wire tags, where tag = number << 3 | wire type. Field 1 is a
     * length-delimited string, so Builder.mergeFrom reads it as tag 10 (1 << 3 | 2).
     */
    public static final int EWSCONNECTORID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. It is volatile so that when one thread swaps in a
     * converted form, other threads see the whole new value.
     */
    @SuppressWarnings ( "serial" )
    private volatile Object ewsConnectorId_ = "";

    /**
     * string EwsConnectorId = 1;
     * 
     * @return The ewsConnectorId.
     */
    @Override
    public String getEwsConnectorId ()
    {
        // A ByteString here comes from setEwsConnectorIdBytes on a builder, or from an earlier
        // getEwsConnectorIdBytes call. It is decoded once, and the String replaces it, so later
        // calls return straight away.
        Object ref = ewsConnectorId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8 ();
            ewsConnectorId_ = s;
            return s;
        }
    }

    /**
     * string EwsConnectorId = 1;
     * 
     * @return The bytes for ewsConnectorId.
     */
    @Override
    public ByteString getEwsConnectorIdBytes ()
    {
        // The reverse of the getter: a String is encoded to UTF-8 once, and the bytes replace it,
        // so later calls return the same ByteString without encoding again.
        Object ref = ewsConnectorId_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8 ((String) ref);
            ewsConnectorId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int INITIALIZEDCALL_FIELD_NUMBER = 2;
    /**
     * False is the default, and writeTo never emits it, so a parsed message cannot tell an
     * explicit false from an absent field.
     */
    private boolean initializedCall_ = false;

    /**
     * <code>bool InitializedCall = 2;</code>
     * 
     * @return The initializedCall.
     */
    @Override
    public boolean getInitializedCall ()
    {
        return initializedCall_;
    }

    public static final int DOMAIN_FIELD_NUMBER = 3;
    @SuppressWarnings ( "serial" )
    private volatile Object domain_ = "";

    /**
     * string Domain = 3;
     * 
     * @return The domain.
     */
    @Override
    public String getDomain ()
    {
        // Uses the same lazy String/ByteString conversion as getEwsConnectorId, applied to
        // domain_.
        Object ref = domain_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8 ();
            domain_ = s;
            return s;
        }
    }

    /**
     * string Domain = 3;
     * 
     * @return The bytes for domain.
     */
    @Override
    public ByteString getDomainBytes ()
    {
        // Caches the UTF-8 bytes in place of the String, as getEwsConnectorIdBytes does.
        Object ref = domain_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8 ((String) ref);
            domain_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * int32 counters go on the wire as plain varints. The value 5 takes one byte after its
     * one-byte tag, but a negative value such as -1 takes ten bytes, because int32 is
     * sign-extended to 64 bits.
     */
    public static final int PENDINGLOADTASKSCOUNT_FIELD_NUMBER = 4;
    private int pendingLoadTasksCount_ = 0;

    /**
     * <code>int32 PendingLoadTasksCount = 4;</code>
     * 
     * @return The pendingLoadTasksCount.
     */
    @Override
    public int getPendingLoadTasksCount ()
    {
        return pendingLoadTasksCount_;
    }

    public static final int SUBSCRIPTIONSTASKSCOUNT_FIELD_NUMBER = 5;
    /**
     * Field 5. Like the other counters, it is left out of writeTo, getSerializedSize and mergeFrom
     * whenever it equals 0.
     */
    private int subscriptionsTasksCount_ = 0;

    /**
     * <code>int32 SubscriptionsTasksCount = 5;</code>
     * 
     * @return The subscriptionsTasksCount.
     */
    @Override
    public int getSubscriptionsTasksCount ()
    {
        return subscriptionsTasksCount_;
    }

    public static final int PENDINGSUBSCRIPTIONSCOUNT_FIELD_NUMBER = 6;
    /**
     * Field 6, encoded as tag 48 (6 << 3 | 0) followed by its varint value.
     */
    private int pendingSubscriptionsCount_ = 0;

    /**
     * <pre>
     * Количество ожидающих подписок
     * </pre>
     * 
     * <code>int32 PendingSubscriptionsCount = 6;</code>
     * 
     * @return The pendingSubscriptionsCount.
     */
    @Override
    public int getPendingSubscriptionsCount ()
    {
        return pendingSubscriptionsCount_;
    }

    public static final int ASSOCIATEDDOMAINS_FIELD_NUMBER = 7;
    /**
     * Repeated field 7. This list may be shared with a Builder or with another message. That works
     * because buildPartial0 and the Builder's list getter freeze it with makeImmutable, so any
     * later builder write copies it first.
     */
    @SuppressWarnings ( "serial" )
    private LazyStringArrayList associatedDomains_ = LazyStringArrayList.emptyList ();

    /**
     * <code>repeated string AssociatedDomains = 7;</code>
     * 
     * @return A list containing the associatedDomains.
     */
    @Override
    public ProtocolStringList getAssociatedDomainsList ()
    {
        // Returns the internal list itself. In a built message that list is always immutable, so
        // callers cannot change the message through it.
        return associatedDomains_;
    }

    /**
     * <code>repeated string AssociatedDomains = 7;</code>
     * 
     * @return The count of associatedDomains.
     */
    @Override
    public int getAssociatedDomainsCount ()
    {
        return associatedDomains_.size ();
    }

    /**
     * <code>repeated string AssociatedDomains = 7;</code>
     * 
     * @param index The index of the element to return.
     * @return The associatedDomains at the given index.
     */
    @Override
    public String getAssociatedDomains ( int index )
    {
        // Throws IndexOutOfBoundsException for an index outside 0 to count - 1. An element stored
        // as bytes is decoded to a String when it is read.
        return associatedDomains_.get (index);
    }

    /**
     * <code>repeated string AssociatedDomains = 7;</code>
     * 
     * @param index The index of the value to return.
     * @return The bytes of the associatedDomains at the given index.
     */
    @Override
    public ByteString getAssociatedDomainsBytes ( int index )
    {
        // Returns the element as UTF-8 bytes. A String element is encoded on access rather than
        // stored twice.
        return associatedDomains_.getByteString (index);
    }

    public static final int PENDINGBOOKTASKSCOUNT_FIELD_NUMBER = 8;
    /**
     * Field 8, encoded as tag 64 (8 << 3 | 0). It is written last among the known fields because
     * writeTo follows field-number order.
     */
    private int pendingBookTasksCount_ = 0;

    /**
     * <pre>
     * Количество ожидающих BookTasks
     * </pre>
     * 
     * <code>int32 PendingBookTasksCount = 8;</code>
     * 
     * @return The pendingBookTasksCount.
     */
    @Override
    public int getPendingBookTasksCount ()
    {
        return pendingBookTasksCount_;
    }

    /**
     * A tri-state cache: -1 means not yet checked, 0 means known to be missing required data, and
     * 1 means known to be complete.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized ()
    {
        // This type declares no required fields, so the first call stores 1 and every call returns
        // true.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo ( CodedOutputStream output )
                    throws IOException
    {
        // Each field is skipped at its default (empty string, false or 0), which matches proto3
        // implicit presence. getSerializedSize must test exactly the same conditions, or the size
        // it declares will not match the bytes written here.
        if (!GeneratedMessageV3.isStringEmpty (ewsConnectorId_)) {
            GeneratedMessageV3.writeString (output, 1, ewsConnectorId_);
        }
        if (initializedCall_ != false) {
            output.writeBool (2, initializedCall_);
        }
        if (!GeneratedMessageV3.isStringEmpty (domain_)) {
            GeneratedMessageV3.writeString (output, 3, domain_);
        }
        // Example: pendingLoadTasksCount_ = 5 writes two bytes, tag 32 followed by 5.
        if (pendingLoadTasksCount_ != 0) {
            output.writeInt32 (4, pendingLoadTasksCount_);
        }
        if (subscriptionsTasksCount_ != 0) {
            output.writeInt32 (5, subscriptionsTasksCount_);
        }
        if (pendingSubscriptionsCount_ != 0) {
            output.writeInt32 (6, pendingSubscriptionsCount_);
        }
        // Every list element becomes its own field-7 record, empty strings included, so order and
        // duplicates survive a round trip. getRaw passes along whichever form, String or
        // ByteString, is stored.
        for (int i = 0; i < associatedDomains_.size (); i++) {
            GeneratedMessageV3.writeString (output, 7, associatedDomains_.getRaw (i));
        }
        if (pendingBookTasksCount_ != 0) {
            output.writeInt32 (8, pendingBookTasksCount_);
        }
        // Fields the parser did not recognise are written back after the known fields, so passing
        // a message through this type keeps data it does not understand.
        getUnknownFields ().writeTo (output);
    }

    @Override
    public int getSerializedSize ()
    {
        // Any cached value other than -1 is returned at once. The message cannot change after it
        // is built, so the size computed the first time stays correct.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // Example: for ewsConnectorId_ "abc", this adds 1 tag byte, 1 length byte and 3 data
        // bytes, for a total of 5.
        if (!GeneratedMessageV3.isStringEmpty (ewsConnectorId_)) {
            size += GeneratedMessageV3.computeStringSize (1, ewsConnectorId_);
        }
        if (initializedCall_ != false) {
            // computeBoolSize(2, true) counts 2 bytes: tag 16 and the value 1.
            size += CodedOutputStream.computeBoolSize (2, initializedCall_);
        }
        if (!GeneratedMessageV3.isStringEmpty (domain_)) {
            size += GeneratedMessageV3.computeStringSize (3, domain_);
        }
        if (pendingLoadTasksCount_ != 0) {
            size += CodedOutputStream.computeInt32Size (4, pendingLoadTasksCount_);
        }
        if (subscriptionsTasksCount_ != 0) {
            size += CodedOutputStream.computeInt32Size (5, subscriptionsTasksCount_);
        }
        if (pendingSubscriptionsCount_ != 0) {
            size += CodedOutputStream.computeInt32Size (6, pendingSubscriptionsCount_);
        }
        {
            // The list's tags are counted separately. Each element costs its length varint plus
            // its data through computeStringSizeNoTag. The 1 * size line then adds one byte per
            // element for tag 58, which fits in a single varint byte. For ["a.ru", "b.ru"] the
            // total is (1 + 4) + (1 + 4) + 2 = 12.
            int dataSize = 0;
            for (int i = 0; i < associatedDomains_.size (); i++) {
                dataSize += computeStringSizeNoTag (associatedDomains_.getRaw (i));
            }
            size += dataSize;
            size += 1 * getAssociatedDomainsList ().size ();
        }
        if (pendingBookTasksCount_ != 0) {
            size += CodedOutputStream.computeInt32Size (8, pendingBookTasksCount_);
        }
        // Unknown fields are counted too, because writeTo emits them.
        size += getUnknownFields ().getSerializedSize ();
        // Stored so that later calls, including those made by serialization helpers before
        // writing, skip the recomputation.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals ( final Object obj )
    {
        // Checks identity first, which avoids decoding strings when a message is compared with
        // itself.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetCalendarSyncInstructionsRequest)) {
            // An object of a different type falls back to the base-class comparison rather than
            // returning false directly.
            return super.equals (obj);
        }
        GetCalendarSyncInstructionsRequest other = (GetCalendarSyncInstructionsRequest) obj;

        // Strings compare by their decoded text, so a message holding a ByteString equals one
        // holding the same text as a String.
        if (!getEwsConnectorId ().equals (other.getEwsConnectorId ()))
            return false;
        if (getInitializedCall () != other.getInitializedCall ())
            return false;
        if (!getDomain ().equals (other.getDomain ()))
            return false;
        if (getPendingLoadTasksCount () != other.getPendingLoadTasksCount ())
            return false;
        if (getSubscriptionsTasksCount () != other.getSubscriptionsTasksCount ())
            return false;
        if (getPendingSubscriptionsCount () != other.getPendingSubscriptionsCount ())
            return false;
        // The lists are compared element by element, so order matters: ["a", "b"] is not equal to
        // ["b", "a"].
        if (!getAssociatedDomainsList ().equals (other.getAssociatedDomainsList ()))
            return false;
        if (getPendingBookTasksCount () != other.getPendingBookTasksCount ())
            return false;
        // Two messages whose known fields match but whose unrecognised data differs are not equal.
        if (!getUnknownFields ().equals (other.getUnknownFields ()))
            return false;
        return true;
    }

    @Override
    public int hashCode ()
    {
        // Zero means not yet computed. Since the message does not change, the first result is kept
        // and reused.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes in the descriptor and then, for each field, its number and its value using fixed
        // multipliers. Every value hashed here is one that equals also compares, so equal messages
        // hash alike.
        int hash = 41;
        hash = (19 * hash) + getDescriptor ().hashCode ();
        hash = (37 * hash) + EWSCONNECTORID_FIELD_NUMBER;
        hash = (53 * hash) + getEwsConnectorId ().hashCode ();
        hash = (37 * hash) + INITIALIZEDCALL_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean (getInitializedCall ());
        hash = (37 * hash) + DOMAIN_FIELD_NUMBER;
        hash = (53 * hash) + getDomain ().hashCode ();
        hash = (37 * hash) + PENDINGLOADTASKSCOUNT_FIELD_NUMBER;
        hash = (53 * hash) + getPendingLoadTasksCount ();
        hash = (37 * hash) + SUBSCRIPTIONSTASKSCOUNT_FIELD_NUMBER;
        hash = (53 * hash) + getSubscriptionsTasksCount ();
        hash = (37 * hash) + PENDINGSUBSCRIPTIONSCOUNT_FIELD_NUMBER;
        hash = (53 * hash) + getPendingSubscriptionsCount ();
        // An empty list is left out of the hash altogether, just as it is left off the wire.
        if (getAssociatedDomainsCount () > 0) {
            hash = (37 * hash) + ASSOCIATEDDOMAINS_FIELD_NUMBER;
            hash = (53 * hash) + getAssociatedDomainsList ().hashCode ();
        }
        hash = (37 * hash) + PENDINGBOOKTASKSCOUNT_FIELD_NUMBER;
        hash = (53 * hash) + getPendingBookTasksCount ();
        hash = (29 * hash) + getUnknownFields ().hashCode ();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * This and the ByteString and byte[] overloads below delegate to PARSER. Malformed input
     * surfaces as InvalidProtocolBufferException, with the partial message attached to it.
     */
    public static GetCalendarSyncInstructionsRequest parseFrom ( ByteBuffer data )
                    throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom (data);
    }

    /**
     * The registry is passed through to Builder.mergeFrom, which rejects null with
     * NullPointerException.
     */
    public static GetCalendarSyncInstructionsRequest parseFrom (
                    ByteBuffer data,
                    ExtensionRegistryLite extensionRegistry )
                                    throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom (data, extensionRegistry);
    }

    public static GetCalendarSyncInstructionsRequest parseFrom ( ByteString data )
                    throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom (data);
    }

    public static GetCalendarSyncInstructionsRequest parseFrom (
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry )
                                    throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom (data, extensionRegistry);
    }

    public static GetCalendarSyncInstructionsRequest parseFrom ( byte[] data )
                    throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom (data);
    }

    public static GetCalendarSyncInstructionsRequest parseFrom (
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry )
                                    throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom (data, extensionRegistry);
    }

    /**
     * Reads until the stream ends. parseWithIOException lets real I/O failures reach the caller as
     * IOException.
     */
    public static GetCalendarSyncInstructionsRequest parseFrom ( InputStream input )
                    throws IOException
    {
        return GeneratedMessageV3.parseWithIOException (PARSER, input);
    }

    public static GetCalendarSyncInstructionsRequest parseFrom (
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry )
                                    throws IOException
    {
        return GeneratedMessageV3.parseWithIOException (PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then only that many bytes, so several messages can
     * follow one another in one stream. It returns null when the stream is already at its end.
     */
    public static GetCalendarSyncInstructionsRequest parseDelimitedFrom ( InputStream input )
                    throws IOException
    {
        return GeneratedMessageV3.parseDelimitedWithIOException (PARSER, input);
    }

    public static GetCalendarSyncInstructionsRequest parseDelimitedFrom (
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry )
                                    throws IOException
    {
        return GeneratedMessageV3.parseDelimitedWithIOException (PARSER, input, extensionRegistry);
    }

    /**
     * Parses from a caller-owned CodedInputStream, reading until a zero tag ends the message.
     */
    public static GetCalendarSyncInstructionsRequest parseFrom ( CodedInputStream input )
                    throws IOException
    {
        return GeneratedMessageV3.parseWithIOException (PARSER, input);
    }

    public static GetCalendarSyncInstructionsRequest parseFrom (
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry )
                                    throws IOException
    {
        return GeneratedMessageV3.parseWithIOException (PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType ()
    {
        // Gives an empty Builder, the same as the static newBuilder.
        return newBuilder ();
    }

    public static Builder newBuilder ()
    {
        // Calling toBuilder on the default instance yields an empty Builder without a merge step.
        return DEFAULT_INSTANCE.toBuilder ();
    }

    public static Builder newBuilder ( GetCalendarSyncInstructionsRequest prototype )
    {
        // Copies only the prototype's non-default fields, because mergeFrom skips defaults. The
        // prototype's list is shared until the builder next changes it.
        return DEFAULT_INSTANCE.toBuilder ()
                        .mergeFrom (prototype);
    }

    @Override
    public Builder toBuilder ()
    {
        // Merging from the default instance would add nothing, so that case skips the merge.
        return this == DEFAULT_INSTANCE ? new Builder () : new Builder ()
                        .mergeFrom (this);
    }

    @Override
    protected Builder newBuilderForType ( BuilderParent parent )
    {
        // A builder created with a parent reports changes to that parent through onChanged.
        Builder builder = new Builder (parent);
        return builder;
    }

    public static GetCalendarSyncInstructionsRequest getDefaultInstance ()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * This shared instance has every field at its default. getDefaultInstance returns it, and
     * toBuilder and Builder.mergeFrom compare against it by identity to skip work.
     */
    private static final GetCalendarSyncInstructionsRequest DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new GetCalendarSyncInstructionsRequest ();
    }

    private static final Parser<GetCalendarSyncInstructionsRequest> PARSER =
                    new AbstractParser<GetCalendarSyncInstructionsRequest> () {

                        @Override
                        public GetCalendarSyncInstructionsRequest parsePartialFrom (
                                CodedInputStream input,
                                ExtensionRegistryLite extensionRegistry )
                                                throws InvalidProtocolBufferException
                        {
                            // On any failure the fields read so far are built with buildPartial
                            // and attached to the exception, so a caller can inspect how far
                            // parsing got. buildPartial is used on success as well, so no
                            // initialization check happens here.
                            Builder builder = newBuilder ();
                            try {
                                builder.mergeFrom (input, extensionRegistry);
                            } catch (InvalidProtocolBufferException e) {
                                throw e.setUnfinishedMessage (builder.buildPartial ());
                            } catch (UninitializedMessageException e) {
                                // An UninitializedMessageException is turned into
                                // InvalidProtocolBufferException, so callers deal with only one
                                // exception type.
                                throw e.asInvalidProtocolBufferException ()
                                                .setUnfinishedMessage (builder.buildPartial ());
                            } catch (IOException e) {
                                // Any other IOException is wrapped in the same way and carries the
                                // partial message too.
                                throw new InvalidProtocolBufferException (e)
                                                .setUnfinishedMessage (builder.buildPartial ());
                            }
                            return builder.buildPartial ();
                        }
                    };

    public static Parser<GetCalendarSyncInstructionsRequest> parser ()
    {
        // This parser, shared by every parseFrom overload, can be handed to code that reads
        // messages generically.
        return PARSER;
    }

    @Override
    public Parser<GetCalendarSyncInstructionsRequest> getParserForType ()
    {
        return PARSER;
    }

    @Override
    public GetCalendarSyncInstructionsRequest getDefaultInstanceForType ()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * A mutable accumulator for one message. It keeps its own copy of every field plus presence
     * bits, and it can be built more than once; each build takes a snapshot of the current state.
     */
    public static final class Builder
            extends GeneratedMessageV3.Builder<Builder>
            implements GetCalendarSyncInstructionsRequestOrBuilder
    {
        public static final Descriptors.Descriptor getDescriptor ()
        {
            return Calendar.internal_static_calendar_GetCalendarSyncInstructionsRequest_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable ()
        {
            return Calendar.internal_static_calendar_GetCalendarSyncInstructionsRequest_fieldAccessorTable.ensureFieldAccessorsInitialized (
                            GetCalendarSyncInstructionsRequest.class, Builder.class);
        }

        private Builder ()
        {}

        private Builder ( BuilderParent parent )
        {
            super (parent);
        }

        @Override
        public Builder clear ()
        {
            // Resets bitField0_ along with each value, so a buildPartial that follows copies
            // nothing and the result keeps its defaults. super.clear also drops any unknown
            // fields.
            super.clear ();
            bitField0_ = 0;
            ewsConnectorId_ = "";
            initializedCall_ = false;
            domain_ = "";
            pendingLoadTasksCount_ = 0;
            subscriptionsTasksCount_ = 0;
            pendingSubscriptionsCount_ = 0;
            // A fresh shared empty list is assigned rather than clearing the old one in place,
            // because the old list may already belong to a built message.
            associatedDomains_ = LazyStringArrayList.emptyList ();
            pendingBookTasksCount_ = 0;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType ()
        {
            return Calendar.internal_static_calendar_GetCalendarSyncInstructionsRequest_descriptor;
        }

        @Override
        public GetCalendarSyncInstructionsRequest getDefaultInstanceForType ()
        {
            return GetCalendarSyncInstructionsRequest.getDefaultInstance ();
        }

        @Override
        public GetCalendarSyncInstructionsRequest build ()
        {
            // Because isInitialized always returns true for this type, the exception below is not
            // thrown for it, and build gives the same result as buildPartial.
            GetCalendarSyncInstructionsRequest result = buildPartial ();
            if (!result.isInitialized ()) {
                throw newUninitializedMessageException (result);
            }
            return result;
        }

        @Override
        public GetCalendarSyncInstructionsRequest buildPartial ()
        {
            // The new message starts from its field initializers. buildPartial0 runs only when
            // some bit is set, so a builder that was never touched yields a message with every
            // field at its default.
            GetCalendarSyncInstructionsRequest result = new GetCalendarSyncInstructionsRequest (this);
            if (bitField0_ != 0) {
                buildPartial0 (result);
            }
            onBuilt ();
            return result;
        }

        private void buildPartial0 ( GetCalendarSyncInstructionsRequest result )
        {
            // Each bit marks a field set since the last clear, from 0x01 for field 1 to 0x80 for
            // field 8. With bitField0_ = 0x05, only ewsConnectorId_ and domain_ are copied, and
            // the other fields keep the message's defaults.
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.ewsConnectorId_ = ewsConnectorId_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.initializedCall_ = initializedCall_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.domain_ = domain_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.pendingLoadTasksCount_ = pendingLoadTasksCount_;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.subscriptionsTasksCount_ = subscriptionsTasksCount_;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.pendingSubscriptionsCount_ = pendingSubscriptionsCount_;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                // The list is frozen before it is shared. A later add on this builder then goes
                // through ensureAssociatedDomainsIsMutable, which copies the list, so the built
                // message never sees the change.
                associatedDomains_.makeImmutable ();
                result.associatedDomains_ = associatedDomains_;
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                result.pendingBookTasksCount_ = pendingBookTasksCount_;
            }
        }

        @Override
        public Builder clone ()
        {
            // The copy includes the presence bits, so building from the clone copies the same
            // fields.
            return super.clone ();
        }

        @Override
        public Builder setField ( Descriptors.FieldDescriptor field, Object value )
        {
            // This and the reflective methods that follow only narrow the return type to Builder.
            // The work happens in the base class through the field accessor table.
            return super.setField (field, value);
        }

        @Override
        public Builder clearField ( Descriptors.FieldDescriptor field )
        {
            return super.clearField (field);
        }

        @Override
        public Builder clearOneof ( Descriptors.OneofDescriptor oneof )
        {
            return super.clearOneof (oneof);
        }

        @Override
        public Builder setRepeatedField (
                        Descriptors.FieldDescriptor field,
                        int index,
                        Object value )
        {
            return super.setRepeatedField (field, index, value);
        }

        @Override
        public Builder addRepeatedField ( Descriptors.FieldDescriptor field, Object value )
        {
            return super.addRepeatedField (field, value);
        }

        @Override
        public Builder mergeFrom ( Message other )
        {
            // A message of this exact type takes the typed merge below. Any other Message goes
            // through the base-class reflective merge, which requires the same descriptor.
            if (other instanceof GetCalendarSyncInstructionsRequest) {
                return mergeFrom ((GetCalendarSyncInstructionsRequest) other);
            } else {
                super.mergeFrom (other);
                return this;
            }
        }

        public Builder mergeFrom ( GetCalendarSyncInstructionsRequest other )
        {
            // Identity with the default instance means there is nothing to merge.
            if (other == GetCalendarSyncInstructionsRequest.getDefaultInstance ())
                return this;
            // Follows the proto3 merge rule: a string or scalar in other replaces this builder's
            // value only when it is not the default. For example, if this builder has domain "x"
            // and other has "", the domain stays "x". The raw field is copied, so a ByteString
            // stays undecoded.
            if (!other.getEwsConnectorId ().isEmpty ()) {
                ewsConnectorId_ = other.ewsConnectorId_;
                bitField0_ |= 0x00000001;
                onChanged ();
            }
            if (other.getInitializedCall () != false) {
                // Going through the setter also raises the presence bit and calls onChanged.
                setInitializedCall (other.getInitializedCall ());
            }
            if (!other.getDomain ().isEmpty ()) {
                domain_ = other.domain_;
                bitField0_ |= 0x00000004;
                onChanged ();
            }
            if (other.getPendingLoadTasksCount () != 0) {
                setPendingLoadTasksCount (other.getPendingLoadTasksCount ());
            }
            if (other.getSubscriptionsTasksCount () != 0) {
                setSubscriptionsTasksCount (other.getSubscriptionsTasksCount ());
            }
            if (other.getPendingSubscriptionsCount () != 0) {
                setPendingSubscriptionsCount (other.getPendingSubscriptionsCount ());
            }
            // Lists are concatenated rather than replaced: this builder's ["a"] merged with
            // other's ["b", "c"] gives ["a", "b", "c"]. When this builder's list is empty, other's
            // list is taken as it is, which is immutable in a built message, and bit 0x40 is
            // raised so buildPartial0 passes it on.
            if (!other.associatedDomains_.isEmpty ()) {
                if (associatedDomains_.isEmpty ()) {
                    associatedDomains_ = other.associatedDomains_;
                    bitField0_ |= 0x00000040;
                } else {
                    ensureAssociatedDomainsIsMutable ();
                    associatedDomains_.addAll (other.associatedDomains_);
                }
                onChanged ();
            }
            if (other.getPendingBookTasksCount () != 0) {
                setPendingBookTasksCount (other.getPendingBookTasksCount ());
            }
            // Unknown fields from other are merged in as well, so a merge keeps data that neither
            // side recognises.
            this.mergeUnknownFields (other.getUnknownFields ());
            onChanged ();
            return this;
        }

        @Override
        public final boolean isInitialized ()
        {
            // No field is required, so a builder in any state counts as complete.
            return true;
        }

        @Override
        public Builder mergeFrom (
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry )
                                        throws IOException
        {
            // A null registry is rejected before any bytes are read.
            if (extensionRegistry == null) {
                throw new NullPointerException ();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input, which ends the loop. Each case value
                    // is field number << 3 | wire type. For example, 16 = 2 << 3 | 0 for the bool,
                    // and 58 = 7 << 3 | 2 for a list element.
                    int tag = input.readTag ();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                        {
                            // readStringRequireUtf8 rejects invalid UTF-8 with
                            // InvalidProtocolBufferException. If a scalar field occurs twice, the
                            // second read overwrites the first, so the last value wins.
                            ewsConnectorId_ = input.readStringRequireUtf8 ();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        case 16:
                        {
                            // Any nonzero varint reads as true.
                            initializedCall_ = input.readBool ();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 16
                        case 26:
                        {
                            domain_ = input.readStringRequireUtf8 ();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 26
                        case 32:
                        {
                            // The varint is cut down to 32 bits, so a ten-byte encoding of -1
                            // reads back as -1.
                            pendingLoadTasksCount_ = input.readInt32 ();
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 32
                        case 40:
                        {
                            subscriptionsTasksCount_ = input.readInt32 ();
                            bitField0_ |= 0x00000010;
                            break;
                        } // case 40
                        case 48:
                        {
                            pendingSubscriptionsCount_ = input.readInt32 ();
                            bitField0_ |= 0x00000020;
                            break;
                        } // case 48
                        case 58:
                        {
                            // Each field-7 record adds one element.
                            // ensureAssociatedDomainsIsMutable also raises bit 0x40, which is why
                            // this case does not set the bit itself.
                            String s = input.readStringRequireUtf8 ();
                            ensureAssociatedDomainsIsMutable ();
                            associatedDomains_.add (s);
                            break;
                        } // case 58
                        case 64:
                        {
                            pendingBookTasksCount_ = input.readInt32 ();
                            bitField0_ |= 0x00000080;
                            break;
                        } // case 64
                        default:
                        {
                            // Unrecognised tags are kept in the unknown field set. That includes a
                            // known field number arriving with an unexpected wire type, such as
                            // tag 8, which is field 1 as a varint. parseUnknownField returns false
                            // on an end-group tag, and that stops the loop.
                            if (!super.parseUnknownField (input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // If the protocol exception wraps an underlying IOException, that exception is
                // rethrown; otherwise the protocol exception itself is.
                throw e.unwrapIOException ();
            } finally {
                // onChanged runs in finally, so a parent builder is notified even when parsing
                // fails partway. Fields read before the error stay set.
                onChanged ();
            } // finally
            return this;
        }

        /**
         * Presence bits, one per field: field n uses bit n - 1, from 0x01 to 0x80. The set and add
         * methods, mergeFrom and the stream parser raise a bit, and the clear methods drop it.
         */
        private int bitField0_;

        /**
         * Holds a String or a ByteString, like the message field, and is converted lazily by the
         * two getters below.
         */
        private Object ewsConnectorId_ = "";

        /**
         * string EwsConnectorId = 1;
         * 
         * @return The ewsConnectorId.
         */
        @Override
        public String getEwsConnectorId ()
        {
            Object ref = ewsConnectorId_;
            // Decoded text replaces the bytes, so repeated reads decode only once.
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8 ();
                ewsConnectorId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * string EwsConnectorId = 1;
         * 
         * @return The bytes for ewsConnectorId.
         */
        @Override
        public ByteString getEwsConnectorIdBytes ()
        {
            Object ref = ewsConnectorId_;
            // The encoded bytes replace the String, so the next call returns the same ByteString.
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8 ((String) ref);
                ewsConnectorId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * string EwsConnectorId = 1;
         * 
         * @param value The ewsConnectorId to set.
         * @return This builder for chaining.
         */
        public Builder setEwsConnectorId ( String value )
        {
            // Null is rejected because a proto3 string has no null state. clearEwsConnectorId
            // returns the field to the empty default.
            if (value == null) {
                throw new NullPointerException ();
            }
            ewsConnectorId_ = value;
            bitField0_ |= 0x00000001;
            onChanged ();
            return this;
        }

        /**
         * string EwsConnectorId = 1;
         * 
         * @return This builder for chaining.
         */
        public Builder clearEwsConnectorId ()
        {
            // The default instance supplies the empty string. With the bit cleared, buildPartial0
            // leaves the message's own empty default in place.
            ewsConnectorId_ = getDefaultInstance ().getEwsConnectorId ();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged ();
            return this;
        }

        /**
         * string EwsConnectorId = 1;
         * 
         * @param value The bytes for ewsConnectorId to set.
         * @return This builder for chaining.
         */
        public Builder setEwsConnectorIdBytes ( ByteString value )
        {
            if (value == null) {
                throw new NullPointerException ();
            }
            // Bytes that are not valid UTF-8 are rejected, so getEwsConnectorId can later decode
            // them to the exact same text.
            checkByteStringIsUtf8 (value);
            ewsConnectorId_ = value;
            bitField0_ |= 0x00000001;
            onChanged ();
            return this;
        }

        private boolean initializedCall_;

        /**
         * <code>bool InitializedCall = 2;</code>
         * 
         * @return The initializedCall.
         */
        @Override
        public boolean getInitializedCall ()
        {
            return initializedCall_;
        }

        /**
         * <code>bool InitializedCall = 2;</code>
         * 
         * @param value The initializedCall to set.
         * @return This builder for chaining.
         */
        public Builder setInitializedCall ( boolean value )
        {
            // The bit is raised even for false, so buildPartial0 copies the value. The bytes
            // written do not change, because writeTo skips false.
            initializedCall_ = value;
            bitField0_ |= 0x00000002;
            onChanged ();
            return this;
        }

        /**
         * <code>bool InitializedCall = 2;</code>
         * 
         * @return This builder for chaining.
         */
        public Builder clearInitializedCall ()
        {
            // Clearing both the bit and the value leaves the built message at false.
            bitField0_ = (bitField0_ & ~0x00000002);
            initializedCall_ = false;
            onChanged ();
            return this;
        }

        private Object domain_ = "";

        /**
         * string Domain = 3;
         * 
         * @return The domain.
         */
        @Override
        public String getDomain ()
        {
            // Decoded text replaces the bytes, as in getEwsConnectorId.
            Object ref = domain_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8 ();
                domain_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * string Domain = 3;
         * 
         * @return The bytes for domain.
         */
        @Override
        public ByteString getDomainBytes ()
        {
            Object ref = domain_;
            // Encoded bytes replace the String and are reused by later calls.
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8 ((String) ref);
                domain_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * string Domain = 3;
         * 
         * @param value The domain to set.
         * @return This builder for chaining.
         */
        public Builder setDomain ( String value )
        {
            // Null is rejected. clearDomain is the way back to the empty default.
            if (value == null) {
                throw new NullPointerException ();
            }
            domain_ = value;
            bitField0_ |= 0x00000004;
            onChanged ();
            return this;
        }

        /**
         * string Domain = 3;
         * 
         * @return This builder for chaining.
         */
        public Builder clearDomain ()
        {
            // The empty string comes from the default instance. The cleared bit keeps
            // buildPartial0 from copying anything.
            domain_ = getDefaultInstance ().getDomain ();
            bitField0_ = (bitField0_ & ~0x00000004);
            onChanged ();
            return this;
        }

        /**
         * string Domain = 3;
         * 
         * @param value The bytes for domain to set.
         * @return This builder for chaining.
         */
        public Builder setDomainBytes ( ByteString value )
        {
            if (value == null) {
                throw new NullPointerException ();
            }
            // Rejects bytes that are not valid UTF-8 before they are stored.
            checkByteStringIsUtf8 (value);
            domain_ = value;
            bitField0_ |= 0x00000004;
            onChanged ();
            return this;
        }

        private int pendingLoadTasksCount_;

        /**
         * <code>int32 PendingLoadTasksCount = 4;</code>
         * 
         * @return The pendingLoadTasksCount.
         */
        @Override
        public int getPendingLoadTasksCount ()
        {
            return pendingLoadTasksCount_;
        }

        /**
         * <code>int32 PendingLoadTasksCount = 4;</code>
         * 
         * @param value The pendingLoadTasksCount to set.
         * @return This builder for chaining.
         */
        public Builder setPendingLoadTasksCount ( int value )
        {
            // Any int is accepted, including negative values. Setting 0 still raises the bit, but
            // writeTo skips 0, so after a round trip it cannot be told apart from an unset field.
            pendingLoadTasksCount_ = value;
            bitField0_ |= 0x00000008;
            onChanged ();
            return this;
        }

        /**
         * <code>int32 PendingLoadTasksCount = 4;</code>
         * 
         * @return This builder for chaining.
         */
        public Builder clearPendingLoadTasksCount ()
        {
            // Dropping the bit keeps buildPartial0 from copying the counter, so the message keeps
            // 0.
            bitField0_ = (bitField0_ & ~0x00000008);
            pendingLoadTasksCount_ = 0;
            onChanged ();
            return this;
        }

        private int subscriptionsTasksCount_;

        /**
         * <code>int32 SubscriptionsTasksCount = 5;</code>
         * 
         * @return The subscriptionsTasksCount.
         */
        @Override
        public int getSubscriptionsTasksCount ()
        {
            return subscriptionsTasksCount_;
        }

        /**
         * <code>int32 SubscriptionsTasksCount = 5;</code>
         * 
         * @param value The subscriptionsTasksCount to set.
         * @return This builder for chaining.
         */
        public Builder setSubscriptionsTasksCount ( int value )
        {
            // Raises bit 0x10 so that buildPartial0 copies this counter.
            subscriptionsTasksCount_ = value;
            bitField0_ |= 0x00000010;
            onChanged ();
            return this;
        }

        /**
         * <code>int32 SubscriptionsTasksCount = 5;</code>
         * 
         * @return This builder for chaining.
         */
        public Builder clearSubscriptionsTasksCount ()
        {
            bitField0_ = (bitField0_ & ~0x00000010);
            subscriptionsTasksCount_ = 0;
            onChanged ();
            return this;
        }

        private int pendingSubscriptionsCount_;

        /**
         * <pre>
         * Количество ожидающих подписок
         * </pre>
         * 
         * <code>int32 PendingSubscriptionsCount = 6;</code>
         * 
         * @return The pendingSubscriptionsCount.
         */
        @Override
        public int getPendingSubscriptionsCount ()
        {
            return pendingSubscriptionsCount_;
        }

        /**
         * <pre>
         * Количество ожидающих подписок
         * </pre>
         * 
         * <code>int32 PendingSubscriptionsCount = 6;</code>
         * 
         * @param value The pendingSubscriptionsCount to set.
         * @return This builder for chaining.
         */
        public Builder setPendingSubscriptionsCount ( int value )
        {
            // Raises bit 0x20. A value of 0 is still omitted when the message is written.
            pendingSubscriptionsCount_ = value;
            bitField0_ |= 0x00000020;
            onChanged ();
            return this;
        }

        /**
         * <pre>
         * Количество ожидающих подписок
         * </pre>
         * 
         * <code>int32 PendingSubscriptionsCount = 6;</code>
         * 
         * @return This builder for chaining.
         */
        public Builder clearPendingSubscriptionsCount ()
        {
            // Returns the counter to 0 and drops bit 0x20.
            bitField0_ = (bitField0_ & ~0x00000020);
            pendingSubscriptionsCount_ = 0;
            onChanged ();
            return this;
        }

        /**
         * Starts as the shared immutable empty list. ensureAssociatedDomainsIsMutable swaps in a
         * private copy before the first write.
         */
        private LazyStringArrayList associatedDomains_ =
                        LazyStringArrayList.emptyList ();

        private void ensureAssociatedDomainsIsMutable ()
        {
            // isModifiable is false for the shared empty list, for a list taken from another
            // message in mergeFrom, and after makeImmutable in buildPartial0 or
            // getAssociatedDomainsList. The copy keeps the existing elements in order. The bit is
            // raised here so that every path that writes to the list also marks it present.
            if (!associatedDomains_.isModifiable ()) {
                associatedDomains_ = new LazyStringArrayList (associatedDomains_);
            }
            bitField0_ |= 0x00000040;
        }

        /**
         * <code>repeated string AssociatedDomains = 7;</code>
         * 
         * @return A list containing the associatedDomains.
         */
        @Override
        public ProtocolStringList getAssociatedDomainsList ()
        {
            // Freezing the list before returning it stops callers from editing the builder's list
            // behind its back. The next builder write copies it first, so reading the list and
            // then adding to it costs one full copy.
            associatedDomains_.makeImmutable ();
            return associatedDomains_;
        }

        /**
         * <code>repeated string AssociatedDomains = 7;</code>
         * 
         * @return The count of associatedDomains.
         */
        @Override
        public int getAssociatedDomainsCount ()
        {
            return associatedDomains_.size ();
        }

        /**
         * <code>repeated string AssociatedDomains = 7;</code>
         * 
         * @param index The index of the element to return.
         * @return The associatedDomains at the given index.
         */
        @Override
        public String getAssociatedDomains ( int index )
        {
            // Throws IndexOutOfBoundsException for an index outside 0 to count - 1.
            return associatedDomains_.get (index);
        }

        /**
         * <code>repeated string AssociatedDomains = 7;</code>
         * 
         * @param index The index of the value to return.
         * @return The bytes of the associatedDomains at the given index.
         */
        @Override
        public ByteString getAssociatedDomainsBytes ( int index )
        {
            return associatedDomains_.getByteString (index);
        }

        /**
         * <code>repeated string AssociatedDomains = 7;</code>
         * 
         * @param index The index to set the value at.
         * @param value The associatedDomains to set.
         * @return This builder for chaining.
         */
        public Builder setAssociatedDomains (
                        int index,
                        String value )
        {
            // Null is rejected. An index outside the current list size throws
            // IndexOutOfBoundsException from the list's set.
            if (value == null) {
                throw new NullPointerException ();
            }
            ensureAssociatedDomainsIsMutable ();
            associatedDomains_.set (index, value);
            bitField0_ |= 0x00000040;
            onChanged ();
            return this;
        }

        /**
         * <code>repeated string AssociatedDomains = 7;</code>
         * 
         * @param value The associatedDomains to add.
         * @return This builder for chaining.
         */
        public Builder addAssociatedDomains ( String value )
        {
            if (value == null) {
                throw new NullPointerException ();
            }
            ensureAssociatedDomainsIsMutable ();
            // Appends to the end of the list, so the elements keep the order in which they were
            // added, and duplicates are kept.
            associatedDomains_.add (value);
            bitField0_ |= 0x00000040;
            onChanged ();
            return this;
        }

        /**
         * <code>repeated string AssociatedDomains = 7;</code>
         * 
         * @param values The associatedDomains to add.
         * @return This builder for chaining.
         */
        public Builder addAllAssociatedDomains (
                        Iterable<String> values )
        {
            ensureAssociatedDomainsIsMutable ();
            // Appends the values in iteration order and rejects null elements with
            // NullPointerException.
            AbstractMessageLite.Builder.addAll (
                            values, associatedDomains_);
            bitField0_ |= 0x00000040;
            onChanged ();
            return this;
        }

        /**
         * <code>repeated string AssociatedDomains = 7;</code>
         * 
         * @return This builder for chaining.
         */
        public Builder clearAssociatedDomains ()
        {
            // A fresh shared empty list replaces the old one instead of clearing it in place,
            // because the old list may be shared with a built message.
            associatedDomains_ =
                            LazyStringArrayList.emptyList ();
            bitField0_ = (bitField0_ & ~0x00000040);
            onChanged ();
            return this;
        }

        /**
         * <code>repeated string AssociatedDomains = 7;</code>
         * 
         * @param value The bytes of the associatedDomains to add.
         * @return This builder for chaining.
         */
        public Builder addAssociatedDomainsBytes (
                        ByteString value )
        {
            if (value == null) {
                throw new NullPointerException ();
            }
            // The UTF-8 check happens before the list is touched, so invalid bytes leave the list
            // unchanged.
            checkByteStringIsUtf8 (value);
            ensureAssociatedDomainsIsMutable ();
            associatedDomains_.add (value);
            bitField0_ |= 0x00000040;
            onChanged ();
            return this;
        }

        private int pendingBookTasksCount_;

        /**
         * <pre>
         * Количество ожидающих BookTasks
         * </pre>
         * 
         * <code>int32 PendingBookTasksCount = 8;</code>
         * 
         * @return The pendingBookTasksCount.
         */
        @Override
        public int getPendingBookTasksCount ()
        {
            return pendingBookTasksCount_;
        }

        /**
         * <pre>
         * Количество ожидающих BookTasks
         * </pre>
         * 
         * <code>int32 PendingBookTasksCount = 8;</code>
         * 
         * @param value The pendingBookTasksCount to set.
         * @return This builder for chaining.
         */
        public Builder setPendingBookTasksCount ( int value )
        {
            // Raises bit 0x80 so that buildPartial0 copies this counter into the built message.
            pendingBookTasksCount_ = value;
            bitField0_ |= 0x00000080;
            onChanged ();
            return this;
        }

        /**
         * <pre>
         * Количество ожидающих BookTasks
         * </pre>
         * 
         * <code>int32 PendingBookTasksCount = 8;</code>
         * 
         * @return This builder for chaining.
         */
        public Builder clearPendingBookTasksCount ()
        {
            // Returns the counter to 0 and drops bit 0x80.
            bitField0_ = (bitField0_ & ~0x00000080);
            pendingBookTasksCount_ = 0;
            onChanged ();
            return this;
        }

        @Override
        public final Builder setUnknownFields ( final UnknownFieldSet unknownFields )
        {
            // Overridden only to return this Builder type. The unknown fields stay with the
            // builder, and the built message's writeTo writes them out.
            return super.setUnknownFields (unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields ( final UnknownFieldSet unknownFields )
        {
            // Merges rather than replaces: unknown fields already held are kept alongside the new
            // ones.
            return super.mergeUnknownFields (unknownFields);
        }
    }
}
