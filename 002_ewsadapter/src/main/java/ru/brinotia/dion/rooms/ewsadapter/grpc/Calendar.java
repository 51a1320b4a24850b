/*
 * Builds and holds the protobuf type metadata for a calendar schema. A static initializer parses
 * an embedded serialized file descriptor and links it against the standard Empty and Timestamp
 * descriptors. It then picks out each top-level message type by its position and pairs it with a
 * field accessor table of camel-case field names. The resulting descriptors and tables sit in
 * package-private static fields that other classes in the package can read for reflection-based
 * access, while getDescriptor exposes the whole file descriptor. All state is fixed once class
 * initialization finishes, and nothing here is instantiated.
 */
package ru.brinotia.dion.rooms.ewsadapter.grpc;

import com.google.protobuf.Descriptors;
import com.google.protobuf.EmptyProto;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.TimestampProto;

/**
 * Pure holder of static schema metadata: every member is static and the constructor is private, so
 * its state exists once per class loader and is set up entirely by the static block below.
 */
public final class Calendar {

  /**
   * Descriptor and accessor-table fields come in pairs, one pair per message type; each table is
   * built from the descriptor assigned just before it, so both fields of a pair always describe
   * the same type.
   */
  static final Descriptors.Descriptor internal_static_calendar_GetCalendarSyncInstructionsRequest_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable internal_static_calendar_GetCalendarSyncInstructionsRequest_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_calendar_GetCalendarSyncInstructionsResponse_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable internal_static_calendar_GetCalendarSyncInstructionsResponse_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_calendar_CalendarSyncInstruction_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable internal_static_calendar_CalendarSyncInstruction_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_calendar_CalendarEvent_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable internal_static_calendar_CalendarEvent_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_calendar_Organizer_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable internal_static_calendar_Organizer_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_calendar_Recurrence_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable internal_static_calendar_Recurrence_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_calendar_Attendee_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable internal_static_calendar_Attendee_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_calendar_ReceiveCalendarEventsRequest_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable internal_static_calendar_ReceiveCalendarEventsRequest_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_calendar_ReceiveCalendarEventsRequest_Details_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable internal_static_calendar_ReceiveCalendarEventsRequest_Details_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_calendar_EwsStatusRequest_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable internal_static_calendar_EwsStatusRequest_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_calendar_PermissionRequest_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable internal_static_calendar_PermissionRequest_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_calendar_PermissionDetails_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable internal_static_calendar_PermissionDetails_fieldAccessorTable;
  /**
   * Parsed descriptor for the whole schema, assigned once in the static block and returned by
   * getDescriptor; every descriptor lookup below goes through getDescriptor and so depends on this
   * being set first.
   */
  private static Descriptors.FileDescriptor fileDescriptor;

  static {
    // Serialized descriptor data, written as string literals that Java joins into one constant
    // element; the content must stay exactly as it is, since any change alters the parsed schema
    // or makes parsing fail during class initialization.
    String[] descriptorData = {
        "\n\016calendar.proto\022\010calendar\032\033google/protobuf/empty.proto\032"
            + "\037google/protobuf/timestamp.proto\"\202\002\n\"GetC"
            + "alendarSyncInstructionsRequest\022\026\n\016EwsCon"
            + "nectorId\030\001 \001(\t\022\027\n\017InitializedCall\030\002 \001(\010"
            + "\022\016\n\006Domain\030\003 \001(\t\022\035\n\025PendingLoadTasksCount"
            + "\030\004 \001(\005\022\037\n\027SubscriptionsTasksCount\030\005 \001(\005\022!"
            + "\n\031PendingSubscriptionsCount\030\006 \001(\005\022\031\n\021Ass"
            + "ociatedDomains\030\007 \003(\t\022\035\n\025PendingBookTasksC"
            + "ount\030\010 \001(\005\"^\n#GetCalendarSyncInstruction"
            + "sResponse\0227\n\014Instructions\030\001 \003(\0132!.calend"
            + "ar.CalendarSyncInstruction\"\240\002\n\027CalendarS"
            + "yncInstruction\022\n\n\002Id\030\001 \001(\t\022\r\n\005Email\030\002 \001("
            + "\t\0221\n\rSyncStartDate\030\003 \001(\0132\032.google.protob"
            + "uf.Timestamp\022/\n\013SyncEndDate\030\004 \001(\0132\032.googl"
            + "e.protobuf.Timestamp\022\021\n\tWatermark\030\005 \001(\t\022\017"
            + "\n\007EventId\030\006 \001(\t\0221\n\007Command\030\007 \001(\0162 .calen"
            + "dar.SyncInstructionCommand\022/\n\016BookingDet"
            + "ails\030\010 \001(\0132\027.calendar.CalendarEvent\"\321\003\n\rC"
            + "alendarEvent\022\n\n\002Id\030\001 \001(\t\022-\n\tStartDate\030\002 \001"
            + "(\0132\032.google.protobuf.Timestamp\022+\n\007EndDate"
            + "\030\003 \001(\0132\032.google.protobuf.Timestamp\022\017\n\007Sub"
            + "ject\030\004 \001(\t\022\020\n\010Location\030\005 \001(\t\022&\n\tOrganizer"
            + "\030\006 \001(\0132\023.calendar.Organizer\022\027\n\017Appointme"
            + "ntType\030\007 \001(\t\022\027\n\017MeetingResponse\030\010 \001(\t\022\023\n"
            + "\013IsCancelled\030\t \001(\010\022\022\n\nCalendarId\030\n \001(\t\022("
            + "\n\nRecurrence\030\013 \001(\0132\024.calendar.Recurrence"
            + "\022\023\n\013Description\030\014 \001(\t\022-\n\021RequiredAttendee"
            + "s\030\r \003(\0132\022.calendar.Attendee\022-\n\021OptionalAt"
            + "tendees\030\016 \003(\0132\022.calendar.Attendee\022\025\n\rIsAl"
            + "lDayEvent\030\017 \001(\t\"(\n\tOrganizer\022\014\n\004Name\030\001 \001"
            + "(\t\022\r\n\005Email\030\002 \001(\t\"\203\003\n\nRecurrence\0220\n\007Patt"
            + "ern\030\001 \001(\0162\037.calendar.RecurrencePatternTy"
            + "pe\022-\n\tStartDate\030\002 \001(\0132\032.google.protobuf.T"
            + "imestamp\022+\n\007EndDate\030\003 \001(\0132\032.google.protob"
            + "uf.Timestamp\022\033\n\023NumberOfOccurrences\030\004 \001(\005"
            + "\022\020\n\010Interval\030\005 \001(\005\022-\n\rDaysOfTheWeek\030\006 \003(\016"
            + "2\026.calendar.DayOfTheWeek\022.\n\016FirstDayOfWe"
            + "ek\030\007 \001(\0162\026.calendar.DayOfTheWeek\0226\n\021DayOf"
            + "TheWeekIndex\030\010 \001(\0162\033.calendar.DayOfTheWe"
            + "ekIndex\022\022\n\nDayOfMonth\030\t \001(\005\022\r\n\005Month\030\n \001"
            + "(\005\"_\n\010Attendee\022\014\n\004Name\030\001 \001(\t\022\r\n\005Email\030\002 "
            + "\001(\t\0226\n\017MeetingResponse\030\003 \001(\0162\035.calendar."
            + "MeetingResponseType\"\215\001\n\034ReceiveCalendarEv"
            + "entsRequest\022\026\n\016EwsConnectorId\030\001 \001(\t\022\025\n\rIn"
            + "structionId\030\002 \001(\t\022>\n\007Details\030\003 \003(\0132-.cale"
            + "ndar.ReceiveCalendarEventsRequestDetails"
            + "\"\337\001\n#ReceiveCalendarEventsRequestDetails"
            + "\022\r\n\005Email\030\001 \001(\t\022(\n\006Status\030\002 \001(\0162\030.calenda"
            + "r.CalendarStatus\022.\n\rCalendarEvent\030\003 \001(\0132"
            + "\027.calendar.CalendarEvent\022&\n\tEventType\030\004 \001"
            + "(\0162\023.calendar.EventType\022\021\n\tWatermark\030\005 \001("
            + "\t\022\024\n\014ErrorMessage\030\006 \001(\t\"\373\001\n\020EwsStatusRe"
            + "quest\022\026\n\016EwsConnectorId\030\001 \001(\t\022\030\n\020InitialL"
            + "oadCount\030\002 \001(\005\022\032\n\022SubscriptionsCount\030\003 \001("
            + "\005\022\025\n\rLoadItemCount\030\004 \001(\005\022#\n\006Status\030\005 \001(\0162"
            + "\023.calendar.EwsStatus\022\017\n\007Message\030\006 \001(\t\022\016\n\006"
            + "Domain\030\007 \001(\t\022!\n\031PendingSubscriptionsCount"
            + "\030\010 \001(\005\022\031\n\021AssociatedDomains\030\t \003(\t\"\237\001\n\021Per"
            + "missionRequest\022\026\n\016EwsConnectorId\030\001 \001(\t\022\025"
            + "\n\rInstructionId\030\002 \001(\t\022\r\n\005Email\030\003 \001(\t\0226\n\021P"
            + "ermissionDetails\030\004 \001(\0132\033.calendar.Permis"
            + "sionDetails\022\024\n\014ErrorMessage\030\005 \001(\t\"Y\n\021Per"
            + "missionDetails\022\r\n\005Level\030\001 \001(\t\022\017\n\007CanRead"
            + "\030\002 \001(\010\022\021\n\tReadLevel\030\003 \001(\t\022\021\n\tCanCreate\030\004 "
            + "\001(\010*\302\001\n\026SyncInstructionCommand\022\021\n\rLOAD_C"
            + "ALENDAR\020\000\022\r\n\tLOAD_ITEM\020\001\022\r\n\tSUBSCRIBE\020\002\022"
            + "\017\n\013UNSUBSCRIBE\020\003\022\024\n\020LOAD_OCCURRENCES\020\004\022\031"
            + "\n\025LOAD_RECURRING_MASTER\020\005\022\020\n\014ANALYZE_ITE"
            + "M\020\006\022\r\n\tBOOK_ITEM\020\007\022\024\n\020LOAD_PERMISSIONS\020\010"
            + "*^\n\025RecurrencePatternType\022\t\n\005DAILY\020\000\022\n\n\006"
            + "WEEKLY\020\001\022\013\n\007MONTHLY\020\002\022\n\n\006YEARLY\020\003\022\025\n\021UND"
            + "EFINED_PATTERN\020\004*\240\001\n\014DayOfTheWeek\022\n\n\006SUN"
            + "DAY\020\000\022\n\n\006MONDAY\020\001\022\013\n\007TUESDAY\020\002\022\r\n\tWEDNE"
            + "SDAY\020\003\022\014\n\010THURSDAY\020\004\022\n\n\006FRIDAY\020\005\022\014\n\010SATU"
            + "RDAY\020\006\022\007\n\003DAY\020\007\022\013\n\007WEEKDAY\020\010\022\013\n\007WEEKEND"
            + "\020\t\022\021\n\rUNDEFINED_DAY\020\n*e\n\021DayOfTheWeekInd"
            + "ex\022\t\n\005FIRST\020\000\022\n\n\006SECOND\020\001\022\t\n\005THIRD\020\002\022\n\n"
            + "\006FOURTH\020\003\022\010\n\004LAST\020\004\022\030\n\024UNDEFINED_WEEK_IN"
            + "DEX\020\005*s\n\023MeetingResponseType\022\013\n\007UNKNOWN\020"
            + "\000\022\r\n\tORGANIZER\020\001\022\r\n\tTENTATIVE\020\002\022\n\n\006ACCEP"
            + "T\020\003\022\013\n\007DECLINE\020\004\022\030\n\024NO_RESPONSE_RECEIVED"
            + "\020\005*P\n\016CalendarStatus\022\006\n\002OK\020\000\022\t\n\005ERROR\020\001\022"
            + "\031\n\025NOT_RECOVERABLE_ERROR\020\002\022\020\n\014NO_USER_SY"
            + "NC\020\003*6\n\tEventType\022\010\n\004LOAD\020\000\022\007\n\003NEW\020\001\022\n\n\006"
            + "UPDATE\020\002\022\n\n\006DELETE\020\003*\035\n\tEwsStatus\022\006\n\002UP"
            + "\020\000\022\010\n\004DOWN\020\0012\366\002\n\025CalendarClientService\022|"
            + "\n\033GetCalendarSyncInstructions\022,.calendar.G"
            + "etCalendarSyncInstructionsRequest\032-.cale"
            + "ndar.GetCalendarSyncInstructionsResponse"
            + "\"\000\022Y\n\025ReceiveCalendarEvents\022&.calendar.Re"
            + "ceiveCalendarEventsRequest\032\026.google.proto"
            + "buf.Empty\"\000\022>\n\006Status\022\032.calendar.EwsStatu"
            + "sRequest\032\026.google.protobuf.Empty\"\000\022D\n\013Per"
            + "missions\022\033.calendar.PermissionRequest\032\026."
            + "google.protobuf.Empty\"\000B*\n&ru.brinotia.d"
            + "ion.rooms.ewsadapter.grpcP\001b\006proto3"
    };
    // Parses the data and supplies the descriptors of the two imported schemas so that references
    // to their types resolve; if parsing throws, the exception surfaces as
    // ExceptionInInitializerError and the class cannot be used afterwards.
    fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[]{
            EmptyProto.getDescriptor(),
            TimestampProto.getDescriptor()
        });
    // Must run after the assignment above, because getDescriptor reads fileDescriptor and would
    // return null before it; index 0 is the first top-level message type, later indexes follow
    // declaration order, so a message inserted earlier in the schema shifts every index below.
    internal_static_calendar_GetCalendarSyncInstructionsRequest_descriptor =
        getDescriptor().getMessageTypes().get(0);
    // Names are camel-case and listed in field order; when the table is first used, protobuf looks
    // up the message class's accessor methods from these names, so a name with no matching
    // accessor breaks reflective access to that type.
    internal_static_calendar_GetCalendarSyncInstructionsRequest_fieldAccessorTable = new
        GeneratedMessageV3.FieldAccessorTable(
        internal_static_calendar_GetCalendarSyncInstructionsRequest_descriptor,
        new String[]{"EwsConnectorId", "InitializedCall", "Domain", "PendingLoadTasksCount",
            "SubscriptionsTasksCount", "PendingSubscriptionsCount", "AssociatedDomains",
            "PendingBookTasksCount",});
    // A single field, so the table holds one name; the trailing comma inside the array initializer
    // is legal Java and adds no element.
    internal_static_calendar_GetCalendarSyncInstructionsResponse_descriptor =
        getDescriptor().getMessageTypes().get(1);
    internal_static_calendar_GetCalendarSyncInstructionsResponse_fieldAccessorTable = new
        GeneratedMessageV3.FieldAccessorTable(
        internal_static_calendar_GetCalendarSyncInstructionsResponse_descriptor,
        new String[]{"Instructions",});
    // Index 2 follows the response type at index 1.
    internal_static_calendar_CalendarSyncInstruction_descriptor =
        getDescriptor().getMessageTypes().get(2);
    // Entries pair with the descriptor's fields by position, so the seventh name, Command, must
    // name the seventh declared field; reordering this array without reordering the schema would
    // bind accessors to the wrong fields.
    internal_static_calendar_CalendarSyncInstruction_fieldAccessorTable = new
        GeneratedMessageV3.FieldAccessorTable(
        internal_static_calendar_CalendarSyncInstruction_descriptor,
        new String[]{"Id", "Email", "SyncStartDate", "SyncEndDate", "Watermark", "EventId",
            "Command", "BookingDetails",});
    // Index 3 is looked up on its own here, not through the instruction type above, even though
    // both sit in the same file.
    internal_static_calendar_CalendarEvent_descriptor =
        getDescriptor().getMessageTypes().get(3);
    // Fifteen names, the longest list in this class; dropping one would leave a declared field
    // without an accessor name when the table is initialized.
    internal_static_calendar_CalendarEvent_fieldAccessorTable = new
        GeneratedMessageV3.FieldAccessorTable(
        internal_static_calendar_CalendarEvent_descriptor,
        new String[]{"Id", "StartDate", "EndDate", "Subject", "Location", "Organizer",
            "AppointmentType", "MeetingResponse", "IsCancelled", "CalendarId", "Recurrence",
            "Description", "RequiredAttendees", "OptionalAttendees", "IsAllDayEvent",});
    // Index 4 holds a two-field type whose table lists only Name and Email.
    internal_static_calendar_Organizer_descriptor =
        getDescriptor().getMessageTypes().get(4);
    internal_static_calendar_Organizer_fieldAccessorTable = new
        GeneratedMessageV3.FieldAccessorTable(
        internal_static_calendar_Organizer_descriptor,
        new String[]{"Name", "Email",});
    // Index 5; its table follows the same name-per-field rule as the others.
    internal_static_calendar_Recurrence_descriptor =
        getDescriptor().getMessageTypes().get(5);
    // Ten names in declaration order, from Pattern to Month.
    internal_static_calendar_Recurrence_fieldAccessorTable = new
        GeneratedMessageV3.FieldAccessorTable(
        internal_static_calendar_Recurrence_descriptor,
        new String[]{"Pattern", "StartDate", "EndDate", "NumberOfOccurrences", "Interval",
            "DaysOfTheWeek", "FirstDayOfWeek", "DayOfTheWeekIndex", "DayOfMonth", "Month",});
    // Index 6, the last type before the request types that start at index 7.
    internal_static_calendar_Attendee_descriptor =
        getDescriptor().getMessageTypes().get(6);
    // Three names, ending with MeetingResponse, the same name that also appears in the index 3
    // table.
    internal_static_calendar_Attendee_fieldAccessorTable = new
        GeneratedMessageV3.FieldAccessorTable(
        internal_static_calendar_Attendee_descriptor,
        new String[]{"Name", "Email", "MeetingResponse",});
    // Index 7; the Details name in its table is a field of this type, while the descriptor at
    // index 8 is a separate type.
    internal_static_calendar_ReceiveCalendarEventsRequest_descriptor =
        getDescriptor().getMessageTypes().get(7);
    internal_static_calendar_ReceiveCalendarEventsRequest_fieldAccessorTable = new
        GeneratedMessageV3.FieldAccessorTable(
        internal_static_calendar_ReceiveCalendarEventsRequest_descriptor,
        new String[]{"EwsConnectorId", "InstructionId", "Details",});
    // Index 8 is a top-level message type, because getMessageTypes lists only top-level types; the
    // Details suffix in this field's name does not mean the type is nested inside the index 7
    // type.
    internal_static_calendar_ReceiveCalendarEventsRequest_Details_descriptor =
        getDescriptor().getMessageTypes().get(8);
    // Six names, Email first and ErrorMessage last, matched to fields by position like every table
    // here.
    internal_static_calendar_ReceiveCalendarEventsRequest_Details_fieldAccessorTable = new
        GeneratedMessageV3.FieldAccessorTable(
        internal_static_calendar_ReceiveCalendarEventsRequest_Details_descriptor,
        new String[]{"Email", "Status", "CalendarEvent", "EventType", "Watermark", "ErrorMessage",});
    // Index 9; several of its names, such as Domain and AssociatedDomains, also appear in the
    // index 0 table, but each table resolves its names only against its own type.
    internal_static_calendar_EwsStatusRequest_descriptor =
        getDescriptor().getMessageTypes().get(9);
    // Nine names, which must stay aligned with the fields of the index 9 type.
    internal_static_calendar_EwsStatusRequest_fieldAccessorTable = new
        GeneratedMessageV3.FieldAccessorTable(
        internal_static_calendar_EwsStatusRequest_descriptor,
        new String[]{"EwsConnectorId", "InitialLoadCount", "SubscriptionsCount", "LoadItemCount",
            "Status", "Message", "Domain", "PendingSubscriptionsCount", "AssociatedDomains",});
    // Index 10, the second-to-last message type looked up.
    internal_static_calendar_PermissionRequest_descriptor =
        getDescriptor().getMessageTypes().get(10);
    // Five names, with PermissionDetails fourth and ErrorMessage last.
    internal_static_calendar_PermissionRequest_fieldAccessorTable = new
        GeneratedMessageV3.FieldAccessorTable(
        internal_static_calendar_PermissionRequest_descriptor,
        new String[]{"EwsConnectorId", "InstructionId", "Email", "PermissionDetails", "ErrorMessage",});
    // Index 11, the last message type looked up; adding a type to the schema needs a new
    // descriptor and table pair following this pattern.
    internal_static_calendar_PermissionDetails_descriptor =
        getDescriptor().getMessageTypes().get(11);
    // Four names, Level through CanCreate.
    internal_static_calendar_PermissionDetails_fieldAccessorTable = new
        GeneratedMessageV3.FieldAccessorTable(
        internal_static_calendar_PermissionDetails_descriptor,
        new String[]{"Level", "CanRead", "ReadLevel", "CanCreate",});
    // These calls reference the two imported descriptors again after setup and discard the
    // returned values.
    EmptyProto.getDescriptor();
    TimestampProto.getDescriptor();
  }

  /**
   * Private so no instances can be created; all access goes through the static members.
   */
  private Calendar() {
  }

  /**
   * Empty body: nothing is registered here, so the registry is left as it was passed in.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
    // ExtensionRegistry extends ExtensionRegistryLite; the cast makes this call bind to the Lite
    // overload above instead of to this method itself, which would otherwise call itself without
    // end.
    Calendar.registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  /**
   * Returns the descriptor parsed in the static block; Java runs that block before any call from
   * another class can reach here, so such callers never see null.
   */
  public static Descriptors.FileDescriptor getDescriptor() {
    return Calendar.fileDescriptor;
  }
}
