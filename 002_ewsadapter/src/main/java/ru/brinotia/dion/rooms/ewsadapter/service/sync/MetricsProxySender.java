/*
 * Periodically scrapes this application's Prometheus metrics as text and pushes them, together
 * with the connector id, to a monitoring service over a blocking gRPC call. Scheduling happens
 * once, in init, and only when metrics sending is enabled. The first push waits one full period.
 */
package ru.brinotia.dion.rooms.ewsadapter.service.sync;

import io.grpc.StatusRuntimeException;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.boot.actuate.metrics.export.prometheus.PrometheusScrapeEndpoint;
import org.springframework.boot.actuate.metrics.export.prometheus.TextOutputFormat;

import ru.brinotia.dion.rooms.ewsadapter.configuration.properties.SyncProperties;
import ru.brinotia.dion.rooms.ewsadapter.grpc.EwsConnectorProxyMonitoringGrpc;
import ru.brinotia.dion.rooms.ewsadapter.grpc.GetMetricsRequest;

/**
 * Отправка метрик приложения в сервис мониторинга.
 */
@Slf4j
@RequiredArgsConstructor
public class MetricsProxySender {

    private final SyncProperties properties;
    private final ScheduledExecutorService executor;
    private final PrometheusScrapeEndpoint scrapeEndpoint;
    private final EwsConnectorProxyMonitoringGrpc.EwsConnectorProxyMonitoringBlockingStub client;

    @PostConstruct
    public void init() {
        if (!properties.getMetrics().isEnabled()) {
            log.info("Metrics proxy sender is disabled");
            return;
        }

        var pollingDelayMs = properties.getMetrics().getPoolingDelay().toMillis();
        // The delay is used both as the initial delay and as the period. For example, a 30 s
        // setting sends the first push after 30 s and then one every 30 s.
        this.executor.scheduleAtFixedRate(this::sendMetrics, pollingDelayMs, pollingDelayMs, TimeUnit.MILLISECONDS);
    }

    private void sendMetrics() {
        try {
            // No set of included metric names is given, so the scrape is not narrowed by name.
            var metrics = scrapeEndpoint.scrape(TextOutputFormat.CONTENT_TYPE_004, null).getBody();

            GetMetricsRequest request = GetMetricsRequest.newBuilder()
                    .setConnectorId(properties.getConnectorId())
                    .setMetrics(metrics)
                    .build();

            // The reply is not used; only failures are handled here.
            client.getMetrics(request);
        } catch (StatusRuntimeException e) {
            // Expected gRPC failure
            String message = e.getStatus().getCause() != null
                    ? e.getStatus().getCause().getMessage()
                    : e.getStatus().getDescription();
            log.error("Failed to send metrics: [status={}, reason={}]", e.getStatus().getCode(), message);
            log.debug("Failed to send metrics", e);
        } catch (Exception e) {
            // Every exception is caught, because an exception escaping a scheduleAtFixedRate task
            // would stop all later runs.
            log.error("Failed to send metrics", e);
        }
    }
}
