/*
 * Static logging facade over android.util.Log with the levels d, e, i, v and w, each built from
 * the same chain of overloads. Calls with only a message use AmmApplication's simple class name as
 * tag. Class arguments become their simple name, and Object messages become their toString().
 * Every call ends in the (String tag, String msg) form, which turns a null message into the text
 * "null" and writes only while the static isWriteLog flag is true.
 */
package com.lannevan.soft.beautycatclient.utils;

import android.util.Log;

import com.lannevan.soft.beautycatclient.AmmApplication;

/*
 * 日志工具类
 */
public class LogUtils {

	/**
	 * Global switch for all five levels at once; logging is on by default.
	 */
	public static void setIsWriteLog(boolean isWriteLog) {
		LogUtils.isWriteLog = isWriteLog;
	}

	private static boolean isWriteLog = true;

	public static void d(String msg) {
		// A String argument resolves to the (Class, String) overload, so the tag becomes
		// "AmmApplication".
		d(AmmApplication.class, msg);
	}

	public static void d(Object msg) {
		d(AmmApplication.class, msg);
	}

	public static void d(Class<?> className, String msg) {
		d(className.getSimpleName(), msg);
	}

	public static void d(Class<?> className, Object msg) {
		// Null is checked before toString() so that a null message logs as "null" instead of
		// throwing.
		if (msg == null) {
			d(className.getSimpleName(), null);
		} else {
			d(className.getSimpleName(), msg.toString());
		}
	}

	public static void d(String tag, String msg) {
		// The same null substitution and flag check are repeated in each level's final overload.
		if (msg == null) {
			msg = "null";
		}
		if (isWriteLog) {
			Log.d(tag, msg);
		}
	}
	public static void e(String msg) {
		e(AmmApplication.class, msg);
	}
	public static void e(Object msg) {
		e(AmmApplication.class, msg);
	}
	public static void e(Class<?> className, String msg) {
		e(className.getSimpleName(), msg);
	}
	public static void e(Class<?> className, Object msg) {
		if (msg == null) {
			e(className.getSimpleName(), null);
		} else {
			e(className.getSimpleName(), msg.toString());
		}
	}

	public static void e(String tag, String msg) {
		if (msg == null) {
			msg = "null";
		}
		if (isWriteLog) {
			Log.e(tag, msg);
		}
	}
	public static void i(String msg) {
		i(AmmApplication.class, msg);
	}

	public static void i(Object msg) {
		i(AmmApplication.class, msg);
	}

	public static void i(Class<?> className, String msg) {
		i(className.getSimpleName(), msg);
	}

	public static void i(Class<?> className, Object msg) {
		if (msg == null) {
			i(className.getSimpleName(), null);
		} else {
			i(className.getSimpleName(), msg.toString());
		}
	}

	public static void i(String tag, String msg) {
		if (msg == null) {
			msg = "null";
		}
		if (isWriteLog) {
			Log.i(tag, msg);
		}
	}
	public static void v(String msg) {
		v(AmmApplication.class, msg);
	}
	public static void v(Object msg) {
		v(AmmApplication.class, msg);
	}
	public static void v(Class<?> className, String msg) {
		v(className.getSimpleName(), msg);
	}
	public static void v(Class<?> className, Object msg) {
		if (msg == null) {
			v(className.getSimpleName(), null);
		} else {
			v(className.getSimpleName(), msg.toString());
		}
	}

	public static void v(String tag, String msg) {
		if (msg == null) {
			msg = "null";
		}
		if (isWriteLog) {
			Log.v(tag, msg);
		}
	}
	public static void w(String msg) {
		w(AmmApplication.class, msg);
	}

	public static void w(Object msg) {
		w(AmmApplication.class, msg);
	}
	public static void w(Class<?> className, String msg) {
		w(className.getSimpleName(), msg);
	}
	public static void w(Class<?> className, Object msg) {
		if (msg == null) {
			w(className.getSimpleName(), null);
		} else {
			w(className.getSimpleName(), msg.toString());
		}
	}
	public static void w(String tag, String msg) {
		if (msg == null) {
			msg = "null";
		}
		if (isWriteLog) {
			Log.w(tag, msg);
		}
	}
	
}
