package app.fragment.handlers;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralterix.android.word.databinding.FragmentTabLocalBinding;
import com.ralterix.android.word.ui.fragment.TabLocalFragment;

import app.dialog.PermissionChecker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Deferred tasks for TabLocalFragment: scrolling the breadcrumbs to the end (mode 0)
 * or refreshing when the permission check fails (other modes).
 */
public final class TabLocalDeferredTask implements Runnable {

    /**
     * 0 scrolls the breadcrumbs; every other value runs the permission check.
     */
    public final int mode;
    public final TabLocalFragment fragment;

    public TabLocalDeferredTask(final TabLocalFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // Any exception in this block, including from Intrinsics.checkNotNull or the throw null below, is
                // printed and dropped, so the scroll never fails the caller.
                try {
                    final ViewBinding binding = this.fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    final RecyclerView breadCrumbsList = ((FragmentTabLocalBinding)binding).breadCrumbs;
                    final BaseQuickAdapter breadCrumbsAdapter = ((TabLocalFragment)this.fragment).vStorageBreadCrumbsAdapter;
                    if (breadCrumbsAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vStorageBreadCrumbsAdapter");
                        throw null;
                    }
                    // Targets the last breadcrumb. An empty adapter gives position -1.
                    breadCrumbsList.smoothScrollToPosition(breadCrumbsAdapter.getItemCount() - 1);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            default: {
                // This runs outside any try: Fragment.requireContext throws IllegalStateException
                // if the fragment is not attached.
                final Context requireContext = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // With permission granted the task does nothing. When the check fails, refreshing
                // is set to true before refreshOnVisible() is called.
                if (!PermissionChecker.hasPermission(requireContext)) {
                    ((TabLocalFragment)this.fragment).refreshing = true;
                    ((TabLocalFragment)this.fragment).refreshOnVisible();
                }
                return;
            }
        }
    }
}
