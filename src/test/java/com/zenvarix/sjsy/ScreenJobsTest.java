/*
 * Exercises screens whose behaviour is checked on the device side. These are the password eye
 * toggle and input filter, the ID-card screen without a user, the ID result labels, step one's
 * field filters and required check, the contact picker reading a content provider, and step two's
 * contact checks and its cleanup on stop. Each test starts a fresh activity through AppTest.start.
 * It then judges the result by the latest toast, by view visibility and state, and by the intents
 * the screen tries to start. No server listens in these tests, so any request the screen makes
 * fails.
 */
package com.zenvarix.sjsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.zenvarix.sjsy.activity.*;
import com.zenvarix.sjsy.data.ContactInfo;
import com.zenvarix.sjsy.net.request.LoanRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The jobs that need no server, and the input rules they rest on.
 */
public class ScreenJobsTest extends AppTest {

    @Test
    public void passwordShowsAndHides() {
        FindPwdActivity screen = start(FindPwdActivity.class, new Intent());
        EditText pwd = screen.findViewById(R.id.pwd_et);
        View eye = screen.findViewById(R.id.show_hiden_iv);
        // Clicking the eye while the field is empty leaves it unselected, so toggling needs some
        // text first.
        click(eye);
        assertFalse(eye.isSelected());

        // Appending piece by piece sends each insertion through the field's filters, which drop
        // the space.
        pwd.append("ab");
        pwd.append(" ");
        pwd.append("c");
        assertEquals("abc", pwd.getText().toString());
        click(eye);
        // Visible mode sets only the variation flag, without TYPE_CLASS_TEXT, while hidden mode
        // puts both flags back.
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pwd.getInputType());
        assertTrue(eye.isSelected());
        click(eye);
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT, pwd.getInputType());
        assertFalse(eye.isSelected());
    }

    @Test
    public void idCardScreenScansEachSide() throws Exception {
        // With no stored user or server, the screen settles on its empty view and hides the
        // container of the front image.
        IdentifyIDCardActivity screen = start(IdentifyIDCardActivity.class, new Intent());
        View none = screen.findViewById(R.id.none_view);
        await(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, none.getVisibility());
        ImageView front = screen.findViewById(R.id.id_front_iv);
        assertEquals(View.GONE, ((View) front.getParent()).getVisibility());

        // The back side is tried first to check the scanner request: side 1 and isvertical false.
        click(screen.findViewById(R.id.id_back_iv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_bt));
        Intent back = next(screen);
        assertEquals(1, back.getIntExtra("side", -1));
        assertFalse(back.getBooleanExtra("isvertical", true));

        // After the front is scanned, its image is shown, but the following request fails with the
        // network-error toast.
        scan(screen, R.id.id_front_iv);
        assertTrue(front.getDrawable() instanceof BitmapDrawable);
        await(() -> screen.getString(R.string.net_err).equals(toast()));
        assertEquals(screen.getString(R.string.net_err), toast());

        // Submit only closes the screen here.
        click(screen.findViewById(R.id.submit_bt));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void idResultLabelsByType() {
        // No assertion looks at these image bytes.
        byte[] image = {(byte) 0x89, 'P', 'N', 'G'};
        // Type 0 is the front: the value is split at the comma into the name and the ID number
        // under their labels.
        IDResultActivity front = start(IDResultActivity.class,
                new Intent().putExtra("value", "张三,110101199001011234").putExtra("type", 0).putExtra("idcardImg", image));
        assertEquals("姓名", ((TextView) front.findViewById(R.id.key_tv)).getText().toString());
        assertEquals("身份证号", ((TextView) front.findViewById(R.id.key1_tv)).getText().toString());
        assertEquals("张三", ((TextView) front.findViewById(R.id.value_tv)).getText().toString());
        assertEquals("110101199001011234", ((TextView) front.findViewById(R.id.value1_tv)).getText().toString());

        // Type 1 is the back: it uses the issuing-authority and validity labels, and the text
        // after the comma goes into the second field.
        IDResultActivity back = start(IDResultActivity.class, new Intent().putExtra("value", "公安局,长期").putExtra("type", 1));
        assertEquals("签发机关", ((TextView) back.findViewById(R.id.key_tv)).getText().toString());
        assertEquals("有效期限", ((TextView) back.findViewById(R.id.key1_tv)).getText().toString());
        assertEquals("长期", ((TextView) back.findViewById(R.id.value1_tv)).getText().toString());
        click(back.findViewById(R.id.ok_bt));
        assertTrue(back.isFinishing());

        // With no comma, the whole value goes into the first field and the second stays blank. A
        // lone comma blanks the first field too.
        IDResultActivity single = start(IDResultActivity.class, new Intent().putExtra("value", "公安局").putExtra("type", 1));
        assertEquals("公安局", ((TextView) single.findViewById(R.id.value_tv)).getText().toString());
        assertEquals("", ((TextView) single.findViewById(R.id.value1_tv)).getText().toString());
        IDResultActivity blank = start(IDResultActivity.class, new Intent().putExtra("value", ",").putExtra("type", 1));
        assertEquals("", ((TextView) blank.findViewById(R.id.value_tv)).getText().toString());
    }

    @Test
    public void stepOneRefusesEmojiSpacesAndEmptyFields() {
        // An empty LoanRequest is enough for step one's checks on the device.
        LoanStepOneActivity screen = start(LoanStepOneActivity.class, new Intent().putExtra("value", new LoanRequest()));
        int[] fields = {R.id.addr_et, R.id.company_et, R.id.company_addr_et};
        for (int id : fields) {
            EditText field = screen.findViewById(id);
            field.append("北京");
            // An emoji is refused with a toast, while a space is dropped silently. Each of the
            // three fields ends up holding only the plain text.
            field.append("😀");
            assertEquals("不支持输入Emoji表情符号", toast());
            field.append(" ");
            field.append("1号");
            assertEquals("北京1号", field.getText().toString());
        }
        ((EditText) screen.findViewById(R.id.company_et)).setText("");
        click(screen.findViewById(R.id.next_bt));
        assertEquals("请填写完整信息!", toast());
        // A null next intent shows that step two was never started.
        assertNull(next(screen));
    }

    @Test
    public void contactListReturnsTheTappedContact() {
        // Registers Contacts under the contacts authority, so the screen's queries return its two
        // rows.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // Without READ_CONTACTS the list stays empty instead of failing.
        ContactListActivity denied = start(ContactListActivity.class, new Intent());
        assertEquals(0, ((ListView) denied.findViewById(R.id.list_view)).getCount());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ContactListActivity screen = start(ContactListActivity.class, new Intent());
        ListView list = screen.findViewById(R.id.list_view);
        assertEquals(2, list.getCount());
        // Tapping position 1 must return the second contact, with the number keeping its spaces.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The chosen contact comes back as a Serializable under "value".
        ContactInfo picked = (ContactInfo) shadowOf(screen).getResultIntent().getSerializableExtra("value");
        assertEquals("王五", picked.name);
        assertEquals("139 0000 0002", picked.phone);
    }

    /** The phone's contacts, as the contacts provider gives them. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets the same two rows, whatever the URI, projection or selection. Only
            // the number and display-name columns exist.
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME});
            cursor.addRow(new Object[]{"13900000001", "李四"});
            cursor.addRow(new Object[]{"139 0000 0002", "王五"});
            return cursor;
        }

        /**
         * The provider is read-only: the write operations do nothing and report nothing changed.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void stepTwoChecksContactsAndBlanksStoredListsOnStop() {
        // The controller is kept so the lifecycle can be driven to stop later.
        ActivityController<LoanStepTwoActivity> controller = Robolectric.buildActivity(LoanStepTwoActivity.class,
                new Intent().putExtra("value", new LoanRequest())).setup();
        LoanStepTwoActivity screen = controller.get();
        View ok = screen.findViewById(R.id.ok_bt);
        // With only the first contact chosen, confirm refuses with a toast.
        pick(screen, R.id.contact_1_stv, new ContactInfo("李四", "139 0000 0001"));
        click(ok);
        assertEquals("请选择联系人信息!", toast());
        // This number matches the first contact's once spaces are ignored, so confirm rejects the
        // two as the same. The row shows the name and number separated by three spaces.
        pick(screen, R.id.contact_2_stv, new ContactInfo("王五", "13900000001"));
        assertEquals("王五   13900000001", valueOf(screen.findViewById(R.id.contact_2_stv)));
        click(ok);
        assertEquals("两名联系人不可相同!", toast());
        assertFalse(screen.isFinishing());

        // Both keys are seeded so that clearing them on stop can be observed.
        SPUtils.getInstance().put("mContactInfos", "[{}]", true);
        SPUtils.getInstance().put("mSmsEntities", "[{}]", true);
        controller.pause().stop();
        // Reads back empty whether the key was removed or overwritten, because getString defaults
        // to an empty string.
        assertEquals("", SPUtils.getInstance().getString("mContactInfos"));
        assertEquals("", SPUtils.getInstance().getString("mSmsEntities"));
    }
}
