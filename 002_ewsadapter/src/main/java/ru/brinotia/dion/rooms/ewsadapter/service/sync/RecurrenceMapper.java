/*
 * Translates an ews-java-api Recurrence into the gRPC recurrence fields one field at a time. Each
 * public method tests the concrete pattern class with instanceof and reads only the getters that
 * class has; for any other class it returns an UNDEFINED_* constant, an empty list or null. Enum
 * values cross over by ordinal or number, so the gRPC enums rely on keeping the library's order.
 * Pattern getters other than the weekly day list go through valueOrNull, so a half-filled pattern
 * maps to undefined fields instead of failing. The methods share no state and can be called in any
 * order.
 */
package ru.brinotia.dion.rooms.ewsadapter.service.sync;

import java.util.ArrayList;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import microsoft.exchange.webservices.data.core.exception.service.local.ServiceValidationException;
import microsoft.exchange.webservices.data.property.complex.recurrence.pattern.Recurrence;

import ru.brinotia.dion.rooms.ewsadapter.grpc.DayOfTheWeek;
import ru.brinotia.dion.rooms.ewsadapter.grpc.DayOfTheWeekIndex;
import ru.brinotia.dion.rooms.ewsadapter.grpc.RecurrencePatternType;

/**
 * Поля gRPC Recurrence из шаблонов повторения ews-java-api. Где у шаблона поля нет, берётся
 * UNDEFINED_* (или null для чисел).
 */
@Slf4j
public final class RecurrenceMapper {

    private RecurrenceMapper() {
    }

    /**
     * A null recurrence fails every instanceof test and yields UNDEFINED_PATTERN, like any pattern
     * class not listed here.
     */
    public static RecurrencePatternType toPattern(Recurrence recurrence) {
        // Regeneration variants map to the same type as their plain counterparts, so the returned
        // pattern type does not distinguish them.
        if (recurrence instanceof Recurrence.DailyPattern || recurrence instanceof Recurrence.DailyRegenerationPattern) {
            return RecurrencePatternType.DAILY;
        }
        if (recurrence instanceof Recurrence.WeeklyPattern || recurrence instanceof Recurrence.WeeklyRegenerationPattern) {
            return RecurrencePatternType.WEEKLY;
        }
        // Absolute and relative monthly patterns both become MONTHLY; the other methods tell them
        // apart by which fields they fill.
        if (recurrence instanceof Recurrence.MonthlyPattern || recurrence instanceof Recurrence.RelativeMonthlyPattern
                || recurrence instanceof Recurrence.MonthlyRegenerationPattern) {
            return RecurrencePatternType.MONTHLY;
        }
        if (recurrence instanceof Recurrence.YearlyPattern || recurrence instanceof Recurrence.RelativeYearlyPattern
                || recurrence instanceof Recurrence.YearlyRegenerationPattern) {
            return RecurrencePatternType.YEARLY;
        }
        return RecurrencePatternType.UNDEFINED_PATTERN;
    }

    /**
     * Returns a fresh list: every chosen day for a plain weekly pattern, exactly one entry for
     * relative monthly or yearly, and empty for every other pattern or null.
     */
    public static List<DayOfTheWeek> toDaysOfTheWeek(Recurrence recurrence) {
        List<DayOfTheWeek> days = new ArrayList<>();
        // Only WeeklyPattern is read, so a WeeklyRegenerationPattern gives an empty list even
        // though toPattern reports WEEKLY for it.
        if (recurrence instanceof Recurrence.WeeklyPattern weekly) {
            for (int i = 0; i < weekly.getDaysOfTheWeek().getCount(); i++) {
                days.add(toDay(weekly.getDaysOfTheWeek().getWeekCollectionAtIndex(i)));
            }
        } else if (recurrence instanceof Recurrence.RelativeMonthlyPattern monthly) {
            // An unset day still adds one UNDEFINED_DAY entry, so the list is never empty for a
            // relative pattern.
            days.add(toDay(valueOrNull(monthly::getDayOfTheWeek)));
        } else if (recurrence instanceof Recurrence.RelativeYearlyPattern yearly) {
            days.add(toDay(valueOrNull(yearly::getDayOfTheWeek)));
        }
        return days;
    }

    public static DayOfTheWeek toFirstDayOfWeek(Recurrence recurrence) {
        if (recurrence instanceof Recurrence.WeeklyPattern weekly) {
            // Only the plain weekly pattern has a first day of the week; an unset one falls
            // through to UNDEFINED_DAY.
            java.util.Calendar firstDay = valueOrNull(weekly::getFirstDayOfWeek);
            // For example, a Monday first day reads 2 from Calendar and maps to number 1.
            if (firstDay != null) {
                // Calendar counts the days from SUNDAY = 1, the schema from SUNDAY = 0.
                return DayOfTheWeek.forNumber(firstDay.get(java.util.Calendar.DAY_OF_WEEK) - 1);
            }
        }
        return DayOfTheWeek.UNDEFINED_DAY;
    }

    /**
     * Only relative monthly and yearly patterns carry a week index; every other pattern, or an
     * unset index, gives UNDEFINED_WEEK_INDEX.
     */
    public static DayOfTheWeekIndex toDayOfTheWeekIndex(Recurrence recurrence) {
        microsoft.exchange.webservices.data.core.enumeration.property.time.DayOfTheWeekIndex index = null;
        if (recurrence instanceof Recurrence.RelativeMonthlyPattern monthly) {
            index = valueOrNull(monthly::getDayOfTheWeekIndex);
        } else if (recurrence instanceof Recurrence.RelativeYearlyPattern yearly) {
            index = valueOrNull(yearly::getDayOfTheWeekIndex);
        }
        // Both enums list FIRST..LAST in the same order.
        return index == null ? DayOfTheWeekIndex.UNDEFINED_WEEK_INDEX : DayOfTheWeekIndex.forNumber(index.ordinal());
    }

    /**
     * Only absolute monthly and yearly patterns have a day of the month; relative ones return null
     * here.
     */
    public static Integer toDayOfMonth(Recurrence recurrence) {
        if (recurrence instanceof Recurrence.MonthlyPattern monthly) {
            return valueOrNull(monthly::getDayOfMonth);
        }
        if (recurrence instanceof Recurrence.YearlyPattern yearly) {
            return valueOrNull(yearly::getDayOfMonth);
        }
        return null;
    }

    /**
     * January is 1.
     */
    public static Integer toMonth(Recurrence recurrence) {
        // Absolute and relative yearly patterns both carry a month; monthly patterns and an unset
        // month give null.
        microsoft.exchange.webservices.data.core.enumeration.property.time.Month month = null;
        if (recurrence instanceof Recurrence.YearlyPattern yearly) {
            month = valueOrNull(yearly::getMonth);
        } else if (recurrence instanceof Recurrence.RelativeYearlyPattern yearly) {
            month = valueOrNull(yearly::getMonth);
        }
        // The library month starts at ordinal 0, so March (ordinal 2) becomes 3.
        return month == null ? null : month.ordinal() + 1;
    }

    /**
     * A null day, as valueOrNull returns for an unset property, becomes UNDEFINED_DAY rather than
     * a null list element.
     */
    private static DayOfTheWeek toDay(microsoft.exchange.webservices.data.core.enumeration.property.time.DayOfTheWeek day) {
        // Both enums list SUNDAY..SATURDAY, DAY, WEEKDAY, WEEKEND in the same order.
        return day == null ? DayOfTheWeek.UNDEFINED_DAY : DayOfTheWeek.forNumber(day.ordinal());
    }

    /**
     * The pattern getters throw when their property was never set.
     */
    private static <T> T valueOrNull(PatternGetter<T> getter) {
        // Only ServiceValidationException is caught; any other exception from a getter still
        // reaches the caller.
        try {
            return getter.get();
        } catch (ServiceValidationException e) {
            log.debug("Recurrence property is not set: {}", e.getMessage());
            return null;
        }
    }

    /**
     * A Supplier cannot declare checked exceptions, so this interface lets throwing method
     * references such as monthly::getDayOfTheWeek be passed to valueOrNull.
     */
    @FunctionalInterface
    private interface PatternGetter<T> {
        T get() throws ServiceValidationException;
    }
}
