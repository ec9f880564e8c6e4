/*
 * Runs an Alipay order and shows its outcome. getInstance keeps one helper and stores the given
 * Activity in a static field that PayRunnable reads. pay starts a thread with PayRunnable, which
 * sends the result map back to handler as message 1. handler reads the status code, shows a
 * centred toast, and calls payCallback only on success.
 */
package app.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import java.util.Map;
import java.util.Set;

import app.base.AppContext;

/**
 * 支付工具类
 */
public class PayHelper {

    public static PayHelper instance;
    public static Activity activity;

    public static PayHelper getInstance(Activity tempActivity) {
        // Replaced on every call, so a payment uses the activity passed most recently.
        activity = tempActivity;
        if (instance == null) {
            synchronized (PayHelper.class) {
                if (instance == null) {
                    instance = new PayHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Bound to the thread of the first getInstance call, so result toasts and payCallback run
     * there.
     */
    public Handler handler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    Map<String, String> rawResult = (Map<String, String>) msg.obj;
                    String memo = null, result = null, resultStatus = null;
                    // A null map leaves resultStatus null, which ends in the generic failure
                    // toast.
                    if (rawResult != null) {
                        Set<String> set = rawResult.keySet();
                        for (String key : set) {
                            if (TextUtils.equals(key, "memo")) {
                                memo = rawResult.get(key);
                            }
                            else if (TextUtils.equals(key, "result")) {
                                // 支付结果
                                result = rawResult.get(key);
                            }
                            else if (TextUtils.equals(key, "resultStatus")) {
                                // 支付状态码
                                resultStatus = rawResult.get(key);
                            }
                        }
                    }

                    // Only status "9000" counts as success and reaches payCallback; other codes
                    // only choose the toast text.
                    if (TextUtils.equals(resultStatus, "9000")){
                        Toast toast = Toast.makeText(AppContext.context, "支付成功", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        if (payCallback!=null){
                            payCallback.onSuccess();
                        }
                    }else {
                        String text;
                        if (TextUtils.equals(resultStatus, "8000")) {
                            text = "正在处理中";
                        }
                        else if (TextUtils.equals(resultStatus, "4000")) {
                            text = "订单支付失败";
                        }
                        else if (TextUtils.equals(resultStatus, "6001")) {
                            text = "支付取消";
                        }
                        else {
                            text = "支付失败";
                        }
                        Toast toast = Toast.makeText(AppContext.context, text, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                    break;
            }
        }

    };

    /** Runs the payment of orderInfo off the main thread (PayRunnable); its result comes to handler. */
    public void pay(String orderInfo) {
        new Thread(new PayRunnable(this, orderInfo)).start();
    }

    /**
     * 定义监听接口，按照java的监听模式
     */
    public interface PayCallback {
        void onSuccess();
    }

    /**
     * When null, a successful payment shows only the toast.
     */
    public PayCallback payCallback;
}
