/*
 * Process-wide singleton that downloads at most the first PRELOAD_BYTES of each video URL into
 * cacheDir/video. A preload is skipped when a call for the URL is already tracked in calls or its
 * cache file exists. Data goes to a .part file that is renamed only after a successful response,
 * so the exists check never sees a partial download. cancel removes and cancels a tracked call.
 */
package app.client.core.util.cache;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Fetches the start of each video into the app's cache (cacheDir/video) on OkHttp's background threads. */
public class VideoCacheManager {
    /**
     * 512 KiB, which is 524288 bytes; the Range header asks for bytes 0 through 524287.
     */
    public static final int PRELOAD_BYTES = 512 * 1024;
    public static VideoCacheManager instance;
    public final File dir;
    public final OkHttpClient client = new OkHttpClient();
    /** The preloads under way, by url. */
    public final Map<String, Call> calls = new ConcurrentHashMap<>();

    public VideoCacheManager(Context context) {
        dir = new File(context.getCacheDir(), "video");
        dir.mkdirs();
    }

    public static synchronized VideoCacheManager getInstance(Context context) {
        // The application context is stored, so the singleton never holds on to an activity.
        if (instance == null) instance = new VideoCacheManager(context.getApplicationContext());
        return instance;
    }

    /**
     * The file name is the URL's hashCode in hex: "abc" hashes to 96354, which gives file 17862.
     * URLs with equal hash codes share one file.
     */
    public File cacheFile(String url) {
        return new File(dir, Integer.toHexString(url.hashCode()));
    }

    /** Starts fetching the first PRELOAD_BYTES of url unless it is cached or under way; position is the row's. */
    public void preload(final String url, int position) {
        if (TextUtils.isEmpty(url) || calls.containsKey(url) || cacheFile(url).exists()) return;
        Call call = client.newCall(new Request.Builder().url(url)
                .header("Range", "bytes=0-" + (PRELOAD_BYTES - 1)).build());
        // The call is registered before enqueue, so a second preload of the same URL returns at
        // once.
        calls.put(url, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // remove(url, c) removes only this call, so a newer call under the same URL stays
                // tracked.
                calls.remove(url, c);
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                File part = new File(dir, cacheFile(url).getName() + ".part");
                boolean done;
                try (Response r = response; InputStream in = r.body().byteStream();
                     OutputStream out = new FileOutputStream(part)) {
                    byte[] buf = new byte[8192];
                    int n, total = 0;
                    // The length cap also stops a server that ignores Range. For example, at total
                    // 520000 the next read asks for at most 4288 bytes.
                    while (r.isSuccessful() && total < PRELOAD_BYTES
                            && (n = in.read(buf, 0, Math.min(buf.length, PRELOAD_BYTES - total))) > 0) {
                        out.write(buf, 0, n);
                        total += n;
                    }
                    done = r.isSuccessful();
                } finally {
                    // The entry is removed even if reading throws.
                    calls.remove(url, c);
                }
                // A failed response or a failed rename deletes the .part file. A body shorter than
                // the cap still counts as cached.
                if (!done || !part.renameTo(cacheFile(url))) part.delete();
            }
        });
    }

    /** Stops url's preload if it is under way. */
    public void cancel(String url) {
        // Removed before cancel, so the callback's remove(url, c) finds nothing to remove.
        Call call = calls.remove(url);
        if (call != null) call.cancel();
    }
}
