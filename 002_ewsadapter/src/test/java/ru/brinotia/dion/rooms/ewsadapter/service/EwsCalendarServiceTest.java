package ru.brinotia.dion.rooms.ewsadapter.service;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.assertj.core.api.Assertions.tuple;

import com.github.benmanes.caffeine.cache.Cache;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;

import microsoft.exchange.webservices.data.core.enumeration.misc.error.ServiceError;
import microsoft.exchange.webservices.data.core.enumeration.notification.EventType;
import microsoft.exchange.webservices.data.core.enumeration.permission.folder.FolderPermissionLevel;
import microsoft.exchange.webservices.data.core.enumeration.permission.folder.FolderPermissionReadAccess;
import microsoft.exchange.webservices.data.core.exception.service.remote.ServiceResponseException;
import microsoft.exchange.webservices.data.core.service.item.Appointment;
import microsoft.exchange.webservices.data.property.complex.ItemId;
import microsoft.exchange.webservices.data.property.complex.recurrence.pattern.Recurrence;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.context.SpringBootTest;

import ru.brinotia.dion.rooms.ewsadapter.EwsStubSupport;
import ru.brinotia.dion.rooms.ewsadapter.api.model.DeletionMode;
import ru.brinotia.dion.rooms.ewsadapter.api.model.MailCalendar.MailEvent;
import ru.brinotia.dion.rooms.ewsadapter.configuration.properties.ExchangeProperties;
import ru.brinotia.dion.rooms.ewsadapter.exception.RepeatAfterException;

/**
 * Inherits exchangeServiceFactory, createWeeklyAppointment and withExhaustedPool from
 * EwsStubSupport; the tests below use all three.
 */
@SpringBootTest
class EwsCalendarServiceTest extends EwsStubSupport {

    /**
     * The booked owner is asserted as "calendar", the part of this address before "@".
     */
    private static final String ROOM = "calendar@example.test";

    @Autowired
    private EwsCalendarService service;

    /**
     * This executor and the cache below are taken from the context only to build an
     * AppointmentMapper by hand in the preload test.
     */
    @Autowired
    @Qualifier("bodyTransformationExecutorService")
    private ExecutorService bodyTransformationExecutor;

    @Autowired
    @Qualifier("bodyTransformationCache")
    private Cache<String, String> bodyCache;

    /**
     * A null id makes createMailEvent book a new item. The slot lasts 30 minutes from the given
     * hour, e.g. hour 9 gives 09:00–09:30 in "Room 7".
     */
    private static MailEvent event(String title, int hour) {
        return new MailEvent(null, LocalTime.of(hour, 0), LocalTime.of(hour, 30), title, "Room 7", null);
    }

    /**
     * LocalDate.toString gives the ISO yyyy-MM-dd form that getMailCalendar takes as its date
     * argument.
     */
    private List<String> titlesToday() throws Exception {
        return service.getMailCalendar(ROOM, "ROOM", LocalDate.now().toString()).events().stream().map(MailEvent::getEventTitle).toList();
    }

    @Test
    void booksChangesAndDeletesTodaysEvents() throws Exception {
        var booked = service.createMailEvent(ROOM, "ROOM", null, event("Standup", 9));
        assertThat(booked.getId()).isNotBlank();
        assertThat(booked.getDateStart()).isEqualTo(LocalTime.of(9, 0));
        assertThat(booked.getOwner()).isEqualTo("calendar");
        assertThat(titlesToday()).contains("Standup");

        // Passing the booked id updates the same item. Seeing "Retro" without "Standup" shows it
        // was replaced rather than booked a second time.
        service.createMailEvent(ROOM, "ROOM", booked.getId(), event("Retro", 9));
        assertThat(titlesToday()).contains("Retro").doesNotContain("Standup");

        service.deleteMailEvent(booked.getId(), DeletionMode.HARD, null);
        assertThat(titlesToday()).doesNotContain("Retro");
    }

    @Test
    void syncBookingAndCalendarWindowUseFullDates() throws Exception {
        // The same zone is used to create the event and to turn the window bounds into Dates, so
        // the returned start compares equal to the local start.
        var zone = ZoneId.systemDefault();
        var start = LocalDate.now().plusDays(3).atTime(14, 0);
        var event = MailEvent.builder().dateTimeStart(start).dateTimeEnd(start.plusHours(1)).eventTitle("Sync booking").place("Room 3").build();

        var created = service.createEvent(ROOM, event, zone, true);
        assertThat(created.getDateTimeStart()).isEqualTo(start);

        // The window runs from one hour before the start to two hours after it. containsExactly
        // expects nothing else booked in that slot three days ahead.
        var calendar = service.getCalendar(ROOM, Date.from(start.minusHours(1).atZone(zone).toInstant()), Date.from(start.plusHours(2).atZone(zone).toInstant()));
        assertThat(calendar.events()).extracting(MailEvent::getId).containsExactly(created.getId());
        assertThat(calendar.events().get(0).getMeetingResponse()).isEqualTo("Organizer");
    }

    @Test
    void recurringAppointmentLoadsAsMasterOccurrencesAndItems() throws Exception {
        // Two weeks ahead, moved back to that week's Monday. The series has occurrences on days 0,
        // 2, 7 and 9 from there, and the window ends on day 9.
        var monday = LocalDate.now().plusWeeks(2).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        var master = createWeeklyAppointment(ROOM, monday);

        var occurrences = service.loadOccurrences(ROOM, (Appointment) service.loadItem(ROOM, master.getId()), monday, monday.plusDays(9));
        assertThat(occurrences).extracting(e -> e.getDateTimeStart().toLocalDate())
                .containsExactlyInAnyOrder(monday, monday.plusDays(2), monday.plusDays(7), monday.plusDays(9));
        assertThat(occurrences.get(0).getAppointmentType()).isEqualTo("Occurrence");
        assertThat(occurrences.get(0).getEventTitle()).isEqualTo("Weekly planning");

        // Any occurrence id resolves to the master; its id equals the unique id of the item
        // createWeeklyAppointment returned.
        var loadedMaster = service.loadRecurringMaster(ROOM, occurrences.get(1).getId());
        assertThat(loadedMaster.getId()).isEqualTo(master.getId().getUniqueId());
        assertThat(loadedMaster.getRecurrence()).isInstanceOf(Recurrence.WeeklyPattern.class);
        assertThat(loadedMaster.getRecurrence().getNumberOfOccurrences()).isEqualTo(4);
        // The stored body comes back with these pipe-table rows.
        assertThat(loadedMaster.getBody()).contains("| Topic  | Owner |", "|--------|-------|", "| Budget | Anna  |");
        assertThat(loadedMaster.getRequiredAttendees()).singleElement().satisfies(a -> assertThat(a.getAddress()).isEqualTo("bob@example.test"));
    }

    @Test
    void loadEventsSeparatesLoadedFromFailedItems() throws Exception {
        // One item is kept and the other is moved to the deleted folder, so the batch load holds
        // one id that still resolves and one that no longer does.
        var kept = service.createMailEvent(ROOM, "ROOM", null, event("Kept", 12));
        var deleted = service.createMailEvent(ROOM, "ROOM", null, event("Deleted", 13));
        service.deleteMailEvent(deleted.getId(), DeletionMode.MOVE_TO_DELETE_FOLDER, null);

        // The batch load does not throw for the missing item; it lists it among the failed items
        // with its error code, while the single loadItem below throws for the same id.
        var result = service.loadEvents(ROOM, List.of(new ItemId(kept.getId()), new ItemId(deleted.getId())));

        assertThat(result.getLoadedEvents()).extracting(MailEvent::getEventTitle).containsExactly("Kept");
        assertThat(result.getFailedItems()).singleElement().satisfies(failed -> {
            assertThat(failed.getItemId().getUniqueId()).isEqualTo(deleted.getId());
            assertThat(failed.getErrorCode()).isEqualTo(ServiceError.ErrorItemNotFound);
        });
        assertThatThrownBy(() -> service.loadItem(ROOM, new ItemId(deleted.getId())))
                .isInstanceOfSatisfying(ServiceResponseException.class, e -> assertThat(e.getErrorCode()).isEqualTo(ServiceError.ErrorItemNotFound));
    }

    @Test
    void preloadFailureOfOneAppointmentLeavesAFailedEventInTheCalendar() throws Exception {
        var kept = service.createMailEvent(ROOM, "ROOM", null, event("Preloaded", 16));
        var gone = service.createMailEvent(ROOM, "ROOM", null, event("Gone", 17));
        // Both items are bound before the delete, so the list holds an Appointment object for an
        // item that no longer exists when the mapper preloads it.
        var found = List.of(Appointment.bind(exchangeServiceFactory.get(), new ItemId(kept.getId())),
                Appointment.bind(exchangeServiceFactory.get(), new ItemId(gone.getId())));
        service.deleteMailEvent(gone.getId(), DeletionMode.HARD, null);
        var preloading = new ExchangeProperties();
        preloading.setPreloadFirstClassProperties(true);

        // The mapper gets its own properties with preloading switched on, independent of the
        // context's configuration.
        var calendar = new AppointmentMapper(preloading, bodyTransformationExecutor, bodyCache).mapAllAppointments(found, ZoneId.systemDefault());

        // Order is kept, and the item that failed to preload becomes an entry with a null title
        // and the failed flag set, rather than being dropped.
        assertThat(calendar.events()).extracting(MailEvent::getEventTitle, MailEvent::isFailed)
                .containsExactly(tuple("Preloaded", false), tuple(null, true));
    }

    @Test
    void folderPermissionIsTheConnectorAccountsOwn() throws Exception {
        var permission = service.getFolderPermission("reviewer@example.test");

        assertThat(permission.getPermissionLevel()).isEqualTo(FolderPermissionLevel.Reviewer);
        assertThat(permission.getReadItems()).isEqualTo(FolderPermissionReadAccess.FullDetails);
        assertThat(permission.getCanCreateItems()).isFalse();
    }

    @Test
    void pullSubscriptionReportsNewItems() throws Exception {
        // A null watermark opens a new subscription. The second call below resumes from the
        // watermark this one returned.
        var subscription = service.subscribeToPullNotifications(ROOM, null);
        var booked = service.createMailEvent(ROOM, "ROOM", null, event("Noticed", 15));

        var events = subscription.getEvents().getItemEvents();
        assertThat(events).anySatisfy(e -> {
            assertThat(e.getEventType()).isEqualTo(EventType.Created);
            assertThat(e.getItemId().getUniqueId()).isEqualTo(booked.getId());
        });
        assertThat(service.subscribeToPullNotifications(ROOM, subscription.getWaterMark())).isNotNull();
    }

    @Test
    void unknownMailboxIsAnEwsError() {
        assertThatThrownBy(() -> service.getMailCalendar("nobody@example.test", "ROOM", LocalDate.now().toString()))
                .isInstanceOfSatisfying(ServiceResponseException.class, e -> assertThat(e.getErrorCode()).isEqualTo(ServiceError.ErrorNonExistentMailbox));
    }

    @Test
    void exhaustedPoolAsksToRepeatLater() {
        // The same call that succeeds elsewhere must instead throw RepeatAfterException while run
        // inside withExhaustedPool.
        withExhaustedPool(() -> assertThatThrownBy(() -> service.getMailCalendar(ROOM, "ROOM", LocalDate.now().toString()))
                .isInstanceOf(RepeatAfterException.class));
    }
}
