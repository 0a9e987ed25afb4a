/*
 * Runs a two-stage show: a magnifier image first sweeps over the background along a fixed path,
 * then a SnowflakeView starts falling snow. When that view reports completion, the activity opens
 * ResultActivity and closes. The sweep is one AnimatorSet chained step by step, and its end
 * listener hides the magnifier and calls snowflakeView.start(). onSnowComplete, the OnSnowListener
 * callback set in onCreate, does the hand-off.
 */
package com.ixterio.xin.starcleaner;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.adjust.sdk.Adjust;
import com.ixterio.xin.starcleaner.view.SnowflakeView;
import com.umeng.analytics.MobclickAgent;

public class SnowActivity extends Activity implements SnowflakeView.OnSnowListener {

    SnowflakeView snowflakeView;
    private ImageView img = null;
    private ImageView bg, magnifier;
    private int intLevel;
    private int intScale;
    ViewGroup.LayoutParams m_para, para;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.snow);
        bg = findViewById(R.id.bg);
        snowflakeView = findViewById(R.id.snow);
        snowflakeView.setOnSnowListener(this);


        magnifier = findViewById(R.id.magnifier);
        m_para = magnifier.getLayoutParams();
        int m_dw = m_para.width;
        int m_dh = m_para.height;

        int[] position = new int[2];
        magnifier.getLocationOnScreen(position);
        // Path points come from layout params, so they are pixel values only when the layout gives
        // the background fixed sizes.
        para = bg.getLayoutParams();
        int bg_dw = para.width;
        int bg_dh = para.height;
        AnimatorSet set = new AnimatorSet();

        // In order: X jumps from 0 to half the width in 1 ms, Y runs from half the width down to
        // the full height in 2500 ms, X goes to the full width in 1000 ms, Y climbs back to half
        // the width in 2000 ms, and X returns to half the width in 1000 ms, about 6.5 s in all;
        // for a 400 by 800 background that is X 200, Y 200 to 800, X 400, Y 200, X 200.
        ObjectAnimator translationStarrt = ObjectAnimator.ofFloat(magnifier, "X", 0, bg_dw / 2);
        translationStarrt.setDuration(1);// 设置动画时间
        ObjectAnimator translationDown = ObjectAnimator.ofFloat(magnifier, "Y", bg_dw / 2, bg_dh);//上下移动的动画
        translationDown.setDuration(2500);// 设置动画时间
        ObjectAnimator translationRight = ObjectAnimator.ofFloat(magnifier, "X", bg_dw / 2, bg_dw);//左右移动的动画
        translationRight.setDuration(1000);// 设置动画时间
        ObjectAnimator translationUp = ObjectAnimator.ofFloat(magnifier, "Y", bg_dh, bg_dw / 2);//上下移动的动画
        translationUp.setDuration(2000);// 设置动画时间
        ObjectAnimator translationLeft = ObjectAnimator.ofFloat(magnifier, "X", bg_dw, bg_dw / 2);//左右移动的动画
        translationLeft.setDuration(1000);// 设置动画时间
        // One linear interpolator on the set applies to every step, so each moves at a steady
        // speed.
        set.setInterpolator(new LinearInterpolator());//设置变化速率
        // Each play(...).before(...) links one step to the next, so the five run one after
        // another, never together.
        set.play(translationStarrt).before(translationDown);//依次播放
        set.play(translationDown).before(translationRight);//依次播放
        set.play(translationRight).before(translationUp);//依次播放
        set.play(translationUp).before(translationLeft);//依次播放
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Snow starts only once the sweep has fully ended, with the magnifier hidden.
                magnifier.setVisibility(View.INVISIBLE);
                snowflakeView.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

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
    @Override
    public void onSnowComplete() {
        Intent intent = new Intent(SnowActivity.this, ResultActivity.class);
        // A random value in [2, 12) cast to long, so 2 to 11; for instance 0.37 gives 5.7,
        // truncated to 5 and sent as -5.
        long temperatured = (long) (Math.random() * 10 + 2);
        intent.putExtra("sum_data", -temperatured);
        startActivity(intent);
        // Finishing here means Back from ResultActivity does not return to this screen.
        finish();
    }
}
