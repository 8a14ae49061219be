package baselibrary.utils;

import android.os.Handler;
import android.os.Looper;

import org.xutils.http.HttpMethod;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain HTTP calls that show no loading dialog. Parameters go in the query string for GET and as
 * a form body for POST; the reply body is handed over as text.
 */
public class HttpRequest {

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HttpRequest() {
    }

    private static class Holder {
        private static final HttpRequest INSTANCE = new HttpRequest();
    }

    public static HttpRequest getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * A reply other than 2xx, or no reply, calls OnFail.
     */
    public void doRequestnoDialog(HttpMethod method, TreeMap<String, String> params, String url, final IResponseCallback callback) {
        client.newCall(buildRequest(method, params, url)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = null;
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        body = response.body().string();
                    }
                } catch (IOException e) {
                    // a reply cut off while its body is read is delivered as a failure
                } finally {
                    response.close();
                }
                deliver(callback, body);
            }
        });
    }

    private Request buildRequest(HttpMethod method, TreeMap<String, String> params, String url) {
        if (method == HttpMethod.POST) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
                }
            }
            return new Request.Builder().url(url).post(form.build()).build();
        }
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                builder.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        return new Request.Builder().url(builder.build()).get().build();
    }

    private void deliver(final IResponseCallback callback, final String body) {
        mainHandler.post(() -> {
            if (body != null) {
                callback.OnSuccess(body);
            } else {
                callback.OnFail();
            }
            callback.OnFinish();
        });
    }
}
