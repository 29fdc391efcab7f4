package app.devsettings

import android.text.Editable
import android.text.TextWatcher
import android.widget.RadioButton
import com.bridabex.goops.server.Environment

// Switches to a custom environment built from the typed URL while the custom option is checked.
class NewUrlWatcher(
    private val button: RadioButton,
    private val onEnvironmentChanged: (Environment) -> Unit
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no-op
    }

    override fun afterTextChanged(s: Editable?) {
        // Edits made while another option is checked are ignored. The text is used as typed,
        // including when empty.
        if (button.isChecked) {
            val text = s.toString()
            onEnvironmentChanged(Environment.createCustom(text))
        }
    }
}
