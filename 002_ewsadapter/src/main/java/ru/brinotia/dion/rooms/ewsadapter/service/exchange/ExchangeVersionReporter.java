/*
 * Publishes the Exchange server version and the impersonation setting as tags on one gauge. The
 * constructor calls loadVersion once, which sends a real request through the given service, so the
 * server must be reachable for the tag to hold a version. On any failure the tag reads
 * "Undefined". No reference to the service or the properties is kept after construction.
 */
package ru.brinotia.dion.rooms.ewsadapter.service.exchange;

import io.micrometer.core.instrument.Gauge;
import io.micrometer.core.instrument.MeterRegistry;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import microsoft.exchange.webservices.data.core.ExchangeServerInfo;
import microsoft.exchange.webservices.data.core.ExchangeService;
import microsoft.exchange.webservices.data.core.enumeration.property.WellKnownFolderName;
import microsoft.exchange.webservices.data.core.service.folder.Folder;

import ru.brinotia.dion.rooms.ewsadapter.configuration.properties.ExchangeProperties;

/**
 * Сообщатель версии Exchange в метрики. Также добавляет в метрику признак использования impersonation
 */
@Slf4j
public class ExchangeVersionReporter {

    public ExchangeVersionReporter(MeterRegistry meterRegistry,
                                   ExchangeService exchangeService,
                                   ExchangeProperties properties) {
        // Регистрация метрики с версией
        Gauge.builder("exchange.service.version", List.of(), List::size)
                .tags("ewsVersion", loadVersion(exchangeService))
                .tags("impersonation", String.valueOf(properties.isUseImpersonationAccess()))
                .register(meterRegistry);
    }

    public String loadVersion(ExchangeService exchangeService) {
        try {
            // Binding and loading the calendar folder sends a request, so getServerInfo below is
            // read only after the service has talked to the server.
            Folder.bind(exchangeService, WellKnownFolderName.Calendar).load();
            ExchangeServerInfo exchangeServerInfo = exchangeService.getServerInfo();
            String version = String.format("%s.%s.%s.%s (%s)",
                    exchangeServerInfo.getMajorVersion(),
                    exchangeServerInfo.getMinorVersion(),
                    exchangeServerInfo.getMajorBuildNumber(),
                    exchangeServerInfo.getMinorBuildNumber(),
                    exchangeServerInfo.getVersionString());
            log.info("EWS version: {}", version);
            return version;
        } catch (Exception e) {
            log.error("Failed to load EWS version", e);
            return "Undefined";
        }
    }
}
