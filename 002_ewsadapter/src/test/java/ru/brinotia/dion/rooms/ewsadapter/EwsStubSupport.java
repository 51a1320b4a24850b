/*
 * Base class for Spring Boot tests that need an EWS server. The first test context to resolve its
 * properties starts a local EWS stub with fixed credentials and one mailbox per test class, keeps
 * it in a static field for the rest of the JVM, and points exchange.url at it. Subclasses get the
 * context's ExchangeService factory, which they use to write fixtures straight into the stub, such
 * as the recurring appointment below. They also get withExhaustedPool, which runs a check while
 * the service pool is drained.
 */
package ru.brinotia.dion.rooms.ewsadapter;

import com.sun.net.httpserver.HttpServer;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import microsoft.exchange.webservices.data.core.ExchangeService;
import microsoft.exchange.webservices.data.core.enumeration.property.BodyType;
import microsoft.exchange.webservices.data.core.enumeration.property.WellKnownFolderName;
import microsoft.exchange.webservices.data.core.enumeration.property.time.DayOfTheWeek;
import microsoft.exchange.webservices.data.core.enumeration.service.SendInvitationsMode;
import microsoft.exchange.webservices.data.core.service.item.Appointment;
import microsoft.exchange.webservices.data.property.complex.FolderId;
import microsoft.exchange.webservices.data.property.complex.Mailbox;
import microsoft.exchange.webservices.data.property.complex.MessageBody;
import microsoft.exchange.webservices.data.property.complex.recurrence.pattern.Recurrence;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import ru.brinotia.dion.rooms.ewsadapter.service.exchange.ExchangeServicePool;

/**
 * Starts the EWS stand-in once for the test JVM and points the application at it. Each test class
 * works in mailboxes of its own.
 */
public abstract class EwsStubSupport {

    /**
     * Static, so every test class and Spring context in the JVM shares one server; nothing here
     * stops it.
     */
    private static HttpServer ews;

    @Autowired
    @Qualifier("exchangeServiceFactory")
    protected java.util.function.Supplier<ExchangeService> exchangeServiceFactory;

    @Autowired
    @Qualifier("exchangeServicePool")
    private ExchangeServicePool pool;

    /**
     * Runs the check while every service of the Exchange pool is taken.
     */
    protected void withExhaustedPool(Runnable check) {
        // Takes four services from the pool, runs the check, and then releases each one taken in
        // finally, so a failing check or getObject still returns them for later tests.
        List<ExchangeService> taken = new ArrayList<>();
        try {
            while (taken.size() < 4) {
                taken.add(pool.getObject());
            }
            check.run();
        } finally {
            taken.forEach(pool::release);
        }
    }

    /**
     * Synchronized together with the null check, so contexts that resolve properties concurrently
     * still create only one server.
     */
    @DynamicPropertySource
    static synchronized void exchangeProperties(DynamicPropertyRegistry registry) throws Exception {
        if (ews == null) {
            var settings = new Properties();
            // Port 0 is passed to the stub, and the URL below reads the bound port back from
            // getAddress instead of assuming one.
            settings.setProperty("port", "0");
            settings.setProperty("username", "connector@example.test");
            settings.setProperty("password", "connector");
            settings.setProperty("domain", "example.test");
            // Each test class gets its own mailbox with the same settings string, while reviewer
            // gets a Reviewer-level string.
            for (var room : new String[]{"calendar", "http", "sync", "subscribe", "ops"}) {
                settings.setProperty("mailbox." + room + "@example.test", "Editor,FullDetails,true");
            }
            settings.setProperty("mailbox.reviewer@example.test", "Reviewer,FullDetails,false");
            ews = ru.brinotia.dion.rooms.stubs.ews.EwsStub.start(settings);
        }
        // Registered on every call, not only the first, because each new context needs the
        // property even when the server is already running.
        registry.add("exchange.url", () -> "http://127.0.0.1:" + ews.getAddress().getPort() + "/EWS/Exchange.asmx");
    }

    /**
     * Puts a weekly appointment (Mondays and Wednesdays, 4 occurrences from the given Monday, 10:00
     * to 11:00 in the system zone) with an HTML table body and one attendee straight into the
     * stand-in.
     */
    protected Appointment createWeeklyAppointment(String mailbox, LocalDate monday) throws Exception {
        var zone = ZoneId.systemDefault();
        // Uses a fresh service from the factory rather than one taken from the pool.
        var appointment = new Appointment(exchangeServiceFactory.get());
        appointment.setSubject("FW: Weekly planning");
        appointment.setLocation("Room 1");
        appointment.setBody(new MessageBody(BodyType.HTML, "<table><tr><td>Topic</td><td>Owner</td></tr><tr><td>Budget</td><td>Anna</td></tr></table>"));
        appointment.setStart(Date.from(monday.atTime(10, 0).atZone(zone).toInstant()));
        appointment.setEnd(Date.from(monday.atTime(11, 0).atZone(zone).toInstant()));
        // Interval 1 with Monday and Wednesday and 4 occurrences gives the given Monday, that
        // Wednesday, and the next week's Monday and Wednesday.
        var recurrence = new Recurrence.WeeklyPattern(Date.from(monday.atStartOfDay(zone).toInstant()), 1, DayOfTheWeek.Monday, DayOfTheWeek.Wednesday);
        recurrence.setNumberOfOccurrences(4);
        appointment.setRecurrence(recurrence);
        appointment.getRequiredAttendees().add("bob@example.test");
        // Saved into the given mailbox's calendar with SendToNone, so no invitation is sent to the
        // attendee.
        appointment.save(new FolderId(WellKnownFolderName.Calendar, new Mailbox(mailbox)), SendInvitationsMode.SendToNone);
        return appointment;
    }
}
