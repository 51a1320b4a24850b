/*
 * Requires HTTP Basic login with the ADMIN role for two actuator endpoints and leaves every other
 * request open. The single user is built from Spring Boot's spring.security.user settings.
 */
package ru.brinotia.dion.rooms.ewsadapter.configuration;

import org.springframework.boot.autoconfigure.security.SecurityProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.Customizer;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.annotation.web.configurers.AbstractHttpConfigurer;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.provisioning.InMemoryUserDetailsManager;
import org.springframework.security.web.SecurityFilterChain;
import org.springframework.util.StringUtils;

/**
 * Конфигуратор для безопасности.
 *
 */
@Configuration
@EnableWebSecurity
public class SecurityConfiguration {

    /**
     * hasRole adds the "ROLE_" prefix, so this checks the authority ROLE_ADMIN.
     */
    private static final String ADMIN_ROLE = "ADMIN";

    /**
     * Переопределение конфигурации.
     *
     * @param security Конфигуратор для безопасности
     * @return {@link DefaultSecurityFilterChain}
     */
    @Bean
    public SecurityFilterChain securityFilterChain(HttpSecurity security) throws Exception {
        // Matchers are tried in order and the first match wins, so anyRequest().permitAll() must
        // stay last or it would open the two endpoints. CSRF is disabled, so clients making
        // non-GET calls need no token.
        security.authorizeHttpRequests(registry -> registry
                        .requestMatchers("/actuator/configprops").hasRole(ADMIN_ROLE)
                        .requestMatchers("/actuator/env").hasRole(ADMIN_ROLE)
                        .anyRequest().permitAll()
                )
                .httpBasic(Customizer.withDefaults())
                .csrf(AbstractHttpConfigurer::disable);
        return security.build();
    }

    /**
     * Конфигурация данных пользователя в памяти.
     *
     * @param properties Свойства для управления безопасностью
     * @return In-memory реализация {@link UserDetailsService}
     */
    @Bean
    public InMemoryUserDetailsManager inMemoryUserDetailsManager(SecurityProperties properties) {
        // Spring Boot fills these from spring.security.user.*. When no password is set, it
        // generates a random one at startup.
        var user = properties.getUser();
        var roles = user.getRoles();
        // "{noop}" tells the delegating password encoder that the stored password is plain text.
        // roles() adds the ROLE_ prefix, so this user reaches the protected endpoints only if its
        // roles include ADMIN.
        return new InMemoryUserDetailsManager(
                User.withUsername(user.getName())
                        .password("{noop}" + user.getPassword())
                        .roles(StringUtils.toStringArray(roles))
                        .build()
        );
    }
}
