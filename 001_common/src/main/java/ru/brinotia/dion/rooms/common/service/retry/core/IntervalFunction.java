package ru.brinotia.dion.rooms.common.service.retry.core;

import java.time.Duration;

/**
 * Gives the wait before the next attempt from the number of attempts made so far (1 after the
 * first failure).
 */
@FunctionalInterface
public interface IntervalFunction {

    Duration apply(int attempt);

    /**
     * The same wait after every failed attempt.
     */
    static IntervalFunction of(final Duration interval) {
        return attempt -> interval;
    }

    /**
     * The first wait is initialInterval, each next one multiplier times the previous: 1 s and 2.0
     * give 1 s, 2 s, 4 s.
     */
    static IntervalFunction ofExponentialBackoff(final Duration initialInterval, final double multiplier) {
        return attempt -> Duration.ofMillis(Math.round(initialInterval.toMillis() * Math.pow(multiplier, attempt - 1)));
    }
}
