/*
 * Shows a paged introduction with four indicator dots, turns its pages on its own every five
 * seconds, and closes when Get Started is pressed. A java.util.Timer fires on a background thread,
 * so each tick posts updateRunnable to the main looper, where the pager is moved. onPageSelected
 * keeps currentPage and the dots in step with the page shown, whether it was swiped or moved by
 * the timer. onDestroy cancels the timer so that no more ticks are posted once the screen is gone.
 */
package com.zallerix.zallerix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.zallerix.zallerix.R;
import com.zallerix.zallerix.adapter.InfoSliderAdapter;

import java.util.Timer;
import java.util.TimerTask;

public class InfoActivity extends AppCompatActivity {

    Button btnGetStarted;
    private ViewPager slideViewPager;
    ImageView imgSelectPage1,imgSelectPage2,imgSelectPage3,imgSelectPage4;
    private Timer timer;
    private int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        btnGetStarted = findViewById(R.id.btn_get_started);
        // Dispatches a back press, so the button leaves this screen the same way the back key
        // would.
        btnGetStarted.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        initSlider();
    }

    private void initSlider() {
        imgSelectPage1 = findViewById(R.id.img_select_1);
        imgSelectPage2 = findViewById(R.id.img_select_2);
        imgSelectPage3 = findViewById(R.id.img_select_3);
        imgSelectPage4 = findViewById(R.id.img_select_4);
        slideViewPager = findViewById(R.id.info_pager);
        InfoSliderAdapter viewPagerAdapter = new InfoSliderAdapter(this);
        slideViewPager.setAdapter(viewPagerAdapter);
        slideViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager indexes start at 0 and dots at 1, so selecting page 2 lights the third
                // dot.
                togglePageSelector(position + 1);
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Auto start of viewpager
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // setCurrentItem must run on the UI thread and not on the timer thread, which is
                // why the runnable is posted to the main looper.
                Handler handler = new Handler(getMainLooper());
                handler.post(updateRunnable);
            }
        };
        // The first tick comes after 5000 ms, and one follows every 5000 ms after that.
        timer.schedule(task,5000,5000);
    }

    /**
     * Resets all four dots first and then lights the one for position. A position outside 1 to 4,
     * such as 5 for pager index 4, leaves all four unlit.
     */
    private void togglePageSelector(int position){
        imgSelectPage1.setImageDrawable(ContextCompat
                .getDrawable(getApplicationContext(),R.drawable.icon_deselected));
        imgSelectPage2.setImageDrawable(ContextCompat
                .getDrawable(getApplicationContext(),R.drawable.icon_deselected));
        imgSelectPage3.setImageDrawable(ContextCompat
                .getDrawable(getApplicationContext(),R.drawable.icon_deselected));
        imgSelectPage4.setImageDrawable(ContextCompat
                .getDrawable(getApplicationContext(),R.drawable.icon_deselected));
        switch (position){
            case 1:
                imgSelectPage1.setImageDrawable(ContextCompat
                        .getDrawable(getApplicationContext(),R.drawable.icon_selected));
                break;
            case 2:
                imgSelectPage2.setImageDrawable(ContextCompat
                        .getDrawable(getApplicationContext(),R.drawable.icon_selected));
                break;
            case 3:
                imgSelectPage3.setImageDrawable(ContextCompat
                        .getDrawable(getApplicationContext(),R.drawable.icon_selected));
                break;
            case 4:
                imgSelectPage4.setImageDrawable(ContextCompat
                        .getDrawable(getApplicationContext(),R.drawable.icon_selected));
                break;
        }
    }

    private final Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            // The counter wraps back to the first page once it reaches 7. It is raised before the
            // page is set, because onPageSelected sets it to the page shown.
            if(currentPage == 7){
                currentPage = -1;
            }
            // With currentPage at 3 this scrolls to index 4, and onPageSelected then sets
            // currentPage to 4. From 7 the next page shown is 0.
            slideViewPager.setCurrentItem(++currentPage,true);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer is set in initSlider. cancel stops future ticks, and purge drops the cancelled
        // task from the timer's queue.
        if(timer != null){
            timer.cancel();
            timer.purge();
        }
    }
}
