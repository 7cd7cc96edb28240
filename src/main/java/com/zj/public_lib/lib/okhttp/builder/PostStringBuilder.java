/*
 * POSTs a single string as the body, typed as JSON unless mediaType replaces it. body() passes
 * content and the media type straight to RequestBody.create, so content must be set before
 * build().
 */
package com.zj.public_lib.lib.okhttp.builder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private String content;
    private MediaType mediaType = JSON;

    public PostStringBuilder() {
        super("POST");
    }

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    RequestBody body() {
        return RequestBody.create(mediaType, content);
    }
}
