/*
 * Collects POST fields and files. body() builds a URL-encoded form when no file was added, and
 * otherwise a multipart form with the fields first and the files after them, in the order they
 * were added.
 */
package com.zj.public_lib.lib.okhttp.builder;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 表单提交，有文件时用multipart
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");
    /**
     * Insertion-ordered, so fields go out in the order they were first added; re-adding a key
     * replaces its value but keeps its position.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<MultipartBody.Part> files = new ArrayList<>();

    public PostFormBuilder() {
        super("POST");
    }

    public PostFormBuilder addParams(String key, String value) {
        params.put(key, value);
        return this;
    }

    public PostFormBuilder params(Map<String, String> params) {
        // A null map is ignored instead of failing.
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        // Only a reference to the file is kept here; its bytes are read when OkHttp writes the
        // body, so the file must still exist at that point.
        files.add(MultipartBody.Part.createFormData(name, filename, RequestBody.create(STREAM, file)));
        return this;
    }

    @Override
    RequestBody body() {
        if (files.isEmpty()) {
            // For example, addParams("a","1") then addParams("b","2") gives a=1&b=2. With no
            // fields at all this is an empty form, which still gives POST the body it needs.
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                builder.add(e.getKey(), e.getValue());
            }
            return builder.build();
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.addFormDataPart(e.getKey(), e.getValue());
        }
        for (MultipartBody.Part part : files) {
            builder.addPart(part);
        }
        return builder.build();
    }
}
