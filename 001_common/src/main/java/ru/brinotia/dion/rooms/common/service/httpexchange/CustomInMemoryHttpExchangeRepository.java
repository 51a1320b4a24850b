/*
 * Extends Spring Boot's in-memory exchange store so that, when the flag is set, exchanges whose
 * request path begins with /actuator are not recorded. Every other exchange goes to the parent
 * unchanged.
 */
package ru.brinotia.dion.rooms.common.service.httpexchange;

import java.net.URI;
import java.util.Optional;

import org.springframework.boot.actuate.web.exchanges.HttpExchange;
import org.springframework.boot.actuate.web.exchanges.InMemoryHttpExchangeRepository;

public class CustomInMemoryHttpExchangeRepository extends InMemoryHttpExchangeRepository {

    /**
     * Matched as a plain string prefix, so both /actuator/health and /actuators count as actuator
     * paths.
     */
    public static final String ACTUATOR_ENDPOINT = "/actuator";

    private final boolean excludeActuatorRequests;

    public CustomInMemoryHttpExchangeRepository(final boolean excludeActuatorRequests) {
        this.excludeActuatorRequests = excludeActuatorRequests;
    }

    @Override
    public void add(final HttpExchange exchange) {
        if (excludeActuatorRequests) {
            // The Optional chain becomes empty if the request, URI or path is null, so such
            // exchanges are kept; only a path carrying the prefix survives the filter and causes a
            // drop.
            final var notActuatorEndpoint = Optional.of(exchange)
                    .map(HttpExchange::getRequest)
                    .map(HttpExchange.Request::getUri)
                    .map(URI::getPath)
                    .filter(path -> path.startsWith(ACTUATOR_ENDPOINT))
                    .isEmpty();
            if (notActuatorEndpoint) {
                super.add(exchange);
            }
        } else {
            super.add(exchange);
        }
    }

}
