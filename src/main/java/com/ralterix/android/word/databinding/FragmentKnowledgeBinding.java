/*
 * Binds the fragment_knowledge layout. inflate builds the view tree under an optional parent and
 * hands it to bind. bind finds ten required children by id and wraps them with the
 * NestedScrollView root. The constructor is private, so inflate and bind are the only ways to get
 * an instance, and bind either returns one with every field set or throws.
 */
package com.ralterix.android.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.whxm.officewords.R;

public final class FragmentKnowledgeBinding implements ViewBinding {
  /**
   * Private, unlike the children, and read through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvFavorites;

  @NonNull
  public final TextView tvFrequently;

  @NonNull
  public final LinearLayout llKnowledge1;

  @NonNull
  public final LinearLayout llKnowledge2;

  @NonNull
  public final LinearLayout llKnowledge3;

  @NonNull
  public final LinearLayout llKnowledge4;

  @NonNull
  public final TextView tvPageViews1;

  @NonNull
  public final TextView tvPageViews2;

  @NonNull
  public final TextView tvPageViews3;

  @NonNull
  public final TextView tvPageViews4;

  /**
   * Private so that an instance only comes from bind, after every lookup has returned a view.
   */
  private FragmentKnowledgeBinding(@NonNull NestedScrollView rootView, @NonNull TextView tvFavorites, @NonNull TextView tvFrequently, @NonNull LinearLayout llKnowledge1, @NonNull LinearLayout llKnowledge2, @NonNull LinearLayout llKnowledge3, @NonNull LinearLayout llKnowledge4, @NonNull TextView tvPageViews1, @NonNull TextView tvPageViews2, @NonNull TextView tvPageViews3, @NonNull TextView tvPageViews4) {
    this.rootView = rootView;
    this.tvFavorites = tvFavorites;
    this.tvFrequently = tvFrequently;
    this.llKnowledge1 = llKnowledge1;
    this.llKnowledge2 = llKnowledge2;
    this.llKnowledge3 = llKnowledge3;
    this.llKnowledge4 = llKnowledge4;
    this.tvPageViews1 = tvPageViews1;
    this.tvPageViews2 = tvPageViews2;
    this.tvPageViews3 = tvPageViews3;
    this.tvPageViews4 = tvPageViews4;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKnowledgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // for that parent's type without adding the view; adding is left to the branch below.
    View root = inflater.inflate(R.layout.fragment_knowledge, parent, false);
    // When attachToParent is true, parent must not be null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Every view below must be in the layout; the exception names the first one missing. */
  @NonNull
  public static FragmentKnowledgeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. A break leaves it at the id that came back null, and
    // the code after the block turns that id into the message, e.g. a missing ll_knowledge3 leaves
    // id at R.id.ll_knowledge3.
    int id;
    // A labeled block replaces nested ifs: any break skips the return and falls through to the
    // throw, so later lookups are not tried once one fails.
    missingId: {
      id = R.id.tv_favorites;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none has this id.
      TextView tvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorites == null) {
        break missingId;
      }

      id = R.id.tv_frequently;
      TextView tvFrequently = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequently == null) {
        break missingId;
      }

      id = R.id.ll_knowledge1;
      LinearLayout llKnowledge1 = ViewBindings.findChildViewById(rootView, id);
      if (llKnowledge1 == null) {
        break missingId;
      }

      id = R.id.ll_knowledge2;
      LinearLayout llKnowledge2 = ViewBindings.findChildViewById(rootView, id);
      if (llKnowledge2 == null) {
        break missingId;
      }

      id = R.id.ll_knowledge3;
      LinearLayout llKnowledge3 = ViewBindings.findChildViewById(rootView, id);
      if (llKnowledge3 == null) {
        break missingId;
      }

      id = R.id.ll_knowledge4;
      LinearLayout llKnowledge4 = ViewBindings.findChildViewById(rootView, id);
      if (llKnowledge4 == null) {
        break missingId;
      }

      id = R.id.tv_page_views1;
      TextView tvPageViews1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPageViews1 == null) {
        break missingId;
      }

      id = R.id.tv_page_views2;
      TextView tvPageViews2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPageViews2 == null) {
        break missingId;
      }

      id = R.id.tv_page_views3;
      TextView tvPageViews3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPageViews3 == null) {
        break missingId;
      }

      id = R.id.tv_page_views4;
      TextView tvPageViews4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPageViews4 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; any other root type throws
      // ClassCastException here, after all ten lookups have passed.
      return new FragmentKnowledgeBinding((NestedScrollView) rootView, tvFavorites, tvFrequently, llKnowledge1, llKnowledge2, llKnowledge3, llKnowledge4, tvPageViews1, tvPageViews2, tvPageViews3, tvPageViews4);
    }
    // getResourceName turns the int id into its full name, package:type/entry, so the message ends
    // in id/ll_knowledge3 rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
