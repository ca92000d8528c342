// Stand-in for the Umeng update library's entry point, which Maven Central does not serve: it finds
// no update.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class c {
	public static void a(Context context) {
		Log.i("update", "no update");
	}
}
