/*
 * Lists the user's bill records page by page, with pull-to-refresh and load-more. pageIndex is
 * shared state: initView and onRefresh request page 1, and onLoadMore increments it before asking
 * the presenter for the next page. showBillList reads pageIndex to decide whether to replace the
 * list or append to it, and a first page with no items shows the empty layout in place of the
 * list.
 */
package com.spring.sunflower.common;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.juzi.nn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.spring.sunflower.bean.BillBean;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.base.BaseActivity;
import app.base.BasePresenter;
import app.mvp.BillAdapter;
import app.mvp.BillPresenter;
import app.mvp.BillView;

public final class BillDetailActivity extends BaseActivity implements BillView, OnRefreshListener, OnLoadMoreListener {

    /**
     * Handed to the adapter at construction; later pages reach the adapter through setList and
     * addData.
     */
    public List<BillBean.DatasBean> dataList = new ArrayList<>();
    public BillAdapter adapter;

    public LinearLayout emptyLayout;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    /**
     * A page number counted from 1, sent to the presenter as a string.
     */
    public int pageIndex = 1;

    public BasePresenter createPresenter() {
        return new BillPresenter(this);
    }

    public void initView() {
        titleView.setText("账单明细");
        emptyLayout = findViewById(R.id.llEmpty);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.rvRecyclerView);

        adapter = new BillAdapter(R.layout.adapter_item_award, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        ((BillPresenter)presenter).loadBills(String.valueOf(pageIndex));

    }

    public int getLayoutId() {
        return R.layout.activity_bill_detail;
    }

    public void showBillList(List<BillBean.DatasBean> bills) {
        boolean isEmpty = true;
        // Only a first page can switch to the empty view. An empty later page appends nothing and
        // leaves the list visible.
        if (pageIndex == 1) {
            isEmpty = bills.isEmpty();
            if (isEmpty) {
                emptyLayout.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);

                adapter.setList(bills);
            }
        } else {
            adapter.addData(bills);
        }

        // Both spinners are checked because this same callback serves both refresh results and
        // load-more results.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }

        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }

    }

    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        ((BillPresenter)presenter).loadBills(String.valueOf(pageIndex));
    }

    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request, for example from 1 to 2 on the first load-more; a
        // refresh sets it back to 1.
        pageIndex++;
        ((BillPresenter)presenter).loadBills(String.valueOf(pageIndex));
    }
}
