/*
 * Robolectric tests that drive the app's screens against Backend, a local HTTP server that is
 * started before each test and stopped after it. Steps that wait on the network go through
 * idleUntil, which runs the main looper while worker threads finish. next reads the activities
 * that a screen has started, so navigation can be checked without running the target screen. Tests
 * that stop the server first exercise the paths where a request fails.
 */
package com.vallelor.dangao;

import static com.vallelor.dangao.StartApp.idleUntil;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.widget.*;

import backend.Backend;
import com.ixnemex.sdjlw.R;
import com.sun.net.httpserver.HttpServer;
import com.vallelor.dangao.basetools.*;
import com.vallelor.dangao.main.MainActivity;
import com.vallelor.dangao.pagerloading.ViewPagerLoadingActivity;
import com.vallelor.dangao.shengri.*;
import com.vallelor.dangao.youhuiquan.GetYouHuiQuanActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * A new server per test, so the set of phones that already have a coupon starts empty every
     * time.
     */
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Removes and returns the oldest recorded start; if nothing was started, this throws
     * NullPointerException.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startScreenShowsBannersAndButtonOpensMainScreen() throws Exception {
        Activity start = setupActivity(ViewPagerLoadingActivity.class);
        ViewPager pager = start.findViewById(R.id.viewpager_loading);
        // Waits until the first page is attached and its image has been decoded off the main
        // thread and posted back.
        idleUntil(() -> pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() != null);
        assertEquals(1, pager.getAdapter().getCount());
        start.findViewById(R.id.bn_liji_shiyong).performClick();
        assertEquals(MainActivity.class.getName(), next(start));
        assertTrue(start.isFinishing());
        // Real time passes without idling the looper; afterwards, no further start may have been
        // queued behind the click's.
        Thread.sleep(3500);
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void failedBannerRequestClosesDialogAndLeavesPagerEmpty() throws Exception {
        // With the server gone, the banner request fails with a connection error.
        server.stop(0);
        Activity start = setupActivity(ViewPagerLoadingActivity.class);
        // The dialog shown while loading must be closed by the failure callback.
        Dialog dialog = ShadowAlertDialog.getLatestDialog();
        idleUntil(() -> !dialog.isShowing());
        // A null adapter shows that the failure path never built any pages.
        assertNull(((ViewPager) start.findViewById(R.id.viewpager_loading)).getAdapter());
    }

    @Test
    public void mainScreenButtonsOpenTheirScreens() {
        Activity main = setupActivity(MainActivity.class);
        main.findViewById(R.id.bn_main_shengri).performClick();
        assertEquals(ShengRiActivity.class.getName(), next(main));
        main.findViewById(R.id.bn_main_youhuiquan).performClick();
        assertEquals(GetYouHuiQuanActivity.class.getName(), next(main));
    }

    @Test
    public void birthdayCellsToastPositionAndLastOpensAddDialogEachTime() {
        GridView grid = setupActivity(ShengRiActivity.class).findViewById(R.id.gv_shengri_top);
        // A middle cell toasts its own position, so position 2 shows "2".
        grid.performItemClick(null, 2, 2);
        assertEquals("2", getTextOfLatestToast());
        // Two rounds check that the add dialog opens again after being cancelled.
        for (int i = 0; i < 2; i++) {
            grid.performItemClick(null, 7, 7);
            assertEquals("添加", getTextOfLatestToast());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            // The name field proves that the add-birthday layout was inflated into the dialog.
            assertNotNull(dialog.findViewById(R.id.et_addsr_name));
            dialog.cancel();
        }
    }

    @Test
    public void birthdayScreenOpensRemindersAndDetailsAndGoesBack() throws Exception {
        Activity activity = setupActivity(ShengRiActivity.class);
        activity.findViewById(R.id.tv_add_duanxin).performClick();
        // A second click checks that the reminder dialog can be reopened; only the latest dialog
        // is inspected.
        activity.findViewById(R.id.tv_add_duanxin).performClick();
        GridView reminders = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.mgv_add_duanxin);
        // Waits for the reminder grid to lay out ten cells.
        idleUntil(() -> reminders.getChildCount() == 10);
        activity.findViewById(R.id.ll_top_my).performClick();
        assertEquals(ShengRiDetailsActivity.class.getName(), next(activity));
        activity.findViewById(R.id.iv_back_shengri).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Types a number, taps the button and waits for that exact toast, failing after idleUntil's
     * limit.
     */
    private static void getCoupon(Activity activity, String phone, String toast) throws Exception {
        ((EditText) activity.findViewById(R.id.et_get_phone)).setText(phone);
        activity.findViewById(R.id.bn_get_phone).performClick();
        idleUntil(() -> toast.equals(getTextOfLatestToast()));
    }

    @Test
    public void couponGoesOncePerGoodNumber() throws Exception {
        Activity activity = setupActivity(GetYouHuiQuanActivity.class);
        getCoupon(activity, "13812345678", "领取成功");
        // The server remembers the first number, so the same number gets 已领取过 the second time.
        getCoupon(activity, "13812345678", "已领取过");
        // Ten digits fail the local check, with no request expected.
        getCoupon(activity, "1381234567", "号码输入不正确");
        // The pause and the final idle let any late toast appear, so exactly three means each tap
        // showed one toast.
        Thread.sleep(300);
        idleUntil(() -> true);
        assertEquals(3, ShadowToast.shownToastCount());
        activity.findViewById(R.id.iv_getyhq_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedCouponRequestToasts() throws Exception {
        server.stop(0);
        // With no server, the request fails and the screen shows 网络请求失败.
        getCoupon(setupActivity(GetYouHuiQuanActivity.class), "13812345678", "网络请求失败");
    }

    @Test
    public void mobileNumbersFollowTheirRule() {
        assertTrue(HuaStringTools.isMobileNO("19912345678"));
        // Cases in order: a second digit of 2, twelve digits, a letter, and the empty string.
        for (String bad : new String[] {"12912345678", "139123456789", "1391234567a", ""}) {
            assertFalse(bad, HuaStringTools.isMobileNO(bad));
        }
    }
}
