/*
 * Static gateway between the app's screens and the REST backend: each method builds an APIClient
 * proxy from one of several Retrofit instances and either runs the request synchronously,
 * returning a Response or a parsed body, or enqueues it with the caller's Callback. The
 * authenticated instance is cached in mBaseRetrofit together with the token it was built with, and
 * it is rebuilt whenever the stored token changes, so a refreshed token is used on the next call.
 * Many synchronous getters react to HTTP 401 by running relogin, which blocks on a token refresh,
 * and then calling themselves again with the same arguments. Many methods read the selected child
 * and the role from SPHelper to choose between a child-scoped endpoint and the caller's own one.
 * Most methods catch and log exceptions, so a failure shows up as a null result or as a callback
 * that never fires.
 */
package com.ixvifen.familiasv2.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ixvifen.familiasv2.Application.EnvironmentData;
import com.ixvifen.familiasv2.api.object.Actividades;
import com.ixvifen.familiasv2.api.object.Asistentes;
import com.ixvifen.familiasv2.api.object.Autorizaciones;
import com.ixvifen.familiasv2.api.object.Avisos;
import com.ixvifen.familiasv2.api.object.Boletines;
import com.ixvifen.familiasv2.api.object.Calendario;
import com.ixvifen.familiasv2.api.object.Calificaciones;
import com.ixvifen.familiasv2.api.object.Circulares;
import com.ixvifen.familiasv2.api.object.Clases;
import com.ixvifen.familiasv2.api.object.Colegio;
import com.ixvifen.familiasv2.api.object.ComprobanteDetalle;
import com.ixvifen.familiasv2.api.object.Comprobantes;
import com.ixvifen.familiasv2.api.object.Configuracion;
import com.ixvifen.familiasv2.api.object.ConfiguracionAfterContext;
import com.ixvifen.familiasv2.api.object.Congratulations;
import com.ixvifen.familiasv2.api.object.Contadores;
import com.ixvifen.familiasv2.api.object.Contexto;
import com.ixvifen.familiasv2.api.object.DetalleBillPagoOnline;
import com.ixvifen.familiasv2.api.object.DetalleConceptoPeriodoPagoOnline;
import com.ixvifen.familiasv2.api.object.DetalleConceptoPeriodoPagoOnlineCL;
import com.ixvifen.familiasv2.api.object.DetalleMensualidadPagoOnline;
import com.ixvifen.familiasv2.api.object.Entrevistas;
import com.ixvifen.familiasv2.api.object.Evaluaciones;
import com.ixvifen.familiasv2.api.object.FamiliasToken;
import com.ixvifen.familiasv2.api.object.Hijos;
import com.ixvifen.familiasv2.api.object.Horarios;
import com.ixvifen.familiasv2.api.object.Incidencias;
import com.ixvifen.familiasv2.api.object.IncidenciasSesiones;
import com.ixvifen.familiasv2.api.object.Justificacion;
import com.ixvifen.familiasv2.api.object.LineaCapturaConcepto;
import com.ixvifen.familiasv2.api.object.MensualidadBRDetalle;
import com.ixvifen.familiasv2.api.object.MensualidadesBR;
import com.ixvifen.familiasv2.api.object.Numero;
import com.ixvifen.familiasv2.api.object.Observaciones;
import com.ixvifen.familiasv2.api.object.PagoCLDetalle;
import com.ixvifen.familiasv2.api.object.PagoDetalle;
import com.ixvifen.familiasv2.api.object.Pagos;
import com.ixvifen.familiasv2.api.object.PagosCL;
import com.ixvifen.familiasv2.api.object.ParamRecuperarContrasena;
import com.ixvifen.familiasv2.api.object.PasarelaPagoOnlineKineox;
import com.ixvifen.familiasv2.api.object.Personas;
import com.ixvifen.familiasv2.api.object.PoliticaPrivacidad;
import com.ixvifen.familiasv2.api.object.PushNotificationTag;
import com.ixvifen.familiasv2.api.object.ReciboDetalle;
import com.ixvifen.familiasv2.api.object.Recibos;
import com.ixvifen.familiasv2.api.object.ResumenMensualidadOnlineKineox;
import com.ixvifen.familiasv2.api.object.ResumenPagoOnlineKineox;
import com.ixvifen.familiasv2.api.object.Rutas;
import com.ixvifen.familiasv2.api.object.RutasFichero;
import com.ixvifen.familiasv2.api.object.SMAConsentChildResponse;
import com.ixvifen.familiasv2.api.object.Tareas;
import com.ixvifen.familiasv2.api.object.Urn;
import com.ixvifen.familiasv2.api.object.emotionalClimate.EmotionalClimateModel;
import com.ixvifen.familiasv2.api.object.emotionalClimate.EmotionalClimateUserResponse;
import com.ixvifen.familiasv2.enums.IncidencesEnum;
import com.ixvifen.familiasv2.enums.LicenceEnum;
import com.ixvifen.familiasv2.interfaces.IOnArgentinaIncidencesCall;
import com.ixvifen.familiasv2.loginSME.helpers.EncryptHelper;
import com.ixvifen.familiasv2.loginSME.network.ApiErrorKey;
import com.ixvifen.familiasv2.loginSME.repository.ApiCallback;
import com.ixvifen.familiasv2.loginSME.repository.UserRepositoryImpl;
import com.ixvifen.familiasv2.utils.DateHelper;
import com.ixvifen.familiasv2.utils.LoginHelper;
import com.ixvifen.familiasv2.utils.SPHelper;
import com.ixvifen.familiasv2.utils.SPHelperUrl;
import com.ixvifen.familiasv2.utils.smelogin.SharedPreferenceHelper;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Calls {


    /**
     * Log tag for the verbose messages written from the catch blocks.
     */
    protected static final String TAG = "api.Calls";

    /**
     * Fixed api-version header lines in the "name: value" form; they are package-private, so the
     * rest of the api package can see them.
     */
    static final String BASE_VERSION = "api-version: 1.0";
    static final String API_VERSION_1_1 = "api-version: 1.1";
    static final String API_VERSION_1_2 = "api-version: 1.2";

    ///////////////  RETROFITS   //////////////

    private static Retrofit mBaseRetrofit;
    /**
     * Retrofit for the public base URL with the login HTTP client; getBaseRetrofitNoLogin builds
     * it on first use and keeps it until clearRetrofitVariables.
     */
    private static Retrofit mBaseRetrofitNoLogin;
    /**
     * Retrofit for the SSO host read from preferences; it is built once and reused until
     * clearRetrofitVariables, so a later change to that preference takes effect only after a
     * clear.
     */
    private static Retrofit mLoginRetrofit;

    /**
     * Token that the cached mBaseRetrofit was built with. getBaseRetrofit and
     * getBaseRetrofitContexto compare it with the stored token to decide whether to rebuild, and
     * it is assigned every time mBaseRetrofit is built, so it is set whenever mBaseRetrofit is
     * non-null.
     */
    private static String mToken;

    ///////////////  LOGIN/REFRESH   //////////////

    public static boolean relogin(Context context)  {

        // One-element array so the anonymous callback can write the outcome. It starts false, so a
        // wait that times out or is interrupted before any answer returns false.
        final Boolean[] isSucceed = {false};
        // The refresh answers asynchronously; the callers run off the main thread, so wait for it.
        final CountDownLatch done = new CountDownLatch(1);
        // A new repository is created on every call. The refresh result arrives through
        // ApiCallback, and both branches record the outcome before releasing the latch, so the
        // waiting thread always reads the value that was set.
        UserRepositoryImpl userRepositoryImpl = new UserRepositoryImpl(context);
        userRepositoryImpl.refreshToken(new ApiCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean resource) {
                isSucceed[0] = true;
                done.countDown();
            }

            @Override
            public void onFailed(int code, ApiErrorKey apiErrorKey) {
                isSucceed[0] = false;
                done.countDown();
            }
        });

        // The wait lasts at most 30 seconds, and the boolean that await returns is ignored. A
        // refresh that answers after the timeout therefore does not change this return value, and
        // an interrupt ends the wait early with the flag as it stands.
        try { done.await(30, TimeUnit.SECONDS); } catch (InterruptedException ignored) { }
        return  isSucceed[0];
    }

    /**
     * Signs in with an identity-provider ID token for the given app URN. The call blocks, so it
     * must run off the main thread. It returns the raw response, or null when the request throws.
     */
    public static Response<FamiliasToken> loginGoogle(Context context, String urnApp, String idToken) {

        APIClient service = getLoginRetrofit(context).create(APIClient.class);
        Response<FamiliasToken> response = null;

        try{

            // This execute call blocks. A network or parsing exception jumps to the catch, which
            // skips both the token save and updateAccess.
            response = service.loginGoogle(idToken, urnApp).execute();
            if(response.body() != null) {
                //Save JWT if token is received
                EncryptHelper.Companion.saveEncryptedPreference(response.body().getToken(), "user_accessToken_value", context);
            }
            // updateAccess runs after any request that completed, including one with an error
            // status and no body, because it sits outside the body check.
            LoginHelper loginHelper = new LoginHelper();
            loginHelper.updateAccess(context);

        }catch(Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

        return  response;
    }

    /**
     * Same flow as loginGoogle against the other identity-provider endpoint: a blocking call, an
     * encrypted save of the returned JWT when a body is present, then updateAccess.
     */
    public static Response<FamiliasToken> loginMicrosoft(Context context, String urnApp, String idToken) {

        APIClient service = getLoginRetrofit(context).create(APIClient.class);

        Response<FamiliasToken> response = null;

        try{

            response = service.loginMicrosoft(idToken, urnApp).execute();

            if(response.body() != null) {
                //Save JWT if token is received
                EncryptHelper.Companion.saveEncryptedPreference(response.body().getToken(), "user_accessToken_value", context);
            }

            LoginHelper loginHelper = new LoginHelper();
            loginHelper.updateAccess(context);

        }catch(Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

        return  response;
    }

    /**
     * Username and password sign-in against a school code. The call blocks, and the JWT from the
     * body is stored under the same encrypted preference key that the two SSO logins use.
     */
    public static Response<FamiliasToken> login(Context context, String usuario, String password, String colegio) {

        APIClient service = getLoginRetrofit(context).create(APIClient.class);
        Response<FamiliasToken> response = null;

        try{

            // execute also returns a Response for error statuses. In that case body() is null and
            // no token is saved, and the caller must look at code() to tell why.
            response = service.login(usuario, password, colegio).execute();
            if(response.body() != null) {
                //Save JWT if token is received
                EncryptHelper.Companion.saveEncryptedPreference(response.body().getToken(), "user_accessToken_value", context);
            }
            LoginHelper loginHelper = new LoginHelper();
            loginHelper.updateAccess(context);

        }catch(Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

        return  response;
    }

    ///////////////  CONTEXTO   //////////////

    public static Response<Contexto> getContexto(Context context) {

        // No 401 handling here, so an expired token comes back as the 401 response itself and the
        // caller has to check for it. The result is null only when the request throws.
        Response<Contexto> contextoResponse = null;

        try{

            // Uses getBaseRetrofitContexto, which shares mBaseRetrofit and mToken with
            // getBaseRetrofit, so whichever runs first builds the instance that the other then
            // reuses.
            contextoResponse = getBaseRetrofitContexto(context).create(APIClient.class).getContexto().execute();

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

        return contextoResponse;
    }

    /**
     * Sends the configuration asynchronously. On Android, Retrofit delivers the callback on the
     * main thread. If building the call throws, the error is only logged and the callback never
     * fires.
     */
    public static void putContexto(Context context, Configuracion configuracion, Callback<Void> callback) {

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            service.putContexto(configuracion).enqueue(callback);


        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }
    }

    /**
     * Same as putContexto but with a ConfiguracionAfterContext body. Because the Gson converter is
     * built with serializeNulls, null fields in this body are sent as explicit JSON nulls rather
     * than left out.
     */
    public static void putContextoIdiomaNull(Context context, ConfiguracionAfterContext configuracion, Callback<Void> callback) {

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            service.putContextoIdiomaNull(configuracion).enqueue(callback);


        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }
    }


    ///////////////  HIJOS   //////////////

    public static Response<Hijos> getHijos(Context context) {

        // There are three outcomes. A 401 triggers relogin and a fresh recursive getHijos, or
        // gives null if the refresh fails. Any other response with no body is requested once more,
        // and that second response is returned as it is. Otherwise the first response is returned.
        Response<Hijos> hijosResponse = null;

        try {
            hijosResponse =  getBaseRetrofit(context).create(APIClient.class).getHijos().execute();

            if(hijosResponse.code() == 401) {

                if(relogin(context)){

                    // The recursive call fetches the Retrofit again, and it is rebuilt only if the
                    // stored token now differs from mToken.
                    hijosResponse = getHijos(context);
                } else {
                    hijosResponse = null;
                }

            }else{

                if(hijosResponse.body() == null) {
                    // A single retry with an identical request. No check follows, so its result
                    // can also lack a body or carry an error code.
                    hijosResponse = getBaseRetrofit(context).create(APIClient.class).getHijos().execute();
                }
            }

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

        return hijosResponse;
    }

    ///////////////  INCIDENCIAS   //////////////

    public static Response<Incidencias> getIncidencias(Context context, int page, int pageSize, LicenceEnum licence) {

        // Paged incidence list. IncidencesEnum maps the licence to a call-type string, so one
        // endpoint pair serves several incidence kinds.
        Response<Incidencias> incidenciasResponse = null;

        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();

        try{
            APIClient service = getBaseRetrofit(context).create(APIClient.class);

            String callType = IncidencesEnum.getCallType(licence);

            // Uses the child-scoped endpoint only when getRol() returns 4 and a non-empty child id
            // is selected. Any other role, or no selected child, falls back to the caller's own
            // endpoint. The same test recurs throughout this class.
            if (instance.getRol() == 4 && hijo != null && !hijo.isEmpty()){

                incidenciasResponse = service.getIncidenciasHijo(hijo, callType, true, page, pageSize).execute();
            }else{
                incidenciasResponse = service.getIncidencias(callType, true, page, pageSize).execute();
            }

            if(incidenciasResponse.code() == 401) {

                if(relogin(context)){

                    // After a successful refresh, the request is retried with the same page, size
                    // and licence, so the caller gets the page it asked for.
                    incidenciasResponse = getIncidencias(context, page, pageSize, licence);
                } else {
                    incidenciasResponse = null;
                }

            }
        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

        return incidenciasResponse;
    }

    public static void getSesionesEntreFechas(Context context, Justificacion just, Callback<IncidenciasSesiones> callback) {

        // Reads the selected child. When none is selected, it uses the signed-in user's PersonaId
        // from the cached Contexto instead. If the Contexto or its Usuario is missing, the id
        // stays as read.
        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();
        if(hijo.isEmpty())
        {
            Contexto contexto = instance.getContexto();
            if(contexto != null && contexto.Usuario != null)
                hijo = contexto.Usuario.PersonaId;
        }
        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            // Only FechaDesde, FechaHasta and Motivo are taken from the Justificacion and sent as
            // separate arguments; its other fields are not sent.
            service.getSesionesEntreFechas(hijo, just.FechaDesde, just.FechaHasta, just.Motivo).enqueue(callback);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() != null ? ex.getMessage() : "");

        }

    }

    /**
     * Creates a justification on the child or own endpoint using the usual role test. One of the
     * two branches always assigns call before enqueue is reached.
     */
    public static void newJustificacion(Context context, Justificacion justificacion, Callback<Void> callback) {

        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();
        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            Call<Void> call = null;
            if (instance.getRol() == 4 && hijo != null && !hijo.isEmpty()){
                call = service.nuevaJustificacionHijo(hijo, justificacion);
            }
            else{
                call = service.nuevaJustificacion(justificacion);
            }

            call.enqueue(callback);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    /**
     * Blocking justification of one item. INCIDENCIAS sends the whole Justificacion, while
     * INASISTENCIAS_ARG sends only its Motivo. Any other licence matches no case, leaves response
     * null, sends nothing and returns null.
     */
    public static Response<Void> justificar(Context context, String id, Justificacion justificacion, LicenceEnum licence) {

        Response<Void> response = null;

        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            switch (licence) {
                case INCIDENCIAS:

                    if (instance.getRol() == 4 && hijo != null && !hijo.isEmpty()){
                        response = service.justificarIncidenciaHijo(hijo, id, justificacion).execute();}
                    else{
                    response = service.justificarIncidencia(id, justificacion).execute();}
                    break;
                case INASISTENCIAS_ARG:

                    if (instance.getRol() == 4 && hijo != null && !hijo.isEmpty()){
                        response = service.justificarInasistenciaHijo(hijo,id, justificacion.Motivo).execute();}
                    else{
                    response = service.justificarInasistencias(id, justificacion.Motivo).execute();}
                    break;

            }

            // The switch can leave response null, so the 401 check runs only when a request was
            // actually made.
            if(response != null) {

                if(response.code() == 401) {

                    if(relogin(context)){

                        response = justificar(context, id, justificacion, licence);
                    } else {
                        response = null;
                    }
                }
            }


        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

        return response;
    }

    /**
     * INCIDENCIAS sends the full IncidenciaEstado. INASISTENCIAS_ARG and DISCIPLINARIAS_ARG share
     * one branch that sends the IncidencesEnum call type plus only the IncidenciaVisualizada flag.
     * Other licences enqueue nothing, so the callback is never invoked.
     */
    public static void actualizarIncidencia(Context context, String id, Incidencias.IncidenciaEstado estado, LicenceEnum licence, Callback<Void> callback) {

        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();
        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            switch (licence) {
                case INCIDENCIAS:

                    if (instance.getRol() == 4 && hijo != null && !hijo.isEmpty()){
                        service.actualizarIncidenciaHijo(hijo, id, estado).enqueue(callback);}
                    else{
                    service.actualizarIncidencia(id, estado).enqueue(callback);}
                    break;
                case INASISTENCIAS_ARG:
                case DISCIPLINARIAS_ARG:

                    String callType = IncidencesEnum.getCallType(licence);
                    if (instance.getRol() == 4 && hijo != null && !hijo.isEmpty()){
                        service.actualizarIncidenciaHijo(hijo, id, callType, estado.IncidenciaVisualizada).enqueue(callback);
                    }else{
                        service.actualizarIncidencia(id, callType, estado.IncidenciaVisualizada).enqueue(callback);
                    }

                    break;

            }
        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    /**
     * Blocking lookup of absence types that returns the list itself, not the Response. The list is
     * returned only for a successful response with a body; every other outcome, including an
     * exception, gives null. No relogin is attempted here.
     */
    public static List<Incidencias.TipoAusencia> getTipoAusencia(Context context) {

        List<Incidencias.TipoAusencia> ausenciasList = null;

        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();
        // Same fallback to the user's own PersonaId as in getSesionesEntreFechas, applied when no
        // child is selected.
        if(hijo.isEmpty())
        {
            Contexto contexto = instance.getContexto();
            if(contexto != null && contexto.Usuario != null)
                hijo = contexto.Usuario.PersonaId;
        }
        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            Response<List<Incidencias.TipoAusencia>> response = service.getTipoAusencia(hijo).execute();

            if(response.isSuccessful()) {

                if(response.body() != null) {

                    ausenciasList = response.body();

                    if(response.code() == 401) {
                        ausenciasList = null;
                    }
                }
            }


        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() != null ? ex.getMessage() : "");

        }

        return ausenciasList;
    }

    ///////////////  TAREAS   //////////////

    public static Response<Tareas> getTareas(Context context, int page, int pageSize, String tipo, String estado, String fecha) {

        // Paged tasks filtered by tipo, estado and fecha, which are passed through unchanged. The
        // constant true before page and size is sent on every list request of this kind in the
        // class.
        Response<Tareas> tareasResponse = null;

        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);

             if (instance.getRol() == 4 && hijo != null && !hijo.isEmpty()){
                tareasResponse = service.getTareasHijo(hijo, tipo, estado, fecha, true, page, pageSize).execute();}
            else{
                tareasResponse = service.getTareas(tipo, estado, fecha, true, page, pageSize).execute();}

            if(tareasResponse.code() == 401) {

                if(relogin(context)){

                    // The retry keeps every filter, so the same filtered page is loaded again
                    // after the refresh.
                    tareasResponse = getTareas(context, page, pageSize, tipo, estado, fecha);
                } else {
                    tareasResponse = null;
                }

            }

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

        return tareasResponse;
    }

    /**
     * Despite the Hijo in its name, this uses the child endpoint only when the role test passes,
     * and otherwise the caller's own task detail.
     */
    public static void getDetalleTareaHijo(Context context, String id, Callback<Tareas.Tarea> callback) {

        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            if (instance.getRol() == 4 && hijo != null && !hijo.isEmpty()){
                service.getTareaDetalleHijo(hijo, id).enqueue(callback);}
            else{
                service.getTareaDetalle(id).enqueue(callback); }


        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    /**
     * Asks for the file paths attached to one task. The RutasFichero result arrives only through
     * the callback.
     */
    public static void getAdjuntoTarea(Context context, String id, Callback<RutasFichero> callback) {

        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            if (instance.getRol() == 4 && hijo != null && !hijo.isEmpty()){
                service.getTareaAdjuntoHijo(hijo,id).enqueue(callback);}
            else{
                service.getTareaAdjunto(id).enqueue(callback);}

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }


    /**
     * Asynchronous status update with no 401 retry. An expired token reaches the callback as a 401
     * response in onResponse, not as onFailure.
     */
    public static void actualizarTarea(Context context, String id, Tareas.TareaEstado estado, Callback<Void> callback) {

        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();
        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);

            if (instance.getRol() == 4 && hijo != null && !hijo.isEmpty()){
                service.actualizarTareaHijo(hijo, id, estado).enqueue(callback);}
            else{
                service.actualizarTarea(id, estado).enqueue(callback);}
        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    ///////////////  BOLETINES   //////////////

    public static Response<Boletines> getBoletines(Context context, int page, int pageSize) {

        // Paged bulletins with the usual role-4 child split, followed by a relogin and a recursive
        // retry when the server answers 401.
        Response<Boletines> boletinesResponse = null;

        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);

            if (instance.getRol() == 4 && hijo != null && !hijo.isEmpty()){
                boletinesResponse = service.getBoletinesHijo(hijo, true, page, pageSize).execute();}
            else{
                boletinesResponse = service.getBoletines(true, page, pageSize).execute();}

            if(boletinesResponse.code() == 401) {

                if(relogin(context)){

                    boletinesResponse = getBoletines(context, page, pageSize);
                } else {
                    boletinesResponse = null;
                }

            }

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

        return boletinesResponse;
    }

    /**
     * Returns one bulletin's file paths through the callback, using the child variant only when
     * the role test passes.
     */
    public static void getBoletinesDetalle(Context context, String id, Callback<RutasFichero> callback) {

        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            if (instance.getRol() == 4 && hijo != null && !hijo.isEmpty()){
                service.getBoletinDetalleHijo(hijo, id).enqueue(callback); }
            else{
                service.getBoletinDetalle(id).enqueue(callback); }


        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    /**
     * Marks the bulletin as viewed. The state is hard-coded to true, so this method cannot mark it
     * as unviewed.
     */
    public static void visualizarBoletin(Context context, String id, Callback<Void> callback) {

        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            if (instance.getRol() == 4 && hijo != null && !hijo.isEmpty()){
                service.actualizarEstadoBoletinHijo(hijo, id, true).enqueue(callback);}
            else{
                service.actualizarEstadoBoletin(id, true).enqueue(callback);}


        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    ///////////////  AVISOS   //////////////

    public static Response<Avisos> getAvisos(Context context, String tipo, int page, int pageSize) {

        // tipo filters the notices and is passed unchanged to both the child and the own variant.
        Response<Avisos> avisosResponse = null;

        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);

            if (instance.getRol() == 4 && hijo != null && !hijo.isEmpty()){
                avisosResponse = service.getAvisosHijo(hijo, tipo, true, page, pageSize).execute();}
            else{
                avisosResponse = service.getAvisos(tipo, true, page, pageSize).execute();}

            if(avisosResponse.code() == 401) {

                if(relogin(context)){

                    avisosResponse = getAvisos(context, tipo, page, pageSize);
                } else {
                    avisosResponse = null;
                }

            }

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

        return avisosResponse;
    }

    public static void getAvisoDetalle(Context context, String id, Callback<List<RutasFichero>> callback) {

        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);

            if (instance.getRol() == 4 && hijo != null && !hijo.isEmpty()){
                service.getAvisoDetalleHijo(hijo, id).enqueue(callback); }
            else{
                service.getAvisoDetalle(id).enqueue(callback); }
        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    /**
     * The callback parameter is named res here and receives the per-day notice data; there is no
     * 401 handling.
     */
    public static void getAvisosDias(Context context, Callback<Avisos.Dias> res) {

        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);

            if (instance.getRol() == 4 && hijo != null && !hijo.isEmpty()){
                service.getAvisosDiasHijo(hijo).enqueue(res); }
            else{
                service.getAvisosDias().enqueue(res); }

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }
    }

    /**
     * Sends a newly built AvisMsg. It is an inner class, so it needs an enclosing Avisos instance,
     * hence new Avisos().new AvisMsg(). Its field values come from its own constructor, not from
     * this method.
     */
    public static void visualizarAviso(Context context, String id, Callback<Void> callback) {

        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);

            if (instance.getRol() == 4 && hijo != null && !hijo.isEmpty()){
                service.actualizarEstadoAvisoHijo(hijo, id, new Avisos().new AvisMsg()).enqueue(callback); }
            else{
                service.actualizarEstadoAviso(id, new Avisos().new AvisMsg()).enqueue(callback);}


        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    ///////////////  CIRCULARES   //////////////

    public static Response<Circulares> getCirculares(Context context, int page, int pageSize) {

        // Paged circulars with the same child split and 401 retry as the other list getters.
        Response<Circulares> circularesResponse = null;

        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);

            if (instance.getRol() == 4 && hijo != null && !hijo.isEmpty()){
                circularesResponse = service.getCircularesHijo(hijo, true, page, pageSize).execute(); }
            else{
                circularesResponse = service.getCirculares(true, page, pageSize).execute(); }

            if(circularesResponse.code() == 401) {

                if(relogin(context)){


                    // After the refresh, the method calls itself again with the same page and
                    // size.
                    circularesResponse = getCirculares(context, page, pageSize);
                } else {
                    circularesResponse = null;
                }

            }

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

        return circularesResponse;
    }

    /**
     * Detail returns a list of file paths here, while bulletins, tasks and authorizations return a
     * single RutasFichero.
     */
    public static void getCircularDetalle(Context context, String id, Callback<List<RutasFichero>> callback) {

        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);

            if (instance.getRol() == 4 && hijo != null && !hijo.isEmpty()){
                service.getCircularDetalleHijo(hijo, id).enqueue(callback); }
            else{
                service.getCircularDetalle(id).enqueue(callback); }

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    ///////////////  ENTREVISTAS   //////////////

    public static Response<Entrevistas> getEntrevistas(Context context, int page, int pageSize) {

        // The child variant is an overload of getEntrevistas that takes the child id first, not a
        // separately named method.
        Response<Entrevistas> entrevistasResponse = null;

        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);

            if (instance.getRol() == 4 && hijo != null && !hijo.isEmpty()){
                entrevistasResponse = service.getEntrevistas(hijo, true, page, pageSize).execute();}
            else{
                entrevistasResponse = service.getEntrevistas(true, page, pageSize).execute();}

            if(entrevistasResponse.code() == 401) {

                if(relogin(context)){

                    entrevistasResponse = getEntrevistas(context, page, pageSize);
                } else {
                    entrevistasResponse = null;
                }

            }

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

        return entrevistasResponse;
    }

    /**
     * Attendees of one interview, fetched through the child overload only when the role test
     * passes.
     */
    public static void getEntrevistaAsistentes(Context context, String id, Callback<Asistentes> callback) {

        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            if (instance.getRol() == 4 && hijo != null && !hijo.isEmpty()){
                service.getEntrevistaAsistentes(hijo,id).enqueue(callback);
            }
            else{
                service.getEntrevistaAsistentes(id).enqueue(callback);}

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }


    }

    /**
     * Wraps estado, fechaInicio and periodico in an EventoAvanzado whose fourth argument is always
     * true here, then sends it to the child or own endpoint.
     */
    public static void actualizarEstadoEntrevista(Context context, String id, int estado, String fechaInicio, boolean periodico, Callback<Void> callback) {

        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            Entrevistas.EventoAvanzado evento = new Entrevistas().new  EventoAvanzado(estado, fechaInicio, periodico, true);
            if (instance.getRol() == 4 && hijo != null && !hijo.isEmpty()){
                service.actualizarEstadoEntrevista(hijo, id, evento).enqueue(callback);
            }
            else{
                service.actualizarEstadoEntrevista(id, evento).enqueue(callback);}
        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }


    }

    /**
     * Builds a request entry with EsSolicitud set to true and the reason in Descripcion. Unlike
     * its neighbours it applies no role test and always sends whatever child id SPHelper holds.
     */
    public static void solicitarEntrevista(Context context, String motivo, Callback<Void> callback) {

        SPHelper instance = SPHelper.getInstance(context);

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            Entrevistas.Entrevista solicitud = new Entrevistas.Entrevista();
            solicitud.Descripcion = motivo;
            solicitud.EsSolicitud = true;
            service.solicitarEntrevista(instance.getHijoSeleccionado(), solicitud).enqueue(callback);
        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    ///////////////  REUNIONES   //////////////

    public static Response<Entrevistas> getReuniones(Context context, int page, int pageSize) {

        // Meetings have no child-scoped variant, so the list is always the caller's own. A 401
        // still triggers relogin and a recursive retry.
        Response<Entrevistas> entrevistasResponse = null;

        try{
            APIClient  service = getBaseRetrofit(context).create(APIClient.class);
            entrevistasResponse = service.getReuniones(true, page, pageSize).execute();

            if(entrevistasResponse.code() == 401) {

                if(relogin(context)){

                    entrevistasResponse = getReuniones(context, page, pageSize);
                } else {
                    entrevistasResponse = null;
                }
            }

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

        return entrevistasResponse;
    }

    /**
     * Attendees of one meeting; only the id is sent and no SPHelper state is read.
     */
    public static void getReunionesAsistentes(Context context, String id, Callback<Asistentes> callback) {

        try{
            APIClient  service = getBaseRetrofit(context).create(APIClient.class);
            service.getReunionesAsistentes(id).enqueue(callback);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    public static void actualizarEstadoReunion(Context context, String id, int estado, String fechaInicio, boolean periodico, Callback<Void> callback) {

        // A null id sends nothing, and the callback is never invoked.
        if (id != null) {
            try {
                APIClient service = getBaseRetrofit(context).create(APIClient.class);
                service.actualizarEstadoReuniones(id,  new Entrevistas().new  EventoAvanzado(estado, fechaInicio, periodico, true))
                        .enqueue(callback);

            } catch (Exception ex) {

                Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

            }
        }

    }

    ///////////////  AUTORIZACIONES   //////////////

    public static Response<Autorizaciones> getAutorizaciones(Context context, int page, int pageSize) {

        // Paged authorization requests with the usual child split and 401 retry.
        Response<Autorizaciones> autorizacionesResponse = null;

        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);

            if (instance.getRol() == 4 && hijo != null && !hijo.isEmpty()){
                autorizacionesResponse = service.getAutorizacionesHijo(hijo, true, page, pageSize).execute(); }
            else{
                autorizacionesResponse = service.getAutorizaciones(true, page, pageSize).execute(); }

            if(autorizacionesResponse.code() == 401) {

                if(relogin(context)){

                    autorizacionesResponse = getAutorizaciones(context, page, pageSize);
                } else {
                    autorizacionesResponse = null;
                }

            }

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

        return autorizacionesResponse;
    }

    /**
     * Returns one authorization's file paths through the callback.
     */
    public static void getAutorizacionDetalle(Context context, String id, Callback<RutasFichero> callback) {

        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);

            if (instance.getRol() == 4 && hijo != null && !hijo.isEmpty()){
                service.getAutorizacionDetalleHijo(hijo, id).enqueue(callback); }
            else{
                service.getAutorizacionDetalle(id).enqueue(callback); }

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }


    /**
     * Sends the yes or no decision wrapped in AutorizacionAvanzado to the child or own endpoint.
     */
    public static void autorizar(Context context, String id, boolean autorizado, Callback<Void> callback) {

        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);

            if (instance.getRol() == 4 && hijo != null && !hijo.isEmpty()){
                service.autorizarHijo(hijo, id, new Autorizaciones().new  AutorizacionAvanzado(autorizado)).enqueue(callback); }
            else{
                service.autorizar(id, new Autorizaciones().new  AutorizacionAvanzado(autorizado)).enqueue(callback); }
        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    ///////////////  ACTIVIDADES   //////////////

    public static Response<Actividades> getActividades(Context context, boolean aEstosHijos, int page, int pageSize) {

        // Passing true for aEstosHijos forces the non-child endpoint even for role 4 with a
        // selected child. The same flag appears in the activity, receipt, monthly-fee, voucher and
        // payment list methods.
        Response<Actividades> actividadesResponse = null;

        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);

            // Example: with role 4, child "A" selected and aEstosHijos false, this calls
            // getActividadesHijo("A", true, page, pageSize); with aEstosHijos true it calls
            // getActividades instead.
            if (instance.getRol() == 4 && !aEstosHijos && hijo != null && !hijo.isEmpty()){
                actividadesResponse = service.getActividadesHijo(hijo, true, page, pageSize).execute(); }
            else{
                actividadesResponse = service.getActividades(true, page, pageSize).execute(); }

            if(actividadesResponse.code() == 401) {

                if(relogin(context)){

                    actividadesResponse = getActividades(context, aEstosHijos, page, pageSize);
                } else {
                    actividadesResponse = null;
                }

            }

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

        return actividadesResponse;
    }

    public static void getActividadDetalle(Context context, boolean aEstosHijos, String id, Callback<RutasFichero> callback) {

        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);

            if (instance.getRol() == 4 && !aEstosHijos && hijo != null && !hijo.isEmpty()){
                service.getActividadDetalleHijo(hijo, id).enqueue(callback); }
            else{
                service.getActividadDetalle(id).enqueue(callback); }

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    /**
     * Enrols in the activity using the same three-part test as getActividades.
     */
    public static void inscribirActividad(Context context, boolean aEstosHijos, String id, Callback<Void> callback) {

        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);

            if (instance.getRol() == 4 && !aEstosHijos && hijo != null && !hijo.isEmpty()){
                service.inscribirActividadHijo(hijo, id).enqueue(callback); }
            else{
                service.inscribirActividad(id).enqueue(callback); }


        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    /**
     * Sends the estado flag inside an ActividadAvanzado built on a throwaway Actividades instance.
     */
    public static void visualizarActividad(Context context, boolean aEstosHijos, String id, boolean estado, Callback<Void> callback) {

        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            if (instance.getRol() == 4 && !aEstosHijos && hijo != null && !hijo.isEmpty()){
                service.visualizarActividadHijo(hijo, id, new Actividades().new ActividadAvanzado(estado)).enqueue(callback); }
            else{
                service.visualizarActividad(id, new Actividades().new ActividadAvanzado(estado)).enqueue(callback); }

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    ///////////////  RECIBOS   //////////////

    public static Response<Recibos> getRecibos(Context context, boolean aEstosHijos, int page, int pageSize) {

        // Paged receipts. aEstosHijos and the role test choose between getRecibosHijo and
        // getRecibos, and a 401 leads to relogin and retry.
        Response<Recibos> recibosResponse = null;

        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);

            if (instance.getRol() == 4 && !aEstosHijos && hijo != null && !hijo.isEmpty()){
                recibosResponse = service.getRecibosHijo(hijo, true, page, pageSize).execute(); }
            else{
                recibosResponse = service.getRecibos(true, page, pageSize).execute(); }

            if(recibosResponse.code() == 401) {

                if(relogin(context)){

                    recibosResponse = getRecibos(context, aEstosHijos, page, pageSize);
                } else {
                    recibosResponse = null;
                }

            }

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

        return recibosResponse;
    }

    /**
     * The child variant is getMensualidadesAlumno and the own variant is getMisMensualidades.
     * Otherwise it follows the same flow as getRecibos.
     */
    public static Response<MensualidadesBR> getMensualidadesBR(Context context, boolean aEstosHijos, int page, int pageSize) {

        Response<MensualidadesBR> mensualidadesBRResponse = null;

        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);

            if (instance.getRol() == 4 && !aEstosHijos && hijo != null && !hijo.isEmpty()){
                mensualidadesBRResponse = service.getMensualidadesAlumno(hijo, true, page, pageSize).execute(); }
            else{
                mensualidadesBRResponse = service.getMisMensualidades(true, page, pageSize).execute(); }

            if(mensualidadesBRResponse.code() == 401) {

                if(relogin(context)){

                    mensualidadesBRResponse = getMensualidadesBR(context, aEstosHijos, page, pageSize);
                } else {
                    mensualidadesBRResponse = null;
                }

            }

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

        return mensualidadesBRResponse;
    }

    /**
     * Detail lookups in this section take only the id and have no child-scoped variant.
     */
    public static void getReciboDetalle(Context context, String id, Callback<ReciboDetalle> callback) {


        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);

            service.getReciboDetalle(id).enqueue(callback);



        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    public static void getMensualidadBRDetalle(Context context, String id, Callback<MensualidadBRDetalle> callback) {


        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);

            service.getMensualidadBRDetalle(id).enqueue(callback);



        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }


    /**
     * ReciboAvanzado is a static nested class, so it is created without an enclosing Recibos
     * instance, unlike the inner classes used by the other visualizar methods.
     */
    public static void visualizarRecibo(Context context, boolean aEstosHijos, String id, boolean visualizado, Callback<Void> callback) {

        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            if (instance.getRol() == 4 && !aEstosHijos && hijo != null && !hijo.isEmpty()){
                service.visualizarReciboHijo(hijo, id, new Recibos.ReciboAvanzado(visualizado)).enqueue(callback); }
            else{
                service.visualizarRecibo(id, new Recibos.ReciboAvanzado(visualizado)).enqueue(callback); }

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    /**
     * The id travels inside the MensualidadAvanzado body rather than as a separate argument, and a
     * single endpoint is used whatever the role or flag.
     */
    public static void visualizarMensualidad(Context context, boolean aEstosHijos, String id, boolean visualizado, Callback<Void> callback) {

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            MensualidadesBR.MensualidadAvanzado mensualidadAvanzado = new MensualidadesBR().new MensualidadAvanzado(visualizado, id);
            service.visualizarMensualidad(mensualidadAvanzado).enqueue(callback);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    ///////////////  COMPROBANTES   //////////////

    public static Response<Comprobantes> getComprobantes(Context context, boolean aEstosHijos, int page, int pageSize) {

        // Paged vouchers with the aEstosHijos and role split, plus relogin and a recursive retry
        // on 401.
        Response<Comprobantes> comprobantesResponse = null;

        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);

            if (instance.getRol() == 4 && !aEstosHijos && hijo != null && !hijo.isEmpty()){
                comprobantesResponse = service.getComprobantesHijo(hijo, true, page, pageSize).execute(); }
            else{
                comprobantesResponse = service.getComprobantes(true, page, pageSize).execute(); }
            if(comprobantesResponse.code() == 401) {

                if(relogin(context)){

                    comprobantesResponse = getComprobantes(context, aEstosHijos, page, pageSize);
                } else {
                    comprobantesResponse = null;
                }

            }

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

        return comprobantesResponse;
    }

    public static void getComprobanteDetalle(Context context, String id, Callback<ComprobanteDetalle> callback) {


        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);

            service.getComprobanteDetalle(id).enqueue(callback);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    /**
     * Same result type as getComprobanteDetalle, but fetched from the online-payment voucher
     * endpoint.
     */
    public static void getComprobanteDetallePago(Context context, String id, Callback<ComprobanteDetalle> callback) {

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);

            service.getDetalleComprobantePagoOneline(id).enqueue(callback);



        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    /**
     * Marks a voucher as viewed or not viewed through a ComprobanteAvanzado inner instance.
     */
    public static void visualizarComprobante(Context context, String id, boolean visualizado, Callback<Void> callback) {

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            service.visualizarComprobante(id, new Comprobantes().new ComprobanteAvanzado(visualizado)).enqueue(callback);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    ///////////////  PAGOS   //////////////

    public static void getPagos(Context context, boolean aEstosHijos, int page, int pageSize, Integer periodoId, Callback<Pagos> callback) {

        // periodoId is a boxed Integer, so callers may pass null; it is forwarded unchanged to
        // either variant.
        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            if (instance.getRol() == 4 && !aEstosHijos && hijo != null && !hijo.isEmpty()){
                service.getPagosPeriodosHijo(hijo, true, page, pageSize, periodoId).enqueue(callback);  }
            else{
                service.getPagos(true, page, pageSize, periodoId).enqueue(callback);}


        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    public static void getPagoDetalle(Context context, String id, Callback<PagoDetalle> callback) {


        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);

            service.getPagoDetalle(id).enqueue(callback);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    /**
     * Despite its name, this requests the capture-line concepts for the given id and returns a
     * list of LineaCapturaConcepto.
     */
    public static void getMovimientoDetalle(Context context, String id, Callback<List<LineaCapturaConcepto>> callback) {

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);

            service.getLineasCapturaConceptosPeriodos(id).enqueue(callback);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }
    }


    public static void visualizarPago(Context context, String id, boolean visualizado, Callback<Void> callback) {

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            service.visualizarPago(id, new Pagos().new PagoAvanzado(visualizado)).enqueue(callback);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    ///////////////  PAGOSCL   //////////////

    public static void getPagosCL(Context context, boolean aEstosHijos, int page, int pageSize, Integer periodoId, Callback<PagosCL> callback) {

        // Unlike getPagos, the CL endpoints take no leading true flag, only page, size and
        // periodoId.
        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            if (instance.getRol() == 4 && !aEstosHijos && hijo != null && !hijo.isEmpty()){
                service.getPagosPeriodosHijoCL(hijo, page, pageSize, periodoId).enqueue(callback);  }
            else{
                service.getPagosCL(page, pageSize, periodoId).enqueue(callback);}


        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    public static void getPagoDetalleCL(Context context, String id, Callback<PagoCLDetalle> callback) {


        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);

            service.getPagoDetalleCL(id).enqueue(callback);


        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    public static void visualizarPagoCL(Context context, String id, boolean visualizado, Callback<Void> callback) {

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            // PagosCL has its own PagoAvanzado inner class, which is separate from the one in
            // Pagos.
            service.visualizarPagoCL(id, new PagosCL().new PagoAvanzado(visualizado)).enqueue(callback);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    ///////////////  HORARIOS   //////////////

    public static Response<Horarios> getHorarios(Context context, String fecha) {

        // fecha is sent between two constant true flags to the timetable endpoint, and the child
        // variant is chosen by the usual test.
        Response<Horarios> horariosResponse = null;

        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();
        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);

            if (instance.getRol() == 4 && hijo != null && !hijo.isEmpty()){

                horariosResponse = service.getHorarioHijo(hijo, true, fecha, true).execute();
            }else{

                horariosResponse = service.getHorario(true, fecha, true).execute();
            }

            if(horariosResponse.code() == 401) {

                if(relogin(context)){

                    horariosResponse = getHorarios(context, fecha);
                } else {
                    horariosResponse = null;
                }

            }

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

        return horariosResponse;
    }

    ///////////////  CALENDARIO   //////////////

    public static Calendario getCalendario(Context context) {

        // Returns the composed body rather than the Response. A successful response with a body
        // goes through DateHelper.ComponerCalendarioCompleto before it is returned, a 401
        // refreshes and recurses, and any other outcome gives null.
        APIClient service = getBaseRetrofit(context).create(APIClient.class);
        Calendario calendario = null;

        try {

            Response<Calendario> response = service.getCalendario().execute();

            if(response.isSuccessful() ) {

                if(response.body() != null) {

                    calendario = response.body();

                    // Compose Calendario
                    calendario = DateHelper.ComponerCalendarioCompleto(calendario, context);
                }
            } else if(response.code() == 401) {

                if(relogin(context)){

                    calendario = getCalendario(context);
                } else {
                    calendario = null;
                }
            }

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

        return calendario;
    }

    ///////////////  CUMPLEAÑOS   //////////////

    public static Response<Personas> getCumpleannos(Context context, int page, int pageSize) {

        // Paged birthday list with relogin and a recursive retry on 401.
        Response<Personas> personasResponse = null;

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            personasResponse = service.getCumpleannos(true, page, pageSize).execute();

            if(personasResponse.code() == 401) {

                if(relogin(context)){

                    personasResponse = getCumpleannos(context, page, pageSize);
                } else {
                    personasResponse = null;
                }

            }

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

        return personasResponse;
    }

    /**
     * Unpaged short birthday list delivered through the callback, with no 401 handling.
     */
    public static void getCumpleannosMini(Context context, Callback<Personas> res) {

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            service.getCumpleannosMini().enqueue(res);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }
    }

    ///////////////  CLASES   //////////////

    public static Call getClases(Context context, Callback<Clases> res) {

        // Returns the Call that has already been enqueued, which lets the caller cancel it. The
        // result is null if building the call threw.
        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();

        Call<Clases> call = null;

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            if (instance.getRol() == 4 && hijo != null && !hijo.isEmpty()){
                call =  service.getClases(hijo); }
            else{
                call = service.getClases(); }


            call.enqueue(res);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

        return call;
    }

    /**
     * clase is passed unchanged. The child overload takes the child id first, and the Call is
     * returned after it is enqueued.
     */
    public static Call getEvaluaciones(Context context, String clase, Callback<Evaluaciones> res) {

        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();

        Call<Evaluaciones> call = null;

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            if (instance.getRol() == 4 && hijo != null && !hijo.isEmpty()){
                call =  service.getEvaluaciones(hijo, clase); }
            else{
                call = service.getEvaluaciones(clase); }
            call.enqueue(res);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

        return call;
    }

    /**
     * clase and parcial are passed unchanged to the child or own overload. The enqueued Call is
     * returned so that it can be cancelled.
     */
    public static Call getCalificaciones(Context context, String clase, String parcial, Callback<Calificaciones> res) {

        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();

        Call<Calificaciones> call = null;

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            if (instance.getRol() == 4 && hijo != null && !hijo.isEmpty()){
                call = service.getCalificaciones(hijo, clase, parcial);
            }
            else{
                call = service.getCalificaciones(clase, parcial); }

            call.enqueue(res);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

        return call;
    }

    ///////////////  CONTADORES   //////////////

    public static Response<Contadores> getContadores(Context context) {

        // Blocking fetch of the counters with relogin and a recursive retry on 401.
        Response<Contadores> contadoresResponse = null;

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            contadoresResponse = service.getContadores().execute();

            if(contadoresResponse.code() == 401) {

                if(relogin(context)){

                    contadoresResponse = getContadores(context);
                } else {
                    contadoresResponse = null;
                }

            }

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() != null ? ex.getMessage() : "");

        }

        return contadoresResponse;
    }

    ///////////////  CONDICIONES USO & POLITICA PRIVACIDAD   //////////////

    public static void postAcceptAppLegalTexts(Context context, Callback<Void> res) {


        // Posts the acceptance of the legal texts with no body, so the server relies only on the
        // authenticated request.
        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            service.postAcceptAppLegalTexts().enqueue(res);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() != null ? ex.getMessage() : "");

        }

    }

    ///////////////  TEXTOS LEGALES   //////////////

    public static Call getPoliticaPrivacidad(Context context, Callback<PoliticaPrivacidad> callback) {

        // enqueue sits outside the try and behind the null check, so it runs only when the call
        // was built.
        Call<PoliticaPrivacidad> call = null;

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            call = service.getPoliticaPrivacidad();

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

        if (call != null) {
            call.enqueue(callback);
        }

        return call;
    }

    /**
     * Needs no Context, because it uses a new legal-terms Retrofit with its own HTTP client.
     * condicion 0 asks for the terms of use and 1 for the privacy policy. Any other value leaves
     * call null, so null is returned and the callback never fires.
     */
    public static Call getLegalTerms(String schoolCode, int condicion, Callback<PoliticaPrivacidad> callback) {
        Call<PoliticaPrivacidad> call = null;
        try{
            APIClient service = getLegalTermsRetrofit().create(APIClient.class);

            // A code made only of digits selects the by-code endpoints and anything else the
            // by-URN ones. For example, "1234" goes to getCondicionesBySchoolCode, while "urn-x"
            // goes to getCondicionesBySchoolUrn.
            boolean isDigit = TextUtils.isDigitsOnly(schoolCode);
            switch(condicion){
                case 0: // Condiciones de uso.
                    if(isDigit) {call = service.getCondicionesBySchoolCode(schoolCode); }
                    else call = service.getCondicionesBySchoolUrn(schoolCode);
                    break;
                case 1: //Política Privacidad.
                    if(isDigit) call = service.getPoliticaPrivacidadBySchoolCode(schoolCode);
                    else call = service.getPoliticaPrivacidadBySchoolUrn(schoolCode);
                    break;
            }
            if(call != null)
                call.enqueue(callback);

        }catch (Exception ex){
            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());
        }
        return call;
    }

    ///////////////  CONSENTIMIENTOS SMA    //////////////

    public static Call getConsentimientosSma(Context context, Callback<Boolean> callback) {

        // Builds the consent query inside the try and enqueues it only if building succeeded. The
        // Boolean answer reaches the caller through the callback.
        Call<Boolean> call = null;

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            call = service.getConsentimientosSma();

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() != null ? ex.getMessage() : "");

        }

        if (call != null) {
            call.enqueue(callback);
        }

        return call;

    }

    /**
     * List of per-child consent entries. It is enqueued only when the call was built and is
     * returned for cancellation.
     */
    public static Call getSMAConsentChildren(Context context, Callback<List<SMAConsentChildResponse>> callback) {

        Call<List<SMAConsentChildResponse>> call = null;

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            call = service.getSMAConsentChildren();

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() != null ? ex.getMessage() : "");

        }

        if (call != null) {
            call.enqueue(callback);
        }

        return call;

    }

    /**
     * Same shape as getSMAConsentChildren but against the image-consent endpoint.
     */
    public static Call getSMAImageConsenChildren(Context context, Callback<List<SMAConsentChildResponse>> callback) {

        Call<List<SMAConsentChildResponse>> call = null;

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            call = service.getSMAImageConsenChildren();

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() != null ? ex.getMessage() : "");

        }

        if (call != null) {
            call.enqueue(callback);
        }

        return call;

    }

    public static void acceptSMAConsentForChild(Context context, String alumnoId, String tutorEmail, Callback<Void> callback) {

        try{

            // The JSON body holds the single property emailTutor, and the child id is sent as a
            // separate argument.
            JsonObject object = new JsonObject();
            object.addProperty("emailTutor",  tutorEmail);

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            service.postAcceptSMAConsentForChild(alumnoId, object).enqueue(callback);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() != null ? ex.getMessage() : "");

        }

    }

    /**
     * isAccepted is a boxed Boolean and is passed through unchanged.
     */
    public static void saveSMAConsentAcceptationForChild(Context context, String alumnoId, Boolean isAccepted, Callback<Void> callback) {

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            service.postAcceptSMAImageConsentForChild(alumnoId, isAccepted).enqueue(callback);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() != null ? ex.getMessage() : "");

        }

    }

    /**
     * Despite the mustShow name, this posts to the profile-image consent endpoint for the child,
     * and the Boolean answer arrives through the callback.
     */
    public static void mustShowSMAImageConsentAlertForChild(Context context, String alumnoId, Callback<Boolean> callback) {

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            service.postConsentimientoImagenPerfilHijo(alumnoId).enqueue(callback);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() != null ? ex.getMessage() : "");

        }

    }
    ///////////////    SSO    //////////////
    public static Call<Urn> getTenant(Context context, boolean id, String urnId, Callback<Urn> callback){

        Call<Urn> call = null;

        try{
           // A new Retrofit without the HttpClient setup used elsewhere, based on
           // EnvironmentData's loginBaseURL. When id is true it calls getTenantId, otherwise
           // getUrnId, and both receive urnId.
           APIClient service = getTenantRetrofitContext(EnvironmentData.getInstance().environmentEntity.loginBaseURL).create(APIClient.class);
           if (id){
               call = service.getTenantId(urnId);
           }
           else{
           call  = service.getUrnId(urnId);
           }

        }catch(Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

        if(call !=null) {
            call.enqueue(callback);
        }

        return call;

    }

    ///////////////  PUBLIC   //////////////

    public static void getDatosPublicos(Context context, String tenant, Callback<Colegio> callback) {

        // Fetches public school data through the no-login Retrofit. A null or empty tenant sends
        // nothing and the callback never fires.
        try{

            APIClient service = getBaseRetrofitNoLogin(context).create(APIClient.class);

            Call<Colegio> call = null;

            if(tenant != null && !tenant.isEmpty()){
                call = service.getDatosPublicos(tenant);
            }

            if(call != null){
                call.enqueue(callback);
            }


        }
        catch(Exception ex){
            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }


    ///////////////  CONTADORES   //////////////

    public static void getContador(Context context, String hijo, String nombre, Callback<Numero> callback) {

        // Here the child id is an explicit argument rather than read from SPHelper. A non-empty id
        // selects the child counter, and anything else selects the caller's own counter named by
        // nombre.
        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);

            if(hijo != null && !hijo.isEmpty()){
                service.getContador(hijo, nombre).enqueue(callback);}
            else{
                service.getContador(nombre).enqueue(callback);}

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }


    /**
     * Sums two unread counters by chaining the requests: the absence counter first, then the
     * disciplinary one, whose callback reports the total to onIncidencesCall. The body has no try,
     * so an exception while building the service reaches the caller.
     */
    public static void getContadorArgentina(Context context, String hijo, IOnArgentinaIncidencesCall onIncidencesCall) {

        APIClient service = getBaseRetrofit(context).create(APIClient.class);
        // Shared by both callbacks. The second request starts only from the first one's callback,
        // so they never touch the list at the same time.
        List<Numero> calls = new ArrayList<>();

        //region Incidencias disciplinarias
        Callback<Numero> callbackDisciplinarias = new Callback<Numero>() {
            @Override
            public void onResponse(Call<Numero> call, Response<Numero> response) {

                if(response.body() != null) {
                    calls.add(response.body());
                }

                // Sums every collected Count into a new Numero. For example, 3 unread absences and
                // 2 unread disciplinary items give 5. If the absence request failed, only the
                // disciplinary count is in the list.
                Numero responses = new Numero();
                for (int i = 0; i < calls.size(); i++){

                    int count = calls.get(i).Count;
                    responses.Count += count;
                }

                onIncidencesCall.onResponse(responses);

            }

            @Override
            public void onFailure(Call<Numero> call, Throwable t) {
                // A failed disciplinary request reports failure even when the absence count
                // arrived, and that count is then lost.
                onIncidencesCall.onFailure(t);
            }
        };

        //endregion

        //region Inasistencias

        Callback<Numero> callbackInasistencias = new Callback<Numero>() {
            @Override
            public void onResponse(Call<Numero> call, Response<Numero> response) {

                if(response.body() != null) {
                    calls.add(response.body());
                }

                // The disciplinary counter is requested only after the absence counter has
                // answered, which keeps the two calls in order.
                if(hijo != null && !hijo.isEmpty()){
                    service.getContador(hijo, "disciplinariasNoLeidas").enqueue(callbackDisciplinarias);}
                else{
                    service.getContador("disciplinariasNoLeidas").enqueue(callbackDisciplinarias);}

            }

            @Override
            public void onFailure(Call<Numero> call, Throwable t) {

                //If the absences count fails, the disciplinary count
                //is still requested so that a total is returned
                if(hijo != null && !hijo.isEmpty()){
                    service.getContador(hijo, "disciplinariasNoLeidas").enqueue(callbackDisciplinarias);}
                else{
                    service.getContador("disciplinariasNoLeidas").enqueue(callbackDisciplinarias);}

            }
        };

        //endregion

        //region Inasistencias


        if(hijo != null && !hijo.isEmpty()){
            // Starts the chain with the absence counter, using the child overload when a child id
            // was passed.
            service.getContador(hijo, "inasistenciasNoLeidas").enqueue(callbackInasistencias);}
        else{
            service.getContador("inasistenciasNoLeidas").enqueue(callbackInasistencias);}


        //endregion



    }


    ///////////////  PARAMS   //////////////

    public static void getPreguntaSecreta(Context context, ParamRecuperarContrasena paramRecuperarContrasena, Callback<ParamRecuperarContrasena> callback) {

        try{

            // Builds a JSON body with Usuario and exactly one of ColegioId or UrnAplicacion:
            // ColegioId when it is non-null, otherwise UrnAplicacion. The body is sent through the
            // login Retrofit.
            JsonObject object = new JsonObject();
            object.addProperty("Usuario", paramRecuperarContrasena.usuario);

            if (paramRecuperarContrasena.colegioId != null){
                object.addProperty("ColegioId", paramRecuperarContrasena.colegioId);
            }
            else {
                object.addProperty("UrnAplicacion", paramRecuperarContrasena.urnAplicacion);
            }

            APIClient service = getLoginRetrofit(context).create(APIClient.class);
            service.postPreguntaSecretaMovilidad(object).enqueue(callback);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    public static void getNuevaContrasena(Context context, ParamRecuperarContrasena paramRecuperarContrasena, Callback<Void> callback) {

        try{

            APIClient service = getLoginRetrofit(context).create(APIClient.class);
            // Same body shape as getPreguntaSecreta plus RespuestaSeguridad, which carries the
            // secret answer. The same choice is made between ColegioId and UrnAplicacion.
            JsonObject object = new JsonObject();
            object.addProperty("Usuario", paramRecuperarContrasena.usuario);
            object.addProperty("RespuestaSeguridad", paramRecuperarContrasena.respuestaSecreta);
            if(paramRecuperarContrasena.colegioId != null) {
                object.addProperty("ColegioId", paramRecuperarContrasena.colegioId);
            }
            else {
                object.addProperty("UrnAplicacion", paramRecuperarContrasena.urnAplicacion);
            }
            service.getContraseniaMovilidad(object).enqueue(callback);



        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }
        
    }

    /**
     * Blocking call that returns the raw response, or null on an exception, with no relogin.
     */
    public static Response<List<PushNotificationTag>> getNotificationsTags(Context context) {

        Response<List<PushNotificationTag>> notificationsTagsResponse = null;

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            notificationsTagsResponse = service.getNotificationsTags().execute();

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

        return notificationsTagsResponse;
    }

    public static Response<Object> patchNotificationTag(Context context, PushNotificationTag tag) {

        Response<Object> notificationsTagsResponse = null;

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            // Only the tag's id and habilitado flag are sent; the rest of the PushNotificationTag
            // stays local.
            notificationsTagsResponse = service.patchNotificationTag(tag.id, tag.habilitado).execute();

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

        return notificationsTagsResponse;
    }

    /**
     * Blocking call whose response is discarded, sending the roles array as given. execute does
     * network I/O on the calling thread, so this must run off the main thread.
     */
    public static void updateAccess(Context context, JsonArray roles){

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            service.actualizarAcceso(roles).execute();

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    ///////////////  FICHEROS  //////////////

    public static Response<ResponseBody> dowloadFile(String fileUrl, Context context){

        // Uses the login Retrofit and returns the response only for a successful status. A
        // non-success status and an exception both give null. The caller then owns the streamed
        // body and should close it after reading.
        try {
            APIClient service = getLoginRetrofit(context).create(APIClient.class);
            Response<ResponseBody> response = service.downloadFile(fileUrl).execute();
            if (response.isSuccessful()) {
                return response;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Asks for the account string and delivers it through the callback, with no 401 handling.
     */
    public static void getOulookAccount(Context context, Callback<String> callback) {

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            service.getOutlookAccount().enqueue(callback);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    ///////////////  RUTAS    //////////////

    public static Response<Rutas> getRutas(Context context){

        // Returns null without making any request.
        return  null;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////

    static Retrofit getBaseRetrofit(Context context){

        SPHelper sp = SPHelper.getInstance(context);

        // Rebuilds when nothing is cached or the stored token differs from mToken. For example,
        // after a refresh stores token B while mToken still holds A, the next call builds a new
        // client carrying B. mToken.equals is reached only when mBaseRetrofit is non-null.
        if(mBaseRetrofit == null || !mToken.equals(sp.getToken(context))) {

            mToken = sp.getToken(context);
            SPHelperUrl spEnvironment = SPHelperUrl.getInstance(context);
            // The base URL comes from the environment preferences, and HttpClient receives the
            // same URL together with the token.
            String baseUrl = spEnvironment.getApiManagmentUrl(context);

            // The Gson converter is built with serializeNulls, so null fields in request bodies
            // are sent as JSON nulls.
            mBaseRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(HttpClient.buildHttpClient(baseUrl, context, mToken))
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                            .serializeNulls().create()))
                    .build();
        }

        return mBaseRetrofit;
    }

    /**
     * Same build-or-reuse logic as getBaseRetrofit, applied to the same two shared fields.
     */
    private static Retrofit getBaseRetrofitContexto(Context context){

        SPHelper sp = SPHelper.getInstance(context);

        if(mBaseRetrofit == null || !mToken.equals(sp.getToken(context))) {

            mToken = sp.getToken(context);
            SPHelperUrl spEnvironment = SPHelperUrl.getInstance(context);
            String baseUrl = spEnvironment.getApiManagmentUrl(context);

            mBaseRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(HttpClient.buildHttpClient(baseUrl, context, mToken))
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                            .serializeNulls().create()))
                    .build();
        }

        return mBaseRetrofit;
    }

    private static Retrofit getTenantRetrofitContext(String baseUrl) {
        // A new instance on every call with no client set, so Retrofit creates a plain OkHttp
        // client for it.
        return  new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                    .serializeNulls().create())).build();
    }


    private static Retrofit getLoginRetrofit(Context context){

        if(mLoginRetrofit == null) {

            mLoginRetrofit = new Retrofit.Builder()
                    .baseUrl("https://"+SharedPreferenceHelper.Companion.getSharedPreferenceString(context,
                            "user_routing_urlsso_value", ""))
                    .client(HttpClient.buildLoginHttpClient(context))
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                    .serializeNulls().create()))
                    .build();
        }

        return mLoginRetrofit;
    }

    private static Retrofit getBaseRetrofitNoLogin(Context context){

        if(mBaseRetrofitNoLogin == null) {

            // Base URL from the environment preferences combined with the login HTTP client; the
            // instance is cached after the first build.
            mBaseRetrofitNoLogin = new Retrofit.Builder()
                    .baseUrl(SPHelperUrl.getInstance(context).getBaseUrl(context))
                    .client(HttpClient.buildLoginHttpClient(context))
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()))
                    .build();
        }

        return mBaseRetrofitNoLogin;
    }

    private static Retrofit getLegalTermsRetrofit() {

        // Built again on every call from EnvironmentData's legalTermsBaseURL with the dedicated
        // legal-terms client, so it needs no Context or stored token.
        return new Retrofit.Builder()
                .baseUrl(EnvironmentData.getInstance().environmentEntity.legalTermsBaseURL)
                .client(HttpClient.buildLegalTermsHttpClient())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()))
                .build();
    }


    /**
     * Drops the three cached instances so the next calls rebuild them from the current
     * preferences. mToken is left unchanged, which has no effect because a null mBaseRetrofit
     * forces a rebuild before mToken is compared.
     */
    public static void clearRetrofitVariables() {
        mBaseRetrofit = null;
        mLoginRetrofit = null;
        mBaseRetrofitNoLogin = null;
    }

    /**
     * Asks for the greetings for the given fecha string and delivers them through the callback.
     */
    public static void getCongratulations(Context context, String fecha, Callback<Congratulations> callback) {

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            service.getCongratulations(fecha).enqueue(callback);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }
    }

    /**
     * Start of the online-payment methods, grouped by name suffix into detail, gateway, summary
     * and unlock calls. Each one forwards its arguments unchanged and enqueues the call on the
     * authenticated Retrofit.
     */
    public static void getDetalleConceptoPeriodoPagoOnlineCl(Context context, String id, Callback<DetalleConceptoPeriodoPagoOnlineCL> callback) {

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            service.getDetallePagoPagoOnlineCl(id).enqueue(callback);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }
    }

    /**
     * banco and importe travel as strings, unchanged, to the CL gateway endpoint.
     */
    public static void getPasarelaPagoOnlineKineoxCl(Context context,String id, String banco, String importe, Callback<PasarelaPagoOnlineKineox> callback) {

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            service.getPasarelaPagoOnlineKineoxCl(id, banco, importe).enqueue(callback);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    /**
     * idTransaction names the gateway transaction whose summary is requested for the given id.
     */
    public static void getResumenPagoOnlineKineoxCl(Context context,String id, int idTransaction, Callback<ResumenPagoOnlineKineox> callback) {

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            service.getResumenPagoOnlineKineoxCl(id, idTransaction).enqueue(callback);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }
    }


    /**
     * Unlock call for the CL family; the Boolean answer arrives through the callback.
     */
    public static void unlockPagoOnlineKineoxCl(Context context, String id, Callback<Boolean> callback) {

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            service.unlockPagoOnlineKineoxCl(id).enqueue(callback);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    public static void getDetalleConceptoPeriodoPagoOnlineMx(Context context, String id, Callback<DetalleConceptoPeriodoPagoOnline> callback) {

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            service.getDetallePagoPagoOnlineMx(id).enqueue(callback);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }
    }

    /**
     * This gateway method has no suffix in its own name but calls the Mx endpoint, passing gw and
     * cur through.
     */
    public static void getPasarelaPagoOnlineKineox(Context context,String id, String gw, String cur, Callback<PasarelaPagoOnlineKineox> callback) {

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            service.getPasarelaPagoOnlineKineoxMx(id, gw, cur).enqueue(callback);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    /**
     * Mx summary for transaction idTrx, delivered through the callback.
     */
    public static void getResumenPagoOnlineKineox(Context context,String id, int idTrx, Callback<ResumenPagoOnlineKineox> callback) {

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            service.getResumenPagoOnlineKineoxMx(id, idTrx).enqueue(callback);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }
    }


    public static void unlockPagoOnlineKineoxMx(Context context, String id, Callback<Boolean> callback) {

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            service.unlockPagoOnlineKineoxMx(id).enqueue(callback);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    /**
     * The detail for the Br family comes from the monthly-fee endpoint rather than a per-concept
     * one.
     */
    public static void getDetalleMensualidadPagoOnline(Context context, String id, Callback<DetalleMensualidadPagoOnline> callback) {

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            service.getDetalleMensualidadPagoOnline(id).enqueue(callback);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    public static void getPasarelaPagoOnlineKineoxBr(Context context,String id, String banco, String importe, Callback<PasarelaPagoOnlineKineox> callback) {

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            service.getPasarelaPagoOnlineKineoxBr(id, banco, importe).enqueue(callback);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    /**
     * The Br summary is deserialized into a different summary type from the other families.
     */
    public static void getResumenPagoOnlineKineoxBr(Context context,String id, int idTransaction, Callback<ResumenMensualidadOnlineKineox> callback) {

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            service.getResumenPagoOnlineKineoxBr(id, idTransaction).enqueue(callback);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }
    }


    public static void unlockPagoOnlineKineoxBr(Context context, String id, Callback<Boolean> callback) {

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            service.unlockPagoOnlineKineoxBr(id).enqueue(callback);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    /**
     * The Ar gateway takes only id and banco, with no amount argument.
     */
    public static void getPasarelaPagoOnlineKineoxAr(Context context,String id, String banco, Callback<PasarelaPagoOnlineKineox> callback) {

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            service.getPasarelaPagoOnlineKineoxAr(id, banco).enqueue(callback);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    public static void getResumenPagoOnlineKineoxAr(Context context,String id, int idTransaction, Callback<ResumenPagoOnlineKineox> callback) {

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            service.getResumenPagoOnlineKineoxAr(id, idTransaction).enqueue(callback);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }
    }

    public static void unlockPagoOnlineKineoxAr(Context context, String id, Callback<Boolean> callback) {

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            service.unlockPagoOnlineKineoxAr(id).enqueue(callback);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    /**
     * Detail for the Es family, fetched from the bill endpoint.
     */
    public static void getDetalleBillPagoOnline(Context context, String id, Callback<DetalleBillPagoOnline> callback) {

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            service.getDetalleBillPagoOneline(id).enqueue(callback);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    /**
     * The Es gateway passes a token string instead of bank or currency data.
     */
    public static void getPasarelaPagoOnlineKineoxEs(Context context,String id, String token, Callback<PasarelaPagoOnlineKineox> callback) {

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            service.getPasarelaPagoOnlineKineoxEs(id, token).enqueue(callback);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    public static void getResumenPagoOnlineKineoxEs(Context context,String id, int idTransaction, Callback<ResumenPagoOnlineKineox> callback) {

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            service.getResumenPagoOnlineKineoxEs(id, idTransaction).enqueue(callback);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }
    }

    public static void unlockPagoOnlineKineoxEs(Context context, String id, Callback<Boolean> callback) {

        try{

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            service.unlockPagoOnlineKineoxEs(id).enqueue(callback);

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }

    /**
     * Checks only the role. For role 4 the child endpoint always receives the selected child id as
     * stored, with no emptiness test; any other role uses the caller's own observations.
     */
    public static void getObservaciones(Context context, int page, int pageSize, Callback<Observaciones> callback) {

        SPHelper instance = SPHelper.getInstance(context);
        String hijoId = instance.getHijoSeleccionado();

        try{
            APIClient service = getBaseRetrofit(context).create(APIClient.class);

            if(instance.getRol() == 4) {
                service.getObservationsHijos(hijoId, page, pageSize).enqueue(callback);
            } else {
                service.getObservations(page, pageSize).enqueue(callback);
            }

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }
    }


    /**
     * For role 4 the child id comes from the observation's own AlumnoId, not from SPHelper, so the
     * observation decides which child is targeted.
     */
    public static void sendJustificationObservation(Context context, Observaciones.Observacion selectedObservation, Justificacion selectedJustification, Callback<Void> callback) {

        SPHelper instance = SPHelper.getInstance(context);

        try{
            APIClient service = getBaseRetrofit(context).create(APIClient.class);

            if(instance.getRol() == 4) {
                service.justifyObservationHijos(selectedObservation.AlumnoId, selectedObservation.ObservacionId, selectedJustification).enqueue(callback);
            }else {
                service.justifyObservation(selectedObservation.ObservacionId, selectedJustification).enqueue(callback);
            }

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }
    }

    /**
     * Marks an observation as updated, using the child endpoint when the usual role and
     * selected-child test passes.
     */
    public static void updateObservation(Context context, String observationId, Callback<Void> callback) {

        SPHelper instance = SPHelper.getInstance(context);
        String hijo = instance.getHijoSeleccionado();

        try{
            APIClient service = getBaseRetrofit(context).create(APIClient.class);

            if (instance.getRol() == 4 && hijo != null && !hijo.isEmpty()) {
                service.updateObservationHijo(hijo, observationId).enqueue(callback);
            } else {
                service.updateObservation(observationId).enqueue(callback);
            }

        }catch (Exception ex){

            Log.v(TAG, ex.getMessage() == null ? "" : ex.getMessage());

        }

    }



    /**
     * Returns nothing, so the permission Boolean reaches the caller only through the callback. No
     * request is made if building the call threw.
     */
    public static void getRequestMeetingPermission(Context context, Callback<Boolean> callback) {

        Call<Boolean> call = null;

        try {

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            call = service.getRequestMeetingPermission();

        } catch (Exception ex) {

            Log.v(TAG, ex.getMessage() != null ? ex.getMessage() : "");

        }

        if (call != null) {
            call.enqueue(callback);
        }

    }

    /**
     * Fetches the emotional-climate configuration and enqueues the request only when the call was
     * built.
     */
    public static void getECConfig(Context context, Callback<EmotionalClimateModel> callback) {

        Call<EmotionalClimateModel> call = null;

        try {

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            call = service.getRequestCEConfig();

        } catch (Exception ex) {

            Log.v(TAG, ex.getMessage() != null ? ex.getMessage() : "");

        }

        if (call != null) {
            call.enqueue(callback);
        }
    }

    /**
     * Sends the user's emotional-climate answer. The enqueued Call is returned, or null if
     * building it failed.
     */
    public static Call sendUserECResponse(Context context, EmotionalClimateUserResponse data, Callback<Boolean> callback) {

        Call<Boolean> call = null;

        try {

            APIClient service = getBaseRetrofit(context).create(APIClient.class);
            call = service.sendUserResponseEC(data);

        } catch (Exception ex) {

            Log.v(TAG, ex.getMessage() != null ? ex.getMessage() : "");

        }

        if (call != null) {
            call.enqueue(callback);
        }

        return call;
    }
}
