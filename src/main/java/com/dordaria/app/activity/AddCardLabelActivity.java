/*
 * Lets the user type one label and hands it back. The done button in the title bar returns
 * RESULT_OK with the trimmed text as "content" and closes the screen. Nothing checks the text, so
 * blank input comes back as empty content.
 */
package com.dordaria.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;

/**
 * Writes one label of the user's own; it goes back to the label editor as "content".
 */
@Route(path = "/activity/AddCardLabelA")
public class AddCardLabelActivity extends BaseActivity {
    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_words);
        setTitle((TextView) findViewById(R.id.tv_title), "添加标签");
        onBack(findViewById(R.id.ll_left));
        onNext(findViewById(R.id.ll_right), (TextView) findViewById(R.id.tv_right_text), R.string.done);
        etContent = findViewById(R.id.et_content);
    }

    @Override
    public void onclickNext() {
        setResult(RESULT_OK, new Intent().putExtra("content", etContent.getText().toString().trim()));
        finish();
    }
}
