package ru.brinotia.dion.rooms.ewsadapter.api.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.List;
import java.util.Optional;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import microsoft.exchange.webservices.data.property.complex.Attendee;
import microsoft.exchange.webservices.data.property.complex.recurrence.pattern.Recurrence;

/**
 * Представляет набор событий в календаре.
 *
 * @param events список событий
 */
public record MailCalendar (
        @JsonProperty("events") List<MailEvent> events
) {

    /**
     * Возвращает размер списка событий.
     *
     * @return размер списка событий
     */
    public int getEventsSize() {
        return Optional.ofNullable(events)
                .map(List::size)
                .orElse(0);
    }

    /**
     * Представляет событие по данным из Microsoft Exchange.
     */
    @Getter
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class MailEvent {

        /** Идентификатор события */
        @JsonProperty("id")
        private String id;

        /** Дата и время начала события */
        @Setter
        @JsonIgnore
        private LocalDateTime dateTimeStart;

        @Setter
        @JsonIgnore
        private LocalDateTime dateTimeEnd;

        /** Время начала события */
        @JsonProperty("dateStart")
        private LocalTime dateStart;

        /** Время конца события */
        @JsonProperty("dateEnd")
        private LocalTime dateEnd;

        /** Название события */
        @JsonProperty("eventTitle")
        private String eventTitle;

        /** Местоположение события */
        @JsonProperty("place")
        private String place;

        /** Организатор события */
        @JsonProperty("owner")
        private String owner;

        @JsonIgnore
        private String ownerEmail;

        /** Тип события */
        @JsonIgnore
        private String appointmentType;

        @JsonIgnore
        private String meetingResponse;

        /** Флаг отмены */
        @JsonIgnore
        private Boolean cancelled;

        @JsonIgnore
        private Boolean allDayEvent;

        /** Идентификатор события во всех календарях */
        @JsonIgnore
        private String iCalUid;

        /** Обязательные участники встречи */
        @JsonIgnore
        private List<Attendee> requiredAttendees;

        /** Опциональные участники встречи */
        @JsonIgnore
        private List<Attendee> optionalAttendees;

        /** Объект повторения события */
        @JsonIgnore
        private Recurrence recurrence;

        @JsonIgnore
        private String body;

        @JsonIgnore
        private boolean failed;

        /**
         * Конструктор событие.
         *
         * @param id          уникальный идентификатор события
         * @param dateStart   время начала события
         * @param dateEnd     время конца события
         * @param eventTitle  название события
         * @param place       местоположение события
         * @param owner       организатор события
         */
        @JsonCreator
        public MailEvent(
                @JsonProperty("id") String id,
                @JsonProperty("dateStart") LocalTime dateStart,
                @JsonProperty("dateEnd") LocalTime dateEnd,
                @JsonProperty("eventTitle") String eventTitle,
                @JsonProperty("place") String place,
                @JsonProperty("owner") String owner
        ) {
            this.id = id;
            this.dateStart = dateStart;
            this.dateEnd = dateEnd;
            this.eventTitle = eventTitle;
            this.place = place;
            this.owner = owner;
        }

        @Override
        public String toString() {
            return "MailEvent{" +
                    "id='" + id + '\'' +
                    ", dateTimeStart=" + dateTimeStart +
                    ", dateTimeEnd=" + dateTimeEnd +
                    ", subject='" + eventTitle + '\'' +
                    ", location='" + place + '\'' +
                    ", organizer='" + owner +
                    "', appointmentType='" + appointmentType + '\'' +
                    ", cancelled=" + cancelled +
                    ", iCalUid='" + iCalUid + '\'' +
                    '}';
        }
    }
}
