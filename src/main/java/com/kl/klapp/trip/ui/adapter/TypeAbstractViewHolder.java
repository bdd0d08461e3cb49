/*
 * Base row holder for the step adapter. Each subclass fills its views from the step group at the
 * given position of the route line.
 */
package com.kl.klapp.trip.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.route.MassTransitRouteLine;

public abstract class TypeAbstractViewHolder extends RecyclerView.ViewHolder {
    public TypeAbstractViewHolder(View itemView) {
        super(itemView);
    }
    public abstract void bindHolder(Context context, int position, MassTransitRouteLine massTransitRouteLine);
}
