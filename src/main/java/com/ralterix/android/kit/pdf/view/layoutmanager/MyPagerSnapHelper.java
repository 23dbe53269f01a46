/*
 * Snaps a RecyclerView so that the child nearest the middle lines up with the middle. On a fast
 * fling it moves at most one item from the visible child with the smallest start. findSnapView and
 * calculateDistanceToFinalSnap work from center distances. findTargetSnapPosition works from the
 * start view and the fling velocity. Orientation helpers are cached and rebuilt when the layout
 * manager changes.
 */
package com.ralterix.android.kit.pdf.view.layoutmanager;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import kotlin.jvm.internal.Intrinsics;

public final class MyPagerSnapHelper extends SnapHelper {

    /**
     * Cached helpers; the getters rebuild them on first use or when the layout manager differs.
     */
    public OrientationHelper verticalHelper;
    public OrientationHelper horizontalHelper;

    /**
     * Child center minus container center. With padding 0 and total space 1000 the center is 500,
     * so a child starting at 300 and 400 tall gives 0. Without clipToPadding the center is end/2.
     */
    public static int distanceToCenter(RecyclerView.LayoutManager layoutManager, View view, OrientationHelper orientationHelper) {
        int decoratedStart = orientationHelper.getDecoratedStart(view) + (orientationHelper.getDecoratedMeasurement(view) / 2);
        int startAfterPadding = layoutManager.getClipToPadding() ? orientationHelper.getStartAfterPadding() + (orientationHelper.getTotalSpace() / 2) : orientationHelper.getEnd() / 2;
        return decoratedStart - startAfterPadding;
    }

    /**
     * Picks the child whose center is closest in absolute distance; because the test is strict, a
     * tie keeps the earlier child. Returns null when nothing is laid out.
     */
    public static View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper orientationHelper) {
        int startAfterPadding;
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }
        if (layoutManager.getClipToPadding()) {
            startAfterPadding = orientationHelper.getStartAfterPadding() + (orientationHelper.getTotalSpace() / 2);
        } else {
            startAfterPadding = orientationHelper.getEnd() / 2;
        }
        int minDistance = Integer.MAX_VALUE;
        View closestView = null;
        for (int index = 0; index < childCount; index++) {
            View childAt = layoutManager.getChildAt(index);
            int decoratedStart = orientationHelper.getDecoratedStart(childAt);
            int decoratedMeasurement = orientationHelper.getDecoratedMeasurement(childAt);
            int abs = Math.abs((decoratedMeasurement / 2) + decoratedStart - startAfterPadding);
            if (abs < minDistance) {
                closestView = childAt;
                minDistance = abs;
            }
        }
        return closestView;
    }

    /**
     * Picks the child with the smallest decorated start, which may be partly scrolled off
     * (negative start). A tie keeps the first one.
     */
    public static View findStartView(RecyclerView.LayoutManager layoutManager, OrientationHelper orientationHelper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }
        int minStart = Integer.MAX_VALUE;
        View startView = null;
        for (int index = 0; index < childCount; index++) {
            View childAt = layoutManager.getChildAt(index);
            int decoratedStart = orientationHelper.getDecoratedStart(childAt);
            if (decoratedStart < minStart) {
                startView = childAt;
                minStart = decoratedStart;
            }
        }
        return startView;
    }

    @Override // androidx.recyclerview.widget.SnapHelper
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View view) {
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        Intrinsics.checkNotNullParameter(view, "targetView");
        int[] iArr = new int[2];
        // The x and y distances to scroll; an axis that can't scroll gets 0.
        if (layoutManager.canScrollHorizontally()) {
            iArr[0] = distanceToCenter(layoutManager, view, getHorizontalHelper(layoutManager));
        } else {
            iArr[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            iArr[1] = distanceToCenter(layoutManager, view, getVerticalHelper(layoutManager));
        } else {
            iArr[1] = 0;
        }
        return iArr;
    }

    @Override // androidx.recyclerview.widget.SnapHelper
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        // Vertical is checked first, so it wins when both axes can scroll.
        if (layoutManager.canScrollVertically()) {
            return findCenterView(layoutManager, getVerticalHelper(layoutManager));
        }
        if (layoutManager.canScrollHorizontally()) {
            return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
        }
        return null;
    }

    @Override // androidx.recyclerview.widget.SnapHelper
    public final int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        // -1 is RecyclerView.NO_POSITION and means no target.
        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return -1;
        }
        View startView = layoutManager.canScrollVertically() ? findStartView(layoutManager, getVerticalHelper(layoutManager)) : layoutManager.canScrollHorizontally() ? findStartView(layoutManager, getHorizontalHelper(layoutManager)) : null;
        if (startView == null) {
            return -1;
        }
        int position = layoutManager.getPosition(startView);
        if (position == -1) {
            return -1;
        }
        // The velocity along the layout (velocityX in horizontal layouts) is compared with the
        // 500 threshold. A slower fling stays on the start view.
        if (Math.abs(layoutManager.canScrollHorizontally() ? velocityX : velocityY) < 500) {
            return position;
        }
        // In a normal vertical list with start view at position 4, velocityY 1200 gives 5,
        // velocityY -1200 stays at 4, and velocityY 300 stays at 4.
        boolean forward = layoutManager.canScrollHorizontally() ? velocityX > 0 : velocityY > 0;
        PointF computeScrollVectorForPosition;
        // The last item's scroll vector points back (negative x or y) only when the layout is
        // reversed.
        if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider
                && (computeScrollVectorForPosition = ((RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager)
                .computeScrollVectorForPosition(itemCount - 1)) != null
                && (computeScrollVectorForPosition.x < 0.0f || computeScrollVectorForPosition.y < 0.0f)) {
            // Reversed layout: moving forward goes to the lower position
            if (forward) {
                return position - 1;
            }
        } else if (forward) {
            return position + 1;
        }
        return position;
    }

    /**
     * The cached helper is compared by layout manager identity, so moving the snap helper to
     * another manager builds a new one.
     */
    public final OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        RecyclerView.LayoutManager layoutManager2 = null;
        if (this.horizontalHelper != null) {
            Intrinsics.checkNotNull(this.horizontalHelper);
            layoutManager2 = this.horizontalHelper.getLayoutManager();
        }
        if (this.horizontalHelper == null || layoutManager2 != layoutManager) {
            this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        OrientationHelper orientationHelper = this.horizontalHelper;
        Intrinsics.checkNotNull(orientationHelper);
        return orientationHelper;
    }

    public final OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        RecyclerView.LayoutManager layoutManager2 = null;
        if (this.verticalHelper != null) {
            Intrinsics.checkNotNull(this.verticalHelper);
            layoutManager2 = this.verticalHelper.getLayoutManager();
        }
        if (this.verticalHelper == null || layoutManager2 != layoutManager) {
            this.verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        OrientationHelper orientationHelper = this.verticalHelper;
        Intrinsics.checkNotNull(orientationHelper);
        return orientationHelper;
    }
}
