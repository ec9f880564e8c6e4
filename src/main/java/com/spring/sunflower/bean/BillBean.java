/*
 * Response holding a list of bill rows, each with title, money and createTime kept as strings.
 */
package com.spring.sunflower.bean;

import java.util.List;

public class BillBean extends CommonBean {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() { return datas; }

    public static class DatasBean {
        private String title, money, createTime;

        public String getTitle() { return title; }
        public String getMoney() { return money; }
        public String getCreateTime() { return createTime; }
    }
}
