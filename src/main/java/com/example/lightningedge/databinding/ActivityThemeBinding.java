/*
 * Inflates layout activity_theme and gives typed access to its root ConstraintLayout, the
 * RecyclerView recyclerTheme and the SwitchMaterial swEnable. inflate creates the view tree and
 * bind then looks up each child by ID, so a binding exists only when every required view is
 * present.
 */
package com.example.lightningedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lightningedge.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ActivityThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerTheme;

  @NonNull
  public final SwitchMaterial swEnable;

  private ActivityThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerTheme, @NonNull SwitchMaterial swEnable) {
    this.rootView = rootView;
    this.recyclerTheme = recyclerTheme;
    this.swEnable = swEnable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still applies the parent's layout parameters. The root
    // is then added by hand only when asked, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.recyclerTheme;
      // Lookups run in field order and id is set before each one, so the exception names the first
      // ID that is missing.
      RecyclerView recyclerTheme = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTheme == null) {
        break missingId;
      }

      id = R.id.swEnable;
      SwitchMaterial swEnable = ViewBindings.findChildViewById(rootView, id);
      if (swEnable == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityThemeBinding((ConstraintLayout) rootView, recyclerTheme, swEnable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name, such as package:id/swEnable, rather than the bare
    // number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
