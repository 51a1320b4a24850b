/*
 * Builds a default RetryConfig from RetryProperties and wraps it in a RetryHelper. An application
 * bean of either type replaces the matching default. The helper receives whichever RetryConfig
 * bean exists, so a custom config also flows into the default helper.
 */
package ru.brinotia.dion.rooms.common.configuration.retry;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;

import ru.brinotia.dion.rooms.common.service.retry.RetryHelper;
import ru.brinotia.dion.rooms.common.service.retry.core.IntervalFunction;
import ru.brinotia.dion.rooms.common.service.retry.core.RetryConfig;

@AutoConfiguration
@EnableConfigurationProperties(RetryProperties.class)
public class RetryAutoConfiguration {

    @Bean
    @ConditionalOnMissingBean(RetryConfig.class)
    public RetryConfig defaultRetryConfig(final RetryProperties properties) {
        IntervalFunction intervalFunction;
        // The flag alone picks the interval function; the multiplier is read only in this branch,
        // so with backoff off its value has no effect.
        if (properties.isEnableExponentialBackoff()) {
            intervalFunction = IntervalFunction.ofExponentialBackoff(properties.getWaitDuration(), properties.getExponentialBackoffMultiplier().doubleValue());
        } else {
            intervalFunction = IntervalFunction.of(properties.getWaitDuration());
        }
        // The attempt count from the properties is used as given, with no range check here.
        return RetryConfig.custom()
                .maxAttempts(properties.getMaxRetryAttempts())
                .intervalFunction(intervalFunction)
                .build();
    }

    @Bean
    @ConditionalOnMissingBean(RetryHelper.class)
    public RetryHelper retryHelper(final RetryConfig defaultRetryConfig) {
        return new RetryHelper(defaultRetryConfig);
    }

}
