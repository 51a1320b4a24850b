/*
 * Builds the beans that talk to Exchange Web Services: HTTP connection managers, prototype
 * ExchangeService clients, suppliers and pools of those clients, a version reporter, and an
 * executor and cache for body transformation. There are two parallel chains. The plain chain uses
 * "httpConnectionManager", which is pooled or single-connection depending on a property. The
 * subscription chain always uses the pooled "httpPoolingConnectionManager". Each supplier creates
 * clients by calling a prototype bean method, and one pool size property sets both the HTTP
 * connection limits and the size of each ExchangeServicePool.
 */
package ru.brinotia.dion.rooms.ewsadapter.configuration;

import static org.springframework.beans.factory.config.ConfigurableBeanFactory.SCOPE_PROTOTYPE;

import com.github.benmanes.caffeine.cache.Cache;
import com.github.benmanes.caffeine.cache.Caffeine;

import io.micrometer.core.instrument.MeterRegistry;
import io.micrometer.core.instrument.binder.cache.CaffeineCacheMetrics;
import io.micrometer.core.instrument.binder.httpcomponents.PoolingHttpClientConnectionManagerMetricsBinder;
import io.micrometer.core.instrument.binder.jvm.ExecutorServiceMetrics;

import java.net.URI;
import java.security.GeneralSecurityException;
import java.util.EnumSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

import lombok.SneakyThrows;

import microsoft.exchange.webservices.data.core.EwsSSLProtocolSocketFactory;
import microsoft.exchange.webservices.data.core.ExchangeService;
import microsoft.exchange.webservices.data.core.enumeration.misc.ExchangeVersion;
import microsoft.exchange.webservices.data.core.enumeration.misc.TraceFlags;
import microsoft.exchange.webservices.data.credential.WebCredentials;
import microsoft.exchange.webservices.data.misc.EwsTraceListener;

import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.HttpClientConnectionManager;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.NoopHostnameVerifier;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.ssl.SSLContexts;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;
import org.springframework.context.annotation.Scope;

import ru.brinotia.dion.rooms.ewsadapter.configuration.properties.ExchangeProperties;
import ru.brinotia.dion.rooms.ewsadapter.exception.EwsPoolException;
import ru.brinotia.dion.rooms.ewsadapter.service.exchange.ExchangeServicePool;
import ru.brinotia.dion.rooms.ewsadapter.service.exchange.ExchangeVersionReporter;
import ru.brinotia.dion.rooms.ewsadapter.service.exchange.HttpExchangeService;

@Configuration
public class ExchangeConfiguration {

  /**
   * Prototype scope makes the container build a new client on every request, so each pooled client
   * is a separate object, while all of them share the one connection manager passed in.
   */
  @Bean
  @Scope(SCOPE_PROTOTYPE)
  public ExchangeService exchangeService(
      @Qualifier("httpConnectionManager") HttpClientConnectionManager httpClientConnectionManager,
      ExchangeProperties exchangeProperties,
      MeterRegistry meterRegistry,
      @Value("${exchange.domain.auth.enabled}") boolean domainAuthEnabled,
      @Value("${exchange.logs.enabled}") boolean logsEnabled) {
    return createExchangeService(httpClientConnectionManager, exchangeProperties, meterRegistry, domainAuthEnabled, logsEnabled);
  }

  /**
   * Marked primary, so any injection point that asks for an unqualified ExchangeService, such as
   * exchangeServiceVersion below, receives this subscription variant built on the always-pooling
   * connection manager.
   */
  @Bean
  @Scope(SCOPE_PROTOTYPE)
  @Primary
  public ExchangeService exchangeSubscriptionService(
      @Qualifier("httpPoolingConnectionManager") HttpClientConnectionManager httpClientConnectionManager,
      ExchangeProperties exchangeProperties,
      MeterRegistry meterRegistry,
      @Value("${exchange.domain.auth.enabled}") boolean domainAuthEnabled,
      @Value("${exchange.logs.enabled}") boolean logsEnabled) {

    return createExchangeService(httpClientConnectionManager, exchangeProperties, meterRegistry, domainAuthEnabled, logsEnabled);
  }

  @SneakyThrows
  public ExchangeService createExchangeService(HttpClientConnectionManager manager,
                                               ExchangeProperties exchangeProperties,
                                               MeterRegistry meterRegistry,
                                               @Value("${exchange.domain.auth.enabled}") boolean domainAuthEnabled,
                                               @Value("${exchange.logs.enabled}") boolean logsEnabled) {
    // The protocol version is fixed at Exchange2010_SP2, and the meter registry is handed to the
    // client together with the connection manager.
    ExchangeService exchangeService = new HttpExchangeService(ExchangeVersion.Exchange2010_SP2, manager, meterRegistry);
    exchangeService.setUrl(new URI(exchangeProperties.getUrl()));
    // When domain authentication is off, the domain argument is null, so a configured domain value
    // is not used at all.
    exchangeService.setCredentials(
        new WebCredentials(
            exchangeProperties.getUsername(),
            exchangeProperties.getPassword(),
            domainAuthEnabled ? exchangeProperties.getDomain() : null)
    );
    // Tracing records HTTP headers and full bodies of requests and responses through a new
    // EwsTraceListener per client; with logging disabled, the library's default trace settings
    // stay in place.
    if (logsEnabled) {
      exchangeService.setTraceEnabled(true);
      exchangeService.setTraceFlags(EnumSet.of(
          TraceFlags.EwsRequestHttpHeaders,
          TraceFlags.EwsRequest,
          TraceFlags.EwsResponseHttpHeaders,
          TraceFlags.EwsResponse));
      exchangeService.setTraceListener(new EwsTraceListener());
    }
    return exchangeService;
  }

  /**
   * Connection manager for the plain chain. With pooling enabled, the per-route and total limits
   * both equal poolSize, so a single Exchange host can use every connection; for example, poolSize
   * 20 allows 20 concurrent requests to it. Otherwise a BasicHttpClientConnectionManager serves
   * only one connection at a time to every client that shares it.
   */
  @Bean
  @Qualifier("httpConnectionManager")
  public HttpClientConnectionManager httpConnectionManager(ExchangeProperties exchangeProperties, MeterRegistry meterRegistry) {
    var registry = buildConnectionRegistry(exchangeProperties.isVerifyHostname());
    if (exchangeProperties.isUsePoolingHttpConnectionManager()) {
      var manager = new PoolingHttpClientConnectionManager(registry);
      manager.setDefaultMaxPerRoute(exchangeProperties.getPoolSize());
      manager.setMaxTotal(exchangeProperties.getPoolSize());
      // The pool name "ews-connection-pool" keeps these metrics apart from the subscription pool
      // registered below.
      new PoolingHttpClientConnectionManagerMetricsBinder(manager, "ews-connection-pool", new String[0])
              .bindTo(meterRegistry);

      return manager;
    }
    return new BasicHttpClientConnectionManager(registry);
  }

  /**
   * Same pooled setup as above but unconditional, so subscription clients get concurrent
   * connections whatever the usePoolingHttpConnectionManager setting is.
   */
  @Bean
  @Qualifier("httpPoolingConnectionManager")
  public HttpClientConnectionManager httpPoolingConnectionManager(ExchangeProperties exchangeProperties, MeterRegistry meterRegistry) {
    var registry = buildConnectionRegistry(exchangeProperties.isVerifyHostname());
    var manager = new PoolingHttpClientConnectionManager(registry);
    manager.setDefaultMaxPerRoute(exchangeProperties.getPoolSize());
    manager.setMaxTotal(exchangeProperties.getPoolSize());
    new PoolingHttpClientConnectionManagerMetricsBinder(manager, "ews-subscription-connection-pool", new String[0])
            .bindTo(meterRegistry);

    return manager;
  }

  /**
   * Maps http to a plain socket factory, and maps https to either the library's EWS factory or an
   * Apache factory with hostname checking switched off.
   */
  protected Registry<ConnectionSocketFactory> buildConnectionRegistry(boolean verifyHostname) {
    try {
      // without verification every host name is accepted, certificates are still checked against the default trust store
      var sslFactory = verifyHostname ? EwsSSLProtocolSocketFactory.build(null) :
              new SSLConnectionSocketFactory(
                      SSLContexts.createDefault(),
                      NoopHostnameVerifier.INSTANCE
              );

      return RegistryBuilder
              .<ConnectionSocketFactory>create()
              .register("http", new PlainConnectionSocketFactory())
              .register("https", sslFactory)
              .build();
    } catch (GeneralSecurityException e) {
      // Turning the security failure into an unchecked exception makes creation of the connection
      // manager bean fail, and with it context startup.
      throw new IllegalStateException("Could not initialize ConnectionSocketFactory instances for HttpClientConnectionManager", e);
    }
  }

  /**
   * The pool size equals the HTTP pool size, so when pooling is on there is one connection slot
   * for each pooled client.
   */
  @Bean
  @Qualifier("exchangeServicePool")
  public ExchangeServicePool exchangeServicePool(ExchangeProperties exchangeProperties,
                                                 @Qualifier("exchangeServiceFactory") Supplier<ExchangeService> exchangeServiceFactory) {
    return new ExchangeServicePool(exchangeProperties.getPoolSize(), exchangeServiceFactory);
  }

  @Bean
  @Qualifier("exchangeSubscriptionServicePool")
  public ExchangeServicePool exchangeSubscriptionServicePool(ExchangeProperties exchangeProperties,
                                                             @Qualifier("exchangeSubscriptionServiceFactory") Supplier<ExchangeService> exchangeSubscriptionServiceFactory) {
    return new ExchangeServicePool(exchangeProperties.getPoolSize(), exchangeSubscriptionServiceFactory);
  }

  @Bean
  @Qualifier("exchangeServiceFactory")
  public Supplier<ExchangeService> exchangeServiceFactory(
      @Qualifier("httpConnectionManager") HttpClientConnectionManager httpClientConnectionManager,
      ExchangeProperties exchangeProperties,
      MeterRegistry meterRegistry,
      @Value("${exchange.domain.auth.enabled}") boolean domainAuthEnabled,
      @Value("${exchange.logs.enabled}") boolean logsEnabled) {

    return () -> {
      try {
        return exchangeService(httpClientConnectionManager, exchangeProperties, meterRegistry, domainAuthEnabled, logsEnabled);
      } catch (Exception e) {
        throw new EwsPoolException(e);
      }
    };
  }

  /**
   * Mirrors the factory above for the subscription chain; each get() builds a new client on the
   * pooling connection manager.
   */
  @Bean
  @Qualifier("exchangeSubscriptionServiceFactory")
  public Supplier<ExchangeService> exchangeSubscriptionServiceFactory(
          @Qualifier("httpPoolingConnectionManager") HttpClientConnectionManager httpClientConnectionManager,
          ExchangeProperties exchangeProperties,
          MeterRegistry meterRegistry,
          @Value("${exchange.domain.auth.enabled}") boolean domainAuthEnabled,
          @Value("${exchange.logs.enabled}") boolean logsEnabled) {

    return () -> {
      try {
        return exchangeSubscriptionService(httpClientConnectionManager, exchangeProperties, meterRegistry, domainAuthEnabled, logsEnabled);
      } catch (Exception e) {
        throw new EwsPoolException(e);
      }
    };
  }

  /**
   * Receives the primary ExchangeService, so version reporting runs through a subscription-chain
   * client.
   */
  @Bean
  public ExchangeVersionReporter exchangeServiceVersion(MeterRegistry meterRegistry, ExchangeService exchangeService,
                                                        ExchangeProperties exchangeProperties) {
    return new ExchangeVersionReporter(meterRegistry, exchangeService, exchangeProperties);
  }

  /**
   * Fixed-size thread pool sized from configuration; ExecutorServiceMetrics wraps it and publishes
   * executor metrics under "body-transformation".
   */
  @Bean
  @Qualifier("bodyTransformationExecutorService")
  public ExecutorService bodyTransformationExecutorService(ExchangeProperties exchangeProperties, MeterRegistry meterRegistry) {
    return ExecutorServiceMetrics.monitor(
        meterRegistry,
        Executors.newFixedThreadPool(exchangeProperties.getBodyTransformationPoolSize()),
        "body-transformation"
    );
  }

  /**
   * String-to-string cache bounded by a maximum entry count, with each entry expiring a configured
   * duration after it is written; recordStats is required for the hit and miss metrics of
   * CaffeineCacheMetrics to carry values.
   */
  @Bean
  @Qualifier("bodyTransformationCache")
  public Cache<String, String> bodyTransformationCache(ExchangeProperties exchangeProperties, MeterRegistry meterRegistry) {
    return CaffeineCacheMetrics.monitor(
        meterRegistry,
        Caffeine.newBuilder()
            .maximumSize(exchangeProperties.getBodyTransformationCacheMaximumSize())
            .expireAfterWrite(exchangeProperties.getBodyTransformationCacheDuration())
            .recordStats()
            .build(),
        "bodyTransformation"
    );
  }

}
