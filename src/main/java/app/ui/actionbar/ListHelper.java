/*
 * Builds a custom action bar. The constructor inflates the action_bar layout, caches its child
 * views and fills in the current store number. Each show method sets a click listener and makes
 * its button visible; the set variants pass a null title or a 0 resource, so the existing text or
 * image stays. The store text, its colour and the warning icon come from StoreManager, and refresh
 * reads them again.
 */
package app.ui.actionbar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bridabex.subops.R;

import app.accounts.StoreManager;
import app.model.Store2;

public class ListHelper extends LinearLayout {
    private LinearLayout storeLogo;
    private ImageView warningIcon;
    private TextView storeNumber;
    private Button leftButton;
    private Button rightButton;
    private RelativeLayout rightToggleButton;
    private ToggleButton rightToggle;
    private RelativeLayout leftToggleButton;
    private ToggleButton leftToggle;
    private RelativeLayout rightImageButton;
    private ImageView rightImage;
    private RelativeLayout rightExtraImageButton;
    private ImageView rightExtraImage;
    private RelativeLayout menuImageButton;
    private ImageView menuImage;
    /**
     * Left package-private, unlike the other views, so code in this package can reach the badge.
     */
    TextView messagesBadge;
    private RelativeLayout leftImageButton;
    private ImageView leftImage;
    private RelativeLayout leftExtraImageButton;
    private ImageView leftExtraImage;

    public ListHelper(Context context) {
        super(context);
        // The inflated layout becomes the only child of this LinearLayout.
        addView(createView(context));
    }

    private View createView(Context context) {
        // Inflated with no parent and not attached; addView in the constructor attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.action_bar, null, false);
        storeLogo = view.findViewById(R.id.storeLogo);
        warningIcon = view.findViewById(R.id.warningIcon);
        storeNumber = view.findViewById(R.id.StoreNbId);
        leftButton = view.findViewById(R.id.leftButton);
        rightButton = view.findViewById(R.id.rightButton);
        rightToggleButton = view.findViewById(R.id.rightToggleButton);
        rightToggle = view.findViewById(R.id.rightToggle);
        leftToggleButton = view.findViewById(R.id.leftToggleButton);
        leftToggle = view.findViewById(R.id.leftToggle);
        rightImageButton = view.findViewById(R.id.rightImageButton);
        rightImage = view.findViewById(R.id.rightImage);
        rightExtraImageButton = view.findViewById(R.id.rightExtraImageButton);
        rightExtraImage = view.findViewById(R.id.rightExtraImage);
        menuImageButton = view.findViewById(R.id.menuImageButton);
        menuImage = view.findViewById(R.id.menuImage);
        messagesBadge = view.findViewById(R.id.messagesBadge);
        leftImageButton = view.findViewById(R.id.leftImageButton);
        leftImage = view.findViewById(R.id.leftImage);
        leftExtraImageButton = view.findViewById(R.id.leftExtraImageButton);
        leftExtraImage = view.findViewById(R.id.leftExtraImage);
        // Runs last because it writes to storeNumber and warningIcon, which must already be
        // assigned.
        setStoreNumber(context);
        return view;
    }

    public void hideMessagesBadge() {
        // GONE also frees the badge's space in the layout, while hideRightImageButton uses
        // INVISIBLE and keeps it.
        messagesBadge.setVisibility(GONE);
    }

    public void hideRightImageButton() {
        rightImageButton.setVisibility(INVISIBLE);
    }

    public void showLeftButton(String title, OnClickListener listener) {
        // A null title keeps whatever text the layout or an earlier call set.
        if (title != null) {
            leftButton.setText(title);
            leftButton.setContentDescription(title);
        }
        leftButton.setOnClickListener(listener);
        leftButton.setVisibility(VISIBLE);
    }

    public void showLeftExtraImageButton(int resId, OnClickListener listener) {
        // A resId of 0 keeps the current image.
        if (resId != 0) leftExtraImage.setImageResource(resId);
        leftExtraImageButton.setOnClickListener(listener);
        leftExtraImageButton.setVisibility(VISIBLE);
    }

    public void showRightButton(String title, OnClickListener listener) {
        if (title != null) {
            rightButton.setText(title);
            rightButton.setContentDescription(title);
        }
        rightButton.setOnClickListener(listener);
        rightButton.setVisibility(VISIBLE);
    }

    public void showRightExtraImageButton(int resId, OnClickListener listener) {
        if (resId != 0) rightExtraImage.setImageResource(resId);
        rightExtraImageButton.setOnClickListener(listener);
        rightExtraImageButton.setVisibility(VISIBLE);
    }

    /**
     * Returns the container itself, so callers set its listener or visibility directly.
     */
    public RelativeLayout getMenuButton() {
        return menuImageButton;
    }

    public ImageView getMenuImage() {
        return menuImage;
    }

    public void showRightImageButton(int resId, OnClickListener listener) {
        if (resId != 0) rightImage.setImageResource(resId);
        rightImageButton.setOnClickListener(listener);
        rightImageButton.setVisibility(VISIBLE);
    }

    public void showStoreNumberText(String text, boolean isError, boolean isWarning) {
        // Null or empty text leaves the previous text, colour and visibility, and the warning icon
        // is not shown.
        if (!TextUtils.isEmpty(text)) {
            // Red text on error, white otherwise
            int textColor = isError ? Color.RED : Color.WHITE;
            storeNumber.setTextColor(textColor);
            storeNumber.setText(text);
            storeNumber.setVisibility(VISIBLE);
            // The icon is only ever shown here; a false isWarning leaves it as it was.
            if (isWarning) showWarningIcon();
        }
    }

    public void showWarningIcon() {
        warningIcon.setVisibility(VISIBLE);
    }

    public void setLeftButton(OnClickListener listener) {
        showLeftButton(null, listener);
    }

    public void setLeftExtraImageButton(OnClickListener listener) {
        showLeftExtraImageButton(0, listener);
    }

    public void setLogoAction(final OnClickListener listener) {
        // Wrapping lets a null listener be passed: the logo stays clickable but does nothing.
        OnClickListener newListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick(v);
            }
        };
        storeLogo.setOnClickListener(newListener);
    }

    public void setRightButton(OnClickListener listener) {
        showRightButton(null, listener);
    }

    public void setRightExtraImageButton(OnClickListener listener) {
        showRightExtraImageButton(0, listener);
    }

    /** Shows the current store's number and warning state again, as they are now. */
    public void refresh() {
        // Uses the view's own context to read the current store again.
        setStoreNumber(getContext());
    }

    public void setStoreNumber(Context context) {
        Store2 store = StoreManager.getCurrentStore(context);
        // With no current store the raw name is empty, so the equals call below still works.
        String rawStoreNumber = store != null ? store.fetchName() : "";
        String storeNumber = StoreManager.getCurrentStoreName(context);
        // Only a raw name equal to this exact string is passed on as the error flag, which turns
        // the text red.
        boolean legacy = rawStoreNumber.equals("99999");
        boolean isError = StoreManager.hasErrors(store);
        // Example: a store whose sort-order flag is NONE and which has no errors shows no warning
        // icon, and any other flag shows it.
        boolean isWarning =
                (store != null && !store.wrapSortOrder().equals(StoreManager.NamedFlags.NONE)) ||
                        isError;
        // The shown text comes from getCurrentStoreName, while the red colour depends only on the
        // raw name.
        showStoreNumberText(storeNumber, legacy, isWarning);
    }
}
