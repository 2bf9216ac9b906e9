/*
 * Builds Universal Image Loader display options that always keep images in memory and keep them on
 * disk only when cacheOnDisk is true.
 */
package app.core;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 商品图片的显示选项。
 */
public class ImageLoaderFactory {

    public static DisplayImageOptions createOptions(Context context, boolean cacheOnDisk) {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(cacheOnDisk)
                .build();
    }
}
