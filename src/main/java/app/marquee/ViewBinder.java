/*
 * Contract for filling a given view with one item and its position.
 */
package app.marquee;

import android.view.View;

public interface ViewBinder<V extends View, E> {
    void bind(V view, E item, int position);
}
