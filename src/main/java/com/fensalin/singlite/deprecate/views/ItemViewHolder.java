/*
 * Plain RecyclerView holder that only wraps the given item view, with no fields or binding.
 */
package com.fensalin.singlite.deprecate.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(@NotNull View itemView) {
        super(itemView);
    }
}
