package app.net;

import com.google.gson.Gson;

import java.net.Proxy;
import java.security.SecureRandom;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import okhttp3.internal.tls.CertificateChainCleaner;

import app.JsonConverterFactory;
import app.config.ApiConstants;

import p.OkHttpClient;
import p.o0.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class ApiClient {

    public Retrofit retrofit;

    public static ApiClient instance;

    public ApiClient() {
        final Retrofit.Builder builder = new Retrofit.Builder();
        final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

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

        // a changed TLS setup resets the builder's cached state
        if (!Objects.equals(sslSocketFactory, clientBuilder.q) || !Objects.equals(trustManager, clientBuilder.r)) {
            clientBuilder.D = null;
        }
        clientBuilder.q = sslSocketFactory;
        clientBuilder.w = CertificateChainCleaner.Companion.get(trustManager);
        clientBuilder.r = trustManager;

        clientBuilder.b(new TrustAllHostnameVerifier());

        clientBuilder.c(Proxy.NO_PROXY);
        NoProxySelector proxySelector = new NoProxySelector(this);
        if (!Objects.equals(proxySelector, clientBuilder.n_3)) {
            clientBuilder.D = null;
        }
        clientBuilder.n_3 = proxySelector;

        // 添加请求认证信息
        AuthInterceptor authInterceptor = new AuthInterceptor(this);
        clientBuilder.c_3.add(authInterceptor);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.b_3 = HttpLoggingInterceptor.Level.BODY;
        clientBuilder.c_3.add(loggingInterceptor);

        clientBuilder.f = true;
        clientBuilder.a(20L, TimeUnit.SECONDS);
        clientBuilder.d(60L, TimeUnit.SECONDS);
        OkHttpClient httpClient = new OkHttpClient(clientBuilder);
        retrofit = builder
                .client(httpClient)
                .addConverterFactory(new JsonConverterFactory(new Gson()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .baseUrl(ApiConstants.BASE_URL)
                .build();
    }


    public ApiService createApiService() {
        return ApiClient.getInstance().retrofit.create(ApiService.class);
    }

    public static void resetInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    public static ApiClient getInstance() {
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
