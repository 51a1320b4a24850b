/*
 * Unchecked exception that carries a message and keeps the underlying failure as its cause.
 */
package ru.brinotia.dion.rooms.ewsadapter.exception;

/**
 * Ошибка преобразования события Exchange.
 */
public class EwsMappingException extends RuntimeException {

    public EwsMappingException(String message, Throwable cause) {
        super(message, cause);
    }
}
