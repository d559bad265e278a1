/*
 * Binds the views of one build entry in the main list: a RelativeLayout root holding three
 * ImageViews named for build run types, a status ImageView and a version TextView. inflate builds
 * R.layout.item_main_appbuild and delegates to bind. bind resolves the five children in a fixed
 * order and constructs the binding only if none is missing. Otherwise it throws a
 * NullPointerException with the resource name of the first missing view.
 */
package de.norvoria.fdroidbuildstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.norvoria.fdroidbuildstatus.R;

public final class ItemMainAppbuildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buildRunTypeFinished;

  @NonNull
  public final ImageView buildRunTypeRunning;

  @NonNull
  public final ImageView buildRunTypeUpdate;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView version;

  private ItemMainAppbuildBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buildRunTypeFinished, @NonNull ImageView buildRunTypeRunning,
      @NonNull ImageView buildRunTypeUpdate, @NonNull ImageView statusIcon,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.buildRunTypeFinished = buildRunTypeFinished;
    this.buildRunTypeRunning = buildRunTypeRunning;
    this.buildRunTypeUpdate = buildRunTypeUpdate;
    this.statusIcon = statusIcon;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainAppbuildBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless overload returns a detached root with no parent layout params, so placing it
    // is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainAppbuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching is a separate step. As a result,
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_main_appbuild, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainAppbuildBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // findChildViewById searches each child subtree of the root but not the root itself. A failed
    // lookup breaks out of this block with id still pointing at that view's ID.
    missingId: {
      id = R.id.buildRunTypeFinished;
      ImageView buildRunTypeFinished = ViewBindings.findChildViewById(rootView, id);
      if (buildRunTypeFinished == null) {
        break missingId;
      }

      id = R.id.buildRunTypeRunning;
      ImageView buildRunTypeRunning = ViewBindings.findChildViewById(rootView, id);
      if (buildRunTypeRunning == null) {
        break missingId;
      }

      id = R.id.buildRunTypeUpdate;
      ImageView buildRunTypeUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buildRunTypeUpdate == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only after all five views are found. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ItemMainAppbuildBinding((RelativeLayout) rootView, buildRunTypeFinished,
          buildRunTypeRunning, buildRunTypeUpdate, statusIcon, version);
    }
    // getResourceName turns the failed numeric ID into its package:type/entry name, so the error
    // message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
