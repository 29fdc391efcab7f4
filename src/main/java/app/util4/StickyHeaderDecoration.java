/*
 * Draws sticky section headers over a RecyclerView, using an adapter that gives each position a
 * header id. Consecutive positions sharing an id form one group: getItemOffsets reserves space
 * above the first item of each group, and onDrawOver paints each group's header at the first
 * visible child of that group. Header holders are created, bound, measured and laid out once per
 * id and cached, so later frames reuse them. The top header is clamped to the top edge and pushed
 * up as the next group's header scrolls in. The hit-test method uses the translation each header
 * was last drawn at.
 */
package app.util4;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import stickyheader.StickyHeaderAdapter;

import android.util.Pair;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    private final StickyHeaderAdapter adapter;
    /**
     * Keyed by header id in insertion order; this class never removes entries, so a header keeps
     * the content it was first bound with.
     */
    private final Map<Long, RecyclerView.ViewHolder> headerViewCache;
    /**
     * When true, no space is reserved and headers are drawn over the items.
     */
    private final boolean overlay;

    public StickyHeaderDecoration(StickyHeaderAdapter stickyHeaderAdapter) {
        this(stickyHeaderAdapter, false);
    }

    /**
     * Creates, binds and lays out a holder the first time a header id is seen, then returns the
     * cached one; the view is never attached to the RecyclerView, only drawn onto its canvas.
     */
    private RecyclerView.ViewHolder getHeaderView(RecyclerView recyclerView, int position) {
        long headerId = this.adapter.getHeaderId(position);
        if (this.headerViewCache.containsKey(Long.valueOf(headerId))) {
            return this.headerViewCache.get(Long.valueOf(headerId));
        }
        RecyclerView.ViewHolder holder = this.adapter.onCreateHeaderViewHolder(recyclerView);
        View view = holder.itemView;
        this.adapter.onBindHeaderViewHolder(holder, position);
        // Header takes the list's full width; its height is left unconstrained
        view.measure(ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(recyclerView.getMeasuredWidth(), View.MeasureSpec.EXACTLY), recyclerView.getPaddingLeft() + recyclerView.getPaddingRight(), view.getLayoutParams().width), ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(recyclerView.getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED), recyclerView.getPaddingTop() + recyclerView.getPaddingBottom(), view.getLayoutParams().height));
        // Laid out at the origin; onDrawOver places it by translating the canvas instead.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        this.headerViewCache.put(Long.valueOf(headerId), holder);
        return holder;
    }

    private int getHeaderOffset(View view) {
        // The header's full height including vertical margins, or 0 in overlay mode.
        return !this.overlay ? getViewHeight(view) : 0;
    }

    /**
     * Returns the y at which the header is drawn: the child's top minus the header offset, with
     * extra handling for the first visible child.
     */
    private int getStickyTop(RecyclerView recyclerView, View child, View header, int position, int index) {
        int headerOffset = getHeaderOffset(header);
        int y = ((int) child.getY()) - headerOffset;
        if (index == 0) {
            // The top header is pushed up by the next group's header as it scrolls in
            int childCount = recyclerView.getChildCount();
            long headerId = this.adapter.getHeaderId(position);
            for (int i = 1; i < childCount; i++) {
                int adapterPosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i));
                // Only the first visible child of a different group matters; the loop returns as
                // soon as it finds it.
                if (adapterPosition != RecyclerView.NO_POSITION && this.adapter.getHeaderId(adapterPosition) != headerId) {
                    // Example: next group's child at y 60, its header 40 high, current offset 40,
                    // gives 60 - (40 + 40) = -20, so the header is drawn 20 px above the top edge,
                    // sliding out.
                    int pushedTop = ((int) recyclerView.getChildAt(i).getY()) - ((getViewHeight(getHeaderView(recyclerView, adapterPosition).itemView) + headerOffset) + 0);
                    return pushedTop < 0 ? pushedTop : Math.max(0, y);
                }
            }
            // No other group is visible, so the header stays pinned at 0 unless its child is lower
            // down.
            return Math.max(0, y);
        }
        // Later children draw their header directly above themselves, even if that is off the top.
        return y;
    }

    private int getViewHeight(View view) {
        // Header item views need MarginLayoutParams, or this cast throws ClassCastException.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return view.getHeight() + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
    }

    private boolean hasHeader(int position) {
        // Id -1 marks a position with no header: it gets no offset and nothing is drawn for it.
        return this.adapter.getHeaderId(position) != -1;
    }

    private boolean isHeaderPosition(int position) {
        // Short-circuit means position - 1 is only read when position is above 0.
        return position == 0 || this.adapter.getHeaderId(position + (-1)) != this.adapter.getHeaderId(position);
    }

    /**
     * Header views are laid out at 0,0, so their bounds are shifted by the translation set in
     * onDrawOver. Returns the holder's index in cache order with its view, or (-1, null) when
     * nothing is hit.
     */
    public Pair<Integer, View> findHeaderAt(float x, float y) {
        for (RecyclerView.ViewHolder holder : this.headerViewCache.values()) {
            View view = holder.itemView;
            float translationX = view.getTranslationX();
            float translationY = view.getTranslationY();
            if (x >= view.getLeft() + translationX && x <= view.getRight() + translationX && y >= view.getTop() + translationY && y <= view.getBottom() + translationY) {
                // The index is the holder's place in the cache's insertion order, not an adapter
                // position.
                return new Pair<>(Integer.valueOf(new ArrayList(this.headerViewCache.values()).indexOf(holder)), view);
            }
        }
        return new Pair<>(-1, null);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position = recyclerView.getChildAdapterPosition(view);
        // Only the first item of a group with a header gets a top inset; computing it creates and
        // caches the header holder if needed.
        rect.set(0, (position == RecyclerView.NO_POSITION || !(hasHeader(position) && isHeaderPosition(position))) ? 0 : getHeaderOffset(getHeaderView(recyclerView, position).itemView), 0, 0);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int childCount = recyclerView.getChildCount();
        // Starts at -1, the no-header id, so the first child that has a header always draws one.
        long previousHeaderId = -1;
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            int position = recyclerView.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && hasHeader(position)) {
                long headerId = this.adapter.getHeaderId(position);
                // Children are walked in layout order, so each run of equal ids draws its header
                // once, at its first visible child.
                if (headerId != previousHeaderId) {
                    RecyclerView.ViewHolder headerView = getHeaderView(recyclerView, position);
                    View view = headerView.itemView;
                    canvas.save();
                    int left = child.getLeft();
                    int stickyTop = getStickyTop(recyclerView, child, view, position, i);
                    float dx = left;
                    float dy = stickyTop;
                    canvas.translate(dx, dy);
                    // Records the drawn position on the view for findHeaderAt; the canvas
                    // translation alone would not keep it.
                    view.setTranslationX(dx);
                    view.setTranslationY(dy);
                    view.draw(canvas);
                    // Undoes the translate so the next header starts from the unmodified canvas.
                    canvas.restore();
                    previousHeaderId = headerId;
                }
            }
        }
    }

    /**
     * Only the public one-argument constructor calls this, passing false.
     */
    private StickyHeaderDecoration(StickyHeaderAdapter stickyHeaderAdapter, boolean overlay) {
        this.adapter = stickyHeaderAdapter;
        this.headerViewCache = new LinkedHashMap();
        this.overlay = overlay;
    }
}
