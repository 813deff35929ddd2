/*
 * Shows saved translations as a plain list, newest first, each row the source text above its
 * result, with an empty view shown while nothing is saved.
 */
package com.velmetia.kyfiletrans.Activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.velmetia.kyfiletrans.R;
import com.velmetia.kyfiletrans.Util.DataUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseActivity {

    private ListView mIdListview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        initTitleBar();
        mIdListview = findViewById(R.id.id_listview);
        mIdListview.setEmptyView(findViewById(R.id.id_empty));
        JSONArray history = DataUtil.getHistory(this);
        List<String> items = new ArrayList<>();
        // Walks the stored array backwards because addHistory appends at the end, so entries A, B,
        // C appear as rows C, B, A.
        for (int i = history.length() - 1; i >= 0; i--) {
            JSONObject item = history.optJSONObject(i);
            // optString gives an empty string for a missing key, so an entry without one of its
            // fields still makes a row.
            items.add(item.optString("src") + "\n" + item.optString("result"));
        }
        mIdListview.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
    }
}
