/*
 * Drives the calendar HTTP API end to end against the shared EWS stub. One test books, changes and
 * deletes an event in the http mailbox and rereads the day's titles after each step. The other
 * drains the Exchange service pool and expects a 502 whose message names the empty pool.
 */
package ru.brinotia.dion.rooms.ewsadapter.api;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.LocalDate;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

import ru.brinotia.dion.rooms.ewsadapter.EwsStubSupport;

/**
 * The 10 ms retry wait keeps the retries spent against the drained pool short.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = "ru.brinotia.dion.rooms.retry.wait-duration=10ms")
class MailCalendarControllerTest extends EwsStubSupport {

    private static final String CALENDAR = "/api/v1/calendar?email=http@example.test&accountType=ROOM&from=" + LocalDate.now();

    @Autowired
    private TestRestTemplate rest;

    private String titles() {
        // Joins every eventTitle of the day's calendar into one list string, which the checks then
        // search as plain text.
        return rest.getForObject(CALENDAR, JsonNode.class).findValuesAsText("eventTitle").toString();
    }

    @Test
    void booksChangesAndDeletesOverHttp() {
        var booked = rest.postForObject("/api/v1/calendar/events?email=http@example.test&accountType=ROOM",
                Map.of("dateStart", "16:00:00", "dateEnd", "16:30:00", "eventTitle", "Demo", "place", "Room 5"), JsonNode.class);
        assertThat(booked.get("dateStart").asText()).isEqualTo("16:00:00");
        assertThat(booked.get("owner").asText()).isEqualTo("http");
        assertThat(titles()).contains("Demo");

        // The returned id is reused in the update and delete URIs through URI template variables.
        var id = booked.get("id").asText();
        rest.postForObject("/api/v1/calendar/events?email=http@example.test&eventId={id}",
                Map.of("dateStart", "16:00:00", "dateEnd", "17:00:00", "eventTitle", "Demo moved"), JsonNode.class, id);
        assertThat(titles()).contains("Demo moved").doesNotContain("\"Demo\"");

        // Hard deletion is accepted even with an unknown cancellation mode value.
        var deleted = rest.exchange("/api/v1/calendar/events?eventId={id}&deletionMode=Hard&cancellationMode=unknown",
                HttpMethod.DELETE, null, Void.class, id);
        assertThat(deleted.getStatusCode()).isEqualTo(HttpStatus.OK);
        assertThat(titles()).doesNotContain("Demo moved");
    }

    @Test
    void spentRetriesAnswerBadGatewayWithTheMessage() {
        // While every pooled service is taken, the request uses up its retries and the pool's
        // error message reaches the JSON body.
        withExhaustedPool(() -> {
            var response = rest.getForEntity(CALENDAR, JsonNode.class);

            assertThat(response.getStatusCode()).isEqualTo(HttpStatus.BAD_GATEWAY);
            assertThat(response.getBody().get("message").asText()).contains("Нет объектов ExchangeService в пуле");
        });
    }
}
