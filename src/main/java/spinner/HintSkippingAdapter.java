/*
 * Adapts a plain ListAdapter for a MaterialSpinner. When the hint is disabled, the currently
 * selected entry is hidden from the dropdown: the count drops by one and positions at or past the
 * selected index shift forward by one.
 */
package spinner;

import android.content.Context;
import android.widget.ListAdapter;

import com.jaredrummler.materialspinner.MaterialSpinnerBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public final class HintSkippingAdapter extends MaterialSpinnerBaseAdapter {
    public final ListAdapter baseAdapter;

    public HintSkippingAdapter(final Context context, ListAdapter baseAdapter) {
        super(context);
        this.baseAdapter = baseAdapter;
    }

    @Override
    public Object get(int position) {
        return baseAdapter.getItem(position);
    }

    @Override
    public List<Object> getItems() {
        // Lists every base item, including the selected one, unlike getCount and getItem, which
        // hide it when the hint is off.
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < baseAdapter.getCount(); i++) {
            list.add(baseAdapter.getItem(i));
        }
        return list;
    }

    @Override
    public int getCount() {
        int count = baseAdapter.getCount();
        // Example: 4 base items with the hint off gives 3. A single base item keeps count 1, so
        // the only entry is never hidden.
        return count == 1 || isHintEnabled() ? count : count - 1;
    }

    @Override
    public Object getItem(int position) {
        if (isHintEnabled()) {
            return baseAdapter.getItem(position);
        }
        // Example: with selected index 1, dropdown position 1 maps to base item 2, skipping the
        // selected entry, while position 0 maps to base item 0.
        if (position >= getSelectedIndex() && baseAdapter.getCount() != 1) {
            return baseAdapter.getItem(position + 1);
        }
        return baseAdapter.getItem(position);
    }
}
