/*
 * Response holding one object with amount, account and realName strings, alongside CommonBean's
 * code and message.
 */
package com.spring.sunflower.bean;

public class AccountMoneyBean extends CommonBean {
    private DatasBean datas;

    public DatasBean getDatas() { return datas; }

    public static class DatasBean {
        private String amount, account, realName;

        public String getAmount() { return amount; }
        public String getAccount() { return account; }
        public String getRealName() { return realName; }
    }
}
