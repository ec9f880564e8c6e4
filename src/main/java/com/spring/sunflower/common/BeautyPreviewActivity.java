/*
 * Shows a full-screen portrait camera preview with a beauty settings dialog. Each onResume checks
 * the camera permission, first asking with a rationale and finishing the screen if the user
 * refuses, and then starts the preview through startBeautyPreview. Each onPause destroys the
 * shared video instance and the dialog. startBeautyPreview loads the beauty config from
 * preferences or from a bundled default asset, publishes it to ApiConstants.beautyConfig and saves
 * it, then builds and shows a dialog bound to the instance's beauty manager.
 */
package com.spring.sunflower.common;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.juzi.nn.R;
import com.spring.sunflower.bean.BeautyConfigBean;
import com.spring.sunflower.conversation.beauty.model.BeautyInfo;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

import java.util.List;

import common.util.ChannelUtils;
import common.util.PermissionHelper;
import app.base.BaseCoreActivity;
import app.config.ApiConstants;
import app.ui.beauty.dialog.BeautyDialog;
import app.listener.ConfirmListener;

/**
 * 美颜预览页面
 */
public final class BeautyPreviewActivity extends BaseCoreActivity{
    public TRTCCloud trtcCloud;
    public BeautyDialog beautyDialog;
    public TXCloudVideoView localVideoView;
    /**
     * Used as the filter index when no config is saved; otherwise it is replaced by the selection
     * of the saved config's second tab.
     */
    public int beautyFilterIndex = 1;

    @Override
    public void initWindow() {
        // 强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 强制全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_beauty_preview;
    }

    @Override
    public void initView() {
        localVideoView = findViewById(R.id.txLocalVideoView);
        if(localVideoView != null) {
            localVideoView.setOnClickListener(this::showBeautyDialog);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!PermissionHelper.hasPermission(this,Manifest.permission.CAMERA)) {
            // The rationale prompt appears on every resume while the permission is missing.
            // Confirming starts the system request, and BeautyPreviewPermissionCallback receives
            // its result.
            requestPermissionsWithRationale(new String[]{getString(R.string.permission_camera_title)}, new String[]{"您当前正在进行美颜预览，该功能需要打开手机摄像头才能使用，如拒绝该权限，将退出页面"}, new ConfirmListener() {
                @Override
                public void onConfirm() {
                    PermissionHelper helper = new PermissionHelper(BeautyPreviewActivity.this);
                    helper.addPermission(Manifest.permission.CAMERA);
                    helper.request(new BeautyPreviewPermissionCallback(BeautyPreviewActivity.this));
                }

                @Override
                public void onCancel() {
                    showToast("已退出美颜预览");
                    finish();
                }
            });
        } else {
            startBeautyPreview();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        log("BeautyPreview onDestroy");
    }

    @Override
    public void onStop() {
        super.onStop();
        log("BeautyPreview onStop");
    }

    @Override
    public void onPause() {
        super.onPause();
        // The shared instance and the dialog are released on pause. The next onResume creates a
        // fresh one through startBeautyPreview, and a new dialog is built.
        trtcCloud = null;
        TRTCCloud.destroySharedInstance();
        if (beautyDialog != null) {
            beautyDialog.dismiss();
        }
        beautyDialog = null;
    }



    public final void startBeautyPreview() {
        // 初始化本地预览组件
        trtcCloud = TRTCCloud.sharedInstance(this);
        trtcCloud.startLocalPreview(true, localVideoView);

        String data = getPrefString("BEAUTY_CONFIG", "");
        // A null or zero-length value counts as no saved config, which falls back to the bundled
        // default JSON asset.
        boolean isEmpty = (data == null || data.length() == 0);
        if (isEmpty) {
            data = ChannelUtils.readAssetFile("default_beauty_data.json");
        } else {
            Gson gson = new Gson();
            BeautyConfigBean beautyConfigBean = gson.fromJson(data, BeautyConfigBean.class);
            List<BeautyConfigBean.BeautyTabListBean> beautyTabList = beautyConfigBean.getBeautyTabList();
            // Index 1 is the second tab of the saved config, and its selected filter becomes the
            // dialog's filter index.
            beautyFilterIndex = beautyTabList.get(1).getCurrentSelectFilterIndex();
        }
        ApiConstants.beautyConfig = data;
        // Writing the config back means the first run stores the default asset content, so later
        // resumes take the saved-config branch.
        putPrefString("BEAUTY_CONFIG",ApiConstants.beautyConfig);
        BeautyInfo beautyInfo = ChannelUtils.parseBeautyInfo(data);
        // A dialog is built only when none exists. onPause nulls it, so every resume after a pause
        // creates and shows a new one.
        if (beautyDialog == null) {
            beautyDialog = new BeautyDialog(BeautyPreviewActivity.this);
            beautyDialog.setBeautyInfo(beautyInfo);
            beautyDialog.setBeautyManager(trtcCloud.getBeautyManager());
            beautyDialog.setFilterIndex(beautyFilterIndex);
            beautyDialog.setBeautyTabIndex(0);
            if (!beautyDialog.isShowing()) {
                beautyDialog.show();
            }
        }
    }

    /**
     * Bound as the preview's click listener. It does nothing before startBeautyPreview has built
     * the dialog or while the dialog is already showing.
     */
    private void showBeautyDialog(View view){
        if(beautyDialog != null && !beautyDialog.isShowing()){
            beautyDialog.show();
        }
    }
}
