/*
 * Binds the news layout: a LinearLayout root with a title text view, a toolbar and a RecyclerView,
 * each exposed as a public final field. Callers either inflate through the two inflate methods,
 * which share one path into bind, or hand an existing view to bind. bind resolves the three ids in
 * order and throws a NullPointerException naming the first id it cannot find, so a returned
 * binding never has a null field.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

public final class ActivityNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final RecyclerView reRecyclerview;

  private ActivityNewsBinding(@NonNull LinearLayout rootView, @NonNull TextView appTitle,
      @NonNull Toolbar appToolbar, @NonNull RecyclerView reRecyclerview) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.appToolbar = appToolbar;
    this.reRecyclerview = reRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens only through the explicit
    // addView call, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_title;
      TextView appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.app_toolbar;
      Toolbar appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.re_recyclerview;
      // The RecyclerView is only looked up here; giving it a layout manager and adapter is left to
      // the caller.
      RecyclerView reRecyclerview = rootView.findViewById(id);
      if (reRecyclerview == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout; any other root
      // type throws a ClassCastException here.
      return new ActivityNewsBinding((LinearLayout) rootView, appTitle, appToolbar, reRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id is the last one assigned before the break, so it names the first missing view in lookup
    // order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
