/*
 * Periodically logs one status line with health status, CPU usage, live threads and used memory,
 * read from the actuator health and metrics endpoints. The bean exists only when all three listed
 * properties are set and not false; logStatus runs at the fixed millisecond rate in
 * health.console.indicator.period. An absent or empty metric prints as null instead of failing the
 * line.
 */
package ru.brinotia.dion.rooms.ewsadapter.service;

import static java.util.Optional.ofNullable;
import static java.util.function.Predicate.not;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.boot.actuate.health.HealthEndpoint;
import org.springframework.boot.actuate.metrics.MetricsEndpoint;
import org.springframework.boot.actuate.metrics.MetricsEndpoint.MetricDescriptor;
import org.springframework.boot.actuate.metrics.MetricsEndpoint.Sample;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Slf4j
@Component
@EnableScheduling
@ConditionalOnProperty({
    "health.console.indicator.enabled",
    "management.endpoint.health.enabled",
    "management.endpoint.metrics.enabled"
})
@RequiredArgsConstructor
public class SystemStatusReporter {

  private static final long BYTES_PER_MEGABYTE = 1024 * 1024;

  private final HealthEndpoint healthEndpoint;
  private final MetricsEndpoint metricsEndpoint;

  private final DecimalFormat cpuUsageFormat = new DecimalFormat("#.##");
  private final DecimalFormat threadCountFormat = new DecimalFormat("#");

  @Scheduled(fixedRateString = "${health.console.indicator.period}")
  public void logStatus() {

    var health = healthEndpoint.health().getStatus().getCode();
    // process.cpu.usage is a fraction from 0 to 1; 0.1234 becomes 12.34 after scaling by 100 and
    // the two-decimal pattern.
    var cpuUsage = findMetricValue("process.cpu.usage")
        .map(cpu -> cpuUsageFormat.format(cpu * 100))
        .orElse(null);
    var threadCount = findMetricValue("jvm.threads.live")
        .map(threadCountFormat::format)
        .orElse(null);
    // Integer division truncates: 268,435,456 bytes gives 256 MB, and 1,000,000 bytes gives 0.
    var memory = findMetricValue("jvm.memory.used")
        .map(mem -> mem.longValue() / BYTES_PER_MEGABYTE)
        .orElse(null);

    log.info("Статус сервиса: health={}, cpuUsage={}%, threads={}, memory={} MB", health, cpuUsage, threadCount, memory);
  }

  private Optional<Double> findMetricValue(String metricName) {
    // No tag filter is passed, so the descriptor aggregates all meters of that name, and only its
    // first measurement is used.
    return ofNullable(metricsEndpoint.metric(metricName, null))
        .map(MetricDescriptor::getMeasurements)
        .filter(not(List::isEmpty))
        .map(measurements -> measurements.get(0))
        .map(Sample::getValue);
  }
}
