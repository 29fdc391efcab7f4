package common

import android.content.Context
import app.util4.TerminalPrefs

object AppUtils {

    /**
     * Whether the license agreement of this version is the one the user accepted last
     * (LicenseAgreementActivity stores it under APPROVED_LICENSE_AGREEMENT).
     */
    fun hasApprovedLicense(context: Context, version: String): Boolean =
        TerminalPrefs.get2(context).getString("APPROVED_LICENSE_AGREEMENT") == version
}
