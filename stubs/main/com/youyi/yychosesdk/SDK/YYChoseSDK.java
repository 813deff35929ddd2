package com.youyi.yychosesdk.SDK;

import android.content.Context;
import android.os.Environment;

import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yyfilepickerlibrary.SDK.YYPickSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Replaces the maker's picture chooser (not served). camera is a stand-in: the newest file in DCIM is the shot. */
public class YYChoseSDK {

    private final Context mContext;

    private YYChoseSDK(Context context) {
        mContext = context;
    }

    public static YYChoseSDK getInstance(Context context) {
        return new YYChoseSDK(context);
    }

    public void chosePic(boolean showCamera, int count, final OnSelectListener listener) {
        YYPickSDK.getInstance(mContext).choseFileList(count, false, new YYPickSDK.OnPickListener() {
            @Override
            public void result(boolean isSuccess, String msg, List<String> paths) {
                if (isSuccess) {
                    select(paths.get(0), listener);
                } else {
                    listener.onCancel();
                }
            }
        }, "jpg", "jpeg", "png");
    }

    public void camera(OnSelectListener listener) {
        File newest = null;
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && (newest == null || file.lastModified() > newest.lastModified())) {
                    newest = file;
                }
            }
        }
        if (newest == null) {
            listener.onCancel();
        } else {
            select(newest.getAbsolutePath(), listener);
        }
    }

    private static void select(String path, OnSelectListener listener) {
        Photo photo = new Photo();
        photo.path = path;
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(photo);
        listener.onResult(photos, true);
    }

    public interface OnSelectListener {
        void onResult(ArrayList<Photo> photos, boolean isOk);

        void onCancel();
    }
}
