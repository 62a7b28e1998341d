/*
 * Each subclass names an HTTP method; HttpHandler sends a query-string request only for "GET" and
 * a POST body for any other value.
 */
package com.mirator.ag.services.http;

/** The HTTP method of a request. */
public abstract class HttpConfig {

	public abstract String getMethod();

	public static class GetHttpConfig extends HttpConfig {
		@Override
		public String getMethod() {
			return "GET";
		}
	}

	public static class PostHttpConfig extends HttpConfig {
		@Override
		public String getMethod() {
			return "POST";
		}
	}
}
