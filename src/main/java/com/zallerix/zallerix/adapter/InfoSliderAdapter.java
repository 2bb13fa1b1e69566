/*
 * Supplies the pages of a ViewPager introduction slider: four pages, each inflated from
 * info_slider and filled with an icon, a title and a body text taken from three arrays at the
 * page's index. Each page's view is itself the key object the pager tracks, and this adapter adds
 * it to and removes it from the container.
 */
package com.zallerix.zallerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.zallerix.zallerix.R;

public class InfoSliderAdapter extends PagerAdapter {

    Context context;
    LayoutInflater layoutInflater;

    /**
     * The three arrays are parallel, with index i of each forming page i. They must stay the same
     * length, because getCount reads only this one.
     */
    public int[] slider_images = {
            R.drawable.icon_choose,
            R.drawable.icon_link,
            R.drawable.icon_promote,
            R.drawable.icon_commission
    };

    public String[] slider_title = {
            "Discover Apps to Promote",
            "Generate Your Promo Link",
            "Begin Promoting the App",
            "Earn Commissions"
    };

    public String[] slider_body = {
            "Explore and select your preferred app to promote. It's your choice!",
            "Create your unique promotional link with a simple click. It's as easy as that.",
            "Kickstart your app promotion by sharing it on your social media or sending it to your friends.",
            "Earn a commission whenever someone starts a subscription using your promo link. It's a win-win!"
    };

    public InfoSliderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return slider_images.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the inflated view itself as
        // the page key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The inflater is fetched again on every page creation and stored in the field.
        layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.info_slider, container, false);

        ImageView imageView = view.findViewById(R.id.img_icon);
        TextView txtTitle = view.findViewById(R.id.txt_title);
        TextView txtBody = view.findViewById(R.id.txt_body);

        imageView.setImageDrawable(ContextCompat.getDrawable(context, slider_images[position]));
        txtTitle.setText(slider_title[position]);
        txtBody.setText(slider_body[position]);
        // The adapter adds the page to the container itself, because the view was inflated with
        // attach set to false.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires the root of info_slider to be a RelativeLayout; any other root type
        // throws ClassCastException here.
        container.removeView((RelativeLayout) object);
    }
}
