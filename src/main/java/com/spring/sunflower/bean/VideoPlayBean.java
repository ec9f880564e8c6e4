/*
 * Response holding a list of video entries. Each has a cover photo and video path, the poster's
 * photo and nickname, like, comment and browse totals, and isLike and isFavorite flags.
 */
package com.spring.sunflower.bean;

import java.util.List;

public class VideoPlayBean extends CommonBean {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() { return datas; }

    public static class DatasBean {
        /**
         * Totals and flags are all strings, so they must be parsed or compared as text rather than
         * used as numbers or booleans.
         */
        private String status, videoFirstPhotoUrl, videoPath, photo, nickname, likeTotal, commentTotal,
                browseTotal, isLike, isFavorite;

        public String getStatus() { return status; }
        public String getVideoFirstPhotoUrl() { return videoFirstPhotoUrl; }
        public String getVideoPath() { return videoPath; }
        public String getPhoto() { return photo; }
        public String getNickname() { return nickname; }
        public String getLikeTotal() { return likeTotal; }
        public String getCommentTotal() { return commentTotal; }
        public String getBrowseTotal() { return browseTotal; }
        public String getIsLike() { return isLike; }
        public String getIsFavorite() { return isFavorite; }
    }
}
