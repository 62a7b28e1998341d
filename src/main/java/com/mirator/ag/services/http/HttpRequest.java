package com.mirator.ag.services.http;

import com.mirator.ag.model.Urls;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request to the backend: a path under Urls.SERVER, its parameters, the objects whose getters
 * make the JSON body, and files to upload. The answer's info is read into resultClass.
 */
public class HttpRequest {

	/** Marks an object that is posted as JSON built from its public getters. */
	public interface PostObject {
	}

	private final HttpConfig config;
	private final String path;
	private final Class<?> resultClass;
	final Map<String, String> parameters = new LinkedHashMap<String, String>();
	final List<PostObject> postObjects = new ArrayList<PostObject>();
	final Map<String, File> uploadFiles = new LinkedHashMap<String, File>();

	public HttpRequest(HttpConfig config, String path, Class<?> resultClass) {
		this.config = config;
		this.path = path;
		this.resultClass = resultClass;
	}

	public void addParameter(String key, String value) {
		parameters.put(key, value);
	}

	public void addPostObject(PostObject object) {
		postObjects.add(object);
	}

	public void addUploadFile(String name, File file) {
		uploadFiles.put(name, file);
	}

	public String getUrl() {
		return Urls.SERVER + path;
	}

	public HttpConfig getConfig() {
		return config;
	}

	public Class<?> getResultClass() {
		return resultClass;
	}

	/** Headers that go with the request; none for a plain one. */
	public Map<String, String> getHeaders() {
		return new LinkedHashMap<String, String>();
	}
}
