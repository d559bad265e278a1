/*
 * Binds the views of one app row in the main list: a RelativeLayout root with a LinearLayout named
 * app_builds, TextViews for app id and name, and six ImageViews named for status flags. Both
 * inflate overloads build R.layout.item_main_app and hand the root to bind. bind looks up the nine
 * children by ID in a fixed order and calls the private constructor only when every lookup
 * succeeds. If any lookup fails, it throws a NullPointerException naming the first missing ID. An
 * instance therefore never holds a null child reference.
 */
package de.norvoria.fdroidbuildstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.norvoria.fdroidbuildstatus.R;

public final class ItemMainAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout appBuilds;

  @NonNull
  public final TextView appId;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView archivedIcon;

  @NonNull
  public final ImageView disabledIcon;

  @NonNull
  public final ImageView favouriteIcon;

  @NonNull
  public final ImageView needsUpdateIcon;

  @NonNull
  public final ImageView noPackagesIcon;

  @NonNull
  public final ImageView noUpdateCheckIcon;

  private ItemMainAppBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout appBuilds,
      @NonNull TextView appId, @NonNull TextView appName, @NonNull ImageView archivedIcon,
      @NonNull ImageView disabledIcon, @NonNull ImageView favouriteIcon,
      @NonNull ImageView needsUpdateIcon, @NonNull ImageView noPackagesIcon,
      @NonNull ImageView noUpdateCheckIcon) {
    this.rootView = rootView;
    this.appBuilds = appBuilds;
    this.appId = appId;
    this.appName = appName;
    this.archivedIcon = archivedIcon;
    this.disabledIcon = disabledIcon;
    this.favouriteIcon = favouriteIcon;
    this.needsUpdateIcon = needsUpdateIcon;
    this.noPackagesIcon = noPackagesIcon;
    this.noUpdateCheckIcon = noUpdateCheckIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row is returned unattached and has no parent layout params, so the
    // caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false uses parent only to build layout params for root. The explicit addView
    // that follows requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainAppBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // findChildViewById searches each child subtree of rootView, not rootView itself. Any null
    // result breaks out of this block with id still holding the ID that failed, and the code after
    // the block reports it.
    missingId: {
      id = R.id.app_builds;
      LinearLayout appBuilds = ViewBindings.findChildViewById(rootView, id);
      if (appBuilds == null) {
        break missingId;
      }

      id = R.id.app_id;
      TextView appId = ViewBindings.findChildViewById(rootView, id);
      if (appId == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // All six icon views are required. A layout variant that drops one of them fails here rather
      // than later when a field is used.
      id = R.id.archivedIcon;
      ImageView archivedIcon = ViewBindings.findChildViewById(rootView, id);
      if (archivedIcon == null) {
        break missingId;
      }

      id = R.id.disabledIcon;
      ImageView disabledIcon = ViewBindings.findChildViewById(rootView, id);
      if (disabledIcon == null) {
        break missingId;
      }

      id = R.id.favouriteIcon;
      ImageView favouriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favouriteIcon == null) {
        break missingId;
      }

      id = R.id.needsUpdateIcon;
      ImageView needsUpdateIcon = ViewBindings.findChildViewById(rootView, id);
      if (needsUpdateIcon == null) {
        break missingId;
      }

      id = R.id.noPackagesIcon;
      ImageView noPackagesIcon = ViewBindings.findChildViewById(rootView, id);
      if (noPackagesIcon == null) {
        break missingId;
      }

      id = R.id.noUpdateCheckIcon;
      ImageView noUpdateCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (noUpdateCheckIcon == null) {
        break missingId;
      }

      // This line runs only after all nine lookups succeed. The cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ItemMainAppBinding((RelativeLayout) rootView, appBuilds, appId, appName,
          archivedIcon, disabledIcon, favouriteIcon, needsUpdateIcon, noPackagesIcon,
          noUpdateCheckIcon);
    }
    // Because the lookups run in a fixed order, id names the earliest missing view. For example,
    // if both archivedIcon and favouriteIcon were absent, the message would name archivedIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
