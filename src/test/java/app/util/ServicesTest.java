/*
 * Exercises three helpers, the file uploader, the payment helper and the location helper, each
 * held in a static field that the test clears before use. Upload points its endpoint at the stub
 * server and checks the object key and the stored bytes. Payment forces the pay task's status and
 * reads the toast and callback. Location feeds a shadowed fix and geocoder address and counts the
 * maps delivered to the listener until it is stopped.
 */
package app.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.*;
import android.os.Looper;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alipay.sdk.app.PayTask;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

import app.config.ApiConstants;
import app.listener.UploadListener;
import lib.prefs.PrefsManager;
import testutil.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * Collects every callback result in arrival order, and the assertions compare its string form.
     */
    final List<Object> got = new ArrayList<>();

    @Before
    public void setUp() {
        PrefsManager.instance = null;
    }

    /**
     * Polls up to 200 rounds of 50 ms, about ten seconds, running queued main-looper work each
     * round so results posted from background work reach the callbacks. On timeout it returns
     * quietly and leaves the next assertion to fail.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void uploadStoresTheObjectAndNeedsAUser() throws Exception {
        String url = StubServer.start();
        ApiConstants.ossEndpoint = url;
        // Clearing the cached uploader makes init build a new one against the endpoint set just
        // above.
        OssUploader.uploader = null;
        UploadListener listener = new UploadListener() {
            public void onProgress(PutObjectRequest r, long current, long total) { }
            public void onSuccess(PutObjectRequest r, String u) { got.add(u); }
            public void onFailure(String message) { got.add("fail " + message); }
        };
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), "jpeg".getBytes());
        OssUploader.init("akid", "secret", "sts").upload(file.getPath(), listener);
        // Fresh preferences hold no USERID, so upload fails with an empty message, giving "fail "
        // and nothing after it. No idling happens first, so this failure is delivered before
        // upload returns.
        assertEquals("[fail ]", got.toString());

        got.clear();
        PrefsManager.getInstance().preferences.edit().putString("USERID", "42").commit();
        OssUploader.init("akid", "secret", "sts").upload(file.getPath(), listener);
        idleUntil(() -> !got.isEmpty());
        // Stripping the bucket URL leaves the key, which must be app/, the user id 42, a run of
        // digits and the file's own .jpg extension.
        String key = got.get(0).toString().replace("https://demo-bucket.oss.example/", "");
        assertTrue(key, key.matches("app/42/\\d+\\.jpg"));
        // An IP endpoint makes the SDK address the bucket path-style: PUT /demo-bucket/<key>.
        assertArrayEquals("jpeg".getBytes(), new URL(url + "demo-bucket/" + key).openStream().readAllBytes());

        // A file name with no dot (in a folder with one) gives a key with no extension.
        File dotless = new File(Files.createTempDirectory("com.juzi.nn").toFile(), "photo");
        Files.write(dotless.toPath(), "raw".getBytes());
        got.clear();
        // Both calls must give keys with no extension, so the dot in the folder name is not taken
        // as the start of one.
        OssUploader.uploader.upload(dotless.getPath(), listener);
        OssUploader.uploader.uploadWithType(dotless.getPath(), listener, 0, 0);
        idleUntil(() -> got.size() == 2);
        for (Object u : got) {
            assertTrue(u.toString(), u.toString().matches("https://demo-bucket.oss.example/app/42/\\d+"));
        }
    }

    @Test
    public void paymentEndsUnpaidUnlessTheAnswerIsSuccess() throws Exception {
        // Clears the cached helper so it is built for this test's activity.
        PayHelper.instance = null;
        PayHelper helper = PayHelper.getInstance(Robolectric.buildActivity(Activity.class).setup().get());
        helper.payCallback = () -> got.add("paid");
        helper.pay("app_id=1");
        // With no status forced on the pay task, the answer counts as a cancel, and payCallback
        // does not run.
        idleUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        PayTask.setResultStatusForTests("9000");
        helper.pay("app_id=1");
        idleUntil(() -> !got.isEmpty());
        // Clears the forced status so it does not carry into later use of the pay task.
        PayTask.setResultStatusForTests(null);
        assertEquals("支付成功 [paid]", ShadowToast.getTextOfLatestToast() + " " + got);
        // A result with no map (or no status) is a failure, not a crash.
        helper.handler.obtainMessage(1).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        // The list still holds one "paid", so the failure path shows its toast without calling
        // payCallback again.
        assertEquals("支付失败 [paid]", ShadowToast.getTextOfLatestToast() + " " + got);
    }

    @Test
    public void locationStartDeliversTheLastFixUntilStopped() throws Exception {
        // Registers the fix as the last known GPS location before the helper starts, so the first
        // delivery can use it.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.5);
        fix.setLongitude(114.25);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        LocationHelper.instance = null;
        LocationHelper helper = LocationHelper.getInstance(RuntimeEnvironment.getApplication());
        helper.listener = got::add;
        helper.startLocation();
        Address address = new Address(Locale.CHINA);
        address.setLocality("深圳市");
        address.setAdminArea("广东省");
        // The address is set after startLocation and still appears in the first result, because
        // nothing is delivered until the test idles.
        shadowOf(helper.locationClient.geocoder).setFromLocation(Collections.singletonList(address));
        idleUntil(() -> !got.isEmpty());
        // A TreeMap sorts the keys, so the comparison does not depend on the helper's map order.
        assertEquals("{city=深圳市, latitude=22.5, longitude=114.25, province=广东省}",
                new TreeMap<>((Map<?, ?>) got.get(0)).toString());
        // Two seconds of looper time bring one more delivery. The ten seconds after stopLocation
        // add none, so exactly two results are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        helper.stopLocation();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(2, got.size());
    }
}
