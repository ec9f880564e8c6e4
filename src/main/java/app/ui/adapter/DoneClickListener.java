/*
 * Forwards a tap on a video item's greet or video-chat button to the adapter's action listener,
 * passing its bind-time position.
 */
package app.ui.adapter;

import android.view.View;

// 搭讪/聊天监听器
public class DoneClickListener implements View.OnClickListener {
    public final VideoPlayAdapter adapter;
    public final int position;

    public DoneClickListener(VideoPlayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A null listener at click time means the tap is ignored.
        VideoPlayAdapter.VideoActionListener listener = adapter.listener;
        if (listener != null) {
            listener.onDoneClick(position);
        }
    }
}
