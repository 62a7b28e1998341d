/*
 * doRequest calls onStart on the caller's thread. A pooled worker then builds the OkHttp request,
 * runs it synchronously and reduces the outcome to a code, a msg and a result. A foreground
 * listener gets onFinish first; then code 0 delivers the result and any other code delivers the
 * error, both on the worker thread. build picks the shape of the request from what the request
 * holds: a query GET, a multipart upload, a JSON body from PostObject getters, or a urlencoded
 * form.
 */
package com.mirator.ag.services.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Runs requests off the main thread. The answer's envelope {"code","msg","info"} is read: a
 * code other than 0 goes to onRequestError with msg, else info, read into the request's result
 * class, goes to onRequestResult. A Bitmap result is read from the raw body.
 */
public class HttpHandler {
	private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
	private static final MediaType OCTET = MediaType.get("application/octet-stream");

	private final OkHttpClient client = new OkHttpClient();
	/**
	 * A cached pool gives each request an idle or new thread, so the number of requests running at
	 * once is not capped.
	 */
	private final ExecutorService executor = Executors.newCachedThreadPool();
	private final Gson gson = new Gson();

	@SuppressWarnings("unchecked")
	public void doRequest(final HttpRequest request, final RequestListener listener) {
		listener.onStart();
		executor.execute(new Runnable() {
			@Override
			public void run() {
				Object result = null;
				// code starts at 0 so a Bitmap answer, which has no envelope, counts as success;
				// if decoding fails the null still goes to onRequestResult.
				int code = 0;
				String msg = null;
				try (Response response = client.newCall(build(request)).execute()) {
					// A status outside 2xx, such as 500, becomes code 500 and msg "HTTP 500", and
					// the body is not read.
					if (!response.isSuccessful()) {
						code = response.code();
						msg = "HTTP " + response.code();
					} else if (request.getResultClass() == Bitmap.class) {
						byte[] bytes = response.body().bytes();
						result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
					} else {
						JsonObject envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
						code = envelope.get("code").getAsInt();
						// A missing msg or a JSON null msg becomes an empty string.
						msg = envelope.has("msg") && !envelope.get("msg").isJsonNull() ? envelope.get("msg").getAsString() : "";
						// info is read even when code is not 0, but that result is dropped because
						// the error branch runs.
						result = gson.fromJson(envelope.get("info"), request.getResultClass());
					}
				} catch (Exception e) {
					// Any failure lands here: a broken connection, a body that is not a JSON
					// object, a missing code field, or a reflection error from build. Each is
					// reported as code -1 with the fixed network-failure text.
					code = -1;
					msg = "网络连接失败";
				}
				// onFinish runs before delivery, so its dialog dismissal is posted to the main
				// thread ahead of anything the listener posts while handling the outcome.
				if (listener instanceof ForgroundRequestListener) {
					((ForgroundRequestListener) listener).onFinish();
				}
				if (code == 0) {
					listener.onRequestResult(result);
				} else {
					listener.onRequestError(code, msg);
				}
			}
		});
	}

	/**
	 * Headers are copied first, so a subclass header such as AuthedHttpRequest's token goes with
	 * every request shape.
	 */
	private Request build(HttpRequest request) throws ReflectiveOperationException {
		HttpUrl.Builder url = HttpUrl.get(request.getUrl()).newBuilder();
		Request.Builder builder = new Request.Builder();
		for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
			builder.header(header.getKey(), header.getValue());
		}
		// Only the exact string "GET" takes this branch. Parameters go into the query string, and
		// any postObjects or uploadFiles are not sent.
		if ("GET".equals(request.getConfig().getMethod())) {
			addQuery(url, request.parameters);
			return builder.url(url.build()).get().build();
		}
		RequestBody body;
		// Files take precedence: when there is any upload, the parameters become text parts and
		// postObjects are not sent.
		if (!request.uploadFiles.isEmpty()) {
			MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
			for (Map.Entry<String, String> parameter : request.parameters.entrySet()) {
				multipart.addFormDataPart(parameter.getKey(), parameter.getValue());
			}
			for (Map.Entry<String, File> file : request.uploadFiles.entrySet()) {
				// Each file goes as application/octet-stream under its map key, with the file's
				// own name as the filename. For example, key files and v1.jpg give name="files";
				// filename="v1.jpg". Because uploadFiles is a map, a second file under the same
				// key replaces the first.
				multipart.addFormDataPart(file.getKey(), file.getValue().getName(), RequestBody.create(OCTET, file.getValue()));
			}
			body = multipart.build();
		} else if (!request.postObjects.isEmpty()) {
			// With a JSON body the parameters move to the query string, so both can be sent
			// together.
			addQuery(url, request.parameters);
			Map<String, Object> json = new LinkedHashMap<String, Object>();
			for (HttpRequest.PostObject object : request.postObjects) {
				// The getters of all postObjects merge into one JSON object, and a later object's
				// property overwrites an earlier one with the same name.
				json.putAll(properties(object));
			}
			// Gson leaves out null map values by default, so a getter that returns null adds no
			// key to the body.
			body = RequestBody.create(JSON, gson.toJson(json));
		} else {
			// Otherwise the parameters become a urlencoded form; with no parameters the form body
			// is empty.
			FormBody.Builder form = new FormBody.Builder();
			for (Map.Entry<String, String> parameter : request.parameters.entrySet()) {
				form.add(parameter.getKey(), parameter.getValue());
			}
			body = form.build();
		}
		return builder.url(url.build()).post(body).build();
	}

	private static void addQuery(HttpUrl.Builder url, Map<String, String> parameters) {
		for (Map.Entry<String, String> parameter : parameters.entrySet()) {
			url.addQueryParameter(parameter.getKey(), parameter.getValue());
		}
	}

	/** The values of the object's public getters (getX and isX), by property name. */
	private static Map<String, Object> properties(Object object) throws ReflectiveOperationException {
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		// getMethods returns public methods, including inherited ones, in no fixed order, so the
		// order of keys in the JSON body is not guaranteed.
		for (Method method : object.getClass().getMethods()) {
			String name = method.getName();
			// prefix is the length of the accessor prefix. For example, getBusinessCode gives 3
			// and key businessCode, and isAutoapprove gives 2 and key autoapprove.
			int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
			// Skips a bare get or is, any method with parameters, static methods, and Object's own
			// getClass, which would otherwise add a class key.
			if (prefix == 0 || name.length() == prefix || method.getParameterTypes().length != 0
					|| Modifier.isStatic(method.getModifiers()) || method.getDeclaringClass() == Object.class) {
				continue;
			}
			// Without setAccessible, a public getter declared in a class that is not public would
			// fail to invoke here.
			method.setAccessible(true);
			values.put(Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1), method.invoke(object));
		}
		return values;
	}
}
