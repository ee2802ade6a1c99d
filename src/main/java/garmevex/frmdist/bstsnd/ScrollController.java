/*
 * Offers one scrolling interface over four kinds of list hosts: two backed by a RecyclerView and
 * two backed by a pager. Callers read the current position and item count and ask for a target
 * position; every subclass ignores positions outside 0 to item count minus 1. The base class gives
 * no-op defaults for offset, page size, distance scrolling and scrolling to the end, and only the
 * two RecyclerView controllers override them, so on the pager controllers those calls return 0 or
 * do nothing.
 */
package garmevex.frmdist.bstsnd;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollController {
    /**
     * Default for hosts with no pixel offset: always 0.
     */
    public int getScrollOffset() {
        return 0;
    }

    public int getPageSize() {
        return 0;
    }

    /**
     * Default only rejects a null sizeUnit and scrolls nothing.
     */
    public void scrollByDistance(int i, SizeUnit sizeUnit) {
        Intrinsics.checkNotNullParameter(sizeUnit, "sizeUnit");
    }

    public void scrollToEnd() {
    }

    public abstract int getCurrentPosition();

    public abstract int getItemCount();

    public abstract void scrollToPosition(int i);

    /**
     * Each subclass returns the display metrics it captured once in its constructor.
     */
    public abstract DisplayMetrics getDisplayMetrics2();

    /**
     * Moves a recycler view to a position with a SlowSmoothScroller, so position moves run at the
     * fixed speed set there.
     */
    public static final class RecyclerScrollController extends ScrollController {
        public final ScrollDirection direction;
        public final DisplayMetrics metrics;
        public final ScrollableRecyclerView recyclerView;

        public RecyclerScrollController(ScrollableRecyclerView recyclerView, ScrollDirection direction) {
            Intrinsics.checkNotNullParameter(direction, "direction");
            this.recyclerView = recyclerView;
            this.direction = direction;
            // Metrics are captured here once and reused by every later distance and end scroll.
            this.metrics = recyclerView.getResources().getDisplayMetrics();
        }

        @Override
        public final int getCurrentPosition() {
            return ScrollUtils.getCurrentPosition(this.recyclerView, this.direction);
        }

        @Override
        public final int getItemCount() {
            RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
            // With no layout manager the count is 0, so scrollToPosition rejects every position.
            if (layoutManager != null) {
                return layoutManager.O();
            }
            return 0;
        }

        @Override
        public final DisplayMetrics getDisplayMetrics2() {
            return this.metrics;
        }

        @Override
        public final int getScrollOffset() {
            ScrollableRecyclerView scrollableRecyclerView = this.recyclerView;
            LinearLayoutManager manager = ScrollUtils.findLinearLayoutManager(scrollableRecyclerView);
            Integer orientation;
            // A host without a LinearLayoutManager falls back to the vertical offset.
            if (manager != null) {
                orientation = manager.q;
            } else {
                orientation = null;
            }
            // Orientation 0 is horizontal; anything else scrolls vertically.
            return orientation == null || orientation.intValue() != 0 ? scrollableRecyclerView.computeVerticalScrollOffset()
                    : scrollableRecyclerView.computeHorizontalScrollOffset();
        }

        @Override
        public final int getPageSize() {
            return ScrollUtils.getPageSize(this.recyclerView);
        }

        @Override
        public final void scrollByDistance(int i, SizeUnit sizeUnit) {
            Intrinsics.checkNotNullParameter(sizeUnit, "sizeUnit");
            DisplayMetrics metrics = this.metrics;
            Intrinsics.checkNotNullExpressionValue(metrics, "metrics");
            ScrollUtils.scrollBy(this.recyclerView, i, sizeUnit, metrics);
        }

        @Override
        public final void scrollToEnd() {
            DisplayMetrics metrics = this.metrics;
            Intrinsics.checkNotNullExpressionValue(metrics, "metrics");
            ScrollableRecyclerView scrollableRecyclerView = this.recyclerView;
            // Scrolling to the end moves by one page size in pixels; example: a page size of 800
            // requests a scroll of 800 PX.
            ScrollUtils.scrollBy(scrollableRecyclerView, ScrollUtils.getPageSize(scrollableRecyclerView), SizeUnit.PX, metrics);
        }

        @Override
        public final void scrollToPosition(int i) {
            int itemCount = getItemCount();
            // Example: with 5 items, positions 0 to 4 start a smooth scroll, while -1 or 5 do
            // nothing.
            if (i >= 0 && i < itemCount) {
                Context context = this.recyclerView.getContext();
                SlowSmoothScroller scroller = new SlowSmoothScroller(context);
                scroller.a = i;
                RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
                // Without a layout manager the scroller is built but never started.
                if (layoutManager != null) {
                    layoutManager.startSmoothScroll(scroller);
                }
            }
        }
    }

    /**
     * Same as RecyclerScrollController except that scrollToPosition uses the view's own
     * smoothScrollToPosition instead of a SlowSmoothScroller.
     */
    public static final class SmoothRecyclerScrollController extends ScrollController {
        public final ScrollDirection direction;
        public final DisplayMetrics metrics;
        public final ScrollableRecyclerView recyclerView;

        public SmoothRecyclerScrollController(ScrollableRecyclerView recyclerView, ScrollDirection direction) {
            Intrinsics.checkNotNullParameter(direction, "direction");
            this.recyclerView = recyclerView;
            this.direction = direction;
            this.metrics = recyclerView.getResources().getDisplayMetrics();
        }

        @Override
        public final int getCurrentPosition() {
            return ScrollUtils.getCurrentPosition(this.recyclerView, this.direction);
        }

        @Override
        public final int getItemCount() {
            RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
            if (layoutManager != null) {
                return layoutManager.O();
            }
            return 0;
        }

        @Override
        public final DisplayMetrics getDisplayMetrics2() {
            return this.metrics;
        }

        @Override
        public final int getScrollOffset() {
            ScrollableRecyclerView scrollableRecyclerView = this.recyclerView;
            LinearLayoutManager manager = ScrollUtils.findLinearLayoutManager(scrollableRecyclerView);
            Integer orientation;
            if (manager != null) {
                orientation = manager.q;
            } else {
                orientation = null;
            }
            // Orientation 0 is horizontal; anything else scrolls vertically.
            return orientation == null || orientation.intValue() != 0 ? scrollableRecyclerView.computeVerticalScrollOffset()
                    : scrollableRecyclerView.computeHorizontalScrollOffset();
        }

        @Override
        public final int getPageSize() {
            return ScrollUtils.getPageSize(this.recyclerView);
        }

        @Override
        public final void scrollByDistance(int i, SizeUnit sizeUnit) {
            Intrinsics.checkNotNullParameter(sizeUnit, "sizeUnit");
            DisplayMetrics metrics = this.metrics;
            Intrinsics.checkNotNullExpressionValue(metrics, "metrics");
            ScrollUtils.scrollBy(this.recyclerView, i, sizeUnit, metrics);
        }

        @Override
        public final void scrollToEnd() {
            DisplayMetrics metrics = this.metrics;
            Intrinsics.checkNotNullExpressionValue(metrics, "metrics");
            ScrollableRecyclerView scrollableRecyclerView = this.recyclerView;
            ScrollUtils.scrollBy(scrollableRecyclerView, ScrollUtils.getPageSize(scrollableRecyclerView), SizeUnit.PX, metrics);
        }

        @Override
        public final void scrollToPosition(int i) {
            int itemCount = getItemCount();
            if (i >= 0 && i < itemCount) {
                this.recyclerView.smoothScrollToPosition(i);
            }
        }
    }

    /**
     * Drives a host whose pager exposes a RecyclerView.Adapter; moves are animated through
     * setCurrentItem with smooth scrolling on.
     */
    public static final class ViewPagerScrollController extends ScrollController {
        public final DisplayMetrics metrics;
        public final ViewPagerHost viewPager;

        public ViewPagerScrollController(ViewPagerHost viewPagerHost) {
            this.viewPager = viewPagerHost;
            this.metrics = viewPagerHost.getResources().getDisplayMetrics();
        }

        @Override
        public final int getCurrentPosition() {
            return this.viewPager.getViewPager().getCurrentItem();
        }

        @Override
        public final int getItemCount() {
            RecyclerView.Adapter adapter = this.viewPager.getViewPager().getAdapter();
            // No adapter means 0 items, so every position is ignored.
            if (adapter != null) {
                return adapter.getItemCount();
            }
            return 0;
        }

        @Override
        public final DisplayMetrics getDisplayMetrics2() {
            return this.metrics;
        }

        @Override
        public final void scrollToPosition(int i) {
            int itemCount = getItemCount();
            if (i >= 0 && i < itemCount) {
                this.viewPager.getViewPager().setCurrentItem(i, true);
            }
        }
    }

    /**
     * Drives a host whose pager exposes an ItemCountAdapter; moves use the one-argument
     * setCurrentItem, and a missing adapter gives 0 items so no move happens.
     */
    public static final class ViewPager2ScrollController extends ScrollController {
        public final DisplayMetrics metrics;
        public final ViewPager2Host viewPager;

        public ViewPager2ScrollController(ViewPager2Host viewPager2Host) {
            this.viewPager = viewPager2Host;
            this.metrics = viewPager2Host.getResources().getDisplayMetrics();
        }

        @Override
        public final int getCurrentPosition() {
            return this.viewPager.getViewPager().getCurrentItem();
        }

        @Override
        public final int getItemCount() {
            ItemCountAdapter adapter = this.viewPager.getViewPager().getAdapter();
            if (adapter != null) {
                return adapter.getCount();
            }
            return 0;
        }

        @Override
        public final DisplayMetrics getDisplayMetrics2() {
            return this.metrics;
        }

        @Override
        public final void scrollToPosition(int i) {
            int itemCount = getItemCount();
            if (i >= 0 && i < itemCount) {
                this.viewPager.getViewPager().setCurrentItem(i);
            }
        }
    }
}
