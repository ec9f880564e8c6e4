/*
 * Builds and holds one shared Retrofit instance whose OkHttp client carries the app's TLS, proxy,
 * header and logging setup. getInstance lazily creates the client with double-checked locking on
 * the volatile instance field. resetInstance drops the instance so the next getInstance builds a
 * fresh one, and getApiService creates the service interface from whatever instance getInstance
 * returns. Every request passes through AuthInterceptor and then the logging interceptor, and is
 * sent directly without any system proxy.
 */
package app.net;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;

import java.net.Proxy;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import app.config.ApiConstants;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public Retrofit retrofit;

    public static volatile ApiClient instance;

    public ApiClient() {
        final Retrofit.Builder builder = new Retrofit.Builder();
        final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        // Stays null if SSLContext creation or initialisation throws, since those exceptions are
        // swallowed.
        SSLSocketFactory sslSocketFactory = null;
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            TrustManager[] trustManagers = new TrustManager[1];
            TrustAllManager contextTrustManager = null;
            try {
                contextTrustManager = new TrustAllManager();
            } catch (Exception ignored) {
            }
            trustManagers[0] = contextTrustManager;
            sslContext.init(null, trustManagers, new SecureRandom());
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception ignored) {

        }
        TrustAllManager trustManager = null;
        try {
            trustManager = new TrustAllManager();
        } catch (Exception ignored) {
        }

        clientBuilder.sslSocketFactory(sslSocketFactory, trustManager);

        clientBuilder.hostnameVerifier(new TrustAllHostnameVerifier());

        // Setting both the fixed proxy and a selector that always returns NO_PROXY keeps
        // connections direct whatever the device proxy settings are.
        clientBuilder.proxy(Proxy.NO_PROXY);
        NoProxySelector proxySelector = new NoProxySelector(this);
        clientBuilder.proxySelector(proxySelector);

        // 添加请求认证信息
        AuthInterceptor authInterceptor = new AuthInterceptor(this);
        // Added before the logging interceptor, so the logged request already includes the headers
        // this one attaches.
        clientBuilder.addInterceptor(authInterceptor);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Requests (token and ids included) are logged in debuggable builds only.
        loggingInterceptor.setLevel(AppUtils.isAppDebug() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        clientBuilder.addInterceptor(loggingInterceptor);

        // Connecting may take up to 20 seconds and each read up to 60 seconds before the call
        // fails.
        clientBuilder.retryOnConnectionFailure(true);
        clientBuilder.connectTimeout(20L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(60L, TimeUnit.SECONDS);
        OkHttpClient httpClient = clientBuilder.build();
        retrofit = builder
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .baseUrl(ApiConstants.baseUrl)
                .build();
    }


    public SunflowerApiService getApiService() {
        // Goes through the singleton rather than this object's own retrofit field, and each call
        // builds a new service proxy.
        return ApiClient.getInstance().retrofit.create(SunflowerApiService.class);
    }

    /**
     * Dropping the reference makes the next getInstance rebuild the whole client, which reads
     * ApiConstants.baseUrl again.
     */
    public static void resetInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    public static ApiClient getInstance() {
        // The unsynchronized check skips the lock once the client is built, and the second check
        // inside the lock stops two threads from each constructing one; volatile makes the
        // finished object visible to other threads.
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }

        }
        return instance;
    }


}
