/*
 * Wraps the three calendar operations of EwsCalendarService in RetryHelper calls. Each call names
 * its operation and passes RepeatAfterException as the exception class and throwOnRetryFailure as
 * the failure callback. That callback logs the attempt count and turns the last error into an
 * EwsHttpRequestException with status 502, so callers see that one exception type whenever the
 * callback runs.
 */
package ru.brinotia.dion.rooms.ewsadapter.service;

import jakarta.annotation.Nullable;

import java.util.Optional;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;

import ru.brinotia.dion.rooms.common.service.retry.RetryHelper;
import ru.brinotia.dion.rooms.common.service.retry.core.event.RetryOnErrorEvent;
import ru.brinotia.dion.rooms.ewsadapter.util.ErrorMessages;
import ru.brinotia.dion.rooms.ewsadapter.api.model.CancellationMode;
import ru.brinotia.dion.rooms.ewsadapter.api.model.DeletionMode;
import ru.brinotia.dion.rooms.ewsadapter.api.model.MailCalendar;
import ru.brinotia.dion.rooms.ewsadapter.api.model.MailCalendar.MailEvent;
import ru.brinotia.dion.rooms.ewsadapter.exception.EwsHttpRequestException;
import ru.brinotia.dion.rooms.ewsadapter.exception.RepeatAfterException;

@Slf4j
@Service
@AllArgsConstructor
public class MailCalendarService {
    private final EwsCalendarService calendarClient;
    private final RetryHelper retryHelper;

    /**
     * Returns whatever getMailCalendar returns once RetryHelper completes the call. The from
     * argument is passed through unchanged.
     */
    public MailCalendar getCalendar(String email, String accountType, String from) {
        return retryHelper.executeCallable(
                "getMailCalendar",
                () -> calendarClient.getMailCalendar(email, accountType, from),
                MailCalendarService::throwOnRetryFailure,
                RepeatAfterException.class
        );
    }

    public MailEvent createEvent(String email, String accountType, String eventId, MailEvent event) {
        return retryHelper.executeCallable(
                "createMailEvent",
                () -> calendarClient.createMailEvent(email, accountType, eventId, event),
                MailCalendarService::throwOnRetryFailure,
                RepeatAfterException.class
        );

    }

    /**
     * Both modes may be null and are handed on as they are. Nothing is returned, so only an
     * exception signals failure.
     */
    public void deleteEvent(String eventId, @Nullable DeletionMode deletionMode, @Nullable CancellationMode cancellationMode) {
        retryHelper.executeRunnable(
                "deleteMailEvent",
                () ->  calendarClient.deleteMailEvent(eventId, deletionMode, cancellationMode),
                MailCalendarService::throwOnRetryFailure,
                RepeatAfterException.class
        );
    }

    /**
     * Used when there is no last throwable, or when no message could be extracted from it.
     */
    private static final String sendFailureMessage = "Не удалось отправить сообщение в Exchange";

    /**
     * Never returns normally. Optional.map treats a null from ErrorMessages.extractMessage as
     * empty, so that case also gets the fallback message.
     */
    private static void throwOnRetryFailure(RetryOnErrorEvent e) {
        log.error("Не удалось отправить запрос в exchange с попытки {}", e.getNumberOfRetryAttempts(), e.getLastThrowable());
        var errorMessage = Optional.ofNullable(e.getLastThrowable())
                .map(ErrorMessages::extractMessage)
                .orElse(sendFailureMessage);
        // Status 502 is fixed, whatever the underlying error was.
        throw new EwsHttpRequestException(HttpStatus.BAD_GATEWAY, errorMessage);
    }
}
