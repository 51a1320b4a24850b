package ru.brinotia.dion.rooms.ewsadapter.util;

import io.micrometer.core.instrument.binder.httpcomponents.MicrometerHttpRequestExecutor;

import java.net.URI;

import org.apache.http.Header;
import org.apache.http.HttpRequest;

/**
 * Тег uri для метрик HTTP-запросов к Exchange.
 */
public final class HttpRequestUtils {

    private HttpRequestUtils() {
    }

    /**
     * The URI pattern a caller put in the request's URI_PATTERN header, or null.
     */
    public static String resolveUriTag(HttpRequest request) {
        Header header = request.getFirstHeader(MicrometerHttpRequestExecutor.DEFAULT_URI_PATTERN_HEADER);
        return header != null ? header.getValue() : null;
    }

    /**
     * The request's path without its query, e.g. /EWS/Exchange.asmx.
     */
    public static String resolveRequestUri(HttpRequest request) {
        return URI.create(request.getRequestLine().getUri()).getPath();
    }
}
