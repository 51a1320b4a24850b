/*
 * Checks the running service's operational endpoints against the shared EWS stub. It covers build
 * info and Prometheus tags from actuator, request logging with the rqId header and the HTTP
 * exchange history, admin-only access to env and configprops, the periodic console status line,
 * and the OpenAPI document. It also checks that closing a context shuts down its ExecutorService
 * beans. Request logging and a console period of 200 are switched on through the class properties,
 * and console output is captured per test.
 */
package ru.brinotia.dion.rooms.ewsadapter;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.LocalDate;
import java.util.concurrent.ExecutorService;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.autoconfigure.actuate.observability.AutoConfigureObservability;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.core.env.Environment;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

/**
 * The operations surface of the running service: actuator endpoints, request log, console status
 * line, OpenAPI, and executor shutdown.
 */
@AutoConfigureObservability(tracing = false)
@ExtendWith(OutputCaptureExtension.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = {
        "ru.brinotia.dion.rooms.logging.enabled=true",
        "health.console.indicator.period=200"
})
class OperationsTest extends EwsStubSupport {

    // Reads the ops mailbox from EwsStubSupport, starting from the date computed when the class
    // loads.
    private static final String CALENDAR = "/api/v1/calendar?email=ops@example.test&accountType=ROOM&from=" + LocalDate.now();

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private Environment environment;

    @Test
    void infoShowsTheBuildDetails() {
        var git = rest.getForObject("/actuator/info", JsonNode.class).get("git");

        assertThat(git.get("buildVersion").asText()).isNotBlank().doesNotStartWith("@");
        assertThat(git.get("commitHash").asText()).isNotBlank();
    }

    @Test
    void prometheusCarriesCommonTagsAndTheServiceMetrics() {
        var scrape = rest.getForObject("/actuator/prometheus", String.class);

        // The scrape must contain the common tags (application, connectorId, domain, branch, EWS
        // version) and the executor, HTTP client pool and cache meters by name.
        assertThat(scrape).contains("application=\"ews\"", "connectorId=\"ews-connector-1\"", "domain=\"example.test\"", "branch=\"",
                "ewsVersion=\"14.3.123.4 (Exchange2010_SP2)\"", "httpclient=\"ews-connection-pool\"",
                "executor_pool_size_threads{", "name=\"body-transformation\"", "cache=\"bodyTransformation\"");
    }

    @Test
    void apiCallsAreLoggedWithTheirRequestIdAndKeptInTheHistory(CapturedOutput output) {
        var headers = new HttpHeaders();
        headers.set("rqId", "ops-42");
        // The rqId header value must appear in the captured log lines beside the >>> and <<<
        // markers for this request.
        rest.exchange(CALENDAR, HttpMethod.GET, new HttpEntity<>(headers), String.class);
        // A health call is made so the history check below can show that actuator requests are
        // left out of the exchange history.
        rest.getForObject("/actuator/health", String.class);

        assertThat(output).contains("[ops-42]", ">>> GET /api/v1/calendar", "<<< GET /api/v1/calendar");
        var history = rest.getForObject("/actuator/httpexchanges", String.class);
        assertThat(history).contains("/api/v1/calendar").doesNotContain("/actuator/health");
    }

    @Test
    void envAndConfigpropsAnswerOnlyTheAdmin() {
        assertThat(rest.getForEntity("/actuator/env", String.class).getStatusCode()).isEqualTo(HttpStatus.UNAUTHORIZED);
        // Both a wrong password and no credentials get 401, while health stays open without any.
        assertThat(rest.withBasicAuth("admin", "wrong").getForEntity("/actuator/configprops", String.class).getStatusCode()).isEqualTo(HttpStatus.UNAUTHORIZED);
        assertThat(rest.withBasicAuth("admin", "admin").getForEntity("/actuator/env", String.class).getStatusCode()).isEqualTo(HttpStatus.OK);
        assertThat(rest.withBasicAuth("admin", "admin").getForEntity("/actuator/configprops", String.class).getStatusCode()).isEqualTo(HttpStatus.OK);
        assertThat(rest.getForEntity("/actuator/health", String.class).getStatusCode()).isEqualTo(HttpStatus.OK);
    }

    @Test
    void consoleStatusLineIsWrittenEveryPeriod(CapturedOutput output) throws InterruptedException {
        // Waits 500 ms so that the status line, scheduled with the period of 200 set above, has
        // been written before the output is read.
        Thread.sleep(500);

        assertThat(output).contains("Статус сервиса: health=UP");
    }

    @Test
    void openApiDescribesTheHttpApi() {
        var docs = rest.getForObject("/v3/api-docs", JsonNode.class);

        assertThat(docs.at("/info/title").asText()).isEqualTo("OpenApi спецификация для сервиса Exchange EWS Adapter");
        // Only the presence of the booking endpoint path is checked, not its schema.
        assertThat(docs.get("paths").has("/api/v1/calendar/events")).isTrue();
    }

    @Test
    void everyExecutorStopsOnShutdown() {
        // Starts a second, separate context on a free port against the same EWS stub, with sync
        // enabled and an in-process gRPC calendar address, so closing it leaves the test's own
        // context untouched.
        var context = new SpringApplicationBuilder(EwsAdapterApplication.class).run(
                "--server.port=0",
                "--exchange.url=" + environment.getProperty("exchange.url"),
                "--exchange.sync.enabled=true",
                "--grpc.client.calendar.address=in-process:nobody");
        var executors = context.getBeansOfType(ExecutorService.class).values();
        // Requiring more than five beans keeps the allMatch below from passing on an empty or tiny
        // collection.
        assertThat(executors).hasSizeGreaterThan(5);

        context.close();

        // The collection was taken before close, so the same executor objects are checked after
        // the context has shut them down.
        assertThat(executors).allMatch(ExecutorService::isShutdown);
    }
}
