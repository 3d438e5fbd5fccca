/*
 * Builds the signed-in user's side-panel section: a header with photo and name, a birthday row,
 * and one MenuMySpaceItem row per option the user may see. It routes taps on those rows to screens
 * or to external apps. Every constructor inflates the layout and calls configView, which fills the
 * panel only for role 4 and then subscribes to account callbacks that append a messages row.
 * Public methods let the host supply the DrawerLayout, request today's birthday count through
 * requestBirthdays, and refresh row badges with loadContadores from counters kept by SPHelper. A
 * tap closes the drawer and, for most options, clears MainActivity's navigation stack before
 * swapping the fragment in the main container.
 */
package com.ixvifen.familiasv2.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.Html;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ixvifen.familiasv2.FamiliasGlide;
import com.ixvifen.familiasv2.MainActivity;
import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.analytics.contracts.AnalyticsManager;
import com.ixvifen.familiasv2.analytics.contracts.Screens;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.Contexto;
import com.ixvifen.familiasv2.api.object.Hijos;
import com.ixvifen.familiasv2.api.object.Personas;
import com.ixvifen.familiasv2.dialog.OutlookNotInstalledDialog;
import com.ixvifen.familiasv2.enums.LicenceEnum;
import com.ixvifen.familiasv2.enums.MySpaceOptionsEnum;
import com.ixvifen.familiasv2.fragment.ChildrenFragment_;
import com.ixvifen.familiasv2.fragment.tabPager.ActivityFragment;
import com.ixvifen.familiasv2.fragment.tabPager.ActivityFragment_;
import com.ixvifen.familiasv2.fragment.tabPager.BillFragment;
import com.ixvifen.familiasv2.fragment.tabPager.BillFragment_;
import com.ixvifen.familiasv2.fragment.tabPager.BirthdayFragment_;
import com.ixvifen.familiasv2.fragment.tabPager.ComprobanteFragment;
import com.ixvifen.familiasv2.fragment.tabPager.ComprobanteFragment_;
import com.ixvifen.familiasv2.fragment.tabPager.MeetingFragment;
import com.ixvifen.familiasv2.fragment.tabPager.MeetingFragment_;
import com.ixvifen.familiasv2.fragment.tabPager.MensualidadesFragment;
import com.ixvifen.familiasv2.fragment.tabPager.MensualidadesFragment_;
import com.ixvifen.familiasv2.fragment.tabPager.PagoCLFragment;
import com.ixvifen.familiasv2.fragment.tabPager.PagoCLFragment_;
import com.ixvifen.familiasv2.fragment.tabPager.PagoMxFragment;
import com.ixvifen.familiasv2.fragment.tabPager.PagoMxFragment_;
import com.ixvifen.familiasv2.fragment.tabPager.schoolInfo.SchoolInfoFragment;
import com.ixvifen.familiasv2.utils.AuthorizationHelper;
import com.ixvifen.familiasv2.utils.DateHelper;
import com.ixvifen.familiasv2.utils.FragmentNavigationHelper;
import com.ixvifen.familiasv2.utils.MensajeriaSendDataHelper;
import com.ixvifen.familiasv2.utils.OutlookHelper;
import com.ixvifen.familiasv2.utils.SPHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenuMySpace extends RelativeLayout implements View.OnClickListener, OutlookHelper.OutlookCallback {

    /**
     * Field initialisers run after the superclass constructor and before configView, so the layout
     * is already inflated into this view by the time any constructor reaches configView. Because a
     * parent is given, the value stored is this view itself rather than the layout's own root.
     */
    private final View view = View.inflate(getContext(), R.layout.menu_my_space, this);
    /**
     * Stays null until setDrawerLayout is called; until then closeDrawer skips closing the drawer.
     */
    private DrawerLayout mDrawerLayout;

    /**
     * Holds the rows created by drawOptions, keyed by option, so one row can be found without
     * scanning the container. Rows added by showEmailMenuItem are not recorded here.
     */
    private Map<MySpaceOptionsEnum, MenuMySpaceItem> spaceItemMap = new HashMap<>();

    public MenuMySpace(Context context) {
        super(context);
        configView(context);
    }

    public MenuMySpace(Context context, AttributeSet attrs) {
        super(context, attrs);
        configView(context);
    }

    public MenuMySpace(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configView(context);
    }

    /**
     * The header, the option rows and the account subscription are all set only after the role
     * check. For any other role the inflated layout keeps its defaults and this view never
     * subscribes.
     */
    private void configView(Context context) {
        SPHelper spHelper = SPHelper.getInstance(context);
        Contexto contexto = spHelper.getContexto();
        if (spHelper.getRol() != 4) {
            return;
        }
        // With no user, a null URL is passed, so the error drawable is shown. The name below
        // becomes empty.
        setImageUser(
            context,
            view,
            contexto.Usuario != null ? contexto.Usuario.UrlFoto : null);
        setUserName(
            contexto.Usuario != null ? contexto.Usuario.Nombre : "",
            view);
        drawOptions(context, view);
        // Subscribing after drawOptions means any row the callback appends lands after the option
        // rows.
        OutlookHelper.subscribeListener(this);
    }

    public void setDrawerLayout(DrawerLayout drawerLayout) {
        this.mDrawerLayout = drawerLayout;
    }

    /**
     * Each call appends one more messages row at the end of the list, with a zero count. The row
     * is not put in spaceItemMap, so loadContadores reaches it only by scanning the container.
     */
    public void showEmailMenuItem() {
        MenuMySpaceItem menuMySpaceItem = new MenuMySpaceItem(getContext());
        MySpaceOptionsEnum mySpaceOptionsEnum = MySpaceOptionsEnum.MIS_MENSAJES;
        menuMySpaceItem.setData(
                getContext().getResources().getString(mySpaceOptionsEnum.getText()),
                mySpaceOptionsEnum.getIcon(),
                0);
        menuMySpaceItem.setTag(mySpaceOptionsEnum);
        menuMySpaceItem.setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.ll_my_space_items)).addView(menuMySpaceItem);
    }

    /**
     * Counts today's birthdays from the mini birthday list and shows the result in the birthday
     * row. A failed call, an unsuccessful response or a missing body all show the zero state. The
     * callback touches views directly, so it relies on Retrofit delivering callbacks on the
     * Android main thread.
     */
    public void requestBirthdays(final Context context) {
        Calls.getCumpleannosMini(context, new Callback<Personas>() {
            @Override
            public void onResponse(Call<Personas> call, Response<Personas> response) {
                if (response == null || response.body() == null || !response.isSuccessful()){
                    setBirthdays(0, context, view);
                    return;
                }
                int cumples = 0;
                // Whole local dates, year included, are compared with today in the device's zone.
                // For example, three entries of which two are dated today give cumples = 2.
                LocalDate hoy = DateTime.now().toLocalDate();
                for(Personas.Persona p: response.body() .Value) {
                    if(DateHelper.getLocalDate(p.Fecha).isEqual(hoy))
                        cumples++;
                }
                setBirthdays(cumples, context, view);
            }

            @Override
            public void onFailure(Call<Personas> call, Throwable t) {
                setBirthdays(0, context, view);
            }
        });
    }

    /**
     * A positive count gives the row the primary colour, a click handler and HTML built from two
     * string resources around the bold count. For 2, that is the hay text, then "<b> 2 </b>", then
     * the lower-cased cumpleanos text. Zero or less gives the grey background and the no-birthdays
     * text.
     */
    private void setBirthdays(int cumpleanos, Context context, View view) {
        TextView tvCumpleanos = (TextView) view.findViewById(R.id.tv_birthdays);
        RelativeLayout containerCumpleanos = (RelativeLayout) view.findViewById(R.id.rl_birthdays);
        Resources resources = context.getResources();
        if(cumpleanos > 0){
            // Only a positive count makes the row clickable; onClick recognises this row by its
            // id, because it carries no tag.
            view.findViewById(R.id.rl_birthdays).setOnClickListener(this);
            containerCumpleanos.setBackgroundColor(resources.getColor(R.color.colorPrimary));
            tvCumpleanos.setText(Html.fromHtml(resources.getString(R.string.hay) +
                    "<b> " + cumpleanos + " </b>" +
                    resources.getString(R.string.cumpleanos).toLowerCase()));
        } else {
            containerCumpleanos.setBackgroundColor(resources.getColor(R.color.gris_cerrar_sesion));
            tvCumpleanos.setText(resources.getString(R.string.no_cumpleanos));
        }
    }

    private void setImageUser(Context context, View view, String urlImg) {
        FamiliasGlide.with(context)
                .load(urlImg)
                .error(R.drawable.mishijos_avatar_defecto)
                .into((ImageView) view.findViewById(R.id.user_profile_image));
    }

    private void setUserName(String nameUser, View view) {
        ((TextView) view.findViewById(R.id.tv_user_name)).setText(nameUser);
    }

    /**
     * Walks every option in enum declaration order, so row order follows the enum. MIS_HIJOS and
     * ACCESS_TO_SCHOOL_INFO are always added; every other option is added only when
     * AuthorizationHelper allows it as a menu item or as messaging.
     */
    private void drawOptions(Context context, View view) {
        LinearLayout containerOptions = (LinearLayout) view.findViewById(R.id.ll_my_space_items);
        SPHelper spHelper = SPHelper.getInstance(getContext());

        for (MySpaceOptionsEnum mySpaceOption : MySpaceOptionsEnum.values()) {

            if (
                    mySpaceOption.equals(MySpaceOptionsEnum.MIS_HIJOS) ||
                    mySpaceOption.equals(MySpaceOptionsEnum.ACCESS_TO_SCHOOL_INFO) ||
                    AuthorizationHelper.getInstance(context).isAllowedMenuItem(mySpaceOption, spHelper) ||
                    AuthorizationHelper.getInstance(context).isAllowedMensajeria(mySpaceOption, spHelper)) {
                MenuMySpaceItem menuMySpaceItem = new MenuMySpaceItem(context);
                // The school-info row is titled with the school name from the stored context
                // instead of a string resource, so Contexto.Colegio must be present.
                menuMySpaceItem.setData(
                        mySpaceOption.equals(MySpaceOptionsEnum.ACCESS_TO_SCHOOL_INFO)
                                ? spHelper.getContexto().Colegio.Nombre
                                : context.getResources().getString(mySpaceOption.getText()),
                        mySpaceOption.getIcon(),
                        0);
                menuMySpaceItem.setTag(mySpaceOption);
                menuMySpaceItem.setOnClickListener(this);
                containerOptions.addView(menuMySpaceItem);
                spaceItemMap.put(mySpaceOption, menuMySpaceItem);
            }
        }

        ((RelativeLayout)view.findViewById(R.id.rl_birthdays)).setVisibility(AuthorizationHelper.hasPermission(getContext(), LicenceEnum.CUMPLEAÑOS) ? VISIBLE : GONE);
    }

    /**
     * Refreshes each row's count from counters stored per persona id. MIS_HIJOS sums
     * getTotalContadores over all stored children; for example, children with 2 and 3 pending give
     * 5. Other allowed options read their notification type from the current user's array, and
     * SparseIntArray.get yields 0 for a type with no entry. Rows whose option fails the check keep
     * whatever count they had.
     */
    public void loadContadores() {
        SPHelper spHelper = SPHelper.getInstance(getContext());
        Contexto contexto = spHelper == null ? null : spHelper.getContexto();
        String personaId = contexto != null && contexto.Usuario != null ? contexto.Usuario.PersonaId : "";
        HashMap<String, SparseIntArray> contadores = spHelper.getContadores();
        // A missing or empty array for this persona becomes null, so every non-children row that
        // passes the check is set to 0.
        SparseIntArray notificacionSparseIntArray = contadores != null && contadores.get(personaId) != null && Objects.requireNonNull(contadores.get(personaId)).size() > 0? contadores.get(personaId) : null;
        LinearLayout containerOptions = (LinearLayout) findViewById(R.id.ll_my_space_items);
        for (int i = 0; i < containerOptions.getChildCount(); i++) {
            View child = containerOptions.getChildAt(i);
            // The cast below assumes every MenuMySpaceItem child was tagged with a
            // MySpaceOptionsEnum, as both drawOptions and showEmailMenuItem do.
            if(child instanceof MenuMySpaceItem) {
                MenuMySpaceItem mySpaceItem = (MenuMySpaceItem) child;
                MySpaceOptionsEnum itemTag = (MySpaceOptionsEnum) mySpaceItem.getTag();
                if(itemTag.equals(MySpaceOptionsEnum.MIS_HIJOS) || AuthorizationHelper.getInstance(getContext()).isAllowedMenuItem(itemTag, spHelper)) {
                    int value = 0;
                    if(itemTag.equals(MySpaceOptionsEnum.MIS_HIJOS)){
                        if(spHelper.getHijos() != null && spHelper.getHijos().Value != null) {
                            for(Hijos.Usuario item : spHelper.getHijos().Value) {
                                value += spHelper.getTotalContadores(item.PersonaId);
                            }
                        }
                    } else if (itemTag.getNotificacion() != null && notificacionSparseIntArray != null){
                        value = notificacionSparseIntArray.get(itemTag.getNotificacion().getType());
                    }
                    mySpaceItem.setNotificacion(value);
                }
            }

        }
    }

    /**
     * Option rows are dispatched by their enum's text resource id. The untagged birthday row is
     * matched by id and opens the birthday list, flagged as opened from this panel.
     */
    @Override
    public void onClick(View view) {
        closeDrawer();
        if (view.getTag() != null && view.getTag() instanceof MySpaceOptionsEnum) {
            MySpaceOptionsEnum mySpaceOptionsEnum = (MySpaceOptionsEnum) view.getTag();
            int textMySpaceOptionEnum = mySpaceOptionsEnum.getText();
            navigateToFragment(textMySpaceOptionEnum);
        }
        else if(R.id.rl_birthdays == view.getId()){
            FragmentNavigationHelper.cleanNavigationStack((MainActivity) getContext());
            FragmentNavigationHelper.setFragment((MainActivity) getContext(), BirthdayFragment_.builder().mIsLoadedFromMySpace(true).build(), R.id.fl_main_activity_container, false);
        }
    }

    /**
     * Maps a string resource id to a destination, so each option's getText value doubles as its
     * navigation key; ids not listed do nothing. Screen branches clear MainActivity's navigation
     * stack and build the fragment with its loaded-from-panel flag. They mark it visible through
     * setUserVisibleHint before handing it to the main container, then log the screen.
     */
    public void navigateToFragment(int textMySpaceOptionEnum) {
        switch (textMySpaceOptionEnum) {
            case R.string.mis_hijos:
                FragmentNavigationHelper.cleanNavigationStack((MainActivity) getContext());
                FragmentNavigationHelper.setFragment((MainActivity) getContext(), new ChildrenFragment_(), R.id.fl_main_activity_container, false);
                sendUniversalAnalytics(Screens.MIS_HIJOS.getScreenName());
                break;
            case R.string.mis_reuniones:
                FragmentNavigationHelper.cleanNavigationStack((MainActivity) getContext());
                MeetingFragment meetingFragment = MeetingFragment_.builder().mIsLoadedFromMySpace(true).build();
                meetingFragment.setUserVisibleHint(true);
                FragmentNavigationHelper.setFragment((MainActivity) getContext(), meetingFragment, R.id.fl_main_activity_container, false);
                sendUniversalAnalytics(Screens.MIS_REUNIONES.getScreenName());
                break;
            case R.string.mis_actividades:
                FragmentNavigationHelper.cleanNavigationStack((MainActivity) getContext());
                ActivityFragment activityFragment = ActivityFragment_.builder().mIsAboutMe(true).mIsLoadedFromMySpace(true).build();
                activityFragment.setUserVisibleHint(true);
                FragmentNavigationHelper.setFragment((MainActivity) getContext(), activityFragment, R.id.fl_main_activity_container, false);
                sendUniversalAnalytics(Screens.MIS_ACTIVIDADES.getScreenName());
                break;
            case R.string.mis_comprobantes:
                FragmentNavigationHelper.cleanNavigationStack((MainActivity) getContext());
                ComprobanteFragment comprobanteFragment = ComprobanteFragment_.builder().mIsAboutMe(true).mIsLoadedFromMySpace(true).build();
                comprobanteFragment.setUserVisibleHint(true);
                FragmentNavigationHelper.setFragment((MainActivity) getContext(), comprobanteFragment, R.id.fl_main_activity_container, false);
                sendUniversalAnalytics(Screens.MIS_RECIBOS.getScreenName());
                break;
            case R.string.mis_recibos:
                FragmentNavigationHelper.cleanNavigationStack((MainActivity) getContext());
                // The variant check ignores case, so Brasil or BRASIL selects the monthly-fees
                // screen; any other value gets the bill screen. Both are logged under the same
                // receipts screen name.
                if(SPHelper.getInstance(getContext()).getContexto().Colegio.Variante.toUpperCase().equalsIgnoreCase("BRASIL")){
                    MensualidadesFragment mensualidadesFragment = MensualidadesFragment_.builder().mIsAboutMe(true).mIsLoadedFromMySpace(true).build();
                    mensualidadesFragment.setUserVisibleHint(true);
                    FragmentNavigationHelper.setFragment((MainActivity) getContext(), mensualidadesFragment, R.id.fl_main_activity_container, false);
                } else {
                    BillFragment billFragment = BillFragment_.builder().mIsAboutMe(true).mIsLoadedFromMySpace(true).build();
                    billFragment.setUserVisibleHint(true);
                    FragmentNavigationHelper.setFragment((MainActivity) getContext(), billFragment, R.id.fl_main_activity_container, false);
                }
                sendUniversalAnalytics(Screens.MIS_RECIBOS.getScreenName());
                break;
            case R.string.mis_pagos:
                // Only a CHILE variant, in any case, opens the Chilean payment screen; every other
                // value opens PagoMxFragment.
                if(SPHelper.getInstance(getContext()).getContexto().Colegio.Variante.toUpperCase().equalsIgnoreCase("CHILE")){
                    FragmentNavigationHelper.cleanNavigationStack((MainActivity) getContext());
                    PagoCLFragment pagoCLFragment = PagoCLFragment_.builder().mIsAboutMe(true).mIsLoadedFromMySpace(true).build();
                    pagoCLFragment.setUserVisibleHint(true);
                    FragmentNavigationHelper.setFragment((MainActivity) getContext(), pagoCLFragment, R.id.fl_main_activity_container, false);
                }else{
                    FragmentNavigationHelper.cleanNavigationStack((MainActivity) getContext());
                    PagoMxFragment pagoMxFragment = PagoMxFragment_.builder().mIsAboutMe(true).mIsLoadedFromMySpace(true).build();
                    pagoMxFragment.setUserVisibleHint(true);
                    FragmentNavigationHelper.setFragment((MainActivity) getContext(), pagoMxFragment, R.id.fl_main_activity_container, false);
                }
                sendUniversalAnalytics(Screens.MIS_PAGOS.getScreenName());
                break;
            case R.string.mis_mensajes:
                // Opens whatever app handles this custom URI scheme; NEW_TASK lets the launch work
                // from a non-activity context. When no app handles it, the not-installed dialog is
                // built with the stored tutorial preference and shown only if that instance is not
                // already showing.
                Intent emailIntent = new Intent(Intent.ACTION_VIEW);
                emailIntent.setData(Uri.parse("ms-outlook://"));
                emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    getContext().startActivity(emailIntent);
                } catch (ActivityNotFoundException e) {
                    boolean showTutorial = SPHelper.getInstance(getContext()).getShowOutlookDialog();
                    OutlookNotInstalledDialog outlookNotInstalledDialog = OutlookNotInstalledDialog.getInstace(getContext(), showTutorial);
                    if(!outlookNotInstalledDialog.isShowing()) {
                        outlookNotInstalledDialog.show();
                    }
                }
                break;
            case R.string.access_to_mensajeria:
                // The helper returns a launch intent for the messaging package, or null when it
                // cannot build one. Null sends the user to that package's store listing instead.
                // Launch failures are only printed to standard output.
                Intent intentMensajeria = new MensajeriaSendDataHelper().getIntentForMensajeria("com.smeducamos.Educhat", getContext());
                if(intentMensajeria != null){
                    try {
                        getContext().startActivity(intentMensajeria);
                    } catch (Exception e) {
                        System.out.println("Se ha producido un error al abrir la app de mensajeria:" + e.getLocalizedMessage());
                    }
                }else{
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW)
                                    .setData(Uri.parse("https://play.google.com/store/apps/details?id=" + "com.smeducamos.Educhat"))
                    );
                }
                // continues on to the school info screen
            case -1:
                // Reached for id -1 and also by falling through from the messaging case. Opens the
                // school information screen and logs it under the school-info screen name.
                FragmentNavigationHelper.cleanNavigationStack((MainActivity) getContext());
                SchoolInfoFragment schoolInfoFragment = new SchoolInfoFragment();
                schoolInfoFragment.setUserVisibleHint(true);
                FragmentNavigationHelper.setFragment((MainActivity) getContext(), schoolInfoFragment, R.id.fl_main_activity_container, false);
                sendUniversalAnalytics(Screens.ACCESS_TO_SCHOOL_INFO.getScreenName());
                break;
            default:
                break;

        }
    }

    /**
     * Unsubscribing here means the account callback stops after any tap, so no messages row is
     * appended once the user has used the panel.
     */
    private void closeDrawer() {
        OutlookHelper.unsubscribeListener(this);
        if (mDrawerLayout != null)
            mDrawerLayout.closeDrawers();
    }

    /**
     * Passes the same string as both screen arguments of the analytics manager.
     */
    private void sendUniversalAnalytics(String screenName) {
        AnalyticsManager.Companion.getInstance().setScreenName(getContext(), screenName, screenName);
    }

    /**
     * Each received account appends one more messages row; the account value itself is not used.
     */
    @Override
    public void onOutlookAccountReceived(String account) {
        showEmailMenuItem();
    }

    /**
     * The lookup returns null when the messaging row was never drawn, for example when
     * authorisation refused it or configView returned early for another role. In that case nothing
     * changes.
     */
    public void showMessengerBagde(boolean visible) {
        MenuMySpaceItem myItem = spaceItemMap.get(MySpaceOptionsEnum.ACCESS_TO_MENSAJERIA);
        if (myItem != null) {
            myItem.showMessengerBagde(visible);
        }
    }
}
