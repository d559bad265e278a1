/*
 * Binds the four child views of the build-log type dialog layout (a CheckBox, a LinearLayout and
 * two ImageButtons) under a RelativeLayout root. inflate builds the tree from
 * R.layout.dialog_buildlog_type and hands it to bind. bind looks up the children in a fixed order
 * and constructs the object only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing ID.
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

public final class DialogBuildlogTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox always;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ImageButton gz;

  @NonNull
  public final ImageButton log;

  private DialogBuildlogTypeBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox always,
      @NonNull LinearLayout buttons, @NonNull ImageButton gz, @NonNull ImageButton log) {
    this.rootView = rootView;
    this.always = always;
    this.buttons = buttons;
    this.gz = gz;
    this.log = log;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuildlogTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuildlogTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps parent's layout params on root while
    // letting the caller choose whether to attach. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_buildlog_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuildlogTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // findChildViewById searches each child subtree of rootView but not rootView itself. Lookups
    // run in the order always, buttons, gz, log, so if several views are missing the error names
    // the earliest.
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

      id = R.id.gz;
      ImageButton gz = ViewBindings.findChildViewById(rootView, id);
      if (gz == null) {
        break missingId;
      }

      id = R.id.log;
      ImageButton log = ViewBindings.findChildViewById(rootView, id);
      if (log == null) {
        break missingId;
      }

      // This line is reached only after all four lookups succeed. The cast requires the layout
      // root to be a RelativeLayout.
      return new DialogBuildlogTypeBinding((RelativeLayout) rootView, always, buttons, gz, log);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
