/*
 * Static helpers that read the current user from the Spring Security context and read client
 * details from the servlet request.
 */
package com.drarozo.auth;

import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;

public class AuthUtils {
	
	/**
	 * Returns null when there is no authentication, and "" when neither ROLE_ACCOUNT nor
	 * ROLE_ACCOUNT_ADMIN is granted. Otherwise it returns the text after "ROLE_" of the last other
	 * ROLE_ grant seen, so {ROLE_ACCOUNT, ROLE_a1} gives "a1". The result is null if no such grant
	 * exists.
	 */
	public static String getLoggedInUserAccountId() {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		if(auth == null) {
			return null;
		}
		Collection<GrantedAuthority> grants = auth.getAuthorities();
		boolean accountUser = false;
		String accountId = null;
		for (Iterator<GrantedAuthority> iterator = grants.iterator(); iterator.hasNext();) {
			GrantedAuthority grant = iterator.next();
			if(grant.getAuthority().equals("ROLE_ACCOUNT") || grant.getAuthority().equals("ROLE_ACCOUNT_ADMIN")) {
				accountUser = true;
			} else {
				if(grant.getAuthority().startsWith("ROLE_")) {
					accountId = grant.getAuthority().substring(5);
				}
			}
		}
		System.out.println("accountId : " + accountId);
		return (accountUser ? accountId : "");
	}
	
	public static String getAccountId(HttpServletRequest request) {
		if (request != null) {
			// getSession() creates a new session when the request has none, so the attribute then
			// reads null.
			return (String) request.getSession().getAttribute("proxyAccountId");
		}
		return null;
	}
	
	public static String getLoggedInUserId() {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		if(auth != null) {
			return auth.getName();
		}
		return null;
	}
	
	public static String getClientIP(HttpServletRequest request) {
		if (request != null) {
			// The header value is returned exactly as sent, without parsing. The socket's remote
			// address is used only when the header is absent.
			String ipAddress = request.getHeader("X-FORWARDED-FOR");
			if (ipAddress == null) {
				ipAddress = request.getRemoteAddr();
			}
			return ipAddress;
		}
		return null;
	}
}
