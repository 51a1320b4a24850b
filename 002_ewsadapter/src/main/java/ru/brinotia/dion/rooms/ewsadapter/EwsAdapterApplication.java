/*
 * Starts the adapter as a Spring Boot application; the properties scan registers the
 * @ConfigurationProperties classes found under this package as beans.
 */
package ru.brinotia.dion.rooms.ewsadapter;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.properties.ConfigurationPropertiesScan;

@SpringBootApplication
@ConfigurationPropertiesScan
public class EwsAdapterApplication {

    public static void main(String[] args) {
        SpringApplication.run(EwsAdapterApplication.class, args);
    }
}
