/*
 * Binds the child views of the metadata-link type dialog layout: a CheckBox, a LinearLayout and
 * two ImageButtons inside a RelativeLayout root. Both inflate overloads build
 * R.layout.dialog_metadata_link_type and delegate to bind. bind resolves each child by ID in
 * declaration order and constructs the binding only after every lookup succeeds, so no field of a
 * finished instance is null.
 */
package de.norvoria.fdroidbuildstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.norvoria.fdroidbuildstatus.R;

public final class DialogMetadataLinkTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox always;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ImageButton gitlab;

  @NonNull
  public final ImageButton yaml;

  private DialogMetadataLinkTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox always, @NonNull LinearLayout buttons, @NonNull ImageButton gitlab,
      @NonNull ImageButton yaml) {
    this.rootView = rootView;
    this.always = always;
    this.buttons = buttons;
    this.gitlab = gitlab;
    this.yaml = yaml;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMetadataLinkTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form uses no parent at all, so the root gets no parent layout params and
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMetadataLinkTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. The manual addView below is why a null parent
    // combined with attachToParent true fails.
    View root = inflater.inflate(R.layout.dialog_metadata_link_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMetadataLinkTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing view. For example, if both gitlab and yaml were absent, id
    // would still be R.id.gitlab when the block exits.
    missingId: {
      id = R.id.always;
      CheckBox always = ViewBindings.findChildViewById(rootView, id);
      if (always == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.gitlab;
      ImageButton gitlab = ViewBindings.findChildViewById(rootView, id);
      if (gitlab == null) {
        break missingId;
      }

      id = R.id.yaml;
      ImageButton yaml = ViewBindings.findChildViewById(rootView, id);
      if (yaml == null) {
        break missingId;
      }

      return new DialogMetadataLinkTypeBinding((RelativeLayout) rootView, always, buttons, gitlab,
          yaml);
    }
    // Reached only through a break, this line turns the numeric ID into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
