/*
 * Abstract Spring MVC configuration base for Swagger setups. It gives subclasses a header API key
 * named by info.jwtKeyName and a security context that applies that key to every path. It also
 * maps the Swagger UI page and webjar assets to classpath resources, and switches string responses
 * to UTF-8.
 */
package com.callador.mm.swagger.config;

import com.callador.mm.swagger.comp.SwaggerComp;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.web.servlet.config.annotation.ResourceHandlerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

import springfox.documentation.builders.PathSelectors;
import springfox.documentation.service.ApiKey;
import springfox.documentation.service.AuthorizationScope;
import springfox.documentation.service.SecurityReference;
import springfox.documentation.spi.service.contexts.SecurityContext;

/**
 * Swagger 共用設定：JWT header 驗證、Swagger UI 靜態資源與 UTF-8 字串回應
 */
public abstract class Swagger2Configuration implements WebMvcConfigurer {

	@Autowired
	protected SwaggerComp swaggerComp;

	@Value("${info.jwtKeyName}")
	private String jwtKeyName;

	/**
	 * JWT 放在 header 的 info.jwtKeyName 欄位
	 */
	protected List<ApiKey> securitySchemes() {
		// The key's name and its header field are both jwtKeyName, and securityContexts refers to
		// the key by that same string, so the two must stay equal.
		return Collections.singletonList(new ApiKey(jwtKeyName, jwtKeyName, "header"));
	}

	protected List<SecurityContext> securityContexts() {
		// One "global" scope is used, and PathSelectors.any() attaches the JWT requirement to
		// every documented path rather than a chosen subset.
		AuthorizationScope[] scopes = { new AuthorizationScope("global", "accessEverything") };
		return Collections.singletonList(SecurityContext.builder()
				.securityReferences(Collections.singletonList(new SecurityReference(jwtKeyName, scopes)))
				.forPaths(PathSelectors.any()).build());
	}

	/**
	 * @EnableWebMvc 關閉了 Spring Boot 的靜態資源，Swagger UI 需自行加入
	 */
	@Override
	public void addResourceHandlers(ResourceHandlerRegistry registry) {
		// Maps both the UI page and its webjar assets to the classpath folders that hold them.
		registry.addResourceHandler("swagger-ui.html").addResourceLocations("classpath:/META-INF/resources/");
		registry.addResourceHandler("/webjars/**").addResourceLocations("classpath:/META-INF/resources/webjars/");
	}

	/**
	 * @EnableWebMvc 也關閉了 Spring Boot 的 UTF-8 字串回應，預設 ISO-8859-1 會把中文訊息寫成 ?
	 */
	@Override
	public void extendMessageConverters(List<HttpMessageConverter<?>> converters) {
		// Only converters already in the list are changed, in place. If no
		// StringHttpMessageConverter is present, nothing happens. The cast cannot fail because of
		// the isInstance filter.
		converters.stream().filter(StringHttpMessageConverter.class::isInstance)
				.forEach(converter -> ((StringHttpMessageConverter) converter).setDefaultCharset(StandardCharsets.UTF_8));
	}
}
