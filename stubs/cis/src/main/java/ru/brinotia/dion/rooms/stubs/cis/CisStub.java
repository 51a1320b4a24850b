package ru.brinotia.dion.rooms.stubs.cis;

import com.google.protobuf.Empty;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.util.JsonFormat;

import io.grpc.InsecureServerCredentials;
import io.grpc.Server;
import io.grpc.ServerCredentials;
import io.grpc.TlsServerCredentials;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import io.grpc.stub.StreamObserver;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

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
 * Stand-in for the CIS calendar backend (CIS can't be had here): a gRPC server of
 * CalendarClientService and EwsConnectorProxyMonitoring on 127.0.0.1. Sync instructions are fed
 * to it as protobuf-JSON CalendarSyncInstruction objects, one a line, on standard input or from a
 * file it follows; each is handed out once, in order, to the next GetCalendarSyncInstructions
 * call. Every request it receives is printed as one line: the method's name and the request in
 * protobuf JSON.
 * <p>
 * Start: {@code java -jar stubs/cis/target/cis-stub-1.0.0-SNAPSHOT.jar [--port 9090]
 * [--instructions file] [--cert chain.pem --key key.pem]}; with a certificate chain and private
 * key it serves TLS.
 */
public final class CisStub {

    private static final JsonFormat.Printer JSON = JsonFormat.printer().omittingInsignificantWhitespace();

    private final BlockingQueue<CalendarSyncInstruction> instructions = new LinkedBlockingQueue<>();

    public static void main(String[] args) throws Exception {
        Map<String, String> options = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            options.put(args[i].replaceFirst("^--", ""), args[i + 1]);
        }
        CisStub stub = new CisStub();
        Server server = stub.start(Integer.parseInt(options.getOrDefault("port", "9090")), options.get("cert"), options.get("key"));
        System.out.println("CIS stand-in listening on 127.0.0.1:" + server.getPort() + (options.containsKey("cert") ? " (TLS)" : ""));
        String file = options.get("instructions");
        Thread reader = new Thread(() -> {
            try {
                if (file != null) {
                    stub.follow(new File(file));
                } else {
                    stub.read(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
                }
            } catch (Exception e) {
                System.err.println("Instructions can no longer be read: " + e);
            }
        }, "instructions");
        reader.setDaemon(true);
        reader.start();
        server.awaitTermination();
    }

    Server start(int port, String cert, String key) throws IOException {
        ServerCredentials credentials = cert != null && key != null
                ? TlsServerCredentials.create(new File(cert), new File(key))
                : InsecureServerCredentials.create();
        return NettyServerBuilder.forAddress(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), credentials)
                .addService(new Calendar())
                .addService(new Monitoring())
                .build()
                .start();
    }

    /** Queues one instruction per non-blank line. */
    void read(BufferedReader lines) throws IOException {
        for (String line = lines.readLine(); line != null; line = lines.readLine()) {
            add(line);
        }
    }

    /** Reads the file from its start and then each line appended to it, as tail -F does. */
    void follow(File file) throws Exception {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            StringBuilder line = new StringBuilder();
            while (true) {
                int c = in.read();
                if (c < 0) {
                    // A file cut short (truncated) is read again from its start.
                    if (in.length() < in.getFilePointer()) {
                        in.seek(0);
                        line.setLength(0);
                    }
                    Thread.sleep(200);
                } else if (c == '\n') {
                    add(new String(line.toString().getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                    line.setLength(0);
                } else {
                    line.append((char) c);
                }
            }
        }
    }

    private void add(String json) {
        if (json.isBlank()) {
            return;
        }
        try {
            CalendarSyncInstruction.Builder instruction = CalendarSyncInstruction.newBuilder();
            JsonFormat.parser().merge(json, instruction);
            instructions.add(instruction.build());
            System.out.println("queued " + JSON.print(instruction));
        } catch (InvalidProtocolBufferException e) {
            System.err.println("Not a CalendarSyncInstruction: " + e.getMessage());
        }
    }

    private static synchronized void print(String method, MessageOrBuilder request) {
        try {
            System.out.println(method + " " + JSON.print(request));
        } catch (InvalidProtocolBufferException e) {
            System.out.println(method + " " + request);
        }
        System.out.flush();
    }

    private static void empty(StreamObserver<Empty> response) {
        response.onNext(Empty.getDefaultInstance());
        response.onCompleted();
    }

    private final class Calendar extends CalendarClientServiceGrpc.CalendarClientServiceImplBase {

        @Override
        public void getCalendarSyncInstructions(GetCalendarSyncInstructionsRequest request,
                                                StreamObserver<GetCalendarSyncInstructionsResponse> response) {
            print("GetCalendarSyncInstructions", request);
            List<CalendarSyncInstruction> next = new ArrayList<>();
            instructions.drainTo(next);
            response.onNext(GetCalendarSyncInstructionsResponse.newBuilder().addAllInstructions(next).build());
            response.onCompleted();
        }

        @Override
        public void receiveCalendarEvents(ReceiveCalendarEventsRequest request, StreamObserver<Empty> response) {
            print("ReceiveCalendarEvents", request);
            empty(response);
        }

        @Override
        public void status(EwsStatusRequest request, StreamObserver<Empty> response) {
            print("Status", request);
            empty(response);
        }

        @Override
        public void permissions(PermissionRequest request, StreamObserver<Empty> response) {
            print("Permissions", request);
            empty(response);
        }
    }

    private static final class Monitoring extends EwsConnectorProxyMonitoringGrpc.EwsConnectorProxyMonitoringImplBase {

        @Override
        public void getMetrics(GetMetricsRequest request, StreamObserver<Empty> response) {
            print("GetMetrics", request);
            empty(response);
        }
    }
}
