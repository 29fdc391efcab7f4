/*
 * Supplies report styling: colours are resolved from app resources and turned into lowercase hex
 * strings, while style codes, subtitle and footer come from Utilities and UserDefaultManager.
 */
package app.users

import androidx.core.content.ContextCompat
import app.prepping.UserDefaultManager
import app.user.StyleProvider
import app.util2.Utilities
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R

class ReportStyleProvider : StyleProvider {
    override val title: String get() {
        // The mask drops alpha, and the format pads to six digits. Example: 0xFF00A0E0 becomes
        // "#00a0e0".
        return "#%06x".format(ContextCompat.getColor(SubWayApplication.getAppContext(), R.color.checklist_report_primary) and 0xffffff)
    }

    override fun getStyle(styleCode: String): String {
        return Utilities.applyReportColors(styleCode)
    }

    override val subtitle: String get() {
        return UserDefaultManager.storeAddress
    }

    override val footer: String get() {
        return Utilities.getLogoUrl()
    }

    override val label: String get() {
        // Uses the same alpha mask and six-digit padding as title, applied to the secondary report
        // colour.
        return "#%06x".format(ContextCompat.getColor(SubWayApplication.getAppContext(), R.color.checklist_report_secondary) and 0xffffff)
    }
}
