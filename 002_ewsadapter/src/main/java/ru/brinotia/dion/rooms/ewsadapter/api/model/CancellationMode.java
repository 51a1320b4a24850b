/*
 * Maps external cancellation-mode identifiers to EWS SendCancellationsMode values; the external id
 * "SendToAll" is translated to the library value SendOnlyToAll.
 */
package ru.brinotia.dion.rooms.ewsadapter.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.annotation.Nullable;

import java.util.Arrays;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import microsoft.exchange.webservices.data.core.enumeration.service.SendCancellationsMode;

import org.apache.commons.lang3.StringUtils;

@Getter
@RequiredArgsConstructor
public enum CancellationMode {
  SEND_TO_NONE("SendToNone", SendCancellationsMode.SendToNone),
  SEND_TO_ALL("SendToAll", SendCancellationsMode.SendOnlyToAll),
  SEND_TO_ALL_AND_SAVE_COPY("SendToAllAndSaveCopy", SendCancellationsMode.SendToAllAndSaveCopy);

  private final String id;
  private final SendCancellationsMode cancellationsMode;

  @Nullable
  public static CancellationMode fromId(@JsonProperty("cancellationMode") String id) {
    // Matching ignores case, so "sendtoall" finds SEND_TO_ALL; a null or unknown id yields null
    // rather than an exception.
    return Arrays.stream(values()).filter(v -> StringUtils.equalsIgnoreCase(v.id, id)).findFirst().orElse(null);
  }

}
