/*
 * Checks that DialogUtils sizes a dialog window as a share of the screen. A non-zero ratio sets
 * that side to the screen size times the ratio, cast to int; zero leaves WRAP_CONTENT.
 * createDialog's dialog must already be showing, while buildDialog's result is only checked for
 * size and gravity.
 */
package com.torrilio.wct.twmanager.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;

import com.belrotec.cleandar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    @Test
    public void ratioIsAShareOfTheScreenAndZeroWrapsContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;

        Dialog dialog = DialogUtils.createDialog(activity, R.layout.dialog_next_day, 0.85f, 0f, Gravity.CENTER);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        assertTrue(dialog.isShowing());
        // For a 320 px wide screen, 320 × 0.85 = 272 after the int cast.
        assertEquals((int) (screenWidth * 0.85f), params.width);
        assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, params.height);

        params = DialogUtils.buildDialog(activity, R.layout.dialog_next_day, 0f, 0.5f, Gravity.BOTTOM, false)
                .getWindow().getAttributes();
        assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, params.width);
        assertEquals((int) (screenHeight * 0.5f), params.height);
        // The gravity argument must reach the window attributes unchanged.
        assertEquals(Gravity.BOTTOM, params.gravity);
    }
}
