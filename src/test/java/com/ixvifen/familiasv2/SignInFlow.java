package com.ixvifen.familiasv2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsService;
import androidx.browser.customtabs.CustomTabsSessionToken;
import androidx.test.core.app.ApplicationProvider;

import com.ixvifen.familiasv2.Application.EnvironmentData;
import com.ixvifen.familiasv2.loginSME.LoginSMEActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import stubs.server.LocalSchoolServer;

/**
 * What the tests do in place of the hosts while the app signs in: the stand-in server plays the school's
 * backend, a Custom Tabs browser is "installed", and the test fills in the school's sign-in page as the
 * browser would and hands the redirect back to the app.
 */
public final class SignInFlow {
    public static final String SCHOOL_CODE = "28001234";
    public static final String BROWSER = "com.android.chrome";

    public final LocalSchoolServer server;
    public ActivityController<LoginSMEActivity> login;
    public String lastPage;

    /** The port of the first test's server: the app keeps the hosts it was given, as it would on a device. */
    private static int port;

    /** A new server, seeded afresh, on the same port as every test's: it knows no session of an earlier one. */
    public SignInFlow() {
        server = LocalSchoolServer.start(port);
        port = server.port();
        EnvironmentData.getInstance().environmentEntity.loginBaseURL = "https://" + server.host() + "/";
        installBrowser();
        // The user has already answered the system's permission dialogs.
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                "android.permission.POST_NOTIFICATIONS", "android.permission.WRITE_CALENDAR");
    }

    public void stop() {
        Home.settle();
        server.stop();
    }

    private static void installBrowser() {
        ShadowPackageManager packages = shadowOf(ApplicationProvider.getApplicationContext().getPackageManager());
        ResolveInfo activity = new ResolveInfo();
        activity.activityInfo = new ActivityInfo();
        activity.activityInfo.packageName = BROWSER;
        activity.activityInfo.name = BROWSER + ".Main";
        packages.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")), activity);
        ResolveInfo service = new ResolveInfo();
        service.serviceInfo = new ServiceInfo();
        service.serviceInfo.packageName = BROWSER;
        service.serviceInfo.name = BROWSER + ".CustomTabs";
        packages.addResolveInfoForIntent(
                new Intent("android.support.customtabs.action.CustomTabsService").setPackage(BROWSER), service);
        BrowserTabs tabs = Robolectric.buildService(BrowserTabs.class).create().get();
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).setComponentNameAndServiceForBindService(
                new ComponentName(BROWSER, service.serviceInfo.name),
                tabs.onBind(new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)));
    }

    /** The browser's Custom Tabs service; it keeps the app's session so the test can report navigation. */
    public static class BrowserTabs extends CustomTabsService {
        public static CustomTabsSessionToken session;

        @Override protected boolean warmup(long flags) { return true; }
        @Override protected boolean newSession(CustomTabsSessionToken token) { session = token; return true; }
        @Override protected boolean mayLaunchUrl(CustomTabsSessionToken t, Uri u, Bundle b, List<Bundle> l) { return true; }
        @Override protected Bundle extraCommand(String command, Bundle args) { return null; }
        @Override protected boolean updateVisuals(CustomTabsSessionToken t, Bundle b) { return true; }
        @Override protected boolean requestPostMessageChannel(CustomTabsSessionToken t, Uri u) { return false; }
        @Override protected int postMessage(CustomTabsSessionToken t, String m, Bundle b) { return 0; }
        @Override protected boolean validateRelationship(CustomTabsSessionToken t, int r, Uri u, Bundle b) { return false; }
        @Override protected boolean receiveFile(CustomTabsSessionToken t, Uri u, int p, Bundle b) { return false; }
    }

    /** A user's tap: a person can tap only a control that shows on the screen with a size. */
    public static void tap(View control) {
        assertTrue("no such control", control != null);
        shadowOf(Looper.getMainLooper()).idle();
        String name = control.getId() == View.NO_ID ? control.toString() : control.getResources().getResourceEntryName(control.getId());
        assertTrue(name + " is not shown", control.isShown());
        assertTrue(name + " has no size: " + control.getWidth() + "x" + control.getHeight(),
                control.getWidth() > 0 && control.getHeight() > 0);
        control.performClick();
    }

    /** A user's tap on a list's row: the row must show with a size. */
    public static void tapRow(android.widget.AbsListView list, int position) {
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertTrue("no row " + position, row != null);
        assertTrue("row " + position + " is not shown", row.isShown() && row.getWidth() > 0 && row.getHeight() > 0);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** Idles the main looper until the condition holds, as the app's network answers arrive. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the given one started, once it has started one. */
    public static Intent nextStarted(Activity from) {
        Intent[] started = new Intent[1];
        waitUntil("an activity started by " + from.getClass().getSimpleName(),
                () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** From the launcher's login button to the school-code page of LoginSMEActivity. */
    public LoginSMEActivity openLogin() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity_.class).setup().get();
        tap(welcome.findViewById(R.id.btn_login));
        login = Robolectric.buildActivity(LoginSMEActivity.class, nextStarted(welcome)).setup();
        return login.get();
    }

    /** Types the school code on the first page and sends it. */
    public void sendSchool(String code) {
        LoginSMEActivity activity = login.get();
        waitUntil("the school-code page", () -> activity.findViewById(R.id.txt_school_input) != null);
        ((EditText) activity.findViewById(R.id.txt_school_input)).setText(code);
        tap(activity.findViewById(R.id.btnSendSchool));
    }

    /**
     * The school offers other ways in, so the options page comes next: its own sign-in button opens the
     * school's page in a Custom Tab. Returns that tab's intent.
     */
    public Intent openSchoolSignInPage() throws Exception {
        LoginSMEActivity activity = login.get();
        View[] button = new View[1];
        waitUntil("the login options page", () -> {
            button[0] = activity.findViewById(R.id.btnIxvifen);
            return button[0] != null && button[0].isShown();
        });
        tap(button[0]);
        Intent tab = nextStarted(activity);
        if (tab.getDataString().contains("/OAuth2/SingOut")) {
            // A first session signs out of the browser before it signs in.
            finishNavigation(tab);
            tab = nextStarted(activity);
        }
        assertTrue(tab.getDataString(), tab.getDataString().contains("/OAuth2/authorize"));
        return tab;
    }

    /** The browser loads the tab's page and tells the app's session that the navigation finished. */
    public void finishNavigation(Intent tab) throws Exception {
        lastPage = read((HttpURLConnection) new URL(tab.getDataString()).openConnection());
        BrowserTabs.session.getCallback().onNavigationEvent(CustomTabsCallback.NAVIGATION_FINISHED, null);
    }

    /** The browser's part: fills in the sign-in form; returns the redirect to the app, or null. */
    public String fillSignInPage(Intent tab, String user, String password) throws Exception {
        String url = tab.getDataString();
        lastPage = read((HttpURLConnection) new URL(url).openConnection());
        StringBuilder form = new StringBuilder();
        Matcher hidden = Pattern.compile("type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]*)\"").matcher(lastPage);
        while (hidden.find()) {
            form.append(hidden.group(1)).append('=').append(URLEncoder.encode(unescape(hidden.group(2)), "UTF-8")).append('&');
        }
        form.append("username=").append(URLEncoder.encode(user, "UTF-8"))
                .append("&password=").append(URLEncoder.encode(password, "UTF-8"));
        URL action = new URL(new URL(url), "/OAuth2/authorize");
        HttpURLConnection post = (HttpURLConnection) action.openConnection();
        post.setInstanceFollowRedirects(false);
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = post.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (post.getResponseCode() == 302) {
            return post.getHeaderField("Location");
        }
        lastPage = read(post);
        return null;
    }

    /** The browser hands the redirect familiasPRO://oauth-callback?code=... to the app. */
    public void deliverRedirect(String location) {
        login.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(location)));
    }

    /** The whole sign-in with the school's credentials; returns the intent of the screen it ends on. */
    public Intent signIn(String user, String password) throws Exception {
        return signIn(SCHOOL_CODE, user, password);
    }

    /** The same at the school of that code. */
    public Intent signIn(String code, String user, String password) throws Exception {
        openLogin();
        sendSchool(code);
        String redirect = fillSignInPage(openSchoolSignInPage(), user, password);
        assertTrue(lastPage, redirect != null);
        deliverRedirect(redirect);
        return nextStarted(login.get());
    }

    private static String read(HttpURLConnection connection) throws Exception {
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }

    private static String unescape(String s) {
        return s.replace("&amp;", "&").replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">");
    }

    /** From the home screen's toolbar: opens the settings drawer and returns its row with that text. */
    public static View settingsRow(Activity home, int text) {
        tap(home.findViewById(R.id.btn_menu_settings));
        Home.drawFrames(home);
        android.view.ViewGroup rows = home.findViewById(R.id.ll_settings_items);
        String wanted = home.getString(text);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (wanted.equals(((android.widget.TextView) row.findViewById(R.id.tv_item)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no settings row " + wanted);
    }

    /** Waits for a showing dialog that matches: other answers of the start may open their own dialogs too. */
    public static Dialog shownDialog(String what, Predicate<Dialog> which) {
        Dialog[] found = new Dialog[1];
        waitUntil(what, () -> (found[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && which.test(d)).reduce((first, last) -> last).orElse(null)) != null);
        return found[0];
    }
}
