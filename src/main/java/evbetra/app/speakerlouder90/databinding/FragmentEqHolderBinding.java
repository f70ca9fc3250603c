/*
 * Gives typed handles to fragment_eq_holder: the TextView buttons btnAdvanceEq and btnBasicEq, a
 * NestedScrollView and a FragmentContainerView under a LinearLayout root. bind looks up the four
 * views by id and builds the object only when all exist. Otherwise it throws a
 * NullPointerException naming the first one not found.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import evbetra.app.speakerlouder90.R;

/**
 * Typed references to the views of fragment_eq_holder: the two tab buttons and the nested host.
 */
public final class FragmentEqHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdvanceEq;

  @NonNull
  public final TextView btnBasicEq;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Field name is the camel-cased form of the id switch_host_fragment.
   */
  @NonNull
  public final FragmentContainerView switchHostFragment;

  private FragmentEqHolderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAdvanceEq,
      @NonNull TextView btnBasicEq,
      @NonNull NestedScrollView scrollView,
      @NonNull FragmentContainerView switchHostFragment) {
    this.rootView = rootView;
    this.btnAdvanceEq = btnAdvanceEq;
    this.btnBasicEq = btnBasicEq;
    this.scrollView = scrollView;
    this.switchHostFragment = switchHostFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEqHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEqHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; the new root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_eq_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEqHolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnAdvanceEq;
      TextView btnAdvanceEq = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvanceEq == null) {
        break missingId;
      }

      id = R.id.btnBasicEq;
      TextView btnBasicEq = ViewBindings.findChildViewById(rootView, id);
      if (btnBasicEq == null) {
        break missingId;
      }

      // R.id.scrollView is the same constant that FragmentEdgeLightningBinding uses, which is
      // harmless because each bind searches only the tree it is given.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switch_host_fragment;
      FragmentContainerView switchHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (switchHostFragment == null) {
        break missingId;
      }

      return new FragmentEqHolderBinding((LinearLayout) rootView, btnAdvanceEq, btnBasicEq, scrollView, switchHostFragment);
    }
    // Example: without the host view, the lookup of switch_host_fragment breaks out, and the
    // message ends in id/switch_host_fragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
