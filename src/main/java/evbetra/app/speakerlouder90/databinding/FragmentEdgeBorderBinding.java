/*
 * Gives typed, non-null handles to every view in fragment_edge_border that its screen works with,
 * under a root LockableScrollView. inflate builds the view tree and hands it to bind, and bind
 * looks up each view by id in a fixed order. An instance is built only once every lookup has
 * succeeded, so no field is ever null. Otherwise the id of the first view not found becomes its
 * resource name in a thrown NullPointerException. The object holds nothing but these final
 * references, all taken from the one tree given to bind.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.switchmaterial.SwitchMaterial;
import evbetra.app.reloudly.custom.LockableScrollView;
import evbetra.app.reloudly.custom.joystick.JoyStickView;
import evbetra.app.speakerlouder90.R;

/**
 * Typed references to the views of fragment_edge_border, whose root is a scroll view that can be locked.
 */
public final class FragmentEdgeBorderBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is LockableScrollView rather than
   * View, so callers get the scroll view's own members without a cast.
   */
  @NonNull
  private final LockableScrollView rootView;

  /**
   * The ConstraintLayout fields are looked up in the same order they are declared here; that order
   * decides which id is named when several are absent from the layout.
   */
  @NonNull
  public final ConstraintLayout clCapsuleConfig;

  @NonNull
  public final ConstraintLayout clCapsuleType;

  @NonNull
  public final ConstraintLayout clCircularType;

  @NonNull
  public final ConstraintLayout clFullScreen;

  @NonNull
  public final ConstraintLayout clHoleSetting;

  @NonNull
  public final ConstraintLayout clHoleSize;

  @NonNull
  public final ConstraintLayout clNotchScreen;

  @NonNull
  public final ConstraintLayout clNotchSetting;

  @NonNull
  public final ConstraintLayout clPunchHoleScreen;

  @NonNull
  public final FrameLayout flAdMobBanner;

  /**
   * The four direction-named images ivDown, ivLeft, ivRight and ivUp are separate required views;
   * if any one is absent from the layout, bind throws.
   */
  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivUp;

  /**
   * JoyStickView is a custom type, so the view under this id must be that class or the typed
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final JoyStickView joystick;

  /**
   * The SeekBar fields from seekBottomScreen to seekWidth are only found by bind, which sets
   * nothing on them; any range or progress is whatever the inflated layout gave them until a
   * caller changes it.
   */
  @NonNull
  public final SeekBar seekBottomScreen;

  @NonNull
  public final SeekBar seekBottomWidth;

  @NonNull
  public final SeekBar seekHoleSize;

  @NonNull
  public final SeekBar seekNotchBottomRadius;

  @NonNull
  public final SeekBar seekNotchHeight;

  @NonNull
  public final SeekBar seekNotchTopRadius;

  @NonNull
  public final SeekBar seekSpeed;

  @NonNull
  public final SeekBar seekTopScreen;

  @NonNull
  public final SeekBar seekTopWidth;

  @NonNull
  public final SeekBar seekWidth;

  @NonNull
  public final SwitchMaterial switchEdgeLightning;

  private FragmentEdgeBorderBinding(@NonNull LockableScrollView rootView,
      @NonNull ConstraintLayout clCapsuleConfig,
      @NonNull ConstraintLayout clCapsuleType,
      @NonNull ConstraintLayout clCircularType,
      @NonNull ConstraintLayout clFullScreen,
      @NonNull ConstraintLayout clHoleSetting,
      @NonNull ConstraintLayout clHoleSize,
      @NonNull ConstraintLayout clNotchScreen,
      @NonNull ConstraintLayout clNotchSetting,
      @NonNull ConstraintLayout clPunchHoleScreen,
      @NonNull FrameLayout flAdMobBanner,
      @NonNull ImageView ivDown,
      @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight,
      @NonNull ImageView ivUp,
      @NonNull JoyStickView joystick,
      @NonNull SeekBar seekBottomScreen,
      @NonNull SeekBar seekBottomWidth,
      @NonNull SeekBar seekHoleSize,
      @NonNull SeekBar seekNotchBottomRadius,
      @NonNull SeekBar seekNotchHeight,
      @NonNull SeekBar seekNotchTopRadius,
      @NonNull SeekBar seekSpeed,
      @NonNull SeekBar seekTopScreen,
      @NonNull SeekBar seekTopWidth,
      @NonNull SeekBar seekWidth,
      @NonNull SwitchMaterial switchEdgeLightning) {
    this.rootView = rootView;
    this.clCapsuleConfig = clCapsuleConfig;
    this.clCapsuleType = clCapsuleType;
    this.clCircularType = clCircularType;
    this.clFullScreen = clFullScreen;
    this.clHoleSetting = clHoleSetting;
    this.clHoleSize = clHoleSize;
    this.clNotchScreen = clNotchScreen;
    this.clNotchSetting = clNotchSetting;
    this.clPunchHoleScreen = clPunchHoleScreen;
    this.flAdMobBanner = flAdMobBanner;
    this.ivDown = ivDown;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivUp = ivUp;
    this.joystick = joystick;
    this.seekBottomScreen = seekBottomScreen;
    this.seekBottomWidth = seekBottomWidth;
    this.seekHoleSize = seekHoleSize;
    this.seekNotchBottomRadius = seekNotchBottomRadius;
    this.seekNotchHeight = seekNotchHeight;
    this.seekNotchTopRadius = seekNotchTopRadius;
    this.seekSpeed = seekSpeed;
    this.seekTopScreen = seekTopScreen;
    this.seekTopWidth = seekTopWidth;
    this.seekWidth = seekWidth;
    this.switchEdgeLightning = switchEdgeLightning;
  }

  /**
   * Returns the same instance that bind received, on every call.
   */
  @Override
  @NonNull
  public LockableScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no LayoutParams from a parent and is not attached, so
   * the caller must place it in a hierarchy.
   */
  @NonNull
  public static FragmentEdgeBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEdgeBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater.inflate would return parent
    // instead of the new root, and bind would then search the wrong view. Passing parent still
    // turns the root's layout_ attributes into LayoutParams of the parent's kind.
    View root = inflater.inflate(R.layout.fragment_edge_border, parent, false);
    // Adding the view by hand after inflation attaches it the same way while keeping root as the
    // view that is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a LockableScrollView, not only on one
   * produced by inflate.
   */
  @NonNull
  public static FragmentEdgeBorderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets a failed lookup jump straight to the error code below; id always
    // holds the id tried last, so after a break it names exactly the view that was not found.
    missingId: {
      // Example: if clCapsuleConfig is absent, id stays R.id.clCapsuleConfig, the block is left at
      // once, and no later view is searched.
      id = R.id.clCapsuleConfig;
      // Only views below rootView are searched, so a view with this id elsewhere in the window
      // never satisfies the lookup.
      ConstraintLayout clCapsuleConfig = ViewBindings.findChildViewById(rootView, id);
      if (clCapsuleConfig == null) {
        break missingId;
      }

      id = R.id.clCapsuleType;
      ConstraintLayout clCapsuleType = ViewBindings.findChildViewById(rootView, id);
      if (clCapsuleType == null) {
        break missingId;
      }

      id = R.id.clCircularType;
      ConstraintLayout clCircularType = ViewBindings.findChildViewById(rootView, id);
      if (clCircularType == null) {
        break missingId;
      }

      id = R.id.clFullScreen;
      ConstraintLayout clFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (clFullScreen == null) {
        break missingId;
      }

      id = R.id.clHoleSetting;
      ConstraintLayout clHoleSetting = ViewBindings.findChildViewById(rootView, id);
      if (clHoleSetting == null) {
        break missingId;
      }

      id = R.id.clHoleSize;
      ConstraintLayout clHoleSize = ViewBindings.findChildViewById(rootView, id);
      if (clHoleSize == null) {
        break missingId;
      }

      id = R.id.clNotchScreen;
      ConstraintLayout clNotchScreen = ViewBindings.findChildViewById(rootView, id);
      if (clNotchScreen == null) {
        break missingId;
      }

      id = R.id.clNotchSetting;
      ConstraintLayout clNotchSetting = ViewBindings.findChildViewById(rootView, id);
      if (clNotchSetting == null) {
        break missingId;
      }

      id = R.id.clPunchHoleScreen;
      ConstraintLayout clPunchHoleScreen = ViewBindings.findChildViewById(rootView, id);
      if (clPunchHoleScreen == null) {
        break missingId;
      }

      id = R.id.flAdMobBanner;
      FrameLayout flAdMobBanner = ViewBindings.findChildViewById(rootView, id);
      if (flAdMobBanner == null) {
        break missingId;
      }

      id = R.id.ivDown;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivUp;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.joystick;
      JoyStickView joystick = ViewBindings.findChildViewById(rootView, id);
      if (joystick == null) {
        break missingId;
      }

      // The SeekBar lookups run seekBottomScreen first, so a layout lacking several sliders
      // reports whichever of them comes first here.
      id = R.id.seekBottomScreen;
      SeekBar seekBottomScreen = ViewBindings.findChildViewById(rootView, id);
      if (seekBottomScreen == null) {
        break missingId;
      }

      id = R.id.seekBottomWidth;
      SeekBar seekBottomWidth = ViewBindings.findChildViewById(rootView, id);
      if (seekBottomWidth == null) {
        break missingId;
      }

      id = R.id.seekHoleSize;
      SeekBar seekHoleSize = ViewBindings.findChildViewById(rootView, id);
      if (seekHoleSize == null) {
        break missingId;
      }

      id = R.id.seekNotchBottomRadius;
      SeekBar seekNotchBottomRadius = ViewBindings.findChildViewById(rootView, id);
      if (seekNotchBottomRadius == null) {
        break missingId;
      }

      id = R.id.seekNotchHeight;
      SeekBar seekNotchHeight = ViewBindings.findChildViewById(rootView, id);
      if (seekNotchHeight == null) {
        break missingId;
      }

      id = R.id.seekNotchTopRadius;
      SeekBar seekNotchTopRadius = ViewBindings.findChildViewById(rootView, id);
      if (seekNotchTopRadius == null) {
        break missingId;
      }

      id = R.id.seekSpeed;
      SeekBar seekSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekSpeed == null) {
        break missingId;
      }

      id = R.id.seekTopScreen;
      SeekBar seekTopScreen = ViewBindings.findChildViewById(rootView, id);
      if (seekTopScreen == null) {
        break missingId;
      }

      id = R.id.seekTopWidth;
      SeekBar seekTopWidth = ViewBindings.findChildViewById(rootView, id);
      if (seekTopWidth == null) {
        break missingId;
      }

      id = R.id.seekWidth;
      SeekBar seekWidth = ViewBindings.findChildViewById(rootView, id);
      if (seekWidth == null) {
        break missingId;
      }

      id = R.id.switchEdgeLightning;
      SwitchMaterial switchEdgeLightning = ViewBindings.findChildViewById(rootView, id);
      if (switchEdgeLightning == null) {
        break missingId;
      }

      // Every local is non-null at this point. rootView is cast only here, so a root of another
      // type throws ClassCastException after all lookups have passed.
      return new FragmentEdgeBorderBinding((LockableScrollView) rootView, clCapsuleConfig, clCapsuleType, clCircularType, clFullScreen, clHoleSetting, clHoleSize, clNotchScreen, clNotchSetting, clPunchHoleScreen, flAdMobBanner, ivDown, ivLeft, ivRight, ivUp, joystick, seekBottomScreen, seekBottomWidth, seekHoleSize, seekNotchBottomRadius, seekNotchHeight, seekNotchTopRadius, seekSpeed, seekTopScreen, seekTopWidth, seekWidth, switchEdgeLightning);
    }
    // getResourceName gives the package:type/entry form, so an absent clHoleSize yields a name
    // ending in id/clHoleSize, and the message ends the same way.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to handle it; a layout without
    // a required view fails on its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
