/*
 * Bridges many single-method callback interfaces from Android, CameraX, ExoPlayer, OkHttp, QMUI
 * and list-adapter libraries to one object that holds a target and an integer kind. Each callback
 * method casts the stored target to the type it expects. It then either forwards the call to that
 * target or runs screen logic on it: filling the duration calculator's views after a date is
 * picked, opening a viewer or toggling selection for a tapped list item, handling a picked PDF, or
 * switching main tabs behind an interstitial. Methods that switch on kind read the same field, so
 * a caller must pair each kind with a target of the matching type. The instance holds only these
 * two fields, both fixed at construction.
 */
package app.dispatch;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.extensions.ExtensionsManager;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.IntentCompat;
import androidx.core.os.CancellationSignal;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.SpecialEffectsController;

import callback.MemoDeleteAction;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;

import com.allen.library.shape.ShapeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.pelsavel.android.me.core.splash.FakeSplashActivity;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabView;
import com.ralterix.android.filemanager.model.FileItem;
import com.ralterix.android.tools.date.DurationCalculationActivity;
import com.ralterix.android.word.databinding.ActivityFavoritesBinding;
import com.ralterix.android.word.databinding.ActivityFileEditBinding;
import com.ralterix.android.word.entity.MemoBean;
import com.ralterix.android.word.ui.BaseFragment;
import com.ralterix.android.word.ui.MainActivity;
import com.ralterix.android.word.ui.TabSwitchInsertAdViewModel;
import com.ralterix.android.word.ui.adapter.FavoritesAdapter;
import com.ralterix.android.word.ui.file.FavoritesActivity;
import com.ralterix.android.word.ui.file.FileEditActivity;
import com.ralterix.android.word.ui.file.FrequentlyActivity;
import com.ralterix.android.word.ui.file.ImportPdfActivity;
import com.ralterix.android.word.ui.file.OfficeDetailActivity;
import com.ralterix.android.word.ui.file.PdfConvertActivity;
import com.ralterix.android.word.ui.file.PdfViewerActivity;
import com.ralterix.android.word.ui.file.WordDetailActivity;
import com.ralterix.android.word.ui.tools.MemoActivity;
import com.ralterix.android.word.ui.tools.MemoAddActivity;
import com.whxm.officewords.R;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import calendar.DateValue;


import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ads.load.EventTracker;

import dialog.ConfirmClickListener;

import popup.CancelClickListener;

import okhttp3.Call;
import okhttp3.EventListener;


import convert.ConvertedDate;
import convert.DateConverter;
import date.DateHolder;
import app.dispatch.SwitchDispatcher;
import app.util2.CommonUtils;
import fileutil.UriFiles;
import app.callback.EventBus;
import app.util.MiscUtils;
import kotlin.io.FilesKt;
import color.ColorUtils;
import app.model.FileNameInfo;
import androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart;

/**
 * Shared callback object; {@code kind} selects which behaviour a callback method runs.
 */
public final class DispatchingCallback implements CallbackToFutureAdapter.Resolver, FragmentResultListener, CancellationSignal.OnCancelListener, DrmSessionManagerProvider, TrackSelectionUtil.AdaptiveTrackSelectionFactory, AccessibilityViewCommand, ActivityResultCallback, OnDatePickedListener, OnItemClickListener, OnItemChildClickListener, EventListener.Factory, QMUIBasicTabSegment.OnTabClickListener {
    /**
     * Picks the branch in every method that switches on it. The values handled here are 0 to 4,
     * 17, 19, 20, 21, 22 and 24. Any other value runs the default branch of whichever switch is
     * reached.
     */
    public final int kind;
    /**
     * Target of every callback. Each method casts it to the type its kind needs, so a target of
     * another type makes that method throw ClassCastException at the cast.
     */
    public final Object delegate;

    /**
     * Stores the pair without checking that the delegate suits the kind; a mismatch only shows
     * once a callback runs.
     */
    public DispatchingCallback(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // The command's view and arguments are ignored. The accessibility action becomes a click
        // on the drag handle held as delegate, and performClick's result is passed back as whether
        // the command was handled.
        return ((BottomSheetDragHandleView) this.delegate).performClick();
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int kind = this.kind;
        Object target = this.delegate;
        // Kinds 0 to 4 each route the completer to a different target type, and every other kind
        // falls through to AudioSource. The value returned by the chosen method goes back
        // unchanged to the future adapter.
        switch (kind) {
            case 0:
                return WaitForRepeatingRequestStart.a((WaitForRepeatingRequestStart) target, completer);
            case 1:
                return CameraRepository.a((CameraRepository) target, completer);
            case 2:
                return LiveDataObservable.d((LiveDataObservable) target, completer);
            case 3:
                return Futures.a(target, completer);
            case 4:
                return ExtensionsManager.b((ExtensionsManager) target, completer);
            default:
                return AudioSource.c((AudioSource) target, completer);
        }
    }

    @Override
    public final void onDatePicked(int year, int month, int day) {
        // Kind is not consulted: every date pick runs this duration-calculator logic on the
        // activity held as delegate. Each result view is filled only when it is non-null, while
        // the picked date and the start calendar are updated regardless.
        DurationCalculationActivity durationCalculationActivity = (DurationCalculationActivity) this.delegate;
        TextView textView = durationCalculationActivity.selectDurationView;
        if (textView != null) {
            textView.setText(year + "年" + month + "月" + day + "日");
        }
        // The activity's holder object is changed in place, not replaced, so any code holding a
        // reference to it sees the new year, month and day.
        DateHolder dateHolder = durationCalculationActivity.pickedDate;
        dateHolder.day = day;
        dateHolder.month = month;
        dateHolder.year = year;
        Calendar calendar = durationCalculationActivity.startCalendar;
        // The picker's month is treated as 1-based and Calendar's as 0-based, hence month - 1;
        // picking 2024, 3, 15 sets March 15. The start calendar is mutated, so later reads of the
        // activity's start calendar see this date.
        calendar.set(year, month - 1, day);
        TextView textView2 = durationCalculationActivity.oneFullYearView;
        Calendar calendar2 = durationCalculationActivity.endCalendar;
        if (textView2 != null) {
            int fullYears = 0;
            // Calendar field 1 is YEAR, 2 is MONTH (0-based) and 5 is DAY_OF_MONTH. The full-year
            // count stays 0 unless the end year is later than the start year.
            int yearDiff = calendar2.get(1) - calendar.get(1);
            if (yearDiff > 0) {
                int nowMonth = calendar2.get(2);
                int nowDay = calendar2.get(5);
                int birthMonth = calendar.get(2);
                int birthDay = calendar.get(5);
                // One year is taken off while the end date is before the start's month and day. For
                // example, a start of 2000-05-10 and an end of 2024-05-09 gives 23.
                if (nowMonth < birthMonth || (nowMonth == birthMonth && nowDay < birthDay)) {
                    yearDiff--;
                }
                fullYears = yearDiff < 0 ? 0 : yearDiff;
            }
            textView2.setText(String.valueOf(fullYears));
        }
        TextView textView3 = durationCalculationActivity.animalSignView;
        if (textView3 != null) {
            // Index (lunar year - 1900) % 12 picks the entry, so 1900 gives the first entry and 2024
            // gives index 4, the fifth. Years before 1900 would give a negative index, which is
            // why they show the fallback text.
            int lunarYear = DateConverter.convert(new DateValue(year, month, day, 1)).year;
            textView3.setText(lunarYear < 1900 ? "未知" : new String[]{"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"}[(lunarYear - 1900) % 12]);
        }
        TextView textView4 = durationCalculationActivity.nominalAgeView;
        if (textView4 != null) {
            Calendar calendar3 = Calendar.getInstance();
            // 虚岁 counts the lunar years lived: 1 in the lunar year of birth, one more at each
            // lunar new year.
            ConvertedDate today = DateConverter.convert(new DateValue(calendar3.get(1), calendar3.get(2) + 1, calendar3.get(5), 1));
            ConvertedDate birth = DateConverter.convert(new DateValue(year, month, day, 1));
            // Both dates go through the same lunar conversion. A birth in lunar year 2000 viewed
            // in lunar year 2024 shows 2024 - 2000 + 1 = 25.
            textView4.setText(String.valueOf(today.year - birth.year + 1));
        }
        // Days between the selected date and the end date
        Date time = calendar2.getTime();
        Date calendarTime = calendar.getTime();
        // Field 6 is DAY_OF_YEAR. The start and end times are copied into fresh calendars before
        // reading, so this count leaves the activity's calendars untouched.
        Calendar calendar5 = Calendar.getInstance();
        calendar5.setTime(calendarTime);
        Calendar calendar6 = Calendar.getInstance();
        calendar6.setTime(time);
        int startDayOfYear = calendar5.get(6);
        int endDayOfYear = calendar6.get(6);
        int startYear = calendar5.get(1);
        int endYear = calendar6.get(1);
        int days = 0;
        // Within one year the count is the plain day-of-year difference. Across years, each year
        // from the start year up to but not including the end year adds its length. The
        // day-of-year difference then places both dates: from 2023-12-31 (day 365) to 2024-01-02
        // (day 2) gives 365 + 2 - 365 = 2.
        if (startYear == endYear) {
            days = endDayOfYear - startDayOfYear;
        } else {
            while (startYear < endYear) {
                // A year has 365 days unless it is divisible by 4 and not by 100, or divisible by
                // 400. So 2024 and 2000 add 366, while 1900 and 2023 add 365.
                if ((startYear % 4 != 0 || startYear % 100 == 0) && startYear % 400 != 0) {
                    days += 365;
                } else {
                    days += 366;
                }
                startYear++;
            }
            days += endDayOfYear - startDayOfYear;
        }
        // The year figure is the plain difference of calendar years, ignoring month and day,
        // floored at 0. A start in 2020 and an end in 2024 give 4 whatever the months.
        int max = Math.max(calendar2.get(1) - year, 0);
        TextView textView5 = durationCalculationActivity.durationYearView;
        if (textView5 != null) {
            textView5.setText(String.valueOf(max));
        }
        TextView textView6 = durationCalculationActivity.durationMonthView;
        if (textView6 != null) {
            // Months are the end's 1-based month plus twelve per counted year minus the picked
            // month, floored at 0. From March 2020 to May 2024 that is 4 + 1 + 48 - 3 = 50.
            textView6.setText(String.valueOf(Math.max(calendar2.get(2) + max * 12 + 1 - month, 0)));
        }
        TextView textView7 = durationCalculationActivity.durationDayView;
        if (textView7 != null) {
            textView7.setText(String.valueOf(days));
        }
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Only the edit and delete buttons of a memo row are handled; taps on any other child view
        // do nothing. The row's item becomes null when it is not a MemoBean.
        MemoActivity memoActivity = (MemoActivity) this.delegate;
        int noValue = MemoActivity.STABILITY;
        Object item = baseQuickAdapter.getData().get(position);
        MemoBean memoBean = item instanceof MemoBean ? (MemoBean) item : null;
        int id = view.getId();
        // Editing opens the memo form for the tapped memo and is skipped when the row held no
        // MemoBean.
        if (id == R.id.tv_edit) {
            if (memoBean != null) {
                MemoAddActivity.DEFAULT_LISTENER.startActivity(memoActivity, memoBean);
                return;
            }
            return;
        }
        if (id == R.id.tv_delete) {
            // Deletion is deferred: the action is built now and handed, with the dialog, to the
            // listener of the OK button, while the cancel button gets its own listener.
            MemoDeleteAction memoDeleteAction = new MemoDeleteAction(5, memoBean, memoActivity);
            Dialog dialog = new Dialog(memoActivity, R.style.NormalDialogStyle);
            View inflate = LayoutInflater.from(memoActivity).inflate(R.layout.dialog_memo_delete, null);
            inflate.findViewById(R.id.tv_cancel).setOnClickListener(new CancelClickListener(dialog, 3));
            inflate.findViewById(R.id.tv_ok).setOnClickListener(new ConfirmClickListener(memoDeleteAction, dialog, 9));
            dialog.setContentView(inflate);
            // These two settings let the dialog also close on a touch outside it or on the back
            // key.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Kind 21 serves the favourites list and kind 22 the file-edit list. Every other kind
        // treats the delegate as the frequently used files screen.
        int kind = this.kind;
        Object target = this.delegate;
        switch (kind) {
            case 21: {
                FavoritesActivity favoritesActivity = (FavoritesActivity) target;
                int state = FavoritesActivity.DEFAULT_STATE;
                Object item = baseQuickAdapter.getData().get(position);
                FileItem fileItem = item instanceof FileItem ? (FileItem) item : null;
                FavoritesAdapter favoritesAdapter = favoritesActivity.adapter;
                // In edit mode a tap only toggles the item's selection and no file opens. The
                // selection is then recounted over the whole list. The delete button gets the
                // primary colour and is enabled only while at least one item is selected.
                if (favoritesAdapter != null && favoritesAdapter.editMode) {
                    if (fileItem != null) {
                        fileItem.selected = !fileItem.selected;
                    }
                    favoritesAdapter.notifyDataSetChanged();
                    BaseQuickAdapter favoritesListAdapter = favoritesActivity.adapter;
                    // A null adapter leaves the list null, which counts as no selection. Every
                    // element is cast to FileItem, so a list holding another type throws here.
                    List list = favoritesListAdapter != null ? favoritesListAdapter.getData() : null;
                    List<FileItem> selectedItems = null;
                    if (list != null) {
                        selectedItems = new ArrayList<>();
                        for (Object element : list) {
                            if (((FileItem) element).selected) {
                                selectedItems.add((FileItem) element);
                            }
                        }
                    }
                    boolean hasSelection = !(selectedItems == null || selectedItems.isEmpty());
                    ActivityFavoritesBinding activityFavoritesBinding = favoritesActivity.binding;
                    ShapeTextView stvDelete = activityFavoritesBinding.stvDelete;
                    ColorUtils.setSolidColorRes(stvDelete, hasSelection ? R.color.primaryColor : R.color.primaryTransColor);
                    ActivityFavoritesBinding activityFavoritesBinding2 = favoritesActivity.binding;
                    activityFavoritesBinding2.stvDelete.setEnabled(hasSelection);
                    return;
                }
                // Outside edit mode, a missing item, name or path becomes an empty string. An
                // empty path opens nothing, and a type tag matching none of the four cases is also
                // ignored.
                String name = fileItem != null ? fileItem.name : null;
                if (name == null) {
                    name = "";
                }
                FileNameInfo fileType = CommonUtils.parseFileNameInfo(name);
                String path = fileItem != null ? fileItem.path : null;
                String targetPath = path != null ? path : "";
                if (targetPath.length() != 0) {
                    // The tag parsed from the file name picks the screen. Two tags open the office
                    // detail screen with file_type 2 or 1, one opens the Word detail screen and
                    // one the PDF viewer, each receiving the path under target_path.
                    switch ((String) fileType.typeTag) {
                        case "&EXCELSB&": {
                            Intent intent = new Intent(favoritesActivity, OfficeDetailActivity.class);
                            intent.putExtra("file_type", 2);
                            intent.putExtra("target_path", targetPath);
                            favoritesActivity.startActivity(intent);
                            return;
                        }
                        case "&WDSB&": {
                            Intent intent = new Intent(favoritesActivity, WordDetailActivity.class);
                            intent.putExtra("target_path", targetPath);
                            favoritesActivity.startActivity(intent);
                            return;
                        }
                        case "&XJWD&": {
                            Intent intent = new Intent(favoritesActivity, PdfViewerActivity.class);
                            intent.putExtra("target_path", targetPath);
                            favoritesActivity.startActivity(intent);
                            return;
                        }
                        case "&PPTSB&": {
                            Intent intent = new Intent(favoritesActivity, OfficeDetailActivity.class);
                            intent.putExtra("file_type", 1);
                            intent.putExtra("target_path", targetPath);
                            favoritesActivity.startActivity(intent);
                            return;
                        }
                        default:
                            return;
                    }
                }
                return;
            }
            case 22: {
                FileEditActivity fileEditActivity = (FileEditActivity) target;
                int state = FileEditActivity.DEFAULT_STATE;
                BaseQuickAdapter adapter = fileEditActivity.adapter;
                // The tapped item is fetched by position and its flag inverted. The item must be a
                // FileItem, and a position outside the list throws IndexOutOfBoundsException.
                FileItem clickedItem = (FileItem) adapter.getData().get(position);
                BaseQuickAdapter adapter2 = fileEditActivity.adapter;
                clickedItem.selected = !((FileItem) adapter2.getData().get(position)).selected;
                BaseQuickAdapter adapter3 = fileEditActivity.adapter;
                adapter3.notifyDataSetChanged();
                BaseQuickAdapter adapter4 = fileEditActivity.adapter;
                List items = adapter4.getData();
                Iterator it = items.iterator();
                // The selected count is rebuilt over all items on each tap rather than adjusted by
                // one.
                int selectedCount = 0;
                while (it.hasNext()) {
                    if (((FileItem) it.next()).selected) {
                        selectedCount++;
                    }
                }
                ActivityFileEditBinding activityFileEditBinding = fileEditActivity.binding;
                activityFileEditBinding.tvSelectedCount.setText("已选择" + selectedCount + "个文件");
                ActivityFileEditBinding activityFileEditBinding2 = fileEditActivity.binding;
                // The label reads 全选 while any item is unselected and 取消全选 once all are selected.
                // With 3 items, selecting the third switches it.
                activityFileEditBinding2.tvSelectAll.setText(selectedCount < items.size() ? "全选" : "取消全选");
                return;
            }
            default: {
                // Uses the same opening logic as the favourites branch but has no edit mode, so
                // every tap tries to open the file.
                FrequentlyActivity frequentlyActivity = (FrequentlyActivity) target;
                int state = FrequentlyActivity.DEFAULT_STATE;
                Object item = baseQuickAdapter.getData().get(position);
                FileItem fileItem = item instanceof FileItem ? (FileItem) item : null;
                String name = fileItem != null ? fileItem.name : null;
                if (name == null) {
                    name = "";
                }
                FileNameInfo fileType = CommonUtils.parseFileNameInfo(name);
                String path = fileItem != null ? fileItem.path : null;
                String targetPath = path != null ? path : "";
                if (targetPath.length() != 0) {
                    switch ((String) fileType.typeTag) {
                        case "&EXCELSB&": {
                            Intent intent = new Intent(frequentlyActivity, OfficeDetailActivity.class);
                            intent.putExtra("file_type", 2);
                            intent.putExtra("target_path", targetPath);
                            frequentlyActivity.startActivity(intent);
                            return;
                        }
                        case "&WDSB&": {
                            Intent intent = new Intent(frequentlyActivity, WordDetailActivity.class);
                            intent.putExtra("target_path", targetPath);
                            frequentlyActivity.startActivity(intent);
                            return;
                        }
                        case "&XJWD&": {
                            Intent intent = new Intent(frequentlyActivity, PdfViewerActivity.class);
                            intent.putExtra("target_path", targetPath);
                            frequentlyActivity.startActivity(intent);
                            return;
                        }
                        case "&PPTSB&": {
                            Intent intent = new Intent(frequentlyActivity, OfficeDetailActivity.class);
                            intent.putExtra("file_type", 1);
                            intent.putExtra("target_path", targetPath);
                            frequentlyActivity.startActivity(intent);
                            return;
                        }
                        default:
                            return;
                    }
                }
                return;
            }
        }
    }

    @Override
    public final EventListener create(Call call) {
        // The same listener instance is returned for every call, so all calls share its state; the
        // call argument is not used.
        EventListener eventListener = (EventListener) this.delegate;
        return eventListener;
    }

    @Override
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        // The single definition is wrapped in a one-element array and passed to the random factory
        // with the remaining arguments null. The first resulting selection is returned.
        return ((RandomTrackSelection.Factory) this.delegate).createTrackSelections(new ExoTrackSelection.Definition[] {definition}, null, null, null)[0];
    }

    @Override
    public final DrmSessionManager get(MediaItem mediaItem) {
        // Ignores kind and the item: every item gets the DRM manager held as delegate.
        return (DrmSessionManager) this.delegate;
    }

    @Override
    public final void onActivityResult(Object result) {
        int kind = this.kind;
        Object target = this.delegate;
        // Kinds 17, 19 and 24 have their own branches. Any other kind treats the delegate as the
        // PDF-to-image screen and the result as an ActivityResult.
        switch (kind) {
            case 17: {
                FakeSplashActivity fakeSplashActivity = (FakeSplashActivity) target;
                Boolean value = (Boolean) result;
                int state = FakeSplashActivity.DEFAULT_STATE;
                Log.i("CJAdSdk.AdLoad.Splash", "shortcut->>>> launch main");
                // The next screen comes from the main_intent extra of the splash screen's own
                // intent. Without that extra, nothing is launched.
                Intent intent = IntentCompat.getParcelableExtra(fakeSplashActivity.getIntent(), "main_intent", Intent.class);
                if (intent != null) {
                    EventBus.launchSend(fakeSplashActivity, new SwitchDispatcher(0, fakeSplashActivity, intent));
                    return;
                }
                return;
            }
            case 19: {
                BaseFragment baseFragment = (BaseFragment) target;
                ActivityResult activityResult = (ActivityResult) result;
                int state = BaseFragment.DEFAULT_STATE;
                // The version check must come first because isExternalStorageManager exists only
                // from API 30. Below that level, or while all-files access is denied, a tip
                // explains the permission instead. The permission state is read directly rather
                // than from the result code.
                if (Build.VERSION.SDK_INT >= 30 && Environment.isExternalStorageManager()) {
                    baseFragment.onStorageGranted();
                } else {
                    MiscUtils.showTextTip(baseFragment, "需要开启管理所有文件权限，才能更好的使用文件管理");
                }
                return;
            }
            case 24: {
                ImportPdfActivity importPdfActivity = (ImportPdfActivity) target;
                ActivityResult activityResult = (ActivityResult) result;
                int code = ImportPdfActivity.DEFAULT_CODE;
                // -1 is Activity.RESULT_OK, so a cancelled pick does nothing. A missing intent,
                // URI or file path each ends the branch without feedback, except that a null file
                // falls through as an empty path.
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            Log.d("handleSelectedPdf", String.valueOf(uri.getPath()));
                            File file = UriFiles.toFile(importPdfActivity, uri);
                            // A URI that cannot be turned into a file yields an empty path, whose
                            // extension is empty, so it ends in the format toast. The extension is
                            // the text after the last dot and must equal pdf exactly: report.pdf
                            // is imported, report.txt is not.
                            String path = file != null ? file.getPath() : null;
                            if (path == null) {
                                path = "";
                            }
                            if (TextUtils.equals("pdf", FilesKt.getExtension(new File(path)))) {
                                importPdfActivity.importPdf(path, true);
                                return;
                            } else {
                                MiscUtils.showToast(importPdfActivity, "请选择PDF格式文件", null, 14);
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                PdfConvertActivity pdfConvertActivity = (PdfConvertActivity) target;
                ActivityResult activityResult = (ActivityResult) result;
                int value = PdfConvertActivity.DEFAULT_VALUE;
                // Mirrors kind 24 step for step, but a valid PDF path goes to image conversion
                // instead of import.
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            Log.d("handleSelectedPdf", String.valueOf(uri.getPath()));
                            File file = UriFiles.toFile(pdfConvertActivity, uri);
                            String path = file != null ? file.getPath() : null;
                            if (path == null) {
                                path = "";
                            }
                            if (TextUtils.equals("pdf", FilesKt.getExtension(new File(path)))) {
                                pdfConvertActivity.convertPdfToImages(path, true);
                                return;
                            } else {
                                MiscUtils.showToast(pdfConvertActivity, "请选择PDF格式文件", null, 14);
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Kind 20, the main screen's tabs: the first switch to a tab since the app came to the
     * foreground shows an interstitial, and the page changes once it closes (or when there is none).
     */
    @Override
    public final boolean onTabClick(QMUITabView tabView, int index) {
        // The view model comes from the activity's tabSwitchAdViewModel holder. A tab whose
        // interstitial is already recorded, or the tab already on screen, returns false without
        // touching the model.
        MainActivity mainActivity = (MainActivity) this.delegate;
        TabSwitchInsertAdViewModel model = (TabSwitchInsertAdViewModel) mainActivity.tabSwitchAdViewModel.getValue();
        if (model.shownInsertAds.get(index) || mainActivity.binding.viewPager.getCurrentItem() == index) {
            return false;
        }
        // The index is marked as shown before the ad runs, so a repeat tap on the same tab takes
        // the early return even while the ad is open. The page to open is kept on the model and
        // read only when the callback runs, so a later tap on another tab overwrites it.
        model.shownInsertAds.put(index, true);
        model.pendingInsertPosition = index;
        EventTracker.track(14, mainActivity, () -> {
            // Passing false changes the page without a scroll animation. Returning Unit.INSTANCE
            // satisfies the Kotlin function type.
            mainActivity.binding.viewPager.setCurrentItem(model.pendingInsertPosition, false);
            return Unit.INSTANCE;
        });
        // Returning true reports the click as handled here, since the page change is left to the
        // callback.
        return true;
    }

    /**
     * Cancelling the signal cancels the special-effects operation held as delegate, whatever the
     * kind is.
     */
    @Override
    public final void onCancel() {
        ((SpecialEffectsController.Operation) this.delegate).cancel();
    }

    /**
     * Every fragment result is passed straight to the two-argument function held as delegate, key
     * first, and whatever it returns is dropped.
     */
    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        ((Function2) this.delegate).invoke(requestKey, bundle);
    }
}
