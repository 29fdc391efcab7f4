/*
 * Shows ingredient and allergen text in a dialog whose window background is transparent, so the
 * layout draws its own frame. onCreate reads both strings from the arguments, and onViewCreated
 * puts them into their text sections. Each heading label is made visible only when its text is
 * non-empty. Tapping the cancel button or the root layout dismisses the dialog. The host activity
 * must implement RecipeFragment.ActionListener, or onAttach throws.
 */
package app.labelling

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.bridabex.subops.R.id.allergenSection
import com.bridabex.subops.R.id.allergensLabel
import com.bridabex.subops.R.id.btnCancel
import com.bridabex.subops.R.id.ingredientLabel
import com.bridabex.subops.R.id.ingredientSection
import com.bridabex.subops.R.id.rootView
import app.ui.util.fragmentApplication
import app.viewmodel2.TimerDetailsViewModelFactory
import com.bridabex.subops.R
import labelling.support.LabellingViewModel

class IngredientDialogFragment : DialogFragment(), View.OnClickListener
{

    companion object Factory
    {
    }

    private var viewModel: LabellingViewModel? = null

    private var ingredients: String? = null
    private var allergens: String? = null
    private var listener: RecipeFragment.ActionListener? = null

    override fun onAttach(context: Context)
    {
        super.onAttach(context)

        // A failed cast is rethrown as a new ClassCastException carrying the activity's text, so
        // attaching to any other activity fails at once.
        listener = try
        {
            activity as RecipeFragment.ActionListener
        }
        catch (e: ClassCastException)
        {
            throw ClassCastException(activity.toString() + " must implement KioskFragmentListener")
        }
    }

    override fun onClick(view: View?)
    {

        // A null view matches no branch, so nothing happens.
        when (view?.getId())
        {
            // The root layout and the cancel button both dismiss. A tap reaches the root only when
            // no child view takes it.
            R.id.rootView,
            R.id.btnCancel ->
            {
                dialog?.dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        viewModel =
                ViewModelProvider(this, TimerDetailsViewModelFactory(fragmentApplication))[LabellingViewModel::class.java]

        // A missing arguments Bundle or key leaves the field null. Reading in onCreate makes the
        // values ready before onViewCreated binds them.
        ingredients = arguments?.getString("ingredients_value");
        allergens = arguments?.getString("allergens_value");
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val view = inflater.inflate(R.layout.fragment_ingredient_dialog, container, false)

        dialog?.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(btnCancel)?.setOnClickListener(this)
        requireView().findViewById<LinearLayout>(rootView)?.setOnClickListener(this)

        // A null string shows as empty text, so the section is blank rather than failing.
        requireView().findViewById<TextView>(ingredientSection)?.setText(ingredients);
        requireView().findViewById<TextView>(allergenSection)?.setText(allergens);

        // The label keeps its layout visibility otherwise. For example, an allergens value of ""
        // leaves the allergen label untouched, while any non-empty text forces it visible.
        if (!ingredients.isNullOrEmpty())
        {
            requireView().findViewById<TextView>(ingredientLabel)?.visibility = View.VISIBLE;
        }

        if (!allergens.isNullOrEmpty())
        {
            requireView().findViewById<TextView>(allergensLabel)?.visibility = View.VISIBLE;
        }
    }

    override fun onDestroyView()
    {
        super.onDestroyView()

    }
}
