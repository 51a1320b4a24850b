/*
 * Registers the HttpExchangeRepository bean that records HTTP exchanges, built from the bound
 * ActuatorHttpExchangeProperties. The repository is given the actuator exclusion flag in its
 * constructor and a capacity afterwards. Ordering before Spring Boot's own exchange
 * auto-configurations lets their bean conditions see this repository when they are evaluated.
 */
package ru.brinotia.dion.rooms.common.configuration.http.exchange;

import org.springframework.boot.actuate.autoconfigure.web.exchanges.HttpExchangesAutoConfiguration;
import org.springframework.boot.actuate.autoconfigure.web.exchanges.HttpExchangesEndpointAutoConfiguration;
import org.springframework.boot.actuate.web.exchanges.HttpExchangeRepository;
import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;

import ru.brinotia.dion.rooms.common.service.httpexchange.CustomInMemoryHttpExchangeRepository;

@AutoConfiguration(before = {HttpExchangesAutoConfiguration.class, HttpExchangesEndpointAutoConfiguration.class})
@EnableConfigurationProperties(ActuatorHttpExchangeProperties.class)
public class ActuatorHttpExchangeAutoConfiguration {

    @Bean
    public HttpExchangeRepository httpTraceRepository(final ActuatorHttpExchangeProperties properties) {
        final var inMemoryHttpExchangeRepository =
                new CustomInMemoryHttpExchangeRepository(properties.isExcludeActuatorRequests());
        // Capacity is set after construction because the constructor takes only the exclusion
        // flag; with default properties the store keeps up to 200 exchanges.
        inMemoryHttpExchangeRepository.setCapacity(properties.getCapacity());
        return inMemoryHttpExchangeRepository;
    }

}
