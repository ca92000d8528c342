package com.brabelio.lib.util;

import android.content.Context;

/**
 * Lookup is by string, so a mistyped name still compiles and gives 0.
 */
public class ResourceUtil {
	/** Returns 0 when the app has no drawable of that name. */
	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}
}
