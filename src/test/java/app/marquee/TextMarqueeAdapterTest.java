/*
 * Checks under Robolectric that TextMarqueeAdapter.setItems builds one TextView child per item on
 * its attached MarqueeView and starts it flipping, and that a flip then advances the displayed
 * child. It also checks that a later setItems replaces the children rather than adding to them,
 * and that attaching a second marquee to the same adapter throws IllegalStateException.
 */
package app.marquee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.torrilio.wct.widget.marquee.MarqueeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TextMarqueeAdapterTest {

    @Test
    public void setItemsMakesOneViewPerItemAndTheMarqueeFlipsThroughThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MarqueeView marquee = new MarqueeView(activity);
        activity.setContentView(marquee);
        // Robolectric's window never reports itself visible; ViewFlipper flips only in a visible one.
        marquee.dispatchWindowVisibilityChanged(View.VISIBLE);
        TextMarqueeAdapter<String> adapter = new TextMarqueeAdapter<>(activity);
        adapter.attachMarquee(marquee);

        adapter.setItems(Arrays.asList("one", "two", "three"));

        assertEquals(3, adapter.getViews().size());
        assertEquals(3, marquee.getChildCount());
        // The text at index 2 being the third item shows the children are added in list order.
        assertEquals("three", ((TextView) marquee.getChildAt(2)).getText().toString());
        assertTrue(marquee.isFlipping());
        // One flip interval plus a 100 ms margin lets the first scheduled flip run, so the
        // displayed child moves from index 0 to 1.
        ShadowLooper.idleMainLooper(marquee.getFlipInterval() + 100, TimeUnit.MILLISECONDS);
        assertEquals(1, marquee.getDisplayedChild());

        // A one-item list must leave a single child, so the three earlier views are removed, not
        // kept beside the new one.
        adapter.setItems(Arrays.asList("new"));
        assertEquals(1, marquee.getChildCount());
        assertEquals("new", ((TextView) marquee.getChildAt(0)).getText().toString());

        assertThrows(IllegalStateException.class, () -> adapter.attachMarquee(new MarqueeView(activity)));
    }
}
