/*
 * Settings that RetryAutoConfiguration turns into the default RetryConfig. The attempt count and
 * wait go in directly, while the backoff flag decides whether the multiplier is used at all.
 * Spring Boot binds each field through its setter from the prefix below.
 */
package ru.brinotia.dion.rooms.common.configuration.retry;

import java.time.Duration;
import java.time.temporal.ChronoUnit;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Bound from ru.brinotia.dion.rooms.retry. The defaults give 5 attempts, a 1 second wait and no
 * backoff.
 */
@ConfigurationProperties("ru.brinotia.dion.rooms.retry")
public class RetryProperties {

    /**
     * Handed unchanged to the RetryConfig builder's maxAttempts; zero or negative values reach the
     * builder as written.
     */
    private int maxRetryAttempts = 5;
    /**
     * Binds from values such as 500ms or 2s; it is the wait passed to IntervalFunction in both the
     * fixed and the backoff branch.
     */
    private Duration waitDuration = Duration.of(1, ChronoUnit.SECONDS);
    private boolean enableExponentialBackoff = false;
    /**
     * Boxed Double, unboxed with doubleValue only when exponential backoff is enabled; otherwise
     * ignored.
     */
    private Double exponentialBackoffMultiplier = 1.5;

    public int getMaxRetryAttempts() {
        return maxRetryAttempts;
    }

    public Duration getWaitDuration() {
        return waitDuration;
    }

    public boolean isEnableExponentialBackoff() {
        return enableExponentialBackoff;
    }

    public Double getExponentialBackoffMultiplier() {
        return exponentialBackoffMultiplier;
    }

    public void setMaxRetryAttempts(final int maxRetryAttempts) {
        this.maxRetryAttempts = maxRetryAttempts;
    }

    public void setWaitDuration(final Duration waitDuration) {
        this.waitDuration = waitDuration;
    }

    public void setEnableExponentialBackoff(final boolean enableExponentialBackoff) {
        this.enableExponentialBackoff = enableExponentialBackoff;
    }

    public void setExponentialBackoffMultiplier(final Double exponentialBackoffMultiplier) {
        this.exponentialBackoffMultiplier = exponentialBackoffMultiplier;
    }
}
