/*
 * Runs on the thread started by PayHelper.pay. It calls payV2 with the order string and
 * PayHelper.activity, waits for the result map, and sends it to the helper's handler as message
 * what 1.
 */
package app.util;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class PayRunnable implements Runnable {

    public final PayHelper owner;
    public final String orderInfo;

    public PayRunnable(PayHelper owner, String orderInfo) {
        this.owner = owner;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(PayHelper.activity);
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        owner.handler.sendMessage(msg);
    }
}
