/*
 * Shows a banner carousel above a two-column grid of recommended anchors, both filled by
 * HomePresenter through the HomeView callbacks. The first load takes the same path as a pull-down.
 * pageIndex is reset to 1, then the banners and the first page are requested. A pull-up raises
 * pageIndex before it asks for more. When rows arrive, pageIndex decides whether they replace the
 * grid or are appended to it. onRequestError and onLoadFinished both stop the refresh and
 * load-more spinners.
 */
package app.ui.home;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.juzi.nn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.spring.sunflower.bean.BannerBean;
import com.spring.sunflower.bean.RecommendAnchorsBean;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;
import app.base.BasePresenter;
import app.ui.adapter.HomeBannerAdapter;
import app.ui.adapter.RecommendAdapter;
import app.ui.view.HomeView;

/**
 * The Discover page: banners above a grid of recommended anchors. Pulling down reloads page 1,
 * pulling up adds the next page.
 */
public class DiscoverListFragment extends BaseFragment implements HomeView, OnRefreshListener,
        OnLoadMoreListener {

    public Banner banner;
    public SmartRefreshLayout refreshLayout;
    public RecommendAdapter adapter = new RecommendAdapter(R.layout.item_recommend, new ArrayList());
    /**
     * Page most recently requested. It is read when rows arrive, so it must be set before each
     * request goes out.
     */
    public int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discover_list;
    }

    @Override
    public BasePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void initView() {
        banner = rootView.findViewById(R.id.banner);
        banner.setAdapter(new HomeBannerAdapter(hostActivity, new ArrayList<>()));
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        // Two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(hostActivity, 2));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initItems() {
    }

    @Override
    public void initListeners() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void loadData() {
        onRefresh(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // Reset before the request so the arriving rows replace the grid instead of being appended
        // to it.
        pageIndex = 1;
        ((HomePresenter) presenter).loadBanners();
        ((HomePresenter) presenter).loadRecommendAnchors(pageIndex);
    }

    /**
     * Pre-increment: from page 1 this asks for page 2, and pageIndex already reads 2 when the rows
     * come back, so they are appended.
     */
    @Override
    public void onLoadMore(RefreshLayout layout) {
        ((HomePresenter) presenter).loadRecommendAnchors(++pageIndex);
    }

    @Override
    public void showBanners(List<BannerBean.DatasBean> banners) {
        banner.setDatas(banners);
    }

    @Override
    public void showRecommendAnchors(List<RecommendAnchorsBean.DatasBean> datasBeans) {
        if (pageIndex == 1) {
            adapter.setList(datasBeans);
        } else {
            adapter.addData(datasBeans);
        }
    }

    // A failed page is asked for again by the next pull.
    @Override
    public void onRequestError() {
        // Only pages above 1 roll back. A failed page 3 leaves pageIndex at 2, so the next pull-up
        // asks for 3 again, while a failed page 1 stays at 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        // false marks the finish as failed. Both spinners are closed because the failing request
        // may have come from either a refresh or a load-more.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onLoadFinished() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
