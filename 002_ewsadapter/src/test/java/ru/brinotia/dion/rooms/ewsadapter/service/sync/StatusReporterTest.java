/*
 * Checks how StatusReporter counts critical errors and reports status to CIS, with the stub and
 * ShutdownService mocked and a 20 ms reporting delay. With auto-shutdown on and a threshold of 2,
 * two recorded errors still leave the reports UP and no shutdown happens. A third error is
 * expected to produce a DOWN report and a shutdown. With auto-shutdown off, three errors leave
 * every report UP.
 */
package ru.brinotia.dion.rooms.ewsadapter.service.sync;

import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.timeout;
import static org.mockito.Mockito.verify;

import com.github.benmanes.caffeine.cache.Caffeine;

import java.time.Duration;
import java.util.concurrent.Executors;

import org.junit.jupiter.api.Test;

import ru.brinotia.dion.rooms.ewsadapter.configuration.properties.SyncProperties;
import ru.brinotia.dion.rooms.ewsadapter.grpc.CalendarClientServiceGrpc;
import ru.brinotia.dion.rooms.ewsadapter.grpc.EwsStatus;
import ru.brinotia.dion.rooms.ewsadapter.service.ShutdownService;

class StatusReporterTest {

    private final CalendarClientServiceGrpc.CalendarClientServiceBlockingStub cis = mock(CalendarClientServiceGrpc.CalendarClientServiceBlockingStub.class);
    private final ShutdownService shutdown = mock(ShutdownService.class);

    /**
     * The short pooling delay makes periodic reports arrive well within the two-second verify
     * timeouts; init starts them.
     */
    private StatusReporter reporter(boolean autoShutdown) {
        var properties = new SyncProperties();
        properties.setConnectorId("c1");
        properties.getStatus().setAutoShutdownEnabled(autoShutdown);
        properties.getStatus().setCriticalErrorCountThreshold(2);
        properties.getStatus().setPoolingDelay(Duration.ofMillis(20));
        return new StatusReporter(mock(CalendarSyncService.class), mock(PullSubscriptionManager.class), properties, cis,
                Executors.newSingleThreadScheduledExecutor(), shutdown, Caffeine.newBuilder().build());
    }

    @Test
    void criticalErrorsAtTheThresholdReportDownAndShutDown() {
        var reporter = reporter(true);
        reporter.recordCriticalError(new IllegalStateException("Auth scheme is null"));
        reporter.recordCriticalError(new IllegalStateException("Connection reset"));
        // Errors recorded before init are kept; the UP checks below run with two errors already
        // counted.
        reporter.init();

        // atLeast(2) waits for repeated reports, which shows the reporter keeps reporting UP at a
        // count of two rather than only once.
        verify(cis, timeout(2000).atLeast(2)).status(argThat(r -> r.getStatus() == EwsStatus.UP && r.getEwsConnectorId().equals("c1")));
        verify(shutdown, never()).shutdown();

        // The third error is what turns the report to DOWN and triggers the shutdown.
        reporter.recordCriticalError(new IllegalStateException("EWS: Auth scheme is null"));
        verify(cis, timeout(2000).atLeastOnce()).status(argThat(r -> r.getStatus() == EwsStatus.DOWN));
        verify(shutdown, timeout(2000).atLeastOnce()).shutdown();
    }

    @Test
    void withoutAutoShutdownCriticalErrorsAreNotCounted() {
        var reporter = reporter(false);
        // Three errors exceed the threshold of 2, yet with auto-shutdown off no DOWN report or
        // shutdown may follow.
        for (int i = 0; i < 3; i++) {
            reporter.recordCriticalError(new IllegalStateException("Auth scheme is null"));
        }
        reporter.init();

        verify(cis, timeout(2000).atLeast(2)).status(argThat(r -> r.getStatus() == EwsStatus.UP));
        verify(cis, never()).status(argThat(r -> r.getStatus() == EwsStatus.DOWN));
        verify(shutdown, never()).shutdown();
    }
}
