package com.youyi.yyfilepickerlibrary.SDK;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Replaces the maker's file picker (not served): the user taps one of the files with those extensions in storage. */
public class YYPickSDK {

    private final Context mContext;

    private YYPickSDK(Context context) {
        mContext = context;
    }

    public static YYPickSDK getInstance(Context context) {
        return new YYPickSDK(context);
    }

    public void choseFile(String type, int count, boolean showHidden, OnPickListener listener) {
        choseFileList(count, showHidden, listener, type);
    }

    public void choseFileList(int count, boolean showHidden, final OnPickListener listener, String... types) {
        final List<File> files = new ArrayList<>();
        find(Environment.getExternalStorageDirectory(), types, files);
        if (files.isEmpty()) {
            fail(listener, "未找到文件");
            return;
        }
        String[] names = new String[files.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = files.get(i).getName();
        }
        new AlertDialog.Builder(mContext)
                .setTitle("选择文件")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.result(true, "", Collections.singletonList(files.get(which).getAbsolutePath()));
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        fail(listener, "已取消选择");
                    }
                })
                .show();
    }

    private void fail(OnPickListener listener, String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        listener.result(false, msg, null);
    }

    private static void find(File dir, String[] types, List<File> files) {
        File[] list = dir.listFiles();
        if (list == null) {
            return;
        }
        for (File file : list) {
            if (file.isDirectory()) {
                find(file, types, files);
                continue;
            }
            for (String type : types) {
                if (file.getName().toLowerCase().endsWith("." + type)) {
                    files.add(file);
                    break;
                }
            }
        }
    }

    public interface OnPickListener {
        void result(boolean isSuccess, String msg, List<String> paths);
    }
}
