/*
 * Singleton store for session and UI state in one private preferences file. Simple values use
 * typed getters and setters over fixed keys. Objects such as Hijos, Contexto, Calendario and the
 * permission set are saved as Gson JSON strings and parsed again on every read. Per-person
 * counters are kept as one JSON map from person id to a map of type to count: setContadores
 * replaces it, setContador updates one entry, and the getContadores and getTotalContadores
 * overloads read it, convert it to SparseIntArray and sum it. Writes use apply(), which updates
 * memory at once and disk in the background.
 */
package com.ixvifen.familiasv2.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseIntArray;

import com.ixvifen.familiasv2.api.object.Calendario;
import com.ixvifen.familiasv2.api.object.Contexto;
import com.ixvifen.familiasv2.api.object.Hijos;
import com.ixvifen.familiasv2.loginSME.helpers.EncryptHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.joda.time.LocalDateTime;

/**
 * Helper de SharedPreferences
 */
public class SPHelper {

    private static SPHelper sInstance = null;
    private SharedPreferences mPrefs;

    private SPHelper(Context context) {
        // The constructor is private and refuses a second instance, so getInstance is the only way
        // in.
        if (sInstance != null) {
            throw new RuntimeException("Use getInstance() method to get" +
                    " the single instance of this class.");
        }
        if (mPrefs == null) {
            // Mode 0 is Context.MODE_PRIVATE.
            mPrefs = context.getSharedPreferences("com.ixvifen.familiasv2", 0);
        }
    }

    /**
     * Synchronized so that two threads cannot both build an instance. The Context is used only on
     * the first call, and later contexts are ignored.
     */
    public static synchronized SPHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SPHelper(context);
        }
        return sInstance;
    }

    public SharedPreferences getPreferences() {
        // Raw access; writes made through it bypass the typed setters and their key names.
        return mPrefs;
    }

    public void clean() {
        // Removes every key in this file, counters and cached objects included; the
        // PermanentSPHelper file is untouched.
        mPrefs.edit().clear().apply();
    }

    /**
     * @return Token
     */
    public String getToken(Context context) {
        // Read through EncryptHelper rather than mPrefs, which is why it needs a Context.
        return EncryptHelper.Companion.getEncryptedString("user_accessToken_value", context);
    }

    /**
     * @return UrlSc
     */
    public String getUrlSc() {
        return mPrefs.getString("com.ixvifen.familiasv2.UrlSc", "");
    }

    /**
     * @return Rol
     */
    public int getRol() {
        // 0 when never set, so an unset role reads the same as a stored 0.
        return mPrefs.getInt("com.ixvifen.familiasv2.rol", 0);
    }

    /**
     * @return Hijo
     */
    public String getHijoSeleccionado() {
        return mPrefs.getString("com.ixvifen.familiasv2.hijo", "");
    }

    /**
     * @return Hijos
     */
    public Hijos getHijos() {
        String listaHijos = mPrefs.getString("com.ixvifen.familiasv2.hijos", "");
        Gson gson = new Gson();
        // Before setHijos the stored string is "", and Gson returns null for it. Malformed JSON
        // throws JsonSyntaxException to the caller, unlike the counter readers below.
        return gson.fromJson(listaHijos, Hijos.class);
    }

    /**
     * @return the index of the tab selected
     */
    public int getTabSelected() {
        return mPrefs.getInt("com.ixvifen.familiasv2.SELECTED_CHILD_OPTION_KEY", 0);
    }

    /**
     * @return Contexto
     */
    public Contexto getContexto() {
        String contexto = mPrefs.getString("com.ixvifen.familiasv2.contexto", "");
        Gson gson = new Gson();
        // Null before setContexto, for the same reason as getHijos.
        return gson.fromJson(contexto, Contexto.class);
    }

    /**
     * @return Permisos
     */
    public HashSet<Integer> getPermisos() {
        String permisos = mPrefs.getString("com.ixvifen.familiasv2.permisos", "");
        Gson gson = new Gson();
        // The TypeToken keeps the generic element type, so elements come back as Integer rather
        // than Gson's default numeric type. The result is null if nothing was ever stored.
        Type type = new TypeToken<HashSet<Integer>>() {
        }.getType();
        return gson.fromJson(permisos, type);
    }

    /**
     * @return language
     */
    public String getLanguage() {
        return mPrefs.getString("com.ixvifen.familiasv2.language", "");
    }

    /**
     * @return Calendario
     */
    public Calendario getCalendario() {
        String calendario = mPrefs.getString("com.ixvifen.familiasv2.calendario", "");
        Gson gson = new Gson();
        // Null before setCalendario.
        return gson.fromJson(calendario, Calendario.class);
    }

    /**
     * @return Fecha publicacion
     */
    public String getFechaPublicacion() {
        // setFechaPublicacion writes this same key string, so both must change together.
        return mPrefs.getString("com.ixvifen.familiasv2.fecha_publiacion", "");
    }

    /**
     * @return Fecha cache contadores
     */
    public LocalDateTime getDateCacheContadores() {
        String res = mPrefs.getString("com.ixvifen.familiasv2.SP_DATE_CACHE_CONTADORES", "");
        // An empty string means never set; checking it first keeps DateHelper from ever parsing
        // "".
        if (res.equals("")) {
            return null;
        }
        return DateHelper.getLocalDateTime(mPrefs.getString("com.ixvifen.familiasv2.SP_DATE_CACHE_CONTADORES", ""));
    }

    /**
     *
     * @return autorizacion mensajeria
     */
    public Boolean getAutorizationMessage() {
        return mPrefs.getBoolean("com.ixvifen.familiasv2.autoriza_mensajeria", false);
    }

    /**
     * @param token Token del usuario
     * @return instancia de SPHelper.
     */
    public SPHelper setToken(String token) {
        mPrefs.edit().putString("com.ixvifen.familiasv2.token", token).apply();
        // Returning this lets setters chain, as in setRol(r).setPermisos(p).
        return this;
    }

    /**
     * @param urlSc UrlSc
     */
    public void setUrlSc(String urlSc) {
        mPrefs.edit().putString("com.ixvifen.familiasv2.UrlSc", urlSc).apply();
    }

    /**
     * @param usuario Contexto del usuario
     * @return instancia de SPHelper.
     */
    public SPHelper setAutorizationMessage(Contexto.Usuario usuario) {
        // A null AutorizaMensajeria is stored as false, so getAutorizationMessage never sees null
        // from here.
        Boolean res = usuario.AutorizaMensajeria == null ? false : usuario.AutorizaMensajeria;
        mPrefs.edit().putBoolean("com.ixvifen.familiasv2.autoriza_mensajeria", res).apply();
        return this;
    }

    /**
     * @param rol Rol
     * @return instancia de SPHelper.
     */
    public SPHelper setRol(int rol) {
        mPrefs.edit().putInt("com.ixvifen.familiasv2.rol", rol).apply();
        return this;
    }

    /**
     * @param permisos Permisos
     * @return instancia de SPHelper.
     */
    public SPHelper setPermisos(HashSet<Integer> permisos) {
        Gson gson = new Gson();
        String listaPermisos = gson.toJson(permisos);
        mPrefs.edit().putString("com.ixvifen.familiasv2.permisos", listaPermisos).apply();
        return this;
    }

    /**
     * @param language Language
     */
    public void setLanguage(Integer language) {
        // Stored as decimal text, so 3 becomes "3"; a null language throws NullPointerException at
        // toString.
        mPrefs.edit().putString("com.ixvifen.familiasv2.language", language.toString()).apply();
    }

    /**
     * @param hijo Hijo seleccionado
     */
    public void setHijoSeleccionado(String hijo) {
        mPrefs.edit().putString("com.ixvifen.familiasv2.hijo", hijo).apply();
    }

    /**
     * @param hijos Hijos
     * @return instancia de SPHelper.
     */
    public SPHelper setHijos(Hijos hijos) {
        Gson gson = new Gson();
        String listaHijos = gson.toJson(hijos);
        mPrefs.edit().putString("com.ixvifen.familiasv2.hijos", listaHijos).apply();
        return this;
    }

    /**
     * @param index last tab selected by the user
     */
    public void setTabSelected(int index) {
        mPrefs.edit().putInt("com.ixvifen.familiasv2.SELECTED_CHILD_OPTION_KEY", index).apply();
    }

    /**
     * @param contexto Contexto del usuario
     * @return instancia de SPHelper.
     */
    public SPHelper setContexto(Contexto contexto) {
        Gson gson = new Gson();
        String context = gson.toJson(contexto);
        mPrefs.edit().putString("com.ixvifen.familiasv2.contexto", context).apply();
        return this;
    }

    /**
     * @param calendario Calendario
     * @return instancia de SPHelper.
     */
    public SPHelper setCalendario(Calendario calendario) {
        Gson gson = new Gson();
        String calendar = gson.toJson(calendario);
        mPrefs.edit().putString("com.ixvifen.familiasv2.calendario", calendar).apply();
        return this;
    }

    /**
     * @param fechaPublicacion Fecha de Publicacion
     */
    public void setFechaPublicacion(String fechaPublicacion) {
        mPrefs.edit().putString("com.ixvifen.familiasv2.fecha_publiacion", fechaPublicacion).apply();
    }

    /**
     * @param date Date cache contadores
     */
    public void setDateCacheContadores(LocalDateTime date) {
        // Stored in the text form DateHelper.getHourMinutesSecondsInString produces, which
        // getDateCacheContadores hands back to DateHelper.getLocalDateTime.
        mPrefs.edit().putString("com.ixvifen.familiasv2.SP_DATE_CACHE_CONTADORES",
                DateHelper.getHourMinutesSecondsInString(date)).apply();
    }

    /**
     * Carga la lista de contadores.
     *
     * @param contadores Lista de contadores
     * @return instancia de SPHelper.
     */
    public SPHelper setContadores(HashMap<String, HashMap<Integer, Integer>> contadores) {
        Gson gson = new Gson();
        // Replaces the whole counter map. Gson writes the Integer type keys as JSON strings,
        // giving for example {"7":{"2":3}}.
        String listaContadores = gson.toJson(contadores);

        mPrefs.edit().putString("com.ixvifen.familiasv2.contadores", listaContadores).apply();

        return this;
    }

    /**
     * Carga un contador
     *
     * @param personaId id del hijo o del usuario
     * @param tipo      tipo (comunicaciones, agenda...)
     * @param valor     número de elementos
     */
    public void setContador(String personaId, int tipo, int valor) {
        // Only a person already present is updated. An unknown person or unreadable stored data
        // leaves the preferences untouched.
        HashMap<String, HashMap<Integer, Integer>> contadores = getContadoresHashMap();
        if (contadores != null) {
            HashMap<Integer, Integer> contadoresAux = contadores.get(personaId);

            if (contadoresAux != null) {
                // contadoresAux is the inner map held inside contadores, so this put changes what
                // gets serialised next. For example, stored {"7":{"2":1}} and setContador("7", 2,
                // 5) saves {"7":{"2":5}}.
                contadoresAux.put(tipo, valor);

                Gson gson = new Gson();
                String listaContadores = gson.toJson(contadores);

                mPrefs.edit().putString("com.ixvifen.familiasv2.contadores", listaContadores).apply();
            }
        }
    }

    public HashMap<String, HashMap<Integer, Integer>> getContadoresHashMap() {
        String listaContadores = mPrefs.getString("com.ixvifen.familiasv2.contadores", "");

        try {
            Gson gson = new Gson();

            Type elementType = new TypeToken<HashMap<String, HashMap<Integer, Integer>>>() {
            }.getType();
            // Gson returns null for the "" default; replacing it with an empty map keeps "nothing
            // stored" (empty map) apart from "unreadable" (null).
            HashMap<String, HashMap<Integer, Integer>> contadores = gson.fromJson(listaContadores, elementType);

            if (contadores == null)
                contadores = new HashMap<>();

            return contadores;
        } catch (NumberFormatException | JsonSyntaxException ex) {
            return null;
        }
    }

    public HashMap<String, SparseIntArray> getContadores() {
        String listaContadores = mPrefs.getString("com.ixvifen.familiasv2.contadores", "");

        try {
            Gson gson = new Gson();

            Type elementType = new TypeToken<HashMap<String, HashMap<Integer, Integer>>>() {
            }.getType();
            HashMap<String, HashMap<Integer, Integer>> contadores = gson.fromJson(listaContadores, elementType);
            // When nothing is stored the result stays an empty map rather than null.
            HashMap<String, SparseIntArray> result = new HashMap<>();
            if (contadores != null) {
                for (Map.Entry<String, HashMap<Integer, Integer>> entry : contadores.entrySet()) {
                    String key = entry.getKey();
                    HashMap<Integer, Integer> value = entry.getValue();
                    SparseIntArray tempSparse = new SparseIntArray();
                    for (Map.Entry<Integer, Integer> entry2 : value.entrySet()) {
                        int key2 = entry2.getKey();
                        int value2 = entry2.getValue();
                        // append is fastest for ascending keys but still places out-of-order keys
                        // in sorted position, which matters because HashMap iteration has no
                        // order.
                        tempSparse.append(key2, value2);
                    }
                    result.put(key, tempSparse);
                }
            }
            return result;
        } catch (NumberFormatException | JsonSyntaxException ex) {
            // A null result marks unreadable data; getContadores(personaId) and getTotalContadores
            // both check for it.
            return null;
        }
    }

    /**
     * Null when the person has no entry or the stored data is unreadable.
     */
    private SparseIntArray getContadores(String personaId) {
        // Parses the whole stored map again on every call.
        HashMap<String, SparseIntArray> contadores = getContadores();
        if (contadores != null)
            return contadores.get(personaId);

        return null;
    }

    /**
     * @param personaId id del hijo o del usuario
     * @param tipo      tipo (comunicaciones, agenda...)
     */
    public int getContadores(String personaId, int tipo) {
        int res;
        SparseIntArray contadores = getContadores(personaId);
        if (contadores != null) {
            // SparseIntArray.get returns 0 for a missing type, so an absent counter and a zero
            // count look the same.
            res = contadores.get(tipo);
        } else {
            res = 0;
        }
        return res;
    }

    /**
     * Sums every count over all people and types: {"a": {1: 2, 5: 3}, "b": {1: 4}} gives 9.
     */
    public int getTotalContadores() {
        int totalContadores = 0;
        HashMap<String, SparseIntArray> contadores = getContadores();
        if (contadores != null) {
            for (String key : contadores.keySet()) {
                SparseIntArray sparseIntArray = contadores.get(key);
                if (sparseIntArray != null) {
                    for (int i = 0; i < sparseIntArray.size(); i++) {
                        // valueAt walks the counts by position from 0 to size-1, independent of
                        // the type keys.
                        totalContadores += sparseIntArray.valueAt(i);
                    }
                }
            }
        }
        return totalContadores;
    }

    /**
     * Sum for a single person; 0 when the person is absent or the data is unreadable.
     */
    public int getTotalContadores(String personaId) {
        int totalContadores = 0;
        SparseIntArray contadoresType = getContadores(personaId);
        if (contadoresType != null) {
            SparseIntArray contadores = getContadores(personaId);
            if (contadores != null) {
                for (int i = 0; i < contadores.size(); i++) {
                    totalContadores += contadores.valueAt(i);
                }
            }
        }
        return totalContadores;
    }

    public SPHelper setDiasValidezContrasenna(int dias) {
        // Unlike most keys here, this one has no package prefix, and setDiasValidezContrasenna and
        // getDiasValidezContrasenna must keep sharing it.
        mPrefs.edit().putInt("DiasValidezContrasenna", dias).apply();
        return this;
    }

    public int getDiasValidezContrasenna() {
        // -1 when never set, which keeps an unset value apart from a stored 0.
        return mPrefs.getInt("DiasValidezContrasenna", -1);
    }

    public String getLastTabName() {
        // Null when unset, unlike the "" default of the other string getters.
        return mPrefs.getString("com.ixvifen.familiasv2.SELECTED_CHILD_OPTION_NAME", null);
    }

    public void setLastTabName(String tabName) {
        mPrefs.edit().putString("com.ixvifen.familiasv2.SELECTED_CHILD_OPTION_NAME", tabName).apply();
    }

    public boolean getShowOutlookDialog() {
        // True until setShowOutlookDialog(false) is stored.
        return mPrefs.getBoolean("OUTLOOK_DIALOG", true);
    }

    public void setShowOutlookDialog(boolean showAgain) {
        mPrefs.edit().putBoolean("OUTLOOK_DIALOG", showAgain).apply();
    }
}
