/*
 * Animates a fixed number of white circles down the view for 3 seconds once start() is called.
 * start() seeds random columns and speeds, then runs a linear ValueAnimator. Each frame recomputes
 * every y from the animated fraction and triggers a redraw. The animator's end fires the listener.
 * The arrays are shared between the animator callbacks and onDraw, and all run on the UI thread.
 */
package com.ixterio.xin.starcleaner.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.Random;

/**
 * Shows nothing until start(). Then flakes fall from random places along its top past its bottom,
 * moved by an animator; when they are all gone it calls onSnowComplete() once.
 */
public class SnowflakeView extends View {

    public interface OnSnowListener {
        void onSnowComplete();
    }

    /**
     * Number of flakes per run; the arrays in start() and the loops in the update and draw code
     * all use it.
     */
    private static final int COUNT = 40;
    /**
     * Radius in pixels. Positions start one radius above the top, so a flake enters from fully out
     * of view.
     */
    private static final float RADIUS = 6f;
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * These stay null until start(). onDraw checks y to know whether to draw, and the update
     * listener rewrites y on every frame.
     */
    private float[] x, y, speed;
    private OnSnowListener onSnowListener;

    public SnowflakeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setOnSnowListener(OnSnowListener listener) {
        this.onSnowListener = listener;
    }

    /**
     * Reads getWidth() at call time, so call it after layout; with a width of 0 every flake lands
     * at x 0. Each call starts its own animator, and each animator's end calls the listener.
     */
    public void start() {
        x = new float[COUNT];
        y = new float[COUNT];
        // 1 to 2 heights per run: every flake is past the bottom when the animator ends
        speed = new float[COUNT];
        for (int i = 0; i < COUNT; i++) {
            x[i] = random.nextFloat() * getWidth();
            speed[i] = 1 + random.nextFloat();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(3000);// 设置动画时间
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // With the linear interpolator, the fraction rises evenly from 0 to 1 over the
                // 3000 ms.
                float fraction = animation.getAnimatedFraction();
                for (int i = 0; i < COUNT; i++) {
                    // Height is read every frame. For example, with height 1000, speed 1.5 and
                    // fraction 0.5, y is -6 + 0.5 × 1.5 × 1012 = 753. With speed 1 at fraction 1,
                    // y is 1006, one radius below the bottom.
                    y[i] = -RADIUS + fraction * speed[i] * (getHeight() + 2 * RADIUS);
                }
                // Without this call the view would move only when something else redraws it.
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener is read when the animator ends, so it may be set after start(). If
                // it is still null, the end goes unreported.
                if (onSnowListener != null) {
                    onSnowListener.onSnowComplete();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before start() the view draws only what the base View draws.
        if (y == null) {
            return;
        }
        for (int i = 0; i < COUNT; i++) {
            canvas.drawCircle(x[i], y[i], RADIUS, paint);
        }
    }
}
