/*
 * Receives the camera permission result for the beauty preview screen. A full grant starts the
 * preview, while a denial or a partial grant shows a toast and finishes that screen.
 */
package com.spring.sunflower.common;

import java.util.List;

import common.util.PermissionCallback;

/**
 * 美颜预览权限回调
 */
public final class BeautyPreviewPermissionCallback implements PermissionCallback {
    public final BeautyPreviewActivity activity;

    public BeautyPreviewPermissionCallback(BeautyPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List<String> permissions, boolean alwaysDenied) {
        activity.showToast("无法美颜预览");
        activity.finish();
    }

    @Override
    public void onPermissionResult(List<String> permissions, boolean allGranted) {
        if(allGranted){
            activity.startBeautyPreview();
        }else {
            activity.showToast("无法美颜预览");
            activity.finish();
        }
    }
}
