/*
 * Builder whose positive and negative buttons both go through its own onClick, which forwards the
 * dialog and button code to one listener. Only buttons added through setConfirmText or
 * setCancelText get this routing, and a click before a listener is set is ignored.
 */
package com.brabelio.lib.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A two-button question; both buttons report to the one button listener.
 */
public class ConfirmDialog extends AlertDialog.Builder implements DialogInterface.OnClickListener {
	private DialogInterface.OnClickListener listener;

	public ConfirmDialog(Context context) {
		super(context);
	}

	public void setConfirmText(String text) {
		setPositiveButton(text, this);
	}

	public void setCancelText(String text) {
		setNegativeButton(text, this);
	}

	public void setOnButtonClickListener(DialogInterface.OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (listener != null) {
			listener.onClick(dialog, which);
		}
	}
}
