/*
 * Binds the activity_appraise layout, a LinearLayout root with the title and toolbar, an EditText,
 * a submit TextView, two RecyclerViews and a RatingBar. inflate builds the root detached and
 * defers to bind. bind resolves the seven children by id in order and throws a
 * NullPointerException naming the first one absent. On success every field refers to a child of
 * the root.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

public final class ActivityAppraiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final EditText appraiseEdit;

  @NonNull
  public final TextView appraiseInfoSubmit;

  /**
   * appraiseRecycle and appraiseSelectImageRecycle are separate RecyclerViews, and each needs its
   * own adapter and layout manager from the caller.
   */
  @NonNull
  public final RecyclerView appraiseRecycle;

  @NonNull
  public final RecyclerView appraiseSelectImageRecycle;

  /**
   * The rating is a float read through getRating, bounded by the numStars and stepSize set on the
   * view.
   */
  @NonNull
  public final RatingBar rbHappiness;

  private ActivityAppraiseBinding(@NonNull LinearLayout rootView, @NonNull TextView appTitle,
      @NonNull Toolbar appToolbar, @NonNull EditText appraiseEdit,
      @NonNull TextView appraiseInfoSubmit, @NonNull RecyclerView appraiseRecycle,
      @NonNull RecyclerView appraiseSelectImageRecycle, @NonNull RatingBar rbHappiness) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.appToolbar = appToolbar;
    this.appraiseEdit = appraiseEdit;
    this.appraiseInfoSubmit = appraiseInfoSubmit;
    this.appraiseRecycle = appraiseRecycle;
    this.appraiseSelectImageRecycle = appraiseSelectImageRecycle;
    this.rbHappiness = rbHappiness;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; when attachToParent is true the code adds the root itself,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_appraise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppraiseBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookup order starts with app_title, so a layout missing both app_title and
      // rb_happiness reports app_title.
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

      id = R.id.appraise_edit;
      EditText appraiseEdit = rootView.findViewById(id);
      if (appraiseEdit == null) {
        break missingId;
      }

      id = R.id.appraise_info_submit;
      TextView appraiseInfoSubmit = rootView.findViewById(id);
      if (appraiseInfoSubmit == null) {
        break missingId;
      }

      id = R.id.appraise_recycle;
      RecyclerView appraiseRecycle = rootView.findViewById(id);
      if (appraiseRecycle == null) {
        break missingId;
      }

      id = R.id.appraise_select_image_recycle;
      RecyclerView appraiseSelectImageRecycle = rootView.findViewById(id);
      if (appraiseSelectImageRecycle == null) {
        break missingId;
      }

      id = R.id.rb_happiness;
      RatingBar rbHappiness = rootView.findViewById(id);
      if (rbHappiness == null) {
        break missingId;
      }

      // All seven lookups passed; casting the root to LinearLayout throws ClassCastException if
      // the layout's root is another type.
      return new ActivityAppraiseBinding((LinearLayout) rootView, appTitle, appToolbar, appraiseEdit,
          appraiseInfoSubmit, appraiseRecycle, appraiseSelectImageRecycle, rbHappiness);
    }
    // id still holds the value set just before the failing lookup, and getResourceName expands it
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
