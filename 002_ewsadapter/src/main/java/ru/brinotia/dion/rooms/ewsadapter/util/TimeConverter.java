/*
 * Converts between protobuf Timestamp, LocalDateTime and Date by way of Instant. The methods
 * without a zone argument use the JVM default zone, so their results follow the host's zone
 * setting. A null input to the Timestamp builders yields the empty default Timestamp.
 */
package ru.brinotia.dion.rooms.ewsadapter.util;

import com.google.protobuf.Timestamp;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

/**
 * Преобразования между protobuf Timestamp, LocalDateTime и Date. Зона по умолчанию — системная.
 */
public final class TimeConverter {

    private TimeConverter() {
    }

    public static LocalDateTime toLocalDateTime(Timestamp timestamp) {
        return toDateTime(timestamp, ZoneId.systemDefault());
    }

    public static Date fromLocalDateTime(LocalDateTime dateTime) {
        return Date.from(dateTime.atZone(ZoneId.systemDefault()).toInstant());
    }

    public static LocalDateTime toDateTime(Timestamp timestamp, ZoneId zone) {
        // Seconds and nanos form the Instant first, then the zone gives wall-clock time; for
        // example, seconds 0 in UTC is 1970-01-01T00:00.
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(timestamp.getSeconds(), timestamp.getNanos()), zone);
    }

    /**
     * A missing time gives the empty Timestamp.
     */
    public static Timestamp toTimestamp(LocalDateTime dateTime, ZoneId zone) {
        // The empty Timestamp has 0 seconds, so reading it back with toDateTime gives the epoch,
        // not null.
        return dateTime == null ? Timestamp.getDefaultInstance() : fromInstant(dateTime.atZone(zone).toInstant());
    }

    /**
     * A missing date gives the empty Timestamp.
     */
    public static Timestamp fromDate(Date date) {
        return date == null ? Timestamp.getDefaultInstance() : fromInstant(date.toInstant());
    }

    private static Timestamp fromInstant(Instant instant) {
        return Timestamp.newBuilder().setSeconds(instant.getEpochSecond()).setNanos(instant.getNano()).build();
    }
}
