/*
 * Hosts the main screen: onCreate stores any notification from the launching intent in
 * SMNotificationModel, and afterViews, which onCreate does not call, must run once the public view
 * fields hold their views. afterViews sets up the toolbar, drawers and kids list, then either
 * opens a my-space screen for that notification or shows the children fragment, and also starts
 * push registration, the analytics opt-in and the SMA consent chain. Counters are downloaded on a
 * background thread on resume and on each "INTENT_FILTER" broadcast, then every registered
 * IContadorListener is told on the UI thread. A separate chain of callbacks sets the messenger
 * badge: token, then my-data, then the unread check.
 */
package com.ixvifen.familiasv2;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.ixvifen.familiasv2.activities.BaseActivity;
import com.ixvifen.familiasv2.adapter.ChildrenAdapter;
import com.ixvifen.familiasv2.analytics.contracts.AnalyticsManager;
import com.ixvifen.familiasv2.analytics.contracts.BrowserType;
import com.ixvifen.familiasv2.analytics.contracts.Categories;
import com.ixvifen.familiasv2.analytics.contracts.Event;
import com.ixvifen.familiasv2.analytics.contracts.Screens;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.Hijos;
import com.ixvifen.familiasv2.api.object.SMAConsentChild;
import com.ixvifen.familiasv2.api.object.SMAConsentChildResponse;
import com.ixvifen.familiasv2.dialog.TwoOptionsDialog;
import com.ixvifen.familiasv2.enums.LicenceEnum;
import com.ixvifen.familiasv2.fragment.ChildOptionsFragment;
import com.ixvifen.familiasv2.fragment.ChildrenFragment_;
import com.ixvifen.familiasv2.fragment.smaConsent.SMAConsentFragment;
import com.ixvifen.familiasv2.interfaces.IContadorListener;
import com.ixvifen.familiasv2.interfaces.IToolbarListener;
import com.ixvifen.familiasv2.loginSME.network.ApiErrorKey;
import com.ixvifen.familiasv2.loginSME.repository.ApiCallback;
import com.ixvifen.familiasv2.loginSME.repository.UserRepository;
import com.ixvifen.familiasv2.loginSME.repository.UserRepositoryImpl;
import com.ixvifen.familiasv2.notifications.PadresNotificationHandler;
import com.ixvifen.familiasv2.notifications.PadresRegistrationHelper;
import com.ixvifen.familiasv2.notifications.SMNotification;
import com.ixvifen.familiasv2.notifications.SMNotificationModel;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.AuthorizationHelper;
import com.ixvifen.familiasv2.utils.Constants;
import com.ixvifen.familiasv2.utils.CrashlyticsHelper;
import com.ixvifen.familiasv2.utils.CreateEventGoogleCalendarHelper;
import com.ixvifen.familiasv2.utils.FileManagerHelper;
import com.ixvifen.familiasv2.utils.FragmentNavigationHelper;
import com.ixvifen.familiasv2.utils.InternetHelper;
import com.ixvifen.familiasv2.utils.LoginHelper;
import com.ixvifen.familiasv2.utils.OutlookHelper;
import com.ixvifen.familiasv2.utils.PermanentSPHelper;
import com.ixvifen.familiasv2.utils.PermissionHelper;
import com.ixvifen.familiasv2.utils.SPHelper;
import com.ixvifen.familiasv2.views.JustifyIncidencesView;
import com.ixvifen.familiasv2.views.NewAbsenceView;
import com.ixvifen.familiasv2.views.NotificationsView;
import com.ixvifen.familiasv2.widget.KidsMenuList;
import com.ixvifen.familiasv2.widget.MenuMySpace;
import com.ixvifen.familiasv2.widget.MenuSettings;
import com.ixvifen.familiasv2.widget.MyToolbar;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the toolbar's button listener and as the item-click listener of the kids menu list, so
 * both kinds of clicks arrive in this class.
 */
public class MainActivity extends BaseActivity implements IToolbarListener, AdapterView.OnItemClickListener {

    /**
     * None of these view fields is assigned in this class, so they must hold views before
     * afterViews or any toolbar click uses them; configView null-checks mDrawerLayout and
     * mKidsMenuList, but onButtonClicked does not.
     */
    public DrawerLayout mDrawerLayout;
    public MyToolbar mMyToolbar;
    public MenuMySpace mMenuMySpace;
    public MenuSettings mMenuSettings;
    public KidsMenuList mKidsMenuList;

    /**
     * Kept in the order listeners were added, which is the order updateContadores notifies them.
     * Entries are unique by getContadorListenerId, not by object identity.
     */
    private final ArrayList<IContadorListener> mContadorListeners = new ArrayList<>();
    /**
     * Backs the isDestroyed override and becomes true at the start of onDestroy;
     * showSMAConsentFragment reads it before showing the dialog.
     */
    private boolean mIsDestroyed = false;

    // --------------------------------------------------
    // Activity Lifecycle
    // --------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The notification is parked in the SMNotificationModel singleton so that configView,
        // which runs later from afterViews, can route to its screen.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent.hasExtra("smNotification")){
            // hasExtra being true means the extras bundle exists, so requireNonNull only guards
            // that assumption. A null serialized value leaves the model untouched.
            SMNotification smNotification = (SMNotification) Objects.requireNonNull(intent.getExtras()).getSerializable("smNotification");
            if (smNotification != null){
                SMNotificationModel.initInstance(smNotification);
            }
        }
        // Reports the default browser as BrowserType.OTHER and an empty installed-browser string
        // on every creation.
        trackBrowsersAnalytics();
    }

    /**
     * configView may return early when a notification opens its own screen, but that only skips
     * the rest of configView; notification registration, the SMA check and the analytics dialog
     * still run afterwards.
     */
    public void afterViews() {

        // Published as a static reference, so each new MainActivity replaces the previous one
        // there.
        Constants.MAIN_ACTIVITY = this;

        configView();
        setupNotificationHub();
        showSmaFragmentIfNeeded();
        showAnalyticsDialogIfNeeded();
        CrashlyticsHelper.setDatosAnalytics(getApplicationContext());
    }

    private void trackBrowsersAnalytics() {
        AnalyticsManager.Companion.getInstance().trackUserDefaultBrowser(this, BrowserType.OTHER);
        AnalyticsManager.Companion.getInstance().trackInstalledBrowsers(this, "");
    }

    private void showAnalyticsDialogIfNeeded() {

        // The displayed flag is read without a user id, while the opt-in is read with this user's
        // PersonaId. So once the dialog has been shown, a different user on the same device gets
        // no dialog and gets whatever isAppTrackingPermissionChecked returns for their id.
        String usuarioId = SPHelper.getInstance(this).getContexto().Usuario.PersonaId;
        boolean isAppTrackingDialogDisplayed =
                PermanentSPHelper.getInstance(this).isAppTrackingDialogDisplayed();

        if (isAppTrackingDialogDisplayed) {

            boolean isAppTrackingActive =
                    PermanentSPHelper.getInstance(this).isAppTrackingPermissionChecked(usuarioId);

            // Firebase collection is set again on every start to match the stored choice.
            FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(isAppTrackingActive);

        } else {
            showAnalyticsDialog();
        }
    }

    private void showAnalyticsDialog() {
        // The title resource is a format string and receives the app name.
        String dialogTitle = String.format(getString(R.string.dialog_analytics_title), getString(R.string.app_name));
        // The first click handler stores an opt-in (true) and the second an opt-out (false). Both
        // mark the dialog as displayed, so it is not offered again.
        new TwoOptionsDialog(this,
                dialogTitle,
                getString(R.string.dialog_analytics_subtitle),
                getString(R.string.dialog_analytics_secondary_button),
                getString(R.string.dialog_analytics_button),
                v -> setAppTrackingAnalytics(this, true),
                v -> setAppTrackingAnalytics(this, false)
        ).show();
    }

    /**
     * Saves three things in order: the global displayed flag, the choice under the current
     * PersonaId, and the live Firebase setting. context and this are the same activity when called
     * from showAnalyticsDialog.
     */
    private void setAppTrackingAnalytics(Context context, Boolean optIn) {
        PermanentSPHelper.getInstance(context).setAppTrackingDisplayed(true);
        String usuarioId =
                SPHelper.getInstance(context).getContexto().Usuario.PersonaId;
        PermanentSPHelper.getInstance(this).setAppTrackingPermission(optIn, usuarioId);
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(optIn);
    }

    /**
     * Queues the registration work first, then creates the notification channel and its handling
     * with the application context.
     */
    private void setupNotificationHub() {
        registerWithNotificationHubs();
        PadresNotificationHandler.createChannelAndHandleNotifications(getApplicationContext());
    }

    public void registerWithNotificationHubs() {

        // Registration is queued only when Play services report success. Otherwise nothing is
        // registered during this start.
        if (checkPlayServices()) {
            Intent intent = new Intent(this, PadresRegistrationHelper.class);
            PadresRegistrationHelper.enqueueWork(this, intent);
        }
    }

    private boolean checkPlayServices() {
        final int RESOLUTION_REQUEST = 9000;
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        // Any result other than SUCCESS returns false. A resolvable error also shows Google's
        // error dialog with request code 9000, while other errors fail silently.
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result, RESOLUTION_REQUEST).show();
            }
            return false;
        }
        return true;
    }

    private void configView() {

        // The default action-bar title is hidden; titles go through MyToolbar.showTitle in
        // showToolbarTitle instead.
        setSupportActionBar(mMyToolbar);

        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        SPHelper mSPHelper = SPHelper.getInstance(this);

        if (mDrawerLayout != null) {

            // Locked closed, the drawers cannot be opened by swiping, but openDrawer calls from
            // onButtonClicked still open them.
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            mMyToolbar.showMenuSettings(true);
            mMenuSettings.setDrawerLayout(mDrawerLayout);

            // Only role 4 gets the my-space menu, toolbar counters and registration of the toolbar
            // as a counter listener. Other roles hide both the menu and the counters.
            if (SPHelper.getInstance(this).getRol() == 4) {
                mMenuMySpace.setDrawerLayout(mDrawerLayout);
                mMyToolbar.showMenuMySpace(true);
                mMyToolbar.loadContadores();
                addContadorListener(mMyToolbar);
            } else {
                mMyToolbar.showMenuMySpace(false);
                mMyToolbar.showContadores(false);
            }

            mMyToolbar.setListener(this);
        }

        if (mKidsMenuList != null) {

            Hijos mHijos = mSPHelper.getHijos();

            // The adapter and click listener are attached only for two or more children. With one
            // child or none the list gets no adapter, so showKidMenu's count check keeps it from
            // opening.
            if (mHijos != null && mHijos.Value != null && mHijos.Value.size() > 1) {
                addContadorListener(mKidsMenuList);
                mKidsMenuList.setAdapter(new ChildrenAdapter(this, mHijos.Value));
                mKidsMenuList.setOnItemClickListener(this);
            }
        }

        SMNotificationModel smNotificationModel = SMNotificationModel.getInstance();

        // Notification routing applies only to role 4. For other roles the stored notification is
        // left in the model, and the children list is shown.
        if (smNotificationModel != null && smNotificationModel.getNotification() != null) {
            if (mSPHelper.getRol() == 4) {

                SMNotification smNotification = smNotificationModel.getNotification();

                // A user push, a null hijo id, or an id equal to this fixed constant is routed to
                // my-space. A notification for a specific child skips this and falls through to
                // the children list.
                if (SMNotificationModel.isUserPushNotification(this) || smNotification.getHijoId() == null || smNotification.getHijoId().equalsIgnoreCase("00000000-0000-0000-0000-000000000000")) {

                    // The label depends on both the module and the school's Variante. For example,
                    // module 90 with Variante "ARGENTINA" yields R.string.mis_comprobantes.
                    int titleResource = getMenuMySpaceOption(smNotification.getModuloId(), mSPHelper.getContexto().Colegio.Variante);

                    if (titleResource != 0) {

                        mMenuMySpace.navigateToFragment(titleResource);

                        // A notification with an item id stays in SMNotificationModel after
                        // navigating. One without an item id is cleared here.
                        if (smNotification.getItemId() == null || smNotification.getItemId().isEmpty()) {
                            SMNotificationModel.removeInstance();
                        }

                        // The notification opens its own screen instead of the children list
                        return;

                    } else {
                        // A module with no my-space option clears the notification and continues
                        // to the normal children list.
                        SMNotificationModel.removeInstance();
                    }
                }
            }
        }

        // The children list, calendar permission request and Outlook account request all run only
        // on the normal path, not when a notification opened a my-space screen.
        showChildrenFragment();
        checkCalendarPermissions();
        OutlookHelper.requestOutlookAccount(this);
    }

    /**
     * Returns 0 when the module has no my-space option, and the caller treats 0 as "nothing to
     * open". Module 90 needs a non-null variante. The accented É is escaped, so only the accented
     * spelling of México, or CHILE, selects the payments label, and the comparison ignores case.
     */
    private int getMenuMySpaceOption(int moduloId, String variante) {

        switch (moduloId) {

            case 48:
                return R.string.mis_reuniones;

            // Only module 90 reads variante. For example, "chile" gives mis_pagos, "argentina"
            // gives mis_comprobantes, and "PERU" gives mis_recibos.
            case 90:

                if (variante.equalsIgnoreCase("M\u00c9XICO") || variante.equalsIgnoreCase("CHILE"))
                    return R.string.mis_pagos;
                else if (variante.equalsIgnoreCase("ARGENTINA"))
                    return R.string.mis_comprobantes;
                else
                    return R.string.mis_recibos;

            case 91:
                return R.string.mis_actividades;

            default:
                return 0;
        }
    }

    /**
     * Each call creates a new fragment and registers it for counter updates before placing it in
     * the main container.
     */
    public void showChildrenFragment() {

        ChildrenFragment_ childrenFragment = new ChildrenFragment_();
        addContadorListener(childrenFragment);

        FragmentNavigationHelper.setFragment(this, childrenFragment, R.id.fl_main_activity_container, false);
    }

    /**
     * The list opens only when the call comes from the toolbar and the list is currently GONE;
     * every other call closes it. For example, (true, GONE) makes it VISIBLE and calls
     * openKids(true), while (false, anything) sets it to GONE.
     */
    public void showKidMenu(boolean isFromToolbar) {

        if (mKidsMenuList != null && mKidsMenuList.getCount() > 1) {

            boolean isOpenedMenu = isFromToolbar &&
                    mKidsMenuList.getVisibility() == View.GONE;

            mMyToolbar.openKids(isOpenedMenu);

            int visibility = isOpenedMenu ? View.VISIBLE : View.GONE;
            mKidsMenuList.setVisibility(visibility);
        }
    }

    /**
     * At the bottom of the fragment stack the task moves to the background instead of finishing
     * the activity.
     */
    @Override
    public void onBackPressed() {

        if (!FragmentNavigationHelper.isLastOfStack(this))
            super.onBackPressed();

        else
            moveTaskToBack(true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {

        // The flag is set before super.onDestroy, so isDestroyed already reports true during
        // teardown.
        mIsDestroyed = true;
        super.onDestroy();
    }

    // --------------------------------------------------
    // Listener OnButtonClick
    // --------------------------------------------------

    @Override
    public void onButtonClicked(int buttonId) {

        // Before opening the my-space drawer this refreshes its counters and birthdays, logs the
        // menu screen, closes the kids list and refreshes the messenger badge.
        if (buttonId == MyToolbar.MYSPACE) {

            mMenuMySpace.loadContadores();
            mMenuMySpace.requestBirthdays(this);
            mDrawerLayout.openDrawer(mMenuMySpace, true);

            sendUniversalAnalytics(Screens.MENU.getScreenName());

            showKidMenu(false);

            checkForUnreadMessages();

        } else if (buttonId == MyToolbar.MYSETTINGS) {

            AnalyticsManager.Companion.getInstance()
                    .trackEvent(this, Event.ACCEDER, Categories.AJUSTES);
            sendUniversalAnalytics(Screens.AJUSTES.getScreenName());

            mDrawerLayout.openDrawer(mMenuSettings, true);
            showKidMenu(false);

        } else if (buttonId == MyToolbar.KIDS) {
            // Works as a toggle. A visible list passes false and closes; a GONE list passes true
            // and opens, provided there are two or more children.
            showKidMenu(mKidsMenuList.getVisibility() != View.VISIBLE);

        } else if (buttonId == MyToolbar.BACK) {

            // Hides the back button and replaces the container with a new children fragment, the
            // same steps as showChildrenFragment.
            mMyToolbar.showBackButton(false);

            ChildrenFragment_ childrenFragment = new ChildrenFragment_();
            addContadorListener(childrenFragment);

            FragmentNavigationHelper.setFragment(this, childrenFragment, R.id.fl_main_activity_container, false);
        }
    }

    /**
     * Entry point of the badge chain. A messenger token is fetched if missing, then my-data, then
     * the unread flag. It runs on resume when online and whenever the my-space drawer opens.
     */
    private void checkForUnreadMessages() {
        // After a sign-out the licences are gone, so an answer that arrives late ends the chain.
        if (!AuthorizationHelper.hasPermission(this, LicenceEnum.ACCESS_TO_MENSAJERIA))
            return;

        UserRepository userRepository = new UserRepositoryImpl(this);

        // When the token has already been set the fetch is skipped. A failed token fetch hides the
        // badge and stops the chain.
        if (userRepository.didSetMessengerToken()) {
            fetchMessengerMydata(userRepository);
        } else {
            userRepository.fetchMessengerToken(new ApiCallback<ResponseBody>() {
                @Override
                public void onSucceed(ResponseBody data) {
                    fetchMessengerMydata(userRepository);
                }

                @Override
                public void onFailed(int code, ApiErrorKey errorKey) {
                    mMenuMySpace.showMessengerBagde(false);
                }
            });
        }
    }
    /**
     * A successful answer sets the badge directly from the unread flag. A failure restarts the
     * whole chain from checkForUnreadMessages and hides the badge meanwhile. Repeated failures
     * therefore keep re-requesting for as long as the messenger licence is held.
     */
    private void fetchHasUnreadMessages(UserRepository userRepository) {
        userRepository.checkUnreadMessages(new ApiCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean unread) {
                mMenuMySpace.showMessengerBagde(unread);
            }

            @Override
            public void onFailed(int code, ApiErrorKey errorKey) {
                checkForUnreadMessages();
                mMenuMySpace.showMessengerBagde(false);
            }
        });
    }

    /**
     * If my-data was already set, the unread check runs only when it is present. Otherwise my-data
     * is fetched and the chain continues on a true result. After a failed fetch it still continues
     * if my-data is available from before.
     */
    private void fetchMessengerMydata(UserRepository userRepository) {
        if (userRepository.didSetMessengerMyData()) {
            if (userRepository.hasMessengerMyData())
                fetchHasUnreadMessages(userRepository);
        } else {
            userRepository.fetchMydata(new ApiCallback<Boolean>() {
                @Override
                public void onSucceed(Boolean data) {
                    if (data)
                        fetchHasUnreadMessages(userRepository);
                }

                @Override
                public void onFailed(int code, ApiErrorKey errorKey) {
                    if (userRepository.hasMessengerMyData())
                        fetchHasUnreadMessages(userRepository);
                }
            });
        }
    }

    // --------------------------------------------------
    // Listener KidsMenuListener
    // --------------------------------------------------

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // The list closes before anything else. The clicked row's tag is read as the child, and a
        // null tag stops right there.
        showKidMenu(false);

        Hijos.Usuario usuario = (Hijos.Usuario) view.getTag();

        if (usuario != null) {

            // The selected child is saved in SPHelper. The options fragment receives the saved tab
            // index, the child's name and photo path under these keys, and the adapter is
            // refreshed afterwards.
            SPHelper.getInstance(this).setHijoSeleccionado(usuario.PersonaId);

            ChildOptionsFragment childOptionsFragment = new ChildOptionsFragment();
            Bundle args = new Bundle();
            args.putInt("com.ixvifen.familiasv2.SELECTED_CHILD_OPTION_KEY", SPHelper.getInstance(this).getTabSelected());
            args.putString("com.ixvifen.familiasv2.SELECTED_CHILD_NAME", usuario.Nombre);
            args.putString("com.ixvifen.familiasv2.SELECTED_CHILD_IMAGE", usuario.RutaFoto);
            childOptionsFragment.setArguments(args);

            FragmentNavigationHelper.setFragment(this, childOptionsFragment, R.id.fl_main_activity_container, false);

            ((ChildrenAdapter) mKidsMenuList.getAdapter()).notifyDataSetChanged();
        }
    }

    // --------------------------------------------------
    // ContadorListener
    // --------------------------------------------------

    public void addContadorListener(IContadorListener contadorListener) {

        // A listener whose id matches one already stored is ignored even if it is a different
        // object. The earlier instance stays registered and keeps being notified. Null listeners
        // are ignored too.
        if (mContadorListeners != null && contadorListener != null) {

            if (!mContadorListeners.isEmpty()) {

                for (IContadorListener i : mContadorListeners)

                    if (i.getContadorListenerId() == contadorListener.getContadorListenerId())
                        return;
            }

            mContadorListeners.add(contadorListener);
        }
    }

    /**
     * Removes only the first entry with the same id. The break is needed because continuing the
     * for-each after remove would throw ConcurrentModificationException.
     */
    public void removeContadorListener(IContadorListener contadorListener) {

        if (mContadorListeners != null && !mContadorListeners.isEmpty() && contadorListener != null) {

            for (IContadorListener i : mContadorListeners) {
                if (i.getContadorListenerId() == contadorListener.getContadorListenerId()) {
                    mContadorListeners.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Listeners are notified in the order they were added, and null entries are skipped.
     */
    public void updateContadores() {

        if (mContadorListeners != null && !mContadorListeners.isEmpty()) {

            for (IContadorListener i : mContadorListeners)

                if (i != null)
                    i.onContadorActualizado();
        }
    }

    // --------------------------------------------------
    // Contadores
    // --------------------------------------------------

    @Override
    protected void onResume() {
        super.onResume();

        // The receiver is registered on each resume and unregistered in onPause. From API 33 it is
        // registered not exported, so other apps cannot deliver to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(this.myReceiver, new IntentFilter("INTENT_FILTER"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.myReceiver, new IntentFilter("INTENT_FILTER"));
        }

        // When offline, neither counters nor the messenger badge are refreshed. The push count is
        // reset to 0 in either case.
        if (InternetHelper.checkInternet(getApplicationContext(), false)) {
            loadContadores();
            checkForUnreadMessages();
        }

        PadresNotificationHandler.setPushCount(0, this);
    }

    /**
     * The download runs on a new background thread, and the listeners are notified on the UI
     * thread afterwards. A resume and a broadcast can start overlapping threads.
     */
    public void loadContadores() {
        LoginHelper mLoginHelper = new LoginHelper();
        new Thread(() -> {
            mLoginHelper.downloadContadores(this);

            runOnUiThread(this::updateContadores);
        }).start();
    }

    // --------------------------------------------------
    // Universal Analytics
    // --------------------------------------------------

    private void sendUniversalAnalytics(String screen) {
        // The same string is passed as both the screen name and the class name.
        AnalyticsManager.Companion.getInstance().setScreenName(this, screen, screen);
    }

    // --------------------------------------------------
    // Broadcast Receiver
    // --------------------------------------------------

    private final BroadcastReceiver myReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            loadContadores();
        }
    };

    // --------------------------------------------------
    // Metodos publicos
    // --------------------------------------------------

    public void showToolbarTitle(String title) {

        // The title is shown for every role except 3 and 5.
        if (SPHelper.getInstance(this).getRol() != 3 &&
                SPHelper.getInstance(this).getRol() != 5) {

            mMyToolbar.showTitle(title);
        }
    }

    // --------------------------------------------------
    // Permisos
    // --------------------------------------------------

    private void checkCalendarPermissions() {
        // Asked on every start while the permission is missing, with the calendar request code
        // that onRequestPermissionsResult checks.
        int permissionCheck = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED)
            requestPermissions(new String[]{Manifest.permission.WRITE_CALENDAR}, CreateEventGoogleCalendarHelper.REQUEST_CALENDAR);
    }


    // --------------------------------------
    // UTILS
    // --------------------------------------

    public ActivityResultLauncher<Intent> notificationSetting = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // Registered as a field initializer, so it exists before the activity starts, as
                // registerForActivityResult requires. The result is ignored, and only a live
                // NotificationsView is told to refresh.
                NotificationsView mInstance = NotificationsView.mInstance;
                if (mInstance != null)
                    mInstance.onActivityResumed();
            });

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only two outcomes act: a denied calendar request shows an error alert, and a granted
        // documents request opens the file selector. An empty grantResults array, as from a
        // cancelled request, does nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CreateEventGoogleCalendarHelper.REQUEST_CALENDAR && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED)
            AlertDialogHelper.showErrorPermissionAlertDialog(this, R.string.permiso_calendario_denegado);
        else if (requestCode == PermissionHelper.REQUEST_DOCUMENTS && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            FileManagerHelper.openFileSelector(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and results without a data Uri, such as a cancelled picker, are
        // ignored. resultCode is not checked.
        super.onActivityResult(requestCode, resultCode, data);
        // For the file request, JustifyIncidencesView takes the file when it has a live instance.
        // NewAbsenceView gets it only otherwise.
        if (requestCode == FileManagerHelper.REQUEST_FILE && data != null && data.getData() != null && JustifyIncidencesView.mInstance != null)
            JustifyIncidencesView.mInstance.onFileSelected(data);
        else if (requestCode == FileManagerHelper.REQUEST_FILE && data != null && data.getData() != null && NewAbsenceView.mInstance != null)
            NewAbsenceView.mInstance.onFileSelected(data);
    }

    /**
     * Returns this class's own flag, which showSMAConsentFragment checks together with
     * isFinishing.
     */
    @Override
    public boolean isDestroyed() {
        return mIsDestroyed;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // myReceiver is final and always non-null, so every pause unregisters what the matching
        // onResume registered.
        if (myReceiver != null)
            unregisterReceiver(myReceiver);
    }

    // ---------------------------
    // MÉTODOS CONSENTIMIENTO SMA
    // ---------------------------

    private static final String consentFragmentTag = "SMA_CONSENT_FRAGMENT";

    /**
     * Runs only with the CONSENTIMIENTO_SMA licence. A true body with code 200 leads to the
     * consent children list. Any other successful response, when no children are cached, fetches
     * and caches them on a background thread without showing anything. Network failures are
     * ignored.
     */
    private void showSmaFragmentIfNeeded() {

        if (!AuthorizationHelper.hasPermission(this,LicenceEnum.CONSENTIMIENTO_SMA)) return;

        Calls.getConsentimientosSma(MainActivity.this, new Callback<Boolean>() {
            @Override
            public void onResponse(@NonNull Call<Boolean> call, @NonNull Response<Boolean> response) {
                Hijos hijos = SPHelper.getInstance(MainActivity.this).getHijos();
                // body() is a Boolean, so it is checked for null before unboxing. Only code 200
                // exactly counts.
                if (response.body() != null && response.code() == 200 && response.body()) {
                    inicializeConsentFragmentChildrenList();
                } else {
                    if(hijos == null) {
                        Thread action = new Thread(() -> {
                            Response<Hijos> hijosResponse = Calls.getHijos(MainActivity.this.getBaseContext());
                            if (hijosResponse != null && hijosResponse.isSuccessful() && hijosResponse.body() != null) {
                                SPHelper.getInstance(MainActivity.this.getBaseContext()).setHijos(hijosResponse.body());
                            }
                        });
                        action.start();
                    }
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {

            }
        });
    }

    private void inicializeConsentFragmentChildrenList() {
        // The licence is checked again because this method is also re-entered from the background
        // children fetch below.
        if (!AuthorizationHelper.hasPermission(this,LicenceEnum.CONSENTIMIENTO_SMA)) return;

        Calls.getSMAConsentChildren(this, new Callback<List<SMAConsentChildResponse>>() {
            @Override
            public void onResponse(@NonNull Call<List<SMAConsentChildResponse>> call, @NonNull Response<List<SMAConsentChildResponse>> response) {
                if (response.body() != null) {
                    List<SMAConsentChildResponse> myChildrenIdList = response.body();
                    Hijos hijos = SPHelper.getInstance(MainActivity.this).getHijos();
                    List<Hijos.Usuario> hijosList = new ArrayList<>();

                    // A null cached Hijos throws here and falls back to fetching and caching the
                    // children on a background thread, then requesting the consent list again. If
                    // that fetch fails, no fragment is shown.
                    try {
                        hijosList = hijos.Value;
                    } catch (Exception e) {
                        new Thread(() -> {
                            Response<Hijos> hijosResponse = Calls.getHijos(MainActivity.this.getBaseContext());
                            if (hijosResponse != null && hijosResponse.isSuccessful() && hijosResponse.body() != null) {
                                SPHelper.getInstance(MainActivity.this.getBaseContext()).setHijos(hijosResponse.body());
                                MainActivity.this.runOnUiThread(MainActivity.this::inicializeConsentFragmentChildrenList);
                            }
                        }).start();
                        return;
                    }

                    List<SMAConsentChild> childrenList = new ArrayList<>();
                    // Each consent entry is matched to cached children by exact, case-sensitive
                    // PersonaId. Children without an entry and entries without a cached child are
                    // dropped, and the order follows the response. For example, response [A, B]
                    // with cache [B, C] gives [B].
                    for (SMAConsentChildResponse childResponse : myChildrenIdList) {
                        for (Hijos.Usuario hijo : hijosList) {
                            if (childResponse.PersonaId.equals(hijo.PersonaId)) {
                                SMAConsentChild child = new SMAConsentChild(hijo.PersonaId, hijo.Nombre
                                        , hijo.RutaFoto);
                                child.setSMAConsent(childResponse.TieneConsentimiento);
                                childrenList.add(child);
                            }
                        }
                    }

                    // The matched list is passed on for the image-consent step even when it is
                    // empty; showSMAConsentFragment then shows nothing.
                    getImagesConsent(childrenList);
                }
            }

            @Override
            public void onFailure(Call<List<SMAConsentChildResponse>> call, Throwable t) {
            }
        });

    }


    /**
     * Every child from the previous step is kept in its original order. Its image consent is set
     * from the first response entry whose PersonaId matches, ignoring case. A child with no match
     * is still added, with image consent left as constructed.
     */
    private void getImagesConsent(final List<SMAConsentChild> smaChildrenList) {
        Calls.getSMAImageConsenChildren(this, new Callback<List<SMAConsentChildResponse>>() {
            @Override
            public void onResponse(@NonNull Call<List<SMAConsentChildResponse>> call, @NonNull Response<List<SMAConsentChildResponse>> response) {
                if (response.body() != null) {
                    List<SMAConsentChildResponse> childrenImageConsentList = response.body();

                    List<SMAConsentChild> children = new ArrayList<>();
                    for (SMAConsentChild child : smaChildrenList) {
                        for (SMAConsentChildResponse childrenImageConsent : childrenImageConsentList) {
                            if (child.getPersonaId().equalsIgnoreCase(childrenImageConsent.PersonaId)) {
                                child.setSMAImageConsent(childrenImageConsent.TieneConsentimiento);
                                break;
                            }
                        }
                        children.add(child);
                    }
                    // Reached only with a non-null body. A null body or a network failure ends the
                    // chain without a dialog.
                    showSMAConsentFragment(children);
                }
            }

            @Override
            public void onFailure(Call<List<SMAConsentChildResponse>> call, Throwable t) {
            }
        });
    }


    /**
     * An empty list shows nothing. The list is handed to the fragment through a public field, not
     * through arguments.
     */
    public void showSMAConsentFragment(List<SMAConsentChild> smaChildrenList) {
        if (smaChildrenList.size() > 0) {
            SMAConsentFragment smaConsentDialogFragment = new SMAConsentFragment();
            smaConsentDialogFragment.smaConsentChildrenList = smaChildrenList;
            FragmentManager fm = getSupportFragmentManager();
            // The dialog is skipped while finishing or after onDestroy has started. Exceptions
            // from show, such as calling it after state was saved, are recorded to Crashlytics
            // instead of crashing the app.
            if (!this.isFinishing() && !this.isDestroyed()) {
                try {
                    smaConsentDialogFragment.show(fm, consentFragmentTag);
                } catch (Exception e) {
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
    }

}
