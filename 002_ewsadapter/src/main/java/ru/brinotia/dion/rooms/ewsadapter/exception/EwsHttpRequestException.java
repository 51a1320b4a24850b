package ru.brinotia.dion.rooms.ewsadapter.exception;

import org.springframework.http.HttpStatusCode;
import org.springframework.web.server.ResponseStatusException;

/**
 * Ошибка запроса к Exchange с HTTP-статусом, которым Spring MVC отвечает клиенту.
 */
public class EwsHttpRequestException extends ResponseStatusException {

    public EwsHttpRequestException(HttpStatusCode status, String reason) {
        super(status, reason);
    }
}
