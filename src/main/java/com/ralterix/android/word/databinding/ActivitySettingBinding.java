/*
 * Binds a linear-layout root with two text views, tv_logoff and tv_logout. inflate does every step
 * itself: it parses the layout with no parent, finds the two children by id, and either returns
 * the binding or throws with the name of the first id not found.
 */
package com.ralterix.android.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whxm.officewords.R;

public final class ActivitySettingBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvLogoff;

  @NonNull
  public final TextView tvLogout;

  public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLogoff,
      @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.tvLogoff = tvLogoff;
    this.tvLogout = tvLogout;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_setting, (ViewGroup) null, false);
    // If tv_logoff is absent, the tv_logout lookup is skipped and id still names tv_logoff; if
    // tv_logoff exists but tv_logout does not, id has been updated to tv_logout before the throw.
    int id = R.id.tv_logoff;
    TextView tvLogoff = ViewBindings.findChildViewById(root, id);
    if (tvLogoff != null) {
      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(root, id);
      if (tvLogout != null) {
        return new ActivitySettingBinding((LinearLayout) root, tvLogoff, tvLogout);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }

  /**
   * The activity_setting root.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
