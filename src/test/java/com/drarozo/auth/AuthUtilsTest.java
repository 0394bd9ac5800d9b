/*
 * Checks how AuthUtils reads the current login and an HTTP request. From the login it takes the
 * account id, found among the roles held, and the user id, taken from the principal. From the
 * request it takes the client IP and the account id. logIn puts a token straight into the Spring
 * Security context, and logOut clears it after every test so that no login leaks into the next.
 */
package com.drarozo.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Collection;

import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.GrantedAuthorityImpl;
import org.springframework.security.core.context.SecurityContextHolder;

public class AuthUtilsTest {

	/**
	 * Logs in "admin@mail.example" with the given roles.
	 */
	public static void logIn(String... roles) {
		// Each role becomes one authority, in the order given.
		Collection<GrantedAuthority> grants = new ArrayList<GrantedAuthority>();
		for (String role : roles) {
			grants.add(new GrantedAuthorityImpl(role));
		}
		SecurityContextHolder.getContext().setAuthentication(
				new UsernamePasswordAuthenticationToken("admin@mail.example", "secret", grants));
	}

	@After
	public void logOut() {
		SecurityContextHolder.clearContext();
	}

	@Test
	public void theAccountIdIsTheOtherRoleOfAnAccountUser() {
		// Before any login the context holds no authentication, and both values are expected to be
		// null.
		assertNull(AuthUtils.getLoggedInUserAccountId());
		assertNull(AuthUtils.getLoggedInUserId());
		// With ROLE_ACCOUNT_ADMIN, the account id is expected to be the other role with its ROLE_
		// prefix removed, so "ROLE_acc-9" gives "acc-9".
		logIn("ROLE_ACCOUNT_ADMIN", "ROLE_acc-9");
		assertEquals("acc-9", AuthUtils.getLoggedInUserAccountId());
		assertEquals("admin@mail.example", AuthUtils.getLoggedInUserId());
		logIn("ROLE_ADMIN", "ROLE_acc-9");
		// Under ROLE_ADMIN the same extra role is expected to give the empty string, not the
		// account.
		assertEquals("", AuthUtils.getLoggedInUserAccountId());
		logIn("ROLE_ACCOUNT");
		// With ROLE_ACCOUNT alone there is no other role to read, and the account id is expected
		// to be null.
		assertNull(AuthUtils.getLoggedInUserAccountId());
	}

	@Test
	public void theClientIpIsTheForwardedHeaderElseTheRemoteAddress() {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setRemoteAddr("127.0.0.5");
		// The account id is expected to come from the session attribute proxyAccountId.
		request.getSession().setAttribute("proxyAccountId", "acc-7");
		assertEquals("127.0.0.5", AuthUtils.getClientIP(request));
		assertEquals("acc-7", AuthUtils.getAccountId(request));
		// Once X-FORWARDED-FOR is set, the whole header value, both addresses untrimmed, is
		// expected to be returned instead of the remote address.
		request.addHeader("X-FORWARDED-FOR", "127.0.0.6, 127.0.0.7");
		assertEquals("127.0.0.6, 127.0.0.7", AuthUtils.getClientIP(request));
		// A null request is expected to give null for both values rather than throw.
		assertNull(AuthUtils.getClientIP(null));
		assertNull(AuthUtils.getAccountId(null));
	}
}
