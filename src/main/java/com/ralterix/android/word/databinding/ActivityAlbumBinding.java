/*
 * Binds the album layout. inflate builds it with no parent, and bind finds the list, the tab strip
 * and the confirm text by id. bind returns a binding holding them with the root, or throws naming
 * the first id it could not find.
 */
package com.ralterix.android.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.whxm.officewords.R;

public final class ActivityAlbumBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabBucket;

  @NonNull
  public final TextView tvConfirm;

  public ActivityAlbumBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout tabBucket, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tabBucket = tabBucket;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached: the caller places the root itself.
    return bind(inflater.inflate(R.layout.activity_album, null, false));
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a null result it still names the view that was
    // absent.
    int id = R.id.recycler_view;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView != null) {
      id = R.id.tab_bucket;
      TabLayout tabBucket = ViewBindings.findChildViewById(rootView, id);
      if (tabBucket != null) {
        id = R.id.tv_confirm;
        TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
        if (tvConfirm != null) {
          // The root is cast to LinearLayout; a root of another type throws ClassCastException.
          return new ActivityAlbumBinding((LinearLayout) rootView, recyclerView, tabBucket, tvConfirm);
        }
      }
    }
    // Reached only after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
