/*
 * Saves a picture from a url to the device gallery. Glide loads it as a bitmap, then the target's
 * callbacks insert it through MediaStore and report the outcome with a toast. Callers get no
 * return value, only the toast.
 */
package com.example.jiajiale.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImgDonwload {

    /**
     * Loads the picture at url and saves it to the device's gallery.
     */
    public static void donwloadImg(final Context context, String url) {
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // insertImage returns the new entry's uri as a string, or null when the insert
                // fails. The title carries the current millis so that each save gets its own name.
                String saved = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "jiajiale" + System.currentTimeMillis(), null);
                Toast.makeText(context, saved != null ? "图片已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                Toast.makeText(context, "图片下载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
