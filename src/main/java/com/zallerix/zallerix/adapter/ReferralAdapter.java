/*
 * Shows referrals in RecyclerView cells from cell_referral. Each row has the app icon fetched from
 * the server, the app name, the status text, and a date description of when the referral was
 * created. The status text is also coloured according to its value. swapData replaces the rows in
 * place and refreshes the whole list.
 */
package com.zallerix.zallerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zallerix.zallerix.R;
import com.zallerix.zallerix.helper.ADDate;
import com.zallerix.zallerix.model.Referral;
import com.zallerix.zallerix.request.ImageLoader;
import com.zallerix.zallerix.request.Url;

import java.util.ArrayList;

public class ReferralAdapter extends RecyclerView.Adapter {

    private ArrayList<Referral> referralArrayList;
    private final LayoutInflater inflater;
    private final Context context;

    /**
     * With an existing list, clears and refills it so the adapter keeps its own list object; with
     * none, adopts the passed list. notifyDataSetChanged then redraws every row.
     */
    public void swapData(ArrayList<Referral> referralArrayList) {
        if (this.referralArrayList != null) {
            this.referralArrayList.clear();
            this.referralArrayList.addAll(referralArrayList);
        } else {
            this.referralArrayList = referralArrayList;
        }
        notifyDataSetChanged();
    }

    public ReferralAdapter(Context context, ArrayList<Referral> referralArrayList) {
        this.referralArrayList = referralArrayList;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @NonNull
    @Override
    public ReferralAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cell_referral, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        Referral referral = referralArrayList.get(position);


        // The icon path is joined to Url.MAIN_URL() after a slash, the same way as in the app
        // list.
        ImageLoader.getInstance().loadNormal(context, Url.MAIN_URL() + "/" + referral.getAppIcon(), myViewHolder.imgIcon);
        myViewHolder.txtAppName.setText(referral.getAppName());
        myViewHolder.txtStatus.setText(referral.getStatus());
        // ADDate turns the creation time into display text, using the context.
        myViewHolder.txtDate.setText(ADDate.getInstance().timeToDescription(context, referral.getCreatedAt()));

        // Matching is exact and case-sensitive: only "Converted", "Clicked" and "Referred" set a
        // colour. A null status throws NullPointerException in a string switch.
        switch (referral.getStatus()) {
            case "Converted":
                myViewHolder.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.colorOrange));
                break;
            case "Clicked":
                myViewHolder.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.colorGrayDark));
                break;
            case "Referred":
                myViewHolder.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.colorOrangeLight));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return referralArrayList.size();
    }

    /**
     * Caches the four views of a cell once, at creation, so each bind only sets their contents.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imgIcon;
        private final TextView txtAppName, txtStatus, txtDate;

        MyViewHolder(View itemView) {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.img_icon);
            txtAppName = itemView.findViewById(R.id.txt_app_name);
            txtStatus = itemView.findViewById(R.id.txt_status);
            txtDate = itemView.findViewById(R.id.txt_date);
        }
    }
}
