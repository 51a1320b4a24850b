/*
 * Settings for LoggingFilterBean: the enabled property gates bean creation in
 * LoggingAutoConfiguration, and the other two shape what the filter writes.
 */
package ru.brinotia.dion.rooms.common.configuration.logging;

import java.util.List;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties("ru.brinotia.dion.rooms.logging")
public class LoggingProperties {

    /**
     * The auto-configuration condition checks the raw property rather than this field, so this
     * false default matters only to callers of isEnabled.
     */
    private boolean enabled = false;
    private boolean prettyPrint = true;
    /**
     * Request URIs starting with any of these prefixes are logged at trace level only, without
     * bodies.
     */
    private List<String> traceEndpoints = List.of("/actuator");

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isPrettyPrint() {
        return prettyPrint;
    }

    public List<String> getTraceEndpoints() {
        return traceEndpoints;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public void setPrettyPrint(final boolean prettyPrint) {
        this.prettyPrint = prettyPrint;
    }

    public void setTraceEndpoints(final List<String> traceEndpoints) {
        this.traceEndpoints = traceEndpoints;
    }
}
