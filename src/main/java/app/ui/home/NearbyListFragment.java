/*
 * Shows nearby anchors in a single-column list, loaded by NearbyPresenter through the NearbyView
 * callbacks. The first load and every pull-down request page 1 only, so the list is replaced each
 * time and never appended to. When the answer has no rows, showEmpty clears the list and sets the
 * empty layout. onRefreshDone stops the spinner after both success and failure.
 */
package app.ui.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.juzi.nn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.spring.sunflower.bean.NearbyBean;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;
import app.base.BasePresenter;
import app.ui.adapter.NearbyAdapter;
import app.ui.view.NearbyView;

/**
 * The Nearby page: a list of nearby anchors, pulled down to refresh, or an empty note.
 */
public class NearbyListFragment extends BaseFragment implements NearbyView, OnRefreshListener {

    public SmartRefreshLayout refreshLayout;
    /**
     * Starts with an empty list until the first answer replaces it.
     */
    public NearbyAdapter adapter = new NearbyAdapter(R.layout.item_nearby, new ArrayList());

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nearby_list;
    }

    @Override
    public BasePresenter createPresenter() {
        return new NearbyPresenter(this);
    }

    @Override
    public void initView() {
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        // One item per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initItems() {
    }

    @Override
    public void initListeners() {
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void loadData() {
        // Goes through the pull-down path, so the first load sends exactly the same request as a
        // refresh.
        onRefresh(refreshLayout);
    }

    /**
     * Always page 1, because only a refresh listener is attached here and there is no load-more.
     */
    @Override
    public void onRefresh(RefreshLayout layout) {
        ((NearbyPresenter) presenter).loadNearby(1);
    }

    @Override
    public void onRefreshDone() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void showNearby(List<NearbyBean.DatasBean> datasBeans) {
        adapter.setList(datasBeans);
    }

    @Override
    public void showEmpty() {
        // Rows are cleared before the empty layout is set, so rows from an earlier load do not
        // stay visible under it.
        adapter.setList(null);
        adapter.setEmptyView(R.layout.layout_nearby_empty);
    }
}
