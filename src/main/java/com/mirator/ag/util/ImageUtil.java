/*
 * Configures the app-wide Universal Image Loader singleton so that every image shown is cached
 * both in memory and in an unlimited disk cache under the given folder.
 */
package com.mirator.ag.util;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

public class ImageUtil {

	/** Sets up the image loader with its disk cache in dir; a loader set up before is replaced. */
	public static void initImageEngine(Context context, String dir) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true).build();
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
				.diskCache(new UnlimitedDiskCache(new File(dir)))
				.defaultDisplayImageOptions(options)
				.build();
		// The loader ignores a second init while a configuration is active, so the old one is
		// destroyed first for the new folder to take effect.
		if (ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().destroy();
		}
		ImageLoader.getInstance().init(config);
	}
}
