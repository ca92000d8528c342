// Stand-in for the ShareSDK social sharing library, which Maven Central does not serve.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	public static void initSDK(Context context) {
	}
}
