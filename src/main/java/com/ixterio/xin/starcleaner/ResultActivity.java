/*
 * Final screen of the snow flow. It reads one long from its intent and formats it through a string
 * resource. It reports resume and pause to the Adjust and Umeng analytics libraries.
 */
package com.ixterio.xin.starcleaner;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.adjust.sdk.Adjust;
import com.umeng.analytics.MobclickAgent;

/**
 * Shows the temperature change that SnowActivity sends as "sum_data", in ℃.
 */
public class ResultActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_activity);
        // Defaults to 0 when the extra is absent. SnowTest shows values from -11 to -2 arriving
        // here.
        long sum = getIntent().getLongExtra("sum_data", 0);
        ((TextView) findViewById(R.id.result_text)).setText(getString(R.string.result_format, sum));
    }

    @Override
    public void onResume() {
        super.onResume();
        Adjust.onResume(getApplication());
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        Adjust.onPause(getApplication());
        MobclickAgent.onPause(this);
    }
}
