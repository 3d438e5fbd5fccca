package com.ixvifen.familiasv2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.enums.MySpaceOptionsEnum;
import com.ixvifen.familiasv2.fragment.ChildOptionsFragment;
import com.ixvifen.familiasv2.loginSME.repository.UserRepositoryImpl;
import com.ixvifen.familiasv2.notifications.SMNotificationModel;
import com.ixvifen.familiasv2.utils.AuthorizationHelper;
import com.ixvifen.familiasv2.utils.OutlookHelper;
import com.ixvifen.familiasv2.utils.SPHelper;
import com.ixvifen.familiasv2.utils.SPHelperUrl;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;

/** What a user does on the home screen after signing in: the home list, a child's module tab, the drawers. */
public final class Home {
    public final MainActivity_ activity;

    Home(MainActivity_ activity) {
        this.activity = activity;
    }

    /** As on a new install: the app's singletons outlive Robolectric's application of the previous test. */
    public static void freshInstall() {
        settle();
        Context context = ApplicationProvider.getApplicationContext();
        SPHelper.getInstance(context).clean();
        SPHelperUrl.getInstance(context).clean();
        OutlookHelper.clear();
        AuthorizationHelper.clearInstance();
        Calls.clearRetrofitVariables();
        UserRepositoryImpl.UserRepositoryManager.setMMessengerToken(null);
        UserRepositoryImpl.UserRepositoryManager.setMHasMessengerData(null);
        SMNotificationModel.removeInstance();
    }

    /** Signs in with the school's page and waits for the home list to show the given text. */
    public static Home signIn(SignInFlow flow, String user, String password, String shows) throws Exception {
        return of(Robolectric.buildActivity(MainActivity_.class, flow.signIn(user, password)).setup().get(), shows);
    }

    /** The home screen once its list shows the given text. */
    public static Home of(MainActivity_ activity, String shows) {
        Home home = new Home(activity);
        SignInFlow.waitUntil("the home list", () -> home.texts(R.id.fl_main_activity_container).contains(shows));
        return home;
    }

    public List<String> texts(int id) {
        return SignInTest.texts(activity.findViewById(id));
    }

    /** The fragment the main container shows. */
    public Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_main_activity_container);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the app runs no code and no network call off the main thread, and runs what they
     * posted: a test's background work ends in that test, and posts nothing into the next one.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 10000;
        for (int quiet = 0; quiet < 2 && System.currentTimeMillis() < end; ) {
            idle();
            quiet = working() ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    private static boolean working() {
        Thread self = Thread.currentThread();
        return Thread.getAllStackTraces().entrySet().stream().anyMatch(t -> t.getKey() != self && Arrays.stream(t.getValue())
                .anyMatch(f -> f.getClassName().startsWith("com.ixvifen.familiasv2.") || f.getClassName().equals("okhttp3.internal.connection.RealCall$AsyncCall")));
    }

    /** The screen draws frames until the drawers' slide ends (Robolectric draws none by itself). */
    public static void drawFrames(android.app.Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            decor.draw(canvas);
        }
    }

    public View openDrawer(int button, int drawer) {
        SignInFlow.tap(activity.findViewById(button));
        drawFrames(activity);
        return activity.findViewById(drawer);
    }

    public void tapMySpaceRow(MySpaceOptionsEnum option) {
        View menu = openDrawer(R.id.btn_menu_my_space, R.id.menu_my_space);
        SignInFlow.waitUntil("the row " + option, () -> menu.findViewWithTag(option) != null);
        SignInFlow.tap(menu.findViewWithTag(option));
        idle();
    }

    /** Taps a module (as TabPagerAdapter names it, e.g. "CIRCULARES") of the child in the home list's group. */
    public ChildOptionsFragment openChildModule(int child, String module) {
        ExpandableListView list = activity.findViewById(R.id.list_children);
        expand(list, child);
        int index = 0;
        while (!module.equals(list.getExpandableListAdapter().getChild(child, index))) index++;
        SignInFlow.tapRow(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(child, index)));
        idle();
        assertTrue("the child's options", shown() instanceof ChildOptionsFragment);
        return (ChildOptionsFragment) shown();
    }

    /** Taps the child's row in the home list unless its options already show. */
    public static void expand(ExpandableListView list, int child) {
        if (!list.isGroupExpanded(child)) {
            SignInFlow.tapRow(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(child)));
            idle();
        }
    }

    /** The fragment of the tab that the child's options show now. */
    public static Fragment currentTab(ChildOptionsFragment options) {
        Fragment[] tab = new Fragment[1];
        SignInFlow.waitUntil("the current tab", () -> (tab[0] = options.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.isMenuVisible() && f.getView() != null).findFirst().orElse(null)) != null);
        return tab[0];
    }
}
