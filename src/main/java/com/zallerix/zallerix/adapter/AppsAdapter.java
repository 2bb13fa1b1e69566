/*
 * Binds a list of promotable apps to RecyclerView cells inflated from cell_app. Each cell shows an
 * icon loaded from the server, the name, commission and description, and up to four subscription
 * panels. Pressing a cell's button builds a referral link from the app's referral URL, its id and
 * the affiliate value from Prefs, copies it, and offers to share it through a system chooser. Each
 * bind first hides all four subscription panels, then shows one per subscription with its price
 * and the user's computed earning. swapData replaces the rows and redraws the whole list.
 */
package com.zallerix.zallerix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallerix.zallerix.Prefs;
import com.zallerix.zallerix.R;
import com.zallerix.zallerix.helper.ADText;
import com.zallerix.zallerix.model.ZalleRixApp;
import com.zallerix.zallerix.model.ZalleRixSubscription;
import com.zallerix.zallerix.request.ImageLoader;
import com.zallerix.zallerix.request.Url;
import com.zallerix.zallerix.view.DialogInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class AppsAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflating, image loading, Prefs lookups and starting the share chooser; share()
     * starts an activity with it and adds no task flags, so an activity context is expected.
     */
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Backing rows, where a RecyclerView position is the index into this list; getItemCount reads
     * its size.
     */
    private ArrayList<ZalleRixApp> zalleRixAppArrayList;
    /**
     * Holds only the most recent dialog; each button press replaces it with a new one.
     */
    private DialogInfo dialogInfo;

    /**
     * With an existing list, it is cleared and refilled in place so the adapter keeps its own list
     * object; with none, the passed list itself is adopted. Every row is then redrawn, since no
     * finer change events are sent.
     */
    public void swapData(ArrayList<ZalleRixApp> zalleRixAppArrayList) {
        if (this.zalleRixAppArrayList != null) {
            this.zalleRixAppArrayList.clear();
            this.zalleRixAppArrayList.addAll(zalleRixAppArrayList);
        } else {
            this.zalleRixAppArrayList = zalleRixAppArrayList;
        }
        notifyDataSetChanged();
    }

    public AppsAdapter(Context context, ArrayList<ZalleRixApp> zalleRixAppArrayList) {
        this.zalleRixAppArrayList = zalleRixAppArrayList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches the cell itself.
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cell_app, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * The icon path is appended to Url.MAIN_URL() after a slash. The commission is shown as the
     * number followed by "% Commission", so 30 gives "30% Commission".
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        ZalleRixApp app = zalleRixAppArrayList.get(position);
        ImageLoader.getInstance().loadNormal(context, Url.MAIN_URL() + "/" + app.getIcon(), myViewHolder.imgIcon);
        myViewHolder.txtAppName.setText(app.getName());
        myViewHolder.txtCommission.setText(app.getCommission() + "% Commission");
        myViewHolder.txtDescription.setText(app.getDescription());

        // Joined as referral URL, slash, app id, then an r_id query parameter carrying the
        // affiliate value from Prefs. The lambda captures this string, so a press copies the link
        // as it was built at bind time.
        String promoLink = app.getReferralUrl() + "/" + app.getId() + "?r_id=" + Prefs.getInstance().getAffiliate(context);
        myViewHolder.btnGetLink.setOnClickListener(view -> {
            // Copied before the dialog appears, so the link is on the clipboard whether or not the
            // user goes on to share it.
            ADText.copy(context, promoLink);
            dialogInfo = new DialogInfo(context,
                    "Link Copied",
                    "Your link is copied to your clipboard.\n\nWould you like to share your referral link right now?",
                    "Yes, Share",
                    "No");
            // The main button shares the app's share text followed by the link on a new line; the
            // other button does nothing.
            dialogInfo.setOnClicked(new DialogInfo.OnClicked() {
                @Override
                public void mainButton() {
                    share(context, app.getShareText() + "\n" + promoLink);
                }

                @Override
                public void otherButton() {

                }
            });
            dialogInfo.show();
        });

        //Hide all different sub panels
        hideAllSubscriptionsViews(myViewHolder);

        //Show the panels and populate with data
        showAndPopulateSubscriptionViews(myViewHolder, position);
    }

    /**
     * Sends plain text with ACTION_SEND inside a chooser titled "Share", so the user picks the
     * target app each time.
     */
    private void share(Context context, String shareText) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        sendIntent.setType("text/plain");
        Intent shareIntent = Intent.createChooser(sendIntent, "Share");
        context.startActivity(shareIntent);
    }

    /**
     * Holders are recycled, so without this reset a cell that showed four subscriptions would keep
     * stale panels when rebound to an app with fewer.
     */
    private void hideAllSubscriptionsViews(MyViewHolder myViewHolder) {
        myViewHolder.linearLayoutSub1.setVisibility(View.GONE);
        myViewHolder.linearLayoutSub2.setVisibility(View.GONE);
        myViewHolder.linearLayoutSub3.setVisibility(View.GONE);
        myViewHolder.linearLayoutSub4.setVisibility(View.GONE);
    }

    /**
     * Re-reads the app by position rather than taking it as a parameter, so the position must be
     * valid exactly as in onBindViewHolder.
     */
    private void showAndPopulateSubscriptionViews(MyViewHolder myViewHolder, int position) {
        ZalleRixApp app = zalleRixAppArrayList.get(position);
        int numberOfSubscriptions = app.getSubscriptions().size();
        ZalleRixSubscription zalleRixSubscription1 = null;
        ZalleRixSubscription zalleRixSubscription2 = null;
        ZalleRixSubscription zalleRixSubscription3 = null;
        ZalleRixSubscription zalleRixSubscription4 = null;
        
        // Counts 1 to 4 fill that many slots in list order. A count of 0, or any count not listed,
        // leaves all four slots null and shows no panel. getSubscriptions() must not be null.
        switch (numberOfSubscriptions) {
            case 0:
                //Do nothing
                break;
            case 1:
                zalleRixSubscription1 = app.getSubscriptions().get(0);
                break;
            case 2:
                zalleRixSubscription1 = app.getSubscriptions().get(0);
                zalleRixSubscription2 = app.getSubscriptions().get(1);
                break;
            case 3:
                zalleRixSubscription1 = app.getSubscriptions().get(0);
                zalleRixSubscription2 = app.getSubscriptions().get(1);
                zalleRixSubscription3 = app.getSubscriptions().get(2);
                break;
            case 4:
                zalleRixSubscription1 = app.getSubscriptions().get(0);
                zalleRixSubscription2 = app.getSubscriptions().get(1);
                zalleRixSubscription3 = app.getSubscriptions().get(2);
                zalleRixSubscription4 = app.getSubscriptions().get(3);
                break;
        }

        // Each filled slot makes its panel visible and shows the name, the price after "$", and
        // the earning from calculateUserEarning at the app's commission.
        if (zalleRixSubscription1 != null){
            myViewHolder.linearLayoutSub1.setVisibility(View.VISIBLE);
            myViewHolder.txtSub1Type.setText(zalleRixSubscription1.getName());
            myViewHolder.txtSub1Price.setText("$" + zalleRixSubscription1.getPrice());
            myViewHolder.txtRef1Price.setText("$" + calculateUserEarning(zalleRixSubscription1.getPrice(), app.getCommission()));
        }

        if (zalleRixSubscription2 != null){
            myViewHolder.linearLayoutSub2.setVisibility(View.VISIBLE);
            myViewHolder.txtSub2Type.setText(zalleRixSubscription2.getName());
            myViewHolder.txtSub2Price.setText("$" + zalleRixSubscription2.getPrice());
            myViewHolder.txtRef2Price.setText("$" + calculateUserEarning(zalleRixSubscription2.getPrice(), app.getCommission()));
        }

        if (zalleRixSubscription3 != null){
            myViewHolder.linearLayoutSub3.setVisibility(View.VISIBLE);
            myViewHolder.txtSub3Type.setText(zalleRixSubscription3.getName());
            myViewHolder.txtSub3Price.setText("$" + zalleRixSubscription3.getPrice());
            myViewHolder.txtRef3Price.setText("$" + calculateUserEarning(zalleRixSubscription3.getPrice(), app.getCommission()));
        }

        if (zalleRixSubscription4 != null){
            myViewHolder.linearLayoutSub4.setVisibility(View.VISIBLE);
            myViewHolder.txtSub4Type.setText(zalleRixSubscription4.getName());
            myViewHolder.txtSub4Price.setText("$" + zalleRixSubscription4.getPrice());
            myViewHolder.txtRef4Price.setText("$" + calculateUserEarning(zalleRixSubscription4.getPrice(), app.getCommission()));
        }
    }

    /**
     * Earning is price × commission percent × 0.7, rounded to two decimals. For price 9.99 at
     * commission 40: 9.99 × 0.4 × 0.7 = 2.7972. That is not whole, so it formats as "2.80" and
     * returns 2.8.
     */
    private double calculateUserEarning(double referralPrice, double commission) {
        Double price = referralPrice * (commission/100) * .7;
        String resultPrice;

        // intValue truncates toward zero. The comparison unboxes price, so 20 at 50% gives 7.0,
        // which equals 7 and skips formatting.
        int wholePrice = price.intValue();
        if (price == wholePrice) {
            resultPrice = String.valueOf(wholePrice);
        } else {
            Locale locale = Locale.getDefault();
            DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance(locale);
            // The default locale's symbols may use a comma, which Double.parseDouble below cannot
            // read, so the separator is forced to a dot.
            decimalFormatSymbols.setDecimalSeparator('.');
            // Likewise forces ASCII digits, which parseDouble reads, in locales with other digits.
            decimalFormatSymbols.setZeroDigit('0');
            // "#.00" always writes two fraction digits and drops the leading zero below 1, so 0.42
            // becomes ".42", which parseDouble still accepts. Rounding follows DecimalFormat's
            // default half-even mode.
            DecimalFormat df = new DecimalFormat("#.00", decimalFormatSymbols);
            resultPrice = df.format(price);
        }

        // The formatted text is parsed back so the caller receives a double.
        return Double.parseDouble(resultPrice);
    }

    @Override
    public int getItemCount() {
        return zalleRixAppArrayList.size();
    }

    /**
     * Looks up every view of a cell once, when it is created, so binds reuse these references
     * instead of searching the layout again. Each numbered group of four matches subscription
     * slots 1 to 4.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgIcon;
        final TextView txtAppName, txtCommission, txtDescription;
        final Button btnGetLink;
        final LinearLayout linearLayoutSub1, linearLayoutSub2, linearLayoutSub3, linearLayoutSub4;
        final TextView txtSub1Type, txtSub2Type, txtSub3Type, txtSub4Type;
        final TextView txtSub1Price, txtSub2Price, txtSub3Price, txtSub4Price;
        final TextView txtRef1Price, txtRef2Price, txtRef3Price, txtRef4Price;
        final TextView txtRef1, txtRef2, txtRef3, txtRef4;

        MyViewHolder(View itemView) {
            super(itemView);

            imgIcon = itemView.findViewById(R.id.img_icon);
            txtAppName = itemView.findViewById(R.id.txt_app_name);
            txtCommission = itemView.findViewById(R.id.txt_commission);
            txtDescription = itemView.findViewById(R.id.txt_description);
            btnGetLink = itemView.findViewById(R.id.btn_get_link);

            // These four containers are the panels toggled by hideAllSubscriptionsViews and
            // showAndPopulateSubscriptionViews.
            linearLayoutSub1 = itemView.findViewById(R.id.linearLayout_sub_1);
            linearLayoutSub2 = itemView.findViewById(R.id.linearLayout_sub_2);
            linearLayoutSub3 = itemView.findViewById(R.id.linearLayout_sub_3);
            linearLayoutSub4 = itemView.findViewById(R.id.linearLayout_sub_4);

            txtSub1Type = itemView.findViewById(R.id.txt_sub_1_type);
            txtSub2Type = itemView.findViewById(R.id.txt_sub_2_type);
            txtSub3Type = itemView.findViewById(R.id.txt_sub_3_type);
            txtSub4Type = itemView.findViewById(R.id.txt_sub_4_type);

            txtSub1Price = itemView.findViewById(R.id.txt_sub_1_price);
            txtSub2Price = itemView.findViewById(R.id.txt_sub_2_price);
            txtSub3Price = itemView.findViewById(R.id.txt_sub_3_price);
            txtSub4Price = itemView.findViewById(R.id.txt_sub_4_price);

            txtRef1Price = itemView.findViewById(R.id.txt_ref_1_price);
            txtRef2Price = itemView.findViewById(R.id.txt_ref_2_price);
            txtRef3Price = itemView.findViewById(R.id.txt_ref_3_price);
            txtRef4Price = itemView.findViewById(R.id.txt_ref_4_price);

            txtRef1 = itemView.findViewById(R.id.txt_ref_1);
            txtRef2 = itemView.findViewById(R.id.txt_ref_2);
            txtRef3 = itemView.findViewById(R.id.txt_ref_3);
            txtRef4 = itemView.findViewById(R.id.txt_ref_4);
        }
    }
}
