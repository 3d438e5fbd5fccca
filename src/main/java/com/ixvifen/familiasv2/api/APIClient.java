/*
 * Base URLs (which Retrofit instance of Calls each group goes through):
 * - API management (Calls.getBaseRetrofit / getBaseRetrofitContexto): SPHelperUrl.getApiManagmentUrl(ctx),
 *   bearer token and api-version header. Every method not listed below.
 * - SSO (Calls.getLoginRetrofit): "https://" + routing "user_routing_urlsso_value": login, loginGoogle,
 *   loginMicrosoft, postPreguntaSecretaMovilidad, getContraseniaMovilidad, downloadFile (full URL).
 * - Public (Calls.getBaseRetrofitNoLogin): SPHelperUrl.getBaseUrl(ctx): getDatosPublicos.
 * - Tenant (Calls.getTenantRetrofitContext): EnvironmentEntity.loginBaseURL: getTenantId, getUrnId.
 * - Legal terms (Calls.getLegalTermsRetrofit): EnvironmentEntity.legalTermsBaseURL: get*BySchoolCode/Urn.
 * api-version: 1.0 on the API-management calls, 1.1 on the lists paged with (paginado, pagina,
 * tamanoPagina), 1.2 on the lists paged without the paginado flag (observaciones, pagosCL).
 * The other bases send no api-version.
 */
package com.ixvifen.familiasv2.api;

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
import com.ixvifen.familiasv2.api.object.RutasFichero;
import com.ixvifen.familiasv2.api.object.SMAConsentChildResponse;
import com.ixvifen.familiasv2.api.object.Tareas;
import com.ixvifen.familiasv2.api.object.Urn;
import com.ixvifen.familiasv2.api.object.emotionalClimate.EmotionalClimateModel;
import com.ixvifen.familiasv2.api.object.emotionalClimate.EmotionalClimateUserResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import static com.ixvifen.familiasv2.api.Calls.API_VERSION_1_1;
import static com.ixvifen.familiasv2.api.Calls.API_VERSION_1_2;
import static com.ixvifen.familiasv2.api.Calls.BASE_VERSION;

/**
 * Retrofit builds the implementation of this interface. Each method returns an unstarted Call that
 * the caller runs with execute() or enqueue(); a Call runs only once, so a retry needs clone().
 * Because the interface is package-private, only the api package can reach it. Paths have no
 * leading slash, so each resolves under the path of the base URL it is used with. Most resources
 * come in pairs: one path on the family root and a twin under hijos/{idHijo}/ for one child, with
 * the same query and body.
 */
interface APIClient {

    ///////////////  SSO   //////////////

    @FormUrlEncoded
    @POST("login")
    Call<FamiliasToken> login(@Field("usuario") String usuario, @Field("password") String password, @Field("colegio") String colegio);

    /**
     * Same form-encoded shape as login, but the credential is the token in idToken plus
     * urnAplicacion, and the reply is the same FamiliasToken.
     */
    @FormUrlEncoded
    @POST("login/google")
    Call<FamiliasToken> loginGoogle(@Field("idToken") String idToken, @Field("urnAplicacion") String urnApp);

    /**
     * Differs from loginGoogle only in its path; both send the same two form fields and get a
     * FamiliasToken back.
     */
    @FormUrlEncoded
    @POST("login/microsoft")
    Call<FamiliasToken> loginMicrosoft(@Field("idToken") String idToken, @Field("urnAplicacion") String urnApp);

    /**
     * The body is a raw JsonObject built by the caller, so its field names are checked by the
     * server, not by the compiler.
     */
    @POST("movilidad/preguntaSecreta")
    Call<ParamRecuperarContrasena> postPreguntaSecretaMovilidad(@Body JsonObject body);

    /**
     * Despite its name this is a POST; with Call<Void> any reply body is dropped and only the HTTP
     * status shows success.
     */
    @POST("movilidad/contrasena")
    Call<Void> getContraseniaMovilidad(@Body JsonObject body);

    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);

    ///////////////  PUBLIC / TENANT / LEGAL   //////////////

    @GET("datospublicos/{tenantId}")
    Call<Colegio> getDatosPublicos(@Path("tenantId") String tenantId);

    @GET("tenant/{urn}")
    Call<Urn> getTenantId(@Path("urn") String urn);

    /**
     * Takes a tenant id where getTenantId takes a urn; both map to Urn.
     */
    @GET("urn/{tenantId}")
    Call<Urn> getUrnId(@Path("tenantId") String tenantId);

    /**
     * Terms and privacy policy can each be fetched by school code or by urn, and all four calls
     * map to PoliticaPrivacidad.
     */
    @GET("condiciones/colegio/{codigo}")
    Call<PoliticaPrivacidad> getCondicionesBySchoolCode(@Path("codigo") String codigo);

    /**
     * Same terms, looked up by urn instead of school code.
     */
    @GET("condiciones/urn/{urn}")
    Call<PoliticaPrivacidad> getCondicionesBySchoolUrn(@Path("urn") String urn);

    @GET("politicaPrivacidad/colegio/{codigo}")
    Call<PoliticaPrivacidad> getPoliticaPrivacidadBySchoolCode(@Path("codigo") String codigo);

    @GET("politicaPrivacidad/urn/{urn}")
    Call<PoliticaPrivacidad> getPoliticaPrivacidadBySchoolUrn(@Path("urn") String urn);

    ///////////////  CONTEXTO / HIJOS   //////////////

    @Headers(BASE_VERSION)
    @GET("contexto")
    Call<Contexto> getContexto();

    /**
     * A PUT with the Configuracion model as its body; the matching read, getContexto, returns
     * Contexto, which is a different type.
     */
    @Headers(BASE_VERSION)
    @PUT("contexto")
    Call<Void> putContexto(@Body Configuracion configuracion);

    /**
     * Same resource on the /sinIdioma path, with a different body type, ConfiguracionAfterContext.
     */
    @Headers(BASE_VERSION)
    @PUT("contexto/sinIdioma")
    Call<Void> putContextoIdiomaNull(@Body ConfiguracionAfterContext configuracion);

    /**
     * The body is a raw JsonArray, sent exactly as the caller built it.
     */
    @Headers(BASE_VERSION)
    @PUT("accesos")
    Call<Void> actualizarAcceso(@Body JsonArray roles);

    /**
     * Takes no paging parameters, so the list of children comes back in one response.
     */
    @Headers(BASE_VERSION)
    @GET("hijos")
    Call<Hijos> getHijos();

    ///////////////  INCIDENCIAS   //////////////

    @Headers(API_VERSION_1_1)
    @GET("incidencias")
    Call<Incidencias> getIncidencias(@Query("tipo") String tipo, @Query("paginado") boolean paginado, @Query("pagina") int pagina, @Query("tamanoPagina") int tamanoPagina);

    /**
     * paginado, pagina and tamanoPagina are primitives, so they are always sent; a null tipo is
     * left out of the query.
     */
    @Headers(API_VERSION_1_1)
    @GET("hijos/{idHijo}/incidencias")
    Call<Incidencias> getIncidenciasHijo(@Path("idHijo") String idHijo, @Query("tipo") String tipo, @Query("paginado") boolean paginado, @Query("pagina") int pagina, @Query("tamanoPagina") int tamanoPagina);

    /**
     * Keyed by idAlumno rather than idHijo and not paged. The dates travel as strings, so their
     * format is whatever the caller builds.
     */
    @Headers(BASE_VERSION)
    @GET("alumnos/{idAlumno}/sesiones")
    Call<IncidenciasSesiones> getSesionesEntreFechas(@Path("idAlumno") String idAlumno, @Query("fechaDesde") String fechaDesde, @Query("fechaHasta") String fechaHasta, @Query("motivo") String motivo);

    /**
     * Returns a bare JSON list mapped to List<Incidencias.TipoAusencia>, not a wrapper object.
     */
    @Headers(BASE_VERSION)
    @GET("alumnos/{idAlumno}/tiposAusencia")
    Call<List<Incidencias.TipoAusencia>> getTipoAusencia(@Path("idAlumno") String idAlumno);

    /**
     * Sends a Justificacion body on the family path; Call<Void> drops any reply body, so success
     * shows only in the HTTP status.
     */
    @Headers(BASE_VERSION)
    @POST("justificaciones")
    Call<Void> nuevaJustificacion(@Body Justificacion justificacion);

    /**
     * Twin of nuevaJustificacion under the child path, with the same Justificacion body.
     */
    @Headers(BASE_VERSION)
    @POST("hijos/{idHijo}/justificaciones")
    Call<Void> nuevaJustificacionHijo(@Path("idHijo") String idHijo, @Body Justificacion justificacion);

    /**
     * Unlike nuevaJustificacion, this targets one incidencia through the id in the path.
     */
    @Headers(BASE_VERSION)
    @POST("incidencias/{id}/justificacion")
    Call<Void> justificarIncidencia(@Path("id") String id, @Body Justificacion justificacion);

    @Headers(BASE_VERSION)
    @POST("hijos/{idHijo}/incidencias/{id}/justificacion")
    Call<Void> justificarIncidenciaHijo(@Path("idHijo") String idHijo, @Path("id") String id, @Body Justificacion justificacion);

    /**
     * The body is a bare String rather than a Justificacion, so how it is written depends on the
     * Retrofit converter in use.
     */
    @Headers(BASE_VERSION)
    @POST("inasistencias/{id}/justificacion")
    Call<Void> justificarInasistencias(@Path("id") String id, @Body String motivo);

    @Headers(BASE_VERSION)
    @POST("hijos/{idHijo}/inasistencias/{id}/justificacion")
    Call<Void> justificarInasistenciaHijo(@Path("idHijo") String idHijo, @Path("id") String id, @Body String motivo);

    /**
     * Java overload of actualizarIncidencia: this one PUTs an IncidenciaEstado body to /estado,
     * while the other sends tipo and visualizada as query parameters to /visualizacion. The
     * argument types pick the overload at compile time.
     */
    @Headers(BASE_VERSION)
    @PUT("incidencias/{id}/estado")
    Call<Void> actualizarIncidencia(@Path("id") String id, @Body Incidencias.IncidenciaEstado estado);

    @Headers(BASE_VERSION)
    @PUT("hijos/{idHijo}/incidencias/{id}/estado")
    Call<Void> actualizarIncidenciaHijo(@Path("idHijo") String idHijo, @Path("id") String id, @Body Incidencias.IncidenciaEstado estado);

    @Headers(BASE_VERSION)
    @PUT("incidencias/{id}/visualizacion")
    Call<Void> actualizarIncidencia(@Path("id") String id, @Query("tipo") String tipo, @Query("visualizada") Boolean visualizada);

    @Headers(BASE_VERSION)
    @PUT("hijos/{idHijo}/incidencias/{id}/visualizacion")
    Call<Void> actualizarIncidenciaHijo(@Path("idHijo") String idHijo, @Path("id") String id, @Query("tipo") String tipo, @Query("visualizada") Boolean visualizada);

    ///////////////  TAREAS   //////////////

    @Headers(API_VERSION_1_1)
    @GET("tareas")
    Call<Tareas> getTareas(@Query("tipo") String tipo, @Query("estado") String estado, @Query("fecha") String fecha, @Query("paginado") boolean paginado, @Query("pagina") int pagina, @Query("tamanoPagina") int tamanoPagina);

    /**
     * Any of tipo, estado and fecha that is null is left out of the query, while the three paging
     * values are always sent.
     */
    @Headers(API_VERSION_1_1)
    @GET("hijos/{idHijo}/tareas")
    Call<Tareas> getTareasHijo(@Path("idHijo") String idHijo, @Query("tipo") String tipo, @Query("estado") String estado, @Query("fecha") String fecha, @Query("paginado") boolean paginado, @Query("pagina") int pagina, @Query("tamanoPagina") int tamanoPagina);

    /**
     * Returns a single nested Tareas.Tarea, not the Tareas wrapper the list calls use.
     */
    @Headers(BASE_VERSION)
    @GET("tareas/{id}")
    Call<Tareas.Tarea> getTareaDetalle(@Path("id") String id);

    @Headers(BASE_VERSION)
    @GET("hijos/{idHijo}/tareas/{id}")
    Call<Tareas.Tarea> getTareaDetalleHijo(@Path("idHijo") String idHijo, @Path("id") String id);

    /**
     * The attachment comes back as RutasFichero, in a separate call from the task detail.
     */
    @Headers(BASE_VERSION)
    @GET("tareas/{id}/adjunto")
    Call<RutasFichero> getTareaAdjunto(@Path("id") String id);

    @Headers(BASE_VERSION)
    @GET("hijos/{idHijo}/tareas/{id}/adjunto")
    Call<RutasFichero> getTareaAdjuntoHijo(@Path("idHijo") String idHijo, @Path("id") String id);

    /**
     * The new state travels as a Tareas.TareaEstado body.
     */
    @Headers(BASE_VERSION)
    @PUT("tareas/{id}/estado")
    Call<Void> actualizarTarea(@Path("id") String id, @Body Tareas.TareaEstado estado);

    @Headers(BASE_VERSION)
    @PUT("hijos/{idHijo}/tareas/{id}/estado")
    Call<Void> actualizarTareaHijo(@Path("idHijo") String idHijo, @Path("id") String id, @Body Tareas.TareaEstado estado);

    ///////////////  BOLETINES   //////////////

    @Headers(API_VERSION_1_1)
    @GET("boletines")
    Call<Boletines> getBoletines(@Query("paginado") boolean paginado, @Query("pagina") int pagina, @Query("tamanoPagina") int tamanoPagina);

    /**
     * Child twin of getBoletines; idHijo goes into the path and the three paging values stay the
     * same.
     */
    @Headers(API_VERSION_1_1)
    @GET("hijos/{idHijo}/boletines")
    Call<Boletines> getBoletinesHijo(@Path("idHijo") String idHijo, @Query("paginado") boolean paginado, @Query("pagina") int pagina, @Query("tamanoPagina") int tamanoPagina);

    /**
     * The detail of a boletín comes back as its RutasFichero, not as a boletín model.
     */
    @Headers(BASE_VERSION)
    @GET("boletines/{id}")
    Call<RutasFichero> getBoletinDetalle(@Path("id") String id);

    @Headers(BASE_VERSION)
    @GET("hijos/{idHijo}/boletines/{id}")
    Call<RutasFichero> getBoletinDetalleHijo(@Path("idHijo") String idHijo, @Path("id") String id);

    /**
     * The body is a bare Boolean value rather than a model object.
     */
    @Headers(BASE_VERSION)
    @PUT("boletines/{id}/estado")
    Call<Void> actualizarEstadoBoletin(@Path("id") String id, @Body Boolean visualizado);

    @Headers(BASE_VERSION)
    @PUT("hijos/{idHijo}/boletines/{id}/estado")
    Call<Void> actualizarEstadoBoletinHijo(@Path("idHijo") String idHijo, @Path("id") String id, @Body Boolean visualizado);

    ///////////////  AVISOS   //////////////

    @Headers(API_VERSION_1_1)
    @GET("avisos")
    Call<Avisos> getAvisos(@Query("tipo") String tipo, @Query("paginado") boolean paginado, @Query("pagina") int pagina, @Query("tamanoPagina") int tamanoPagina);

    /**
     * Child twin of getAvisos, with the same tipo and paging query.
     */
    @Headers(API_VERSION_1_1)
    @GET("hijos/{idHijo}/avisos")
    Call<Avisos> getAvisosHijo(@Path("idHijo") String idHijo, @Query("tipo") String tipo, @Query("paginado") boolean paginado, @Query("pagina") int pagina, @Query("tamanoPagina") int tamanoPagina);

    /**
     * Returns a list of RutasFichero, whereas the boletín, autorización and actividad details
     * return a single one.
     */
    @Headers(BASE_VERSION)
    @GET("avisos/{id}")
    Call<List<RutasFichero>> getAvisoDetalle(@Path("id") String id);

    @Headers(BASE_VERSION)
    @GET("hijos/{idHijo}/avisos/{id}")
    Call<List<RutasFichero>> getAvisoDetalleHijo(@Path("idHijo") String idHijo, @Path("id") String id);

    /**
     * Not paged and takes no filters; maps to the nested Avisos.Dias.
     */
    @Headers(BASE_VERSION)
    @GET("avisos/dias")
    Call<Avisos.Dias> getAvisosDias();

    @Headers(BASE_VERSION)
    @GET("hijos/{idHijo}/avisos/dias")
    Call<Avisos.Dias> getAvisosDiasHijo(@Path("idHijo") String idHijo);

    /**
     * The state goes as an Avisos.AvisMsg body.
     */
    @Headers(BASE_VERSION)
    @PUT("avisos/{id}/estado")
    Call<Void> actualizarEstadoAviso(@Path("id") String id, @Body Avisos.AvisMsg estado);

    @Headers(BASE_VERSION)
    @PUT("hijos/{idHijo}/avisos/{id}/estado")
    Call<Void> actualizarEstadoAvisoHijo(@Path("idHijo") String idHijo, @Path("id") String id, @Body Avisos.AvisMsg estado);

    ///////////////  CIRCULARES   //////////////

    @Headers(API_VERSION_1_1)
    @GET("circulares")
    Call<Circulares> getCirculares(@Query("paginado") boolean paginado, @Query("pagina") int pagina, @Query("tamanoPagina") int tamanoPagina);

    /**
     * Circulares have no tipo filter, only the three paging values.
     */
    @Headers(API_VERSION_1_1)
    @GET("hijos/{idHijo}/circulares")
    Call<Circulares> getCircularesHijo(@Path("idHijo") String idHijo, @Query("paginado") boolean paginado, @Query("pagina") int pagina, @Query("tamanoPagina") int tamanoPagina);

    /**
     * Like getAvisoDetalle, this returns a list of RutasFichero.
     */
    @Headers(BASE_VERSION)
    @GET("circulares/{id}")
    Call<List<RutasFichero>> getCircularDetalle(@Path("id") String id);

    @Headers(BASE_VERSION)
    @GET("hijos/{idHijo}/circulares/{id}")
    Call<List<RutasFichero>> getCircularDetalleHijo(@Path("idHijo") String idHijo, @Path("id") String id);

    ///////////////  ENTREVISTAS / REUNIONES   //////////////

    @Headers(API_VERSION_1_1)
    @GET("entrevistas")
    Call<Entrevistas> getEntrevistas(@Query("paginado") boolean paginado, @Query("pagina") int pagina, @Query("tamanoPagina") int tamanoPagina);

    /**
     * Overloads getEntrevistas instead of using a Hijo suffix; passing idHijo first selects the
     * child path.
     */
    @Headers(API_VERSION_1_1)
    @GET("hijos/{idHijo}/entrevistas")
    Call<Entrevistas> getEntrevistas(@Path("idHijo") String idHijo, @Query("paginado") boolean paginado, @Query("pagina") int pagina, @Query("tamanoPagina") int tamanoPagina);

    /**
     * Asistentes of one entrevista; the two-id overload below does the same on the child path.
     */
    @Headers(BASE_VERSION)
    @GET("entrevistas/{id}/asistentes")
    Call<Asistentes> getEntrevistaAsistentes(@Path("id") String id);

    /**
     * Same overload pattern: the one-id form calls the family path and the two-id form calls the
     * child path.
     */
    @Headers(BASE_VERSION)
    @GET("hijos/{idHijo}/entrevistas/{id}/asistentes")
    Call<Asistentes> getEntrevistaAsistentes(@Path("idHijo") String idHijo, @Path("id") String id);

    /**
     * Entrevista and reunión state changes share the Entrevistas.EventoAvanzado body.
     */
    @Headers(BASE_VERSION)
    @PUT("entrevistas/{id}/estado")
    Call<Void> actualizarEstadoEntrevista(@Path("id") String id, @Body Entrevistas.EventoAvanzado evento);

    @Headers(BASE_VERSION)
    @PUT("hijos/{idHijo}/entrevistas/{id}/estado")
    Call<Void> actualizarEstadoEntrevista(@Path("idHijo") String idHijo, @Path("id") String id, @Body Entrevistas.EventoAvanzado evento);

    /**
     * Requests exist only on the child path, and the body is a full Entrevistas.Entrevista.
     */
    @Headers(BASE_VERSION)
    @POST("hijos/{idHijo}/entrevistas/solicitud")
    Call<Void> solicitarEntrevista(@Path("idHijo") String idHijo, @Body Entrevistas.Entrevista solicitud);

    /**
     * Reuniones reuse the Entrevistas response type and have no child twin.
     */
    @Headers(API_VERSION_1_1)
    @GET("reuniones")
    Call<Entrevistas> getReuniones(@Query("paginado") boolean paginado, @Query("pagina") int pagina, @Query("tamanoPagina") int tamanoPagina);

    /**
     * Reunión asistentes use the same Asistentes type as entrevistas.
     */
    @Headers(BASE_VERSION)
    @GET("reuniones/{id}/asistentes")
    Call<Asistentes> getReunionesAsistentes(@Path("id") String id);

    @Headers(BASE_VERSION)
    @PUT("reuniones/{id}/estado")
    Call<Void> actualizarEstadoReuniones(@Path("id") String id, @Body Entrevistas.EventoAvanzado evento);

    /**
     * Returns a bare Boolean read from the response body rather than a model.
     */
    @Headers(BASE_VERSION)
    @GET("reuniones/permiso")
    Call<Boolean> getRequestMeetingPermission();

    ///////////////  AUTORIZACIONES   //////////////

    @Headers(API_VERSION_1_1)
    @GET("autorizaciones")
    Call<Autorizaciones> getAutorizaciones(@Query("paginado") boolean paginado, @Query("pagina") int pagina, @Query("tamanoPagina") int tamanoPagina);

    @Headers(API_VERSION_1_1)
    @GET("hijos/{idHijo}/autorizaciones")
    Call<Autorizaciones> getAutorizacionesHijo(@Path("idHijo") String idHijo, @Query("paginado") boolean paginado, @Query("pagina") int pagina, @Query("tamanoPagina") int tamanoPagina);

    /**
     * The detail of an autorización comes back as a single RutasFichero.
     */
    @Headers(BASE_VERSION)
    @GET("autorizaciones/{id}")
    Call<RutasFichero> getAutorizacionDetalle(@Path("id") String id);

    @Headers(BASE_VERSION)
    @GET("hijos/{idHijo}/autorizaciones/{id}")
    Call<RutasFichero> getAutorizacionDetalleHijo(@Path("idHijo") String idHijo, @Path("id") String id);

    /**
     * The state goes as an Autorizaciones.AutorizacionAvanzado body; the child twin below takes
     * the same body.
     */
    @Headers(BASE_VERSION)
    @PUT("autorizaciones/{id}/estado")
    Call<Void> autorizar(@Path("id") String id, @Body Autorizaciones.AutorizacionAvanzado autorizacion);

    @Headers(BASE_VERSION)
    @PUT("hijos/{idHijo}/autorizaciones/{id}/estado")
    Call<Void> autorizarHijo(@Path("idHijo") String idHijo, @Path("id") String id, @Body Autorizaciones.AutorizacionAvanzado autorizacion);

    ///////////////  ACTIVIDADES   //////////////

    @Headers(API_VERSION_1_1)
    @GET("actividades")
    Call<Actividades> getActividades(@Query("paginado") boolean paginado, @Query("pagina") int pagina, @Query("tamanoPagina") int tamanoPagina);

    @Headers(API_VERSION_1_1)
    @GET("hijos/{idHijo}/actividades")
    Call<Actividades> getActividadesHijo(@Path("idHijo") String idHijo, @Query("paginado") boolean paginado, @Query("pagina") int pagina, @Query("tamanoPagina") int tamanoPagina);

    @Headers(BASE_VERSION)
    @GET("actividades/{id}")
    Call<RutasFichero> getActividadDetalle(@Path("id") String id);

    @Headers(BASE_VERSION)
    @GET("hijos/{idHijo}/actividades/{id}")
    Call<RutasFichero> getActividadDetalleHijo(@Path("idHijo") String idHijo, @Path("id") String id);

    @Headers(BASE_VERSION)
    @POST("actividades/{id}/inscripcion")
    Call<Void> inscribirActividad(@Path("id") String id);

    @Headers(BASE_VERSION)
    @POST("hijos/{idHijo}/actividades/{id}/inscripcion")
    Call<Void> inscribirActividadHijo(@Path("idHijo") String idHijo, @Path("id") String id);

    /**
     * Named visualizar, but it PUTs an ActividadAvanzado body to /estado, like the other state
     * updates.
     */
    @Headers(BASE_VERSION)
    @PUT("actividades/{id}/estado")
    Call<Void> visualizarActividad(@Path("id") String id, @Body Actividades.ActividadAvanzado estado);

    @Headers(BASE_VERSION)
    @PUT("hijos/{idHijo}/actividades/{id}/estado")
    Call<Void> visualizarActividadHijo(@Path("idHijo") String idHijo, @Path("id") String id, @Body Actividades.ActividadAvanzado estado);

    ///////////////  RECIBOS / MENSUALIDADES / COMPROBANTES   //////////////

    @Headers(API_VERSION_1_1)
    @GET("recibos")
    Call<Recibos> getRecibos(@Query("paginado") boolean paginado, @Query("pagina") int pagina, @Query("tamanoPagina") int tamanoPagina);

    @Headers(API_VERSION_1_1)
    @GET("hijos/{idHijo}/recibos")
    Call<Recibos> getRecibosHijo(@Path("idHijo") String idHijo, @Query("paginado") boolean paginado, @Query("pagina") int pagina, @Query("tamanoPagina") int tamanoPagina);

    /**
     * Recibo detail has no child twin; the id alone picks the recibo.
     */
    @Headers(BASE_VERSION)
    @GET("recibos/{id}")
    Call<ReciboDetalle> getReciboDetalle(@Path("id") String id);

    /**
     * The state update exists on both the family and child paths, although the detail exists only
     * on the family path.
     */
    @Headers(BASE_VERSION)
    @PUT("recibos/{id}/estado")
    Call<Void> visualizarRecibo(@Path("id") String id, @Body Recibos.ReciboAvanzado estado);

    @Headers(BASE_VERSION)
    @PUT("hijos/{idHijo}/recibos/{id}/estado")
    Call<Void> visualizarReciboHijo(@Path("idHijo") String idHijo, @Path("id") String id, @Body Recibos.ReciboAvanzado estado);

    @Headers(API_VERSION_1_1)
    @GET("mensualidades")
    Call<MensualidadesBR> getMisMensualidades(@Query("paginado") boolean paginado, @Query("pagina") int pagina, @Query("tamanoPagina") int tamanoPagina);

    /**
     * Mensualidades break the naming of the other pairs: getMisMensualidades uses the family path
     * and getMensualidadesAlumno the child path.
     */
    @Headers(API_VERSION_1_1)
    @GET("hijos/{idHijo}/mensualidades")
    Call<MensualidadesBR> getMensualidadesAlumno(@Path("idHijo") String idHijo, @Query("paginado") boolean paginado, @Query("pagina") int pagina, @Query("tamanoPagina") int tamanoPagina);

    @Headers(BASE_VERSION)
    @GET("mensualidades/{id}")
    Call<MensualidadBRDetalle> getMensualidadBRDetalle(@Path("id") String id);

    /**
     * The path holds no id; the request carries only the MensualidadAvanzado body.
     */
    @Headers(BASE_VERSION)
    @PUT("mensualidades/estado")
    Call<Void> visualizarMensualidad(@Body MensualidadesBR.MensualidadAvanzado estado);

    /**
     * Comprobantes have a child list, but their detail and state calls exist only on the family
     * path.
     */
    @Headers(API_VERSION_1_1)
    @GET("comprobantes")
    Call<Comprobantes> getComprobantes(@Query("paginado") boolean paginado, @Query("pagina") int pagina, @Query("tamanoPagina") int tamanoPagina);

    @Headers(API_VERSION_1_1)
    @GET("hijos/{idHijo}/comprobantes")
    Call<Comprobantes> getComprobantesHijo(@Path("idHijo") String idHijo, @Query("paginado") boolean paginado, @Query("pagina") int pagina, @Query("tamanoPagina") int tamanoPagina);

    @Headers(BASE_VERSION)
    @GET("comprobantes/{id}")
    Call<ComprobanteDetalle> getComprobanteDetalle(@Path("id") String id);

    @Headers(BASE_VERSION)
    @PUT("comprobantes/{id}/estado")
    Call<Void> visualizarComprobante(@Path("id") String id, @Body Comprobantes.ComprobanteAvanzado estado);

    ///////////////  PAGOS   //////////////

    @Headers(API_VERSION_1_1)
    @GET("pagos")
    Call<Pagos> getPagos(@Query("paginado") boolean paginado, @Query("pagina") int pagina, @Query("tamanoPagina") int tamanoPagina, @Query("periodoId") Integer periodoId);

    /**
     * periodoId is a boxed Integer, so a null value leaves it out of the query.
     */
    @Headers(API_VERSION_1_1)
    @GET("hijos/{idHijo}/pagos")
    Call<Pagos> getPagosPeriodosHijo(@Path("idHijo") String idHijo, @Query("paginado") boolean paginado, @Query("pagina") int pagina, @Query("tamanoPagina") int tamanoPagina, @Query("periodoId") Integer periodoId);

    /**
     * The detail of a pago maps to PagoDetalle; the cl group has its own PagoCLDetalle, fetched
     * with getPagoDetalleCL.
     */
    @Headers(BASE_VERSION)
    @GET("pagos/{id}")
    Call<PagoDetalle> getPagoDetalle(@Path("id") String id);

    /**
     * Returns a bare list of LineaCapturaConcepto for one pago id.
     */
    @Headers(BASE_VERSION)
    @GET("pagos/{id}/lineasCaptura")
    Call<List<LineaCapturaConcepto>> getLineasCapturaConceptosPeriodos(@Path("id") String id);

    @Headers(BASE_VERSION)
    @PUT("pagos/{id}/estado")
    Call<Void> visualizarPago(@Path("id") String id, @Body Pagos.PagoAvanzado estado);

    /**
     * periodoId works as in getPagos and is left out when null, while pagina and tamanoPagina are
     * always sent.
     */
    @Headers(API_VERSION_1_2)
    @GET("pagosCL")
    Call<PagosCL> getPagosCL(@Query("pagina") int pagina, @Query("tamanoPagina") int tamanoPagina, @Query("periodoId") Integer periodoId);

    @Headers(API_VERSION_1_2)
    @GET("hijos/{idHijo}/pagosCL")
    Call<PagosCL> getPagosPeriodosHijoCL(@Path("idHijo") String idHijo, @Query("pagina") int pagina, @Query("tamanoPagina") int tamanoPagina, @Query("periodoId") Integer periodoId);

    @Headers(BASE_VERSION)
    @GET("pagosCL/{id}")
    Call<PagoCLDetalle> getPagoDetalleCL(@Path("id") String id);

    /**
     * PagosCL.PagoAvanzado is a different nested class from the Pagos.PagoAvanzado used by
     * visualizarPago, despite the shared simple name.
     */
    @Headers(BASE_VERSION)
    @PUT("pagosCL/{id}/estado")
    Call<Void> visualizarPagoCL(@Path("id") String id, @Body PagosCL.PagoAvanzado estado);

    ///////////////  PAGO ONLINE   //////////////

    @Headers(BASE_VERSION)
    @GET("pagoOnline/comprobantes/{id}")
    Call<ComprobanteDetalle> getDetalleComprobantePagoOneline(@Path("id") String id);

    /**
     * Online payment is grouped by the path segment after pagoOnline (cl, mx, br, ar, es). Each
     * group has a detail, a pasarela, a resumen and a desbloqueo call, except ar, which has no
     * detail call.
     */
    @Headers(BASE_VERSION)
    @GET("pagoOnline/cl/{id}")
    Call<DetalleConceptoPeriodoPagoOnlineCL> getDetallePagoPagoOnlineCl(@Path("id") String id);

    /**
     * banco and importe go as query strings; because importe is a String, the caller decides how
     * the amount is formatted.
     */
    @Headers(BASE_VERSION)
    @GET("pagoOnline/cl/{id}/pasarela")
    Call<PasarelaPagoOnlineKineox> getPasarelaPagoOnlineKineoxCl(@Path("id") String id, @Query("banco") String banco, @Query("importe") String importe);

    /**
     * The transaction id is an int placed in the path, unlike the String ids used elsewhere.
     */
    @Headers(BASE_VERSION)
    @GET("pagoOnline/cl/{id}/resumen/{idTransaccion}")
    Call<ResumenPagoOnlineKineox> getResumenPagoOnlineKineoxCl(@Path("id") String id, @Path("idTransaccion") int idTransaccion);

    /**
     * A POST with no body, answered by a bare Boolean.
     */
    @Headers(BASE_VERSION)
    @POST("pagoOnline/cl/{id}/desbloqueo")
    Call<Boolean> unlockPagoOnlineKineoxCl(@Path("id") String id);

    @Headers(BASE_VERSION)
    @GET("pagoOnline/mx/{id}")
    Call<DetalleConceptoPeriodoPagoOnline> getDetallePagoPagoOnlineMx(@Path("id") String id);

    /**
     * The mx pasarela takes gw and cur as its query parameters instead of banco and importe.
     */
    @Headers(BASE_VERSION)
    @GET("pagoOnline/mx/{id}/pasarela")
    Call<PasarelaPagoOnlineKineox> getPasarelaPagoOnlineKineoxMx(@Path("id") String id, @Query("gw") String gw, @Query("cur") String cur);

    @Headers(BASE_VERSION)
    @GET("pagoOnline/mx/{id}/resumen/{idTransaccion}")
    Call<ResumenPagoOnlineKineox> getResumenPagoOnlineKineoxMx(@Path("id") String id, @Path("idTransaccion") int idTransaccion);

    @Headers(BASE_VERSION)
    @POST("pagoOnline/mx/{id}/desbloqueo")
    Call<Boolean> unlockPagoOnlineKineoxMx(@Path("id") String id);

    /**
     * The br detail maps to DetalleMensualidadPagoOnline rather than to a concepto or bill type.
     */
    @Headers(BASE_VERSION)
    @GET("pagoOnline/br/{id}")
    Call<DetalleMensualidadPagoOnline> getDetalleMensualidadPagoOnline(@Path("id") String id);

    @Headers(BASE_VERSION)
    @GET("pagoOnline/br/{id}/pasarela")
    Call<PasarelaPagoOnlineKineox> getPasarelaPagoOnlineKineoxBr(@Path("id") String id, @Query("banco") String banco, @Query("importe") String importe);

    /**
     * The br resumen is keyed by an int named idMatricula and maps to
     * ResumenMensualidadOnlineKineox, not ResumenPagoOnlineKineox.
     */
    @Headers(BASE_VERSION)
    @GET("pagoOnline/br/{id}/resumen/{idMatricula}")
    Call<ResumenMensualidadOnlineKineox> getResumenPagoOnlineKineoxBr(@Path("id") String id, @Path("idMatricula") int idMatricula);

    @Headers(BASE_VERSION)
    @POST("pagoOnline/br/{id}/desbloqueo")
    Call<Boolean> unlockPagoOnlineKineoxBr(@Path("id") String id);

    /**
     * The ar pasarela takes only banco, with no importe.
     */
    @Headers(BASE_VERSION)
    @GET("pagoOnline/ar/{id}/pasarela")
    Call<PasarelaPagoOnlineKineox> getPasarelaPagoOnlineKineoxAr(@Path("id") String id, @Query("banco") String banco);

    @Headers(BASE_VERSION)
    @GET("pagoOnline/ar/{id}/resumen/{idTransaccion}")
    Call<ResumenPagoOnlineKineox> getResumenPagoOnlineKineoxAr(@Path("id") String id, @Path("idTransaccion") int idTransaccion);

    @Headers(BASE_VERSION)
    @POST("pagoOnline/ar/{id}/desbloqueo")
    Call<Boolean> unlockPagoOnlineKineoxAr(@Path("id") String id);

    /**
     * The es detail maps to DetalleBillPagoOnline.
     */
    @Headers(BASE_VERSION)
    @GET("pagoOnline/es/{id}")
    Call<DetalleBillPagoOnline> getDetalleBillPagoOneline(@Path("id") String id);

    /**
     * The es pasarela passes a token query parameter instead of bank or amount values.
     */
    @Headers(BASE_VERSION)
    @GET("pagoOnline/es/{id}/pasarela")
    Call<PasarelaPagoOnlineKineox> getPasarelaPagoOnlineKineoxEs(@Path("id") String id, @Query("token") String token);

    @Headers(BASE_VERSION)
    @GET("pagoOnline/es/{id}/resumen/{idTransaccion}")
    Call<ResumenPagoOnlineKineox> getResumenPagoOnlineKineoxEs(@Path("id") String id, @Path("idTransaccion") int idTransaccion);

    @Headers(BASE_VERSION)
    @POST("pagoOnline/es/{id}/desbloqueo")
    Call<Boolean> unlockPagoOnlineKineoxEs(@Path("id") String id);

    ///////////////  HORARIO / CALENDARIO / CUMPLEAÑOS   //////////////

    @Headers(BASE_VERSION)
    @GET("horario")
    Call<Horarios> getHorario(@Query("semanal") boolean semanal, @Query("fecha") String fecha, @Query("detallado") boolean detallado);

    /**
     * semanal and detallado are primitives and always sent; fecha is left out when null.
     */
    @Headers(BASE_VERSION)
    @GET("hijos/{idHijo}/horario")
    Call<Horarios> getHorarioHijo(@Path("idHijo") String idHijo, @Query("semanal") boolean semanal, @Query("fecha") String fecha, @Query("detallado") boolean detallado);

    /**
     * A single call with no filters and no child twin.
     */
    @Headers(BASE_VERSION)
    @GET("calendario")
    Call<Calendario> getCalendario();

    @Headers(API_VERSION_1_1)
    @GET("cumpleannos")
    Call<Personas> getCumpleannos(@Query("paginado") boolean paginado, @Query("pagina") int pagina, @Query("tamanoPagina") int tamanoPagina);

    /**
     * Unpaged variant of getCumpleannos on its own path, returning the same Personas type.
     */
    @Headers(BASE_VERSION)
    @GET("cumpleannos/mini")
    Call<Personas> getCumpleannosMini();

    /**
     * fecha is the only filter, and a null value leaves it out of the query.
     */
    @Headers(BASE_VERSION)
    @GET("felicitaciones")
    Call<Congratulations> getCongratulations(@Query("fecha") String fecha);

    ///////////////  CLASES / EVALUACIONES / CALIFICACIONES   //////////////

    @Headers(BASE_VERSION)
    @GET("clases")
    Call<Clases> getClases();

    /**
     * Again, the overloads select the family or child path by argument count.
     */
    @Headers(BASE_VERSION)
    @GET("hijos/{idHijo}/clases")
    Call<Clases> getClases(@Path("idHijo") String idHijo);

    @Headers(BASE_VERSION)
    @GET("clases/{idClase}/evaluaciones")
    Call<Evaluaciones> getEvaluaciones(@Path("idClase") String idClase);

    /**
     * Evaluaciones sit under a clase, and calificaciones under a clase and an evaluación, so the
     * ids must be supplied in that order.
     */
    @Headers(BASE_VERSION)
    @GET("hijos/{idHijo}/clases/{idClase}/evaluaciones")
    Call<Evaluaciones> getEvaluaciones(@Path("idHijo") String idHijo, @Path("idClase") String idClase);

    @Headers(BASE_VERSION)
    @GET("clases/{idClase}/evaluaciones/{idEvaluacion}/calificaciones")
    Call<Calificaciones> getCalificaciones(@Path("idClase") String idClase, @Path("idEvaluacion") String idEvaluacion);

    @Headers(BASE_VERSION)
    @GET("hijos/{idHijo}/clases/{idClase}/evaluaciones/{idEvaluacion}/calificaciones")
    Call<Calificaciones> getCalificaciones(@Path("idHijo") String idHijo, @Path("idClase") String idClase, @Path("idEvaluacion") String idEvaluacion);

    ///////////////  CONTADORES   //////////////

    @Headers(BASE_VERSION)
    @GET("contadores")
    Call<Contadores> getContadores();

    /**
     * Fetches one counter by the name in the path; getContadores takes no name.
     */
    @Headers(BASE_VERSION)
    @GET("contadores/{nombre}")
    Call<Numero> getContador(@Path("nombre") String nombre);

    @Headers(BASE_VERSION)
    @GET("hijos/{idHijo}/contadores/{nombre}")
    Call<Numero> getContador(@Path("idHijo") String idHijo, @Path("nombre") String nombre);

    ///////////////  TEXTOS LEGALES / CONSENTIMIENTOS   //////////////

    @Headers(BASE_VERSION)
    @POST("textosLegales/aceptacion")
    Call<Void> postAcceptAppLegalTexts();

    /**
     * Reads the privacy policy through the API-management base with no code or urn, unlike the
     * four legal-terms calls above.
     */
    @Headers(BASE_VERSION)
    @GET("politicaPrivacidad")
    Call<PoliticaPrivacidad> getPoliticaPrivacidad();

    @Headers(BASE_VERSION)
    @GET("consentimientosSma")
    Call<Boolean> getConsentimientosSma();

    /**
     * Returns one SMAConsentChildResponse per entry of a bare list.
     */
    @Headers(BASE_VERSION)
    @GET("consentimientosSma/hijos")
    Call<List<SMAConsentChildResponse>> getSMAConsentChildren();

    /**
     * Image consents use the same SMAConsentChildResponse list type as getSMAConsentChildren, on a
     * separate path.
     */
    @Headers(BASE_VERSION)
    @GET("consentimientosSma/imagen/hijos")
    Call<List<SMAConsentChildResponse>> getSMAImageConsenChildren();

    /**
     * The consent body is a raw JsonObject, while the image consent below sends a bare Boolean.
     */
    @Headers(BASE_VERSION)
    @POST("hijos/{idHijo}/consentimientoSma")
    Call<Void> postAcceptSMAConsentForChild(@Path("idHijo") String idHijo, @Body JsonObject body);

    @Headers(BASE_VERSION)
    @POST("hijos/{idHijo}/consentimientoSma/imagen")
    Call<Void> postAcceptSMAImageConsentForChild(@Path("idHijo") String idHijo, @Body Boolean aceptado);

    /**
     * A POST with no body that answers with a Boolean.
     */
    @Headers(BASE_VERSION)
    @POST("hijos/{idHijo}/consentimientoImagenPerfil")
    Call<Boolean> postConsentimientoImagenPerfilHijo(@Path("idHijo") String idHijo);

    ///////////////  NOTIFICACIONES / OUTLOOK   //////////////

    @Headers(BASE_VERSION)
    @GET("notificaciones/tags")
    Call<List<PushNotificationTag>> getNotificationsTags();

    /**
     * A PATCH with a bare Boolean body; the reply is typed Object, so no model class is bound to
     * it.
     */
    @Headers(BASE_VERSION)
    @PATCH("notificaciones/tags/{id}")
    Call<Object> patchNotificationTag(@Path("id") String id, @Body Boolean habilitado);

    /**
     * Answers with a bare String; how it is read depends on the converter in use.
     */
    @Headers(BASE_VERSION)
    @GET("outlook/cuenta")
    Call<String> getOutlookAccount();

    ///////////////  OBSERVACIONES   //////////////

    @Headers(API_VERSION_1_2)
    @GET("observaciones")
    Call<Observaciones> getObservations(@Query("pagina") int pagina, @Query("tamanoPagina") int tamanoPagina);

    /**
     * Child twin of getObservations, with the same two paging values.
     */
    @Headers(API_VERSION_1_2)
    @GET("hijos/{idHijo}/observaciones")
    Call<Observaciones> getObservationsHijos(@Path("idHijo") String idHijo, @Query("pagina") int pagina, @Query("tamanoPagina") int tamanoPagina);

    /**
     * Justifies an observación with the same Justificacion body that incidencias use.
     */
    @Headers(BASE_VERSION)
    @POST("observaciones/{id}/justificacion")
    Call<Void> justifyObservation(@Path("id") String id, @Body Justificacion justificacion);

    @Headers(BASE_VERSION)
    @POST("hijos/{idHijo}/observaciones/{id}/justificacion")
    Call<Void> justifyObservationHijos(@Path("idHijo") String idHijo, @Path("id") String id, @Body Justificacion justificacion);

    @Headers(BASE_VERSION)
    @PUT("observaciones/{id}/estado")
    Call<Void> updateObservation(@Path("id") String id);

    @Headers(BASE_VERSION)
    @PUT("hijos/{idHijo}/observaciones/{id}/estado")
    Call<Void> updateObservationHijo(@Path("idHijo") String idHijo, @Path("id") String id);

    ///////////////  CLIMA EMOCIONAL   //////////////

    @Headers(BASE_VERSION)
    @GET("climaEmocional/configuracion")
    Call<EmotionalClimateModel> getRequestCEConfig();

    /**
     * Posts an EmotionalClimateUserResponse and answers with a Boolean.
     */
    @Headers(BASE_VERSION)
    @POST("climaEmocional/respuesta")
    Call<Boolean> sendUserResponseEC(@Body EmotionalClimateUserResponse respuesta);
}
