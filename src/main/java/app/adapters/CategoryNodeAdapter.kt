/*
 * Binds category tree nodes into rows that show a category name, an expand arrow and colours
 * marking one selected category. bindNode fills the text and arrow for each node, then
 * applyCategoryStyle sets the text style and colours. The selected category is first identified by
 * the id passed in. The first row bound with that id stores its adapter position in
 * selectedPosition, and later binds compare positions instead of ids.
 */
package app.adapters

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util2.Utilities
import com.bridabex.goops.database.kiosk.result.CategoryResult
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import ui.tree.TreeAdapter
import ui.tree.TreeNode

/**
 * primaryLanguageSelected chooses between name and secName; selectedCategoryId marks the
 * highlighted category until a position is recorded.
 */
class CategoryNodeAdapter(
        private val primaryLanguageSelected:Boolean,
        private val selectedCategoryId:String
) : TreeAdapter<CategoryNodeAdapter.CategoryViewHolder>() {

    /**
     * Adapter position of the highlighted row, or -1 while none has been recorded. It is public,
     * so it can also be changed from outside before rows are rebound.
     */
    var selectedPosition =-1

    override fun bindNode(holder: CategoryViewHolder, position: Int, node: TreeNode<*>?) {
        val categoryResult=node?.value as? CategoryResult
        // secName is used only when the primary language is not selected and secName is non-empty;
        // otherwise name is shown, which is null when the node holds no CategoryResult.
        holder.itemView.findViewById<TextView>(R.id.nodeText)?.text=
                if(!primaryLanguageSelected && !categoryResult?.category?.secName.isNullOrEmpty())  categoryResult?.category?.secName
                else categoryResult?.category?.name
        holder.itemView.findViewById<ImageView>(R.id.nodeExpandIcon)?.setImageResource(R.drawable.expand_checklist_circle_button)
        val degrees = (if(node?.isExpanded == true) 90 else 0).toFloat()
        holder.itemView.findViewById<ImageView>(R.id.nodeExpandIcon)?.rotation=degrees
        val ibIcon=holder.itemView.findViewById<ImageView>(R.id.nodeExpandIcon)
        // INVISIBLE rather than GONE keeps the arrow's space in the layout for leaf rows.
        if(node?.isLeaf==true) ibIcon?.visibility= View.INVISIBLE
        else ibIcon?.visibility= View.VISIBLE


        applyCategoryStyle(categoryResult,holder)

    }

    private fun applyCategoryStyle(categoryResult: CategoryResult?,holder: CategoryViewHolder) {
        val categoryTextView=holder.itemView.findViewById<TextView>(R.id.nodeText)
        Utilities.applyTextStyle(categoryTextView,categoryResult?.isBold?:false,
                categoryResult?.isItalic?:false, categoryResult?.isUnderline?:false)
        val catId=categoryResult?.category?.id


        // Custom colours are used only when both strings are present, and Color.parseColor throws
        // IllegalArgumentException for a string it cannot read. A highlighted row swaps them. For
        // example, with selectedPosition -1 and selectedCategoryId "7", the row with id "7" gets a
        // txtColor background and bgColor text, while a row with id "8" gets a bgColor background
        // and txtColor text.
        if(categoryResult!=null && !categoryResult.bgColor.isNullOrEmpty()&& !categoryResult.txtColor.isNullOrEmpty()){
            val treeNodeContainer=holder.itemView.findViewById<LinearLayout>(R.id.nodeContainer)
            treeNodeContainer?.apply {
                val colorCode=if(selectedPosition==-1 && selectedCategoryId== catId) categoryResult.txtColor
                else if(holder.adapterPosition!=selectedPosition) categoryResult.bgColor else categoryResult.txtColor
                setBackgroundColor(Color.parseColor(colorCode))
            }
            categoryTextView?.apply {
                val colorCode=if(selectedPosition==-1 && selectedCategoryId== catId) categoryResult.bgColor
                else if(holder.adapterPosition!=selectedPosition) categoryResult.txtColor else categoryResult.bgColor
                setTextColor(Color.parseColor(colorCode))
            }
        }else{
            // Without custom colours, the same rule picks resource colours: plain rows are white
            // with kiosk_category_selected text, and the highlighted row is the reverse.
            val treeNodeContainer=holder.itemView.findViewById<LinearLayout>(R.id.nodeContainer)
            treeNodeContainer?.apply {
                val colorInt=if(selectedPosition==-1 && selectedCategoryId== catId) R.color.kiosk_category_selected
                else if(holder.adapterPosition!=selectedPosition) R.color.white else R.color.kiosk_category_selected
                setBackgroundColor(ContextCompat.getColor(SubWayApplication.getAppContext(), colorInt))
            }
            categoryTextView?.apply {
                val colorInt=if(selectedPosition==-1 && selectedCategoryId== catId) R.color.white
                else if(holder.adapterPosition!=selectedPosition) R.color.kiosk_category_selected else R.color.white
                setTextColor(ContextCompat.getColor(SubWayApplication.getAppContext(), colorInt))
            }

        }
        // This runs after the colours so this bind still used the id rule. From then on, only the
        // row at this position is highlighted, even if other rows share the id.
        if(selectedPosition==-1 && selectedCategoryId== catId)  selectedPosition=holder.adapterPosition
    }

    override fun getLayoutId()= R.layout.category_node_layout
    override fun createViewHolder(itemView: View): CategoryViewHolder {
        return CategoryViewHolder(itemView)
    }

    inner class CategoryViewHolder(rootView: View) : RootViewHolder(rootView)
}
