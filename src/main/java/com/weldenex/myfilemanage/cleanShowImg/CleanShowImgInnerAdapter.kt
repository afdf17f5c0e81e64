/*
 * Binds each FileItemInfo row of the inner image list. It casts the row binding to
 * FileItemBinding, sets the item, raises the first dirty bit, then notifies property 1 and asks
 * for a rebind.
 */
package com.weldenex.myfilemanage.cleanShowImg

import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.adapter.TbRecyclerAdapter
import com.weldenex.myfilemanage.mediaFile.FileItemInfo
import app.ui.binding.FileItemBinding
import app.ui.binding.ItemCleanShowImgChildInnerBinding

class CleanShowImgInnerAdapter(dataList: ArrayList<FileItemInfo>, layoutId: Int=R.layout.item_clean_show_img_child_inner)
    : TbRecyclerAdapter<FileItemInfo, ItemCleanShowImgChildInnerBinding>(dataList,layoutId) {
    override fun onBind(itemBinding: ItemCleanShowImgChildInnerBinding, info: FileItemInfo, position: Int) {
        // The cast throws if the row binding is not a FileItemBinding.
        val binding = itemBinding as FileItemBinding
        binding.fileItem = info
        // mark the item variable as changed and schedule a rebind
        synchronized(binding) {
            // Taking the lock on the binding keeps this read-modify-write of mDirtyFlags from
            // interleaving with other updates of it.
            binding.mDirtyFlags = binding.mDirtyFlags or 1L
        }
        binding.notifyPropertyChanged(1)
        binding.requestRebind()
    }

}
