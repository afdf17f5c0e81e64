/*
 * Drives an expandable list of scan-result groups and their child file items, and keeps the shared
 * CleanFileManger.mDeleteList in step with which items are checked. Group and child rows are
 * inflated once through data binding and reused through a holder stored in the root view's tag.
 * Tapping a child row flips that item, recomputes its group's check, updates the delete list,
 * refreshes the list and then calls mChildCheckClick. The group's click and check views get a
 * CleanScanResultAdapterClickListener with id 0 or 1, and the companion functions forward to the
 * private handlers.
 */
package com.weldenex.myfilemanage.cleanScanResult

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter

import androidx.databinding.BindingInflater

import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.utils.CleanFileManger

import databinding.ItemCleanResultChildBinding
import databinding.ItemCleanResultParentBinding

class CleanScanResultAdapter(var listData: ArrayList<CleanScanResultInfo>, var context: Context) :
    BaseExpandableListAdapter() {
    /**
     * Callbacks default to no-ops; each one runs only after the check flags, the delete list and
     * the refresh have been handled.
     */
    var mGroupClick: (position: Int) -> Unit = {}
    var mGroupCheckClick: (position: Int) -> Unit = {}
    var mChildCheckClick: (parentPosition: Int, childPosition: Int) -> Unit = { _, _ -> }
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return listData[groupPosition].child[childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Ids are plain positions within their group.
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var holder: ChildHolder
        // A null convertView means a fresh row, so the binding is inflated and its holder is
        // stored in the tag; recycled rows get the holder back from that tag.
        if (convertView == null) {
            holder = ChildHolder(
                BindingInflater.inflate(
                    LayoutInflater.from(context),
                    R.layout.item_clean_result_child, null
                ) as ItemCleanResultChildBinding
            )
            holder.binding.root.tag = holder
        } else {
            holder = convertView.tag as ChildHolder
        }
        // Rebound on every call because a recycled row may still show another item.
        holder.binding.fileItem = listData[groupPosition].child[childPosition]
        // The listener is replaced on each bind so it captures this row's current positions.
        holder.binding.root.setOnClickListener {
            listData[groupPosition].child[childPosition].isCheck =
                !listData[groupPosition].child[childPosition].isCheck

            // The group counts as checked only when none of its children is unchecked
            listData[groupPosition].isCheck = listData[groupPosition].child.firstOrNull { !it.isCheck } == null
            notifyDataSetChanged()
            // A checked item is added only if absent, so checking it again leaves a single entry
            // in the list.
            if (listData[groupPosition].child[childPosition].isCheck) {
                if (!CleanFileManger.mDeleteList
                        .contains(listData[groupPosition].child[childPosition])
                ) {
                    CleanFileManger.mDeleteList
                        .add(listData[groupPosition].child[childPosition])
                }
            } else {
                // The entry to remove is matched by mFilePath, not by object equality.
                var deleteIndex = CleanFileManger.mDeleteList.indexOfFirst {
                    it.mFilePath == listData[groupPosition].child[childPosition].mFilePath
                }
                CleanFileManger.mDeleteList.removeAt(deleteIndex)
            }
            mChildCheckClick(groupPosition, childPosition)
        }
        return holder.binding.root
    }

    private fun onGroupClick(view: View, position: Int) {
        mGroupClick(position)
    }

    // Toggles the whole group and keeps the delete list in step with its children
    private fun onGroupCheckClick(view: View, position: Int) {
        var group = listData[position]
        // Example: an unchecked group with three children, one already checked, becomes checked.
        // All three children become checked, and two new entries are added to the delete list.
        group.isCheck = !group.isCheck
        group.child.forEach {
            it.isCheck = group.isCheck
            if (group.isCheck) {
                if (!CleanFileManger.mDeleteList.contains(it)) {
                    CleanFileManger.mDeleteList.add(it)
                }
            } else {
                // On uncheck, only children already in the delete list are removed, each by the
                // first entry with the same mFilePath.
                if (CleanFileManger.mDeleteList.contains(it)) {
                    var deleteIndex = CleanFileManger.mDeleteList.indexOfFirst { deleteItem ->
                        deleteItem.mFilePath == it.mFilePath
                    }
                    CleanFileManger.mDeleteList.removeAt(deleteIndex)
                }
            }
        }
        // Refreshes so every child row shows the group's new check state before the callback runs.
        notifyDataSetChanged()
        mGroupCheckClick(position)
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return listData[groupPosition].child.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return listData[groupPosition]
    }

    override fun getGroupCount(): Int {
        return listData.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var holder: GroupHolder
        if (convertView == null) {
            holder = GroupHolder(
                BindingInflater.inflate(
                    LayoutInflater.from(context),
                    R.layout.item_clean_result_parent
                    , null
                ) as ItemCleanResultParentBinding
            )
            holder.binding.root.tag = holder
        } else {
            holder = convertView.tag as GroupHolder
        }
        // The icon is set as a resource id outside the binding; invalidateAll makes the binding
        // re-evaluate for the newly assigned groupInfo.
        holder.binding.groupIcon.setImageResource(listData[groupPosition].groupIcon)
        holder.binding.groupInfo = listData[groupPosition]
        holder.binding.invalidateAll()

        // Id 0 routes to onGroupClick and id 1 to onGroupCheckClick, both for this groupPosition.
        holder.binding.groupClickView.setOnClickListener(CleanScanResultAdapterClickListener(this, groupPosition, 0))
        holder.binding.groupCheckView.setOnClickListener(CleanScanResultAdapterClickListener(this, groupPosition, 1))
        return holder.binding.root
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Holders only carry the binding, so a recycled row can reach it through its tag.
     */
    inner class ChildHolder(var binding: ItemCleanResultChildBinding) {}

    inner class GroupHolder(var binding: ItemCleanResultParentBinding) {}

    companion object {
        // CleanScanResultAdapterClickListener 的 id 0 / 1
        @JvmStatic
        fun onGroupClick(adapter: CleanScanResultAdapter, position: Int, view: View) = adapter.onGroupClick(view, position)

        /**
         * Static entry point for the check view, forwarding with the arguments reordered to the
         * private handler.
         */
        @JvmStatic
        fun onGroupCheckClick(adapter: CleanScanResultAdapter, position: Int, view: View) =
            adapter.onGroupCheckClick(view, position)
    }

}
