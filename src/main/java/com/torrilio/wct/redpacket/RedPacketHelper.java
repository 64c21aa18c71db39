package com.torrilio.wct.redpacket;

import android.app.Activity;

/**
 * Makes the red-packet dialog for a page.
 */
public class RedPacketHelper {

    public static RedPacketHelper getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final RedPacketHelper INSTANCE = new RedPacketHelper();
    }

    /**
     * A new red-packet dialog for the activity, not shown yet.
     */
    public RedPacketController create(Activity activity) {
        return new RedPacketController(activity);
    }
}
