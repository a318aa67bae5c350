/*
 * Builds the API description that the Swagger docket shows: a fixed title and contact name, with
 * blank version, description, contact URL and email.
 */
package com.callador.mm.swagger.comp;

import org.springframework.stereotype.Component;

import springfox.documentation.builders.ApiInfoBuilder;
import springfox.documentation.service.ApiInfo;
import springfox.documentation.service.Contact;

@Component
public class SwaggerComp {

	/**
	 * A new ApiInfo is built on each call, and nothing is cached.
	 */
	public ApiInfo getApiInfo() {
		Contact contact = new Contact("demo-contact", "", "");
		return new ApiInfoBuilder().title("API接口說明").contact(contact).version("").description("")
				.build();
	}
}
