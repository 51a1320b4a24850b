/*
 * Periodically reports the connector's health and load counters to a remote calendar service
 * through a blocking gRPC stub, and can stop the connector once critical errors pile up. Errors
 * enter through recordCriticalError, which stores matching throwables in the shared cache. The
 * scheduled sendStatus reads the cache size to choose UP or DOWN, sends the request, and then
 * triggers shutdown when auto shutdown is enabled and the status is DOWN. No report is sent until
 * init has scheduled the task.
 */
package ru.brinotia.dion.rooms.ewsadapter.service.sync;

import com.github.benmanes.caffeine.cache.Cache;

import io.grpc.StatusRuntimeException;

import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;

import ru.brinotia.dion.rooms.ewsadapter.configuration.properties.SyncProperties;
import ru.brinotia.dion.rooms.ewsadapter.grpc.CalendarClientServiceGrpc;
import ru.brinotia.dion.rooms.ewsadapter.grpc.EwsStatus;
import ru.brinotia.dion.rooms.ewsadapter.grpc.EwsStatusRequest;
import ru.brinotia.dion.rooms.ewsadapter.service.ShutdownService;

@Slf4j
public class StatusReporter {

    /**
     * A throwable counts as critical only if its message contains this text; the check is a
     * substring match, so longer messages that include it also count.
     */
    public static final String AUTH_SCHEME_NULL_MESSAGE = "Auth scheme is null";

    private final CalendarSyncService loadStatistics;

    private final PullSubscriptionManager subscriptionStatistics;

    private final SyncProperties syncProperties;

    private final CalendarClientServiceGrpc.CalendarClientServiceBlockingStub statusClient;

    private final ScheduledExecutorService scheduler;

    private final ShutdownService connectorController;

    /**
     * Keyed by random UUIDs, so each recorded error is its own entry and the entry count serves as
     * the error count in sendStatus.
     */
    private final Cache<String, Throwable> criticalErrors;

    public StatusReporter(CalendarSyncService loadStatistics,
                          PullSubscriptionManager subscriptionStatistics,
                          SyncProperties syncProperties,
                          CalendarClientServiceGrpc.CalendarClientServiceBlockingStub statusClient,
                          ScheduledExecutorService scheduler,
                          ShutdownService connectorController,
                          Cache<String, Throwable> criticalErrors) {
        this.loadStatistics = loadStatistics;
        this.subscriptionStatistics = subscriptionStatistics;
        this.syncProperties = syncProperties;
        this.statusClient = statusClient;
        this.scheduler = scheduler;
        this.connectorController = connectorController;
        this.criticalErrors = criticalErrors;
    }


    @PostConstruct
    public void init() {
        var poolingDelay = syncProperties.getStatus()
                .getPoolingDelay()
                .toMillis();

        // The same delay is used before the first run and between runs, so the first report goes
        // out one full delay after startup, not immediately.
        scheduler.scheduleAtFixedRate(
                this::sendStatus,
                poolingDelay,
                poolingDelay,
                TimeUnit.MILLISECONDS
        );
    }

    private void sendStatus() {
        try {
            log.debug("Sending status update");

            // The connector is DOWN once the number of recorded critical errors reaches the threshold
            var ewsStatus = criticalErrors.estimatedSize() < syncProperties.getStatus().getCriticalErrorCountThreshold()
                    ? EwsStatus.UP
                    : EwsStatus.DOWN;

            // A null domain becomes an empty string because protobuf builder setters reject null.
            var statusRequest = EwsStatusRequest.newBuilder()
                    .setEwsConnectorId(syncProperties.getConnectorId())
                    .setDomain(StringUtils.defaultString(syncProperties.getDomain()))
                    .addAllAssociatedDomains(syncProperties.getAssociatedDomains())
                    .setStatus(ewsStatus)
                    .setInitialLoadCount(loadStatistics.getLoadCalendarCount())
                    .setLoadItemCount(loadStatistics.getLoadItemEventCount())
                    .setSubscriptionsCount(subscriptionStatistics.getSubscriptionsCount())
                    .setPendingSubscriptionsCount(subscriptionStatistics.getPendingSubscriptionsCount())
                    .build();

            statusClient.status(statusRequest);

            // Shutdown happens only after the DOWN status has been sent; if the gRPC call throws,
            // this step is skipped and the next tick evaluates everything again.
            if (syncProperties.getStatus().isAutoShutdownEnabled() && (ewsStatus == EwsStatus.DOWN)) {
                log.error("Connector are marked as DOWN");

                connectorController.shutdown();
            }
        } catch (StatusRuntimeException e) {
            // Uses the underlying cause's message if there is one and otherwise the status
            // description, which keeps the error line short; the full stack trace is logged only
            // at debug level.
            var reason = (e.getStatus().getCause() != null) ? e.getStatus().getCause().getMessage() : e.getStatus().getDescription();

            log.error("Failed to send status update: [status={}, reason={}]", e.getStatus().getCode(), reason);
            log.debug("Failed to send status update", e);
        } catch (Throwable e) {
            // Catching every Throwable keeps the periodic task alive, because a fixed-rate task
            // that throws is never run again.
            log.error("Failed to send status update", e);
        }
    }

    public void recordCriticalError(Throwable throwable) {
        // With auto shutdown off, this method records nothing.
        if (!syncProperties.getStatus().isAutoShutdownEnabled()) {
            return;
        }
        // StringUtils.contains returns false for a null message, so errors without a message are
        // ignored.
        if (StringUtils.contains(throwable.getMessage(), AUTH_SCHEME_NULL_MESSAGE)) {
            log.trace("Register critical error");

            criticalErrors.put(UUID.randomUUID().toString(), throwable);
        }
    }
}
