package app.state

import android.content.Context
import androidx.core.content.ContextCompat
import app.repository.SupportSettings
import app.util2.Utilities
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R

/**
 * What the app tells about itself in mails, reports and POS messages: its name and support
 * address, the colours of its HTML reports, and the agent that links a store's POS to it.
 */
class AgentInfoProvider private constructor() {

    class Info {
        fun appName(context: Context): String = context.getString(R.string.app_name)

        /** The support address the portal settings give. */
        val supportEmail: String get() = SupportSettings().getSupportEmail()
    }

    class ReportColors {
        private fun color(id: Int) = ContextCompat.getColor(SubWayApplication.getAppContext(), id)

        val reportBorder: Int get() = color(R.color.EMPTY)
        val reportHeaderBackground: Int get() = color(R.color.app_list_row_background_selected)
        val reportAltRowBackground: Int get() = color(R.color.app_list_row_background_dark)
    }

    /** The POS-side agent of this app: it has the app's name, and its details are the version. */
    class AgentInfo {
        fun getAgentName(context: Context): String = context.getString(R.string.app_name)

        val agentDetails: String
            get() = Utilities.getInstance().getVersionName(SubWayApplication.getAppContext())
    }

    class PosSystem {
        fun getName(context: Context): String = AgentInfo().getAgentName(context) + " POS"
    }

    @JvmField val info = Info()
    @JvmField val color = ReportColors()
    @JvmField val agentInfo = AgentInfo()
    @JvmField val posSystem = PosSystem()

    companion object {
        private val instance = AgentInfoProvider()

        @JvmStatic
        fun getInstance(): AgentInfoProvider = instance

        fun shared(): AgentInfoProvider = instance

        /** "#RRGGBB" for an ARGB colour, as the report style sheet wants it. */
        fun colorString(color: Int): String = String.format("#%06X", 0xFFFFFF and color)
    }
}
