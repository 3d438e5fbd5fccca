/*
 * Signs in through SignInFlow's fake server, builds MainActivity_ from the intent that sign-in
 * ends with, and drives the home screen through Home's helpers. Each test checks both what is
 * shown and what the app sends out. Outgoing navigation is read from Robolectric's record of
 * started activities instead of being launched. Other installed apps are simulated by registering
 * ResolveInfo entries with the shadow package manager. Tests edit the server's JSON state
 * directly: before sign-in to seed a case, or during a test to mimic a change made elsewhere. They
 * also read that state back to confirm saves. start resets the app's singletons, and stop ends the
 * flow.
 */
package com.ixvifen.familiasv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvifen.familiasv2.dialog.LogoutDialog;
import com.ixvifen.familiasv2.dialog.OutlookNotInstalledDialog;
import com.ixvifen.familiasv2.enums.MySpaceOptionsEnum;
import com.ixvifen.familiasv2.fragment.ChildOptionsFragment;
import com.ixvifen.familiasv2.fragment.ChildrenFragment;
import com.ixvifen.familiasv2.fragment.tabPager.schoolInfo.SchoolInfoFragment;
import com.ixvifen.familiasv2.interfaces.ContadorListenerId;
import com.ixvifen.familiasv2.interfaces.IContadorListener;
import com.ixvifen.familiasv2.loginSME.LoginSMEActivity;
import com.ixvifen.familiasv2.utils.MensajeriaSendDataHelper;
import com.ixvifen.familiasv2.utils.OutlookHelper;
import com.ixvifen.familiasv2.utils.SPHelper;
import com.ixvifen.familiasv2.utils.SPHelperUrl;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import org.joda.time.LocalDateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home and My space from MainActivity_ after signing in, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Package id of the separate messaging app. Its store page is opened while no launcher
     * activity is registered for it.
     */
    private static final String MESSAGING_APP = "com.smeducamos.Educhat";
    private SignInFlow flow;
    private Home screen;
    /**
     * The same object as screen.activity, replaced on each signIn.
     */
    private MainActivity_ home;

    @Before
    public void start() throws Exception {
        Home.freshInstall();
        flow = new SignInFlow();
    }

    private void signIn(String user, String password) throws Exception {
        // A parent's home list counts as ready once it shows 8, and a staff member's once it shows
        // Avisos.
        screen = Home.signIn(flow, user, password, user.equals("padre") ? "8" : "Avisos");
        home = screen.activity;
    }

    /**
     * Users are indexed as seeded: 0 is the parent and 1 the staff member, as the tests use them.
     */
    private JsonObject seedUser(int index) {
        return flow.server.state().data().getAsJsonArray("users").get(index).getAsJsonObject();
    }

    @After
    public void stop() {
        flow.stop();
    }

    private List<String> texts(int id) {
        return screen.texts(id);
    }

    private Fragment shown() {
        return screen.shown();
    }

    private static void idle() {
        Home.idle();
    }

    private View openDrawer(int button, int drawer) {
        return screen.openDrawer(button, drawer);
    }

    private void tapMySpaceRow(MySpaceOptionsEnum option) {
        screen.tapMySpaceRow(option);
    }

    /**
     * Takes the oldest started intent that no call has read yet, or null, so each call consumes
     * one intent.
     */
    private Intent nextStarted() {
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void parentOpensAChildsModuleOnItsTabAndSwitchesChild() throws Exception {
        signIn("padre", "padre1234");
        ChildOptionsFragment options = screen.openChildModule(0, "CIRCULARES");
        // The pager index of the module's tab, kept to check that switching child stays on the
        // same tab.
        int circulares = ((ViewPager) options.requireView().findViewById(R.id.view_pager)).getCurrentItem();
        assertEquals("CircularesFragment_", Home.currentTab(options).getClass().getSimpleName());
        List<String> tabs = SignInTest.texts(options.requireView().findViewById(R.id.tab_layout));
        // Tab titles carry their counters in brackets. A tab with nothing to count, such as
        // Horario, shows none.
        assertTrue(tabs.toString(), tabs.contains("Circulares (1)") && tabs.contains("Calificaciones (2)") && tabs.contains("Horario"));
        assertEquals("Lucía", ((TextView) home.findViewById(R.id.tv_child_name)).getText().toString());
        assertTrue(home.findViewById(R.id.img_close_custom_dialog).isShown());

        // child_data opens the kids menu, which lists both children.
        SignInFlow.tap(home.findViewById(R.id.child_data));
        idle();
        ListView kids = home.findViewById(R.id.kids_menu_list);
        assertEquals(2, kids.getCount());
        SignInFlow.tapRow(kids, 1);
        idle();
        assertEquals("Pablo", ((TextView) home.findViewById(R.id.tv_child_name)).getText().toString());
        // The shown fragment is looked up again because switching child may replace it, and its
        // pager must still be at the saved index.
        assertEquals(circulares, ((ViewPager) shown().requireView().findViewById(R.id.view_pager)).getCurrentItem());
        assertFalse(kids.isShown());

        SignInFlow.tap(home.findViewById(R.id.img_close_custom_dialog));
        idle();
        assertTrue(shown() instanceof ChildrenFragment);
        assertTrue(texts(R.id.fl_main_activity_container).containsAll(List.of("Lucía", "Pablo")));

        // Someone reads Lucía's circular elsewhere; a pull-to-refresh after the counters' cache expired shows it.
        flow.server.state().data().getAsJsonArray("children").get(0).getAsJsonObject().getAsJsonObject("modules")
                .getAsJsonArray("Circulares").get(0).getAsJsonObject().addProperty("VisualizadoPorElUsuario", true);
        // Moving the counters' cache time two minutes back makes the refresh fetch the counters
        // from the server again, so the read circular lowers the number shown.
        SPHelper.getInstance(home).setDateCacheContadores(LocalDateTime.now().minusMinutes(2));
        ((ChildrenFragment) shown()).onRefresh();
        // Polled, because the refresh reaches the server in the background.
        SignInFlow.waitUntil("the refreshed counters", () -> texts(R.id.fl_main_activity_container).contains("7"));
    }

    @Test
    public void mySpaceShowsTheParentWithCountersBirthdaysAndMessengerBadge() throws Exception {
        signIn("padre", "padre1234");
        // The first user's birthday entry is moved to today's date ten years back, so it counts
        // among today's birthdays.
        JsonObject birthday = seedUser(0).getAsJsonObject("modules").getAsJsonArray("Cumpleannos").get(0).getAsJsonObject();
        birthday.addProperty("Fecha", LocalDate.now().minusYears(10) + "T00:00:00");
        View menu = openDrawer(R.id.btn_menu_my_space, R.id.menu_my_space);
        // The badge depends on a separate messenger answer, so the test waits for it before
        // reading the rest of the drawer.
        SignInFlow.waitUntil("the messenger badge", () -> menu.findViewWithTag(MySpaceOptionsEnum.ACCESS_TO_MENSAJERIA).findViewById(R.id.badge).isShown());
        List<String> shown = texts(R.id.menu_my_space);
        assertTrue(shown.toString(), shown.containsAll(List.of("Javier", "Mis hijos", "11", "Colegio San Isidro")));
        // Drawer rows are found by their enum tag, and each counter is read from tv_number_news.
        assertEquals("1", ((TextView) menu.findViewWithTag(MySpaceOptionsEnum.MIS_ACTIVIDADES).findViewById(R.id.tv_number_news)).getText().toString());
        // The spaces around the 1 keep a longer number such as 11 from matching.
        SignInFlow.waitUntil("today's birthdays", () -> texts(R.id.rl_birthdays).toString().contains(" 1 "));

        SignInFlow.tap(menu.findViewWithTag(MySpaceOptionsEnum.MIS_REUNIONES));
        idle();
        assertEquals("MeetingFragment_", shown().getClass().getSimpleName());
    }

    @Test
    public void schoolInformationShowsTheSchoolsDataAndDialsAndOpensLinks() throws Exception {
        signIn("padre", "padre1234");
        tapMySpaceRow(MySpaceOptionsEnum.ACCESS_TO_SCHOOL_INFO);
        assertTrue(shown() instanceof SchoolInfoFragment);
        // The school data is drawn with Compose, so it is read through ComposeTexts from the
        // semantics tree, where content descriptions come prefixed with desc:.
        ComposeView compose = shown().requireView().findViewById(R.id.compose_view);
        SignInFlow.waitUntil("the school's data", () -> ComposeTexts.of(compose).contains("Colegio San Isidro"));
        assertTrue(ComposeTexts.of(compose).containsAll(List.of("Calle de Toledo 39, 28005 Madrid", "+34 913 000 000",
                "https://colegio-san-isidro.example", "desc:school logo", "desc:Facebook Link", "desc:Instagram Link")));

        // Tapping the contact picture starts a dial intent with the school's phone number in a
        // tel: URI. The intent is read from the started activities, not run.
        ComposeTexts.click(compose, "Contact profile picture");
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+34 913 000 000", dial.getDataString());
        ComposeTexts.click(compose, "Facebook Link");
        assertEquals("https://facebook.example/colegiosanisidro", nextStarted().getDataString());
    }

    @Test
    public void promoBannerOpensItsLinkAndStaysClosedUntilSignOut() throws Exception {
        signIn("padre", "padre1234");
        View banner = home.findViewById(R.id.bannerCardView);
        SignInFlow.waitUntil("the banner", banner::isShown);
        // Tapping the banner starts an outside intent for its link.
        SignInFlow.tap(banner);
        idle();
        assertEquals("https://apprender.example/colegio-san-isidro", nextStarted().getDataString());

        // Closing hides the banner at once, and it stays hidden when My children shows the home
        // list again.
        SignInFlow.tap(home.findViewById(R.id.closeBannerImageButton));
        assertFalse(banner.isShown());
        tapMySpaceRow(MySpaceOptionsEnum.MIS_HIJOS);
        assertFalse(home.findViewById(R.id.bannerCardView).isShown());

        // Signing out goes through the settings drawer and is confirmed with the positive button
        // of the logout question, which is found by its message text.
        SignInFlow.tap(openDrawer(R.id.btn_menu_settings, R.id.menu_settings).findViewById(R.id.rl_logout));
        String question = home.getString(R.string.message_logout);
        SignInFlow.tap(((AlertDialog) SignInFlow.shownDialog("the confirmation", d -> SignInTest.texts(d.getWindow().getDecorView()).contains(question)))
                .getButton(AlertDialog.BUTTON_POSITIVE));
        idle();
        // Signing in again on the same flow brings the banner back, so the closed state lasts only
        // for the session.
        signIn("padre", "padre1234");
        SignInFlow.waitUntil("the banner after signing in again", () -> home.findViewById(R.id.bannerCardView).isShown());
    }

    @Test
    public void theBannersAnswerAfterTheHomeListWasLeftChangesNothing() throws Exception {
        signIn("padre", "padre1234");
        SignInFlow.waitUntil("the banner", () -> home.findViewById(R.id.bannerCardView).isShown());
        screen.openChildModule(0, "CIRCULARES");
        // The stored link is emptied so the later answer can be seen arriving: it becomes
        // non-empty again only once that answer is stored.
        SPHelperUrl.getInstance(home).setUrlApprender("");
        // The server answers nothing while the test holds its state, so the public data of the home
        // list shown again comes back only after the user has left it for a child's module.
        synchronized (flow.server.state()) {
            SignInFlow.tap(home.findViewById(R.id.img_close_custom_dialog));
            idle();
            assertTrue(shown() instanceof ChildrenFragment);
            screen.openChildModule(0, "CIRCULARES");
        }
        // The delayed answer arrives and is stored, yet the screen stays on the child's options,
        // so the late answer does not bring the home list back.
        SignInFlow.waitUntil("the public data", () -> !SPHelperUrl.getInstance(home).getUrlApprender().isEmpty());
        assertTrue(shown() instanceof ChildOptionsFragment);
    }

    @Test
    public void messagingOpensTheSeparateAppWithTheSessionOrItsStorePage() throws Exception {
        signIn("padre", "padre1234");
        tapMySpaceRow(MySpaceOptionsEnum.ACCESS_TO_MENSAJERIA);
        // With no launcher activity registered for the package, the row opens the app's store
        // page.
        assertEquals("https://play.google.com/store/apps/details?id=" + MESSAGING_APP, nextStarted().getDataString());

        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = MESSAGING_APP;
        app.activityInfo.name = MESSAGING_APP + ".Main";
        // Registering a launcher entry for the package makes the app count as installed on the
        // next tap.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(MESSAGING_APP), app);
        tapMySpaceRow(MySpaceOptionsEnum.ACCESS_TO_MENSAJERIA);
        Intent open = nextStarted();
        // The app opens on its login activity, with the session token and tenant id passed as
        // extras under the keys MensajeriaSendDataHelper defines.
        assertEquals("com.smeducamos.Educhat.module.login.LoginActivity", open.getComponent().getClassName());
        assertNotNull(open.getStringExtra(MensajeriaSendDataHelper.sharedToken));
        assertEquals("tnt-28001234", open.getStringExtra(MensajeriaSendDataHelper.shared_FnR_TenantId));
    }

    @Test
    public void schoolMailOpensOutlookOrOffersItAndSettingsShowTheAccount() throws Exception {
        signIn("padre", "padre1234");
        // With checkActivities on, starting an activity that nothing resolves throws, as on a
        // device. The first tap therefore finds no mail app and offers one in a dialog.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).checkActivities(true);
        tapMySpaceRow(MySpaceOptionsEnum.MIS_MENSAJES);
        SignInFlow.shownDialog("the Outlook offer", d -> d instanceof OutlookNotInstalledDialog).dismiss();

        ResolveInfo outlook = new ResolveInfo();
        outlook.activityInfo = new ActivityInfo();
        outlook.activityInfo.packageName = "com.microsoft.office.outlook";
        outlook.activityInfo.name = "com.microsoft.office.outlook.Main";
        // Once an activity resolves the ms-outlook scheme, the row opens it directly.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("ms-outlook://")), outlook);
        tapMySpaceRow(MySpaceOptionsEnum.MIS_MENSAJES);
        assertEquals("ms-outlook://", nextStarted().getDataString());

        // The settings row tagged CORREO shows the linked mail account in a dialog.
        SignInFlow.tap(openDrawer(R.id.btn_menu_settings, R.id.menu_settings).findViewWithTag("CORREO"));
        SignInFlow.shownDialog("the linked account",
                d -> SignInTest.texts(d.getWindow().getDecorView()).contains("javier.garcia@colegio-san-isidro.example"));
    }

    @Test
    public void theNextParentOnThePhoneSeesNoMailAccountOfTheFirst() throws Exception {
        // A second parent copied from the first, with its own login and no mail account, added to
        // the server's users before anyone signs in.
        JsonObject other = seedUser(0).deepCopy();
        other.addProperty("Login", "segunda.madre");
        other.remove("OutlookAccount");
        flow.server.state().data().getAsJsonArray("users").add(other);
        signIn("padre", "padre1234");
        // The parent closes the consent question first, as in SignOutTest.
        SignInFlow.waitUntil("the consent question",
                () -> home.getSupportFragmentManager().findFragmentByTag("SMA_CONSENT_FRAGMENT") != null);
        SignInFlow.tap(((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("SMA_CONSENT_FRAGMENT")).requireDialog().findViewById(R.id.sma_consent_close_button));
        View settings = openDrawer(R.id.btn_menu_settings, R.id.menu_settings);
        // Confirms that the first parent has a mail row, so its absence for the second parent
        // below shows something.
        SignInFlow.waitUntil("the first parent's mail row", () -> settings.findViewWithTag("CORREO") != null);
        SignInFlow.tap(settings.findViewById(R.id.rl_logout));
        String question = home.getString(R.string.message_logout);
        SignInFlow.tap(((AlertDialog) SignInFlow.shownDialog("the confirmation", d -> SignInTest.texts(d.getWindow().getDecorView()).contains(question)))
                .getButton(AlertDialog.BUTTON_POSITIVE));
        // The next parent starts from the logout dialog, as the phone offers.
        shadowOf(home).clearNextStartedActivities();
        SignInFlow.tap(SignInFlow.shownDialog("the logout dialog", d -> d instanceof LogoutDialog).findViewById(R.id.btn_start_app));
        // Each activity is built from the intent the previous one started, because Robolectric
        // does not start them by itself.
        LoginSMEActivity logout = Robolectric.buildActivity(LoginSMEActivity.class, SignInFlow.nextStarted(home)).setup().get();
        flow.finishNavigation(SignInFlow.nextStarted(logout));
        flow.login = Robolectric.buildActivity(LoginSMEActivity.class, SignInFlow.nextStarted(logout)).setup();
        // The second parent signs in at the same school with the copied password.
        flow.sendSchool(SignInFlow.SCHOOL_CODE);
        flow.deliverRedirect(flow.fillSignInPage(flow.openSchoolSignInPage(), "segunda.madre", "padre1234"));
        screen = Home.of(Robolectric.buildActivity(MainActivity_.class, SignInFlow.nextStarted(flow.login.get())).setup().get(), "8");
        home = screen.activity;
        View menu = openDrawer(R.id.btn_menu_my_space, R.id.menu_my_space);
        // Neither My space nor settings keeps a mail entry from the first parent.
        assertEquals(null, menu.findViewWithTag(MySpaceOptionsEnum.MIS_MENSAJES));
        assertEquals(null, openDrawer(R.id.btn_menu_settings, R.id.menu_settings).findViewWithTag("CORREO"));
    }

    @Test
    public void staffGetTheSchoolInfoTabAndTheMessagingOption() throws Exception {
        // Set before sign-in so the staff account counts as having accepted the legal texts.
        seedUser(1).getAsJsonObject("Usuario").addProperty("TextosLegalesAppAceptado", true);
        signIn("profesora", "profe1234");
        // Staff get a flat list of options instead of the children's list.
        ListView list = home.findViewById(R.id.list_child);
        tapOption(list, "MENSAJERIA");
        assertEquals("https://play.google.com/store/apps/details?id=" + MESSAGING_APP, nextStarted().getDataString());

        tapOption(list, "SCHOOL_INFO");
        List<String> tabs = SignInTest.texts(shown().requireView().findViewById(R.id.tab_layout));
        assertTrue(tabs.toString(), tabs.containsAll(List.of("Avisos", "Circulares (1)", "Reuniones", "Cumpleaños", "Colegio San Isidro")));
        ComposeView compose = shown().requireView().findViewById(R.id.compose_view);
        SignInFlow.waitUntil("the school's data", () -> ComposeTexts.of(compose).contains("Calle de Toledo 39, 28005 Madrid"));
        // For staff, the school data leaves out the social links.
        assertFalse(ComposeTexts.of(compose).contains("desc:Facebook Link"));
    }

    /**
     * Finds the row by comparing each adapter item with the option. The option must be listed,
     * because the loop has no end check.
     */
    private void tapOption(ListView list, String option) {
        int position = 0;
        while (!option.equals(list.getAdapter().getItem(position))) position++;
        SignInFlow.tapRow(list, position);
        idle();
    }

    @Test
    public void countersReachOneListenerPerId() throws Exception {
        signIn("padre", "padre1234");
        // One count per listener: index 0 for the first, index 1 for the second.
        int[] heard = new int[2];
        IContadorListener first = listener(() -> heard[0]++);
        IContadorListener second = listener(() -> heard[1]++);
        home.addContadorListener(first);
        home.addContadorListener(second);
        home.updateContadores();
        // Both listeners report the same id, so only the one added first is notified, which gives
        // 1 0.
        assertEquals("1 0", heard[0] + " " + heard[1]);

        home.removeContadorListener(second);
        home.addContadorListener(second);
        home.updateContadores();
        // Removing through the second listener frees the id even though the first held it. After
        // the re-add, only the second is notified, which gives 1 1.
        assertEquals("1 1", heard[0] + " " + heard[1]);
    }

    /**
     * Every listener built here reports the same id, which is what makes the two collide.
     */
    private static IContadorListener listener(Runnable heard) {
        return new IContadorListener() {
            @Override public ContadorListenerId getContadorListenerId() { return ContadorListenerId.CHILD_OPTIONS_FRAGMENT; }
            @Override public void onContadorActualizado() { heard.run(); }
        };
    }

    @Test
    public void theKidsMenuOpensOnlyWithMoreThanOneChild() throws Exception {
        // Before sign-in the parent is given a single child, so the kids menu has only one entry
        // to offer.
        seedUser(0).add("Hijos", JsonParser.parseString("[\"A-201\"]"));
        signIn("padre", "padre1234");
        ExpandableListView list = home.findViewById(R.id.list_children);
        Home.expand(list, 0);
        // Flat position of the group's first module, tapped to reach the child's options.
        SignInFlow.tapRow(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)));
        idle();
        SignInFlow.tap(home.findViewById(R.id.child_data));
        idle();
        assertFalse(home.findViewById(R.id.kids_menu_list).isShown());
    }
}
