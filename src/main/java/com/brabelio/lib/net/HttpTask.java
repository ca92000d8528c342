package com.brabelio.lib.net;

import android.os.Handler;
import android.os.Looper;

import com.brabelio.lib.config.Config;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Asks the server named in the settings for a path off the main thread and answers on it.
 */
public class HttpTask<T> extends Thread {
	public interface Callback<T> {
		void onSuccess(T result);

		/** The server refused. */
		void onFailure(String errMsg);

		/** The server could not be reached. */
		default void onError(String errMsg) {
			// Unless a callback overrides onError, unreachable-server errors take the same path as
			// refusals.
			onFailure(errMsg);
		}
	}

	/** The server answered with an error status and this message. */
	public static class Refusal extends IOException {
		Refusal(String msg) {
			super(msg);
		}
	}

	private final String path;
	private final Type type;
	private Callback<T> callback;

	public HttpTask(String path, Type type) {
		this.path = path;
		this.type = type;
	}

	public void setCallback(Callback<T> callback) {
		this.callback = callback;
	}

	public void submit() {
		// Starts the thread. A task can be submitted only once, because Thread.start throws on a
		// second call.
		start();
	}

	public static String get(String path) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(Config.get("server_url") + path).openConnection();
		// A status of 400 or above reads the error stream, and its text becomes the Refusal
		// message.
		boolean ok = conn.getResponseCode() < 400;
		// The \A delimiter makes next() read the whole body at once. An empty body gives an empty
		// string.
		try (Scanner s = new Scanner(ok ? conn.getInputStream() : conn.getErrorStream(), "UTF-8").useDelimiter("\\A")) {
			String body = s.hasNext() ? s.next() : "";
			if (!ok) {
				throw new Refusal(body);
			}
			return body;
		}
	}

	@Override
	public void run() {
		Runnable answer;
		try {
			T result = new Gson().fromJson(get(path), type);
			// result is effectively final, so the lambda can carry it to the main thread.
			answer = () -> callback.onSuccess(result);
		} catch (Refusal e) {
			// Must be caught before IOException, which Refusal extends. Otherwise refusals would
			// read as connection errors.
			answer = () -> callback.onFailure(e.getMessage());
		} catch (IOException e) {
			answer = () -> callback.onError("无法连接服务器");
		}
		// Every outcome is delivered on the main looper, so callbacks may touch views.
		new Handler(Looper.getMainLooper()).post(answer);
	}
}
