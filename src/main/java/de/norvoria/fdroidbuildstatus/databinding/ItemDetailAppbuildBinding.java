/*
 * Binds the views of the detail-screen build card: a MaterialCardView root holding three
 * ImageViews named for build run types, a RelativeLayout named content, a status ImageView and a
 * version TextView. inflate builds R.layout.item_detail_appbuild and passes the root to bind. bind
 * resolves the six children by ID in a fixed order and builds the object only when all are
 * present. A missing child raises a NullPointerException carrying that child's resource name.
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

import com.google.android.material.card.MaterialCardView;

import de.norvoria.fdroidbuildstatus.R;

public final class ItemDetailAppbuildBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView buildRunTypeFinished;

  @NonNull
  public final ImageView buildRunTypeRunning;

  @NonNull
  public final ImageView buildRunTypeUpdate;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView version;

  private ItemDetailAppbuildBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView buildRunTypeFinished, @NonNull ImageView buildRunTypeRunning,
      @NonNull ImageView buildRunTypeUpdate, @NonNull RelativeLayout content,
      @NonNull ImageView statusIcon, @NonNull TextView version) {
    this.rootView = rootView;
    this.buildRunTypeFinished = buildRunTypeFinished;
    this.buildRunTypeRunning = buildRunTypeRunning;
    this.buildRunTypeUpdate = buildRunTypeUpdate;
    this.content = content;
    this.statusIcon = statusIcon;
    this.version = version;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailAppbuildBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the card gets no parent layout params and stays detached until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailAppbuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params without attaching. Attaching is
    // then done explicitly, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_detail_appbuild, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailAppbuildBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // findChildViewById searches every child subtree of the card but not the card itself, so views
    // nested inside content are found as well. Each break leaves id set to the lookup that failed.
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

      // content is looked up in the same way as its siblings, so it must carry this ID somewhere
      // below the card root.
      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      // This line runs only after all six lookups return non-null views. The cast throws
      // ClassCastException unless the layout root is a MaterialCardView.
      return new ItemDetailAppbuildBinding((MaterialCardView) rootView, buildRunTypeFinished,
          buildRunTypeRunning, buildRunTypeUpdate, content, statusIcon, version);
    }
    // id names the first child in lookup order that was missing, and getResourceName gives its
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
