/*
 * Unchecked exception built either from a message alone or by wrapping another failure as its
 * cause.
 */
package ru.brinotia.dion.rooms.ewsadapter.exception;

/**
 * Ошибка пула {@link microsoft.exchange.webservices.data.core.ExchangeService}.
 */
public class EwsPoolException extends RuntimeException {

    public EwsPoolException(String message) {
        super(message);
    }

    public EwsPoolException(Throwable cause) {
        super(cause);
    }
}
