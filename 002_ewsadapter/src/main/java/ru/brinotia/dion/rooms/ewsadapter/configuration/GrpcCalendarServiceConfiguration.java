/*
 * Builds the calendar synchronisation components as Spring beans, active only when the property
 * exchange.sync.enabled is set and not false. Two blocking gRPC stubs for the client named
 * "calendar" are injected into fields and handed to the worker constructors. Each worker gets its
 * own executor, picked by @Qualifier, and each executor is wrapped for Micrometer so its queue and
 * thread use show up as metrics. CalendarSyncService and PullSubscriptionManager depend on each
 * other, and StatusReporter depends on both. @Lazy on the CalendarSyncService parameters injects a
 * proxy resolved on first call, which lets Spring build this cycle.
 */
package ru.brinotia.dion.rooms.ewsadapter.configuration;

import com.github.benmanes.caffeine.cache.Cache;
import com.github.benmanes.caffeine.cache.Caffeine;

import io.micrometer.core.instrument.MeterRegistry;
import io.micrometer.core.instrument.binder.cache.CaffeineCacheMetrics;
import io.micrometer.core.instrument.binder.jvm.ExecutorServiceMetrics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import net.devh.boot.grpc.client.inject.GrpcClient;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.actuate.autoconfigure.metrics.export.ConditionalOnEnabledMetricsExport;
import org.springframework.boot.actuate.metrics.export.prometheus.PrometheusScrapeEndpoint;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Lazy;

import ru.brinotia.dion.rooms.ewsadapter.configuration.properties.ExchangeProperties;
import ru.brinotia.dion.rooms.ewsadapter.configuration.properties.SyncProperties;
import ru.brinotia.dion.rooms.ewsadapter.grpc.CalendarClientServiceGrpc;
import ru.brinotia.dion.rooms.ewsadapter.grpc.EwsConnectorProxyMonitoringGrpc;
import ru.brinotia.dion.rooms.ewsadapter.service.ShutdownService;
import ru.brinotia.dion.rooms.ewsadapter.service.AppointmentMapper;
import ru.brinotia.dion.rooms.ewsadapter.service.EwsCalendarService;
import ru.brinotia.dion.rooms.ewsadapter.service.sync.CalendarSyncService;
import ru.brinotia.dion.rooms.ewsadapter.service.sync.SyncInstructionPoller;
import ru.brinotia.dion.rooms.ewsadapter.service.sync.MetricsProxySender;
import ru.brinotia.dion.rooms.ewsadapter.service.sync.PullSubscriptionManager;
import ru.brinotia.dion.rooms.ewsadapter.service.sync.StatusReporter;
import ru.brinotia.dion.rooms.ewsadapter.service.sync.SyncPropertiesGauges;

/**
 * Конфигурация для gRPC клиента календаря.
 *
 */
@Configuration
@ConditionalOnProperty("exchange.sync.enabled")
public class GrpcCalendarServiceConfiguration {

    /**
     * Set by the gRPC client starter before the bean methods run. The sync service, instruction
     * poller and status reporter share this one stub.
     */
    @GrpcClient("calendar")
    CalendarClientServiceGrpc.CalendarClientServiceBlockingStub calendarStub;

    /**
     * Within this class only metricsWorker uses this stub, so it matters only when Prometheus
     * export is on.
     */
    @GrpcClient("calendar")
    EwsConnectorProxyMonitoringGrpc.EwsConnectorProxyMonitoringBlockingStub monitoringStub;

    /**
     * Runs calendar work on one pool and notification handling on another, so slow calendar work
     * cannot hold up notifications.
     */
    @Bean
    public CalendarSyncService calendarWorker(
            EwsCalendarService ewsCalendarService,
            AppointmentMapper appointmentMapper,
            PullSubscriptionManager pullSubscriptionManager,
            StatusReporter statusReporter,
            SyncProperties properties,
            @Qualifier("calendarWorkerExecutorService") ExecutorService calendarWorkerExecutor,
            @Qualifier("notificationExecutorService") ExecutorService notificationExecutor
    ) {
        return new CalendarSyncService(ewsCalendarService, appointmentMapper, pullSubscriptionManager, statusReporter,
                calendarStub, properties, calendarWorkerExecutor, notificationExecutor);
    }

    @Bean
    public SyncInstructionPoller instructionWorker(
            CalendarSyncService calendarSyncService,
            PullSubscriptionManager pullSubscriptionManager,
            SyncProperties properties,
            @Qualifier("instructionWorkerExecutorService")
                    ScheduledExecutorService instructionWorkerExecutor
    ) {
        return new SyncInstructionPoller(calendarSyncService, pullSubscriptionManager, properties, calendarStub,
                instructionWorkerExecutor);
    }

    @Bean
    public PullSubscriptionManager pullSubscriptionWorker(
            EwsCalendarService ewsCalendarService,
            @Lazy CalendarSyncService calendarSyncService,
            SyncProperties properties,
            ExchangeProperties exchangeProperties,
            @Qualifier("subscriptionWorkerExecutorService")
                    ScheduledExecutorService subscriptionWorkerExecutor,
            @Qualifier("subscriptionCreatorExecutorService")
                    ExecutorService subscriptionCreatorExecutor
    ) {
        return new PullSubscriptionManager(ewsCalendarService, calendarSyncService, properties, exchangeProperties,
                subscriptionWorkerExecutor, subscriptionCreatorExecutor);
    }

    @Bean
    public StatusReporter statusWorker(
            @Lazy CalendarSyncService calendarSyncService,
            PullSubscriptionManager pullSubscriptionManager,
            SyncProperties properties,
            @Qualifier("statusWorkerExecutorService") ScheduledExecutorService statusWorkerExecutor,
            ShutdownService shutdownService,
            Cache<String, Throwable> criticalErrorCache
    ) {
        return new StatusReporter(calendarSyncService, pullSubscriptionManager, properties, calendarStub,
                statusWorkerExecutor, shutdownService, criticalErrorCache);
    }

    @Bean
    public Cache<String, Throwable> criticalErrorCache(SyncProperties properties, MeterRegistry registry) {
        // Each entry expires a fixed time after it is written, as set by the status threshold.
        // recordStats is needed so the "criticalErrors" metrics report hits, misses and evictions
        // rather than zeros.
        return CaffeineCacheMetrics.monitor(
                registry,
                Caffeine.newBuilder()
                        .expireAfterWrite(properties.getStatus().getCriticalErrorDurationThreshold())
                        .recordStats()
                        .build(),
                "criticalErrors"
        );
    }

    /**
     * Created only when Prometheus export is enabled, because it reads the scrape endpoint that
     * exists only then.
     */
    @Bean
    @ConditionalOnEnabledMetricsExport("prometheus")
    public MetricsProxySender metricsWorker(
            SyncProperties properties,
            @Qualifier("metricsWorkerExecutorService") ScheduledExecutorService metricsWorkerExecutor,
            PrometheusScrapeEndpoint endpoint
    ) {
        return new MetricsProxySender(properties, metricsWorkerExecutor, endpoint, monitoringStub);
    }

    @Bean
    @Qualifier("calendarWorkerExecutorService")
    public ExecutorService calendarWorkerExecutorService(SyncProperties properties, MeterRegistry registry) {
        // The pool size comes from properties. Executors rejects a size of zero or less with
        // IllegalArgumentException, which stops startup.
        return ExecutorServiceMetrics.monitor(
                registry,
                Executors.newFixedThreadPool(properties.getCalendar().getPoolSize()),
                "calendar-worker"
        );
    }

    @Bean
    @Qualifier("notificationExecutorService")
    public ExecutorService notificationExecutorService(SyncProperties properties, MeterRegistry registry) {
        return ExecutorServiceMetrics.monitor(
                registry,
                Executors.newFixedThreadPool(properties.getNotification().getPoolSize()),
                "notification-worker"
        );
    }

    @Bean
    @Qualifier("instructionWorkerExecutorService")
    public ScheduledExecutorService instructionWorkerExecutorService(MeterRegistry registry) {
        // A single thread runs scheduled polls one after another, so a poll never overlaps the
        // previous one.
        return ExecutorServiceMetrics.monitor(
                registry,
                Executors.newScheduledThreadPool(1),
                "instruction-worker"
        );
    }

    @Bean
    @Qualifier("subscriptionWorkerExecutorService")
    public ScheduledExecutorService subscriptionWorkerExecutorService(SyncProperties properties, MeterRegistry registry) {
        // The cast holds because this factory returns a ScheduledThreadPoolExecutor. It is done
        // before wrapping, since the metrics wrapper does not expose the policy setter.
        var executor = (ScheduledThreadPoolExecutor) Executors.newScheduledThreadPool(
                properties.getSubscription().getPoolSize()
        );
        // Cancelled subscription tasks leave the queue at once. Otherwise each would stay queued
        // until its delay ran out, and frequent cancellation would grow the queue.
        executor.setRemoveOnCancelPolicy(true);
        return ExecutorServiceMetrics.monitor(
                registry,
                executor,
                "subscription-worker"
        );
    }

    @Bean
    @Qualifier("subscriptionCreatorExecutorService")
    public ExecutorService subscriptionCreatorExecutorService(SyncProperties properties, MeterRegistry registry) {
        // Uses the same pool size as the subscription scheduler, so creation and upkeep scale
        // together.
        return ExecutorServiceMetrics.monitor(
                registry,
                Executors.newFixedThreadPool(properties.getSubscription().getPoolSize()),
                "subscription-creator"
        );
    }

    @Bean
    @Qualifier("statusWorkerExecutorService")
    public ScheduledExecutorService statusWorkerExecutorService(MeterRegistry registry) {
        return ExecutorServiceMetrics.monitor(
                registry,
                Executors.newScheduledThreadPool(1),
                "status-worker"
        );
    }

    @Bean
    @Qualifier("metricsWorkerExecutorService")
    public ScheduledExecutorService metricsWorkerExecutorService(MeterRegistry registry) {
        return ExecutorServiceMetrics.monitor(
                registry,
                Executors.newScheduledThreadPool(1),
                "metrics-worker"
        );
    }

    /**
     * Exposes the sync settings as gauges in the same registry.
     */
    @Bean
    public SyncPropertiesGauges syncPropertiesExporter(MeterRegistry registry, SyncProperties properties) {
        return new SyncPropertiesGauges(registry, properties);
    }

}
