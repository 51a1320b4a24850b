/*
 * Publishes build metadata under the "git" key of the actuator info endpoint, reading each field
 * from the injected BuildInfo properties each time the endpoint is queried.
 */
package ru.brinotia.dion.rooms.ewsadapter.service;

import java.util.Map;

import lombok.RequiredArgsConstructor;

import org.springframework.boot.actuate.info.Info;
import org.springframework.boot.actuate.info.InfoContributor;
import org.springframework.stereotype.Component;

import ru.brinotia.dion.rooms.ewsadapter.configuration.properties.BuildInfo;

@Component
@RequiredArgsConstructor
public class BuildInfoContributor implements InfoContributor {

  private final BuildInfo buildInfo;

  @Override
  public void contribute(Info.Builder builder) {
    // Map.of rejects null values, so every BuildInfo getter must return non-null here or this call
    // throws NullPointerException.
    builder.withDetail("git", Map.of(
        "branchName", buildInfo.getBranchName(),
        "commitHash", buildInfo.getCommitHash(),
        "commitTime", buildInfo.getCommitTime(),
        "buildVersion", buildInfo.getBuildVersion(),
        "buildTime", buildInfo.getBuildTime()
    ));
  }
}
