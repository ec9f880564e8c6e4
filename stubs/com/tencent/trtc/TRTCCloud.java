// Stand-in for Tencent TRTC's TRTCCloud (LiteAVSDK, camera and renderer): no camera, it keeps the preview asked for.
package com.tencent.trtc;

import android.content.Context;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCCloud {
    public static TRTCCloud instance;
    public boolean frontCamera;
    public TXCloudVideoView previewView;
    public final TXBeautyManager beautyManager = new TXBeautyManager();

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        instance = null;
    }

    /**
     * Only stores its arguments; the real TRTCCloud starts camera capture and renders into the
     * view.
     */
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        this.frontCamera = frontCamera;
        previewView = view;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }
}
