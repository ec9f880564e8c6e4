/*
 * Shows banner entries in a carousel, one page per entry, with each page a rounded, full-size
 * image view. onCreateHolder builds that view and wraps it in a BannerHolder. onBindView then
 * casts the holder and the data item back and has Glide load the entry's banner URL into the
 * image.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.sunflower.bean.BannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import common.util.ChannelUtils;

public class HomeBannerAdapter extends BannerAdapter {
    public Context context;
    public List mDatas = super.mDatas;
    public HomeBannerAdapter(Context context,List<BannerBean.DatasBean> datasBeans) {
        super(datasBeans);
        this.context = context;
    }
    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        RoundedImageView imageView = new RoundedImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The corner radius is 5 dp, converted to pixels with the context given to the
        // constructor.
        imageView.setCornerRadius(ChannelUtils.dpToPx(context,5.0F));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerHolder(imageView);
    }

    @Override
    public void onBindView(Object holder, Object data, int position, int size) {
        BannerHolder bannerHolder = (BannerHolder) holder;
        // Data items must be BannerBean.DatasBean; any other type throws ClassCastException here.
        BannerBean.DatasBean datasBean = (BannerBean.DatasBean) data;
        Glide.with(context).load(datasBean.getBannerUrl()).into(bannerHolder.imageView);
    }
    public class BannerHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public BannerHolder(View itemView) {
            super(itemView);
            // The item view is the RoundedImageView created in onCreateHolder, so the cast always
            // matches views built by this adapter.
            this.imageView = (ImageView) itemView;
        }
    }
}
