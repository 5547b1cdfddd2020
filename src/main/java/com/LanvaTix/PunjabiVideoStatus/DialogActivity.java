/*
 * Fills the dialog layout from the launching intent's title and message extras, and the close
 * button finishes the screen through CloseClickListener. A missing extra gives null, which a
 * TextView shows as empty text.
 */
package com.LanvaTix.PunjabiVideoStatus;

import android.os.Bundle;
import android.widget.TextView;

import unnamed.BaseActivity;
import unnamed.CloseClickListener;

/**
 * Shows a pushed message's title and message.
 */
public class DialogActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_activity);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.message)).setText(getIntent().getStringExtra("message"));
        findViewById(R.id.close_btn).setOnClickListener(new CloseClickListener(this));
    }
}
