/*
 * Looks up Spring beans by name from a context cached in a static field. It prefers the running
 * web application context and falls back to a new AnnotationConfigApplicationContext built from
 * WebApplication.
 */
package com.callador.mm.init.util;

import com.callador.WebApplication;

import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.web.context.ContextLoader;

public class BeanUtil {

	private static ApplicationContext appCtx = null;

	public static Object getBean(String id) {
		// The lock covers only the one-time context setup; getBean runs outside it and throws if
		// no bean has that name.
		synchronized (BeanUtil.class) {
			if (appCtx == null) {
				appCtx = ContextLoader.getCurrentWebApplicationContext();
			}
			if (appCtx == null) {
				appCtx = new AnnotationConfigApplicationContext(WebApplication.class);
			}
		}
		return appCtx.getBean(id);
	}
}
