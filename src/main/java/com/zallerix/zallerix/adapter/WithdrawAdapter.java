/*
 * Shows withdrawal requests in RecyclerView cells from cell_withdraw: payment method, the amount
 * with the payment id, the request date, and a paid or not-paid status. Completed requests also
 * show when they were paid, taken from the update time, and colour the status differently.
 * swapData refills the rows and refreshes the whole list.
 */
package com.zallerix.zallerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zallerix.zallerix.R;
import com.zallerix.zallerix.helper.ADDate;
import com.zallerix.zallerix.model.Withdraw;

import java.util.ArrayList;

public class WithdrawAdapter extends RecyclerView.Adapter {

    private ArrayList<Withdraw> withdrawArrayList;
    private final LayoutInflater inflater;
    private final Context context;

    /**
     * With an existing list, clears and refills it in place; with none, adopts the passed list.
     * Either way every row is redrawn.
     */
    public void swapData(ArrayList<Withdraw> withdrawArrayList) {
        if (this.withdrawArrayList != null) {
            this.withdrawArrayList.clear();
            this.withdrawArrayList.addAll(withdrawArrayList);
        } else {
            this.withdrawArrayList = withdrawArrayList;
        }
        notifyDataSetChanged();
    }

    public WithdrawAdapter(Context context, ArrayList<Withdraw> withdrawArrayList) {
        this.withdrawArrayList = withdrawArrayList;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @NonNull
    @Override
    public WithdrawAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cell_withdraw, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        Withdraw withdraw = withdrawArrayList.get(position);
        myViewHolder.txtPaymentMethod.setText(withdraw.getPaymentMethod());
        // Amount and id share one line: "$", the amount, a space, then the payment id.
        myViewHolder.txtPaymentId.setText("$" + withdraw.getAmount() + " " + withdraw.getPaymentId());
        myViewHolder.txtDate.setText(ADDate.getInstance().timeToDescription(context, withdraw.getCreatedAt()));

        // Both branches set the update-date text, the status text and its colour, so a recycled
        // cell never keeps the previous row's paid state.
        if (withdraw.isComplete()){
            // For a completed request the update time is treated as the payment time and prefixed
            // with "Paid on: ".
            myViewHolder.txtDateUpdate.setText("Paid on: " + ADDate.getInstance().timeToDescription(context, withdraw.getUpdatedAt()));
            myViewHolder.txtStatus.setText("Paid");
            myViewHolder.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.colorOrange));
        } else {
            myViewHolder.txtDateUpdate.setText("");
            myViewHolder.txtStatus.setText("Not Paid");
            myViewHolder.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.colorGrayDark));
        }
    }

    @Override
    public int getItemCount() {
        return withdrawArrayList.size();
    }

    /**
     * Caches the five text views of a cell once, at creation, for reuse across binds.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView txtPaymentMethod, txtPaymentId, txtStatus, txtDate, txtDateUpdate;

        MyViewHolder(View itemView) {
            super(itemView);
            txtPaymentMethod = itemView.findViewById(R.id.txt_payment_method);
            txtPaymentId = itemView.findViewById(R.id.txt_payment_id);
            txtStatus = itemView.findViewById(R.id.txt_status);
            txtDate = itemView.findViewById(R.id.txt_date);
            txtDateUpdate = itemView.findViewById(R.id.txt_date_updated);
        }
    }
}
