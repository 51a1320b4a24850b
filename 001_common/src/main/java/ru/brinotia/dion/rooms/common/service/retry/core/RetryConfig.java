/*
 * Holds the total attempt count and the wait function that RetryHelper reads after each failed
 * call; it is built directly or through custom(), whose defaults are one attempt and zero wait.
 */
package ru.brinotia.dion.rooms.common.service.retry.core;

import java.time.Duration;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * How many attempts a call gets in all, and how long to wait between them.
 */
@Getter
@RequiredArgsConstructor
public class RetryConfig {

    /**
     * RetryHelper stops once the attempt number reaches this, so 3 gives at most three calls with
     * two waits between them.
     */
    private final int maxAttempts;
    private final IntervalFunction intervalFunction;

    public static Builder custom() {
        return new Builder();
    }

    public static class Builder {

        private int maxAttempts = 1;
        private IntervalFunction intervalFunction = IntervalFunction.of(Duration.ZERO);

        public Builder maxAttempts(final int maxAttempts) {
            this.maxAttempts = maxAttempts;
            return this;
        }

        public Builder intervalFunction(final IntervalFunction intervalFunction) {
            this.intervalFunction = intervalFunction;
            return this;
        }

        public RetryConfig build() {
            return new RetryConfig(maxAttempts, intervalFunction);
        }
    }
}
