/*
 * Binds the views of the activity_main layout to typed final fields in one pass and fails fast
 * when any is absent. Both inflate() overloads inflate the layout without letting the inflater
 * attach it, add the root to the parent only when asked, and hand the root to bind(). bind() looks
 * up every id below the root in a fixed order. Once all are found it passes them to the private
 * constructor, which only stores them. An instance holds no other state, so its fields keep naming
 * the same views for as long as it lives.
 */
package com.example.lightningedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.lightningedge.R;
import com.example.lightningedge.views.EdgeBorderLightView;

/**
 * Typed references to the views of activity_main: the preview edge and the controls that edit it.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot(); it is the view bind() started from, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EdgeBorderLightView edge;

  @NonNull
  public final ImageView imgAddColor;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final ImageView imgEnd;

  @NonNull
  public final ImageView imgStart;

  @NonNull
  public final ImageView imgUp;

  @NonNull
  public final LinearLayout llHole;

  @NonNull
  public final LinearLayout llNotch;

  @NonNull
  public final LinearLayout lnApply;

  @NonNull
  public final RadioButton rbFullScreen;

  @NonNull
  public final RadioButton rbHole;

  @NonNull
  public final RadioButton rbNotch;

  @NonNull
  public final RecyclerView recyclerColors;

  @NonNull
  public final SeekBar sbHeightNotch;

  @NonNull
  public final SeekBar sbHoleRadius;

  @NonNull
  public final SeekBar sbNotchRadiusBottom;

  @NonNull
  public final SeekBar sbNotchRadiusTop;

  @NonNull
  public final SeekBar sbPositionX;

  @NonNull
  public final SeekBar sbPositionY;

  @NonNull
  public final SeekBar sbRadiusBottom;

  @NonNull
  public final SeekBar sbRadiusTop;

  @NonNull
  public final SeekBar sbSize;

  @NonNull
  public final SeekBar sbSpeed;

  @NonNull
  public final SeekBar sbWidthBottom;

  @NonNull
  public final SeekBar sbWidthTop;

  /**
   * Private, so every instance comes from bind(), which has already found each argument; the body
   * stores them and checks nothing.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull EdgeBorderLightView edge,
      @NonNull ImageView imgAddColor,
      @NonNull ImageView imgBack,
      @NonNull ImageView imgDown,
      @NonNull ImageView imgEnd,
      @NonNull ImageView imgStart,
      @NonNull ImageView imgUp,
      @NonNull LinearLayout llHole,
      @NonNull LinearLayout llNotch,
      @NonNull LinearLayout lnApply,
      @NonNull RadioButton rbFullScreen,
      @NonNull RadioButton rbHole,
      @NonNull RadioButton rbNotch,
      @NonNull RecyclerView recyclerColors,
      @NonNull SeekBar sbHeightNotch,
      @NonNull SeekBar sbHoleRadius,
      @NonNull SeekBar sbNotchRadiusBottom,
      @NonNull SeekBar sbNotchRadiusTop,
      @NonNull SeekBar sbPositionX,
      @NonNull SeekBar sbPositionY,
      @NonNull SeekBar sbRadiusBottom,
      @NonNull SeekBar sbRadiusTop,
      @NonNull SeekBar sbSize,
      @NonNull SeekBar sbSpeed,
      @NonNull SeekBar sbWidthBottom,
      @NonNull SeekBar sbWidthTop) {
    this.rootView = rootView;
    this.edge = edge;
    this.imgAddColor = imgAddColor;
    this.imgBack = imgBack;
    this.imgDown = imgDown;
    this.imgEnd = imgEnd;
    this.imgStart = imgStart;
    this.imgUp = imgUp;
    this.llHole = llHole;
    this.llNotch = llNotch;
    this.lnApply = lnApply;
    this.rbFullScreen = rbFullScreen;
    this.rbHole = rbHole;
    this.rbNotch = rbNotch;
    this.recyclerColors = recyclerColors;
    this.sbHeightNotch = sbHeightNotch;
    this.sbHoleRadius = sbHoleRadius;
    this.sbNotchRadiusBottom = sbNotchRadiusBottom;
    this.sbNotchRadiusTop = sbNotchRadiusTop;
    this.sbPositionX = sbPositionX;
    this.sbPositionY = sbPositionY;
    this.sbRadiusBottom = sbRadiusBottom;
    this.sbRadiusTop = sbRadiusTop;
    this.sbSize = sbSize;
    this.sbSpeed = sbSpeed;
    this.sbWidthBottom = sbWidthBottom;
    this.sbWidthTop = sbWidthTop;
  }

  /**
   * Returns the FrameLayout type rather than View, so callers can use it as a FrameLayout without
   * a cast; BaseActivity passes it to setContentView.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root carries no layout params from a
   * container; this is the form an activity uses before setContentView.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so inflate() returns
    // the layout's own root rather than the parent. A given parent still supplies the root's
    // layout params, and attaching is then done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if every required id exists somewhere beneath rootView and rootView is a
   * FrameLayout; otherwise it throws instead of returning a partial binding.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its id into id before looking it up, so breaking out of this labelled block
    // leaves id naming the first view not found. The lookup order therefore decides which absence
    // is reported when several views are missing: with both edge and sbSpeed absent, only edge is
    // named.
    missingId: {
      id = R.id.edge;
      // The found view is assigned to the declared type, so a view with this id but another class
      // fails with ClassCastException rather than the missing-view error.
      EdgeBorderLightView edge = ViewBindings.findChildViewById(rootView, id);
      if (edge == null) {
        break missingId;
      }

      id = R.id.imgAddColor;
      ImageView imgAddColor = ViewBindings.findChildViewById(rootView, id);
      if (imgAddColor == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgDown;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.imgEnd;
      ImageView imgEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgEnd == null) {
        break missingId;
      }

      id = R.id.imgStart;
      ImageView imgStart = ViewBindings.findChildViewById(rootView, id);
      if (imgStart == null) {
        break missingId;
      }

      id = R.id.imgUp;
      ImageView imgUp = ViewBindings.findChildViewById(rootView, id);
      if (imgUp == null) {
        break missingId;
      }

      id = R.id.llHole;
      LinearLayout llHole = ViewBindings.findChildViewById(rootView, id);
      if (llHole == null) {
        break missingId;
      }

      id = R.id.llNotch;
      LinearLayout llNotch = ViewBindings.findChildViewById(rootView, id);
      if (llNotch == null) {
        break missingId;
      }

      id = R.id.lnApply;
      LinearLayout lnApply = ViewBindings.findChildViewById(rootView, id);
      if (lnApply == null) {
        break missingId;
      }

      id = R.id.rbFullScreen;
      RadioButton rbFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (rbFullScreen == null) {
        break missingId;
      }

      id = R.id.rbHole;
      RadioButton rbHole = ViewBindings.findChildViewById(rootView, id);
      if (rbHole == null) {
        break missingId;
      }

      id = R.id.rbNotch;
      RadioButton rbNotch = ViewBindings.findChildViewById(rootView, id);
      if (rbNotch == null) {
        break missingId;
      }

      id = R.id.recyclerColors;
      RecyclerView recyclerColors = ViewBindings.findChildViewById(rootView, id);
      if (recyclerColors == null) {
        break missingId;
      }

      id = R.id.sbHeightNotch;
      SeekBar sbHeightNotch = ViewBindings.findChildViewById(rootView, id);
      if (sbHeightNotch == null) {
        break missingId;
      }

      id = R.id.sbHoleRadius;
      SeekBar sbHoleRadius = ViewBindings.findChildViewById(rootView, id);
      if (sbHoleRadius == null) {
        break missingId;
      }

      id = R.id.sbNotchRadiusBottom;
      SeekBar sbNotchRadiusBottom = ViewBindings.findChildViewById(rootView, id);
      if (sbNotchRadiusBottom == null) {
        break missingId;
      }

      id = R.id.sbNotchRadiusTop;
      SeekBar sbNotchRadiusTop = ViewBindings.findChildViewById(rootView, id);
      if (sbNotchRadiusTop == null) {
        break missingId;
      }

      id = R.id.sbPositionX;
      SeekBar sbPositionX = ViewBindings.findChildViewById(rootView, id);
      if (sbPositionX == null) {
        break missingId;
      }

      id = R.id.sbPositionY;
      SeekBar sbPositionY = ViewBindings.findChildViewById(rootView, id);
      if (sbPositionY == null) {
        break missingId;
      }

      id = R.id.sbRadiusBottom;
      SeekBar sbRadiusBottom = ViewBindings.findChildViewById(rootView, id);
      if (sbRadiusBottom == null) {
        break missingId;
      }

      id = R.id.sbRadiusTop;
      SeekBar sbRadiusTop = ViewBindings.findChildViewById(rootView, id);
      if (sbRadiusTop == null) {
        break missingId;
      }

      id = R.id.sbSize;
      SeekBar sbSize = ViewBindings.findChildViewById(rootView, id);
      if (sbSize == null) {
        break missingId;
      }

      id = R.id.sbSpeed;
      SeekBar sbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeed == null) {
        break missingId;
      }

      id = R.id.sbWidthBottom;
      SeekBar sbWidthBottom = ViewBindings.findChildViewById(rootView, id);
      if (sbWidthBottom == null) {
        break missingId;
      }

      id = R.id.sbWidthTop;
      SeekBar sbWidthTop = ViewBindings.findChildViewById(rootView, id);
      if (sbWidthTop == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast of rootView assumes the layout's root is
      // a FrameLayout and throws ClassCastException otherwise.
      return new ActivityMainBinding((FrameLayout) rootView, edge, imgAddColor, imgBack, imgDown, imgEnd, imgStart, imgUp, llHole, llNotch, lnApply, rbFullScreen, rbHole, rbNotch, recyclerColors, sbHeightNotch, sbHoleRadius, sbNotchRadiusBottom, sbNotchRadiusTop, sbPositionX, sbPositionY, sbRadiusBottom, sbRadiusTop, sbSize, sbSpeed, sbWidthBottom, sbWidthTop);
    }
    // Reached only through break missingId; getResourceName turns the stored int id into its
    // package:type/name string, so the message names the layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, makes a layout without one of these views fail at
    // bind time instead of at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
