/*
 * Builds the app's Retrofit instance over an OkHttp client and provides a converter that turns an
 * error response body into an APIError. getApiClient stores what it builds in a static field that
 * getConverter reads, so getApiClient must run before getConverter.
 */
package com.privitix.useatharidwar.retrofithelper;

import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Annotation;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Used only when no "api.base.url" system property is set.
     */
    private static final String Base_Url = "https://portal.example/api/";
    public static String domain = "https://portal.example/api/";

    private static Retrofit retrofit = null;

    public static Retrofit getApiClient() {
        OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder();
        httpClient.readTimeout(60, TimeUnit.SECONDS);
        httpClient.connectTimeout(60, TimeUnit.SECONDS);
        // With redirects off, a 3xx response reaches the caller as it is instead of being
        // followed.
        httpClient.followRedirects(false);

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // NONE level keeps request and response bodies and headers out of the device log.
        logging.level(HttpLoggingInterceptor.Level.NONE);
        httpClient.addInterceptor(logging);

        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", Base_Url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();

        return retrofit;
    }

    public static Converter<ResponseBody, APIError> getConverter() {
        Converter<ResponseBody, APIError> errorConverter = retrofit.responseBodyConverter(APIError.class, new Annotation[0]);
        return errorConverter;
    }

}
