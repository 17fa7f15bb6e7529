/*
 * Binds each element of the given list to one inflated swd_item_number row and reports taps to the
 * listener passed in. The row count is always the list's current size. The list is held by
 * reference, not copied, so the caller's later changes to it are what the adapter reads. The click
 * handler reads from that same list.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import listener.ItemPickListener;
import studio.teldavel.dailywindiamondsfree.R;

/**
 * Shows each number in its own item; a tap on an item hands its position and number to the
 * listener.
 */
public class NumberAdapter extends RecyclerView.Adapter<NumberAdapter.NumberHolder> {
    public Context context;
    public ArrayList<Object> numbers;
    public ItemPickListener listener;

    public NumberAdapter(Context context, ArrayList<Object> numbers, ItemPickListener listener) {
        this.context = context;
        this.numbers = numbers;
        this.listener = listener;
    }

    @Override
    public NumberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NumberHolder(LayoutInflater.from(context).inflate(R.layout.swd_item_number, parent, false));
    }

    @Override
    public void onBindViewHolder(NumberHolder holder, int position) {
        // String.valueOf accepts any element, null included, so the list may hold numbers or other
        // objects.
        holder.textNumber.setText(String.valueOf(numbers.get(position)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row was bound, so a row
                // that has moved since binding reports where it is now.
                int pos = holder.getAdapterPosition();
                listener.onItemPicked(pos, numbers.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }

    public static class NumberHolder extends RecyclerView.ViewHolder {
        public TextView textNumber;

        public NumberHolder(View itemView) {
            super(itemView);
            textNumber = itemView.findViewById(R.id.text_number);
        }
    }
}
