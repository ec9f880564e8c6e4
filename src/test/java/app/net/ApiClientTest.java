/*
 * Robolectric tests that point the API client at a local MockWebServer, reset the client and
 * preferences singletons, and store a token and member id before each test. One test checks the
 * headers sent with a request and that nothing reaches OkHttpClient's java.util.logging logger.
 * The other checks that a failed reply code and an HTTP 500 each end as one toast and never reach
 * onSuccess.
 */
package app.net;

import android.os.Looper;

import com.spring.sunflower.bean.BannerBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.config.ApiConstants;
import lib.prefs.PrefsManager;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // The base URL is changed first and the client reset after, so the next getInstance can
        // pick up the mock server's address.
        ApiConstants.baseUrl = server.url("/").toString();
        ApiClient.resetInstance();
        // Clearing the singleton makes getInstance reopen the preferences. commit writes
        // synchronously, so the token and id are stored before the first request.
        PrefsManager.instance = null;
        PrefsManager.getInstance().preferences.edit().putString("TOKEN", "t-1").putString("USERID", "20001").commit();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void everyCallCarriesTheAuthHeaders() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"message\":\"ok\",\"datas\":[]}"));
        // A build that is not debuggable writes no request (token included) to the log.
        List<String> logged = new ArrayList<>();
        // Collects every message logged under OkHttpClient's class name; the final assertion
        // expects none.
        Logger.getLogger(OkHttpClient.class.getName()).addHandler(new Handler() {
            public void publish(LogRecord record) { logged.add(record.getMessage()); }
            public void flush() { }
            public void close() { }
        });
        // blockingFirst waits for the reply on this thread, so takeRequest then returns a request
        // the server has already received.
        BannerBean bean = ApiClient.getInstance().getApiService().queryBanners().blockingFirst();
        RecordedRequest request = server.takeRequest();
        assertEquals("/banner/all", request.getPath());
        assertEquals("com.juzi.nn", request.getHeader("appId"));
        assertEquals("1", request.getHeader("osType"));
        assertEquals("t-1", request.getHeader("token"));
        assertEquals("20001", request.getHeader("MID"));
        assertEquals("official", request.getHeader("market"));
        assertEquals("1", request.getHeader("version"));
        assertFalse(request.getHeader("deviceId").isEmpty());
        assertEquals(200, bean.getCode());
        assertEquals(List.of(), logged);
    }

    @Test
    public void failedAnswersAndNetworkErrorsBecomeToasts() throws Exception {
        List<String> toasts = new ArrayList<>();
        // The presenter gets toasts::add as its view, so each toast shown through it is recorded
        // in order.
        BasePresenter presenter = new BasePresenter(toasts::add);
        List<BannerBean> delivered = new ArrayList<>();
        // Queued in order: first a 200 reply whose body carries code 401, then a bare HTTP 500
        // with no body.
        server.enqueue(new MockResponse().setBody("{\"code\":401,\"message\":\"请先登录\"}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        for (int i = 0; i < 2; i++) {
            presenter.addDisposable(presenter.apiService.queryBanners(), new BaseObserver<BannerBean>(presenter.view) {
                @Override
                public void onSuccess(BannerBean bean) {
                    delivered.add(bean);
                }
            });
            // Polls up to 200 times, 25 ms apart, idling the main looper each time, until request
            // i's toast arrives. This way the second request starts only after the first has
            // failed.
            for (int wait = 0; wait < 200 && toasts.size() <= i; wait++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
        }
        assertEquals(List.of("请先登录", "网络异常，请稍后重试"), toasts);
        assertEquals(0, delivered.size());
    }
}
