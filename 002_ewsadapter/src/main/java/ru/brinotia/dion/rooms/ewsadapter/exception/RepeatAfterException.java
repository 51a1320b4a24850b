package ru.brinotia.dion.rooms.ewsadapter.exception;

/**
 * Временная ошибка Exchange (нет свободного сервиса в пуле, сервер занят): запрос стоит повторить.
 */
public class RepeatAfterException extends RuntimeException {

    public RepeatAfterException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
