/*
 * One Robolectric test that fills a VideoPlayAdapter with two rows parsed from JSON and lays them
 * out in a RecyclerView. It checks each row's texts and visibilities and the order of listener
 * calls from taps. It also checks that the first video's preload is cancelled once its row scrolls
 * away, and that the second video is cached from the stub server.
 */
package app.ui.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.spring.sunflower.bean.VideoPlayBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.util.*;

import app.client.core.util.cache.VideoCacheManager;
import lib.prefs.PrefsManager;
import okhttp3.Call;
import testutil.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayAdapterTest {

    @Test
    public void bindsRowsReportsTapsPreloadsAndCancelsOnDetach() throws Exception {
        PrefsManager.instance = null;
        VideoCacheManager.instance = null;
        String url = StubServer.start();
        // A bound socket that nothing reads or writes, so the first video's preload stays open and
        // its cancellation can be observed.
        try (ServerSocket silent = new ServerSocket(0)) {
            String v0 = "http://127.0.0.1:" + silent.getLocalPort() + "/v0.mp4", v1 = url + "files/v1.mp4";
            String json = "[{'status':'1','videoPath':'" + v0 + "','nickname':'amy','commentTotal':'0','isFavorite':'1'},"
                    + "{'status':'4','videoPath':'" + v1 + "','photo':'" + url + "files/a1.png','commentTotal':'2'}]";
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            VideoPlayAdapter adapter = new VideoPlayAdapter(activity,
                    new Gson().fromJson("{'datas':" + json + "}", VideoPlayBean.class).getDatas());
            List<String> taps = new ArrayList<>();
            // A dynamic proxy records each listener call as the method name followed by its first
            // argument, e.g. onLikeClick0 for the like tap on row 0.
            adapter.listener = (VideoPlayAdapter.VideoActionListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{VideoPlayAdapter.VideoActionListener.class}, (p, m, a) -> taps.add(m.getName() + a[0]));
            RecyclerView rv = new RecyclerView(activity);
            rv.setLayoutManager(new LinearLayoutManager(activity));
            rv.setAdapter(adapter);
            activity.setContentView(rv);
            shadowOf(Looper.getMainLooper()).idle();

            VideoPlayAdapter.VideoViewHolder row = (VideoPlayAdapter.VideoViewHolder) rv.findViewHolderForAdapterPosition(0);
            // Visibilities print as numbers, so "88" means both views are GONE (View.GONE is 8).
            // On the second row, "00" means both are VISIBLE.
            assertEquals("@amy 搭个讪 评论 88", row.titleView.getText() + " " + row.doneText.getText() + " "
                    + row.commentCount.getText() + " " + row.onlineText.getVisibility() + row.followIcon.getVisibility());
            row.starIcon.performClick();
            row.doneLayout.performClick();
            VideoCacheManager cache = VideoCacheManager.getInstance(activity);
            // The call is captured before scrolling because its cancellation is checked after the
            // first row is gone.
            Call preload0 = cache.calls.get(v0);

            rv.scrollToPosition(1);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(preload0.isCanceled());
            row = (VideoPlayAdapter.VideoViewHolder) rv.findViewHolderForAdapterPosition(1);
            assertEquals("视频聊天 2 00", row.doneText.getText() + " " + row.commentCount.getText() + " "
                    + row.onlineText.getVisibility() + row.followIcon.getVisibility());
            row.commentIcon.performClick();
            row.followIcon.performClick();
            row.avatar.performClick();
            assertEquals("[onLikeClick0, onDoneClick0, onCommentClick1, onFollowClick1, onAvatarClick1]", taps.toString());

            File cached = cache.cacheFile(v1);
            // Waits up to about ten seconds, 200 rounds of 50 ms, for the preload to write the
            // file. It then expects exactly 64 KiB cached.
            for (int i = 0; i < 200 && !cached.exists(); i++) Thread.sleep(50);
            assertEquals(64 * 1024, cached.length());
        }
    }
}
