package ru.brinotia.dion.rooms.common.service.retry.core.event;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * Handed to the error handler once every attempt of a call has failed.
 */
@Getter
@RequiredArgsConstructor
public class RetryOnErrorEvent {

    private final int numberOfRetryAttempts;
    private final Throwable lastThrowable;
}
