package ru.brinotia.dion.rooms.ewsadapter.util;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.server.ResponseStatusException;

/**
 * Текст ошибки для клиента.
 */
public final class ErrorMessages {

    private ErrorMessages() {
    }

    /**
     * The reason of a status exception, else the message, else the type's name; never null.
     */
    public static String extractMessage(Throwable error) {
        if (error instanceof ResponseStatusException statusError && StringUtils.isNotBlank(statusError.getReason())) {
            return statusError.getReason();
        }
        return StringUtils.defaultIfBlank(error.getMessage(), error.getClass().getSimpleName());
    }
}
