package ru.brinotia.dion.rooms.ewsadapter.service.sync;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Логирует процесс синхронизации, что бы потом можно было посмотреть и разобраться, как был обработан запрос.
 */
public class AuditLogger {

    /**
     * A fixed logger name lets the audit trail be routed separately. Events appear only when
     * "AUDIT" is enabled at debug.
     */
    private static final Logger audit = LoggerFactory.getLogger("AUDIT");

    private AuditLogger() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * Логируем событие
     *
     * @param email     пользователь
     * @param eventDesc событие в виде строки
     */
    public static void logReadEvent(String email, String eventDesc) {
        audit.debug("[{}] Read event: {}", email, eventDesc);
    }
}
