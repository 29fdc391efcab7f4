package settings

import androidx.recyclerview.widget.DiffUtil
import settings2.PrinterItem
import settings2.SettingsHeader
import settings2.SettingsItem

class SettingsDiffCallback : DiffUtil.ItemCallback<PrinterItem>() {

    //region PRIVATE
        private fun isSameItem(oldItem: PrinterItem, newItem: PrinterItem): Boolean {
            return when {
                // Headers match only when their titles are equal and non-empty, so null or empty
                // titles never match.
                oldItem is SettingsHeader && newItem is SettingsHeader -> oldItem.title == newItem.title &&  oldItem.title?.isNotEmpty() ?: false
                oldItem is SettingsItem && newItem is SettingsItem -> oldItem.key == newItem.key
                else -> false
            }
        }
    //endregion

    //region PUBLIC
        override fun areItemsTheSame(oldItem: PrinterItem, newItem: PrinterItem): Boolean {
            return isSameItem(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: PrinterItem, newItem: PrinterItem): Boolean {
            // Every field counts, so a row that keeps its key but changes its name, selection or
            // badge is redrawn.
            return oldItem == newItem
        }
    //endregion
}
