/*
 * Plays the host's part in push handling. deliver hands a receive intent to the service that the
 * manifest declares for Firebase's MESSAGING_EVENT. tap fires the posted notification's content
 * intent and builds the activity it starts. runQueuedWork acts as the job scheduler for the
 * registration service. The tests sign in through SignInFlow against a fresh local server, then
 * check where a tapped push lands, the badge number a notification carries, when the home counters
 * reload, and what registration stores and sign-out removes. SMNotificationModel keeps a parked
 * notification as a singleton, so stop clears it after each test.
 */
package com.ixvifen.familiasv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.IJobCallback;
import android.app.job.IJobService;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Binder;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.ixvifen.familiasv2.dialog.LogoutDialog;
import com.ixvifen.familiasv2.fragment.ChildOptionsFragment;
import com.ixvifen.familiasv2.fragment.ChildrenFragment;
import com.ixvifen.familiasv2.fragment.tabPager.ActivityFragment;
import com.ixvifen.familiasv2.notifications.PadresNotificationHandler;
import com.ixvifen.familiasv2.notifications.PadresRegistrationHelper;
import com.ixvifen.familiasv2.notifications.SMNotification;
import com.ixvifen.familiasv2.notifications.SMNotificationModel;
import com.ixvifen.familiasv2.utils.SPHelper;

import java.lang.reflect.Proxy;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedDeque;

import org.joda.time.LocalDateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** A push delivered, shown, tapped and routed to its screen, and the device registered for pushes and unregistered at sign-out, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    /**
     * The one token the HostToken shadow hands out; the registration test expects it in the app's
     * and the hub's preferences.
     */
    private static final String HOST_TOKEN = "fcm-token-of-this-device";
    private final Context context = ApplicationProvider.getApplicationContext();
    private SignInFlow flow;
    /**
     * Set by signIn; the registration test opens the drawer through it.
     */
    private Home screen;
    private MainActivity_ home;

    /** The host's side: this device has Google Play services. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesPresent {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    /** The host's side: Firebase hands the app the token that Play services gave this device. */
    @Implements(FirebaseMessaging.class)
    public static class HostToken {
        @Implementation
        protected Task<String> getToken() {
            // An already completed task, so no network is involved in getting the token.
            return Tasks.forResult(HOST_TOKEN);
        }
    }

    @Before
    public void start() throws Exception {
        Home.freshInstall();
        flow = new SignInFlow();
    }

    @After
    public void stop() {
        // The parked notification is a singleton, and some tests assert that it is null or set, so
        // it must not carry over to the next test.
        SMNotificationModel.removeInstance();
        flow.stop();
    }

    private void signIn() throws Exception {
        screen = Home.signIn(flow, "padre", "padre1234", "8");
        home = screen.activity;
    }

    /** As the host does: Firebase hands the message to the service the manifest declares for MESSAGING_EVENT. */
    private Notification deliver(String hijoId, String moduloId, String itemId, String message) throws Exception {
        // Resolving the action within the app's own package checks the manifest declaration the
        // host relies on; without one this fails at once.
        ResolveInfo declared = context.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName()), 0);
        assertEquals(PadresNotificationHandler.class.getName(), declared.serviceInfo.name);
        // The extras form the push's data payload; the message id comes from the text, so each
        // push in a test gets its own.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m-" + message)
                .putExtra("hijoId", hijoId).putExtra("moduloId", moduloId).putExtra("itemId", itemId).putExtra("message", message);
        // A fresh service per push; handleIntent is the service's entry for an incoming intent,
        // which reaches the app's message handling with these extras.
        Robolectric.buildService(PadresNotificationHandler.class).create().get().handleIntent(push);
        List<Notification> shown = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
        // Earlier pushes in the same test stay posted, so the notification is picked by its text.
        return shown.stream().filter(n -> message.equals(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString()))
                .findFirst().orElseThrow(() -> new AssertionError("no notification " + message));
    }

    /** The user taps the notification: the system starts what it names. */
    private MainActivity_ tap(Notification notification) throws Exception {
        // Sending the PendingIntent does what the system does on a tap; Robolectric records the
        // activity it starts on the application.
        notification.contentIntent.send();
        Intent started = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(MainActivity_.class.getName(), started.getComponent().getClassName());
        // Building with the started intent gives the new home screen the push's extras.
        return Robolectric.buildActivity(MainActivity_.class, started).setup().get();
    }

    @Test
    public void aPushShowsANotificationWhoseTapOpensTheChildsCircular() throws Exception {
        signIn();
        Notification notification = deliver("A-201", "50", "CI-1", "Nueva circular: Horario de Navidad");
        assertEquals("com.ixvifen.familiasv2.notifications", notification.getChannelId());
        // From Android 8 a notification on a channel that was never created is not shown, so the
        // channel must exist.
        assertNotNull(context.getSystemService(NotificationManager.class).getNotificationChannel(notification.getChannelId()));
        // The badge number: the first push after sign-in carries 1.
        assertEquals(1, notification.number);

        MainActivity_ opened = tap(notification);
        // The circular's details load first, so the wait is for a dialog whose texts include its
        // title.
        SignInFlow.shownDialog("the circular", d -> SignInTest.texts(d.getWindow().getDecorView()).contains("Horario de Navidad"));
        ChildOptionsFragment options = (ChildOptionsFragment) opened.getSupportFragmentManager().findFragmentById(R.id.fl_main_activity_container);
        // The push's child and module pick both the child's options screen and its circulars tab.
        assertEquals("CircularesFragment_", Home.currentTab(options).getClass().getSimpleName());
        assertEquals("Lucía", ((TextView) opened.findViewById(R.id.tv_child_name)).getText().toString());
        // Once handled, the parked notification is cleared.
        assertNull(SMNotificationModel.getInstance());
    }

    @Test
    @Config(shadows = {PlayServicesPresent.class, HostToken.class},
            instrumentedPackages = {"com.google.android.gms.common.GoogleApiAvailability", "com.google.firebase.messaging.FirebaseMessaging"})
    public void theDeviceRegistersWithTheHubAndSignOutUnregistersIt() throws Exception {
        signIn();
        // Sign-in only queues the registration with JobScheduler; nothing runs it until the test
        // plays the scheduler.
        runQueuedWork(PadresRegistrationHelper.class);
        SharedPreferences app = context.getSharedPreferences("com.ixvifen.familiasv2", Context.MODE_PRIVATE);
        // The registration finishes off the main thread, so the test polls until its id is stored.
        SignInFlow.waitUntil("the registration id", () -> app.getString("com.ixvifen.familiasv2.ms_registration_id", null) != null);
        assertEquals(HOST_TOKEN, app.getString("com.ixvifen.familiasv2.fcm_token", null));
        SharedPreferences hub = context.getSharedPreferences("com.microsoft.windowsazure.messaging", Context.MODE_PRIVATE);
        // The hub entry joins the registration id, the device token and the tags with "|"; the
        // school tag carries SignInFlow.SCHOOL_CODE.
        assertEquals(app.getString("com.ixvifen.familiasv2.ms_registration_id", null) + "|" + HOST_TOKEN + "|colegio:tnt-28001234,persona:P-100",
                hub.getString("familias-hub", null));

        screen.openDrawer(R.id.btn_menu_settings, R.id.menu_settings);
        SignInFlow.tap(home.findViewById(R.id.rl_logout));
        String question = home.getString(R.string.message_logout);
        // Confirms the logout question through the alert's positive button, found by the
        // question's text.
        SignInFlow.tap(((AlertDialog) SignInFlow.shownDialog("the confirmation", d -> SignInTest.texts(d.getWindow().getDecorView()).contains(question)))
                .getButton(AlertDialog.BUTTON_POSITIVE));
        SignInFlow.shownDialog("the logout dialog", d -> d instanceof LogoutDialog);
        // Once the logout dialog shows, the hub entry is already gone.
        assertFalse(hub.contains("familias-hub"));
    }

    @Test
    public void onlyTheModulesThatHaveAScreenRoute() {
        // Each listed module id is kept as given.
        for (int routed : new int[] {31, 37, 46, 48, 49, 50, 57, 70, 90, 91, 93, 165}) {
            assertEquals(routed, new SMNotification("i", String.valueOf(routed), "A-201", "m").getModuloId());
        }
        // Any other id, a non-numeric string or null becomes 0, which the tests treat as no screen
        // route.
        for (String ignored : new String[] {"47", "0", "Circulares", null}) {
            assertEquals(0, new SMNotification("i", ignored, "A-201", "m").getModuloId());
        }
    }

    @Test
    public void aPushNamingNoChildOpensTheParentsOwnScreenInMySpace() throws Exception {
        signIn();
        // A null hijoId marks a push about the parent, not a child.
        MainActivity_ opened = tap(deliver(null, "91", "ACT-P1", "Nueva actividad: Escuela de padres"));
        SignInFlow.shownDialog("the activity", d -> SignInTest.texts(d.getWindow().getDecorView()).contains("Escuela de padres"));
        // The screen replaces the home container directly instead of opening a child's options.
        assertTrue(opened.getSupportFragmentManager().findFragmentById(R.id.fl_main_activity_container) instanceof ActivityFragment);
        assertNull(SMNotificationModel.getInstance());
    }

    @Test
    public void aSecondPushOpensItsScreenWhileAnEarlierOneIsStillParked() throws Exception {
        signIn();
        // A push about a child no longer linked to this parent opens nothing and stays parked.
        MainActivity_ first = tap(deliver("A-999", "50", "CI-9", "Nueva circular: Semana cultural"));
        // The home stays on the children list.
        assertTrue(first.getSupportFragmentManager().findFragmentById(R.id.fl_main_activity_container) instanceof ChildrenFragment);
        // And the first notification is still parked.
        assertNotNull(SMNotificationModel.getInstance());

        // The second push names a linked child and is routed even though the first is still
        // parked.
        MainActivity_ second = tap(deliver("A-202", "57", "AU-10", "Nueva autorización: Uso de imagen"));
        SignInFlow.shownDialog("the authorization", d -> SignInTest.texts(d.getWindow().getDecorView()).contains("Uso de imagen en la revista escolar"));
        ChildOptionsFragment options = (ChildOptionsFragment) second.getSupportFragmentManager().findFragmentById(R.id.fl_main_activity_container);
        assertEquals("AuthorizationFragment_", Home.currentTab(options).getClass().getSimpleName());
        assertEquals("Pablo", ((TextView) second.findViewById(R.id.tv_child_name)).getText().toString());
    }

    @Test
    public void aPushReloadsTheCountersOnlyWhileTheHomeScreenIsResumedAndKeepsTheBadgeCountTillThen() throws Exception {
        // Signs in through flow.signIn to keep the ActivityController, which pause and resume need
        // later.
        ActivityController<MainActivity_> controller = Robolectric.buildActivity(MainActivity_.class, flow.signIn("padre", "padre1234")).setup();
        MainActivity_ home = controller.get();
        SignInFlow.waitUntil("the home list", () -> SignInTest.texts(home.findViewById(R.id.fl_main_activity_container)).contains("8"));
        TextView news = home.findViewById(R.id.tv_number_news);
        // Later expectations count from the news counter as it stands after sign-in.
        int before = Integer.parseInt(news.getText().toString());

        unread(0, "Circulares", 1);
        // The screen is resumed, so the push reloads the counters, and this notification's badge
        // number is 1.
        assertEquals(1, deliver("A-201", "50", "CI-2", "Recordatorio: Menú del comedor").number);
        SignInFlow.waitUntil("the counters reloaded", () -> String.valueOf(before + 1).equals(news.getText().toString()));

        // While paused, pushes must not reload the counters.
        controller.pause();
        unread(1, "Autorizaciones", 0);
        // The second push since the last resume, so the badge number grows to 2.
        assertEquals(2, deliver("A-202", "57", "AU-10", "Recordatorio: Uso de imagen").number);
        // The sleep and idle give any reload time to land, so the unchanged counter really shows
        // that none happened.
        Thread.sleep(500);
        Home.idle();
        assertEquals(String.valueOf(before + 1), news.getText().toString());

        controller.resume();
        // Resuming reloads the counters and picks up the change made while paused.
        SignInFlow.waitUntil("the counters on resuming", () -> String.valueOf(before + 2).equals(news.getText().toString()));
        // The badge count restarts at 1 after the resume.
        assertEquals(1, deliver("A-201", "50", "CI-1", "Recordatorio: Horario de Navidad").number);
        // The three pushes have different texts, and all their notifications stay posted.
        assertEquals("opening the home replaces no notification", 3,
                shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().size());
    }

    @Test
    public void aChileanParentsOwnPaymentPushOpensChilesOwnPayments() throws Exception {
        // Signs in at the school of code 56001234 and waits for the home list to show the child's
        // name.
        Home.of(Robolectric.buildActivity(MainActivity_.class, flow.signIn("56001234", "familia.chile", "pagos1234")).setup().get(), "Tomás");
        // A push with no child and module 90 is the parent's own payment.
        MainActivity_ opened = tap(deliver(null, "90", "PCL-790", "Nuevo pago: Cuota centro de padres"));
        Fragment shown = opened.getSupportFragmentManager().findFragmentById(R.id.fl_main_activity_container);
        assertEquals("PagoCLFragment_", shown.getClass().getSimpleName());
        // The fragment shows first and loads the payment afterwards, so the test waits on its own
        // view.
        SignInFlow.waitUntil("the parent's own payment", () -> SignInTest.texts(shown.requireView()).contains("Cuota centro de padres"));
    }

    /** Marks a child's item unread on the server; the counters' cache has expired. */
    private void unread(int child, String module, int item) {
        // Navigates the server's seeded JSON: children[child].modules[module][item].
        JsonObject element = flow.server.state().data().getAsJsonArray("children").get(child).getAsJsonObject()
                .getAsJsonObject("modules").getAsJsonArray(module).get(item).getAsJsonObject();
        // Modules name the seen flag differently, so whichever key the item has is set to false.
        element.addProperty(element.has("VisualizadoPorElUsuario") ? "VisualizadoPorElUsuario" : "Visualizado", false);
        // Backdates the counters' cache by two minutes, so the next reload asks the server instead
        // of keeping the old counts.
        SPHelper.getInstance(context).setDateCacheContadores(LocalDateTime.now().minusMinutes(2));
    }

    /**
     * As the system's job scheduler does: it runs a job queued for a service only when the manifest
     * declares it with BIND_JOB_SERVICE, binds it and hands it the queued work.
     */
    private void runQueuedWork(Class<?> service) throws Exception {
        // Only work that sign-in actually queued for this service is run; none fails the test.
        JobInfo job = context.getSystemService(JobScheduler.class).getAllPendingJobs().stream()
                .filter(j -> j.getService().getClassName().equals(service.getName())).findFirst()
                .orElseThrow(() -> new AssertionError("no work queued for " + service.getSimpleName()));
        // The job must be protected by BIND_JOB_SERVICE in the manifest, as the scheduler
        // requires.
        assertEquals(Manifest.permission.BIND_JOB_SERVICE, context.getPackageManager().getServiceInfo(job.getService(), 0).permission);
        // One work item, which the service takes through dequeueWork.
        Deque<JobWorkItem> work = new ConcurrentLinkedDeque<>(List.of(new JobWorkItem(new Intent().setComponent(job.getService()))));
        Binder binder = new Binder();
        IJobCallback callback = (IJobCallback) Proxy.newProxyInstance(IJobCallback.class.getClassLoader(), new Class<?>[] {IJobCallback.class},
                (proxy, method, args) -> switch (method.getName()) {
                    case "dequeueWork" -> work.poll();
                    case "completeWork" -> true;
                    case "asBinder" -> binder;
                    default -> null;
                });
        // Attaching the proxy lets the job's binder resolve to it in-process, so the service's
        // calls reach the deque.
        binder.attachInterface(callback, IJobCallback.class.getName());
        // Binds the registration service as the scheduler would and talks to it through its job
        // interface.
        IJobService engine = IJobService.Stub.asInterface(Robolectric.buildService(PadresRegistrationHelper.class).create().get().onBind(new Intent()));
        // JobParameters carries the job's id and extras and the binder as its callback.
        engine.startJob(new JobParameters(binder, null, job.getId(), job.getExtras(), null, null, 0, false, false, false, null, null, null));
        // The service has taken the work once the deque is empty; the test then waits for the
        // results it stores.
        SignInFlow.waitUntil("the queued work taken", work::isEmpty);
    }
}
