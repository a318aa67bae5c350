/*
 * Binds demo.val1 and demo.val2 properties; Lombok generates the setters Spring uses to fill them.
 */
package com.callador.mm.init.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * Demo Properties
 */
@Data
@Configuration
@ConfigurationProperties("demo")
public class DemoProperties {
    /**
     * Empty-string defaults apply when a property is unset.
     */
    private String val1="";
    private String val2="";
}
