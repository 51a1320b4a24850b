package ru.brinotia.dion.rooms.common;

import org.slf4j.MDC;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * An application that uses the library: its auto-configurations come in from the imports file.
 */
@SpringBootApplication
public class CommonTestApplication {

    @RestController
    static class EchoController {

        /**
         * Answers with the request id seen in the MDC and the body the handler received.
         */
        @PostMapping("/echo")
        public String echo(@RequestBody String body) {
            return MDC.get("rqId") + ":" + body;
        }
    }
}
