/*
 * Hosts TabLocalFragment in the fl_content container, so the screen's content comes from that
 * fragment.
 */
package com.ralterix.android.word.ui.file;

import android.view.View;

import com.ralterix.android.word.databinding.ActivityLocalFileBinding;
import com.ralterix.android.word.ui.BaseActivity;
import com.ralterix.android.word.ui.fragment.TabLocalFragment;
import com.whxm.officewords.R;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import ads.load.EventTracker;
import org.koin.core.context.GlobalContext;

public final class LocalFileActivity extends BaseActivity implements KoinComponent {
   @Override
   public final Koin getKoin() {
      // Koin is resolved from the global context, so it must already be started when this is
      // called.
      return GlobalContext.INSTANCE.get();
   }

   @Override
   public final View createContentView() {
      // The binding is not kept; only its root view is returned.
      ActivityLocalFileBinding binding = ActivityLocalFileBinding.inflate(this.getLayoutInflater());
      return binding.getRoot();
   }

   @Override
   public final boolean useEventBus() {
      return false;
   }

   @Override
   public final void initStatusBar() {
   }

   @Override
   public final void initView() {
      // commitAllowingStateLoss still commits after state has been saved, but the change can then
      // be lost if the activity is restored.
      this.getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new TabLocalFragment())
            .commitAllowingStateLoss();
      EventTracker.track(14, this, null);
   }
}
