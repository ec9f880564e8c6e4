/*
 * Adapter that binds one bill row from item text fields.
 */
package app.mvp;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.juzi.nn.R;
import com.spring.sunflower.bean.BillBean;

import java.util.List;

/** One row per bill: what it was, the amount, the time. */
public class BillAdapter extends BaseQuickAdapter<BillBean.DatasBean, BaseViewHolder> {
    public BillAdapter(int layoutResId, List<BillBean.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BillBean.DatasBean item) {
        // Title, amount and creation time are set as text, in the layout passed to the
        // constructor, under tvTitle, tvMoney and tvTime.
        holder.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvMoney, item.getMoney())
                .setText(R.id.tvTime, item.getCreateTime());
    }
}
