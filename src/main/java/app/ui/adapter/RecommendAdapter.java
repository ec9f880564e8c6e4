/*
 * Binds recommended-anchor entries into rows. Each row gets a cover image, name and age, and a
 * gender chip whose icon and background depend on sex. Whether status is "4" then decides between
 * an online mood line and a last-online description. The same check picks which greeting image
 * Glide loads.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.juzi.nn.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.sunflower.bean.RecommendAnchorsBean;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter {

    public RecommendAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    // 绑定列表项数据
    @Override
    public void convert(BaseViewHolder holder, Object item) {

        RecommendAnchorsBean.DatasBean datasBean = (RecommendAnchorsBean.DatasBean) item;
        RoundedImageView ivCover = holder.getView(R.id.ivCover);
        String coverUrl = datasBean.getCoverUrl();
        // Falls back to the profile photo when the cover URL is null or empty.
        if (TextUtils.isEmpty(coverUrl)){
            coverUrl = datasBean.getPhoto();
        }
        Glide.with(getContext()).load(coverUrl)
                .into(ivCover);
        holder.setText(R.id.tvName, datasBean.getNickname());
        holder.setText(R.id.tvAge, datasBean.getAge());
        ImageView ivGender = holder.getView(R.id.ivGender);
        LinearLayout layout = holder.getView(R.id.llGenderContainer);
        // Sex "1" gets the male icon on a blue background; every other value gets the female
        // styling. A null sex throws NullPointerException, because equals is called on it.
        if (datasBean.getSex().equals("1")) {
            ivGender.setImageResource(R.drawable.ic_gender_male);
            layout.setBackgroundResource(R.drawable.ic_bg_blue_corner_50);
        } else {
            ivGender.setImageResource(R.drawable.ic_gender_female);
            layout.setBackgroundResource(R.drawable.ic_bg_pink_corner_50);

        }

        LinearLayout llStatus = holder.getView(R.id.llStatus);
        TextView tvStatus = holder.getView(R.id.tvStatus);
        ImageView ivStatus = holder.getView(R.id.vStatus);
        ImageView ivHello = holder.getView(R.id.ivHello);
        List<RecommendAnchorsBean.DatasBean.OnlineMoodVBean> onlineMoodV = datasBean.getOnlineMoodV();
        // Status "4" picks the online branch, which shows the first mood name if the list is
        // non-empty and otherwise hides the status row. Any other status shows the last-online
        // description and hides the status icon. A null status throws here.
        if (datasBean.getStatus().equals("4")) {
            Glide.with(getContext()).load(R.drawable.aashiping).into(ivHello);
            if (onlineMoodV != null && onlineMoodV.size() > 0) {
                llStatus.setVisibility(View.VISIBLE);
                // The icon is shown again explicitly because the offline branch hides it and rows
                // are recycled.
                ivStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(onlineMoodV.get(0).getName());
            } else {
                llStatus.setVisibility(View.GONE);
            }
        } else {
            llStatus.setVisibility(View.VISIBLE);
            ivStatus.setVisibility(View.GONE);
            tvStatus.setText(datasBean.getLastOnLineTimeDesc());
            Glide.with(getContext()).load(R.drawable.aahi).into(ivHello);
        }
    }

}
