/*
 * Attaches the same set of tags to every meter in the registry: application, connector id, domain,
 * build version and branch. This lets metrics from several adapter instances be told apart.
 */
package ru.brinotia.dion.rooms.ewsadapter.configuration;

import io.micrometer.core.instrument.MeterRegistry;
import io.micrometer.core.instrument.Tag;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.boot.actuate.autoconfigure.metrics.MeterRegistryCustomizer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import ru.brinotia.dion.rooms.ewsadapter.configuration.properties.BuildInfo;
import ru.brinotia.dion.rooms.ewsadapter.configuration.properties.ExchangeProperties;
import ru.brinotia.dion.rooms.ewsadapter.configuration.properties.SyncProperties;

/**
 * Настройка Prometheus.
 *
 */
@Configuration
public class PrometheusConfiguration {

    @Bean
    MeterRegistryCustomizer<MeterRegistry> metricsCommonTags(
            SyncProperties properties,
            ExchangeProperties exchangeProperties,
            BuildInfo info
    ) {
        // The domain tag falls back to the Exchange domain when the sync domain is null, empty or
        // only whitespace. For example, a sync domain of "  " yields the Exchange domain.
        return (registry) -> registry.config().commonTags(
                List.of(
                        Tag.of("application", "ews"),
                        Tag.of("connectorId", properties.getConnectorId()),
                        Tag.of("domain", StringUtils.defaultIfBlank(properties.getDomain(), exchangeProperties.getDomain())),
                        Tag.of("version", info.getBuildVersion()),
                        Tag.of("branch", info.getBranchName())
                )
        );
    }

}
