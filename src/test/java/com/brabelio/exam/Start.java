package com.brabelio.exam;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brabelio.exam.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The app's start (not a test): runs the backend stand-in and MainActivity under Robolectric, and
 * prints what the first screen and the user tab show.
 */
public class Start extends AppTest {
	@Test
	public void start() {
		// setupActivity takes the activity through create, start and resume, so its views exist
		// before they are read.
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		System.out.println("首屏: " + texts(main.getWindow().getDecorView()));
		main.selectTab(2);
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("我的: " + texts(main.findViewById(R.id.content)));
	}

	private static String texts(View view) {
		// Hidden views are skipped along with everything under them.
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// An empty field prints its hint, so unfilled inputs still show what they are.
			return "[" + (text.getText().length() > 0 ? text.getText() : text.getHint()) + "] ";
		}
		String texts = "";
		// A plain View that is neither text nor a group adds nothing.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texts += texts(((ViewGroup) view).getChildAt(i));
		}
		return texts;
	}
}
