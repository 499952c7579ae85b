/*
 * Drives the screens that make HTTP calls end to end against a StubServer. The server listens on
 * the port of the app's base_url and is seeded from stubs/server/data.json. A new server starts
 * before every test and stops after it, so recorded codes, users, loans and cards never cross
 * between tests. Each test acts through the UI and waits with await for the reply to reach the
 * main looper. It then checks both what the screen shows and what the server recorded. Timed
 * behaviour is tested by advancing the looper clock with idleFor, not by waiting in real time.
 */
package com.zenvarix.sjsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.zenvarix.sjsy.activity.*;
import com.zenvarix.sjsy.data.ContactInfo;
import com.zenvarix.sjsy.net.request.LoanRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/**
 * The jobs that talk to the server, against its stand-in started on the base URL's port.
 */
public class ServerJobsTest extends AppTest {

    /**
     * Recreated for every test. Its codes, loans and cards maps and userByPhone show what the app
     * actually sent.
     */
    private StubServer server;

    @Before
    public void startServer() throws IOException {
        // Taking the port from base_url makes the app's own requests land on this server with no
        // change to the app.
        server = new StubServer(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort(),
                "stubs/server/data.json");
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void sendsResetCodeAndCountsDown() throws Exception {
        ActivityController<FindPwdActivity> controller = Robolectric.buildActivity(FindPwdActivity.class, new Intent()).setup();
        FindPwdActivity screen = controller.get();
        EditText phone = screen.findViewById(R.id.phone_et);
        Button send = screen.findViewById(R.id.send_code_bt);
        Button ok = screen.findViewById(R.id.ok_bt);
        // Confirm stays disabled until a code has been sent.
        assertFalse(ok.isEnabled());

        // The server refuses an unregistered number, and the send button stays usable.
        phone.setText("13900000000");
        click(send);
        await(() -> "该手机号未注册".equals(toast()));
        assertEquals("该手机号未注册", toast());
        assertTrue(send.isEnabled());

        phone.setText(PHONE);
        click(send);
        // The button disables itself once the server accepts the send, and the server records a
        // code for this phone.
        await(() -> !send.isEnabled());
        assertEquals(screen.getString(R.string.success_send_code), toast());
        assertTrue(server.codes.containsKey(PHONE));
        // After 1.5 s of looper time, the pattern accepts 58 or 59 seconds left, so the check does
        // not depend on exactly when the first tick lands. The confirm button is enabled by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(send.getText().toString().matches("5[89]s后重新发送"));
        assertTrue(ok.isEnabled());
        // A further 60 s ends the countdown, which re-enables the button with its original label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(send.isEnabled());
        assertEquals(screen.getString(R.string.send_code), send.getText().toString());

        // Sends again to start a second countdown.
        click(send);
        await(() -> !send.isEnabled());
        // Once the screen is destroyed the countdown must stop: two more seconds leave the label
        // unchanged.
        controller.destroy();
        String left = send.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(left, send.getText().toString());
    }

    @Test
    public void resetsPasswordWithTheSentCodeAfterItsChecks() throws Exception {
        FindPwdActivity screen = start(FindPwdActivity.class, new Intent());
        EditText phone = screen.findViewById(R.id.phone_et);
        EditText code = screen.findViewById(R.id.code_et);
        EditText pwd = screen.findViewById(R.id.pwd_et);
        Button ok = screen.findViewById(R.id.ok_bt);
        phone.setText(PHONE);
        click(screen.findViewById(R.id.send_code_bt));
        // Waits for a code to be sent, which enables confirm.
        await(ok::isEnabled);

        // The checks on the device run in a fixed order: phone, code and password must be present,
        // then the phone format is checked, then the password length. Each failure shows a toast
        // and stops before any request.
        phone.setText("");
        click(ok);
        assertEquals("手机号不能为空", toast());
        phone.setText(PHONE);
        click(ok);
        assertEquals("验证码不能为空", toast());
        code.setText("0000000");
        click(ok);
        assertEquals("密码不能为空", toast());
        // A 7-digit phone fails the format check before the 5-character password is looked at.
        // Fixing the phone then exposes the 6-character minimum.
        phone.setText("1380013");
        pwd.setText("65432");
        click(ok);
        assertEquals("手机号格式不正确", toast());
        phone.setText(PHONE);
        click(ok);
        assertEquals("密码最少位数为6", toast());

        // This passes every check on the device, but the code is one the server never issued, so
        // the server refuses it and the screen stays open.
        pwd.setText("654321");
        click(ok);
        await(() -> "验证码错误".equals(toast()));
        assertEquals("验证码错误", toast());
        assertFalse(screen.isFinishing());

        // The code the server recorded completes the reset. The screen returns to login and the
        // server stores the new password.
        code.setText(server.codes.get(PHONE));
        click(ok);
        await(screen::isFinishing);
        assertEquals("密码重置成功", toast());
        assertEquals(LoginActivity.class.getName(), next(screen).getComponent().getClassName());
        assertEquals("654321", server.userByPhone(PHONE).pwd);
    }

    @Test
    public void gestureLoginChecksThePattern() throws Exception {
        // The gesture screen needs a stored user.
        storeUser();
        GestureLoginActivity screen = start(GestureLoginActivity.class, new Intent());
        PatternLockView lock = screen.findViewById(R.id.patter_lock_view);
        List<String> cleared = new ArrayList<>();
        // Counts clears so that the delay before a wrong pattern is wiped can be timed.
        lock.addPatternLockListener(new PatternLockViewListener() {
            public void onStarted() {
            }

            public void onProgress(List<PatternLockView.Dot> list) {
            }

            public void onComplete(List<PatternLockView.Dot> list) {
            }

            public void onCleared() {
                cleared.add("cleared");
            }
        });

        // The top-row pattern, dots 0, 1 and 2, is rejected with a toast.
        draw(lock, 0, 1, 2);
        await(() -> "手势密码错误!".equals(toast()));
        assertEquals("手势密码错误!", toast());
        // The wrong pattern stays on screen for at least 400 ms of looper time and is cleared
        // within 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(cleared.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, cleared.size());
        assertFalse(screen.isFinishing());

        // The pattern down the left column and along the bottom row is accepted and leads to the
        // main screen.
        draw(lock, 0, 3, 6, 7, 8);
        await(screen::isFinishing);
        assertEquals(MainActivity.class.getName(), next(screen).getComponent().getClassName());

        // A fresh screen offers a switch to password login.
        GestureLoginActivity other = start(GestureLoginActivity.class, new Intent());
        click(other.findViewById(R.id.login_tv));
        assertEquals(LoginActivity.class.getName(), next(other).getComponent().getClassName());
    }

    /** Draws a pattern through the dots, given by their indices, with one touch. */
    private static void draw(View view, int... dots) {
        for (int i = 0; i < dots.length; i++) {
            // A dot index maps to a 3 by 3 grid: the column is index % 3 and the row is index / 3,
            // using the centre of the cell. For dot 7 on a 300 by 300 view, x = (1 + 0.5) * 300 /
            // 3 = 150 and y = (2 + 0.5) * 300 / 3 = 250.
            float x = (dots[i] % 3 + 0.5f) * view.getWidth() / 3;
            float y = (dots[i] / 3 + 0.5f) * view.getHeight() / 3;
            // The first point is a down event and the rest are moves, all within one gesture.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Lifting the finger ends the pattern. Idling afterwards lets the view's listeners and any
        // request they start get going.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }

    @Test
    public void valuationToLoanApplication() throws Exception {
        storeUser();
        // The deviceId "7" must be carried through to the loan screen's intent.
        GetPriceActivity price = start(GetPriceActivity.class, new Intent().putExtra("deviceId", "7"));
        LinearLayout tags = price.findViewById(R.id.root_layout);
        // The three property rows are loaded from the server.
        await(() -> tags.getChildCount() == 3);
        // With nothing chosen, next names the first property that lacks a choice.
        click(price.findViewById(R.id.next_bt));
        assertEquals("品牌没有选择!", toast());
        for (int i = 0; i < 3; i++) {
            // Row i takes its i-th option, so the three rows give their first, second and third
            // options. The second child of each TagLayout is its RadioGroup.
            click(((RadioGroup) ((LinearLayout) tags.getChildAt(i)).getChildAt(1)).getChildAt(i));
        }
        click(price.findViewById(R.id.next_bt));
        Intent loan = next(price);
        assertEquals(LoanActivity.class.getName(), loan.getComponent().getClassName());
        // The choices are joined with commas in row order.
        assertEquals("苹果,128G,八成新", loan.getStringExtra("option"));
        assertEquals("7", loan.getStringExtra("deviceId"));

        LoanActivity loanScreen = start(LoanActivity.class, loan);
        // The next button on LoanActivity leads straight to step one.
        click(loanScreen.findViewById(R.id.next_bt));
        LoanStepOneActivity one = start(LoanStepOneActivity.class, next(loanScreen));
        // Step one fills in the name, ID number and phone from the stored user.
        assertEquals("张三", valueOf(one.findViewById(R.id.name_stv)));
        assertEquals("110101199001011234", valueOf(one.findViewById(R.id.id_car_stv)));
        assertEquals(PHONE, valueOf(one.findViewById(R.id.phone_stv)));
        ((EditText) one.findViewById(R.id.addr_et)).setText("北京市东城区1号");
        ((EditText) one.findViewById(R.id.company_et)).setText("某公司");
        ((EditText) one.findViewById(R.id.company_addr_et)).setText("北京市西城区2号");
        click(one.findViewById(R.id.next_bt));
        Intent toTwo = next(one);
        assertEquals(LoanStepTwoActivity.class.getName(), toTwo.getComponent().getClassName());

        LoanStepTwoActivity two = start(LoanStepTwoActivity.class, toTwo);
        Spinner relation2 = two.findViewById(R.id.rec2_et);
        // The relation choices come from the server, and three entries arrive.
        await(() -> relation2.getAdapter().getCount() == 3);
        // Picking position 2 is sent as relation2Id 3, and the untouched first spinner is sent as
        // relation1Id 1.
        relation2.setSelection(2);
        idle();
        pick(two, R.id.contact_1_stv, new ContactInfo("李四", "139 0000 0001"));
        pick(two, R.id.contact_2_stv, new ContactInfo("王五", "13900000002"));
        // The row shows the number as it was picked, spaces included.
        assertEquals("李四   139 0000 0001", valueOf(two.findViewById(R.id.contact_1_stv)));
        click(two.findViewById(R.id.ok_bt));
        await(two::isFinishing);
        assertEquals("申请成功", toast());
        assertEquals(LoanRecordActivity.class.getName(), next(two).getComponent().getClassName());
        // The first loan the server recorded carries fields from every step. The first contact's
        // number arrives with its spaces removed.
        Map<String, String> applied = server.loans.get(0);
        assertEquals("苹果,128G,八成新", applied.get("option"));
        assertEquals("北京市东城区1号", applied.get("address"));
        assertEquals("某公司", applied.get("workcompanyname"));
        assertEquals("北京市西城区2号", applied.get("workaddress"));
        assertEquals("1", applied.get("relation1Id"));
        assertEquals("13900000001", applied.get("relationContact1"));
        assertEquals("3", applied.get("relation2Id"));
        assertEquals("王五", applied.get("relationName2"));
    }

    @Test
    public void serverDownShowsNetErrorsAndRetryLoads() throws Exception {
        // With the server stopped, loading prices shows the network-error view.
        server.stop();
        GetPriceActivity price = start(GetPriceActivity.class, new Intent());
        View retry = price.findViewById(R.id.net_error_bt);
        await(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, retry.getVisibility());
        // A new server lets the retry button reload the data, and the successful load hides the
        // button again.
        startServer();
        click(retry);
        LinearLayout tags = price.findViewById(R.id.root_layout);
        await(() -> tags.getChildCount() == 3);
        assertEquals(View.GONE, retry.getVisibility());

        storeUser();
        // Submitting step two while the server is down shows a toast and keeps the screen open.
        LoanStepTwoActivity two = start(LoanStepTwoActivity.class, new Intent().putExtra("value", new LoanRequest()));
        pick(two, R.id.contact_1_stv, new ContactInfo("李四", "13900000001"));
        pick(two, R.id.contact_2_stv, new ContactInfo("王五", "13900000002"));
        server.stop();
        click(two.findViewById(R.id.ok_bt));
        await(() -> "网络异常!".equals(toast()));
        assertEquals("网络异常!", toast());
        assertFalse(two.isFinishing());
        // Starting the server again leaves a running server for stopServer to stop.
        startServer();
    }

    @Test
    public void scannedCardSidesAreRecognised() throws Exception {
        // Without a stored user, the server refuses the scan and no result screen opens.
        IdentifyIDCardActivity refused = start(IdentifyIDCardActivity.class, new Intent());
        scan(refused, R.id.id_front_iv);
        await(() -> "用户不存在".equals(toast()));
        assertEquals("用户不存在", toast());
        assertNull(next(refused));

        storeUser();
        IdentifyIDCardActivity screen = start(IdentifyIDCardActivity.class, new Intent());
        scan(screen, R.id.id_front_iv);
        // A single-slot array lets the lambda keep the intent it polls for.
        Intent[] result = new Intent[1];
        await(() -> (result[0] = next(screen)) != null);
        assertEquals(IDResultActivity.class.getName(), result[0].getComponent().getClassName());
        assertEquals("张三,110101199001011234", result[0].getStringExtra("value"));
        assertEquals(0, result[0].getIntExtra("type", -1));
        // The front result carries the name and number joined by a comma, type 0, and the image
        // bytes.
        assertNotNull(result[0].getByteArrayExtra("idcardImg"));

        // The back side gives type 1 with the issuing authority and validity period.
        scan(screen, R.id.id_back_iv);
        await(() -> (result[0] = next(screen)) != null);
        assertEquals("北京市公安局东城分局,2016.01.01-2036.01.01", result[0].getStringExtra("value"));
        assertEquals(1, result[0].getIntExtra("type", -1));
    }

    @Test
    public void bankCardIsCheckedAndSaved() throws Exception {
        // Without a stored user, the server refuses the card and the screen stays open.
        IdentifyBankActivity refused = start(IdentifyBankActivity.class, new Intent());
        ((EditText) refused.findViewById(R.id.bank_no_et)).setText("6222021234567890123");
        click(refused.findViewById(R.id.ok_bt));
        await(() -> "用户不存在".equals(toast()));
        assertEquals("用户不存在", toast());
        assertFalse(refused.isFinishing());

        storeUser();
        IdentifyBankActivity screen = start(IdentifyBankActivity.class, new Intent());
        // The name and ID number come prefilled from the stored user.
        assertEquals("张三", valueOf(screen.findViewById(R.id.name_stv)));
        assertEquals("110101199001011234", valueOf(screen.findViewById(R.id.id_car_stv)));
        EditText number = screen.findViewById(R.id.bank_no_et);
        View ok = screen.findViewById(R.id.ok_bt);
        click(ok);
        assertEquals("银行卡号不能为空!", toast());
        // Both the 14-digit and the 23-digit numbers are refused on the device, so neither reaches
        // the server, as the empty cards map confirms.
        number.setText("62220212345678");
        click(ok);
        assertEquals("您输入的银行卡号格式有误!", toast());
        number.setText("62220212345678901234567");
        click(ok);
        assertEquals("您输入的银行卡号格式有误!", toast());
        assertTrue(server.cards.isEmpty());

        // A 15-digit number passes the checks and is sent to the server.
        number.setText("622202123456789");
        click(ok);
        await(screen::isFinishing);
        assertEquals("银行卡绑定成功", toast());
        // The card is stored under the user's id "1", with the number exactly as typed.
        assertEquals("622202123456789", server.cards.get("1").get("bankcardno"));
    }
}
