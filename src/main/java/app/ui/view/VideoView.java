/*
 * View contract for the video feed screen. It receives video lists or an empty signal, comment
 * lists, and newly released comments and replies. It is also told when video and comment loading
 * start and finish, and it sets the refresh indicator's state.
 */
package app.ui.view;

import com.spring.sunflower.bean.VideoCommentBean;
import com.spring.sunflower.bean.VideoCommentReleaseBean;
import com.spring.sunflower.bean.VideoPlayBean;
import com.spring.sunflower.bean.VideoSubCommentReleaseBean;

import java.util.List;

import app.client.core.base.BaseView;

public interface VideoView extends BaseView {

    void showVideos(List<VideoPlayBean.DatasBean> datas);

    void showEmptyVideos();

    void setRefreshing(boolean refreshing);

    void showComments(List<VideoCommentBean.DatasBean> datas);

    void onCommentReleased(VideoCommentReleaseBean.DatasBean data);

    void onSubCommentReleased(VideoSubCommentReleaseBean.DatasBean data);

    void onCommentLoadFinished();
    void onCommentLoadStart();
    void onVideoLoadFinished();
    void onVideoLoadStart();

}
