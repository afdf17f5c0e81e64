/*
 * Shows an expandable list where each group row binds one CleanShowImgInfo and each child row
 * holds a nested RecyclerView of that child's files. Group and child views are reused through
 * holder objects kept in each view's tag. Tapping a file flips its isCheck flag directly in
 * listData, refreshes, and then reports the group, child and file positions through
 * mChildCheckClick. The outer rows and the inner lists both read listData, so changes to it appear
 * in both.
 */
package com.weldenex.myfilemanage.cleanShowImg

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.adapter.TbRecyclerAdapter
import com.weldenex.myfilemanage.extend.tbDip2px
import com.weldenex.myfilemanage.mediaFile.FileItemInfo
import com.weldenex.myfilemanage.view.GridSpaceItemDecoration

import databinding.ItemCleanShowImgParentBinding
import app.ui.binding.RecyclerBinding
import app.ui.binding.ItemCleanShowImgChildInnerBinding

import java.util.ArrayList

import strings.StringLookup

class CleanShowImgAdapter(
    var listData: ArrayList<CleanShowImgInfo>,
    var context: Context
) : BaseExpandableListAdapter() {
    inner class GroupHolder(var binding: ItemCleanShowImgParentBinding)

    inner class ChildHolder(var binding: RecyclerBinding)

    /**
     * Runs after the tapped file's flag has been flipped and the refresh requested. Until a caller
     * assigns it, it does nothing.
     */
    var mChildCheckClick :(groupPosition: Int,childPosition:Int,position:Int)->Unit={_,_,_->}

    override fun getChild(groupPosition: Int, childPosition: Int): Any=listData[groupPosition].child[childPosition]

    /**
     * The id is only the position within its group, so child 0 of every group gets id 0 even
     * though hasStableIds returns true.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long=childPosition.toLong()

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var convertView = convertView
        val holder: ChildHolder
        // A null convertView means there is no view to reuse, so a new one is inflated and its
        // holder is stored in the tag. A reused view is assumed to carry a ChildHolder in its tag.
        if (convertView==null){
            val binding= DataBindingUtil.inflate<RecyclerBinding>(LayoutInflater.from(context), R.layout.item_clean_show_img_child,null,false)
            holder= ChildHolder(binding)
            convertView=binding.root
            convertView.tag=holder
        }
        else{
            holder= convertView.tag as ChildHolder
        }
        // Turns off nested scrolling for the inner list while it sits inside the outer expandable
        // list.
        holder.binding.recyclerView.isNestedScrollingEnabled=false
        val list=listData[groupPosition].child[childPosition].files
        // A new inner adapter is built on every bind, including when the view is reused.
        val adapter:TbRecyclerAdapter<FileItemInfo,ItemCleanShowImgChildInnerBinding> = CleanShowImgInnerAdapter(list)
        holder.binding.recyclerView?.apply {
            // Converts 5 dp to pixels for the grid spacing decoration.
            val dp = 5f.tbDip2px()
            // The layout manager type is chosen by comparing against looked-up names
            if ("GridLayoutManager" == StringLookup.decode("", "")){
                layoutManager= LinearLayoutManager(
                    context, RecyclerView.VERTICAL,
                    false
                )
            }
            else if (layoutManager==null){
                layoutManager= GridLayoutManager(
                    context,3
                )
                addItemDecoration(
                    GridSpaceItemDecoration(
                        dp,false
                    ).apply {
                        setNoShowSpace(0,0)
                    }
                )
            }
            this.adapter=adapter
            adapter.setTbItemClick {
                // Toggles the tapped file, so one tap checks an unchecked file and a second tap
                // clears it again.
                listData[groupPosition].child[childPosition].files[it].isCheck=!listData[groupPosition].child[childPosition].files[it].isCheck
                notifyDataSetChanged()
                // Runs only after the flag change and refresh, so the listener sees the new
                // isCheck value.
                mChildCheckClick(groupPosition,childPosition,it)
            }
        }
        return holder.binding.root
    }

    override fun getChildrenCount(groupPosition: Int): Int= listData[groupPosition].child.size

    override fun getGroup(groupPosition: Int): Any=listData[groupPosition]

    override fun getGroupCount(): Int=listData.size

    override fun getGroupId(groupPosition: Int): Long=groupPosition.toLong()

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var convertView = convertView
        val holder: GroupHolder
        if (convertView==null){
            val binding= DataBindingUtil.inflate<ItemCleanShowImgParentBinding>(LayoutInflater.from(context),R.layout.item_clean_show_img_parent,null,false)
            convertView=binding.root
            holder=GroupHolder(binding)
            convertView.tag=holder
        }
        else{
            holder= convertView.tag as GroupHolder
        }
        // The group row is filled by setting the layout's info variable rather than setting
        // individual views.
        holder.binding.info=listData[groupPosition]
        return holder.binding.root
    }

    override fun hasStableIds(): Boolean =true

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean=true
}
