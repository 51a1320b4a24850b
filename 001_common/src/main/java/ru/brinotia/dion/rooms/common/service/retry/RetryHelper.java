package ru.brinotia.dion.rooms.common.service.retry;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import lombok.RequiredArgsConstructor;
import lombok.SneakyThrows;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.brinotia.dion.rooms.common.service.retry.core.RetryConfig;
import ru.brinotia.dion.rooms.common.service.retry.core.event.RetryOnErrorEvent;

/**
 * Repeats a call that fails with one of the given types, waiting between attempts as the config
 * says. Once the attempts are spent the error handler gets the last failure; if it does not throw,
 * that failure is thrown. Any other failure passes through unchanged at once.
 */
@RequiredArgsConstructor
public class RetryHelper {

    private static final Logger log = LoggerFactory.getLogger(RetryHelper.class);

    private final RetryConfig config;

    @SafeVarargs
    @SneakyThrows
    public final <T> T executeCallable(final String name, final Callable<T> callable,
                                       final Consumer<RetryOnErrorEvent> onError,
                                       final Class<? extends Throwable>... retryOn) {
        for (int attempt = 1; ; attempt++) {
            try {
                return callable.call();
            } catch (Throwable e) {
                if (Arrays.stream(retryOn).noneMatch(type -> type.isInstance(e))) {
                    throw e;
                }
                if (attempt >= config.getMaxAttempts()) {
                    log.warn("{}: attempt {} of {} failed, giving up", name, attempt, config.getMaxAttempts());
                    onError.accept(new RetryOnErrorEvent(attempt, e));
                    throw e;
                }
                var wait = config.getIntervalFunction().apply(attempt);
                log.warn("{}: attempt {} of {} failed, retrying in {}: {}", name, attempt, config.getMaxAttempts(), wait, e.toString());
                Thread.sleep(wait.toMillis());
            }
        }
    }

    @SafeVarargs
    public final void executeRunnable(final String name, final CheckedRunnable runnable,
                                      final Consumer<RetryOnErrorEvent> onError,
                                      final Class<? extends Throwable>... retryOn) {
        executeCallable(name, () -> {
            runnable.run();
            return null;
        }, onError, retryOn);
    }

    /**
     * A call without a result that may throw a checked exception.
     */
    @FunctionalInterface
    public interface CheckedRunnable {
        void run() throws Exception;
    }
}
