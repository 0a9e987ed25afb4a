/*
 * Battery screen that shows an optional status passed in by intent and starts the cleaning screen
 * from its Clean button. It also reports resume and pause to the Adjust and Umeng analytics
 * libraries. It stores itself in a static field so that the cleaning screen can finish it later.
 */
package com.ixterio.xin.starcleaner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.adjust.sdk.Adjust;
import com.umeng.analytics.MobclickAgent;

/**
 * The battery screen. Its Clean button opens QingliActivity, which finishes instancel when the
 * clean ends and opens a new DianChiActivity with "isdone", shown as the status.
 */
public class DianChiActivity extends Activity {
    /**
     * Set by every onCreate to the newest instance and never cleared here, so it can still point
     * to an activity that has already finished.
     */
    public static DianChiActivity instancel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instancel = this;
        setContentView(R.layout.dianchi_activity);
        // Null when the screen opens without the extra, as from the launcher. In that case the
        // layout's own status text stays.
        String isdone = getIntent().getStringExtra("isdone");
        if (isdone != null) {
            ((TextView) findViewById(R.id.status)).setText(isdone);
        }
        findViewById(R.id.clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DianChiActivity.this, QingliActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Adjust and Umeng calls are paired with the matching ones in onPause.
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
