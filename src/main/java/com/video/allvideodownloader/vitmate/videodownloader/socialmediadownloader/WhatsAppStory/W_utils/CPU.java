package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_utils;

import android.content.Context;

public abstract class CPU {
    static {
        // Runs once, when the class is first used; a missing library makes that initialization
        // fail.
        System.loadLibrary("core");
    }

    public static synchronized String getClockData(Context context, byte[] data, int i) {
        throw new UnsupportedOperationException("Method not decompiled: com.yxcorp.gifshow.util.CPU.getClockData(android.content.Context, byte[], int):java.lang.String");
    }
}
