package ru.brinotia.dion.rooms.ewsadapter.exception;

/**
 * Ошибка, которую бесполезно повторять: CIS получает её как NOT_RECOVERABLE_ERROR.
 */
public class NotRecoverableException extends RuntimeException {

    public NotRecoverableException(String message) {
        super(message);
    }
}
