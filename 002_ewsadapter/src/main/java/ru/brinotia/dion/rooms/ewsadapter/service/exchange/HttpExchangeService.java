/*
 * Extends the EWS service so that both of its HTTP clients run on a connection manager supplied
 * from outside. Both clients get fixed timeouts, retries, idle-connection eviction and Micrometer
 * timing for each request. HTTP error responses come out as a typed exception carrying the status
 * code. The constructor first calls the parent with the server version and then replaces the
 * parent's clients through configureClients, which is only called from there.
 */
package ru.brinotia.dion.rooms.ewsadapter.service.exchange;

import io.micrometer.core.instrument.MeterRegistry;
import io.micrometer.core.instrument.binder.httpcomponents.MicrometerHttpRequestExecutor;

import java.util.concurrent.TimeUnit;

import microsoft.exchange.webservices.data.core.CookieProcessingTargetAuthenticationStrategy;
import microsoft.exchange.webservices.data.core.ExchangeService;
import microsoft.exchange.webservices.data.core.enumeration.misc.ExchangeVersion;
import microsoft.exchange.webservices.data.core.request.HttpWebRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.conn.HttpClientConnectionManager;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.client.StandardHttpRequestRetryHandler;
import org.springframework.http.HttpStatusCode;

import ru.brinotia.dion.rooms.ewsadapter.exception.EwsHttpRequestException;
import ru.brinotia.dion.rooms.ewsadapter.util.HttpRequestUtils;

/**
 * Самодельный HTTP запросник
 */
public class HttpExchangeService extends ExchangeService {

    public HttpExchangeService(ExchangeVersion serverVersion, HttpClientConnectionManager connectionManager, MeterRegistry meterRegistry) {
        super(serverVersion);
        configureClients(connectionManager, meterRegistry);
    }

    private void configureClients(HttpClientConnectionManager connectionManager, MeterRegistry meterRegistry) {
        CookieProcessingTargetAuthenticationStrategy authenticationStrategy = new CookieProcessingTargetAuthenticationStrategy();

        // The connect and socket timeouts are 5000 ms each. Waiting for a connection from the
        // manager may take three times that, 15000 ms.
        int timeoutMillis = 5_000;
        RequestConfig requestConfig = RequestConfig.custom()
                .setConnectTimeout(timeoutMillis)
                .setConnectionRequestTimeout(timeoutMillis * 3)
                .setSocketTimeout(timeoutMillis)
                .build();

        // Метрики времени запросов http от exchange.
        var httpRequestExecutor = MicrometerHttpRequestExecutor.builder(meterRegistry)
                .uriMapper(r -> StringUtils.defaultIfBlank(HttpRequestUtils.resolveUriTag(r), HttpRequestUtils.resolveRequestUri(r))).build();

        // Both clients share the connection manager, one authentication strategy instance and the
        // timing executor. The executor's URI tag falls back to the raw request URI when the
        // resolved tag is blank. The retry handler retries up to 3 times, including requests that
        // were already sent.
        this.httpClient = HttpClients.custom()
                .setConnectionManager(connectionManager)
                .setTargetAuthenticationStrategy(authenticationStrategy)
                .evictExpiredConnections()
                .evictIdleConnections(25, TimeUnit.MINUTES)
                .setRetryHandler(new StandardHttpRequestRetryHandler(3, true))
                .setDefaultRequestConfig(requestConfig)
                .setRequestExecutor(httpRequestExecutor)
                .build();

        // The pooling client is built with exactly the same settings as httpClient. The two
        // builders differ only in the field they fill, so a change to one usually belongs in both.
        this.httpPoolingClient = HttpClients.custom()
                .setConnectionManager(connectionManager)
                .setTargetAuthenticationStrategy(authenticationStrategy)
                .evictExpiredConnections()
                .evictIdleConnections(25, TimeUnit.MINUTES)
                .setRetryHandler(new StandardHttpRequestRetryHandler(3, true))
                .setDefaultRequestConfig(requestConfig)
                .setRequestExecutor(httpRequestExecutor)
                .build();
    }

    @Override
    public void processHttpErrorResponse(HttpWebRequest httpWebRequest, Exception webException) throws Exception {
        // Сначала вызывается родительская обработка, затем кидается своё исключение с кодом ответа.
        super.processHttpErrorResponse(httpWebRequest, webException);
        // Reached only if the parent handling returns normally. The response code becomes a Spring
        // status code, and only the message of the original exception is carried over.
        throw new EwsHttpRequestException(HttpStatusCode.valueOf(httpWebRequest.getResponseCode()), webException.getMessage());
    }
}
