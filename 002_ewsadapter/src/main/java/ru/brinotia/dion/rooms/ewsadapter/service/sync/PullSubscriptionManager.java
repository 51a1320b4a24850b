/*
 * Keeps one repeating polling task per mailbox email, and for each email an EWS pull subscription
 * cached by email. subscribe schedules a SubscriptionTask and may create the subscription early on
 * another executor. Each run reuses or creates the cached subscription from the task's last
 * watermark, drains all pending item events, and hands them and the new watermark to
 * CalendarSyncService. An expired subscription or a rejected watermark only drops the cache entry,
 * while a failed creation cancels the task. unsubscribe removes both and then passes a null
 * instruction to the notifier.
 */
package ru.brinotia.dion.rooms.ewsadapter.service.sync;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.RateLimiter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import lombok.SneakyThrows;
import lombok.extern.slf4j.Slf4j;

import microsoft.exchange.webservices.data.core.ExchangeService;
import microsoft.exchange.webservices.data.core.enumeration.misc.ConnectingIdType;
import microsoft.exchange.webservices.data.core.enumeration.misc.error.ServiceError;
import microsoft.exchange.webservices.data.core.enumeration.notification.EventType;
import microsoft.exchange.webservices.data.core.exception.service.remote.ServiceResponseException;
import microsoft.exchange.webservices.data.misc.ImpersonatedUserId;
import microsoft.exchange.webservices.data.notification.GetEventsResults;
import microsoft.exchange.webservices.data.notification.ItemEvent;
import microsoft.exchange.webservices.data.notification.PullSubscription;
import microsoft.exchange.webservices.data.property.complex.ItemId;

import org.apache.commons.lang3.reflect.MethodUtils;
import org.springframework.context.annotation.Lazy;

import ru.brinotia.dion.rooms.ewsadapter.configuration.properties.ExchangeProperties;
import ru.brinotia.dion.rooms.ewsadapter.configuration.properties.SyncProperties;
import ru.brinotia.dion.rooms.ewsadapter.service.EwsCalendarService;

/**
 * Сервис управления подписками pull-уведомлений об изменении событий в почтовых ящиках.
 */
@Slf4j
public class PullSubscriptionManager {

    /**
     * Active pull subscriptions by email
     */
    private final Map<String, PullSubscription> subscriptions = new ConcurrentHashMap<>();
    /**
     * Holds the repeating task for each email. An entry whose future is not cancelled is what
     * subscribe treats as "already subscribed".
     */
    private final Map<String, ScheduledFuture<?>> scheduledTasks = new ConcurrentHashMap<>();
    private final EwsCalendarService exchangeSubscriber;
    private final CalendarSyncService notifier;
    private final SyncProperties syncProperties;
    private final ExchangeProperties exchangeProperties;
    /**
     * Используется для контроля лимита вызовов метода получения событий за период времени
     */
    private final RateLimiter eventsRateLimiter;

    /**
     * Используется для контроля лимита вызовов метода создание подписок за период времени
     */
    private final RateLimiter subscribeRateLimiter;
    /**
     * Delay between the end of one task run and the start of the next, taken from the subscription
     * settings.
     */
    private final long pollingDelayMillis;
    private final ScheduledExecutorService scheduler;
    private final ExecutorService executor;

    private class SubscriptionTask implements Runnable {

        final String connectorId;
        final String email;
        /**
         * Last watermark reached by a fully successful fetch. It is volatile because the suppliers
         * given to submitInstruction may read it later on another thread, and it also seeds any
         * recreated subscription.
         */
        volatile String watermark;

        private SubscriptionTask(String connectorId, String email, String watermark) {
            this.connectorId = connectorId;
            this.email = email;
            this.watermark = watermark;
        }

        @Override
        public void run() {
            // Every Throwable is caught so that a run never ends with an exception, which would
            // stop scheduleWithFixedDelay from running this task again.
            try {
                PullSubscription subscription = getPullSubscription();
                if (subscription != null) {
                    var items = fetchEvents(subscription);
                    notifyEvents(items);
                } else {
                    log.error("No active pull subscription for '{}'", email);
                }
            } catch (Throwable e) {
                // For an expired subscription or an invalid watermark, only the cached
                // subscription is removed. The next run creates a new one from the task's current
                // watermark, and nothing is reported to the notifier.
                if (e instanceof ServiceResponseException ewsError && ewsError.getErrorCode() == ServiceError.ErrorSubscriptionNotFound) {
                    log.warn("Subscription for '{}' has been expired", email);
                    subscriptions.remove(email);
                } else if (e instanceof ServiceResponseException ewsError && ewsError.getErrorCode() == ServiceError.ErrorInvalidWatermark) {
                    log.warn("Invalid watermark for '{}'", email);
                    subscriptions.remove(email);
                } else {
                    // Other failures are logged and reported, and the cached subscription is kept
                    // for the next run.
                    log.error("Failed to get events for '{}'", email, e);
                    notifier.reportFailure(connectorId, email, e);
                }
                // Keep scheduled task active for future retries
            }
        }

        @SneakyThrows
        private Map<String, ItemEvent> fetchEvents(PullSubscription subscription) {
            log.debug("Getting events by (email: '{}' and watermark '{}')", email, subscription.getWaterMark());

            // Events are keyed by item unique id, so a later event for the same item in one drain
            // replaces an earlier one. For example, Created followed by Modified for one item
            // yields only the Modified event.
            Map<String, ItemEvent> items = new HashMap<>();

            // ews-java-api keeps the subscription's service behind a protected getter.
            ExchangeService service = (ExchangeService) MethodUtils.invokeMethod(subscription, true, "getService");
            // Holding the service's monitor keeps setting the impersonated user, setting the
            // anchor header and calling getEvents together. Other code that locks the same service
            // instance therefore cannot interleave its own settings.
            synchronized (service) {
                // Loops while the server reports more events, taking one rate-limiter permit for
                // each getEvents call.
                do {
                    // Дополнительно делаем ограничение rate, поскольку бывает всплески
                    eventsRateLimiter.acquire();

                    if (exchangeProperties.isUseImpersonationAccess()) {
                        service.setImpersonatedUserId(new ImpersonatedUserId(ConnectingIdType.SmtpAddress, email));
                    }
                    service.getHttpHeaders().put("X-AnchorMailbox", email);
                    GetEventsResults events = subscription.getEvents();
                    int size = Iterables.size(events.getItemEvents());
                    if (size > 0) {
                        log.info("Got {} new events by (email: '{}' and watermark '{}')", size, email, subscription.getWaterMark());
                        events.getItemEvents().forEach(ev -> items.put(itemIdOf(ev).getUniqueId(), ev));
                    }
                } while (subscription.isMoreEventsAvailable());
            }
            // Updated only after the whole drain succeeds. If getEvents throws, the task keeps its
            // previous watermark.
            watermark = subscription.getWaterMark();
            return items;
        }

        private void notifyEvents(Map<String, ItemEvent> events) {
            // Even with no events, the notifier still receives the current watermark.
            if (events.isEmpty()) {
                notifier.submitInstruction(connectorId, email, () -> watermark);
            } else {
                if (events.size() > 1 && syncProperties.getSubscription().isProcessNotificationEventsInBatch()) {
                    // Batching needs the flag and at least two events. For example, 7 events with
                    // batch size 3 are sent as 3, 3 and 1, while a single event always goes
                    // through loadItemEvent.
                    List<List<ItemEvent>> partitions = Lists.partition(new ArrayList<>(events.values()), syncProperties.getSubscription().getNotificationEventsBatchSize());
                    partitions.forEach(itemEvents -> {
                        notifier.loadItemEvents(connectorId, email, itemEvents, watermark);
                    });
                } else {
                    events.values().forEach(ev -> notifier.loadItemEvent(connectorId, email, itemIdOf(ev), ev.getEventType(), watermark));
                }

                // Submitted after all events have been handed over. The supplier reads the
                // watermark when it is invoked, not at this point.
                notifier.submitInstruction(connectorId, email, () -> watermark);
            }
        }

        private static ItemId itemIdOf(ItemEvent ev) {
            // Moved events are keyed and loaded by the id the item had before the move.
            return ev.getEventType() == EventType.Moved ? ev.getOldItemId() : ev.getItemId();
        }

        @Nullable
        private PullSubscription getPullSubscription() {
            try {
                // ConcurrentHashMap.computeIfAbsent runs the creation at most once per key at a
                // time, so this call and the pre-init job never both subscribe the same email. A
                // null result stores nothing, and the next run tries again.
                return subscriptions.computeIfAbsent(email, key -> createPullSubscription(key, watermark));
            } catch (Throwable e) {
                log.error("Failed to subscribe to pull notifications by (email '{}')", email, e);
                // A creation failure cancels this task without interrupting it, so polling for
                // this email stops until subscribe is called again.
                dropSubscription(email, false);
                notifier.reportFailure(connectorId, email, e);
                return null;
            }
        }
    }

    public PullSubscriptionManager(EwsCalendarService pullSubscriber,
                                   @Lazy CalendarSyncService notifier,
                                   SyncProperties properties,
                                   ExchangeProperties exchangeProperties,
                                   ScheduledExecutorService scheduler,
                                   ExecutorService executor) {
        this.exchangeSubscriber = pullSubscriber;
        this.notifier = notifier;
        this.scheduler = scheduler;
        this.syncProperties = properties;
        this.exchangeProperties = exchangeProperties;
        // Both rates come from the subscription settings, and each limiter is shared by all
        // emails.
        this.eventsRateLimiter = RateLimiter.create(this.syncProperties.getSubscription().getGetEventsPermitsPerSecond());
        this.subscribeRateLimiter = RateLimiter.create(this.syncProperties.getSubscription().getCreateSubscriptionPermitsPerSecond());
        this.pollingDelayMillis = this.syncProperties.getSubscription().getPoolingDelay().toMillis();
        this.executor = executor;
    }

    public void subscribe(String connectorId, String email, String watermark) {
        ScheduledFuture<?> existing = scheduledTasks.get(email);
        // A repeated subscribe for an email with a live task is ignored, even with a different
        // connector id or watermark.
        if (existing != null && !existing.isCancelled()) {
            log.info("{} is already subscribed", email);
            return;
        }

        log.info("Subscribe by (email: '{}' and watermark: '{}')", email, watermark);

        preInitPullSubscription(email, watermark);

        // The first run starts immediately with the given watermark.
        ScheduledFuture<?> future = scheduler.scheduleWithFixedDelay(
                createSubscriptionTask(connectorId, email, watermark), 0, pollingDelayMillis, TimeUnit.MILLISECONDS
        );
        scheduledTasks.put(email, future);
    }

    private void preInitPullSubscription(String email, String watermark) {
        // When enabled, the subscription is created on the executor so it can be ready before the
        // first task run. Failures are only logged; the task's own run attempts the creation
        // again.
        if (!syncProperties.getSubscription().isPreInitSubscriptionEnabled()) return;
        // Заранее создаём подписку, не дожидаясь первого запуска задачи
        executor.submit(() -> {
            try {
                PullSubscription pullSubscription = subscriptions.computeIfAbsent(email, key -> createPullSubscription(key, watermark));
                if (pullSubscription != null) {
                    log.info("Pull subscription initiated by (email '{}', watermark: '{}')", email, watermark);
                }
            } catch (Throwable e) {
                log.error("Failed to pre-init pull subscription by (email '{}', watermark: '{}')", email, watermark, e);
            }
        });
    }

    private SubscriptionTask createSubscriptionTask(String connectorId, String email, String watermark) {
        return new SubscriptionTask(connectorId, email, watermark);
    }

    public void unsubscribe(String connectorId, String email) {
        log.info("Unsubscribe by (email: '{}')", email);
        removeSubscription(email);

        // Once the subscription and the task are gone, the notifier receives a null instruction
        // for this connector and email.
        notifier.processInstruction(connectorId, email, null);
    }

    public void removeSubscription(String email) {
        dropSubscription(email, true);
    }

    /**
     * Removes the cached subscription first and then cancels the task. unsubscribe interrupts a
     * running task; a failed creation does not.
     */
    private void dropSubscription(String email, boolean mayInterruptIfRunning) {
        subscriptions.remove(email);
        cancelScheduledTask(email, mayInterruptIfRunning);
    }

    private void cancelScheduledTask(String email, boolean mayInterruptIfRunning) {
        ScheduledFuture<?> future = scheduledTasks.remove(email);
        if (future != null) {
            future.cancel(mayInterruptIfRunning);
        }
    }

    public int getSubscriptionsCount() {
        return subscriptions.size();
    }

    // Количество запланированных задач, для которых pull-подписка ещё не создана
    public int getPendingSubscriptionsCount() {
        // Counts scheduled tasks whose subscription is not cached yet. For example, 5 scheduled
        // tasks and 3 cached subscriptions give 2.
        return scheduledTasks.size() - subscriptions.size();
    }

    /**
     * The subscribe permit is taken inside computeIfAbsent, so other callers for the same email
     * wait as well. SneakyThrows lets checked EWS exceptions pass through the mapping lambda to
     * the callers' catch blocks.
     */
    @SneakyThrows
    @Nullable
    private PullSubscription createPullSubscription(String email, String watermark) {
        // Дополнительно делаем ограничение rate subscribe, поскольку бывает всплески
        subscribeRateLimiter.acquire();

        return exchangeSubscriber.subscribeToPullNotifications(email, watermark);
    }

}
