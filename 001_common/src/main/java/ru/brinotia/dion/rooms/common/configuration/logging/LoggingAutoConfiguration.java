/*
 * Binds LoggingProperties and hands that same instance to LoggingFilterBean, which consults it on
 * each request to choose trace paths and body formatting.
 */
package ru.brinotia.dion.rooms.common.configuration.logging;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;

import ru.brinotia.dion.rooms.common.service.logging.LoggingFilterBean;

@AutoConfiguration
@EnableConfigurationProperties(LoggingProperties.class)
public class LoggingAutoConfiguration {

    /**
     * Created only when ru.brinotia.dion.rooms.logging.enabled is set and not false. A
     * LoggingFilterBean defined by the application replaces this one.
     */
    @Bean
    @ConditionalOnProperty("ru.brinotia.dion.rooms.logging.enabled")
    @ConditionalOnMissingBean(LoggingFilterBean.class)
    public LoggingFilterBean loggingFilterBean(final LoggingProperties properties) {
        // The filter keeps this properties object and reads its trace endpoints and pretty-print
        // flag on every request instead of copying them at construction.
        return new LoggingFilterBean(properties);
    }

}
