/*
 * Callback contract that reports a tapped View together with its integer position.
 */
package com.privitix.useatharidwar.interfaces;

import android.view.View;

public interface ClickListener {
    void onClick(View view, int position);
}
