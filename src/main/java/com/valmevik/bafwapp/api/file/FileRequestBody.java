package com.valmevik.bafwapp.api.file;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 带上传进度的请求体：每写出一段就回调 onLoading(文件, 总字节, 已写字节, 本段字节)
 */
public class FileRequestBody<T> extends RequestBody {

    private final RequestBody requestBody;
    private final RetrofitCallback<T> callback;
    private final File file;

    public FileRequestBody(RequestBody requestBody, RetrofitCallback<T> callback, File file) {
        this.requestBody = requestBody;
        this.callback = callback;
        this.file = file;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        BufferedSink bufferedSink = Okio.buffer(new ForwardingSink(sink) {
            private long written = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                callback.onLoading(file, total, written, byteCount);
            }
        });
        requestBody.writeTo(bufferedSink);
        bufferedSink.flush();
    }
}
