/*
 * Tests HintSkippingAdapter wrapped around an ArrayAdapter. With the hint off, the selected item
 * is left out of the count and the positions; with the hint on, every item shows.
 */
package spinner;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HintSkippingAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private HintSkippingAdapter adapter(String... items) {
        return new HintSkippingAdapter(context,
                new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
    }

    @Test
    public void hintOffSkipsTheSelectedItemHintOnShowsAll() {
        HintSkippingAdapter adapter = adapter("a", "b", "c", "d", "e");
        // Selecting index 2 ("c") drops it: the count becomes 4 and later positions shift by one,
        // so 2 gives "d" and 3 gives "e".
        adapter.notifyItemSelected(2);
        assertEquals(4, adapter.getCount());
        assertEquals("b", adapter.getItem(1));
        assertEquals("d", adapter.getItem(2));
        assertEquals("e", adapter.getItem(3));

        // With the hint on, all five items return to their own positions.
        adapter.setHintEnabled(true);
        assertEquals(5, adapter.getCount());
        assertEquals("c", adapter.getItem(2));

        // A new adapter with one item and no selection must skip nothing.
        HintSkippingAdapter single = adapter("only");
        assertEquals(1, single.getCount());
        assertEquals("only", single.getItem(0));
    }
}
