/*
 * Declares only named pointcuts and no advice, so other aspects can reference them. The combined
 * pointcut matches code inside the swagger packages in either of two cases: a ResponseBody method
 * in a RestController class, or any code under a controller.api package. Its wildcard covers
 * exactly one package segment between mm and controller.
 */
package com.callador.mm.swagger.config;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

@Aspect
@Component
@Order(10) // aspectj-weaver aop 加载顺序
public class SwaPointcut {
	/**
	 * your Spring RestController with @ResponseBody annotation
	 */
	@Pointcut("within(@org.springframework.web.bind.annotation.RestController *) && "
			+ "@annotation(org.springframework.web.bind.annotation.ResponseBody)")
	public void swaResponseBodyPointcut() {

	}

	/**
	 * your api controller
	 */
	@Pointcut("within(com.callador.mm.*.controller.api..*)")
	public void swaApiControllerPointcut() {

	}

	/**
	 * project path
	 */
	@Pointcut("within(com.callador.mm.swagger..*) || within(com.callador.mm.swagger.service..*) || within(com.callador.mm.swagger.controller..*)")
	public void swaPackagePointcut() {

	}

	/**
	 * build your json basePointcut
	 */
	@Pointcut("(swaPackagePointcut() && swaResponseBodyPointcut()) || (swaPackagePointcut() && swaApiControllerPointcut())")
	public void swaJsonAroundPointcut() {

	}

}
