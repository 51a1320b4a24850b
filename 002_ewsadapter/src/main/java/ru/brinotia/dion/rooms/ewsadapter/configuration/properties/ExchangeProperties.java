/*
 * Binds the exchange properties: the server URL and credentials, HTTP connection options, and the
 * pool, timeout and cache settings for body transformation. After construction the bean logs the
 * bound object. Any field left unset keeps the default declared here.
 */
package ru.brinotia.dion.rooms.ewsadapter.configuration.properties;

import java.time.Duration;

import javax.annotation.PostConstruct;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.properties.ConfigurationProperties;

@Getter
@ToString
@Setter
@ConfigurationProperties("exchange")
public class ExchangeProperties {

    @Getter(value = AccessLevel.NONE)
    private static final Logger logger = LoggerFactory.getLogger(ExchangeProperties.class);

    private String url;
    private String domain;
    private String username;
    // kept out of toString so that it never reaches the log
    @ToString.Exclude
    private String password;
    /**
     * A declared default holds only when its key is absent, and a bound value replaces it.
     */
    private boolean useImpersonationAccess = false;
    private int poolSize;
    private boolean usePoolingHttpConnectionManager;
    private boolean verifyHostname = true;
    private boolean preloadFirstClassProperties = false;

    /**
     * Body transformation defaults to a pool of 4, a 10 second timeout, a cache size of 1,000 and
     * a cache duration of 30 seconds.
     */
    private int bodyTransformationPoolSize = 4;
    private Duration bodyTransformationTimeout = Duration.ofSeconds(10);

    private boolean bodyTransformationCacheEnabled = true;
    private int bodyTransformationCacheMaximumSize = 1_000;
    private Duration bodyTransformationCacheDuration = Duration.ofSeconds(30);

    @PostConstruct
    public void log() {
        logger.info("{}", this);
    }

}
