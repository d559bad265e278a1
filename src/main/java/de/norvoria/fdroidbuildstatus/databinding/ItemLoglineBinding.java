/*
 * Wraps the log line item layout, whose root is a single TextView. getRoot() and logLine therefore
 * return the same object. inflate builds R.layout.item_logline, and bind wraps that view directly
 * without searching for children.
 */
package de.norvoria.fdroidbuildstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.norvoria.fdroidbuildstatus.R;

public final class ItemLoglineBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView logLine;

  private ItemLoglineBinding(@NonNull TextView rootView, @NonNull TextView logLine) {
    this.rootView = rootView;
    this.logLine = logLine;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoglineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoglineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_logline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoglineBinding bind(@NonNull View rootView) {
    // There is no child lookup here, so this explicit check is what rejects a null root with a
    // named NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView.
    TextView logLine = (TextView) rootView;

    return new ItemLoglineBinding((TextView) rootView, logLine);
  }
}
