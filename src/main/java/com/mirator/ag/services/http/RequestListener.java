package com.mirator.ag.services.http;

/**
 * Hears how a request goes. onStart runs on the caller's thread; onRequestResult and
 * onRequestError run on the handler's worker thread.
 */
public interface RequestListener<T> {

	void onStart();

	void onRequestResult(T result);

	void onRequestError(int code, String msg);
}
