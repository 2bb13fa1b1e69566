package com.zallerix.zallerix.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads images off the main thread with OkHttp and sets them on the main thread. The view keeps the
 * url it was last asked for as its tag, so a recycled row never shows an image of an earlier row.
 */
public class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ImageLoader getInstance() {
        return instance;
    }

    public void loadNormal(Context context, String url, ImageView imageView) {
        imageView.setTag(url);
        imageView.setImageDrawable(null);
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override public void onFailure(@NonNull Call call, @NonNull IOException exception) {
            }
            @Override public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                byte[] bytes = response.body().bytes();
                Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
                if (bitmap == null) return;
                mainHandler.post(() -> {
                    if (url.equals(imageView.getTag())) imageView.setImageBitmap(bitmap);
                });
            }
        });
    }
}
