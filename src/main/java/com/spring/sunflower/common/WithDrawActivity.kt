/*
 * Runs the Alipay cash-withdrawal screen: it loads the account balance, validates the form,
 * requests an SMS code and submits the withdrawal through WithdrawPresenter. Network calls are
 * handed to the presenter's addDisposable together with an observer, and the presenter calls back
 * into this activity through the WithdrawView methods. Shared state sits in fields: balance feeds
 * the withdraw-all button, phone decides whether a code can be requested, and appliedToday blocks
 * a second request. That last flag comes from a date string stored in preferences, which
 * onWithdrawSuccess writes and initView reads back.
 */
package com.spring.sunflower.common

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.juzi.nn.R
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import com.spring.sunflower.bean.AccountMoneyBean
import com.spring.sunflower.dialog.BindPhoneDialog
import app.base.BaseActivity
import app.base.BasePresenter
import app.listener.ConfirmListener
import app.net.ApiClient
import app.util.DeviceInfoUtils
import com.sunflower.app.withdraw.AccountMoneyObserver
import com.sunflower.app.withdraw.AuthCodeObserver
import com.sunflower.app.withdraw.WithdrawBindPhoneListener
import com.sunflower.app.withdraw.WithdrawObserver
import com.sunflower.app.withdraw.WithdrawPresenter
import com.sunflower.app.withdraw.WithdrawView
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.regex.Pattern

class WithDrawActivity : BaseActivity(), WithdrawView, View.OnClickListener {
    /**
     * Stays 0.0 until onAccountMoney runs, so withdraw-all reports a balance below 50 until then.
     */
    var balance = 0.0
    /**
     * Set only once, in initView; after a successful request the screen finishes, so the next
     * opening re-reads the preference.
     */
    var appliedToday = false
    var userId = ""
    /**
     * Read from the MOBILE preference; onBindPhoneSuccess replaces it with boundPhone.
     */
    var phone = ""
    var boundPhone = ""

    override fun createPresenter(): BasePresenter? {
        return WithdrawPresenter(this)
    }

    override fun initView() {
        userId = getPrefString("USERID", "")
        phone = getPrefString("MOBILE", "")
        // Holds the formatted date written by onWithdrawSuccess, or nothing if no request has been
        // stored.
        val appliedDate: String? = getPrefString("hasApplyWithdraw", "")
        if (TextUtils.isEmpty(appliedDate)) {
            //当前没有申请过
            appliedToday = false
        } else {
            //判断当前申请的时间和当前时间是否为同一年月日
            val today: String = TimeUtils.millis2String(System.currentTimeMillis(), SimpleDateFormat("yyyy/MM/DD"))
            // Plain string equality against today's string, made with the same pattern
            // onWithdrawSuccess uses when it stores the date.
            appliedToday = appliedDate == today
        }
        titleView!!.text = "提现"
        rightTextView!!.text = "提现记录"

        //获取账户余额
        val withdrawPresenter = presenter as WithdrawPresenter
        // The balance request is registered with the presenter's disposables. onAccountMoney
        // writes to the views found below, so it depends on these fields being assigned.
        val accountMoney = ApiClient.getInstance().getApiService().queryAccountMoney(userId)
        withdrawPresenter.addDisposable(accountMoney, AccountMoneyObserver(withdrawPresenter, withdrawPresenter.view))

        moneyView = findViewById(R.id.tvMoney)
        moneyRmbView = findViewById(R.id.tvMoneyRMB)
        withdrawInput = findViewById(R.id.etWithdraw)
        withdrawAllView = findViewById(R.id.tvWithdrawAll)
        aliPayAccountInput = findViewById(R.id.etAliPayAccount)
        realNameInput = findViewById(R.id.etRealName)
        mPhoneCodeInput = findViewById(R.id.etPhoneCode)
        getCodeView = findViewById(R.id.tvGetCode)
        doneView = findViewById(R.id.tvDone)
        tipView = findViewById(R.id.ivTip)
        ruleView = findViewById(R.id.tvRule)
        // Only the background changes; the click is still handled, and the tvDone branch shows the
        // limit toast.
        if (appliedToday) doneView!!.setBackgroundResource(R.drawable.ic_btn_bg_click_disable)
        withdrawAllView?.setOnClickListener(this)
        getCodeView?.setOnClickListener(this)
        doneView?.setOnClickListener(this)
        // These three views use lambdas, while the other buttons share this activity's onClick.
        rightTextView?.setOnClickListener { v -> openWithdrawRecord(v) }
        tipView?.setOnClickListener { v -> showHelp(v) }
        ruleView?.setOnClickListener { v -> showRules(v) }
    }

    override fun onClick(v: View?) {
        val realName: String
        when (v?.id) {
            /*全部提现：按50元的整数倍填入*/
            R.id.tvWithdrawAll -> {
                if (balance >= 50) {
                    // Floors the balance to a multiple of 50. For example, 173.5 / 50 = 3.47,
                    // toInt gives 3, and 3 * 50 = 150 is filled in.
                    val amount = balance / 50
                    val intAmount = amount.toInt() * 50
                    val withdrawMoney = intAmount.toString()
                    withdrawInput!!.setText(withdrawMoney)
                    // Moves the cursor to the end of the inserted amount.
                    withdrawInput!!.setSelection(withdrawMoney.length)
                } else {
                    showToast("可提现金额低于50元，无法提现")
                }
            }
            /*获取验证码*/
            R.id.tvGetCode -> {
                val aliPayAccountStr = aliPayAccountInput!!.text.toString().trim()
                val withdrawStr = withdrawInput!!.text.toString().trim() //提现金额
                realName = realNameInput!!.text.toString().trim() //姓名
                if (TextUtils.isEmpty(withdrawStr)) {
                    showToast("提现金额不能为空")
                } else if (TextUtils.isEmpty(aliPayAccountStr)) {
                    showToast("支付宝账号不能为空")
                } else if (TextUtils.isEmpty(realName)) {
                    showToast("姓名不能为空")
                } else {
                    // A phone that is empty, not 11 characters long, or rejected by
                    // DeviceInfoUtils.isPhoneNumber triggers the bind dialog instead of an SMS
                    // request.
                    if (TextUtils.isEmpty(phone) || phone.length != 11 || !DeviceInfoUtils.isPhoneNumber(phone)) {
                        //没有有效的手机号时先弹窗绑定手机号
                        val inputDialog = BindPhoneDialog(this)
                        inputDialog.setOnBindPhoneListener(WithdrawBindPhoneListener(this))

                        val popupInfo = PopupInfo()
                        popupInfo.popupAnimation = PopupAnimation.ScaleAlphaFromCenter
                        // With both dismiss options off, the dialog cannot be closed by tapping
                        // outside it or by pressing back.
                        popupInfo.isDismissOnTouchOutside = false
                        popupInfo.isDismissOnBackPressed = false
                        inputDialog.popupInfo = popupInfo
                        inputDialog.show()
                        // Leaves onClick, so no code is sent until a phone is bound and the button
                        // is tapped again.
                        return
                    } else {
                        //获取支付宝验证码
                        val withdrawPresenter = presenter as WithdrawPresenter
                        // The code is sent to the stored phone, not to the Alipay account typed in
                        // the form.
                        val authCode = withdrawPresenter.apiService.sendSmsCode(mapOf("mobile" to phone, "type" to "0"))
                        withdrawPresenter.addDisposable(authCode, AuthCodeObserver(withdrawPresenter.view))
                    }
                }
            }
            /*提现*/
            R.id.tvDone -> {
                if (appliedToday) {
                    showToast("今日提现次数已用完")
                } else {
                    val aliPayAccountStr = aliPayAccountInput!!.text.toString().trim()
                    val withdrawStr = withdrawInput!!.text.toString().trim() //提现金额
                    val phoneCodeStr = mPhoneCodeInput!!.text.toString().trim()
                    realName = realNameInput!!.text.toString().trim() //姓名
                    if (TextUtils.isEmpty(withdrawStr)) {
                        showToast("提现金额不能为空")
                    } else if (TextUtils.isEmpty(aliPayAccountStr)) {
                        showToast("支付宝账号不能为空")
                    } else if (TextUtils.isEmpty(phoneCodeStr)) {
                        showToast("验证码不能为空")
                    } else if (TextUtils.isEmpty(realName)) {
                        showToast("姓名不能为空")
                    } else {
                        // A non-numeric entry gives null and gets the same error toast as a bad
                        // amount.
                        val withdrawCount = withdrawStr.toDoubleOrNull()
                        //提现金额必须是50的整数倍
                        if (withdrawCount == null || withdrawCount % 50 != 0.0) {
                            showToast("填写提现金额错误，请查看《提现规则》")
                        } else {
                            // The pattern allows leading and trailing whitespace, but the value it
                            // checks has already been trimmed.
                            val emailPattern = Pattern.compile("^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$")
                            val isEmail = emailPattern.matcher(aliPayAccountStr).matches()
                            // The account passes if it matches the email pattern or if
                            // DeviceInfoUtils.isPhoneNumber accepts it.
                            if (isEmail || DeviceInfoUtils.isPhoneNumber(aliPayAccountStr)) { // 邮箱或手机号均可
                                // These keys form the body of applyCashWithdrawal; memberId comes
                                // from the USERID preference read in initView.
                                val map: MutableMap<String, String> = HashMap()
                                map["alipay"] = aliPayAccountStr //支付宝账号
                                map["amount"] = withdrawStr //提现金额
                                map["code"] = phoneCodeStr //验证码
                                map["memberId"] = userId //用户ID
                                map["realName"] = realName //姓名
                                // Nothing is sent until the user confirms; the listener captures
                                // map, so the values checked here are the ones submitted.
                                showConfirmDialog("提现确认提示", "提现账户为：$aliPayAccountStr", "确定提现到该账户吗？确定前请仔细核验账户是否正确", "确定", object : ConfirmListener {
                                    override fun onConfirm() {
                                        //提交提现申请
                                        val withdrawPresenter = presenter as WithdrawPresenter
                                        // This request uses ApiClient's service directly, while
                                        // the SMS request goes through presenter.apiService.
                                        val withdraw = ApiClient.getInstance().getApiService().applyCashWithdrawal(map)
                                        withdrawPresenter.addDisposable(withdraw, WithdrawObserver(withdrawPresenter, withdrawPresenter.view))
                                    }
                                    override fun onCancel() {}
                                })
                            } else {
                                showToast("支付宝账号不是有效格式")
                            }
                        }
                    }
                }
            }
        }
    }

    private fun openWithdrawRecord(v: View) {
        openActivity(WithdrawRecordActivity::class.java)
    }

    private fun showHelp(v: View) {
        showMessageDialog("帮助", getString(R.string.withdraw_help), null)
    }

    private fun showRules(v: View) {
        showMessageDialog("提现规则", getString(R.string.withdraw_rules), null)
    }

    var moneyView: TextView? = null
    var moneyRmbView: TextView? = null
    var withdrawInput: EditText? = null
    var withdrawAllView: TextView? = null
    var aliPayAccountInput: EditText? = null
    var realNameInput: EditText? = null
    var mPhoneCodeInput: EditText? = null
    var getCodeView: TextView? = null
    var doneView: TextView? = null
    var tipView: ImageView? = null
    var ruleView: TextView? = null
    override  fun onAccountMoney(datasDTO: AccountMoneyBean.DatasBean?) {
        // The same amount is shown twice, once on its own and once wrapped as a yuan figure.
        moneyView!!.text = datasDTO!!.amount.toString() //余额
        moneyRmbView!!.text = " (￥" + datasDTO.amount + ")" //余额（人民币）
        // This converted value is what the withdraw-all button floors to multiples of 50.
        balance = datasDTO.amount.toDouble()
        // Prefills the saved Alipay account and real name only when the response has them, so user
        // input is not cleared by null.
        if (datasDTO.account != null) {
            aliPayAccountInput?.setText(datasDTO.account)
        }
        if (datasDTO.realName != null) {
            realNameInput?.setText(datasDTO.realName)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_withdraw
    }

    override fun onWithdrawSuccess(){
        // Stores today's string in the pattern that initView compares against, so reopening the
        // screen treats a request as already made.
        putPrefString("hasApplyWithdraw", TimeUtils.millis2String(System.currentTimeMillis(), SimpleDateFormat("yyyy/MM/DD")))
        showToast("申请成功，已为您提交审核")
        // Closes the screen, so appliedToday in this instance never needs updating.
        finish()
    }
    override fun onBindPhoneSuccess() {
        // After this, the phone check in the tvGetCode branch sees the new value on the next tap.
        phone = boundPhone;
        showToast("绑定手机号成功")
    }
}
