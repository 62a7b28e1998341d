/*
 * Stand-in for OkGo's POST request (OkGo is not served here): a JSON body when one is given,
 * multipart when files are added, else the form values.
 */
package com.lzy.okgo.request;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class PostRequest<T> extends BaseRequest<T, PostRequest<T>> {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType OCTET = MediaType.get("application/octet-stream");
    private String json;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest<T> upJson(JSONObject json) {
        return upJson(json.toString());
    }

    public PostRequest<T> upJson(JSONArray json) {
        return upJson(json.toString());
    }

    public PostRequest<T> addFileParams(String key, List<File> files) {
        params.putFiles(key, files);
        return this;
    }

    @Override
    protected Request.Builder build() {
        RequestBody body;
        if (json != null) {
            body = RequestBody.create(JSON, json);
        } else if (!params.files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> value : params.values.entrySet()) {
                multipart.addFormDataPart(value.getKey(), value.getValue());
            }
            for (Map.Entry<String, List<File>> files : params.files.entrySet()) {
                for (File file : files.getValue()) {
                    // Every file part here is sent as application/octet-stream. OkGo itself
                    // guesses each part's content type from the file name.
                    multipart.addFormDataPart(files.getKey(), file.getName(), RequestBody.create(OCTET, file));
                }
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> value : params.values.entrySet()) {
                form.add(value.getKey(), value.getValue());
            }
            body = form.build();
        }
        return new Request.Builder().url(url).post(body);
    }
}
