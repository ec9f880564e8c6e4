/*
 * Forwards a tap on a video item's follow icon to the adapter's action listener, passing the
 * position fixed at construction.
 */
package app.ui.adapter;

import android.view.View;

public class FollowClickListener implements View.OnClickListener {
    public final VideoPlayAdapter adapter;
    public final int position;

    public FollowClickListener(VideoPlayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Null-checked per click, so taps before a listener is assigned are ignored.
        VideoPlayAdapter.VideoActionListener listener = adapter.listener;
        if (listener != null) {
            listener.onFollowClick(position);
        }
    }
}
