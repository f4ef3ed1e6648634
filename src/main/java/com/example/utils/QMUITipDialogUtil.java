/*
 * Shows one QMUI tip dialog at a time through the static mTipDialog. Every show method first
 * dismisses the current dialog, then builds a new one with an icon type and text taken from a
 * string or a resource id, shows it and stores it. The fail, success and tip variants close their
 * own dialog after TIP_SHOW_TIME, using a runnable posted to the given view or to a new Handler.
 * The loading variants stay open until dismiss() is called or another dialog replaces them, and
 * the back key cannot cancel them. isShow reports only on the most recently created dialog.
 */
package com.example.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class QMUITipDialogUtil {

    /**
     * Refers only to the newest dialog, and each show call replaces it.
     */
    private static QMUITipDialog mTipDialog;
    /**
     * The auto-dismiss delay in milliseconds, which is two seconds.
     */
    private static int TIP_SHOW_TIME = 2000;

    public static void showFailDialog(Context context, String msg, View view) {
        // A null context does nothing at all: no dialog is shown and no timer is posted.
        if (context != null) {
            // Closing the previous dialog first keeps two tips from stacking on screen.
            dismiss();
            mTipDialog = new QMUITipDialog.Builder(context)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                    .setTipWord(msg)
                    .create();
            mTipDialog.show();


            // The timer captures this dialog in a local, so it closes only this one. If it read
            // mTipDialog instead, a newer dialog shown within the two seconds would be closed too
            // early.
            final QMUITipDialog tipDialog = mTipDialog;
            // The view only supplies a message queue for the delayed close, and it must not be
            // null.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Any exception from a late dismiss is printed and swallowed, so it never
                        // reaches the main loop.
                        tipDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, TIP_SHOW_TIME);
        }
    }

    /**
     * Same as the String version, except the text is looked up by resource id, and an unknown id
     * throws from getString.
     */
    public static void showFailDialog(Context context, int msgId, View view) {
        if (context != null) {
            dismiss();
            mTipDialog = new QMUITipDialog.Builder(context)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                    .setTipWord(context.getResources().getString(msgId))
                    .create();
            mTipDialog.show();

            final QMUITipDialog tipDialog = mTipDialog;
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        tipDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, TIP_SHOW_TIME);
        }
    }

    /**
     * Same flow as the fail dialogs, with the success icon.
     */
    public static void showSuccessDialog(Context context, int msgId, View view) {
        if (context != null) {
            dismiss();
            mTipDialog = new QMUITipDialog.Builder(context)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                    .setTipWord(context.getResources().getString(msgId))
                    .create();
            mTipDialog.show();

            final QMUITipDialog tipDialog = mTipDialog;
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        tipDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, TIP_SHOW_TIME);
        }
    }

    public static void showSuccessDialog(Context context, String msg, View view) {
        if (context != null) {
            dismiss();
            mTipDialog = new QMUITipDialog.Builder(context)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                    .setTipWord(msg)
                    .create();
            mTipDialog.show();

            final QMUITipDialog tipDialog = mTipDialog;
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        tipDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, TIP_SHOW_TIME);
        }
    }

    /**
     * No timer is posted, so the dialog stays until dismiss() is called or another show method
     * replaces it.
     */
    public static void showLoadingDialog(Context context, int msgId) {
        if (context != null) {
            dismiss();
            mTipDialog = new QMUITipDialog.Builder(context)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(context.getResources().getString(msgId))
                    .create();
            mTipDialog.show();
            // Set after show(), and from then on the back key and outside touches cannot close the
            // dialog.
            mTipDialog.setCancelable(false);

        }
    }

    public static void showLoadingDialog(Context context, String msg) {
        if (context != null) {
            dismiss();
            mTipDialog = new QMUITipDialog.Builder(context)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(msg)
                    .create();
            mTipDialog.show();
            mTipDialog.setCancelable(false);

        }
    }

    /**
     * Same flow with the info icon, closing itself after two seconds.
     */
    public static void showTipDialog(Context context, int msgId, View view) {
        if (context != null) {
            dismiss();
            mTipDialog = new QMUITipDialog.Builder(context)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                    .setTipWord(context.getResources().getString(msgId))
                    .create();
            mTipDialog.show();

            final QMUITipDialog tipDialog = mTipDialog;
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        tipDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, TIP_SHOW_TIME);
        }
    }

    public static void showTipDialog(Context context, String msg, View view) {
        if (context != null) {
            dismiss();
            mTipDialog = new QMUITipDialog.Builder(context)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                    .setTipWord(msg)
                    .create();
            mTipDialog.show();

            final QMUITipDialog tipDialog = mTipDialog;
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        tipDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, TIP_SHOW_TIME);
        }
    }

    /**
     * The listener fires only when the user cancels the dialog with the back key or an outside
     * touch. The timed dismiss() does not trigger it.
     */
    public static void showTipDialog(Context context, int msgId, View view, DialogInterface.OnCancelListener onCancelListener) {
        if (context != null) {
            dismiss();
            mTipDialog = new QMUITipDialog.Builder(context)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                    .setTipWord(context.getResources().getString(msgId))
                    .create();
            mTipDialog.show();
            mTipDialog.setOnCancelListener(onCancelListener);
            final QMUITipDialog tipDialog = mTipDialog;
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        tipDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, TIP_SHOW_TIME);
        }
    }

    /**
     * Posts the caller's runnable instead of an auto-dismiss, so the dialog stays open unless that
     * runnable or dismiss() closes it.
     */
    public static void showTipDialog(Context context, int msgId, View view, Runnable artRunnable, DialogInterface.OnCancelListener onCancelListener) {
        if (context != null) {
            dismiss();
            mTipDialog = new QMUITipDialog.Builder(context)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                    .setTipWord(context.getResources().getString(msgId))
                    .create();
            mTipDialog.show();
            mTipDialog.setOnCancelListener(onCancelListener);
            view.postDelayed(artRunnable, TIP_SHOW_TIME);
        }
    }

    /**
     * No view is given, so the timer runs on a Handler bound to the calling thread's Looper, and
     * that thread must have one.
     */
    public static void showTipDialog(Context context, int msgId, DialogInterface.OnCancelListener onCancelListener) {
        if (context != null) {
            dismiss();
            mTipDialog = new QMUITipDialog.Builder(context)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                    .setTipWord(context.getResources().getString(msgId))
                    .create();
            mTipDialog.show();
            mTipDialog.setOnCancelListener(onCancelListener);
            final QMUITipDialog tipDialog = mTipDialog;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        tipDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, TIP_SHOW_TIME);
        }
    }

    /**
     * Closes only the tracked dialog and keeps the reference, so isShow afterwards checks a
     * dismissed dialog and returns false.
     */
    public static void dismiss(){
        try {
            if (mTipDialog != null){
                mTipDialog.dismiss();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns false when no dialog has ever been shown.
     */
    public static boolean isShow(){
        if (mTipDialog != null){
            return mTipDialog.isShowing();
        }else{
            return false;
        }
    }



}
