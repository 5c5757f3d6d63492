/*
 * Sends form and multipart POST requests through one shared OkHttp client and delivers parsed
 * results to a ResultCallback on the main thread. initHttpClient must run before any request,
 * because it builds the client, the shared Gson and the main-looper Handler that every later
 * delivery goes through. postForm and postMultipart first check connectivity. They then build a
 * body from session fields, a signChlKey value and the caller's params, and pass the request to
 * enqueueRequest. enqueueRequest reads the reply, parses it into the callback's responseType and
 * posts a success, error or login-expired event. The progress and loading listeners are static
 * fields set by the UI and are invoked on the main thread.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dorlania.cglandloard.App;
import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.bean.BaseMessage;
import com.dorlania.cglandloard.bean.UserInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.common.BaseModel;
import app.callback.ResultCallback;
import app.callback.LoginExpiredListener;
import app.callback.SwitchCallback;
import app.callback.ToggleCallback;
import app.session.UserSession;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import app.api2.BaseUrlInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 网络请求客户端
 *
 */
public class NetworkClient {

    /**
     * Stays null until initHttpClient runs; getHttpClient only returns it and never creates it.
     */
    public static OkHttpClient okHttpClient;
    /**
     * Main-looper handler used to post every result. While it is null, enqueueRequest silently
     * drops callbacks.
     */
    public static Handler handler;
    /**
     * showProgress calls its onSuccess(true) and hideProgress calls its onFailure(true), so the
     * two methods act as a show/hide toggle.
     */
    public static ToggleCallback progressListener;
    /**
     * Driven by updateLoading: true maps to onEnabled(true) and false maps to onDisabled(true).
     */
    public static SwitchCallback loadingListener;
    /**
     * Notified on the main thread when isValidResponse rejects a reply.
     */
    public static LoginExpiredListener loginListener;
    /**
     * Created in initHttpClient and also replaced by a fresh instance on every isValidResponse
     * call.
     */
    public static Gson gson;

    public static Handler getHandler() {
        return handler;
    }

    public static Gson getGson() {
        return gson;
    }

    public static LoginExpiredListener getLoginListener() {
        return loginListener;
    }

    public static OkHttpClient getHttpClient() {
        return okHttpClient;
    }

    /**
     * Double-checked creation. The outer check skips the lock once the client exists, and the
     * inner check stops two threads that both saw null from building two clients.
     */
    public static OkHttpClient initHttpClient() {
        if (okHttpClient == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

            synchronized (NetworkClient.class) {
                if (okHttpClient == null) {
                    // A response cache of 10 * 1024 * 1024 = 10,485,760 bytes in the app cache
                    // directory.
                    Cache cache = new Cache(UiHelper.getAppContext().getCacheDir(), 10 * 1024 * 1024);
                    gson = new Gson();

                    // Application interceptors run in the order they are added, so the BASIC
                    // logger sees the request as BaseUrlInterceptor passes it on. Connect timeout
                    // is 20 s; read and write timeouts are 15 s each.
                    okHttpClient = new OkHttpClient.Builder()
                            .cache(cache)
                            .addInterceptor(new BaseUrlInterceptor())
                            .addInterceptor(logging)
                            .connectTimeout(20, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS)
                            .build();
                }
            }

            // Runs only inside the outer null check, so the handler is created only on the first
            // call that finds no client.
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
        }
        return okHttpClient;
    }

    public static void hideProgress() {
        // Copies the listener into a local first, so a concurrent setProgressListener(null) cannot
        // clear it between the null check and the call.
        UiHelper.runOnMainThread(() -> {
            ToggleCallback listener = progressListener;
            if (listener != null) {
                listener.onFailure(true);
            }
        });
    }

    public static void setProgressListener(ToggleCallback progressListener) {
        NetworkClient.progressListener = progressListener;
    }

    public static void showProgress() {
        UiHelper.runOnMainThread(() -> {
            ToggleCallback listener = progressListener;
            if (listener != null) {
                listener.onSuccess(true);
            }
        });
    }

    /**
     * Appends session fields to a form when a user is logged in, and device-only fields otherwise.
     * Only the guest branch sends the app version code. Both branches end with signChlKey.
     */
    public static FormBody.Builder addCommonParams(FormBody.Builder builder) {
        UserInfo user = UserSession.INSTANCE.getUser();
        if (user != null) {
            // Holds the registration id read from App; the logged-in branch sends it under
            // params_id.
            String[] registrationId = {""};
            registrationId[0] = App.getInstance().getRegistrationId();

            builder.add(UiHelper.getString2(R.string.params_p), user.getPhone());
            builder.add(UiHelper.getString2(R.string.params_user_p), user.getPhone());
            builder.add(UiHelper.getString2(R.string.params_land_p), user.getPhone());
            builder.add(UiHelper.getString2(R.string.params_id), registrationId[0]);
            builder.add(UiHelper.getString2(R.string.params_token_id), user.getTokenID());
            builder.add(UiHelper.getString2(R.string.params_type), user.getPhoneType());
            builder.add(UiHelper.getString2(R.string.params_sys), user.getPhoneSystem());
            builder.add(UiHelper.getString2(R.string.params_app_name), UiHelper.getString2(R.string.app_name_value));

            // A missing latitude or longitude is sent as the literal "0.000" rather than being
            // left out.
            if (user.getUserLat() == null) {
                builder.add(UiHelper.getString2(R.string.params_app_la), "0.000");
            } else {
                builder.add(UiHelper.getString2(R.string.params_app_la), user.getUserLat() + "");
            }

            if (user.getUserLon() == null) {
                builder.add(UiHelper.getString2(R.string.params_app_lo), "0.000");
            } else {
                builder.add(UiHelper.getString2(R.string.params_app_lo), user.getUserLon() + "");
            }

            builder.add(UiHelper.getString2(R.string.params_sys_type), UiHelper.getString2(R.string.app_sys_value));
        } else {
            builder.add(UiHelper.getString2(R.string.params_type), DeviceInfo.getPhoneType());
            builder.add(UiHelper.getString2(R.string.params_sys), DeviceInfo.getPhoneSystem());
            builder.add(UiHelper.getString2(R.string.params_app_version), String.valueOf(DeviceInfo.getAppVersionCode(UiHelper.getAppContext())));
            builder.add(UiHelper.getString2(R.string.params_app_name), UiHelper.getString2(R.string.app_name_value));
            builder.add(UiHelper.getString2(R.string.params_sys_type), UiHelper.getString2(R.string.app_sys_value));
        }

        // Concatenates a fixed address, the current time in milliseconds and a separately
        // encrypted constant, each followed by a comma, then encrypts the whole string. The time
        // component makes the value different on every call.
        builder.add("signChlKey", AesEncryptor.getInstance().encrypt("203.0.113.10," + System.currentTimeMillis() + "," + AesEncryptor.getInstance().encrypt("SIGN_SECRET_PLACEHOLDER") + ","));
        return builder;
    }

    public static void updateLoading(boolean enabled) {
        // Posts to the main thread so listeners may touch views even when called from OkHttp
        // worker threads.
        UiHelper.runOnMainThread(() -> {
            SwitchCallback listener = loadingListener;
            if (listener != null) {
                if (enabled) {
                    listener.onEnabled(true);
                } else {
                    listener.onDisabled(true);
                }
            }
        });
    }

    /**
     * Starts a thread that enqueues the call. OkHttp then runs onFailure/onResponse on its own
     * threads, which is why every callback is posted through the main handler.
     */
    public static <T> T enqueueRequest(Request request, ResultCallback<T> callback, int extra) {
        new Thread() {
            @Override
            public void run() {
                getHttpClient().newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Progress and loading are reset only when a callback was given.
                        if (callback != null) {
                            hideProgress();
                            updateLoading(false);
                            if (getHandler() != null) {
                                getHandler().post(() -> callback.onError(e.getMessage()));
                            }
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            hideProgress();
                            // Reads the whole body as text. A null body throws here and the catch
                            // block reports it through onError.
                            String result = response.body().string();
                            LogUtils.INSTANCE.logIfDebuggable(result);

                            // Strips braces and spaces before the emptiness check. For example, "{
                            // }" and "{}" both become "", so they produce onError("empty") instead
                            // of a parse attempt.
                            if (result.replace("{", "").replace("}", "").replace(" ", "").isEmpty()) {
                                if (callback != null && getHandler() != null) {
                                    getHandler().post(() -> callback.onError("empty"));
                                }
                            } else {
                                if (isValidResponse(result)) {
                                    // Precondition: the callback must be a BaseModel whose
                                    // responseType names the target type. Otherwise the cast or
                                    // the null type fails, and the catch block turns that into
                                    // onError.
                                    Type type = ((BaseModel) callback).responseType;
                                    T data = getGson().fromJson(result, type);
                                    if (callback != null && getHandler() != null) {
                                        getHandler().post(() -> callback.onFinish(data));
                                    }
                                } else {
                                    // Replies that isValidResponse rejects never reach the
                                    // callback; only the login-expired listener hears about them.
                                    if (getLoginListener() != null && getHandler() != null) {
                                        getHandler().post(() -> getLoginListener().onLoginExpired());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            LogUtils.INSTANCE.logIfDebuggable("net error : " + e.toString());
                            e.printStackTrace();
                            hideProgress();
                            updateLoading(false);
                            if (callback != null && getHandler() != null) {
                                getHandler().post(() -> callback.onError(e.toString()));
                            }
                        }
                    }
                });
            }
        }.start();
        return null;
    }

    /**
     * Shorthand for progress on, common params on and extra 0.
     */
    public static <T> void postForm(String url, Map<String, String> params, ResultCallback<T> callback) {
        postForm(url, params, callback, true, true, 0);
    }

    /**
     * Same defaults, except that the caller chooses whether progress is shown.
     */
    public static <T> void postForm(String url, Map<String, String> params, ResultCallback<T> callback, boolean withProgress) {
        postForm(url, params, callback, withProgress, true, 0);
    }

    /**
     * Lets the caller drop the common params; extra stays 0.
     */
    public static <T> void postForm(boolean withCommonParams, String url, Map<String, String> params, ResultCallback<T> callback, boolean withProgress) {
        postForm(url, params, callback, withProgress, withCommonParams, 0);
    }

    /**
     * Progress on, caller's choice of common params.
     */
    public static <T> void postForm(boolean withCommonParams, String url, Map<String, String> params, ResultCallback<T> callback) {
        postForm(url, params, callback, true, withCommonParams, 0);
    }

    /**
     * Shows progress before the connectivity check, so the offline branch has to hide it again.
     */
    public static <T> void postForm(String url, Map<String, String> params, ResultCallback<T> callback, boolean withProgress, boolean withCommonParams, int extra) {
        if (withProgress) {
            showProgress();
        }

        // Offline: onError(" ") runs directly on the caller's thread, not through the handler, and
        // the loading listener receives onEnabled(true).
        if (isNetworkAvailable(UiHelper.getAppContext())) {
            FormBody.Builder builder = new FormBody.Builder();
            try {
                // Failures while building the key are swallowed, so the request is still sent
                // without it. Because addCommonParams appends its own signChlKey, a request with
                // common params carries two such fields.
                builder.add("signChlKey", AesEncryptor.getInstance().encrypt("203.0.113.10," + System.currentTimeMillis() + "," + AesEncryptor.getInstance().encrypt("SIGN_SECRET_PLACEHOLDER") + ","));
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (withCommonParams) {
                try {
                    // Exceptions here, for example from a session user with null fields, are only
                    // printed, and the request goes on with whatever fields were already added.
                    addCommonParams(builder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Entries with null values are skipped, because FormBody.Builder does not
                    // accept nulls.
                    if (entry.getValue() != null) {
                        LogUtils.INSTANCE.logIfDebuggable(url + "    :" + entry.getKey() + ":" + entry.getValue());
                        builder.add(entry.getKey(), entry.getValue());
                    }
                }
            }

            FormBody body = builder.build();
            Request request = new Request.Builder().url(url).post(body).build();
            enqueueRequest(request, callback, extra);
        } else {
            hideProgress();
            updateLoading(true);
            if (callback != null) {
                callback.onError(" ");
            }
        }
    }

    /**
     * Only MOBILE and WIFI count, so other network types never make this true. On API 21 and up,
     * any connected network of either type makes it true.
     */
    public static boolean isNetworkAvailable(Context context) {
        // Before API 21, the state of the fixed WIFI and MOBILE slots is read directly.
        if (Build.VERSION.SDK_INT < 21) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Boolean wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
            Boolean internet = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected();
            return wifi || internet;
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // From API 21 on, every known network is scanned and its type name is matched.
            Network[] networks = connectivityManager.getAllNetworks();
            Boolean networkInfo2 = false;
            Boolean networkInfo = false;

            for (int i = 0; i < networks.length; i++) {
                NetworkInfo networkInfo1 = connectivityManager.getNetworkInfo(networks[i]);
                // Networks whose info is gone by the time of the lookup are skipped.
                if (networkInfo1 == null) {
                    continue;
                }
                if (networkInfo1.getTypeName().equals("MOBILE")) {
                    networkInfo2 = networkInfo2 || networkInfo1.isConnected();
                }
                if (networkInfo1.getTypeName().equals("WIFI")) {
                    networkInfo = networkInfo || networkInfo1.isConnected();
                }
            }
            return networkInfo || networkInfo2;
        }
    }

    /**
     * Multipart counterpart of the form version. Without a logged-in user it adds only signChlKey,
     * with no device fields.
     */
    public static MultipartBody.Builder addCommonParams(MultipartBody.Builder builder) {
        UserInfo user = UserSession.INSTANCE.getUser();
        if (user != null) {
            String[] userPhone = {""};
            userPhone[0] = App.getInstance().getRegistrationId();

            builder.addFormDataPart(UiHelper.getString2(R.string.params_p), user.getPhone());
            builder.addFormDataPart(UiHelper.getString2(R.string.params_user_p), user.getPhone());
            builder.addFormDataPart(UiHelper.getString2(R.string.params_land_p), user.getPhone());
            builder.addFormDataPart(UiHelper.getString2(R.string.params_id), userPhone[0]);
            builder.addFormDataPart(UiHelper.getString2(R.string.params_token_id), user.getTokenID());
            builder.addFormDataPart(UiHelper.getString2(R.string.params_type), user.getPhoneType());
            builder.addFormDataPart(UiHelper.getString2(R.string.params_sys), user.getPhoneSystem());
            builder.addFormDataPart(UiHelper.getString2(R.string.params_app_name), UiHelper.getString2(R.string.app_name_value));
            builder.addFormDataPart(UiHelper.getString2(R.string.params_app_la), user.getUserLat() + "");
            builder.addFormDataPart(UiHelper.getString2(R.string.params_app_lo), user.getUserLon() + "");
            builder.addFormDataPart(UiHelper.getString2(R.string.params_sys_type), UiHelper.getString2(R.string.app_sys_value));
        }

        builder.addFormDataPart("signChlKey", AesEncryptor.getInstance().encrypt("203.0.113.10," + System.currentTimeMillis() + "," + AesEncryptor.getInstance().encrypt("SIGN_SECRET_PLACEHOLDER") + ","));
        return builder;
    }

    /**
     * Always shows progress. Files are added first, then common params, then the caller's params.
     * Each file part uses the file's own name and the media type multipart/form-data.
     */
    public static <T> void postMultipart(Map<String, File> fileMap, Map<String, String> params, String url, ResultCallback<T> callback) {
        showProgress();
        if (isNetworkAvailable(UiHelper.getAppContext())) {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);

            // fileMap must be non-null because it is iterated without a check. An empty map yields
            // a body with no file parts.
            for (Map.Entry<String, File> entry : fileMap.entrySet()) {
                RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), entry.getValue());
                builder.addFormDataPart(entry.getKey(), entry.getValue().getName(), fileBody);
                LogUtils.INSTANCE.logIfDebuggable(url + "key :" + entry.getKey() + ":" + entry.getValue().toString() + entry.getValue());
            }

            addCommonParams(builder);
            if (params != null) {
                // Unlike postForm, values are passed through without a null check.
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    LogUtils.INSTANCE.logIfDebuggable(url + "key :" + entry.getKey() + ":" + entry.getValue());
                    builder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }

            MultipartBody body = builder.build();
            Request request = new Request.Builder().url(url).post(body).build();
            enqueueRequest(request, callback, 0);
        } else {
            hideProgress();
            updateLoading(true);
            if (callback != null) {
                callback.onError(" ");
            }
        }
    }

    public static void setLoadingListener(SwitchCallback loadingListener) {
        NetworkClient.loadingListener = loadingListener;
    }

    /**
     * Parses the reply as a BaseMessage and discards the result. Success returns true; an
     * exception is logged under the tag "error" and also returns true. Each call also replaces the
     * shared gson.
     */
    public static boolean isValidResponse(String result) {
        try {
            gson = new Gson();
            Type entityType = new TypeToken<BaseMessage>() {
            }.getType();
            BaseMessage message = gson.fromJson(result, entityType);
            return true;
        } catch (Exception ex) {
            Log.e("error", ex.toString());
            return true;
        }
    }
}
