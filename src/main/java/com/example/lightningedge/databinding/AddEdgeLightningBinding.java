/*
 * Inflates layout add_edge_lightning, whose root is itself an EdgeBorderLightView, and exposes
 * that view both as the root and as the field edge. Unlike bindings with child views, bind
 * performs no ID lookups; it only checks for null and casts.
 */
package com.example.lightningedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.lightningedge.R;
import com.example.lightningedge.views.EdgeBorderLightView;

public final class AddEdgeLightningBinding implements ViewBinding {
  @NonNull
  private final EdgeBorderLightView rootView;

  @NonNull
  public final EdgeBorderLightView edge;

  private AddEdgeLightningBinding(@NonNull EdgeBorderLightView rootView,
      @NonNull EdgeBorderLightView edge) {
    this.rootView = rootView;
    this.edge = edge;
  }

  @Override
  @NonNull
  public EdgeBorderLightView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddEdgeLightningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddEdgeLightningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, and only when attachToParent is true;
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.add_edge_lightning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddEdgeLightningBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if given a view of another type; edge and rootView end up as the
    // same object.
    EdgeBorderLightView edge = (EdgeBorderLightView) rootView;

    return new AddEdgeLightningBinding((EdgeBorderLightView) rootView, edge);
  }
}
