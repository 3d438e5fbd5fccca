package com.ixvifen.familiasv2.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.appcompat.app.AlertDialog;

import com.ixvifen.familiasv2.MainActivity_;
import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.WelcomeActivity_;
import com.ixvifen.familiasv2.activities.appLegaltexts.AppLegalTextsActivity;
import com.ixvifen.familiasv2.activities.appLegaltexts.AppLegalTextsViewDelegate;
import com.ixvifen.familiasv2.analytics.contracts.AnalyticsManager;
import com.ixvifen.familiasv2.analytics.contracts.Screens;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.LoginErrors;
import com.ixvifen.familiasv2.api.object.Calendario;
import com.ixvifen.familiasv2.api.object.ConfiguracionAfterContext;
import com.ixvifen.familiasv2.api.object.Contadores;
import com.ixvifen.familiasv2.api.object.Contexto;
import com.ixvifen.familiasv2.api.object.FamiliasToken;
import com.ixvifen.familiasv2.api.object.Hijos;
import com.ixvifen.familiasv2.enums.LicenceEnum;
import com.ixvifen.familiasv2.fragment.login.BiometricAuth.BiometricUtils;
import com.ixvifen.familiasv2.fragment.login.EnableBiometricAuthActivity;
import com.ixvifen.familiasv2.loginSME.LoginContract;
import com.ixvifen.familiasv2.loginSME.LoginSMEActivity;
import com.ixvifen.familiasv2.loginSME.helpers.EncryptHelper;
import com.ixvifen.familiasv2.loginSME.model.sme.MessageType;
import com.ixvifen.familiasv2.loginSME.repository.UserRepository;
import com.ixvifen.familiasv2.loginSME.repository.UserRepositoryImpl;
import com.ixvifen.familiasv2.utils.smelogin.SharedPreferenceHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Headers;

import org.joda.time.LocalDateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serializable because showNextActivity puts this instance into an Intent extra as the legal texts
 * delegate.
 */
public class LoginHelper implements Serializable, AppLegalTextsViewDelegate{

    public LoginHelper(){}


    /**
     * Runs the whole login on a fresh background thread because it makes blocking network calls.
     * Every UI effect is posted back through runOnMainThread.
     */
    public void loginAndLoad(Context context, WeakReference<LoginContract.InteractorOutput> interactorOutputWeakReference) {
        ExecutorService executor = Executors.newSingleThreadExecutor();

        executor.execute(() -> {
            loadLoginData(context, interactorOutputWeakReference);
        });
    }

    /**
     * Order matters. An SSO session is renewed first, then the contexto is fetched and stored,
     * which also sets the language, then calendar and children are loaded. Google takes precedence
     * when both SSO flags are set. Each failure path reports once and returns, so later steps
     * never run after a failed renewal.
     */
    private void loadLoginData(Context context, WeakReference<LoginContract.InteractorOutput> interactorOutputWeakReference) {
        SPHelper spHelper = SPHelper.getInstance(context);

        UserRepository userRepository = new UserRepositoryImpl(context);
        boolean is_google_login = SharedPreferenceHelper.Companion.getSharedPreferenceBoolean(context, "user_is_login_google", false);

        // Hay que hacer otro login con google.
        if (is_google_login){
            String token = EncryptHelper.Companion.getEncryptedString("user_google_token", context);
            Response<FamiliasToken> google_response = Calls.loginGoogle(context, userRepository.getSchoolId(), token);

            // A failed or empty renewal drops the stored token and flag so the next start does not
            // retry them. The dialog is shown whether or not the caller is still alive.
            if (google_response == null || !google_response.isSuccessful() || google_response.body() == null){
                GoogleSignInHelper.logout(context);

                // delete token google and is google login
                EncryptHelper.Companion.deleteEncryptedPreference("user_google_token", context);
                SharedPreferenceHelper.Companion.deleteValueWithKey("user_is_login_google", context);

                runOnMainThread(context, ()->{
                    showGoogleLoginNotLinkedErrorMessage(context);
                });

                return;
            }
        }
        // Hay que hacer otro login con microsoft.
        else if(SharedPreferenceHelper.Companion.getSharedPreferenceBoolean(context, "user_is_login_microsoft", false)){
            String token = EncryptHelper.Companion.getEncryptedString("user_microsoft_token", context);
            Response<FamiliasToken>  microsoft_response = Calls.loginMicrosoft(context, userRepository.getSchoolId(), token);

            //en caso de fallo de autenticación con microsoft
            if(microsoft_response == null || !microsoft_response.isSuccessful() || microsoft_response.body() == null) {
                MicrosoftSignInHelper.Companion.logout(context);// cierra la sesión de microsoft
                // deletes:
                // -token microsoft
                // -is microsoft login
                EncryptHelper.Companion.deleteEncryptedPreference("user_microsoft_token", context);
                SharedPreferenceHelper.Companion.deleteValueWithKey("user_is_login_microsoft", context);

                // background request delegate on a error, otherwise go to welcome
                if(interactorOutputWeakReference.get() != null){
                    runOnMainThread(context, () -> {
                        interactorOutputWeakReference
                                .get()
                                .didLoadSchoolUserDataFail(MessageType.LOGIN_ERROR_NOT_LINKED_MICROSOFT);
                    });
                }
                else{
                    // With no caller left to report to, the user is sent back to the welcome
                    // screen.
                    Intent intent = new Intent(context, WelcomeActivity_.class);
                    launchActivity(intent, context);
                }

                return;
            }
        }


        // False means a failure or an MFA request was already reported, so nothing more is shown
        // here.
        Boolean isValid = loadContexto(context, userRepository, interactorOutputWeakReference);

        if(!isValid){
            return;
        }

        // Runs on the background thread. Only navigation or the error display moves to the UI
        // thread.
        LoginDataResult result = loadDataLogin(spHelper, context, interactorOutputWeakReference);
        //Comprobamos si el success ha sido correcto o no
        if (result.isSuccess()) {
            //Si ha sido correcto seguimos el flujo normal
            runOnMainThread(context, () -> {
                showNextActivity(context);
                sendUniversalAnalytics(Screens.LOGIN.getScreenName(), context);
            });
        } else {
            //Si algun success ha sido error hacemos el pertinente control
            runOnMainThread(context, () -> {
                showErrorDataMsg(context, result.getErrorMessage(), interactorOutputWeakReference);
            });
        }
    }

    /**
     * The context must be an Activity, otherwise the cast fails on the executor thread.
     */
    private void launchActivity(Intent intent, Context context){
        ExecutorService executor = Executors.newSingleThreadExecutor();

        executor.execute(()->{
            ((Activity)context).runOnUiThread(()->{
                context.startActivity(intent);
            });
        });
    }

    private void showGoogleLoginNotLinkedErrorMessage(Context context){
        new AlertDialog.Builder(context)
                .setMessage(R.string.error_login_google)
                .setPositiveButton(android.R.string.ok,(dialog, which) -> {
                    Intent intent = new Intent(context, WelcomeActivity_.class);
                    launchActivity(intent, context);
                })
                .show();
    }

    /**
     * Contexto represents the service from where it is gotten the information of the user: idiomaId, hijos, permisos,...
     * This function load it, save it in the local storage and starts the language configuration of the app
     * @param context caller context
     * @param userRepository user information repository
     * @param interactorOutputWeakReference the caller of this function
     * @return true if contexto was loaded successfully
     */
    private Boolean loadContexto(Context context, UserRepository userRepository, WeakReference<LoginContract.InteractorOutput> interactorOutputWeakReference) {
        // The repository is expected to return a response, never null.
        Response<Contexto> responseContexto = userRepository.fetchContexto(context);

        if (!responseContexto.isSuccessful() || responseContexto.body() == null) {
            //if the context it's not loaded well, inform user about the problem
            onContextoDidFail(context, responseContexto, interactorOutputWeakReference);
            return false;
        } else {

            // MFA is checked before the contexto is stored, so a session still waiting for MFA
            // never overwrites the saved contexto.
            if (!reviewMFA(responseContexto.body(), context)) {
                //if the MFA is not done send user to MFA process
                onMFADidFail(context, interactorOutputWeakReference);
                return false;
            }
            //if everything is ok, save contexto and language
            if(responseContexto.body().Usuario.Permisos.contains(LicenceEnum.INFORMES_PUBLICADOS_CHILE.getType())
                    && responseContexto.body().Colegio.Variante.equalsIgnoreCase("CHILE")){
                // Chilean schools (variant matched ignoring case) whose user holds the published
                // reports permission also get the bulletins permission. Adding to the HashSet does
                // nothing if the permission is already there.
                Integer permisoId = LicenceEnum.BOLETINES.getType();
                HashSet<Integer> list = responseContexto.body().Usuario.Permisos;
                list.add(permisoId);
                responseContexto.body().Usuario.Permisos = list;
            }
            setContexto(context, responseContexto.body());
        }

        return true;
    }

    /**
     * Parses the day-only "dd-MM-yyyy" text written by setLastMFADone, giving local midnight of
     * that day. Unparseable text yields null.
     */
    private Date convertToDate(String dateStr){
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

        Date date = null;
        try {
            // Convertir el String a Date
            date = dateFormat.parse(dateStr);
        } catch (ParseException e) {
            System.err.println("Error al convertir el String a Date: " + e.getMessage());
        }
        return date;
    }

    private String convertToDateStr(Date date){
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

        return dateFormat.format(date);
    }

    /**
     * Always stores today as "dd-MM-yyyy"; the date argument is not read, and null is accepted.
     * apply updates the in-memory preferences at once and writes to disk later.
     */
    private void setLastMFADone(Date date,SharedPreferences.Editor editor){
        Date currentDate = new Date();
        String currentDateString = convertToDateStr(currentDate);

        editor.putString("lastMFADone", currentDateString);
        editor.apply();
    }


    /**
     * Returns false when the user must go through MFA now. "firsTime" is true only on the first
     * call after the preferences are created, "appMFA" records whether MFA is on locally, and
     * "lastMFADone" holds the day of the last prompt. The first call never demands MFA. After
     * that: server off while local on clears the flag and passes; server on while local off sets
     * the flag and fails; both on fails once the interval has elapsed.
     */
    private boolean reviewMFA(Contexto contexto, Context context) {

        //Esta parte de esta función recibe el contexto para decidir si el usuario ya ha pasado o no por el MFA
        SharedPreferences prefs = context.getSharedPreferences("PREF", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // Comprueba si la primera vez
        boolean firsTime = prefs.contains("firsTime");
        // An absent key means the first call, so true is stored. Every later call stores false, so
        // the check below sees true only once.
        if (!firsTime) {
            editor.putBoolean("firsTime", true);
            editor.apply();
        }else{
            editor.putBoolean("firsTime", false);
            editor.apply();
        }

        //obtenemos los datos
        boolean needMFA = prefs.getBoolean("appMFA",false);
        String lastMFADoneStr = prefs.getString("lastMFADone", "");
        Date lastMFADone = new Date();
        if(lastMFADoneStr != ""){
            lastMFADone = convertToDate(lastMFADoneStr);
        }

        //obtenemos los datos del servicio
        boolean contextoMFA = (contexto.Usuario.AutorizaMFA != null) ? contexto.Usuario.AutorizaMFA: false;
        // Interval in days. A value of 0 from the server means 30.
        int diasLastMFA = (contexto.Usuario.IntervaloLogOut != 0) ? contexto.Usuario.IntervaloLogOut: 30;

        //Valores del serivcio
        //información del MFA se usa:
        //contextoMFA
        //diasLastMFA

        //Valores locales
        //información de si el MFA se ha realizado se guarda:
        //firsTime
        //needMFA
        //lastMFADone
        if (prefs.getBoolean("firsTime", false)){

            if (contextoMFA){

                editor.putBoolean("appMFA", true);
                editor.apply();
                setLastMFADone(new Date(), editor);

                return true;
            }
            return true;
        }

        // ahora, si no es la primera vez, revisamos si tiene que entrar por MFA
        if (!contextoMFA && needMFA) {
            //si no necesita el MFA y ademas está activo, solo hay que desactivarlo y cambier necesario a false
            editor.putBoolean("appMFA", false);
            editor.apply();
            setLastMFADone(null, editor);

            return true; // no necesita el MFA

        } else if (!needMFA && contextoMFA) {
            //si necesita el MFA y no lo ha hecho, se cambia necesario a true y exige hacerlo

            editor.putBoolean("appMFA", true);
            editor.apply();

            // lastMFADone is null only when the stored text failed to parse.
            if (lastMFADone == null){
                setLastMFADone(new Date(), editor);
            }

            return false;
        }


        // Example: a stored day 10 with a 30-day interval expires at local midnight of day 40. Any
        // later call fails and restarts the count from today, before MFA is actually completed.
        if (needMFA && lastMFADone != null){

            Date expirationDate = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(lastMFADone);
            calendar.add(Calendar.DAY_OF_YEAR, diasLastMFA);
            expirationDate = calendar.getTime();

            Date currentDateCompare  = new Date();

            if (currentDateCompare.after(expirationDate)){
                setLastMFADone(new Date(), editor);
                return false;
            }
        }

       return true;

    }

    /***
     * When something whent wrong loading the context,
     * it informs the caller so it can manage it:
     * If the caller is alive(not null) it delegates it to the function
     * 'didLoadSchoolUserDataFail' with the error message from
     * calling './#getContextoErrorMessageId'
     *
     * @param context
     * @param responseContexto
     * @param interactorOutputWeakReference
     */
    private void onContextoDidFail(Context context, Response<Contexto> responseContexto, WeakReference<LoginContract.InteractorOutput> interactorOutputWeakReference){
        //background request delegate on a error
        showErrorDataMsg(context, getContextoErrorMessageId(responseContexto), interactorOutputWeakReference);
    }

    /**
     * If the caller is gone, nothing is shown and the login just stops.
     */
    private void onMFADidFail(Context context, WeakReference<LoginContract.InteractorOutput> interactorOutputWeakReference) {
        //background request delegate on a error
        if (interactorOutputWeakReference.get() != null) {
            runOnMainThread(context, () -> {
                interactorOutputWeakReference.get().didLoadSchoolUserDataFail(MessageType.NECESITA_MFA);
            });
        }

    }


    /**
     * A null response is passed on as code -100 with null headers.
     */
    public int getContextoErrorMessageId(Response<Contexto> responseContexto){
        Headers headers = null;
        if (responseContexto != null) {
            headers = responseContexto.headers();
        }
        int code = (responseContexto != null) ? responseContexto.code() : -100;

        return LoginErrors.getLoginMessageFromHeaders(code, headers);
    }


    /***
     * It run a Runnable on the main thread
     * @param context
     * @param runnable
     */
    public void runOnMainThread(Context context, Runnable runnable){
        // The context must be an Activity. The runnable is queued on its UI thread, not run
        // synchronously.
        ExecutorService executor = Executors.newSingleThreadExecutor();

        executor.execute(()->{
            ((Activity)context).runOnUiThread(runnable::run);
        });
    }

    /**
     * Dropped silently when the caller has been released.
     */
    public void showErrorDataMsg(Context context, int textId, WeakReference<LoginContract.InteractorOutput> interactorOutputWeakReference) {
            //background request delegate on a error
        if (interactorOutputWeakReference.get() != null) {
            runOnMainThread(context, () -> {
                interactorOutputWeakReference.get().didLoadSchoolUserDataFail(MessageType.GET_CONTEXT_ERROR, textId);
            });
        }

    }

    /**
     * Returns to the login screen with a flag telling it the legal texts were rejected.
     */
    @Override
    public void didCancelAppLegalTexts(Context context) {
        Intent intent = new Intent(context, LoginSMEActivity.class);
        intent.putExtra("legal_texts_cancelled", true);
        // LoginSMEActivity (singleTask) reads the flag when it is created, so it starts anew.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        launchActivity(intent, context);
    }

    @Override
    public void didAcceptAppLegalTexts(Context context) {
        onContinue(context);
    }

    /***
     * This function is the responsible to show the next activity after the login
     * @param context
     */
    public void showNextActivity(Context context){
       // Legal texts are shown only when the flag is explicitly false. Null counts as accepted.
       if (SPHelper.getInstance(context).getContexto().Usuario.TextosLegalesAppAceptado != null && !SPHelper.getInstance(context).getContexto().Usuario.TextosLegalesAppAceptado) {
            Intent intent = new Intent(context, AppLegalTextsActivity.class);
            intent.putExtra("delegate", this);
            launchActivity(intent, context);
        }
        else {
            onContinue(context);
        }

    }

    /**
     * Auto login is enabled before navigating. Biometric enrolment is offered only when the
     * login-type view has never been shown.
     */
    private void onContinue(Context context) {
        SPHelperUrl.getInstance(context).enableAutoLogin(true);

        if (SPHelperUrl.getInstance(context).hasBeenShownLoginTypeView()){
            Intent mainIntent = new Intent(context, MainActivity_.class);
            context.startActivity(mainIntent);
        }
        else if(BiometricUtils.isHardwareSupported(context) && BiometricUtils.isFingerprintAvailable(context)){
            // The language comes from SPHelperUrl here, not from the stored contexto.
            setupLanguage(SPHelperUrl.getInstance(context).getIdiomaId(), context);
            Intent intent = new Intent(context, EnableBiometricAuthActivity.class);
            intent.putExtra(EnableBiometricAuthActivity.REMEMBER_USER, true);
            context.startActivity(intent);
        }else{
            //go to main activity
            Intent mainIntent = new Intent(context, MainActivity_.class);
            launchActivity(mainIntent, context);
        }
    }

    /**
     * Analytics errors are swallowed so they never block navigation.
     */
    private void sendUniversalAnalytics(String screenName, Context context) {
        try {
            AnalyticsManager.Companion.getInstance().setScreenName(context, screenName, screenName);
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * When Usuario is null, the stored defaults are role 3, password validity -1, no permissions
     * and language 0. Stored values are written first, then the resource locale changes, then the
     * server is updated.
     */
    public void setContexto(Context context, Contexto contexto) {
        SPHelper sp = SPHelper.getInstance(context);

        sp.setContexto(contexto)
                .setRol(contexto.Usuario != null ? contexto.Usuario.RolBaseId : 3)
                .setDiasValidezContrasenna(contexto.Usuario != null ? contexto.Usuario.DiasValidezContrasenna : -1)
                .setAutorizationMessage(contexto.Usuario)
                .setPermisos(contexto.Usuario != null ? contexto.Usuario.Permisos : null)
                .setLanguage(contexto.Usuario != null ? contexto.Usuario.IdiomaId : 0);
        IdiomaHelper.changeLanguage(context, IdiomaHelper.getLanguageFromId(contexto.Usuario.IdiomaId), IdiomaHelper.getCountryFromId(contexto.Usuario.IdiomaId));

        putContexto(context, contexto);
    }


    private LoginDataResult loadDataLogin(SPHelper spHelper, Context context, WeakReference<LoginContract.InteractorOutput> interactorOutputWeakReference) {

        // The calendar result is ignored, so a failed download does not stop the login.
        downloadCalendario(context);

        // los hijos solo se cargan para el rol 4
        if(spHelper.getRol() == 4){
            // Only role 4 needs the children list. A failure is reported as either a connection
            // error or a children error, depending on reachability.
            boolean hijosLoaded = getHijos(context);

            if (!hijosLoaded) {
                if (!InternetConnectionHelper.isInternetReachable()) {
                    return new LoginDataResult(false, R.string.error_internet);
                } else {
                    return new LoginDataResult(false, R.string.error_hijos);
                }
            }
        }

        // The access is recorded only after every required load has succeeded.
        updateAccess(context);

        return new LoginDataResult(true, 0);
    }

    private void downloadCalendario(Context context){
        SPHelper spHelper = SPHelper.getInstance(context);
        Calendario calendario = Calls.getCalendario(context);

        // An empty or missing calendar keeps whatever was stored before.
        if(calendario != null && !calendario.Dias.isEmpty()) {
            spHelper.setCalendario(calendario);
        }
    }

    /**
     * Stores the children only for a successful response with a body.
     */
    public boolean getHijos(Context context) {
        Response<Hijos> response = Calls.getHijos(context);

        if (response != null && response.isSuccessful() && response.body() != null) {
            SPHelper.getInstance(context).setHijos(response.body());
            return true;
        }
        else{
            return false;
        }
    }


    public static void setupUserDeviceLanguage(Context context) {
        SPHelper spHelper = SPHelper.getInstance(context);
        int idiomaId;

        try {
            // Any exception, such as no stored contexto, falls back to the id saved in
            // SPHelperUrl.
            idiomaId = spHelper.getContexto().Usuario.IdiomaId;
        } catch (Exception e) {
            idiomaId = SPHelperUrl.getInstance(context).getIdiomaId();
        }

        setupLanguage(idiomaId, context);
    }

    /**
     * Unlike IdiomaHelper.changeLanguage, this also replaces the JVM default locale, which later
     * Locale.getDefault calls pick up. Example: id 12 gives pt_BR and id 3 gives ca_ES.
     */
    public static void setupLanguage(Integer idiomaId, Context context) {
        //Now we set the language of the application, using their language ID
        String lang = IdiomaHelper.getLanguageFromId(idiomaId);
        String country = IdiomaHelper.getCountryFromId(idiomaId);
        Locale locale;

        if (country.isEmpty()) {
            locale = new Locale(lang);
        } else {
            locale = new Locale(lang, country);
        }

        Locale.setDefault(locale);
        Configuration newConfig = new Configuration();
        newConfig.locale = locale;

        context.getResources().updateConfiguration(newConfig, context.getResources().getDisplayMetrics());
    }

    public void putContexto(Context context, Contexto contexto){
        if (contexto != null && contexto.Aplicacion != null){
            // Both callbacks are empty, so a failed update is neither retried nor reported. The
            // language is sent as null.
            Calls.putContextoIdiomaNull(context, new ConfiguracionAfterContext(contexto.Aplicacion.TerminosLegalesVersion, null, contexto.Usuario.Perfil), new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                }

            });
        }
    }

    /**
     * Loads the user's contexto and stores it as setContexto does; false when it cannot be had.
     */
    public boolean getContexto(Context context) {
        Response<Contexto> response = Calls.getContexto(context);

        if (response == null || !response.isSuccessful() || response.body() == null) {
            return false;
        }
        setContexto(context, response.body());
        return true;
    }

    /**
     * Returns false only when both versions are set, non-zero and different, for example app 3 and
     * user 2. A missing contexto or Aplicacion counts as correct.
     */
    public boolean isLegalVersionCorrect(Context context) {
        //obtenemos el contexto del usuario
        SPHelper spHelper = SPHelper.getInstance(context);
        Contexto contexto = spHelper.getContexto();

        if (contexto != null && contexto.Aplicacion != null) {
            //obtenemos las versiones de los datos legales
            Integer version_app = contexto.Aplicacion.TerminosLegalesVersion;
            Integer version_user = contexto.Usuario.TerminosLegalesVersion;

            //comprobamos que no son nulas ni 0, en caso de que sean nulas o 0 , lo damos por valido
            if (version_user == null || version_user == 0 || version_app == null || version_app == 0) {
                return true;
            }

            //comprobamos que las versiones coinciden; en caso contrario
            //los datos legales han sido cambiados
            return version_app.equals(version_user);
        }

        return true;
    }

    public void downloadContadores(Context context) {
        SPHelper spHelper = SPHelper.getInstance(context);
        LocalDateTime now = LocalDateTime.now();
        boolean hachCheckedNotifications = true;
        Response<Contadores> response = null;

        // El objeto no ha sido instanciado antes
        if(spHelper.getDateCacheContadores() == null) {
            // The timestamp is saved before the request, so even a failed fetch blocks the next
            // one for 90 seconds.
            spHelper.setDateCacheContadores(now);
            response = Calls.getContadores(context);
        }else {
            // Both sides convert through the same default time zone, so the zone does not affect
            // the difference in seconds.
            Instant nu = now.toDate().toInstant();
            Instant lo = spHelper.getDateCacheContadores().toDate().toInstant();
            long seconds = ChronoUnit.SECONDS.between(lo, nu);

            // Example: 60 seconds after the last fetch, the cached counters are left untouched;
            // after 91 seconds, they are fetched again.
            if (seconds > 90) {
                spHelper.setDateCacheContadores(now);
                response = Calls.getContadores(context);
            } else {
                hachCheckedNotifications = false;
            }
        }


        if (hachCheckedNotifications) {
            // A failed, empty or missing response clears the stored counters.
            if (response != null && response.isSuccessful() && response.body() != null && (response.body().Value != null && !response.body().Value.isEmpty())) {
                List<Contadores.Contador> contadores = response.body().Value;

                HashMap<String, HashMap<Integer, Integer>> contadoresMap = new HashMap<String, HashMap<Integer, Integer>>();

                // Builds PersonaId → (TipoContadorId → NumeroElementos). A repeated type for the
                // same person keeps the last value. Example: (p1, 2, 5) and (p1, 3, 1) give {p1:
                // {2: 5, 3: 1}}.
                for (Contadores.Contador contador : contadores) {
                    HashMap<Integer,Integer> contadoresTipo = null;
                    if(!contadoresMap.containsKey(contador.PersonaId)) {
                        contadoresTipo = new HashMap<Integer,Integer>();
                    }else{
                        contadoresTipo = contadoresMap.get(contador.PersonaId);
                    }
                    if(contadoresTipo != null) {
                        contadoresTipo.put(contador.TipoContadorId, contador.NumeroElementos);
                    }
                    contadoresMap.put(contador.PersonaId,contadoresTipo);
                }

                spHelper.setContadores(contadoresMap);

            } else {
                spHelper.setContadores(null);
            }

            JsonPrimitive jp = new JsonPrimitive("2019-04-09T19:25:43.511Z");
            JsonArray ja = new JsonArray();
            ja.add(jp);
        }
    }

    /**
     * Llama al servicio updateAccess para indicar que el usuario ha accedido.
     */
    public void updateAccess(Context context){
        // Obtén la zona horaria UTC
        TimeZone utcTimeZone = TimeZone.getTimeZone("UTC");

        // Crea un SimpleDateFormat con el patrón deseado y la zona horaria UTC
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        // The literal 'Z' in the pattern is correct only because the formatter uses UTC.
        sdf.setTimeZone(utcTimeZone);

        // Obtiene la fecha actual
        Date currentDate = new Date();

        // Formatea la fecha actual en formato ISO 8601 con la zona horaria UTC
        String isoCurrentDate = sdf.format(currentDate);

        JsonPrimitive jp = new JsonPrimitive(isoCurrentDate);
        JsonArray ja = new JsonArray();
        ja.add(jp);

        // The server receives a one-element JSON array holding the current UTC time to the second.
        Calls.updateAccess(context, ja);
    }
}
