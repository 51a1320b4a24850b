package ru.brinotia.dion.rooms.ewsadapter.service.sync;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

import io.grpc.Server;
import io.grpc.inprocess.InProcessServerBuilder;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;

import microsoft.exchange.webservices.data.core.enumeration.property.WellKnownFolderName;
import microsoft.exchange.webservices.data.core.service.item.EmailMessage;
import microsoft.exchange.webservices.data.property.complex.FolderId;
import microsoft.exchange.webservices.data.property.complex.ItemId;
import microsoft.exchange.webservices.data.property.complex.Mailbox;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.actuate.observability.AutoConfigureObservability;
import org.springframework.boot.test.context.SpringBootTest;

import ru.brinotia.dion.rooms.ewsadapter.EwsStubSupport;
import ru.brinotia.dion.rooms.ewsadapter.api.model.DeletionMode;
import ru.brinotia.dion.rooms.ewsadapter.api.model.MailCalendar.MailEvent;
import ru.brinotia.dion.rooms.ewsadapter.grpc.CalendarEvent;
import ru.brinotia.dion.rooms.ewsadapter.grpc.CalendarStatus;
import ru.brinotia.dion.rooms.ewsadapter.grpc.CalendarSyncInstruction;
import ru.brinotia.dion.rooms.ewsadapter.grpc.DayOfTheWeek;
import ru.brinotia.dion.rooms.ewsadapter.grpc.EventType;
import ru.brinotia.dion.rooms.ewsadapter.grpc.EwsStatus;
import ru.brinotia.dion.rooms.ewsadapter.grpc.EwsStatusRequest;
import ru.brinotia.dion.rooms.ewsadapter.grpc.GetMetricsRequest;
import ru.brinotia.dion.rooms.ewsadapter.grpc.PermissionRequest;
import ru.brinotia.dion.rooms.ewsadapter.grpc.ReceiveCalendarEventsRequest;
import ru.brinotia.dion.rooms.ewsadapter.grpc.ReceiveCalendarEventsRequestDetails;
import ru.brinotia.dion.rooms.ewsadapter.grpc.RecurrencePatternType;
import ru.brinotia.dion.rooms.ewsadapter.grpc.SyncInstructionCommand;
import ru.brinotia.dion.rooms.ewsadapter.service.EwsCalendarService;
import ru.brinotia.dion.rooms.ewsadapter.util.TimeConverter;

/**
 * Each sync job from a CIS instruction to its answer, through the beans as
 * GrpcCalendarServiceConfiguration wires them, with an in-process CIS and the EWS stand-in.
 */
@AutoConfigureObservability(tracing = false)
@SpringBootTest(properties = {
        "exchange.sync.enabled=true",
        "grpc.client.calendar.address=in-process:sync-jobs-cis",
        "exchange.sync.instruction.pooling-delay=50ms",
        "exchange.sync.subscription.pooling-delay=200ms",
        "exchange.sync.subscription.notification-events-batch-size=2",
        "exchange.sync.status.pooling-delay=200ms",
        "exchange.sync.metrics.pooling-delay=200ms"
})
class SyncJobsTest extends EwsStubSupport {

    // Most tests book into this mailbox; the subscription test uses its own mailbox so that
    // bookings here stay out of its event stream.
    private static final String ROOM = "sync@example.test";
    private static final FakeCis cis = new FakeCis();
    // Started at class load under the in-process name the channel address property refers to. Both
    // the calendar and the monitoring services are registered so that metrics calls are answered.
    private static final Server server = start();

    @Autowired
    private EwsCalendarService ews;

    @Autowired
    private PullSubscriptionManager subscriptions;

    private static Server start() {
        try {
            return InProcessServerBuilder.forName("sync-jobs-cis").addService(cis).addService(cis.monitoring).build().start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @AfterAll
    static void stop() {
        server.shutdownNow();
    }

    // Returns the open builder so each test can add the fields its command needs before send
    // builds it.
    private static CalendarSyncInstruction.Builder instruction(String id, String email, SyncInstructionCommand command) {
        return CalendarSyncInstruction.newBuilder().setId(id).setEmail(email).setCommand(command);
    }

    // Queues the instruction for the next poll and blocks up to 20 seconds for the
    // ReceiveCalendarEventsRequest carrying its id.
    private static ReceiveCalendarEventsRequest send(CalendarSyncInstruction.Builder instruction) throws InterruptedException {
        cis.instructions.add(instruction.build());
        return cis.answerTo(instruction.getId());
    }

    // Books a 30-minute event in ROOM at the given local time, in the system zone.
    private MailEvent book(String title, LocalDateTime start) throws Exception {
        var event = MailEvent.builder().dateTimeStart(start).dateTimeEnd(start.plusMinutes(30)).eventTitle(title).build();
        return ews.createEvent(ROOM, event, ZoneId.systemDefault(), true);
    }

    // Fails the test unless the answer holds exactly one detail, then returns that detail's event.
    private static CalendarEvent only(ReceiveCalendarEventsRequest answer) {
        assertThat(answer.getDetailsList()).hasSize(1);
        return answer.getDetails(0).getCalendarEvent();
    }

    @Test
    void loadCalendarAnswersWithTheWindowsEvents() throws Exception {
        // The window runs from two hours before to two hours after a booking 20 days ahead, so
        // only this event should fall inside it.
        var start = LocalDate.now().plusDays(20).atTime(9, 0);
        var booked = book("Window", start);

        var answer = send(instruction("load-calendar", ROOM, SyncInstructionCommand.LOAD_CALENDAR)
                .setSyncStartDate(TimeConverter.toTimestamp(start.minusHours(2), ZoneId.systemDefault()))
                .setSyncEndDate(TimeConverter.toTimestamp(start.plusHours(2), ZoneId.systemDefault())));

        // The answer starts with a detail whose event has an empty id, followed by the booked
        // event as a LOAD detail.
        assertThat(answer.getDetailsList()).extracting(d -> d.getCalendarEvent().getId()).containsExactly("", booked.getId());
        assertThat(answer.getDetails(1).getCalendarEvent().getSubject()).isEqualTo("Window");
        assertThat(answer.getDetails(1).getEventType()).isEqualTo(EventType.LOAD);
    }

    @Test
    void loadItemReportsTheItemAndAnalyzeItemItsDeletion() throws Exception {
        var booked = book("Analyzed", LocalDate.now().plusDays(21).atTime(9, 0));

        var loaded = only(send(instruction("load-item", ROOM, SyncInstructionCommand.LOAD_ITEM).setEventId(booked.getId())));
        assertThat(loaded.getSubject()).isEqualTo("Analyzed");

        // Once the item is hard-deleted, analyzing its id is reported as a DELETE event with
        // status OK rather than as an error.
        ews.deleteMailEvent(booked.getId(), DeletionMode.HARD, null);
        var answer = send(instruction("analyze-item", ROOM, SyncInstructionCommand.ANALYZE_ITEM).setEventId(booked.getId()));
        assertThat(answer.getDetails(0).getEventType()).isEqualTo(EventType.DELETE);
        assertThat(answer.getDetails(0).getStatus()).isEqualTo(CalendarStatus.OK);
    }

    @Test
    void recurringMasterAndOccurrencesAreLoaded() throws Exception {
        // Five weeks ahead, moved back to that Monday. Monday plus 20 days covers all four
        // occurrences, on days 0, 2, 7 and 9.
        var monday = LocalDate.now().plusWeeks(5).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        var master = createWeeklyAppointment(ROOM, monday).getId().getUniqueId();

        var occurrences = send(instruction("load-occurrences", ROOM, SyncInstructionCommand.LOAD_OCCURRENCES).setEventId(master)
                .setSyncStartDate(TimeConverter.toTimestamp(monday.atStartOfDay(), ZoneId.systemDefault()))
                .setSyncEndDate(TimeConverter.toTimestamp(monday.plusDays(20).atStartOfDay(), ZoneId.systemDefault())));
        // Five details: details 1 to 4 are the four occurrences, and the subList check skips
        // detail 0.
        assertThat(occurrences.getDetailsList()).hasSize(5);
        assertThat(occurrences.getDetailsList().subList(1, 5)).allSatisfy(d -> assertThat(d.getCalendarEvent().getAppointmentType()).isEqualTo("Occurrence"));

        // Uses an occurrence id; the master resolved from it must have the id of the created
        // series.
        var loaded = only(send(instruction("load-master", ROOM, SyncInstructionCommand.LOAD_RECURRING_MASTER)
                .setEventId(occurrences.getDetails(2).getCalendarEvent().getId())));
        assertThat(loaded.getId()).isEqualTo(master);
        assertThat(loaded.getRecurrence().getPattern()).isEqualTo(RecurrencePatternType.WEEKLY);
        assertThat(loaded.getRecurrence().getNumberOfOccurrences()).isEqualTo(4);
        // A weekly series on Monday and Wednesday, ending after four occurrences.
        assertThat(loaded.getRecurrence().getDaysOfTheWeekList()).containsExactly(DayOfTheWeek.MONDAY, DayOfTheWeek.WEDNESDAY);
        assertThat(loaded.getRequiredAttendees(0).getEmail()).isEqualTo("bob@example.test");
    }

    @Test
    void bookItemCreatesTheEvent() throws Exception {
        // The booking is sent as protobuf timestamps converted from local time in the system zone.
        // The answer's start must equal the sent one.
        var start = LocalDate.now().plusDays(22).atTime(11, 0);
        var booking = CalendarEvent.newBuilder().setSubject("Booked by CIS").setLocation("Room 9")
                .setStartDate(TimeConverter.toTimestamp(start, ZoneId.systemDefault()))
                .setEndDate(TimeConverter.toTimestamp(start.plusHours(1), ZoneId.systemDefault()));

        var answer = send(instruction("book", ROOM, SyncInstructionCommand.BOOK_ITEM).setBookingDetails(booking));

        assertThat(answer.getDetails(0).getEventType()).isEqualTo(EventType.NEW);
        var booked = answer.getDetails(0).getCalendarEvent();
        assertThat(booked.getSubject()).isEqualTo("Booked by CIS");
        assertThat(booked.getStartDate()).isEqualTo(booking.getStartDate());
        // loadItem reading the returned id back shows the booking exists in the mailbox.
        assertThat(ews.loadItem(ROOM, new ItemId(booked.getId()))).isNotNull();
    }

    @Test
    void loadPermissionsReportsTheAccountsRights() throws Exception {
        // The permissions job answers through the permissions RPC, not receiveCalendarEvents, so
        // this test awaits a PermissionRequest instead of using send.
        cis.instructions.add(instruction("permissions", ROOM, SyncInstructionCommand.LOAD_PERMISSIONS).build());

        var answer = cis.await(PermissionRequest.class, r -> r.getInstructionId().equals("permissions"));
        assertThat(answer.getPermissionDetails().getLevel()).isEqualTo("Editor");
        assertThat(answer.getPermissionDetails().getCanRead()).isTrue();
        assertThat(answer.getPermissionDetails().getCanCreate()).isTrue();
    }

    @Test
    void subscriptionStreamsChangesInBatchesThenOneByOne() throws Exception {
        // The first subscribe only yields a watermark; after the unsubscribe, no subscription is
        // open while the changes below are made.
        var room = "subscribe@example.test";
        var firstWatermark = send(instruction("subscribe-1", room, SyncInstructionCommand.SUBSCRIBE)).getDetails(0).getWatermark();
        send(instruction("unsubscribe-1", room, SyncInstructionCommand.UNSUBSCRIBE));
        assertThat(subscriptions.getSubscriptionsCount()).isZero();

        var day = LocalDate.now().plusDays(23);
        var created = ews.createEvent(room, MailEvent.builder().dateTimeStart(day.atTime(9, 0)).dateTimeEnd(day.atTime(10, 0)).eventTitle("Created").build(), ZoneId.systemDefault(), true);
        var changed = ews.createEvent(room, MailEvent.builder().dateTimeStart(day.atTime(11, 0)).dateTimeEnd(day.atTime(12, 0)).eventTitle("Before").build(), ZoneId.systemDefault(), true);
        // Updates the "Before" item in place to "After", so the stream should report it under its
        // final subject.
        ews.createMailEvent(room, "ROOM", changed.getId(), new MailEvent(null, day.atTime(11, 0).toLocalTime(), day.atTime(12, 0).toLocalTime(), "After", null, null));
        var moved = ews.createEvent(room, MailEvent.builder().dateTimeStart(day.atTime(13, 0)).dateTimeEnd(day.atTime(14, 0)).eventTitle("Moved").build(), ZoneId.systemDefault(), true);
        // Moving this item to the deleted folder is what the stream must report as a DELETE.
        ews.deleteMailEvent(moved.getId(), DeletionMode.MOVE_TO_DELETE_FOLDER, null);

        // From the first watermark the three items come in one poll: a batch of two and one of one.
        cis.instructions.add(instruction("subscribe-2", room, SyncInstructionCommand.SUBSCRIBE).setWatermark(firstWatermark).build());
        // Stream pushes carry an empty instruction id. Each of the three ids is looked for in such
        // a push, whose size must lie between 1 and 2 given the batch size of 2.
        var batches = new ArrayList<ReceiveCalendarEventsRequestDetails>();
        for (var id : new String[]{created.getId(), changed.getId(), moved.getId()}) {
            var batch = cis.await(ReceiveCalendarEventsRequest.class, r -> r.getInstructionId().isEmpty()
                    && r.getDetailsList().stream().anyMatch(d -> d.getCalendarEvent().getId().equals(id)));
            assertThat(batch.getDetailsCount()).isBetween(1, 2);
            batches.addAll(batch.getDetailsList().stream().filter(d -> d.getCalendarEvent().getId().equals(id)).toList());
        }
        // Changes arrive in the order they were made. The moved item comes as a DELETE with an
        // empty subject, and the created and updated items come as LOAD.
        assertThat(batches).extracting(d -> d.getCalendarEvent().getSubject(), ReceiveCalendarEventsRequestDetails::getEventType)
                .containsExactly(tuple("Created", EventType.LOAD),
                        tuple("After", EventType.LOAD),
                        tuple("", EventType.DELETE));

        // A single change goes alone, with its event type and the advanced watermark.
        var single = ews.createEvent(room, MailEvent.builder().dateTimeStart(day.atTime(15, 0)).dateTimeEnd(day.atTime(16, 0)).eventTitle("Single").build(), ZoneId.systemDefault(), true);
        // Booked while the subscription runs, so it is pushed on its own as NEW, carrying a
        // watermark that has advanced past the first one.
        var detail = cis.await(ReceiveCalendarEventsRequest.class, r -> r.getDetailsCount() == 1
                && r.getDetails(0).getCalendarEvent().getId().equals(single.getId())).getDetails(0);
        assertThat(detail.getEventType()).isEqualTo(EventType.NEW);
        assertThat(detail.getWatermark()).isNotEmpty().isNotEqualTo(firstWatermark);

        // A hard delete of that item must then come through the stream as a single DELETE detail.
        ews.deleteMailEvent(single.getId(), DeletionMode.HARD, null);
        assertThat(cis.await(ReceiveCalendarEventsRequest.class, r -> r.getDetailsCount() == 1
                && r.getDetails(0).getCalendarEvent().getId().equals(single.getId()) && r.getDetails(0).getEventType() == EventType.DELETE)).isNotNull();
    }

    @Test
    void failuresComeBackAsErrorDetails() throws Exception {
        // A mailbox that does not exist gives NOT_RECOVERABLE_ERROR, with the address in the error
        // message.
        var unknown = send(instruction("unknown-mailbox", "nobody@example.test", SyncInstructionCommand.LOAD_CALENDAR)).getDetails(0);
        assertThat(unknown.getStatus()).isEqualTo(CalendarStatus.NOT_RECOVERABLE_ERROR);
        assertThat(unknown.getErrorMessage()).contains("nobody@example.test");

        // A plain email saved into ROOM's calendar folder gives LOAD_ITEM an id that resolves to
        // an item which is not an Appointment.
        var message = new EmailMessage(exchangeServiceFactory.get());
        message.setSubject("Not a meeting");
        message.save(new FolderId(WellKnownFolderName.Calendar, new Mailbox(ROOM)));
        var notAppointment = send(instruction("not-appointment", ROOM, SyncInstructionCommand.LOAD_ITEM)
                .setEventId(message.getId().getUniqueId())).getDetails(0);
        assertThat(notAppointment.getStatus()).isEqualTo(CalendarStatus.NOT_RECOVERABLE_ERROR);
        assertThat(notAppointment.getErrorMessage()).isEqualTo("Event item is not an Appointment");

        var badWatermark = send(instruction("bad-watermark", ROOM, SyncInstructionCommand.SUBSCRIBE).setWatermark("never-issued")).getDetails(0);
        assertThat(badWatermark.getStatus()).isEqualTo(CalendarStatus.ERROR);
    }

    @Test
    void statusAndMetricsReachCis() throws Exception {
        // The status and metrics reports run on their own 200 ms schedules, so they are awaited
        // rather than triggered by an instruction.
        var status = cis.await(EwsStatusRequest.class, r -> r.getStatus() == EwsStatus.UP);
        assertThat(status.getEwsConnectorId()).isEqualTo("ews-connector-1");

        // The metrics text must include the EWS version metric and the configured batch size, both
        // in Prometheus naming with underscores.
        var metrics = cis.await(GetMetricsRequest.class, r -> r.getMetrics().contains("exchange_service_version"));
        assertThat(metrics.getMetrics()).contains("sync_properties_subscription_get_events_batch_size");
    }
}
