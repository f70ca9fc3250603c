/*
 * Gives typed handles to fragment_edge_lightning: two TextView buttons, a NestedScrollView and a
 * FragmentContainerView under a LinearLayout root. inflate creates the tree and bind finds each
 * view by id, building the object only if all four exist. Otherwise the resource name of the first
 * id not found is thrown in a NullPointerException.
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
 * Typed references to the views of fragment_edge_lightning: the two tab buttons and the nested host.
 */
public final class FragmentEdgeLightningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBorder;

  @NonNull
  public final TextView btnColor;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The field name is the camel-cased form of the id switch_edge_host_fragment, so searching for
   * the field name will not find the id in the layout.
   */
  @NonNull
  public final FragmentContainerView switchEdgeHostFragment;

  private FragmentEdgeLightningBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBorder,
      @NonNull TextView btnColor,
      @NonNull NestedScrollView scrollView,
      @NonNull FragmentContainerView switchEdgeHostFragment) {
    this.rootView = rootView;
    this.btnBorder = btnBorder;
    this.btnColor = btnColor;
    this.scrollView = scrollView;
    this.switchEdgeHostFragment = switchEdgeHostFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEdgeLightningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEdgeLightningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but never attaching there keeps the returned view the new root,
    // which is what bind needs; attaching happens by hand just after.
    View root = inflater.inflate(R.layout.fragment_edge_lightning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEdgeLightningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the id tried last, so the error names the first absent view in the order
    // btnBorder, btnColor, scrollView, host.
    missingId: {
      id = R.id.btnBorder;
      TextView btnBorder = ViewBindings.findChildViewById(rootView, id);
      if (btnBorder == null) {
        break missingId;
      }

      id = R.id.btnColor;
      TextView btnColor = ViewBindings.findChildViewById(rootView, id);
      if (btnColor == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switch_edge_host_fragment;
      FragmentContainerView switchEdgeHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (switchEdgeHostFragment == null) {
        break missingId;
      }

      // The root is cast only here; a root that is not a LinearLayout throws ClassCastException
      // even when all four children were found.
      return new FragmentEdgeLightningBinding((LinearLayout) rootView, btnBorder, btnColor, scrollView, switchEdgeHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
