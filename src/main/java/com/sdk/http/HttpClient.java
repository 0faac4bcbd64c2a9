/*
 * Routes every request through open, which resolves relative paths against baseUrl and adds the
 * version and token headers. post (used by the form and JSON methods) and uploadFile then write a
 * body, while downLoadFile streams a GET to disk. Until init runs, open throws IOException and the
 * callback gets onFailure. A non-200 status or any IO error ends in onFailure, while a 200 body
 * goes to onResponse, after post has checked it for session codes. Each call opens and disconnects
 * its own connection; only baseUrl and version persist between calls.
 */
package com.sdk.http;

import android.content.Context;

import com.sdk.bean.base.Response;
import com.sdk.event.user.ErrorEvent;
import com.sdk.helper.GlobalDbHelper;
import com.sdk.utils.JsonUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.greendao.global.LoginUser;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The SDK's HTTP client. Every request is a POST to the server's base address plus the
 * manager's path; it carries the app version and, once someone is logged in, the session token.
 * Calls are synchronous: the managers run them off the main thread (AsyncTaskProxyFactory).
 * An answer whose code says the session is gone (300, 401) is also posted as an ErrorEvent.
 */
public class HttpClient {

    private static final Logger logger = LoggerFactory.getLogger(HttpClient.class);

    /**
     * Milliseconds, used for both the connect and the read timeout, so a stalled request can wait
     * 15 s at each stage.
     */
    private static final int TIMEOUT = 15000;

    private static final HttpClient instance = new HttpClient();

    /**
     * Both are null until init. open refuses to run while baseUrl is null.
     */
    private String baseUrl;
    private String version;

    public static HttpClient getInstance() {
        return instance;
    }

    public void init(Context context, String host, int port, String version) {
        this.baseUrl = baseUrl(host, port);
        this.version = version;
    }

    /**
     * The server's base address: https on port 443, else plain http on the given port.
     */
    public static String baseUrl(String host, int port) {
        return (port == 443 ? "https://" + host : "http://" + host + ":" + port) + "/";
    }

    public void onDestroy() {
    }

    /**
     * No extra headers, so only the version and token that open adds are sent.
     */
    public void postRequest(String url, Map<String, String> params, RequestCallback callback) {
        postRequestHeader(url, null, params, callback);
    }

    /**
     * Builds the form body. Entries with a null value are dropped, so {a=1, b=null, c="x y"}
     * becomes "a=1&c=x+y", in the map's iteration order. The catch is for
     * UnsupportedEncodingException from URLEncoder, which is an IOException.
     */
    public void postRequestHeader(String url, Map<String, String> headers, Map<String, String> params, RequestCallback callback) {
        StringBuilder body = new StringBuilder();
        try {
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (entry.getValue() == null) {
                        continue;
                    }
                    if (body.length() > 0) {
                        body.append('&');
                    }
                    body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                }
            }
        } catch (IOException e) {
            callback.onFailure(e);
            return;
        }
        post(url, "application/x-www-form-urlencoded; charset=UTF-8", body.toString(), headers, callback);
    }

    public void postJson(String url, Map<String, String> params, Map<String, String> headers, RequestCallback callback) {
        // JSONObject(params) serialises the map as a flat object of string fields.
        postJson(url, new JSONObject(params).toString(), headers, callback);
    }

    public void postJson(String url, String json, Map<String, String> headers, RequestCallback callback) {
        post(url, "application/json; charset=UTF-8", json, headers, callback);
    }

    /**
     * Downloads url (absolute, or a path on the server) into the file at destination.
     */
    public void downLoadFile(String url, String destination, RequestProgressCallBack<File> callback) {
        HttpURLConnection connection = null;
        try {
            connection = open(url);
            connection.setRequestMethod("GET");
            // The status is checked before the destination file is created, so a non-200 answer
            // leaves nothing on disk.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            File file = new File(destination);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            // getContentLength is -1 when the server sends no length, and that -1 is what
            // onProgress then receives as total.
            long total = connection.getContentLength();
            long current = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    current += n;
                    // Called once per chunk read, with at most 8192 bytes per chunk.
                    callback.onProgress(total, current);
                }
            }
            // Reached only after both streams are closed, so the file is complete when handed
            // over.
            callback.onResponse(file);
        } catch (IOException e) {
            logger.error("HttpClient::downLoadFile {} failed: {}", url, e.getMessage());
            callback.onFailure(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Sends the file's bytes as the body of a POST to url (absolute, or a path on the server),
     * reporting the bytes sent; the answer's body goes to onResponse(String).
     */
    public void uploadFile(String url, File file, Map<String, String> headers, RequestProgressCallBack<File> callback) {
        String responseBody;
        HttpURLConnection connection = null;
        try {
            connection = open(url);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Sets Content-Length from the file size and streams the body instead of buffering it
            // all in memory.
            connection.setFixedLengthStreamingMode(file.length());
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            long current = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    current += n;
                    // total is always the file size here, so current reaches it exactly when the
                    // last chunk is written.
                    callback.onProgress(file.length(), current);
                }
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            responseBody = read(connection.getInputStream());
            // Calls the String overload with the store's answer; the File overload is not called
            // by this method.
            callback.onResponse(responseBody);
        } catch (IOException e) {
            logger.error("HttpClient::uploadFile {} failed: {}", url, e.getMessage());
            callback.onFailure(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void post(String url, String contentType, String body, Map<String, String> headers, RequestCallback callback) {
        String responseBody;
        HttpURLConnection connection = null;
        try {
            connection = open(url);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // The whole body is written and closed before getResponseCode, which waits for the
            // server's answer.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            responseBody = read(connection.getInputStream());
        } catch (IOException e) {
            logger.error("HttpClient::post {} failed: {}", url, e.getMessage());
            callback.onFailure(e);
            // Returns before the session check and onResponse; the finally block still
            // disconnects.
            return;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Runs before the callback, so ErrorEvent listeners see a 300 or 401 before the manager
        // posts its own result, and the caller still receives the body.
        Response response = JsonUtil.jsonToObject(responseBody, Response.class);
        if (response != null && response.getCode() == 300) {
            EventBus.getDefault().post(new ErrorEvent(ErrorEvent.EventType.ERROR_CODE_300, response.getError()));
        } else if (response != null && response.getCode() == 401) {
            EventBus.getDefault().post(new ErrorEvent(ErrorEvent.EventType.ERROR_CODE_401, response.getError()));
        }
        // An IOException thrown by the callback's onResponse is passed back to its own onFailure.
        try {
            callback.onResponse(responseBody);
        } catch (IOException e) {
            callback.onFailure(e);
        }
    }

    private HttpURLConnection open(String url) throws IOException {
        if (baseUrl == null) {
            throw new IOException("HttpClient is not initialised");
        }
        // Absolute addresses pass through unchanged; "app/upgrade.do" becomes baseUrl +
        // "app/upgrade.do".
        String address = url.startsWith("http://") || url.startsWith("https://") ? url : baseUrl + url;
        URL target = new URL(address);
        HttpURLConnection connection = (HttpURLConnection) target.openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        if (version != null) {
            connection.setRequestProperty("version", version);
        }
        LoginUser loginUser = GlobalDbHelper.getInstance().getLoginUser();
        // The token is read from GlobalDbHelper on each request and sent only to addresses under
        // baseUrl, so an absolute URL on another host goes without it.
        if (loginUser != null && loginUser.getToken() != null && address.startsWith(baseUrl)) {
            connection.setRequestProperty("token", loginUser.getToken());
        }
        return connection;
    }

    /**
     * Reads the whole stream into memory and decodes it as UTF-8; the stream is closed even when
     * reading fails.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return out.toString("UTF-8");
    }
}
