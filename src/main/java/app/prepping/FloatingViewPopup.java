package app.prepping;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridabex.subops.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A view inflated from a layout into a container and floated over the container's other children,
 * placed at a point or next to an anchor, shown and hidden with a fade.
 */
public class FloatingViewPopup {
    private static final long ANIMATION_MILLIS = 150;
    private static final int DEFAULT_MARGIN = 8;

    private final ViewGroup container;
    private final View floatingView;
    /** Whether the view is placed against the container's edges (else it may overflow them). */
    private final boolean constrainToContainer;
    private final int margin;
    private boolean showing = false;
    private boolean aboveAnchor = false;
    private boolean ignoreEdgeConstraint = false;

    public FloatingViewPopup(Context context, int layoutRes, ViewGroup container) {
        this(context, layoutRes, container, false, DEFAULT_MARGIN);
    }

    public FloatingViewPopup(Context context, int layoutRes, ViewGroup container, boolean constrainToContainer) {
        this(context, layoutRes, container, constrainToContainer, DEFAULT_MARGIN);
    }

    public FloatingViewPopup(Context context, int layoutRes, ViewGroup container, int margin) {
        this(context, layoutRes, container, false, margin);
    }

    public FloatingViewPopup(Context context, int layoutRes, ViewGroup container, boolean constrainToContainer, int margin) {
        this.container = container;
        this.constrainToContainer = constrainToContainer;
        this.margin = margin;
        this.floatingView = LayoutInflater.from(context).inflate(layoutRes, container, false);
        // Added hidden, so it is measured and laid out before the first show.
        floatingView.setVisibility(View.INVISIBLE);
        container.addView(floatingView);
    }

    /** With this set, a view placed at an anchor may run past the container's left and right edges. */
    public void setIgnoreEdgeConstraint(boolean ignore) {
        ignoreEdgeConstraint = ignore;
    }

    public View getFloatingView() {
        return floatingView;
    }

    public boolean isShowing() {
        return showing;
    }

    /** Whether the last showBelowAnchor had to place the view above its anchor for lack of room. */
    public boolean isAboveAnchor() {
        return aboveAnchor;
    }

    protected int[] getLocationOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    protected void positionView(float left, float top) {
        floatingView.setX(left);
        floatingView.setY(top);
        floatingView.bringToFront();
        floatingView.setAlpha(0f);
        floatingView.setVisibility(View.VISIBLE);
        showing = true;
        floatingView.animate().alpha(1f).setDuration(ANIMATION_MILLIS).setListener(null).start();
    }

    /**
     * Places the view's top-left corner at (x, y) in the container. Unless ignoreConstraints is
     * true, a view that would run past the container's right or bottom edge is pulled back in.
     */
    public void showAt(float x, float y, int anchorHeight, Boolean ignoreConstraints) {
        float left = x;
        float top = y;
        if (!Boolean.TRUE.equals(ignoreConstraints)) {
            left = Math.max(0f, Math.min(x, container.getWidth() - floatingView.getWidth()));
            top = Math.max(0f, Math.min(y, container.getHeight() - floatingView.getHeight()));
        }
        final float finalLeft = left;
        final float finalTop = top;
        if (showing) {
            animateHide(() -> {
                positionView(finalLeft, finalTop);
                return Unit.INSTANCE;
            });
        } else {
            positionView(finalLeft, finalTop);
        }
    }

    public void showWithAnimation(float x, float y, int anchorHeight) {
        showAt(x, y, anchorHeight, !constrainToContainer);
    }

    /**
     * Centres the view under the anchor, margin pixels below it, or above it when the container has
     * no room below.
     */
    public void showBelowAnchor(View anchor) {
        int[] anchorPos = getLocationOnScreen(anchor);
        int[] containerPos = getLocationOnScreen(container);
        float anchorLeft = anchorPos[0] - containerPos[0];
        float anchorTop = anchorPos[1] - containerPos[1];
        float x = anchorLeft + anchor.getWidth() / 2f - floatingView.getWidth() / 2f;
        float below = anchorTop + anchor.getHeight() + margin;
        aboveAnchor = below + floatingView.getHeight() > container.getHeight()
                && anchorTop - margin - floatingView.getHeight() >= 0;
        float y = aboveAnchor ? anchorTop - margin - floatingView.getHeight() : below;
        if (!ignoreEdgeConstraint) x = Math.max(0f, Math.min(x, container.getWidth() - floatingView.getWidth()));
        showAt(x, y, anchor.getHeight(), true);
    }

    /**
     * Centres the view over the anchor, margin pixels above it, or below it when the container has
     * no room above.
     */
    public void showAboveAnchor(View anchor) {
        int[] anchorPos = getLocationOnScreen(anchor);
        int[] containerPos = getLocationOnScreen(container);
        float anchorLeft = anchorPos[0] - containerPos[0];
        float anchorTop = anchorPos[1] - containerPos[1];
        float x = anchorLeft + anchor.getWidth() / 2f - floatingView.getWidth() / 2f;
        float above = anchorTop - margin - floatingView.getHeight();
        aboveAnchor = above >= 0;
        float y = aboveAnchor ? above : anchorTop + anchor.getHeight() + margin;
        if (!ignoreEdgeConstraint) x = Math.max(0f, Math.min(x, container.getWidth() - floatingView.getWidth()));
        showAt(x, y, anchor.getHeight(), true);
    }

    /** Shows the text in the layout's tooltipText view, under the anchor. */
    public void show(String text, View anchor) {
        TextView textView = floatingView.findViewById(R.id.tooltipText);
        if (textView != null) {
            textView.setText(text);
        }
        // Placed after the new text is laid out, so its size is known.
        floatingView.post(() -> showBelowAnchor(anchor));
    }

    /**
     * Fades the view out when it shows, then runs the action. When it does not show, the action
     * runs after the next layout pass, so sizes read in it are measured.
     */
    public void animateHide(Function0<Unit> action) {
        if (!showing) {
            floatingView.post(() -> {
                if (action != null) action.invoke();
            });
            return;
        }
        showing = false;
        floatingView.animate().alpha(0f).setDuration(ANIMATION_MILLIS).withEndAction(() -> {
            floatingView.setVisibility(View.INVISIBLE);
            if (action != null) action.invoke();
        }).start();
    }

    public void hideWithAnimation() {
        animateHide(null);
    }

    public void dismissWithCallback(Function0<Unit> action) {
        animateHide(action);
    }

    /** Hides at once, without the fade. */
    public void hide() {
        floatingView.animate().cancel();
        showing = false;
        floatingView.setVisibility(View.INVISIBLE);
    }

    public void dismiss() {
        hide();
    }
}
