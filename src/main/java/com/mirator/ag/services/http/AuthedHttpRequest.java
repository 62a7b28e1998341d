package com.mirator.ag.services.http;

import com.mirator.ag.services.ServiceContainer;

import java.util.Map;

/** A request that carries the logged-in user's session id in its "token" header. */
public class AuthedHttpRequest extends HttpRequest {

	public AuthedHttpRequest(HttpConfig config, String path, Class<?> resultClass) {
		super(config, path, resultClass);
	}

	@Override
	public Map<String, String> getHeaders() {
		Map<String, String> headers = super.getHeaders();
		ServiceContainer services = ServiceContainer.getInstance();
		String sessionId = services.getPerferenceService().getSessionId(services.getContext());
		if (sessionId != null) {
			headers.put("token", sessionId);
		}
		return headers;
	}
}
