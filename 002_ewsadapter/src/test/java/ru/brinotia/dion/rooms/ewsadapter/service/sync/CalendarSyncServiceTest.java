/*
 * Checks that CalendarSyncService drops an instruction whose id is still being processed. A mocked
 * CIS stub blocks in receiveCalendarEvents until a latch opens, which keeps the first run of "i1"
 * in flight while a second submission with the same id arrives. After the latch opens, exactly one
 * call is expected; once the first run is over, the same id is submitted again and a second call
 * is expected.
 */
package ru.brinotia.dion.rooms.ewsadapter.service.sync;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.timeout;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.google.protobuf.Empty;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import org.junit.jupiter.api.Test;

import ru.brinotia.dion.rooms.ewsadapter.configuration.properties.SyncProperties;
import ru.brinotia.dion.rooms.ewsadapter.grpc.CalendarClientServiceGrpc;
import ru.brinotia.dion.rooms.ewsadapter.service.AppointmentMapper;
import ru.brinotia.dion.rooms.ewsadapter.service.EwsCalendarService;

class CalendarSyncServiceTest {

    @Test
    void instructionInFlightIsNotRunTwice() throws Exception {
        var cis = mock(CalendarClientServiceGrpc.CalendarClientServiceBlockingStub.class);
        var release = new CountDownLatch(1);
        // Every call waits here, so the first run of "i1" stays in flight until countDown.
        when(cis.receiveCalendarEvents(any())).thenAnswer(call -> {
            release.await();
            return Empty.getDefaultInstance();
        });
        var properties = new SyncProperties();
        properties.setConnectorId("c1");
        var service = new CalendarSyncService(mock(EwsCalendarService.class), mock(AppointmentMapper.class), mock(PullSubscriptionManager.class),
                mock(StatusReporter.class), cis, properties, Executors.newFixedThreadPool(2), Executors.newFixedThreadPool(2));

        service.submitInstruction("i1", "room@example.test", () -> "w1");
        // Submitted while the first run is blocked; the times(1) check below shows it was not run.
        service.submitInstruction("i1", "room@example.test", () -> "w2");
        release.countDown();
        verify(cis, timeout(2000).times(1)).receiveCalendarEvents(any());

        // Once the first run has completed, the same id is accepted again.
        Thread.sleep(200);
        service.submitInstruction("i1", "room@example.test", () -> "w3");
        verify(cis, timeout(2000).times(2)).receiveCalendarEvents(any());
    }
}
