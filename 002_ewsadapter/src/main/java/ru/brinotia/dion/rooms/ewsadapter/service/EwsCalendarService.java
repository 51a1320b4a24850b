/*
 * Reads and writes calendar items in Exchange mailboxes over EWS. Every public method goes through
 * call(), which borrows an ExchangeService from a pool, points it at the target mailbox while
 * holding that service's monitor, runs a lambda and then releases the service in a finally block.
 * Reads query the mailbox's well-known Calendar folder with a CalendarView through
 * findAppointments, and AppointmentMapper turns the results into MailEvent or MailCalendar. Writes
 * go through saveEvent, which either creates an appointment or binds an existing one and
 * overwrites it. Pull subscriptions use their own pool; all other calls share servicePool.
 */
package ru.brinotia.dion.rooms.ewsadapter.service;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import microsoft.exchange.webservices.data.core.ExchangeService;
import microsoft.exchange.webservices.data.core.PropertySet;
import microsoft.exchange.webservices.data.core.enumeration.misc.ConnectingIdType;
import microsoft.exchange.webservices.data.core.enumeration.misc.error.ServiceError;
import microsoft.exchange.webservices.data.core.enumeration.notification.EventType;
import microsoft.exchange.webservices.data.core.enumeration.property.BasePropertySet;
import microsoft.exchange.webservices.data.core.enumeration.property.StandardUser;
import microsoft.exchange.webservices.data.core.enumeration.property.WellKnownFolderName;
import microsoft.exchange.webservices.data.core.enumeration.service.ConflictResolutionMode;
import microsoft.exchange.webservices.data.core.enumeration.service.SendInvitationsMode;
import microsoft.exchange.webservices.data.core.enumeration.service.SendInvitationsOrCancellationsMode;
import microsoft.exchange.webservices.data.core.enumeration.service.ServiceResult;
import microsoft.exchange.webservices.data.core.enumeration.service.calendar.AppointmentType;
import microsoft.exchange.webservices.data.core.exception.service.remote.ServiceResponseException;
import microsoft.exchange.webservices.data.core.service.folder.Folder;
import microsoft.exchange.webservices.data.core.service.item.Appointment;
import microsoft.exchange.webservices.data.core.service.item.Item;
import microsoft.exchange.webservices.data.core.service.schema.FolderSchema;
import microsoft.exchange.webservices.data.misc.ImpersonatedUserId;
import microsoft.exchange.webservices.data.notification.PullSubscription;
import microsoft.exchange.webservices.data.property.complex.FolderId;
import microsoft.exchange.webservices.data.property.complex.FolderPermission;
import microsoft.exchange.webservices.data.property.complex.ItemId;
import microsoft.exchange.webservices.data.property.complex.Mailbox;
import microsoft.exchange.webservices.data.search.CalendarView;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

import ru.brinotia.dion.rooms.ewsadapter.api.model.CancellationMode;
import ru.brinotia.dion.rooms.ewsadapter.api.model.DeletionMode;
import ru.brinotia.dion.rooms.ewsadapter.api.model.MailCalendar;
import ru.brinotia.dion.rooms.ewsadapter.api.model.MailCalendar.MailEvent;
import ru.brinotia.dion.rooms.ewsadapter.configuration.properties.ExchangeProperties;
import ru.brinotia.dion.rooms.ewsadapter.exception.EwsPoolException;
import ru.brinotia.dion.rooms.ewsadapter.exception.RepeatAfterException;
import ru.brinotia.dion.rooms.ewsadapter.service.exchange.ExchangeServicePool;

/**
 * Клиент Exchange: чтение и запись календарей почтовых ящиков через пулы {@link ExchangeService}.
 * Нет свободного сервиса в пуле или Exchange занят — {@link RepeatAfterException}; прочие ошибки EWS
 * передаются вызывающему как есть.
 */
@Slf4j
@Service
public class EwsCalendarService {

    /**
     * Set to the target mailbox on each call that has an email and removed on calls without one,
     * so a pooled service never carries the previous caller's mailbox.
     */
    private static final String ANCHOR_MAILBOX_HEADER = "X-AnchorMailbox";
    /**
     * Время жизни pull-подписки без опроса, в минутах.
     */
    private static final int SUBSCRIPTION_TIMEOUT_MINUTES = 30;

    /**
     * Pool used by every call except pull subscriptions.
     */
    private final ExchangeServicePool servicePool;
    /**
     * Used only by subscribeToPullNotifications, so subscription traffic never takes services from
     * the general pool.
     */
    private final ExchangeServicePool subscriptionServicePool;
    private final AppointmentMapper appointmentMapper;
    private final ExchangeProperties exchangeProperties;

    /**
     * The qualifiers pick the two different pool beans; swapping them would send subscriptions
     * through the general pool.
     */
    public EwsCalendarService(@Qualifier("exchangeServicePool") ExchangeServicePool servicePool,
                              @Qualifier("exchangeSubscriptionServicePool") ExchangeServicePool subscriptionServicePool,
                              AppointmentMapper appointmentMapper,
                              ExchangeProperties exchangeProperties) {
        this.servicePool = servicePool;
        this.subscriptionServicePool = subscriptionServicePool;
        this.appointmentMapper = appointmentMapper;
        this.exchangeProperties = exchangeProperties;
    }

    /**
     * Активные события почтового ящика за день {@code from} (ISO-дата) в системной зоне.
     */
    public MailCalendar getMailCalendar(String email, String accountType, String from) throws Exception {
        // accountType is only logged and has no effect on the query.
        log.debug("Getting mail calendar by (email: '{}', accountType: '{}', from: '{}')", email, accountType, from);
        var zone = ZoneId.systemDefault();
        // from must be an ISO yyyy-MM-dd string, otherwise LocalDate.parse throws
        // DateTimeParseException before any service is borrowed.
        var day = LocalDate.parse(from).atStartOfDay();
        // The window runs from midnight of the day to midnight of the next day in the system zone,
        // so on a daylight-saving change it spans 23 or 25 hours.
        return call(servicePool, email, service -> appointmentMapper.mapActiveBasicAppointments(
                findAppointments(service, email, toDate(day, zone), toDate(day.plusDays(1), zone)), zone));
    }

    /**
     * Создаёт событие на сегодня по времени dateStart-dateEnd, либо, если задан eventId, меняет это событие.
     */
    public MailEvent createMailEvent(String email, String accountType, String eventId, MailEvent event) throws Exception {
        // As in getMailCalendar, accountType is only logged.
        log.debug("Saving mail event by (email: '{}', accountType: '{}', eventId: '{}')", email, accountType, eventId);
        return saveEvent(email, eventId, event, ZoneId.systemDefault(), false);
    }

    /**
     * Удаляет событие; без режимов — в папку удалённых, с рассылкой отмен всем и копией себе.
     */
    public void deleteMailEvent(String eventId, DeletionMode deletionMode, CancellationMode cancellationMode) throws Exception {
        // A null mode falls back to the defaults named in the Javadoc.
        var deleteMode = (deletionMode != null ? deletionMode : DeletionMode.MOVE_TO_DELETE_FOLDER).getDeleteMode();
        var cancellations = (cancellationMode != null ? cancellationMode : CancellationMode.SEND_TO_ALL_AND_SAVE_COPY).getCancellationsMode();
        // No email is passed, so the call runs as the connector's own account without
        // impersonation and without the anchor header; the item id alone locates the event.
        call(servicePool, null, service -> {
            // Binding with IdOnly loads no item properties, because delete needs only the id.
            Appointment.bind(service, new ItemId(eventId), PropertySet.IdOnly).delete(deleteMode, cancellations);
            return null;
        });
    }

    /**
     * Все события календаря в окне [start, end), включая отменённые; ошибка одного события не прерывает остальные.
     */
    public MailCalendar getCalendar(String email, Date start, Date end) throws Exception {
        var zone = ZoneId.systemDefault();
        // start and end go to the CalendarView unchanged, so no zone conversion happens here; the
        // zone is used only for mapping.
        return call(servicePool, email, service -> appointmentMapper.mapAllAppointments(findAppointments(service, email, start, end), zone));
    }

    /**
     * Создаёт событие в календаре почтового ящика.
     *
     * @param useDateTime брать дату и время из dateTimeStart/dateTimeEnd; иначе — сегодняшний день и dateStart/dateEnd
     */
    public MailEvent createEvent(String email, MailEvent event, ZoneId zone, boolean useDateTime) throws Exception {
        return saveEvent(email, null, event, zone, useDateTime);
    }

    /**
     * Binds all ids in one batch request: successful responses are mapped to events, and failed
     * ones are recorded with their id, error code and message instead of failing the whole call.
     */
    public LoadedEvents loadEvents(String email, List<ItemId> itemIds) throws Exception {
        return call(servicePool, email, service -> {
            var responses = service.bindToItems(itemIds, PropertySet.FirstClassProperties);
            List<MailEvent> loaded = new ArrayList<>();
            List<FailedItem> failed = new ArrayList<>();
            // The responses come in the order of the requested ids.
            for (int i = 0; i < responses.getCount(); i++) {
                var response = responses.getResponseAtIndex(i);
                if (response.getResult() == ServiceResult.Success) {
                    // The cast assumes each successful item is an Appointment; any other item type
                    // throws ClassCastException and aborts the whole batch.
                    loaded.add(appointmentMapper.mapAppointment((Appointment) response.getItem()));
                } else {
                    failed.add(new FailedItem(itemIds.get(i), response.getErrorCode(), response.getErrorMessage()));
                }
            }
            return new LoadedEvents(loaded, failed);
        });
    }

    /**
     * Вхождения и исключения повторяющегося события с startDate по endDate включительно.
     */
    public List<MailEvent> loadOccurrences(String email, Appointment master, LocalDate startDate, LocalDate endDate) throws Exception {
        var zone = ZoneId.systemDefault();
        // Read from the master before a service is borrowed; it must be non-null, because equals
        // is called on it below.
        var iCalUid = master.getICalUid();
        return call(servicePool, email, service -> {
            List<MailEvent> occurrences = new ArrayList<>();
            // The end bound is midnight after endDate, which makes endDate inclusive: for a
            // startDate of Monday and an endDate of Wednesday the view is Monday 00:00 to Thursday
            // 00:00.
            for (var appointment : findAppointments(service, email, toDate(startDate.atStartOfDay(), zone), toDate(endDate.plusDays(1).atStartOfDay(), zone))) {
                var type = appointment.getAppointmentType();
                // Keeps only occurrences and exceptions of this series, dropping single events,
                // other series and the master item.
                if ((type == AppointmentType.Occurrence || type == AppointmentType.Exception) && iCalUid.equals(appointment.getICalUid())) {
                    occurrences.add(appointmentMapper.mapAppointment(appointment));
                }
            }
            return occurrences;
        });
    }

    public Item loadItem(String email, ItemId itemId) throws Exception {
        // Item.bind accepts any item type, unlike the Appointment binds used elsewhere.
        return call(servicePool, email, service -> Item.bind(service, itemId));
    }

    public MailEvent loadRecurringMaster(String email, String occurrenceId) throws Exception {
        // Resolves an occurrence id to its series master and maps the master.
        return call(servicePool, email, service -> appointmentMapper.mapAppointment(Appointment.bindToRecurringMaster(service, new ItemId(occurrenceId))));
    }

    /**
     * Права учётной записи коннектора на календарь почтового ящика: её собственная запись, иначе права по умолчанию.
     */
    public FolderPermission getFolderPermission(String email) throws Exception {
        return call(servicePool, email, service -> {
            // Requests only the id and the permission list of the calendar folder.
            var folder = Folder.bind(service, calendarFolder(email), new PropertySet(BasePropertySet.IdOnly, FolderSchema.Permissions));
            FolderPermission defaultPermission = null;
            for (var permission : folder.getPermissions()) {
                var userId = permission.getUserId();
                // A match on the configured username, ignoring case, returns at once;
                // equalsIgnoreCase also copes with entries that have no SMTP address.
                if (StringUtils.equalsIgnoreCase(userId.getPrimarySmtpAddress(), exchangeProperties.getUsername())) {
                    return permission;
                }
                if (userId.getstandardUser() == StandardUser.Default) {
                    // When several entries are Default, the last one seen wins.
                    defaultPermission = permission;
                }
            }
            // Null when the folder has neither the connector's own entry nor a Default entry.
            return defaultPermission;
        });
    }

    public PullSubscription subscribeToPullNotifications(String email, String watermark) throws Exception {
        // A blank watermark becomes null, which opens a new subscription; a non-blank one resumes
        // from that point. Only created, modified, moved and deleted events on the calendar folder
        // are reported.
        return call(subscriptionServicePool, email, service -> service.subscribeToPullNotifications(
                List.of(calendarFolder(email)), SUBSCRIPTION_TIMEOUT_MINUTES, StringUtils.defaultIfBlank(watermark, null),
                EventType.Created, EventType.Modified, EventType.Moved, EventType.Deleted));
    }

    private MailEvent saveEvent(String email, String eventId, MailEvent event, ZoneId zone, boolean useDateTime) throws Exception {
        // When useDateTime is false, today's date in zone is combined with the time of day:
        // dateStart 10:00 and dateEnd 11:00 give today 10:00 to 11:00.
        LocalDateTime start = useDateTime ? event.getDateTimeStart() : LocalDate.now(zone).atTime(event.getDateStart());
        LocalDateTime end = useDateTime ? event.getDateTimeEnd() : LocalDate.now(zone).atTime(event.getDateEnd());
        return call(servicePool, email, service -> {
            // A blank eventId creates a new appointment; otherwise the existing one is bound and
            // its fields are replaced.
            var appointment = StringUtils.isBlank(eventId) ? new Appointment(service) : Appointment.bind(service, new ItemId(eventId));
            appointment.setSubject(event.getEventTitle());
            appointment.setLocation(event.getPlace());
            appointment.setStart(toDate(start, zone));
            appointment.setEnd(toDate(end, zone));
            if (StringUtils.isBlank(eventId)) {
                // Saved into the target mailbox's calendar without sending invitations.
                appointment.save(calendarFolder(email), SendInvitationsMode.SendToNone);
            } else {
                // AlwaysOverwrite makes these values replace any changes made on the server since
                // the bind, and no updates are sent to attendees.
                appointment.update(ConflictResolutionMode.AlwaysOverwrite, SendInvitationsOrCancellationsMode.SendToNone);
            }
            return appointmentMapper.mapLoadedAppointment(appointment, zone);
        });
    }

    private static List<Appointment> findAppointments(ExchangeService service, String email, Date start, Date end) throws Exception {
        // Returns the items of this single find call only; no paging is done here.
        return service.findAppointments(calendarFolder(email), new CalendarView(start, end)).getItems();
    }

    private static FolderId calendarFolder(String email) {
        return new FolderId(WellKnownFolderName.Calendar, new Mailbox(email));
    }

    private static Date toDate(LocalDateTime dateTime, ZoneId zone) {
        // Converts wall-clock time in zone to an instant; a gap time on a daylight-saving change
        // is shifted forward by atZone.
        return Date.from(dateTime.atZone(zone).toInstant());
    }

    /**
     * Runs the call on a service taken from the pool and gives it back. The service is set to act
     * for the mailbox (or for the connector's own account without one) under its own lock, since
     * pull subscriptions keep using the services of the subscription pool.
     */
    private <T> T call(ExchangeServicePool pool, String email, ServiceCall<T> call) throws Exception {
        ExchangeService service;
        try {
            // Pool exhaustion becomes RepeatAfterException so the caller can retry later; the
            // throw leaves before the try block, so nothing is released.
            service = pool.getObject();
        } catch (EwsPoolException e) {
            throw new RepeatAfterException(e);
        }
        try {
            synchronized (service) {
                // The impersonated user is cleared when impersonation is off or there is no email,
                // so an identity set by an earlier call never carries over.
                boolean impersonate = exchangeProperties.isUseImpersonationAccess() && email != null;
                service.setImpersonatedUserId(impersonate ? new ImpersonatedUserId(ConnectingIdType.SmtpAddress, email) : null);
                if (email != null) {
                    service.getHttpHeaders().put(ANCHOR_MAILBOX_HEADER, email);
                } else {
                    service.getHttpHeaders().remove(ANCHOR_MAILBOX_HEADER);
                }
                // Runs inside the lock so the impersonation and headers set above cannot change
                // while the request is in flight.
                return call.apply(service);
            }
        } catch (ServiceResponseException e) {
            // Only a busy server is turned into a retry signal; every other EWS error is rethrown
            // unchanged.
            if (e.getErrorCode() == ServiceError.ErrorServerBusy) {
                throw new RepeatAfterException(e);
            }
            throw e;
        } finally {
            // Releases the service whether the call succeeded or threw.
            pool.release(service);
        }
    }

    /**
     * Stands in for java.util.function.Function because the EWS calls throw checked exceptions.
     */
    @FunctionalInterface
    private interface ServiceCall<T> {
        T apply(ExchangeService service) throws Exception;
    }

    /**
     * Загруженные события и элементы, которые загрузить не удалось.
     */
    @Getter
    @RequiredArgsConstructor
    public static class LoadedEvents {
        /**
         * Mapped events, in the order of the successful responses.
         */
        private final List<MailEvent> loadedEvents;
        /**
         * One entry for each id whose bind failed, holding the requested id.
         */
        private final List<FailedItem> failedItems;
    }

    /**
     * Requested id of an item that failed to load, with the EWS error code and message.
     */
    @Getter
    @RequiredArgsConstructor
    public static class FailedItem {
        private final ItemId itemId;
        private final ServiceError errorCode;
        private final String errorMessage;
    }
}
