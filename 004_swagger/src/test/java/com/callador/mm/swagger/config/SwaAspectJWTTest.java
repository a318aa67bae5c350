/*
 * Unit tests for SwaAspectJWT.vaildAuth that run without a Spring context. Each test builds the
 * aspect by hand, injects its private settings by reflection, and binds a mock servlet request to
 * the current thread through RequestContextHolder. The cases are a valid Bearer token, an
 * exception thrown by the advised method, and the root path reached with no token.
 */
package com.callador.mm.swagger.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.callador.mm.init.constant.InitStatus;
import com.callador.mm.init.exception.InitException;
import com.callador.mm.init.util.JwtUtil;
import com.callador.mm.swagger.model.UserProfile;

import org.aspectj.lang.ProceedingJoinPoint;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

class SwaAspectJWTTest {

	/**
	 * The same value signs the test tokens and is set as the aspect's jwtSecret, so the signatures
	 * verify.
	 */
	private static final String SECRET = "c2YfhcA3RClecZ5rx4GbwXVuzNZha53pyQ4sXfT2LFK=";

	private final ProceedingJoinPoint joinPoint = mock(ProceedingJoinPoint.class);

	@AfterEach
	void clearRequest() {
		// Request attributes are bound per thread, so resetting them keeps one test's request from
		// leaking into the next.
		RequestContextHolder.resetRequestAttributes();
	}

	/**
	 * The header is added only when authorization is non-null, so passing null models a request
	 * with no Authorization header. The injected header name and "Bearer" prefix match what the
	 * tests send.
	 */
	private SwaAspectJWT aspectFor(String uri, String authorization) {
		SwaAspectJWT aspect = new SwaAspectJWT();
		aspect.profile = new UserProfile();
		ReflectionTestUtils.setField(aspect, "jwtKeyName", "Authorization");
		ReflectionTestUtils.setField(aspect, "jwtKeyPrefix", "Bearer");
		ReflectionTestUtils.setField(aspect, "jwtSecret", SECRET);
		MockHttpServletRequest request = new MockHttpServletRequest("POST", uri);
		if (authorization != null) {
			request.addHeader("Authorization", authorization);
		}
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
		return aspect;
	}

	@Test
	void aValidTokenPutsItsSubjectIntoTheProfileAndProceeds() throws Throwable {
		SwaAspectJWT aspect = aspectFor("/api/demo/webInfo", "Bearer " + JwtUtil.encryption("amy", SECRET, 60000));
		when(joinPoint.proceed()).thenReturn("answer");

		assertEquals("answer", aspect.vaildAuth(joinPoint));
		assertEquals("amy", aspect.profile.getUserId());
	}

	@Test
	void theMethodsOwnErrorPassesThrough() throws Throwable {
		SwaAspectJWT aspect = aspectFor("/api/demo/webInfo", "Bearer " + JwtUtil.encryption("amy", SECRET, 60000));
		InitException error = new InitException(InitStatus.ERROR);
		when(joinPoint.proceed()).thenThrow(error);

		// assertSame checks that the exact exception instance reaches the caller, not a wrapped or
		// replaced one.
		assertSame(error, assertThrows(InitException.class, () -> aspect.vaildAuth(joinPoint)));
	}

	@Test
	void theIgnoredRootPathProceedsWithoutAToken() throws Throwable {
		// With no header on "/", the call still returns the method's result, and userId staying
		// null shows the profile was never filled.
		SwaAspectJWT aspect = aspectFor("/", null);
		when(joinPoint.proceed()).thenReturn("answer");

		assertEquals("answer", aspect.vaildAuth(joinPoint));
		assertNull(aspect.profile.getUserId());
	}
}
