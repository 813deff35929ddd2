/*
 * Lists one editable field per tool, filled with its current name, and on save writes each field
 * back to the matching tool and closes. Fields and enum values are matched by position.
 */
package com.velmetia.kyfiletrans.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.velmetia.kyfiletrans.R;

import java.util.ArrayList;
import java.util.List;

/** Developer page: renames the tools. */
public class kyfiletransDevActivity001 extends BaseActivity {

    private LinearLayout mIdList;
    /**
     * Filled in the order of ToolTypeEnum.values(), so index i holds the field for values()[i].
     */
    private final List<EditText> mNameEdits = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev);
        initTitleBar();
        mIdList = findViewById(R.id.id_list);
        for (ToolTypeEnum tte : ToolTypeEnum.values()) {
            EditText editText = new EditText(this);
            editText.setText(tte.getName());
            mIdList.addView(editText);
            mNameEdits.add(editText);
        }
        findViewById(R.id.id_bt_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolTypeEnum[] values = ToolTypeEnum.values();
                for (int i = 0; i < values.length; i++) {
                    // Changes the name on the shared enum constant itself, so every screen that
                    // reads the name later sees the edited text.
                    values[i].setName(mNameEdits.get(i).getText().toString());
                }
                finish();
            }
        });
    }
}
