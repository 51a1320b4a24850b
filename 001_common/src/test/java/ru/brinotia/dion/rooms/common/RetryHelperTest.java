/*
 * Builds a context holding only the retry auto-configuration, with three attempts and a 10 ms
 * wait, then drives RetryHelper with lambdas that count their calls. The tests cover success after
 * retries, the handing of the last failure to the error handler, immediate pass-through of a type
 * that is not listed, and the waits that the backoff function yields.
 */
package ru.brinotia.dion.rooms.common;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

import ru.brinotia.dion.rooms.common.configuration.retry.RetryAutoConfiguration;
import ru.brinotia.dion.rooms.common.service.retry.RetryHelper;
import ru.brinotia.dion.rooms.common.service.retry.core.IntervalFunction;
import ru.brinotia.dion.rooms.common.service.retry.core.RetryConfig;
import ru.brinotia.dion.rooms.common.service.retry.core.event.RetryOnErrorEvent;

class RetryHelperTest {

    /**
     * Each run() starts a fresh context from these properties, so counters and beans are not
     * shared between tests.
     */
    private final ApplicationContextRunner runner = new ApplicationContextRunner()
            .withConfiguration(AutoConfigurations.of(RetryAutoConfiguration.class))
            .withPropertyValues("ru.brinotia.dion.rooms.retry.max-retry-attempts=3",
                    "ru.brinotia.dion.rooms.retry.wait-duration=10ms");

    @Test
    void retriedTypeIsRepeatedUntilItSucceeds() {
        runner.run(context -> {
            var calls = new AtomicInteger();
            String result = context.getBean(RetryHelper.class).executeCallable("call", () -> {
                // Calls 1 and 2 throw and call 3 returns, so with three attempts the result
                // arrives on the last one.
                if (calls.incrementAndGet() < 3) {
                    throw new IOException("busy");
                }
                return "ok";
            }, e -> { }, IOException.class);

            assertThat(result).isEqualTo("ok");
            assertThat(calls).hasValue(3);
        });
    }

    @Test
    void spentAttemptsReachErrorHandler() {
        runner.run(context -> {
            var calls = new AtomicInteger();
            var event = new AtomicReference<RetryOnErrorEvent>();
            var failure = new IOException("still busy");

            // executeRunnable wraps the runnable in a callable that returns null, so it goes
            // through the same retry loop.
            assertThatThrownBy(() -> context.getBean(RetryHelper.class).executeRunnable("run", () -> {
                calls.incrementAndGet();
                throw failure;
            }, e -> {
                event.set(e);
                // Throwing from the handler means the helper's own rethrow is never reached, so
                // the caller sees this exception instead of the IOException.
                throw new IllegalStateException(e.getLastThrowable().getMessage());
            }, IOException.class)).isInstanceOf(IllegalStateException.class).hasMessage("still busy");

            assertThat(calls).hasValue(3);
            // The event carries the final attempt number, 3, and the very exception instance
            // thrown on that call.
            assertThat(event.get().getNumberOfRetryAttempts()).isEqualTo(3);
            assertThat(event.get().getLastThrowable()).isSameAs(failure);
        });
    }

    @Test
    void otherFailurePassesThroughAtOnce() {
        runner.run(context -> {
            var calls = new AtomicInteger();
            var failure = new IllegalArgumentException("bad");
            List<RetryOnErrorEvent> events = new ArrayList<>();

            // IllegalArgumentException is not an IOException, so the first failure is rethrown as
            // is: one call and no handler event.
            assertThatThrownBy(() -> context.getBean(RetryHelper.class).executeCallable("call", () -> {
                calls.incrementAndGet();
                throw failure;
            }, events::add, IOException.class)).isSameAs(failure);

            assertThat(calls).hasValue(1);
            assertThat(events).isEmpty();
        });
    }

    @Test
    void exponentialBackoffGrowsByMultiplier() {
        runner.withPropertyValues("ru.brinotia.dion.rooms.retry.enable-exponential-backoff=true",
                "ru.brinotia.dion.rooms.retry.exponential-backoff-multiplier=2.0").run(context -> {
            var function = context.getBean(RetryConfig.class).getIntervalFunction();

            // Traced through ofExponentialBackoff: attempt 1 gives round(10 × 2^0) = 10 ms,
            // attempt 2 gives 20 ms and attempt 3 gives 40 ms, starting from the runner's 10 ms
            // wait-duration.
            assertThat(List.of(function.apply(1), function.apply(2), function.apply(3)))
                    .containsExactly(Duration.ofMillis(10), Duration.ofMillis(20), Duration.ofMillis(40));
            // The fixed-interval function ignores the attempt number, so attempt 5 still waits one
            // second.
            assertThat(IntervalFunction.of(Duration.ofSeconds(1)).apply(5)).isEqualTo(Duration.ofSeconds(1));
        });
    }
}
