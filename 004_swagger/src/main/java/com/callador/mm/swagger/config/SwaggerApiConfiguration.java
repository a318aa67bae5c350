/*
 * Registers the springfox Swagger 2 docket for the handlers in the swagger controller.api package,
 * under one group name and with default response messages turned off. The swaggerComp field and
 * the securitySchemes() and securityContexts() methods are not declared here, so they come from
 * the parent Swagger2Configuration.
 */
package com.callador.mm.swagger.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import springfox.documentation.builders.PathSelectors;
import springfox.documentation.builders.RequestHandlerSelectors;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;
import springfox.documentation.swagger2.annotations.EnableSwagger2;

@Configuration
@EnableSwagger2
public class SwaggerApiConfiguration extends Swagger2Configuration {

	@Bean
	public Docket createRestApi() {
		// Only handlers in that base package are documented, and every path within it is accepted.
		return new Docket(DocumentationType.SWAGGER_2).useDefaultResponseMessages(false)
				.apiInfo(swaggerComp.getApiInfo()).groupName("f3mm.swagger").select()
				.apis(RequestHandlerSelectors.basePackage("com.callador.mm.swagger.controller.api"))
				.paths(PathSelectors.any()).build().securitySchemes(securitySchemes())
				.securityContexts(securityContexts());
	}

}
