/*
 * Base holder that inflates the layout for the parent without attaching it, since RecyclerView
 * attaches rows itself.
 */
package com.fenrera.microblading.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(layoutId: Int, parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
