/*
 * Exercises the static QMUITipDialogUtil helpers on a live MainActivity. The latest Robolectric
 * dialog plus the helper's own isShow() and dismiss() are the shared state read between steps.
 * Timed dialogs must close after two seconds of main-looper time, and the loading dialog must stay
 * up and refuse cancel. The Runnable variant must run its task yet stay open, and a null context
 * must show nothing.
 */
package com.example.utils;

import static com.example.utils.QMUITipDialogUtil.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;

import com.example.nethall_app.MainActivity;
import com.example.nethall_app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class QMUITipDialogUtilTest {
    /**
     * Any string resource works; app_name lets the resource-id overloads be checked against its
     * resolved text.
     */
    private static final int NAME = R.string.app_name;
    private MainActivity activity;
    private View view;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Any view from the activity serves as the View argument the helpers take.
        view = activity.findViewById(R.id.tv_push);
        // The helpers are static, so dismiss() first makes sure each test starts with isShow()
        // false.
        dismiss();
    }

    private static void assertShowing(String word) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the word, ignoring case.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        // Both the helper's flag and the dialog's content must agree that the dialog is showing.
        assertTrue(isShow() && !found.isEmpty());
    }

    private static void waitTwoSeconds() {
        // Runs main-looper tasks due within two seconds, which fires the helpers' delayed close.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    private void assertClosesAfterTwoSeconds(String word, Runnable show) {
        show.run();
        assertShowing(word);
        waitTwoSeconds();
        assertFalse(isShow());
    }

    @Test
    public void dialogsCloseAfterTwoSeconds() {
        String name = activity.getString(NAME);
        // No-op cancel listener for the overloads that take one.
        DialogInterface.OnCancelListener none = dialog -> { };
        assertClosesAfterTwoSeconds("fail", () -> showFailDialog(activity, "fail", view));
        assertClosesAfterTwoSeconds(name, () -> showFailDialog(activity, NAME, view));
        assertClosesAfterTwoSeconds("ok", () -> showSuccessDialog(activity, "ok", view));
        assertClosesAfterTwoSeconds(name, () -> showSuccessDialog(activity, NAME, view));
        assertClosesAfterTwoSeconds("tip", () -> showTipDialog(activity, "tip", view));
        assertClosesAfterTwoSeconds(name, () -> showTipDialog(activity, NAME, view));
        assertClosesAfterTwoSeconds(name, () -> showTipDialog(activity, NAME, view, none));
        assertClosesAfterTwoSeconds(name, () -> showTipDialog(activity, NAME, none));
    }

    @Test
    public void loadingDialogStaysUntilDismissed() {
        showLoadingDialog(activity, "loading");
        assertShowing("loading");
        // The second call is checked against the latest dialog, which must show the resolved
        // resource text.
        showLoadingDialog(activity, NAME);
        assertShowing(activity.getString(NAME));
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        // Two seconds pass and the dialog is still up, so only dismiss() closes the loading
        // dialog.
        waitTwoSeconds();
        assertTrue(isShow());
        dismiss();
        assertFalse(isShow());
    }

    @Test
    public void runnableVariantRunsItsRunnableAndCancelReachesListener() {
        AtomicBoolean ran = new AtomicBoolean();
        AtomicBoolean cancelled = new AtomicBoolean();
        showTipDialog(activity, NAME, view, () -> ran.set(true), dialog -> cancelled.set(true));
        waitTwoSeconds();
        // After two seconds the Runnable has run but the dialog is still open, unlike the plain
        // tip overloads.
        assertTrue(ran.get() && isShow());
        ShadowDialog.getLatestDialog().cancel();
        // Dialog.cancel posts its cancel message, so the main looper must run before the
        // listener's flag is read.
        ShadowLooper.idleMainLooper();
        assertTrue(cancelled.get());
    }

    @Test
    public void nullContextShowsNothing() {
        // A null context must give no dialog and no exception.
        showFailDialog(null, "fail", view);
        assertFalse(isShow());
    }
}
