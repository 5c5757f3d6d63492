/*
 * Drives three screens under Robolectric that the tests open directly, feeding each its input
 * through a sticky EventBus event or an intent extra. The tests then check what the screen shows
 * or which intent it starts next. Each sticky event posted here is either taken off the bus by the
 * screen or removed by the test, so it cannot leak into the next test.
 */
package com.dorlania.cglandloard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;
import app.core.NumberUtils;
import app.data.holder.ItemCosts;
import com.dorlania.cglandloard.page.CGTakePhotoActivity;
import com.dorlania.cglandloard.page.RentDetailActivity;
import com.dorlania.cglandloard.page.ShowImageActivity;
import java.util.Calendar;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The screens nothing in the app starts: rent detail, photo source picker and photo taking. */
public class RestTest extends AppTest {

    /** The rent detail shows this month's costs from the sticky ItemCosts, then from the server on refresh. */
    @Test
    public void rentDetailShowsCostsFromEventAndRefresh() throws Exception {
        loginAsLandlord();
        ItemCosts costs = new ItemCosts();
        Object[] month = new Object[12];
        java.util.Arrays.fill(month, 1.0);
        // Each field gets its own copy of the array, so a change made through one field cannot
        // reach the others.
        costs.setRent(month.clone());
        costs.setWater(month.clone());
        costs.setPower(month.clone());
        costs.gas = month.clone();
        costs.garbage = month.clone();
        // Posted as sticky before the activity is built, so the screen still finds the costs when
        // it subscribes during setup.
        EventBus.getDefault().postSticky(costs);
        ActivityController<RentDetailActivity> screen = Robolectric.buildActivity(RentDetailActivity.class).setup();
        RentDetailActivity activity = screen.get();
        TextView all = activity.findViewById(R.id.all);
        waitFor(() -> all.getText().toString().equals(NumberUtils.format(5.0)));
        // Removed once the total shows, so this ItemCosts does not reach later screens or tests.
        EventBus.getDefault().removeStickyEvent(costs);

        activity.findViewById(R.id.refresh).performClick();
        // A non-null home data marks the refresh reply as arrived; the rent text is read only
        // after that.
        waitFor(() -> activity.getHomeData() != null);
        // Calendar.MONTH counts from 0 for January, the same indexing the monthly rent list uses,
        // so index i picks this month's rent.
        int i = Calendar.getInstance().get(Calendar.MONTH);
        assertEquals(NumberUtils.format(activity.getHomeData().getViewDatas().get(0).getMainRentArr().get(i)),
                ((TextView) activity.findViewById(R.id.rent)).getText().toString());
        // Runs the activity to destroy so it does not stay alive past the test.
        screen.pause().stop().destroy();
    }

    /** The picker takes the sticky Bitmap; 拍照 closes it and starts the photo screen with way 0. */
    @Test
    public void showImageCameraStartsTakePhoto() throws Exception {
        // A 4×4 bitmap is just enough for a valid Bitmap event; its pixels are never checked.
        EventBus.getDefault().postSticky(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        ActivityController<ShowImageActivity> screen = Robolectric.buildActivity(ShowImageActivity.class).setup();
        ShowImageActivity picker = screen.get();
        // The sticky event turning null shows that the picker has taken the bitmap off the bus.
        waitFor(() -> EventBus.getDefault().getStickyEvent(Bitmap.class) == null);
        picker.findViewById(R.id.camera).performClick();
        assertTrue(picker.isFinishing());
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(CGTakePhotoActivity.class.getName(), next.getComponent().getClassName());
        // The -1 default makes a missing "way" extra fail the check instead of passing as 0.
        assertEquals(0, next.getIntExtra("way", -1));
        screen.pause().stop().destroy();
    }

    /** The photo screen opened for the album (way 1), with the permissions granted, asks for an image. */
    @Test
    public void takePhotoFromAlbumOpensGallery() {
        // Both permissions are granted before launch, so the album path runs without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CGTakePhotoActivity.class).putExtra("way", 1);
        CGTakePhotoActivity take = Robolectric.buildActivity(CGTakePhotoActivity.class, intent).setup().get();
        // The gallery is opened for a result, so it is read from the started-for-result queue
        // rather than the plain one.
        Intent pick = shadowOf(take).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
    }

}
