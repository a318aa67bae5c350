package com.callador.mm.swagger.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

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

	private static final String SECRET = "c2VjcmV0LWtleS1mb3ItdGVzdHMtb25seS0xMjM0NTY=";

	@AfterEach
	void clearRequest() {
		RequestContextHolder.resetRequestAttributes();
	}

	@Test
	void aValidTokenPutsItsSubjectIntoTheProfileAndProceeds() throws Throwable {
		SwaAspectJWT aspect = new SwaAspectJWT();
		aspect.profile = new UserProfile();
		ReflectionTestUtils.setField(aspect, "jwtKeyName", "Authorization");
		ReflectionTestUtils.setField(aspect, "jwtKeyPrefix", "Bearer");
		ReflectionTestUtils.setField(aspect, "jwtSecret", SECRET);
		MockHttpServletRequest request = new MockHttpServletRequest("POST", "/api/demo/webInfo");
		request.addHeader("Authorization", "Bearer " + JwtUtil.encryption("amy", SECRET, 60000));
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
		ProceedingJoinPoint joinPoint = mock(ProceedingJoinPoint.class);
		when(joinPoint.proceed()).thenReturn("answer");

		assertEquals("answer", aspect.vaildAuth(joinPoint));
		assertEquals("amy", aspect.profile.getUserId());
	}
}
