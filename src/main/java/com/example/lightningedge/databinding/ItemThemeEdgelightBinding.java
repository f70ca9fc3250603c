/*
 * Inflates item_theme_edgelight and holds typed references to its RelativeLayout root and five
 * children: icSelected, imgBackground as a RadioImageEdgeView, imgEditTheme as a ConstraintLayout,
 * itemThemeEdlighting as an EdgeBorderLightView, and txtItemUse. inflate creates the view tree,
 * optionally adds it to parent, and hands it to bind. bind looks the children up in that order and
 * builds the holder only if all five are found.
 */
package com.example.lightningedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lightningedge.R;
import com.example.lightningedge.views.EdgeBorderLightView;
import com.example.lightningedge.views.RadioImageEdgeView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemThemeEdgelightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView icSelected;

  @NonNull
  public final RadioImageEdgeView imgBackground;

  /**
   * Typed as ConstraintLayout, so the view with this ID must be a ConstraintLayout, or the generic
   * lookup below fails with ClassCastException at assignment.
   */
  @NonNull
  public final ConstraintLayout imgEditTheme;

  @NonNull
  public final EdgeBorderLightView itemThemeEdlighting;

  @NonNull
  public final TextView txtItemUse;

  private ItemThemeEdgelightBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView icSelected, @NonNull RadioImageEdgeView imgBackground,
      @NonNull ConstraintLayout imgEditTheme, @NonNull EdgeBorderLightView itemThemeEdlighting,
      @NonNull TextView txtItemUse) {
    this.rootView = rootView;
    this.icSelected = icSelected;
    this.imgBackground = imgBackground;
    this.imgEditTheme = imgEditTheme;
    this.itemThemeEdlighting = itemThemeEdlighting;
    this.txtItemUse = txtItemUse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeEdgelightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeEdgelightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; addView below does that only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_theme_edgelight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeEdgelightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.icSelected;
      // Each lookup finishes before the next starts, so if both imgEditTheme and txtItemUse are
      // absent, the exception reports imgEditTheme, the earlier one.
      ShapeableImageView icSelected = ViewBindings.findChildViewById(rootView, id);
      if (icSelected == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      RadioImageEdgeView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgEditTheme;
      ConstraintLayout imgEditTheme = ViewBindings.findChildViewById(rootView, id);
      if (imgEditTheme == null) {
        break missingId;
      }

      id = R.id.itemThemeEdlighting;
      EdgeBorderLightView itemThemeEdlighting = ViewBindings.findChildViewById(rootView, id);
      if (itemThemeEdlighting == null) {
        break missingId;
      }

      id = R.id.txtItemUse;
      TextView txtItemUse = ViewBindings.findChildViewById(rootView, id);
      if (txtItemUse == null) {
        break missingId;
      }

      // Only reached after all five checks pass; the cast requires the root to be a
      // RelativeLayout.
      return new ItemThemeEdgelightBinding((RelativeLayout) rootView, icSelected, imgBackground,
          imgEditTheme, itemThemeEdlighting, txtItemUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the full resource name of the missing ID, so the failing view can be
    // found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
