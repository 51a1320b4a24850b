/*
 * Binds the exchange.sync properties into a tree of top-level switches and domains plus one nested
 * object per area: instruction, calendar, notification, subscription, status and metrics. The
 * nested objects hold pool sizes, delays, rates and thresholds, each with a default. After
 * binding, the bean logs itself. As a Spring Validator it checks its own domain settings, and it
 * does nothing while sync is disabled.
 */
package ru.brinotia.dion.rooms.ewsadapter.configuration.properties;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.PostConstruct;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.util.CollectionUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

@Getter
@ToString
@Setter
@ConfigurationProperties("exchange.sync")
public class SyncProperties implements Validator {

    @Getter(value = AccessLevel.NONE)
    private static final Logger logger = LoggerFactory.getLogger(SyncProperties.class);

    /**
     * Off by default, and while it is false validate reports nothing, so blank domain settings are
     * accepted.
     */
    private boolean enabled = false;
    private String connectorId;
    private String domain;
    /**
     * Empty by default, and validate treats an empty set as no restriction on domain.
     */
    private Set<String> associatedDomains = new HashSet<>();
    /**
     * Nested objects start non-null, so their getters return objects that hold the defaults even
     * when a section is missing from the configuration.
     */
    private Instruction instruction = new Instruction();
    private Calendar calendar = new Calendar();
    private Notification notification = new Notification();
    private Subscription subscription = new Subscription();
    private Status status = new Status();
    private Metrics metrics = new Metrics();

    @PostConstruct
    public void log() {
        logger.info("{}", this);
    }

    @Override
    public boolean supports(@Nonnull Class<?> clazz) {
        return this.getClass().isAssignableFrom(clazz);
    }

    @Override
    public void validate(@Nonnull Object target, @Nonnull Errors errors) {
        if (!enabled) return;

        if (StringUtils.isBlank(domain)) {
            errors.rejectValue(
                    "domain",
                    "domain.required",
                    "EXCHANGE_SYNC_DOMAIN must not be blank"
            );
        } else if (!CollectionUtils.isEmpty(associatedDomains) && !associatedDomains.contains(domain)) {
            errors.rejectValue(
                    "associatedDomains",
                    "associatedDomains.contain.required",
                    String.format("EXCHANGE_SYNC_ASSOCIATED_DOMAINS must contain the %s (EXCHANGE_SYNC_DOMAIN)", domain)
            );
        }
    }

    @Getter
    @ToString
    @Setter
    public static class Instruction {
        private Duration poolingDelay = Duration.ofMillis(100);
    }

    @Getter
    @ToString
    @Setter
    public static class Calendar {
        private int poolSize = 4;
        /**
         * These rates are doubles, so fractional values can be set.
         */
        private double getCalendarPermitsPerSecond = 2.0;
        private double loadItemEventPermitsPerSecond = 4.0;
        private double bookCalendarItemPermitsPerSecond = 4.0;
    }

    @Getter
    @ToString
    @Setter
    public static class Notification {
        private int poolSize = 4;
    }

    @Getter
    @ToString
    @Setter
    public static class Subscription {
        private int poolSize = 4;
        private Duration poolingDelay = Duration.ofMillis(1000);
        private double getEventsPermitsPerSecond = 4.0;
        private double createSubscriptionPermitsPerSecond = 4.0;
        private boolean preInitSubscriptionEnabled = false;
        private boolean processNotificationEventsInBatch = true;
        /**
         * The batch size is paired with the flag above, which turns batch processing on by
         * default.
         */
        private int notificationEventsBatchSize = 15;
    }

    @Getter
    @ToString
    @Setter
    public static class Status {
        private Duration poolingDelay = Duration.ofMillis(5000);
        private boolean autoShutdownEnabled;
        /**
         * The count and duration thresholds default to 20 errors and one minute.
         */
        private int criticalErrorCountThreshold = 20;
        private Duration criticalErrorDurationThreshold = Duration.ofMinutes(1);
    }

    @Getter
    @ToString
    @Setter
    public static class Metrics {
        private boolean enabled = true;
        private Duration poolingDelay = Duration.ofSeconds(10);
    }

}
