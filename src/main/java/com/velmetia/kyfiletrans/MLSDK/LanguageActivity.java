/*
 * Translation screen that opens with the text last stored in DataUtil.ocrResult. On the button it
 * sends the trimmed text and the spinner's chosen language to TranslateSDK. The reply is shown in
 * the result view, and only a successful reply is appended to the saved history together with the
 * text that was sent.
 */
package com.velmetia.kyfiletrans.MLSDK;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.velmetia.kyfiletrans.AD.OnBasicListener;
import com.velmetia.kyfiletrans.Activity.BaseActivity;
import com.velmetia.kyfiletrans.R;
import com.velmetia.kyfiletrans.Util.DataUtil;
import com.youyi.yyviewsdklibrary.YYSDK;

public class LanguageActivity extends BaseActivity {

    private EditText mIdEdit;
    private Spinner mIdSpinner;
    private TextView mIdResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        initTitleBar();
        mIdEdit = findViewById(R.id.id_edit);
        mIdSpinner = findViewById(R.id.id_spinner);
        mIdResult = findViewById(R.id.id_result);
        // Reads the shared ocrResult once, when the screen is created.
        mIdEdit.setText(DataUtil.ocrResult);
        findViewById(R.id.id_bt_translate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                translate();
            }
        });
    }

    private void translate() {
        // Trimmed so input of only spaces counts as empty: two spaces give the warning toast and
        // send no request.
        final String text = mIdEdit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            YYSDK.toast(YYSDK.YToastEnum.warn, "请输入要翻译的文字");
            return;
        }
        // The spinner item's text is passed as the language label. The reply is posted to the main
        // thread, so the result view changes after this method returns.
        TranslateSDK.getInstance().translate(text, mIdSpinner.getSelectedItem().toString(), new OnBasicListener() {
            @Override
            public void result(boolean isSuccess, String msg) {
                mIdResult.setText(msg);
                if (isSuccess) {
                    // Stores the trimmed text captured above, not the field's current contents, so
                    // edits made while waiting do not change the entry.
                    DataUtil.addHistory(LanguageActivity.this, text, msg);
                }
            }
        });
    }
}
