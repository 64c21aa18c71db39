/*
 * Checks six generated view-binding classes under Robolectric. Inflating each must give a
 * LinearLayout root whose R.id.tv_text view is the same object as the binding's tvText field.
 * Calling bind on a layout that lacks that view must fail with a message naming the missing ID.
 * Each binding is wrapped in a Function that returns root and text as a two-slot array, so one
 * loop can check all six distinct types.
 */
package com.belrotec.cleandar.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import org.robolectric.RuntimeEnvironment;

import com.belrotec.cleandar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class YingheBindingsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachBindingInflatesItsLayoutAndHandsBackTvText() {
        LayoutInflater inflater = LayoutInflater.from(context);
        List<Function<LayoutInflater, Object[]>> bindings = Arrays.asList(
                i -> pair(YingheComWctCleandarYingheXvyulv21ActivitySvymxy24Binding.inflate(i)),
                i -> pair(YingheComWctCleandarYingheXvyulv21ActivityVamsyv21Binding.inflate(i)),
                i -> pair(YingheComWctCleandarYingheXvyulv21ActivityVrbyam12Binding.inflate(i)),
                i -> pair(YingheComWctCleandarYingheXvyulv21ActivityYoojfs18Binding.inflate(i)),
                i -> pair(YingheComWctCleandarYingheXvyulv21ActivityZnlewa0Binding.inflate(i)),
                i -> pair(YingheComWctCleandarYingheXvyulv21ActivityZxrwrc2Binding.inflate(i)));
        for (Function<LayoutInflater, Object[]> binding : bindings) {
            Object[] rootAndText = binding.apply(inflater);
            LinearLayout root = (LinearLayout) rootAndText[0];
            // findViewById searches the inflated tree, so assertSame proves the field holds that
            // exact view and not another one.
            assertSame(root.findViewById(R.id.tv_text), rootAndText[1]);
        }
    }

    @Test
    public void bindFailsNamingTheMissingView() {
        LinearLayout empty = new LinearLayout(context);
        // An empty LinearLayout has no child with R.id.tv_text, so bind takes its failure path;
        // the message carries the full resource name in package:id/name form.
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> YingheComWctCleandarYingheXvyulv21ActivityZnlewa0Binding.bind(empty));
        assertEquals("Missing required view with ID: com.belrotec.cleandar:id/tv_text", e.getMessage());
    }

    /**
     * There is one overload per binding class because the six classes are distinct types. Each
     * lambda above picks its overload by the return type of its inflate call.
     */
    private static Object[] pair(YingheComWctCleandarYingheXvyulv21ActivitySvymxy24Binding b) {
        return new Object[]{b.getRoot(), b.tvText};
    }

    private static Object[] pair(YingheComWctCleandarYingheXvyulv21ActivityVamsyv21Binding b) {
        return new Object[]{b.getRoot(), b.tvText};
    }

    private static Object[] pair(YingheComWctCleandarYingheXvyulv21ActivityVrbyam12Binding b) {
        return new Object[]{b.getRoot(), b.tvText};
    }

    private static Object[] pair(YingheComWctCleandarYingheXvyulv21ActivityYoojfs18Binding b) {
        return new Object[]{b.getRoot(), b.tvText};
    }

    private static Object[] pair(YingheComWctCleandarYingheXvyulv21ActivityZnlewa0Binding b) {
        return new Object[]{b.getRoot(), b.tvText};
    }

    private static Object[] pair(YingheComWctCleandarYingheXvyulv21ActivityZxrwrc2Binding b) {
        return new Object[]{b.getRoot(), b.tvText};
    }
}
