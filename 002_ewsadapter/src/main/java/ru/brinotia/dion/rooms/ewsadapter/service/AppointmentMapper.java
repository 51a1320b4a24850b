/*
 * Turns Exchange Web Services Appointment items into MailEvent records, and lists of them into a
 * MailCalendar. Each public entry point sets three switches on the shared mapAppointmentFully
 * path: whether to load first-class properties (still gated by the preload setting), whether to
 * convert the body, and whether a failure becomes a failed event or an EwsMappingException. Every
 * property read goes through getPropertyValue, which logs a schema error and yields null instead
 * of throwing. HTML bodies are converted to Markdown on a separate executor under a timeout, and
 * the results can be cached by the raw HTML text. Plain-text bodies pass through unchanged.
 */
package ru.brinotia.dion.rooms.ewsadapter.service;

import com.github.benmanes.caffeine.cache.Cache;
import com.vladsch.flexmark.html2md.converter.ExtensionConversion;
import com.vladsch.flexmark.html2md.converter.FlexmarkHtmlConverter;
import com.vladsch.flexmark.util.data.MutableDataSet;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import lombok.SneakyThrows;
import lombok.extern.slf4j.Slf4j;

import microsoft.exchange.webservices.data.core.PropertySet;
import microsoft.exchange.webservices.data.core.enumeration.property.MeetingResponseType;
import microsoft.exchange.webservices.data.core.enumeration.service.calendar.AppointmentType;
import microsoft.exchange.webservices.data.core.exception.service.local.ServiceLocalException;
import microsoft.exchange.webservices.data.core.service.item.Appointment;
import microsoft.exchange.webservices.data.core.service.schema.AppointmentSchema;
import microsoft.exchange.webservices.data.core.service.schema.ItemSchema;
import microsoft.exchange.webservices.data.property.complex.AttendeeCollection;
import microsoft.exchange.webservices.data.property.complex.EmailAddress;
import microsoft.exchange.webservices.data.property.complex.MessageBody;
import microsoft.exchange.webservices.data.property.complex.time.TimeZoneDefinition;
import microsoft.exchange.webservices.data.property.definition.PropertyDefinition;
import microsoft.exchange.webservices.data.util.TimeZoneUtils;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

import ru.brinotia.dion.rooms.ewsadapter.api.model.MailCalendar;
import ru.brinotia.dion.rooms.ewsadapter.api.model.MailCalendar.MailEvent;
import ru.brinotia.dion.rooms.ewsadapter.configuration.properties.ExchangeProperties;
import ru.brinotia.dion.rooms.ewsadapter.exception.EwsMappingException;

@Component
@Slf4j
public class AppointmentMapper {

    private static final String UNABLE_TO_MAP = "Unable to map appointment";

    /**
     * Strips one or more leading FW: markers with any spacing and in any case. Traced: "  fw: FW
     * :Plan" loses "  fw: " and "FW :" and leaves "Plan". "Fwd: Plan" is unchanged because a colon
     * must follow FW after optional spaces, and "RE: Plan" is not touched.
     */
    private static final Pattern fwPrefixPattern = Pattern.compile("^\\s*(?:FW\\s*:\\s*)+", Pattern.CASE_INSENSITIVE);

    /**
     * Set from the preload setting and read by loadIfNeeded, so a caller passing
     * loadProperties=true still loads nothing when this is false.
     */
    private final boolean loadBeforeMapping;
    /**
     * How long transformBody waits for one HTML-to-Markdown conversion before giving up with an
     * empty body.
     */
    private final long bodyTransformationTimeoutMillis;
    /**
     * Gates both the lookup in getTransformedBody and the writes in transformBody. When false the
     * cache is never touched.
     */
    private final boolean bodyCacheEnabled;
    private final ExecutorService bodyTransformationExecutor;
    /**
     * Keyed by the whole raw HTML body text. Holds the converted Markdown, or an empty string for
     * a body whose conversion timed out.
     */
    private final Cache<String, String> bodyCache;

    /**
     * Maps a Microsoft time zone id to an Olson (IANA) id. resolveTimeZone uses it for all-day
     * events.
     */
    private final Map<String, String> msToOlsonTimeZoneMap;

    public AppointmentMapper(
            ExchangeProperties exchangeProperties,
            @Qualifier("bodyTransformationExecutorService") ExecutorService bodyTransformationExecutor,
            Cache<String, String> bodyCache
    ) {
        this.loadBeforeMapping = exchangeProperties.isPreloadFirstClassProperties();
        this.bodyTransformationTimeoutMillis = exchangeProperties.getBodyTransformationTimeout().toMillis();
        this.bodyCacheEnabled = exchangeProperties.isBodyTransformationCacheEnabled();
        this.bodyTransformationExecutor = bodyTransformationExecutor;
        this.bodyCache = bodyCache;

        // Built by inverting the library's Olson-to-Microsoft map. Several Olson ids can share one
        // Microsoft id, so the merge function keeps whichever entry the stream yields first
        // instead of throwing on the duplicate key.
        this.msToOlsonTimeZoneMap = TimeZoneUtils.createOlsonTimeZoneToMsMap().entrySet().stream().collect(Collectors.toMap(Map.Entry::getValue, Map.Entry::getKey, (o1, o2) -> o1));
    }

    /**
     * mapped will be only events whose IsCancelled prop is false
     *
     * @param items          calendar items
     * @param targetTimeZone zone in which the events will be mapped
     * @return a MailCalendar object
     */
    public MailCalendar mapActiveAppointments(List<Appointment> items, ZoneId targetTimeZone) {
        // Loading comes before the filter so that IsCancelled is read from loaded properties.
        // Mapping then passes false so that loadIfNeeded is not run a second time. Any load or
        // mapping failure throws EwsMappingException and ends the whole list.
        var mappedEvents = items.stream()
                .map(this::loadIfNeeded)
                .filter(this::isNotCancelled)
                .map(appointment -> mapAppointmentInZone(appointment, targetTimeZone, false))
                .toList();

        return new MailCalendar(mappedEvents);
    }

    /**
     * all will be mapped
     *
     * @param items          calendar items
     * @param targetTimeZone zone in which the events will be mapped
     * @return a MailCalendar object
     */
    public MailCalendar mapAllAppointments(List<Appointment> items, ZoneId targetTimeZone) {
        // Error-tolerant mapping. A failing appointment, its preload included, becomes an event with
        // failed=true instead of aborting the whole list.
        var mappedEvents = items.stream()
                .map(appointment -> mapAppointmentFully(appointment, targetTimeZone, true, true, true))
                .toList();

        return new MailCalendar(mappedEvents);
    }

    /**
     * Maps in the system default zone, with loading (if preloading is on) and body conversion.
     * Errors are thrown.
     */
    public MailEvent mapAppointment(Appointment appointment) {
        return mapAppointment(appointment, true);
    }

    /**
     * With parseEventBody false, an HTML body comes back as the raw HTML instead of Markdown.
     */
    public MailEvent mapAppointment(Appointment appointment, boolean parseEventBody) {
        return mapAppointmentFully(appointment, ZoneId.systemDefault(), true, parseEventBody, false);
    }

    /**
     * Maps in the given zone, with loading (if preloading is on) and body conversion. Errors are
     * thrown as EwsMappingException.
     */
    public MailEvent mapAppointment(Appointment eventItem, ZoneId targetTimeZone) {
        return mapAppointmentInZone(eventItem, targetTimeZone, true);
    }

    /**
     * Loads first-class properties every time, whatever the preload setting, then maps without a
     * second load. A load failure is wrapped in EwsMappingException.
     */
    public MailEvent mapLoadedAppointment(Appointment appointment, ZoneId targetTimeZone) {
        loadProperties(appointment);
        return mapAppointmentInZone(appointment, targetTimeZone, false);
    }

    /**
     * A {@link MailEvent} will be mapped in {@code targetTimeZone}
     *
     * @param appointment    appointment to map
     * @param targetTimeZone zone in which the event will be mapped
     * @param loadProperties whether it is necessary to explicitly load the properties from {@link PropertySet#FirstClassProperties}
     * @return a MailEvent object
     */
    private MailEvent mapAppointmentInZone(
            Appointment appointment, ZoneId targetTimeZone, boolean loadProperties
    ) {
        return mapAppointmentFully(appointment, targetTimeZone, loadProperties, true, false);
    }

    /**
     * A {@link MailEvent} will be mapped in {@code targetTimeZone}
     *
     * @param appointment    appointment to map
     * @param targetTimeZone the zone in which the event will be mapped
     * @param loadProperties specify whether it is necessary to explicitly load the properties from {@link PropertySet#FirstClassProperties}
     * @param parseEventBody specify whether the contents of the Body property will be parsed
     * @param ignoreErrors   specify whether potential appointment processing errors should be ignored
     * @return a MailEvent object
     */
    private MailEvent mapAppointmentFully(
            Appointment appointment, ZoneId targetTimeZone, boolean loadProperties, boolean parseEventBody, boolean ignoreErrors
    ) {
        // Created before the try so the catch block can still build a failed event from it.
        var mailEventBuilder = MailEvent.builder();

        try {
            // A load failure here is already an EwsMappingException. The catch below either turns
            // it into a failed event or wraps it once more.
            if (loadProperties) {
                loadIfNeeded(appointment);
            }

            // Null when the property could not be read. BooleanUtils.isTrue treats null as false,
            // so such an event uses the target zone.
            Boolean isAllDayEvent = getPropertyValue(appointment, AppointmentSchema.IsAllDayEvent);
            ZoneId startTimeZone = targetTimeZone;
            ZoneId endTimeZone = targetTimeZone;
            // All-day events are shown in the zones stored on the appointment rather than the
            // target zone, and the end falls back to the resolved start zone. Example: a start
            // instant of 21:00 UTC with a StartTimeZone resolving to Europe/Moscow (UTC+3) gives
            // 00:00, while a target zone of UTC would give 21:00 of the day before.
            if (BooleanUtils.isTrue(isAllDayEvent)) {
                startTimeZone = resolveTimeZone(appointment, AppointmentSchema.StartTimeZone, targetTimeZone);
                endTimeZone = resolveTimeZone(appointment, AppointmentSchema.EndTimeZone, startTimeZone);
            }

            // getStart and getEnd throw when those properties are not loaded, and the catch below
            // handles that. dateStart and dateEnd get only the time of day of the same instants. A
            // missing subject becomes an empty title, a missing response type becomes Unknown,
            // missing attendee collections become empty lists, and a missing body becomes an empty
            // string. Organizer, type, place, cancelled, iCalUid and recurrence stay null when
            // unread.
            return mailEventBuilder
                    .id(uniqueIdOf(appointment))
                    .dateTimeStart(LocalDateTime.ofInstant(appointment.getStart().toInstant(), startTimeZone))
                    .dateTimeEnd(LocalDateTime.ofInstant(appointment.getEnd().toInstant(), endTimeZone))
                    .dateStart(LocalDateTime.ofInstant(appointment.getStart().toInstant(), startTimeZone).toLocalTime())
                    .dateEnd(LocalDateTime.ofInstant(appointment.getEnd().toInstant(), endTimeZone).toLocalTime())

                    .eventTitle(stripForwardPrefix(getPropertyValue(appointment, ItemSchema.Subject)))
                    .place(getPropertyValue(appointment, AppointmentSchema.Location))
                    .owner(Optional.ofNullable(getPropertyValue(appointment, AppointmentSchema.Organizer))
                            .map(EmailAddress.class::cast)
                            .map(EmailAddress::getName)
                            .orElse(null))
                    .ownerEmail(Optional.ofNullable(getPropertyValue(appointment, AppointmentSchema.Organizer))
                            .map(EmailAddress.class::cast)
                            .map(EmailAddress::getAddress)
                            .orElse(null))
                    .appointmentType(Optional.ofNullable(getPropertyValue(appointment, AppointmentSchema.AppointmentType))
                            .map(AppointmentType.class::cast)
                            .map(AppointmentType::name)
                            .orElse(null))
                    .meetingResponse(Optional.ofNullable(getPropertyValue(appointment, AppointmentSchema.MyResponseType))
                            .map(MeetingResponseType.class::cast)
                            .map(MeetingResponseType::name)
                            .orElse(MeetingResponseType.Unknown.name()))
                    .cancelled(getPropertyValue(appointment, AppointmentSchema.IsCancelled))
                    .allDayEvent(isAllDayEvent)
                    .iCalUid(getPropertyValue(appointment, AppointmentSchema.ICalUid))
                    .requiredAttendees(Optional.ofNullable((AttendeeCollection) getPropertyValue(appointment, AppointmentSchema.RequiredAttendees))
                            .orElseGet(AttendeeCollection::new)
                            .getItems())
                    .optionalAttendees(Optional.ofNullable((AttendeeCollection) getPropertyValue(appointment, AppointmentSchema.OptionalAttendees))
                            .orElseGet(AttendeeCollection::new)
                            .getItems())
                    .recurrence(getPropertyValue(appointment, AppointmentSchema.Recurrence))
                    .body(getTransformedBody(appointment, parseEventBody))
                    .build();

        } catch (Exception ex) {
            // Tolerant mode logs the error and returns the builder's event marked failed, so list
            // mapping carries on past one bad appointment.
            if (ignoreErrors) {
                log.error(UNABLE_TO_MAP, ex);
                return mailEventBuilder.failed(true).build();
            }

            // Strict mode wraps every failure in a new EwsMappingException, including an
            // EwsMappingException raised by loading.
            throw new EwsMappingException(UNABLE_TO_MAP, ex);
        }
    }

    private ZoneId resolveTimeZone(Appointment appointment, PropertyDefinition timeZone, ZoneId defaultTimeZone) {
        // A missing value, a value of another type, or an unknown Microsoft id yields the default.
        // ZoneId.of throws for an id the JDK does not know, and the caller's catch turns that into
        // a mapping failure.
        return Optional.ofNullable(getPropertyValue(appointment, timeZone))
                .filter(TimeZoneDefinition.class::isInstance)
                .map(TimeZoneDefinition.class::cast)
                .map(TimeZoneDefinition::getId)
                .map(msToOlsonTimeZoneMap::get)
                .map(ZoneId::of)
                .orElse(defaultTimeZone);
    }

    /**
     * mapped will be only events whose IsCancelled prop is false
     *
     * @param items          calendar items
     * @param targetTimeZone zone in which the events will be mapped
     * @return a MailCalendar object
     */
    public MailCalendar mapActiveBasicAppointments(List<Appointment> items, ZoneId targetTimeZone) {
        // Uses the same load-then-filter order as mapActiveAppointments, but each kept item gets
        // only the basic fields.
        var mappedEvents = items.stream()
                .map(this::loadIfNeeded)
                .filter(this::isNotCancelled)
                .map(appointment ->  mapBasicAppointment(appointment, targetTimeZone, false))
                .toList();

        return new MailCalendar(mappedEvents);
    }

    /**
     * Maps the basic fields only: id, start and end time of day in the target zone with no all-day
     * zone handling, title, place and organizer name. Every failure, loading included, is thrown
     * as EwsMappingException, and there is no tolerant mode here.
     */
    public MailEvent mapBasicAppointment(Appointment appointment, ZoneId targetTimeZone, boolean loadProperties) {
        try {

            if (loadProperties) {
                loadIfNeeded(appointment);
            }

            return MailEvent.builder()
                    .id(uniqueIdOf(appointment))
                    .dateStart(LocalDateTime.ofInstant(appointment.getStart().toInstant(), targetTimeZone).toLocalTime())
                    .dateEnd(LocalDateTime.ofInstant(appointment.getEnd().toInstant(), targetTimeZone).toLocalTime())

                    .eventTitle(stripForwardPrefix(getPropertyValue(appointment, ItemSchema.Subject)))
                    .place(getPropertyValue(appointment, AppointmentSchema.Location))
                    .owner(Optional.ofNullable(getPropertyValue(appointment, AppointmentSchema.Organizer))
                            .map(EmailAddress.class::cast)
                            .map(EmailAddress::getName)
                            .orElse(null))
                    .build();

        } catch (Exception ex) {
            throw new EwsMappingException(UNABLE_TO_MAP, ex);
        }
    }

    /**
     * load appointment's properties before mapping depending on the preloadFirstClassProperties property
     *
     * @param appointment appointment to load property
     */
    private Appointment loadIfNeeded(Appointment appointment) {
        // Returns the same instance so the method fits a stream map step.
        if (this.loadBeforeMapping) {
            loadProperties(appointment);
        }

        return appointment;
    }

    private void loadProperties(Appointment appointment) {
        try {
            // Load asks the server for this item's first-class property set, so each call is a
            // round trip to Exchange.
            appointment.load(PropertySet.FirstClassProperties);
        } catch (Exception ex) {
            throw new EwsMappingException(UNABLE_TO_MAP, ex);
        }
    }

    /**
     * @param item        calendar item
     * @return true if appointment's property IsCancelled is false or cannot be read; otherwise false
     */
    private boolean isNotCancelled(Appointment item) {
        try {
            // A ServiceLocalException, raised when the property is not available, keeps the item
            // in the list.
            return !item.getIsCancelled();
        } catch (ServiceLocalException e) {
            return true;
        }
    }

    /**
     * strip out the forwarded prefix "FW:" from the subject of an event
     *
     * @param subject subject of an event
     * @return subject without "FW:" if exists
     */
    public static String stripForwardPrefix(String subject) {
        // Null is turned into an empty string first, so the result is never null.
        return fwPrefixPattern.matcher(StringUtils.defaultString(subject)).replaceAll("");
    }

    /**
     * SneakyThrows lets the checked ServiceLocalException from getId escape without being
     * declared.
     */
    @SneakyThrows
    private static String uniqueIdOf(Appointment appointment) {
        return appointment.getId().getUniqueId();
    }

    private static <T> T getPropertyValue(Appointment appointment, PropertyDefinition property) {
        Object value = null;
        // A schema error is caught instead of thrown. The error is only logged and the value is
        // returned as is. A caller expecting the wrong T gets a ClassCastException at its own
        // assignment.
        try {
            value = appointment.getPropertyBag().getObjectFromPropertyDefinition(property);
        } catch (ServiceLocalException e) {
            log.warn(
                    "Failed to get {} for appointment '{}': {}",
                    property.getXmlElement(), uniqueIdOf(appointment), e.getMessage()
            );
        }
        return (T) value;
    }

    /**
     * Searched for without regard to case. An HTML body containing it is not converted at all.
     */
    private static final String doctypeHtml = "DOCTYPE HTML";
    /**
     * Shown in logs when the byte size cannot be computed.
     */
    private static final String undefinedStr = "UNDEFINED";

    /**
     * Always converts HTML bodies to Markdown.
     */
    public String getBodyText(Appointment appointment) {
        return getTransformedBody(appointment, true);
    }

    /**
     * Errors never leave this method: a missing or blank body, a skipped DOCTYPE body and any
     * failure all give an empty string.
     */
    public String getTransformedBody(Appointment appointment, boolean parseEventBody) {
        try {
            final MessageBody body = getPropertyValue(appointment, ItemSchema.Body);

            if (body == null) {
                return "";
            }

            var bodyText = MessageBody.getStringFromMessageBody(body);
            if (StringUtils.isBlank(bodyText)) {
                return "";
            }

            // The switch covers both body types. A null body type throws, and the general catch
            // below returns an empty string.
            return switch (body.getBodyType()) {
                case HTML -> {
                    if (!parseEventBody) {
                        yield StringUtils.defaultString(bodyText);
                    }

                    // Bodies such as "<!doctype html>..." match because the check ignores case.
                    // They are logged with their UTF-8 size and returned empty without being
                    // cached.
                    if (StringUtils.containsIgnoreCase(bodyText, doctypeHtml)) {
                        log.warn(
                                "{} body transformation is skipped for event: '{}', message size: {}",
                                doctypeHtml,
                                uniqueIdOf(appointment),
                                describeByteSize(bodyText)
                        );
                        yield "";
                    }

                    // The cache key is the full HTML text, so two events with identical bodies
                    // share one entry.
                    final var cached = this.bodyCacheEnabled ? bodyCache.getIfPresent(bodyText) : null;
                    if (Objects.nonNull(cached)) {
                        yield cached;
                    }

                    yield transformBody(appointment, bodyText);
                }

                case Text -> StringUtils.defaultString(bodyText);
            };
        } catch (InterruptedException e) {
            log.warn("Body transformation is interrupted for event '{}'", uniqueIdOf(appointment));
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            // This also catches the ExecutionException of a conversion that threw, so such bodies
            // are not cached and are converted again next time.
            log.error("Failed to get body from event '{}'", uniqueIdOf(appointment), e);
        }
        return "";
    }

    /**
     * Runs the conversion on the shared executor and waits at most
     * bodyTransformationTimeoutMillis. A conversion that throws comes back as ExecutionException
     * through SneakyThrows to getTransformedBody.
     */
    @SneakyThrows
    private String transformBody(Appointment appointment, String html) {
        var transformation = bodyTransformationExecutor.submit(() -> convertHtmlToMarkdown(html));
        try {
            var transformedBody = transformation.get(bodyTransformationTimeoutMillis, TimeUnit.MILLISECONDS);

            // Only a finished conversion is cached.
            if (this.bodyCacheEnabled) {
                bodyCache.put(html, transformedBody);
            }

            return transformedBody;

        } catch (TimeoutException timeoutEx) {
            log.warn("Body transformation timed out for event '{}'", uniqueIdOf(appointment));
            // A conversion still waiting in the queue is dropped, a running one is interrupted.
            transformation.cancel(true);
            // An empty result is cached for this HTML. While the entry stays, later events with
            // the same body get an empty string at once instead of another attempt that times out.
            if (this.bodyCacheEnabled) {
                bodyCache.put(html, "");
            }
            return "";
        }
    }

    /**
     * Runs on the executor thread. Tables are normalised first, then a fresh converter is built on
     * each call; inserted text stays plain, characters are not escaped, list content is not
     * indented, attributes are dropped and headings use the ATX style.
     */
    String convertHtmlToMarkdown(String html) {
        final String normalizedHtml = normalizeTables(html);
        MutableDataSet options = new MutableDataSet();
        options.set(FlexmarkHtmlConverter.EXT_INLINE_INS, ExtensionConversion.TEXT);
        options.set(FlexmarkHtmlConverter.SKIP_CHAR_ESCAPE, true);
        options.set(FlexmarkHtmlConverter.LIST_CONTENT_INDENT, false);
        options.set(FlexmarkHtmlConverter.SKIP_ATTRIBUTES, true);
        options.set(FlexmarkHtmlConverter.SETEXT_HEADINGS, false);
        return FlexmarkHtmlConverter.builder(options).build().convert(normalizedHtml);
    }

    /**
     * Gives a human-readable UTF-8 size for logs; for example, 2048 bytes gives "2 KB". Any
     * failure gives UNDEFINED.
     */
    private static String describeByteSize(String value) {
        try {
            return FileUtils.byteCountToDisplaySize(value.getBytes(StandardCharsets.UTF_8).length);
        } catch (Exception e) {
            return undefinedStr;
        }
    }

    /**
     * Parses the HTML with jsoup and returns the whole re-serialised document. Tables with no text
     * are removed. In any other table whose first row has no th cell, every td of that row becomes
     * th so the converter gets a header row. Example: a table with rows A|B and 1|2 comes out with
     * th cells A and B above td cells 1 and 2.
     */
    private static String normalizeTables(String html) {
        org.jsoup.nodes.Document doc = Jsoup.parse(html);
        Elements tables = doc.body().select("table");
        for (Element table : tables) {
            // findAndRemoveEmptyTables
            if (isEmptyTable(table)) {
                table.remove();
                continue;
            }
            // mutateTheAmbiguousTableHeads
            Elements rows = table.select("tr");
            if (!rows.isEmpty()) {
                Element firstRow = rows.get(0);
                if (firstRow.select("th").isEmpty()) {
                    Elements tds = firstRow.select("td");
                    for (Element td : tds) {
                        td.tagName("th");
                    }
                }
            }
        }
        return doc.html();
    }

    /**
     * A table with no tr, or whose rows all have blank text, counts as empty. A table that holds
     * only images has no text and is removed as well.
     */
    private static boolean isEmptyTable(Element table) {
        Elements rows = table.select("tr");
        if (rows.isEmpty()) return true;

        for (Element row : rows) {
            if (StringUtils.isNotBlank(row.text())) {
                return false;
            }
        }
        return true;
    }
}
