/*
 * Registers a Spring converter from String to CancellationMode; both the direct method and the
 * Converter entry delegate to CancellationMode.fromId, so every parsing rule, including null
 * handling, lives there.
 */
package ru.brinotia.dion.rooms.ewsadapter.service;

import jakarta.annotation.Nullable;

import org.springframework.core.convert.converter.Converter;
import org.springframework.stereotype.Component;

import ru.brinotia.dion.rooms.ewsadapter.api.model.CancellationMode;

@Component
public class CancellationModeConverter implements Converter<String, CancellationMode> {
  public CancellationMode toCancellationMode(@Nullable String cancellationMode) {
    return CancellationMode.fromId(cancellationMode);
  }

  @Override
  public CancellationMode convert(@Nullable String source) {
    return toCancellationMode(source);
  }
}
