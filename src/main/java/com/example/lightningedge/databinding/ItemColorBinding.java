/*
 * Inflates item_color and binds its ConstraintLayout root to the two ShapeableImageViews ivColor
 * and ivDelete. A caller gets an instance from inflate, or from bind on an existing view. bind
 * resolves ivColor, then ivDelete, and throws on the first one that is absent.
 */
package com.example.lightningedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lightningedge.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivColor;

  @NonNull
  public final ShapeableImageView ivDelete;

  /**
   * Private, so instances come only from bind, which supplies non-null views.
   */
  private ItemColorBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivColor,
      @NonNull ShapeableImageView ivDelete) {
    this.rootView = rootView;
    this.ivColor = ivColor;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the root gets the parent's layout parameters but is
    // not added; with no parent, no such parameters are applied.
    View root = inflater.inflate(R.layout.item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ivColor;
      ShapeableImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      // If ivColor exists but ivDelete does not, id now holds R.id.ivDelete, so the error names
      // ivDelete.
      ShapeableImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      return new ItemColorBinding((ConstraintLayout) rootView, ivColor, ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, so the @NonNull result of bind
    // always holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
