/*
 * Builds Retrofit clients for BlogService and holds URL constants derived from MyApplication.host.
 * Both factory methods create a fresh OkHttpClient with 15-second connect and read timeouts plus
 * the scalars converter, so replies come back as raw strings. getTokenRetrofit also adds an os
 * header with value 1 to every request. Each call builds a new client and Retrofit instance
 * instead of reusing one.
 */
package com.lannevan.soft.beautycatclient.net;

import com.lannevan.soft.beautycatclient.MyApplication;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class HttpUtil{
    /**
     * These strings are built from MyApplication.host when HttpUtil is first loaded and are not
     * recomputed if host changes later.
     */
    public static String h5Url = MyApplication.host + "/APPH5/";
    public static String major = MyApplication.host + "/";
    public static String login_agreement = h5Url+"user.html";
    public static String about_us = h5Url+"about.html";
    public static String yaoqing = h5Url+"registered_users.html";
    public static String work_detail = h5Url+"work_details.html";
    public static String logo = major+"images5/AMM_LOG.png";

    public BlogService getRetrofit(){
        OkHttpClient build = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        // baseUrl needs a trailing slash for relative paths to append, which major provides.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(major)
                .client(build)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        return retrofit.create(BlogService.class);
    }

    public BlogService getTokenRetrofit(){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // header() replaces any existing os value; passing the original method and body
                // keeps the request otherwise unchanged.
                Request build = request.newBuilder().header("os","1").method(request.method(),request.body()).build();
                return chain.proceed(build);
            }
        });
        OkHttpClient client = builder.build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(major)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        return retrofit.create(BlogService.class);
    }
}
