/*
 * Lets other code stop the application on demand by closing the Spring context via
 * SpringApplication.exit with exit code 0.
 */
package ru.brinotia.dion.rooms.ewsadapter.service;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.boot.SpringApplication;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

@Slf4j
@Component
@RequiredArgsConstructor
public class ShutdownService {
  private final ApplicationContext applicationContext;

  public void shutdown() {
    log.info("Trigger manual shutdown of application...");
    // The exit code this returns is discarded, and this call does not invoke System.exit itself.
    SpringApplication.exit(applicationContext, () -> 0);
  }
}
