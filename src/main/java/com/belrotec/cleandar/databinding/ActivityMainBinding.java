/*
 * Binds the views of the activity_main layout to typed fields. inflate inflates the layout and
 * passes its root to bind. bind looks up the seven child views by id in a fixed order and returns
 * a binding only if every one is found. Otherwise it throws an exception that names the first
 * missing id.
 */
package com.belrotec.cleandar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belrotec.cleandar.R;

/**
 * Holds the views of activity_main: the tab group with its four buttons, the pager and the
 * red-packet icon.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout root itself, returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRedPacket;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbCalendar;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioButton rbPlan;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRedPacket,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbCalendar,
      @NonNull RadioButton rbHome, @NonNull RadioButton rbMine, @NonNull RadioButton rbPlan,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivRedPacket = ivRedPacket;
    this.radioGroup = radioGroup;
    this.rbCalendar = rbCalendar;
    this.rbHome = rbHome;
    this.rbMine = rbMine;
    this.rbPlan = rbPlan;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to and no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply the root's layout params.
    // Attaching is then done by hand below only when asked.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before it runs, so a break leaves id at the missing view. For example,
    // a missing rbHome reports R.id.rbHome, and any views after it are never looked up.
    missingId: {
      id = R.id.ivRedPacket;
      ImageView ivRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPacket == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbCalendar;
      RadioButton rbCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rbCalendar == null) {
        break missingId;
      }

      id = R.id.rbHome;
      RadioButton rbHome = ViewBindings.findChildViewById(rootView, id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rbMine;
      RadioButton rbMine = ViewBindings.findChildViewById(rootView, id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rbPlan;
      RadioButton rbPlan = ViewBindings.findChildViewById(rootView, id);
      if (rbPlan == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type throws ClassCastException
      // here.
      return new ActivityMainBinding((RelativeLayout) rootView, ivRedPacket, radioGroup,
          rbCalendar, rbHome, rbMine, rbPlan, viewPager);
    }
    // getResourceName gives the id's full resource name, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
