package com.privitix.useatharidwar.utils;

import android.content.Context;
import android.widget.Toast;

/* Class to show all toast according to messages*/
public class ShowToast extends Toast {
    Context ctx;

    public ShowToast(Context context) {
        // The Toast superclass is built but never shown; ShowMsg creates a separate Toast each
        // time.
        super(context);
        ctx = context;
    }

    public void ShowMsg(String restext) {
        // Toast must be shown on a thread with a Looper, normally the main thread.
        Toast.makeText(ctx, restext, Toast.LENGTH_SHORT).show();
    }
}
