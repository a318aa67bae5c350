/*
 * Holds settings that Spring Boot binds from properties under the f3 prefix, grouped into nested
 * objects for build metadata, logging, layout, web info, init/JWT values and Swagger. Each group
 * field is created when declared, so its getter returns an object even when no matching property
 * is set. Lombok's @Data supplies the getters and setters the binder uses, and field initializers
 * stay as defaults unless a property overrides them.
 */
package com.callador.mm.init.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;
import org.springframework.stereotype.Component;

@Data
@Component
@ConfigurationProperties(value = "f3")
public class F3Properties {


    /**
     * Bound from f3.mvn.*; the empty-string defaults make an unset build value read as "" rather
     * than null.
     */
    private F3MvnProperties mvn = new F3MvnProperties();
    private F3LoggerProperties logger = new F3LoggerProperties();

    /**
     * Keys under f3.cust and f3.spring land here as free-form map entries instead of typed fields.
     */
    private Map<String, Object> cust = new HashMap<>();

    private Map<String, Object> spring = new HashMap<>();

    private F3LayoutProperties layout = new F3LayoutProperties();

    /**
     * Relaxed binding lets either f3.web-info.* or f3.webInfo.* fill this group.
     */
    private F3WebInfoProperties webInfo = new F3WebInfoProperties();

    private F3mmInitProperties init = new F3mmInitProperties();

    private F3mmSwaggerProperties swagger = new F3mmSwaggerProperties();

    @Data
    @Configuration
    public class F3mmSwaggerProperties{
        private Boolean isMockLogin = false;
    }

    @Data
    @Configuration
    public class F3mmInitProperties{

        /**
         * Unlike the JWT fields below, the key and IV have no default and stay null when unset.
         */
        private String randomAesKey;
        private String randomAesIv;

        private String jwtSecret = "your-jwt-secret";
        private Integer jwtTimeOut = 600000;
        private String jwtKeyPrefix = "Bearer";
        private String jwtKeyName = "Authorization";
    }

    @Data
    @Configuration
    public class F3WebInfoProperties {
        private String webName;
        /**
         * No field in this group has a default, so these Boolean flags are null, not false, when
         * unset.
         */
        private Boolean isEnableConsoleLog;
        private String installKey;
        private String serverFilePath;
        private Boolean isApiEnDecrypt;
        private String fixedAesKey;
        private String fixedAesIv;
    }

    @Data
    @Configuration
    public class F3MvnProperties {
        private String propertieActive = "";
        private String basedir = "";
        private String outputDirectory = "";
        private String finalName = "";
        private String packageing = "";
        private String artifactId = "";
        private String buildTimestamp = "";
        private String version = "";
    }

    @Data
    @Configuration
    public class F3LoggerProperties {
        private String path = "";
        private String levelCode = "";
        private String levelSys = "";
        private String fileName = "";
        private String filePattern = "";
        private String encoderPattern = "";
    }


    @Data
    @Configuration
    public class F3LayoutProperties {
        private String name = "";
        private String skinName = "";
        /**
         * Starts as an empty list, so an unset skin list yields zero entries instead of null.
         */
        private List<String> skinList = new ArrayList<>();
    }
}
