package app.util4;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public class HtmlUtils {
    public static Spanned toSpanned(String html) {
        // The flags overload exists from API 24. Flag 0 is FROM_HTML_MODE_LEGACY, which matches
        // the older call.
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(html, 0);
        }
        return Html.fromHtml(html);
    }
}
