/*
 * Holds direct references to the header views of the main list layout, so callers can set their
 * text without looking the views up again. Callers get an instance from inflate, which inflates
 * the layout, or from bind, which wraps a view that already exists. Both paths end in bind, which
 * finds each child view once and throws if any is absent. A built object only stores the views it
 * found and keeps no other state.
 */
package de.norvoria.fdroidbuildstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.norvoria.fdroidbuildstatus.R;

public final class MainListHeaderBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. In bind it is the same object as buildStatus, since
   * both come from casting the one root view.
   */
  @NonNull
  private final GridLayout rootView;

  /**
   * Not a child lookup: bind casts the root view itself to GridLayout, so this grid is the root
   * rather than a view found beneath it.
   */
  @NonNull
  public final GridLayout buildStatus;

  /**
   * The nineteen TextView fields from here on are each found by ID in bind, and an instance is
   * built only after every one is found, so none of them is null on a built instance.
   */
  @NonNull
  public final TextView buildStatusBuilds;

  @NonNull
  public final TextView buildStatusBuildsBuild;

  @NonNull
  public final TextView buildStatusBuildsRunning;

  @NonNull
  public final TextView buildStatusBuildsUpdate;

  @NonNull
  public final TextView buildStatusEnd;

  @NonNull
  public final TextView buildStatusEndBuild;

  @NonNull
  public final TextView buildStatusEndRunning;

  @NonNull
  public final TextView buildStatusEndUpdate;

  @NonNull
  public final TextView buildStatusHeadBuild;

  @NonNull
  public final TextView buildStatusHeadRunning;

  @NonNull
  public final TextView buildStatusHeadUpdate;

  @NonNull
  public final TextView buildStatusLastModified;

  @NonNull
  public final TextView buildStatusLastModifiedBuild;

  @NonNull
  public final TextView buildStatusLastModifiedRunning;

  @NonNull
  public final TextView buildStatusLastModifiedUpdate;

  @NonNull
  public final TextView buildStatusStart;

  @NonNull
  public final TextView buildStatusStartBuild;

  @NonNull
  public final TextView buildStatusStartRunning;

  @NonNull
  public final TextView buildStatusStartUpdate;

  /**
   * Private so that instances come only from bind, after every required view has been found; the
   * constructor itself checks nothing.
   */
  private MainListHeaderBinding(@NonNull GridLayout rootView, @NonNull GridLayout buildStatus,
      @NonNull TextView buildStatusBuilds, @NonNull TextView buildStatusBuildsBuild,
      @NonNull TextView buildStatusBuildsRunning, @NonNull TextView buildStatusBuildsUpdate,
      @NonNull TextView buildStatusEnd, @NonNull TextView buildStatusEndBuild,
      @NonNull TextView buildStatusEndRunning, @NonNull TextView buildStatusEndUpdate,
      @NonNull TextView buildStatusHeadBuild, @NonNull TextView buildStatusHeadRunning,
      @NonNull TextView buildStatusHeadUpdate, @NonNull TextView buildStatusLastModified,
      @NonNull TextView buildStatusLastModifiedBuild,
      @NonNull TextView buildStatusLastModifiedRunning,
      @NonNull TextView buildStatusLastModifiedUpdate, @NonNull TextView buildStatusStart,
      @NonNull TextView buildStatusStartBuild, @NonNull TextView buildStatusStartRunning,
      @NonNull TextView buildStatusStartUpdate) {
    this.rootView = rootView;
    this.buildStatus = buildStatus;
    this.buildStatusBuilds = buildStatusBuilds;
    this.buildStatusBuildsBuild = buildStatusBuildsBuild;
    this.buildStatusBuildsRunning = buildStatusBuildsRunning;
    this.buildStatusBuildsUpdate = buildStatusBuildsUpdate;
    this.buildStatusEnd = buildStatusEnd;
    this.buildStatusEndBuild = buildStatusEndBuild;
    this.buildStatusEndRunning = buildStatusEndRunning;
    this.buildStatusEndUpdate = buildStatusEndUpdate;
    this.buildStatusHeadBuild = buildStatusHeadBuild;
    this.buildStatusHeadRunning = buildStatusHeadRunning;
    this.buildStatusHeadUpdate = buildStatusHeadUpdate;
    this.buildStatusLastModified = buildStatusLastModified;
    this.buildStatusLastModifiedBuild = buildStatusLastModifiedBuild;
    this.buildStatusLastModifiedRunning = buildStatusLastModifiedRunning;
    this.buildStatusLastModifiedUpdate = buildStatusLastModifiedUpdate;
    this.buildStatusStart = buildStatusStart;
    this.buildStatusStartBuild = buildStatusStartBuild;
    this.buildStatusStartRunning = buildStatusStartRunning;
    this.buildStatusStartUpdate = buildStatusStartUpdate;
  }

  /**
   * Returns the narrower GridLayout type the ViewBinding contract allows, so callers need no cast.
   */
  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static MainListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent still supplies layout parameters
    // for the root, and the view is attached by hand below. This way root is the inflated layout
    // itself and not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.main_list_header, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view inflated elsewhere. It must be the GridLayout root of the main_list_header
   * layout, or the cast below fails or a lookup misses.
   */
  @NonNull
  public static MainListHeaderBinding bind(@NonNull View rootView) {
    // A root that is not a GridLayout raises ClassCastException here, before any child is looked
    // up.
    GridLayout buildStatus = (GridLayout) rootView;

    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    // The labeled block lets each failed check jump straight to the error code after it, while id
    // keeps the last ID tried. Example: if build_status_builds and build_status_builds_build are
    // found but build_status_builds_running is not, id holds build_status_builds_running when the
    // block is left.
    missingId: {
      id = R.id.build_status_builds;
      TextView buildStatusBuilds = ViewBindings.findChildViewById(rootView, id);
      if (buildStatusBuilds == null) {
        break missingId;
      }

      id = R.id.build_status_builds_build;
      TextView buildStatusBuildsBuild = ViewBindings.findChildViewById(rootView, id);
      if (buildStatusBuildsBuild == null) {
        break missingId;
      }

      id = R.id.build_status_builds_running;
      TextView buildStatusBuildsRunning = ViewBindings.findChildViewById(rootView, id);
      if (buildStatusBuildsRunning == null) {
        break missingId;
      }

      id = R.id.build_status_builds_update;
      TextView buildStatusBuildsUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buildStatusBuildsUpdate == null) {
        break missingId;
      }

      id = R.id.build_status_end;
      TextView buildStatusEnd = ViewBindings.findChildViewById(rootView, id);
      if (buildStatusEnd == null) {
        break missingId;
      }

      id = R.id.build_status_end_build;
      TextView buildStatusEndBuild = ViewBindings.findChildViewById(rootView, id);
      if (buildStatusEndBuild == null) {
        break missingId;
      }

      id = R.id.build_status_end_running;
      TextView buildStatusEndRunning = ViewBindings.findChildViewById(rootView, id);
      if (buildStatusEndRunning == null) {
        break missingId;
      }

      id = R.id.build_status_end_update;
      TextView buildStatusEndUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buildStatusEndUpdate == null) {
        break missingId;
      }

      id = R.id.build_status_head_build;
      TextView buildStatusHeadBuild = ViewBindings.findChildViewById(rootView, id);
      if (buildStatusHeadBuild == null) {
        break missingId;
      }

      id = R.id.build_status_head_running;
      TextView buildStatusHeadRunning = ViewBindings.findChildViewById(rootView, id);
      if (buildStatusHeadRunning == null) {
        break missingId;
      }

      id = R.id.build_status_head_update;
      TextView buildStatusHeadUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buildStatusHeadUpdate == null) {
        break missingId;
      }

      id = R.id.build_status_last_modified;
      TextView buildStatusLastModified = ViewBindings.findChildViewById(rootView, id);
      if (buildStatusLastModified == null) {
        break missingId;
      }

      id = R.id.build_status_last_modified_build;
      TextView buildStatusLastModifiedBuild = ViewBindings.findChildViewById(rootView, id);
      if (buildStatusLastModifiedBuild == null) {
        break missingId;
      }

      id = R.id.build_status_last_modified_running;
      TextView buildStatusLastModifiedRunning = ViewBindings.findChildViewById(rootView, id);
      if (buildStatusLastModifiedRunning == null) {
        break missingId;
      }

      id = R.id.build_status_last_modified_update;
      TextView buildStatusLastModifiedUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buildStatusLastModifiedUpdate == null) {
        break missingId;
      }

      id = R.id.build_status_start;
      TextView buildStatusStart = ViewBindings.findChildViewById(rootView, id);
      if (buildStatusStart == null) {
        break missingId;
      }

      id = R.id.build_status_start_build;
      TextView buildStatusStartBuild = ViewBindings.findChildViewById(rootView, id);
      if (buildStatusStartBuild == null) {
        break missingId;
      }

      id = R.id.build_status_start_running;
      TextView buildStatusStartRunning = ViewBindings.findChildViewById(rootView, id);
      if (buildStatusStartRunning == null) {
        break missingId;
      }

      id = R.id.build_status_start_update;
      TextView buildStatusStartUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buildStatusStartUpdate == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; rootView and buildStatus are passed as the
      // same grid.
      return new MainListHeaderBinding((GridLayout) rootView, buildStatus, buildStatusBuilds,
          buildStatusBuildsBuild, buildStatusBuildsRunning, buildStatusBuildsUpdate,
          buildStatusEnd, buildStatusEndBuild, buildStatusEndRunning, buildStatusEndUpdate,
          buildStatusHeadBuild, buildStatusHeadRunning, buildStatusHeadUpdate,
          buildStatusLastModified, buildStatusLastModifiedBuild, buildStatusLastModifiedRunning,
          buildStatusLastModifiedUpdate, buildStatusStart, buildStatusStartBuild,
          buildStatusStartRunning, buildStatusStartUpdate);
    }
    // getResourceName gives the full name, such as
    // de.norvoria.fdroidbuildstatus:id/build_status_end, so the message names the exact view that
    // is missing. An ID the resources do not know makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
