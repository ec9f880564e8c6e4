// Stand-in for Alipay's PayTask (billing SDK, not served): no payment happens; payV2 answers unpaid,
// resultStatus "6001" (user cancelled), unless a test set another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "9000".equals(resultStatus) ? "" : "用户中途取消");
        return result;
    }

    /** Tests only: the status later payments answer (null: back to "6001"). */
    public static void setResultStatusForTests(String status) {
        resultStatus = status == null ? "6001" : status;
    }
}
