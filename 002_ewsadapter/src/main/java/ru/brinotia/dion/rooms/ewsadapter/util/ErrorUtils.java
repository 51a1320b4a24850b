/*
 * Delegates to ErrorMessages.extractMessage, so both helpers give the same text for any error.
 */
package ru.brinotia.dion.rooms.ewsadapter.util;

/**
 * Текст ошибки для CIS.
 */
public final class ErrorUtils {

    private ErrorUtils() {
    }

    public static String toMessage(Throwable error) {
        return ErrorMessages.extractMessage(error);
    }
}
