/*
 * Builds a Springfox Swagger 2 Docket that documents only the handlers in the core controller
 * package, under its own group name. The security schemes and contexts come from methods inherited
 * from Swagger2Configuration. Spring MVC and Swagger 2 support are also switched on by the
 * annotations on this class.
 */
package com.callador.mm.api.core.config;

import com.callador.mm.init.config.F3Properties;
import com.callador.mm.swagger.comp.SwaggerComp;
import com.callador.mm.swagger.config.Swagger2Configuration;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.EnableWebMvc;

import springfox.documentation.builders.PathSelectors;
import springfox.documentation.builders.RequestHandlerSelectors;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;
import springfox.documentation.swagger2.annotations.EnableSwagger2;

@Configuration
@EnableWebMvc
@EnableSwagger2
public class ApiCoreConfiguration extends Swagger2Configuration {
    @Autowired
    SwaggerComp swaggerComp;
    @Autowired
    F3Properties f3Pro;

    /**
     * Turning off the default response messages stops Springfox from adding its stock status codes
     * to every operation, so only declared responses appear. The group name keeps this docket
     * apart from other dockets shown in the same Swagger UI.
     */
    @Bean
    public Docket createRestApiCore() {
        // 加入配置验证AUZ字段
        return new Docket(DocumentationType.SWAGGER_2).useDefaultResponseMessages(false)
                    .apiInfo(swaggerComp.getApiInfo())
                    .groupName("f3mm.api.core")
                    .select()
                    .apis(RequestHandlerSelectors.basePackage("com.callador.mm.api.core.controller"))
                    .paths(PathSelectors.any())
                    .build()
                    .securitySchemes(securitySchemes())
                    .securityContexts(securityContexts());
    }

}
