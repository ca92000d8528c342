package com.brabelio.lib.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * isInstalled asks PackageManager for the package's info and treats NameNotFoundException as not
 * installed. launchApp starts the package's launch intent and does nothing when there is none.
 */
public class PackageUtil {
	public static boolean isInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static void launchApp(Context context, String packageName) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent != null) {
			context.startActivity(intent);
		}
	}
}
