/*
 * Backs an expandable list with a fixed list of groups, each holding child items; group rows show
 * a size, a name and a checkbox, and child rows add an icon. Checkbox taps write straight into the
 * model's isChecked flags rather than into adapter state. A group tap flips the group and all its
 * children, then calls notifyDataSetChanged so the visible child rows rebind. A child tap flips
 * only that child. A tap anywhere else on a group row goes to the GroupClickListener, which
 * decides whether to expand or collapse.
 */
package app.clean

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import app.model.ChildItem
import app.model.GroupItem
import app.util.formatFileSize
import app.util.getLayoutInflater
import app.util.loadAppIcon
import tool.cleaner.phonebooster.R

class CleanExpandableAdapter(
    private val context: Context,
    private val listener: GroupClickListener,
    private val groups: List<GroupItem>
) : BaseExpandableListAdapter() {

    /**
     * Receives the group position and the isExpanded value captured when the row was last bound.
     */
    interface GroupClickListener {
        fun onGroupClick(index: Int, isExpanded: Boolean)
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return groups[groupPosition].childItemList[childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Ids are positions within one group, so two groups' first children both get id 0.
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View? {
        // Shadows the parameter so a freshly inflated view can replace a null one.
        var convertView: View? = convertView
        val child = getChild(groupPosition, childPosition) as ChildItem
        if (convertView == null) {
            val inflater = context.getLayoutInflater()
            // Inflates with no parent; if the inflater service is missing, convertView stays null
            // and null is returned.
            convertView = inflater?.inflate(R.layout.item_child, null)
        }

        convertView?.let {
            // SI units, so a fileSize of 1500 shows as "1.5 kB".
            it.findViewById<TextView>(R.id.tvSize).text = child.fileSize.formatFileSize(true)
            it.findViewById<TextView>(R.id.tvName).text = child.fileName
            val imageView = it.findViewById<ImageView>(R.id.ivIcon)
            // The else branch matters because a recycled row may still show the previous child's
            // icon.
            if (child.applicationInfo != null) {
                imageView.loadAppIcon(context, child.applicationInfo)
            } else {
                imageView.setImageResource(R.drawable.bg_gray)
            }
            val checkBox = it.findViewById<CheckBox>(R.id.cbDel)
            // State and listener are reset on every bind, since a recycled checkbox still holds
            // the old child's state and listener.
            checkBox.isChecked = child.isChecked
            checkBox.setOnClickListener(ChildCheckListener(child))
        }
        return convertView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return groups[groupPosition].childItemList.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return groups[groupPosition]
    }

    override fun getGroupCount(): Int {
        return groups.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View? {
        var convertView = convertView
        val group = groups[groupPosition]

        if (convertView == null) {
            val inflater = context.getLayoutInflater()
            convertView = inflater?.inflate(R.layout.item_group, null)
        }

        convertView?.let {
            it.findViewById<TextView>(R.id.tvSize).text = group.fileSize.formatFileSize(true)
            it.findViewById<TextView>(R.id.tvName).text = group.name
            val checkBox = it.findViewById<CheckBox>(R.id.cbDel)
            checkBox.isChecked = group.isChecked

            checkBox.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Children follow the group's new value, not their own; for example, a group
                    // with one checked and one unchecked child sets both to the same state.
                    group.isChecked = !group.isChecked
                    val isChecked = group.isChecked
                    val childList = groups[groupPosition].childItemList

                    for (child in childList) {
                        child.isChecked = isChecked
                    }

                    // Rebinds all rows so the child checkboxes show the new state.
                    notifyDataSetChanged()
                }
            })

            // Passes the isExpanded value from bind time, which stays current because expanding or
            // collapsing rebinds the row.
            it.setOnClickListener {
                listener.onGroupClick(groupPosition, isExpanded)
            }
        }
        return convertView
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Flips only the child and does not call notifyDataSetChanged, so the group's checkbox is not
     * recomputed.
     */
    private class ChildCheckListener(private val item: ChildItem) : View.OnClickListener {
        override fun onClick(v: View) {
            item.isChecked = !item.isChecked
        }
    }
}
