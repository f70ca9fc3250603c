/*
 * Inflates fragment_theme_edgelight and holds its LinearLayout root with the RecyclerView rclTheme
 * and the ImageView swEnableWallpaper. inflate builds the tree under the optional parent, and bind
 * resolves both children by ID. bind fails at once on a missing child, so callers never see a
 * partly filled binding.
 */
package com.example.lightningedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lightningedge.R;

public final class FragmentThemeEdgelightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rclTheme;

  @NonNull
  public final ImageView swEnableWallpaper;

  private FragmentThemeEdgelightBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rclTheme, @NonNull ImageView swEnableWallpaper) {
    this.rootView = rootView;
    this.rclTheme = rclTheme;
    this.swEnableWallpaper = swEnableWallpaper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeEdgelightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeEdgelightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, so attaching happens once, below,
    // and only if requested.
    View root = inflater.inflate(R.layout.fragment_theme_edgelight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeEdgelightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.rclTheme;
      // findChildViewById searches beneath rootView for the ID. A null result jumps past the
      // constructor to the error path, with id still holding the lookup that failed.
      RecyclerView rclTheme = ViewBindings.findChildViewById(rootView, id);
      if (rclTheme == null) {
        break missingId;
      }

      id = R.id.swEnableWallpaper;
      ImageView swEnableWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (swEnableWallpaper == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new FragmentThemeEdgelightBinding((LinearLayout) rootView, rclTheme, swEnableWallpaper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message carries the resource name of the missing view, for example the one for
    // swEnableWallpaper.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
