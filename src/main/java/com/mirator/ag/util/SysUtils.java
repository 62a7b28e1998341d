package com.mirator.ag.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** Keeps serializable objects in files, so that they last across screens and restarts. */
public class SysUtils {

	private static File file(String key) {
		File dir = new File(Environment.getExternalStorageDirectory(), "mirator/obj");
		dir.mkdirs();
		return new File(dir, key);
	}

	public static boolean saveObj(String key, Object obj) {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
			out.writeObject(obj);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/** The object kept under key, or null when there is none. */
	public static Object readObj(String key) {
		File file = file(key);
		if (!file.exists()) {
			return null;
		}
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
			return in.readObject();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void deleteObj(String key) {
		file(key).delete();
	}
}
