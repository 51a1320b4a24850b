/*
 * Tests the "calendar" gRPC channel over TLS against two FakeCis-backed servers, each started at
 * class load with its own certificate from tls/. In the Spring context, with host name checking
 * off and other.pem as the trust collection, the sync poller reaches the "other" server. A
 * trust-expiry gauge is expected for that certificate. callWithHostNameCheck then builds a channel
 * outside Spring with GrpcSslChannelConfigurer and host name checking forced on. The call to the
 * "localhost" server is expected to succeed, and the call to the "other" server is expected to
 * fail as UNAVAILABLE.
 */
package ru.brinotia.dion.rooms.ewsadapter.service.sync;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import io.grpc.Server;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.TlsServerCredentials;
import io.grpc.netty.shaded.io.grpc.netty.NettyChannelBuilder;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import io.micrometer.core.instrument.MeterRegistry;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import net.devh.boot.grpc.client.config.GrpcChannelsProperties;
import net.devh.boot.grpc.client.config.NegotiationType;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.core.io.ClassPathResource;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.util.ReflectionTestUtils;

import ru.brinotia.dion.rooms.ewsadapter.EwsStubSupport;
import ru.brinotia.dion.rooms.ewsadapter.grpc.CalendarClientServiceGrpc;
import ru.brinotia.dion.rooms.ewsadapter.grpc.EwsStatusRequest;
import ru.brinotia.dion.rooms.ewsadapter.grpc.GetCalendarSyncInstructionsRequest;
import ru.brinotia.dion.rooms.ewsadapter.service.GrpcSslChannelConfigurer;

/**
 * The "calendar" channel over TLS to a CIS whose certificate names cis.example.test (and, for the
 * host name check, one that names localhost).
 */
@SpringBootTest(properties = {
        "exchange.sync.enabled=true",
        "exchange.sync.instruction.pooling-delay=50ms",
        "grpc.client.calendar.negotiation-type=TLS",
        "grpc.client.calendar.security.trust-cert-collection=classpath:tls/other.pem",
        "grpc.verify-hostname-enabled=false"
})
class GrpcTlsTest extends EwsStubSupport {

    // Static fields start the servers before the Spring context, so cisAddress can already read
    // the bound port.
    private static final FakeCis cis = new FakeCis();
    // Both servers serve the same FakeCis, so requests reaching either one land in its received
    // list.
    private static final Server otherHost = start("other");
    private static final Server localhost = start("localhost");

    @Autowired
    private MeterRegistry registry;

    private static Server start(String name) {
        try (InputStream chain = new ClassPathResource("tls/" + name + ".pem").getInputStream();
             InputStream key = new ClassPathResource("tls/" + name + ".key").getInputStream()) {
            // Port 0 lets the system pick a free port on the loopback address; getPort reports it
            // afterwards.
            return NettyServerBuilder.forAddress(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), TlsServerCredentials.create(chain, key))
                    .addService(cis).build().start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @DynamicPropertySource
    static void cisAddress(DynamicPropertyRegistry registry) {
        // Points the context's channel at the "other" server, whose certificate other.pem is the
        // trusted one.
        registry.add("grpc.client.calendar.address", () -> "static://127.0.0.1:" + otherHost.getPort());
    }

    @AfterAll
    static void stop() {
        otherHost.shutdownNow();
        localhost.shutdownNow();
    }

    @Test
    void channelWithoutHostNameCheckPollsCisAndPublishesCertificateExpiry() throws Exception {
        // The poll only arrives if the TLS handshake succeeded; "ews-connector-1" is the connector
        // id the context sends.
        assertThat(cis.await(GetCalendarSyncInstructionsRequest.class, r -> r.getEwsConnectorId().equals("ews-connector-1"))).isNotNull();

        X509Certificate certificate;
        try (var pem = new ClassPathResource("tls/other.pem").getInputStream()) {
            certificate = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(pem);
        }
        // The gauge is looked up by the certificate's subject DN. Its value must equal the
        // certificate's notAfter time in epoch seconds.
        var gauge = registry.get("security.trust.x509.expiration").tag("subjectDN", "CN=cis.example.test").gauge();
        assertThat(gauge.value()).isEqualTo(certificate.getNotAfter().toInstant().getEpochSecond());
    }

    // Builds the channel with fresh channel properties that trust only the given certificate. The
    // reflective write turns host name checking on, and the channel is shut down in finally even
    // when the call throws.
    private static void callWithHostNameCheck(Server server, String trusted) {
        var channels = new GrpcChannelsProperties();
        var channel = channels.getChannel("calendar");
        channel.setNegotiationType(NegotiationType.TLS);
        channel.getSecurity().setTrustCertCollection(new ClassPathResource("tls/" + trusted + ".pem"));
        var configurer = new GrpcSslChannelConfigurer(channels);
        ReflectionTestUtils.setField(configurer, "verifyHostnameEnabled", true);
        var builder = NettyChannelBuilder.forAddress("127.0.0.1", server.getPort());
        configurer.accept(builder, "calendar");
        var managed = builder.build();
        try {
            CalendarClientServiceGrpc.newBlockingStub(managed).status(EwsStatusRequest.newBuilder().setEwsConnectorId("tls-" + trusted).build());
        } finally {
            managed.shutdownNow();
        }
    }

    @Test
    void hostNameCheckAcceptsOnlyACertificateForTheHost() {
        // Succeeds without throwing, with the localhost certificate both served and trusted.
        callWithHostNameCheck(localhost, "localhost");

        // The certificate is trusted but names cis.example.test, so with the check on the
        // handshake fails and the call ends as UNAVAILABLE.
        assertThatThrownBy(() -> callWithHostNameCheck(otherHost, "other"))
                .isInstanceOfSatisfying(StatusRuntimeException.class, e -> assertThat(e.getStatus().getCode()).isEqualTo(Status.Code.UNAVAILABLE));
    }
}
