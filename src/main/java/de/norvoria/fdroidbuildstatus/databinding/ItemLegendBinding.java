/*
 * Wraps the legend item layout, whose root is itself a TextView, so getRoot() and legendItem refer
 * to the same view. inflate builds R.layout.item_legend, and bind wraps the result without looking
 * up any child.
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

public final class ItemLegendBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView legendItem;

  private ItemLegendBinding(@NonNull TextView rootView, @NonNull TextView legendItem) {
    this.rootView = rootView;
    this.legendItem = legendItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLegendBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this explicit check is what turns a null root into a
    // named NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView.
    TextView legendItem = (TextView) rootView;

    return new ItemLegendBinding((TextView) rootView, legendItem);
  }
}
