/*
 * Holds the two settings that ActuatorHttpExchangeAutoConfiguration reads when it builds the
 * exchange repository: how many exchanges to keep and whether actuator paths are skipped.
 */
package ru.brinotia.dion.rooms.common.configuration.http.exchange;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Bound from the ru.brinotia.dion.rooms.actuator.http.exchange prefix.
 */
@ConfigurationProperties("ru.brinotia.dion.rooms.actuator.http.exchange")
public class ActuatorHttpExchangeProperties {

    /**
     * Passed to the repository's setCapacity.
     */
    private int capacity = 200;
    /**
     * When true, the default, CustomInMemoryHttpExchangeRepository drops exchanges whose path
     * starts with /actuator.
     */
    private boolean excludeActuatorRequests = true;

    public int getCapacity() {
        return capacity;
    }

    public boolean isExcludeActuatorRequests() {
        return excludeActuatorRequests;
    }

    public void setCapacity(final int capacity) {
        this.capacity = capacity;
    }

    public void setExcludeActuatorRequests(final boolean excludeActuatorRequests) {
        this.excludeActuatorRequests = excludeActuatorRequests;
    }
}
