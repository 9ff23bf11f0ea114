/*
 * Button listener for the quit dialog from AccountRegisterListener.showQuitDialog. It finishes
 * this activity and those below it in the task, then kills the process and exits, so the app stops
 * instead of returning to the login screen.
 */
package com.android.cinema.activity;

import app.ui.dialog.MessageDialog;

public class QuitClickListener implements MessageDialog.ButtonListener {

    public final AccountRegisterListener registerListener;

    public QuitClickListener(AccountRegisterListener l) {
        this.registerListener = l;
    }

    @Override
    public void onClick(MessageDialog dialog) {
        registerListener.activity.finishAffinity();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
