/*
 * Checks that each sync message survives two round trips: through the protobuf wire format, and
 * through its text form. messages() supplies one filled-in instance per case, and event() builds
 * the nested calendar event that two of those cases share. The text form is printed by TextFormat,
 * which reads the fields through each message's descriptor and accessor table. It is then merged
 * back into a fresh builder of the same type, so both directions of that reflection get exercised.
 */
package ru.brinotia.dion.rooms.ewsadapter.grpc;

import static org.assertj.core.api.Assertions.assertThat;

import com.google.protobuf.Message;
import com.google.protobuf.TextFormat;
import com.google.protobuf.Timestamp;

import java.util.List;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * The sync messages through the wire format, and back through the descriptor's reflection, which
 * reads each message's descriptor and accessor table.
 */
class GrpcMessagesTest {

    /**
     * Fixed start instant; event() sets the end to 1_800_003_600 seconds, which is 3600 s (one
     * hour) after it.
     */
    private static final Timestamp START = Timestamp.newBuilder().setSeconds(1_800_000_000L).build();

    /**
     * Fills scalar, boolean, nested, repeated and enum fields, including two attendee lists, so
     * the round trips cover each kind of field.
     */
    private static CalendarEvent event() {
        return CalendarEvent.newBuilder()
                .setId("AAMk1").setStartDate(START).setEndDate(START.toBuilder().setSeconds(1_800_003_600L))
                .setSubject("Planning").setLocation("Room 1").setIsCancelled(true).setIsAllDayEvent("false")
                .setOrganizer(Organizer.newBuilder().setName("Anna").setEmail("anna@example.test"))
                .setRecurrence(Recurrence.newBuilder().setPattern(RecurrencePatternType.WEEKLY).setInterval(2)
                        .setNumberOfOccurrences(5).addDaysOfTheWeek(DayOfTheWeek.MONDAY)
                        .setFirstDayOfWeek(DayOfTheWeek.SUNDAY).setDayOfTheWeekIndex(DayOfTheWeekIndex.LAST))
                .addRequiredAttendees(Attendee.newBuilder().setEmail("bob@example.test")
                        .setMeetingResponse(MeetingResponseType.ACCEPT))
                .addOptionalAttendees(Attendee.newBuilder().setName("Eve")
                        .setMeetingResponse(MeetingResponseType.TENTATIVE))
                .build();
    }

    /**
     * Source for the parameterized test, one case per message type; the request and the
     * instruction response both embed the same event().
     */
    static List<Message> messages() {
        return List.of(
                ReceiveCalendarEventsRequest.newBuilder().setEwsConnectorId("c1").setInstructionId("i1")
                        .addDetails(ReceiveCalendarEventsRequestDetails.newBuilder().setEmail("room@example.test")
                                .setStatus(CalendarStatus.NOT_RECOVERABLE_ERROR).setEventType(EventType.DELETE)
                                .setCalendarEvent(event()).setWatermark("w1").setErrorMessage("gone"))
                        .build(),
                GetCalendarSyncInstructionsResponse.newBuilder()
                        .addInstructions(CalendarSyncInstruction.newBuilder().setId("i2").setEmail("room@example.test")
                                .setCommand(SyncInstructionCommand.BOOK_ITEM).setSyncStartDate(START)
                                .setBookingDetails(event()))
                        .build(),
                GetCalendarSyncInstructionsRequest.newBuilder().setEwsConnectorId("c1").setInitializedCall(true)
                        .setPendingLoadTasksCount(3).addAssociatedDomains("example.test").build(),
                EwsStatusRequest.newBuilder().setEwsConnectorId("c1").setStatus(EwsStatus.DOWN).setLoadItemCount(2)
                        .addAssociatedDomains("example.test").build(),
                PermissionRequest.newBuilder().setEwsConnectorId("c1").setEmail("room@example.test")
                        .setPermissionDetails(PermissionDetails.newBuilder().setLevel("Reviewer").setCanRead(true)
                                .setReadLevel("FullDetails").setCanCreate(false))
                        .build(),
                GetMetricsRequest.newBuilder().setConnectorId("c1").setMetrics("up 1\n").build());
    }

    @ParameterizedTest
    @MethodSource("messages")
    void wireFormatAndReflectionGiveTheMessageBack(final Message message) throws Exception {
        // The message's own parser reads the bytes back, so the parsed value has the same concrete
        // type and can be compared with isEqualTo.
        var parsed = message.getParserForType().parseFrom(message.toByteArray());
        assertThat(parsed).isEqualTo(message);

        // TextFormat reads every field through the accessor table, and its parser writes them back
        // through the builder's.
        var text = TextFormat.printer().printToString(parsed);
        // newBuilderForType gives an empty builder of the message's concrete type, so the merge
        // below fills only what the text carries.
        var builder = message.newBuilderForType();
        TextFormat.getParser().merge(text, builder);
        assertThat(builder.build()).isEqualTo(message);
        // getAllFields lists only the fields that are set; isNotEmpty makes sure the case had
        // content and the equality checks above were not trivially passing on an empty message.
        assertThat(parsed.getAllFields()).hasSameSizeAs(message.getAllFields()).isNotEmpty();
    }
}
