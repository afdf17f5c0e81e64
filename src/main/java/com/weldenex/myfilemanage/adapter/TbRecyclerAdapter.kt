/*
 * Each row inflates the same layoutId through data binding, keeps the binding in TbHolder and
 * hands it with its list item to the subclass's onBind. A tap on a row's root goes through
 * onImgSelectAction to the callback given to setTbItemClick.
 */
package com.weldenex.myfilemanage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** RecyclerView 适配器基类：每项由 layoutId 的 binding 显示，子类在 onBind 里填数据；点击一项回调其 position */
abstract class TbRecyclerAdapter<T, B : ViewDataBinding>(var list: List<T>, private val layoutId: Int) :
    RecyclerView.Adapter<TbRecyclerAdapter.TbHolder<B>>() {

    class TbHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    /**
     * A no-op until setTbItemClick runs, so earlier taps do nothing.
     */
    private var mItemClick: (Int) -> Unit = {}

    fun setTbItemClick(click: (Int) -> Unit) {
        mItemClick = click
    }

    abstract fun onBind(binding: B, item: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TbHolder<B> =
        TbHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false))

    override fun onBindViewHolder(holder: TbHolder<B>, position: Int) {
        // The position is read at tap time from bindingAdapterPosition, so it follows moves;
        // NO_POSITION during removal is dropped.
        holder.binding.root.setOnClickListener { onImgSelectAction(this, holder.bindingAdapterPosition, it) }
        onBind(holder.binding, list[position], position)
    }

    override fun getItemCount(): Int = list.size

    companion object {
        /** 点击第 position 项 */
        @JvmStatic
        fun onImgSelectAction(adapter: TbRecyclerAdapter<*, *>, position: Int, v: View) {
            if (position != RecyclerView.NO_POSITION) adapter.mItemClick(position)
        }
    }
}
