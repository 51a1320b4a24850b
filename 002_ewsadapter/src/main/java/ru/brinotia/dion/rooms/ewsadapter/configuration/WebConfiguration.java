/*
 * Registers every Converter bean in the context with Spring MVC. This lets those types be bound
 * from request parameters and path variables.
 */
package ru.brinotia.dion.rooms.ewsadapter.configuration;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.context.annotation.Configuration;
import org.springframework.core.convert.converter.Converter;
import org.springframework.format.FormatterRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Конфигуратор для web-компонентов.
 *
 */
@Configuration
@RequiredArgsConstructor
public class WebConfiguration implements WebMvcConfigurer {

    private final List<Converter<?, ?>> converters;

    @Override
    public void addFormatters(FormatterRegistry registry) {
        // Each converter is registered by its declared source and target types.
        converters.forEach(registry::addConverter);
    }
}
