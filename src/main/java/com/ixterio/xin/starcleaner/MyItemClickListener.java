/*
 * One-method callback, so a lambda can implement it; the position starts from zero.
 */
package com.ixterio.xin.starcleaner;

import android.view.View;

/**
 * Receives RecyclerAdapter's row clicks with the row's position.
 */
public interface MyItemClickListener {
    void onItemClick(View view, int position);
}
