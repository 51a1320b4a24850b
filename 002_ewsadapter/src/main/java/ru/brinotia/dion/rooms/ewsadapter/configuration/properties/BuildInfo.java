/*
 * Binds the build.info properties (branch, commit hash and time, build version and time) and logs
 * the whole bound object once after binding.
 */
package ru.brinotia.dion.rooms.ewsadapter.configuration.properties;

import javax.annotation.PostConstruct;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.properties.ConfigurationProperties;

@Getter
@ToString
@Setter
@ConfigurationProperties("build.info")
public class BuildInfo {

    @Getter(value = AccessLevel.NONE)
    private static final Logger logger = LoggerFactory.getLogger(BuildInfo.class);

    private String branchName;
    private String commitHash;
    private String commitTime;
    private String buildVersion;
    private String buildTime;

    /**
     * Runs after the container has set the fields, so the logged text shows the bound values.
     */
    @PostConstruct
    public void log() {
        logger.info("{}", this);
    }

}
