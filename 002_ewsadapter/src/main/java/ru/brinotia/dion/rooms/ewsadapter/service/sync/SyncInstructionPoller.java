/*
 * Polls the proxy service over blocking gRPC for calendar sync instructions and routes each one by
 * its command to CalendarSyncService or PullSubscriptionManager. init schedules the poll once,
 * with no initial delay. Each request reports the connector id, the domains, whether it is the
 * first call, and current load, booking and subscription counts read from those same two services.
 * Instructions in one response are dispatched one after another on the scheduler thread. All
 * failures are caught so that polling continues.
 */
package ru.brinotia.dion.rooms.ewsadapter.service.sync;

import io.grpc.StatusRuntimeException;

import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.PostConstruct;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;

import ru.brinotia.dion.rooms.ewsadapter.configuration.properties.SyncProperties;
import ru.brinotia.dion.rooms.ewsadapter.grpc.CalendarClientServiceGrpc;
import ru.brinotia.dion.rooms.ewsadapter.grpc.CalendarSyncInstruction;
import ru.brinotia.dion.rooms.ewsadapter.grpc.GetCalendarSyncInstructionsRequest;
import ru.brinotia.dion.rooms.ewsadapter.grpc.GetCalendarSyncInstructionsResponse;
import ru.brinotia.dion.rooms.ewsadapter.grpc.SyncInstructionCommand;

/**
 * Опрашивает проксирующий сервис (CIS) на наличие новых задач по синхронизации.
 */

@Slf4j
public class SyncInstructionPoller {

    private final CalendarSyncService loader;
    private final PullSubscriptionManager subscriptions;
    private final SyncProperties properties;
    private final CalendarClientServiceGrpc.CalendarClientServiceBlockingStub client;
    private final ScheduledExecutorService executor;
    /**
     * Flipped while the first request is built, so only that request is flagged as the initial
     * call.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);

    public SyncInstructionPoller(CalendarSyncService loader,
                                 PullSubscriptionManager subscriptions,
                                 SyncProperties properties,
                                 CalendarClientServiceGrpc.CalendarClientServiceBlockingStub client,
                                 ScheduledExecutorService executor) {
        this.loader = loader;
        this.subscriptions = subscriptions;
        this.properties = properties;
        this.client = client;
        this.executor = executor;
    }

    @PostConstruct
    public void init() {
        var pollingDelayMs = properties.getInstruction().getPoolingDelay().toMillis();
        // Fixed rate with zero initial delay means the first poll runs at once. If a poll takes
        // longer than the period, the next one starts late rather than overlapping.
        this.executor.scheduleAtFixedRate(this::getCalendarSyncInstructions, 0, pollingDelayMs, TimeUnit.MILLISECONDS);
    }

    private void getCalendarSyncInstructions() {
        try {
            log.debug("Getting sync instructions");
            // compareAndSet returns true only on the first build, even if that call later fails. A
            // null domain is sent as an empty string, since protobuf string setters reject null.
            // Pending load tasks are the sum of item-event loads and calendar loads, e.g. 4 and 2
            // give 6.
            GetCalendarSyncInstructionsRequest request = GetCalendarSyncInstructionsRequest.newBuilder()
                    .setEwsConnectorId(properties.getConnectorId())
                    .setInitializedCall(initialized.compareAndSet(false, true))
                    .setDomain(StringUtils.defaultString(properties.getDomain()))
                    .addAllAssociatedDomains(properties.getAssociatedDomains())
                    // Добавляем информацию по активным задачам загрузки и подпискам
                    .setPendingLoadTasksCount(loader.getLoadItemEventCount() + loader.getLoadCalendarCount())
                    .setPendingBookTasksCount(loader.getBookItemEventCount())
                    .setSubscriptionsTasksCount(subscriptions.getSubscriptionsCount())
                    .setPendingSubscriptionsCount(subscriptions.getPendingSubscriptionsCount())
                    .build();

            GetCalendarSyncInstructionsResponse response = client.getCalendarSyncInstructions(request);
            // A null or empty response is only logged at debug level.
            if (Objects.nonNull(response) && response.getInstructionsCount() > 0) {
                log.info("Got {} sync instructions", response.getInstructionsCount());
                for (CalendarSyncInstruction instruction : response.getInstructionsList()) {
                    // An exception from one instruction leaves the remaining instructions of this
                    // response undispatched.
                    dispatchInstruction(instruction);
                }
            } else {
                log.debug("No new sync instructions received");
            }
        } catch (StatusRuntimeException e) {
            // Expected gRPC failure
            String message = e.getStatus().getCause() != null
                    ? e.getStatus().getCause().getMessage()
                    : e.getStatus().getDescription();
            // Logs the status code and the cause's message, or the status description when there
            // is no cause. The full trace goes to debug.
            log.error("Failed to get instructions from CIS: [status={}, reason={}]", e.getStatus().getCode(), message);
            log.debug("Failed to get instructions from CIS", e);
        } catch (Throwable e) {
            // Catching Throwable keeps the scheduled task alive, since an escaping exception would
            // cancel all further polls.
            log.error("Failed to sync instructions", e);
        }
    }

    private void dispatchInstruction(CalendarSyncInstruction instruction) throws Exception {
        // Commands are compared one by one. Each branch passes the instruction id first, followed
        // by the fields that command uses.
        if (instruction.getCommand() == SyncInstructionCommand.LOAD_CALENDAR) {
            loader.loadCalendar(
                    instruction.getId(),
                    instruction.getEmail(),
                    instruction.getSyncStartDate(),
                    instruction.getSyncEndDate()
            );
        } else if (instruction.getCommand() == SyncInstructionCommand.LOAD_ITEM) {
            loader.updateEvent(
                    instruction.getId(),
                    instruction.getEmail(),
                    instruction.getEventId()
            );
        } else if (instruction.getCommand() == SyncInstructionCommand.ANALYZE_ITEM) {
            loader.updateEventSilently(
                    instruction.getId(),
                    instruction.getEmail(),
                    instruction.getEventId()
            );
        } else if (instruction.getCommand() == SyncInstructionCommand.SUBSCRIBE) {
            // In PullSubscriptionManager, a repeated SUBSCRIBE for an email that already has a
            // live task is ignored.
            subscriptions.subscribe(
                    instruction.getId(),
                    instruction.getEmail(),
                    instruction.getWatermark()
            );
        } else if (instruction.getCommand() == SyncInstructionCommand.UNSUBSCRIBE) {
            subscriptions.unsubscribe(
                    instruction.getId(),
                    instruction.getEmail()
            );
        } else if (instruction.getCommand() == SyncInstructionCommand.LOAD_OCCURRENCES) {
            loader.loadOccurrences(
                    instruction.getId(),
                    instruction.getEmail(),
                    instruction.getEventId(),
                    instruction.getSyncStartDate(),
                    instruction.getSyncEndDate()
            );
        } else if (instruction.getCommand() == SyncInstructionCommand.LOAD_RECURRING_MASTER) {
            loader.loadRecurringMaster(
                    instruction.getId(),
                    instruction.getEmail(),
                    instruction.getEventId()
            );
        } else if (instruction.getCommand() == SyncInstructionCommand.BOOK_ITEM) {
            loader.createCalendarItem(
                    instruction.getId(),
                    instruction.getEmail(),
                    instruction.getBookingDetails()
            );
        } else if (instruction.getCommand() == SyncInstructionCommand.LOAD_PERMISSIONS) {
            loader.loadPermissions(instruction.getId(), instruction.getEmail());
        } else {
            // Any other command is logged and skipped without throwing, so the rest of the
            // response is still dispatched.
            log.warn("Unknown sync instruction: '{}'", instruction.getCommand());
        }
    }
}
