/*
 * Forwards a tap on a video item's avatar to the adapter's action listener, passing the position
 * captured when this listener was built.
 */
package app.ui.adapter;

import android.view.View;

// 头像点击监听器
public class AvatarClickListener implements View.OnClickListener {
    public final VideoPlayAdapter adapter;
    public final int position;

    public AvatarClickListener(VideoPlayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Read on each click, so a null listener drops the tap.
        VideoPlayAdapter.VideoActionListener listener = adapter.listener;
        if (listener != null) {
            listener.onAvatarClick(position);
        }
    }
}
