package com.mirator.ag;

import android.os.Environment;

import java.io.File;

public final class Constants {

	public static final class ImageLoader {
		/** Disk cache of the image engine, also where photos are taken; ends in a separator. */
		public static final String IMAGE_ENGINE_CACHE = Environment.getExternalStorageDirectory().getPath()
				+ File.separator + "mirator" + File.separator + "imageCache" + File.separator;
	}
}
