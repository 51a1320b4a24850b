/*
 * Maps external deletion-mode identifiers to EWS DeleteMode values; for example,
 * "MoveToDeleteFolder" becomes MoveToDeletedItems.
 */
package ru.brinotia.dion.rooms.ewsadapter.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.annotation.Nullable;

import java.util.Arrays;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import microsoft.exchange.webservices.data.core.enumeration.service.DeleteMode;

import org.apache.commons.lang3.StringUtils;

@Getter
@RequiredArgsConstructor
public enum DeletionMode {
  HARD("Hard", DeleteMode.HardDelete),
  SOFT("Soft", DeleteMode.SoftDelete),
  MOVE_TO_DELETE_FOLDER("MoveToDeleteFolder", DeleteMode.MoveToDeletedItems);

  private final String id;
  private final DeleteMode deleteMode;

  @Nullable
  public static DeletionMode fromId(@JsonProperty("deletionMode") String id) {
    // Lookup ignores case; a null or unmatched id returns null, so callers have to handle a
    // missing mode themselves.
    return Arrays.stream(values()).filter(v -> StringUtils.equalsIgnoreCase(v.id, id)).findFirst().orElse(null);
  }

}
