/*
 * Immutable participant record serialized as the JSON fields fullName and email.
 */
package ru.brinotia.dion.rooms.ewsadapter.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public record MailParticipant(
        @JsonProperty("fullName") String fullName,
        @JsonProperty("email") String email) {
}
