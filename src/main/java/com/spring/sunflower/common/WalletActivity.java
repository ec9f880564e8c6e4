/*
 * Wallet screen that shows the balance stored in preferences and links to the bill and withdraw
 * screens.
 */
package com.spring.sunflower.common;

import android.widget.TextView;

import com.juzi.nn.R;

import app.base.BaseCoreActivity;

/** The balance (MY_MONEY) with rows to the bills and to withdrawing. */
public class WalletActivity extends BaseCoreActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initView() {
        titleView.setText("我的钱包");
        TextView balanceView = findViewById(R.id.tvBalance);
        // Read once during setup. With nothing stored it shows "0", and a later change appears
        // only when the screen is built again.
        balanceView.setText(getPrefString("MY_MONEY", "0"));
        findViewById(R.id.tvBillDetail).setOnClickListener(v -> openActivity(BillDetailActivity.class));
        findViewById(R.id.tvWithdraw).setOnClickListener(v -> openActivity(WithDrawActivity.class));
    }
}
