/*
 * Adapts CharSequence items into TextViews, each created with the adapter's context and showing
 * the item as its text.
 */
package app.marquee;

import android.content.Context;
import android.widget.TextView;

public class TextMarqueeAdapter<E extends CharSequence> extends MarqueeAdapter<TextView, E> {

    public TextMarqueeAdapter(Context context) {
        super(context);
    }

    @Override
    public TextView createView(E item) {
        TextView textView = new TextView(context);
        textView.setText(item);
        return textView;
    }

}
