/*
 * Exposes three HTTP calls under /api/v1/calendar that pass their parameters unchanged to
 * MailCalendarService and return its result as the response. Email, day and event id arrive as
 * query parameters; only event creation takes a JSON body, and deletion answers with an empty
 * body. accountType, eventId and both deletion modes are optional and reach the service as null
 * when absent.
 */
package ru.brinotia.dion.rooms.ewsadapter.api;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import ru.brinotia.dion.rooms.ewsadapter.api.model.CancellationMode;
import ru.brinotia.dion.rooms.ewsadapter.api.model.DeletionMode;
import ru.brinotia.dion.rooms.ewsadapter.api.model.MailCalendar;
import ru.brinotia.dion.rooms.ewsadapter.api.model.MailCalendar.MailEvent;
import ru.brinotia.dion.rooms.ewsadapter.service.MailCalendarService;

/**
 * HTTP API календаря почтового ящика.
 */
@RestController
@RequestMapping("/api/v1/calendar")
@RequiredArgsConstructor
public class MailCalendarController {

    /**
     * Injected through the Lombok constructor; every handler here delegates to it.
     */
    private final MailCalendarService mailCalendarService;

    /**
     * События почтового ящика за день.
     *
     * @param from день в формате ISO, например 2026-12-17
     */
    @GetMapping
    public MailCalendar getCalendar(@RequestParam String email,
                                    @RequestParam(required = false) String accountType,
                                    @RequestParam String from) {
        // Spring does not check the format of from here; the string reaches the service exactly as
        // sent.
        return mailCalendarService.getCalendar(email, accountType, from);
    }

    /**
     * Бронирует событие на сегодня или, с eventId, меняет это событие.
     */
    @PostMapping("/events")
    public MailEvent createEvent(@RequestParam String email,
                                 @RequestParam(required = false) String accountType,
                                 @RequestParam(required = false) String eventId,
                                 @RequestBody MailEvent event) {
        // Spring binds the JSON body to MailEvent before this call runs.
        return mailCalendarService.createEvent(email, accountType, eventId, event);
    }

    /**
     * Удаляет событие. Неизвестный режим считается не заданным.
     */
    @DeleteMapping("/events")
    public void deleteEvent(@RequestParam String eventId,
                            @RequestParam(required = false) DeletionMode deletionMode,
                            @RequestParam(required = false) CancellationMode cancellationMode) {
        // Both modes arrive already converted to their enums, or as null when the parameter is
        // absent.
        mailCalendarService.deleteEvent(eventId, deletionMode, cancellationMode);
    }
}
