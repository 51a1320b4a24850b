/*
 * Forwards Exchange calendar data to a backend over gRPC. Each public operation raises an
 * in-flight counter and queues a task on `executor`. The task takes a permit from one of the rate
 * limiters, calls `EwsCalendarService`, turns the result into
 * `ReceiveCalendarEventsRequestDetails` and passes the request to `sendCalendarEvents`. That
 * method pushes it through the blocking stub on `listeningExecutor`. Failures pass through
 * `reportFailure` or `reportItemFailure` into `sendErrorDetails`, which maps the error to a
 * `CalendarStatus` and sends it, or instead drops the mailbox subscription when gRPC reports
 * UNAVAILABLE or ABORTED. The counters and `pendingInstructions` are shared across threads, which
 * is why they are atomic or concurrent.
 */
package ru.brinotia.dion.rooms.ewsadapter.service.sync;

import com.google.common.collect.Iterables;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.RateLimiter;
import com.google.protobuf.Timestamp;

import io.grpc.InternalStatus;
import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;

import jakarta.annotation.Nullable;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;
import java.util.regex.Pattern;

import lombok.extern.slf4j.Slf4j;
import lombok.val;

import microsoft.exchange.webservices.data.core.enumeration.misc.error.ServiceError;
import microsoft.exchange.webservices.data.core.enumeration.notification.EventType;
import microsoft.exchange.webservices.data.core.enumeration.permission.folder.FolderPermissionReadAccess;
import microsoft.exchange.webservices.data.core.exception.service.local.ServiceValidationException;
import microsoft.exchange.webservices.data.core.exception.service.remote.ServiceResponseException;
import microsoft.exchange.webservices.data.core.service.item.Appointment;
import microsoft.exchange.webservices.data.notification.ItemEvent;
import microsoft.exchange.webservices.data.property.complex.Attendee;
import microsoft.exchange.webservices.data.property.complex.ItemId;
import microsoft.exchange.webservices.data.property.complex.OccurrenceInfo;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.springframework.http.HttpStatus;
import org.springframework.http.HttpStatusCode;
import org.springframework.web.server.ResponseStatusException;

import ru.brinotia.dion.rooms.ewsadapter.api.model.MailCalendar.MailEvent;
import ru.brinotia.dion.rooms.ewsadapter.configuration.properties.SyncProperties;
import ru.brinotia.dion.rooms.ewsadapter.exception.EwsHttpRequestException;
import ru.brinotia.dion.rooms.ewsadapter.exception.NotRecoverableException;
import ru.brinotia.dion.rooms.ewsadapter.grpc.CalendarClientServiceGrpc;
import ru.brinotia.dion.rooms.ewsadapter.grpc.CalendarEvent;
import ru.brinotia.dion.rooms.ewsadapter.grpc.CalendarStatus;
import ru.brinotia.dion.rooms.ewsadapter.grpc.MeetingResponseType;
import ru.brinotia.dion.rooms.ewsadapter.grpc.Organizer;
import ru.brinotia.dion.rooms.ewsadapter.grpc.PermissionDetails;
import ru.brinotia.dion.rooms.ewsadapter.grpc.PermissionRequest;
import ru.brinotia.dion.rooms.ewsadapter.grpc.ReceiveCalendarEventsRequest;
import ru.brinotia.dion.rooms.ewsadapter.grpc.ReceiveCalendarEventsRequestDetails;
import ru.brinotia.dion.rooms.ewsadapter.service.AppointmentMapper;
import ru.brinotia.dion.rooms.ewsadapter.service.EwsCalendarService;
import ru.brinotia.dion.rooms.ewsadapter.service.EwsCalendarService.FailedItem;
import ru.brinotia.dion.rooms.ewsadapter.util.ErrorUtils;
import ru.brinotia.dion.rooms.ewsadapter.util.TimeConverter;

import static org.apache.commons.lang3.StringUtils.defaultString;

/**
 * Sync orchestrator: reads Exchange mailbox data via {@link EwsCalendarService} and streams it to the
 * backend through the calendar-client gRPC stub. Manages executor pools, rate limiters,
 * instruction deduplication and error reporting.
 */
@Slf4j
public class CalendarSyncService {

    /**
     * Matches an attendee name that has the shape of an address: a local part of letters, digits
     * and the listed symbols, a single @, then letters, digits, dots or hyphens. Only
     * `toGrpcAttendee` uses it. A name with a space anywhere never matches.
     */
    private static final Pattern emailPattern = Pattern.compile("^[a-zA-Z0-9_!#$%&’*+/=?`{|}~^.-]+@[a-zA-Z0-9.-]+$");
    /**
     * EWS error codes that `toCalendarStatus` and `failedItemDetails` report as
     * NOT_RECOVERABLE_ERROR. Any other service error code becomes a plain ERROR.
     */
    private static final List<ServiceError> unrecoverableServiceErrors = List.of(
            ServiceError.ErrorNonExistentMailbox,
            ServiceError.ErrorItemNotFound,
            ServiceError.ErrorFolderNotFound,
            ServiceError.ErrorAccessDenied,
            ServiceError.ErrorRecurrenceHasNoOccurrence
    );
    /**
     * HTTP statuses that make a `ResponseStatusException` or `EwsHttpRequestException` count as
     * not recoverable. At present only 404 is listed.
     */
    private static final List<HttpStatusCode> notFoundStatuses = List.of(HttpStatus.NOT_FOUND);

    /**
     * Runs the EWS work: loads, bookings and permission reads. Each task blocks on a rate limiter
     * and on EWS calls.
     */
    private final ExecutorService executor;
    /**
     * Runs every gRPC push and error report, so a slow backend call never holds an EWS worker
     * thread. It is wrapped so that `submit` returns a `ListenableFuture`, and `submitInstruction`
     * attaches its callback to that future.
     */
    private final ListeningExecutorService listeningExecutor;

    private final EwsCalendarService ewsService;
    private final AppointmentMapper appointmentMapper;
    /**
     * Its subscription for a mailbox is removed when the backend answers with UNAVAILABLE or
     * ABORTED.
     */
    private final PullSubscriptionManager subscriptionRegistry;
    /**
     * Receives every error that `sendErrorDetails` is about to send, before the push is attempted.
     */
    private final StatusReporter errorNotifier;
    private final CalendarClientServiceGrpc.CalendarClientServiceBlockingStub grpcStub;

    /**
     * Throttles `loadCalendar`. `itemRateLimiter` throttles the single and batch item loads, the
     * occurrence and recurring-master loads. `bookingRateLimiter` throttles `createCalendarItem`.
     * `loadPermissions` takes no permit.
     */
    private final RateLimiter calendarRateLimiter;
    private final RateLimiter itemRateLimiter;
    private final RateLimiter bookingRateLimiter;

    /**
     * Stamped as `ewsConnectorId` on every request this class sends.
     */
    private final String connectorId;

    /**
     * In-flight task counters. Each is raised before the task is queued and lowered in the task's
     * `finally`, so queued tasks are counted too. `loadItemEventCounter` is shared by item loads,
     * occurrences, recurring masters and permissions.
     */
    private final AtomicInteger loadCalendarCounter = new AtomicInteger(0);
    private final AtomicInteger loadItemEventCounter = new AtomicInteger(0);
    private final AtomicInteger bookItemEventCounter = new AtomicInteger(0);

    /**
     * Instruction ids whose `submitInstruction` future has not yet completed.
     */
    private final Set<String> pendingInstructions = ConcurrentHashMap.newKeySet();

    /**
     * The second executor is wrapped, not used directly. Guava's `RateLimiter.create` rejects a
     * rate that is zero or negative, so each configured permits-per-second value must be positive
     * or construction fails.
     */
    public CalendarSyncService(EwsCalendarService ewsService,
                               AppointmentMapper appointmentMapper,
                               PullSubscriptionManager subscriptionRegistry,
                               StatusReporter errorNotifier,
                               CalendarClientServiceGrpc.CalendarClientServiceBlockingStub grpcStub,
                               SyncProperties properties,
                               ExecutorService executor,
                               ExecutorService listeningExecutor) {
        this.ewsService = ewsService;
        this.appointmentMapper = appointmentMapper;
        this.subscriptionRegistry = subscriptionRegistry;
        this.errorNotifier = errorNotifier;
        this.grpcStub = grpcStub;
        this.executor = executor;
        // `listeningDecorator` turns each `submit` into a `ListenableFuture` that callbacks can
        // hang on.
        this.listeningExecutor = MoreExecutors.listeningDecorator(listeningExecutor);

        // Each limiter spreads permits evenly. At 2 permits per second, a burst of 4 calls is
        // admitted over about 1.5 seconds.
        this.calendarRateLimiter = RateLimiter.create(properties.getCalendar().getGetCalendarPermitsPerSecond());
        this.itemRateLimiter = RateLimiter.create(properties.getCalendar().getLoadItemEventPermitsPerSecond());
        this.bookingRateLimiter = RateLimiter.create(properties.getCalendar().getBookCalendarItemPermitsPerSecond());

        this.connectorId = properties.getConnectorId();
    }

    /**
     * Executes an instruction deduplicated by instruction id. An already in-flight instruction is ignored, the
     * completion callback clears the id. The watermark is resolved asynchronously via the supplied provider.
     */
    public void submitInstruction(String instructionId, String email, Supplier<String> watermarkSupplier) {
        // `add` returns false when the id is already present, so a second call with the same id,
        // made while the first is still running, is dropped without any report.
        if (pendingInstructions.add(instructionId)) {
            // The watermark supplier is not called here. It runs later on a listening-executor
            // thread inside `runInstruction`.
            val future = runInstruction(instructionId, email, watermarkSupplier);
            // The callback runs on whichever thread completes the future and frees the id again,
            // so the same instruction can be submitted once more afterwards.
            Futures.addCallback(future, new InstructionCallback(instructionId), MoreExecutors.directExecutor());
        }
    }

    /**
     * Reports the given watermark as the result of the instruction.
     */
    public void processInstruction(String instructionId, String email, String watermark) {
        // No deduplication is done here. `sendCalendarEvents` only queues the push, so this catch
        // sees failures in building or queuing the request. Errors from the push itself are
        // handled on the listening thread.
        try {
            sendCalendarEvents(
                    instructionId,
                    email,
                    ReceiveCalendarEventsRequest.newBuilder()
                            .setInstructionId(instructionId)
                            .setEwsConnectorId(connectorId)
                            .addDetails(watermarkDetails(email, watermark))
                            .build()
            );
        } catch (Throwable error) {
            log.error("Failed to process instruction by (email: '{}', instruction: '{}', watermark: '{}')", email, instructionId, watermark, error);
            reportFailure(instructionId, email, error);
        }
    }

    /**
     * Reads one mailbox's calendar for a time range and sends a status entry followed by one entry
     * per event, all under the given instruction id.
     */
    public void loadCalendar(String instructionId, String email, Timestamp startTimestamp, Timestamp endTimestamp) {
        // Raised before submission so that `getLoadCalendarCount` includes tasks still waiting in
        // the queue.
        loadCalendarCounter.incrementAndGet();
        executor.submit(() -> {
            try {
                // Blocks this worker until a calendar permit is free. The wait is counted as
                // in-flight time.
                calendarRateLimiter.acquire();
                LocalDateTime start, end;
                // Both bounds must be present and have positive seconds. Protobuf's default
                // timestamp has 0 seconds, so an unset bound, or just one of the two being unset,
                // switches to the default range.
                if (Objects.nonNull(startTimestamp) && Objects.nonNull(endTimestamp)
                        && startTimestamp.getSeconds() > 0 && endTimestamp.getSeconds() > 0) {
                    start = TimeConverter.toLocalDateTime(startTimestamp);
                    end = TimeConverter.toLocalDateTime(endTimestamp);
                } else {
                    // Default range: local midnight today in the system zone up to midnight
                    // tomorrow. A call at 15:30 covers 00:00 today to 00:00 tomorrow.
                    start = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toLocalDateTime();
                    end = start.plusDays(1);
                }
                val calendar = ewsService.getCalendar(email, TimeConverter.fromLocalDateTime(start), TimeConverter.fromLocalDateTime(end));
                List<ReceiveCalendarEventsRequestDetails> eventDetails = new ArrayList<>();
                // This OK entry without an event always comes first, so the backend gets a status
                // even when the range holds no events.
                eventDetails.add(ReceiveCalendarEventsRequestDetails.newBuilder()
                        .setEmail(email)
                        .setStatus(CalendarStatus.OK)
                        .build());
                if (!calendar.events().isEmpty()) {
                    eventDetails.addAll(
                            calendar.events().stream()
                                    .map(e -> {
                                        // Every event sent is also written to the audit log as a
                                        // read.
                                        AuditLogger.logReadEvent(email, e.getId());
                                        return eventDetails(email, e);
                                    })
                                    .toList()
                    );
                }
                sendCalendarEvents(
                        instructionId,
                        email,
                        ReceiveCalendarEventsRequest.newBuilder()
                                .setInstructionId(instructionId)
                                .setEwsConnectorId(connectorId)
                                .addAllDetails(eventDetails)
                                .build()
                );
            } catch (Throwable error) {
                // Any failure, including a conversion or EWS error, is sent back as an error for
                // the whole instruction.
                log.error("Failed to get mail calendar by (email: '{}', instruction: '{}')", email, instructionId, error);
                reportFailure(instructionId, email, error);
            } finally {
                // Lowered in `finally`, so success and failure both release the count.
                loadCalendarCounter.decrementAndGet();
            }
        });
    }

    /**
     * Books a new event in the mailbox from the backend's event data, then echoes the created
     * event back with type NEW.
     */
    public void createCalendarItem(String instructionId, String email, CalendarEvent calendarEvent) {
        bookItemEventCounter.incrementAndGet();
        executor.submit(() -> {
            try {
                bookingRateLimiter.acquire();
                // The system zone is used both to turn the protobuf start and end into EWS
                // date-times and as the zone passed to `createEvent`, so the two agree.
                val timeZone = ZoneId.systemDefault();
                val response = ewsService.createEvent(
                        email,
                        MailEvent.builder()
                                .dateTimeStart(TimeConverter.toDateTime(calendarEvent.getStartDate(), timeZone))
                                .dateTimeEnd(TimeConverter.toDateTime(calendarEvent.getEndDate(), timeZone))
                                .place(defaultString(calendarEvent.getLocation()))
                                .eventTitle(defaultString(calendarEvent.getSubject()))
                                .build(),
                        timeZone, true
                );
                // The created item's id is recorded through the same audit call that is used for
                // reads.
                AuditLogger.logReadEvent(email, response.getId());
                sendCalendarEvents(
                        instructionId,
                        email,
                        ReceiveCalendarEventsRequest.newBuilder()
                                .setInstructionId(instructionId)
                                .setEwsConnectorId(connectorId)
                                .addDetails(eventDetails(email, response, EventType.Created))
                                .build()
                );
            } catch (Throwable error) {
                log.error("Failed to create calendar item by (email: '{}', instruction: '{}')", email, instructionId, error);
                reportFailure(instructionId, email, error);
            } finally {
                bookItemEventCounter.decrementAndGet();
            }
        });
    }

    /**
     * Reloads a known item by its string id. `replayError` is true, so the result carries the
     * instruction id. The watermark is empty and the full body is loaded.
     */
    public void updateEvent(String instructionId, String email, String id) throws Exception {
        loadItemEvent(instructionId, email, ItemId.getItemIdFromString(id), EventType.Modified, "", true);
    }

    /**
     * Same as `updateEvent` except that `fullBody` is false, and that flag is passed on to
     * `appointmentMapper.mapAppointment`.
     */
    public void updateEventSilently(String instructionId, String email, String id) throws Exception {
        loadItemEvent(instructionId, email, ItemId.getItemIdFromString(id), EventType.Modified, "", true, false);
    }

    /**
     * Entry point for notification-driven loads. `replayError` is false, so a successful result is
     * sent with an empty instruction id.
     */
    public void loadItemEvent(String instructionId, String email, ItemId itemId, EventType eventType, String watermark) {
        loadItemEvent(instructionId, email, itemId, eventType, watermark, false);
    }

    public void loadItemEvent(String instructionId, String email, ItemId itemId, EventType eventType, String watermark, boolean replayError) {
        loadItemEvent(instructionId, email, itemId, eventType, watermark, replayError, true);
    }

    /**
     * Handles a single item change. A deletion is reported directly without contacting EWS. Any
     * other type loads the item and falls back to a deletion if it no longer exists.
     */
    public void loadItemEvent(String instructionId, String email, ItemId itemId, EventType eventType, String watermark, boolean replayError, boolean fullBody) {
        loadItemEventCounter.incrementAndGet();
        executor.submit(() -> {
            // Read inside the task, so the id used in logs and error reports is the one the task
            // actually handled.
            val eventId = itemId.getUniqueId();
            try {
                itemRateLimiter.acquire();
                log.debug("Loading event by (email: '{}', id: '{}', eventType: '{}')", email, eventId, eventType);
                // A deleted item cannot be loaded, so only its id and the watermark are sent.
                if (eventType == EventType.Deleted) {
                    sendDeletion(instructionId, email, watermark, replayError, eventId);
                } else {
                    loadEventOrMarkDeleted(instructionId, email, itemId, eventType, watermark, replayError, fullBody);
                }
            } catch (Throwable error) {
                log.error("Failed to load event by (email: '{}', id: '{}', watermark: '{}')", email, eventId, watermark, error);
                // Item failures carry the event id and type, and always the given instruction id,
                // whatever `replayError` says.
                reportItemFailure(instructionId, email, eventId, eventType, error);
            } finally {
                loadItemEventCounter.decrementAndGet();
            }
        });
    }

    /**
     * Loads and sends one item. If EWS answers ErrorItemNotFound, the item was removed since the
     * notification, so a deletion with the same watermark is sent instead. Any other service error
     * is rethrown to the caller's catch.
     */
    private void loadEventOrMarkDeleted(String instructionId, String email, ItemId itemId, EventType eventType, String watermark, boolean replayError, boolean fullBody) throws Exception {
        val eventId = itemId.getUniqueId();
        try {
            loadEventUpdate(instructionId, email, itemId, eventType, watermark, replayError, fullBody);
        } catch (ServiceResponseException error) {
            if (error.getErrorCode() != ServiceError.ErrorItemNotFound) {
                throw error;
            }
            log.info("Detected deleted event by (email: '{}', id: '{}')", email, eventId);
            sendDeletion(instructionId, email, watermark, replayError, eventId);
        }
    }

    /**
     * Batch variant of {@link #loadItemEvent}: deletions are reported one by one, the remaining items are loaded
     * together and reported within a single gRPC request.
     */
    public void loadItemEvents(String instructionId, String email, List<ItemEvent> itemEvents, String watermark) {
        // Raised by the whole list size up front. Each deletion sent lowers it by one, and
        // `loadItemEventBatch` lowers it by the number of items queued for loading. With 5 events
        // of which 2 are deletions: +5, -1, -1, then -3.
        loadItemEventCounter.addAndGet(itemEvents.size());
        executor.submit(() -> {
            List<ItemId> modifiedEventIds = new ArrayList<>();
            for (ItemEvent itemEvent : itemEvents) {
                val eventType = itemEvent.getEventType();
                // For a moved item the old id is used, the one the backend already knows.
                val itemId = eventType == EventType.Moved ? itemEvent.getOldItemId() : itemEvent.getItemId();
                val eventId = itemId.getUniqueId();
                try {
                    log.debug("Loading event by (email: '{}', id: '{}', eventType: '{}')", email, eventId, eventType);
                    if (eventType == EventType.Deleted) {
                        // Deletions take no rate-limiter permit and are sent with an empty
                        // instruction id.
                        sendDeletion(instructionId, email, watermark, false, eventId);
                        loadItemEventCounter.decrementAndGet();
                    } else {
                        modifiedEventIds.add(itemId);
                    }
                } catch (Throwable error) {
                    log.error("Failed to load event by (email: '{}', eventId: '{}', eventType: '{}', watermark: '{}')",
                            email, eventId, eventType, watermark, error);
                    reportItemFailure(instructionId, email, eventId, eventType, error);
                }
            }
            // All non-deleted items are loaded in one EWS call, which costs a single permit.
            loadItemEventBatch(instructionId, email, watermark, modifiedEventIds);
        });
    }

    /**
     * Loads several items at once. Loaded items become plain events. Items EWS could not find
     * become deletions, and other failed items become per-item error entries, all in one request.
     */
    private void loadItemEventBatch(String instructionId, String email, String watermark, List<ItemId> modifiedEventIds) {
        // Nothing to load: no permit is taken and no counter changes, since the list size is 0.
        if (modifiedEventIds.isEmpty()) {
            return;
        }
        // One permit covers the whole batch, whatever its size.
        itemRateLimiter.acquire();
        try {
            val loadEvents = ewsService.loadEvents(email, modifiedEventIds);
            List<ReceiveCalendarEventsRequestDetails> updatedEventDetails = loadEvents.getLoadedEvents().stream()
                    .map(e -> {
                        AuditLogger.logReadEvent(email, e.getId());
                        log.info("Loaded event item for '{}': {}", email, e);
                        return eventDetails(email, e);
                    })
                    .toList();
            // ErrorItemNotFound means the item is gone, so it is reported as a deletion carrying
            // the watermark. Any other error code becomes an error entry whose status depends on
            // `unrecoverableServiceErrors`.
            List<ReceiveCalendarEventsRequestDetails> deletedEventDetails = loadEvents.getFailedItems().stream()
                    .map(e -> {
                        val eventId = e.getItemId().getUniqueId();
                        if (e.getErrorCode() == ServiceError.ErrorItemNotFound) {
                            log.info("Detected deleted event by (email: '{}', id: '{}')", email, eventId);
                            return deletedEventDetails(email, eventId, watermark);
                        }
                        log.error("Failed to load event by (email: '{}', id: '{}', errorCode: '{}')", email, eventId, e.getErrorCode());
                        return failedItemDetails(email, eventId, e);
                    })
                    .toList();
            // The request's instruction id is always empty. Loaded items carry no watermark and
            // get event type LOAD, because `eventDetails(email, e)` passes null for both. Only
            // deletion entries carry the watermark.
            sendCalendarEvents(
                    instructionId,
                    email,
                    ReceiveCalendarEventsRequest.newBuilder()
                            .setInstructionId("")
                            .setEwsConnectorId(connectorId)
                            .addAllDetails(Iterables.concat(updatedEventDetails, deletedEventDetails))
                            .build()
            );
        } catch (Throwable error) {
            log.error("Failed to load events by (email: '{}', watermark: '{}')", email, watermark, error);
            // A failure of the whole batch is reported once, for the whole instruction, with no
            // event id.
            reportFailure(instructionId, email, error);
        } finally {
            // Releases the count that `loadItemEvents` reserved for these items, whether the batch
            // succeeded or failed.
            loadItemEventCounter.addAndGet(-modifiedEventIds.size());
        }
    }

    /**
     * Sends the occurrences of a recurring series in a date range, plus changed occurrences that
     * the range load did not return, under the instruction id.
     */
    public void loadOccurrences(String instructionId, String email, String recurringMasterIdValue, Timestamp startTimestamp, Timestamp endTimestamp) {
        loadItemEventCounter.incrementAndGet();
        executor.submit(() -> {
            itemRateLimiter.acquire();
            log.debug("Loading occurrences by (email: '{}', recurringMasterId: '{}')", email, recurringMasterIdValue);
            try {
                // Only the calendar dates of the bounds matter from here on. Times of day are
                // dropped.
                LocalDate startDate = TimeConverter.toLocalDateTime(startTimestamp).toLocalDate();
                LocalDate endDate = TimeConverter.toLocalDateTime(endTimestamp).toLocalDate();
                Appointment appointment = fetchAppointment(instructionId, email, recurringMasterIdValue);
                // A null result means the master was not found. Its deletion has already been
                // queued, so nothing more is sent, and `finally` still lowers the counter.
                if (appointment == null) {
                    return;
                }
                // The mapped appointment is used only for this log line.
                log.info("Loaded recurring master for '{}': {}", email, appointmentMapper.mapAppointment(appointment, ZoneId.systemDefault()));
                List<MailEvent> occurrences = ewsService.loadOccurrences(email, appointment, startDate, endDate);
                List<ReceiveCalendarEventsRequestDetails> eventDetails = new ArrayList<>();
                // The first entry is a watermark entry with an empty watermark and OK status, so
                // the reply is never without entries.
                eventDetails.add(watermarkDetails(email, null));
                eventDetails.addAll(occurrences.stream()
                        .map(e -> {
                            AuditLogger.logReadEvent(email, e.getId());
                            log.info("Loaded occurrence for '{}': {}", email, e);
                            return eventDetails(email, e);
                        })
                        .toList());
                // Ids already returned by `loadOccurrences` are passed in so that those
                // occurrences are not fetched twice.
                List<ItemId> modifiedOccurrenceIds = selectOccurrenceIds(
                        appointment,
                        occurrences.stream().map(MailEvent::getId).toList(),
                        startDate,
                        endDate
                );
                if (!modifiedOccurrenceIds.isEmpty()) {
                    // Loading changed occurrences costs a second item permit.
                    itemRateLimiter.acquire();
                    val modifiedOccurrences = ewsService.loadEvents(email, modifiedOccurrenceIds);
                    eventDetails.addAll(
                            modifiedOccurrences.getLoadedEvents().stream()
                                    .map(e -> {
                                        AuditLogger.logReadEvent(email, e.getId());
                                        log.info("Loaded occurrence for '{}': {}", email, e);
                                        return eventDetails(email, e);
                                    })
                                    .toList()
                    );
                }
                sendCalendarEvents(
                        instructionId,
                        email,
                        ReceiveCalendarEventsRequest.newBuilder()
                                .setInstructionId(instructionId)
                                .setEwsConnectorId(connectorId)
                                .addAllDetails(eventDetails)
                                .build()
                );
            } catch (Throwable error) {
                log.error("Failed to load occurrences by (email: '{}', recurringMasterId: '{}')", email, recurringMasterIdValue, error);
                reportFailure(instructionId, email, error);
            } finally {
                loadItemEventCounter.decrementAndGet();
            }
        });
    }

    /**
     * Picks changed occurrences of the series that overlap the inclusive date range and were not
     * already loaded. It returns an empty list when the series has no changed occurrences.
     */
    private List<ItemId> selectOccurrenceIds(Appointment appointment,
                                             List<String> alreadyRequestedIds,
                                             LocalDate startDate,
                                             LocalDate endDate) throws Exception {
        if (appointment.getModifiedOccurrences() == null || appointment.getModifiedOccurrences().getCount() == 0) {
            return List.of();
        }
        List<ItemId> modifiedOccurrenceIds = new ArrayList<>();
        for (OccurrenceInfo modifiedOccurrence : appointment.getModifiedOccurrences()) {
            // `contains` on a list scans every id, so the cost grows with the occurrence count
            // times the changed-occurrence count.
            if (alreadyRequestedIds.contains(modifiedOccurrence.getItemId().getUniqueId())) {
                continue;
            }
            // Occurrence start and end are reduced to dates in the system zone before comparison.
            LocalDate modifiedOccurrenceStartDate = modifiedOccurrence.getStart().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
            LocalDate modifiedOccurrenceEndDate = modifiedOccurrence.getEnd().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
            // An occurrence is kept if its start date lies in the range, its end date lies in the
            // range, or it spans the whole range. For the range 10th to 12th: 9th–11th is kept by
            // its end, 8th–13th because it spans, and 13th–14th is skipped.
            if ((modifiedOccurrenceStartDate.isAfter(startDate) || modifiedOccurrenceStartDate.isEqual(startDate)) && (modifiedOccurrenceStartDate.isBefore(endDate) || modifiedOccurrenceStartDate.isEqual(endDate))
                    || (modifiedOccurrenceEndDate.isAfter(startDate) || modifiedOccurrenceEndDate.isEqual(startDate)) && (modifiedOccurrenceEndDate.isBefore(endDate) || modifiedOccurrenceEndDate.isEqual(endDate))
                    || (modifiedOccurrenceStartDate.isBefore(startDate) && modifiedOccurrenceEndDate.isAfter(endDate))) {
                modifiedOccurrenceIds.add(modifiedOccurrence.getItemId());
            }
        }
        return modifiedOccurrenceIds;
    }

    @Nullable
    private Appointment fetchAppointment(String instructionId, String email, String recurringMasterIdValue) throws Exception {
        try {
            return (Appointment) ewsService.loadItem(email, new ItemId(recurringMasterIdValue));
        } catch (ServiceResponseException e) {
            if (e.getErrorCode() == ServiceError.ErrorItemNotFound) {
                log.info("Detected deleted event by (email: '{}', recurringMasterId: '{}')", email, recurringMasterIdValue);
                // The missing master is reported as a deletion under the instruction id, with an
                // empty watermark.
                sendDeletion(instructionId, email, null, true, recurringMasterIdValue);
                return null;
            }
            throw e;
        }
    }

    /**
     * Looks up the series master for an occurrence id and sends it as one LOAD entry under the
     * instruction id.
     */
    public void loadRecurringMaster(String instructionId, String email, String occurrenceId) {
        loadItemEventCounter.incrementAndGet();
        executor.submit(() -> {
            itemRateLimiter.acquire();
            log.debug("Loading recurring master by (email: '{}', occurrenceId: '{}')", email, occurrenceId);
            try {
                val master = ewsService.loadRecurringMaster(email, occurrenceId);
                log.info("Loaded recurring master for '{}': {}", email, master);
                AuditLogger.logReadEvent(email, master.getId());
                sendCalendarEvents(
                        instructionId,
                        email,
                        ReceiveCalendarEventsRequest.newBuilder()
                                .setInstructionId(instructionId)
                                .setEwsConnectorId(connectorId)
                                .addDetails(eventDetails(email, master))
                                .build()
                );
            } catch (Throwable error) {
                log.error("Failed to load recurring master by (email: '{}', occurrenceId: '{}')", email, occurrenceId, error);
                reportFailure(instructionId, email, error);
            } finally {
                loadItemEventCounter.decrementAndGet();
            }
        });
    }

    /**
     * Loads one item. An appointment is mapped and sent with the watermark and event type. Any
     * other item type is reported as a not-recoverable failure.
     */
    private void loadEventUpdate(String instructionId, String email, ItemId itemId, EventType eventType, String watermark, boolean replayError, boolean fullBody) throws Exception {
        val item = ewsService.loadItem(email, itemId);
        if (item instanceof Appointment appointment) {
            val calendarEvent = appointmentMapper.mapAppointment(appointment, fullBody);
            log.info("Loaded event update '{}' for '{}': {}", eventType, email, calendarEvent);
            AuditLogger.logReadEvent(email, calendarEvent.getId());
            sendCalendarEvents(
                    instructionId,
                    email,
                    ReceiveCalendarEventsRequest.newBuilder()
                            .setInstructionId(replayError ? instructionId : "")
                            .setEwsConnectorId(connectorId)
                            .addDetails(eventDetails(email, calendarEvent, watermark, eventType))
                            .build()
            );
        } else {
            log.warn("Event item '{}' for '{}' is not an Appointment", itemId, email);
            // `NotRecoverableException` maps to NOT_RECOVERABLE_ERROR in `toCalendarStatus`. The
            // instruction id is again dropped unless `replayError` is set.
            reportFailure(replayError ? instructionId : "", email, new NotRecoverableException("Event item is not an Appointment"));
        }
    }

    /**
     * Reads the mailbox's folder permission and always sends exactly one permissions request. On
     * failure the request carries an error message instead of details, and no error report is
     * sent.
     */
    public void loadPermissions(String instructionId, String email) {
        loadItemEventCounter.incrementAndGet();
        executor.submit(() -> {
            // The builder is created before the `try`, so both the success path and the failure
            // path fill in and send the same request.
            val permissionDetails = PermissionRequest.newBuilder()
                    .setEwsConnectorId(connectorId)
                    .setInstructionId(instructionId)
                    .setEmail(email);
            try {
                val folderPermission = ewsService.getFolderPermission(email);
                if (Objects.isNull(folderPermission)) {
                    // A null permission is not an exception. The reply simply says that no
                    // permissions were found.
                    permissionDetails.setErrorMessage("No permissions found");
                } else {
                    // A null permission level becomes an empty level name. Read access counts as
                    // allowed only when it is set and is not None.
                    permissionDetails.setPermissionDetails(
                            PermissionDetails.newBuilder()
                                    .setLevel(folderPermission.getPermissionLevel() != null ? folderPermission.getPermissionLevel().name() : "")
                                    .setCanRead(folderPermission.getReadItems() != null && ObjectUtils.notEqual(folderPermission.getReadItems(), FolderPermissionReadAccess.None))
                                    .setReadLevel(folderPermission.getReadItems() != null ? folderPermission.getReadItems().name() : "")
                                    .setCanCreate(folderPermission.getCanCreateItems())
                                    .build()
                    );
                }
            } catch (Throwable error) {
                log.error("Failed to load permissions by (email: '{}')", email, error);
                permissionDetails.setErrorMessage(ErrorUtils.toMessage(error));
            } finally {
                // The counter is lowered before the send is queued, so it does not include the
                // pending permissions push.
                loadItemEventCounter.decrementAndGet();
            }
            sendPermissions(instructionId, email, permissionDetails.build());
        });
    }

    /**
     * Sends one deletion entry. `replayError` decides whether the request carries the instruction
     * id or an empty one.
     */
    private void sendDeletion(String instructionId, String email, String watermark, boolean replayError, String eventId) {
        sendCalendarEvents(
                instructionId,
                email,
                ReceiveCalendarEventsRequest.newBuilder()
                        .setInstructionId(replayError ? instructionId : "")
                        .setEwsConnectorId(connectorId)
                        .addDetails(deletedEventDetails(email, eventId, watermark))
                        .build()
        );
    }

    /**
     * Queues the permissions push. A failure is reported as an instruction error on the same
     * listening thread.
     */
    private void sendPermissions(String instructionId, String email, PermissionRequest request) {
        listeningExecutor.submit(() -> {
            try {
                grpcStub.permissions(request);
            } catch (Throwable error) {
                log.error("Failed to process instruction by (email: '{}', instruction: '{}')", email, instructionId, error);
                reportInstructionError(instructionId, email, error);
            }
        });
    }

    /**
     * Returns at once and pushes on the listening executor. `instructionId` is used only for logs
     * and error reports, so an error is reported under the real id even when the request itself
     * carries an empty one.
     */
    private void sendCalendarEvents(String instructionId, String email, ReceiveCalendarEventsRequest request) {
        listeningExecutor.submit(() -> {
            try {
                pushCalendarEvents(request);
            } catch (Throwable error) {
                log.error("Failed to process instruction by (email: '{}', instruction: '{}')", email, instructionId, error);
                reportInstructionError(instructionId, email, error);
            }
        });
    }

    /**
     * The watermark supplier runs here, on the listening thread. Every Throwable is caught, so the
     * returned future completes normally even when the push fails, and the callback still frees
     * the id.
     */
    private ListenableFuture<?> runInstruction(String instructionId, String email, Supplier<String> watermarkSupplier) {
        return listeningExecutor.submit(() -> {
            try {
                val watermark = watermarkSupplier.get();
                pushCalendarEvents(
                        ReceiveCalendarEventsRequest.newBuilder()
                                .setInstructionId(instructionId)
                                .setEwsConnectorId(connectorId)
                                .addDetails(watermarkDetails(email, watermark))
                                .build()
                );
            } catch (Throwable error) {
                log.error("Failed to process instruction by (email: '{}', instruction: '{}')", email, instructionId, error);
                reportInstructionError(instructionId, email, error);
            }
        });
    }

    /**
     * Blocking unary call. It returns when the backend answers or throws `StatusRuntimeException`.
     */
    private void pushCalendarEvents(ReceiveCalendarEventsRequest request) {
        grpcStub.receiveCalendarEvents(request);
    }

    /**
     * Queues an error for the whole instruction, with an empty event id and no event type, which
     * maps to LOAD.
     */
    public void reportFailure(String instructionId, String email, Throwable error) {
        listeningExecutor.submit(() -> reportInstructionError(instructionId, email, error));
    }

    /**
     * Queues an error that names one event and its type.
     */
    private void reportItemFailure(String instructionId, String email, String eventId, EventType eventType, Throwable error) {
        listeningExecutor.submit(() -> sendErrorDetails(instructionId, email, eventId, eventType, error));
    }

    private void reportInstructionError(String instructionId, String email, Throwable error) {
        sendErrorDetails(instructionId, email, "", null, error);
    }

    /**
     * If the error is a gRPC UNAVAILABLE or ABORTED, the mailbox's subscription is removed and
     * nothing is recorded or sent. Otherwise one error entry is built, recorded and pushed. If
     * that push in turn fails with either code, the subscription is removed too.
     */
    private void sendErrorDetails(String instructionId, String email, String eventId, EventType eventType, Throwable error) {
        if (isUnavailable(error) || isAborted(error)) {
            log.warn("Internal unsubscribe by (email: '{}')", email);
            subscriptionRegistry.removeSubscription(email);
            return;
        }
        // `setEventType` receives the mapped value, so a null type becomes LOAD. An empty event id
        // yields an event that carries only that empty id.
        val request = ReceiveCalendarEventsRequest.newBuilder()
                .setInstructionId(instructionId)
                .setEwsConnectorId(connectorId)
                .addDetails(
                        ReceiveCalendarEventsRequestDetails.newBuilder()
                                .setEmail(email)
                                .setStatus(toCalendarStatus(error))
                                .setErrorMessage(ErrorUtils.toMessage(error))
                                .setEventType(toGrpcEventType(eventType))
                                .setCalendarEvent(CalendarEvent.newBuilder().setId(eventId).build())
                                .build())
                .build();
        try {
            // Recording happens before the push. If it throws, the push is skipped and the catch
            // below handles it.
            errorNotifier.recordCriticalError(error);
            pushCalendarEvents(request);
        } catch (Throwable sendError) {
            log.error("Failed to send error message by (email: '{}', instruction: '{}')", email, instructionId, sendError);
            // A failure while reporting is logged and otherwise swallowed. It is never reported
            // again, so errors cannot loop.
            if (isUnavailable(sendError) || isAborted(sendError)) {
                log.warn("Internal unsubscribe by (email: '{}')", email);
                subscriptionRegistry.removeSubscription(email);
            }
        }
    }

    private static boolean isUnavailable(Throwable error) {
        return hasStatusCode(error, Status.Code.UNAVAILABLE);
    }

    private static boolean isAborted(Throwable error) {
        return hasStatusCode(error, Status.Code.ABORTED);
    }

    /**
     * True when a `StatusRuntimeException` has the code directly, or carries it in the internal
     * status trailer. A status UNKNOWN whose trailer holds UNAVAILABLE counts as UNAVAILABLE. Any
     * other exception type is false.
     */
    private static boolean hasStatusCode(Throwable error, Status.Code code) {
        if (error instanceof StatusRuntimeException sre) {
            if (sre.getStatus().getCode() == code) {
                return true;
            }
            Metadata trailers = sre.getTrailers();
            if (trailers != null && trailers.containsKey(InternalStatus.CODE_KEY)) {
                Status extractedStatus = trailers.get(InternalStatus.CODE_KEY);
                return extractedStatus != null && extractedStatus.getCode() == code;
            }
        }
        return false;
    }

    /**
     * RESOURCE_EXHAUSTED from the backend is treated as not recoverable by `toCalendarStatus`.
     */
    private static boolean isResourceExhausted(Throwable error) {
        return hasStatusCode(error, Status.Code.RESOURCE_EXHAUSTED);
    }

    /**
     * The checks run in order and the first match wins. Listed EWS error codes, 404 responses from
     * either HTTP exception, RESOURCE_EXHAUSTED and `NotRecoverableException` give
     * NOT_RECOVERABLE_ERROR. Anything else, for example a `ServiceResponseException` with an
     * unlisted code, gives ERROR.
     */
    private static CalendarStatus toCalendarStatus(Throwable error) {
        if (error instanceof ServiceResponseException ewsError && unrecoverableServiceErrors.contains(ewsError.getErrorCode())) {
            return CalendarStatus.NOT_RECOVERABLE_ERROR;
        }
        if (error instanceof ResponseStatusException webClientError && notFoundStatuses.contains(webClientError.getStatusCode())) {
            return CalendarStatus.NOT_RECOVERABLE_ERROR;
        }
        if (error instanceof EwsHttpRequestException ewsHttpError && notFoundStatuses.contains(ewsHttpError.getStatusCode())) {
            return CalendarStatus.NOT_RECOVERABLE_ERROR;
        }
        if (isResourceExhausted(error)) {
            return CalendarStatus.NOT_RECOVERABLE_ERROR;
        }
        if (error instanceof NotRecoverableException) {
            return CalendarStatus.NOT_RECOVERABLE_ERROR;
        }
        return CalendarStatus.ERROR;
    }

    /**
     * A deletion entry carries only the event id, OK status, type DELETE and the watermark. A null
     * watermark becomes empty.
     */
    private static ReceiveCalendarEventsRequestDetails deletedEventDetails(String email, String eventId, String watermark) {
        return ReceiveCalendarEventsRequestDetails.newBuilder()
                .setEmail(email)
                .setStatus(CalendarStatus.OK)
                .setCalendarEvent(CalendarEvent.newBuilder().setId(eventId).build())
                .setWatermark(defaultString(watermark))
                .setEventType(toGrpcEventType(EventType.Deleted))
                .build();
    }

    /**
     * Per-item failure from a batch load. It is typed as UPDATE, carries no watermark, and its
     * status follows the same code list as `toCalendarStatus`.
     */
    private static ReceiveCalendarEventsRequestDetails failedItemDetails(String email, String eventId, FailedItem failedItem) {
        return ReceiveCalendarEventsRequestDetails.newBuilder()
                .setEmail(email)
                .setStatus(unrecoverableServiceErrors.contains(failedItem.getErrorCode())
                        ? CalendarStatus.NOT_RECOVERABLE_ERROR
                        : CalendarStatus.ERROR)
                .setErrorMessage(defaultString(failedItem.getErrorMessage()))
                .setEventType(toGrpcEventType(EventType.Modified))
                .setCalendarEvent(CalendarEvent.newBuilder().setId(eventId).build())
                .build();
    }

    /**
     * With no watermark and no type, the entry is sent with an empty watermark and type LOAD.
     */
    private static ReceiveCalendarEventsRequestDetails eventDetails(String email, MailEvent event) {
        return eventDetails(email, event, null, null);
    }

    private static ReceiveCalendarEventsRequestDetails eventDetails(String email, MailEvent event, EventType eventType) {
        return eventDetails(email, event, null, eventType);
    }

    /**
     * Converts one mail event into a details entry. All-day events are converted to timestamps in
     * UTC and all others in the system zone. A failed event is marked ERROR. Null text fields
     * become empty strings.
     */
    private static ReceiveCalendarEventsRequestDetails eventDetails(String email, MailEvent event, String watermark, EventType eventType) {
        val isAllDay = BooleanUtils.toBoolean(event.getAllDayEvent());
        // All-day events use UTC so their dates do not shift with the server's zone offset.
        val eventTimezone = isAllDay ? ZoneOffset.UTC : ZoneId.systemDefault();
        return ReceiveCalendarEventsRequestDetails.newBuilder()
                .setEmail(email)
                .setStatus(BooleanUtils.isTrue(event.isFailed()) ? CalendarStatus.ERROR : CalendarStatus.OK)
                .setCalendarEvent(CalendarEvent.newBuilder()
                        .setId(event.getId())
                        .setStartDate(TimeConverter.toTimestamp(event.getDateTimeStart(), eventTimezone))
                        .setEndDate(TimeConverter.toTimestamp(event.getDateTimeEnd(), eventTimezone))
                        .setSubject(defaultString(event.getEventTitle()))
                        .setLocation(defaultString(event.getPlace()))
                        .setOrganizer(
                                Organizer.newBuilder()
                                        .setName(defaultString(event.getOwner()))
                                        .setEmail(defaultString(event.getOwnerEmail()))
                                        .build()
                        )
                        .setAppointmentType(defaultString(event.getAppointmentType()))
                        .setMeetingResponse(defaultString(event.getMeetingResponse()))
                        .setIsCancelled(BooleanUtils.toBoolean(event.getCancelled()))
                        .setIsAllDayEvent(String.valueOf(isAllDay))
                        .setCalendarId(defaultString(event.getICalUid()))
                        .addAllRequiredAttendees(toGrpcAttendees(event.getRequiredAttendees()))
                        .addAllOptionalAttendees(toGrpcAttendees(event.getOptionalAttendees()))
                        .setRecurrence(toGrpcRecurrence(event.getRecurrence()))
                        .setDescription(defaultString(event.getBody()))
                        .build())
                .setWatermark(defaultString(watermark))
                .setEventType(toGrpcEventType(eventType))
                .build();
    }

    /**
     * A null attendee list yields an empty list, never null.
     */
    private static List<ru.brinotia.dion.rooms.ewsadapter.grpc.Attendee> toGrpcAttendees(List<Attendee> attendees) {
        return Optional.ofNullable(attendees)
                .orElseGet(ArrayList::new)
                .stream()
                .map(CalendarSyncService::toGrpcAttendee)
                .toList();
    }

    /**
     * Converts one EWS attendee. A missing address is filled from the name only when the name
     * matches `emailPattern`. An attendee named "Meeting Room" with no address keeps an empty
     * email.
     */
    static ru.brinotia.dion.rooms.ewsadapter.grpc.Attendee toGrpcAttendee(Attendee attendee) {
        val attendeeName = defaultString(attendee.getName());
        var attendeeEmail = defaultString(attendee.getAddress());
        // A name that looks like an address stands in for a missing address
        if (attendeeEmail.isBlank() && !attendeeName.isBlank() && emailPattern.matcher(attendeeName).matches()) {
            attendeeEmail = attendeeName;
        }
        return ru.brinotia.dion.rooms.ewsadapter.grpc.Attendee.newBuilder()
                .setEmail(attendeeEmail)
                .setName(attendeeName)
                .setMeetingResponse(toGrpcMeetingResponse(attendee.getResponseType()))
                .build();
    }

    /**
     * A null response type throws NullPointerException, because a switch on a null enum throws.
     */
    private static MeetingResponseType toGrpcMeetingResponse(microsoft.exchange.webservices.data.core.enumeration.property.MeetingResponseType responseType) {
        return switch (responseType) {
            case Unknown -> MeetingResponseType.UNKNOWN;
            case Organizer -> MeetingResponseType.ORGANIZER;
            case Tentative -> MeetingResponseType.TENTATIVE;
            case Accept -> MeetingResponseType.ACCEPT;
            case Decline -> MeetingResponseType.DECLINE;
            case NoResponseReceived -> MeetingResponseType.NO_RESPONSE_RECEIVED;
        };
    }

    /**
     * A null recurrence gives an empty message. A start date that cannot be read is logged and
     * left null. End date, occurrence count, day of month and month are set only when present.
     */
    private static ru.brinotia.dion.rooms.ewsadapter.grpc.Recurrence toGrpcRecurrence(microsoft.exchange.webservices.data.property.complex.recurrence.pattern.Recurrence recurrence) {
        if (recurrence == null) {
            return ru.brinotia.dion.rooms.ewsadapter.grpc.Recurrence.newBuilder().build();
        }
        java.util.Date startDate = null;
        try {
            startDate = recurrence.getStartDate();
        } catch (ServiceValidationException e) {
            log.error("Failed to get start date", e);
        }
        ru.brinotia.dion.rooms.ewsadapter.grpc.Recurrence.Builder recurrenceBuilder = ru.brinotia.dion.rooms.ewsadapter.grpc.Recurrence.newBuilder();
        recurrenceBuilder.setPattern(RecurrenceMapper.toPattern(recurrence));
        recurrenceBuilder.setStartDate(TimeConverter.fromDate(startDate));
        if (recurrence.getEndDate() != null) {
            recurrenceBuilder.setEndDate(TimeConverter.fromDate(recurrence.getEndDate()));
        }
        if (recurrence.getNumberOfOccurrences() != null) {
            recurrenceBuilder.setNumberOfOccurrences(recurrence.getNumberOfOccurrences());
        }
        recurrenceBuilder.addAllDaysOfTheWeek(RecurrenceMapper.toDaysOfTheWeek(recurrence));
        recurrenceBuilder.setFirstDayOfWeek(RecurrenceMapper.toFirstDayOfWeek(recurrence));
        recurrenceBuilder.setDayOfTheWeekIndex(RecurrenceMapper.toDayOfTheWeekIndex(recurrence));
        Integer dayOfTheMonth = RecurrenceMapper.toDayOfMonth(recurrence);
        if (dayOfTheMonth != null) {
            recurrenceBuilder.setDayOfMonth(dayOfTheMonth);
        }
        Integer month = RecurrenceMapper.toMonth(recurrence);
        if (month != null) {
            recurrenceBuilder.setMonth(month);
        }
        return recurrenceBuilder.build();
    }

    /**
     * Null maps to LOAD, Created to NEW and Deleted to DELETE. Every other EWS type, Modified and
     * Moved included, maps to UPDATE.
     */
    private static ru.brinotia.dion.rooms.ewsadapter.grpc.EventType toGrpcEventType(EventType eventType) {
        if (eventType == null) {
            return ru.brinotia.dion.rooms.ewsadapter.grpc.EventType.LOAD;
        }
        return switch (eventType) {
            case Created -> ru.brinotia.dion.rooms.ewsadapter.grpc.EventType.NEW;
            case Deleted -> ru.brinotia.dion.rooms.ewsadapter.grpc.EventType.DELETE;
            default -> ru.brinotia.dion.rooms.ewsadapter.grpc.EventType.UPDATE;
        };
    }

    /**
     * Status-only entry with no event. A null watermark is sent as an empty string.
     */
    private static ReceiveCalendarEventsRequestDetails watermarkDetails(String email, String watermark) {
        return ReceiveCalendarEventsRequestDetails.newBuilder()
                .setEmail(email)
                .setStatus(CalendarStatus.OK)
                .setWatermark(defaultString(watermark))
                .build();
    }

    /**
     * A snapshot of queued plus running calendar loads. It can change as soon as it is read.
     */
    public int getLoadCalendarCount() {
        return loadCalendarCounter.get();
    }

    /**
     * Covers item, batch, occurrence, recurring-master and permission tasks.
     */
    public int getLoadItemEventCount() {
        return loadItemEventCounter.get();
    }

    public int getBookItemEventCount() {
        return bookItemEventCounter.get();
    }

    /**
     * Frees an instruction id once its `runInstruction` future finishes, so later submissions of
     * that id run again.
     */
    private class InstructionCallback implements FutureCallback<Object> {

        private final String instructionId;

        public InstructionCallback(String instructionId) {
            this.instructionId = instructionId;
        }

        @Override
        public void onSuccess(Object o) {
            pendingInstructions.remove(instructionId);
        }

        @Override
        public void onFailure(Throwable throwable) {
            pendingInstructions.remove(instructionId);
        }
    }
}
