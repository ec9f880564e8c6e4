/*
 * Forwards a tap on a video item's comment icon to the adapter's action listener, passing the
 * position fixed at construction.
 */
package app.ui.adapter;

import android.view.View;

// 评论监听器
public class CommentClickListener implements View.OnClickListener {
    public final VideoPlayAdapter adapter;
    public final int position;

    public CommentClickListener(VideoPlayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Looked up per click; if no listener is set, nothing happens.
        VideoPlayAdapter.VideoActionListener listener = adapter.listener;
        if (listener != null) {
            listener.onCommentClick(position);
        }
    }
}
