/*
 * Handles taps on the two lists of the local storage tab, and the mode given at construction picks
 * the behaviour. Both branches change the view model's paths state flow, which holds the list of
 * directory paths. Opening a directory appends its path, and tapping a breadcrumb trims the list.
 * Each change reads the current list, builds a new one and commits it with compareAndSet, looping
 * until no other writer has changed the flow in between. Tapping a file rather than a directory
 * hands it to an external viewer through an ACTION_VIEW intent.
 */
package app.fragment.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralterix.android.filemanager.model.FileItem;
import com.ralterix.android.word.ui.fragment.TabLocalFragment;
import com.ralterix.android.word.viewmodel.StorageExplorerViewModel;

import java.util.List;
import java.util.Objects;

import app.action.ClickPayload;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Item click listener for the explorer list (mode 0) and the breadcrumb list (other modes).
 */
public final class TabLocalClickListener implements OnItemClickListener {

    public final int mode;
    public final TabLocalFragment fragment;

    public TabLocalClickListener(final TabLocalFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final BaseQuickAdapter baseQuickAdapter, final View view, final int i) {
        switch (this.mode) {
            case 0: {
                // Opens a folder in the explorer, or a file in an external viewer.
                Intrinsics.checkNotNullParameter((TabLocalFragment)this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                // If the listener fires before the adapter is set, the null check throws
                // UninitializedPropertyAccessException and the tap fails.
                final BaseQuickAdapter explorerAdapter = ((TabLocalFragment)this.fragment).vStorageExplorerAdapter;
                if (explorerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vStorageExplorerAdapter");
                    throw null;
                }
                // Position i indexes the adapter's current data, so this is the item that was
                // tapped.
                final FileItem fileItem = (FileItem)explorerAdapter.getData().get(i);
                if (fileItem.isDirectory) {
                    final StorageExplorerViewModel viewModel = ((TabLocalFragment)this.fragment).getViewModel();
                    Objects.requireNonNull(viewModel);
                    final String path = fileItem.path;
                    Intrinsics.checkNotNullParameter(path, "path");
                    MutableStateFlow paths;
                    Object value;
                    List pathList;
                    // Copies the current list, appends the path and commits only if the flow still
                    // holds the list just read. Otherwise it rereads and repeats, so a concurrent
                    // change is not overwritten. The path is appended even if it is already the
                    // last entry.
                    do {
                        paths = viewModel.paths;
                        value = paths.getValue();
                        pathList = CollectionsKt.toMutableList((List)value);
                        pathList.add(path);
                    } while (!paths.compareAndSet(value, pathList));
                }
                else {
                    final Context requireContext = this.fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    // Built before the intent but invoked only if startActivity throws, for
                    // example when no installed app can view this MIME type.
                    final ClickPayload clickPayload = new ClickPayload((TabLocalFragment)this.fragment, 13);
                    final Intent intent = new Intent("android.intent.action.VIEW");
                    // The viewer receives the file's URI together with its MIME type, so the
                    // system chooses among apps that handle that type.
                    intent.setDataAndType(fileItem.uri, fileItem.mimeType);
                    intent.addFlags(1);
                    try {
                        requireContext.startActivity(intent);
                    }
                    catch (Exception ex) {
                        clickPayload.invoke();
                    }
                }
                return;
            }
            default: {
                // Keeps only the path entries before the tapped breadcrumb.
                Intrinsics.checkNotNullParameter((TabLocalFragment)this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                final StorageExplorerViewModel viewModel = ((TabLocalFragment)this.fragment).getViewModel();
                // Example: with paths [A, B, C] and a tap on position 2, lastIndex is 1 and range
                // 0..1 keeps [A, B]. A tap on position 0 gives the empty range 0..-1, and paths
                // becomes empty.
                final int lastIndex = i - 1;
                final MutableStateFlow paths = viewModel.paths;
                Object value;
                List list;
                do {
                    value = paths.getValue();
                    list = (List)value;
                    // An empty list is committed unchanged, so a tap while paths is empty leaves
                    // it empty.
                    if (!list.isEmpty()) {
                        final kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(0, lastIndex);
                        if (range.isEmpty()) {
                            list = CollectionsKt.emptyList();
                        }
                        else {
                            list = CollectionsKt.toList(list.subList(0, range.getLast() + 1));
                        }
                    }
                } while (!paths.compareAndSet(value, list));
                return;
            }
        }
    }
}
