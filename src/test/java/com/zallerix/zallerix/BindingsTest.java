/*
 * Checks the generated view bindings against their layouts. Each binding field must be the very
 * view that findViewById returns for its id, and bind must fail with a message that names the
 * missing id. Every binding is inflated from a LayoutInflater taken from an opened SignupActivity,
 * so inflation runs in a real activity context.
 */
package com.zallerix.zallerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zallerix.zallerix.activity.SignupActivity;
import com.zallerix.zallerix.databinding.CellAppBinding;
import com.zallerix.zallerix.databinding.CellReferralBinding;
import com.zallerix.zallerix.databinding.CellWithdrawBinding;
import com.zallerix.zallerix.databinding.DialogEdittextBinding;
import com.zallerix.zallerix.databinding.DialogInfoBinding;
import com.zallerix.zallerix.databinding.DialogProgressSBinding;
import com.zallerix.zallerix.databinding.DialogRateBinding;
import com.zallerix.zallerix.databinding.InfoSliderBinding;
import com.zallerix.zallerix.databinding.ToastLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each view binding inflates its layout and finds every view it names. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own freshly opened
     * SignupActivity behind this inflater.
     */
    private final LayoutInflater inflater =
            LayoutInflater.from(ScreensTest.open(SignupActivity.class));

    @Test
    public void everyBindingBindsItsLayout() {
        CellAppBinding app = CellAppBinding.inflate(inflater);
        // assertSame is used rather than assertEquals because the field must hold the same view
        // object the layout contains, not merely an equal one.
        assertSame(app.imgIcon, app.getRoot().findViewById(R.id.img_icon));
        assertSame(app.txtRef4Price, app.getRoot().findViewById(R.id.txt_ref_4_price));
        assertNotNull(app.imageView);
        CellReferralBinding referral = CellReferralBinding.inflate(inflater);
        assertSame(referral.txtStatus, referral.getRoot().findViewById(R.id.txt_status));
        CellWithdrawBinding withdraw = CellWithdrawBinding.inflate(inflater);
        assertSame(withdraw.txtDateUpdated, withdraw.getRoot().findViewById(R.id.txt_date_updated));
        DialogEdittextBinding edittext = DialogEdittextBinding.inflate(inflater);
        assertSame(edittext.edittext2, edittext.getRoot().findViewById(R.id.edittext2));
        DialogInfoBinding info = DialogInfoBinding.inflate(inflater);
        assertSame(info.btnOther, info.getRoot().findViewById(R.id.btn_other));
        // The progress layout is only checked for a root, since no named view of it is asserted
        // here.
        assertNotNull(DialogProgressSBinding.inflate(inflater).getRoot());
        DialogRateBinding rate = DialogRateBinding.inflate(inflater);
        assertSame(rate.btnRateStar5, rate.getRoot().findViewById(R.id.btn_rate_star_5));
        InfoSliderBinding slider = InfoSliderBinding.inflate(inflater);
        assertSame(slider.txtBody, slider.getRoot().findViewById(R.id.txt_body));
        ToastLayoutBinding toast = ToastLayoutBinding.inflate(inflater);
        // The toast layout's root is itself the customToastContainer field.
        assertSame(toast.getRoot(), toast.customToastContainer);
        assertSame(toast.toastText, toast.getRoot().findViewById(R.id.toast_text));
    }

    @Test
    public void inflateAttachesToItsParentWhenAsked() {
        FrameLayout parent = new FrameLayout(inflater.getContext());
        DialogInfoBinding info = DialogInfoBinding.inflate(inflater, parent, true);
        // With attachToParent set to true, the inflated root is added to parent, and it is added
        // exactly once.
        assertSame(parent, info.getRoot().getParent());
        assertEquals(1, parent.getChildCount());
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        LinearLayout empty = new LinearLayout(inflater.getContext());
        try {
            // An empty LinearLayout holds none of the layout's ids, so bind throws a
            // NullPointerException whose message ends with the missing view's id name.
            ToastLayoutBinding.bind(empty);
            fail();
        } catch (NullPointerException expected) {
            assertTrue(expected.getMessage().endsWith("id/toast_text"));
        }
        try {
            CellAppBinding.bind(empty);
            fail();
        } catch (NullPointerException expected) {
            // For CellAppBinding the id reported is btn_get_link, although img_icon and the other
            // views are missing from the empty layout too.
            assertTrue(expected.getMessage().endsWith("id/btn_get_link"));
        }
    }
}
