/*
 * Feeds a scrolling video list in which each item shows the cover, the uploader's avatar, counts
 * and action icons for one VideoPlayBean entry. Binding attaches per-position click objects that
 * call back into the shared listener field. It also stores the position in the holder and asks
 * VideoCacheManager to preload the video. Detaching looks up that stored position and cancels the
 * preload for the same path.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.client.core.util.cache.VideoCacheManager;

import com.bumptech.glide.Glide;
import com.juzi.nn.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.sunflower.bean.VideoPlayBean;
import com.spring.sunflower.video.LoadingView;
import com.spring.sunflower.video.TikTokView;

import java.util.List;

public class VideoPlayAdapter extends RecyclerView.Adapter {
    public List<VideoPlayBean.DatasBean> videos;
    public Context context;
    /**
     * Read by the five click-listener classes only when tapped, so it can be set or replaced at
     * any time; when null, taps do nothing.
     */
    public VideoActionListener listener;

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public RoundedImageView avatar;
        public FrameLayout container;
        public TextView titleView;
        public LoadingView loadingView;
        public TikTokView tiktokView;
        /**
         * Last bound adapter position, written in onBindViewHolder and read on detach to find
         * which video's preload to cancel.
         */
        public int position;
        public TextView viewsCount;
        public TextView commentCount;
        public TextView starCount;
        public ImageView starIcon;
        public ImageView commentIcon;
        public ImageView followIcon;
        public LinearLayout doneLayout;
        public ImageView doneIcon;
        public TextView onlineText;
        public TextView doneText;

        public VideoViewHolder(View view) {
            super(view);
            thumb = view.findViewById(R.id.iv_thumb);
            tiktokView = view.findViewById(R.id.tiktok_View);
            container = view.findViewById(R.id.flContainer);
            titleView = view.findViewById(R.id.tv_title);
            loadingView = view.findViewById(R.id.loadView);

            viewsCount = view.findViewById(R.id.tvLook);
            commentCount = view.findViewById(R.id.tvComment);
            starCount = view.findViewById(R.id.tvStar);

            commentIcon = view.findViewById(R.id.ivComment);
            starIcon = view.findViewById(R.id.ivStar);
            avatar = view.findViewById(R.id.rivAvatar);
            followIcon = view.findViewById(R.id.ivFollow);
            doneLayout = view.findViewById(R.id.llDone);
            doneIcon = view.findViewById(R.id.ivDone);
            doneText = view.findViewById(R.id.tvDone);
            onlineText = view.findViewById(R.id.tvOnline);
            // Stores the holder as the view's tag, so code holding only the item view can reach
            // its widgets.
            view.setTag(this);
        }
    }

    public VideoPlayAdapter(Context context, List<VideoPlayBean.DatasBean> videos) {
        this.videos = videos;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("TikTokAdapter", "onCreateViewHolder: ");
        // Inflated with attachToRoot false, because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_item_video_play_show, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoPlayAdapter.VideoViewHolder holder = (VideoPlayAdapter.VideoViewHolder) viewHolder;

        Log.d("TikTokAdapter", "onBindViewHolder: " + position);

        VideoPlayBean.DatasBean video = videos.get(position);

        String status = video.getStatus();
        //视频封面
        Glide.with(context).load(video.getVideoFirstPhotoUrl()).placeholder(R.drawable.ic_bg_video_play).into(holder.thumb);

        //视频用户头像
        Glide.with(context).load(video.getPhoto()).placeholder(R.drawable.ic_placeholder).into(holder.avatar);


        // Status "4" makes the action button a video-chat button, shows the online label and gives
        // the avatar a primary-color border. Any other value, including null, gives the greet
        // text, hides the label and sets a white border.
        if ("4".equals(status)) {
            //在线
            Glide.with(context).load(R.drawable.aaships).into(holder.doneIcon);
            holder.doneText.setText("视频聊天");
            holder.onlineText.setVisibility(View.VISIBLE);
            holder.avatar.setBorderColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            Glide.with(context).load(R.drawable.aadashan).into(holder.doneIcon);
            holder.doneText.setText("搭个讪");
            holder.onlineText.setVisibility(View.GONE);
            holder.avatar.setBorderColor(ContextCompat.getColor(context, R.color.white));
        }

        // The counts are strings from the bean and are shown as delivered.
        holder.starCount.setText(video.getLikeTotal());

        // A comment total of exactly "0" shows the word 评论 instead of a number; a null total
        // throws, because equals is called on it.
        if (video.getCommentTotal().equals("0")){
            holder.commentCount.setText("评论");
        }else {
            holder.commentCount.setText(video.getCommentTotal());
        }

        holder.viewsCount.setText(video.getBrowseTotal());
        holder.titleView.setText("@" + video.getNickname());

        // The flag is compared with "1", so any other value, including null, counts as not liked.
        if ("1".equals(video.getIsLike())) {
            holder.starIcon.setImageResource(R.drawable.icon_video_star);

        } else {
            holder.starIcon.setImageResource(R.drawable.icon_video_unstar);
        }


        // "1" means the uploader is already followed, so the follow icon is hidden; any other
        // value shows it.
        if ("1".equals(video.getIsFavorite())) {
            holder.followIcon.setVisibility(View.GONE);
        } else {
            holder.followIcon.setVisibility(View.VISIBLE);
        }

        // 设置点击监听器
        holder.starIcon.setOnClickListener(new LikeClickListener(this, position));
        // A new click object is made on every bind so that it carries the current position,
        // replacing the one left on a recycled view.
        holder.commentIcon.setOnClickListener(new CommentClickListener(this, position));
        holder.followIcon.setOnClickListener(new FollowClickListener(this, position));
        holder.avatar.setOnClickListener(new AvatarClickListener(this, position));
        holder.doneLayout.setOnClickListener(new DoneClickListener(this, position));

        // Must be refreshed on every bind, because holders are reused across positions and
        // onViewDetachedFromWindow relies on this value.
        holder.position = position;

        // The preload is keyed by video path and position; onViewDetachedFromWindow later cancels
        // it by the same path.
        VideoCacheManager.getInstance(holder.itemView.getContext())
                .preload(video.getVideoPath(), position);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        VideoViewHolder videoHolder = (VideoViewHolder) holder;
        super.onViewDetachedFromWindow(videoHolder);
        // 不释放播放器，只取消预加载任务
        VideoPlayBean.DatasBean video = videos.get(videoHolder.position);
        // Cancels only the preload task for this video's path, using the path that
        // onBindViewHolder passed to preload.
        VideoCacheManager.getInstance(videoHolder.itemView.getContext()).cancel(video.getVideoPath());
    }

    @Override
    public int getItemCount() {
        // The count reads the list directly, so changes to videos need a notify call before
        // RecyclerView sees them.
        return videos.size();
    }


    /**
     * Item actions, each called with the adapter position captured when that item was last bound.
     */
    public interface VideoActionListener {
        void onLikeClick(int position);
        void onCommentClick(int position);
        void onFollowClick(int position);
        void onAvatarClick(int position);

        void onDoneClick(int position);
    }


}
