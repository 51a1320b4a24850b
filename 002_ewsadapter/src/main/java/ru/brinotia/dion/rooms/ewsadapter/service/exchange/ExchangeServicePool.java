package ru.brinotia.dion.rooms.ewsadapter.service.exchange;

import java.util.HashSet;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Supplier;

import javax.annotation.PostConstruct;

import lombok.extern.slf4j.Slf4j;

import microsoft.exchange.webservices.data.core.ExchangeService;

import ru.brinotia.dion.rooms.ewsadapter.exception.EwsPoolException;

/**
 * Пул {@link ExchangeService}, обеспечивающий повторное использование объектов.
 */
@Slf4j
public class ExchangeServicePool {

    /**
     * Список неиспользуемых объектов {@link ExchangeService}
     */
    private final Queue<ExchangeService> idleServices;

    /**
     * Список используемых объектов {@link ExchangeService}
     */
    private final Set<ExchangeService> inUseServices = new HashSet<>();

    /**
     * Размер пула
     */
    private final int poolSize;

    /**
     * Поставщик объектов ExchangeService
     */
    private final Supplier<ExchangeService> serviceSupplier;

    /**
     * The idle queue is bounded at poolSize. A poolSize of zero or less makes LinkedBlockingQueue
     * throw IllegalArgumentException.
     */
    public ExchangeServicePool(int poolSize, Supplier<ExchangeService> serviceSupplier) {
        this.poolSize = poolSize;
        this.serviceSupplier = serviceSupplier;
        idleServices = new LinkedBlockingQueue<>(poolSize);
    }

    /**
     * Fills the pool exactly to capacity. Until this runs, getObject throws because the queue is
     * empty.
     */
    @PostConstruct
    public void init() {
        // Создаем пул доступных объектов
        for (int i = 0; i < poolSize; i++) {
            idleServices.add(serviceSupplier.get());
        }

        log.info("ExchangeServicePool init with size - {}", poolSize);
    }

    /**
     * Получает из пула доступный объект {@link ExchangeService}.
     *
     * @return доступный объект {@link ExchangeService}
     */
    public synchronized ExchangeService getObject() {
        // Does not wait: an exhausted pool fails at once with EwsPoolException.
        ExchangeService exchangeService = idleServices.poll();

        if (exchangeService == null) {
            throw new EwsPoolException("Нет объектов ExchangeService в пуле");
        }

        this.inUseServices.add(exchangeService);
        return exchangeService;
    }

    /**
     * Освобождает объект {@link ExchangeService} и возвращает его в пул.
     *
     * @param object {@link ExchangeService} объект для освобождения
     */
    public synchronized void release(ExchangeService object) {
        // Only objects taken by getObject may be returned here, since adding to a full queue
        // throws IllegalStateException.
        this.inUseServices.remove(object);
        this.idleServices.add(object);
    }
}
