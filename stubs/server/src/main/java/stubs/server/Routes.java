// Stand-in for the school's backend: every path the app calls, one line each, answered from SchoolState.
package stubs.server;

import static stubs.server.SchoolState.isTrue;
import static stubs.server.SchoolState.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.LocalSchoolServer.Req;
import stubs.server.LocalSchoolServer.Resp;

final class Routes {

    /** Numbers the gateway sessions; the app sends it back in the summary path as an int. */
    private static final java.util.concurrent.atomic.AtomicInteger TRANSACTIONS = new java.util.concurrent.atomic.AtomicInteger();
    private static final String GET = "GET", POST = "POST", PUT = "PUT", PATCH = "PATCH", DELETE = "DELETE";

    /** A module's list: where it lives in the state, its id field and its "read" field. */
    static final class Module {
        final String name, id, read;

        Module(String name, String id, String read) {
            this.name = name;
            this.id = id;
            this.read = read;
        }
    }

    static final Module INCIDENCIAS = new Module("Incidencias", "IncidenciaId", "VisualizadaPorElUsuario");
    static final Module TAREAS = new Module("Tareas", "TareaId", "VisualizadaPorElUsuario");
    static final Module OBSERVACIONES = new Module("Observaciones", "ObservacionId", "VisualizadaPorUsuario");
    static final Module AVISOS = new Module("Avisos", "AvisoId", "Visualizado");
    static final Module BOLETINES = new Module("Boletines", "BoletinId", "Visualizado");
    static final Module CIRCULARES = new Module("Circulares", "CircularId", "VisualizadoPorElUsuario");
    static final Module AUTORIZACIONES = new Module("Autorizaciones", "ActividadId", "Visualizado");
    static final Module ACTIVIDADES = new Module("Actividades", "ConceptoId", "Visualizado");
    static final Module ENTREVISTAS = new Module("Entrevistas", "EventoAvanzadoId", "VisualizadoPorElUsuario");
    static final Module REUNIONES = new Module("Reuniones", "EventoAvanzadoId", "VisualizadoPorElUsuario");
    static final Module RECIBOS = new Module("Recibos", "ReciboId", "Visualizado");
    static final Module MENSUALIDADES = new Module("Mensualidades", "Id", "VisualizadoPorElUsuario");
    static final Module PAGOS = new Module("Pagos", "ImputacionId", "Visualizado");
    static final Module PAGOS_CL = new Module("PagosCL", "ImputacionId", "Visualizado");
    static final Module COMPROBANTES = new Module("Comprobantes", "ComprobanteId", "Visualizado");
    static final Module CUMPLEANNOS = new Module("Cumpleannos", "PersonaId", null);
    static final Module[] COUNTED = {INCIDENCIAS, TAREAS, OBSERVACIONES, AVISOS, BOLETINES, CIRCULARES, AUTORIZACIONES,
            ACTIVIDADES, ENTREVISTAS, REUNIONES, RECIBOS, MENSUALIDADES, PAGOS, PAGOS_CL, COMPROBANTES};

    private Routes() {
    }

    static void register(LocalSchoolServer s) {
        SchoolState st = s.state();

        // ---- routing (loginSME RoutingApiService, on the environment's login base): every host handed out is this server
        s.open(GET, "routing/code/{code}", r -> routing(st, st.schoolByCode(r.path("code"))));
        s.open(GET, "routing/urn/{urn}", r -> routing(st, st.schoolByUrn(r.path("urn"))));
        s.open(GET, "tenant/{urn}", r -> urn(st.school(r.path("urn"))));
        s.open(GET, "urn/{tenant}", r -> urn(st.school(r.path("tenant"))));

        // ---- public school data (DatosPublicosApiService and APIClient.getDatosPublicos: same path, any case)
        s.open(GET, "datosPublicos/{tenant}", r -> publicData(st.school(r.path("tenant"))));

        // ---- legal texts by school (legal-terms base)
        s.open(GET, "condiciones/colegio/{code}", r -> schoolField(st, r.path("code"), "Condiciones"));
        s.open(GET, "condiciones/urn/{urn}", r -> schoolField(st, r.path("urn"), "Condiciones"));
        s.open(GET, "politicaPrivacidad/colegio/{code}", r -> schoolField(st, r.path("code"), "PoliticaPrivacidad"));
        s.open(GET, "politicaPrivacidad/urn/{urn}", r -> schoolField(st, r.path("urn"), "PoliticaPrivacidad"));

        // ---- sign-in pages and tokens (SSO host)
        s.open(GET, "OAuth2/authorize", r -> signInPage(st, r, null));
        s.open(POST, "OAuth2/authorize", r -> signIn(st, r));
        s.open(POST, "OAuth2/token", r -> token(st, r));
        s.open(GET, "OAuth2/SingOut", r -> Resp.html(200, page("Sesión cerrada", "<p id=\"signed-out\">Has cerrado la sesión.</p>")));
        s.open(POST, "login", r -> passwordLogin(st, r));
        s.open(POST, "login/google", r -> providerLogin(st, r, "CuentaGoogle"));
        s.open(POST, "login/microsoft", r -> providerLogin(st, r, "CuentaMicrosoft"));
        s.open(POST, "movilidad/preguntaSecreta", r -> secretQuestion(st, r));
        s.open(POST, "movilidad/contrasena", r -> newPassword(st, r));

        // ---- user context, children, counters, calendar, access
        s.api(GET, "contexto", r -> contexto(st, r.user));
        s.api(PUT, "contexto", r -> putContexto(r, "TerminosLegalesVersion", "IdiomaId", "Perfil"));
        // Every sign-in sends the app's version here: only the policy's acceptance (PUT contexto) changes the user's.
        s.api(PUT, "contexto/sinIdioma", r -> putContexto(r, "IdiomaId", "Perfil"));
        s.api(PUT, "accesos", r -> access(r));
        s.api(GET, "hijos", r -> hijos(st, r.user));
        s.api(GET, "contadores", r -> contadores(st, r.user));
        s.api(GET, "contadores/{tipo}", r -> contador(st, holder(st, r), r.path("tipo")));
        s.api(GET, "hijos/{hijo}/contadores/{tipo}", r -> contador(st, holder(st, r), r.path("tipo")));
        s.api(GET, "calendario", r -> st.schoolOf(r.user).get("Calendario"));
        s.api(POST, "textosLegales/aceptacion", r -> acceptAppLegalTexts(r));
        s.api(GET, "politicaPrivacidad", r -> st.schoolOf(r.user).get("PoliticaPrivacidad"));

        // ---- incidences, absences, justifications
        s.api(GET, "incidencias", r -> list(st, r, INCIDENCIAS, incidenceFilter(r)));
        s.api(GET, "hijos/{hijo}/incidencias", r -> list(st, r, INCIDENCIAS, incidenceFilter(r)));
        s.api(PUT, "incidencias/{id}/estado", r -> markRead(st, r, INCIDENCIAS, "IncidenciaVisualizada"));
        s.api(PUT, "hijos/{hijo}/incidencias/{id}/estado", r -> markRead(st, r, INCIDENCIAS, "IncidenciaVisualizada"));
        s.api(PUT, "incidencias/{id}/visualizacion", r -> markRead(st, r, INCIDENCIAS, null));
        s.api(PUT, "hijos/{hijo}/incidencias/{id}/visualizacion", r -> markRead(st, r, INCIDENCIAS, null));
        s.api(POST, "incidencias/{id}/justificacion", r -> justify(st, r));
        s.api(POST, "hijos/{hijo}/incidencias/{id}/justificacion", r -> justify(st, r));
        s.api(POST, "inasistencias/{id}/justificacion", r -> justify(st, r));
        s.api(POST, "hijos/{hijo}/inasistencias/{id}/justificacion", r -> justify(st, r));
        s.api(POST, "justificaciones", r -> newAbsence(st, r));
        s.api(POST, "hijos/{hijo}/justificaciones", r -> newAbsence(st, r));
        s.api(GET, "alumnos/{hijo}/tiposAusencia", r -> st.schoolOf(r.user).get("TiposAusencia"));
        s.api(GET, "alumnos/{hijo}/sesiones", r -> sessionsBetween(st, r));

        // ---- homework
        s.api(GET, "tareas", r -> list(st, r, TAREAS, taskFilter(r)));
        s.api(GET, "hijos/{hijo}/tareas", r -> list(st, r, TAREAS, taskFilter(r)));
        s.api(GET, "tareas/{id}", r -> readAnd(st, r, TAREAS, item(st, r, TAREAS)));
        s.api(GET, "hijos/{hijo}/tareas/{id}", r -> readAnd(st, r, TAREAS, item(st, r, TAREAS)));
        s.api(GET, "tareas/{id}/adjunto", r -> file(st, r, TAREAS));
        s.api(GET, "hijos/{hijo}/tareas/{id}/adjunto", r -> file(st, r, TAREAS));
        s.api(PUT, "tareas/{id}/estado", r -> update(st, r, TAREAS));
        s.api(PUT, "hijos/{hijo}/tareas/{id}/estado", r -> update(st, r, TAREAS));

        // ---- observations
        s.api(GET, "observaciones", r -> list(st, r, OBSERVACIONES, null));
        s.api(GET, "hijos/{hijo}/observaciones", r -> list(st, r, OBSERVACIONES, null));
        s.api(PUT, "observaciones/{id}/estado", r -> markRead(st, r, OBSERVACIONES, null));
        s.api(PUT, "hijos/{hijo}/observaciones/{id}/estado", r -> markRead(st, r, OBSERVACIONES, null));
        s.api(POST, "observaciones/{id}/justificacion", r -> justifyObservation(st, r));
        s.api(POST, "hijos/{hijo}/observaciones/{id}/justificacion", r -> justifyObservation(st, r));

        // ---- marks and timetable
        s.api(GET, "clases", r -> classes(st, r));
        s.api(GET, "hijos/{hijo}/clases", r -> classes(st, r));
        s.api(GET, "clases/{clase}/evaluaciones", r -> evaluations(st, r));
        s.api(GET, "hijos/{hijo}/clases/{clase}/evaluaciones", r -> evaluations(st, r));
        s.api(GET, "clases/{clase}/evaluaciones/{evaluacion}/calificaciones", r -> calificaciones(st, r));
        s.api(GET, "hijos/{hijo}/clases/{clase}/evaluaciones/{evaluacion}/calificaciones", r -> calificaciones(st, r));
        s.api(GET, "horario", r -> timetable(st, r));
        s.api(GET, "hijos/{hijo}/horario", r -> timetable(st, r));

        // ---- notices, bulletins, circulars
        s.api(GET, "avisos/dias", r -> noticeDays(st, r));
        s.api(GET, "hijos/{hijo}/avisos/dias", r -> noticeDays(st, r));
        s.api(GET, "avisos", r -> list(st, r, AVISOS, noticeFilter(r)));
        s.api(GET, "hijos/{hijo}/avisos", r -> list(st, r, AVISOS, noticeFilter(r)));
        s.api(GET, "avisos/{id}", r -> files(st, r, AVISOS));
        s.api(GET, "hijos/{hijo}/avisos/{id}", r -> files(st, r, AVISOS));
        s.api(PUT, "avisos/{id}/estado", r -> markRead(st, r, AVISOS, "Visualizado"));
        s.api(PUT, "hijos/{hijo}/avisos/{id}/estado", r -> markRead(st, r, AVISOS, "Visualizado"));
        s.api(GET, "boletines", r -> list(st, r, BOLETINES, null));
        s.api(GET, "hijos/{hijo}/boletines", r -> list(st, r, BOLETINES, null));
        s.api(GET, "boletines/{id}", r -> file(st, r, BOLETINES));
        s.api(GET, "hijos/{hijo}/boletines/{id}", r -> file(st, r, BOLETINES));
        s.api(PUT, "boletines/{id}/estado", r -> markRead(st, r, BOLETINES, null));
        s.api(PUT, "hijos/{hijo}/boletines/{id}/estado", r -> markRead(st, r, BOLETINES, null));
        s.api(GET, "circulares", r -> list(st, r, CIRCULARES, null));
        s.api(GET, "hijos/{hijo}/circulares", r -> list(st, r, CIRCULARES, null));
        s.api(GET, "circulares/{id}", r -> readAnd(st, r, CIRCULARES, files(st, r, CIRCULARES)));
        s.api(GET, "hijos/{hijo}/circulares/{id}", r -> readAnd(st, r, CIRCULARES, files(st, r, CIRCULARES)));

        // ---- authorizations, activities
        s.api(GET, "autorizaciones", r -> list(st, r, AUTORIZACIONES, null));
        s.api(GET, "hijos/{hijo}/autorizaciones", r -> list(st, r, AUTORIZACIONES, null));
        s.api(GET, "autorizaciones/{id}", r -> readAnd(st, r, AUTORIZACIONES, file(st, r, AUTORIZACIONES)));
        s.api(GET, "hijos/{hijo}/autorizaciones/{id}", r -> readAnd(st, r, AUTORIZACIONES, file(st, r, AUTORIZACIONES)));
        s.api(PUT, "autorizaciones/{id}/estado", r -> authorize(st, r));
        s.api(PUT, "hijos/{hijo}/autorizaciones/{id}/estado", r -> authorize(st, r));
        s.api(GET, "actividades", r -> list(st, r, ACTIVIDADES, null));
        s.api(GET, "hijos/{hijo}/actividades", r -> list(st, r, ACTIVIDADES, null));
        s.api(GET, "actividades/{id}", r -> file(st, r, ACTIVIDADES));
        s.api(GET, "hijos/{hijo}/actividades/{id}", r -> file(st, r, ACTIVIDADES));
        s.api(PUT, "actividades/{id}/estado", r -> markRead(st, r, ACTIVIDADES, "Visualizado"));
        s.api(PUT, "hijos/{hijo}/actividades/{id}/estado", r -> markRead(st, r, ACTIVIDADES, "Visualizado"));
        s.api(POST, "actividades/{id}/inscripcion", r -> enrol(st, r));
        s.api(POST, "hijos/{hijo}/actividades/{id}/inscripcion", r -> enrol(st, r));

        // ---- interviews, meetings, birthdays
        s.api(GET, "entrevistas", r -> list(st, r, ENTREVISTAS, null));
        s.api(GET, "hijos/{hijo}/entrevistas", r -> list(st, r, ENTREVISTAS, null));
        s.api(GET, "entrevistas/{id}/asistentes", r -> attendees(st, r, ENTREVISTAS));
        s.api(GET, "hijos/{hijo}/entrevistas/{id}/asistentes", r -> attendees(st, r, ENTREVISTAS));
        s.api(PUT, "entrevistas/{id}/estado", r -> answerEvent(st, r, ENTREVISTAS));
        s.api(PUT, "hijos/{hijo}/entrevistas/{id}/estado", r -> answerEvent(st, r, ENTREVISTAS));
        s.api(POST, "hijos/{hijo}/entrevistas/solicitud", r -> requestMeeting(st, r));
        s.api(GET, "reuniones/permiso", r -> new JsonPrimitive(isTrue(r.user.get("PuedeSolicitarEntrevista"))));
        s.api(GET, "reuniones", r -> list(st, r, REUNIONES, null));
        s.api(GET, "reuniones/{id}/asistentes", r -> attendees(st, r, REUNIONES));
        s.api(PUT, "reuniones/{id}/estado", r -> answerEvent(st, r, REUNIONES));
        s.api(GET, "cumpleannos/mini", r -> birthdaysToday(st, r));
        s.api(GET, "cumpleannos", r -> list(st, r, CUMPLEANNOS, null));
        s.api(GET, "felicitaciones", r -> congratulations(st, r));

        // ---- bills and payments (ES receipts, BR fees, MX/CL payments, AR vouchers)
        s.api(GET, "recibos", r -> list(st, r, RECIBOS, null));
        s.api(GET, "hijos/{hijo}/recibos", r -> list(st, r, RECIBOS, null));
        s.api(GET, "recibos/{id}", r -> detail(st, r, RECIBOS));
        s.api(PUT, "recibos/{id}/estado", r -> markRead(st, r, RECIBOS, "Visualizado"));
        s.api(PUT, "hijos/{hijo}/recibos/{id}/estado", r -> markRead(st, r, RECIBOS, "Visualizado"));
        s.api(GET, "mensualidades", r -> list(st, r, MENSUALIDADES, null));
        s.api(GET, "hijos/{hijo}/mensualidades", r -> list(st, r, MENSUALIDADES, null));
        s.api(PUT, "mensualidades/estado", r -> markFeeRead(st, r));
        s.api(GET, "mensualidades/{id}", r -> detail(st, r, MENSUALIDADES));
        s.api(GET, "comprobantes", r -> list(st, r, COMPROBANTES, null));
        s.api(GET, "hijos/{hijo}/comprobantes", r -> list(st, r, COMPROBANTES, null));
        s.api(GET, "comprobantes/{id}", r -> detail(st, r, COMPROBANTES));
        s.api(PUT, "comprobantes/{id}/estado", r -> markRead(st, r, COMPROBANTES, "Visualizado"));
        s.api(GET, "pagos", r -> list(st, r, PAGOS, periodFilter(r)));
        s.api(GET, "hijos/{hijo}/pagos", r -> list(st, r, PAGOS, periodFilter(r)));
        s.api(GET, "pagos/{id}/lineasCaptura", r -> detailField(st, r, PAGOS, "LineasCaptura"));
        s.api(GET, "pagos/{id}", r -> detail(st, r, PAGOS));
        s.api(PUT, "pagos/{id}/estado", r -> markRead(st, r, PAGOS, "Visualizado"));
        s.api(GET, "pagosCL", r -> list(st, r, PAGOS_CL, periodFilter(r)));
        s.api(GET, "hijos/{hijo}/pagosCL", r -> list(st, r, PAGOS_CL, periodFilter(r)));
        s.api(GET, "pagosCL/{id}", r -> detail(st, r, PAGOS_CL));
        s.api(PUT, "pagosCL/{id}/estado", r -> markRead(st, r, PAGOS_CL, "Visualizado"));

        // ---- online payment; the gateway page itself is a billing service that answers unpaid
        s.api(GET, "pagoOnline/comprobantes/{id}", r -> onlinePayment(st, r, "ar"));
        s.api(GET, "pagoOnline/{pais}/{id}", r -> onlinePayment(st, r, r.path("pais")));
        s.api(GET, "pagoOnline/{pais}/{id}/pasarela", r -> gateway(st, r));
        s.api(GET, "pagoOnline/{pais}/{id}/resumen/{transaccion}", r -> paymentSummary(st, r));
        s.api(POST, "pagoOnline/{pais}/{id}/desbloqueo", r -> unlockPayment(st, r));
        s.open(GET, "pasarela/{id}", r -> gatewayPage(st, r));
        s.open(POST, "pasarela/{id}", r -> Resp.redirect("https://" + st.host() + "/pasarela/" + r.path("id")
                + "?resultado=" + (st.paidAtGateway(r.path("id")) ? "ok" : "ko")));

        // ---- consents, notifications, Outlook, emotional climate
        s.api(GET, "consentimientosSma", r -> new JsonPrimitive(smaPending(st, r.user)));
        s.api(GET, "consentimientosSma/hijos", r -> consents(st, r.user, "ConsentimientoSma"));
        s.api(GET, "consentimientosSma/imagen/hijos", r -> consents(st, r.user, "ConsentimientoImagen"));
        s.api(POST, "hijos/{hijo}/consentimientoSma", r -> setChildFlag(st, r, "ConsentimientoSma", true));
        s.api(POST, "hijos/{hijo}/consentimientoSma/imagen", r -> setChildFlag(st, r, "ConsentimientoImagen", null));
        s.api(POST, "hijos/{hijo}/consentimientoImagenPerfil", r -> imageConsentAlert(st, r));
        s.api(GET, "notificaciones/tags", r -> r.user.get("NotificationTags"));
        s.api(PATCH, "notificaciones/tags/{id}", r -> patchTag(st, r));
        s.api(GET, "outlook/cuenta", r -> r.user.has("OutlookAccount") ? r.user.get("OutlookAccount") : JsonNull.INSTANCE);
        s.api(GET, "climaEmocional/configuracion", r -> emotionalConfig(st, r));
        s.api(POST, "climaEmocional/respuesta", r -> emotionalAnswer(r));

        // ---- files the answers point at (downloadFile takes their full URL)
        s.open(GET, "files/{name}", r -> storedFile(st, r.path("name")));

        // ---- messaging service (UserApiService full URLs under ServiceProvider.getMessageUrl)
        s.open(GET, "auth/getTokenForOffice365", r -> messengerToken(st, r));
        s.open(GET, "Comms/checkNewMessages", r -> messenger(st, r, true));
        s.open(GET, "comms/myData", r -> messenger(st, r, false));
    }

    // ================================================================ sign-in chain

    private static JsonObject routing(SchoolState st, JsonObject school) {
        if (school == null) throw Resp.fail(404, "School not found");
        JsonObject o = new JsonObject();
        o.addProperty("TenantId", str(school, "TenantId"));
        o.addProperty("UrlSso", st.host());
        o.addProperty("UrlApi", st.host());
        o.addProperty("UrlSc", st.host());
        o.addProperty("UrlApiManagement", st.host());
        o.addProperty("Urn", str(school, "Urn"));
        o.addProperty("Region", str(school, "Region"));
        return o;
    }

    private static JsonObject urn(JsonObject school) {
        if (school == null) throw Resp.fail(404, "School not found");
        JsonObject o = new JsonObject();
        o.addProperty("TenantId", str(school, "TenantId"));
        o.addProperty("Urn", str(school, "Urn"));
        o.addProperty("Codigo", str(school, "Codigo"));
        return o;
    }

    private static JsonElement publicData(JsonObject school) {
        if (school == null) throw Resp.fail(404, "School not found");
        return school.get("DatosPublicos");
    }

    private static Resp signInPage(SchoolState st, Req r, String error) {
        Map<String, String> f = r.form();
        JsonObject school = st.school(f.getOrDefault("codigocentro", ""));
        StringBuilder hidden = new StringBuilder();
        for (String k : new String[] {"client_id", "codigocentro", "response_type", "redirect_uri", "versionMovilidad"}) {
            hidden.append("<input type=\"hidden\" name=\"").append(k).append("\" value=\"")
                    .append(esc(f.getOrDefault(k, ""))).append("\">");
        }
        String body = "<h1>" + esc(school == null ? "Acceso" : str(school.getAsJsonObject("DatosPublicos"), "Nombre")) + "</h1>"
                + (error == null ? "" : "<p id=\"error\" class=\"error\">" + esc(error) + "</p>")
                + "<form method=\"post\" action=\"/OAuth2/authorize\">" + hidden
                + "<label>Usuario <input type=\"text\" id=\"username\" name=\"username\"></label>"
                + "<label>Contraseña <input type=\"password\" id=\"password\" name=\"password\"></label>"
                + "<button type=\"submit\" id=\"login\">Acceder</button></form>";
        return Resp.html(200, page("Acceso", body));
    }

    private static Resp signIn(SchoolState st, Req r) {
        Map<String, String> f = r.form();
        JsonObject user = st.checkCredentials(f.getOrDefault("username", ""), f.getOrDefault("password", ""),
                f.get("codigocentro"));
        if (user == null) return signInPage(st, r, "Usuario o contraseña incorrectos");
        String redirect = f.getOrDefault("redirect_uri", "familiasPRO://oauth-callback");
        // Only the code is added to redirect_uri. The POST carries just the five hidden fields
        // plus the credentials, so a state parameter the client sent to the authorize page is
        // lost, whereas OAuth 2.0 returns state unchanged in this redirect.
        return Resp.redirect(redirect + (redirect.contains("?") ? "&" : "?") + "code=" + st.issueCode(user));
    }

    private static Resp token(SchoolState st, Req r) {
        Map<String, String> f = r.form();
        // OAuth 2.0 token requests send form-encoded fields. Here, when no form or query fields
        // came, the top-level members of a JSON object body are taken as the fields instead.
        if (f.isEmpty()) {
            for (Map.Entry<String, JsonElement> e : r.jsonObject().entrySet()) f.put(e.getKey(), e.getValue().getAsString());
        }
        String grant = f.getOrDefault("grant_type", "");
        JsonObject t;
        if (grant.equals("authorization_code")) {
            // Only the code itself is looked up; no client id or redirect_uri is compared with the
            // authorize request, as an OAuth 2.0 server does for an authorization_code grant.
            t = st.exchangeCode(f.get("code"));
        } else if (grant.equals("refresh_token")) {
            t = st.refresh(f.get("refresh_token"));
        } else {
            return Resp.status(400, "{\"error\":\"unsupported_grant_type\"}");
        }
        return t == null ? Resp.status(400, "{\"error\":\"invalid_grant\"}") : Resp.of(t);
    }

    /** Older sign-in with user name and password (form usuario, password, colegio): a FamiliasToken. */
    private static Object passwordLogin(SchoolState st, Req r) {
        Map<String, String> f = r.form();
        JsonObject u = st.checkCredentials(f.getOrDefault("usuario", ""), f.getOrDefault("password", ""), f.get("colegio"));
        if (u == null || st.school(f.getOrDefault("colegio", "")) == null) throw Resp.fail(401, "Usuario o contraseña incorrectos");
        // A password that recovery issued is temporary: the user must change it on the school's web first.
        if (str(u, "Password").equals(str(u, "PasswordTemporal"))) return Resp.status(401, null).header("UCode", "9");
        JsonObject t = new JsonObject();
        t.addProperty("Token", st.issueAccessToken(u));
        return t;
    }

    /** Google/Microsoft sign-in (form idToken, urnAplicacion): the provider token names a linked account. */
    private static Object providerLogin(SchoolState st, Req r, String accountField) {
        Map<String, String> f = r.form();
        JsonObject school = st.school(f.getOrDefault("urnAplicacion", ""));
        for (JsonElement e : st.data().getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has(accountField) && str(u, accountField).equals(f.get("idToken"))
                    && (school == null || str(school, "TenantId").equals(str(u, "School")))) {
                JsonObject t = new JsonObject();
                t.addProperty("Token", st.issueAccessToken(u));
                return t;
            }
        }
        throw Resp.fail(401, "Account not linked");
    }

    /** The user recovering a password, when the school (ColegioId or UrnAplicacion) is theirs. */
    private static JsonObject recoveringUser(SchoolState st, JsonObject b) {
        JsonObject u = st.userByLogin(str(b, "Usuario"));
        JsonObject school = st.school(b.has("ColegioId") ? str(b, "ColegioId") : str(b, "UrnAplicacion"));
        return u != null && school != null && str(school, "TenantId").equals(str(u, "School")) ? u : null;
    }

    /** Password recovery, step 1: the user's secret question (ParamRecuperarContrasena). */
    private static Object secretQuestion(SchoolState st, Req r) {
        JsonObject b = r.jsonObject();
        JsonObject u = recoveringUser(st, b);
        if (u == null) throw Resp.fail(404, "Unknown user");
        JsonObject o = new JsonObject();
        o.addProperty("usuario", str(u, "Login"));
        o.addProperty("colegioId", str(u, "School"));
        o.addProperty("urnAplicacion", str(st.schoolOf(u), "Urn"));
        o.addProperty("preguntaSecreta", str(u, "PreguntaSecreta"));
        o.add("respuestaSecreta", JsonNull.INSTANCE);
        return o;
    }

    /** Password recovery, step 2: a right answer sets the new (temporary) password. */
    private static Object newPassword(SchoolState st, Req r) {
        JsonObject b = r.jsonObject();
        JsonObject u = recoveringUser(st, b);
        if (u == null || !str(u, "RespuestaSecreta").equalsIgnoreCase(str(b, "RespuestaSeguridad"))) {
            throw Resp.fail(400, "Wrong answer");
        }
        u.addProperty("Password", str(u, "PasswordTemporal"));
        return null;
    }

    private static JsonElement schoolField(SchoolState st, String key, String field) {
        JsonObject school = st.school(key);
        if (school == null) throw Resp.fail(404, "School not found");
        return school.get(field);
    }

    private static JsonObject contexto(SchoolState st, JsonObject user) {
        JsonObject school = st.schoolOf(user);
        JsonObject o = new JsonObject();
        o.add("Usuario", user.get("Usuario"));
        o.add("Colegio", school.get("Colegio"));
        o.add("Aplicacion", school.get("Aplicacion"));
        return o;
    }

    private static Object putContexto(Req r, String... fields) {
        JsonObject body = r.jsonObject();
        JsonObject u = r.user.getAsJsonObject("Usuario");
        for (String f : fields) {
            if (body.has(f) && !body.get(f).isJsonNull()) u.add(f, body.get(f));
        }
        return null;
    }

    private static Object acceptAppLegalTexts(Req r) {
        r.user.getAsJsonObject("Usuario").addProperty("TextosLegalesAppAceptado", true);
        r.user.addProperty("CondicionesPendientes", false);
        return null;
    }

    private static Object access(Req r) {
        JsonElement b = r.json();
        r.user.add("UltimoAcceso", b == null ? JsonNull.INSTANCE : b);
        return null;
    }

    private static JsonObject hijos(SchoolState st, JsonObject user) {
        JsonArray v = new JsonArray();
        for (JsonElement c : st.childrenOf(user)) v.add(withoutModules(c.getAsJsonObject()));
        JsonObject o = new JsonObject();
        o.add("Value", v);
        o.addProperty("Count", v.size());
        o.addProperty("HasMoreResults", false);
        return o;
    }

    /** One counter per child and unread module (and the user's own modules under the user's id). */
    private static JsonObject contadores(SchoolState st, JsonObject user) {
        JsonObject types = st.data().getAsJsonObject("counterTypes");
        JsonArray v = new JsonArray();
        List<JsonObject> holders = new ArrayList<>();
        for (JsonElement c : st.childrenOf(user)) holders.add(c.getAsJsonObject());
        holders.add(user);
        for (JsonObject h : holders) {
            String id = h == user ? str(user.getAsJsonObject("Usuario"), "PersonaId") : str(h, "PersonaId");
            // Modules of one counter type (a country's bills) add up: the app keeps one number per type.
            Map<Integer, Integer> byType = new java.util.LinkedHashMap<>();
            for (Module m : COUNTED) {
                if (!types.has(m.name) || m.read == null) continue;
                byType.merge(types.get(m.name).getAsInt(), st.unread(h, m.name, m.read), Integer::sum);
            }
            for (Map.Entry<Integer, Integer> t : byType.entrySet()) {
                JsonObject c = new JsonObject();
                c.addProperty("PersonaId", id);
                c.addProperty("TipoContadorId", t.getKey());
                c.addProperty("NumeroElementos", t.getValue());
                v.add(c);
            }
            if (types.has("Calificaciones") && h != user) {
                JsonObject c = new JsonObject();
                c.addProperty("PersonaId", id);
                c.addProperty("TipoContadorId", types.get("Calificaciones").getAsInt());
                c.addProperty("NumeroElementos", newMarks(h));
                v.add(c);
            }
        }
        JsonObject o = new JsonObject();
        o.add("Value", v);
        return o;
    }

    /** Counter by name, e.g. "inasistenciasNoLeidas": unread items of that module (or incidence type). */
    private static JsonObject contador(SchoolState st, JsonObject holder, String tipo) {
        String base = tipo.replaceAll("(?i)NoLeid[ao]s$", "").toLowerCase();
        JsonObject types = st.data().getAsJsonObject("counterTypes");
        JsonElement type = null;
        for (Map.Entry<String, JsonElement> t : types.entrySet()) if (t.getKey().equalsIgnoreCase(base)) type = t.getValue();
        int n = 0;
        for (Module m : COUNTED) {
            if (m.read == null) continue;
            if (m.name.equalsIgnoreCase(base) || type != null && type.equals(types.get(m.name))) n += st.unread(holder, m.name, m.read);
        }
        if (base.equals("calificaciones")) n = newMarks(holder);
        if (n == 0) {
            for (JsonElement e : st.items(holder, INCIDENCIAS.name)) {
                JsonObject i = e.getAsJsonObject();
                if (str(i, "TipoIncidenciaArgentina").equalsIgnoreCase(base) && !isTrue(i.get(INCIDENCIAS.read))) n++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("Count", n);
        return o;
    }

    /** Subjects whose marks changed since the family last read them. */
    private static int newMarks(JsonObject child) {
        int n = 0;
        JsonObject notas = child.getAsJsonObject("Notas");
        JsonObject all = notas == null ? null : notas.getAsJsonObject("Calificaciones");
        if (all == null) return 0;
        for (Map.Entry<String, JsonElement> byClass : all.entrySet()) {
            for (Map.Entry<String, JsonElement> byEval : byClass.getValue().getAsJsonObject().entrySet()) {
                JsonArray ents = byEval.getValue().getAsJsonObject().getAsJsonArray("EntidadesCalificables");
                if (ents == null) continue;
                for (JsonElement e : ents) {
                    if (isTrue(e.getAsJsonObject().get("ExistenCalificacionesModificadasDesdeUltimoAcceso"))) n++;
                }
            }
        }
        return n;
    }

    // ================================================================ generic modules

    interface Filter {
        boolean keep(JsonObject item);
    }

    /** The child from {hijo} (checked against the user) or, without one, the user's own modules. */
    static JsonObject holder(SchoolState st, Req r) {
        String hijo = r.path("hijo");
        if (hijo == null || hijo.equalsIgnoreCase(str(r.user.getAsJsonObject("Usuario"), "PersonaId"))) return r.user;
        return st.childOf(r.user, hijo);
    }

    /** A page of a module: {Value, Count, HasMoreResults}. */
    static JsonObject list(SchoolState st, Req r, Module m, Filter filter) {
        JsonArray all = new JsonArray();
        for (JsonElement e : st.items(holder(st, r), m.name)) {
            if (filter == null || filter.keep(e.getAsJsonObject())) all.add(e);
        }
        // The app's lists send (pagina, tamanoPagina) = (10, page * 10): the page length, then the offset.
        int top = r.qi(-1, "pagina");
        int skip = Math.max(0, r.qi(0, "tamanoPagina"));
        if (top < 0) top = all.size();
        JsonArray pageItems = new JsonArray();
        for (int i = skip; i < Math.min(all.size(), skip + top); i++) pageItems.add(withoutAttendees(m, all.get(i)));
        JsonObject o = new JsonObject();
        o.add("Value", pageItems);
        o.addProperty("Count", all.size());
        o.addProperty("HasMoreResults", skip + top < all.size());
        if (m == INCIDENCIAS) {
            double total = 0;
            for (JsonElement e : all) {
                JsonElement v = e.getAsJsonObject().get("Valor");
                if (v != null && !v.isJsonNull()) total += v.getAsDouble();
            }
            o.addProperty("Total", total);
        }
        return o;
    }

    static JsonObject item(SchoolState st, Req r, Module m) {
        // A path without a child id (bills and payments) names an item of the user's or of a child's.
        if (r.path("hijo") == null) return anyItem(st, r.user, m, r.path("id"));
        return st.item(holder(st, r), m.name, m.id, r.path("id"));
    }

    /** The attachment list of an item (RutasFichero objects). */
    static JsonElement files(SchoolState st, Req r, Module m) {
        JsonElement f = item(st, r, m).get("Ficheros");
        return f == null ? new JsonArray() : f;
    }

    /** The single attached file of an item (one RutasFichero object). */
    static JsonElement file(SchoolState st, Req r, Module m) {
        JsonElement f = files(st, r, m);
        return f.isJsonArray() ? (f.getAsJsonArray().isEmpty() ? new JsonObject() : f.getAsJsonArray().get(0)) : f;
    }

    /** The detail object of an item ("Detalle"), computed with the current state of the item. */
    static JsonElement detail(SchoolState st, Req r, Module m) {
        JsonObject it = item(st, r, m);
        JsonObject d = it.has("Detalle") ? it.getAsJsonObject("Detalle").deepCopy() : it.deepCopy();
        for (String f : new String[] {"Estado", "EstadoId", "PermitePagoOnline", "PermitePagoEnLinea"}) {
            if (it.has(f)) d.add(f, it.get(f));
        }
        return d;
    }

    static JsonElement detailField(SchoolState st, Req r, Module m, String field) {
        JsonElement v = item(st, r, m).get(field);
        return v == null ? new JsonArray() : v;
    }

    /** Sets the module's read flag; the body's flag (bodyField) decides when present. */
    static Object markRead(SchoolState st, Req r, Module m, String bodyField) {
        JsonObject it = item(st, r, m);
        boolean value = true;
        JsonElement b = r.json();
        if (b != null && b.isJsonPrimitive()) value = isTrue(b);
        else if (b != null && b.isJsonObject() && bodyField != null && b.getAsJsonObject().has(bodyField)) {
            value = isTrue(b.getAsJsonObject().get(bodyField));
        } else if (r.q("visualizada") != null) {
            value = isTrue(new JsonPrimitive(r.q("visualizada")));
        }
        it.addProperty(m.read, value);
        return null;
    }

    static JsonElement readAnd(SchoolState st, Req r, Module m, JsonElement answer) {
        item(st, r, m).addProperty(m.read, true);
        return answer;
    }

    /** Copies the body's fields onto the item (e.g. homework done). */
    static Object update(SchoolState st, Req r, Module m) {
        JsonObject it = item(st, r, m);
        for (Map.Entry<String, JsonElement> e : r.jsonObject().entrySet()) it.add(e.getKey(), e.getValue());
        it.addProperty(m.read, true);
        return null;
    }

    // ================================================================ module specifics

    private static Filter incidenceFilter(Req r) {
        String tipo = r.q("tipo");
        return i -> tipo == null || tipo.isEmpty() || str(i, "TipoIncidenciaArgentina").isEmpty() || str(i, "TipoIncidenciaArgentina").equalsIgnoreCase(tipo);
    }

    private static Object justify(SchoolState st, Req r) {
        JsonObject it = item(st, r, INCIDENCIAS);
        JsonElement b = r.json();
        String motivo = b == null ? r.q("motivo") : b.isJsonPrimitive() ? b.getAsString() : str(b.getAsJsonObject(), "Motivo");
        if (!it.has("RequiereJustificacion") || !it.get("RequiereJustificacion").getAsBoolean()) {
            throw Resp.fail(400, "This incidence needs no justification");
        }
        // The attachment is kept before the incidence shows justified, so whoever sees it justified finds its file.
        synchronized (st) {
            if (b != null && b.isJsonObject()) attach(st, it, b.getAsJsonObject());
            it.addProperty("Justificacion", motivo);
            it.addProperty("Justificada", true);
        }
        return null;
    }

    /** Keeps the body's attachment (Adjunto {Nombre, Contenido in base64, ContentType}) as a file the item links to. */
    private static void attach(SchoolState st, JsonObject it, JsonObject body) {
        if (!body.has("Adjunto") || body.get("Adjunto").isJsonNull()) return;
        JsonObject adjunto = body.getAsJsonObject("Adjunto");
        String name = str(it, "IncidenciaId") + "_" + str(adjunto, "Nombre").replaceAll("[^\\w.-]", "_");
        if (!st.data().has("files")) st.data().add("files", new JsonObject());
        st.data().getAsJsonObject("files").add(name, adjunto);
        it.addProperty("RutaAdjunto", "files/" + name);
        JsonObject ruta = new JsonObject();
        ruta.addProperty("Ruta", "files/" + name);
        ruta.addProperty("RutaCompleta", "https://" + st.host() + "/files/" + name);
        it.add("RutaAdjuntoCompleta", ruta);
    }

    /** A file by name: the bytes kept from an upload, else a small PNG (for image names) or a one-page PDF. */
    private static Resp storedFile(SchoolState st, String name) throws java.io.IOException {
        JsonObject files = st.data().getAsJsonObject("files");
        if (files != null && files.has(name)) {
            JsonObject f = files.getAsJsonObject(name);
            return Resp.bytes(str(f, "ContentType"), java.util.Base64.getMimeDecoder().decode(str(f, "Contenido")));
        }
        return name.matches("(?i).*\\.(png|jpe?g)") ? Resp.bytes("image/png", png(name)) : Resp.bytes("application/pdf", fakePdf(name));
    }

    /** A parent announces an absence: it becomes a justified incidence of the child, named after the sessions it covers. */
    private static Object newAbsence(SchoolState st, Req r) {
        JsonObject j = r.jsonObject();
        JsonObject h = holder(st, r);
        JsonArray items = st.items(h, INCIDENCIAS.name);
        JsonObject it = new JsonObject();
        it.addProperty("IncidenciaId", "aus-" + (items.size() + 1));
        it.addProperty("Fecha", str(j, "FechaDesde"));
        it.addProperty("HoraInicio", str(j, "FechaDesde"));
        it.addProperty("FechaHasta", str(j, "FechaHasta"));
        it.addProperty("NombreTipoIncidencia", "Ausencia comunicada");
        List<String> sessions = new ArrayList<>();
        for (JsonElement l : sessions(st, r, str(j, "FechaDesde"), str(j, "FechaHasta"))) sessions.add(str(l.getAsJsonObject(), "Nombre"));
        it.addProperty("NombreSesion", String.join(", ", new java.util.LinkedHashSet<>(sessions)));
        it.addProperty("NombreCompletoUsuarioCreador", str(r.user.getAsJsonObject("Usuario"), "Nombre") + " " + str(r.user.getAsJsonObject("Usuario"), "UsuarioApellido1"));
        it.addProperty("Justificacion", str(j, "Motivo"));
        it.addProperty("Justificada", true);
        it.addProperty("RequiereJustificacion", false);
        it.addProperty("VisualizadaPorElUsuario", true);
        attach(st, it, j);
        items.add(it);
        return null;
    }

    private static JsonObject sessionsBetween(SchoolState st, Req r) {
        JsonObject o = new JsonObject();
        o.add("Value", sessions(st, r, r.q("fechaDesde"), r.q("fechaHasta")));
        return o;
    }

    /** The lessons (no breaks) that start and end between two times "yyyy-MM-ddTHH:mm:ss" (a missing one is today). */
    private static JsonArray sessions(SchoolState st, Req r, String from, String to) {
        String start = from == null || date(from) == null ? LocalDate.now().toString() : from;
        String end = to == null || date(to) == null ? start.substring(0, 10) + "T23:59:59" : to;
        JsonArray v = new JsonArray();
        for (JsonElement e : lessons(st, r, date(start), date(end))) {
            JsonObject l = e.getAsJsonObject();
            if (!isTrue(l.get("EsRecreo")) && str(l, "FechaInicio").compareTo(start) >= 0 && str(l, "FechaFin").compareTo(end) <= 0) v.add(l);
        }
        return v;
    }

    private static Filter taskFilter(Req r) {
        LocalDate fecha = date(r.q("fecha"));
        String estado = r.q("estado");
        return t -> (fecha == null || fecha.equals(date(str(t, "Fecha"))))
                && (estado == null || estado.isEmpty() || estado.equalsIgnoreCase("todas")
                || isTrue(t.get("Realizada")) == isTrue(new JsonPrimitive(estado)));
    }

    private static Object justifyObservation(SchoolState st, Req r) {
        JsonObject it = item(st, r, OBSERVACIONES);
        if (!isTrue(it.get("RequiereJustificacion"))) throw Resp.fail(400, "This observation needs no justification");
        it.addProperty("Justificada", true);
        it.addProperty("ComentarioJustificacion", str(r.jsonObject(), "Motivo"));
        return null;
    }

    private static JsonObject marks(SchoolState st, Req r) {
        JsonObject h = holder(st, r);
        JsonObject m = h.has("Notas") ? h.getAsJsonObject("Notas") : new JsonObject();
        if (!m.has("Clases")) m.add("Clases", list0());
        return m;
    }

    private static JsonObject classes(SchoolState st, Req r) {
        JsonObject o = new JsonObject();
        o.add("Value", marks(st, r).get("Clases"));
        return o;
    }

    private static JsonObject evaluations(SchoolState st, Req r) {
        JsonObject ev = marks(st, r).getAsJsonObject("Evaluaciones");
        JsonElement e = ev == null ? null : ev.get(r.path("clase"));
        JsonObject o = new JsonObject();
        o.add("Value", e == null ? list0() : e);
        return o;
    }

    /**
     * The marks of a class and evaluation. An evaluation with no marks yet lists the class's subjects with no marks,
     * which the app shows as "no marks" in each subject's detail. The "modified since last access" flags stay as they
     * are: the app clears each subject's highlight as it opens it.
     */
    private static JsonElement calificaciones(SchoolState st, Req r) {
        JsonObject all = marks(st, r).getAsJsonObject("Calificaciones");
        JsonObject byClass = all == null ? null : all.getAsJsonObject(r.path("clase"));
        JsonObject c = byClass == null ? null : byClass.getAsJsonObject(r.path("evaluacion"));
        if (c != null) return c;
        JsonObject none = new JsonObject();
        JsonArray subjects = new JsonArray();
        for (Map.Entry<String, JsonElement> other : byClass == null ? new JsonObject().entrySet() : byClass.entrySet()) {
            JsonArray known = other.getValue().getAsJsonObject().getAsJsonArray("EntidadesCalificables");
            if (!subjects.isEmpty() || known == null) continue;
            for (JsonElement e : known) {
                JsonObject subject = new JsonObject();
                subject.add("Nombre", e.getAsJsonObject().get("Nombre"));
                subject.add("EntidadCalificablePadreIndice", e.getAsJsonObject().get("EntidadCalificablePadreIndice"));
                subject.addProperty("ExistenCalificacionesModificadasDesdeUltimoAcceso", false);
                subjects.add(subject);
            }
        }
        none.add("EntidadesCalificables", subjects);
        none.add("Calificaciones", list0());
        none.add("PuestaNotasCuaderno", new JsonObject());
        return none;
    }

    /** The week (Monday to Sunday) of the given date, or of today. */
    private static JsonObject timetable(SchoolState st, Req r) {
        LocalDate d = date(r.q("fecha"));
        LocalDate from = (d == null ? LocalDate.now() : d).minusDays((d == null ? LocalDate.now() : d).getDayOfWeek().getValue() - 1);
        JsonObject o = new JsonObject();
        o.add("Value", lessons(st, r, from, from.plusDays(6)));
        return o;
    }

    /**
     * The lessons of each day from..to, in order: the seed gives each lesson its weekdays ("Dias", 1 = Monday) and its
     * hours ("Inicio", "Fin"); the school calendar's holidays have none.
     */
    private static JsonArray lessons(SchoolState st, Req r, LocalDate from, LocalDate to) {
        JsonArray v = new JsonArray();
        JsonObject calendar = st.schoolOf(r.user).getAsJsonObject("Calendario");
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            boolean holiday = false;
            for (JsonElement h : calendar == null ? new JsonArray() : calendar.getAsJsonArray("Dias")) {
                holiday |= isTrue(h.getAsJsonObject().get("EsFestivo")) && day.equals(date(str(h.getAsJsonObject(), "Fecha")));
            }
            List<JsonObject> today = new ArrayList<>();
            for (JsonElement e : st.items(holder(st, r), "Horario")) {
                if (!holiday && e.getAsJsonObject().getAsJsonArray("Dias").contains(new JsonPrimitive(day.getDayOfWeek().getValue()))) {
                    JsonObject lesson = e.getAsJsonObject().deepCopy();
                    lesson.addProperty("FechaInicio", day + "T" + str(lesson, "Inicio") + ":00");
                    lesson.addProperty("FechaFin", day + "T" + str(lesson, "Fin") + ":00");
                    today.add(lesson);
                }
            }
            today.sort(java.util.Comparator.comparing(l -> str(l, "Inicio")));
            today.forEach(v::add);
        }
        return v;
    }

    /** A date the app sends: yyyy-MM-dd[...], dd/MM/yyyy or dd-MM-yyyy; null if none. */
    static LocalDate date(String s) {
        if (s == null || s.length() < 8) return null;
        java.util.regex.Matcher iso = java.util.regex.Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2}).*").matcher(s);
        if (iso.matches()) return LocalDate.of(Integer.parseInt(iso.group(1)), Integer.parseInt(iso.group(2)), Integer.parseInt(iso.group(3)));
        java.util.regex.Matcher es = java.util.regex.Pattern.compile("(\\d{1,2})[/-](\\d{1,2})[/-](\\d{4}).*").matcher(s);
        if (es.matches()) return LocalDate.of(Integer.parseInt(es.group(3)), Integer.parseInt(es.group(2)), Integer.parseInt(es.group(1)));
        return null;
    }

    private static Filter noticeFilter(Req r) {
        String tipo = r.q("tipo");
        // The notices tab sends the day it shows (yyyy-MM-dd) as the type.
        if (tipo != null && tipo.matches("\\d{4}-\\d{2}-\\d{2}")) return a -> str(a, "Fecha").startsWith(tipo);
        return a -> tipo == null || tipo.isEmpty() || str(a, "Tipo").isEmpty() || str(a, "Tipo").equalsIgnoreCase(tipo);
    }

    /** Days that have notices. */
    private static JsonObject noticeDays(SchoolState st, Req r) {
        JsonArray days = new JsonArray();
        for (JsonElement e : st.items(holder(st, r), AVISOS.name)) {
            String d = str(e.getAsJsonObject(), "Fecha");
            JsonPrimitive p = new JsonPrimitive(d.length() >= 10 ? d.substring(0, 10) : d);
            if (!days.contains(p)) days.add(p);
        }
        JsonObject o = new JsonObject();
        o.add("Dias", days);
        return o;
    }

    /** Answers an authorization: body {Autorizado: true/false} (or a bare boolean). */
    private static Object authorize(SchoolState st, Req r) {
        JsonObject it = item(st, r, AUTORIZACIONES);
        JsonElement b = r.json();
        boolean ok = b != null && (b.isJsonPrimitive() ? isTrue(b) : isTrue(b.getAsJsonObject().get("Autorizado")));
        it.addProperty("Autorizado", ok);
        it.addProperty("Respondida", true);
        it.addProperty("EstadoId", ok ? 1 : 2);
        it.addProperty(AUTORIZACIONES.read, true);
        return null;
    }

    private static Object enrol(SchoolState st, Req r) {
        JsonObject it = item(st, r, ACTIVIDADES);
        if (isTrue(it.get("Inscrito"))) throw Resp.fail(409, "Already enrolled");
        it.addProperty("Inscrito", true);
        it.addProperty(ACTIVIDADES.read, true);
        return null;
    }

    private static JsonObject attendees(SchoolState st, Req r, Module m) {
        JsonObject o = new JsonObject();
        JsonElement p = item(st, r, m).get("participantes");
        o.add("Value", p == null ? list0() : p);
        return o;
    }

    /** Accept / reject an interview or meeting: body EventoAvanzado {EstadoEventoPorAsistenteId, Visualizado...}. */
    private static Object answerEvent(SchoolState st, Req r, Module m) {
        JsonObject it = item(st, r, m);
        JsonObject b = r.jsonObject();
        if (b.has("EstadoEventoPorAsistenteId")) it.add("EstadoEventoPorAsistenteId", b.get("EstadoEventoPorAsistenteId"));
        it.addProperty(m.read, !b.has("Visualizado") || isTrue(b.get("Visualizado")));
        return null;
    }

    /** A parent asks for a meeting about a child: body Entrevista {Descripcion (the reason), EsSolicitud}; it heads the child's interviews. */
    private static Object requestMeeting(SchoolState st, Req r) {
        String motivo = str(r.jsonObject(), "Descripcion").trim();
        if (motivo.isEmpty()) throw Resp.fail(400, "A request needs a reason");
        JsonArray items = st.items(holder(st, r), ENTREVISTAS.name);
        String now = java.time.LocalDateTime.now().withNano(0).toString();
        JsonObject it = new JsonObject();
        it.addProperty("EventoAvanzadoId", "SOL-" + (items.size() + 1));
        it.addProperty("Asunto", motivo);
        it.addProperty("Descripcion", motivo);
        it.addProperty("FechaInicio", now);
        it.addProperty("FechaFin", now);
        it.addProperty("EsSolicitud", true);
        it.addProperty("EstadoEventoPorAsistenteId", 1);
        it.addProperty(ENTREVISTAS.read, true);
        it.add("AdjuntosEvento", list0());
        items.asList().add(0, it);
        return null;
    }

    /** Lists of interviews and meetings leave their attendees to the attendees path; a request keeps whom it asked. */
    private static JsonElement withoutAttendees(Module m, JsonElement e) {
        if ((m != ENTREVISTAS && m != REUNIONES) || isTrue(e.getAsJsonObject().get("EsSolicitud"))) return e;
        JsonObject o = e.getAsJsonObject().deepCopy();
        o.remove("participantes");
        return o;
    }

    private static JsonObject birthdaysToday(SchoolState st, Req r) {
        String today = LocalDate.now().toString().substring(5);
        JsonArray v = new JsonArray();
        for (JsonElement e : st.items(r.user, CUMPLEANNOS.name)) {
            String f = str(e.getAsJsonObject(), "Fecha");
            if (f.length() >= 10 && f.substring(5, 10).equals(today)) {
                // The mini list gives this year's birthday, the date the app compares with today.
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("Fecha", LocalDate.now() + f.substring(10));
                v.add(p);
            }
        }
        JsonObject o = new JsonObject();
        o.add("Value", v);
        o.addProperty("Count", v.size());
        return o;
    }

    /** MX/CL payments: the app sends the chosen state as periodoId; 0 is every state but the paid one. */
    private static Filter periodFilter(Req r) {
        String estado = r.q("periodoId");
        return p -> estado == null || estado.isEmpty() || (estado.equals("0")
                ? !str(p, "EstadoId").equals(str(p, "EstadoIdPagado")) : str(p, "EstadoId").equals(estado));
    }

    /** BR fees: body MensualidadAvanzado {Visualizado, Id}. */
    private static Object markFeeRead(SchoolState st, Req r) {
        JsonObject b = r.jsonObject();
        JsonObject it = anyItem(st, r.user, MENSUALIDADES, str(b, "Id"));
        it.addProperty(MENSUALIDADES.read, "1");
        return null;
    }

    // ================================================================ online payment

    private static Module paymentModule(String pais) {
        switch (pais.toLowerCase()) {
            case "br": return MENSUALIDADES;
            case "mx": return PAGOS;
            case "cl": return PAGOS_CL;
            case "ar": return COMPROBANTES;
            default: return RECIBOS;
        }
    }

    /** Finds a bill among the user's and the children's lists. */
    private static JsonObject anyItem(SchoolState st, JsonObject user, Module m, String id) {
        JsonObject o = SchoolState.findIn(st.items(user, m.name), m.id, id);
        for (JsonElement c : st.childrenOf(user)) {
            if (o == null) o = SchoolState.findIn(st.items(c.getAsJsonObject(), m.name), m.id, id);
        }
        if (o == null) throw Resp.fail(404, m.name + " " + id + " not found");
        return o;
    }

    private static JsonObject onlinePayment(SchoolState st, Req r, String pais) {
        Module m = paymentModule(pais);
        JsonObject it = anyItem(st, r.user, m, r.path("id"));
        if (!isTrue(it.get("PermitePagoOnline")) && !isTrue(it.get("PermitePagoEnLinea"))) {
            throw Resp.fail(403, "Online payment not allowed");
        }
        JsonObject d = it.has("PagoOnline") ? it.getAsJsonObject("PagoOnline").deepCopy() : new JsonObject();
        d.addProperty(m.id, r.path("id"));
        for (String f : new String[] {"Estado", "EstadoId", "PermitePagoOnline", "PermitePagoEnLinea"}) {
            if (it.has(f)) d.add(f, it.get(f));
        }
        return d;
    }

    /** The gateway to open: a page of this server standing in for the bank's billing service. */
    private static JsonObject gateway(SchoolState st, Req r) {
        anyItem(st, r.user, paymentModule(r.path("pais")), r.path("id")).addProperty("Bloqueado", true);
        JsonObject o = new JsonObject();
        o.addProperty("Url", "https://" + st.host() + "/pasarela/" + r.path("id"));
        o.addProperty("UrlOk", "https://" + st.host() + "/pasarela/" + r.path("id") + "?resultado=ok");
        o.addProperty("UrlKo", "https://" + st.host() + "/pasarela/" + r.path("id") + "?resultado=ko");
        o.addProperty("PedidoId", r.path("id"));
        o.addProperty("TransaccionId", TRANSACTIONS.incrementAndGet());
        return o;
    }

    /** Result of the payment: paid only if a test told the state so; then the bill is marked paid. */
    private static JsonObject paymentSummary(SchoolState st, Req r) {
        Module m = paymentModule(r.path("pais"));
        JsonObject it = anyItem(st, r.user, m, r.path("id"));
        boolean paid = st.paidAtGateway(r.path("id"));
        if (paid) {
            it.addProperty("Estado", "Pagado");
            it.addProperty("EstadoId", it.has("EstadoIdPagado") ? it.get("EstadoIdPagado").getAsInt() : 1);
            it.addProperty("PermitePagoOnline", false);
            it.addProperty("PermitePagoEnLinea", false);
        }
        JsonObject o = new JsonObject();
        o.addProperty("Pagado", paid);
        o.addProperty("Estado", paid ? "Pagado" : "Pendiente");
        o.addProperty("Importe", str(it, "Importe"));
        o.addProperty(m.id, r.path("id"));
        o.addProperty("TransaccionId", r.path("transaccion"));
        return o;
    }

    /** Releases the bill held while the gateway was open; true when it was held. */
    private static JsonPrimitive unlockPayment(SchoolState st, Req r) {
        JsonObject it = anyItem(st, r.user, paymentModule(r.path("pais")), r.path("id"));
        boolean held = isTrue(it.get("Bloqueado"));
        it.addProperty("Bloqueado", false);
        return new JsonPrimitive(held);
    }

    /** The bank's page: a form to pay, whose sending leads to UrlKo (unpaid) unless a test set the bill paid. */
    private static Resp gatewayPage(SchoolState st, Req r) {
        boolean paid = st.paidAtGateway(r.path("id"));
        if (r.q("resultado") != null) {
            return Resp.html(200, page("Pasarela de pago", paid ? "<p id=\"result\">Pago completado</p>"
                    : "<p id=\"result\">Pago no completado</p><p>Este servicio de cobro no está disponible.</p>"));
        }
        return Resp.html(200, page("Pasarela de pago", "<form method=\"post\" action=\"/pasarela/" + esc(r.path("id"))
                + "\"><button type=\"submit\" id=\"pay\">Pagar</button></form>"));
    }

    // ================================================================ consents, tags, misc.

    private static boolean smaPending(SchoolState st, JsonObject user) {
        for (JsonElement c : st.childrenOf(user)) {
            if (!isTrue(c.getAsJsonObject().get("ConsentimientoSma"))) return true;
        }
        return false;
    }

    private static JsonArray consents(SchoolState st, JsonObject user, String field) {
        JsonArray a = new JsonArray();
        for (JsonElement e : st.childrenOf(user)) {
            JsonObject c = new JsonObject();
            c.addProperty("PersonaId", str(e.getAsJsonObject(), "PersonaId"));
            c.addProperty("TieneConsentimiento", isTrue(e.getAsJsonObject().get(field)));
            a.add(c);
        }
        return a;
    }

    /** Sets a child's flag: to the given value, or to the body's boolean when value is null. */
    private static Object setChildFlag(SchoolState st, Req r, String field, Boolean value) {
        JsonObject c = st.childOf(r.user, r.path("hijo"));
        boolean v = value != null ? value : isTrue(r.json() != null && r.json().isJsonPrimitive() ? r.json()
                : new JsonPrimitive(r.q("consentimiento", "acepta", "value") == null ? "false" : r.q("consentimiento", "acepta", "value")));
        c.addProperty(field, v);
        if (value != null && r.jsonObject().has("emailTutor")) r.user.getAsJsonObject("Usuario").add("Email", r.jsonObject().get("emailTutor"));
        return null;
    }

    /** Whether withdrawing the image consent affects other tutors of the child. */
    private static JsonPrimitive imageConsentAlert(SchoolState st, Req r) {
        JsonObject c = st.childOf(r.user, r.path("hijo"));
        return new JsonPrimitive(c.has("OtrosTutores") && c.getAsJsonArray("OtrosTutores").size() > 0);
    }

    private static Object patchTag(SchoolState st, Req r) {
        JsonObject tag = SchoolState.findIn(r.user.getAsJsonArray("NotificationTags"), "id", r.path("id"));
        if (tag == null) throw Resp.fail(404, "No tag " + r.path("id"));
        JsonElement b = r.json();
        boolean v = b != null ? (b.isJsonPrimitive() ? isTrue(b) : isTrue(b.getAsJsonObject().get("habilitado")))
                : isTrue(new JsonPrimitive(String.valueOf(r.q("habilitado"))));
        tag.addProperty("habilitado", v);
        return tag;
    }

    /** Answers are kept with their day; the home question is not asked again on a day already answered. */
    private static JsonPrimitive emotionalAnswer(Req r) {
        JsonArray answers = r.user.has("RespuestasClimaEmocional") ? r.user.getAsJsonArray("RespuestasClimaEmocional") : new JsonArray();
        JsonObject answer = r.jsonObject();
        answer.addProperty("Fecha", LocalDate.now().toString());
        answers.add(answer);
        r.user.add("RespuestasClimaEmocional", answers);
        return new JsonPrimitive(true);
    }

    private static JsonObject emotionalConfig(SchoolState st, Req r) {
        JsonObject config = st.schoolOf(r.user).getAsJsonObject("ClimaEmocional").deepCopy();
        JsonArray answers = r.user.getAsJsonArray("RespuestasClimaEmocional");
        if (answers != null && SchoolState.findIn(answers, "Fecha", LocalDate.now().toString()) != null) {
            config.addProperty("MostrarPreguntaHomeCE", false);
        }
        return config;
    }

    /** The school's congratulations whose publication window holds the date the app sends. */
    private static JsonObject congratulations(SchoolState st, Req r) {
        LocalDate day = date(r.q("fecha"));
        JsonArray v = new JsonArray();
        for (JsonElement e : st.schoolOf(r.user).getAsJsonObject("Felicitaciones").getAsJsonArray("Value")) {
            LocalDate from = date(str(e.getAsJsonObject(), "FechaInicioPublicacion"));
            LocalDate to = date(str(e.getAsJsonObject(), "FechaFinPublicacion"));
            if (day == null || (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))) v.add(e);
        }
        JsonObject o = new JsonObject();
        o.add("Value", v);
        return o;
    }

    private static Resp messengerToken(SchoolState st, Req r) {
        JsonObject u = st.userForAccessToken(r.bearer());
        if (u == null) return Resp.status(401, "{\"Message\":\"Unauthorized\"}");
        return Resp.text("m-" + str(u, "Login"));
    }

    /** checkNewMessages ({"hasUnreadMessages"}) or myData (a body only when the user has messenger data). */
    private static Resp messenger(SchoolState st, Req r, boolean unread) {
        String t = r.bearer();
        JsonObject u = t != null && t.startsWith("m-") ? st.userByLogin(t.substring(2)) : null;
        if (u == null) return Resp.status(401, "{\"Message\":\"Unauthorized\"}");
        if (!unread) return isTrue(u.get("TieneDatosMensajeria")) ? Resp.of(u.get("Usuario")) : Resp.status(200, null);
        JsonObject o = new JsonObject();
        o.addProperty("hasUnreadMessages", isTrue(u.get("MensajesSinLeer")));
        return Resp.of(o);
    }

    // ================================================================ helpers

    private static JsonObject withoutModules(JsonObject child) {
        JsonObject c = child.deepCopy();
        for (String k : new String[] {"modules", "Notas", "ConsentimientoSma", "ConsentimientoImagen", "OtrosTutores"}) c.remove(k);
        return c;
    }

    private static JsonArray list0() {
        return new JsonArray();
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body>"
                + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A small solid square, its colour taken from the name. */
    private static byte[] png(String name) throws java.io.IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = name.hashCode() & 0x7f7f7f;
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static byte[] fakePdf(String name) {
        String pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n% " + name + "\n";
        return pdf.getBytes(StandardCharsets.US_ASCII);
    }
}
