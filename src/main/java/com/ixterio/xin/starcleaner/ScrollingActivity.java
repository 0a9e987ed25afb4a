/*
 * Only shows the activity_scrolling layout and reports each resume and pause to Adjust and
 * MobclickAgent.
 */
package com.ixterio.xin.starcleaner;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.adjust.sdk.Adjust;
import com.umeng.analytics.MobclickAgent;

import java.util.Vector;

public class ScrollingActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private Vector<CacheInfo> vector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling);
    }
    @Override
    public void onResume() {
        // Each onResume report pairs with the onPause report below, so the analytics see a
        // matching start and end for every visit.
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
