/*
 * Ties an inflated frame-layout tree to its four required children: three text views and a video
 * view. inflate creates the tree with no parent and forwards it to bind. bind checks the children
 * in a fixed order, tv_action, tv_close, tv_countdown, video_view, and builds the binding only
 * when none of them is null.
 */
package com.ralterix.android.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whxm.officewords.R;

public final class ActivityLocalRewardBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final VideoView videoView;

  public ActivityLocalRewardBinding(@NonNull FrameLayout rootView, @NonNull TextView tvAction,
      @NonNull TextView tvClose, @NonNull TextView tvCountdown, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvClose = tvClose;
    this.tvCountdown = tvCountdown;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityLocalRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_local_reward, null, false));
  }

  /**
   * The root must be a FrameLayout because it is cast when the binding is built; any other root
   * type fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityLocalRewardBinding bind(@NonNull View rootView) {
    int id = R.id.tv_action;
    TextView tvAction = ViewBindings.findChildViewById(rootView, id);
    if (tvAction != null) {
      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose != null) {
        id = R.id.tv_countdown;
        TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
        if (tvCountdown != null) {
          id = R.id.video_view;
          VideoView videoView = ViewBindings.findChildViewById(rootView, id);
          if (videoView != null) {
            return new ActivityLocalRewardBinding((FrameLayout) rootView, tvAction, tvClose, tvCountdown, videoView);
          }
        }
      }
    }
    // Reached on the first null lookup, with id still holding that view's id: if tv_countdown is
    // absent, the message carries its resource name and the video_view check never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
