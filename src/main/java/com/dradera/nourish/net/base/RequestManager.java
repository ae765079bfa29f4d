/*
 * send runs call and parse on a pool of daemon threads, turns any exception on the way into a
 * CODE_NETWORK response, and posts the result to the main looper, where deliver calls
 * onRequestSuccessful or onRequestError. The other-login listener is set through iniv from a
 * Context that implements it and is shared by every request. Each request writes its own POST
 * body, and the JSON answer is mapped into a BaseResponse.
 */
package com.dradera.nourish.net.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dradera.nourish.net.UrlConfig;
import com.dradera.nourish.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Sends requests off the main thread and answers each one exactly once on the main thread. */
public class RequestManager {

    public static final int CODE_SUCCESS = 200;
    /**
     * For this code, deliver calls the other-login listener before the error callback.
     */
    public static final int CODE_OTHER_LOGIN = 206;
    /**
     * A local code for failures before a parsed answer exists: connection errors, a non-200 HTTP
     * status or unreadable JSON.
     */
    public static final int CODE_NETWORK = -1;

    private static RequestManager instance;
    /**
     * Daemon threads do not keep the process alive; the cached pool starts a thread for each
     * concurrent request and reuses idle ones.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "nourish-net");
        t.setDaemon(true);
        return t;
    });
    private final Gson gson = new Gson();
    private OnOtherLoginListener otherLoginListener;

    public interface OnOtherLoginListener {
        void onOtherLogin();
    }

    public static synchronized RequestManager getInstance() {
        if (instance == null)
            instance = new RequestManager();
        return instance;
    }

    public void iniv(Context context) {
        // A Context that does not implement the listener leaves any earlier listener in place.
        if (context instanceof OnOtherLoginListener)
            otherLoginListener = (OnOtherLoginListener) context;
    }

    void send(final BaseRequest request, final Class<?> clazz, final boolean isList, final OnRequestListener listener) {
        executor.execute(() -> {
            BaseResponse response;
            try {
                response = parse(call(request), clazz, isList);
            } catch (Exception e) {
                response = new BaseResponse(CODE_NETWORK, "网络异常: " + e.getMessage(), null);
            }
            final BaseResponse result = response;
            new Handler(Looper.getMainLooper()).post(() -> deliver(request, result, listener));
        });
    }

    private void deliver(BaseRequest request, BaseResponse response, OnRequestListener listener) {
        if (response.getCode() == CODE_SUCCESS) {
            listener.onRequestSuccessful(request, response);
            return;
        }
        // once signed out (the user id cleared), answers to requests still under way sign out no more
        if (response.getCode() == CODE_OTHER_LOGIN && otherLoginListener != null && !SPUtils.getString("user_id_a", "").isEmpty())
            otherLoginListener.onOtherLogin();
        listener.onRequestError(request, response);
    }

    private String call(BaseRequest request) throws Exception {
        // A system property, when set, overrides the configured base URL, and the request's path
        // is appended to it.
        String base = System.getProperty("nourish.base_url", UrlConfig.BASE_URL);
        HttpURLConnection conn = (HttpURLConnection) new URL(base + request.getUrl()).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(20000);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        try {
            request.writeBody(conn);
            // Any status other than 200 throws, so it reaches the listener as a CODE_NETWORK
            // response whose message holds "HTTP" and the status.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
                throw new IllegalStateException("HTTP " + conn.getResponseCode());
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            in.close();
            return out.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    private BaseResponse parse(String body, Class<?> clazz, boolean isList) {
        JsonObject json = JsonParser.parseString(body).getAsJsonObject();
        // A body without a numeric code fails here and becomes a network error in send.
        int code = json.get("code").getAsInt();
        JsonElement msg = json.get("msg");
        JsonElement data = json.get("data");
        Object content = null;
        // Content is read only for code 200 with non-null data: a list of clazz when isList is
        // set, text for String (a string value such as "abc" gives abc, and an object such as
        // {"a":1} gives its JSON text), an instance of clazz for a JSON object, and null
        // otherwise, such as an array without isList.
        if (code == CODE_SUCCESS && data != null && !data.isJsonNull()) {
            if (isList)
                content = gson.fromJson(data, TypeToken.getParameterized(List.class, clazz).getType());
            else if (clazz == String.class)
                content = data.isJsonPrimitive() ? data.getAsString() : data.toString();
            else if (data.isJsonObject())
                content = gson.fromJson(data, clazz);
        }
        return new BaseResponse(code, msg == null || msg.isJsonNull() ? "" : msg.getAsString(), content);
    }
}
