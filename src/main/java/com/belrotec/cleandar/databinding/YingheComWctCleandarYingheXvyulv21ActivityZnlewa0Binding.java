/*
 * Pairs a LinearLayout root with its required TextView tv_text for one layout. inflate creates the
 * tree, attaches it when asked and hands the root to bind; bind resolves tv_text and builds the
 * holder only when it exists, otherwise throwing a NullPointerException naming the view.
 */
package com.belrotec.cleandar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrotec.cleandar.R;

public final class YingheComWctCleandarYingheXvyulv21ActivityZnlewa0Binding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvText;

  public YingheComWctCleandarYingheXvyulv21ActivityZnlewa0Binding(@NonNull LinearLayout root,
      @NonNull TextView tvText) {
    this.root = root;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static YingheComWctCleandarYingheXvyulv21ActivityZnlewa0Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form: nothing is attached and the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YingheComWctCleandarYingheXvyulv21ActivityZnlewa0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterward keeps the returned value the layout's own root
    // even when a parent is supplied.
    View root = inflater.inflate(R.layout.yinghe_com_belrotec_cleandar_yinghe_xvyulv21_activity_znlewa0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YingheComWctCleandarYingheXvyulv21ActivityZnlewa0Binding bind(
      @NonNull View rootView) {
    // Breaks out to the error below when the required view is missing.
    int id;
    missingId: {
      id = R.id.tv_text;
      // A null from this lookup means tv_text is absent from the inflated tree.
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new YingheComWctCleandarYingheXvyulv21ActivityZnlewa0Binding((LinearLayout) rootView,
          tvText);
    }
    // Converts the id to its full resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
