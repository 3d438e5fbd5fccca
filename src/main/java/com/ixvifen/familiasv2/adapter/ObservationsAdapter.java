/*
 * Keeps its own list of observations, which add extends with range insert notifications and clear
 * empties. Selection and expansion are stored on the observation objects themselves (isChecked,
 * expanded), so they survive row recycling. getSelected rebuilds the selection by scanning those
 * flags. Each bind re-attaches the checkbox and click listeners to the observation currently
 * shown, and a click refreshes that row so its expanded state is redrawn.
 */
package com.ixvifen.familiasv2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.object.Observaciones;
import com.ixvifen.familiasv2.databinding.ObservationItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the observations tab, each an ObservationView. Tapping a row expands or collapses it
 * and tells the listener (which marks it read); the row's checkbox selects it for justification.
 */
public class ObservationsAdapter extends RecyclerView.Adapter<ObservationsAdapter.ViewHolder> {

    public interface OnObservationListener {
        void onObservationClick(Observaciones.Observacion observacion);

        void onSelectionChanged(List<Observaciones.Observacion> selected);
    }

    private final Context mContext;
    private final OnObservationListener mListener;
    /**
     * Owned by the adapter. Callers pass batches to add, which copies their items in, so no
     * caller's list is ever shared.
     */
    private final List<Observaciones.Observacion> mObservaciones = new ArrayList<>();

    public ObservationsAdapter(Context context, OnObservationListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void add(List<Observaciones.Observacion> observaciones) {
        // The insert range starts at the old size. For example, 10 rows plus a batch of 5 gives
        // notifyItemRangeInserted(10, 5).
        int start = mObservaciones.size();
        mObservaciones.addAll(observaciones);
        notifyItemRangeInserted(start, observaciones.size());
    }

    public void clear() {
        mObservaciones.clear();
        notifyDataSetChanged();
    }

    /**
     * Built fresh on each call, in list order, from the isChecked flag on each observation.
     */
    public List<Observaciones.Observacion> getSelected() {
        List<Observaciones.Observacion> selected = new ArrayList<>();
        for (Observaciones.Observacion observacion : mObservaciones) {
            if (observacion.isChecked) {
                selected.add(observacion);
            }
        }
        return selected;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ObservationItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Observaciones.Observacion observacion = mObservaciones.get(position);
        CheckBox checkBox = holder.binding.myObservationItem.findViewById(R.id.chk_justify);
        // The listener is dropped while the row is bound, so setObservation's setChecked does not
        // count as a user's choice.
        checkBox.setOnCheckedChangeListener(null);
        holder.binding.myObservationItem.setObservation(observacion, false);
        // Attached anew on every bind and capturing this row's observation, so a recycled checkbox
        // updates the item it now shows. The listener then receives the whole current selection.
        checkBox.setOnCheckedChangeListener((button, checked) -> {
            observacion.isChecked = checked;
            mListener.onSelectionChanged(getSelected());
        });
        holder.binding.getRoot().setOnClickListener(v -> {
            // Only expandable items flip their expanded flag, but the listener is told of every
            // click.
            if (holder.binding.myObservationItem.isExpandible()) {
                observacion.expanded = !observacion.expanded;
            }
            mListener.onObservationClick(observacion);
            // Uses the holder's current adapter position rather than the bind-time position, which
            // may have shifted since this listener was set.
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return mObservaciones.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ObservationItemBinding binding;

        ViewHolder(ObservationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
