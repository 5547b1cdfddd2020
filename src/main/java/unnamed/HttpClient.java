/*
 * fetch builds a URL-encoded form from the request's body parameters, posts it with the request's
 * headers and reads the whole answer as UTF-8, returning null on any failure. loadImage fetches a
 * bitmap on a background pool and sets it on the main thread only if the view still carries that
 * URL.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The one HTTP path of the app's API: posts the request's form and returns the answer's body.
 */
public final class HttpClient {

    /**
     * Returns the body, or null when the server can't be reached or answers with an error.
     */
    public static String fetch(ApiRequest request) {
        HttpURLConnection connection = null;
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> param : request.bodyParameters.entrySet()) {
                // The '&' goes only between pairs, in the map's iteration order, giving a=1&b=2.
                if (form.length() > 0) {
                    form.append('&');
                }
                // Keys and values are encoded as UTF-8 and a null value becomes empty, so {"q": "a
                // b", "x": null} gives q=a+b&x=.
                form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
            }
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            // Allows 15 s to connect and 30 s of waiting for data on each read.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Headers go on after Content-Type, so a request header with that name replaces it.
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // The body has to be written before getResponseCode, which sends the request.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Any status of 300 or above returns null without reading the body.
            if (connection.getResponseCode() >= 300) {
                return null;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            return body.toString("UTF-8");
        } catch (Exception e) {
            Log.e("HttpClient", request.url, e);
            return null;
        } finally {
            if (connection != null) {
                // disconnect runs on every path, including the early null returns.
                connection.disconnect();
            }
        }
    }

    /**
     * Shows the image at url in view once it has arrived, unless the view was given another since.
     */
    public static void loadImage(final ImageView view, final String url) {
        view.setImageDrawable(null);
        // The tag marks which URL the view currently wants; a later call with another URL
        // overwrites it.
        view.setTag(url);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                new Handler(Looper.getMainLooper()).post(() -> {
                    // The check runs on the main thread, so if the view was rebound in the
                    // meantime, this bitmap is dropped; on an error the view stays blank.
                    if (url.equals(view.getTag())) {
                        view.setImageBitmap(bitmap);
                    }
                });
            } catch (Exception e) {
                Log.e("HttpClient", url, e);
            }
        });
    }
}
