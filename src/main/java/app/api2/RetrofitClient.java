/*
 * Builds one shared Retrofit client for LandlordApi and hands it out through
 * Companion.getInstance, which creates it on first use under a lock. buildRetrofit assembles an
 * OkHttp client with the common-parameter, header-URL, base-URL and logging interceptors, then
 * binds Retrofit to ApiConfig's base URL with Gson conversion and RxJava 2 call support.
 */
package app.api2;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.dorlania.cglandloard.App;

import com.vondear.rxtool.RxDeviceTool;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitClient {

	public Retrofit retrofit;
	public LandlordApi api;
	/**
	 * One 20-second limit (20000 ms) applied to connecting, writing and reading alike.
	 */
	public final long timeoutMillis = 20000L;
	public static final Companion companion = new Companion();

	/**
	 * volatile so a thread that sees a non-null instance outside the lock also sees its fully
	 * built fields.
	 */
	public static volatile RetrofitClient instance;
	public static final void setInstance(RetrofitClient client) {
		instance = client;
	}

	public static final RetrofitClient getInstance() {
		return RetrofitClient.instance;
	}

	public final void buildRetrofit() {
		HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
		CommonParamsInterceptor.Builder bodyParamsInterceptor = new CommonParamsInterceptor.Builder();
		bodyParamsInterceptor.addParam("appName", "1");
		Application application = App.Companion.getApp();
		if (application == null) {
			throw (new NullPointerException());
		} else {
			// Full request and response bodies are logged only in a debuggable build; otherwise
			// Level.NONE logs nothing.
			boolean debuggable = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
			logInterceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
			bodyParamsInterceptor.addParam("appVersion", RxDeviceTool.getAppVersionName(application.getApplicationContext()));
			bodyParamsInterceptor.addParam("phoneSystem", String.valueOf(Build.VERSION.SDK_INT));
			bodyParamsInterceptor.addParam("phoneType", RxDeviceTool.getBuildBrand() + ' ' + RxDeviceTool.getBuildBrandModel());
			bodyParamsInterceptor.addParam("systemType", "2");
			CommonParamsInterceptor commonParamsInterceptor = bodyParamsInterceptor.build();
			// Application interceptors run in the order added, so common parameters go on first,
			// the url-header rewrite runs next, and the logger last sees the final request;
			// Proxy.NO_PROXY ignores any system proxy.
			OkHttpClient client = (new OkHttpClient.Builder()).addInterceptor(commonParamsInterceptor).addInterceptor(new HeaderUrlInterceptor()).addInterceptor(new BaseUrlInterceptor()).addInterceptor(logInterceptor).connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS).writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS).readTimeout(timeoutMillis, TimeUnit.MILLISECONDS).proxy(Proxy.NO_PROXY).build();
			Retrofit.Builder builder = new Retrofit.Builder();
			builder.client(client);
			builder.baseUrl(ApiConfig.INSTANCE.getBaseUrl());
			builder.addConverterFactory(GsonConverterFactory.create());
			builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
			Retrofit builtRetrofit = builder.build();
			if (builtRetrofit == null) {
				throw (new NullPointerException());
			} else {
				retrofit = builtRetrofit;
				api = retrofit.create(LandlordApi.class);
			}
		}
	}

	/**
	 * Recreates the API from the stored Retrofit if api was cleared; throws if buildRetrofit never
	 * ran.
	 */
	public final LandlordApi getAPI() {
		if (api == null) {
			if (retrofit == null) {
				throw (new NullPointerException());
			}

			api = retrofit.create(LandlordApi.class);
		}

		return api;
	}

	public static final class Companion {
		public Companion() {
		}

		/**
		 * Double-checked lock: buildRetrofit finishes before setInstance publishes the object, so
		 * no caller ever gets a half-built client.
		 */
		public final RetrofitClient getInstance() {
			if (RetrofitClient.getInstance() == null) {
				synchronized(RetrofitClient.class) {
					if (RetrofitClient.getInstance() == null) {
						RetrofitClient created = new RetrofitClient();
						if (created == null) {
							throw (new NullPointerException());
						}

						created.buildRetrofit();
						RetrofitClient.setInstance(created);
					}
				}
			}

			RetrofitClient client = RetrofitClient.getInstance();
			if (client == null) {
				throw (new NullPointerException());
			} else {
				return client;
			}
		}
	}
}
