/*
 * Stops every ExecutorService bean when the Spring context closes: Spring injects them all as a
 * list, and each is shut down in turn, given five seconds to finish, then forced.
 */
package ru.brinotia.dion.rooms.ewsadapter.service;

import jakarta.annotation.Nonnull;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextClosedEvent;
import org.springframework.stereotype.Component;

@Slf4j
@Component
@RequiredArgsConstructor
public class ExecutorShutdownListener implements ApplicationListener<ContextClosedEvent> {
  private final List<ExecutorService> executorServices;

  @Override
  public void onApplicationEvent(@Nonnull ContextClosedEvent contextClosedEvent) {
    log.info("Stopping executor services");
    executorServices.forEach(this::shutdownExecutor);
    log.info("{} executor services have been stopped", executorServices.size());
  }

  private void shutdownExecutor(ExecutorService executor) {
    executor.shutdown();
    try {
      // The wait is sequential per executor, so closing can take up to five seconds times the
      // number of executors.
      if (!executor.awaitTermination(5, TimeUnit.SECONDS)) {
        executor.shutdownNow();
      }
    } catch (InterruptedException e) {
      // Restoring the interrupt flag keeps the interruption visible; later executors in the loop
      // may then fail their wait at once and be forced.
      executor.shutdownNow();
      Thread.currentThread().interrupt();
    }
  }
}
