/*
 * Declares the callbacks a user list dialog's controller receives, such as user removal, selection
 * and editing, button clicks, filter clearing, search text changes and keyboard hiding. It also
 * declares the setters that controller uses to drive the dialog's texts, colors, backgrounds and
 * visibilities, plus page-button refresh and showing an add/edit dialog. Both default values on
 * onEditUser let callers start an edit with no user and no serial number.
 */
package app.nome.ui

import android.graphics.drawable.Drawable
import com.bridabex.goops.nome.models.NomeUser

interface UserDialogCallbacks {
    fun onRemoveUser(user: NomeUser)
    fun onUserSelected(user: NomeUser)
    fun onEditUser(user: NomeUser? = null, serialNumber: String? = "")
    fun onBackPressed()
    fun onOkClicked()
    fun onCancelClicked()
    fun onDone()
    fun onClearFilter()
    fun onAssignUsers()
    fun onListUpdated()

    fun onKeyboardHide()
    fun onSearchTextChanged(text: String)

    // UI actions
    fun setUserName(name: String)
    fun setSubtitle(text: String)
    fun setHeaderText(text: String)
    fun setRowWidth(pixels: Int)
    fun setRowVisibility(visibility: Int)
    /**
     * The flag is nullable and defaults to false, so implementations must handle null as well as
     * true and false.
     */
    fun setBottomLayoutVisibility(visibility: Int, checkBottomLayoutChildrenFirst: Boolean? = false)
    fun setActionVisibility(visibility: Int)
    fun setSearchVisibility(visibility: Int)
    fun setNextButtonText(text: String)
    fun setNextButtonTextColor(color: Int)
    fun setNextButtonVisibility(visibility: Int)
    fun setAssignButtonTextColor(color: Int)
    fun setButtonsEnabled(enabled: Boolean)
    fun setAssignButtonBackground(drawable: Drawable?)
    fun setPrimaryButtonBackground(drawable: Drawable)
    fun setAddUserVisibility(visibility: Int)
    fun setAddButtonText(text: String?)
    fun setAddButtonTextColor(color: Int)
    fun setAddButtonBackground(drawable: Drawable?)
    fun setCancelButtonVisibility(visibility: Int)
    fun setPageIndicatorVisibility(visibility: Int)
    fun setPageNavigationVisibility(visibility: Int)

    fun updatePageButtons()
    /**
     * titleText has no default, so callers must pass it even when they leave user as null.
     */
    fun toShowAddEditDialog(user: NomeUser? = null, titleText: String?)
}
