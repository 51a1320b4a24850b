package ru.brinotia.dion.rooms.ewsadapter.configuration;

import io.swagger.v3.oas.annotations.OpenAPIDefinition;
import io.swagger.v3.oas.annotations.info.Info;

/**
 * Конфигурация OpenAPI.
 *
 */
@OpenAPIDefinition(info =
        @Info(title = "OpenApi спецификация для сервиса Exchange EWS Adapter"))
public class OpenApiConfiguration {
}
