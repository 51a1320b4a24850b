/*
 * Starts the test application on a random port with request logging switched on, its logger at
 * DEBUG and the health and httpexchanges endpoints exposed, then drives the echo endpoint over
 * HTTP. The tests check the captured console output, the rqId that the handler reads from the MDC,
 * and the exchange history that the actuator returns. All test methods share one cached context,
 * so the exchange repository may still hold calls made by earlier tests.
 */
package ru.brinotia.dion.rooms.common;

import static org.assertj.core.api.Assertions.assertThat;

import java.net.URI;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.actuate.web.exchanges.HttpExchange;
import org.springframework.boot.actuate.web.exchanges.HttpExchangeRepository;
import org.springframework.boot.actuate.web.exchanges.RecordableHttpRequest;
import org.springframework.boot.actuate.web.exchanges.RecordableHttpResponse;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;

import ru.brinotia.dion.rooms.common.service.httpexchange.CustomInMemoryHttpExchangeRepository;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = {
        "ru.brinotia.dion.rooms.logging.enabled=true",
        "logging.level.ru.brinotia.dion.rooms.common.service.logging=DEBUG",
        "management.endpoints.web.exposure.include=health,httpexchanges"
})
@ExtendWith(OutputCaptureExtension.class)
class CommonAutoConfigurationTest {

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private HttpExchangeRepository exchanges;

    // Posts the body to /echo with a fixed device-id header. The rqId header is set only when the
    // argument is not null, so passing null exercises the generated-id path.
    private String echo(final String body, final String rqId) {
        var headers = new HttpHeaders();
        if (rqId != null) {
            headers.set("rqId", rqId);
        }
        headers.set("device-id", "dev-1");
        return rest.postForObject("/echo", new HttpEntity<>(body, headers), String.class);
    }

    @Test
    void loggedBodyStillReachesHandlerUnderRequestId(final CapturedOutput output) {
        assertThat(echo("{\"room\":\"A\"}", "req-42")).isEqualTo("req-42:{\"room\":\"A\"}");

        // The expected text has the JSON body pretty-printed, the headers in brackets after the
        // path, and a separate response line carrying the status code.
        assertThat(output).contains(">>> POST /echo [device-id=dev-1]", "\"room\" : \"A\"", "<<< POST /echo StatusCode=200");
    }

    @Test
    void missingRequestIdIsGenerated() {
        // With no rqId sent, the echoed id must be exactly six letters or digits.
        assertThat(echo("x", null)).matches("[A-Za-z0-9]{6}:x");
    }

    @Test
    void traceEndpointsAreNotLoggedWithBodies(final CapturedOutput output) {
        rest.getForObject("/actuator/health", String.class);

        // Health calls must not reach the log at all, not even as a request line.
        assertThat(output).doesNotContain("/actuator/health");
    }

    @Test
    void exchangeHistoryLeavesOutActuatorCalls() {
        echo("history", "h-1");
        rest.getForObject("/actuator/health", String.class);

        // The whole JSON answer is turned into one string, so the paths can be searched without
        // knowing its structure.
        var paths = rest.getForObject("/actuator/httpexchanges", Map.class).toString();
        assertThat(paths).contains("/echo").doesNotContain("/actuator/health");
    }

    @Test
    void exchangeHistoryKeepsActuatorCallsWhenTold() {
        // Built by hand with false rather than taken from the context, so that the health exchange
        // below stays in the history.
        var repository = new CustomInMemoryHttpExchangeRepository(false);
        var request = new RecordableHttpRequest() {
            public URI getUri() { return URI.create("http://localhost/actuator/health"); }
            public String getRemoteAddress() { return null; }
            public String getMethod() { return "GET"; }
            public Map<String, List<String>> getHeaders() { return Map.of(); }
        };
        var response = new RecordableHttpResponse() {
            public int getStatus() { return 200; }
            public Map<String, List<String>> getHeaders() { return Map.of(); }
        };
        repository.add(HttpExchange.start(request).finish(response, null, null));

        // The health call is the only exchange added, so a size of one shows it was kept.
        assertThat(repository.findAll()).hasSize(1);
        // The autowired repository is the same custom type, so the history test above ran against
        // this class.
        assertThat(exchanges).isInstanceOf(CustomInMemoryHttpExchangeRepository.class);
    }
}
