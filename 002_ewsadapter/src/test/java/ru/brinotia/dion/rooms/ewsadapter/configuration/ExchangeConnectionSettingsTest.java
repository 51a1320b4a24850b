/*
 * Starts its own EWS stub over HTTPS, not the shared one, with a certificate for another host
 * name. It registers that certificate as the JVM's default trust before the context is built. The
 * first test uses the context configured with the basic connection manager, host name check off,
 * EWS tracing, domain login and impersonation; it checks that a calendar read succeeds and that
 * the trace shows the impersonation header. The second builds an ExchangeService by hand with host
 * name checking on and expects an SSL failure.
 */
package ru.brinotia.dion.rooms.ewsadapter.configuration;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.sun.net.httpserver.HttpServer;

import io.micrometer.core.instrument.simple.SimpleMeterRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.time.LocalDate;
import java.util.Properties;

import javax.net.ssl.SSLException;

import microsoft.exchange.webservices.data.core.enumeration.property.WellKnownFolderName;
import microsoft.exchange.webservices.data.core.service.folder.Folder;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.http.conn.HttpClientConnectionManager;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.core.io.ClassPathResource;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import ru.brinotia.dion.rooms.ewsadapter.configuration.properties.ExchangeProperties;
import ru.brinotia.dion.rooms.ewsadapter.service.EwsCalendarService;

/**
 * The Exchange connection settings against an EWS stand-in that serves HTTPS with a certificate
 * for another host name and takes only DOMAIN\name logins: basic connection manager, host name
 * check off, EWS trace, domain authentication and impersonation.
 */
@ExtendWith(OutputCaptureExtension.class)
@SpringBootTest(properties = {
        "exchange.use-pooling-http-connection-manager=false",
        "exchange.verify-hostname=false",
        "exchange.logs.enabled=true",
        "exchange.domain.auth.enabled=true",
        "exchange.use-impersonation-access=true"
})
class ExchangeConnectionSettingsTest {

    // Held so the property supplier can read the port; a new server is started each time the
    // property source runs.
    private static HttpServer ews;

    @Autowired
    private EwsCalendarService service;

    @Autowired
    @Qualifier("httpConnectionManager")
    private HttpClientConnectionManager connectionManager;

    @Autowired
    private ExchangeProperties properties;

    @DynamicPropertySource
    static void httpsStandIn(DynamicPropertyRegistry registry) throws Exception {
        var settings = new Properties();
        settings.setProperty("port", "0");
        settings.setProperty("password", "connector");
        settings.setProperty("domain", "example.test");
        // The stub is set for domain logins and knows only the impersonated mailbox.
        settings.setProperty("domain.auth", "true");
        settings.setProperty("mailbox.impersonated@example.test", "Editor,FullDetails,true");
        // The PEM files come from the test classpath, and getFile needs them on the file system,
        // not inside a jar.
        settings.setProperty("https.cert", new ClassPathResource("tls/other.pem").getFile().getPath());
        settings.setProperty("https.key", new ClassPathResource("tls/other.key").getFile().getPath());
        ews = ru.brinotia.dion.rooms.stubs.ews.EwsStub.start(settings);
        registry.add("exchange.url", () -> "https://127.0.0.1:" + ews.getAddress().getPort() + "/EWS/Exchange.asmx");

        // The JVM's default trust, which the connection factories use, takes the stand-in's certificate.
        var trust = KeyStore.getInstance("PKCS12");
        // Loading with null creates an empty PKCS12 store to hold the single certificate.
        trust.load(null, null);
        try (var pem = new ClassPathResource("tls/other.pem").getInputStream()) {
            trust.setCertificateEntry("ews", CertificateFactory.getInstance("X.509").generateCertificate(pem));
        }
        // Written to a temp file because the trustStore system property takes a path; the file is
        // removed when the JVM exits.
        var file = File.createTempFile("ews-trust", ".p12");
        file.deleteOnExit();
        try (var out = new FileOutputStream(file)) {
            trust.store(out, "changeit".toCharArray());
        }
        // These properties are read when the default SSL context is first built, so they must be
        // set before any HTTPS connection in this JVM.
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
    }

    @Test
    void settingsTakeEffectAgainstTheStandIn(CapturedOutput output) throws Exception {
        // An empty event list means the HTTPS call, the login and the impersonated read all went
        // through.
        assertThat(service.getMailCalendar("impersonated@example.test", "ROOM", LocalDate.now().toString()).events()).isEmpty();

        assertThat(connectionManager).isInstanceOf(BasicHttpClientConnectionManager.class);
        // The EWS trace printed to the console carries the SOAP impersonation header naming the
        // target mailbox.
        assertThat(output).contains("<t:ExchangeImpersonation>", "<t:SmtpAddress>impersonated@example.test</t:SmtpAddress>");
    }

    @Test
    void hostNameCheckRefusesACertificateForAnotherHost() {
        // Built outside Spring: the connection manager gets a fresh ExchangeProperties with the
        // check on, while the service still takes the context's properties, including the HTTPS
        // URL.
        var configuration = new ExchangeConfiguration();
        var checking = new ExchangeProperties();
        checking.setVerifyHostname(true);
        var meters = new SimpleMeterRegistry();
        var exchange = configuration.createExchangeService(configuration.httpConnectionManager(checking, meters), properties, meters, true, false);

        // The SSL error may be wrapped by the library, so the whole cause chain is searched.
        assertThatThrownBy(() -> Folder.bind(exchange, WellKnownFolderName.Calendar))
                .satisfies(e -> assertThat(ExceptionUtils.getThrowableList(e)).anyMatch(SSLException.class::isInstance));
    }
}
