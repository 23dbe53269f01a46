/*
 * Binds fragment_whxmjy_home. inflate builds the tree and calls bind, which looks up three
 * TextViews and a RecyclerView by id under a LinearLayout root. The private constructor means an
 * instance exists only once all four views are found; otherwise bind throws with the missing id's
 * name.
 */
package com.ralterix.android.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.whxm.officewords.R;

public final class FragmentWhxmjyHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvTextRecognition;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentWhxmjyHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvScan, @NonNull TextView tvTextRecognition, @NonNull TextView tvImport, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.tvScan = tvScan;
    this.tvTextRecognition = tvTextRecognition;
    this.tvImport = tvImport;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhxmjyHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_whxmjy_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Every view below must be in the layout; the exception names the first one missing. */
  @NonNull
  public static FragmentWhxmjyHomeBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the view that was missing,
    // e.g. R.id.tv_import if only that one is absent.
    int id;
    missingId: {
      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_text_recognition;
      TextView tvTextRecognition = ViewBindings.findChildViewById(rootView, id);
      if (tvTextRecognition == null) {
        break missingId;
      }

      id = R.id.tv_import;
      TextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // recycler_view is looked up like the TextViews; a layout without it fails the whole bind
      // rather than leaving the field null.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout with a different root type throws
      // ClassCastException here.
      return new FragmentWhxmjyHomeBinding((LinearLayout) rootView, tvScan, tvTextRecognition, tvImport, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
