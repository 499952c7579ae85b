/*
 * Gives the screen tests one Robolectric base. Activities are built through the full lifecycle.
 * Clicks drain the main looper, and asynchronous replies are polled by sleeping and then idling
 * the looper. Preferences are wiped after every test, so a stored user never leaks into the next
 * one. pick and scan perform the round trips through other activities and feed each result
 * straight back to the screen under test.
 */
package com.zenvarix.sjsy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.megvii.idcardlib.IDCardScanActivity;
import com.zenvarix.sjsy.activity.ContactListActivity;
import com.zenvarix.sjsy.data.ContactInfo;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * What the job tests share: starting a screen as Android does, clicking as a user, waiting for the
 * server's answer on the main looper, and the stored user that the login would leave.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * The phone number stored with the user. Screens and server records are compared against it.
     */
    static final String PHONE = "13800138000";

    @After
    public void clearStore() {
        // Passing true makes the clear synchronous, so the next test starts with empty
        // preferences.
        SPUtils.getInstance().clear(true);
    }

    /**
     * Gives the user id 1, which the server records are keyed by.
     */
    static void storeUser() {
        SPUtils.getInstance().put("userInfo",
                "{\"id\":\"1\",\"name\":\"张三\",\"idCard\":\"110101199001011234\",\"phone\":\"" + PHONE + "\"}", true);
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the screen is laid out
        // and ready for clicks.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static void click(View view) {
        view.performClick();
        // Idling runs whatever the click posted, such as showing a dialog or starting an activity.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for five seconds at most. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Each round sleeps so background network threads can finish, then idles so their
        // callbacks run. On timeout it returns quietly and leaves the caller's assertion to fail.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    static String toast() {
        // Null when no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    static Intent next(Activity activity) {
        // Consumes the intent, so each call returns the next started activity, or null when none
        // is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps a contact row and answers the contact picker it opens with the contact. */
    static void pick(Activity screen, int row, ContactInfo contact) {
        click(screen.findViewById(row));
        Intent picker = next(screen);
        // Fails at once if the row opened anything other than the contact picker.
        assertEquals(ContactListActivity.class.getName(), picker.getComponent().getClassName());
        // The contact travels under "value", the key the screen reads from the result.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("value", contact));
    }

    /** Taps a card side, confirms the dialog and hands the scanner's result back to the screen. */
    static void scan(Activity screen, int side) {
        click(screen.findViewById(side));
        // The latest dialog is the IDCardDialog that the tap opened.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_bt));
        Intent scanIntent = next(screen);
        // The scanner activity really runs on the screen's intent, and whatever result it sets is
        // passed back unchanged.
        Activity scanner = Robolectric.buildActivity(IDCardScanActivity.class, scanIntent).setup().get();
        shadowOf(screen).receiveResult(scanIntent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    /** The value shown by a SuperTextView row. */
    static String valueOf(View superTextView) {
        // Assumes the row is a LinearLayout whose second child is the TextView that holds the
        // value.
        return ((TextView) ((LinearLayout) superTextView).getChildAt(1)).getText().toString();
    }
}
