/*
 * Publishes the sync configuration as Micrometer gauges so that the current settings appear
 * alongside other metrics. Each gauge reads its value from the properties object through a
 * supplier whenever the registry samples it. Boolean flags and the domain list are attached as
 * tags, which are computed once here. All registration happens in the constructor, and the object
 * keeps no fields.
 */
package ru.brinotia.dion.rooms.ewsadapter.service.sync;

import io.micrometer.core.instrument.Gauge;
import io.micrometer.core.instrument.MeterRegistry;

import java.util.stream.Collectors;

import ru.brinotia.dion.rooms.ewsadapter.configuration.properties.SyncProperties;

public class SyncPropertiesGauges {

    public SyncPropertiesGauges(MeterRegistry meterRegistry, SyncProperties syncProperties) {
        // Durations are exported in milliseconds, which is what the .ms suffix in the metric names
        // means.
        Gauge.builder("sync.properties.instruction.pooling.delay.ms", () -> syncProperties.getInstruction().getPoolingDelay().toMillis())
                .register(meterRegistry);

        Gauge.builder("sync.properties.calendar.pool.size", () -> syncProperties.getCalendar().getPoolSize())
                .register(meterRegistry);
        Gauge.builder("sync.properties.calendar.load.calendars.rps", () -> syncProperties.getCalendar().getGetCalendarPermitsPerSecond())
                .register(meterRegistry);
        Gauge.builder("sync.properties.calendar.load.items.rps", () -> syncProperties.getCalendar().getLoadItemEventPermitsPerSecond())
                .register(meterRegistry);

        Gauge.builder("sync.properties.notification.pool.size", () -> syncProperties.getNotification().getPoolSize())
                .register(meterRegistry);

        Gauge.builder("sync.properties.subscription.pool.size", () -> syncProperties.getSubscription().getPoolSize())
                .register(meterRegistry);
        Gauge.builder("sync.properties.subscription.pooling.delay.ms", () -> syncProperties.getSubscription().getPoolingDelay().toMillis())
                .register(meterRegistry);
        Gauge.builder("sync.properties.subscription.get.events.rps", () -> syncProperties.getSubscription().getGetEventsPermitsPerSecond())
                .register(meterRegistry);
        // The tag carries the pre-init flag; like every tag here, it is fixed at construction and
        // does not follow later property changes, unlike the gauge value.
        Gauge.builder("sync.properties.subscription.create.subscriptions.rps", () -> syncProperties.getSubscription().getCreateSubscriptionPermitsPerSecond())
                .tags("preInitEnabled", Boolean.toString(syncProperties.getSubscription().isPreInitSubscriptionEnabled()))
                .register(meterRegistry);
        // The batch size is exported whether or not batch processing is on; the enabled tag tells
        // which case applies.
        Gauge.builder("sync.properties.subscription.get.events.batch.size", () -> syncProperties.getSubscription().getNotificationEventsBatchSize())
                .tags("enabled", Boolean.toString(syncProperties.getSubscription().isProcessNotificationEventsInBatch()))
                .register(meterRegistry);

        Gauge.builder("sync.properties.status.pooling.delay.ms", () -> syncProperties.getStatus().getPoolingDelay().toMillis())
                .register(meterRegistry);
        // StatusReporter compares this threshold with the size of the critical error cache, e.g.
        // threshold 3 with 2 entries reports UP and with 3 reports DOWN. The auto shutdown tag
        // matters because, when it is false, recordCriticalError adds nothing.
        Gauge.builder("sync.properties.status.critical.error.count.threshold", () -> syncProperties.getStatus().getCriticalErrorCountThreshold())
                .tags("autoShutdownEnabled", Boolean.toString(syncProperties.getStatus().isAutoShutdownEnabled()))
                .register(meterRegistry);
        Gauge.builder("sync.properties.status.critical.error.duration.threshold.ms", () -> syncProperties.getStatus().getCriticalErrorDurationThreshold().toMillis())
                .tags("autoShutdownEnabled", Boolean.toString(syncProperties.getStatus().isAutoShutdownEnabled()))
                .register(meterRegistry);

        Gauge.builder("sync.properties.metrics.pooling.delay.ms", () -> syncProperties.getMetrics().getPoolingDelay().toMillis())
                .register(meterRegistry);

        // The value is the number of associated domains, and the tag lists them sorted and
        // comma-joined so it stays the same regardless of configured order, e.g. [b.org, a.org]
        // gives value 2 and tag "a.org,b.org".
        Gauge.builder("sync.properties.associated.domains", () -> syncProperties.getAssociatedDomains().size())
                .tags("domains", syncProperties.getAssociatedDomains().stream().sorted().collect(Collectors.joining(",")))
                .register(meterRegistry);
    }
}
