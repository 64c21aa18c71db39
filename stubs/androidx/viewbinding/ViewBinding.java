// Stand-in for androidx.viewbinding's ViewBinding (the package is not served): the one member
// that the project's bindings implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
