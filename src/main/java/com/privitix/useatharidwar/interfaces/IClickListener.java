/*
 * Callback contract that reports only the integer position of a clicked item.
 */
package com.privitix.useatharidwar.interfaces;

public interface IClickListener {
        void onItemClick(int pos);
    }
