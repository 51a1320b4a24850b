/*
 * Plays the CIS server in the sync tests, both the calendar service and, through the monitoring
 * field, the metrics service. Tests add instructions to the queue; each
 * getCalendarSyncInstructions poll drains the whole queue into one response. Every request of any
 * RPC is appended to received and answered at once. await then scans received until a request of
 * the wanted type matches or 20 seconds pass, and answerTo narrows this to the answer for one
 * instruction id.
 */
package ru.brinotia.dion.rooms.ewsadapter.service.sync;

import com.google.protobuf.Empty;
import com.google.protobuf.Message;

import io.grpc.stub.StreamObserver;

import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import ru.brinotia.dion.rooms.ewsadapter.grpc.CalendarClientServiceGrpc;
import ru.brinotia.dion.rooms.ewsadapter.grpc.CalendarSyncInstruction;
import ru.brinotia.dion.rooms.ewsadapter.grpc.EwsConnectorProxyMonitoringGrpc;
import ru.brinotia.dion.rooms.ewsadapter.grpc.EwsStatusRequest;
import ru.brinotia.dion.rooms.ewsadapter.grpc.GetCalendarSyncInstructionsRequest;
import ru.brinotia.dion.rooms.ewsadapter.grpc.GetCalendarSyncInstructionsResponse;
import ru.brinotia.dion.rooms.ewsadapter.grpc.GetMetricsRequest;
import ru.brinotia.dion.rooms.ewsadapter.grpc.PermissionRequest;
import ru.brinotia.dion.rooms.ewsadapter.grpc.ReceiveCalendarEventsRequest;

/**
 * Plays CIS in the tests: hands out the queued instructions and keeps every request it receives.
 */
public class FakeCis extends CalendarClientServiceGrpc.CalendarClientServiceImplBase {

    /**
     * Filled by tests and drained by the connector's polls; the concurrent queue lets both sides
     * use it from different threads.
     */
    public final Queue<CalendarSyncInstruction> instructions = new ConcurrentLinkedQueue<>();
    /**
     * Appended to from gRPC threads while await iterates it; the copy-on-write list makes that
     * iteration safe against concurrent adds. Requests are never removed, so later awaits can
     * match earlier ones.
     */
    public final List<Message> received = new CopyOnWriteArrayList<>();

    /**
     * getMetrics belongs to a separate service, so this object has to be registered on the server
     * alongside the FakeCis itself.
     */
    public final EwsConnectorProxyMonitoringGrpc.EwsConnectorProxyMonitoringImplBase monitoring =
            new EwsConnectorProxyMonitoringGrpc.EwsConnectorProxyMonitoringImplBase() {
                @Override
                public void getMetrics(GetMetricsRequest request, StreamObserver<Empty> response) {
                    answer(request, response);
                }
            };

    @Override
    public void getCalendarSyncInstructions(GetCalendarSyncInstructionsRequest request,
                                            StreamObserver<GetCalendarSyncInstructionsResponse> response) {
        received.add(request);
        var answer = GetCalendarSyncInstructionsResponse.newBuilder();
        // Empties the queue into one response; with nothing queued, the poll gets a response with
        // no instructions.
        for (var next = instructions.poll(); next != null; next = instructions.poll()) {
            answer.addInstructions(next);
        }
        // A unary reply needs exactly one onNext followed by onCompleted.
        response.onNext(answer.build());
        response.onCompleted();
    }

    @Override
    public void receiveCalendarEvents(ReceiveCalendarEventsRequest request, StreamObserver<Empty> response) {
        answer(request, response);
    }

    @Override
    public void status(EwsStatusRequest request, StreamObserver<Empty> response) {
        answer(request, response);
    }

    @Override
    public void permissions(PermissionRequest request, StreamObserver<Empty> response) {
        answer(request, response);
    }

    /**
     * Records the request before replying, so a test awaiting it can already see it once the
     * caller has its answer.
     */
    private void answer(Message request, StreamObserver<Empty> response) {
        received.add(request);
        response.onNext(Empty.getDefaultInstance());
        response.onCompleted();
    }

    /**
     * Waits up to 20 seconds for a received request of that type that matches.
     */
    public <T extends Message> T await(Class<T> type, Predicate<T> matches) throws InterruptedException {
        // Rescans the whole list every 50 ms and returns the first match in arrival order.
        var deadline = Instant.now().plus(Duration.ofSeconds(20));
        while (Instant.now().isBefore(deadline)) {
            for (var message : received) {
                if (type.isInstance(message) && matches.test(type.cast(message))) {
                    return type.cast(message);
                }
            }
            Thread.sleep(50);
        }
        // The failure lists the received requests of that type, so a mismatch shows what did
        // arrive.
        throw new AssertionError("No matching " + type.getSimpleName() + " among " + received.stream().filter(type::isInstance).toList());
    }

    /**
     * Only the ReceiveCalendarEventsRequest that carries this instruction id counts as its answer.
     */
    public ReceiveCalendarEventsRequest answerTo(String instructionId) throws InterruptedException {
        return await(ReceiveCalendarEventsRequest.class, r -> r.getInstructionId().equals(instructionId));
    }
}
