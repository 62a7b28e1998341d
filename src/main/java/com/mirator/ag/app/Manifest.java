/*
 * Holds the suffix of the push-message permission name as a string constant.
 */
package com.mirator.ag.app;

/** Manifest 常量定义。 */
public final class Manifest {

	public static final class permission {

		public static final String JPUSH_MESSAGE = ".permission.JPUSH_MESSAGE";
	}
}
