/*
 * Runs unit checks on small helpers: the length filter for input, a Gson type token, the Base64
 * decoder, duration and MAC formatting, the phone and verification checks, and view helpers for
 * the status bar, outlines and the emoji indicator. The filter test reads its refusal toast from
 * the view that the toast library builds.
 */
package app.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.*;
import android.os.Looper;
import android.text.InputFilter;
import android.view.View;
import android.widget.*;

import com.spring.sunflower.bean.IMBaseBean;
import com.spring.sunflower.bottompanel.EmojiIndicatorView;
import com.spring.sunflower.event.LuckyMatchEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.codec.base64.Base64;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void maxLengthCountsChineseTwiceAndRejectsTheWholeInsertion() {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        edit.setFilters(new InputFilter[]{new MaxLengthInputFilter(16, edit.getContext())});
        // The limit is 16 and each Chinese character counts as 2: "abcd" is 4 and the five
        // characters are 10, so 14. "xy" reaches 16, and "z" would make 17, so all of it is
        // refused and a toast is shown.
        edit.append("abcd一二三四五");
        edit.append("xy");
        edit.append("z");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("abcd一二三四五xy", edit.getText().toString());
        // At the limit, typing over a selection weighs only what stays and what comes in.
        edit.getText().replace(8, 11, "x一wz", 1, 3);
        // Replacing indices 8 to 11 ("五xy") with "一w": what stays is 4 + 8 = 12 and what comes in
        // is 2 + 1 = 3, so 15 fits under 16 and is accepted.
        assertEquals("abcd一二三四一w", edit.getText().toString());
        // blankj's ToastUtils shows its text in its own toast view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("最多输入16个英文字母或者8个汉字", toast.getText().toString());
    }

    @Test
    public void textRulesAndDecoding() {
        GsonHolder holder = new GsonHolder();
        IMBaseBean<LuckyMatchEvent> bean = holder.gson.fromJson("{\"type\":\"match\",\"data\":{}}",
                new LuckyMatchTypeToken(holder).getType());
        assertTrue(bean.getData() instanceof LuckyMatchEvent);

        // The decoder skips the line break, and an unpadded three-character input gives null
        // instead of throwing.
        assertArrayEquals("hello".getBytes(), Base64.decode("aGVs\nbG8="));
        assertNull(Base64.decode("aGk"));

        assertEquals("01:05", DeviceInfoUtils.formatDuration(65));
        // 3725 seconds is 62 minutes and 5 seconds, so minutes never roll over into hours.
        assertEquals("62:05", DeviceInfoUtils.formatDuration(3725));
        assertTrue(DeviceInfoUtils.isPhoneNumber("13812345678"));
        // Each byte becomes two lowercase hex digits, so -1 prints as ff and (byte) 0x80 as 80,
        // with no sign carried over.
        assertEquals("00:1a:10:ff:0f:80", DeviceInfoUtils.bytesToMac(new byte[]{0, 0x1a, 0x10, -1, 0x0f, (byte) 0x80}));
        Context ctx = RuntimeEnvironment.getApplication();
        // The verification check reads key isVerify from the preferences file of the same name and
        // accepts "1".
        ctx.getSharedPreferences("isVerify", Context.MODE_PRIVATE).edit().putString("isVerify", "1").commit();
        assertTrue(DeviceInfoUtils.isVerified(ctx));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void viewHelpers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The test runs at xxhdpi so density-dependent sizes are fixed, and the indicator's size
        // at this density is 45.
        assertEquals(45, new EmojiIndicatorView(activity, null).size);

        FrameLayout root = new FrameLayout(activity);
        View bar = new View(activity);
        root.addView(bar, new FrameLayout.LayoutParams(300, 60));
        activity.setContentView(root);
        int statusBar = StatusBarUtils.getStatusBarHeight(activity);
        StatusBarUtils.setPaddingWithStatusBar(activity, bar);
        shadowOf(Looper.getMainLooper()).idle();
        // The bar grows by exactly the status-bar height and takes the same amount as top padding,
        // so its 60 pixels of content sit below the status bar.
        assertEquals(60 + statusBar, bar.getHeight());
        assertEquals(statusBar, bar.getPaddingTop());

        Outline outline = new Outline();
        new RoundOutlineProvider(12f).getOutline(bar, outline);
        Rect rect = new Rect();
        outline.getRect(rect);
        // The outline covers the whole grown bar, padding included, from 0,0 to 300 by 60 plus the
        // status-bar height.
        assertEquals(new Rect(0, 0, 300, 60 + statusBar), rect);

        StatusBarUtils.setTransparentStatusBar(activity);
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        // Transparent has alpha 0, yet a factor of 0.5 gives 127. The factor therefore scales full
        // alpha, 255 × 0.5 = 127.5, truncated to 127, not the colour's own alpha.
        assertEquals(127, Color.alpha(StatusBarUtils.adjustAlpha(Color.TRANSPARENT, 0.5f)));
    }
}
