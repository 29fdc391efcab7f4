/*
 * Shows each ListItem in data as a row with a translated name, a maximum label, a unit label and
 * an editable number, and reports each numeric edit through OnValueChangedListener.
 * onCreateViewHolder inflates the row, and onBindViewHolder fills it and replaces the row's
 * TextWatcher. The holder keeps that watcher so a recycled row stops reporting for the item it
 * showed before. The adapter reads data by position and never changes it.
 */
package app.adapters

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.Utilities
import com.bridabex.goops.entity.PreppingProductsConfiguration.ListItem
import com.bridabex.subops.R
import java.util.Locale

class PrepItemEditAdapter(private val context : Context,
                          private val data : ArrayList<ListItem>, private val listener : OnValueChangedListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	interface OnValueChangedListener {
		fun onValueChanged(item : ListItem, value : Int)
	}

	inner class EditItemViewHolder(private val view : View) :
		RecyclerView.ViewHolder(view) {
		/**
		 * The watcher now attached to this row's EditText, or null before the first bind.
		 */
		var valueWatcher : TextWatcher? = null
	}

	override fun onBindViewHolder(holder : RecyclerView.ViewHolder, position : Int) {
		val item = data[position]
		// Names are compared in lower case using the default locale. Four fixed keys and the
		// lowercased localized product_config_prep_by text map to string resources, and any other
		// name is shown unchanged. For example, "Thawed" matches "thawed".
		val prepString = when (item.itemName.lowercase(Locale.getDefault())) {
			"prepped" -> {
				context.getString(R.string.prepped)
			}

			"discard" -> {
				context.getString(R.string.discard)
			}

			"thawed" -> {
				context.getString(R.string.thawed)
			}

			"ready" -> {
				context.getString(R.string.ready)
			}

			Utilities.getLocalizedString(
				context,
				R.string.product_config_prep_by
			).lowercase(Locale.getDefault()) -> {
				context.getString(R.string.product_config_prep_by)
			}

			else -> {
				item.itemName
			}
		}

		holder.itemView.findViewById<TextView>(R.id.itemNameText).
			text = prepString
		holder.itemView.findViewById<TextView>(R.id.maxValueText).
			text = String.format(context.getString(R.string.max_with_values), item.itemMaxValue.amount , item.itemMaxValue.getUnitLabel(context))
		val valueString = item.itemValue.amount.toString()

		// The unit label comes from itemValue.unit, matched against upper-case keys. Any other
		// unit, including an unknown one, falls back to the hours label.
		val maxString = when (item.itemValue.unit) {
			"YEAR" -> {
				context.getString(R.string.years)
			}

			"MONTH" -> {
				context.getString(R.string.months)
			}

			"DAY" -> {
				context.getString(R.string.days)
			}

			"HOUR" -> {
				context.getString(R.string.hours)
			}

			"MINUTE" -> {
				context.getString(R.string.minutes)
			}

			else -> {
				context.getString(R.string.hours)
			}
		}

		holder.itemView.findViewById<TextView>(R.id.unitText).text =
			maxString

		val valueEditText = holder.itemView.findViewById<EditText>(R.id.valueEditText)
		(holder as EditItemViewHolder).valueWatcher?.let { valueEditText.removeTextChangedListener(it) }
		valueEditText.setText(valueString)
		val watcher = object : TextWatcher {
			override fun beforeTextChanged(
				s : CharSequence, start : Int,
				count : Int, after : Int
			) {
			}

			override fun onTextChanged(
				s : CharSequence, start : Int,
				before : Int, count : Int
			) {
			}

			override fun afterTextChanged(s : Editable) {
				// Clearing the field reports nothing. The typed number goes through convertToHours
				// before it reaches the listener.
				if (s.toString().isNotEmpty()) {
					// Text that does not parse as an Int, such as "12a" or a number beyond Int
					// range, is dropped without a report.
					val valueInt = (s.toString()).toIntOrNull() ?: return
					// Uses the position captured when the row was bound, not the holder's current
					// adapter position.
					listener.onValueChanged(data[position], data[position].itemValue.convertToHours(valueInt))
				}
			}
		}
		valueEditText.addTextChangedListener(watcher)
		// Kept so the next bind of this holder can detach it.
		holder.valueWatcher = watcher
	}

	override fun onCreateViewHolder(
		parent : ViewGroup,
		viewType : Int
	) : RecyclerView.ViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(
			R.layout.nested_list_item_with_edit_text,
			parent,
			false
		)
		return EditItemViewHolder(view)
	}

	override fun getItemCount() : Int {
		return data.size
	}
}
