/*
 * Holds analytics string constants and sends hits off the main thread. The nested annotation types
 * only group category, action, screen and parameter-key strings. sendAnalytics wraps its arguments
 * in an AsyncTask, which runs on the shared thread pool and hands them to
 * Calls.sendUniversalCrashlytics. Nothing is returned to the caller, and calls share no state,
 * since the outer class has no instance fields.
 */
package com.ixvifen.familiasv2.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.ixvifen.familiasv2.api.analytics.Calls;

public class AnalyticsHelper {

    public static final String ANALYTICS_DATA = "app";

    private static final String ANALYTICS_VERSION_QA = "UA-00000000-2";

    private static final String ANALYTICS_VERSION_PRO  = "UA-00000000-1";
    /**
     * Public tracking id; its value equals ANALYTICS_VERSION_PRO, while the QA id stays private to
     * this class.
     */
    public static final String ANALYTICS_VERSION  = "UA-00000000-1";

		// Fields values
		public static final String VERSION       = "1";
		public static final String ANONYMOUS_IP  = "1";
		/**
		 * Screen and event hit-type strings; sendAnalytics takes the hit type as its t argument.
		 */
		public static final String HIT_SCREEN = "screenview";
		public static final String HIT_EVENT = "event";

		public static final String APP_NAME = "Familias";

	/**
	 * Annotation types here are never applied to anything; their fields are implicitly public
	 * static final, so each one is a named group of compile-time string constants, read as
	 * Categories.SESION.
	 */
	public @interface Categories{
		public static final String ACTIVIDAD = "Actividad";
		public static final String AJUSTES = "Ajustes";
		public static final String AUSENCIA = "Ausencia";
		public static final String AUTORIZACION = "Autorizacion";
		public static final String BOLETIN = "Boletin";
		public static final String CIRCULAR = "Circular";
		public static final String INCIDENCIA = "Incidencia";
		public static final String NOTIFICACIONES_PUSH = "Notificaciones push";
		public static final String REUNION = "Reunion";
		public static final String INICIO = "Inicio";
		public static final String ENTREVISTA = "Entrevista";
		public static final String SESION = "Sesion";
	}

	/**
	 * Actions.BASES_LEGALES ("Bases legales") and Screens.BASES_LEGALES ("Bases_legales") differ
	 * only by a space versus an underscore, so the two groups cannot be swapped where the exact
	 * string matters.
	 */
	public @interface Actions{
		public static final String VER_TOUR = "Ver el tour";
		public static final String INICIAR = "Iniciar";
		public static final String ACCEDER = "Acceder";
		public static final String CONOCE_IXVIFEN = "Conoce ixvifen";
		public static final String BASES_LEGALES = "Bases legales";
		public static final String NOTIFICACIONES = "Notificaciones";
		public static final String DESACTIVAR = "Desactivar";
		public static final String ACTIVAR = "Activar";
		public static final String AVISAR = "Avisar";
		public static final String JUSTIFICAR = "Justificar";
		public static final String INSCRIBIRSE = "Inscribirse";
		public static final String DESCARGAR = "Descargar";
		public static final String FINALIZAR = "Finalizar";
		public static final String AUTORIZAR = "Autorizar";
		public static final String RECHAZAR = "Rechazar";
	}

	/**
	 * Screen names use underscores instead of spaces, and some receipt states carry an _MX suffix;
	 * renaming a value changes the string every caller passes.
	 */
	public @interface Screens{
		public static final String ACTIVIDAD_INSCRITO = "Actividad_inscrito";
		public static final String ACTIVIDAD_NO_INSCRITO = "Actividad_no_inscrito";
		public static final String MIS_ACTIVIDADES = "Mis_actividades";
		public static final String MIS_RECIBOS = "Mis_recibos";
		public static final String MIS_REUNIONES = "Mis_reuniones";
		public static final String ACEPTAR_ENTREVISTA = "Aceptar_entrevista";
		public static final String RECHAZAR_ENTREVISTA = "Rechazar_entrevista";
		public static final String HIJO_ACTIVIDADES = "Hijo_actividades";
		public static final String HIJO_AUTORIZACIONES = "Hijo_autorizaciones";
		public static final String HIJO_AVISOS = "Hijo_avisos";
		public static final String HIJO_BOLETINES = "Hijo_boletines";
		public static final String HIJO_CALIFICACIONES = "Hijo_calificaciones";
		public static final String HIJO_CIRCULARES = "Hijo_circulares";
		public static final String HIJO_CUMPLEANOS = "Hijo_cumpleanos";
		public static final String HIJO_ENTREVISTAS = "Hijo_entrevistas";
		public static final String HIJO_HORARIO = "Hijo_horario";
		public static final String HIJO_INCIDENCIAS = "Hijo_incidencias";
		public static final String HIJO_RECIBOS = "Hijo_recibos";
		public static final String HIJO_TAREAS = "Hijo_tareas";
		public static final String JUSTIFICAR_INCIDENCIAS = "Justificar_incidencias";
		public static final String NUEVA_AUSENCIA = "Nueva_ausencia";
		public static final String REUNION_ACEPTADA = "Reunion_aceptada";
		public static final String REUNION_RECHAZADA = "Reunion_rechazada";
		public static final String SESION_CERRADA = "Sesion_cerrada";
		public static final String AUTORIZACION_AUTORIZADA = "Autorizacion_autorizada";
		public static final String AUTORIZACION_PENDIENTE = "Autorizacion_pendiente";
		public static final String BASES_LEGALES = "Bases_legales";
		public static final String IXVIFEN = "Ixvifen";
		public static final String TOUR_PASO_ONE = "Tour_paso_1";
		public static final String TOUR_PASO_TWO = "Tour_paso_2";
		public static final String TOUR_PASO_THREE = "Tour_paso_3";
		public static final String VERIFICACION_CENTRO = "Verificacion_centro";
		public static final String AJUSTES = "Ajustes";
		public static final String CALIFICACION_ASIGNATURA = "Calificacion_asignatura";
		public static final String LOGIN = "Login";
		public static final String MENU = "Menu";
		public static final String POLITICA_PRIVACIDAD = "Politica_privacidad";
		public static final String MIS_HIJOS = "Mis_hijos";
		public static final String PANEL_HIJO = "Panel_hijo";
		public static final String CALENDARIO = "Calendario";
		public static final String CIRCULAR = "Circular";
		public static final String BOLETIN = "Boletin";
		public static final String NOTIFICACIONES = "Notificaciones";
		public static final String AVISO = "Aviso";
		public static final String RECIBO_ANULADO = "Recibo_anulado";
		public static final String RECIBO_ASIGNADO_MX = "Recibo_asignado_MX";
		public static final String RECIBO_CARGADO_MX = "Recibo_cargado_MX";
		public static final String RECIBO_DEVUELTO = "Recibo_devuelto";
		public static final String RECIBO_FACTURADO_MX = "Recibo_facturado_MX";
		public static final String RECIBO_MOROSO = "Recibo_moroso";
		public static final String RECIBO_PAGADO = "Recibo_pagado";
		public static final String RECIBO_PARCIAL = "Recibo_parcial";
		public static final String RECIBO_PENDIENTE = "Recibo_pendiente";
		public static final String RECIBO_REMISION = "Recibo_remision";
		public static final String RECIBO_SALDADO_MX = "Recibo_saldado_MX";
		public static final String TAREA_PENDIENTE = "Tarea_pendiente";
		public static final String TAREA_REALIZADA = "Tarea_realizada";
	}

	/**
	 * Holds parameter keys rather than values; CD is a bare prefix, while CD2 to CD6 carry their
	 * index.
	 */
	public @interface UrlVariants{
		public static final String TID = "tid";
		public static final String UID = "uid";
		public static final String T = "t";

		public static final String V = "v";
		// Category
		public static final String EC = "ec";
		// Action
		public static final String EA = "ea";
		public static final String AN = "an";
		public static final String DS = "ds";
		public static final String AIP    = "aip"; // Anonymized IP
		public static final String AV     = "av";  // Application version
		//Dimensions
		public static final String CD     = "cd";
		public static final String CD2    = "cd2";
		public static final String CD3    = "cd3";
		public static final String CD4    = "cd4";
		public static final String CD5    = "cd5";
		public static final String CD6    = "cd6";

		public static final String CID    = "cid"; // Client ID

	}


	/**
	 * Starts one background task per call and returns at once. Arguments bind by position to the
	 * task constructor: t becomes the hit type, ec the screen name, ea the category and an the
	 * event. A call with ("event", "Sesion", "Iniciar", "Familias") gives hitType "event",
	 * screenName "Sesion", category "Iniciar" and event "Familias".
	 */
	public void sendAnalytics(Context context, String t, String ec, String ea, String an){
			AnalyticsAsyncTask sendEventAsyncTask = new AnalyticsAsyncTask(context,t, ec, ea, an);
			// THREAD_POOL_EXECUTOR lets several hits run in parallel instead of queueing behind
			// other AsyncTasks on the default serial executor.
			sendEventAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Non-static inner class, so each task also references the enclosing AnalyticsHelper and keeps
	 * the given Context until doInBackground finishes.
	 */
	private class  AnalyticsAsyncTask extends AsyncTask<Void,Void,Void> {

	private String mHitType;
	private String mScreenName;
	private String mCategory;
	private String mEvent;
	private Context mContext;

	AnalyticsAsyncTask(Context context, String hitType, String screenName, String category, String event){
		mContext = context;
		mHitType = hitType;
		mScreenName = screenName;
		mCategory = category;
		mEvent = event;
	}

	@Override
	protected Void doInBackground(Void... voids) {
		// The send order differs from the constructor order: hit type, category, event, then
		// screen name last. With the example above this passes ("event", "Iniciar", "Familias",
		// "Sesion").
		Calls.sendUniversalCrashlytics(mContext, mHitType, mCategory, mEvent, mScreenName);
		// With the Void type parameter, null is the only possible result; onPostExecute is not
		// overridden, so nothing runs after the call.
		return null;
	}
}

}
