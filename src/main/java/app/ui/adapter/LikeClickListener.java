/*
 * Forwards a tap on a video item's like icon to the adapter's action listener, passing the
 * position captured at bind time.
 */
package app.ui.adapter;

import android.view.View;

// 点赞监听器
public class LikeClickListener implements View.OnClickListener {
    public final VideoPlayAdapter adapter;
    public final int position;

    public LikeClickListener(VideoPlayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Fetched when tapped, so a listener set after binding still gets the event; a null one
        // drops it.
        VideoPlayAdapter.VideoActionListener listener = adapter.listener;
        if (listener != null) {
            listener.onLikeClick(position);
        }
    }
}
