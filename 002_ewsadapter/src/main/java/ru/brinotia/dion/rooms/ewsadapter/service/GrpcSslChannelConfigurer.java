/*
 * Adds TLS settings to Netty-based gRPC client channels from the Spring channel properties as each
 * channel is built. For a channel set to TLS negotiation it adds client key material, then trust,
 * then optional ciphers and protocols, and sets the built SSL context on the builder. The
 * grpc.verify-hostname-enabled flag chooses between using the configured trust sources directly
 * and a wrapped trust manager that checks the certificate chain without the host name. Builders of
 * other types are logged and left alone, and channels without TLS negotiation are not changed.
 */
package ru.brinotia.dion.rooms.ewsadapter.service;

import io.grpc.ManagedChannelBuilder;
import io.grpc.netty.shaded.io.grpc.netty.GrpcSslContexts;
import io.grpc.netty.shaded.io.grpc.netty.NettyChannelBuilder;
import io.grpc.netty.shaded.io.netty.handler.ssl.SslContextBuilder;
import io.grpc.netty.shaded.io.netty.handler.ssl.SslProvider;

import java.io.InputStream;
import java.net.Socket;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Objects;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509ExtendedTrustManager;
import javax.net.ssl.X509TrustManager;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import net.devh.boot.grpc.client.channelfactory.GrpcChannelConfigurer;
import net.devh.boot.grpc.client.config.GrpcChannelProperties;
import net.devh.boot.grpc.client.config.GrpcChannelsProperties;
import net.devh.boot.grpc.client.config.NegotiationType;
import net.devh.boot.grpc.common.security.KeyStoreUtils;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.Resource;
import org.springframework.stereotype.Component;

@Component
@RequiredArgsConstructor
@Slf4j
public class GrpcSslChannelConfigurer implements GrpcChannelConfigurer {
    /**
     * Holds the per-channel settings, looked up by the channel name passed to accept.
     */
    private final GrpcChannelsProperties channelsProperties;

    /**
     * Set by field injection. The Lombok constructor covers only final fields, so Spring sets this
     * flag after construction.
     */
    @Value("${grpc.verify-hostname-enabled}")
    private boolean verifyHostnameEnabled;

    @Override
    public void accept(ManagedChannelBuilder<?> builder, String name) {
        // Only NettyChannelBuilder offers sslContext. Other builders get a warning and no TLS
        // setup.
        if (!(builder instanceof NettyChannelBuilder nettyChannelBuilder)) {
            log.warn("Skip configure security channel for {}", builder.getClass().getName());
            return;
        }

        final GrpcChannelProperties properties = this.channelsProperties.getChannel(name);
        // Plaintext and other negotiation types leave the builder unchanged.
        if (properties.getNegotiationType() == NegotiationType.TLS) {
            final GrpcChannelProperties.Security security = properties.getSecurity();
            final SslContextBuilder sslContextBuilder = GrpcSslContexts.forClient();
            // Key material is added first, then trust, then cipher and protocol limits, each step
            // adding to the same SslContextBuilder.
            configureClientAuth(security, sslContextBuilder);
            configureTrust(verifyHostnameEnabled, security, sslContextBuilder);
            // Null or empty cipher lists and protocol arrays leave the library defaults in place.
            if (security.getCiphers() != null && !security.getCiphers().isEmpty()) {
                sslContextBuilder.ciphers(security.getCiphers());
            }
            if (security.getProtocols() != null && security.getProtocols().length > 0) {
                sslContextBuilder.protocols(security.getProtocols());
            }
            try {
                // A build failure is rethrown as IllegalStateException.
                nettyChannelBuilder.sslContext(sslContextBuilder.build());
            } catch (final SSLException e) {
                throw new IllegalStateException("Failed to create ssl context for grpc client", e);
            }
        }
    }

    /**
     * Does nothing unless client auth is enabled. A private key takes precedence over a key store
     * and then needs a certificate chain; a key store alone is loaded with its own format and
     * password. Every failure, including the missing-configuration IllegalStateException thrown
     * inside the try, leaves as IllegalArgumentException.
     */
    private static void configureClientAuth(
            GrpcChannelProperties.Security security, SslContextBuilder builder
    ) {
        if (security.isClientAuthEnabled()) {
            try {
                final Resource privateKey = security.getPrivateKey();
                final Resource keyStore = security.getKeyStore();
                if (privateKey != null) {    // is privateKey + certificateChain configuration
                    final Resource keyCertChain = Objects.requireNonNull(security.getCertificateChain(), "certificateChain");
                    final String keyPassword = security.getPrivateKeyPassword();
                    // Both streams are closed once keyManager has read them.
                    try (InputStream keyCertChainInputStream = keyCertChain.getInputStream();
                         InputStream keyInputStream = privateKey.getInputStream()) {
                        builder.keyManager(keyCertChainInputStream, keyInputStream, keyPassword);
                    }
                } else if (keyStore != null) {    // is keyStore configuration
                    builder.keyManager(
                            KeyStoreUtils.loadKeyManagerFactory(
                                    security.getKeyStoreFormat(), keyStore, security.getKeyStorePassword()
                            )
                    );
                } else {
                    throw new IllegalStateException("Neither privateKey nor keyStore configured");
                }
            } catch (final Exception e) {
                throw new IllegalArgumentException("Failed to create SSLContext (PK/Cert)", e);
            }
        }
    }

    /**
     * With hostname verification on, a certificate collection wins over a trust store, and with
     * neither set the builder keeps its default trust. With it off, the JDK provider is selected
     * and trust comes from loadTrustManagerFactory, wrapped by withoutHostnameVerification. Any
     * failure leaves as IllegalArgumentException.
     */
    private static void configureTrust(
            boolean verifyHostname, GrpcChannelProperties.Security security, SslContextBuilder builder
    ) {
        try {
            if (!verifyHostname) { // certificate chain is verified, host name is not
                GrpcSslContexts.configure(builder, SslProvider.JDK);
                builder.trustManager(withoutHostnameVerification(loadTrustManagerFactory(security)));
                return;
            }

            final Resource certTrust = security.getTrustCertCollection();
            final Resource trustStore = security.getTrustStore();
            if (certTrust != null) {
                try (InputStream certTrustInputStream = certTrust.getInputStream()) {
                    builder.trustManager(certTrustInputStream);
                }
            } else if (trustStore != null) {
                builder.trustManager(
                        KeyStoreUtils.loadTrustManagerFactory(
                                security.getTrustStoreFormat(), trustStore, security.getTrustStorePassword()
                        )
                );
            }
        } catch (final Exception e) {
            throw new IllegalArgumentException("Failed to create SSLContext (TrustStore)", e);
        }
    }

    /**
     * A trust store is used only when no certificate collection is set. A certificate collection
     * is loaded into an empty in-memory key store under the aliases cert-0, cert-1 and so on; for
     * example, a file of three certificates gives cert-0 to cert-2. With neither set, the key
     * store stays null and init(null) makes the factory use the JDK's default trust material.
     */
    private static TrustManagerFactory loadTrustManagerFactory(GrpcChannelProperties.Security security) throws Exception {
        final Resource certTrust = security.getTrustCertCollection();
        final Resource trustStore = security.getTrustStore();
        if (certTrust == null && trustStore != null) {
            return KeyStoreUtils.loadTrustManagerFactory(
                    security.getTrustStoreFormat(), trustStore, security.getTrustStorePassword()
            );
        }
        KeyStore keyStore = null;
        if (certTrust != null) {
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // A key store must be loaded before entries can be added. A null stream and a null
            // password create it empty.
            keyStore.load(null, null);
            try (InputStream certTrustInputStream = certTrust.getInputStream()) {
                int index = 0;
                for (Certificate certificate : CertificateFactory.getInstance("X.509").generateCertificates(certTrustInputStream)) {
                    keyStore.setCertificateEntry("cert-" + index++, certificate);
                }
            }
        }
        final TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore);
        return factory;
    }

    /**
     * Takes the first X509TrustManager the factory offers, and fails with IllegalStateException if
     * there is none.
     */
    private static TrustManager withoutHostnameVerification(TrustManagerFactory factory) {
        final X509TrustManager delegate = Arrays.stream(factory.getTrustManagers())
                .filter(X509TrustManager.class::isInstance)
                .map(X509TrustManager.class::cast)
                .findFirst()
                .orElseThrow(() -> new IllegalStateException("No X509TrustManager available"));
        // Every overload forwards to the delegate's two-argument check. The socket and engine
        // arguments are dropped, so the check covers only the chain and the auth type.
        return new X509ExtendedTrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket) throws CertificateException {
                delegate.checkClientTrusted(chain, authType);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket) throws CertificateException {
                delegate.checkServerTrusted(chain, authType);
            }

            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine engine) throws CertificateException {
                delegate.checkClientTrusted(chain, authType);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine engine) throws CertificateException {
                delegate.checkServerTrusted(chain, authType);
            }

            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                delegate.checkClientTrusted(chain, authType);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                delegate.checkServerTrusted(chain, authType);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return delegate.getAcceptedIssuers();
            }
        };
    }
}
