/*
 * Servlet filter that logs each HTTP request and its response around the rest of the filter chain.
 * Every log line is tagged with a request id held in the MDC. The request is wrapped in
 * CachedBodyHttpServletRequest, whose input stream logRequestBody reads before the chain runs. The
 * response is wrapped in a caching wrapper, so its body is buffered until it has been logged and
 * then copied out. URIs under the configured trace endpoints get trace lines with full headers
 * only. Other URIs get an info summary plus debug headers and bodies.
 */
package ru.brinotia.dion.rooms.common.service.logging;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.ServletRequest;
import jakarta.servlet.ServletResponse;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.apache.commons.lang3.RandomStringUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;
import org.springframework.util.StreamUtils;
import org.springframework.web.filter.GenericFilterBean;
import org.springframework.web.util.ContentCachingResponseWrapper;

import ru.brinotia.dion.rooms.common.configuration.logging.LoggingProperties;

@RequiredArgsConstructor
public class LoggingFilterBean extends GenericFilterBean {

    private static final Logger log = LoggerFactory.getLogger(LoggingFilterBean.class);

    /**
     * The same name serves as the incoming header to read and as the MDC key the id is stored
     * under.
     */
    public static final String REQUEST_ID_HEADER_NAME = "rqId";
    /**
     * Only these headers appear in the info-level request line; the full header set goes to debug.
     */
    public static final List<String> INFO_HEADERS = List.of("device-id", "device-type", "time-zone");

    private final LoggingProperties properties;

    @Override
    public void doFilter(final ServletRequest request, final ServletResponse response, final FilterChain chain) throws IOException, ServletException {
        // The casts here and in responseWrapper assume the filter runs for HTTP servlet requests
        // and responses.
        var requestWrapper = new CachedBodyHttpServletRequest((HttpServletRequest) request);
        var responseWrapper = responseWrapper(response);

        // putCloseable removes the key when the block ends, even if the chain throws, so the id
        // does not carry over to the next request handled on this thread. If the chain throws,
        // logResponse is not reached and no response line is written.
        try (var ignore = MDC.putCloseable(REQUEST_ID_HEADER_NAME, getRequestId(requestWrapper))) {
            logRequest(requestWrapper);

            chain.doFilter(requestWrapper, responseWrapper);

            // Runs after the chain so the status, headers and buffered body are final.
            logResponse(requestWrapper, responseWrapper);
        }
    }

    private String getRequestId(final HttpServletRequest request) {
        var rqId = request.getHeader(REQUEST_ID_HEADER_NAME);
        // A blank or missing header yields a random six-character alphanumeric id. The random
        // string is generated on every call, even when the header is present, because the fallback
        // is evaluated before defaultIfBlank runs.
        return StringUtils.defaultIfBlank(rqId, RandomStringUtils.randomAlphanumeric(6));
    }

    private void logRequest(final CachedBodyHttpServletRequest request) {
        var headers = headersToString(Collections.list(request.getHeaderNames()), request::getHeader);

        // The prefix test uses the URI without the query. With the default /actuator, GET
        // /actuator/health?x=1 logs one trace line and skips the info line and the body.
        if (properties.getTraceEndpoints().stream().anyMatch(s -> request.getRequestURI().startsWith(s))) {
            log.trace(">>> {} {}{} [{}]", request.getMethod(), request.getRequestURI(), getQueryString(request), headers);
        } else {
            // Header names are compared case-sensitively with INFO_HEADERS, so a name reported as
            // Device-Id would not match device-id.
            var infoHeaders = headersToString(Collections.list(request.getHeaderNames()), request::getHeader, INFO_HEADERS::contains);
            log.info(">>> {} {}{} [{}]", request.getMethod(), request.getRequestURI(), getQueryString(request), infoHeaders);
            log.debug(">>> Headers: [{}]", headers);
            logRequestBody(request);
        }
    }

    private void logRequestBody(final CachedBodyHttpServletRequest request) {
        // The body is copied and decoded, as UTF-8 whatever the request charset, only when debug
        // is on. An IOException is swallowed so that logging cannot fail the request.
        if (log.isDebugEnabled()) {
            try {
                var requestBody = new String(StreamUtils.copyToByteArray(request.getInputStream()), StandardCharsets.UTF_8);
                if (StringUtils.isNotBlank(requestBody)) {
                    log.debug(">>> Body:\n{}", prettyPrint(requestBody));
                }
            } catch (IOException ignore) {
            }
        }
    }

    private void logResponse(final CachedBodyHttpServletRequest request, final ContentCachingResponseWrapper response) throws IOException {
        var headers = headersToString(response.getHeaderNames(), response::getHeader);

        if (properties.getTraceEndpoints().stream().anyMatch(s -> request.getRequestURI().startsWith(s))) {
            log.trace("<<< {} {}{} StatusCode={} [{}]", request.getMethod(), request.getRequestURI(), getQueryString(request), response.getStatus(), headers);
        } else {
            log.info("<<< {} {}{} StatusCode={}", request.getMethod(), request.getRequestURI(), getQueryString(request), response.getStatus());
            log.debug(">>> Headers: [{}]", headers);
            logResponseBody(response);
        }
        // Writes the buffered content to the real response on both branches. getContentAsByteArray
        // above only reads the buffer, so the body is still there to copy.
        response.copyBodyToResponse();
    }

    private void logResponseBody(final ContentCachingResponseWrapper response) {
        if (log.isDebugEnabled()) {
            var responseBody = new String(response.getContentAsByteArray(), StandardCharsets.UTF_8);
            if (StringUtils.isNotBlank(responseBody)) {
                log.debug("<<< Body:\n{}", prettyPrint(responseBody));
            }
        }
    }

    private static String getQueryString(final CachedBodyHttpServletRequest request) {
        // A null or blank query gives an empty string, and a=1 gives ?a=1, which is appended
        // straight after the URI in the log line.
        return Optional.ofNullable(request.getQueryString()).filter(Predicate.not(String::isBlank)).map("?"::concat).orElse("");
    }

    private String headersToString(final Collection<String> headerNames, final UnaryOperator<String> headerValueResolver) {
        return headersToString(headerNames, headerValueResolver, s -> true);
    }

    private String headersToString(final Collection<String> headerNames, final UnaryOperator<String> headerValueResolver,
                                   final Predicate<String> headerNameFilter) {
        return headerNames.stream()
                .filter(headerNameFilter)
                .map(name -> "%s=%s".formatted(name, headerValueResolver.apply(name)))
                .collect(Collectors.joining(", "));
    }

    /**
     * When enabled, any JSON text is parsed into generic maps and lists and written back indented.
     * Text that fails to parse is returned unchanged. A new ObjectMapper is built on each call.
     */
    private String prettyPrint(final String input) {
        if (properties.isPrettyPrint()) {
            try {
                var objectMapper = new ObjectMapper();
                var jsonObject = objectMapper.readValue(input, Object.class);
                return objectMapper.writerWithDefaultPrettyPrinter().writeValueAsString(jsonObject);
            } catch (JsonProcessingException e) {
                return input;
            }
        }

        return input;
    }

    private ContentCachingResponseWrapper responseWrapper(final ServletResponse response) {
        // An existing caching wrapper is reused, so the body is buffered once and this filter's
        // copyBodyToResponse works on that shared buffer.
        if (response instanceof ContentCachingResponseWrapper responseWrapper) {
            return responseWrapper;
        }

        return new ContentCachingResponseWrapper((HttpServletResponse) response);
    }

}
