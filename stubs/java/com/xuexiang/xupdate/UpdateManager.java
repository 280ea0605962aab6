// Stand-in for XUpdate (not served): one update check. It fetches the update URL with OkHttp (GET), hands the
// answer to the IUpdateParser on the main thread and shows what it found in a plain dialog: version, size and
// notes, with "更新" opening the download URL and, for an ignorable update, "忽略"; a forced update has only
// "更新" and cannot be dismissed. A failed request shows a toast.
package com.xuexiang.xupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateManager {
    private final Builder mBuilder;
    private final Handler mMain = new Handler(Looper.getMainLooper());

    private UpdateManager(Builder builder) { mBuilder = builder; }

    public static class Builder {
        final Context context;
        String updateUrl;
        IUpdateParser parser;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String url) {
            updateUrl = url;
            return this;
        }

        public Builder updateParser(IUpdateParser updateParser) {
            parser = updateParser;
            return this;
        }

        public void update() { new UpdateManager(this).update(); }
    }

    public void update() {
        new OkHttpClient().newCall(new Request.Builder().url(mBuilder.updateUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mMain.post(() -> onError("查询更新失败：" + e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body = response.body() != null ? response.body().string() : "";
                final boolean ok = response.isSuccessful();
                mMain.post(() -> {
                    if (ok) {
                        parse(body);
                    } else {
                        onError("查询更新失败");
                    }
                });
            }
        });
    }

    private void parse(String json) {
        try {
            if (mBuilder.parser.isAsyncParser()) {
                mBuilder.parser.parseJson(json, updateEntity -> {
                    mMain.post(() -> show(updateEntity));
                });
            } else {
                show(mBuilder.parser.parseJson(json));
            }
        } catch (Exception e) {
            onError("更新数据解析失败");
        }
    }

    private void onError(String message) { Toast.makeText(mBuilder.context, message, Toast.LENGTH_SHORT).show(); }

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
                .setPositiveButton("更新", (d, which) -> {
                    Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getDownloadUrl()));
                    view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(view);
                });
        if (entity.isIgnorable()) dialog.setNegativeButton("忽略", null);
        dialog.show();
    }
}
