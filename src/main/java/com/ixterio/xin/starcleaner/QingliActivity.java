/*
 * Plays a cleaning animation: a ring image spins without stop while up to eight icons fly one
 * after another from the screen corners to the centre and shrink away. The icons come from the
 * cacheInfos vector that this activity shares with CacheInfoProviderQingLi. onCreate hides the
 * icons, starts the spin and then asks the provider for entries, and the handler's message copies
 * icons into the slots and starts the first flight. Each flight's end listener advances index and
 * starts the next, so flights run strictly in order, and after the eighth it opens DianChiActivity
 * and closes itself.
 */
package com.ixterio.xin.starcleaner;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.adjust.sdk.Adjust;
import com.ixterio.xin.starcleaner.Util.ScreenUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Vector;

public class QingliActivity extends Activity {

    private ImageView image1, image2, image3, image4, image5, image6, image7, image8;
    private ImageView zhuanquan;
    ObjectAnimator anim_zhuanquan;
    /**
     * Slots in flight order, so iamges[index] is the view made visible by the branch for that
     * index in initAnim.
     */
    private ImageView[] iamges;
    private CacheInfoProviderQingLi cacheInfoProvider;
    private Vector<CacheInfo> cacheInfos;
    /**
     * Number of the flight in progress, 0 to 7; it reaches 8 only after the last flight ends.
     */
    private int index = 0;

    /**
     * Created on the main thread with no looper argument, so it binds to that thread's looper and
     * handleMessage may touch views; any message, whatever its what, triggers the fill and the
     * flights.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Fills one slot per entry, at most iamges.length. For example, 5 entries give icons to
            // slots 0 to 4. initAnim then runs all eight flights, whatever the count.
            for (int i = 0; i < iamges.length && i < cacheInfos.size(); i++) {
                iamges[i].setBackground(cacheInfos.get(i).getIcon());
            }
            initAnim();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.qingli_activity);
        cacheInfos = new Vector<>();
        // The provider gets the same vector that the handler later reads, and this handler as its
        // way back to the activity.
        cacheInfoProvider = new CacheInfoProviderQingLi(handler, this, cacheInfos);
        zhuanquan = findViewById(R.id.zhuanquan);
        image1 = findViewById(R.id.ImageView01);
        image2 = findViewById(R.id.ImageView02);
        image3 = findViewById(R.id.ImageView03);
        image4 = findViewById(R.id.ImageView04);
        image5 = findViewById(R.id.ImageView05);
        image6 = findViewById(R.id.ImageView06);
        image7 = findViewById(R.id.ImageView07);
        image8 = findViewById(R.id.ImageView08);
        // Order is image1, image2, image4, image3, image8, image5, image6, image7 and must match
        // the visibility branches in initAnim, or the icon made visible would not be the one that
        // moves.
        iamges = new ImageView[]{image1, image2, image4, image3, image8, image5, image6, image7};
        // All eight stay hidden until their own flight makes them visible.
        image1.setVisibility(View.INVISIBLE);
        image2.setVisibility(View.INVISIBLE);
        image3.setVisibility(View.INVISIBLE);
        image4.setVisibility(View.INVISIBLE);
        image5.setVisibility(View.INVISIBLE);
        image6.setVisibility(View.INVISIBLE);
        image7.setVisibility(View.INVISIBLE);
        image8.setVisibility(View.INVISIBLE);
        // One full linear turn every 500 ms, repeating until onDestroy. The linear interpolator
        // avoids a pause at each turn.
        anim_zhuanquan = ObjectAnimator.ofFloat(zhuanquan, "rotation", 0f, 360f);
        anim_zhuanquan.setRepeatCount(ObjectAnimator.INFINITE);
        anim_zhuanquan.setDuration(500);// 设置动画时间
        anim_zhuanquan.setInterpolator(new LinearInterpolator());
        anim_zhuanquan.start();
        // Called last, after iamges is built, because handleMessage indexes into it.
        cacheInfoProvider.initCacheInfos();
    }

    /**
     * Starts the flight for the current index from its corner: 0 and 4 start top-left, 1 and 5
     * top-right, 2 and 6 bottom-right, 3 and 7 bottom-left; any other index returns at once with
     * nothing started.
     */
    void initAnim() {
        float x = 0, y = 0;
        // The end point comes from the ring's layout size, so it is a pixel point only when the
        // layout gives the ring a fixed width and height.
        ViewGroup.LayoutParams param_zhuanquan = zhuanquan.getLayoutParams();
        if (index == 0) {
            x = 0;
            y = 0;
            image1.setVisibility(View.VISIBLE);
        } else if (index == 1) {
            x = ScreenUtils.getScreenWidth(this);
            y = 0;
            image2.setVisibility(View.VISIBLE);
        } else if (index == 2) {
            x = ScreenUtils.getScreenWidth(this);
            y = ScreenUtils.getScreenHeight(this);
            image4.setVisibility(View.VISIBLE);
        } else if (index == 3) {
            x = 0;
            y = ScreenUtils.getScreenHeight(this);
            image3.setVisibility(View.VISIBLE);
        } else if (index == 4) {
            x = 0;
            y = 0;
            image8.setVisibility(View.VISIBLE);
        } else if (index == 5) {
            x = ScreenUtils.getScreenWidth(this);
            y = 0;
            image5.setVisibility(View.VISIBLE);
        } else if (index == 6) {
            x = ScreenUtils.getScreenWidth(this);
            y = ScreenUtils.getScreenHeight(this);
            image6.setVisibility(View.VISIBLE);
        } else if (index == 7) {
            x = 0;
            y = ScreenUtils.getScreenHeight(this);
            image7.setVisibility(View.VISIBLE);
        } else return;
        AnimatorSet animatorSet = new AnimatorSet();
        // Moves the icon's top-left corner to where the ring's top-left would sit if centred; for
        // a 1080 by 1920 screen and a 200 by 200 ring that is X 440, Y 860, reached in 1000 ms
        // while the icon shrinks from 1.5 times its size to nothing.
        ObjectAnimator translateY = ObjectAnimator.ofFloat(
                iamges[index], "Y", y, ScreenUtils.getScreenHeight(QingliActivity.this) / 2 - param_zhuanquan.height / 2);
        ObjectAnimator translateX = ObjectAnimator.ofFloat(
                iamges[index], "X", x, ScreenUtils.getScreenWidth(QingliActivity.this) / 2 - param_zhuanquan.width / 2);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(iamges[index], "scaleX", 1.5f, 0f);
        ObjectAnimator scaley = ObjectAnimator.ofFloat(iamges[index], "scaleY", 1.5f, 0f);
        animatorSet.play(translateX).with(translateY).with(scaleX).with(scaley);//四个动画同时开始
        animatorSet.setDuration(1000);// 设置动画时间
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Each end chains the next flight until this activity is destroyed. After index 7 it
                // passes "isdone" = "Perfect" and finishes both DianChiActivity.instancel and this
                // activity, so instancel must be set by then.
                if (isDestroyed()) return;
                index++;
                if (index >= iamges.length) {
                    Intent intent = new Intent(QingliActivity.this, DianChiActivity.class);
                    intent.putExtra("isdone", "Perfect");
                    startActivity(intent);
                    DianChiActivity.instancel.finish();
                    finish();
                } else
                    initAnim();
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
        // Reports resume to Adjust and MobclickAgent; onPause reports the matching pause.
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
    public void onDestroy() {
        super.onDestroy();
        // Stops the infinite spin, which otherwise keeps running after the activity is gone.
        anim_zhuanquan.cancel();
    }
}
