/*
 * Binds the activity_time_line_yz layout: a LinearLayout root holding one FrameLayout,
 * adContainer. inflate inflates the layout and passes the root to bind. bind returns the binding,
 * or throws with the resource name of adContainer when that view is not found.
 */
package com.belrotec.cleandar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrotec.cleandar.R;

/**
 * Holds the views of activity_time_line_yz: its LinearLayout root and the FrameLayout adContainer.
 */
public final class ActivityTimeLineYzBinding implements ViewBinding {
  /**
   * Named root rather than rootView; getRoot returns it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout adContainer;

  public ActivityTimeLineYzBinding(@NonNull LinearLayout root, @NonNull FrameLayout adContainer) {
    this.root = root;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTimeLineYzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeLineYzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; it is attached by hand below when requested.
    View root = inflater.inflate(R.layout.activity_time_line_yz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeLineYzBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup is adContainer, so that is the only id that can reach the exception.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }
      // A root of any type other than LinearLayout fails here with ClassCastException.
      return new ActivityTimeLineYzBinding((LinearLayout) rootView, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
