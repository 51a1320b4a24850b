/*
 * Registers a Spring converter from String to DeletionMode; both the direct method and the
 * Converter entry delegate to DeletionMode.fromId, which decides all parsing, including null
 * input.
 */
package ru.brinotia.dion.rooms.ewsadapter.service;

import jakarta.annotation.Nullable;

import org.springframework.core.convert.converter.Converter;
import org.springframework.stereotype.Component;

import ru.brinotia.dion.rooms.ewsadapter.api.model.DeletionMode;

@Component
public class DeletionModeConverter implements Converter<String, DeletionMode> {
  public DeletionMode toDeletionMode(@Nullable String deletionMode) {
    return DeletionMode.fromId(deletionMode);
  }

  @Override
  public DeletionMode convert(@Nullable String source) {
    return toDeletionMode(source);
  }
}
