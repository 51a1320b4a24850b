/*
 * Exposes the expiry times of the TLS certificates configured for the "calendar" gRPC client
 * channel as Micrometer gauges. After construction, bind reads the channel's negotiation type and
 * security settings and, only for TLS with settings present, parses the client chain and the trust
 * collection and registers one gauge for each. Any failure is logged and swallowed, so startup
 * goes on.
 */
package ru.brinotia.dion.rooms.ewsadapter.service;

import static java.lang.String.format;
import static java.util.Objects.isNull;
import static java.util.Objects.nonNull;

import io.micrometer.core.instrument.Gauge;
import io.micrometer.core.instrument.MeterRegistry;
import io.micrometer.core.instrument.Tags;

import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;

import lombok.RequiredArgsConstructor;
import lombok.SneakyThrows;
import lombok.extern.slf4j.Slf4j;

import net.devh.boot.grpc.client.config.GrpcChannelsProperties;
import net.devh.boot.grpc.client.config.NegotiationType;

import org.springframework.core.io.Resource;
import org.springframework.stereotype.Component;

@Slf4j
@Component
@RequiredArgsConstructor
public class CertificateMetricsBinder {
  private final GrpcChannelsProperties channelsProperties;
  private final MeterRegistry meterRegistry;

  @PostConstruct
  public void bind() {
    try {
      var channelProperties = channelsProperties.getChannel("calendar");
      var negotiationType = channelProperties.getNegotiationType();
      var securityProperties = channelProperties.getSecurity();
      // Plaintext channels or channels without security settings carry no certificates, so nothing
      // is registered.
      if (negotiationType == NegotiationType.TLS && nonNull(securityProperties)) {
        registerCertificateExpiration(securityProperties.getCertificateChain(), CertificateType.CLIENT);
        registerCertificateExpiration(securityProperties.getTrustCertCollection(), CertificateType.TRUST);
      }
    } catch (Exception e) {
      // Both registrations share this try, so a failure on the client certificate also skips the
      // trust gauge.
      log.warn("Failed to bind certificate metrics", e);
    }
  }

  /**
   * SneakyThrows lets IOException and CertificateException escape undeclared; bind catches them.
   */
  @SneakyThrows
  private void registerCertificateExpiration(Resource certData, CertificateType type) {
    if (isNull(certData)) return;

    try (var is = certData.getInputStream()) {
      // generateCertificate parses only the first certificate in the stream, so for a chain just
      // the leading certificate is tracked.
      var cert = (X509Certificate) CertificateFactory
              .getInstance("X.509")
              .generateCertificate(is);
      // supplier keeps a strong reference to the certificate
      Gauge.builder(
              format("security.%s.x509.expiration", type.name().toLowerCase()),
              () -> cert.getNotAfter().toInstant().getEpochSecond()
          )
          .baseUnit(TimeUnit.SECONDS.name().toLowerCase())
          .tags(Tags.of("subjectDN", cert.getSubjectX500Principal().getName()))
          .register(meterRegistry);
    }
  }

  /**
   * The lowercased name forms the metric name: CLIENT yields security.client.x509.expiration,
   * valued in epoch seconds.
   */
  private enum CertificateType {
    CLIENT, TRUST
  }
}
