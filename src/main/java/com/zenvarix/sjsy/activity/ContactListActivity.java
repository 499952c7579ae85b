/*
 * Queries every phone-number row of the contacts provider, sorted by display name, once
 * READ_CONTACTS is granted; without it loadData asks for it and returns, and the grant callback
 * runs loadData again. Each row becomes both a ContactInfo and a two-line label, added in step, so
 * a list position picks the matching ContactInfo. A contact with several numbers gives one row per
 * number.
 */
package com.zenvarix.sjsy.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity;
import com.zenvarix.sjsy.data.ContactInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the phone's contacts by name and number. A tap returns that ContactInfo under "value"
 * with RESULT_OK and closes the screen.
 */
public class ContactListActivity extends BaseActivity {

    @BindView(R.id.list_view)
    ListView mListView;

    /**
     * Kept parallel to the adapter's labels: index n here is row n on screen, and the click
     * handler relies on that.
     */
    private final List<ContactInfo> mContactInfos = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_contact_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("选择联系人");
        // Hands the tapped contact back to the screen that started this one for a result, then
        // closes.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("value", mContactInfos.get(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
        // The contacts can be read only once the user has allowed it.
        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is not checked when the answer comes back; until a grant, the list
            // has no adapter at all.
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1);
            return;
        }
        List<String> items = new ArrayList<>();
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        // A null cursor leaves both lists empty, so an empty adapter is set.
        if (cursor != null) {
            int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            while (cursor.moveToNext()) {
                ContactInfo info = new ContactInfo(cursor.getString(nameIndex), cursor.getString(phoneIndex));
                mContactInfos.add(info);
                items.add(info.name + "\n" + info.phone);
            }
            cursor.close();
        }
        mListView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, items));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any grant of the first permission runs loadData again, whatever the request code; a
        // denial leaves the screen empty.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadData();
        }
    }
}
