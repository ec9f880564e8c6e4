/*
 * Binds nearby-user entries into list rows. For each entry it loads the photo into the cover image
 * with Glide and fills the name, age, city and signature texts. It then sets two badge icons from
 * the entry's liveType string.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.juzi.nn.R;
import com.spring.sunflower.bean.NearbyBean;

import java.util.List;

public class NearbyAdapter extends BaseQuickAdapter {

    public NearbyAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    // 绑定列表项数据
    @Override
    public void convert(BaseViewHolder holder, Object item) {

        // Items must be NearbyBean.DatasBean, or the cast throws.
        NearbyBean.DatasBean datasBean = (NearbyBean.DatasBean) item;
        ImageView ivCover = holder.getView(R.id.ivCover);
        Glide.with(getContext()).load(datasBean.getPhoto())
                .into(ivCover);
        holder.setText(R.id.tvName, datasBean.getNickname());
        // The age is joined with the 岁 suffix; for example, an age of 25 shows as 25岁.
        holder.setText(R.id.tvAge, datasBean.getAge() + "岁");
        holder.setText(R.id.tvHouse, datasBean.getCity());
        holder.setText(R.id.tvMark, datasBean.getSignature());

        ImageView ivRealAuthMark = holder.getView(R.id.ivRealAuthMark);
        ImageView ivBeautyAuthMark = holder.getView(R.id.ivBeautyAuthMark);
        String liveType = datasBean.getLiveType();

        // Only "-1", "0" and "1" change the badges; for any other value, including null, a
        // recycled row keeps its previous badge visibility.
        if ("-1".equals(liveType)){
            ivRealAuthMark.setVisibility(View.GONE);
            ivBeautyAuthMark.setVisibility(View.GONE);

        }else if ("0".equals(liveType)){
            //真人主播
            ivRealAuthMark.setVisibility(View.VISIBLE);
            ivBeautyAuthMark.setVisibility(View.GONE);
        }else if ("1".equals(liveType)){
            //漂亮人主播
            ivRealAuthMark.setVisibility(View.VISIBLE);
            // Type "1" shows both badges, type "0" only the real-person badge, and type "-1"
            // neither.
            ivBeautyAuthMark.setVisibility(View.VISIBLE);
        }
    }

}
