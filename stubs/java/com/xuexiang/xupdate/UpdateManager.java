// Stand-in for XUpdate (not served): one update check. It fetches the update URL with OkHttp (GET with the
// params as query, or POST with them as JSON), hands the answer to the IUpdateParser on the main thread and
// shows what it found in a plain dialog: version, size and notes, with "更新" opening the download URL and,
// for an ignorable update, "忽略"; a forced update has only "更新" and cannot be dismissed. A failed request
// shows a toast.
package com.xuexiang.xupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import org.json.JSONObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UpdateManager {
    private final Builder mBuilder;
    private final Handler mMain = new Handler(Looper.getMainLooper());

    private UpdateManager(Builder builder) {
        mBuilder = builder;
    }

    public static class Builder {
        final Context context;
        String updateUrl;
        boolean isGet = true;
        final Map<String, Object> params = new LinkedHashMap<>();
        IUpdateParser parser;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String url) {
            updateUrl = url;
            return this;
        }

        public Builder isGet(boolean get) {
            isGet = get;
            return this;
        }

        public Builder param(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder params(Map<String, Object> map) {
            params.putAll(map);
            return this;
        }

        public Builder updateParser(IUpdateParser updateParser) {
            parser = updateParser;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }

        public void update() {
            build().update();
        }
    }

    public void update() {
        Request.Builder request = new Request.Builder();
        if (mBuilder.isGet) {
            HttpUrl.Builder url = HttpUrl.get(mBuilder.updateUrl).newBuilder();
            for (Map.Entry<String, Object> e : mBuilder.params.entrySet()) {
                url.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
            request.url(url.build());
        } else {
            request.url(mBuilder.updateUrl).post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    new JSONObject(mBuilder.params).toString()));
        }
        new OkHttpClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mMain.post(new Runnable() {
                    @Override
                    public void run() {
                        onError("查询更新失败：" + e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body = response.body() != null ? response.body().string() : "";
                final boolean ok = response.isSuccessful();
                mMain.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            parse(body);
                        } else {
                            onError("查询更新失败");
                        }
                    }
                });
            }
        });
    }

    private void parse(String json) {
        try {
            if (mBuilder.parser.isAsyncParser()) {
                mBuilder.parser.parseJson(json, new IUpdateParseCallback() {
                    @Override
                    public void onParseResult(final UpdateEntity updateEntity) {
                        mMain.post(new Runnable() {
                            @Override
                            public void run() {
                                show(updateEntity);
                            }
                        });
                    }
                });
            } else {
                show(mBuilder.parser.parseJson(json));
            }
        } catch (Exception e) {
            onError("更新数据解析失败");
        }
    }

    private void onError(String message) {
        Toast.makeText(mBuilder.context, message, Toast.LENGTH_SHORT).show();
    }

    /** Shows a found update; nothing when there is none (the parser reports that itself). */
    private void show(final UpdateEntity entity) {
        if (entity == null || !entity.isHasUpdate()) return;
        final Context context = mBuilder.context;
        String message = "最新版本：" + entity.getVersionName()
                + (entity.getSize() > 0 ? "\n新版本大小：" + entity.getSize() + "KB" : "")
                + "\n\n" + (entity.getUpdateContent() == null ? "" : entity.getUpdateContent());
        AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                .setTitle("是否升级到" + entity.getVersionName() + "版本？")
                .setMessage(message)
                .setCancelable(entity.isIgnorable())
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getDownloadUrl()));
                        view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(view);
                    }
                });
        if (entity.isIgnorable()) dialog.setNegativeButton("忽略", null);
        dialog.show();
    }
}
