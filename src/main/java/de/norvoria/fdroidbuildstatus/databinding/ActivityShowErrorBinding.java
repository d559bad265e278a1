/*
 * Holds typed references to the views of the error screen layout: a CoordinatorLayout root, a
 * ScrollView, a TextView and a MaterialToolbar. Both inflate overloads build
 * R.layout.activity_show_error and pass the result to bind. Callers can also call bind directly on
 * a view tree that is already inflated. bind finds each child by ID and calls the private
 * constructor only after all of them are found, so every instance holds three non-null child
 * views.
 */
package de.norvoria.fdroidbuildstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import de.norvoria.fdroidbuildstatus.R;

public final class ActivityShowErrorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ScrollView errorPageContainer;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final MaterialToolbar topAppBar;

  private ActivityShowErrorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ScrollView errorPageContainer, @NonNull TextView textViewError,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.errorPageContainer = errorPageContainer;
    this.textViewError = textViewError;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root detached and without parent layout params,
    // so the caller must place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so it uses parent only to build layout params and
    // attaching happens just below. This means parent must not be null when attachToParent is
    // true, or addView fails.
    View root = inflater.inflate(R.layout.activity_show_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the ID that
    // failed. The code after the block turns that ID into the error.
    missingId: {
      id = R.id.error_page_container;
      ScrollView errorPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorPageContainer == null) {
        break missingId;
      }

      id = R.id.text_view_error;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ActivityShowErrorBinding((CoordinatorLayout) rootView, errorPageContainer,
          textViewError, topAppBar);
    }
    // getResourceName returns the full package:type/entry name, so the message names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
