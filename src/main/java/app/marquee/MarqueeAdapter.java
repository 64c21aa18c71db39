/*
 * Builds one view per data item through the abstract createView and, via java.util.Observable,
 * tells the single attached MarqueeView when items are replaced; setItems notifies only after
 * attachMarquee has run.
 */
package app.marquee;

import android.content.Context;
import android.view.View;

import com.torrilio.wct.widget.marquee.MarqueeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;

public abstract class MarqueeAdapter<T extends View, E> extends Observable {
    public static final String UPDATE_DATA_EVENT = "UPDATE_DATA";
    public Context context;
    public List<T> views;
    public List<E> items;
    public MarqueeView marqueeView;

    public abstract T createView(E item);

    public MarqueeAdapter(Context context) {
        this.context = context;
    }

    public void attachMarquee(MarqueeView marqueeView) {
        // Any second attach throws, even with the same MarqueeView.
        if (isAttached()) {
            throw new IllegalStateException(String.format("The %s has been attached to the %s!", this.toString(), this.marqueeView.toString()));
        }
        this.marqueeView = marqueeView;
        addObserver(marqueeView);
    }

    public List<E> getItems() {
        return items;
    }

    public List<T> getViews() {
        // Never returns null, so callers can iterate before setItems has been called.
        return views == null ? Collections.emptyList() : views;
    }

    public final boolean isAttached() {
        return marqueeView != null;
    }

    public final void notifyDataChanged() {
        if (isAttached()) {
            // Without setChanged, Observable.notifyObservers does nothing.
            setChanged();
            notifyObservers(UPDATE_DATA_EVENT);
        }
    }

    public void setItems(List<E> items) {
        // A null list keeps the old items and views and sends no event; an empty list clears views
        // and still notifies.
        if (items == null) {
            return;
        }
        this.items = items;
        views = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            T view = createView(items.get(i));
            views.add(view);
        }
        notifyDataChanged();
    }
}
